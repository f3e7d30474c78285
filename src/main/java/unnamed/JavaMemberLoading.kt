package unnamed

import java.lang.reflect.Member

/*
 * The kotlin-reflect pieces that LambdaDispatcher kinds 23 to 28 and its default kind work with:
 * Java classes and methods read by reflection, the lazy resolution of a declaration's type
 * parameters, and annotation mapping.
 */

/** The built-in types of a module (kotlin-reflect KotlinBuiltIns): type() is the type held, substitute maps a type into them. */
interface TypeRef {
    fun type(): Any?

    fun substitute(type: Any?): Any?
}

/** A Java class as kotlin-reflect reads it (ReflectJavaClass): whether it is an enum, and its dotted name. */
interface ClassRef {
    fun isEnum(): Boolean

    fun fqName(): cd1
}

/** The classifier of a Java type that is a class (kotlin-reflect JavaClass as a classifier). */
interface ClassNameRef

/** Kotlin's read-only collection names that have a mutable form (kotlin-reflect JavaToKotlinClassMap's special types). */
object JavaSpecialTypes {
    @JvmField
    val mapping: Map<SafeFqName, SafeFqName> = JavaKotlinClassMap.readOnlyToMutable
}

/** Values kept per package name (kotlin-reflect's per-package settings, such as nullability annotation states). */
class PackageValues(@JvmField val values: Map<cd1, Any?>)

/** What an annotation is mapped with: the resolution context and the mapping options. */
class MapperContext(@JvmField val context: Any?, @JvmField val options: Any?)

/** An annotation as a descriptor: the annotation class's name, with the context it was mapped in. */
class MappedAnnotation(@JvmField val fqName: cd1, @JvmField val context: Any?, @JvmField val options: Any?)

/** Maps Java annotations to annotation descriptors (kotlin-reflect JavaAnnotationMapper). */
object AnnotationMapper {
    @JvmStatic
    fun mapAnnotation(context: Any?, annotation: uz1, options: Any?): MappedAnnotation = MappedAnnotation(annotation.b(), context, options)
}

/** A type parameter of a Java declaration (kotlin-reflect JavaTypeParameter). */
interface TypeParameterRef

/** The declaration that gives default type qualifiers to what it contains. */
interface DeclarationScope

/**
 * The context a Java declaration is resolved in (kotlin-reflect LazyJavaResolverContext): the
 * shared components, the resolver of the type parameters in scope and the declaration that gives
 * default type qualifiers.
 */
class TypeContext(
    @JvmField val components: Components,
    @JvmField val typeParameters: LazyTypeParameters?,
    @JvmField val containing: DeclarationScope?
) {
    /** The parts every resolution shares (kotlin-reflect JavaResolverComponents). */
    class Components
}

/**
 * Resolves the type parameters of one declaration lazily (kotlin-reflect
 * LazyJavaTypeParameterResolver): indices numbers them in declaration order, offset is the number of
 * the owner's own type parameters before them.
 */
class LazyTypeParameters(
    @JvmField val context: TypeContext,
    @JvmField val source: qp0,
    typeParameters: List<TypeParameterRef>,
    @JvmField val offset: Int
) {
    @JvmField
    val indices: Map<TypeParameterRef, Int> = typeParameters.withIndex().associate { it.value to it.index }
}

/** A type parameter resolved lazily (kotlin-reflect LazyJavaTypeParameterDescriptor), at its position among its owner's. */
class LazyTypeParameter(
    @JvmField val context: TypeContext,
    @JvmField val typeParameter: TypeParameterRef,
    @JvmField val index: Int,
    @JvmField val containing: qp0
)

/** A Java method as kotlin-reflect reads it (ReflectJavaMethod). */
interface MemberRef {
    fun member(): Member

    fun name(): Name

    fun valueParameters(): List<Value>
}

/** A value parameter of a Java method (kotlin-reflect ReflectJavaValueParameter) and its type. */
class Value(@JvmField val type: Any?)

/** A Java type with a classifier (kotlin-reflect ReflectJavaClassifierType): b is the classifier. */
open class ClassValueHolder(@JvmField val b: Any?)

/** A Java type whose classifier is a class or a type parameter. */
class ClassValueType(classifier: Any?) : ClassValueHolder(classifier)

/** The members of a Java class that predicate accepts (kotlin-reflect ClassDeclaredMemberIndex's filter). */
class Filter(@JvmField val predicate: (Any?) -> Boolean)
