/*
 * Provides the single shared Analog Balance tag, built from fixed numeric codes.
 */
package unnamed;

/**
 * AnalogBalance
 */
public class AnalogBalanceTag extends Tag {
	public final static AnalogBalanceTag INSTANCE = new AnalogBalanceTag();

	private AnalogBalanceTag() {
		super(10, 50727, "Analog Balance");
	}
}
