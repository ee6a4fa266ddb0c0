/*
 * Opens a FontGlyphsDialog on each call, checking neither for an open document nor for a
 * selection, and afterwards asks the main frame to apply to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

public class InsertFontGlyphsAction extends ResourceAction {

    public InsertFontGlyphsAction() {
        super("InsertFontGlyphs");
    }

    public void actionPerformed(ActionEvent e) {
        applyFontGlyphs(((AbstractButton) e.getSource()).isSelected());
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void applyFontGlyphs(Object value) {
        new FontGlyphsDialog();
    }
}
