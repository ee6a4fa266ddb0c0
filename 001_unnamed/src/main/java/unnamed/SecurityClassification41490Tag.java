/*
 * A Security Classification tag, built with 10 and 0xA212; another shares the name.
 */
package unnamed;

public class SecurityClassification41490Tag extends Tag {

    public static final SecurityClassification41490Tag INSTANCE = new SecurityClassification41490Tag();

    private SecurityClassification41490Tag() {
        super(10, 0xA212, "Security Classification");
    }
}
