package unnamed

/** A type alias (kotlin-reflect TypeAliasDescriptor). */
interface TypeAliasDesc : ClassifierDesc, Descriptor
