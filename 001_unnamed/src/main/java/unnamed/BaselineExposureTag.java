/*
 * Provides the single shared Baseline Exposure tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * BaselineExposure
 */
public class BaselineExposureTag extends Tag {
	public final static BaselineExposureTag INSTANCE = new BaselineExposureTag();

	private BaselineExposureTag() {
		super(0, 50730, "Baseline Exposure");
	}
}
