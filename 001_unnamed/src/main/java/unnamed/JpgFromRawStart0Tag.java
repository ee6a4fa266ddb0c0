/*
 * Private constructor makes INSTANCE the one Tag for 2, 0x0201 and "Jpg From Raw Start".
 */
package unnamed;

public class JpgFromRawStart0Tag extends Tag {

    public static final JpgFromRawStart0Tag INSTANCE = new JpgFromRawStart0Tag();

    private JpgFromRawStart0Tag() {
        super(2, 0x0201, "Jpg From Raw Start");
    }
}
