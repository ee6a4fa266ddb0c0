package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Refreshes the model whenever a property change is reported.
 */

class ModelRefreshListener implements PropertyChangeListener {

	final FilterModel model;
	
	ModelRefreshListener(FilterModel model) {
		this.model = model;
	}
	
	/**
	 * Any property change, whatever its name or values, triggers a full model refresh.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		model.refresh();
	}

}
