/*
 * Single shared Tag named "Jpg From Raw Length", reached only through INSTANCE.
 */
package unnamed;

public class JpgFromRawLength0Tag extends Tag {

    public static final JpgFromRawLength0Tag INSTANCE = new JpgFromRawLength0Tag();

    private JpgFromRawLength0Tag() {
        super(2, 0x0202, "Jpg From Raw Length");
    }
}
