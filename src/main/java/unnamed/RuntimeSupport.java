package unnamed;

/** How a property is reached on the JVM, as a signature string (kotlin-reflect JvmPropertySignature). */
public abstract class RuntimeSupport {
    public abstract String getSignature();
}
