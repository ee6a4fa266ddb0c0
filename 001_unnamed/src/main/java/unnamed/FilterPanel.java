/*
 * Side panel that previews one image filter at a time on the current image, with a background
 * worker thread doing the filtering. selectFilter and setFilter store the newest ImageFilter in a
 * single pending slot. The worker takes it and applies it, clipped to the selection, to the
 * preview image. It then hands the result to the Swing thread as a DelayedApplyTask tagged with
 * the version read at the start. reset clears the slot and increments version, so a result started
 * before a reset carries an older version than the panel's. The worker runs until stop() is
 * called.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Shape;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterPanel extends JPanel implements FloatValueHolder, Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(FilterPanel.class);
    /**
     * One static set of editors is shared by every FilterPanel instance. Button order follows this
     * array order, three per row.
     */
    static final FilterEditor[] filters = {new BrightnessFilterPanel(), new ColorAdjustNode(),
            new GammaFilterPanel(), new HueSaturationFilterPanel(), new SharpenPanel(),
            new RedEyeFilterPanel(), new LevelsFilterPanel(), new RotateFilterPanel()};
    EditorContext context;
    PreviewCache imageState;
    FilterList filterList;
    private FilterEditor currentFilter;
    /**
     * Despite its name, this holds the next filter to run. Only the latest value is kept, so
     * filters stored faster than the worker takes them are dropped, except the last.
     */
    private ImageFilter pendingImage;
    /**
     * Volatile because the worker thread reads it while the Swing thread replaces it.
     */
    private volatile ImageSource previewImage;
    private Shape selection;
    private volatile boolean stopped = false;
    /**
     * Incremented by reset on the Swing thread and read by the worker when a job starts.
     */
    volatile int version = 0;
    JButton[] filterButtons;
    private FilterMenuButton filterMenu;
    private JPanel previewContainer;
    private JButton resetButton;
    private JButton cancelButton;
    private ActionListener filterButtonListener = new FilterButtonListener(this);

    public FilterPanel(EditorContext context) {

        this.context = context;
        this.imageState = context.getImageState();
        this.filterList = context.getFilterList();

        setLayout(new BorderLayout());
        add(buildPreviewLayout(), "Center");
        // No preview image exists yet, so all filter buttons and the menu button start disabled.
        updateButtons();

        // The worker blocks in takePending until a filter is stored or stop() is called, and runs
        // at minimum priority to keep the UI responsive.
        Thread filterThread = new Thread(this);
        filterThread.setPriority(Thread.MIN_PRIORITY);
        filterThread.start();

        imageState.setCanvas(this);
    }

    private JPanel buildPreviewLayout() {

        previewContainer = new JPanel(new BorderLayout());
        previewContainer.add(new JPanel(), "Center");

        // In HIGLayout a positive entry is a fixed pixel size and 0 sizes to the content. This
        // gives three content rows (buttons, preview, actions) separated by 5-pixel gaps.
        int[] columns = {5, 0, 5};
        int[] rows = {5, 0, 5, 0, 5, 0, 5};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints constraints = new HIGConstraints();

        JPanel panel = new JPanel(layout);
        panel.setBorder(null);
        panel.add(buildFilterButtons(), constraints.xy(2, 2));
        panel.add(previewContainer, constraints.xy(2, 4));
        panel.add(buildActionPanel(), constraints.xy(2, 6));

        return panel;
    }

    private JPanel buildFilterButtons() {

        filterMenu = new FilterMenuButton(this);
        // Zero rows with three columns grows the grid by rows: eight buttons plus the menu button
        // fill three full rows.
        JPanel filterPanel = new JPanel(new GridLayout(0, 3));
        filterPanel.setBorder(null);

        filterButtons = new JButton[filters.length];
        for (int i = 0; i < filterButtons.length; i++) {
            filterButtons[i] = new JButton(filters[i].getName());
            filterButtons[i].addActionListener(filterButtonListener);
            filterPanel.add(filterButtons[i]);
        }
        filterPanel.add(filterMenu);

        return filterPanel;
    }

    private JPanel buildActionPanel() {

        resetButton = new JButton(Messages2.get("Reset"));
        resetButton.setVisible(false);
        resetButton.addActionListener(new ResetListener(this));

        cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.setVisible(false);
        cancelButton.addActionListener(new CancelListener8(this));

        // The negative entries give columns 2 and 4 the same width as each other, so Reset and
        // Cancel match. Weighting the 5-pixel column 3 lets the gap absorb extra width.
        int[] columns = {0, -4, 5, -2, 0};
        int[] rows = {5, 0, 5};

        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(3, 1);

        JPanel panel = new JPanel(layout);
        panel.add(resetButton, constraints.xy(2, 2));
        panel.add(cancelButton, constraints.xy(4, 2));

        return panel;

    }

    @Override
    public void setFilter(ImageFilter filter) {
        storePending(filter);
    }

    /**
     * Synchronized with takePending, and notifyAll wakes the waiting worker. Storing null, as
     * reset does, discards a filter the worker has not taken yet.
     */
    private synchronized void storePending(ImageFilter image) {
        pendingImage = image;
        notifyAll();
    }

    /**
     * Only the red-eye and crop editors need an area. For any other filter the selection is
     * dropped, so the whole image is filtered.
     */
    private boolean needsSelection(FilterEditor filter) {
        return filter instanceof RedEyeFilterPanel
                || filter instanceof CropFilterPanel;
    }

    public void selectFilter(FilterEditor filter) {

        selection = imageState.getSelection();
        if (needsSelection(filter)) {

            // Without a selection, the panel resets and shows a message, leaving no filter chosen.
            if (selection == null) {
                reset();
                Dialogs.showMessage((Window) context.getListener(), (Object) Messages2.get("FilterPanel.SelectArea"));
                return;
            }
        } else {
            selection = null;
        }

        // Updating the preview panel

        currentFilter = filter;

        previewContainer.removeAll();
        previewContainer.add(currentFilter.getPanel(), "Center");
        previewContainer.revalidate();
        previewContainer.repaint();

        resetButton.setVisible(currentFilter.isAdjustable());
        cancelButton.setVisible(true);
        revalidate();

        // Updating the list filter

        previewImage = imageState.getCurrentImage();
        if (previewImage != null) {
            filterList.clear();
            filterList.add(new TempImageCache(imageState, previewImage));
            context.getView().enableAll();
        }

        currentFilter.resetSliders();
        currentFilter.setShape(selection);
        currentFilter.setListener(this);

        // The first preview is built with getValue, which is fixed at 1.0.
        ImageFilter op = currentFilter.createOp(getValue());
        storePending(op);
    }

    /**
     * Stops the worker: it ends after the filter it is computing, or at once if it is waiting.
     */
    synchronized void stop() {
        stopped = true;
        notifyAll();
    }

    /**
     * Blocks until a non-null filter arrives or stop() is called, and returns null only after
     * stop(). Interrupts are swallowed, so interrupting cannot end the wait.
     */
    private synchronized ImageFilter takePending() {
        // The condition is checked again after each wake-up, because notifyAll also fires for
        // stores of null.
        while (pendingImage == null && !stopped) {
            try {
                wait();
            } catch (InterruptedException ie) {
            }
        }
        // Taking clears the slot, so each stored filter runs at most once. After stop() this
        // returns a filter still pending, or null.
        ImageFilter op = pendingImage;
        pendingImage = null;
        return op;
    }

    /**
     * DelayedApplyTask runs on the Swing event thread with the version the worker read before
     * filtering.
     */
    private void postImage(ImageSource image, int localVersion) {
        SwingUtilities.invokeLater(new DelayedApplyTask(this, localVersion, image));
    }

    private void updateButtons() {
        // Buttons are enabled only while a preview image exists.
        boolean enable = previewImage != null;
        for (JButton button : filterButtons) {
            button.setEnabled(enable);
        }
        filterMenu.setEnabled(enable);
    }

    public void setSelection(Shape selection) {
        this.selection = selection;
    }

    /**
     * A new preview image refreshes the selection and the button states, then resets, so any
     * preview of the previous image is dropped.
     */
    public void setFilterImage(ImageSource filterImage) {
        previewImage = filterImage;
        selection = imageState.getSelection();
        updateButtons();
        reset();
    }

    final void reset() {
        storePending(null);
        currentFilter = null;

        // A job started at version 3 still posts 3 after this moves version to 4.
        version++;
        resetButton.setVisible(false);
        cancelButton.setVisible(false);

        previewContainer.removeAll();
        previewContainer.add(new JPanel(), "Center");
        previewContainer.revalidate();
        previewContainer.repaint();
        revalidate();
    }

    /**
     * Only resets the sliders of the chosen editor, and does nothing when no filter is chosen.
     */
    final void refreshFilter() {
        if (currentFilter != null) {
            currentFilter.resetSliders();
        }
    }

    public void run() {
        // stopped is checked once per job. A job already running finishes and is posted before the
        // loop ends.
        while (!stopped) {

            ImageFilter image = takePending();

            // The preview image is copied to a local, so a concurrent setFilterImage cannot swap
            // it mid-job. A filter taken while no image exists is discarded.
            ImageSource source = previewImage;
            if (image != null && source != null) {
                // Read before filtering, so a reset during the computation leaves this job with
                // the older version.
                int localVersion = version;
                BufferedImage filtered = ImageConversion.applyClipped(
                        image, source.getImage(), selection);
                // The filtered pixels are wrapped with the source's color and sample models.
                ImageSource imageSource = ImageSource.create(
                        filtered, filtered.getWidth(), filtered.getHeight(),
                        source.getColorModel(), 0L, 0L, 1,
                        source.getSampleModel());
                postImage(imageSource, localVersion);
            }
        }
    }

    @Override
    public float getValue() {
        return 1.0f;
    }

}
