/*
 * Provides the single shared Bad Fax Lines tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * BadFaxLines
 */
public class BadFaxLinesTag extends Tag {
	public final static BadFaxLinesTag INSTANCE = new BadFaxLinesTag();

	private BadFaxLinesTag() {
		super(10, 326, "Bad Fax Lines");
	}
}
