package unnamed

/*
 * The kotlin-reflect pieces BranchedCallback's findClass (kinds 19 and 24) and kinds 18 and 20 to
 * 23 work with: class lookup in Java and deserialized scopes, Kotlin class files read by
 * reflection, and the type enhancement of Java signatures. Each has the members those branches
 * use, under the names the first commit gives them.
 */

/** A class declaration (kotlin-reflect ClassDescriptor); classId is its id, null for a local class. */
interface j60 {
    fun classId(): p60?
}

/** A class id (kotlin-reflect ClassId): package, name relative to it, c whether it is local. */
class p60(@JvmField val packageName: cd1, @JvmField val relativeName: cd1, @JvmField val c: Boolean) {
    constructor(packageName: cd1, name: Name) : this(packageName, cd1(name.asString()), false)

    /** The id of the class [name] nested in this one. */
    fun d(name: Name): p60 = p60(packageName, cd1(relativeName.asString() + "." + name.asString()), c)

    /** Whether the class is nested in another. */
    fun j(): Boolean = !relativeName.e().d()

    /** The JVM binary name, e.g. "a.b.Outer\$Inner". */
    fun binaryName(): String {
        val relative = relativeName.asString().replace('.', '$')
        return if (packageName.d()) relative else packageName.asString() + "." + relative
    }
}

object gu0 {
    /** The class id of [descriptor] (kotlin-reflect DescriptorUtils.getClassId). */
    @JvmStatic
    fun f(descriptor: j60): p60? = descriptor.classId()
}

/** A Java class's element: the class itself or a class file's content (kotlin-reflect JavaClass). */
interface f02

/** A Java class found by a class finder: c is its dotted name. */
interface dq3 : f02 {
    fun c(): cd1
}

/** A request to a Java class finder (kotlin-reflect JavaClassFinder.Request). */
class j02(@JvmField val classId: p60, @JvmField val outerClass: f02?, @JvmField val defaultMask: Int)

/** Finds a Java class (kotlin-reflect JavaClassFinder). */
fun interface eq3 {
    fun a(request: j02): dq3?
}

/** The storage of lazy values (kotlin-reflect StorageManager). */
interface tf4

/** A storage manager that computes each value once, under its lock (LockBasedStorageManager). */
open class zk2 : tf4

/** A lazily computed value (kotlin-reflect NotNullLazyValue). */
interface i33 {
    fun invoke(): Any?
}

/** A value of [storage] computed by [supplier] on first use (LockBasedLazyValue). */
class uk2(@JvmField val storage: zk2, supplier: () -> Any?) : i33 {
    private val value by lazy(supplier)

    override fun invoke(): Any? = value
}

/** A resolution context (kotlin-reflect LazyJavaResolverContext): a its components, b its storage. */
class bz0(@JvmField val a: Any, private val storage: tf4) {
    fun b(): tf4 = storage
}

/**
 * The components a Java declaration is resolved with (kotlin-reflect JavaResolverComponents): b the
 * Java class finder, c the Kotlin class finder, d the deserialization, j the source elements, s the
 * resolver cache, t the settings, x the synthetic parts provider.
 */
class e12(
    @JvmField val b: eq3,
    @JvmField val c: xb2,
    @JvmField val d: av0,
    @JvmField val j: Any,
    @JvmField val s: Any,
    @JvmField val t: Any,
    @JvmField val x: Any
)

/** The resolver cache (kotlin-reflect JavaResolverCache). */
interface bd1

/** The classes generated for a name (a list builder). */
class qh2 : ArrayList<Any?>()

/** A built list: g is its size. */
class j2(private val list: List<Any?>) : List<Any?> by list {
    fun g(): Int = size

    override fun toString(): String = list.toString()
}

/** Adds the classes it generates for [name] in [owner] to [result] (kotlin-reflect SyntheticJavaPartsProvider). */
fun interface qb0 {
    fun c(context: bz0, owner: j60, name: Name, result: qh2)
}

/** An enum entry of a Java class (kotlin-reflect JavaField of an enum). */
interface kq3

