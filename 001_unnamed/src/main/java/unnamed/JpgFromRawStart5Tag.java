/*
 * Singleton Tag passing 5 and 0x0111, unlike the 0x0201 variants, with the same label.
 */
package unnamed;

public class JpgFromRawStart5Tag extends Tag {

    public static final JpgFromRawStart5Tag INSTANCE = new JpgFromRawStart5Tag();

    private JpgFromRawStart5Tag() {
        super(5, 0x0111, "Jpg From Raw Start");
    }
}
