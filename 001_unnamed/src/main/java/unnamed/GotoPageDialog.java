/*
 * Modal dialog that asks for a page number and passes it to GotoAction. The constructor builds the
 * input and button panels, restores the saved bounds and shows itself, blocking until the dialog
 * is disposed. OK, which is also the root pane's default button, calls applyGoto, and Cancel calls
 * close.
 */
package unnamed;

import com.ZenreNia.jvkbd.JVkbdField;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GotoPageDialog extends JDialog {

    private static final Logger LOG = LoggerFactory.getLogger(GotoPageDialog.class);

    private JVkbdField pageField;

    public GotoPageDialog(DocumentFrame frame) {
        super(Main.getMainFrame(), Messages2.get("GotoPagePanel.GotoPage"), true);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(createInputPanel(), BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

        pack();
        Dialogs.restoreBounds(this, "GotoPagePanel");
        setVisible(true);
    }

    private JPanel createButtonPanel() {
        JButton ok = new JButton(Messages2.get("Ok"));
        // Registering OK as the root pane's default button lets the look and feel fire it when
        // Enter is pressed.
        getRootPane().setDefaultButton(ok);
        ok.addActionListener(new GotoPageOkListener(this));

        JButton cancel = new JButton(Messages2.get("Cancel"));
        cancel.addActionListener(new GotoPageCancelListener(this));

        int sizes[] = new int[]{5, 0, 25, 0, -7, 5, -5, 6};
        int rows[] = new int[]{10, 0, 10};
        HIGLayout l = new HIGLayout(sizes, rows);
        HIGConstraints c = new HIGConstraints();
        l.setColumnWeight(4, 1);
        JPanel p = new JPanel(l);
        p.add(Main.getApp().getController().createHelpButton("goto_panel_htm"), c.xy(2, 2));
        p.add(ok, c.xy(5, 2));
        p.add(cancel, c.xy(7, 2));
        return p;
    }

    private JPanel createInputPanel() {
        pageField = new JVkbdField(5);
        JPanel p = new JPanel();
        p.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));
        p.add(new JLabel(Messages2.get("GotoPagePanel.Goto") + " "));
        p.add(pageField);
        return p;
    }

    final void close() {
        Dialogs.saveBounds(this, "GotoPagePanel");
        dispose();
    }

    final void applyGoto() {
        try {
            // Text such as "abc" or "12 " throws here before anything is disposed, so the dialog
            // stays open.
            int pageNum = Integer.parseInt(pageField.getText());
            dispose();
            Dialogs.saveBounds(this, "GotoPagePanel");
            // The parsed value, which may be zero or negative, goes to GotoAction.gotoPage
            // unchanged, after the dialog has been disposed.
            GotoAction.gotoPage(pageNum);
        } catch (NumberFormatException e) {
            // The failure is only logged, so the user sees no message and can correct the field.
            LOG.warn("", e);
        }
    }
}
