package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

/** Jobs of the Page menu (P1..P9) and the page rules they rest on. Runs on a display. */
class PageJobsTest {

    /** Page > Add page, two pages after the last one. */
    @Test
    void addPages() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("AddPage", d -> {
            Editor.fill(d, "2");
            Editor.find(d, JRadioButton.class, b -> b.getText().equals(Messages2.get("AddPagePanel.LastPage"))).doClick();
            Editor.click(d, "Ok");
        });
        assertEquals(3, f.getDocument().getPageCount());
    }

    /** A page added before page 1 moves the boxes of page 1 to page 2. */
    @Test
    void addPageBeforeMovesBoxes() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "A");
        Editor.run("AddPageBefore");
        assertEquals(2, f.getDocument().getPageCount());
        assertEquals(2, ((BoxElement) f.getDocument().getAllBoxes().get(0)).getColumn());
    }

    /** Deleting the current page takes its boxes with it; undo brings both back. */
    @Test
    void deleteCurrentPage() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("AddLastPage");
        Editor.textBox(f, 100, 100, "A");
        Editor.run("DeleteCurrentPage");
        assertEquals(1, f.getDocument().getPageCount());
        assertEquals(0, f.getDocument().getAllBoxes().size());
        Editor.run("Undo");
        assertEquals(2, f.getDocument().getPageCount());
        assertEquals(1, f.getDocument().getAllBoxes().size());
    }

    /** The only page of a document is never deleted. */
    @Test
    void lastPageStays() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("DeleteLastPage");
        Editor.run("DeleteBlankPage");
        assertEquals(1, f.getDocument().getPageCount());
    }

    /** The page deletions of the Page menu with no document open do nothing. */
    @Test
    void deletePagesWithoutDocument() throws Exception {
        Editor.closeAll();
        for (String name : new String[] { "DeleteCurrentPage", "DeleteLastPage", "DeleteLastBlankPage" }) {
            javax.swing.SwingUtilities.invokeAndWait(() -> com.cytenia.edoc.Main.getApp().getActionManager().getAction(name)
                    .actionPerformed(new java.awt.event.ActionEvent(Editor.frame, java.awt.event.ActionEvent.ACTION_PERFORMED, name)));
        }
        assertNull(Editor.frame.getActiveDocument());
    }

    /** Deleting blank pages keeps the pages with boxes. */
    @Test
    void deleteBlankPages() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "A");
        Editor.run("AddLastPage");
        Editor.run("AddLastPage");
        Editor.run("DeleteBlankPage");
        assertEquals(1, f.getDocument().getPageCount());
        Editor.run("AddLastPage");
        Editor.run("DeleteLastBlankPage");
        assertEquals(1, f.getDocument().getPageCount());
    }

    /** Swapping pages 1 and 2 moves the box of page 1 to page 2. */
    @Test
    void swapPages() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "A");
        Editor.run("AddLastPage");
        Editor.run("SwapPage", d -> {
            Editor.find(d, JSpinner.class, s -> true).setValue(1);
            java.util.List<JSpinner> s = new java.util.ArrayList<>();
            Editor.find(d, JSpinner.class, x -> !s.add(x));
            s.get(1).setValue(2);
            Editor.click(d, "Ok");
        });
        assertEquals(2, ((BoxElement) f.getDocument().getAllBoxes().get(0)).getColumn());
    }

    /** The page count dialog sets the number of pages. */
    @Test
    void pageNumber() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("PageNumber", d -> {
            Editor.find(d, JComboBox.class, c -> true).setSelectedItem("3");
            Editor.click(d, "Ok");
        });
        assertEquals(3, f.getDocument().getPageCount());
    }

    /** Go to last, previous, first and a given page. */
    @Test
    void gotoPages() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("AddLastPage");
        Editor.run("AddLastPage");
        Editor.run("GotoLast");
        assertEquals(3, f.getCanvas().getCenterPageIndex());
        Editor.run("GotoPrev");
        assertEquals(2, f.getCanvas().getCenterPageIndex());
        Editor.run("GotoFirst");
        assertEquals(1, f.getCanvas().getCenterPageIndex());
        Editor.run("Goto", d -> {
            Editor.fill(d, "3");
            Editor.click(d, "Ok");
        });
        assertEquals(3, f.getCanvas().getCenterPageIndex());
    }

    /** A plain colour background for the current page. */
    @Test
    void pageBackground() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("PageBackground", d -> {
            Editor.find(d, JComboBox.class, c -> true).setSelectedIndex(1);
            Editor.click(d, "Ok");
        });
        assertTrue(f.getDocument().getPageSequence().getPage(1).getDecoration() instanceof FillItem);
    }

    /** Two columns on the current page. */
    @Test
    void pageColumns() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("PageColumn", d -> {
            Editor.find(d, JComboBox.class, c -> true).setSelectedItem("2");
            Editor.click(d, "Ok");
        });
        assertEquals(2, f.getDocument().getPageSequence().getPage(1).getColumns());
    }

    /** Dragging the thumbnail of page 1 behind page 2 in the flow window moves its box. */
    @Test
    void movePageByThumbnail() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("AddLastPage");
        Editor.textBox(f, 100, 100, "A");
        if (!f.isFlowWindowVisible()) {
            Editor.item("SetFlowWindow", null);
        }
        SpacerPanel[] behind2 = new SpacerPanel[1];
        javax.swing.JComponent[] thumb1 = new javax.swing.JComponent[1];
        for (int i = 0; i < 100 && (behind2[0] == null || thumb1[0] == null); i++) {
            Thread.sleep(50);
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                behind2[0] = Editor.find(f, SpacerPanel.class, s -> Integer.valueOf(2).equals(s.getClientProperty("EDOC_PAGE")));
                thumb1[0] = Editor.find(f, javax.swing.JComponent.class, c -> !(c instanceof SpacerPanel)
                        && c.getClientProperty("EDOC_DOCUMENT") != null && Integer.valueOf(1).equals(c.getClientProperty("EDOC_PAGE")));
            });
        }
        javax.swing.SwingUtilities.invokeAndWait(() -> behind2[0].getTransferHandler().importData(
                new javax.swing.TransferHandler.TransferSupport(behind2[0], PageTransfer.createTransferable(thumb1[0]))));
        assertEquals(2, ((BoxElement) f.getDocument().getAllBoxes().get(0)).getColumn());
    }

    /** Page setup of the open document changes its page width. */
    @Test
    void pageSetup() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("PageSetup", d -> {
            ((PageSetupDialog) d).pageWidthField.setValue(400);
            Editor.click(d, "Ok");
        });
        assertEquals(400, f.getDocument().getPageSequence().getFormat().getPageWidth(), 0.5);
    }

    /** Pages 2 to 3 deleted through the dialog. */
    @Test
    void deletePageRange() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("AddLastPage");
        Editor.run("AddLastPage");
        Editor.run("DeletePage", d -> {
            Editor.fill(d, "2", "3");
            Editor.click(d, "Ok");
        });
        assertEquals(1, f.getDocument().getPageCount());
    }

    /** A last page holding a box is deleted only after the user agrees. */
    @Test
    void deleteLastPageAsks() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("AddLastPage");
        Editor.run("GotoLast");
        Editor.textBox(f, 100, 900, "A");
        assertEquals(2, ((BoxElement) f.getDocument().getAllBoxes().get(0)).getColumn());
        Editor.run("DeleteLastPage", Editor.option(1));
        assertEquals(2, f.getDocument().getPageCount());
        Editor.run("DeleteLastPage", Editor.option(0));
        assertEquals(1, f.getDocument().getPageCount());
    }
}