/** The annotations of a Java element, resolved in [context] (kotlin-reflect LazyJavaAnnotations). */
class JavaAnnotations(@JvmField val context: bz0, @JvmField val owner: Any?)

object wp5 {
    /** The annotations of [element] in [context]. */
    @JvmStatic
    fun u0(context: bz0, element: kq3): JavaAnnotations = JavaAnnotations(context, element)
}

/** The source element of a Java element (kotlin-reflect JavaSourceElementFactory). */
fun interface lx3 {
    fun B0(element: kq3): Any?
}

/** No source element (kotlin-reflect SourceElement.NO_SOURCE). */
class rc4 private constructor() {
    companion object {
        @JvmField
        val a = rc4()
    }
}

/**
 * A Java class's member scope (kotlin-reflect LazyJavaClassMemberScope): n the class, o its Java
 * class, r the nested class names, s the generated class names, t the enum entries by name;
 * memberNames its function and variable names, declared and inherited the functions of a name.
 */
class me2(
    @JvmField val n: j60,
    @JvmField val o: f02,
    @JvmField val r: () -> Set<Name>,
    @JvmField val s: () -> Set<Name>,
    @JvmField val t: () -> Map<Name, kq3>,
    @JvmField val memberNames: () -> Set<Name>,
    private val declared: (Name) -> Collection<Any?>,
    private val inherited: (Name) -> Collection<Any?>
) {
    companion object {
        /** The functions named [name] declared in the class. */
        @JvmStatic
        fun v(scope: me2, name: Name): ArrayList<Any?> = ArrayList(scope.declared(name))

        /** The functions named [name] the class inherits. */
        @JvmStatic
        fun w(scope: me2, name: Name): Collection<Any?> = scope.inherited(name)
    }
}

/** The member names of a scope (kind 2 of the merged suppliers: functions and variables). */
class le2(@JvmField val scope: me2, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = scope.memberNames()
}

/** A class declared by a Java class (kotlin-reflect LazyJavaClassDescriptor). */
class ge2(@JvmField val context: bz0, @JvmField val owner: Any?, @JvmField val javaClass: f02, @JvmField val outer: Any?) : j60 {
    override fun classId(): p60? {
        val name = (javaClass as? dq3)?.c() ?: return null
        val parent = (owner as? j60)?.classId()
        val simple = Name(name.asString().substringAfterLast('.'))
        return parent?.d(simple) ?: if (owner is k93) p60(owner.e, simple) else null
    }
}

/** The synthetic class of an enum entry (kotlin-reflect EnumEntrySyntheticClassDescriptor). */
class EnumEntryClass(
    @JvmField val storage: tf4,
    @JvmField val enumClass: j60,
    @JvmField val name: Name,
    @JvmField val memberNames: i33,
    @JvmField val annotations: Any?,
    @JvmField val source: Any?
) : j60 {
    override fun classId(): p60? = enumClass.classId()?.d(name)
}

object a31 {
    /** The class of the enum entry [name] of [enumClass] (EnumEntrySyntheticClassDescriptor.create). */
    @JvmStatic
    fun G0(storage: tf4, enumClass: j60, name: Name, memberNames: i33, annotations: Any?, source: Any?): j60 =
        EnumEntryClass(storage, enumClass, name, memberNames, annotations, source)
}

/** An enum entry of a deserialized class (ProtoBuf.EnumEntry) and its annotations. */
interface dh3 {
    fun getAnnotations(): List<Any?>
}

/** The enum entries of a deserialized class by name (a), and the names of its members (c). */
class jj4(@JvmField val a: Map<Name, dh3>, @JvmField val c: i33)

/** A class read from Kotlin metadata (kotlin-reflect DeserializedClassDescriptor): F its context. */
class vu0(@JvmField val F: Components, private val id: p60?) : j60 {
    override fun classId(): p60? = id

    /** c is the storage of its lazy values. */
    class Components(private val storage: tf4) {
        fun c(): tf4 = storage
    }
}

/** Annotations computed on first use (kotlin-reflect DeserializedAnnotations). */
class mu0(@JvmField val storage: tf4, compute: () -> Any?) {
    @JvmField
    val annotations: Lazy<Any?> = lazy(compute)
}

