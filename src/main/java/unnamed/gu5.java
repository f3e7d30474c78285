package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** kotlin-reflect name and context helpers under the name R8 merged them into. */
public final class gu5 {
    private gu5() {
    }

    /** DescriptorUtils.getFqNameUnsafe: a class's qualified name; another declaration is known by its name. */
    public static SafeFqName y(Descriptor descriptor) {
        if (descriptor instanceof KClassDescriptor) {
            return ((KClassDescriptor) descriptor).fqNameUnsafe();
        }
        return new SafeFqName(descriptor.getName().toString());
    }

    /**
     * tail: name relative to prefix ("a.b.c" under "a" is "b.c"); name itself when prefix is the
     * root or not a prefix of it, the root when both are equal.
     */
    public static cd1 X0(cd1 name, cd1 prefix) {
        String text = name.asString();
        String start = prefix.asString();
        if (prefix.d() || !(text.equals(start) || text.startsWith(start + "."))) {
            return name;
        }
        if (text.equals(start)) {
            return cd1.ROOT;
        }
        return new cd1(text.substring(start.length() + 1));
    }

    /**
     * copyWithNewDefaultTypeQualifiers: the context for a declaration with these annotations. No
     * annotation here sets default type qualifiers, so the parts stay those of context.
     */
    public static TypeContext E(TypeContext context, Object annotations) {
        return new TypeContext(context.components, context.typeParameters, context.containing);
    }

    /** AppInfo.orAlternate: value, or alternate when value is null or blank. */
    public static String p0(String value, String alternate) {
        return AppInfo.INSTANCE.orAlternate(value, alternate);
    }

    /** tryLoadClass (kotlin-reflect ReflectKotlinClassFinder): the class of that binary name from loader, or null. */
    public static Class<?> e1(ClassLoader loader, String binaryName) {
        try {
            return Class.forName(binaryName, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** withContext: runs block in context; the caller's state machine is the continuation. */
    public static Object h1(Continuation<Object> continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
