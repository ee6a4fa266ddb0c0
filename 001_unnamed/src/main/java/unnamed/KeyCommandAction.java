/*
 * Inserts a fixed character into the selected article of the active document, styled with the main
 * frame's applied style. It acts only in mode 1 and only when that article has a marked box. It
 * then refreshes pending pages, suspends the frame's sync and reapplies the main frame's settings
 * to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class KeyCommandAction extends ResourceAction {

    /**
     * key is the character inserted on every accepted invocation. value is stored alongside it but
     * is read only through getValue2.
     */
    private char key;
    private String value;

    public KeyCommandAction(String i18n, char key, String value) {
        super(i18n);
        this.key = key;
        this.value = value;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        // With no active document the action returns before reading the mode or the selection.
        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();
        if (documentFrame == null) {
            return;
        }

        Document2 document = documentFrame.getDocument();
        Article article = documentFrame.getSelectedGroup();

        // Only text mode (1) accepts the key; any other mode ignores it.
        if (Main.getMainFrame().getMode() != 1) {
            return;
        }
        // Without a marked box there is nowhere to append, so the key is dropped and no refresh or
        // sync follows.
        if (article.hasMarkedBox() == false) {
            return;
        }

        // Pending pages are refreshed after the append, so the refresh sees the newly inserted
        // character.
        article.appendChar(key, Main.getMainFrame().getAppliedStyle());
        document.refreshPendingPages();

        documentFrame.suspendSync();
        Main.getMainFrame().applyToActiveDocument();
    }

    public char getKey() {
        return key;
    }

    public String getValue2() {
        return value;
    }
}
