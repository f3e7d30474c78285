/*
 * Provider that builds a fresh object on each get call, chosen by caseIndex. Index 0 builds a
 * ContextInstance from the first provider's context plus the other three providers' values. Any
 * other index builds a CompositeInstance from all four providers' values.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class SwitchingProvider implements Provider {
    public final int caseIndex;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public SwitchingProvider(Provider first, Provider second, Provider third, Provider fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        Provider fourth = this.fourthProvider;
        Provider third = this.thirdProvider;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        switch(i) {
            case 0:
                // In case 0 the first provider supplies its context through getContext instead of
                // get, so it must be a ContextProvider or the cast throws.
                Context context = ((ContextProvider) first).getContext();
                return new ContextInstance(context, (SharedComponent) second.get(), (ContextStore) third.get(), (ContextSettings) fourth.get());
            default:
                // Each call calls get on the providers again rather than caching an earlier
                // result.
                return new CompositeInstance((BaseComponent) first.get(), (SharedComponent) second.get(), (ComponentStore) third.get(), (ComponentSettings) fourth.get());
        }
    }
}
