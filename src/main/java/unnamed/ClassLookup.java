package unnamed;

/** Finds the serialized data of a class by its id (kotlin-reflect ClassDataFinder). */
public interface ClassLookup {
    DeserializedClass findClass(ClassKey classId);
}
