/*
 * Exposes one shared CameraSerialNumberTag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class CameraSerialNumberTag extends Tag
{
    public static final CameraSerialNumberTag CAMERA_SERIAL_NUMBER = new CameraSerialNumberTag();
    
    private CameraSerialNumberTag()
    {
        super(0, 50735, "Camera Serial Number");
    }
}
