/*
 * Maps a runtime Class to its JVM type descriptor string: primitives and void map to one letter,
 * arrays and reference types are built from the class's binary name.
 */
package unnamed;

/** JVM type descriptors of classes, e.g. "I" or "Ljava/lang/String;" (kotlin-reflect ReflectClassUtil desc). */
public final class TypeDescriptors {
    private TypeDescriptors() {
    }

    public static String descriptorOf(Class type) {
        if (type == Void.TYPE) return "V";
        if (type == Integer.TYPE) return "I";
        if (type == Long.TYPE) return "J";
        if (type == Boolean.TYPE) return "Z";
        if (type == Byte.TYPE) return "B";
        if (type == Short.TYPE) return "S";
        if (type == Character.TYPE) return "C";
        if (type == Float.TYPE) return "F";
        if (type == Double.TYPE) return "D";
        // An array's getName is already descriptor-shaped with dots, e.g. String[] gives
        // "[Ljava.lang.String;", which becomes "[Ljava/lang/String;".
        if (type.isArray()) return type.getName().replace('.', '/');
        // Any other class is wrapped as L...; e.g. java.util.List gives "Ljava/util/List;".
        return "L" + type.getName().replace('.', '/') + ";";
    }
}
