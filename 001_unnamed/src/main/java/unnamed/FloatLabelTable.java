/*
 * Label table for a FloatSlider that puts a SliderLabel every increment slider units, from start
 * up to the maximum, showing each key divided by 100. As a property listener on the slider, it
 * rebuilds itself when the minimum or maximum changes, keeps labels that are not SliderLabels, and
 * installs itself again as the slider's label table.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JSlider;

class FloatLabelTable extends Hashtable implements PropertyChangeListener {
	int increment = 0;
	int start = 0;
	/**
	 * True when labelling began at the slider minimum. A later minimum change then moves start
	 * along with it.
	 */
	boolean startsAtMinimum = false;
	
	final FloatSlider slider;
	
	public FloatLabelTable(FloatSlider slider, int increment, int start) {
		super();
		this.slider = slider;
		this.increment = increment;
		this.start = start;
		startsAtMinimum = start == slider.getMinimum();
		rebuildLabels();
	}
	
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getPropertyName().equals("minimum") && startsAtMinimum) 
			start = slider.getMinimum();
		if (event.getPropertyName().equals("minimum") || event.getPropertyName().equals("maximum")) {
			// let's grab existing labels
			Object key = null;
			Object value = null;
			Enumeration e = slider.getLabelTable().keys();
			
			// Labels that are not SliderLabels are copied out before clear so they survive. Put
			// back afterwards, they replace any generated label with the same key.
			Hashtable table = new Hashtable();
			while(e.hasMoreElements()) {
				key = e.nextElement();
				value = slider.getLabelTable().get(key);
				// if the label is a user entered (is NOT a SliderLabel) we keep it
				if (!(value instanceof SliderLabel)) table.put(key,value);
			}
			// and rebuild
			clear();
			rebuildLabels();
			// put other values mixed with this table
			e = table.keys();
			while(e.hasMoreElements()) {
				key = e.nextElement();
				put(key, table.get(key));
			}
			((JSlider)event.getSource()).setLabelTable(this);
		}
	}
	
	void rebuildLabels() {
		// increment must be positive or this loop never ends. Example: start 0, increment 50,
		// maximum 200 gives keys 0, 50, 100, 150, 200 labelled 0.0, 0.5, 1.0, 1.5, 2.0.
		for (int i = start; i <= slider.getMaximum(); i += increment) {
			(this).put(new Integer(i), new SliderLabel(this, String.valueOf(i/100f), 0));
		}	
	}

}
