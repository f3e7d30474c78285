package unnamed

/** The key of a capability a module may carry, named for debugging (kotlin-reflect ModuleCapability). */
class CapabilityKey(val name: String) {
    override fun toString(): String = name
}
