/*
 * Provides the single shared As Shot Neutral tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * AsShotNeutral
 */
public class AsShotNeutralTag extends Tag {
	public final static AsShotNeutralTag INSTANCE = new AsShotNeutralTag();

	private AsShotNeutralTag() {
		super(10, 50728, "As Shot Neutral");
	}
}
