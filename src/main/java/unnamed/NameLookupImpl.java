package unnamed;

import java.util.List;

/** A NameLookup over a table of qualified class names (kotlin-reflect NameResolverImpl). */
public final class NameLookupImpl implements NameLookup {
    private final List<String> qualifiedNames;

    public NameLookupImpl(List<String> qualifiedNames) {
        this.qualifiedNames = qualifiedNames;
    }

    @Override
    public String getQualifiedClassName(int index) {
        return qualifiedNames.get(index);
    }
}
