/*
 * A thumbnail strip that navigates the document: pressing a thumbnail outlines it, jumps to its
 * page and may open the page popup menu, while dragging exports the page through its transfer
 * handler. The shared PageMouseHandler reads viewer, popupMenu and dragging directly from this
 * panel, so these fields form the state the two classes share.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.border.Border;
import javax.swing.event.MouseInputAdapter;

public class PageMenuPanel extends PageThumbPanel {

    DocumentFrame viewer;
    JPopupMenu popupMenu;
    /**
     * Set once a drag starts after a press; it keeps the following release from also opening the
     * popup menu.
     */
    boolean dragging;
    private MouseInputAdapter mouseHandler;
    /**
     * A dark blue two-pixel outline with two pixels of padding, applied to the pressed thumbnail.
     */
    static final Border selectedBorder2 = BorderFactory.createCompoundBorder(
            BorderFactory.createMatteBorder(2, 2, 2, 2, new Color(0, 0, 150)),
            BorderFactory.createEmptyBorder(2, 2, 2, 2));

    public PageMenuPanel(DocumentFrame frame, int page) {
        super(frame.getDocument(), 70, page);
        viewer = frame;

        // Better background color
        setBackground(new JLabel().getBackground());
        // Must run before any thumbnail press, since the mouse handler shows popupMenu.
        createPopupMenu();

        mouseHandler = new PageMouseHandler(this);
    }

    private JPopupMenu createPopupMenu() {
        MenuFactory menuFactory = Main.getApp().getController();
        JMenuItem jMenuInsertPageBefore = menuFactory.createItem("AddPageBefore", null, null, null, null, null);
        JMenuItem jMenuInsertPageAfter = menuFactory.createItem("AddPageAfter", null, null, null, null, null);
        JMenuItem jMenuRemovePage = menuFactory.createItem("DeleteCurrentPage", null, null, null, null, null);
        JMenuItem jMenuExtractPage = menuFactory.createItem("PageNumber", null, null, null, null, null);
        JMenuItem jMenuSwapPage = menuFactory.createItem("SwapPage", null, null, null, null, null);

        popupMenu = new JPopupMenu();
        popupMenu.add(jMenuInsertPageBefore);
        popupMenu.add(jMenuInsertPageAfter);
        popupMenu.add(new JSeparator());
        popupMenu.add(jMenuRemovePage);
        popupMenu.add(new JSeparator());
        popupMenu.add(jMenuExtractPage);
        popupMenu.add(jMenuSwapPage);
        return popupMenu;
    }

    @Override
    public boolean isPageSelected(int pageNb) {
        // Pages from the minimum to the maximum column, inclusive, are highlighted, and only when
        // the sequence is not a standard fill; columns 4 to 5 select pages 4 and 5.
        return !document.getPageSequence().isStandardFill()
                && pageNb >= document.getPageSequence().getMinColumns()
                && pageNb <= document.getPageSequence().getMaxColumns();
    }

    @Override
    public boolean showSpacers() {
        return true;
    }

    @Override
    public void onPanelCreated(JComponent comp) {
        // Both listener kinds are needed: presses and releases drive selection and the popup,
        // while motion events detect drags.
        comp.addMouseListener(mouseHandler);
        comp.addMouseMotionListener(mouseHandler);
    }
}
