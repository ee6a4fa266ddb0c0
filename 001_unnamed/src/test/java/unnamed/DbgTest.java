package unnamed;
import org.junit.jupiter.api.Test;
import javax.swing.*;
class DbgTest {
    void dump(MenuElement m, String ind) {
        for (MenuElement e : m.getSubElements()) {
            java.awt.Component c = e.getComponent();
            String s = c.getClass().getSimpleName();
            if (c instanceof AbstractButton) { AbstractButton b = (AbstractButton) c; s += " '" + b.getText() + "' act=" + (b.getAction() == null ? b.getActionCommand() : b.getAction().getValue("Name")) + " ref=" + ((JComponent) c).getClientProperty("REF_OBJECT"); }
            System.out.println("DBG" + ind + s);
            dump(e, ind + "  ");
        }
    }
    @Test
    void t() throws Exception {
        DocumentFrame f = Editor.newDocument();
        SwingUtilities.invokeAndWait(() -> dump(Editor.frame.getJMenuBar(), " "));
    }
}
