package unnamed

suspend fun <T> ta4.emitList(list: List<T>) {
    pp0.B.t(list, this)
}
