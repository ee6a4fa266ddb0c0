/*
 * Keeps a CheckPanel's content enabled exactly while its title check box is selected, by
 * re-running setEnabledRecursively on every item event.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleItemListener implements ItemListener {

  ToggleItemListener(CheckPanel theOwner) {
    owner = theOwner;
  }

  public void itemStateChanged(ItemEvent theEvent) {
    owner.setEnabledRecursively(owner.contentPanel, (theEvent.getStateChange() == ItemEvent.SELECTED));
  }

  final CheckPanel owner;

}
