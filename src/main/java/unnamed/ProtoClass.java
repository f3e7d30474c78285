package unnamed;

import java.util.List;

/** A serialized package fragment and the classes it holds (kotlin-reflect ProtoBuf.PackageFragment). */
public final class ProtoClass {
    public final List classList;

    public ProtoClass(List classList) {
        this.classList = classList;
    }
}
