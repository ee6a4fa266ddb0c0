/*
 * Builds and runs a non-modal preferences window whose tab-building methods each create widgets,
 * load them from Preferences under fixed keys and keep them in fields. The constructor builds
 * every tab, then picks which pages to list from the AppInfo lite and kiosk flags, and shows a
 * page list beside a CardLayout that holds those pages. OK and Apply both run validateProfiles and
 * then saveSettings, which reads the widgets back and writes them under the same keys, plus a few
 * static setters and IccProfileManager. OK and Cancel also save the window bounds and dispose the
 * dialog. Each key used to load a widget must match the key saveSettings writes for it, or the
 * setting will not survive a round trip.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.color.ColorSpace;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds every widget as a field from construction until saveSettings reads it, so tab builders and
 * the save path share state only through these fields.
 */
public class PreferencesDialog extends JDialog {

    private static final Logger log = LoggerFactory.getLogger(PreferencesDialog.class);

    /**
     * Static arrays are filled once, when the class initializes, so their labels come from the
     * message language active at that moment. A later language change does not relabel them while
     * the class stays loaded. Each option's index is what gets stored: performancePanel selects by
     * the stored Image.CacheDstType index and saveSettings writes getSelectedIndex() back.
     */
    static String[] cacheDstOptions = new String[]{
        Messages2.get("PrefsPanel.Image.CacheDstNone"),
        Messages2.get("PrefsPanel.Image.CacheDstSpecial"),
        Messages2.get("PrefsPanel.Image.CacheDstAll")
    };
    
    /**
     * Entry i stands for a sub-sampling factor of i + 2, so the seven entries cover factors 2
     * through 8; renderingPanel subtracts 2 when loading and saveSettings adds 2 when saving.
     */
    static String[] subSamplingOptions = new String[]{
        Messages2.get("PrefsPanel.SubSampling.Two"),
        Messages2.get("PrefsPanel.SubSampling.Three"),
        Messages2.get("PrefsPanel.SubSampling.Four"),
        Messages2.get("PrefsPanel.SubSampling.Five"),
        Messages2.get("PrefsPanel.SubSampling.Six"),
        Messages2.get("PrefsPanel.SubSampling.Seven"),
        Messages2.get("PrefsPanel.SubSampling.Eight"),};

    /**
     * Index 0 is vertical and 1 is horizontal; that index is stored directly as
     * ThumbArea.Position, so reordering these entries would change the meaning of stored values.
     */
    static String[] orientationOptions = new String[]{
        Messages2.get("Vertical"),
        Messages2.get("Horizontal"),};

    /**
     * The first argument is the string persisted under Display.IconSize. lookAndFeelPanel passes
     * the stored string to setValue, and saveSettings casts getValue() to String, so "small",
     * "medium" and "large" are the saved forms while the second argument is only the shown label.
     */
    static ComboItem[] iconSizes = new ComboItem[]{
        new ComboItem("small", "Small"),
        new ComboItem("medium", "Medium"),
        new ComboItem("large", "Large")
    };

    /**
     * Assigned in the constructor before listPanel runs; its order fixes both the list order and
     * the order in which cards are added.
     */
    private NamedPanel[] pages;
    private JCheckBox autoSaveCheck;
    private JCheckBox articleAutoLinkCheck;
    private KeyboardTextField autoSaveDirField;
    private JCheckBox backupSaveCheck;
    private KeyboardTextField backupDirField;
    private JCheckBox boxBreakCheck;
    private JComboBox cacheTypeCombo;
    /**
     * Package-private, together with pageCards, so that classes in this package, such as the
     * listeners that receive this dialog, can reach the list and the card panel.
     */
    JList pageList;
    private KeyboardTextField cdromDirField;
    private JCheckBox printCharAsShapeCheck;
    /**
     * The three ICC profile combos are package-private; the info buttons' listeners are built with
     * this dialog and showProfileInfo takes the profile to display.
     */
    ValueComboBox cmykCombo;
    private JComboBox columnColorCombo;
    private JCheckBox useCompatibleCheck;
    private JCheckBox copyLinkCheck;
    JPanel pageCards;
    private JCheckBox confirmDeleteBoxCheck;
    private JCheckBox confirmDeleteImageCheck;
    private JComboBox dictionaryCombo;
    private JCheckBox nativeDirChooserCheck;
    private JCheckBox displayCoverCheck;
    private JCheckBox dropGraphicBoxCheck;
    private JCheckBox dropWithoutBoxCheck;
    private JCheckBox extendedAsShapeCheck;
    private JCheckBox nativeFileChooserCheck;
    private JCheckBox fontCheck;
    ValueComboBox grayCombo;
    private JComboBox gridColorCombo;
    private JCheckBox historyCheck;
    private JSpinner historyMaxSpinner;
    private JComboBox hyphenCombo;
    /**
     * Package-private so code outside this class in the package can read the ICC directory field;
     * its action listener is built with this dialog.
     */
    KeyboardTextField iccDirectoryField;
    private ValueComboBox iconSizeCombo;
    private KeyboardTextField imageEditorPathField;
    private JCheckBox scaleWarningCheck;
    private KeyboardTextField resolutionField;
    private JCheckBox insecableCheck;
    private JCheckBox keepDialogPosCheck;
    private JCheckBox keepDialogSizeCheck;
    private JSpinner keepLastFilesSpinner;
    /**
     * Package-private; this combo has its own action listener, and saveSettings does not read it.
     */
    ValueComboBox lookCombo;
    private JCheckBox magnetBoxOnColumnCheck;
    private JCheckBox magnetBoxXCheck;
    private JCheckBox magnetBoxYCheck;
    private JCheckBox magnetImageCheck;
    private KeyboardTextField documentsDirField;
    private JCheckBox overflowVisibleCheck;
    private JComboBox bleedColorCombo;
    private JComboBox pageColorCombo;
    private JCheckBox pageNumberCheck;
    private JCheckBox paragraphCheck;
    private KeyboardTextField pcmciaDirField;
    private JCheckBox pdfAlphaBgCheck;
    private KeyboardTextField pdfConverterPathField;
    private KeyboardTextField pdfDirField;
    private JCheckBox pdfPreviewCheck;
    private KeyboardTextField pdfReaderPathField;
    private JCheckBox printBackgroundCheck;
    private JCheckBox printMarginCheck;
    private JCheckBox printNativeCheck;
    private JCheckBox antiAliasCheck;
    private JCheckBox qualityCheck;
    private JCheckBox textAntiAliasCheck;
    private JSpinner autoSaveMaxSpinner;
    ValueComboBox rgbCombo;
    private JComboBox ruleColorCombo;
    private KeyboardTextField exportDirField;
    private JCheckBox xorSelectionCheck;
    private JCheckBox simulateAsShapeCheck;
    private KeyboardTextField sourceField;
    private JCheckBox spaceCheck;
    private JCheckBox stdImageFormatCheck;
    private JComboBox subSamplingCombo;
    private JCheckBox volatileBufferCheck;
    private JCheckBox tabulationCheck;
    private JComboBox thumbAreaCombo;
    private JSpinner autoSavePeriodSpinner;
    private JCheckBox tipCheck;
    private JComboBox messageLanguageCombo;
    private JSpinner undoSizeSpinner;
    private KeyboardTextField usbDirField;
    private JCheckBox useLowResolutionCheck;
    private KeyboardTextField addressField;
    private KeyboardTextField cityField;
    private KeyboardTextField countryField;
    private KeyboardTextField emailField;
    private KeyboardTextField firstNameField;
    private KeyboardTextField lastNameField;
    private KeyboardTextField screenResolutionField;
    private KeyboardTextField stateField;
    private KeyboardTextField telField;
    private JComboBox unitsCombo;
    private KeyboardTextField zipField;
    private JCheckBox wizardCheck;
    private JCheckBox gridXCheck;
    private LengthField gridStepXField;
    private JCheckBox gridYCheck;
    private LengthField gridStepYField;
    private JCheckBox verticalLineCheck;
    private JCheckBox horizontalLineCheck;
    private JComboBox lineColorCombo;

    /**
     * Construction builds, lays out and shows the dialog in one go, so callers only need to call
     * new.
     */
    public PreferencesDialog() {
        // The false argument makes the dialog non-modal, so the constructor returns after
        // setVisible and the main frame stays usable while preferences are open.
        super(Main.getMainFrame(), Messages2.get("PrefsPanel.Title"), false);

        // Closing from the title bar disposes the dialog without going through confirm, apply or
        // saveSettings, so nothing typed since the last Apply is stored on that path.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // Every tab is built here whatever the edition, because each builder assigns fields that
        // saveSettings reads unconditionally; skipping a builder for a hidden page would leave its
        // fields null.
        JPanel genPanel = generalTab();
        JPanel displayPanel = displayTab();
        JPanel overflowPanel = overflowTab();
        JPanel lfPanel = appearanceTab();
        JPanel exportPanel = exportTab();
        JPanel unitsPanel = unitsPanel();
        JPanel languagePanel = languagePanel();
        JPanel savePanel = saveTab();
        JPanel pdfPanel = pdfTab();
        JPanel printPanel = printTab();
        JPanel advancedPanel = advancedTab();
        JPanel iccPanel = iccTab();
        JPanel userPanel = userPanel();

        // Only the page set differs by edition; the panels themselves are identical. The ids
        // passed to NamedPanel keep their full-edition numbers even when pages are left out.
        if (AppInfo.isLite()) {
            // Kiosk shows five pages, and the export panel appears there under the "Borne" title
            // with id "11", the same id the full edition gives to the print page.
            if (AppInfo.isKiosk()) {
                pages = new NamedPanel[]{
                    new NamedPanel(this, "01", Messages2.get("PrefsPanel.General"), genPanel),
                    new NamedPanel(this, "02", Messages2.get("PrefsPanel.Display"), displayPanel),
                    new NamedPanel(this, "04", Messages2.get("PrefsPanel.LookAndFeel"), lfPanel),
                    new NamedPanel(this, "07", Messages2.get("PrefsPanel.User"), userPanel),
                    new NamedPanel(this, "11", Messages2.get("PrefsPanel.Borne"), exportPanel),};
            } else {
                // Lite without kiosk lists the first eight pages, leaving out ICC profiles, PDF,
                // print and advanced; those widgets still exist and are saved with the values they
                // were loaded with.
                pages = new NamedPanel[]{
                    new NamedPanel(this, "01", Messages2.get("PrefsPanel.General"), genPanel),
                    new NamedPanel(this, "02", Messages2.get("PrefsPanel.Display"), displayPanel),
                    new NamedPanel(this, "03", Messages2.get("PrefsPanel.Warning"), overflowPanel),
                    new NamedPanel(this, "04", Messages2.get("PrefsPanel.LookAndFeel"), lfPanel),
                    new NamedPanel(this, "05", Messages2.get("PrefsPanel.System"), unitsPanel),
                    new NamedPanel(this, "06", Messages2.get("PrefsPanel.Language"), languagePanel),
                    new NamedPanel(this, "07", Messages2.get("PrefsPanel.User"), userPanel),
                    new NamedPanel(this, "08", Messages2.get("PrefsPanel.Save"), savePanel),};
            }
        } else {
            // The full edition lists twelve pages; the export panel built above is not among them.
            pages = new NamedPanel[]{
                new NamedPanel(this, "01", Messages2.get("PrefsPanel.General"), genPanel),
                new NamedPanel(this, "02", Messages2.get("PrefsPanel.Display"), displayPanel),
                new NamedPanel(this, "03", Messages2.get("PrefsPanel.Warning"), overflowPanel),
                new NamedPanel(this, "04", Messages2.get("PrefsPanel.LookAndFeel"), lfPanel),
                new NamedPanel(this, "05", Messages2.get("PrefsPanel.System"), unitsPanel),
                new NamedPanel(this, "06", Messages2.get("PrefsPanel.Language"), languagePanel),
                new NamedPanel(this, "07", Messages2.get("PrefsPanel.User"), userPanel),
                new NamedPanel(this, "08", Messages2.get("PrefsPanel.Save"), savePanel),
                new NamedPanel(this, "09", Messages2.get("PrefsPanel.IccProfiles"), iccPanel),
                new NamedPanel(this, "10", Messages2.get("PrefsPanel.Pdf"), pdfPanel),
                new NamedPanel(this, "11", Messages2.get("PrefsPanel.Print"), printPanel),
                new NamedPanel(this, "12", Messages2.get("PrefsPanel.Advanced"), advancedPanel),};
        }

        // listPanel reads the pages array, so it must run after one of the branches above has
        // assigned it.
        getContentPane().add(listPanel(), BorderLayout.CENTER);
        getContentPane().add(buttonBar(), BorderLayout.SOUTH);

        // pack() sizes the dialog from its content before restoreBounds receives it under
        // "PrefsPanel", the same key cancel() and confirm() save bounds under.
        pack();
        Dialogs.restoreBounds(this, "PrefsPanel");
        // Shown from inside the constructor; because the dialog is non-modal this call returns
        // immediately rather than blocking until the dialog closes.
        setVisible(true);
    }

