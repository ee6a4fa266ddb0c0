/*
 * Exposes one shared CameraCalibration2Tag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class CameraCalibration2Tag extends Tag
{
    public static final CameraCalibration2Tag CAMERA_CALIBRATION_2 = new CameraCalibration2Tag();
    
    private CameraCalibration2Tag()
    {
        super(10, 50724, "Camera Calibration 2");
    }
}
