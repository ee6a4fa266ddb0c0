/*
 * Provides the single shared Background Color Value tag, built from two fixed numeric codes and a
 * label.
 */
package unnamed;

/**
 * BackgroundColorValue
 */
public class BackgroundColorValueTag extends Tag {
	public final static BackgroundColorValueTag INSTANCE = new BackgroundColorValueTag();

	private BackgroundColorValueTag() {
		super(10, 34026, "Background Color Value");
	}
}
