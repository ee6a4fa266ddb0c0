/*
 * Single shared Tag; matches JpgFromRawLength0Tag except for the first constructor argument.
 */
package unnamed;

public class JpgFromRawLength1Tag extends Tag {

    public static final JpgFromRawLength1Tag INSTANCE = new JpgFromRawLength1Tag();

    private JpgFromRawLength1Tag() {
        super(1, 0x0202, "Jpg From Raw Length");
    }
}
