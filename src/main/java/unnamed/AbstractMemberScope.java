/*
 * Base scope that answers every lookup by name with nothing: no classifier, empty function and
 * variable lists, and an empty descriptor collection. The function and variable name sets are
 * derived by asking getContributedDescriptors for the matching kind with the all-names filter and
 * collecting each Descriptor's name. A subclass that overrides only getContributedDescriptors
 * therefore also changes what both name getters return.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractMemberScope implements DescriptorScope {
    @Override
    public Classifier getContributedClassifier(Name name, LookupSource location) {
        // A null name throws here even though the result ignores it; location is not checked and
        // may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }

    @Override
    public Collection getContributedFunctions(Name name, LookupSource location) {
        Intrinsics.checkNotNullParameter(name, "name");
        return EmptyList.INSTANCE;
    }

    @Override
    public Collection getContributedVariables(Name name, LookupSource location) {
        Intrinsics.checkNotNullParameter(name, "name");
        return EmptyList.INSTANCE;
    }

    @Override
    public Set getFunctionNames() {
        // With the base getContributedDescriptors this is the empty list, so the set stays empty
        // unless a subclass overrides that method.
        Iterable descriptors = (Iterable) getContributedDescriptors(KindFilter.functions, AllNamesFilter.INSTANCE);
        // Keeps first-seen order and drops repeated names, so two overloads named "foo" yield a
        // single "foo".
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object descriptor : descriptors) {
            // Elements that are not Descriptor instances are skipped rather than cast.
            if (descriptor instanceof Descriptor) {
                Name name = ((Descriptor) descriptor).getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public Set getVariableNames() {
        KindFilter variables = KindFilter.variables;
        int kindMask = KindMasks.variablesMask;
        // Same collection as in getFunctionNames, filtered for variables instead of functions.
        Iterable descriptors = (Iterable) getContributedDescriptors(variables, AllNamesFilter.INSTANCE);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object descriptor : descriptors) {
            if (descriptor instanceof Descriptor) {
                Name name = ((Descriptor) descriptor).getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public Set getClassifierNames() {
        return null;
    }

    @Override
    public Collection getContributedDescriptors(KindFilter kindFilter, Function1 nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return EmptyList.INSTANCE;
    }
}
