/*
 * Provides the single shared Anti Alias Strength tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * AntiAliasStrength
 */
public class AntiAliasStrengthTag extends Tag {
	public final static AntiAliasStrengthTag INSTANCE = new AntiAliasStrengthTag();

	private AntiAliasStrengthTag() {
		super(1, 50738, "Anti Alias Strength");
	}
}
