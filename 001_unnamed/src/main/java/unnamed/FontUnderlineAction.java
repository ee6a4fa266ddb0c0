/*
 * Toggles underline: the new value is the opposite of the applied style's underline flag, and
 * setUnderline records it in the control and applied style, then writes font-underline through
 * FontBoldAction.applyFontChange. Without an active frame nothing changes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class FontUnderlineAction extends ResourceAction {

    public FontUnderlineAction() {
        super("FontUnderline");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean underline = !Main.getMainFrame().getAppliedStyle().isUnderlined();
        setUnderline(underline);
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void setUnderline(Object value) {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        Main.getMainFrame().setControlValue("FontUnderline", value);
        Main.getMainFrame().getAppliedStyle().setUnderlined(ValueConverter.toBoolean(value));
        FontBoldAction.applyFontChange(documentFrame, "font-underline", value);
    }
}
