/*
 * Holds one shared GdalMetadataTag, built from codes 10 and 42112 and "GDALMetadata".
 */
package unnamed;

public class GdalMetadataTag extends Tag {

    public static final GdalMetadataTag INSTANCE = new GdalMetadataTag();

    private GdalMetadataTag() {
        super(10, 42112, "GDALMetadata");
    }
}
