package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;
import com.cytenia.edoc.VersionInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * This class represents the applications main window. The main window contains the menu bar, the toolbars, the status
 * bar, the popup menus and the desktop with the document frames, and keeps references to them so they can be
 * addressed as needed.
 */
public class MainFrame extends JFrame {

    // Attributes
    private ComponentBinder registry;
    private DesktopPane desktop;
    private VisualizerDialog toolsWindow;
    private MainPanel formLibrary;
    private JMenuBar menuBar;
    private JPanel toolbarPanel;
    private JToolBar toolBar1;
    private JToolBar toolBar2;
    private PageInfoToolBar statusBar;
    private JPopupMenu vertexPopup;
    private JPopupMenu boxPopup;
    private JPopupMenu textPopup;
    private JPopupMenu imagePopup;
    private JPopupMenu docPopup;
    private int mode;
    private TextStyle lastStyle;
    private TextStyle appliedStyle = new TextStyle(null);

    /**
     * Creates a main window for the application. The main window initially has no size/location settings, these are
     * set by {@link #applyPreferences()}.
     *
     * @param app the application instance.
     */
    public MainFrame(BaseApplication app) {

        // The title is the product name plus the version. Demo mode appends a suffix.
        super(AppInfo.getProductName() + " " + VersionInfo.getVersion());

        if (DemoMode.isDemo()) {
            setTitle(getTitle() + " - Demo");
        }

        // Created first, because setControlValue() and the register methods all go through it.
        registry = new ComponentBinder(this);
        setIcons();
        // Closing is handled by MainWindowAdapter, which is added only in applyPreferences().
        // Until then, closing the window does nothing.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // DesktopPane
        FileDropHandler handler = new FileDropHandler();
        // One FileDropHandler is shared by the desktop, toolbars, status bar and menu bar, so a
        // file dropped on any of them is handled the same way.
        desktop = new DesktopPane();
        desktop.setTransferHandler(handler);

        // Toolbars
        toolbarPanel = new JPanel();
        toolbarPanel.setLayout(new BoxLayout(toolbarPanel, BoxLayout.Y_AXIS));

        ComponentParser parser = new ComponentParser(this);
        toolBar1 = (JToolBar) parser.parseUri(Preferences.getResourceUri("toolbar_1.xml"));
        // Either toolbar may be missing. Only a toolbar that parsed successfully is set up and
        // added.
        if (toolBar1 != null) {
            toolBar1.setOpaque(true);
            toolBar1.setRollover(true);
            toolBar1.setTransferHandler(handler);
            toolbarPanel.add(toolBar1);
        }
        toolBar2 = (JToolBar) parser.parseUri(Preferences.getResourceUri("toolbar_2.xml"));
        if (toolBar2 != null) {
            toolBar2.setOpaque(true);
            toolBar2.setRollover(true);
            toolBar2.setTransferHandler(handler);
            toolbarPanel.add(toolBar2);
        }

        // The status bar and menu bar are not null-checked, so their resources must parse.
        statusBar = (PageInfoToolBar) parser.parseUri(Preferences.getResourceUri("statusbar.xml"));
        statusBar.setTransferHandler(handler);

        menuBar = (JMenuBar) parser.parseUri(Preferences.getResourceUri("menubar.xml"));
        menuBar.setTransferHandler(handler);

        setJMenuBar(menuBar);

        getContentPane().add(toolbarPanel, BorderLayout.NORTH);
        // The status bar is always built but only added when the edition has one.
        // applyPreferences() still refers to it.
        if (!AppInfo.isSingleDocumentMode()) {
            getContentPane().add(statusBar, BorderLayout.SOUTH);
        }

        // ContentPane
        if (Preferences.getBoolean("FormLibrary.isEmbbeded", true)) {
            formLibrary = new MainPanel(this, desktop);
            getContentPane().add(formLibrary, BorderLayout.CENTER);
        } else {
            getContentPane().add(desktop, BorderLayout.CENTER);
        }

        // Popup menus
        docPopup = (JPopupMenu) parser.parseUri(Preferences.getResourceUri("popup_doc.xml"));
        textPopup = (JPopupMenu) parser.parseUri(Preferences.getResourceUri("popup_text.xml"));
        imagePopup = (JPopupMenu) parser.parseUri(Preferences.getResourceUri("popup_image.xml"));
        boxPopup = (JPopupMenu) parser.parseUri(Preferences.getResourceUri("popup_box.xml"));
        vertexPopup = (JPopupMenu) parser.parseUri(Preferences.getResourceUri("popup_vertex.xml"));

    }

