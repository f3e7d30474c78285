package unnamed;

/** The state of one subtyping check (kotlin-reflect TypeCheckerState). */
public interface mv4 {
}
