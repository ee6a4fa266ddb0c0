package unnamed;

/**
 * The XMP node of the metadata tree
 */
public class XmpDirectory implements Labeled {

    private String xmpContent;

    public XmpDirectory(String xmpContent) {
        this.xmpContent = xmpContent;

    }

    public String getLabel() {
        // A fixed label, so a MetadataTree keeps at most one XMP node.
        return "XMP";
    }
}
