/*
 * Exposes one shared ConsecutiveBadFaxLinesTag instance; the private constructor blocks creating
 * any other instances.
 */
package unnamed;

public class ConsecutiveBadFaxLinesTag extends Tag
{
    public static final ConsecutiveBadFaxLinesTag CONSECUTIVE_BAD_FAX_LINES = new ConsecutiveBadFaxLinesTag();
    
    private ConsecutiveBadFaxLinesTag()
    {
        super(10, 328, "Consecutive Bad Fax Lines");
    }
}
