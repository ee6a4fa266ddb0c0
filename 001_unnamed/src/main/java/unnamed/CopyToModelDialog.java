/*
 * Lets the user pick a model file that is compatible with the current document, give a new
 * document name, and pass both to CopyToModelAction.copyToModel. show scans the documents
 * directory through findCompatibleModels and builds the modal dialog only when at least one match
 * exists; the constructor then blocks in setVisible until the dialog is disposed. The model list
 * is sorted and its first entry preselected, so the selection listener is notified from the start.
 * confirm checks the name with validateName before copying, and closeWindow and confirm both save
 * the window bounds under the key the constructor restores from.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CopyToModelDialog extends JDialog {

    private static final Logger logger = LoggerFactory.getLogger(CopyToModelDialog.class);
    private DocumentFrame document;
    JLabel summaryLabel;
    private KeyboardTextField nameField;
    JTextArea descriptionArea;
    private JList modelList;
    private ListSelectionListener selectionListener = new PreviewSelectionListener(this);
    /**
     * Shared by every instance of the dialog; it sets the display order of the model list.
     */
    private static Comparator modelOrder = new IgnoreCaseComparator();

    private CopyToModelDialog(DocumentFrame document, ArrayList list) {
        super(Main.getMainFrame(), Messages2.get("CopyToModelDialog.Title"), true);
        this.document = document;
        // 2 is DISPOSE_ON_CLOSE: the close box disposes the dialog directly, without going through
        // closeWindow, so bounds are not saved on that path.
        setDefaultCloseOperation(2);
        getContentPane().add(buildContentPanel(list), "Center");
        getContentPane().add(buildButtonPanel(), "South");
        // Pack first so the dialog has a natural size, then let any bounds saved under this key
        // replace it.
        pack();
        Dialogs.restoreBounds((Component) this, "CopyToModelDialog");
        setVisible(true);
    }

    /**
     * An empty result shows a message instead of opening an empty list, which also guarantees that
     * buildContentPanel can preselect index 0.
     */
    public static void show(DocumentFrame document) {
        ArrayList list = findCompatibleModels(document);
        if (list.isEmpty()) {
            Dialogs.showMessage((Object) Messages2.get("CopyToModelDialog.NoCompatibleModels"));
        } else {
            new CopyToModelDialog(document, list);
        }
    }

    /**
     * Returns a ModelChoice for each .mdz file in the documents directory whose header code
     * appears in the document's semicolon-separated compatible codes and whose metadata is
     * compatible-visible. Both sides are lower-cased: a compatible code of "ABC;Def" splits to abc
     * and def, so a model whose header code is DEF matches. A documents path that is not a
     * directory yields an empty list.
     */
    private static ArrayList findCompatibleModels(DocumentFrame document) {
        ArrayList list = new ArrayList();
        File file = MainApp.getDocumentsDir();
        if (file.isDirectory()) {
            String[] ss = document.getDocument().getCompatibleCode().toLowerCase().split(";");
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                // The suffix test is case-sensitive on the full path.
                if (files[i].getPath().endsWith(".mdz")) {
                    ZipDocumentReader reader = null;
                    try {
                        reader = new ZipDocumentReader(files[i]);
                        PrintOptions options = reader.getDocumentHeader();
                        // A result of -1 means the model's code is not among the compatible codes.
                        if (UnitUtils.indexOfString(ss, options.getCode().toLowerCase()) != -1) {
                            ModelChoice choice = new ModelChoice(files[i].getPath(), options, null);
                            if (choice.getMetadata().isCompatibleVisible()) {
                                list.add(choice);
                            }
                        }
                    } catch (IOException e) {
                        // An unreadable model is logged and skipped, and the scan continues with
                        // the next file.
                        logger.warn("", e);
                    } finally {
                        // Runs whether the header read succeeded or threw, so each opened reader
                        // is closed.
                        if (reader != null) {
                            reader.close();
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * OK and Cancel sit at the right, because the empty column 4 carries weight and absorbs any
     * extra width.
     */
    private JPanel buildButtonPanel() {
        JButton okButton = new JButton(Messages2.get("Ok"));
        // Pressing Enter in the dialog triggers OK.
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new RefreshAction(this));
        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new DismissAction(this));
        int[] columns = new int[]{5, 0, 5, 0, -7, 5, -9, 5, -7, 6};
        int[] rows = new int[]{10, 0, 10};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel panel = new JPanel(layout);
        panel.add(okButton, constraints.xy(7, 2));
        panel.add(cancelButton, constraints.xy(9, 2));
        return panel;
    }

    /**
     * Lays out two columns: the model list with the description area below it on the left, and the
     * name field with the summary label on the right. Row 5 carries weight, so extra height goes
     * to the list and summary areas.
     */
    private JPanel buildContentPanel(ArrayList list) {
        nameField = new KeyboardTextField(35);
        summaryLabel = new JLabel();
        descriptionArea = new JTextArea(8, 20);
        descriptionArea.setEditable(false);
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), BorderFactory.createEmptyBorder(0, 2, 0, 2)));
        ModelChoice[] choices = new ModelChoice[list.size()];
        // toArray into a ModelChoice array needs every element to be a ModelChoice, which
        // findCompatibleModels ensures.
        list.toArray(choices);
        Arrays.sort(choices, modelOrder);
        modelList = new JList(choices);
        modelList.setVisibleRowCount(6);
        // 0 is SINGLE_SELECTION, so exactly one model can be chosen.
        modelList.setSelectionMode(0);
        // The listener is added before index 0 is selected so that it is notified of the initial
        // selection; the list is never empty here because show checks for that.
        modelList.addListSelectionListener(selectionListener);
        modelList.setSelectedIndex(0);
        int[] columns = new int[]{10, 300, 10, 300, 10};
        int[] rows = new int[]{10, 0, 0, 10, 280, 20, 100, 10};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        layout.setColumnWeight(4, 1);
        layout.setRowWeight(5, 1);
        JPanel panel = new JPanel(layout);
        panel.add(new JLabel(Messages2.get("OpenWizardPanel.DocName")), constraints.xy(4, 2, "lr"));
        panel.add(nameField, constraints.xy(4, 3, "tlr"));
        panel.add(new JLabel(Messages2.get("OpenWizardPanel.SelectModel")), constraints.xy(2, 2, "lr"));
        panel.add(new JScrollPane(modelList), constraints.xywh(2, 3, 1, 3));
        panel.add(new JLabel(Messages2.get("OpenWizardPanel.Description") + " :"), constraints.xy(2, 6, "lrb"));
        panel.add(descriptionArea, constraints.xy(2, 7));
        panel.add(summaryLabel, constraints.xywh(4, 5, 1, 3, "b"));
        return panel;
    }

    /**
     * Appends .edz unless the name already has that extension (in any case). It then rejects the
     * name with a message if it is too short, contains forbidden characters, already exists as a
     * file in the documents directory or is already open in a frame. Returns true only when every
     * check passes.
     */
    private boolean validateName(String name) {
        if (!"edz".equalsIgnoreCase(UnitUtils.extensionOf(name))) {
            name = name + ".edz";
        }
        // After the suffix is added, a length under 5 means the base name is empty: "" becomes
        // ".edz" (4 chars) and fails, while "a" becomes "a.edz" (5) and passes.
        if (name.length() < 5) {
            Dialogs.showMessage((Object) Messages2.get("OpenWizardPanel.InvalidName"));
            return false;
        }
        // reject characters that are not allowed in file names: \ / : * ? " < > |
        if ((name.indexOf(92) != -1) || (name.indexOf(47) != -1) || (name.indexOf(58) != -1) || (name.indexOf(42) != -1) || (name.indexOf(63) != -1) || (name.indexOf(34) != -1) || (name.indexOf(60) != -1) || (name.indexOf(62) != -1) || (name.indexOf(124) != -1)) {
            Dialogs.showMessage((Object) Messages2.get("OpenWizardPanel.InvalidChars"));
            return false;
        }
        // The directory comes from the Directory.Documents preference, falling back to the home
        // directory.
        File file = new File(Preferences.getString("Directory.Documents", AppPaths.homeDir), name);
        if (file.exists()) {
            Dialogs.showError(Messages2.get("OpenDocument.IsAllreadyCreated"));
            return false;
        }
        // The check compares the full name including the extension, so report is looked up as
        // report.edz.
        if (Main.getApp().hasFrameTitled(name)) {
            Dialogs.showError(Messages2.get("OpenDocument.IsAllreadyOpen"));
            return false;
        }
        return true;
    }

    /**
     * Saves the bounds under the key the constructor restores from, then disposes the dialog
     * without copying.
     */
    final void closeWindow() {
        Dialogs.saveBounds((Component) this, "CopyToModelDialog");
        dispose();
    }

    /**
     * Validates the name, copies the selected model under it and closes the dialog; an invalid
     * name returns early and leaves the dialog open for correction.
     */
    final void confirm() {
        String text = nameField.getText();
        // This is the same extension rule as in validateName, applied here to the name that is
        // handed to the copy.
        if (!"edz".equalsIgnoreCase(UnitUtils.extensionOf(text))) {
            text = text + ".edz";
        }
        // validateName receives the raw field text and adds the extension itself.
        if (!validateName(nameField.getText())) {
            return;
        }
        ModelChoice selectedValue = (ModelChoice) modelList.getSelectedValue();
        // With no selection nothing is copied, but the dialog still closes below.
        if (selectedValue != null) {
            CopyToModelAction.copyToModel(text, selectedValue.getPath());
        }
        Dialogs.saveBounds((Component) this, "CopyToModelDialog");
        dispose();
    }
}
