/*
 * Indexes the proto's class entries by class id once, at construction, and then builds a
 * DeserializedClass only when findClass asks for an id it knows. Each built class gets the shared
 * name lookup and outer context, plus the source that classFinder returns for that id.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClassResolver implements ClassLookup {
    public final LinkedHashMap classesById;
    public final Function1 classFinder;
    public final NameLookup nameResolver;
    public final OuterContext outerContext;

    public ClassResolver(ProtoClass protoClass, NameLookupImpl nameLookupImpl, OuterContext outerContext, Function1 classFinderFunction) {
        this.nameResolver = nameLookupImpl;
        this.outerContext = outerContext;
        this.classFinder = classFinderFunction;
        Iterable iterable = protoClass.classList;
        Intrinsics.checkNotNullExpressionValue(iterable, "proto.class_List");
        Iterable iterable2 = iterable;
        // The size comes from the list, or 10 if it is unknown, and is scaled by mapCapacity.
        // Small results are raised to 16: for example, 3 entries give 5, which becomes 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : iterable2) {
            // Each entry's key is derived from its nameIndex through the name resolver. When two
            // entries map to the same id, the later one replaces the value, but the key keeps its
            // first position.
            linkedHashMap.put(ClassKey.classIdOf(this.nameResolver, ((ProtoClassEntry) obj).nameIndex), obj);
        }
        this.classesById = linkedHashMap;
    }

    @Override
    public final DeserializedClass findClass(ClassKey classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ProtoClassEntry protoClassEntry = (ProtoClassEntry) this.classesById.get(classId);
        // An unknown id returns null without calling classFinder, so the finder runs only for ids
        // that are present.
        if (protoClassEntry != null) {
            return new DeserializedClass(this.nameResolver, protoClassEntry, this.outerContext, (ClassSource) this.classFinder.invoke(classId));
        }
        return null;
    }
}
