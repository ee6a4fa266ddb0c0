package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to actions on the drop down button and does the appropriate
 * private action.
 */
class ToggleActionListener implements ActionListener {
    // -- Instance variables
    final DropDownToggleButton owner;

    // -- Constructor --------------------------------------------------------
    /**
     * Creates a new action listener.
     *
     * @param owner actions in this action listener will be from this drop down toggle button.
     */
    ToggleActionListener(DropDownToggleButton owner) {
        this.owner = owner;
    }

    // -- Public methods -----------------------------------------------------
    /**
     * Shows the popup and fires, if in dropDownMode, the action listener
     * associated with the popup. Otherwise the action listener associated with
     * the button is fired.
     */
    public void actionPerformed(ActionEvent event) {
        // The mode was set by ArrowClickListener on the press that preceded this release-driven
        // action. In both branches the toggle's own selection still flips.
        if (owner.isDropDownMode()) {
            owner.togglePopup();
            ActionListener listener = owner.getPopupActionListener();
            // A missing listener is skipped rather than failing.
            if (listener != null) {
                listener.actionPerformed(event);
            }
        } else {
            ActionListener listener = owner.getPlainActionListener();
            // Only the listener for the current mode runs, never both.
            if (listener != null) {
                listener.actionPerformed(event);
            }
        }
    }
}
