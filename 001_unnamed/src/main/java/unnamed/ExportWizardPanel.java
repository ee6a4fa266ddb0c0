/*
 * Runs a multi-step export dialog that checks the open document, gathers login or customer details
 * and writes the document as an encrypted .fdc file. The file can go to disk, be uploaded over
 * HTTP after an online login, be sent by FTP, or be handed to an external program. The constructor
 * builds nine WizardCard steps. getNextPage dispatches on the current card's name to resolve
 * methods, which pick the next card from the radio choices and the "Purchase.Type" preference.
 * Every export path calls setPdfExportOptions, which writes ExportPDF.* preferences, then
 * startSaveTask, which runs the export on an ExportThread behind a progress listener.
 * responseProperties must come from a successful login before uploadDocument can run, and
 * orderingUrl and outputPathArea carry results on to canFinish.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.VersionInfo;
import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.ProxyHost;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wizard dialog whose cards are routed by name; the card names in steps, getNextPage, canFinish
 * and each findPage call must stay in step with one another.
 */
public class ExportWizardPanel extends CardWizardDialog {

    static final Logger LOG = LoggerFactory.getLogger(ExportWizardPanel.class);
    //--
    private static char[] passwordTailChars = {'x', 'x', 'x'};
    /**
     * Character tables read only by buildPdfPassword: head and tail (declared just above) are used
     * for every purchase type except 5, and prefix and suffix are used for type 5.
     */
    private static char[] passwordHeadChars = {'x', 'x', 'x'};
    private static char[] passwordPrefixChars = {'x', 'x', 'x'};
    private static char[] passwordSuffixChars = {'x', 'x', 'x', 'x', 'x'};
    /**
     * Frame whose getDocument() supplies the Document2 that is checked, described in properties
     * files and exported.
     */
    private DocumentFrame document;
    /**
     * Set by uploadDocument from the server's "Ordering_url" reply and opened in a browser by
     * canFinish when the wizard ends on the launch_browser card.
     */
    private String orderingUrl;
    /**
     * Parsed reply of the last login POST; it is non-null only after a successful login (state
     * CONNECTED) and is reset to null on every failure path, which makes uploadDocument refuse to
     * run.
     */
    private Properties responseProperties;
    /**
     * Card array returned by getPages; its order is the order the cards are registered in, while
     * navigation between them goes by name through findPage.
     */
    private WizardCard[] steps;
    /**
     * All three export choices share one ButtonGroup, but createSidePanel only adds those whose
     * Purchase.*Upload preference is on, so a hidden choice can never be selected.
     */
    private JRadioButton httpChoice;
    private JRadioButton diskChoice;
    private JRadioButton ftpChoice;
    /**
     * Login field, prefilled from the stored User.Email; loginOnline and loginWithPassword post
     * its text and write it back to User.Email after a successful login.
     */
    KeyboardTextField loginField;
    /**
     * Read only by loginWithPassword, which posts its text as the "Password" parameter.
     */
    private JPasswordField passwordField;
    /**
     * The four check boxes are left package-visible and given this dialog in their listener
     * constructors; checkDocument runs a check only when its box is selected.
     */
    JCheckBox emptyPageCheck;
    JCheckBox emptyImageBoxCheck;
    JCheckBox emptyTextBoxCheck;
    JCheckBox textOverflowCheck;
    private KeyboardTextField firstNameField;
    private KeyboardTextField lastNameField;
    private KeyboardTextField addressField;
    private KeyboardTextField zipCodeField;
    private KeyboardTextField cityField;
    private KeyboardTextField stateField;
    private KeyboardTextField countryField;
    private KeyboardTextField emailField;
    private KeyboardTextField telField;
    /**
     * Holds Integers 1 to 100; updateButtons stores the selected index plus one as User.Copies.
     */
    private JComboBox quantityCombo;
    private JComboBox sourceCombo;
    private JTable sourceTable;
    /**
     * Shows the path of the last written export file: the .fdc path from exportFiles, or the .zip
     * path when createZip2 runs; canFinish opens this folder on the burn card.
     */
    private JTextArea outputPathArea;
    /**
     * Only added to the burn panel on Windows, yet canFinish reads and saves its state on every
     * platform.
     */
    private JCheckBox openExplorerCheck;
    /**
     * Info area on the launch_browser card; uploadDocument puts the upload comment from the server
     * in front of its text.
     */
    private JTextArea browserInfoArea;

    /**
     * The panel factories run inside the array initializer, so every field they assign (check
     * boxes, radio buttons, text fields, areas) exists before layoutDialog and any later
     * navigation uses them.
     */
    public ExportWizardPanel(DocumentFrame document) {

        super(Messages2.get("ExportWizardPanel.Preview"));

        this.document = document;

        // Names passed here are the keys used by getNextPage, canFinish and findPage; renaming a
        // card means updating every matching string literal.
        steps = new WizardCard[]{
                    new WizardCard(this, "preview_doc", Messages2.get("ExportWizardPanel.Preview"), createButtonPanel(), false, true, false),
                    new WizardCard(this, "user_login", Messages2.get("ExportWizardPanel.User"), createLoginPanel(), true, true, false),
                    new WizardCard(this, "user_password", Messages2.get("ExportWizardPanel.User"), createPasswordPanel(), true, true, false),
                    new WizardCard(this, "user_ident", Messages2.get("ExportWizardPanel.User"), createCardPanel(), true, true, false),
                    new WizardCard(this, "export_type", Messages2.get("ExportWizardPanel.Type"), createSidePanel(), true, true, false),
                    new WizardCard(this, "export_disk", Messages2.get("ExportWizardPanel.Disk"), createDiskPanel(), true, true, false),
                    new WizardCard(this, "export_external", Messages2.get("ExportWizardPanel.Disk"), createExternalPanel(), true, true, false),
                    new WizardCard(this, "launch_browser", Messages2.get("ExportWizardPanel.Online"), createBrowserPanel(), false, false, true),
                    new WizardCard(this, "burn_file", Messages2.get("ExportWizardPanel.Burn"), createBurnPanel(), false, false, true),};

        // Layout runs only after steps is assigned, since the base class reads the cards through
        // getPages.
        layoutDialog();
        pack();
        setLocationRelativeTo(Main.getMainFrame());
        setVisible(true);
    }

