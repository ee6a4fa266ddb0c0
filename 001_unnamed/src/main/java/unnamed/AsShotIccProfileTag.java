/*
 * Provides the single shared As Shot ICC Profile tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * AsShotICCProfile
 */
public class AsShotIccProfileTag extends Tag {
	public final static AsShotIccProfileTag INSTANCE = new AsShotIccProfileTag();

	private AsShotIccProfileTag() {
		super(10, 50831, "As Shot ICCProfile");
	}
}
