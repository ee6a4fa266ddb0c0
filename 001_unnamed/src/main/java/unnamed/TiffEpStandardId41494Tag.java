package unnamed;

/**
 * Singleton tag; the private constructor makes instance its only object.
 */
public class TiffEpStandardId41494Tag extends Tag {

    public static final TiffEpStandardId41494Tag instance = new TiffEpStandardId41494Tag();

    private TiffEpStandardId41494Tag() {
        super(10, 0xA216, "TIFF- EPStandard ID");
    }
}
