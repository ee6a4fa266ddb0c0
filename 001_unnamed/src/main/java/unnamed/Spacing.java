/*
 * Holds a mutable pair made of an integer index and its spacing value.
 */
package unnamed;

public class Spacing
{
    public int index;
    public double spacing;

    public Spacing(int index, double spacing) {
        this.index = index;
        this.spacing = spacing;
    }
}
