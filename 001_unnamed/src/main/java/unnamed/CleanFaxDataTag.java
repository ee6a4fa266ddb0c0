/*
 * Single shared CleanFaxDataTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class CleanFaxDataTag extends Tag
{
    public static final CleanFaxDataTag CLEAN_FAX_DATA = new CleanFaxDataTag();
    
    private CleanFaxDataTag()
    {
        super(10, 327, "Clean Fax Data");
    }
}
