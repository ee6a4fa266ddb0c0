package unnamed;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Listens to the the state of the popup menu.
 */
class PopupStateListener implements PopupMenuListener {
    // -- Instance variables
    final DropDownToggleButton owner;

    // -- Constructor --------------------------------------------------------
    /**
     * Creates a new popup state listener.
     *
     * @param owner actions in this listener will affect this drop down toggle button.
     */
    PopupStateListener(DropDownToggleButton owner) {
        this.owner = owner;
    }

    // -- Public methods -----------------------------------------------------
    /**
     * Sets the button popup state to true.
     */
    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
        // This fires before the popup appears, so the flag is already set while it shows.
        owner.setPopupShowing(true);
    }

    /**
     * Sets the button popup state to false.
     */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        // Clears the flag as the popup hides, whatever the reason.
        owner.setPopupShowing(false);
    }

    /**
     * Sets the button popup state to false.
     */
    public void popupMenuCanceled(PopupMenuEvent event) {
        // Cancelling also clears the flag. If the popup also reports becoming invisible, clearing
        // the flag twice is harmless.
        owner.setPopupShowing(false);
    }
}
