/*
 * Internal frame that shows one document: a scroll pane holds the box canvas, with unit rulers on
 * two edges and a unit button in the corner, and a split pane places a thumbnail strip beside or
 * below it. Zoom is kept as a mode plus a factor; updateLayoutSize first lets applyScrollPolicy
 * recompute the factor for the fit modes, then sizes the canvas to the document at getScale and
 * refreshes the rulers. Viewport changes, viewport resizes and corner-button clicks reach the
 * frame through small listener classes that read its package-private fields. The selection helpers
 * wrap the canvas's focused item and selected list, filtering boxes by whether they belong to an
 * article and whether they have content.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Vue d'un document
 */
public final class DocumentFrame extends JInternalFrame
{

    private static final Logger log = LoggerFactory.getLogger(DocumentFrame.class);
    /**
     * Rule color used when the Display.RuleColor preference is unset; CornerFiller and
     * updateRuleColor both fall back to it.
     */
    public static final Color defaultRuleColor = new Color(230, 163, 4);
    public static final Font labelFont = new Font("SansSerif", Font.PLAIN, 10);

    /**
     * The JInternalFrame constructor and every look-and-feel switch call this, so the title-bar
     * removal is reapplied each time the UI delegate is replaced; with MDI disabled the frame has
     * neither title pane nor border.
     */
    @Override
    public void updateUI()
    {
        super.updateUI();
        if (!Preferences.getBoolean("General.isMDIEnabled", true))
        {
            ((BasicInternalFrameUI) getUI()).setNorthPane(null);
            setBorder(BorderFactory.createEmptyBorder());
        }
    }

    /* Variables */
    private Document2 document;
    /**
     * Page sequence taken from the document at construction; the listener classes and the
     * fill-mode helpers read it directly.
     */
    PageSequence2 viewSettings;
    private JSplitPane splitPane;
    /**
     * Package-private so the listener classes can read the mouse point through it.
     */
    BoxView canvas;
    private JScrollPane scrollPane;
    private JViewport viewport;
    private ThumbAreaPanel flowWindow;
    private JButton cornerButton;
    /**
     * Both rulers are package-private so ZoomButtonListener can switch their unit.
     */
    RulerComponent rowRuler;
    ColumnRuler columnRuler;
    /**
     * Only set, cleared and reported here; this class itself never acts on it.
     */
    private boolean syncSuspended = false;
    // zoom modes: 0 fit page, 1 fit width, 2 fit height, 4 user-defined
    private int zoomMode = (AppInfo.isSingleDocumentMode()) ? 0 : 4;
    /**
     * Current zoom factor: overwritten by applyScrollPolicy in every fit mode, kept as set in mode
     * 4, and read by ZoomResizeListener for the zoom display.
     */
    double zoom = 1.0;
    /**
     * Stored and returned only; nothing in this class derives it.
     */
    private int pageIndex = 0;
    private ActionListener zoomButtonListener = new ZoomButtonListener(this);
    private ChangeListener viewportListener = new ViewportChangeListener(this);

