package unnamed

/** The list of a job's completion handlers (kotlinx.coroutines NodeList). */
class x23 : bl2()
