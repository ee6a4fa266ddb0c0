/*
 * Holds one shared GeoTiffDoubleParamsTag, passing codes 10 and 34736 and "Geo Tiff Double Params"
 * to Tag.
 */
package unnamed;

public class GeoTiffDoubleParamsTag extends Tag {

    public static final GeoTiffDoubleParamsTag INSTANCE = new GeoTiffDoubleParamsTag();

    private GeoTiffDoubleParamsTag() {
        super(10, 34736, "Geo Tiff Double Params");
    }
}
