/*
 * The wizard page where the user picks a model and names the new document. Each time it is shown,
 * it reads SelectedCode and builds a tree from ModelList, keeping models whose code starts with
 * that code and grouping them under family nodes. It then selects the first model, and the tree's
 * selection listener fills the description and icon. Validation checks the name and the selection,
 * and only when all checks pass does it store SelectedModel and DocName. In demo mode the name is
 * generated from the time, the field is disabled and it is left off the page.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class SelectModelPanel extends WizardPage {

    private JTextField nameField;
    /**
     * Package-visible so ModelTreeSelectionListener can update the description, icon and tree
     * directly.
     */
    JTextArea descriptionArea;
    JLabel iconLabel;
    JTree modelTree;
    /**
     * The code the tree was last built for. It starts null, so the first onShow always builds the
     * tree.
     */
    private String lastCode;
    private TreeSelectionListener selectionListener = new ModelTreeSelectionListener(this);

    public SelectModelPanel() {
        initComponents();
    }

    /**
     * A model is kept when its lower-cased code starts with modelCode (so modelCode must be lower
     * case) and its family is visible. Models with a non-blank family go under one node per
     * family, created on first use, so the tree follows list order. For example, A(X), B(no
     * family), C(X) gives root children X[A,C] then B.
     */
    private TreeModel buildTreeModel(final String modelCode) {
        // Read under the same key the product page writes after scanning model files.
        ArrayList<ModelChoice> models = (ArrayList<ModelChoice>) getAttribute("ModelList");
        HashMap<String, DefaultMutableTreeNode> map = new HashMap<String, DefaultMutableTreeNode>();
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(modelCode);
        DefaultTreeModel treeModel = new DefaultTreeModel(root);

        for (int i = 0; i < models.size(); i++) {
            ModelChoice item = models.get(i);
            if (item.getMetadata().getCode().toLowerCase().startsWith(modelCode) && item.getMetadata().isFamilyVisible()) {
                String cat = item.getMetadata().getFamily();
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(item);
                if (cat != null && cat.trim().length() != 0) {
                    DefaultMutableTreeNode pn = map.get(cat);
                    if (pn == null) {
                        pn = new DefaultMutableTreeNode(cat);
                        root.add(pn);
                        map.put(cat, pn);
                    }
                    pn.add(node);
                } else {
                    root.add(node);
                }
            }
        }
        return treeModel;
    }

    private void initComponents() {

        nameField = new JTextField(35);
        if (AppInfo.isDemo()) {
            setDefaultName(nameField);
        }
        nameField.setName("docnameField");
        iconLabel = new JLabel();

        descriptionArea = new JTextArea(8, 20);
        descriptionArea.setEditable(false);
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        // Takes a label's background and font so the read-only description looks like plain text
        // rather than an input.
        descriptionArea.setBackground(iconLabel.getBackground());
        descriptionArea.setFont(iconLabel.getFont());
        descriptionArea.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(0, 2, 0, 2)));
        // Unfocusable, so keyboard focus skips the description.
        descriptionArea.setFocusable(false);

        modelTree = new JTree();
        modelTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        modelTree.addTreeSelectionListener(selectionListener);
        // The hidden root only carries the code, so families and loose models appear as top-level
        // rows. One click opens or closes a family.
        modelTree.setRootVisible(false);
        modelTree.setShowsRootHandles(false);
        modelTree.setToggleClickCount(1);


        int[] col = {10, 300, 10, 300, 10};
        // Rows are: margin, labels, name field and tree top, margin, a 240 tree area that takes
        // extra height, the description label, the 110 description box, and a margin.
        int[] row = {10, 0, 0, 10, 240, 20, 110, 10};
        HIGLayout layout = new HIGLayout(col, row);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        layout.setColumnWeight(4, 1);
        layout.setRowWeight(5, 1);
        setLayout(layout);

        // In demo mode the label and field are not added, but the generated name still goes
        // through validation.
        if (!AppInfo.isDemo()) {
            add(new JLabel(Messages2.get("OpenWizardPanel.DocName")), constraints.xy(4, 2, "lr"));
            add(nameField, constraints.xy(4, 3, "tlr"));
        }

        add(new JLabel(Messages2.get("OpenWizardPanel.SelectModel")), constraints.xy(2, 2, "lr"));
        add(new JScrollPane(modelTree), constraints.xywh(2, 3, 1, 3));
        add(new JLabel(Messages2.get("OpenWizardPanel.Description")), constraints.xy(2, 6, "lrb"));
        add(descriptionArea, constraints.xy(2, 7));
        // The icon spans rows 5 to 7 in the right column, aligned to the bottom.
        add(iconLabel, constraints.xywh(4, 5, 1, 3, "b"));

    }

    private void setDefaultName(JTextField nameField) {
        // Builds a name of the form source_yyMMdd-HHmmss_S.edz, with "AA" when User.Source is
        // unset. S is the millisecond count without padding.
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd'-'HHmmss'_'S");
        String name = Preferences.getString("User.Source", "AA") + "_" + format.format(new Date()) + ".edz";
        nameField.setText(name);
        // Disabled so the generated name cannot be edited.
        nameField.setEnabled(false);
    }

    @Override
    protected String getPageName() {
        return "SelectModelPane";
    }

    @Override
    protected String getWindowTitle() {
        // The code is matched by prefix in this order, and any other code, including the album
        // code "boo", falls through to the album title. SelectedCode must not be null here.
        String code = (String) getAttribute("SelectedCode");
        if (code.startsWith("cal")) {
            return Messages2.get("OpenWizardPanel.CalendarModel");
        } else if (code.startsWith("car")) {
            return Messages2.get("OpenWizardPanel.CardModel");
        } else if (code.startsWith("set")) {
            return Messages2.get("OpenWizardPanel.SetModel");
        } else if (code.startsWith("age")) {
            return Messages2.get("OpenWizardPanel.AgendaModel");
        } else if (code.startsWith("pos")) {
            return Messages2.get("OpenWizardPanel.PosterModel");
        } else if (code.startsWith("can")) {
            return Messages2.get("OpenWizardPanel.CanvasModel");
        } else if (code.startsWith("pap")) {
            return Messages2.get("OpenWizardPanel.PaperModel");
        } else if (code.startsWith("jaq")) {
            return Messages2.get("OpenWizardPanel.CoverModel");
        }else {
            return Messages2.get("OpenWizardPanel.AlbumModel");
        }
    }

    @Override
    protected void onShow() {
        String modelCode = (String) getAttribute("SelectedCode");
        // Rebuilding only when the code changes keeps the user's selection across repeat shows
        // with the same code.
        if (!modelCode.equals(lastCode)) {
            lastCode = modelCode;
            modelTree.setModel(buildTreeModel(modelCode));

            // Row 0 is the first visible node because the root is hidden. It is null when no model
            // matched, leaving the tree empty and nothing selected.
            TreePath tp = modelTree.getPathForRow(0);
            if (tp == null) {
                return;
            }

            // This is the first visible row, either a family or a model. A family node always has
            // at least one model child, so getFirstLeaf always lands on a model.
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) tp.getLastPathComponent();
            modelTree.setSelectionPath(new TreePath(root.getFirstLeaf().getPath()));
        }
    }

    @Override
    protected String getValidationError() {
        String name = nameField.getText();

        // Checks run in order: length, reserved characters, an already open window with that
        // title, an existing file in the documents folder, then the model selection. The first
        // failure's message is returned.
        if (name.length() < 3) {
            return Messages2.get("OpenWizardPanel.InvalidName");
        }

        // Rejects the nine characters Windows reserves in file names, so the name can be used
        // as-is for a file.
        if (name.indexOf('\\') != -1 || name.indexOf('/') != -1
                || name.indexOf(':') != -1 || name.indexOf('*') != -1
                || name.indexOf('?') != -1 || name.indexOf('"') != -1
                || name.indexOf('<') != -1 || name.indexOf('>') != -1
                || name.indexOf('|') != -1) {
            return Messages2.get("OpenWizardPanel.InvalidChars");
        }

        if (Main.getApp().hasFrameTitled(name)) {
            return Messages2.get("OpenDocument.IsAllreadyOpen");
        }

        // Uses the name exactly as typed, with no extension added.
        File file = new File(Preferences.getString("Directory.Documents", AppPaths.homeDir), name);
        if (file.exists()) {
            return Messages2.get("OpenDocument.IsAllreadyCreated");
        }

        DefaultMutableTreeNode node = (DefaultMutableTreeNode) modelTree.getLastSelectedPathComponent();
        if (node == null || !(node.getUserObject() instanceof ModelChoice)) {
            return Messages2.get("OpenWizardPanel.NoModelSelected");
        }

        // Reached only when every check passed; null tells the caller there is no error.
        setAttribute("SelectedModel", node.getUserObject());
        setAttribute("DocName", name);
        return null;
    }
}
