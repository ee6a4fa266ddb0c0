/*
 * Single shared Tag named "Jpg From Raw Length", with code 0x0117 instead of 0x0202.
 */
package unnamed;

public class JpgFromRawLength5Tag extends Tag {

    public static final JpgFromRawLength5Tag INSTANCE = new JpgFromRawLength5Tag();

    private JpgFromRawLength5Tag() {
        super(5, 0x0117, "Jpg From Raw Length");
    }
}
