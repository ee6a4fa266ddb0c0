/*
 * Holds a scale and three rendering quality flags, all set only by the constructors. The
 * no-argument form gives scale 0.85 with every flag true.
 */
package unnamed;

public class RenderSettings {

	private float scale;
	private boolean antialias;
	private boolean interpolate;
	private boolean smooth;
	
	public RenderSettings() {
		this(0.85f);
	}
	
	public RenderSettings(float scale) {
		this(scale, true, true, true);
	}
	
	public RenderSettings(float scale, boolean antialias, boolean interpolate,
			boolean smooth) {
		this.scale = scale;
		this.antialias = antialias;
		this.interpolate = interpolate;
		this.smooth = smooth;
	}
	
}
