/*
 * Provides the single shared As Shot Pre Profile Matrix tag, built from two fixed numeric codes.
 */
package unnamed;

/**
 * AsShotPreProfileMatrix
 */
public class AsShotPreProfileMatrixTag extends Tag {
	public final static AsShotPreProfileMatrixTag INSTANCE = new AsShotPreProfileMatrixTag();

	private AsShotPreProfileMatrixTag() {
		super(10, 50832, "As Shot Pre Profile Matrix");
	}
}
