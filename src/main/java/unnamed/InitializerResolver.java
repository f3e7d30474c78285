package unnamed;

/** Gives the constant initializer of a Java field, if any (kotlin-reflect JavaPropertyInitializerEvaluator). */
public interface InitializerResolver {
}
