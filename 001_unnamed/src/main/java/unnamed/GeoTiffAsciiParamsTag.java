/*
 * Holds one shared GeoTiffAsciiParamsTag, built from codes 10 and 34737 and "Geo Tiff Ascii
 * Params".
 */
package unnamed;

public class GeoTiffAsciiParamsTag extends Tag {

    public static final GeoTiffAsciiParamsTag INSTANCE = new GeoTiffAsciiParamsTag();

    private GeoTiffAsciiParamsTag() {
        super(10, 34737, "Geo Tiff Ascii Params");
    }
}