    /**
     * Builds the first card: an info text, a button that launches the preview, and four check
     * boxes whose starting states come from preferences (empty pages and image boxes are on by
     * default, empty text boxes and text overflow off).
     */
    private JPanel createButtonPanel() {

        JTextArea area = new JTextArea(4, 30);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setText(Messages2.get("ExportWizardPanel.PreviewInfo"));
        area.setFont(getFont());
        area.setOpaque(false);
        // A fully transparent background together with setOpaque(false) makes the read-only text
        // area look like a wrapped label on the panel.
        area.setBackground(new Color(0, 0, 0, 0));

        JButton button = new JButton(Messages2.get("ExportWizardPanel.PreviewLaunch"));
        button.addActionListener(new OpenPageAction(this));

        emptyPageCheck = new JCheckBox(Messages2.get("ExportWizardPanel.CheckEmptyPage"));
        emptyPageCheck.setSelected(Preferences.getBoolean("ExportWizard.CheckEmptyPage", true));
        emptyPageCheck.addActionListener(new EmptyPageCheckListener(this));

        emptyImageBoxCheck = new JCheckBox(Messages2.get("ExportWizardPanel.CheckEmptyImageBox"));
        emptyImageBoxCheck.setSelected(Preferences.getBoolean("ExportWizard.CheckEmptyImageBox", true));
        emptyImageBoxCheck.addActionListener(new EmptyImageCheckListener(this));

        emptyTextBoxCheck = new JCheckBox(Messages2.get("ExportWizardPanel.CheckEmptyTextBox"));
        emptyTextBoxCheck.setSelected(Preferences.getBoolean("ExportWizard.CheckEmptyTextBox", false));
        emptyTextBoxCheck.addActionListener(new EmptyTextCheckListener(this));

        textOverflowCheck = new JCheckBox(Messages2.get("ExportWizardPanel.CheckTextOverflow"));
        textOverflowCheck.setSelected(Preferences.getBoolean("ExportWizard.CheckTextOverflow", false));
        textOverflowCheck.addActionListener(new TextOverflowCheckListener(this));

        // HIGLayout sizes: 10-pixel gutter columns around one content column, and zero entries let
        // a row or column take its component's size; rows 2, 4 and 6 to 9 hold the text, the
        // button and the four check boxes, with 30-pixel gaps at rows 3 and 5.
        int[] x = {10, 0, 10};
        int[] y = {10, 0, 30, 0, 30, 0, 0, 0, 0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        // Column 2 gets all spare width, so the text area and controls stretch while the gutters
        // stay fixed.
        layout.setColumnWeight(2, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(area, c.xy(2, 2, "lr"));
        panel.add(button, c.xy(2, 4, ""));
        panel.add(emptyPageCheck, c.xy(2, 6, "l"));
        panel.add(emptyImageBoxCheck, c.xy(2, 7, "l"));
        panel.add(emptyTextBoxCheck, c.xy(2, 8, "l"));
        panel.add(textOverflowCheck, c.xy(2, 9, "l"));

        return panel;
    }

    /**
     * Builds the export-type card. No radio button starts selected, so resolveTypeStep keeps the
     * wizard on this card until the user picks one of the choices that were added.
     */
    private JPanel createSidePanel() {

        JTextArea area = new JTextArea(4, 30);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setText(Messages2.get("ExportWizardPanel.TypeInfo"));
        area.setFont(getFont());
        area.setOpaque(false);
        area.setBackground(new Color(0, 0, 0, 0));

        httpChoice = new JRadioButton(Messages2.get("ExportWizardPanel.HttpChoice"));
        ftpChoice = new JRadioButton(Messages2.get("ExportWizardPanel.FtpChoice"));
        diskChoice = new JRadioButton(Messages2.get("ExportWizardPanel.DiskChoice"));

        ButtonGroup group = new ButtonGroup();
        group.add(httpChoice);
        group.add(diskChoice);
        group.add(ftpChoice);

        int[] x = {10, 0, 10};
        int[] y = {10, 0, 20, 0, 5, 0, 5, 0, 10};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(area, c.xy(2, 2, "lr"));

        // Each choice appears only when its preference is set; by default HTTP and disk are shown
        // and FTP is hidden.
        if (Preferences.getBoolean("Purchase.HttpUpload", true)) {
            panel.add(httpChoice, c.xy(2, 4, "l"));
        }

        if (Preferences.getBoolean("Purchase.FtpUpload", false)) {
            panel.add(ftpChoice, c.xy(2, 6, "l"));
        }

        if (Preferences.getBoolean("Purchase.DiskUpload", true)) {
            panel.add(diskChoice, c.xy(2, 8, "l"));
        }

        return panel;

    }

    /**
     * Stacks the intro text, the customer form and the copies selector into the identification
     * card.
     */
    private JPanel createCardPanel() {

        JTextArea area = new JTextArea(2, 30);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setText(Messages2.get("ExportWizardPanel.IdentInfo"));
        area.setFont(getFont());
        area.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        area.setOpaque(false);
        area.setBackground(new Color(0, 0, 0, 0));

        JPanel panel = new JPanel(new ThumbLayout(5, 3));
        panel.add(area);
        panel.add(createCustomerPanel());
        panel.add(createCopiesPanel());

        return panel;
    }

    private JPanel createCopiesPanel() {

        // Index i holds i + 1, so the combo lists 1 to 100; for example, selecting the fifth entry
        // gives index 4, which updateButtons stores as "5".
        Integer[] obj = new Integer[100];
        for (int i = 0; i < obj.length; i++) {
            obj[i] = new Integer(i + 1);
        }

        quantityCombo = new JComboBox(obj);
        // The prototype value fixes the combo's width from the item count, so it does not need to
        // measure all 100 items.
        quantityCombo.setPrototypeDisplayValue(UnitUtils.placeholder(obj.length));

        int[] x = {10, 0, 10};
        int[] y = {10, 0, 10};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(Dialogs.withLabel(Messages2.get("ExportWizardPanel.Quantity"), quantityCombo), c.xy(2, 2));

        return panel;
    }

    /**
     * Builds the login card: an info text, the login field and a button that opens the network
     * settings dialog through ExportDialogListener.
     */
    private JPanel createLoginPanel() {

        JTextArea area = new JTextArea(4, 30);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setFont(getFont());
        area.setText(Messages2.get("ExportWizardPanel.LoginInfo"));
        area.setOpaque(false);
        area.setBackground(new Color(0, 0, 0, 0));

        loginField = new KeyboardTextField(Preferences.getString("User.Email"), 30);

        JButton button = new JButton(Messages2.get("ExportWizardPanel.NetworkConfig"));
        button.addActionListener(new ExportDialogListener(this));

        int[] x = {10, 0, 10};
        int[] y = {10, 0, 20, 0, 20, 0, 10};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        // Row 5, the gap above the button, takes the spare height, which pushes the button to the
        // bottom of the card.
        layout.setRowWeight(5, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(area, c.xy(2, 2, "lr"));
        panel.add(Dialogs.withLabel(Messages2.get("ExportWizardPanel.Login"), loginField), c.xy(2, 4, ""));
        panel.add(button, c.xy(2, 6, "l"));

        return panel;
    }

    /**
     * Builds the password card, shown only when loginOnline reports that a password is required;
     * the link's target comes from the Purchase.Url.Password preference.
     */
    private JPanel createPasswordPanel() {

        JTextArea area = new JTextArea(4, 30);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setFont(getFont());
        area.setText(Messages2.get("ExportWizardPanel.PasswordInfo"));
        area.setOpaque(false);
        area.setBackground(new Color(0, 0, 0, 0));

        passwordField = new JPasswordField(12);

        int[] x = {10, 0, 10};
        int[] y = {10, 0, 20, 0, 20, 0, 10};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(area, c.xy(2, 2, "lr"));
        panel.add(Dialogs.withLabel(Messages2.get("ExportWizardPanel.Password"), passwordField), c.xy(2, 4, ""));
        panel.add(new LinkLabel(Messages2.get("ExportWizardPanel.ForgotPassword"), Preferences.getString("Purchase.Url.Password")), c.xy(2, 6, ""));

        return panel;
    }

    /**
     * Builds the customer form, prefilled from the User.* preferences that updateButtons writes
     * back; columns 2 and 4 hold fields and column 4 takes spare width.
     */
    private JPanel createCustomerPanel() {

        firstNameField = new KeyboardTextField(Preferences.getString("User.FirstName"), 15);
        lastNameField = new KeyboardTextField(Preferences.getString("User.LastName"), 30);
        addressField = new KeyboardTextField(Preferences.getString("User.Address"), 30);
        zipCodeField = new KeyboardTextField(Preferences.getString("User.ZipCode"), 15);
        cityField = new KeyboardTextField(Preferences.getString("User.City"), 15);
        stateField = new KeyboardTextField(Preferences.getString("User.State"), 15);
        countryField = new KeyboardTextField(Preferences.getString("User.Country"), 15);
        emailField = new KeyboardTextField(Preferences.getString("User.Email"), 15);
        telField = new KeyboardTextField(Preferences.getString("User.Tel"), 15);

        int[] x = {10, 0, 10, 0, 10};
        // Sixteen rows sized to their content with a 5-pixel bottom margin; pairs of label and
        // field rows sit at 2–3, 6–7, 9–10, 12–13 and 14–15.
        int[] y = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), " " + Messages2.get("ExportWizardPanel.Customer") + " "));

        panel.add(new JLabel(Messages2.get("PrefsPanel.FirstName")), c.xy(2, 2, "l"));
        panel.add(firstNameField, c.xy(2, 3, "l"));

        panel.add(new JLabel(Messages2.get("PrefsPanel.LastName")), c.xy(4, 2, "l"));
        panel.add(lastNameField, c.xy(4, 3));

        // The address label and field span three columns (2 to 4), across both field columns and
        // the gutter between them.
        panel.add(new JLabel(Messages2.get("PrefsPanel.Address")), c.xywh(2, 6, 3, 1));
        panel.add(addressField, c.xywh(2, 7, 3, 1));

        panel.add(new JLabel(Messages2.get("PrefsPanel.ZipCode")), c.xy(2, 9, "l"));
        panel.add(zipCodeField, c.xy(2, 10, "l"));

        panel.add(new JLabel(Messages2.get("PrefsPanel.City")), c.xy(4, 9, "l"));
        panel.add(cityField, c.xy(4, 10));

        panel.add(new JLabel(Messages2.get("PrefsPanel.Country")), c.xy(2, 12, "l"));
        panel.add(countryField, c.xy(2, 13));

        panel.add(new JLabel(Messages2.get("PrefsPanel.Tel")), c.xy(2, 14, "l"));
        panel.add(telField, c.xy(2, 15, "lr"));

        panel.add(new JLabel(Messages2.get("PrefsPanel.Email")), c.xy(4, 14, "l"));
        panel.add(emailField, c.xy(4, 15, "lr"));

        return panel;
    }