/** The annotations of [entry] of [owner] (kind 22 of the merged suppliers). */
class d40(@JvmField val kind: Int, @JvmField val owner: vu0, @JvmField val entry: dh3) : () -> Any? {
    override fun invoke(): Any? = entry.getAnnotations()
}

/** A property of a Java class (kotlin-reflect PropertyDescriptor): its name. */
interface rp0 {
    fun getName(): Name
}

/** A property declared by a Java field (kotlin-reflect JavaPropertyDescriptor). */
interface x94 : rp0

/** A request for a class of a package (kotlin-reflect LazyJavaPackageScope.FindClassRequest): a its name, b its Java class if known. */
class qe2(@JvmField val a: Name, @JvmField val b: f02?)

/** A Java package (kotlin-reflect LazyJavaPackageFragment): e its name. */
class k93(@JvmField val e: cd1)

/** A Java package's scope (kotlin-reflect LazyJavaPackageScope): o its package, b its context. */
class ue2(@JvmField val o: k93, @JvmField val b: bz0)

/** A JVM metadata version (kotlin-reflect JvmMetadataVersion); g is the one this runtime reads. */
class a62(@JvmField val major: Int, @JvmField val minor: Int) {
    companion object {
        @JvmField
        val g = a62(KotlinVersion.CURRENT.major, KotlinVersion.CURRENT.minor)
    }
}

/** Finds Kotlin class files (kotlin-reflect KotlinClassFinder). */
interface xb2

/** A Kotlin class file found by a lookup (KotlinClassFinder.Result.KotlinClass): g the class. */
class wb2(@JvmField val g: dc2)

/** A Kotlin class file (kotlin-reflect KotlinJvmBinaryClass). */
interface dc2

/** The kind of a Kotlin class file (KotlinClassHeader.Kind). */
enum class yb2 {
    UNKNOWN,
    CLASS,
    FILE_FACADE,
    SYNTHETIC_CLASS,
    MULTIFILE_CLASS,
    MULTIFILE_CLASS_PART
}

/** A Kotlin class read by reflection (kotlin-reflect ReflectKotlinClass): b its header, a its class id. */
class wq3(@JvmField val klass: Class<*>, @JvmField val b: Header) : dc2 {
    /** The class file's header: a its kind. */
    class Header(@JvmField val a: yb2)

    fun a(): p60 {
        val name = klass.name
        val dot = name.lastIndexOf('.')
        val pkg = if (dot < 0) cd1.ROOT else cd1(name.substring(0, dot))
        return p60(pkg, cd1(name.substring(dot + 1).replace('$', '.')), klass.isLocalClass || klass.isAnonymousClass)
    }
}

object vq3 {
    /** The Kotlin class [klass] is, with its metadata's kind; null for a class without Kotlin metadata. */
    @JvmStatic
    fun g(klass: Class<*>): wq3? {
        val metadata = klass.getAnnotation(Metadata::class.java) ?: return null
        val kind = yb2.entries.getOrElse(metadata.kind) { yb2.UNKNOWN }
        return wq3(klass, wq3.Header(kind))
    }
}

/** Finds Kotlin classes through a class loader (kotlin-reflect ReflectKotlinClassFinder): a the loader. */
class xq3(@JvmField val a: ClassLoader) : xb2 {
    /** The Kotlin class of [classId], if the loader has it. */
    fun a(classId: p60, version: a62): wb2? = gu5.e1(a, classId.binaryName())?.let { vq3.g(it) }?.let { wb2(it) }
}

/** A class's serialized data (kotlin-reflect ClassData). */
interface g60

/** The deserialization of Kotlin classes (kotlin-reflect DeserializedDescriptorResolver): g reads a class's data, c its components. */
interface av0 {
    fun g(kotlinClass: dc2): g60?

    fun c(): ju0
}

/** The deserialization components: c the metadata settings, u the class deserializer. */
class ju0(@JvmField val c: Any, @JvmField val u: Deserializer) {
    fun interface Deserializer {
        fun a(classId: p60, data: g60): j60?
    }
}

