package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listens to clicks on the arrow of the drop down.
 */
class ArrowClickListener extends MouseAdapter {
    // -- Instance variables

    final DropDownToggleButton owner;

    // -- Constructor --------------------------------------------------------

    /**
     * Creates a new ArrowClickListener.
     *
     * @param owner actions in this listener will affect this drop down toggle button.
     */
    ArrowClickListener(DropDownToggleButton owner) {
        this.owner = owner;
    }

    // -- Public methods -----------------------------------------------------
    /**
     * When the arrow is clicked this enters drop down mode. Otherwise,
     * drop down mode should be turned off.
     */
    public void mousePressed(MouseEvent event) {
        // Every press resets the mode, so a press on the body undoes an earlier press on the
        // arrow.
        owner.setDropDownMode(owner.isOverArrow(event.getPoint()));
    }
}
