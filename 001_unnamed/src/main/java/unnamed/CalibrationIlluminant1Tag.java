/*
 * Exposes one shared CalibrationIlluminant1Tag instance; the private constructor blocks creating
 * any other instances.
 */
package unnamed;

public class CalibrationIlluminant1Tag extends Tag
{
    public static final CalibrationIlluminant1Tag CALIBRATION_ILLUMINANT_1 = new CalibrationIlluminant1Tag();
    
    private CalibrationIlluminant1Tag()
    {
        super(0, 50778, "Calibration Illuminant 1");
    }
}
