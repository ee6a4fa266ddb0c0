package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutCyanAction extends ResourceAction {


    public LayoutCyanAction() {
        super("LayoutCyan");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        layoutCyan();
        Main.getMainFrame().refreshState();
    }

    public static void layoutCyan() {

        DocumentFrame documentFrame = Main.getMainFrame().getDocumentFrame();

        if (documentFrame == null) {
            return;
        }

        // Shows page index 5. The five Layout colour states are exclusive: this one is true and
        // the other four are false. All five actions must change together when a colour is added.
        documentFrame.setPageIndex(5);
        Main.getMainFrame().setState("LayoutCyan", Boolean.TRUE);
        Main.getMainFrame().setState("LayoutRGB", Boolean.FALSE);
        Main.getMainFrame().setState("LayoutMagenta", Boolean.FALSE);
        Main.getMainFrame().setState("LayoutYellow", Boolean.FALSE);
        Main.getMainFrame().setState("LayoutBlack", Boolean.FALSE);
    }
}
