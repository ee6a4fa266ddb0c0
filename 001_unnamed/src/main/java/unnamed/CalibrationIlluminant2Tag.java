/*
 * Exposes one shared CalibrationIlluminant2Tag instance; the private constructor blocks creating
 * any other instances.
 */
package unnamed;

public class CalibrationIlluminant2Tag extends Tag
{
    public static final CalibrationIlluminant2Tag CALIBRATION_ILLUMINANT_2 = new CalibrationIlluminant2Tag();
    
    private CalibrationIlluminant2Tag()
    {
        super(0, 50779, "Calibration Illuminant 2");
    }
}