    /**
     * Builds the disk card; it only carries an explanation, since resolveDiskStep does the export
     * work when the user moves on.
     */
    private JPanel createDiskPanel() {

        JTextArea area = new JTextArea(4, 30);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setFont(getFont());
        area.setText(Messages2.get("ExportWizardPanel.DiskInfo"));
        area.setOpaque(false);
        area.setBackground(new Color(0, 0, 0, 0));

        int[] x = {10, 0, 10};
        int[] y = {10, 0, 20, 0, 10};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(area, c.xy(2, 2, "lr"));

        return panel;
    }

    /**
     * Builds the external-export card, which shows the same DiskInfo text as the disk card;
     * leaving it runs resolveExternalStep.
     */
    private JPanel createExternalPanel() {

        JTextArea area = new JTextArea(4, 30);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setFont(getFont());
        area.setText(Messages2.get("ExportWizardPanel.DiskInfo"));
        area.setOpaque(false);
        area.setBackground(new Color(0, 0, 0, 0));

        int[] x = {10, 0, 10};
        int[] y = {10, 0, 20, 0, 10};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(area, c.xy(2, 2, "lr"));

        return panel;
    }

    /**
     * Builds the launch_browser card; its text area is kept in browserInfoArea so uploadDocument
     * can put the server comment in front.
     */
    private JPanel createBrowserPanel() {

        browserInfoArea = new JTextArea(4, 30);
        browserInfoArea.setEditable(false);
        browserInfoArea.setLineWrap(true);
        browserInfoArea.setWrapStyleWord(true);
        browserInfoArea.setText(Messages2.get("ExportWizardPanel.BrowserInfo"));
        browserInfoArea.setFont(getFont());
        browserInfoArea.setOpaque(false);
        browserInfoArea.setBackground(new Color(0, 0, 0, 0));

        int[] x = {10, 0, 10};
        int[] y = {10, 0, 20, 0, 10};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        // Row 4, the empty bottom gap, takes the spare height so the text stays at the top.
        layout.setRowWeight(4, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(browserInfoArea, c.xy(2, 2, "lr"));

        return panel;

    }

    /**
     * Builds the final burn_file card, which shows where the export was written and offers to open
     * that folder.
     */
    private JPanel createBurnPanel() {

        JTextArea area = new JTextArea(4, 30);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setFont(getFont());
        area.setText(Messages2.get("ExportWizardPanel.BurnInfo"));
        area.setOpaque(false);
        area.setBackground(new Color(0, 0, 0, 0));

        // Path display: wrapping by character instead of by word lets long paths without spaces
        // break across the two rows.
        outputPathArea = new JTextArea(2, 30);
        outputPathArea.setEditable(false);
        outputPathArea.setLineWrap(true);
        outputPathArea.setWrapStyleWord(false);
        outputPathArea.setBackground(getBackground());
        outputPathArea.setFont(getFont());
        outputPathArea.setForeground(Color.BLUE);

        openExplorerCheck = new JCheckBox(Messages2.get("ExportWizardPanel.OpenExplorer"));
        openExplorerCheck.setSelected(Preferences.getBoolean("Purchase.OpenExplorer", true));

        int[] x = {10, 0, 10};
        int[] y = {10, 0, 5, 0, 5, 0, 10};

        HIGLayout layout = new HIGLayout(x, y);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(area, c.xy(2, 2, "lr"));
        panel.add(outputPathArea, c.xy(2, 4, "lr"));

        if (SystemUtils.IS_OS_WINDOWS) {
            panel.add(openExplorerCheck, c.xy(2, 6, "l"));
        }

        return panel;

    }

    @Override
    public JCheckBox createCheckBox() {
        return null;
    }

    /**
     * Returns the card array built in the constructor.
     */
    @Override
    public WizardCard[] getPages() {
        return steps;
    }

    /**
     * Picks the card to show after Next by dispatching on the current card name; the
     * launch_browser and burn_file cards, or any other name, keep the current card.
     */
    @Override
    public WizardCard getNextPage() {

        String name = getCurrentPage().getName();

        if ("preview_doc".equals(name)) {
            return checkDocument();

        } else if ("user_login".equals(name)) {
            return resolveLoginStep();

        } else if ("user_password".equals(name)) {
            return resolvePasswordStep();

        } else if ("user_ident".equals(name)) {
            return resolveIdentStep();

        } else if ("export_type".equals(name)) {
            return resolveTypeStep();

        } else if ("export_disk".equals(name)) {
            return resolveDiskStep();

        } else if ("export_external".equals(name)) {
            return resolveExternalStep();
        }

        return getCurrentPage();

    }

    /**
     * Runs each enabled document check in order; if the user cancels any confirmation, the wizard
     * stays on the preview card. It then routes on Purchase.Type: types 0, 5 and 7 go to the
     * export type card, 1 to login, 2 and 6 to customer details, and 3 to the external card. Types
     * 4 and 8 export to the external program at once, and a missing or unknown type stays put.
     */
    private WizardCard checkDocument() {

        Document2 doc = this.document.getDocument();

        if (this.emptyPageCheck.isSelected() && !checkEmptyPages(doc)) {
            return getCurrentPage();
        }

        if (this.emptyImageBoxCheck.isSelected() && !checkEmptyImageBoxes(doc)) {
            return getCurrentPage();
        }

        if (this.emptyTextBoxCheck.isSelected() && !checkEmptyTextBoxes(doc)) {
            return getCurrentPage();
        }

        if (this.textOverflowCheck.isSelected() && !checkTextOverflow(doc)) {
            return getCurrentPage();
        }

        switch (Preferences.getInt("Purchase.Type", -1)) {

            case 0:
                return findPage("export_type");

            case 1:
                // Queued with invokeLater rather than run now, so the task runs after this method
                // returns and the card switch has been handled.
                SwingUtilities.invokeLater(new FocusRequestTask(this));
                return findPage("user_login");

            case 2:
                return findPage("user_ident");

            case 3:
                return findPage("export_external");

            case 4:
                return resolveExternalStep();

            case 5:
                return findPage("export_type");

            case 6:
                return findPage("user_ident");

            case 7:
                return findPage("export_type");

            case 8:
                return resolveExternalStep();

            default:
                return getCurrentPage();
        }
    }

    /**
     * HTTP goes to the external card for purchase type 5 and to the login card otherwise. FTP and
     * disk both need customer details first, and no selection keeps the wizard on this card.
     */
    private WizardCard resolveTypeStep() {

        if (httpChoice.isSelected()) {
            if (Preferences.getInt("Purchase.Type", -1) == 5) {
                return findPage("export_external");
            } else {
                loginField.requestFocusInWindow();
                return findPage("user_login");
            }

        } else if (ftpChoice.isSelected()) {
            return findPage("user_ident");

        } else if (diskChoice.isSelected()) {
            return findPage("user_ident");

        } else {
            return getCurrentPage();
        }
    }

    /**
     * Accepts a login only if it has more than two characters; StringUtils.length counts null as
     * 0, so "ab" is rejected and "abc" is accepted. A connected login uploads right away and moves
     * to the browser card. If that upload fails, the switch breaks out and the wizard stays here.
     */
    private WizardCard resolveLoginStep() {

        if (StringUtils.length(loginField.getText()) > 2) {

            // 0: connected, 1: password required, 2: failed
            switch (loginOnline()) {

                case 2:
                    return getCurrentPage();

                case 0:
                    if (uploadDocument()) {
                        return findPage("launch_browser");
                    }
                    break;

                case 1:
                    passwordField.requestFocusInWindow();
                    return findPage("user_password");
            }
        } else {
            Dialogs.showError(Messages2.get("ExportWizardPanel.InvalidLogin"));
        }
        return getCurrentPage();
    }

    /**
     * Short-circuit order matters: uploadDocument needs the responseProperties that only a
     * successful loginWithPassword leaves set.
     */
    private WizardCard resolvePasswordStep() {

        if (loginWithPassword() && uploadDocument()) {
            return findPage("launch_browser");
        }
        return getCurrentPage();
    }

    /**
     * updateButtons both validates and stores the customer fields. Types 0, 2, 4, 5 and 7 then
     * export according to the selected radio choice. Type 6 uploads by FTP whatever choice is
     * selected and returns null on success. Any other type, or a failed FTP upload, keeps this
     * card.
     */
    private WizardCard resolveIdentStep() {

        if (updateButtons()) {

            switch (Preferences.getInt("Purchase.Type", -1)) {

                case 0:
                    return resolveDiskStep();

                case 6:
                    if (uploadFtp()) {
                        return null;
                    }
                    break;

                case 2:
                    return resolveDiskStep();

                case 4:
                    return resolveDiskStep();

                case 5:
                    return resolveDiskStep();

                case 7:
                    return resolveDiskStep();
            }

        } else {
            Dialogs.showError(Messages2.get("ExportWizardPanel.MissingField"));
        }
        return getCurrentPage();

    }

    /**
     * FTP returns null after a successful upload, and disk moves to the burn card after a
     * successful export. If HTTP or no choice is selected, or an export fails, the wizard stays on
     * the current card.
     */
    private WizardCard resolveDiskStep() {

        if (ftpChoice.isSelected()) {
            if (uploadFtp()) {
                return null;
            }

        } else if (diskChoice.isSelected()) {
            if (chooseFileAndExport()) {
                return findPage("burn_file");
            }
        }

        return getCurrentPage();

    }

    /**
     * The boolean from exportForExternal is not used; this step returns null whatever the outcome.
     */
    private WizardCard resolveExternalStep() {

        exportForExternal();
        return null;
    }

    /**
     * Runs the side effects for the card the wizard ends on and always returns true. In kiosk mode
     * it also closes the document, reopens the start wizard and blanks the stored customer data
     * for the next user.
     */
    @Override
    public boolean canFinish() {

        String name = getCurrentPage().getName();

        if ("export_phox".equals(name)) {
            String ftpDir = ((String[]) ((SourceList) sourceCombo.getSelectedItem()).get(sourceTable.getSelectedRow()))[4];
            Preferences.setString("User.Source", ftpDir);
            uploadFtp();
        }

        if ("launch_browser".equals(name)) {
            UnitUtils.openUrl(orderingUrl, Messages2.get("UnableToLaunchBrowser2"));
        }

        if ("burn_file".equals(name)) {

            if (openExplorerCheck.isSelected()) {
                UnitUtils.openFolder(outputPathArea.getText(), Messages2.get("UnableToLaunchExplorer"));
            }
            // Stores the check box state on every platform; on non-Windows systems the box is
            // never shown, so the stored value is just what it started with.
            Preferences.setBoolean("Purchase.OpenExplorer", openExplorerCheck.isSelected());
        }

        if (AppInfo.isKioskMode()) {
            CloseDocumentAction.closeDocument();
            OpenWizardAction.perform();
            clearCustomerFields();
        }

        return true;
    }

    /**
     * Returns true only when all eight required fields are non-empty, then saves them and the copy
     * count to preferences. The state field is neither checked nor saved. Text is not trimmed, so
     * a single space counts as filled in.
     */
    private boolean updateButtons() {

        if (firstNameField.getText().length() > 0
                    && lastNameField.getText().length() > 0
                    && addressField.getText().length() > 0
                    && zipCodeField.getText().length() > 0
                    && cityField.getText().length() > 0
                    && countryField.getText().length() > 0
                    && emailField.getText().length() > 0
                    && telField.getText().length() > 0) {

            Preferences.setString("User.FirstName", firstNameField.getText());
            Preferences.setString("User.LastName", lastNameField.getText());

            Preferences.setString("User.Address", addressField.getText());
            Preferences.setString("User.ZipCode", zipCodeField.getText());
            Preferences.setString("User.City", cityField.getText());
            Preferences.setString("User.Country", countryField.getText());

            Preferences.setString("User.Email", emailField.getText());
            Preferences.setString("User.Tel", telField.getText());
            Preferences.setString("User.Copies", String.valueOf(quantityCombo.getSelectedIndex() + 1));

            return true;
        }

        return false;
    }

    /**
     * The default target is the base name of the document's file with ".fdc", placed in the
     * last-used "Directory.PDF" folder or the home directory. Kiosk mode skips the chooser and
     * writes straight to that default. Otherwise a cancel returns false, and an approved choice
     * remembers its parent folder.
     */
    private boolean chooseFileAndExport() {

        File file = new File(Preferences.getString("Directory.PDF", AppPaths.homeDir),
                UnitUtils.baseNameOf(this.document.getDocument().getFilePath()) + ".fdc");

        if (!AppInfo.isKioskMode()) {

            FileChooser chooser = new FileChooser(this, Messages2.get("ExportWizardPanel.DialogTitle"));
            chooser.setCurrentDirectory(Preferences.getString("Directory.PDF", AppPaths.homeDir));
            chooser.setSelectedFile(file.getPath());
            chooser.addFileFilter(FileFilters2.fdcFilter);

            if (chooser.showSaveDialog() != JFileChooser.APPROVE_OPTION) {
                return false;  // Cancel
            }

            file = chooser.getSelectedFile();
            Preferences.setString("Directory.PDF", file.getParent());
        }

        return exportFiles(file);
    }

    /**
     * Order matters: export options first, then the optional .txt and .xml side files next to the
     * target (same base name), then the .fdc export, which can end in a zip. Only a done status of
     * 1 from the progress listener counts as success.
     */
    private boolean exportFiles(File file) {

        setPdfExportOptions();

        if (Preferences.getBoolean("Purchase.WriteTxt", false)) {
            writeDocumentPropertiesTxt(document.getDocument(),
                    UnitUtils.replaceExtension(file, "txt"));
        }

        if (Preferences.getBoolean("Purchase.WriteXml", false)) {
            writeDocumentPropertiesXml(document.getDocument(),
                    UnitUtils.replaceExtension(file, "xml"));
        }

        // The .fdc sibling of the given file is the export target and is the path shown on the
        // burn card.
        File fdcFile = UnitUtils.replaceExtension(file, "fdc");
        outputPathArea.setText(fdcFile.getPath());

        PdfExporter exporter = startSaveTask(document.getDocument(), fdcFile);
        SaveListener3 saver = new SaveListener3(exporter, fdcFile);
        saver.show();

        // isDone is read right after show returns; any value other than 1 reports failure.
        if (saver.isDone() == 1) {

            if (Preferences.getBoolean("Purchase.ZipFdc", false)) {
                return createZip2(fdcFile);
            }
            return true;
        }
        return false;
    }

    /**
     * Packs the export into a zip with the same base name; for example, out/book.fdc becomes
     * out/book.zip containing book.txt and book.xml if they exist, then book.fdc. Each source file
     * is deleted right after it is copied, so the zip holds the only copy. Any exception closes
     * the stream quietly, logs and returns false. Files deleted before the error stay deleted.
     */
    private boolean createZip2(File file) {

        ZipOutputStream out = null;

        try {

            File zipFile = UnitUtils.replaceExtension(file, "zip");
            out = new ZipOutputStream(new FileOutputStream(zipFile));

            File txtFile = UnitUtils.replaceExtension(zipFile, "txt");
            if (txtFile.exists()) {
                out.putNextEntry(new ZipEntry(txtFile.getName()));
                UnitUtils.copyFileTo(txtFile, out);
                txtFile.delete();
            }

            File xmlFile = UnitUtils.replaceExtension(zipFile, "xml");
            if (xmlFile.exists()) {
                out.putNextEntry(new ZipEntry(xmlFile.getName()));
                UnitUtils.copyFileTo(xmlFile, out);
                xmlFile.delete();
            }

            // From here on the burn card shows the zip path instead of the .fdc path.
            outputPathArea.setText(zipFile.getPath());

            out.putNextEntry(new ZipEntry(file.getName()));
            UnitUtils.copyFileTo(file, out);
            file.delete();

            out.flush();
            out.closeEntry();
            out.close();
            return true;

        } catch (Exception e) {

            IOUtils.closeQuietly(out);
            LOG.warn("createZip() -", e);
            return false;
        }
    }

    /**
     * Exports to a temporary .fdc with an .xml descriptor beside it, and both are marked for
     * deletion when the JVM exits. If the descriptor cannot be written, the error has already been
     * shown by the writer and the method returns without exporting. Otherwise the wizard is
     * disposed, the export runs behind its progress listener, and on success the external program
     * is started with the descriptor path.
     */
    private boolean exportForExternal() {

        setPdfExportOptions();

        try {

            File fdcFile = File.createTempFile("export", ".fdc");
            fdcFile.deleteOnExit();
            File xmlFile = UnitUtils.replaceExtension(fdcFile, "xml");
            xmlFile.deleteOnExit();

            if (!writeDocumentPropertiesXml(document.getDocument(), xmlFile)) {
                return true;
            }

            // The wizard closes before the export starts, so the progress listener and the
            // external program follow it.
            dispose();

            PdfExporter exporter = startSaveTask(document.getDocument(), fdcFile);
            SaveListener3 saver = new SaveListener3(exporter, fdcFile);
            saver.show();

            if (saver.isDone() == 1) {
                Process process = launchExternalApp(xmlFile);
                if (process != null) {
                    // MainWindow is only created when a process was actually started.
                    new MainWindow(process).show();
                }
            }
            return true;

        } catch (IOException e) {
            LOG.warn("", e);
            return false;
        }
    }

    /**
     * Chooses the program by platform from the Purchase.Exe, Purchase.Bin or Purchase.App
     * preference, resolved inside AppPaths.workDir. It is started with the descriptor path as its
     * only argument, and inheritIO routes its console to this JVM's. Other platforms get null with
     * no message. Any failure shows ExecFailed and also returns null, unless a process had already
     * started.
     */
    private Process launchExternalApp(File xmlFile) {

        Process process = null;

        try {

            if (SystemUtils.IS_OS_WINDOWS) {

                String exe = Preferences.getString("Purchase.Exe");
                File file = new File(AppPaths.workDir, exe);

                if (exe == null || !file.exists()) {
                    Dialogs.showError(Messages2.get("ExportWizardPanel.ExecFailed"));
                } else {
                    process = new ProcessBuilder(file.getPath(), xmlFile.getPath()).inheritIO().start();
                }

            } else if (SystemUtils.IS_OS_LINUX) {

                String bin = Preferences.getString("Purchase.Bin");
                File file = new File(AppPaths.workDir, bin);

                if (bin == null || !file.exists()) {
                    Dialogs.showError(Messages2.get("ExportWizardPanel.ExecFailed"));
                } else {
                    process = new ProcessBuilder(file.getPath(), xmlFile.getPath()).inheritIO().start();
                }

            } else if (SystemUtils.IS_OS_MAC_OSX) {

                String app = Preferences.getString("Purchase.App");
                File file = new File(AppPaths.workDir, app);

                if (app == null || !file.exists()) {
                    Dialogs.showError(Messages2.get("ExportWizardPanel.ExecFailed"));
                } else {
                    process = new ProcessBuilder(file.getPath(), xmlFile.getPath()).inheritIO().start();
                }
            }

        } catch (Exception e) {
            LOG.warn("", e);
            if (process != null) {
                process.destroy();
            }
            Dialogs.showError(Messages2.get("ExportWizardPanel.ExecFailed"));
        }

        return process;
    }

    /**
     * Posts the login as a "Login" form parameter to Purchase.Url.Send and parses the reply body
     * as properties. A reply with "Error=0" and "State=CONNECTED" returns 0 and keeps the reply.
     * "Error=0" with any other state returns 1, meaning a password is needed. A missing or nonzero
     * Error returns 2 and shows the reply's Comment. A missing URL returns 2 without a message.
     */
    private int loginOnline() {

        try {

            String urlString = Preferences.getString("Purchase.Url.Send");
            LOG.info("HTTP Post to " + urlString);

            if (urlString == null) {
                return 2;
            }

            HttpClient client = createHttpClient();
            PostMethod post = new PostMethod(urlString);
            post.addParameter("Login", loginField.getText());

            client.executeMethod(post);
            InputStream input = post.getResponseBodyAsStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));

            responseProperties = new Properties();
            PropertiesLoader.load(responseProperties, reader);

            input.close();

            String error = responseProperties.getProperty("Error");

            // A reply with no Error key counts as a failure, not as success.
            if (error == null || ValueConverter.toInt(error) != 0) {

                String comment = responseProperties.getProperty("Comment", "");
                Dialogs.showError(Messages2.get("ExportWizardPanel.LoginFailed") + " " + comment);
                responseProperties = null;
                return 2;

            } else if ("CONNECTED".equals(responseProperties.getProperty("State"))) {

                Preferences.setString("User.Email", loginField.getText());
                return 0;

            } else {
                // The reply is dropped in the password case too, so uploadDocument cannot run
                // until loginWithPassword gets a fresh CONNECTED reply.
                responseProperties = null;
                return 1;
            }

        } catch (IOException e) {
            LOG.warn("", e);
            Dialogs.showError(Messages2.get("ExportWizardPanel.LoginFailed") + " (" + e.getLocalizedMessage() + ")");
            responseProperties = null;
            return 2;
        }
    }

    /**
     * Repeats the login POST with a "Password" parameter as well. Success needs both an Error of 0
     * and a State of CONNECTED; any other reply or an I/O error shows a message, clears
     * responseProperties and returns false.
     */
    private boolean loginWithPassword() {

        try {

            String urlString = Preferences.getString("Purchase.Url.Send");
            LOG.info("HTTP Post to " + urlString);

            if (urlString == null) {
                return false;
            }

            HttpClient client = createHttpClient();
            PostMethod post = new PostMethod(urlString);
            post.addParameter("Login", loginField.getText());
            post.addParameter("Password", passwordField.getText());

            client.executeMethod(post);
            InputStream input = post.getResponseBodyAsStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));

            responseProperties = new Properties();
            PropertiesLoader.load(responseProperties, reader);

            input.close();

            String error = responseProperties.getProperty("Error");

            if (error != null && ValueConverter.toInt(error) == 0
                        && "CONNECTED".equals(responseProperties.getProperty("State"))) {

                Preferences.setString("User.Email", loginField.getText());
                return true;

            } else {
                Dialogs.showError(Messages2.get("ExportWizardPanel.PasswordFailed")
                            + Messages2.get("ExportWizardPanel.InvalidPassword"));
                responseProperties = null;
                return false;
            }

        } catch (IOException e) {
            LOG.warn("", e);
            Dialogs.showError(Messages2.get("ExportWizardPanel.PasswordFailed") + " (" + e.getLocalizedMessage() + ")");
            responseProperties = null;
            return false;
        }
    }

    /**
     * Uploads the document using the session kept from a successful login: it exports to a
     * temporary .fdc in MainApp.imagesDir and sends it to the reply's Http_upload_url together
     * with the document properties and Purchase_id. On status 1 it saves Ordering_url for
     * canFinish and puts the server's upload comment in front of the browser card text. Every
     * IOException is shown as a login failure.
     */
    private boolean uploadDocument() {

        if (responseProperties == null) {
            return false;
        }

        try {

            Downloader reader = new Downloader(new URL("http://keys.example/keys/product"));

            // Refuse to upload when the key resource is reachable
            if (reader.isAvailable()) {
                throw new IOException("Invalid response from server: authorization failed");
            }

            // Temporary names start with the program name and end in .fdc, so they are distinct
            // from the "export" temporary files used by the FTP and external paths.
            File fdcFile = File.createTempFile(AppInfo.getProgName() + "_tmp_", ".fdc", new File(MainApp.imagesDir));
            fdcFile.deleteOnExit();

            setPdfExportOptions();
            Properties props = buildProperties(document.getDocument());
            props.put("Purchase_id", responseProperties.getProperty("Purchase_id"));

            String purchaseUrl = responseProperties.getProperty("Http_upload_url");

            PdfExporter exporter = startSaveTask(document.getDocument(), fdcFile);

            SendListener sender = new SendListener(exporter, fdcFile, purchaseUrl, props);
            sender.show();
            // The temporary file is deleted as soon as the send dialog returns, whether or not the
            // upload succeeded.
            fdcFile.delete();

            if (sender.getStatus() != 1) {
                return false;
            }

            orderingUrl = responseProperties.getProperty("Ordering_url");
            // The comment comes from the upload response headers, not from the login reply, and is
            // trimmed with a default of "".
            String comment = sender.getResponseHeaders().getProperty("Comment", "").trim();
            String error = responseProperties.getProperty("Error");

            if (error == null || ValueConverter.toInt(error) != 0) {
                Dialogs.showError(Messages2.get("ExportWizardPanel.UploadFailed") + " : \n" + comment);
                return false;
            }

            // Inserting at offset 0 puts the comment, followed by a blank line, above the existing
            // info text.
            browserInfoArea.insert(comment + "\n\n", 0);
            return true;

        } catch (IOException e) {
            LOG.warn("", e);
            JLabel info1 = new JLabel(Messages2.get("ExportWizardPanel.LoginFailed"));
            JLabel info2 = new JLabel("(" + e.getLocalizedMessage() + ")");
            JPanel panel = new JPanel(new BorderLayout(5, 5));
            panel.add(info1, BorderLayout.CENTER);
            panel.add(info2, BorderLayout.SOUTH);
            Dialogs.showError(panel);
            return false;
        }
    }

    /**
     * Exports through exportFiles into a temporary .fdc, so the txt, xml and zip preferences and
     * the output path display all apply to it as well. The FTP transfer thread is started before
     * the progress listener is shown. The temporary file is deleted once the listener returns, and
     * a done status of 1 shows the success message.
     */
    private boolean uploadFtp() {

        File fdcFile = null;

        try {
            fdcFile = File.createTempFile("export", ".fdc");
            fdcFile.deleteOnExit();
            if (!exportFiles(fdcFile)) {
                fdcFile.delete();
                return false;
            }

        } catch (IOException e) {
            LOG.warn("", e);
            if (fdcFile != null) {
                fdcFile.delete();
            }
            return false;
        }

        FtpSender sender = new FtpSender(fdcFile);
        new FtpPurchaseThread(this, sender).start();
        FtpListener listener = new FtpListener(sender, fdcFile);
        listener.show();
        fdcFile.delete();

        if (listener.isDone() == 1) {
            Dialogs.showMessage((Object) Messages2.get("ExportWizardPanel.FtpSuccess"));
            return true;
        }

        Dialogs.showError(Messages2.get("ExportWizardPanel.FtpFailed"));
        return false;
    }

    /**
     * Builds a fresh client for each login call with a 10,000 ms (10 second) connection timeout,
     * and routes it through a proxy when ProxySettings2 returns one.
     */
    private HttpClient createHttpClient() {

        HttpClient client = new HttpClient();

        client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);

        ProxySettings proxy = ProxySettings2.getProxy();

        if (proxy != null) {
            ProxyHost proxyHost = new ProxyHost(proxy.getHost(), proxy.getPort());
            client.getHostConfiguration().setProxyHost(proxyHost);
        }

        return client;
    }

    /**
     * Export settings are passed to the exporter through shared preferences, not as parameters,
     * and nothing in this class restores them afterwards. They turn on encryption with the built
     * password and metadata, allow every permission, turn off the watermark, turn on both bleed
     * options, and set the JPEG and image quality levels and a 300 print resolution.
     */
    private void setPdfExportOptions() {

        Preferences.setBoolean("ExportPDF.Encrypt", true);
        Preferences.setString("ExportPDF.Password", buildPdfPassword());

        Preferences.setBoolean("ExportPDF.AddMetaData", true);

        Preferences.setBoolean("ExportPDF.DisablePrint", false);
        Preferences.setBoolean("ExportPDF.DisableModify", false);
        Preferences.setBoolean("ExportPDF.DisableCopy", false);
        Preferences.setBoolean("ExportPDF.DisableAssembly", false);

        Preferences.setBoolean("ExportPDF.AddWatermark", false);
        Preferences.setBoolean("ExportPDF.PrintBleed", true);
        Preferences.setBoolean("ExportPDF.SymBleed", true);
        Preferences.setInt("ExportPDF.JPEGQuality", 4);
        Preferences.setInt("ExportPDF.ImageQuality", 5);
        Preferences.setInt("ExportPDF.PrintResolution", 300);
    }

    // Assembles the PDF encryption password from the character tables
    private String buildPdfPassword() {

        // For type 5, suffix characters are appended in table order and the prefix table is then
        // walked backwards, putting each character in front, so the prefix ends up in table order
        // ahead of the suffix. For other types, tail characters are appended in order and head
        // characters in reverse order, and the result is wrapped between "e" and "E".
        String passwd = null;
        if (Preferences.getInt("Purchase.Type", -1) == 5) {
            for (int i = 0; i < passwordSuffixChars.length; i++) {
                passwd += passwordSuffixChars[i];
            }
            for (int i = passwordPrefixChars.length - 1; i >= 0; i--) {
                passwd = passwordPrefixChars[i] + passwd;
            }
        } else {
            for (int i = 0; i < passwordHeadChars.length; i++) {
                passwd += passwordTailChars[i];
            }
            for (int i = passwordTailChars.length - 1; i >= 0; i--) {
                passwd += passwordHeadChars[i];
            }
            passwd = "e" + passwd + "E";
        }
        return passwd;
    }

    /**
     * The export starts on its own thread before the caller builds the progress listener, which
     * gets the returned exporter to follow.
     */
    private PdfExporter startSaveTask(Document2 doc, File file) {

        PdfExporter exp = new PdfExporter(this, doc);
        new ExportThread(this, exp, file).start();
        return exp;
    }

    /**
     * Writes the document properties plus the main frame's position and size and the path of the
     * matching .fdc as an XML properties file; for example, export123.xml carries the path of
     * export123.fdc. The comment line holds the program name and version. On error it closes
     * quietly, shows an export error and returns false.
     */
    private boolean writeDocumentPropertiesXml(Document2 doc, File file) {

        Properties props = buildProperties(doc);
        Point location = Main.getMainFrame().getLocation();

        props.put("X", String.valueOf(location.x));
        props.put("Y", String.valueOf(location.y));

        props.put("Width", String.valueOf(Main.getMainFrame().getWidth()));
        props.put("Height", String.valueOf(Main.getMainFrame().getHeight()));

        props.put("FdcPath", UnitUtils.replaceExtension(file, "fdc").getPath());

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            String comment = AppInfo.getProgName() + " " + VersionInfo.getVersion();
            UnitUtils.writePropertiesXml(out, props, comment);
            out.close();
            return true;

        } catch (IOException e) {
            IOUtils.closeQuietly(out);
            LOG.warn("Unable to save Document Properties", e);
            Dialogs.showError(Messages2.get("ExportPDFPanel.ExportError")
                        + " (" + e.getLocalizedMessage() + ")");
            return false;
        }
    }

    /**
     * Writes the same document properties, without the window geometry, in the standard
     * Properties.store text format, with the program name and version as the header comment.
     */
    private boolean writeDocumentPropertiesTxt(Document2 doc, File file) {

        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file);
            Properties props = buildProperties(doc);
            props.put("FdcPath", UnitUtils.replaceExtension(file, "fdc").getPath());
            props.store(out, AppInfo.getProgName() + " " + VersionInfo.getVersion());
            out.close();
            return true;

        } catch (IOException e) {
            IOUtils.closeQuietly(out);
            LOG.warn("Unable to save Document Properties", e);
            Dialogs.showError(Messages2.get("ExportPDFPanel.ExportError") + " (" + e.getLocalizedMessage() + ")");
            return false;
        }
    }

    /**
     * Collects the customer preferences (with defaults of "" for fields, "1" for Copies and
     * "Unknown" for Source), the page count, the cover flag and the page format, the document code
     * and paths, and the program, OS and Java details into one Properties object shared by every
     * export path.
     */
    private Properties buildProperties(Document2 doc) {

        Properties props = new Properties();
        props.put("LastName", Preferences.getString("User.LastName", ""));
        props.put("FirstName", Preferences.getString("User.FirstName", ""));
        props.put("Address", Preferences.getString("User.Address", ""));
        props.put("ZipCode", Preferences.getString("User.ZipCode", ""));
        props.put("City", Preferences.getString("User.City", ""));
        props.put("Country", Preferences.getString("User.Country", ""));
        props.put("Email", Preferences.getString("User.Email", ""));
        props.put("Tel", Preferences.getString("User.Tel", ""));
        props.put("Copies", Preferences.getString("User.Copies", "1"));
        props.put("Source", Preferences.getString("User.Source", "Unknown"));

        PageFormat2 pageFormat = doc.getPageSequence().getFormat();
        // The page format is the page width and height, each formatted in the user's unit and
        // joined by " x ".
        String format = UnitUtils.formatWithUserUnit(pageFormat.getPageWidth()) + " x "
                    + UnitUtils.formatWithUserUnit(pageFormat.getPageHeight());

        int docPageNumber = doc.getPageCount();
        int firstPageNumber = Preferences.getInt(doc.getCode() + ".Page", 0);
        int offsetPageNumber = firstPageNumber > 0 ? Math.max(0, docPageNumber - firstPageNumber) : 0;

        props.put("PageCount", String.valueOf(docPageNumber));
        props.put("Cover", String.valueOf(pageFormat.isSpaced()));
        props.put("PageFormat", format);

        props.put("Code", doc.getCode());

        String path = doc.getPath();
        // FileName is the document path with an underscore appended, while BaseName is only its
        // last path segment.
        props.put("FileName", path + "_");
        props.put("BaseName", new File(path).getName());

        props.put("ProgName", AppInfo.getProgName());
        props.put("ProgVersion", VersionInfo.getVersion());
        props.put("ProgBuild", VersionInfo.getBuildNumber());

        props.put("OsName", SystemUtils.OS_NAME);
        props.put("OsVersion", SystemUtils.OS_VERSION);
        props.put("JavaVersion", SystemUtils.JAVA_VERSION);
        props.put("JavaVendor", SystemUtils.JAVA_VENDOR);

        return props;
    }

    /**
     * Clears only the eight fields that updateButtons requires; User.State, User.Copies and
     * User.Source keep their values.
     */
    private void clearCustomerFields() {

        Preferences.setString("User.LastName", "");
        Preferences.setString("User.FirstName", "");
        Preferences.setString("User.Address", "");
        Preferences.setString("User.ZipCode", "");
        Preferences.setString("User.City", "");
        Preferences.setString("User.Country", "");
        Preferences.setString("User.Email", "");
        Preferences.setString("User.Tel", "");
    }

    /**
     * Lists every page with no elements, numbering pages from 1. Page 2 is exempt when the format
     * is spaced and not full pages; for example, with four pages where pages 2 and 4 are empty in
     * such a format, the list is "4 ". If any page is listed, the user's confirmation decides the
     * result; otherwise it returns true.
     */
    private boolean checkEmptyPages(Document2 doc) {

        PageFormat2 pageFormat = doc.getPageSequence().getFormat();

        int docPageNumber = doc.getPageCount();
        String pages = "";

        for (int i = 1; i <= docPageNumber; i++) {

            if (doc.getPageElements(i).isEmpty()
                        && !(i == 2 && pageFormat.isSpaced() && !pageFormat.isFullPages())) {
                pages += i + " ";
            }
        }

        if (pages.length() > 0) {

            Object[] options = {Messages2.get("Ok"), Messages2.get("Cancel")};
            return Dialogs.confirm(this, Messages2.get("ExportWizardPanel.EmptyPageTitle"),
                        Messages2.get("ExportWizardPanel.EmptyPage") + " : " + pages + ".\n"
                        + Messages2.get("ExportWizardPanel.CheckContinue"), 400);
        }
        return true;
    }

    /**
     * Lists a page once, at its first box that has neither text nor content; break stops the scan
     * so the same page is not repeated. Every page element is cast to BoxElement.
     */
    private boolean checkEmptyImageBoxes(Document2 doc) {

        PageFormat2 pageFormat = doc.getPageSequence().getFormat();
        int docPageNumber = doc.getPageCount();
        String pages = "";

        for (int i = 1; i <= docPageNumber; i++) {
            ArrayList list = doc.getPageElements(i);
            for (int j = 0; j < list.size(); j++) {
                BoxElement box = (BoxElement) list.get(j);
                if (!box.hasText() && box.getContent() == null) {
                    pages += i + " ";
                    break;
                }
            }
        }

        if (pages.length() > 0) {

            Object[] options = {Messages2.get("Ok"), Messages2.get("Cancel")};
            return Dialogs.confirm(this, Messages2.get("ExportWizardPanel.EmptyImageBoxTitle"),
                        Messages2.get("ExportWizardPanel.EmptyImageBox") + " : " + pages + ".\n"
                        + Messages2.get("ExportWizardPanel.CheckContinue"), 400);
        }
        return true;
    }

    /**
     * Lists a page once, at its first text box whose item list level is not 7 and which holds at
     * most one item. Boxes without text are skipped here and covered by the image-box check.
     */
    private boolean checkEmptyTextBoxes(Document2 doc) {

        PageFormat2 pageFormat = doc.getPageSequence().getFormat();
        int docPageNumber = doc.getPageCount();
        String pages = "";

        for (int i = 1; i <= docPageNumber; i++) {
            ArrayList list = doc.getPageElements(i);
            for (int j = 0; j < list.size(); j++) {
                BoxElement box = (BoxElement) list.get(j);

                if (box.hasText()) {

                    int level = box.getItemList().getLevel();

                    if (level != 7
                                && box.getItemList().getItemCount() <= 1) {
                        pages += i + " ";
                        break;
                    }
                }
            }
        }

        if (pages.length() > 0) {

            Object[] options = {Messages2.get("Ok"), Messages2.get("Cancel")};
            return Dialogs.confirm(this, Messages2.get("ExportWizardPanel.EmptyTextBoxTitle"),
                        Messages2.get("ExportWizardPanel.EmptyTextBox") + " : " + pages + ".\n"
                        + Messages2.get("ExportWizardPanel.CheckContinue"), 400);
        }
        return true;
    }

    /**
     * Flags each article whose level is not 7, which still has lines left over and has at least
     * one box. The boxCount guard keeps getBox from being called with index -1. Each flagged
     * article adds its last box's getColumn() value to the list, so two articles ending in the
     * same column list that value twice.
     */
    private boolean checkTextOverflow(Document2 doc) {

        String pages = "";
        ArrayList list = doc.getArticles();

        for (int i = 0; i < list.size(); i++) {
            Article article = ((Article) list.get(i));
            if (article.getLevel() != 7
                        && article.getRemainingLineCount() > 0
                        && article.getBoxCount() > 0) {
                BoxElement box = article.getBox(article.getBoxCount() - 1);
                pages += box.getColumn() + " ";
            }
        }
        if (pages.length() > 0) {

            Object[] options = {Messages2.get("Ok"), Messages2.get("Cancel")};
            return Dialogs.confirm(this, Messages2.get("ExportWizardPanel.TextOverflowTitle"),
                        Messages2.get("ExportWizardPanel.TextOverflow") + " : " + pages + ".\n"
                        + Messages2.get("ExportWizardPanel.CheckContinue"), 400);
        }
        return true;
    }
}
