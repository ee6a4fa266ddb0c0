/*
 * Provides the single shared Application Notes tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * ApplicationNotes
 */
public class ApplicationNotesTag extends Tag {
	public final static ApplicationNotesTag INSTANCE = new ApplicationNotesTag();

	private ApplicationNotesTag() {
		super(10, 700, "Application Notes");
	}
}
