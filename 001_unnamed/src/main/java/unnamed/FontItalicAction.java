/*
 * Toggles italic: the new value is the opposite of the applied style's italic flag, and setItalic
 * stores it in the control and applied style before writing font-italic through
 * FontBoldAction.applyFontChange, while without an active frame nothing changes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class FontItalicAction extends ResourceAction {


    public FontItalicAction() {
        super("FontItalic");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean italic = !Main.getMainFrame().getAppliedStyle().isItalic();
        setItalic(italic);
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void setItalic(Object value) {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        Main.getMainFrame().setControlValue("FontItalic", value);
        Main.getMainFrame().getAppliedStyle().setItalic(ValueConverter.toBoolean(value));
        FontBoldAction.applyFontChange(documentFrame, "font-italic", value);
    }
}
