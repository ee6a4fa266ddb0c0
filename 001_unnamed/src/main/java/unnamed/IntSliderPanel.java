/*
 * Keeps a JSlider and a JSpinner showing one integer from the same range. Either control fires
 * stateChanged, which clamps the new reading. When the reading differs from the stored value,
 * stateChanged copies it into both controls and notifies registered listeners with the panel as
 * the event source.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel with two synchronized slider and spinner. Both must have same range.
 */
public class IntSliderPanel extends JPanel implements ChangeListener {

    private ArrayList listeners = new ArrayList();

    // components
    private JSlider slider;
    private JSpinner spinner;

    // private fields
    private int value;
    private int min;
    private int max;

    /**
     * Creates a slider/spinner panel.
     */
    public IntSliderPanel(int value, int min, int max, int step, int spare, int gap) {
        super();
        this.value = value;
        this.min = min;
        this.max = max;
      
        // components
        UIManager.put("Slider.focus", getBackground());
                
        slider = new JSlider(JSlider.HORIZONTAL, min, max, value);
  	slider.addChangeListener(this);

        spinner = new JSpinner(new SpinnerNumberModel(value, min, max, step));
	spinner.addChangeListener(this);

        // The spinner field is as wide as the digit count of max plus two; for example, max 100
        // gives 5 columns.
        int columns = String.valueOf(Math.round(max))
            .length() + 2;
        ((JSpinner.DefaultEditor)spinner.getEditor()).getTextField()
            .setColumns(columns);
  
        // layout
        HIGLayout layout = new HIGLayout(
            new int[] {100, gap, 0},
            new int[] {0}
            );

        HIGConstraints constraints = new HIGConstraints();

        layout.setColumnWeight(1, 1);

        setLayout(layout);
        add(slider, constraints.xy(1,1));
        add(spinner, constraints.xy(3,1,"ltr"));
    }
    
    public JSlider getSlider() {
        return slider;
    }
    
    public void addListener(ChangeListener listener) {
        if (!(listeners.contains(listener))) {
            listeners.add(listener);
        }
    }
    
    // ChangeListener implementation
    public void stateChanged(ChangeEvent e) {
    	// get new value
        int v = clamp(min, e.getSource() instanceof JSlider ? slider.getValue()
            : ((Number)spinner.getValue()).intValue(), max);
        
    	// When the clamped reading equals the stored value, no control is updated and no listener
    	// is told.
    	if (v != value) {
    	    value = v;

            // remove listeners (avoid circular changes)
	    slider.removeChangeListener(this);
	    spinner.removeChangeListener(this);
	
            // update components with new values
	    slider.setValue(value);
	    spinner.setValue(value);

            // notify value listeners
            ChangeEvent event = new ChangeEvent(this);
            // addListener rejects duplicates, so each listener gets exactly one event per change.
            for (ChangeListener listener : (ArrayList<ChangeListener>) listeners) {
                listener.stateChanged(event);
            }

            // restore listeners
	    slider.addChangeListener(this);
	    spinner.addChangeListener(this);
    	}
    }

    public void setEnabled(boolean enabled) {
	super.setEnabled(enabled);
	spinner.setEnabled(enabled);
	slider.setEnabled(enabled);
    }

    // methods for the slider value (from the slider live)
    public int getValue() {
	return slider.getValue();
    }

    /**
     * Going through the slider fires stateChanged, which syncs the spinner and notifies listeners
     * if the value changed.
     */
    public void setValue(int value) {
	slider.setValue(value);
    }
    
    // Clamp a value between min and max
  private static int clamp(int min, int value, int max) {
    return value < min ? min : ((value > max) ? max : value);
  }
}
