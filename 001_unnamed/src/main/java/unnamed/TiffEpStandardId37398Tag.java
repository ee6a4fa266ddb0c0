package unnamed;

/**
 * Singleton tag; the private constructor makes instance its only object.
 */
public class TiffEpStandardId37398Tag extends Tag {

    public static final TiffEpStandardId37398Tag instance = new TiffEpStandardId37398Tag();

    private TiffEpStandardId37398Tag() {
        super(10, 0x9216, "TIFF- EPStandard ID");
    }
}
