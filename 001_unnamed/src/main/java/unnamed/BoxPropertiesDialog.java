/*
 * Builds a modal, tabbed Swing dialog that shows one BoxElement's properties in combo boxes,
 * fields and previews, then writes the edited values back to the box as attributes. Subclasses
 * supply the help label, the position panel and the box runaround panel, and start the build
 * through layoutDialog. That call runs one create method per tab, and each copies the box's
 * current state into controls held in fields. Listener objects and preview panels get the dialog
 * itself and share those fields. confirm and apply run commitChanges, which wraps writeSettings in
 * one undo transaction; the build*Model methods turn the control state into fill, border, rule,
 * shadow and mask objects.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.TexturePaint;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Abstract class for box property dialogs.
 */
public abstract class BoxPropertiesDialog extends JDialog {

   /**
    * Used only on the failure path of commitChanges, where it logs the exception thrown by
    * writeSettings.
    */
   final private static Logger log = LoggerFactory.getLogger(BoxPropertiesDialog.class);
   /**
    * Degree strings for the editable box, text, image and shadow angle combos. Because those
    * combos are editable, these entries are only suggestions: whatever is selected or typed is
    * parsed by ValueConverter and converted to radians before it is stored.
    */
   public final static String[] rotationAngles = new String[]{"0", "45", "90", "135", "180", "-135", "-90", "-45"};
   /**
    * The combo index is written as "alpha-type" and is loaded from getAlphaMode, so the order of
    * these entries must match those mode numbers.
    */
   public final static String[] transparencyModes = new String[]{Messages2.get("BoxPanel.NoTransparency"),
      Messages2.get("BoxPanel.NormalTransparency")
   };
   /**
    * Percent strings from 100 down to 0. The chosen value is divided by 100 when written, so "70"
    * becomes an opacity of 0.7f.
    */
   public final static String[] opacityValues = new String[]{"100", "90", "80", "70", "60", "50", "40", "30", "20", "10", "0"};
   /**
    * Level choices for an editable combo. The selected item, which may be typed text, is written
    * unchanged as the "level" attribute.
    */
   public final static String[] levelValues = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "999"};
   /**
    * Shared by the box and image delete combos. The selected index is written directly as the
    * "delete" attribute, so index 0 is the first message entry and index 1 the second.
    */
   public final static String[] permissionOptions = new String[]{Messages2.get("Allowed"), Messages2.get("Forbidden")};
   /**
    * Shared by the box lock combo (loaded from getSnapMode) and the image lock combo (loaded from
    * getAlignment). In both cases the index is written back as "lock".
    */
   public final static String[] fitOptions = new String[]{Messages2.get("None"),
      Messages2.get("Horizontal"),
      Messages2.get("Vertical"),
      Messages2.get("Full")
   };
   /**
    * Index 0 means printable: the print combo starts at 0 when the box is visible and writes
    * Boolean.TRUE only for index 0.
    */
   public final static String[] printPermissionOptions = new String[]{Messages2.get("Allowed"), Messages2.get("Forbidden")};
   /**
    * These strings are also the CardLayout names of the text tab. Index 0 shows the margins card
    * and writes editable as true; index 1 shows an empty card.
    */
   public final static String[] textAllowOptions = new String[]{Messages2.get("BoxPanel.AllowText"),
      Messages2.get("BoxPanel.ForbidText")
   };
   /**
    * Also the card names of the border tab. Index 0 makes buildBorderModel return null.
    */
   public final static String[] borderOptions = new String[]{Messages2.get("None"), Messages2.get("BoxPanel.BorderSimple")};
   /**
    * Matched by position to joinIndices, so entry i stands for the stroke join joinIndices[i].
    */
   public final static String[] joinOptions = new String[]{Messages2.get("BoxPanel.Mitter"),
      Messages2.get("BoxPanel.Round"),
      Messages2.get("BoxPanel.Oblique")
   };
   /**
    * Matched by position to capIndices. The first entry ("None") therefore maps to
    * BasicStroke.CAP_BUTT.
    */
   public final static String[] capOptions = new String[]{Messages2.get("None"),
      Messages2.get("BoxPanel.CapRound"),
      Messages2.get("BoxPanel.CapSquare")
   };

   /**
    * Lookups go both ways. A stored cap of CAP_SQUARE is found at index 2 and selects the third
    * capOptions entry. Choosing index 1 writes CAP_ROUND.
    */
   public final static int[] capIndices = new int[]{BasicStroke.CAP_BUTT, BasicStroke.CAP_ROUND, BasicStroke.CAP_SQUARE};
   /**
    * Join constants in the same order as joinOptions. For example, index 2 selects JOIN_BEVEL.
    */
   public final static int[] joinIndices = new int[]{BasicStroke.JOIN_MITER, BasicStroke.JOIN_ROUND, BasicStroke.JOIN_BEVEL};
   /**
    * The dash arrays are themselves the items of the rule dash combo, and LineStyleRenderer draws
    * each one. The selected array is written straight into the rule. When a rule is loaded, each
    * row is compared by content with Arrays.equals; a stored pattern that matches no row leaves
    * the first row selected.
    */
   public final static float[][] dashPatterns = new float[][]{
      {0.0f},
      {1.0f},
      {2.0f},
      {2.0f, 1.0f},
      {3.0f},
      {3.0f, 2.0f},
      {4.0f},
      {4.0f, 2.0f},
      {8.0f},
      {8.0f, 4.0f},
      {4.0f, 1.0f, 2.0f, 1.0f},
      {8.0f, 2.0f, 4.0f, 2.0f},
      {4.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f},
      {6.0f, 2.0f, 1.0f, 2.0f, 1.0f, 2.0f}
   };
   /**
    * Same contents as dashPatterns but a separate table, used as the items of the border dash
    * combo. Matching against it is also done by content, not by reference.
    */
   public final static float[][] dashPatternChoices = new float[][]{
      {0.0f},
      {1.0f},
      {2.0f},
      {2.0f, 1.0f},
      {3.0f},
      {3.0f, 2.0f},
      {4.0f},
      {4.0f, 2.0f},
      {8.0f},
      {8.0f, 4.0f},
      {4.0f, 1.0f, 2.0f, 1.0f},
      {8.0f, 2.0f, 4.0f, 2.0f},
      {4.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f},
      {6.0f, 2.0f, 1.0f, 2.0f, 1.0f, 2.0f}
   };
   /**
    * Also the background card names. buildFillModel depends on this order: 1 plain colour, 2
    * gradient, 3 texture pattern, and 0 gives no fill.
    */
   public final static String[] fillOptions = new String[]{Messages2.get("None"),
      Messages2.get("BoxPanel.Plain"),
      Messages2.get("BoxPanel.Gradient"),
      Messages2.get("BoxPanel.Pattern")
   };
   /**
    * The combo index is the article type: it is loaded from the item list's getLevel and written
    * as its "type" attribute.
    */
   public final static String[] textStyles = new String[]{Messages2.get("Text"),
      Messages2.get("Title"),
      Messages2.get("Heading"),
      Messages2.get("SubHeading"),
      Messages2.get("Legend"),
      Messages2.get("Back"),
      Messages2.get("Credit"),
      Messages2.get("Special")
   };
   /**
    * Used as the items of the rule cap combo; the index is resolved to a number in buildRuleModel.
    */
   public final static String[] shadowCapOptions = new String[]{Messages2.get("None"),
      Messages2.get("BoxPanel.CapRound"),
      Messages2.get("BoxPanel.CapSquare")
   };
   /**
    * Rule widths. The selection is parsed with Float.parseFloat; typed text that is not a number
    * throws NumberFormatException, which commitChanges catches, so the dialog stays open.
    */
   public final static String[] widthValues = new String[]{"0.5", "1", "1.5", "2", "3", "4", "5", "6", "7", "8", "10", "12", "14", "16", "18", "20"};
   /**
    * Index 0 means no rule, and buildRuleModel then returns null.
    */
   public final static String[] ruleOptions = new String[]{Messages2.get("None"), Messages2.get("BoxPanel.RuleSimple")};
   /**
    * Matched by position to positionIndices. The combo is loaded from the rule's getOrientation
    * and written back through setOrientation.
    */
   public final static String[] alignOptions = new String[]{Messages2.get("BoxPanel.Center"),
      Messages2.get("BoxPanel.LeftTop"),
      Messages2.get("BoxPanel.RightBottom")
   };
   /**
    * Matched by position to orientationIndices. The combo is loaded from the rule's getPosition
    * and written back through setPosition.
    */
   public final static String[] orientationOptions = new String[]{Messages2.get("BoxPanel.Vertical"), Messages2.get("BoxPanel.Horizontal")};
   /**
    * Identity tables: combo index i is stored as i, and indexOfInt finds the same i on load.
    */
   public final static int[] orientationIndices = {0, 1};
   public final static int[] positionIndices = {0, 1, 2};
   public final static int[] shadowTypeIndices = {0, 1, 2};
   /**
    * Also card names of the image size panel. Index 1 is free scaling with explicit X/Y scale
    * factors; index 0 shows the fit radio buttons.
    */
   public final static String[] imageSizeModes = new String[]{
      Messages2.get("BoxPanel.Auto"),
      Messages2.get("BoxPanel.Free")
   };
   /**
    * Also card names of the image position panel. Index 1 is free placement with X/Y fields; index
    * 0 shows the radio buttons.
    */
   public final static String[] imagePositionModes = new String[]{
      Messages2.get("BoxPanel.Auto"),
      Messages2.get("BoxPanel.Free")
   };
   /**
    * Also the outfit card names. The index comes from getLinkMode and is written back as "outfit".
    */
   public final static String[] runaroundOptions = new String[]{
      Messages2.get("BoxPanel.NoRunaround"),
      Messages2.get("BoxPanel.BoxRunaround"),
      Messages2.get("BoxPanel.ImageRunaround")
   };
   /**
    * Display order of gradient directions. The stored gradient type is taken from
    * gradientDirectionIndices at the same position.
    */
   public final static String[] gradientDirections = new String[]{
      Messages2.get("BoxPanel.LeftToRight"),
      Messages2.get("BoxPanel.TopToBottom"),
      Messages2.get("BoxPanel.UpperLeftToLowerRight"),
      Messages2.get("BoxPanel.LowerLeftToUpperRight")
   };
   /**
    * Outline type choices. The stored value is clamped to the last index when loaded.
    */
   public final static String[] outlineTypes = new String[]{
      Messages2.get("None"),
      Messages2.get("Left"),
      Messages2.get("Right"),
      Messages2.get("BoxPanel.LeftAndRight")
   };
   /**
    * Maps combo index to stored gradient type. Index 0 (left to right) stores type 1, and index 1
    * (top to bottom) stores type 0. On load, indexOfInt does the reverse, so a stored type 0
    * selects index 1.
    */
   public final static int[] gradientDirectionIndices = {1, 0, 2, 3};
   /**
    * Shadow choices for the full version. The selected index is stored as the shadow type, and
    * index 0 produces no shadow.
    */
   public final static String[] shadowOptions = new String[]{
      Messages2.get("BoxPanel.NoShadow"),
      Messages2.get("BoxPanel.BoxShadow"),
      Messages2.get("BoxPanel.ImageShadow"),
      Messages2.get("BoxPanel.RunaroundShadow")
   };
   /**
    * Two-entry shadow list for the non-full version. A stored type above 1 is clamped to index 1
    * when loaded.
    */
   public final static String[] shadowOptionsSimple = new String[]{
      Messages2.get("BoxPanel.NoShadow"),
      Messages2.get("BoxPanel.BoxShadow")
   };
   /**
    * Shadow size percents. The value is divided by 100, so "150" stores a scale of 1.5.
    */
   public final static String[] scalePercents = new String[]{"50", "70", "80", "85", "90", "95", "100", "105", "110", "115", "120", "130", "150", "200"};
   /**
    * Blur choices for an editable combo. The value is converted with ValueConverter.toInt into the
    * shadow size.
    */
   public final static String[] blurValues = new String[]{"0", "3", "5", "7", "9", "11", "13", "15", "17", "19", "23", "27", "31", "35"};
   /**
    * Index 1 is the negative mask (threshold 0) and index 2 the positive mask (threshold 1); these
    * must match the checks in createMaskTab.
    */
   public final static String[] maskOptions = new String[]{
      Messages2.get("None"),
      Messages2.get("BoxPanel.NegativeMask"),
      Messages2.get("BoxPanel.PositiveMask")
   };   // Subclass elements
   /**
    * The element being edited. Every create method reads its current state, and writeSettings
    * writes the controls back into it; it is protected so subclasses can reach it.
    */
   protected BoxElement box;
   // General operation variables
   TexturePaint texture;
   /**
    * Set from the box's mask when its threshold is 0, and returned by buildMaskModel for mask
    * index 1. It stays null when the box had no negative mask.
    */
   MaskImage negativeMask;
   /**
    * Set from the box's mask when its threshold is 1, and returned by buildMaskModel for mask
    * index 2.
    */
   MaskImage positiveMask;
   // Tabbed pane
   private JTabbedPane tabs;
   /**
    * Each index is captured from getTabCount just before its addTab, so it holds that tab's
    * position. For a tab that is never added, the int keeps its default of 0.
    */
   private int tabIndexGeneral;
   private int tabIndexText;
   private int tabIndexBackground;
   private int tabIndexBorder;
   private int tabIndexImage;
   private int tabIndexRule;
   private int tabIndexOutfit;
   private int tabIndexShadow;
   private int tabIndexMask;
   // General tab controls
   private JComboBox boxNumberCombo;
   private JComboBox pageCombo;
   private JComboBox levelCombo;
   private JComboBox lockCombo;
   private JComboBox deleteCombo;
   private JComboBox rotationCombo;
   JComboBox alphaTypeCombo;
   JComboBox opacityCombo;
   private JComboBox printCombo;
   private JComboBox articleTypeCombo;
   private LengthField marginTopField;
   private LengthField marginBottomField;
   private LengthField marginLeftField;
   private LengthField marginRightField;
   private JCheckBox justifyLastCharBox;
   /**
    * Holds an Integer value instead of a selected string. It is loaded from getGroupId and written
    * as "vertical-justify".
    */
   private ValueComboBox verticalJustify;
   private JComboBox textRotationCombo;
   // Text tab controls
   JComboBox editableCombo;
   // Background tab controls
   JPanel fillPreviewPanel;
   JLabel texturePreview;
   JComboBox fillTypeCombo;
   private JComboBox startColorCombo;
   private JComboBox endColorCombo;
   private JComboBox fillColorCombo;
   private JComboBox gradientDirectionCombo;
   // Border tab controls
   JPanel borderPreviewPanel;
   /**
    * Always created and always written as "border-pos", but shown on the border tab only when the
    * box is a ResizableShape.
    */
   private ValueComboBox borderPosition;
   JComboBox borderTypeCombo;
   JComboBox borderWidthCombo;
   private JComboBox borderCapCombo;
   private JComboBox borderColorCombo;
   private JComboBox borderDashCombo;
   private JComboBox borderJoinCombo;
   // Rule tab controls
   JPanel rulePreviewPanel;
   private JComboBox ruleCapCombo;
   private JComboBox ruleColorCombo;
   private JComboBox ruleDashCombo;
   private JComboBox ruleOrientationCombo;
   private JComboBox rulePositionCombo;
   JComboBox ruleTypeCombo;
   private JComboBox ruleWidthCombo;
   // Image tab controls
   JComboBox imageSizeCombo;
   JComboBox imagePosCombo;
   private JComboBox imageRotateCombo;
   private JComboBox imageDeleteCombo;
   private JComboBox imageLockCombo;
   /**
    * Created only for full-version bitmap images; writeSettings reads it only under the same
    * condition.
    */
   JComboBox translucideColorCombo;
   // Outfit tab controls
   JComboBox outfitCombo;
   private JComboBox outlineTypeCombo;
   // Shadow tab controls
   JComboBox shadowTypeCombo;
   private JComboBox shadowAngleCombo;
   private JComboBox shadowSizeCombo;
   private JComboBox shadowOpacityCombo;
   private JComboBox shadowBlurCombo;
   private JComboBox shadowColorCombo;
   // Mask tab controls
   JComboBox maskTypeCombo;
   /**
    * Scale factors held as text. writeSettings parses them only when free image size is selected.
    */
   KeyboardTextField scaleXField;
   KeyboardTextField scaleYField;
   private LengthField imageXField;
   private LengthField imageYField;
   /**
    * Width and height derived from the content's scale at load time; scaleRatioListener is
    * attached to both.
    */
   LengthField imageWidthField;
   LengthField imageHeightField;
   private JRadioButton imagePosMiddleButton;
   private JRadioButton imagePosZeroButton;
   private JRadioButton imageFitFreeButton;
   private JRadioButton imageFitMaxButton;
   private JRadioButton imageFitMinButton;
   /**
    * Starts from the global "Image.SymCheck" preference and is saved back to it on each commit for
    * boxes with content.
    */
   JCheckBox keepIsoCheck;
   private JCheckBox useImageColorCheck;
   private JCheckBox alphaImageCheck;
   private KeyboardTextField imagePathField;
   private KeyboardTextField outlineStepField;
   private LengthField outsetField;
   private LengthField shadowDistanceField;
   /**
    * Mask preview panels created by createPreviewPanel.
    */
   JPanel negativeMaskPanel;
   JPanel positiveMaskPanel;
   /**
    * These listeners are built during field initialization, which runs after the JDialog
    * constructor and before the constructor body assigns box. So box is still null when each of
    * them is constructed; each receives the dialog reference.
    */
   private ActionListener borderListener = new RepaintListener(this);
   private ActionListener ruleListener = new RepaintListener2(this);
   private ActionListener textureBrowseListener = new LoadImageAction2(this);
   private ActionListener fillListener = new RepaintAction(this);
   private ActionListener scaleListener = new CoordinateFieldListener(this);
   private ActionListener scaleRatioListener = new CoordinateSliderListener(this);
   private ActionListener negativeMaskBrowseListener = new OpenFirstImageAction(this);
   private ActionListener positiveMaskBrowseListener = new OpenSecondImageAction(this);

   /**
    * Builds no UI here; layoutDialog does that later. Subclass fields used by the abstract methods
    * are therefore already initialized when those methods are called. The dialog is modal and
    * owned by the main frame.
    */
   public BoxPropertiesDialog(BoxElement box, String title) {
      super(Main.getMainFrame(), title, true);
      this.box = box;
      // Closing the window disposes the dialog.
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
   }

   /**
    * Passed to createHelpButton in the button bar.
    */
   protected abstract String getBoxLabel();

   /**
    * Placed at the top of the General tab, above the properties panel.
    */
   protected abstract JPanel createPositionPanel();

   /**
    * Called once while the outfit tab is built and added as its second card. It is called even
    * when that tab is not shown.
    */
   protected abstract JPanel createBoxRunaroundPanel();

   /**
    * Must be called once, after construction, to fill the content pane: tabs in the centre,
    * buttons at the bottom.
    */
   protected void layoutDialog() {
      getContentPane().add(createTabs(), BorderLayout.CENTER);
      getContentPane().add(createButtonBar(), BorderLayout.SOUTH);
      // pack sizes the dialog to its preferred size first, so that the bounds restored under
      // "BoxPanel" can override it afterwards.
      pack();
      Dialogs.restoreBounds((Component) this, "BoxPanel");
   }

   /**
    * Adds tabs in this order: General, Text, Border, Background, then Rule, Image, Outfit, Shadow,
    * Mask, some of them conditionally. Because tabs can be skipped, each tab's position is read
    * from getTabCount instead of being fixed.
    */
   private JComponent createTabs() {
      tabs = new JTabbedPane();
      tabIndexGeneral = tabs.getTabCount();
      tabs.addTab(Messages2.get("BoxPanel.General"), createGeneralTab());
      tabIndexText = tabs.getTabCount();
      tabs.addTab(Messages2.get("BoxPanel.Text"), createTextTab());
      tabIndexBorder = tabs.getTabCount();
      tabs.addTab(Messages2.get("BoxPanel.Border"), createBorderTab());
      tabIndexBackground = tabs.getTabCount();
      tabs.addTab(Messages2.get("BoxPanel.Background"), createBackgroundTab());
      // The rule tab is always built so that ruleTypeCombo exists for writeSettings; it is added
      // only in the full version.
      JPanel rule = createRuleTab();
      if (AppInfo.isFullVersion()) {
         tabIndexRule = tabs.getTabCount();
         tabs.addTab(Messages2.get("BoxPanel.Rule"), rule);
      }
      // The image tab and its controls exist only when the box has content; writeSettings touches
      // those controls only when getContent is not null.
      if (box.getContent() != null) {
         tabIndexImage = tabs.getTabCount();
         tabs.addTab(Messages2.get("BoxPanel.Image"), createImageTab());
      }
      // Always built so that outfitCombo exists. Shown only in the full version for boxes without
      // a container, and writeSettings writes "outfit" only when there is no container.
      JPanel reserve = createOutfitTab();
      if (AppInfo.isFullVersion() && !box.hasContainer()) {
         tabIndexOutfit = tabs.getTabCount();
         tabs.addTab(Messages2.get("BoxPanel.Outfit"), reserve);
      }
      tabIndexShadow = tabs.getTabCount();
      JPanel shadow = createShadowTab();
      // The "Print.PdfVersion_1.5" preference, true by default, decides only whether the shadow
      // tab is shown. The shadow controls exist either way, and buildShadowModel reads them in
      // both cases.
      if (Preferences.getBoolean("Print.PdfVersion_1.5", true)) {
         tabs.addTab(Messages2.get("BoxPanel.Shadow"), shadow);
      }
      // The mask tab is always added.
      tabIndexMask = tabs.getTabCount();
      JPanel mask = createMaskTab();
      tabs.addTab(Messages2.get("BoxPanel.Mask"), mask);
      return tabs;
   }

   /**
    * Help button on the left and OK, Cancel and Apply on the right.
    */
   private JPanel createButtonBar() {
      JButton ok = new JButton(Messages2.get("Ok"));
      // Makes Enter in the dialog trigger the OK button.
      getRootPane().setDefaultButton(ok);
      ok.addActionListener(new UpdateAction(this));
      JButton cancel = new JButton(Messages2.get("Cancel"));
      cancel.addActionListener(new OkActionListener(this));
      JButton apply = new JButton(Messages2.get("Apply"));
      apply.addActionListener(new ApplyActionListener(this));
      // HIGLayout columns. Column 4 is zero-sized with weight 1, so it absorbs the extra width and
      // pushes the three buttons right. The negative widths tie columns 5, 7 and 9 to one
      // another's width, so the buttons come out equal in size.
      int cols[] = {5, 0, 5, 0, -7, 5, -9, 5, -7, 6};
      int rows[] = {10, 0, 10};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(4, 1);
      JPanel panel = new JPanel(layout);
      panel.add(Main.getApp().getController().createHelpButton(getBoxLabel()), hc.xy(2, 2));
      panel.add(ok, hc.xy(5, 2));
      panel.add(cancel, hc.xy(7, 2));
      panel.add(apply, hc.xy(9, 2));
      return panel;
   }

   /**
    * Stacks the subclass position panel, the properties panel and, when the PDF 1.5 preference is
    * on, the transparency panel.
    */
   private JPanel createGeneralTab() {
      int cols[] = {5, 0, 5};
      int rows[] = {5, 0, 5, 0, 5, 0, 5};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      JPanel panel = new JPanel(layout);
      panel.add(createPositionPanel(), hc.xy(2, 2));
      panel.add(createPropertiesPanel(), hc.xy(2, 4));
      // Built even when it is not added, so that alphaTypeCombo and opacityCombo exist for
      // writeSettings.
      JPanel transparency = createTransparencyPanel();
      if (Preferences.getBoolean("Print.PdfVersion_1.5", true)) {
         panel.add(transparency, hc.xy(2, 6));
      }
      return panel;
   }

   /**
    * Fills the General tab's property combos from the box and lays them out as label/control pairs
    * in two columns.
    */
   private JPanel createPropertiesPanel() {
      // Page entries are 1-based strings, "1" to page count, while the selection is 0-based. A
      // getColumn of 1 selects "1". A value outside the list makes setSelectedIndex throw
      // IllegalArgumentException.
      String pageStrings[] = new String[box.getGrid().getPageCount()];
      for (int i = 0; i < pageStrings.length; i++) {
         pageStrings[i] = String.valueOf(i + 1);
      }
      pageCombo = new JComboBox(pageStrings);
      pageCombo.setSelectedIndex(box.getColumn() - 1);

      // Box number entries are 0-based strings, one per sibling. writeSettings passes the selected
      // index to moveTo.
      String boxList[] = new String[box.getSiblings().size()];
      for (int i = 0; i < boxList.length; i++) {
         boxList[i] = String.valueOf(i);
      }
      boxNumberCombo = new JComboBox(boxList);
      boxNumberCombo.setSelectedIndex(box.indexInList());

      deleteCombo = new JComboBox(permissionOptions);
      deleteCombo.setSelectedIndex(box.getMode());

      lockCombo = new JComboBox(fitOptions);
      lockCombo.setSelectedIndex(box.getSnapMode());

      levelCombo = new JComboBox(levelValues);
      // The level combo is editable, so a stored level that is not in levelValues still appears as
      // typed text.
      levelCombo.setEditable(true);
      levelCombo.setSelectedItem(String.valueOf(box.getRow()));

      rotationCombo = new JComboBox(rotationAngles);
      rotationCombo.setEditable(true);
      // The stored rotation is in radians and is shown in degrees rounded to 3 decimals.
      // writeSettings converts the text back with Math.toRadians.
      rotationCombo.setSelectedItem(UnitUtils.roundToDecimals(Math.toDegrees(box.getRotation()), 3));

      printCombo = new JComboBox(printPermissionOptions);
      // Index 0 when the box is visible, 1 otherwise. writeSettings writes "printable" as true
      // only for index 0.
      printCombo.setSelectedIndex(box.isVisible() ? 0 : 1);

      // Shared label/control grid. Columns 2 and 6 hold right-aligned labels, columns 4 and 8 the
      // controls, and column 5 is a 30-pixel gap that takes extra width through weight 1.
      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {10, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("BoxPanel.Properties")));

      panel.add(new JLabel(Messages2.get("BoxPanel.BoxNumber")), constraints.xy(2, 2, "r"));
      panel.add(boxNumberCombo, constraints.xy(4, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.PageNumber")), constraints.xy(2, 4, "r"));
      panel.add(pageCombo, constraints.xy(4, 4, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.BoxRotate")), constraints.xy(2, 6, "r"));
      panel.add(rotationCombo, constraints.xy(4, 6, "lr"));

      // In the non-full version the print row is hidden, but printCombo still keeps the box's
      // current visibility and is written back unchanged.
      if (AppInfo.isFullVersion()) {
         panel.add(new JLabel(Messages2.get("BoxPanel.BoxPrint")), constraints.xy(2, 8, "r"));
         panel.add(printCombo, constraints.xy(4, 8, "lr"));
      }

      panel.add(new JLabel(Messages2.get("BoxPanel.Level")), constraints.xy(6, 2, "r"));
      panel.add(levelCombo, constraints.xy(8, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Delete")), constraints.xy(6, 4, "r"));
      panel.add(deleteCombo, constraints.xy(8, 4, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Lock")), constraints.xy(6, 6, "r"));
      panel.add(lockCombo, constraints.xy(8, 6, "lr"));

      return panel;
   }

   /**
    * Builds the transparency section, with an alpha rule combo and an opacity percent combo.
    */
   private JPanel createTransparencyPanel() {
      opacityCombo = new JComboBox(opacityValues);
      opacityCombo.setEditable(true);
      // Alpha is shown as a percent. An alpha of 0.5 gives "50.0", which matches no list entry
      // ("50"); because the combo is editable it is still displayed, and writeSettings divides it
      // back to 0.5.
      opacityCombo.setSelectedItem(String.valueOf(box.getAlpha() * 100f));

      alphaTypeCombo = new JComboBox(transparencyModes);
      // The listener is attached before the stored mode is selected, so it also reacts to that
      // first selection.
      alphaTypeCombo.addActionListener(new EnableFromPageListener(this));
      alphaTypeCombo.setSelectedIndex(box.getAlphaMode());

      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {10, 0, 10};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("BoxPanel.Transparency")));

      panel.add(new JLabel(Messages2.get("BoxPanel.AlphaRule")), constraints.xy(2, 2, "r"));
      panel.add(alphaTypeCombo, constraints.xy(4, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Opacity")), constraints.xy(6, 2, "r"));
      panel.add(opacityCombo, constraints.xy(8, 2, "lr"));
      return panel;
   }

   /**
    * The combo switches between a margins card and an empty card. CardLayout shows the first card
    * added, so its start state matches index 0.
    */
   private JPanel createTextTab() {
      JPanel cardPanel = new JPanel(new CardLayout());
      cardPanel.add(createMarginsPanel(), textAllowOptions[0]);
      cardPanel.add(new JPanel(), textAllowOptions[1]);

      editableCombo = new JComboBox(textAllowOptions);
      // Registered before the selection below, so that selecting index 1 for boxes without text
      // switches to the empty card.
      editableCombo.addActionListener(new CardSwitchListener(this, cardPanel));
      if (!box.hasText()) {
         editableCombo.setSelectedIndex(1);
      }
      int cols[] = {5, 0, 5};
      int rows[] = {10, 0, 10, 0, 10, 0, 10};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      JPanel panel = new JPanel(layout);
      panel.add(editableCombo, hc.xy(2, 2, "l"));
      panel.add(cardPanel, hc.xy(2, 4));
      return panel;
   }

   private JPanel createMarginsPanel() {
      marginLeftField = new LengthField(box.getOffsetX());
      marginRightField = new LengthField(box.getOffsetY());
      marginTopField = new LengthField(box.getTextAngle());
      marginBottomField = new LengthField(box.getScaleFactor());

      articleTypeCombo = new JComboBox(textStyles);
      // The article type index comes from the item list's getLevel and must lie within textStyles.
      articleTypeCombo.setSelectedIndex(box.getItemList().getLevel());
      verticalJustify = new VerticalAlignComboBox();
      // The vertical alignment combo is loaded with the box's group id as an Integer value.
      verticalJustify.setValue(new Integer(box.getGroupId()));
      justifyLastCharBox = new JCheckBox(Messages2.get("BoxPanel.JustifyLastChar"), box.isEnabled());

      textRotationCombo = new JComboBox(rotationAngles);
      textRotationCombo.setEditable(true);
      // Text rotation is shown in degrees rounded to 3 decimals and written back as radians under
      // "text-rotation".
      textRotationCombo.setSelectedItem(UnitUtils.roundToDecimals(Math.toDegrees(box.getTextRotation()), 3));

      // Create margins panel
      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {10, 0, 10, 0, 10};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel marginsPanel = new JPanel(layout);
      marginsPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("BoxPanel.Margins")));

      marginsPanel.add(new JLabel(Messages2.get("Left")), constraints.xy(2, 2, "r"));
      marginsPanel.add(marginLeftField, constraints.xy(4, 2, "lr"));
      marginsPanel.add(new JLabel(Messages2.get("Top")), constraints.xy(6, 2, "r"));
      marginsPanel.add(marginTopField, constraints.xy(8, 2, "lr"));

      marginsPanel.add(new JLabel(Messages2.get("Right")), constraints.xy(2, 4, "r"));
      marginsPanel.add(marginRightField, constraints.xy(4, 4, "lr"));
      marginsPanel.add(new JLabel(Messages2.get("Bottom")), constraints.xy(6, 4, "r"));
      marginsPanel.add(marginBottomField, constraints.xy(8, 4, "lr"));

      // Create article panel
      int movedColumns[] = {10, 0, 5, 0, 10, 0, 10};
      int movedRows[] = {10, 0, 10, 0, 10, 0, 10, 0, 10};
      HIGLayout layout2 = new HIGLayout(movedColumns, movedRows);
      HIGConstraints constraints2 = new HIGConstraints();
      layout2.setColumnWeight(6, 1);
      JPanel articlePanel = new JPanel(layout2);
      articlePanel.setBorder(BorderFactory.createEtchedBorder());

      articlePanel.add(new JLabel(Messages2.get("BoxPanel.ArticleType")), constraints2.xy(2, 2, "r"));
      articlePanel.add(articleTypeCombo, constraints2.xy(4, 2, "lr"));

      articlePanel.add(new JLabel(Messages2.get("BoxPanel.TextRotate")), constraints2.xy(2, 4, "r"));
      articlePanel.add(textRotationCombo, constraints2.xy(4, 4, "lr"));

      articlePanel.add(new JLabel(Messages2.get("BoxPanel.VerticalJustification")), constraints2.xy(2, 6, "r"));
      articlePanel.add(verticalJustify, constraints2.xy(4, 6, "lr"));
      articlePanel.add(justifyLastCharBox, constraints2.xywh(4, 8, 3, 1));

      // The zero-height first rows leave space above the margins and article panels, which are
      // stacked in rows 4 and 6.
      int outerColumns[] = {0};
      int outerRows[] = {0, 0, 10, 0, 10, 0, 5};
      HIGLayout layout3 = new HIGLayout(outerColumns, outerRows);
      HIGConstraints constraints3 = new HIGConstraints();
      layout3.setColumnWeight(1, 1);
      JPanel outer = new JPanel(layout3);
      outer.add(marginsPanel, constraints3.xy(1, 4));
      outer.add(articlePanel, constraints3.xy(1, 6));
      return outer;
   }

   /**
    * The full version offers four shadow types and the simple version two. The card panel has only
    * an empty card and one details card, named after the first two option strings.
    */
   private JPanel createShadowTab() {
      String options[] = AppInfo.isFullVersion() ? shadowOptions : shadowOptionsSimple;
      JPanel cardPanel = new JPanel(new CardLayout());
      cardPanel.add(new JPanel(), options[0]);
      cardPanel.add(createShadowDetailsPanel(), options[1]);
      shadowTypeCombo = new JComboBox(options);
      shadowTypeCombo.addActionListener(new MinCardSwitchListener(this, cardPanel, options));
      if (box.getOverlay() == null) {
         shadowTypeCombo.setSelectedIndex(0);
      } else {
         // Clamps the stored type to the options actually offered: a type-3 shadow in the simple
         // version, which has two options, selects index 1. In the full version, type 2 selects
         // index 2.
         int indexInGui = Math.min(options.length - 1, box.getOverlay().getType());
         shadowTypeCombo.setSelectedIndex(indexInGui);
      }
      int cols[] = {5, 0, 5};
      int rows[] = {10, 0, 10, 0, 10};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      JPanel panel = new JPanel(layout);
      panel.add(shadowTypeCombo, hc.xy(2, 2, "l"));
      panel.add(cardPanel, hc.xy(2, 4));
      return panel;
   }

   /**
    * Defaults are set first (45°, 100%, opacity 40, blur 7, distance 3mm) and are then replaced by
    * the box's existing shadow, if it has one.
    */
   private JPanel createShadowDetailsPanel() {
      shadowAngleCombo = new JComboBox(rotationAngles);
      shadowAngleCombo.setEditable(true);
      shadowAngleCombo.setSelectedItem("45");

      shadowSizeCombo = new JComboBox(scalePercents);
      shadowSizeCombo.setEditable(true);
      shadowSizeCombo.setSelectedItem("100");

      shadowOpacityCombo = new JComboBox(opacityValues);
      shadowOpacityCombo.setEditable(true);
      shadowOpacityCombo.setSelectedItem("40");

      shadowBlurCombo = new JComboBox(blurValues);
      shadowBlurCombo.setEditable(true);
      shadowBlurCombo.setSelectedItem("7");

      shadowColorCombo = new ColorCombo();

      shadowDistanceField = new LengthField("3mm");

      DropShadow effect = box.getOverlay();
      if (effect != null) {
         shadowAngleCombo.setSelectedItem(UnitUtils.roundToDecimals(Math.toDegrees(effect.getAngle()), 3));
         // Scale is shown as a percent, so 1.2 appears as "120.0" and buildShadowModel divides it
         // back by 100.
         shadowSizeCombo.setSelectedItem(String.valueOf(effect.getScale() * 100.0));
         shadowOpacityCombo.setSelectedItem(String.valueOf(effect.getOpacity() * 100f));
         shadowBlurCombo.setSelectedItem(String.valueOf(effect.getSize()));
         shadowColorCombo.setSelectedItem(effect.getColor());
         shadowDistanceField.setValue(effect.getDistance());
      }

      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {10, 0, 10, 0, 10, 0, 10, 0, 10};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(BorderFactory.createEtchedBorder());

      panel.add(new JLabel(Messages2.get("BoxPanel.ShadowAngle")), constraints.xy(2, 2, "r"));
      panel.add(shadowAngleCombo, constraints.xy(4, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Color")), constraints.xy(6, 2, "r"));
      panel.add(shadowColorCombo, constraints.xy(8, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.ShadowDistance")), constraints.xy(2, 4, "r"));
      panel.add(shadowDistanceField, constraints.xy(4, 4, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.ShadowOpacity")), constraints.xy(6, 4, "r"));
      panel.add(shadowOpacityCombo, constraints.xy(8, 4, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.ShadowSize")), constraints.xy(2, 6, "r"));
      panel.add(shadowSizeCombo, constraints.xy(4, 6, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.ShadowBlur")), constraints.xy(6, 6, "r"));
      panel.add(shadowBlurCombo, constraints.xy(8, 6, "lr"));
      return panel;
   }

   /**
    * The mask type combo switches between an empty card and the negative and positive mask cards;
    * the row weight makes the card area take the extra height.
    */
   private JPanel createMaskTab() {
      JPanel cardPanel = new JPanel(new CardLayout());
      cardPanel.add(new JPanel(), maskOptions[0]);
      cardPanel.add(createNegativeMaskPanel(), maskOptions[1]);
      cardPanel.add(createPositiveMaskPanel(), maskOptions[2]);
      maskTypeCombo = new JComboBox(maskOptions);
      maskTypeCombo.addActionListener(new IndexCardSwitchListener(this, cardPanel));
      // The threshold decides the mask type: 0 is negative, 1 is positive. Any other threshold
      // leaves the first entry selected, so buildMaskModel returns null and the mask is cleared on
      // commit.
      if (box.getTextStyle() == null) {
         maskTypeCombo.setSelectedIndex(0);
      } else if (box.getTextStyle().getThreshold() == 0) {
         negativeMask = box.getTextStyle();
         maskTypeCombo.setSelectedIndex(1);
      } else if (box.getTextStyle().getThreshold() == 1) {
         positiveMask = box.getTextStyle();
         maskTypeCombo.setSelectedIndex(2);
      }
      int cols[] = {5, 0, 5};
      int rows[] = {10, 0, 5, 0, 10};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      layout.setRowWeight(4, 1);
      JPanel panel = new JPanel(layout);
      panel.add(maskTypeCombo, hc.xy(2, 2, "l"));
      panel.add(cardPanel, hc.xy(2, 4));
      return panel;
   }

   /**
    * Browse button above a preview row that starts 64 pixels high and stretches through its row
    * weight.
    */
   private JPanel createNegativeMaskPanel() {
      JButton browse = new JButton(Messages2.get("BoxPanel.BrowseNegativeMasks"));
      browse.addActionListener(negativeMaskBrowseListener);
      negativeMaskPanel = createPreviewPanel();
      int cols[] = {0, 0, 0};
      int rows[] = {10, 0, 10, 64, 0};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      layout.setRowWeight(4, 1);
      JPanel panel0 = new JPanel();
      panel0.setBorder(BorderFactory.createEtchedBorder());
      panel0.add(browse);
      JPanel panel1 = new JPanel(layout);
      panel1.add(panel0, hc.xy(2, 2));
      panel1.add(negativeMaskPanel, hc.xy(2, 4));
      return panel1;
   }

   /**
    * Same layout as the negative panel, with a 128-pixel preview row and the positive browse
    * listener.
    */
   private JPanel createPositiveMaskPanel() {
      JButton browse = new JButton(Messages2.get("BoxPanel.BrowsePositiveMasks"));
      browse.addActionListener(positiveMaskBrowseListener);
      positiveMaskPanel = createPreviewPanel();
      int cols[] = {0, 0, 0};
      int rows[] = {10, 0, 10, 128, 0};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      layout.setRowWeight(4, 1);
      JPanel panel0 = new JPanel();
      panel0.setBorder(BorderFactory.createEtchedBorder());
      panel0.add(browse);
      JPanel panel1 = new JPanel(layout);
      panel1.add(panel0, hc.xy(2, 2));
      panel1.add(positiveMaskPanel, hc.xy(2, 4));
      return panel1;

   }

   /**
    * Border type combo, a details card and a preview panel below them; the preview row starts 64
    * pixels high and stretches.
    */
   private JPanel createBorderTab() {
      JPanel cardPanel = new JPanel(new CardLayout());
      cardPanel.add(new JPanel(), borderOptions[0]);
      cardPanel.add(createBorderDetailsPanel(), borderOptions[1]);

      borderTypeCombo = new JComboBox(borderOptions);
      borderTypeCombo = new JComboBox(borderOptions);
      borderTypeCombo.addActionListener(new CardSwitchRepaintListener(this, cardPanel));
      // Any existing outline selects the simple border card.
      if (box.getOutline() == null) {
         borderTypeCombo.setSelectedIndex(0);
      } else {
         borderTypeCombo.setSelectedIndex(1);
      }
      borderPreviewPanel = createPreviewPanel();
      int cols[] = {5, 0, 5};
      int rows[] = {10, 0, 10, 0, 10, 64, 10};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      layout.setRowWeight(6, 1);
      JPanel panel = new JPanel(layout);
      panel.add(borderTypeCombo, hc.xy(2, 2, "l"));
      panel.add(cardPanel, hc.xy(2, 4));
      panel.add(borderPreviewPanel, hc.xy(2, 6));
      return panel;
   }

   /**
    * Loads the border controls from the box's outline, if present, and wires them to the repaint
    * listener.
    */
   private JPanel createBorderDetailsPanel() {
      borderColorCombo = new ColorCombo();
      borderWidthCombo = new WidthCombo();
      borderCapCombo = new JComboBox(capOptions);
      borderJoinCombo = new JComboBox(joinOptions);

      // The combo items are the float arrays themselves, drawn by LineStyleRenderer;
      // buildBorderModel casts the selection back to float[].
      borderDashCombo = new JComboBox(dashPatternChoices);
      borderDashCombo.setRenderer(new LineStyleRenderer());

      borderPosition = new BorderComboBox();

      StrokeStyle outline = box.getOutline();
      if (outline != null) {
         borderColorCombo.setSelectedItem(outline.getFillPaint());
         // indexOfInt turns a stored stroke constant into a combo position. For example, a
         // JOIN_ROUND outline selects joinOptions[1].
         borderJoinCombo.setSelectedIndex(UnitUtils.indexOfInt(joinIndices, outline.getJoinStyle()));
         borderCapCombo.setSelectedIndex(UnitUtils.indexOfInt(capIndices, outline.getCapStyle()));
         borderWidthCombo.setSelectedItem(String.valueOf(outline.getLineWidth()));
         borderPosition.setValue(new Integer(box.getAnchor()));

         // A null dash array, or one matching no choice, keeps the first dash choice selected.
         if (outline.getDashArray() != null) {
            for (int i = 0; i < dashPatternChoices.length; i++) {
               if (Arrays.equals(outline.getDashArray(), dashPatternChoices[i])) {
                  borderDashCombo.setSelectedIndex(i);
                  break;
               }
            }
         }
      }

      // The listeners are attached only after the stored values are loaded, so loading triggers no
      // repaint. The border preview panel is only created later, in createBorderTab.
      borderColorCombo.addActionListener(borderListener);
      borderWidthCombo.addActionListener(borderListener);
      borderJoinCombo.addActionListener(borderListener);
      borderCapCombo.addActionListener(borderListener);
      borderDashCombo.addActionListener(borderListener);
      borderPosition.addActionListener(borderListener);

      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {10, 0, 10, 0, 10, 0, 10};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(BorderFactory.createEtchedBorder());

      panel.add(new JLabel(Messages2.get("Width")), constraints.xy(2, 2, "r"));
      panel.add(borderWidthCombo, constraints.xy(4, 2, "lr"));

      panel.add(new JLabel(Messages2.get("Color")), constraints.xy(6, 2, "r"));
      panel.add(borderColorCombo, constraints.xy(8, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Cap")), constraints.xy(2, 6, "r"));
      panel.add(borderCapCombo, constraints.xy(4, 6, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Join")), constraints.xy(6, 4, "r"));
      panel.add(borderJoinCombo, constraints.xy(8, 4, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Dash")), constraints.xy(2, 4, "r"));
      panel.add(borderDashCombo, constraints.xy(4, 4, "lr"));

      // The position row appears only for ResizableShape boxes, but borderPosition is written for
      // every box.
      if (box instanceof ResizableShape) {
         panel.add(new JLabel(Messages2.get("BoxPanel.Position")), constraints.xy(6, 6, "r"));
         panel.add(borderPosition, constraints.xy(8, 6, "lr"));
      }

      return panel;
   }

   /**
    * Same structure as the border tab, driven by the box's getShadow, which returns a LineRule.
    */
   private JPanel createRuleTab() {
      JPanel cardPanel = new JPanel(new CardLayout());
      cardPanel.add(new JPanel(), ruleOptions[0]);
      cardPanel.add(createRuleDetailsPanel(), ruleOptions[1]);

      ruleTypeCombo = new JComboBox(ruleOptions);
      ruleTypeCombo = new JComboBox(ruleOptions);
      ruleTypeCombo.addActionListener(new CardSwitchRepaintListener2(this, cardPanel));
      if (box.getShadow() == null) {
         ruleTypeCombo.setSelectedIndex(0);
      } else {
         ruleTypeCombo.setSelectedIndex(1);
      }
      rulePreviewPanel = createPreviewPanel();
      int cols[] = {5, 0, 5};
      int rows[] = {10, 0, 10, 0, 10, 64, 10};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      layout.setRowWeight(6, 1);
      JPanel panel = new JPanel(layout);
      panel.add(ruleTypeCombo, hc.xy(2, 2, "l"));
      panel.add(cardPanel, hc.xy(2, 4));
      panel.add(rulePreviewPanel, hc.xy(2, 6));
      return panel;
   }

   /**
    * Loads the rule controls from the box's existing LineRule; width starts at "1" when there is
    * none.
    */
   private JPanel createRuleDetailsPanel() {
      ruleColorCombo = new ColorCombo();
      ruleWidthCombo = new JComboBox(widthValues);
      ruleWidthCombo.setEditable(true);
      ruleWidthCombo.setSelectedItem("1");
      ruleCapCombo = new JComboBox(shadowCapOptions);
      ruleOrientationCombo = new JComboBox(orientationOptions);
      rulePositionCombo = new JComboBox(alignOptions);

      ruleDashCombo = new JComboBox(dashPatterns);
      ruleDashCombo.setRenderer(new LineStyleRenderer());

      LineRule rule = box.getShadow();
      if (rule != null) {
         ruleColorCombo.setSelectedItem(rule.getPaint());
         // Orientation is loaded from getPosition and position from getOrientation; buildRuleModel
         // writes them back through the same crossed pairing, so values survive a round trip.
         ruleOrientationCombo.setSelectedIndex(UnitUtils.indexOfInt(orientationIndices, rule.getPosition()));
         rulePositionCombo.setSelectedIndex(UnitUtils.indexOfInt(positionIndices, rule.getOrientation()));
         ruleCapCombo.setSelectedIndex(UnitUtils.indexOfInt(capIndices, rule.getCapStyle()));
         ruleWidthCombo.setSelectedItem(String.valueOf(rule.getWidth()));

         // As with borders, a rule dash that matches no dashPatterns row keeps the first row
         // selected.
         if (rule.getDashArray() != null) {
            for (int i = 0; i < dashPatterns.length; i++) {
               if (Arrays.equals(rule.getDashArray(), dashPatterns[i])) {
                  ruleDashCombo.setSelectedIndex(i);
                  break;
               }
            }
         }
      }

      // Attached after loading so that the stored values cause no repaint of the rule preview.
      ruleColorCombo.addActionListener(ruleListener);
      ruleWidthCombo.addActionListener(ruleListener);
      ruleCapCombo.addActionListener(ruleListener);
      ruleDashCombo.addActionListener(ruleListener);
      ruleOrientationCombo.addActionListener(ruleListener);
      rulePositionCombo.addActionListener(ruleListener);

      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {10, 0, 10, 0, 10, 0, 10};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(BorderFactory.createEtchedBorder());

      panel.add(new JLabel(Messages2.get("Width")), constraints.xy(2, 2, "r"));
      panel.add(ruleWidthCombo, constraints.xy(4, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Cap")), constraints.xy(2, 4, "r"));
      panel.add(ruleCapCombo, constraints.xy(4, 4, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Dash")), constraints.xy(2, 6, "r"));
      panel.add(ruleDashCombo, constraints.xy(4, 6, "lr"));

      panel.add(new JLabel(Messages2.get("Color")), constraints.xy(6, 2, "r"));
      panel.add(ruleColorCombo, constraints.xy(8, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Orientation")), constraints.xy(6, 4, "r"));
      panel.add(ruleOrientationCombo, constraints.xy(8, 4, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Position")), constraints.xy(6, 6, "r"));
      panel.add(rulePositionCombo, constraints.xy(8, 6, "lr"));

      return panel;
   }

   /**
    * Four cards (none, plain, gradient, pattern). The initial index is chosen from the runtime
    * class of the box's current fill, and any other type or null selects "None".
    */
   private JPanel createBackgroundTab() {
      JPanel cardPanel = new JPanel(new CardLayout());
      cardPanel.add(new JPanel(), fillOptions[0]);
      cardPanel.add(createPlainFillPanel(), fillOptions[1]);
      cardPanel.add(createGradientPanel(), fillOptions[2]);
      cardPanel.add(createPatternPanel(), fillOptions[3]);

      fillTypeCombo = new JComboBox(fillOptions);
      fillTypeCombo.addActionListener(new CardSwitchRepaintListener3(this, cardPanel));
      ShapeDrawer fill = box.getImage();
      if (fill instanceof FillItem) {
         fillTypeCombo.setSelectedIndex(1);
      } else if (fill instanceof GradientFillModel) {
         fillTypeCombo.setSelectedIndex(2);
      } else if (fill instanceof TexturedFill) {
         fillTypeCombo.setSelectedIndex(3);
      } else {
         fillTypeCombo.setSelectedIndex(0);
      }
      // Created after the cards, and after the listener and initial selection above.
      fillPreviewPanel = createPreviewPanel();
      int cols[] = {5, 0, 5};
      int rows[] = {10, 0, 10, 0, 10, 64, 10};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      layout.setRowWeight(6, 1);
      JPanel panel = new JPanel(layout);
      panel.add(fillTypeCombo, hc.xy(2, 2, "l"));
      panel.add(cardPanel, hc.xy(2, 4));
      panel.add(fillPreviewPanel, hc.xy(2, 6));
      return panel;
   }

   /**
    * A colour combo for the plain fill, preset from an existing FillItem.
    */
   private JPanel createPlainFillPanel() {
      fillColorCombo = new ColorCombo();
      fillColorCombo.addActionListener(fillListener);

      ShapeDrawer fill = box.getImage();
      if (fill instanceof FillItem) {
         fillColorCombo.setSelectedItem(((FillItem) fill).getFill());
      }
      int cols[] = {10, 0, 10};
      int rows[] = {10, 0, 10};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      layout.setRowWeight(2, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(BorderFactory.createEtchedBorder());
      panel.add(Dialogs.withLabel(Messages2.get("Color"), fillColorCombo), hc.xy(2, 2, ""));
      return panel;
   }

   /**
    * Start and end colours and a direction. They are loaded only from an existing
    * GradientFillModel, and the fill listener is attached after loading.
    */
   private JPanel createGradientPanel() {
      startColorCombo = new ColorCombo();
      endColorCombo = new ColorCombo();
      gradientDirectionCombo = new JComboBox(gradientDirections);

      ShapeDrawer fill = box.getImage();
      if (fill instanceof GradientFillModel) {
         startColorCombo.setSelectedItem(((GradientFillModel) fill).getStartColor());
         endColorCombo.setSelectedItem(((GradientFillModel) fill).getEndColor());
         // A stored gradient type is mapped back to a combo position through
         // gradientDirectionIndices; type 0 selects "top to bottom".
         gradientDirectionCombo.setSelectedIndex(UnitUtils.indexOfInt(gradientDirectionIndices, ((GradientFillModel) fill).getGradientType()));
      }
      startColorCombo.addActionListener(fillListener);
      endColorCombo.addActionListener(fillListener);
      gradientDirectionCombo.addActionListener(fillListener);

      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {10, 0, 10, 0, 10};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(BorderFactory.createEtchedBorder());
      panel.add(new JLabel(Messages2.get("BoxPanel.StartColor")), constraints.xy(2, 2, "r"));
      panel.add(startColorCombo, constraints.xy(4, 2, "lr"));
      panel.add(new JLabel(Messages2.get("BoxPanel.EndColor")), constraints.xy(6, 2, "r"));
      panel.add(endColorCombo, constraints.xy(8, 2, "lr"));
      panel.add(new JLabel(Messages2.get("BoxPanel.Orientation")), constraints.xy(2, 4, "r"));
      panel.add(gradientDirectionCombo, constraints.xywh(4, 4, 5, 1, "lr"));
      return panel;
   }

   /**
    * Browse button and a fixed 64×64 preview of the current texture image.
    */
   private JPanel createPatternPanel() {
      JButton loadButton = new JButton(Messages2.get("BoxPanel.BrowseTextures"));
      loadButton.addActionListener(textureBrowseListener);
      texturePreview = new JLabel();
      texturePreview.setPreferredSize(new Dimension(64, 64));
      texturePreview.setMaximumSize(new Dimension(64, 64));

      ShapeDrawer fill = box.getImage();
      if (fill instanceof TexturedFill) {
         // The texture field is shared with the browse listener and buildFillModel. It is set here
         // only when the box already has a texture fill.
         texture = ((TexturedFill) fill).getTexturePaint();
         texturePreview.setIcon(new ImageIcon(texture.getImage()));
      }

      int cols[] = {10, 0, 10, 64, 10};
      int rows[] = {10, 64, 10};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(BorderFactory.createEtchedBorder());
      panel.add(loadButton, hc.xy(2, 2, ""));
      panel.add(texturePreview, hc.xy(4, 2, ""));
      return panel;
   }

   /**
    * Position, size, alpha (full version, bitmap content only) and general image properties,
    * stacked in rows 2 to 8.
    */
   private JPanel createImageTab() {
      int cols[] = {5, 0, 5};
      int rows[] = {5, 0, 5, 0, 5, 0, 5, 0, 5};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      JPanel panel = new JPanel(layout);
      panel.add(createImagePosPanel(), hc.xy(2, 2));
      panel.add(createImageSizePanel(), hc.xy(2, 4));
      if (AppInfo.isFullVersion() && box.getContent() instanceof BitmapImage) {
         panel.add(createAlphaImagePanel(), hc.xy(2, 6));
      }
      panel.add(createImagePropertiesPanel(), hc.xy(2, 8));
      return panel;
   }

   /**
    * Requires non-null content. It is called only from createImageTab, which is reached only when
    * getContent is not null.
    */
   private JPanel createImagePropertiesPanel() {
      Document3 image = box.getContent();
      imagePathField = new KeyboardTextField(image.getPath2(), 15);
      imageRotateCombo = new JComboBox(rotationAngles);
      imageRotateCombo.setEditable(true);
      // Image rotation is shown in degrees rounded to 3 decimals and written back as radians.
      imageRotateCombo.setSelectedItem(UnitUtils.roundToDecimals(Math.toDegrees(image.getRotation()), 3));

      imageDeleteCombo = new JComboBox(permissionOptions);
      imageDeleteCombo.setSelectedIndex(image.getLeftMargin());
      imageLockCombo = new JComboBox(fitOptions);
      imageLockCombo.setSelectedIndex(image.getAlignment());

      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {10, 0, 5, 0, 5, 0, 10};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("BoxPanel.ImageProperties")));

      panel.add(new JLabel(Messages2.get("BoxPanel.ImageRotate")), constraints.xy(2, 2, "r"));
      panel.add(imageRotateCombo, constraints.xy(4, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.ImageDelete")), constraints.xy(6, 2, "r"));
      panel.add(imageDeleteCombo, constraints.xy(8, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Format")), constraints.xy(2, 4, "r"));
      panel.add(new JLabel(image.getTitle()), constraints.xy(4, 4, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.Lock")), constraints.xy(6, 4, "r"));
      panel.add(imageLockCombo, constraints.xy(8, 4, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.ImagePath")), constraints.xy(2, 6, "r"));
      panel.add(imagePathField, constraints.xywh(4, 6, 5, 1));

      return panel;
   }

   /**
    * Alpha settings for bitmap images inside a CheckPanel that carries the "set alpha image" check
    * box.
    */
   private JPanel createAlphaImagePanel() {
      Document3 image = box.getContent();
      alphaImageCheck = new JCheckBox(Messages2.get("BoxPanel.SetAlphaImage"));
      alphaImageCheck.setSelected(image.isLocked());

      translucideColorCombo = new ColorCombo();
      translucideColorCombo.setSelectedItem(image.getColor());
      // The background colour can be edited only when the image's own colour is not used;
      // EnabledStateListener is attached to the check box that controls this.
      translucideColorCombo.setEnabled(!image.isVisible());

      useImageColorCheck = new JCheckBox(Messages2.get("BoxPanel.UseImageColor"));
      useImageColorCheck.setSelected(image.isVisible());
      useImageColorCheck.addItemListener(new EnabledStateListener(this));

      int columns[] = {10, 0, 5, 0, 10};
      int rows[] = {5, 0, 10, 0, 5};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);

      panel.add(useImageColorCheck, constraints.xy(4, 2, "l"));
      panel.add(new JLabel(Messages2.get("BoxPanel.AlphaImageBg")), constraints.xy(2, 4, "r"));
      panel.add(translucideColorCombo, constraints.xy(4, 4, "l"));

      return new CheckPanel(alphaImageCheck, panel);
   }

   private JPanel createImagePosPanel() {
      JPanel widget = new JPanel(new CardLayout());
      widget.add(createImagePosRadioPanel(), imagePositionModes[0]);
      widget.add(createImageXYPanel(), imagePositionModes[1]);
      imagePosCombo = new JComboBox(imagePositionModes);
      // The first card holds the radio buttons and the second the X/Y fields, matching
      // imagePositionModes indices 0 and 1.
      imagePosCombo.addActionListener(new CardSwitchAction(this, widget));
      // Position mode 0 is the free position
      if (box.getContent().getPositionMode() == 0) {
         imagePosCombo.setSelectedIndex(1);
      }
      return new CheckPanel(Dialogs.withLabel(imagePosCombo, Messages2.get("BoxPanel.Position")), widget);
   }

   private JPanel createImagePosRadioPanel() {
      imagePosZeroButton = new JRadioButton(Messages2.get("BoxPanel.ImagePosZero"));
      imagePosMiddleButton = new JRadioButton(Messages2.get("BoxPanel.ImagePosMiddle"));
      ButtonGroup group = new ButtonGroup();
      group.add(imagePosZeroButton);
      group.add(imagePosMiddleButton);
      // Mode 1 selects the "zero" button and any other mode the "middle" one. writeSettings writes
      // 1 and 2 for them, so the choice survives a round trip.
      if (box.getContent().getPositionMode() == 1) {
         imagePosZeroButton.setSelected(true);
      } else {
         imagePosMiddleButton.setSelected(true);
      }
      int cols[] = {10, 0, 5, 0, 10};
      int rows[] = {0, 0, 0};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      JPanel panel = new JPanel(layout);
      panel.add(imagePosZeroButton, hc.xy(2, 2, "l"));
      panel.add(imagePosMiddleButton, hc.xy(4, 2, "l"));
      return panel;
   }

   /**
    * X and Y lengths of the image, used only when free positioning is selected.
    */
   private JPanel createImageXYPanel() {
      Document3 image = box.getContent();
      imageXField = new LengthField(image.getX());
      imageYField = new LengthField(image.getY());

      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {0, 0, 0};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);

      panel.add(new JLabel(Messages2.get("BoxPanel.ImageX")), constraints.xy(2, 2, "r"));
      panel.add(imageXField, constraints.xy(4, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.ImageY")), constraints.xy(6, 2, "r"));
      panel.add(imageYField, constraints.xy(8, 2, "lr"));

      return panel;
   }

   private JPanel createImageSizePanel() {
      JPanel widget = new JPanel(new CardLayout());
      widget.add(createImageFitPanel(), imageSizeModes[0]);
      widget.add(createImageScalePanel(), imageSizeModes[1]);
      imageSizeCombo = new JComboBox(imageSizeModes);
      // Card 0 holds the fit radios and card 1 the scale fields, following imageSizeModes.
      imageSizeCombo.addActionListener(new SecondCardSwitchAction(this, widget));
      // Scale mode 0 is the free scale
      if (box.getContent().getScaleMode() == 0) {
         imageSizeCombo.setSelectedIndex(1);
      }
      return new CheckPanel(Dialogs.withLabel(imageSizeCombo, Messages2.get("BoxPanel.ImageSize")), widget);
   }

   private JPanel createImageFitPanel() {
      imageFitMinButton = new JRadioButton(Messages2.get("BoxPanel.ImageFitMinimum"));
      imageFitMaxButton = new JRadioButton(Messages2.get("BoxPanel.ImageFitMaximum"));
      imageFitFreeButton = new JRadioButton(Messages2.get("BoxPanel.ImageFitFree"));

      ButtonGroup radios = new ButtonGroup();
      radios.add(imageFitMinButton);
      radios.add(imageFitMaxButton);
      radios.add(imageFitFreeButton);

      Document3 doc = box.getContent();
      // Scale mode 1 selects the minimum fit and 2 the maximum fit; anything else, including 0,
      // selects the free radio. writeSettings stores that radio as 3.
      if (doc.getScaleMode() == 1) {
         imageFitMinButton.setSelected(true);
      } else if (doc.getScaleMode() == 2) {
         imageFitMaxButton.setSelected(true);
      } else {
         imageFitFreeButton.setSelected(true);
      }
      int cols[] = {10, 0};
      int rows[] = {0, 0, 5, 0, 5, 0};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      JPanel panel = new JPanel(layout);
      panel.add(imageFitMinButton, hc.xy(2, 2, "l"));
      panel.add(imageFitMaxButton, hc.xy(2, 4, "l"));
      panel.add(imageFitFreeButton, hc.xy(2, 6, "l"));
      return panel;
   }

   private JPanel createImageScalePanel() {
      Document3 doc = box.getContent();
      // Scale factors are shown with String.valueOf of the content's current scales.
      scaleXField = new KeyboardTextField(String.valueOf(doc.getScaleX()), 10);
      scaleYField = new KeyboardTextField(String.valueOf(doc.getScaleY()), 10);
      scaleXField.addActionListener(scaleListener);
      scaleYField.addActionListener(scaleListener);
      // Width and height are derived from the current scales through scaledWidth and scaledHeight.
      // scaleRatioListener is attached to them and scaleListener to the scale fields.
      imageWidthField = new LengthField(doc.scaledWidth(doc.getScaleX()));
      imageHeightField = new LengthField(doc.scaledHeight(doc.getScaleY()));
      imageWidthField.addActionListener(scaleRatioListener);
      imageHeightField.addActionListener(scaleRatioListener);
      keepIsoCheck = new JCheckBox(Messages2.get("BoxPanel.KeepImageIso"));
      keepIsoCheck.setSelected(Preferences.getBoolean("Image.SymCheck", true));

      int cols[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {0, 0, 10, 0, 10, 0};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.add(new JLabel(Messages2.get("BoxPanel.ImageScaleX")), hc.xy(2, 2, "r"));
      panel.add(scaleXField, hc.xy(4, 2, "lr"));
      panel.add(new JLabel(Messages2.get("Width")), hc.xy(6, 2, "r"));
      panel.add(imageWidthField, hc.xy(8, 2, "lr"));
      panel.add(new JLabel(Messages2.get("BoxPanel.ImageScaleY")), hc.xy(2, 4, "r"));
      panel.add(scaleYField, hc.xy(4, 4, "lr"));
      panel.add(new JLabel(Messages2.get("Height")), hc.xy(6, 4, "r"));
      panel.add(imageHeightField, hc.xy(8, 4, "lr"));
      panel.add(keepIsoCheck, hc.xywh(4, 6, 4, 1, "l"));
      return panel;
   }

   private JPanel createOutfitTab() {
      JPanel widget = new JPanel(new CardLayout());
      widget.add(new JPanel(), runaroundOptions[0]);
      // The subclass panel is the "box runaround" card and the image details panel the third card,
      // in runaroundOptions order.
      widget.add(createBoxRunaroundPanel(), runaroundOptions[1]);
      widget.add(createOutfitDetailsPanel(), runaroundOptions[2]);
      outfitCombo = new JComboBox(runaroundOptions);
      outfitCombo.addActionListener(new ThirdCardSwitchAction(this, widget));
      // getLinkMode must be 0 to 2; any other value makes setSelectedIndex throw
      // IllegalArgumentException.
      outfitCombo.setSelectedIndex(box.getLinkMode());
      int cols[] = {5, 0, 5};
      int rows[] = {10, 0, 10, 0, 0};
      HIGLayout layout = new HIGLayout(cols, rows);
      HIGConstraints hc = new HIGConstraints();
      layout.setColumnWeight(2, 1);
      JPanel panel = new JPanel(layout);
      panel.add(outfitCombo, hc.xy(2, 2, "l"));
      panel.add(widget, hc.xy(2, 4));
      return panel;
   }

   private JPanel createOutfitDetailsPanel() {
      Document3 doc = box.getContent();
      // Without content this returns an empty panel and leaves outsetField, outlineStepField and
      // outlineTypeCombo null. writeSettings reads them only inside its content check.
      if (doc == null) {
         return new JPanel();
      }

      outsetField = new LengthField(doc.getOffset());
      outlineStepField = new KeyboardTextField(String.valueOf(doc.getMinSize()), 10);
      outlineTypeCombo = new JComboBox(outlineTypes);
      // The stored resolution is clamped to the last outline type, so a value of 5 selects index
      // 3.
      outlineTypeCombo.setSelectedIndex(Math.min(outlineTypes.length - 1, doc.getResolution()));


      int columns[] = {10, 0, 5, 0, 30, 0, 5, 0, 10};
      int rows[] = {10, 0, 10, 0, 0};
      HIGLayout layout = new HIGLayout(columns, rows);
      HIGConstraints constraints = new HIGConstraints();
      layout.setColumnWeight(5, 1);
      JPanel panel = new JPanel(layout);
      panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("BoxPanel.Reserve")));

      panel.add(new JLabel(Messages2.get("BoxPanel.Outset")), constraints.xy(2, 2, "r"));
      panel.add(outsetField, constraints.xy(4, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.OutfitType")), constraints.xy(6, 2, "r"));
      panel.add(outlineTypeCombo, constraints.xy(8, 2, "lr"));

      panel.add(new JLabel(Messages2.get("BoxPanel.OutfitStep")), constraints.xy(2, 4, "r"));
      panel.add(outlineStepField, constraints.xy(4, 4, "lr"));

      return panel;
   }

   /**
    * Each call creates a new PreviewPanel bound to this dialog; border, rule, fill and both mask
    * cards each get their own.
    */
   private JPanel createPreviewPanel() {
      JPanel gui = new PreviewPanel(this);
      gui.setBackground(Color.white);
      gui.setBorder(new LineBorder(Color.gray));
      return gui;
   }

   /**
    * Returns null for "None", and also for "Pattern" while no texture has been loaded. Otherwise
    * it returns a new fill built from the card's controls.
    */
   final ShapeDrawer buildFillModel() {
      ShapeDrawer ret = null;
      if (fillTypeCombo.getSelectedIndex() == 1) {
         // The fill is created with a null argument and filled from the combos; the gradient type
         // is taken from gradientDirectionIndices at the selected position.
         ret = new FillItem(null);
         ((FillItem) ret).setFill((ColorValue) fillColorCombo.getSelectedItem());
      } else if (fillTypeCombo.getSelectedIndex() == 2) {
         ret = new GradientFillModel(null);
         ((GradientFillModel) ret).setStartColor((ColorValue) startColorCombo.getSelectedItem());
         ((GradientFillModel) ret).setEndColor((ColorValue) endColorCombo.getSelectedItem());
         ((GradientFillModel) ret).setGradientType(gradientDirectionIndices[gradientDirectionCombo.getSelectedIndex()]);
      } else if (fillTypeCombo.getSelectedIndex() == 3 && texture != null) {
         ret = new TexturedFill(null);
         ((TexturedFill) ret).setTexturePaint(texture);
      }
      return ret;
   }

   /**
    * Returns null when "None" is selected. Otherwise it builds a new stroke whose cap and join
    * come from the index tables and whose dash is the selected float array.
    */
   final StrokeStyle buildBorderModel() {
      StrokeStyle border = null;
      if (borderTypeCombo.getSelectedIndex() != 0) {
         border = new StrokeStyle(null);
         // The width text is parsed with Float.parseFloat; a NumberFormatException reaches
         // commitChanges, which aborts the commit.
         border.setLineWidth(Float.parseFloat(borderWidthCombo.getSelectedItem().toString()));
         border.setCapStyle(capIndices[borderCapCombo.getSelectedIndex()]);
         border.setJoinStyle(joinIndices[borderJoinCombo.getSelectedIndex()]);
         border.setFillPaint((ColorValue) borderColorCombo.getSelectedItem());
         border.setDashArray((float[]) borderDashCombo.getSelectedItem());
      }
      return border;
   }

   /**
    * Returns null when "None" is selected; otherwise it builds a LineRule from the rule controls.
    */
   final LineRule buildRuleModel() {
      LineRule rule = null;
      if (ruleTypeCombo.getSelectedIndex() != 0) {
         rule = new LineRule(null);
         // The editable width combo may hold typed text. Float.parseFloat("abc") throws, and
         // commitChanges then beeps and returns false.
         rule.setWidth(Float.parseFloat(ruleWidthCombo.getSelectedItem().toString()));
         rule.setCapStyle(shadowTypeIndices[ruleCapCombo.getSelectedIndex()]);
         rule.setPosition(orientationIndices[ruleOrientationCombo.getSelectedIndex()]);
         rule.setOrientation(positionIndices[rulePositionCombo.getSelectedIndex()]);
         rule.setPaint((ColorValue) ruleColorCombo.getSelectedItem());
         rule.setDashArray((float[]) ruleDashCombo.getSelectedItem());
      }
      return rule;
   }

   /**
    * Returns null for index 0; otherwise the selected index becomes the shadow type, and the
    * numbers are converted from their displayed units.
    */
   private DropShadow buildShadowModel() {
      DropShadow shadow = null;
      if (shadowTypeCombo.getSelectedIndex() != 0) {
         shadow = new DropShadow(null);
         shadow.setType(shadowTypeCombo.getSelectedIndex());
         // The angle text is in degrees and is stored in radians, so "45" becomes about 0.785.
         shadow.setAngle(Math.toRadians(ValueConverter.toDouble(shadowAngleCombo.getSelectedItem())));
         // Percents become fractions: size "150" gives scale 1.5, and opacity "40" gives 0.4.
         shadow.setScale(ValueConverter.toFloat(shadowSizeCombo.getSelectedItem()) / 100f);
         shadow.setOpacity(ValueConverter.toFloat(shadowOpacityCombo.getSelectedItem()) / 100f);
         shadow.setSize(ValueConverter.toInt(shadowBlurCombo.getSelectedItem()));
         shadow.setDistance(shadowDistanceField.getValue());
         shadow.setColor((ColorValue) shadowColorCombo.getSelectedItem());
      }
      return shadow;
   }

   /**
    * Returns whichever mask field matches the selected type; that field may be null if no mask was
    * loaded for it.
    */
   final MaskImage buildMaskModel() {
      if (maskTypeCombo.getSelectedIndex() == 1) {
         return negativeMask;
      } else if (maskTypeCombo.getSelectedIndex() == 2) {
         return positiveMask;
      } else {
         return null;
      }
   }

   /**
    * When the box has no content, tabIndexImage keeps its default 0, so this selects the first
    * tab.
    */
   public void selectImageTab() {
      tabs.setSelectedIndex(tabIndexImage);
   }

   /**
    * Saves the dialog bounds, closes it and calls applyToActiveDocument without writing any
    * settings.
    */
   final void cancel() {
      Dialogs.saveBounds((Component) this, "BoxPanel");
      dispose();
      Main.getMainFrame().applyToActiveDocument();
   }

   /**
    * Commits first and only closes the dialog when the commit succeeds; on failure the dialog
    * stays open with the user's input.
    */
   final void confirm() {
      if (commitChanges()) {
         Dialogs.saveBounds((Component) this, "BoxPanel");
         dispose();
         Main.getMainFrame().applyToActiveDocument();
         Main.getMainFrame().applyToActiveDocument();
      }
   }

   /**
    * Commits without disposing the dialog, then saves the bounds and refreshes through
    * applyToActiveDocument.
    */
   final void apply() {
      if (commitChanges()) {
         // Left enabled for several modifications
         Dialogs.saveBounds((Component) this, "BoxPanel");
         Main.getMainFrame().applyToActiveDocument();
      }
   }

   /**
    * All attribute writes from writeSettings share one undo transaction. On an exception the
    * transaction is still committed, the user hears a beep, the exception is logged and false is
    * returned. On success the box is re-laid out and invalidated before the commit, and the
    * table's pages are updated after it.
    */
   private boolean commitChanges() {
      box.getUndoManager().beginTransaction();
      try {
         writeSettings();
      } catch (Exception ex) {
         box.getUndoManager().commitTransaction();
         UnitUtils.beep2();
         log.warn("", ex);
         return false;
      }
      box.refreshLayout();
      box.invalidate();
      box.getUndoManager().commitTransaction();
      box.getTable().updateChangedPages();
      box.getTable().refreshPendingPages();
      return true;
   }

   /**
    * Copies every control into the box through setAttribute, in tab order. Box attributes come
    * first, then the built models, then content attributes, which are written only when content
    * exists. It must run inside commitChanges so that its writes are grouped in one undo
    * transaction.
    */
   protected void writeSettings() {

      // The box number combo lists positions 0 to n-1, and the selected position is passed to
      // moveTo.
      box.moveTo(boxNumberCombo.getSelectedIndex());

      // The page list is empty when the page count is 0; getSelectedItem then returns null and the
      // page attribute is left unchanged.
      if ((pageCombo.getSelectedItem() != null)) {
         box.setAttribute("page", pageCombo.getSelectedItem());
      }
      box.setAttribute("rotation", rotationCombo.getSelectedItem());
      box.setAttribute("delete", new Integer(deleteCombo.getSelectedIndex()));
      box.setAttribute("lock", new Integer(lockCombo.getSelectedIndex()));
      box.setAttribute("level", levelCombo.getSelectedItem());
      // Degrees from the editable combo are converted to radians, so "90" is stored as about
      // 1.5708.
      box.setAttribute("rotation", new Double(Math.toRadians(ValueConverter.toDouble(rotationCombo.getSelectedItem()))));
      box.setAttribute("printable", printCombo.getSelectedIndex() == 0 ? Boolean.TRUE : Boolean.FALSE);
      box.setAttribute("alpha-type", new Integer(alphaTypeCombo.getSelectedIndex()));
      // Percent back to fraction: "40" is stored as 0.4f.
      box.setAttribute("opacity", new Float(ValueConverter.toFloat(opacityCombo.getSelectedItem()) / 100f));
      box.getItemList().setAttribute("type", new Integer(articleTypeCombo.getSelectedIndex()));
      box.setAttribute("text-rotation", new Double(Math.toRadians(ValueConverter.toDouble(textRotationCombo.getSelectedItem()))));
      // Index 0 of the text tab means text is allowed.
      box.setAttribute("editable", Boolean.valueOf(editableCombo.getSelectedIndex() == 0));

      box.setAttribute("margin-left", marginLeftField.getBoxedValue());
      box.setAttribute("margin-right", marginRightField.getBoxedValue());
      box.setAttribute("margin-top", marginTopField.getBoxedValue());
      box.setAttribute("margin-bottom", marginBottomField.getBoxedValue());
      box.setAttribute("vertical-justify", (Integer) verticalJustify.getValue());
      box.setAttribute("justify-last-char", Boolean.valueOf(justifyLastCharBox.isSelected()));

      // Written for every box, whether or not the border tab showed the position control.
      box.setAttribute("border-pos", (Integer) borderPosition.getValue());

      // Each build method returns null for its "None" choice; that null is passed to setAttribute.
      box.setAttribute("border", buildBorderModel());
      box.setAttribute("rule", buildRuleModel());
      box.setAttribute("background", buildFillModel());

      // The shadow is built from its controls even when the shadow tab is hidden by the PDF
      // preference.
      box.setAttribute("shadow", buildShadowModel());
      box.setAttribute("mask", buildMaskModel());

      // The same container check guards the outline fields below, whose controls exist only for
      // boxes with content.
      if (!box.hasContainer()) {
         box.setAttribute("outfit", new Integer(outfitCombo.getSelectedIndex()));
      }

      Document3 image = box.getContent();
      if (image != null) {
         image.setAttribute("rotation", new Double(Math.toRadians(ValueConverter.toDouble(imageRotateCombo.getSelectedItem()))));
         image.setAttribute("delete", new Integer(imageDeleteCombo.getSelectedIndex()));
         image.setAttribute("path", imagePathField.getText());
         image.setAttribute("lock", new Integer(imageLockCombo.getSelectedIndex()));

         // Free position writes auto-pos 0 together with the X/Y lengths. Otherwise auto-pos is 1
         // for the zero radio and 2 for the middle radio, matching how createImagePosRadioPanel
         // reads them.
         if (imagePosCombo.getSelectedIndex() == 1) {
            image.setAttribute("auto-pos", new Integer(0));
            image.setAttribute("x", imageXField.getBoxedValue());
            image.setAttribute("y", imageYField.getBoxedValue());
         } else {
            if (imagePosZeroButton.isSelected()) {
               image.setAttribute("auto-pos", new Integer(1));
            } else {
               image.setAttribute("auto-pos", new Integer(2));
            }
         }

         // Free size writes auto-fit 0 and the scale factors. Otherwise it writes 1, 2 or 3 for
         // the minimum, maximum or free fit radio.
         if (imageSizeCombo.getSelectedIndex() == 1) {
            image.setAttribute("auto-fit", new Integer(0));
            // The scale text is parsed and passed to ValueConverter.clamp with 0.01 and 100 as its
            // outer arguments, then stored as a Double.
            image.setAttribute("scale-x", new Double(ValueConverter.clamp(0.01f, ValueConverter.toFloat(scaleXField.getText()), 100f)));
            image.setAttribute("scale-y", new Double(ValueConverter.clamp(0.01f, ValueConverter.toFloat(scaleYField.getText()), 100f)));
         } else {
            if (imageFitMinButton.isSelected()) {
               image.setAttribute("auto-fit", new Integer(1));
            } else if (imageFitMaxButton.isSelected()) {
               image.setAttribute("auto-fit", new Integer(2));
            } else {
               image.setAttribute("auto-fit", new Integer(3));
            }
         }

         if (!box.hasContainer()) {
            image.setAttribute("outline-type", new Integer(outlineTypeCombo.getSelectedIndex()));
            image.setAttribute("outline-offset", outsetField.getBoxedValue());
            image.setAttribute("outline-step", outlineStepField.getText());
         }

         // The keep-proportions choice is a global preference, not a box attribute, and it is
         // saved whenever the box has content.
         Preferences.setBoolean("Image.SymCheck", keepIsoCheck.isSelected());

         // The same condition that created the alpha panel in createImageTab, so these controls
         // are not null here.
         if (AppInfo.isFullVersion() && image instanceof BitmapImage) {
            image.setAttribute("translucide", Boolean.valueOf(alphaImageCheck.isSelected()));
            image.setAttribute("use-image-color", Boolean.valueOf(useImageColorCheck.isSelected()));
            image.setAttribute("translucide-color", (Color) translucideColorCombo.getSelectedItem());
         }
      }
   }
}