    /**
     * Sets the initial states of the controls from the applied style and the preferences, restores the window bounds
     * and shows the window.
     */
    public void applyPreferences() {

        // Adding the listener here means the window can quit on close only after this method runs.
        addWindowListener(new MainWindowAdapter());
        // Every session starts in box mode (0).
        updateMode(0);

        setControlValue("FontFamily", appliedStyle.getFontName());
        setControlValue("FontSize", UnitUtils.stripTrailingZeros(String.valueOf(appliedStyle.getFontSize())));

        setControlValue("FontBold", appliedStyle.isBold());
        setControlValue("FontItalic", appliedStyle.isItalic());
        setControlValue("FontUnderline", appliedStyle.isUnderlined());
        setControlValue("FontColor", appliedStyle.getColor());
        updateAlignment(appliedStyle.getAlignment());

        Toolbar1Action.setToolbarVisible(Preferences.getBoolean("Display.Toolbar1", true));
        Toolbar2Action.setToolbarVisible(Preferences.getBoolean("Display.Toolbar2", true));
        SetStatusBarAction.setStatusBarVisible(Preferences.getBoolean("Display.StatusBar", true));

        setControlValue("MagnetizeOnVerticalGrid", Preferences.getBoolean("General.MagnetBox_X", false));
        setControlValue("MagnetizeOnHorizontalGrid", Preferences.getBoolean("General.MagnetBox_Y", false));

        setControlValue("SetHorizontalGrid", Preferences.getBoolean("General.Grid_X", false));
        setControlValue("SetVerticalGrid", Preferences.getBoolean("General.Grid_Y", false));
        setControlValue("SetHorizontalRule", Preferences.getBoolean("Display.SetVisibleRule_X", true));
        setControlValue("SetVerticalRule", Preferences.getBoolean("Display.SetVisibleRule_Y", true));

        setControlValue("SetFlowWindow", Boolean.valueOf(Preferences.getBoolean("Display.FlowWindow", true)));

        if (AppInfo.isProfessional()) {
            SetUILevelAction.setUILevel(Preferences.getBoolean("Display.ExpertMode", false));
        }

        // setUndecorated() throws once the frame is displayable, so this branch must run before
        // setVisible(true).
        if (AppInfo.isKiosk()) {
            menuBar.setVisible(false);
            statusBar.setVisible(false);
            setUndecorated(true);
            setExtendedState(MainFrame.MAXIMIZED_BOTH);
            toFront();
            setFocusable(true);
        } else {
            // This calculates the dimensions for the screen.
            Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
            // Example on a 1920x1080 screen with no stored values: x=100, y=100, width defaults to
            // 1920-2*100=1720, height to 1080-2*100=880.
            int mx = Preferences.getInt("MainFrame.x", 100);
            mx = ValueConverter.clamp(0, mx, screenDimension.width);
            int my = Preferences.getInt("MainFrame.y", 100);
            my = ValueConverter.clamp(0, my, screenDimension.height);
            int mw = Preferences.getInt("MainFrame.width", screenDimension.width - 2 * mx);
            // The width is at least 200 and at most the space right of x. The lower bound of 200
            // wins when x is near the screen edge.
            mw = ValueConverter.clamp(200, mw, Math.max(200, screenDimension.width - mx));
            int mh = Preferences.getInt("MainFrame.height", screenDimension.height - 2 * my);
            mh = ValueConverter.clamp(200, mh, Math.max(200, screenDimension.height - my));
            setBounds(mx, my, mw, mh);

            // Maximizing after setBounds() keeps those bounds as the restored size.
            if (Preferences.getInt("MainFrame.ExtendedState", Frame.NORMAL) == Frame.MAXIMIZED_BOTH) {
                setExtendedState(MAXIMIZED_BOTH);
            }
        }
        setVisible(true);

        // Dividers are restored only after the window is shown. Keep this after setVisible(true).
        if (formLibrary != null) {
            formLibrary.restoreDividers();
        }
    }

