/*
 * Holds one shared GeoTiffDirectoryTag, built from codes 10 and 34735 and "Geo Tiff Directory".
 */
package unnamed;

public class GeoTiffDirectoryTag extends Tag {

    public static final GeoTiffDirectoryTag INSTANCE = new GeoTiffDirectoryTag();

    private GeoTiffDirectoryTag() {
        super(10, 34735, "Geo Tiff Directory");
    }
}
