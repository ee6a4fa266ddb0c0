/*
 * Provides the single shared Artist tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * Artist.
 */
public class ArtistTag extends Tag {
	public final static ArtistTag INSTANCE = new ArtistTag();

	private ArtistTag() {
		super(0, 315, "Artist");
	}
}
