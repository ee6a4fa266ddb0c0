/*
 * Provides the single shared Annotations tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * Annotations
 */
public class AnnotationsTag extends Tag {
	public final static AnnotationsTag INSTANCE = new AnnotationsTag();

	private AnnotationsTag() {
		super(10, 50255, "Annotations");
	}
}
