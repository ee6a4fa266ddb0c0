/*
 * A Security Classification tag, built with 6 and 0x9212; another shares the name.
 */
package unnamed;

public class SecurityClassification37394Tag extends Tag {

    public static final SecurityClassification37394Tag INSTANCE = new SecurityClassification37394Tag();

    private SecurityClassification37394Tag() {
        super(6, 0x9212, "Security Classification");
    }
}
