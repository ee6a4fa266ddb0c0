/*
 * Singleton Tag for directory 10, kept in TagTables.extraTags so findTag and findExifTag return
 * it.
 */
package unnamed;

public class AliasLayerMetadataTag extends Tag {

    public final static AliasLayerMetadataTag instance = new AliasLayerMetadataTag();

    private AliasLayerMetadataTag() {
    super(10, 0xC660, "Alias Layer Metadata");
    }
}
