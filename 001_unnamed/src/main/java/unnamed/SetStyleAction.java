/*
 * Applies a text style, either to whole selected articles or only to the current text selection,
 * depending on the main frame's mode. actionPerformed reads a TextStyle from a combo box or from a
 * button's "REF_OBJECT" client property and passes it to applyStyle. applyStyle shows the style on
 * the "SetStyle" control and then calls applyStyleTo. Each changed article's cursor is clamped and
 * pending pages are refreshed.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class SetStyleAction extends ResourceAction {


    public SetStyleAction() {
        super("SetStyle");
    }


    /**
     * ActionListener for style choice
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        TextStyle style = null;

        JComponent c = (JComponent) e.getSource();

        if (c instanceof JComboBox) {
            // The combo box items must be TextStyle objects, or the cast throws
            // ClassCastException. A button without the property passes null on to applyStyle.
            style = (TextStyle) ((JComboBox<?>) c).getSelectedItem();
            applyStyle(style);

        } else if (c instanceof AbstractButton) {
            style = (TextStyle) c.getClientProperty("REF_OBJECT");
            applyStyle(style);

        }
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void applyStyle(TextStyle style) {
        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) return;
        // The control shows the chosen style only when a document is open, because the method
        // returns first when there is none.
        Main.getMainFrame().setControlValue("SetStyle", style);
        applyStyleTo(df, style);
    }


    public static void applyStyleTo(DocumentFrame df, TextStyle style) {

        Article article = null;
        ArrayList groups = null;

        // Mode 0 restyles the whole of every selected article, mode 1 only the selection in the
        // single selected article, and any other mode changes nothing.
        switch (Main.getMainFrame().getMode()) {

            case 0:

                groups = df.getSelectedGroups();
                if (groups != null) {
                    // All selected articles change inside one transaction, so one undo reverts all
                    // of them.
                    df.getDocument().getUndoManager().beginTransaction();
                    for (int i = 0; i < groups.size(); i++) {
                        article = (Article) groups.get(i);
                        article.applyStyleAll(style);
                        // Each cursor is clamped right after its own article is restyled, before
                        // the next article is handled.
                        article.getCursor().clampToLayout();
                    }
                    df.getDocument().getUndoManager().commitTransaction();
                    df.getDocument().refreshPendingPages();
                    df.suspendSync();
                }
                break;

            case 1:

                // This branch opens no undo transaction of its own. A null selected group leaves
                // the document unchanged.
                article = df.getSelectedGroup();
                if (article != null) {
                    article.applyStyleToSelection(style);
                    article.getCursor().clampToLayout();
                    df.getDocument().refreshPendingPages();
                    df.suspendSync();
                }
                break;

            default:
                break;
        }
    }

}
