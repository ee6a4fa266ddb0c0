package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.JSlider;

/**
 * A JSlider class for display and interaction with floats.  The float values 
 * are stored in the underlying int slider multiplied by 100.
 */
public class FloatSlider extends JSlider {
	
	/**
	 * default constructor, created an JSlider with a min of 0.0, a max of 
	 * 100.0 and a value of 50.0
	 */
	public FloatSlider() {
		super();
		// The value is set after the range, so it is checked against the new bounds.
		setFloatMinimum(0.0f);
		setFloatMaximum(100.0f);
		setFloatValue(50.0f);
	}
	
	/**
	 * Creates a FloatSlider with the passed in orientation, min, max, and
	 * initial values.
	 * @param orientation the orientation of the slider
	 * @param min the lowest float value allowed
	 * @param max the largest float value allowed
	 * @param initialValue the slider's starting float value
	 */
	public FloatSlider(int orientation, float min, float max, float initialValue) {
		super(orientation);
		setFloatMinimum(min);
		setFloatMaximum(max);
		setFloatValue(initialValue);
	}
	
	/**
	 * Returns the current float value.
	 * @return the current float value
	 */
	public float getFloatValue() {
		// Undoes the factor of 100, e.g. int value 1234 reads as 12.34.
		return ((float)(getValue()) / 100f);
	}

	/**
	 * Sets the max float value.
	 * @param max the max float value.
	 */
	public final void setFloatMaximum(float max) {
		// Rounded to hundredths, e.g. 7.5 becomes 750; Math.round saturates at Integer.MAX_VALUE,
		// so values beyond about 21.4 million cannot be represented.
		setMaximum(Math.round(max * 100f));
	}

	/**
	 * Sets the min float value
	 * @param min the min float value
	 */
	public final void setFloatMinimum(float min) {
		setMinimum(Math.round(min * 100f));
	}
	
	/**
	 * Sets the current float value
	 * @param value the current float value
	 */
	public final void setFloatValue(float value) {
		setValue(Math.round(value * 100f));
		// The tooltip shows the value as passed, not the rounded one: 0.125 shows "0.125" while
		// the slider holds 13, read back as 0.13.
		setToolTipText(Float.toString(value));
	}
	
	/**
	 * Creates standard labels for the slider starting at the given start point and
	 * incrementing with the passed in increment size.
	 * @param increment the increment size to use
	 * @param start the starting value in slider units
	 * @return a Hashtable of labels according to parameters
	 */
	public Hashtable createStandardLabels(int increment, int start) {
		// start and increment are in slider units (hundredths), e.g. start 0 and increment 50 give
		// a label every 0.5.
		if (start > getMaximum() || start < getMinimum()) {
			throw new IllegalArgumentException("Slider label start point out of range.");
		}
		if (increment <= 0) {
			throw new IllegalArgumentException("Label incremement must be > 0");
		}
		
		FloatLabelTable table = new FloatLabelTable(this, increment, start);
		// Detaches the previous table so only the latest one rebuilds on range changes.
		if (getLabelTable() != null && getLabelTable() instanceof PropertyChangeListener) {
			removePropertyChangeListener((PropertyChangeListener)getLabelTable());
		}
		addPropertyChangeListener(table);
		return table;
	}
}
