/*
 * Provides the single shared As Shot White XY tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * AsShotWhiteXY
 */
public class AsShotWhiteXyTag extends Tag {
	public final static AsShotWhiteXyTag INSTANCE = new AsShotWhiteXyTag();

	private AsShotWhiteXyTag() {
		super(0, 50729, "As Shot White XY");
	}
}
