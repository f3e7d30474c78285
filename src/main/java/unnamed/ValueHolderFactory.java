package unnamed;

public abstract class ValueHolderFactory {
    /**
     * Always uses Policy.DEFAULT. No other policy can be chosen through this factory.
     */
    public static ValueHolder create(Object seed) {
        return new ValueHolder(seed, Policy.DEFAULT);
    }
}