/** What a Kotlin class lookup gave (KotlinClassLookupResult): re2 found, se2 not found, te2 a synthetic class. */
open class ww1

class re2(@JvmField val g: j60) : ww1()

class se2 private constructor() : ww1() {
    companion object {
        @JvmField
        val g = se2()
    }
}

class te2 private constructor() : ww1() {
    companion object {
        @JvmField
        val g = te2()
    }
}

/** A when with no matching branch (kotlin.NoWhenBranchMatchedException). */
class jd1(cause: Throwable?) : RuntimeException(cause)

/** Type qualifiers of Java types (kotlin-reflect JavaTypeQualifiers); e is none. */
class t12 {
    companion object {
        @JvmField
        val e = t12()
    }
}

/** Qualifiers given per type argument index (kotlin-reflect TypeEnhancementInfo): a by index. */
class xv4(@JvmField val a: Map<Int, t12>?)

/** A Kotlin type (kotlin-reflect KotlinType): g its annotations, fqName its class's name. */
interface ic2 : mc2 {
    fun g(): Any?

    fun fqName(): String?
}

object vb2 {
    private val primitiveArrays = listOf("Boolean", "Char", "Byte", "Short", "Int", "Float", "Long", "Double")
        .map { "kotlin.${it}Array" }

    /** Whether [type] is a primitive array (KotlinBuiltIns.isPrimitiveArray). */
    @JvmStatic
    fun G(type: ic2): Boolean = type.fqName() in primitiveArrays
}

/** Qualifiers of a type (kotlin-reflect JavaTypeQualifiersByElementType). */
class u12

/** A type parameter (kotlin-reflect TypeParameterMarker). */
interface pw4

/** A type with its default qualifiers and the type parameter it stands for (kotlin-reflect TypeAndDefaultQualifiers). */
class g3(@JvmField val a: mc2?, @JvmField val b: u12?, @JvmField val c: pw4?)

/** An annotation (kotlin-reflect AnnotationDescriptor). */
interface eb

/** An annotation that may come from the IDE's external annotations: a tells. */
interface jd3 : eb {
    fun a(): Boolean
}

/** An annotation on a Java element (kotlin-reflect LazyJavaAnnotationDescriptor): g a freshly supported type-use annotation. */
class be2(@JvmField val g: Boolean) : eb

/** Where Java annotations apply (kotlin-reflect AnnotationQualifierApplicabilityType). */
enum class ib {
    METHOD_RETURN_TYPE,
    VALUE_PARAMETER,
    FIELD,
    TYPE_USE,
    TYPE_PARAMETER_BOUNDS,
    TYPE_PARAMETER
}

/** Extracts qualifiers from annotations (kotlin-reflect AbstractAnnotationTypeQualifierResolver): b merges them. */
interface r0 {
    fun b(qualifiers: u12?, annotations: Any?): u12?
}

/** Reads annotation arguments: d the argument of [annotation] named by [name], a the enum names in it. */
interface kb : r0 {
    fun d(annotation: eb, name: cd1): Any?

    fun a(value: Any?, onlyValue: Boolean): ArrayList<String>
}

/** The Java annotation names (kotlin-reflect JvmAnnotationNames): t is @Target. */
object le4 {
    @JvmField
    val t = cd1("java.lang.annotation.Target")
}

/**
 * The parts of a signature being enhanced (kotlin-reflect AbstractSignatureParts): e its context, f
 * where its annotations apply, c whether enhancement is restricted to covariant parts; b reads
 * annotation arguments.
 */
class ew2(@JvmField val e: Any, @JvmField val f: Any, @JvmField val c: Boolean, private val annotations: kb) {
    fun b(): kb = annotations
}

/** The type system operations (kotlin-reflect TypeSystemContext). */
interface ex4 {
    fun p(type: mc2): Boolean

    fun O(type: mc2): ov4?

    fun u(constructor: ov4): List<Any?>?

    fun p0(type: mc2): Iterable<Any?>

    fun l(argument: xw4): Boolean

    fun f(argument: xw4): ic2
}
