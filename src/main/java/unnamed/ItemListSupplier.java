/*
 * Zero-argument Kotlin function that builds descriptor lists from an ItemSource. The variant,
 * fixed at construction, chooses the list shape.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemListSupplier extends Lambda implements Function0 {
    public final int variant;
    public final ItemSource source;

    public ItemListSupplier(ItemSource itemSource, int i) {
        // Arity 0 matches Function0.
        super(0);
        this.variant = i;
        this.source = itemSource;
    }

    public final List computeItems() {
        int variant = this.variant;
        ItemSource itemSource = this.source;
        switch (variant) {
            case 0:
                // Variant 0 always yields two entries, the key and then the value descriptor, both
                // made from itemSource.primary.
                return CollectionsKt.listOf(new Descriptor[]{DescriptorFactory.createKey(itemSource.primary), DescriptorFactory.createValue(itemSource.primary)});
            default:
                // Every other variant yields a single optional descriptor, but only when enabled
                // is true. Otherwise it yields the shared empty list.
                return itemSource.enabled ? CollectionsKt.listOf(DescriptorFactory.createOptional(itemSource.primary)) : EmptyList.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches call computeItems, which does its own switch on variant.
        switch (this.variant) {
            case 0:
                return computeItems();
            default:
                return computeItems();
        }
    }
}
