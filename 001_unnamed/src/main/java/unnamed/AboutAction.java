package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.VersionInfo;
import com.cytenia.edoc.Main;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.WindowConstants;
import javax.swing.plaf.basic.BasicButtonUI;

public class AboutAction extends ResourceAction {

    public AboutAction() {
        super("About");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        showAboutDialog();
    }

    public static void showAboutDialog() {

        // JButton renders text that starts with <html> as markup, which is what centers these
        // lines.
        String msgStr = "<html><center>"
                + "<h3><strong>" + AppInfo.getProductName()
                + " v" + VersionInfo.getVersion() + "</strong></h3>";
        msgStr += "<h5>Copyright " + VersionInfo.getOrganization() + " \u00a9" + VersionInfo.getCopyrightYear() + "</h5>";
        msgStr += "</html>";

        JDialog dialog = new JDialog(Main.getMainFrame(), true);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setTitle(Messages2.get("About"));
        dialog.setUndecorated(true);

        Icon image = Dialogs.loadIcon("resource/icons/about.png");

        JButton button = new JButton(msgStr, image);
        button.setHorizontalTextPosition(AbstractButton.CENTER);
        button.setVerticalTextPosition(AbstractButton.BOTTOM);
        button.setBackground(Color.WHITE);
        button.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        button.setFocusPainted(false);
        button.setRolloverEnabled(false);
        button.setUI(new BasicButtonUI());

        if (AppInfo.isEvaluation()) {
            button.addMouseListener(new PasswordClickAdapter(dialog));
        }

        button.addActionListener(new DialogCloseListener(dialog));
        button.addKeyListener(new DialogEscapeAdapter(dialog));

        dialog.setContentPane(button);
        // Packing first gives the dialog its size so it can be centered on its owner, and
        // setVisible comes last because a modal dialog blocks here until it closes.
        dialog.pack();
        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true);
    }
}