    /**
     * Builds the bottom row: a help button on the left and OK, Cancel and Apply on the right, each
     * wired to a listener that receives this dialog.
     */
    private JPanel buttonBar() {
        JButton ok = new JButton(Messages2.get("Ok"));
        // Setting OK as the root pane's default button makes Enter in most fields trigger the same
        // listener as clicking OK.
        getRootPane().setDefaultButton(ok);
        ok.addActionListener(new OptionsActionOneListener(this));

        JButton cancel = new JButton(Messages2.get("Cancel"));
        cancel.addActionListener(new OptionsActionTwoListener(this));

        JButton apply = new JButton(Messages2.get("Apply"));
        apply.addActionListener(new OptionsActionThreeListener(this));

        // negative widths refer to the widths of other columns
        int[] hSpec = new int[]{5, 0, 25, 0, -7, 5, -9, 5, -7, 5};
        int[] vSpec = new int[]{10, 0, 10};

        // Columns are counted from 1: the help button sits in column 2 and OK, Cancel and Apply in
        // columns 5, 7 and 9. Columns 5 and 9 take their width from column 7, and column 7 takes
        // its width from column 9, tying the three buttons to a common width.
        HIGLayout layout = new HIGLayout(hSpec, vSpec);
        HIGConstraints constraints = new HIGConstraints();
        // Giving column 4 all the weight makes it absorb extra width when the dialog grows, so the
        // help button stays left and the three action buttons stay right.
        layout.setColumnWeight(4, 1);

        JPanel pan = new JPanel(layout);
        // The controller builds the help button for the "prefs_htm" topic; this is the only place
        // the dialog depends on the application controller.
        pan.add(Main.getApp().getController().createHelpButton("prefs_htm"), constraints.xy(2, 2));

        pan.add(ok, constraints.xy(5, 2));
        pan.add(cancel, constraints.xy(7, 2));
        pan.add(apply, constraints.xy(9, 2));
        return pan;
    }

    /**
     * Builds the centre area: a single-selection list of pages on the left and a CardLayout panel
     * holding every page's content on the right.
     */
    private JPanel listPanel() {

        pageList = new JList(pages);
        // Index 0 is preselected because a CardLayout shows the first component added, so the
        // highlighted list entry and the visible card agree before any selection event fires.
        pageList.setSelectedIndex(0);
        pageList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        pageList.setCellRenderer(new PaddedListCellRenderer(this));
        // The list is given this dialog's own renderer and selection listener; pageList and
        // pageCards are fields so those listener classes can reach them.
        pageList.addListSelectionListener(new OptionsSelectionListener(this));

        pageCards = new JPanel(new CardLayout());
        // Each card is registered under its page's getName(), so any card switch by name must use
        // the same getName() value the card was added with.
        for (int i = 0; i < pages.length; i++) {
            NamedPanel page = pages[i];
            pageCards.add(page.getPanel(), page.getName());
        }

        // The list column is fixed at 140 pixels; column 4 and row 2 carry the weights, so the
        // card area takes all extra width and height when the dialog is resized.
        int[] hSpec = {5, 140, 5, 0, 5};
        int[] vSpec = {10, 0, 0};

        HIGLayout layout = new HIGLayout(hSpec, vSpec);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        layout.setRowWeight(2, 1);

        JPanel pan = new JPanel(layout);
        pan.add(new JScrollPane(pageList), constraints.xy(2, 2));
        // "lr" anchors the card panel to both the left and right edges of its cell, letting it
        // stretch with the weighted column.
        pan.add(pageCards, constraints.xy(4, 2, "lr"));

        return pan;
    }

    // Tab Preferences
    private JPanel generalTab() {
        // The tab stacks three bordered sections, magnetization, grid and dialog boxes, inside a
        // ThumbLayout, the same container every multi-section tab uses.
        JPanel left = new JPanel(new ThumbLayout(5, 3));
        left.add(magnetizationPanel());
        left.add(gridPanel());
        left.add(dialogBoxesPanel());
        return left;
    }

    private JPanel dialogBoxesPanel() {
        keepDialogPosCheck = new JCheckBox(Messages2.get("PrefsPanel.KeepDialogPos"));
        // Each checkbox is loaded with a key and a literal second argument; saveSettings writes
        // the same key, so General.KeepDialogPos and General.KeepDialogSize must stay spelled
        // identically in both places.
        keepDialogPosCheck.setSelected(Preferences.getBoolean("General.KeepDialogPos", true));
        keepDialogSizeCheck = new JCheckBox(Messages2.get("PrefsPanel.KeepDialogSize"));
        keepDialogSizeCheck.setSelected(Preferences.getBoolean("General.KeepDialogSize", true));
        thumbAreaCombo = new JComboBox(orientationOptions);
        // The stored int is used directly as a combo index, so only 0 and 1 match the two
        // orientation entries.
        int thumbArea = Preferences.getInt("ThumbArea.Position", 0);
        thumbAreaCombo.setSelectedIndex(thumbArea);

        // In these arrays 0 means a column or row sized to its component, and the fixed numbers
        // are pixel gaps; here columns 1 and 5 are 10-pixel margins and rows 1 to 4 hold content.
        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        // Weighting the last column pushes spare width to the right margin, keeping the checkboxes
        // and the labelled combo left-aligned.
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.DialogBoxes")));

        panel.add(keepDialogPosCheck, cst.xy(2, 2, "l"));
        panel.add(keepDialogSizeCheck, cst.xy(2, 3, "l"));
        panel.add(Dialogs.withLabel(thumbAreaCombo, Messages2.get("PrefsPanel.ThumbAreaPosition")), cst.xy(2, 4, "l"));

        return panel;
    }

    /**
     * Loads four snapping options; X and Y default to off while column and image snapping default
     * to on.
     */
    private JPanel magnetizationPanel() {
        magnetBoxOnColumnCheck = new JCheckBox(Messages2.get("PrefsPanel.MagnetBoxOnColumn"));
        magnetBoxOnColumnCheck.setSelected(Preferences.getBoolean("General.MagnetBoxOnColumn", true));
        magnetBoxXCheck = new JCheckBox(Messages2.get("PrefsPanel.MagnetBox_X"));
        magnetBoxXCheck.setSelected(Preferences.getBoolean("General.MagnetBox_X", false));
        magnetBoxYCheck = new JCheckBox(Messages2.get("PrefsPanel.MagnetBox_Y"));
        magnetBoxYCheck.setSelected(Preferences.getBoolean("General.MagnetBox_Y", false));
        magnetImageCheck = new JCheckBox(Messages2.get("PrefsPanel.MagnetImage"));
        magnetImageCheck.setSelected(Preferences.getBoolean("General.MagnetImageOnBox", true));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Magnetization")));

        // Content goes in column 4; column 2 holds nothing and has zero preferred width, so the
        // checkboxes sit just after the margin and the 5-pixel gap.
        panel.add(magnetBoxOnColumnCheck, cst.xy(4, 2, "l"));
        panel.add(magnetBoxXCheck, cst.xy(4, 3, "l"));
        panel.add(magnetBoxYCheck, cst.xy(4, 4, "l"));
        panel.add(magnetImageCheck, cst.xy(4, 5, "l"));

        return panel;
    }

