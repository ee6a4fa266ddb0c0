package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Two components -- spinner and slider -- to choose value from fixed range by
 * mouse clicks and keyboard.
 *  
 * Uses HIGLayout.
 */
public class FloatSliderPanel extends JPanel implements ChangeListener {

	// list of ChangeListeners
	private ArrayList listeners = new ArrayList();
	// the slider
	private FloatSlider slider; 	
	// the spinner
	private JSpinner spinner;
	// current float value
	private float value;
	// min float value
	private float minimum;
	// max float value
	private float maximum;
	
	/**
	 * Make new FloatSliderPanel with given parameters. The gap between 
	 * slider and spinner is 5 wide.
	 */
	public FloatSliderPanel(float value, float minimum, float maximum, float step) {
		// 5 is the gap column width; the tick argument is ignored by the other constructor.
		this(value, minimum, maximum, step, (minimum-maximum)/10.0f,5);
	}

	/**
	 * Create new FloatSliderPanel with given parameters
	 * @param value initial value to be used
	 * @param minimum minimum float value of the slider
	 * @param maximum maximum float value of the slider
	 * @param step float step for arrow button presses with spinner.
	 * @param tick not used
	 * @param numColumns the width of the layout column between slider and spinner 
	 */
	public FloatSliderPanel(float value, float minimum, float maximum, float step, float tick, int numColumns) {

		this.value = value;
		this.minimum = minimum;
		this.maximum = maximum;

		// UIManager is global, so this focus colour applies to every slider created afterwards,
		// not just this one.
		UIManager.put("Slider.focus", getBackground());        
		
		slider = new FloatSlider(JSlider.HORIZONTAL, minimum, maximum, value);
		slider.addChangeListener(this);

		// The spinner bounds reach almost one step past the range so an arrow press near an edge
		// is not refused; stateChanged then clamps it. E.g. range 0..1, step 0.3: from 0.9, up
		// gives 1.2, which is shown as 1.0.
		spinner = new JSpinner(new SpinnerNumberModel(new Float(value),
				new Float(minimum-step+0.0001f), new Float(maximum+step-0.0001f), new Float(step)));
		spinner.addChangeListener(this);
		
		// number of columns needed in spinner
		int c = Math.max(String.valueOf(Math.round(maximum)).length()+1, 4);

		((JSpinner.DefaultEditor)spinner.getEditor()).getTextField().setColumns(c);

		int sw = 100;
		int[] x = new int[] {sw, numColumns, 0};
		int[] y = new int[] {0};
		HIGLayout layout = new HIGLayout(x,y);
		HIGConstraints c2 = new HIGConstraints();

		// Column 1 takes any extra width, so the slider stretches and the spinner does not.
		layout.setColumnWeight(1,1);
		setLayout(layout);

		add(slider, c2.xy(1,1));
		add(spinner, c2.xy(3,1,"ltr"));
	}

	/** Add a change listener to this slider. */
	public void addValueChangeListener(ChangeListener listener) {
		// Adding the same listener twice has no effect.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	/**
	 * Called when slider value changed or spinner value changed.
	 */
	public void stateChanged(ChangeEvent e) {
		
		// compute the new value
		float f = clamp(minimum, 
				(e.getSource() instanceof JSlider)? slider.getFloatValue():  
					((Number)spinner.getValue()).floatValue(), maximum);
		
		// process and set only if the value changed
		if (f != value) {
			// Compared against the stored value, so echoing the same value back does not notify
			// anyone.
			value = f;
			// Both are detached so updating one component does not re-enter stateChanged;
			// listeners are also notified while detached.
			slider.removeChangeListener(this);
			spinner.removeChangeListener(this);
			slider.setFloatValue(value);
			spinner.setValue(new Float(value));
			// propagate to listeners
			ChangeEvent ev = new ChangeEvent(this);
			Iterator t = listeners.iterator();
			while(t.hasNext()) {
				((ChangeListener)t.next()).stateChanged(ev);
			}
			slider.addChangeListener(this);
			spinner.addChangeListener(this);
		}
	}
	
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		spinner.setEnabled(enabled);
		slider.setEnabled(enabled);
	}
	
	/** Return current value */
	public float getValue() {
		return slider.getFloatValue();
	}
	
	/** Change current value */
	public void setValue(float value) {
		// Goes through the slider's change event, so stateChanged clamps the value, syncs the
		// spinner and notifies listeners; an unchanged value does nothing.
		slider.setFloatValue(value);
	}
	
	private static float clamp(float minimum, float value, float maximum) {
		if (value<minimum) return minimum;
		else {
			if (value>maximum) return maximum;
			else return value;
		}
	}
	
}
