/*
 * Holds one shared GlobalParametersIfdTag, built from codes 10 and 400 and "Global Parameters
 * IFD".
 */
package unnamed;

public class GlobalParametersIfdTag extends Tag {

    public static final GlobalParametersIfdTag INSTANCE = new GlobalParametersIfdTag();

    private GlobalParametersIfdTag() {
        super(10, 400, "Global Parameters IFD");
    }
}