    /**
     * Supplying several icon sizes lets the platform pick the best fit for each place.
     */
    private void setIcons() {
        ArrayList icons = new ArrayList();
        icons.add(Dialogs.loadImage("resource/icons/icon_16.png"));
        icons.add(Dialogs.loadImage("resource/icons/icon_20.png"));
        icons.add(Dialogs.loadImage("resource/icons/icon_24.png"));
        icons.add(Dialogs.loadImage("resource/icons/icon_32.png"));
        icons.add(Dialogs.loadImage("resource/icons/icon_48.png"));
        icons.add(Dialogs.loadImage("resource/icons/icon_64.png"));
        icons.add(Dialogs.loadImage("resource/icons/icon_128.png"));
        setIconImages(icons);
    }

    /**
     * Returns the document frames on the desktop.
     *
     * @return the document frames
     */
    public JInternalFrame[] getDocumentFrames() {
        return desktop.getAllFrames();
    }

    /**
     * Returns the desktop pane.
     *
     * @return the desktop pane
     */
    public DesktopPane getDesktop() {
        return desktop;
    }

    /**
     * Returns the popup menu for vertices.
     * 
     * @return popup menu for editing a vertex.
     */
    public JPopupMenu getVertexPopup() {
        return vertexPopup;
    }

    /**
     * Returns the popup menu for boxes.
     * 
     * @return popup menu for editing a box.
     */
    public JPopupMenu getBoxPopup() {
        return boxPopup;
    }

    /**
     * Returns the popup menu for text.
     * 
     * @return popup menu for editing text.
     */
    public JPopupMenu getTextPopup() {
        return textPopup;
    }

    /**
     * Returns the popup menu for images.
     * 
     * @return popup menu for editing an image.
     */
    public JPopupMenu getImagePopup() {
        return imagePopup;
    }

    /**
     * Returns the popup menu for the document.
     * 
     * @return popup menu for editing the document.
     */
    public JPopupMenu getDocPopup() {
        return docPopup;
    }

    /**
     * Returns the first toolbar.
     *
     * @return the first toolbar.
     */
    public JToolBar getToolBar1() {
        return toolBar1;
    }

    /**
     * Returns the second toolbar.
     *
     * @return the second toolbar.
     */
    public JToolBar getToolBar2() {
        return toolBar2;
    }

    public PageInfoToolBar getStatusBar() {
        return statusBar;
    }

    /**
     * Opens the palette dialog, where the swatches are edited.
     */
    public void showColorChooser() {
        new ColorChooserPanel().showDialog();
    }

    /**
     * Opens the tools window or brings it to front again.
     */
    public void showToolsWindow() {

        // A new tools window is created when none exists yet or the old one was disposed.
        // Otherwise the existing one is reused.
        if (toolsWindow == null || !toolsWindow.isDisplayable()) {
            toolsWindow = new VisualizerDialog(this);
        }

        // Launch the tools window
        toolsWindow.setVisible(true);
        toolsWindow.toFront();
    }

    /**
     * Refreshes the models of the form library and the tools window, if present.
     */
    public void refreshTools() {
        if (formLibrary != null) {
            formLibrary.refreshModels();
        }
        if (toolsWindow != null) {
            toolsWindow.refreshModels();
        }
    }

    /**
     * Resets the images of the form library and the tools window, if present.
     */
    public void resetTools() {
        if (formLibrary != null) {
            formLibrary.resetImages();
        }
        if (toolsWindow != null) {
            toolsWindow.reloadImages();
        }
    }

    /**
     * Reloads the images of the form library and updates the image selection of the tools window, if present.
     */
    public void updateTools() {
        if (formLibrary != null) {
            formLibrary.reloadImages();
        }
        if (toolsWindow != null) {
            toolsWindow.updateImageSelection();
        }
    }

