package unnamed;

/**
 *  Something that has a label.
 */
public interface Labeled {
    /**
     * The label is the key under which MetadataTree stores a node.
     */
    public String getLabel();
}
