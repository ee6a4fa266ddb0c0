/*
 * Provides the single shared Background Color Indicator tag, built from two fixed numeric codes
 * and a label.
 */
package unnamed;

/**
 * BackgroundColorIndicator
 */
public class BackgroundColorIndicatorTag extends Tag {
	public final static BackgroundColorIndicatorTag INSTANCE = new BackgroundColorIndicatorTag();

	private BackgroundColorIndicatorTag() {
		super(10, 34024, "Background Color Indicator");
	}
}
