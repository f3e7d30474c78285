package unnamed

/** The built-in classes of a module (kotlin-reflect KotlinBuiltIns). */
interface BuiltInsRegistry {
    fun nothingType(): SimpleKotlinType

    fun classByFqName(fqName: SafeFqName): KClassDescriptor
}
