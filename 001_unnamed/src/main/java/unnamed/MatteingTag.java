/*
 * Singleton Tag created once with 10, 0x80E3 and the label "Matteing".
 */
package unnamed;

public class MatteingTag extends Tag {

    public static final MatteingTag INSTANCE = new MatteingTag();

    private MatteingTag() {
        super(10, 0x80E3, "Matteing");
    }
}
