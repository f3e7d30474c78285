package unnamed;

/** The static scope of an enum class: the class, and whether its entries property may be used (kotlin-reflect StaticScopeForKotlinEnum). */
public final class ItemSource {
    public final Classifier primary;
    public final boolean enabled;

    public ItemSource(Classifier primary, boolean enabled) {
        this.primary = primary;
        this.enabled = enabled;
    }
}
