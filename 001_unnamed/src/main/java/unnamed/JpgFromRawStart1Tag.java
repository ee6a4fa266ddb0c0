/*
 * Passes the same 0x0201 and label as JpgFromRawStart0Tag, but 1 as first argument.
 */
package unnamed;

public class JpgFromRawStart1Tag extends Tag {

    public static final JpgFromRawStart1Tag INSTANCE = new JpgFromRawStart1Tag();

    private JpgFromRawStart1Tag() {
        super(1, 0x0201, "Jpg From Raw Start");
    }
}
