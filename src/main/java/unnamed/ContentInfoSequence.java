package unnamed;

public final class ContentInfoSequence extends EncodableObject implements ContentStructure {
    public final Encodable content;
    public final boolean explicit;
    public final ObjectId algorithm;

    /**
     * Takes one or two elements: the algorithm id, then optional content. The content must be
     * explicitly tagged [0]; any other tag is rejected.
     */
    public ContentInfoSequence(SequenceNode e) {
        if (e.size() < 1 || e.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + e.size());
        }
        
        this.algorithm = (ObjectId) e.getObjectAt(0);

        Primitive contentTarget = null;
        if (e.size() > 1) {
            TaggedNode wrapped = (TaggedNode) e.getObjectAt(1);
            if (!wrapped.isExplicit() || wrapped.tagNo != 0) {
                throw new IllegalArgumentException("Bad tag for 'content'");
            }
            contentTarget = wrapped.getBaseObject();
        }

        this.content = contentTarget;
        // Any sequence other than a definite-length one sets explicit. toASN1Primitive uses it to
        // choose indefinite or definite output, so a parsed value re-encodes in the same form.
        this.explicit = !(e instanceof DefiniteSequence);
    }

    /**
     * Returns null for null input and returns an existing instance as it is.
     */
    public static ContentInfoSequence getInstance(Primitive obj) {
        if ((Object) obj instanceof ContentInfoSequence) {
            return (ContentInfoSequence) (Object) obj;
        } else if (obj != null) {
            SequenceNode seq = SequenceNode.from(obj);
            return new ContentInfoSequence(seq);
        }
        return null;
    }

    @Override
    public Primitive toASN1Primitive() {
        EncodableList parentBuilder = new EncodableList(2);
        parentBuilder.add(this.algorithm);

        if (this.content != null) {
            if (this.explicit) {
                TaggedValue wrap = new TaggedValue(this.content, 2);
                parentBuilder.add(wrap);
            } else {
                TaggedValue wrap = new TaggedValue(this.content, 0);
                parentBuilder.add(wrap);
            }
        }

        return this.explicit ? new IndefiniteSequence(parentBuilder) : new DefiniteSequence(parentBuilder);
    }
}