    /**
     * Loads grid and guide-line options, with a separate on/off flag and step length per axis.
     */
    private JPanel gridPanel() {
        gridXCheck = new JCheckBox(Messages2.get("PrefsPanel.Grid_X"));
        gridXCheck.setSelected(Preferences.getBoolean("General.Grid_X", false));
        // The 5 mm default goes through UnitUtils.parseLength, so the stored and default step
        // share whatever internal length unit parseLength returns; saveSettings writes
        // gridStepXField.getValue() back as a double in that unit.
        gridStepXField = new LengthField(Preferences.getDouble("General.GridStep_X", UnitUtils.parseLength("5mm")), 8);

        gridYCheck = new JCheckBox(Messages2.get("PrefsPanel.Grid_Y"));
        gridYCheck.setSelected(Preferences.getBoolean("General.Grid_Y", false));
        gridStepYField = new LengthField(Preferences.getDouble("General.GridStep_Y", UnitUtils.parseLength("5mm")), 8);

        verticalLineCheck = new JCheckBox(Messages2.get("PrefsPanel.VerticalLine"));
        verticalLineCheck.setSelected(Preferences.getBoolean("General.VerticalLine", false));
        horizontalLineCheck = new JCheckBox(Messages2.get("PrefsPanel.HorizontalLine"));
        horizontalLineCheck.setSelected(Preferences.getBoolean("General.HorizontalLine", false));

        // Content rows are 2, 4, 6 and 8; rows 3, 5 and 7 hold nothing and collapse to zero
        // height. Column 5 is a 20-pixel gap that also takes the extra width.
        int[] spx = new int[]{10, 0, 5, 0, 20, 0, 10, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Grid")));
        panel.add(gridXCheck, cst.xy(4, 2, "l"));
        panel.add(new JLabel(Messages2.get("PrefsPanel.GridStep_X")), cst.xy(6, 2, "r"));
        panel.add(gridStepXField, cst.xy(8, 2, "l"));
        panel.add(gridYCheck, cst.xy(4, 4, "l"));
        panel.add(new JLabel(Messages2.get("PrefsPanel.GridStep_Y")), cst.xy(6, 4, "r"));
        panel.add(gridStepYField, cst.xy(8, 4, "l"));
        panel.add(verticalLineCheck, cst.xy(4, 6, "l"));
        panel.add(horizontalLineCheck, cst.xy(4, 8, "l"));

        return panel;
    }

    // Tab Display
    private JPanel displayTab() {
        JPanel left = new JPanel(new ThumbLayout(5, 3));
        left.add(charactersPanel());
        left.add(cursorPanel());
        left.add(renderingPanel());
        return left;
    }

    /**
     * A single checkbox section; Display.IsXorSelection defaults to false here and is written back
     * in saveSettings.
     */
    private JPanel cursorPanel() {
        // The two-argument JCheckBox constructor sets the initial selection directly, the same
        // effect as the separate setSelected calls used elsewhere.
        xorSelectionCheck = new JCheckBox(Messages2.get("PrefsPanel.IsXorSelection"), Preferences.getBoolean("Display.IsXorSelection", false));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Cursor")));
        panel.add(xorSelectionCheck, cst.xy(4, 2, "l"));

        return panel;
    }

    /**
     * Collects rendering quality, anti-aliasing and low-resolution image options, with the
     * sub-sampling factor on the same row as the low-resolution checkbox.
     */
    private JPanel renderingPanel() {
        qualityCheck = new JCheckBox(Messages2.get("PrefsPanel.Rendering.Quality"), Preferences.getBoolean("Rendering.Quality", true));
        textAntiAliasCheck = new JCheckBox(Messages2.get("PrefsPanel.Rendering.TextAntiAlias"), Preferences.getBoolean("Rendering.TextAntiAlias", true));
        antiAliasCheck = new JCheckBox(Messages2.get("PrefsPanel.Rendering.AntiAlias"), Preferences.getBoolean("Rendering.AntiAlias", true));
        useLowResolutionCheck = new JCheckBox(Messages2.get("PrefsPanel.Image.UseLowResolution"), Preferences.getBoolean("Image.UseLowResolution", true));
        subSamplingCombo = new JComboBox(subSamplingOptions);
        // Worked example: with nothing stored the default 4 gives index 2, which is the "Four"
        // entry; saveSettings adds 2 back, storing 4 again. Only stored values 2 through 8 map to
        // entries, indices 0 through 6.
        subSamplingCombo.setSelectedIndex(Preferences.getInt("Image.SubSampling", 4) - 2);

        int[] spx = new int[]{10, 0, 5, 0, 20, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Rendering")));
        panel.add(qualityCheck, cst.xy(4, 2, "l"));
        panel.add(textAntiAliasCheck, cst.xy(4, 3, "l"));
        panel.add(antiAliasCheck, cst.xy(4, 4, "l"));
        panel.add(useLowResolutionCheck, cst.xy(4, 5, "l"));
        // Label and combo share row 5 with the low-resolution checkbox, placed in columns 6 and 8
        // to its right.
        panel.add(new JLabel(Messages2.get("PrefsPanel.Image.SubSampling")), cst.xy(6, 5, "r"));
        panel.add(subSamplingCombo, cst.xy(8, 5, "l"));

        return panel;
    }

    /**
     * Options for showing invisible characters, laid out as two columns: paragraph, space and tab
     * marks on the left, box breaks and non-breaking spaces on the right.
     */
    private JPanel charactersPanel() {
        paragraphCheck = new JCheckBox(Messages2.get("PrefsPanel.Paragraph"), Preferences.getBoolean("Display.Paragraph", false));
        spaceCheck = new JCheckBox(Messages2.get("PrefsPanel.Space"), Preferences.getBoolean("Display.Space", false));
        tabulationCheck = new JCheckBox(Messages2.get("PrefsPanel.Tabulation"), Preferences.getBoolean("Display.Tabulation", false));
        boxBreakCheck = new JCheckBox(Messages2.get("PrefsPanel.BoxBreak"), Preferences.getBoolean("Display.BoxBreak", true));
        insecableCheck = new JCheckBox(Messages2.get("PrefsPanel.Insecable"), Preferences.getBoolean("Display.Insecable", true));

        int[] spx = new int[]{10, 0, 5, 0, 20, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        // Column 6, the right-hand checkbox column, takes the extra width, so widening the dialog
        // widens the second column instead of the right margin.
        layout.setColumnWeight(6, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Characters")));
        panel.add(paragraphCheck, cst.xy(4, 2, "l"));
        panel.add(spaceCheck, cst.xy(4, 3, "l"));
        panel.add(tabulationCheck, cst.xy(4, 4, "l"));
        panel.add(boxBreakCheck, cst.xy(6, 2, "l"));
        panel.add(insecableCheck, cst.xy(6, 3, "l"));

        return panel;
    }

    // Tab Overflow
    private JPanel overflowTab() {
        JPanel left = new JPanel(new ThumbLayout(5, 3));
        left.add(overflowPanel());
        left.add(deletionPanel());
        left.add(miscPanel());
        return left;
    }

    /**
     * Two warning options; the overflow flag is loaded with the two-argument checkbox constructor
     * while the scale warning uses setSelected.
     */
    private JPanel overflowPanel() {
        overflowVisibleCheck = new JCheckBox(Messages2.get("PrefsPanel.SetOverflowVisible"), Preferences.getBoolean("Display.SetOverflowVisible", true));
        scaleWarningCheck = new JCheckBox(Messages2.get("PrefsPanel.Image.ScaleWarning"));
        scaleWarningCheck.setSelected(Preferences.getBoolean("Image.ScaleWarning", true));

        int[] spx = new int[]{10, 0, 5, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Overflow")));
        panel.add(overflowVisibleCheck, cst.xy(4, 2, "l"));
        panel.add(scaleWarningCheck, cst.xy(4, 3, "l"));

        return panel;
    }

    /**
     * Both deletion confirmations default to on, and saveSettings stores them under the same
     * General.ConfirmDelete keys.
     */
    private JPanel deletionPanel() {
        confirmDeleteBoxCheck = new JCheckBox(Messages2.get("PrefsPanel.ConfirmDeleteBox"));
        confirmDeleteBoxCheck.setSelected(Preferences.getBoolean("General.ConfirmDeleteBox", true));
        confirmDeleteImageCheck = new JCheckBox(Messages2.get("PrefsPanel.ConfirmDeleteImage"));
        confirmDeleteImageCheck.setSelected(Preferences.getBoolean("General.ConfirmDeleteImage", true));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Deletion")));
        panel.add(confirmDeleteBoxCheck, cst.xy(4, 2, "l"));
        panel.add(confirmDeleteImageCheck, cst.xy(4, 3, "l"));

        return panel;
    }

    /**
     * Tip display and page-number display both default to off.
     */
    private JPanel miscPanel() {
        tipCheck = new JCheckBox(Messages2.get("PrefsPanel.DisplayTip"));
        tipCheck.setSelected(Preferences.getBoolean("Display.SetTipVisible", false));
        pageNumberCheck = new JCheckBox(Messages2.get("PrefsPanel.DisplayPageNumber"));
        pageNumberCheck.setSelected(Preferences.getBoolean("Display.PageNumber", false));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Misc")));
        panel.add(tipCheck, cst.xy(4, 2, "l"));
        panel.add(pageNumberCheck, cst.xy(4, 3, "l"));

        return panel;
    }

    // Tab Units
    private JPanel unitsPanel() {
        // The combo lists the unit names UnitUtils provides, so the selected item is always one of
        // those strings.
        unitsCombo = new JComboBox(UnitUtils.getUnitNames());
        // The unit is matched by its name string. saveSettings() hands the selected name back to
        // UnitUtils.setUserUnit().
        unitsCombo.setSelectedItem(UnitUtils.getUserUnitName());
        // The resolution is kept as free text with "72" as default; saveSettings stores the
        // field's text as typed, without parsing, so non-numeric input is saved unchanged.
        screenResolutionField = new KeyboardTextField(Preferences.getString("Display.ScreenResolution", "72"), 5);

        int[] spx = new int[]{10, 0, 5, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 5, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(7, 1);

        JPanel pan = new JPanel(layout);
        pan.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.UnitsAndResolution")));

        pan.add(new JLabel(Messages2.get("PrefsPanel.Units")), cst.xy(2, 2, "r"));
        pan.add(unitsCombo, cst.xy(4, 2, "lr"));

        pan.add(new JLabel(Messages2.get("PrefsPanel.Resolution")), cst.xy(2, 4, "r"));
        pan.add(screenResolutionField, cst.xy(4, 4, "lr"));
        pan.add(new JLabel("dpi"), cst.xy(6, 4, "l"));

        // Wrapping puts this single section inside the same ThumbLayout the multi-section tabs
        // use, so all pages lay out alike.
        return wrapPanel(pan);
    }

    // Tab Language
    private JPanel languagePanel() {

        // Langue des messages
        LocaleItem[] localesMsg = toLocaleItems(LocaleManager.getAvailableLocales());
        // A null array means no locales were listed; the combo then shows a single placeholder
        // string and is disabled.
        if (localesMsg == null) {
            // The placeholder is a String rather than a LocaleItem, so saveSettings checks
            // isEnabled() before casting the selection to LocaleItem.
            messageLanguageCombo = new JComboBox(new String[]{Messages2.get("PrefsPanel.NoLocaleFound")});
            messageLanguageCombo.setEnabled(false);
        } else {
            messageLanguageCombo = new JComboBox(localesMsg);
            // JComboBox selects an item by equals(), so this works only if LocaleItem treats two
            // items wrapping equal locales as equal; if none matches, a non-editable combo keeps
            // its current selection, usually the first entry.
            messageLanguageCombo.setSelectedItem(new LocaleItem(LocaleManager.getLocale()));
        }

        // Langage des dictionnaires de césure
        LocaleItem[] localesHyp = toLocaleItems(LocaleManager.listLocales(MainApp.hyphensDir, FileFilters2.hyphenationFiles));
        // Hyphenation locales are listed from the hyphens directory through the hyphenation file
        // filter; the same null handling applies as for message locales.
        if (localesHyp == null) {
            hyphenCombo = new JComboBox(new String[]{Messages2.get("PrefsPanel.NoLocaleFound")});
            hyphenCombo.setEnabled(false);
        } else {
            hyphenCombo = new JComboBox(localesHyp);
            // When no hyphenation locale is stored, the language and country of the current
            // message locale are used as the fallback arguments, so a first run preselects the
            // interface language.
            hyphenCombo.setSelectedItem(new LocaleItem(new Locale(
                    Preferences.getString("Hyphen.Locale.Language", LocaleManager.getLocale().getLanguage()),
                    Preferences.getString("Hyphen.Locale.Country", LocaleManager.getLocale().getCountry()))));
        }

        // Langue du dictionnaire de correction
        LocaleItem[] localesCor = toLocaleItems(LocaleManager.listLocales(MainApp.dictionariesDir, FileFilters2.dictionaryFiles));
        // Dictionary locales follow the same pattern, listing the dictionaries directory and
        // falling back to the current message locale's language and country.
        if (localesCor == null) {
            dictionaryCombo = new JComboBox(new String[]{Messages2.get("PrefsPanel.NoLocaleFound")});
            dictionaryCombo.setEnabled(false);
        } else {
            dictionaryCombo = new JComboBox(localesCor);
            dictionaryCombo.setSelectedItem(new LocaleItem(new Locale(
                    Preferences.getString("Dictionary.Locale.Language", LocaleManager.getLocale().getLanguage()),
                    Preferences.getString("Dictionary.Locale.Country", LocaleManager.getLocale().getCountry()))));
        }

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 5, 0, 5, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel pan = new JPanel(layout);
        pan.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Language")));

        pan.add(new JLabel(Messages2.get("PrefsPanel.MessageLanguage")), cst.xy(2, 2, "r"));
        pan.add(messageLanguageCombo, cst.xy(4, 2, "lr"));

        pan.add(new JLabel(Messages2.get("PrefsPanel.HyphenationLanguage")), cst.xy(2, 4, "r"));
        pan.add(hyphenCombo, cst.xy(4, 4, "lr"));

        pan.add(new JLabel(Messages2.get("PrefsPanel.DictionaryLanguage")), cst.xy(2, 6, "r"));
        pan.add(dictionaryCombo, cst.xy(4, 6, "lr"));

        return wrapPanel(pan);
    }

    /**
     * Returns null only when given null, which the callers treat as "disable the combo". An empty
     * array gives an empty array, leaving an enabled but empty combo whose selection is null, a
     * case saveSettings guards with its item != null checks.
     */
    public LocaleItem[] toLocaleItems(Locale[] locales) {

        if (locales == null) {
            return null;
        }

        LocaleItem[] localeItems = new LocaleItem[locales.length];
        for (int i = 0; i < localeItems.length; i++) {
            localeItems[i] = new LocaleItem(locales[i]);
        }
        return localeItems;
    }

    // Tab User
    private JPanel userPanel() {
        // Each user field is loaded with the one-argument getString; all of these keys except
        // User.Source are written back in the user block of saveSettings, and User.Source is
        // written at its end.
        firstNameField = new KeyboardTextField(Preferences.getString("User.FirstName"), 15);
        lastNameField = new KeyboardTextField(Preferences.getString("User.LastName"), 15);
        addressField = new KeyboardTextField(Preferences.getString("User.Address"), 30);
        zipField = new KeyboardTextField(Preferences.getString("User.ZipCode"), 15);
        cityField = new KeyboardTextField(Preferences.getString("User.City"), 15);
        stateField = new KeyboardTextField(Preferences.getString("User.State"), 15);
        countryField = new KeyboardTextField(Preferences.getString("User.Country"), 15);
        emailField = new KeyboardTextField(Preferences.getString("User.Email"), 15);
        telField = new KeyboardTextField(Preferences.getString("User.Tel"), 15);
        sourceField = new KeyboardTextField(Preferences.getString("User.Source"), 30);

        // Two content columns, 2 and 4, hold paired fields side by side. The 15-pixel rows
        // separate the name/address/location group from the phone/email pair and that pair from
        // the source id.
        int[] spx = new int[]{10, 0, 10, 0, 10};
        int[] spy = new int[]{0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 15,
            0, 0,
            0, 15,
            0, 0,
            10
        };

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel pan = new JPanel(layout);
        pan.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), " " + Messages2.get("PrefsPanel.User") + " "));

        pan.add(new JLabel(Messages2.get("PrefsPanel.FirstName")), cst.xy(2, 2, "l"));
        pan.add(firstNameField, cst.xy(2, 3, "l"));
        pan.add(new JLabel(Messages2.get("PrefsPanel.LastName")), cst.xy(4, 2, "l"));
        pan.add(lastNameField, cst.xy(4, 3, "lr"));

        // xywh(2, row, 3, 1) spans columns 2 to 4, so the address label and field cover both
        // content columns.
        pan.add(new JLabel(Messages2.get("PrefsPanel.Address")), cst.xywh(2, 6, 3, 1));
        pan.add(addressField, cst.xywh(2, 7, 3, 1, "lr"));

        pan.add(new JLabel(Messages2.get("PrefsPanel.ZipCode")), cst.xy(2, 9, "l"));
        pan.add(zipField, cst.xy(2, 10, "l"));
        pan.add(new JLabel(Messages2.get("PrefsPanel.City")), cst.xy(4, 9, "l"));
        pan.add(cityField, cst.xy(4, 10, "lr"));

        pan.add(new JLabel(Messages2.get("PrefsPanel.State")), cst.xy(2, 12, "l"));
        pan.add(stateField, cst.xy(2, 13, "l"));
        pan.add(new JLabel(Messages2.get("PrefsPanel.Country")), cst.xy(4, 12, "l"));
        pan.add(countryField, cst.xy(4, 13, "lr"));

        pan.add(new JLabel(Messages2.get("PrefsPanel.Tel")), cst.xy(2, 16, "l"));
        pan.add(telField, cst.xy(2, 17, "lr"));
        pan.add(new JLabel(Messages2.get("PrefsPanel.Email")), cst.xy(4, 16, "l"));
        pan.add(emailField, cst.xy(4, 17, "lr"));

        // The source id label and field span both content columns like the address; unlike the
        // address field, the field has no "lr" alignment.
        pan.add(new JLabel(Messages2.get("PrefsPanel.SourceId")), cst.xywh(2, 19, 3, 1));
        pan.add(sourceField, cst.xywh(2, 20, 3, 1));

        return wrapPanel(pan);
    }

    // Tab Save
    private JPanel saveTab() {
        // Groups auto-save, backup, history and general save options; the first three are
        // CheckPanels that pair their enabling checkbox with a sub-panel.
        JPanel left = new JPanel(new ThumbLayout(5, 3));
        left.add(autoSavePanel());
        left.add(backupPanel());
        left.add(historyPanel());
        left.add(saveOptionsPanel());
        return left;
    }

    /**
     * Builds the auto-save section: period and revision count spinners plus a directory field with
     * a browse button, all headed by autoSaveCheck inside a CheckPanel.
     */
    private CheckPanel autoSavePanel() {
        autoSaveCheck = new JCheckBox(Messages2.get("PrefsPanel.AutoSave"));
        autoSaveCheck.setSelected(Preferences.getBoolean("AutoSave.Enabled", false));
        // Both spinners accept 0 to 999 in steps of 1. SpinnerNumberModel rejects an initial value
        // outside its bounds, so the stored AutoSave.Period and AutoSave.MaxFiles must lie within
        // that range.
        autoSavePeriodSpinner = new JSpinner(new SpinnerNumberModel(Preferences.getInt("AutoSave.Period", 10), 0, 999, 1));
        autoSaveMaxSpinner = new JSpinner(new SpinnerNumberModel(Preferences.getInt("AutoSave.MaxFiles", 10), 0, 999, 1));
        autoSaveDirField = new KeyboardTextField(Preferences.getString("Directory.AutoSave"));
        // The browse button is created bound to this dialog and the directory field, and is placed
        // beside the field in column 6.
        JButton autoSaveDirBtn = Dialogs.createBrowseButton(this, autoSaveDirField);

        int[] spx = new int[]{10, 0, 5, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 5, 0, 5, 0};

        HIGConstraints cst = new HIGConstraints();
        HIGLayout layout = new HIGLayout(spx, spy);
        layout.setColumnWeight(4, 1);
        JPanel pan = new JPanel(layout);

        pan.add(new JLabel(Messages2.get("PrefsPanel.AutoSavePeriod")), cst.xy(2, 2, "r"));
        pan.add(Dialogs.withLabel(autoSavePeriodSpinner, Messages2.get("PrefsPanel.Minutes")), cst.xy(4, 2, "l"));
        pan.add(new JLabel(Messages2.get("PrefsPanel.AutoSaveMax")), cst.xy(2, 4, "r"));
        pan.add(Dialogs.withLabel(autoSaveMaxSpinner, Messages2.get("PrefsPanel.AutoRevision")), cst.xy(4, 4, "l"));
        pan.add(new JLabel(Messages2.get("PrefsPanel.AutoSaveDir")), cst.xy(2, 6, "r"));
        pan.add(autoSaveDirField, cst.xy(4, 6, "lr"));
        pan.add(autoSaveDirBtn, cst.xy(6, 6, "l"));

        return new CheckPanel(autoSaveCheck, pan);
    }

    /**
     * Backup save has one directory row plus an information label; the enabling checkbox heads the
     * CheckPanel.
     */
    private CheckPanel backupPanel() {
        backupSaveCheck = new JCheckBox(Messages2.get("PrefsPanel.BackupSave"));
        backupSaveCheck.setSelected(Preferences.getBoolean("BackupSave.Enabled", false));
        backupDirField = new KeyboardTextField(Preferences.getString("BackupSave.Directory"));
        JButton backupBtn = Dialogs.createBrowseButton(this, backupDirField);

        int[] spx = new int[]{10, 0, 5, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 5, 0, 5};

        HIGConstraints cst = new HIGConstraints();
        HIGLayout layout = new HIGLayout(spx, spy);

        layout.setColumnWeight(4, 1);
        JPanel pan = new JPanel(layout);

        pan.add(new JLabel(Messages2.get("PrefsPanel.BackupSaveDir")), cst.xy(2, 2, "r"));
        pan.add(backupDirField, cst.xy(4, 2, "lr"));
        pan.add(backupBtn, cst.xy(6, 2, "l"));
        // The information label spans five columns, 2 through 6, covering label, field and button
        // positions.
        pan.add(new JLabel(Messages2.get("PrefsPanel.BackupInfo")), cst.xywh(2, 4, 5, 1));

        return new CheckPanel(backupSaveCheck, pan);
    }

    /**
     * The history limit spinner accepts 0 to 999; its checkbox defaults to on and the limit to 10.
     */
    private CheckPanel historyPanel() {
        historyCheck = new JCheckBox(Messages2.get("PrefsPanel.History"));
        historyCheck.setSelected(Preferences.getBoolean("Save.History", true));
        historyMaxSpinner = new JSpinner(new SpinnerNumberModel(Preferences.getInt("Save.HistoryMax", 10), 0, 999, 1));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0};

        HIGConstraints cst = new HIGConstraints();
        HIGLayout layout = new HIGLayout(spx, spy);

        layout.setColumnWeight(4, 1);
        JPanel pan = new JPanel(layout);

        pan.add(new JLabel(Messages2.get("PrefsPanel.HistoryMax")), cst.xy(2, 2, "r"));
        pan.add(historyMaxSpinner, cst.xy(4, 2, "l"));

        return new CheckPanel(historyCheck, pan);
    }

    private JPanel saveOptionsPanel() {
        // Recent-file count is bounded to 0 to 16 and defaults to 4; as with the other spinners, a
        // stored value outside the bounds is rejected by SpinnerNumberModel.
        keepLastFilesSpinner = new JSpinner(new SpinnerNumberModel(Preferences.getInt("General.KeepLastFiles", 4), 0, 16, 1));
        stdImageFormatCheck = new JCheckBox(Messages2.get("PrefsPanel.SaveStdImageFormat"));
        stdImageFormatCheck.setSelected(Preferences.getBoolean("Save.StdImageFormat", false));
        pdfPreviewCheck = new JCheckBox(Messages2.get("PrefsPanel.SavePdfPreview"));
        pdfPreviewCheck.setSelected(Preferences.getBoolean("Save.PdfPreview", true));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 5, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Options")));

        panel.add(new JLabel(Messages2.get("PrefsPanel.Keep")), cst.xy(2, 2, "r"));
        panel.add(Dialogs.withLabel(keepLastFilesSpinner, Messages2.get("PrefsPanel.LastFiles")), cst.xy(4, 2, "l"));
        panel.add(stdImageFormatCheck, cst.xy(4, 4, "l"));
        panel.add(pdfPreviewCheck, cst.xy(4, 5, "l"));

        return panel;
    }

    /**
     * Builds the external-programs page: PDF converter, PDF reader and image editor paths, each a
     * text field with a file button using the applications filter.
     */
    private JPanel pdfTab() {
        pdfConverterPathField = new KeyboardTextField(30);
        String converter = Preferences.getString("PdfConverter.Path");
        // The UnitUtils default path is used only when nothing is stored (null); an empty string
        // that was saved earlier is kept as empty.
        if (converter == null) {
            converter = UnitUtils.ghostscriptPath();
        }

        pdfConverterPathField.setText(converter);
        JButton ghostScriptBtn = Dialogs.createFileButton(this, pdfConverterPathField, FileFilters2.applications, "open");

        pdfAlphaBgCheck = new JCheckBox(Messages2.get("PrefsPanel.Pdf.AlphaBg"));
        pdfAlphaBgCheck.setSelected(Preferences.getBoolean("Pdf.AlphaBg", true));

        imageEditorPathField = new KeyboardTextField(30);
        String editor = Preferences.getString("ImageEditor.Path");
        if (editor == null) {
            editor = UnitUtils.photoshopPath();
        }

        imageEditorPathField.setText(editor);
        JButton editorBtn = Dialogs.createFileButton(this, imageEditorPathField, FileFilters2.applications, "open");

        pdfReaderPathField = new KeyboardTextField(30);
        String pdfReader = Preferences.getString("PdfReader.Path");
        if (pdfReader == null) {
            pdfReader = UnitUtils.acrobatPath();
        }

        pdfReaderPathField.setText(pdfReader);
        JButton pdfBtn = Dialogs.createFileButton(this, pdfReaderPathField, FileFilters2.applications, "open");

        // Content rows are 2, 4, 6 and 8; row 3 is a 5-pixel gap and rows 5 and 7 are 15-pixel
        // gaps separating the three program paths.
        int[] spx = new int[]{10, 0, 5, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 5,
            0, 15,
            0, 15,
            0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel pan = new JPanel(layout);
        pan.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.PdfConverter")));

        pan.add(new JLabel(Messages2.get("PrefsPanel.Pdf.ConverterPath")), cst.xy(2, 2, "r"));
        pan.add(pdfConverterPathField, cst.xy(4, 2, "lr"));
        pan.add(ghostScriptBtn, cst.xy(6, 2, "l"));

        // The transparent-background checkbox sits under the converter path in column 4, since it
        // belongs to the converter setting.
        pan.add(pdfAlphaBgCheck, cst.xy(4, 4, "l"));

        pan.add(new JLabel(Messages2.get("PrefsPanel.Pdf.ReaderPath")), cst.xy(2, 6, "r"));
        pan.add(pdfReaderPathField, cst.xy(4, 6, "lr"));
        pan.add(pdfBtn, cst.xy(6, 6, "l"));

        pan.add(new JLabel(Messages2.get("PrefsPanel.ImageEditorPath")), cst.xy(2, 8, "r"));
        pan.add(imageEditorPathField, cst.xy(4, 8, "lr"));
        pan.add(editorBtn, cst.xy(6, 8, "l"));

        return wrapPanel(pan);
    }

    /**
     * Tab Export
     */
    private JPanel exportTab() {
        // Two sections of directory fields; this page is listed only in kiosk mode, under the
        // "Borne" title.
        JPanel left = new JPanel(new ThumbLayout(5, 3));
        left.add(exportDirsPanel());
        left.add(imageDirsPanel());
        return left;
    }

    private JPanel exportDirsPanel() {
        documentsDirField = new KeyboardTextField(30);
        // Each directory field falls back to AppPaths.homeDir when no path is stored for its key.
        documentsDirField.setText(Preferences.getString("Directory.Documents", AppPaths.homeDir));
        JButton documentsBtn = Dialogs.createBrowseButton(this, documentsDirField);

        exportDirField = new KeyboardTextField(30);
        exportDirField.setText(Preferences.getString("Directory.Export.Documents", AppPaths.homeDir));
        Dialogs.createBrowseButton(this, exportDirField);

        pdfDirField = new KeyboardTextField(30);
        pdfDirField.setText(Preferences.getString("Directory.PDF", AppPaths.homeDir));
        JButton pdfBtn = Dialogs.createBrowseButton(this, pdfDirField);

        int[] spx = new int[]{10, 0, 5, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel pan = new JPanel(layout);
        pan.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.ExportDir")));

        pan.add(new JLabel(Messages2.get("PrefsPanel.DocOpenDir")), cst.xy(2, 2, "r"));
        pan.add(documentsDirField, cst.xy(4, 2, "lr"));
        pan.add(documentsBtn, cst.xy(6, 2, "l"));

        pan.add(new JLabel(Messages2.get("PrefsPanel.FdcSaveDir")), cst.xy(2, 4, "r"));
        pan.add(pdfDirField, cst.xy(4, 4, "lr"));
        pan.add(pdfBtn, cst.xy(6, 4, "l"));
        return pan;
    }

    /**
     * Three image-source directories, each with its own browse button, on consecutive rows with no
     * gaps between them.
     */
    private JPanel imageDirsPanel() {
        usbDirField = new KeyboardTextField(30);
        usbDirField.setText(Preferences.getString("Directory.Images.Usb", AppPaths.homeDir));
        JButton usbBtn = Dialogs.createBrowseButton(this, usbDirField);

        cdromDirField = new KeyboardTextField(30);
        cdromDirField.setText(Preferences.getString("Directory.Images.Cdrom", AppPaths.homeDir));
        JButton cdromBtn = Dialogs.createBrowseButton(this, cdromDirField);

        pcmciaDirField = new KeyboardTextField(30);
        pcmciaDirField.setText(Preferences.getString("Directory.Images.Pcmcia", AppPaths.homeDir));
        JButton pcmciaBtn = Dialogs.createBrowseButton(this, pcmciaDirField);

        int[] spx = new int[]{10, 0, 5, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel pan = new JPanel(layout);
        pan.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.ImagesDir")));
        pan.add(new JLabel(Messages2.get("PrefsPanel.ImgUsbDir")), cst.xy(2, 2, "r"));
        pan.add(usbDirField, cst.xy(4, 2, "lr"));
        pan.add(usbBtn, cst.xy(6, 2, "l"));
        pan.add(new JLabel(Messages2.get("PrefsPanel.ImgCdromDir")), cst.xy(2, 3, "r"));
        pan.add(cdromDirField, cst.xy(4, 3, "lr"));
        pan.add(cdromBtn, cst.xy(6, 3, "l"));
        pan.add(new JLabel(Messages2.get("PrefsPanel.ImgPcmciaDir")), cst.xy(2, 4, "r"));
        pan.add(pcmciaDirField, cst.xy(4, 4, "lr"));
        pan.add(pcmciaBtn, cst.xy(6, 4, "l"));

        return pan;
    }

    /**
     * Shows a plain message dialog with the profile's description as text and its name after "Info
     * - " in the title; the null icon suppresses any icon.
     */
    void showProfileInfo(IccProfile profile) {
        JOptionPane.showMessageDialog(this,
                ColorSpaces.getDescription(profile.getProfile()),
                Messages2.get("Info") + " - " + ColorSpaces.getName(profile.getProfile()),
                JOptionPane.PLAIN_MESSAGE,
                null);
    }

    /**
     * Wraps each profile in a ComboItem whose value is the IccProfile and whose label is its
     * ColorSpaces name, keeping the input order; an empty array gives an empty model.
     */
    static ComboBoxModel profileModel(IccProfile[] profiles) {
        ComboItem[] items = new ComboItem[profiles.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new ComboItem(profiles[i], ColorSpaces.getName(profiles[i].getProfile()));
        }
        return new DefaultComboBoxModel(items);
    }

    private JPanel iccTab() {
        // The RGB combo lists all profiles, the CMYK combo only user profiles and the gray combo
        // only built-in ones; each is preselected with IccProfileManager's current choice.
        rgbCombo = new ValueComboBox(profileModel(IccProfileManager.listProfiles()));
        rgbCombo.setValue(IccProfileManager.getRgbProfile());
        JButton rgbInfo = new JButton(Messages2.get("Info"));
        rgbInfo.addActionListener(new OptionsApplyFirstListener(this));

        cmykCombo = new ValueComboBox(profileModel(IccProfileManager.listUserProfiles()));
        cmykCombo.setValue(IccProfileManager.getCmykProfile());
        JButton cmykInfo = new JButton(Messages2.get("Info"));
        cmykInfo.addActionListener(new OptionsApplySecondListener(this));

        grayCombo = new ValueComboBox(profileModel(IccProfileManager.listBuiltinProfiles()));
        grayCombo.setValue(IccProfileManager.getGrayProfile());
        JButton grayInfo = new JButton(Messages2.get("Info"));
        grayInfo.addActionListener(new OptionsApplyThirdListener(this));

        // The ICC directory field starts from IccProfileManager.getDirectory() and carries an
        // action listener built with this dialog, so pressing Enter in it fires that listener.
        iccDirectoryField = new KeyboardTextField(IccProfileManager.getDirectory());
        iccDirectoryField.addActionListener(new ApplyFontListener(this));
        JButton iccDirectoryBtn = Dialogs.createBrowseButton(this, iccDirectoryField);

        int[] spx = new int[]{10, 0, 5, 0, 5, 0, 10};
        // The 25-pixel row separates the three profile rows from the directory row.
        int[] spy = new int[]{0, 0, 5, 0, 5, 0, 25, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.IccProfiles")));
        panel.add(new JLabel(Messages2.get("RGB")), cst.xy(2, 2, "r"));
        panel.add(rgbCombo, cst.xy(4, 2, "lr"));
        panel.add(rgbInfo, cst.xy(6, 2, "l"));
        panel.add(new JLabel(Messages2.get("CMYK")), cst.xy(2, 4, "r"));
        panel.add(cmykCombo, cst.xy(4, 4, "lr"));
        panel.add(cmykInfo, cst.xy(6, 4, "l"));
        panel.add(new JLabel(Messages2.get("Gray")), cst.xy(2, 6, "r"));
        panel.add(grayCombo, cst.xy(4, 6, "lr"));
        panel.add(grayInfo, cst.xy(6, 6, "l"));

        panel.add(new JLabel(Messages2.get("PrefsPanel.IccDirectory")), cst.xy(2, 8, "r"));
        panel.add(iccDirectoryField, cst.xy(4, 8, "lr"));
        panel.add(iccDirectoryBtn, cst.xy(6, 8, "l"));

        return panel;
    }

    // Tab Print
    private JPanel printTab() {
        // Print options in two sections: general options for output, and options listed under the
        // print-only heading.
        JPanel left = new JPanel(new ThumbLayout(5, 3));
        left.add(printGeneralPanel());
        left.add(printOnlyPanel());
        return left;
    }

    private JPanel printGeneralPanel() {
        printCharAsShapeCheck = new JCheckBox(Messages2.get("PrefsPanel.PrintCharacterAsShape"));
        printCharAsShapeCheck.setSelected(Preferences.getBoolean("Print.CharacterAsShape", false));
        extendedAsShapeCheck = new JCheckBox(Messages2.get("PrefsPanel.PrintExtendedAsShape"));
        extendedAsShapeCheck.setSelected(Preferences.getBoolean("Print.ExtendedAsShape", true));
        simulateAsShapeCheck = new JCheckBox(Messages2.get("PrefsPanel.PrintSimulateAsShape"));
        simulateAsShapeCheck.setSelected(Preferences.getBoolean("Print.SimulateAsShape", true));
        printBackgroundCheck = new JCheckBox(Messages2.get("PrefsPanel.PrintBackground"));
        printBackgroundCheck.setSelected(Preferences.getBoolean("Print.Background", true));
        // The image resolution is shown as text defaulting to "300"; saveSettings parses it with
        // ValueConverter.toInt, giving 300 as the second argument.
        resolutionField = new KeyboardTextField(Preferences.getString("Image.Resolution", "300"), 4);

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.PrintGeneral")));
        panel.add(printCharAsShapeCheck, cst.xy(4, 2, "l"));
        panel.add(extendedAsShapeCheck, cst.xy(4, 3, "l"));
        panel.add(simulateAsShapeCheck, cst.xy(4, 4, "l"));
        panel.add(printBackgroundCheck, cst.xy(4, 5, "l"));
        panel.add(new JLabel(Messages2.get("PrefsPanel.Image.Resolution")), cst.xy(2, 6, "r"));
        panel.add(resolutionField, cst.xy(4, 6, "l"));

        // This section is wrapped in its own ThumbLayout before printTab adds it to another, so it
        // sits one container deeper than the print-only section.
        return wrapPanel(panel);
    }

    private JPanel printOnlyPanel() {
        printMarginCheck = new JCheckBox(Messages2.get("PrefsPanel.PrintMargin"));
        printMarginCheck.setSelected(Preferences.getBoolean("Print.Margin", false));
        printNativeCheck = new JCheckBox(Messages2.get("PrefsPanel.PrintNative"));
        printNativeCheck.setSelected(Preferences.getBoolean("Print.Native", true));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.PrintOnly")));
        panel.add(printMarginCheck, cst.xy(4, 2, "l"));
        panel.add(printNativeCheck, cst.xy(4, 3, "l"));

        return panel;
    }

    // Tab Advanced
    private JPanel advancedTab() {
        // Performance and general option sections; the page is listed only in the full edition.
        JPanel left = new JPanel(new ThumbLayout(5, 3));
        left.add(performancePanel());
        left.add(generalOptionsPanel());
        return left;
    }

    private JPanel performancePanel() {
        cacheTypeCombo = new JComboBox(cacheDstOptions);
        // Default index 1 selects the middle cache option; only stored values 0 to 2 match the
        // three entries.
        cacheTypeCombo.setSelectedIndex(Preferences.getInt("Image.CacheDstType", 1));
        volatileBufferCheck = new JCheckBox(Messages2.get("PrefsPanel.swing.volatileImageBufferEnabled"));
        volatileBufferCheck.setSelected(Preferences.getBoolean("swing.volatileImageBufferEnabled", true));
        useCompatibleCheck = new JCheckBox(Messages2.get("PrefsPanel.Image.UseCompatible"));
        useCompatibleCheck.setSelected(Preferences.getBoolean("Image.UseCompatible", true));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 0, 0, 0, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.Performance")));
        panel.add(new JLabel(Messages2.get("PrefsPanel.Image.CacheDstType")), cst.xy(2, 2, "r"));
        panel.add(cacheTypeCombo, cst.xy(4, 2, "l"));
        panel.add(useCompatibleCheck, cst.xy(4, 4, "l"));
        panel.add(volatileBufferCheck, cst.xy(4, 5, "l"));

        return panel;
    }

    private JPanel generalOptionsPanel() {
        // Undo depth accepts 0 to 10000 and defaults to 25; the stored value must lie in that
        // range for the model to accept it.
        undoSizeSpinner = new JSpinner(new SpinnerNumberModel(Preferences.getInt("General.UndoSize", 25), 0, 10000, 1));
        wizardCheck = new JCheckBox(Messages2.get("PrefsPanel.WizardCheck"));
        wizardCheck.setSelected(Preferences.getBoolean("General.WizardCheck", false));

        articleAutoLinkCheck = new JCheckBox(Messages2.get("PrefsPanel.Article.AutoLinkCheck"));
        articleAutoLinkCheck.setSelected(Preferences.getBoolean("Article.AutoLink", false));
        copyLinkCheck = new JCheckBox(Messages2.get("PrefsPanel.Article.CopyLinkCheck"));
        copyLinkCheck.setSelected(Preferences.getBoolean("Article.CopyLink", true));
        fontCheck = new JCheckBox(Messages2.get("PrefsPanel.FontCheck"));
        fontCheck.setSelected(Preferences.getBoolean("General.FontCheck", false));
        dropWithoutBoxCheck = new JCheckBox(Messages2.get("PrefsPanel.Image.DropWithoutBoxCheck"));
        dropWithoutBoxCheck.setSelected(Preferences.getBoolean("Image.DropWithoutBoxCheck", false));
        dropGraphicBoxCheck = new JCheckBox(Messages2.get("PrefsPanel.Image.DropGraphicBoxCheck"));
        dropGraphicBoxCheck.setSelected(Preferences.getBoolean("Image.DropGraphicBoxCheck", false));
        nativeFileChooserCheck = new JCheckBox(Messages2.get("PrefsPanel.NativeFileChooser"));
        nativeFileChooserCheck.setSelected(Preferences.getBoolean("FileChooser.IsNative", false));
        nativeDirChooserCheck = new JCheckBox(Messages2.get("PrefsPanel.NativeDirChooser"));
        nativeDirChooserCheck.setSelected(Preferences.getBoolean("DirChooser.IsNative", false));
        displayCoverCheck = new JCheckBox(Messages2.get("PrefsPanel.DisplayCover"));
        displayCoverCheck.setSelected(Preferences.getBoolean("PageSetup.DisplayCover", false));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        // Thirteen rows: undo size in row 2, rows 3 and 4 empty and collapsed, and checkboxes in
        // rows 5 to 12.
        int[] spy = new int[]{0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.General")));
        panel.add(new JLabel(Messages2.get("PrefsPanel.UndoSize")), cst.xy(2, 2, "r"));
        panel.add(undoSizeSpinner, cst.xy(4, 2, "l"));
        // The wizard checkbox is created and loaded but not placed in this panel, so it keeps its
        // loaded value and saveSettings writes that value back.
        panel.add(dropWithoutBoxCheck, cst.xy(4, 8, "l"));
        panel.add(dropGraphicBoxCheck, cst.xy(4, 9, "l"));
        panel.add(nativeFileChooserCheck, cst.xy(4, 10, "l"));
        panel.add(nativeDirChooserCheck, cst.xy(4, 11, "l"));

        // In the lite edition these four checkboxes are left out of the panel yet still created
        // and loaded, so saveSettings stores back the values they were loaded with.
        if (!AppInfo.isLite()) {
            panel.add(copyLinkCheck, cst.xy(4, 6, "l"));
            panel.add(articleAutoLinkCheck, cst.xy(4, 5, "l"));
            panel.add(fontCheck, cst.xy(4, 7, "l"));
            panel.add(displayCoverCheck, cst.xy(4, 12, "l"));
        }

        return panel;
    }

    // Tab Look and Feel
    private JPanel appearanceTab() {
        // Pairs look-and-feel and icon-size choices with the guide-colour section.
        JPanel left = new JPanel(new ThumbLayout(5, 3));
        left.add(lookAndFeelPanel());
        left.add(guideColorsPanel());
        return left;
    }

    private JPanel guideColorsPanel() {
        // Each colour combo gets a "Default" entry at index 0 carrying the built-in colour, and
        // the stored int defaults to that colour's RGB, so an unset preference selects whichever
        // entry equals that colour.
        bleedColorCombo = new ColorCombo();
        bleedColorCombo.insertItemAt(new ColorValue(MainApp.redColor, "Default"), 0);
        // new Color(int) ignores the alpha byte and builds an opaque colour. Example: getRGB() of
        // pure red is 0xFFFF0000, which is -65536 as an int, and new Color(-65536) gives red 255,
        // green 0, blue 0.
        bleedColorCombo.setSelectedItem(new Color(Preferences.getInt("Display.BleedColor", MainApp.redColor.getRGB())));

        pageColorCombo = new ColorCombo();
        pageColorCombo.insertItemAt(new ColorValue(MainApp.blueColor, "Default"), 0);
        pageColorCombo.setSelectedItem(new Color(Preferences.getInt("Display.PageColor", MainApp.blueColor.getRGB())));

        columnColorCombo = new ColorCombo();
        columnColorCombo.insertItemAt(new ColorValue(MainApp.greenColor, "Default"), 0);
        columnColorCombo.setSelectedItem(new Color(Preferences.getInt("Display.ColumnColor", MainApp.greenColor.getRGB())));

        gridColorCombo = new ColorCombo();
        gridColorCombo.insertItemAt(new ColorValue(MainApp.pinkColor, "Default"), 0);
        gridColorCombo.setSelectedItem(new Color(Preferences.getInt("Display.GridColor", MainApp.pinkColor.getRGB())));

        ruleColorCombo = new ColorCombo();
        ruleColorCombo.insertItemAt(new ColorValue(DocumentFrame.defaultRuleColor, "Default"), 0);
        // The rule colour's default comes from DocumentFrame rather than MainApp, but follows the
        // same store-and-select pattern.
        ruleColorCombo.setSelectedItem(new Color(Preferences.getInt("Display.RuleColor", DocumentFrame.defaultRuleColor.getRGB())));

        lineColorCombo = new ColorCombo();
        lineColorCombo.insertItemAt(new ColorValue(MainApp.purpleColor, "Default"), 0);
        lineColorCombo.setSelectedItem(new Color(Preferences.getInt("Display.LineColor", MainApp.purpleColor.getRGB())));

        int[] spx = new int[]{10, 0, 5, 0, 20, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 5, 0, 5, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        // Column 9, the right margin, takes the extra width, so both label/combo columns stay at
        // their preferred widths.
        layout.setColumnWeight(9, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.GuideColor")));
        panel.add(new JLabel(Messages2.get("PrefsPanel.PageColor")), cst.xy(2, 2, "r"));
        panel.add(pageColorCombo, cst.xy(4, 2, "l"));
        panel.add(new JLabel(Messages2.get("PrefsPanel.ColumnColor")), cst.xy(2, 4, "r"));
        panel.add(columnColorCombo, cst.xy(4, 4, "l"));
        panel.add(new JLabel(Messages2.get("PrefsPanel.LineColor")), cst.xy(2, 6, "r"));
        panel.add(lineColorCombo, cst.xy(4, 6, "l"));
        panel.add(new JLabel(Messages2.get("PrefsPanel.BleedColor")), cst.xy(6, 2, "r"));
        panel.add(bleedColorCombo, cst.xy(8, 2, "l"));
        panel.add(new JLabel(Messages2.get("PrefsPanel.GridColor")), cst.xy(6, 4, "r"));
        panel.add(gridColorCombo, cst.xy(8, 4, "l"));
        panel.add(new JLabel(Messages2.get("PrefsPanel.RuleColor")), cst.xy(6, 6, "r"));
        panel.add(ruleColorCombo, cst.xy(8, 6, "l"));

        return panel;
    }

    /**
     * The look combo holds class names as values and readable names as labels; its action listener
     * fires when the selection changes.
     */
    private JPanel lookAndFeelPanel() {
        lookCombo = new ValueComboBox(lookModel(LookAndFeels.classNames));
        // The stored look-and-feel class name is passed to setValue; the one-argument getString
        // supplies no fallback here.
        lookCombo.setValue(Preferences.getString("LookAndFeel"));
        lookCombo.addActionListener(new LookAndFeelListener(this));

        iconSizeCombo = new ValueComboBox(iconSizes);
        iconSizeCombo.setValue(Preferences.getString("Display.IconSize", "medium"));

        int[] spx = new int[]{10, 0, 5, 0, 10};
        int[] spy = new int[]{0, 0, 5, 0, 10};

        HIGLayout layout = new HIGLayout(spx, spy);
        HIGConstraints cst = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PrefsPanel.LookAndFeel")));
        panel.add(new JLabel(Messages2.get("PrefsPanel.Look")), cst.xy(2, 2, "r"));
        panel.add(lookCombo, cst.xy(4, 2, "lr"));
        panel.add(new JLabel(Messages2.get("PrefsPanel.IconSize")), cst.xy(2, 4, "r"));
        panel.add(iconSizeCombo, cst.xy(4, 4, "lr"));

        return panel;
    }

    /**
     * Builds one ComboItem per class name, value being the class name and label a readable name;
     * an empty array gives an empty model.
     */
    private static ComboBoxModel lookModel(String[] looks) {
        ComboItem[] items = new ComboItem[looks.length];

        for (int i = 0; i < items.length; i++) {
            String msg = UnitUtils.getLookAndFeelName(looks[i]);
            if (msg != null) {
                // replaceAll removes every "LookAndFeel" in the name; for instance a name of
                // "NimbusLookAndFeel" is shown as "Nimbus". The pattern contains no regex
                // metacharacters, so it matches literally.
                items[i] = new ComboItem(looks[i], msg.replaceAll("LookAndFeel", ""));
            } else {
                // When UnitUtils has no readable name, the full class name is used as the label.
                items[i] = new ComboItem(looks[i], looks[i]);
            }
        }

        return new DefaultComboBoxModel(items);
    }

    /**
     * Puts a single panel inside a ThumbLayout container, matching the structure of the
     * multi-section tabs.
     */
    private JPanel wrapPanel(JPanel pan) {
        JPanel wrap = new JPanel(new ThumbLayout(5, 3));
        wrap.add(pan);
        return wrap;
    }

    /**
     * Returns false after showing an error when the RGB or CMYK choice has the wrong colour-space
     * type; the gray choice is not checked.
     */
    private boolean validateProfiles() {

        // The lite editions do not list the ICC page, so the check is skipped and true returned
        // before any combo is read.
        if (AppInfo.isLite()) {
            return true;
        }

        IccProfile rgbProfile = (IccProfile) rgbCombo.getValue();
        // getColorSpaceType() is compared with java.awt.color.ColorSpace constants, so a profile
        // passes only if its type is exactly TYPE_RGB; a gray or CMYK profile picked here is
        // refused.
        if (rgbProfile.getProfile().getColorSpaceType() != ColorSpace.TYPE_RGB) {
            // The message is built from the profile's toString(), then false stops confirm or
            // apply before anything is saved.
            Dialogs.showError(rgbProfile + " is not a RGB profile");
            return false;
        }

        IccProfile cmykProfile = (IccProfile) cmykCombo.getValue();
        if (cmykProfile.getProfile().getColorSpaceType() != ColorSpace.TYPE_CMYK) {
            Dialogs.showError(cmykProfile + " is not a CMYK profile");
            return false;
        }

        return true;
    }

    /**
     * Writes every loaded widget back under its load key, pushes some flags into static setters
     * and hands the profile choices to IccProfileManager. Each write happens in sequence, so an
     * exception midway leaves the earlier writes in place.
     */
    private void saveSettings() {

        // Disabled language combos hold a placeholder String, so the isEnabled guard is what keeps
        // the LocaleItem cast from failing.
        if (messageLanguageCombo.isEnabled()) {
            LocaleItem item = (LocaleItem) messageLanguageCombo.getSelectedItem();
            // Both the selection and its locale are checked; an empty combo has a null selection
            // and is skipped.
            if (item != null && item.locale != null) {
                LocaleManager.setLocale(item.locale);
            }
        }

        if (hyphenCombo.isEnabled()) {
            LocaleItem item = (LocaleItem) hyphenCombo.getSelectedItem();
            // The hyphenation locale is split back into the language and country keys
            // languagePanel reads, so the next load rebuilds an equal Locale.
            if (item != null) {
                Locale locale = item.locale;
                if (locale != null) {
                    Preferences.setString("Hyphen.Locale.Language", locale.getLanguage());
                    Preferences.setString("Hyphen.Locale.Country", locale.getCountry());
                }
            }
        }

        if (dictionaryCombo.isEnabled()) {
            LocaleItem item = (LocaleItem) dictionaryCombo.getSelectedItem();
            if (item != null) {
                Locale locale = item.locale;
                if (locale != null) {
                    Preferences.setString("Dictionary.Locale.Language", locale.getLanguage());
                    Preferences.setString("Dictionary.Locale.Country", locale.getCountry());
                }
            }
        }

        // General
        Preferences.setBoolean("General.MagnetBoxOnColumn", magnetBoxOnColumnCheck.isSelected());
        // The general block mirrors the magnetization, dialog, deletion, misc and grid sections
        // key for key.
        Preferences.setBoolean("General.MagnetBox_X", magnetBoxXCheck.isSelected());
        Preferences.setBoolean("General.MagnetBox_Y", magnetBoxYCheck.isSelected());
        Preferences.setBoolean("General.MagnetImageOnBox", magnetImageCheck.isSelected());
        Preferences.setBoolean("General.KeepDialogSize", keepDialogSizeCheck.isSelected());
        Preferences.setBoolean("General.KeepDialogPos", keepDialogPosCheck.isSelected());
        // Stored as the combo index, 0 or 1, the same form dialogBoxesPanel feeds back into
        // setSelectedIndex.
        Preferences.setInt("ThumbArea.Position", thumbAreaCombo.getSelectedIndex());

        Preferences.setBoolean("General.ConfirmDeleteBox", confirmDeleteBoxCheck.isSelected());
        Preferences.setBoolean("General.ConfirmDeleteImage", confirmDeleteImageCheck.isSelected());
        Preferences.setBoolean("Display.SetTipVisible", tipCheck.isSelected());
        Preferences.setBoolean("Display.PageNumber", pageNumberCheck.isSelected());

        Preferences.setBoolean("General.Grid_X", gridXCheck.isSelected());
        Preferences.setBoolean("General.Grid_Y", gridYCheck.isSelected());

        // Grid steps are stored as doubles in the unit LengthField.getValue returns, the same unit
        // the parseLength default uses.
        Preferences.setDouble("General.GridStep_X", gridStepXField.getValue());
        Preferences.setDouble("General.GridStep_Y", gridStepYField.getValue());
        Preferences.setBoolean("General.VerticalLine", verticalLineCheck.isSelected());
        Preferences.setBoolean("General.HorizontalLine", horizontalLineCheck.isSelected());

        // Unparsable resolution text is handed to toInt together with 300, the same value
        // printGeneralPanel shows by default.
        Preferences.setInt("Image.Resolution", ValueConverter.toInt(resolutionField.getText(), 300));
        Preferences.setBoolean("Image.ScaleWarning", scaleWarningCheck.isSelected());
        // Besides storing the preference, the scale-warning flag goes straight to BoxElement's
        // static setter.
        BoxElement.setScaleWarning(scaleWarningCheck.isSelected());

        // User
        Preferences.setString("User.FirstName", firstNameField.getText());
        Preferences.setString("User.LastName", lastNameField.getText());
        Preferences.setString("User.Address", addressField.getText());
        Preferences.setString("User.ZipCode", zipField.getText());
        Preferences.setString("User.City", cityField.getText());
        Preferences.setString("User.State", stateField.getText());
        Preferences.setString("User.Country", countryField.getText());
        Preferences.setString("User.Email", emailField.getText());
        Preferences.setString("User.Tel", telField.getText());

        // Characters
        Preferences.setBoolean("Display.Paragraph", paragraphCheck.isSelected());
        Preferences.setBoolean("Display.Space", spaceCheck.isSelected());
        Preferences.setBoolean("Display.Tabulation", tabulationCheck.isSelected());
        Preferences.setBoolean("Display.BoxBreak", boxBreakCheck.isSelected());
        Preferences.setBoolean("Display.Insecable", insecableCheck.isSelected());
        // After storing the five display flags, each one is also handed to the matching element
        // class's static setter.
        ParagraphMark.setShowParagraphMarks(paragraphCheck.isSelected());
        SpaceElement.setShowSpaces(spaceCheck.isSelected());
        TabElement.setShowTabs(tabulationCheck.isSelected());
        BoxBreakElement.setShowBoxBreaks(boxBreakCheck.isSelected());
        NonBreakingSpaceElement.setShowNonBreaking(insecableCheck.isSelected());

        // Guides
        Preferences.setInt("Display.PageColor", ((Color) pageColorCombo.getSelectedItem()).getRGB());
        // Each selection is cast to Color and stored as its packed getRGB() int, the form
        // guideColorsPanel decodes with new Color(int).
        Preferences.setInt("Display.BleedColor", ((Color) bleedColorCombo.getSelectedItem()).getRGB());
        Preferences.setInt("Display.ColumnColor", ((Color) columnColorCombo.getSelectedItem()).getRGB());
        Preferences.setInt("Display.LineColor", ((Color) lineColorCombo.getSelectedItem()).getRGB());
        Preferences.setInt("Display.GridColor", ((Color) gridColorCombo.getSelectedItem()).getRGB());
        Preferences.setInt("Display.RuleColor", ((Color) ruleColorCombo.getSelectedItem()).getRGB());

        // Look
        Preferences.setString("Display.IconSize", (String) iconSizeCombo.getValue());

        // Rendering
        Preferences.setBoolean("Rendering.Quality", qualityCheck.isSelected());
        Preferences.setBoolean("Rendering.TextAntiAlias", textAntiAliasCheck.isSelected());
        Preferences.setBoolean("Rendering.AntiAlias", antiAliasCheck.isSelected());
        Preferences.setBoolean("Image.UseLowResolution", useLowResolutionCheck.isSelected());
        // Adding 2 inverts the load-time subtraction: index 0 stores 2 and index 6 stores 8.
        Preferences.setInt("Image.SubSampling", subSamplingCombo.getSelectedIndex() + 2);
        // Resolution text is stored as typed; unlike Image.Resolution above it is not parsed to an
        // int.
        Preferences.setString("Display.ScreenResolution", screenResolutionField.getText());
        UnitUtils.setUserUnit((String) unitsCombo.getSelectedItem());

        // Overflow
        Preferences.setBoolean("Display.SetOverflowVisible", overflowVisibleCheck.isSelected());
        // The overflow flag is stored and also handed to BoxElement's static setter.
        BoxElement.setOverflowVisible(overflowVisibleCheck.isSelected());
        Preferences.setBoolean("Display.IsXorSelection", xorSelectionCheck.isSelected());

        // History
        Preferences.setBoolean("Save.History", historyCheck.isSelected());
        // Spinner values are stored as the text of the model's number, so 10 is written as "10";
        // the load side reads the same key with getInt.
        Preferences.setString("Save.HistoryMax", historyMaxSpinner.getValue().toString());

        // Save
        Preferences.setBoolean("Save.PdfPreview", pdfPreviewCheck.isSelected());
        Preferences.setBoolean("Save.StdImageFormat", stdImageFormatCheck.isSelected());

        // AutoSave
        Preferences.setBoolean("AutoSave.Enabled", autoSaveCheck.isSelected());
        // The auto-save period and file count follow the same text-storage pattern as the history
        // limit.
        Preferences.setString("AutoSave.Period", autoSavePeriodSpinner.getValue().toString());
        Preferences.setString("AutoSave.MaxFiles", autoSaveMaxSpinner.getValue().toString());
        Preferences.setString("Directory.AutoSave", autoSaveDirField.getText());

        // Backup
        Preferences.setString("BackupSave.Directory", backupDirField.getText());
        Preferences.setBoolean("BackupSave.Enabled", backupSaveCheck.isSelected());

        Preferences.setString("PdfConverter.Path", pdfConverterPathField.getText());
        Preferences.setBoolean("Pdf.AlphaBg", pdfAlphaBgCheck.isSelected());
        Preferences.setString("PdfReader.Path", pdfReaderPathField.getText());
        Preferences.setString("ImageEditor.Path", imageEditorPathField.getText());

        // Performance
        Preferences.setInt("Image.CacheDstType", cacheTypeCombo.getSelectedIndex());
        // Cache type is stored as a combo index, 0 to 2, matching how performancePanel loads it.
        Preferences.setBoolean("Image.UseCompatible", useCompatibleCheck.isSelected());
        Preferences.setBoolean("swing.volatileImageBufferEnabled", volatileBufferCheck.isSelected());

        // General
        Preferences.setString("General.UndoSize", undoSizeSpinner.getValue().toString());
        // Undo size and recent-file count are written as spinner text under the same keys
        // generalOptionsPanel and saveOptionsPanel read with getInt.
        Preferences.setString("General.KeepLastFiles", keepLastFilesSpinner.getValue().toString());

        Preferences.setBoolean("Image.DropWithoutBoxCheck", dropWithoutBoxCheck.isSelected());
        Preferences.setBoolean("Image.DropGraphicBoxCheck", dropGraphicBoxCheck.isSelected());

        // These are written even in lite editions, where their checkboxes are not placed, so the
        // loaded values are simply stored again.
        Preferences.setBoolean("Article.AutoLink", articleAutoLinkCheck.isSelected());
        Preferences.setBoolean("Article.CopyLink", copyLinkCheck.isSelected());

        Preferences.setBoolean("General.FontCheck", fontCheck.isSelected());
        Preferences.setBoolean("General.WizardCheck", wizardCheck.isSelected());
        Preferences.setBoolean("FileChooser.IsNative", nativeFileChooserCheck.isSelected());
        Preferences.setBoolean("DirChooser.IsNative", nativeDirChooserCheck.isSelected());

        Preferences.setBoolean("PageSetup.DisplayCover", displayCoverCheck.isSelected());

        Preferences.setBoolean("Print.CharacterAsShape", printCharAsShapeCheck.isSelected());
        Preferences.setBoolean("Print.ExtendedAsShape", extendedAsShapeCheck.isSelected());
        Preferences.setBoolean("Print.SimulateAsShape", simulateAsShapeCheck.isSelected());
        Preferences.setBoolean("Print.Native", printNativeCheck.isSelected());
        Preferences.setBoolean("Print.Background", printBackgroundCheck.isSelected());
        Preferences.setBoolean("Print.Margin", printMarginCheck.isSelected());

        // The profile choices go to IccProfileManager rather than Preferences; in lite editions
        // they are the preselected current profiles, set again unchanged.
        IccProfileManager.setRgbProfile((IccProfile) rgbCombo.getValue());
        IccProfileManager.setCmykProfile((IccProfile) cmykCombo.getValue());
        IccProfileManager.setGrayProfile((IccProfile) grayCombo.getValue());

        // All directory fields are saved, including the export directory, which loads under
        // Directory.Export.Documents and is saved under the same key.
        Preferences.setString("Directory.Documents", documentsDirField.getText());
        Preferences.setString("Directory.Export.Documents", exportDirField.getText());
        Preferences.setString("Directory.PDF", pdfDirField.getText());

        Preferences.setString("Directory.Images.Usb", usbDirField.getText());
        Preferences.setString("Directory.Images.Cdrom", cdromDirField.getText());
        Preferences.setString("Directory.Images.Pcmcia", pcmciaDirField.getText());

        // The source id is saved last, separately from the other user fields, under the same
        // User.Source key userPanel reads.
        Preferences.setString("User.Source", sourceField.getText());
    }

    /**
     * Saves the window bounds under "PrefsPanel" and closes without saving settings; anything
     * stored by an earlier Apply stays stored.
     */
    public void cancel() {
        Dialogs.saveBounds(this, "PrefsPanel");
        this.dispose();
    }

    /**
     * Validates, saves, refreshes all documents, saves bounds and closes; on any failure it
     * returns early and the dialog stays open.
     */
    public void confirm() {

        try {
            // A refused profile returns before saveSettings runs, so nothing is written and the
            // error dialog is the only feedback.
            if (!validateProfiles()) {
                return;
            }
            saveSettings();
        } catch (Exception ex) {
            // Any exception from validation or saving is logged with an empty message and
            // signalled by a beep; the dialog stays open and writes made before the exception are
            // kept.
            log.warn("", ex);
            UnitUtils.beep2();
            return;
        }

        // All documents are refreshed only after saveSettings completes without an exception.
        Main.getMainFrame().refreshAllDocuments();
        Dialogs.saveBounds(this, "PrefsPanel");
        this.dispose();
    }

    /**
     * Runs the same validate, save and refresh sequence as confirm but keeps the dialog open and
     * does not save its bounds.
     */
    public void apply() {
        try {
            if (!validateProfiles()) {
                return;
            }
            saveSettings();
        } catch (Exception ex) {
            log.warn("", ex);
            UnitUtils.beep2();
            return;
        }

        Main.getMainFrame().refreshAllDocuments();
    }
}