    /**
     * Saves the dividers of the form library and closes the tools window, if present.
     */
    public void repaintTools() {
        if (formLibrary != null) {
            formLibrary.saveDividers();
        }
        if (toolsWindow != null) {
            toolsWindow.closeDialog();
        }
    }

    /**
     * Returns the controls in the window registered under the given name.
     *
     * @param controlName the selector for the control
     */
    public JComponent[] findControls(String controlName) {
        // Several components can be bound under one name, so this may return more than one.
        return registry.getComponents(controlName);
    }

    /**
     * Applies the new value to the controls registered under the given name.
     *
     * @param controlName the control selector
     * @param value the value for the control, if this is <i>null</i> the control is cleared
     */
    public final void setControlValue(String controlName, Object value) {
        registry.update(controlName, value);
    }

    /**
     * Registers a new component for a given name.
     *
     * @param name the selector for the component
     * @param component the component
     */
    public void registerComponent(String name, JComponent component) {
        registry.bind(component, name);
    }

    /**
     * Binds a button to the component registry.
     *
     * @param button the button to register
     */
    public void registerButton(AbstractButton button) {
        registry.bindButton(button);

    }

    /**
     * Binds a combobox to the component registry.
     *
     * @param comboBox the combobox to register
     */
    public void registerComboBox(JComboBox comboBox) {
        registry.bindComboBox(comboBox);
    }

    /**
     * Applies the style at the cursor of a group to the main window controls.
     *
     * @param group the group whose style is applied to the main window
     */
    public void applyElementStyle(Article group) {

        if (group == null) {
            return;
        }
        TextStyle attributes = group.getStyleAtCursor();

        if (attributes != null) {
            updateStyleState(attributes);
        }
    }

    /**
     * Synchronizes the style controls of the main window with the given style, updating only the values that differ
     * from the currently applied style.
     *
     * @param attributes the style to apply
     */
    public void updateStyleState(TextStyle attributes) {

        // Update the "last applied style set if it has changed."
        if (attributes != this.lastStyle) {
            this.lastStyle = attributes;

            if (!attributes.isRegistered()) {
                setControlValue("SetStyle", null);
            } else {
                setControlValue("SetStyle", attributes);
            }
        }


        // Each control is written only when its value differs from appliedStyle. The font name and
        // colour must be non-null.
        if (attributes.getFontName().compareTo(appliedStyle.getFontName()) != 0) {
            setControlValue("FontFamily", attributes.getFontName());
        }
        if (attributes.getFontSize() != appliedStyle.getFontSize()) {
            setControlValue("FontSize", UnitUtils.stripTrailingZeros(String.valueOf(attributes.getFontSize())));
        }

        // Apply bold/italic/underline text states
        if (attributes.isBold() != appliedStyle.isBold()) {
            setControlValue("FontBold", attributes.isBold());
        }
        if (attributes.isItalic() != appliedStyle.isItalic()) {
            setControlValue("FontItalic", attributes.isItalic());
        }
        if (attributes.isUnderlined() != appliedStyle.isUnderlined()) {
            setControlValue("FontUnderline", attributes.isUnderlined());
        }
        if (!attributes.getColor().equals(appliedStyle.getColor())) {
            setControlValue("FontColor", attributes.getColor());
        }
        if (attributes.getAlignment() != appliedStyle.getAlignment()) {
            updateAlignment(attributes.getAlignment());
        }
        // appliedStyle becomes the baseline for the next comparison. It is copied into, never
        // replaced, so the reference from getAppliedStyle() stays current.
        appliedStyle.copyFrom(attributes);
    }

    /**
     * Updates the alignment controls in the main window and stores the alignment in the applied style.
     *
     * @param alignment the new alignment value
     */
    public final void updateAlignment(int alignment) {
        // Mapping: 0 is left, 1 is right, 2 is centre, 3 is justified. Any other value clears all
        // four buttons.
        setControlValue("AlignLeft", Boolean.valueOf(alignment == 0));
        setControlValue("AlignCenter", Boolean.valueOf(alignment == 2));
        setControlValue("AlignRight", Boolean.valueOf(alignment == 1));
        setControlValue("AlignJustified", Boolean.valueOf(alignment == 3));
        appliedStyle.setAlignment(alignment);
    }

