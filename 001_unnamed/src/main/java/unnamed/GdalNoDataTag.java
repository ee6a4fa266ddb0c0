/*
 * Holds one shared GdalNoDataTag, built from codes 10 and 42113 and "GDALNo Data".
 */
package unnamed;

public class GdalNoDataTag extends Tag {

    public static final GdalNoDataTag INSTANCE = new GdalNoDataTag();

    private GdalNoDataTag() {
        super(10, 42113, "GDALNo Data");
    }
}
