package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class FontUnderlineAction extends ResourceAction {

    public FontUnderlineAction() {
        super("FontUnderline");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Toggles from the remembered underline flag, not from the selected text.
        boolean underline = !Main.getMainFrame().getWindowState().isUnderline();
        setUnderline(underline);
        Main.getMainFrame().refreshState();
    }

    public static void setUnderline(Object value) {

        DocumentFrame documentFrame = Main.getMainFrame().getDocumentFrame();

        if (documentFrame == null) {
            return;
        }

        Main.getMainFrame().setState("FontUnderline", value);
        // The window state keeps the converted boolean, while setState and the document get the
        // raw value.
        Main.getMainFrame().getWindowState().setUnderline(ValueConverter.toBoolean(value));
        FontBoldAction.applyFontChange(documentFrame, "font-underline", value);
    }
}
