package unnamed;

/** A module of declarations (kotlin-reflect ModuleDescriptor). */
public interface ModuleDescriptor {
    /** The module's built-in types (KotlinBuiltIns). */
    TypeRef getBuiltIns();
}
