/*
 * Single shared CreateDateTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class CreateDateTag extends Tag
{
    public static final CreateDateTag CREATE_DATE = new CreateDateTag();
    
    private CreateDateTag()
    {
        super(6, 36868, "Create Date");
    }
}
