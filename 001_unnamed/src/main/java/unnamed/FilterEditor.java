package unnamed;

import java.awt.Shape;

import javax.swing.JPanel;

/**
 * This interface defines a single editor panel that can provide it's filter
 * operation.
 */

public interface FilterEditor {

	// get the name of the filter type served by this instance
	public String getName();

	// retrieve the panel
	public JPanel getPanel();

	// set the controling shape
	public void setShape(Shape shape);

	// reset the panel to it's default values
	public void resetSliders();

	// is the editor providing adjustable settings
	public boolean isAdjustable();

	// create the respective filter operation
	public ImageFilter createOp(float scale);

	// set a controller instance which should be updated
	// when slider settings change
	public void setListener(FloatValueHolder listener);

}
