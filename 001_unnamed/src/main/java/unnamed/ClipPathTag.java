/*
 * Single shared ClipPathTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class ClipPathTag extends Tag
{
    public static final ClipPathTag CLIP_PATH = new ClipPathTag();
    
    private ClipPathTag()
    {
        super(10, 343, "Clip Path");
    }
}
