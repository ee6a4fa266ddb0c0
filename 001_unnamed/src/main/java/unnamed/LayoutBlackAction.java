package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutBlackAction extends ResourceAction {

    public LayoutBlackAction() {
        super("LayoutBlack");
    }

    public void actionPerformed(ActionEvent e) {
        applyLayoutBlack();
        Main.getMainFrame().updateActions();
    }

    /**
     * Does nothing without a current frame.
     */
    public static void applyLayoutBlack() {

        DocumentFrame frame = Main.getMainFrame().getCurrentFrame();
        if (frame == null) {
            return;
        }
        frame.setPageIndex(8);
        // The five colour flags are set together so that only LayoutBlack is true.
        Main.getMainFrame().putProperty("LayoutBlack", Boolean.TRUE);
        Main.getMainFrame().putProperty("LayoutRGB", Boolean.FALSE);
        Main.getMainFrame().putProperty("LayoutCyan", Boolean.FALSE);
        Main.getMainFrame().putProperty("LayoutMagenta", Boolean.FALSE);
        Main.getMainFrame().putProperty("LayoutYellow", Boolean.FALSE);
    }
}
