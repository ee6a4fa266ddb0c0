/*
 * Keeps translucideColorCombo enabled only while the watched item is deselected; selecting the
 * item disables the combo, and deselecting it enables the combo again.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EnabledStateListener implements ItemListener {
    final BoxPropertiesDialog owner;

    EnabledStateListener(BoxPropertiesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        owner.translucideColorCombo.setEnabled(e.getStateChange() != ItemEvent.SELECTED);
    }
}
