package unnamed;

/** A module of declarations (kotlin-reflect ModuleDescriptor). */
public interface ModuleDescriptor {
}
