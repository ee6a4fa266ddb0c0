/*
 * Narrow gap panel placed after a thumbnail when spacers are on; it carries that page's EDOC_PAGE
 * value and accepts drops through a highlighting drop target.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.dnd.DropTarget;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SpacerPanel extends JPanel {

    final PageThumbPanel owner;

    public SpacerPanel(PageThumbPanel owner, Object page) {
        super();
        this.owner = owner;

        putClientProperty("EDOC_PAGE", page);
        setTransferHandler(new PageTransferHandler());
        setDropTarget(new DropTarget(this, new HighlightDropTarget(this)));

        // Mode 1 gives a 10 px column as tall as a labelled thumb; other modes give a 10 px strip
        // thumbSize wide.
        setPreferredSize((owner.layoutMode == 1)
                ? new Dimension(10, owner.thumbSize + 12) : new Dimension(owner.thumbSize, 10));
        setBorder(BorderFactory.createEmptyBorder());
    }
}