    /**
     * Stores the mode and updates the mode controls in the main window.
     *
     * @param mode the new mode
     */
    public final void updateMode(int mode) {
        this.mode = mode;
        // Each mode code selects at most one of these toggles. Modes without a toggle clear them
        // all.
        setControlValue("BoxMode", Boolean.valueOf(mode == 0));
        setControlValue("TextMode", Boolean.valueOf(mode == 1));
        setControlValue("ImageMode", Boolean.valueOf(mode == 2));
        setControlValue("NewRectangle", Boolean.valueOf(mode == 5));
        setControlValue("NewCircle", Boolean.valueOf(mode == 11));
        setControlValue("NewRoundRect", Boolean.valueOf(mode == 13));
        setControlValue("LinkMode", Boolean.valueOf(mode == 100));
        setControlValue("NewPolygon", Boolean.valueOf(mode == 7));
        setControlValue("ZoomMode", Boolean.valueOf(mode == 200));

        // Reset the text box option unless a creation mode is active
        if (mode != 5 && mode != 11 && mode != 13
                && mode != 7 && mode != 9) {

            setControlValue("CreateTextBox", Boolean.FALSE);
        }
    }

    /**
     * Returns the mode the document is currently in.
     *
     * @return the document mode
     */
    public int getMode() {
        return mode;
    }

    /**
     * Re-evaluates the enabled state of every registered action.
     */
    public void updateActions() {
        Main.getApp().getActionManager().enableAll();
    }

    /**
     * Returns the style last applied to the main window.
     *
     * @return the style
     */
    public TextStyle getAppliedStyle() {
        return appliedStyle;
    }

    /**
     * Adds a new document frame to the desktop. If the desktop is still very small, the main window is enlarged.
     * 
     * @param frame the document frame to add to the desktop.
     */
    public void addDocument(DocumentFrame frame) {
        desktop.add(frame);
        frame.setSize(200, 200);
        frame.display();
        frame.maximize();

        // Enlarge the main window if the desktop is still collapsed
        if (desktop.getHeight() < 50) {
            int width = Preferences.getInt("MainFrame.width", 700);
            int height = Preferences.getInt("MainFrame.height", 700);
            height = Math.max(height, 700);

            // Get the main window position
            Point mainFramePosistion = getLocation();

            // Check the resulting size of the window against the screen size
            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
            width = Math.max(Math.min(d.width - mainFramePosistion.x, width), 300);
            height = Math.max(Math.min(d.height - mainFramePosistion.y, height), 300);

            Dimension dim = new Dimension(width, height);
            setSize(dim);
            validate();
        }
    }

    /**
     * Returns the selected document frame or <i>null</i> if no frame is selected.
     *
     * @return a reference to the frame, <i>null</i> if no document is active
     */
    public DocumentFrame getActiveDocument() {
        // Every internal frame on the desktop is assumed to be a DocumentFrame. Returns null when
        // no frame is selected.
        return (DocumentFrame) desktop.getSelectedFrame();
    }

    /**
     * Refreshes the view of the active document. To update all document views, use the <i>refreshAllDocuments()</i>
     * method.
     *
     * @see #refreshAllDocuments
     */
    public void applyToActiveDocument() {

        DocumentFrame document = getActiveDocument();
        if (document != null) {
            document.refreshView();
        }
    }

    /**
     * Resets the undo manager of the active document's canvas.
     */
    public void resetActiveDocument() {
        DocumentFrame document = getActiveDocument();
        if (document != null) {
            // Does nothing when no document is active.
            document.getDocument().getUndoManager().setInTransaction(true);
        }
    }

    /**
     * Updates every document view in the desktop.
     *
     * @see #applyToActiveDocument
     */
    public void refreshAllDocuments() {

        JInternalFrame[] frames = getDocumentFrames();
        for (int i = 0; i < frames.length; i++) {
            // Rule colour and layout size are updated before the view is refreshed and repainted.
            DocumentFrame document = (DocumentFrame) frames[i];

            // Update document information
            document.updateRuleColor();
            document.updateLayoutSize();

            document.refreshView();
            document.repaint();
        }
    }
}
