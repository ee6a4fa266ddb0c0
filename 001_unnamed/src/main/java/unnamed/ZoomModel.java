/*
 * Holds the view scale, display mode and grid setting of one editor, and asks the EditorContext to
 * refresh when any of them changes. Display types 0, 1 and 2 are announced as the free, big and
 * all events. Type 1 fits the image into a given area without going past 1.0, and type 2 fits it
 * at any scale. zoomIn and zoomOut step through ZOOM_LEVELS from the current zoom, which need not
 * be one of the levels. The display type is saved in Preferences under "Display.Type".
 */
package unnamed;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZoomModel {

    private static final Logger LOG = LoggerFactory.getLogger(ZoomModel.class);

    /**
     * Strictly ascending from 0.01 to 64, which the step methods rely on when scanning for the
     * neighbouring level.
     */
    public static final float[] ZOOM_LEVELS = new float[]{
            0.01f, 0.02f, 0.03f, 0.04f, 0.05f, 0.06f, 0.07f, 0.08f, 0.09f,
            0.10f, 0.11f, 0.12f, 0.13f, 0.14f, 0.15f, 0.16f, 0.17f, 0.18f, 0.19f,
            0.20f, 0.22f, 0.25f, 0.30f, 0.35f, 0.40f, 0.45f,
            0.50f, 0.55f, 0.60f, 0.65f, 0.70f, 0.75f, 0.80f, 0.85f, 0.90f, 0.95f,
            1.00f, 1.05f, 1.10f, 1.15f, 1.20f, 1.30f, 1.40f, 1.50f, 1.65f,
            1.80f, 2.00f, 2.25f, 2.50f, 2.75f, 3.00f, 3.50f, 4.00f, 4.50f, 5.00f,
            6.00f, 7.00f, 8.00f, 9.00f, 10.00f, 12.00f, 14.00f, 16.00f,
            20.00f, 24.00f, 28.00f, 32.00f, 48.00f, 64.00f,};

    private RenderingHints renderingHints;
    private EditorContext context;
    private int displayType = Preferences.getInt("Display.Type", 2);  // fit the whole image by default
    private float zoom = 1.0f;
    private int grid = 0;

    public ZoomModel() {
        // The hints favour speed for rendering and color rendering, with bilinear interpolation
        // for scaling.
        renderingHints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
        renderingHints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    }

    public void setContext(EditorContext context) {
        this.context = context;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        // Setting the same type does nothing. A change is saved and sends three boolean events,
        // e.g. type 1 sends free=false, big=true, all=false. For types 0 to 2 exactly one event is
        // true. Then everything is refreshed.
        if (this.displayType != displayType) {
            this.displayType = displayType;
            Preferences.setInt("Display.Type", displayType);
            context.sendEvent("SetDisplayFree",
                    Boolean.valueOf(displayType == 0));
            context.sendEvent("SetDisplayBig",
                    Boolean.valueOf(displayType == 1));
            context.sendEvent("SetDisplayAll",
                    Boolean.valueOf(displayType == 2));
            context.refreshAll();
        }
    }

    public int getGrid() {
        return this.grid;
    }

    public void setGrid(int type) {
        if (this.grid != type) {
            this.grid = type;
            context.refreshAll();
        }
    }

    public float getZoom() {
        return zoom;
    }

    /**
     * Recomputes the zoom only in modes 1 and 2 and only when a source image exists; otherwise it
     * returns the current zoom. For an 800x600 area and a 1600x900 image the ratios are 0.5 and
     * 0.667, so both modes give 0.5. A 400x300 image gives 2.0 in mode 2 but is capped to 1.0 in
     * mode 1. Only refresh is called here, not refreshAll.
     */
    public float fitZoom(int w, int h) {

        BufferedImage image = context.getImageState().getSourceImage();
        if (image != null) {
            if (displayType == 1) {
                float xratio = (float) w / (float) image.getWidth();
                float yratio = (float) h / (float) image.getHeight();
                zoom = Math.min(1.0f, Math.min(xratio, yratio));
                context.refresh();

            } else if (displayType == 2) {
                float xratio = (float) w / (float) image.getWidth();
                float yratio = (float) h / (float) image.getHeight();
                zoom = Math.min(xratio, yratio);
                context.refresh();
            }
        }
        return zoom;
    }

    public void setZoom(float scale) {
        // Exact float comparison: an equal value skips the refresh.
        if (zoom != scale) {
            zoom = scale;
            context.refreshAll();
        }
    }

    /**
     * Scans down for the largest level below zoom: 0.23 gives 0.22, and 1.0 gives 0.95. At or
     * below 0.01 the result is 0.01.
     */
    private float previousZoomLevel() {
        for (int i = ZOOM_LEVELS.length - 1; i >= 0; i--) {
            float level = ZOOM_LEVELS[i];
            if (level < zoom) {
                return level;
            }
        }
        return ZOOM_LEVELS[0];
    }

    public void zoomOut() {
        setZoom(previousZoomLevel());
    }

    /**
     * Scans up for the smallest level above zoom: 0.23 gives 0.25. At or above 64 the result is
     * 64, and setZoom then does nothing if zoom is already 64.
     */
    private float nextZoomLevel() {
        for (int i = 0; i < ZOOM_LEVELS.length; i++) {
            float level = ZOOM_LEVELS[i];
            if (level > zoom) {
                return level;
            }
        }
        return ZOOM_LEVELS[ZOOM_LEVELS.length - 1];
    }

    public void zoomIn() {
        setZoom(nextZoomLevel());
    }

    /**
     * Zooms once so that the whole image fits the visible area of the canvas.
     */
    public void fitView() {
        BufferedImage image = context.getImageState().getSourceImage();
        // Uses the parent container's size rather than the canvas's own. Unlike fitZoom, this
        // ignores the display type and does not cap at 1.0.
        java.awt.Container view = context.getListener().getCanvas().getParent();
        if (image != null) {
            setZoom(Math.min((float) view.getWidth() / image.getWidth(), (float) view.getHeight() / image.getHeight()));
        }
    }

    /**
     * Back to the actual size without the loupe grid.
     */
    public void reset() {
        // Unlike setZoom and setGrid, this refreshes even when nothing changed, and it leaves the
        // display type as it is.
        grid = 0;
        zoom = 1.0f;
        context.refreshAll();
    }
}
