package unnamed

/** Creates JVM types from descriptors and names; UiHelpers carries it as a marker (kotlin-reflect JvmTypeFactory). */
interface TypeDescriptorFactory
