/*
 * Exposes one shared CameraCalibration1Tag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class CameraCalibration1Tag extends Tag
{
    public static final CameraCalibration1Tag CAMERA_CALIBRATION_1 = new CameraCalibration1Tag();
    
    private CameraCalibration1Tag()
    {
        super(10, 50723, "Camera Calibration 1");
    }
}
