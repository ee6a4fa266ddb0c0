package unnamed;

import java.awt.Container;
import java.awt.GridBagConstraints;

/**
 * GridBagConstraints for the cells of a container laid out by a GridBagLayout.
 */
public class GridConstraints extends GridBagConstraints {

    public GridConstraints(Container container) {
        super();
    }

    public void setGridPosition(int x, int y, int width, int height) {
        gridx = x;
        gridy = y;
        gridwidth = width;
        gridheight = height;
    }
}
