/*
 * Called when a GlassCursorTimer's one-shot timer fires; it hides the pointer by giving the
 * layer's glass pane the blank cursor from MagnifierLayerUI.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.jxlayer.JXLayer;

class ResetCursorListener implements ActionListener {

    final JXLayer layer;
    final GlassCursorTimer owner;

    ResetCursorListener(GlassCursorTimer act, JXLayer layer) {

        this.owner = act;
        this.layer = layer;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        layer.getGlassPane().setCursor(MagnifierLayerUI.BLANK_CURSOR);
    }
}
