package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Watches for changes to the viewport size and updates the status bar
 */
class ZoomResizeListener extends ComponentAdapter
{

    final DocumentFrame owner;

    ZoomResizeListener(DocumentFrame owner)
    {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        owner.updateLayoutSize();
        // Shows the zoom as a whole percentage; a zoom of 0.754 shows as "75%".
        Main.getMainFrame().setControlValue("Zoom", Math.round(owner.zoom * 100) + "%");
    }
}
