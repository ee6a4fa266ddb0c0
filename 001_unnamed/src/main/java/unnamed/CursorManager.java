/*
 * Maps an editor mode number to a mouse cursor and sets it on a component. Each cursor is built on
 * first use and cached in a static field. The getters build a cursor either from a GIF resource
 * through loadCursor or, for text, move, vertex and create when useSystemCursors is set, from
 * AWT's predefined cursors. Every setter compares the component's cursor with the cached instance
 * by reference and calls setCursor only when they differ. loadCursor falls back to a predefined
 * cursor type when the image or custom cursor cannot be made.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

public class CursorManager {

    /**
     * Read by the text, move, vertex and create getters only on their first call; once one of
     * those cursors is cached, this flag no longer affects it.
     */
    private static boolean useSystemCursors = false;

    /**
     * Lazy caches where null means "not built yet". Once a getter has stored an instance it keeps
     * returning that same object, which is what lets the setters' reference comparisons detect the
     * cursor already being shown.
     */
    private static Cursor boxCursor = null;
    private static Cursor moveCursor = null;
    private static Cursor textCursor = null;
    private static Cursor vertexCursor = null;
    private static Cursor createCursor = null;
    private static Cursor copyCursor = null;
    private static Cursor zoomCursor = null;
    private static Cursor zoomInCursor = null;
    private static Cursor zoomOutCursor = null;
    private static Cursor defaultCursor = null;

    /**
     * Any mode without a case, such as 3, 4 or 15, falls through to the default cursor. Example:
     * mode 7 lands in the 5–14 group and gets the create cursor, and mode 110 gets the copy
     * cursor.
     */
    public static void setCursorForMode(int mode, Component comp) {
        switch (mode) {
            case 0:
                setBoxCursor(comp);
                return;
            case 1:
                setTextCursor(comp);
                return;
            case 2:
                setMoveCursor(comp);
                return;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                setCreateCursor(comp);
                return;
            case 110:
                setCopyCursor(comp);
                return;
            case 200:
                setZoomCursor(comp);
                return;
        }
        setDefaultCursor(comp);
    }

    /**
     * The reference check skips a redundant setCursor when the component already shows the cached
     * box cursor; every setter below follows the same pattern with its own getter.
     */
    public static void setBoxCursor(Component c) {
        if (c.getCursor() != getBoxCursor()) {
            c.setCursor(getBoxCursor());
        }
    }

    public static void setCopyCursor(Component c) {
        if (c.getCursor() != getCopyCursor()) {
            c.setCursor(getCopyCursor());
        }
    }

    public static void setTextCursor(Component c) {
        if (c.getCursor() != getTextCursor()) {
            c.setCursor(getTextCursor());
        }
    }

    public static void setMoveCursor(Component c) {
        if (c.getCursor() != getMoveCursor()) {
            c.setCursor(getMoveCursor());
        }
    }

    public static void setVertexCursor(Component c) {
        if (c.getCursor() != getVertexCursor()) {
            c.setCursor(getVertexCursor());
        }
    }

    public static void setCreateCursor(Component c) {
        if (c.getCursor() != getCreateCursor()) {
            c.setCursor(getCreateCursor());
        }
    }

    public static void setZoomCursor(Component c) {
        if (c.getCursor() != getZoomCursor()) {
            c.setCursor(getZoomCursor());
        }
    }

    public static void setZoomInCursor(Component c) {
        if (c.getCursor() != getZoomInCursor()) {
            c.setCursor(getZoomInCursor());
        }
    }

    public static void setZoomOutCursor(Component c) {
        if (c.getCursor() != getZoomOutCursor()) {
            c.setCursor(getZoomOutCursor());
        }
    }

    public static void setDefaultCursor(Component c) {
        if (c.getCursor() != getDefaultCursor()) {
            c.setCursor(getDefaultCursor());
        }
    }

    /**
     * Hotspot at (16,16) in the image; if loading fails, type 0 (Cursor.DEFAULT_CURSOR) is used
     * instead.
     */
    private static Cursor getBoxCursor() {
        if (boxCursor == null) {
            boxCursor = loadCursor("resource/icons/cursors/Curs_box32.gif", 16, 16, 0);
        }
        return boxCursor;
    }

    /**
     * The hotspot sits near the top-left at (6,1), and the fallback is the default cursor.
     */
    private static Cursor getCopyCursor() {
        if (copyCursor == null) {
            copyCursor = loadCursor("resource/icons/cursors/Curs_copy32.gif", 6, 1, 0);
        }
        return copyCursor;
    }

    /**
     * Both paths end up on Cursor.TEXT_CURSOR (2): directly when system cursors are on, or as the
     * fallback type when the image cannot be loaded.
     */
    private static Cursor getTextCursor() {
        if (textCursor == null) {
            if (useSystemCursors) {
                textCursor = Cursor.getPredefinedCursor(2);
            } else {
                textCursor = loadCursor("resource/icons/cursors/Curs_text32.gif", 16, 16, 2);
            }
        }
        return textCursor;
    }

    /**
     * Type 13 is Cursor.MOVE_CURSOR, used both for system mode and as the image fallback.
     */
    private static Cursor getMoveCursor() {
        if (moveCursor == null) {
            if (useSystemCursors) {
                moveCursor = Cursor.getPredefinedCursor(13);
            } else {
                moveCursor = loadCursor("resource/icons/cursors/Curs_move32.gif", 16, 16, 13);
            }
        }
        return moveCursor;
    }

    /**
     * Type 12 is Cursor.HAND_CURSOR; the image hotspot is at (12,1).
     */
    private static Cursor getVertexCursor() {
        if (vertexCursor == null) {
            if (useSystemCursors) {
                vertexCursor = Cursor.getPredefinedCursor(12);
            } else {
                vertexCursor = loadCursor("resource/icons/cursors/Curs_vertex32.gif", 12, 1, 12);
            }
        }
        return vertexCursor;
    }

    /**
     * Type 1 is Cursor.CROSSHAIR_CURSOR, used both for system mode and as the image fallback.
     */
    private static Cursor getCreateCursor() {
        if (createCursor == null) {
            if (useSystemCursors) {
                createCursor = Cursor.getPredefinedCursor(1);
            } else {
                createCursor = loadCursor("resource/icons/cursors/Curs_create32.gif", 16, 16, 1);
            }
        }
        return createCursor;
    }

    /**
     * The zoom, zoom-in and zoom-out cursors share hotspot (9,9) and fall back to the default
     * cursor.
     */
    private static Cursor getZoomCursor() {
        if (zoomCursor == null) {
            zoomCursor = loadCursor("resource/icons/cursors/Curs_zoom32.gif", 9, 9, 0);
        }
        return zoomCursor;
    }

    private static Cursor getZoomInCursor() {
        if (zoomInCursor == null) {
            zoomInCursor = loadCursor("resource/icons/cursors/Curs_zoomin32.gif", 9, 9, 0);
        }
        return zoomInCursor;
    }

    private static Cursor getZoomOutCursor() {
        if (zoomOutCursor == null) {
            zoomOutCursor = loadCursor("resource/icons/cursors/Curs_zoomout32.gif", 9, 9, 0);
        }
        return zoomOutCursor;
    }

    /**
     * The only cursor here that never comes from an image.
     */
    private static Cursor getDefaultCursor() {
        if (defaultCursor == null) {
            defaultCursor = Cursor.getPredefinedCursor(0);
        }
        return defaultCursor;
    }

    /**
     * Any exception while loading the image or creating the cursor is caught, and the predefined
     * cursor of the given type is returned instead. Because the getters cache whatever comes back,
     * a failed load is not retried. The icon path is also passed as the custom cursor's name.
     */
    private static Cursor loadCursor(String icon, int hotX, int hotY, int type) {
        Image img;
        try {
            img = Dialogs.loadImage(icon);
            Point hotSpot = new Point(hotX, hotY);
            return Toolkit.getDefaultToolkit().createCustomCursor(img, hotSpot, icon);
        } catch (Exception e) {
            return Cursor.getPredefinedCursor(type);
        }
    }
}
