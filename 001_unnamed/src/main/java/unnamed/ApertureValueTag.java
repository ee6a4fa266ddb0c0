/*
 * Provides the single shared Aperture Value tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * ApertureValue.
 */
public class ApertureValueTag extends Tag {
	public final static ApertureValueTag INSTANCE = new ApertureValueTag();

	private ApertureValueTag() {
		super(6, 37378, "Aperture Value");
	}
}