    /* Constructor */
    public DocumentFrame(Document2 document)
    {
        // Resizable, closable, maximizable and iconifiable, titled with the document's title.
        super(document.getDocumentTitle(), true, true, true, true);
        this.document = document;
        viewSettings = document.getPageSequence();
        setBorder(BorderFactory.createEmptyBorder());
        setFrameIcon(null);
        // Closing the frame neither hides nor disposes it by itself; any closing has to be done by
        // code reacting to the close request.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addInternalFrameListener(new DocumentFrameListener());

        // The application-wide action and key maps are shared so shortcuts work whenever a
        // component inside this frame has focus.
        KeyBindings actionManager = Main.getApp().getActionManager();
        setActionMap(actionManager.getActionMap());
        setInputMap(JInternalFrame.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, actionManager.getInputMap());

        /* Column Ruler */
        columnRuler = new ColumnRuler(this);

        /* Row Ruler */
        rowRuler = new RulerComponent(this);

        // Initialisation des options d'affichage des rules
        SetHorizontalRuleAction.setHorizontalRuleVisible(this, Preferences.getBoolean("Display.SetVisibleRule_X", true));
        // Both ruler visibilities start from preferences, defaulting to shown; the rulers are
        // created just above so they exist when these calls run with this frame.
        SetVerticalRuleAction.setVerticalRuleVisible(this, Preferences.getBoolean("Display.SetVisibleRule_Y", true));

        /* Scroll Pane */
        String buttonText = UnitUtils.getUserUnitName();
        // The button is labelled with the current user unit name; ZoomButtonListener moves that
        // label through the unit list on each click.
        cornerButton = new JButton(buttonText);
        cornerButton.setFont(labelFont);
        cornerButton.setBorder(BorderFactory.createEtchedBorder());
        cornerButton.addActionListener(zoomButtonListener);

        canvas = new BoxView(this);

        scrollPane = new JScrollPane(canvas);
        ScrollPaneStyle.apply(scrollPane);
        scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, cornerButton);
        // The two other filled corners are painted in the rule color so they match the rulers they
        // sit between.
        scrollPane.setCorner(JScrollPane.LOWER_LEFT_CORNER, new CornerFiller(this));
        scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new CornerFiller(this));
        scrollPane.setColumnHeaderView(columnRuler);
        scrollPane.setRowHeaderView(rowRuler);
        // Each arrow step scrolls 16 pixels in both directions.
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(16);

        viewport = scrollPane.getViewport();
        viewport.setOpaque(true);
        // Simple scroll mode repaints the whole visible area on every scroll instead of copying
        // pixels.
        viewport.setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
        // Every viewport change updates the status bar's page and position, and every viewport
        // resize reruns the layout so the fit modes follow the window size.
        viewport.addChangeListener(viewportListener);
        viewport.addComponentListener(new ZoomResizeListener(this));

        /* Flow window */
        flowWindow = new ThumbAreaPanel(this);
        // The thumbnail strip's visibility comes from a preference and is mirrored into the main
        // frame's toggle control so both start in agreement.
        boolean flowWindowVisible = Preferences.getBoolean("Display.FlowWindow", true);
        flowWindow.setVisible(flowWindowVisible);
        Main.getMainFrame().setControlValue("SetFlowWindow", Boolean.valueOf(flowWindowVisible));

        // The auto-zoom control is on only in fit-page mode, which is the starting mode in
        // single-document mode.
        Main.getMainFrame().setControlValue("ZoomAuto", Boolean.valueOf(zoomMode == 0));

        /* Master pane */
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setOpaque(false);
        mainPane.add(scrollPane, BorderLayout.CENTER);
        // In single-document mode the main frame's status bar sits under the scroll pane inside
        // this frame.
        if (AppInfo.isSingleDocumentMode())
        {
            mainPane.add(Main.getMainFrame().getStatusBar(), BorderLayout.SOUTH);
        }

        // position 1: thumbnails below the document
        if (Preferences.getInt("ThumbArea.Position", 0) == 1)
        {
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mainPane, flowWindow);
            // Both dimensions use the same thickness, so the vertical split gives the thumbnails
            // that height, kept as their least one when a tall page wants more than the frame has.
            flowWindow.setPreferredSize(new Dimension(flowWindow.getPreferredThickness() + 2, flowWindow.getPreferredThickness() + 2));
            flowWindow.setMinimumSize(flowWindow.getPreferredSize());
        }
        else
        {
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, flowWindow, mainPane);
            // Side-by-side layout: thumbnails on the left, divider at the saved location or, when
            // none is saved, at the strip's preferred thickness.
            splitPane.setDividerLocation(Preferences.getInt("ThumbArea.DividerLocation", flowWindow.getPreferredThickness()));
        }

        ((BasicSplitPaneUI) splitPane.getUI()).getDivider().setBorder(BorderFactory.createEmptyBorder());
        ((BasicSplitPaneUI) splitPane.getUI()).getDivider().setDividerSize(3);
        // The document pane takes all extra space on resize.
        splitPane.setResizeWeight(splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT ? 1.0 : 0.0);
        splitPane.setOneTouchExpandable(false);
        splitPane.setBorder(null);
        setContentPane(splitPane);

        // Runs last because it colors the corner button and both rulers, all created above.
        updateRuleColor();
    }

    /**
     * Divider location of the split pane, or 290 when there is no split pane.
     */
    public int getSplitPosition()
    {
        if (splitPane == null)
        {
            return 290;
        }
        else
        {
            return splitPane.getDividerLocation();
        }
    }

    /**
     * Returns the document associated with this view.
     *
     * @return the document
     */
    public Document2 getDocument()
    {
        return document;
    }

    public JSplitPane getSplitPane()
    {
        return splitPane;
    }

    public JViewport getViewport()
    {
        return viewport;
    }

    /**
     * Selecting the frame can be vetoed; since all four steps share one try, a veto also skips
     * showing, relayout and the thumbnail repaint, and is only logged.
     */
    public void display()
    {
        try
        {
            setSelected(true);
            setVisible(true);
            updateLayoutSize();
            repaintFlowWindow();
        }
        catch (PropertyVetoException ex)
        {
            log.warn("", ex);
        }
    }

    /**
     * A vetoed maximize leaves the frame as it is and is only logged.
     */
    public void maximize()
    {
        try
        {
            setMaximum(true);
        }
        catch (PropertyVetoException ex)
        {
            log.warn("", ex);
        }
    }

    public void setRowRulerVisible(boolean visible)
    {
        rowRuler.setVisible(visible);
    }

    public boolean isRowRulerVisible()
    {
        return rowRuler.isVisible();
    }

    public void setColumnRulerVisible(boolean visible)
    {
        columnRuler.setVisible(visible);
    }

    public boolean isColumnRulerVisible()
    {
        return columnRuler.isVisible();
    }

    public void setFlowWindowVisible(boolean visible)
    {
        flowWindow.setVisible(visible);
    }

    public boolean isFlowWindowVisible()
    {
        return flowWindow.isVisible();
    }

    /**
     * suspendSync and resumeSync only flip the flag that isSyncSuspended reports.
     */
    public void suspendSync()
    {
        syncSuspended = true;
    }

    public void resumeSync()
    {
        syncSuspended = false;
    }

    public boolean isSyncSuspended()
    {
        return syncSuspended;
    }

    public void updateFlowWindow()
    {
        flowWindow.reloadThumbs();
    }

    public boolean isContinuousMode()
    {
        return viewSettings.isStandardFill();
    }

    /**
     * Continuous maps to fill mode 0 and anything else to fill mode 1; no relayout or repaint is
     * done here.
     */
    public void setContinuousMode(boolean continuous)
    {
        if (continuous)
        {
            viewSettings.setFillMode(0);
        }
        else
        {
            viewSettings.setFillMode(1);
        }
    }

    /**
     * Scrolls so a square around the caret is visible, its side twice the scaled caret height and
     * centred on the scaled caret point. For caret height 10 at scale 2 and caret (100, 50) the
     * rectangle is 40 by 40 at (180, 80). Nothing happens when the selection start is invalid.
     */
    public void scrollToPoint(TextSelection ts)
    {
        if (ts.isStartValid())
        {
            double size = ts.getCaretHeight() * getScale();
            Rectangle r = new Rectangle((int) (getScale() * ts.getCaretX() - size), (int) (getScale() * ts.getCaretY() - size), (int) (2 * size), (int) (2 * size));
            canvas.scrollRectToVisible(r);
        }
    }

    /**
     * Element coordinates are page-relative, so the page's left and top offsets are added before
     * scaling to canvas pixels: a box at left 50 on a page starting at 600, at scale 1.5, lands at
     * x 975.
     */
    public void scrollToElement(BoxElement element)
    {
        double xo = document.getPageSequence().getPageLeft(element.getColumn());
        double yo = document.getPageSequence().getPageTop(element.getColumn());
        Rectangle r = new Rectangle(
                (int) ((element.getLeft() + xo) * getScale()),
                (int) ((element.getTop() + yo) * getScale()),
                (int) ((element.getRight() - element.getLeft()) * getScale()),
                (int) ((element.getBottom() - element.getTop()) * getScale()));
        canvas.scrollRectToVisible(r);
    }

    /**
     * Repaints canvas and thumbnails, gives the canvas keyboard focus and lets the main frame
     * update its actions; repaintFlowWindow does only the thumbnail part.
     */
    public void refreshView()
    {
        canvas.repaint();
        canvas.requestFocusInWindow();
        flowWindow.refresh();
        Main.getMainFrame().updateActions();
    }

    public void repaintFlowWindow()
    {
        flowWindow.refresh();
    }

    /**
     * Fit modes relayout at once so applyScrollPolicy computes the new factor; mode 4 keeps the
     * current factor and does not relayout.
     */
    public void setZoomMode(int zoomMode)
    {
        this.zoomMode = zoomMode;
        if (this.zoomMode != 4)
        {
            updateLayoutSize();
        }
    }

    /**
     * Switching to mode 4 makes the relayout keep this factor instead of replacing it with a
     * fitted one.
     */
    public void setZoom(double zoom)
    {
        this.zoom = zoom;
        this.zoomMode = 4;
        updateLayoutSize();
    }

    /**
     * Sets the scrollbar policies for the zoom mode and, in the three fit modes, replaces zoom
     * with a factor computed from the page sequence and the current visible rectangle. Outside
     * standard fill, the fitted directions get no scrollbar at all; any other mode, including 4,
     * shows scrollbars as needed and leaves zoom alone.
     */
    private void applyScrollPolicy()
    {
        PageSequence2 ps = document.getPageSequence();
        Rectangle bounds = viewport.getViewRect();

        switch (zoomMode)
        {
            case 0: // fit page
                if (viewSettings.isStandardFill())
                {
                    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
                    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                }
                else
                {
                    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
                }
                zoom = ZoomAction.computeFitZoom(ps, bounds);
                break;

            case 1: // fit width
                scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                if (viewSettings.isStandardFill())
                {
                    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                }
                else
                {
                    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                }
                zoom = ZoomAction.computeWidthZoom(ps, bounds);
                break;

            case 2: // fit height
                scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
                if (viewSettings.isStandardFill())
                {
                    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
                }
                else
                {
                    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
                }
                zoom = ZoomAction.computeHeightZoom(ps, bounds);
                break;

            default:
                scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
                break;
        }
    }

    /**
     * Order matters: applyScrollPolicy may change zoom, and getScale reads it right after. Adding
     * 1 before truncating keeps a fractional edge covered: width 595 at scale 1.5 is 892.5, giving
     * 893 pixels.
     */
    public void updateLayoutSize()
    {
        applyScrollPolicy();
        double scale = getScale();
        Dimension newSize = new Dimension(
                (int) (scale * document.getDocumentWidth() + 1.0),
                (int) (scale * document.getDocumentHeight() + 1.0));
        // The preferred size drives the scroll pane's layout, while setSize applies the new extent
        // at once.
        canvas.setPreferredSize(newSize);
        canvas.setSize(newSize);
        canvas.revalidate();
        rowRuler.revalidate();
        columnRuler.revalidate();
        rowRuler.repaint();
        columnRuler.repaint();
    }

    public double getZoom()
    {
        return zoom;
    }

    public int getZoomMode()
    {
        return zoomMode;
    }

    /**
     * Pixels per document unit: zoom times screen resolution over 72, with the resolution
     * preference held between 10 and 1000. At zoom 1.5 and resolution 96 the scale is 2.0; the
     * default 72 leaves the scale equal to zoom.
     */
    public double getScale()
    {
        return zoom * ValueConverter.clamp(10.0, Preferences.getDouble("Display.ScreenResolution", 72.0), 1000.0) / 72.0;
    }

    public void updateRuleColor()
    {
        // The preference is read on each call, so a changed rule color reaches the corner button
        // and both rulers, while the filler corners read it on every paint.
        Color ruleColor = new Color(Preferences.getInt("Display.RuleColor", defaultRuleColor.getRGB()));
        cornerButton.setBackground(ruleColor);
        rowRuler.setBackground(ruleColor);
        columnRuler.setBackground(ruleColor);
    }

    public int getPageIndex()
    {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public BoxView getCanvas()
    {
        return canvas;
    }

    /**
     * Gets currently selected article
     *
     * @return the article
     */
    public Article getSelectedGroup()
    {
        return canvas.getSelectedItemData();
    }

    /**
     * Returns the distinct articles of the selected boxes
     *
     * @return the articles as an ArrayList
     */
    public ArrayList getSelectedGroups()
    {
        // Null when the canvas has no selection list. Boxes without an article are skipped and
        // each article appears once, compared by identity: three boxes in articles A, A and none
        // give [A].
        ArrayList selection = canvas.getSelectedItems();
        if (selection == null)
        {
            return null;
        }

        ArrayList groups = new ArrayList();
        for (int i = 0; i < selection.size(); i++)
        {
            Article Article = ((BoxElement) selection.get(i)).getItemList();
            if (Article != null && UnitUtils.indexOfIdentity(groups, Article) == -1)
            {
                groups.add(Article);
            }
        }
        return groups;
    }

    /**
     * Gets the focused element if it belongs to an article
     *
     * @return the element
     */
    public BoxElement getSelectedElement()
    {
        // The canvas's focused box is returned only when it belongs to an article; otherwise the
        // result is null.
        if (canvas.getSelectedItem() == null)
        {
            return null;
        }
        if (canvas.getSelectedItem().getItemList() == null)
        {
            return null;
        }
        return canvas.getSelectedItem();
    }

    public void selectElement(final BoxElement element)
    {
        // The focused item is always replaced and the selection list cleared; the element enters
        // the list only when it has an article, so a box outside any article, or null, ends up
        // focused with no selection list.
        canvas.setSelectedItem(element);
        canvas.setSelectedItems((ArrayList) null);

        if (element != null && element.getItemList() != null)
        {
            ArrayList sel = new ArrayList();
            sel.add(element);
            canvas.setSelectedItems(sel);
        }
    }

    /**
     * Gets all boxes in selection with Articles
     *
     * @return array of with the boxes
     */
    public ArrayList getGroupedElements()
    {
        // Null when there is no selection list; otherwise the selected boxes that belong to an
        // article, in selection order.
        ArrayList selection = canvas.getSelectedItems();
        if (selection == null)
        {
            return null;
        }

        ArrayList elements = new ArrayList();
        for (int i = 0; i < selection.size(); i++)
        {
            BoxElement BoxElement = (BoxElement) selection.get(i);
            if (BoxElement.getItemList() != null)
            {
                elements.add(BoxElement);
            }
        }
        return elements;
    }

    /**
     * Gets the selected boxes that belong to an article and have content
     *
     * @return array of BoxElement with the boxes
     */
    public ArrayList getLinkedElements()
    {
        // Same as getGroupedElements, except that a box must also have content.
        ArrayList selection = canvas.getSelectedItems();
        if (selection == null)
        {
            return null;
        }

        ArrayList elements = new ArrayList();
        for (int i = 0; i < selection.size(); i++)
        {
            BoxElement element = (BoxElement) selection.get(i);
            if (element.getItemList() != null && element.getContent() != null)
            {
                elements.add(element);
            }
        }
        return elements;
    }

    /**
     * Replace the selection of boxes with the boxes from the currently selected Articles
     */
    public void reselectGroups()
    {
        // Save the selected Articles
        ArrayList selection = getSelectedGroups();
        // With no canvas selection list, nothing is changed.
        if (selection == null)
        {
            return;
        }

        // build the list of boxes to select
        ArrayList elements = new ArrayList();
        // The articles were read before the selection is cleared, since getSelectedGroups derives
        // them from that selection; then every box of each article is selected, including boxes
        // that were not selected before.
        for (int i = 0; i < selection.size(); i++)
        {
            elements.addAll(((Article) selection.get(i)).getBoxes());
        }

        // empty the current selection
        canvas.setSelectedItems((ArrayList) null);

        // add the item to the selection
        for (int i = 0; i < elements.size(); i++)
        {
            canvas.selectItem((BoxElement) elements.get(i));
        }
    }

    public void selectAllOnPages()
    {
        // clear selection
        canvas.setSelectedItems((ArrayList) null);
        ArrayList elements = document.getAllBoxes();
        // In standard fill every box of the document is selected; otherwise only boxes whose
        // column lies between getMinColumns and getMaxColumns, both ends included, so with 2 and 3
        // the boxes on columns 2 and 3 are taken.
        if (viewSettings.isStandardFill())
        {
            for (int i = 0; i < elements.size(); i++)
            {
                BoxElement element = (BoxElement) elements.get(i);
                canvas.selectItem(element);
            }
        }
        else
        {
            int lowerPageIndex = viewSettings.getMinColumns();
            int upperPageIndex = viewSettings.getMaxColumns();
            for (int i = 0; i < elements.size(); i++)
            {
                BoxElement element = (BoxElement) elements.get(i);
                int pn = element.getColumn();
                if (pn >= lowerPageIndex && pn <= upperPageIndex)
                {
                    canvas.selectItem(element);
                }
            }
        }
    }

    public void selectLinkedOnPages()
    {
        // clear selection
        canvas.setSelectedItems((ArrayList) null);
        ArrayList elements = document.getAllBoxes();
        // Same page rule as selectAllOnPages, restricted to boxes that have content.
        if (viewSettings.isStandardFill())
        {
            for (int i = 0; i < elements.size(); i++)
            {
                BoxElement element = (BoxElement) elements.get(i);
                if (element.getContent() != null)
                {
                    canvas.selectItem(element);
                }
            }
        }
        else
        {
            int lowerPageIndex = viewSettings.getMinColumns();
            int upperPageIndex = viewSettings.getMaxColumns();
            for (int i = 0; i < elements.size(); i++)
            {
                BoxElement BoxElement = (BoxElement) elements.get(i);
                if (BoxElement.getContent() != null)
                {
                    int pn = BoxElement.getColumn();
                    if (pn >= lowerPageIndex && pn <= upperPageIndex)
                    {
                        canvas.selectItem(BoxElement);
                    }
                }
            }
        }
    }

    public Object getCursorState()
    {
        // Whatever user data the canvas holds is returned as is.
        return canvas.getUserData();
    }

    /**
     * This and getCanvasScaleY return the canvas's mouse coordinates exactly as the canvas reports
     * them.
     */
    public float getCanvasScaleX()
    {
        return canvas.getMouseX();
    }

    public float getCanvasScaleY()
    {
        return canvas.getMouseY();
    }
}
