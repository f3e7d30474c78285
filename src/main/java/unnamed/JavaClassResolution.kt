package unnamed

/**
 * The pieces kotlin-reflect's JavaDescriptorResolver.resolveClass works with (TaskRouter kind 24):
 * Java classes seen by reflection, their qualified names, the package fragments found for a name
 * and the class descriptors found in them.
 */

/** A Java class as kotlin-reflect sees it (JavaClass). */
interface JavaClassHandle

/** A Java class read by reflection (kotlin-reflect ReflectJavaClass). */
class ReflectedClass(@JvmField val klass: Class<*>) : JavaClassHandle, ClassRef, ClassNameRef {
    /** The class's dotted name, e.g. "java.util.Map.Entry" for a nested class. */
    fun getFqName(): QualifiedName = QualifiedName(klass.name.replace('$', '.'))

    override fun isEnum(): Boolean = klass.isEnum

    override fun fqName(): cd1 = cd1(getFqName().value)
}

/** A dotted qualified name (kotlin-reflect FqName). */
class QualifiedName(@JvmField val value: String) {
    /** The name without its last segment; the root name is its own parent. */
    fun parent(): QualifiedName = QualifiedName(value.substringBeforeLast('.', ""))

    override fun equals(other: Any?): Boolean = other is QualifiedName && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}

/** A class descriptor (kotlin-reflect ClassDescriptor) with the scope of its inner classes. */
interface ClassEntry : Classifier {
    fun getInnerScope(): InnerScope?
}

/** The classifiers declared in a scope (kotlin-reflect MemberScope, getContributedClassifier). */
interface InnerScope : MemberScopeRef {
    fun getClassifier(name: Name, location: LookupSource): Classifier?
}

/** Makes declaration names (kotlin-reflect Name.identifier). */
object Names {
    @JvmStatic
    fun identifier(text: String): Name = Name(text)
}

/** Lookups made without a source location (kotlin-reflect NoLookupLocation). */
enum class LookupOrigin : LookupSource {
    FROM_JAVA_LOADER
}

/** Finds the package fragments of a package name (kotlin-reflect PackageFragmentProvider). */
interface PackageSource {
    fun getPackages(fqName: QualifiedName): List<LoadedPackage>
}

/** How Java declarations are resolved (kotlin-reflect JavaResolverSettings). */
class LookupSettings

/** The default resolver settings (kotlin-reflect JavaResolverSettings.Default). */
object LookupDefaults {
    @JvmField
    val defaults = LookupSettings()
}

/** A package fragment loaded from Java classes (kotlin-reflect LazyJavaPackageFragment) and its [context]. */
class LoadedPackage(@JvmField val context: Context) {
    /** What the fragment resolves with: the finder of its classes. */
    class Context(@JvmField val classFinder: ClassFinder)
}

/** Finds the descriptor of a Java class in a package (kotlin-reflect findClassifierByJavaClass). */
interface ClassFinder {
    fun findClass(name: Name, javaClass: JavaClassHandle): ClassEntry?
}

/** Collection helpers (kotlin CollectionsKt). */
object CollectionUtils {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    /** Adds every element of [elements] to [destination]. */
    @JvmStatic
    fun addAll(elements: Iterable<Any?>, destination: MutableCollection<Any?>): Boolean = destination.addAll(elements)
}
