/*
 * Modal dialog for choosing how network connections go out: direct, via the system proxy, or
 * through a manually entered HTTP host and port. An info text sits on top, the choices in the
 * centre and OK/Cancel at the bottom. The choices start from ProxySettings2 and the stored host
 * and port. OK calls applySettings and Cancel calls close, and both save the window bounds before
 * disposing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;

public class NetworkProxyDialog extends JDialog {

    private JCheckBox proxyDirectBox;
    private KeyboardTextField proxyHostField;
    private JCheckBox proxyManualBox;
    private KeyboardTextField proxyPortField;
    private JCheckBox proxySystemBox;

    public NetworkProxyDialog(Dialog parent) {
        super(parent, Messages2.get("NetworkProxyDialog.Title"), true);

        // Closing from the window frame disposes the dialog directly, so bounds are saved only
        // through OK or Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(createInfoArea(), BorderLayout.NORTH);
        getContentPane().add(createProxyPanel(), BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

        pack();
        Dialogs.restoreBounds((Component) this, "NetworkProxyDialog");
        // This call blocks until the modal dialog is disposed.
        setVisible(true);
    }

    private JPanel createButtonPanel() {

        JButton okButton = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new NetworkProxyOkListener(this));

        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new NetworkProxyCancelListener(this));

        int b = 5;
        int c = 25;
        int d = 10;
        int gap = 6;
        int menyGap = -7;

        int[] colSpec = {b, 0, c, 0, menyGap, b, -5, gap};
        int[] rowSpec = {d, 0, d};

        HIGLayout layout = new HIGLayout(colSpec, rowSpec);
        HIGConstraints constr = new HIGConstraints();
        // Column 4 is zero-width but absorbs all extra space, pushing OK and Cancel to the right.
        layout.setColumnWeight(4, 1);

        JPanel panel = new JPanel(layout);
        panel.add(okButton, constr.xy(5, 2));
        panel.add(cancelButton, constr.xy(7, 2));
        return panel;
    }

    private JComponent createInfoArea() {
        JTextArea infoArea = new JTextArea(5, 30);
        infoArea.setEditable(false);
        infoArea.setLineWrap(true);
        infoArea.setWrapStyleWord(true);

        // Takes the dialog's background and font so the read-only wrapped text reads like a label
        // rather than an input field.
        infoArea.setBackground(getBackground());
        infoArea.setFont(getFont());
        infoArea.setText(Messages2.get("NetworkProxyDialog.Info"));
        infoArea.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        return infoArea;
    }

    private JComponent createProxyPanel() {
        proxyDirectBox = new JCheckBox(Messages2.get("NetworkProxyDialog.ProxyDirectCheck"));
        proxyDirectBox.setSelected(ProxySettings2.isDirectConnection());
        proxyDirectBox.setBorder(BorderFactory.createEmptyBorder(0, 11, 10, 5));

        proxySystemBox = new JCheckBox(Messages2.get("NetworkProxyDialog.ProxySystemCheck"));
        proxySystemBox.setSelected(ProxySettings2.isSystemProxy());
        proxySystemBox.setBorder(BorderFactory.createEmptyBorder(5, 11, 15, 5));

        proxyManualBox = new JCheckBox(Messages2.get("NetworkProxyDialog.ProxyManualCheck"));
        proxyManualBox.setSelected(ProxySettings2.isManualProxy());

        // Host and port are loaded whatever mode is active, defaulting to "proxy" and "80".
        proxyHostField = new KeyboardTextField(Preferences.getString("Proxy.Http.Host", "proxy"), 20);
        proxyPortField = new KeyboardTextField(Preferences.getString("Proxy.Http.Port", "80"), 5);

        // The ButtonGroup makes the three check boxes mutually exclusive, so at most one mode is
        // selected.
        ButtonGroup group = new ButtonGroup();
        group.add(proxyDirectBox);
        group.add(proxySystemBox);
        group.add(proxyManualBox);

        int e = 5;
        int d = 10;
        int f = 15;

        int[] colSpec = {e, 0, e, 0, f, 0, e};
        int[] rowSpec = {d, 0, e};

        HIGConstraints constr = new HIGConstraints();
        HIGLayout layout = new HIGLayout(colSpec, rowSpec);
        layout.setColumnWeight(4, 1);

        JPanel manualPanel = new JPanel(layout);
        manualPanel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        manualPanel.add(new JLabel(Messages2.get("NetworkProxyDialog.ProxyHost")), constr.xy(2, 2, "r"));
        manualPanel.add(proxyHostField, constr.xy(4, 2));
        manualPanel.add(Dialogs.withLabel(Messages2.get("NetworkProxyDialog.ProxyPort"), proxyPortField), constr.xy(6, 2));

        JPanel proxyPanel = new JPanel(new ThumbLayout(5, 3));
        proxyPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        proxyPanel.add(proxyDirectBox);
        proxyPanel.add(proxySystemBox);
        // The manual check box is placed together with its host/port panel in a CheckPanel.
        proxyPanel.add(new CheckPanel(proxyManualBox, manualPanel));
        return proxyPanel;
    }

    final void close() {
        Dialogs.saveBounds((Component) this, "NetworkProxyDialog");
        dispose();
    }

    /**
     * The first selected box in the order direct, system, manual decides the mode; if none is
     * selected, the mode is left unchanged. Host and port text is stored as typed, without checks,
     * even when the manual mode is not chosen.
     */
    final void applySettings() {
        if (proxyDirectBox.isSelected()) {
            ProxySettings2.setDirectConnection();
        } else if (proxySystemBox.isSelected()) {
            ProxySettings2.setSystemProxy();
        } else if (proxyManualBox.isSelected()) {
            ProxySettings2.setManualProxy();
        }

        Preferences.setString("Proxy.Http.Host", proxyHostField.getText());
        Preferences.setString("Proxy.Http.Port", proxyPortField.getText());

        Dialogs.saveBounds((Component) this, "NetworkProxyDialog");
        dispose();
    }
}
