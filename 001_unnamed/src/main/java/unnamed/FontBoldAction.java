/*
 * Toggles bold on the active document and holds applyFontChange, the shared step through which the
 * bold, italic, underline, color, family and size actions write a font attribute. Each setter
 * first records the value in the main frame's applied style and toolbar control, then calls
 * applyFontChange, which picks its target by the main frame's mode.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class FontBoldAction extends ResourceAction {

    public FontBoldAction() {
        super("FontBold");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The new value is the opposite of the applied style, so a style that is already bold
        // gives false.
        boolean bold = !Main.getMainFrame().getAppliedStyle().isBold();
        setBold(bold);
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void setBold(Object value) {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        Main.getMainFrame().getAppliedStyle().setBold(ValueConverter.toBoolean(value));
        Main.getMainFrame().setControlValue("FontBold", value);
        applyFontChange(documentFrame, "font-bold", value);
    }

    public static void applyFontChange(DocumentFrame documentFrame, String attribute, Object value) {

        // Mode 0 writes to every selected group and mode 1 to the text selection of one group,
        // while any other mode changes nothing.
        switch (Main.getMainFrame().getMode()) {

            // whole selected groups
            case 0: {

                ArrayList<Article> groupList = documentFrame.getSelectedGroups();
                if (groupList == null) {
                    return;
                }

                documentFrame.getDocument().getUndoManager().beginTransaction();

                Article group;
                for (int i = 0; i < groupList.size(); i++) {
                    group = groupList.get(i);
                    // A group that fails this check is skipped while the others still change.
                    if (UnitUtils.confirmStylesheet(group)) {
                        group.applyAttributeAll(attribute, value);
                        group.getCursor().clampToLayout();
                    }
                }

                documentFrame.getDocument().getUndoManager().commitTransaction();
                documentFrame.getDocument().refreshPendingPages();
                documentFrame.suspendSync();
                break;
            }

            // text selection inside the current group
            case 1: {

                Article group = documentFrame.getSelectedGroup();
                if (group == null) {
                    return;
                }

                // Here a failed check ends the call, and this branch opens no undo transaction.
                if (!UnitUtils.confirmStylesheet(group)) {
                    return;
                }

                group.applyAttributeToSelection(attribute, value);
                group.getCursor().clampToLayout();

                documentFrame.getDocument().refreshPendingPages();
                documentFrame.suspendSync();
                break;
            }
        }
    }
}
