/*
 * Central hub of one editor: it owns the preview cache, zoom model, panel state and filter list,
 * and forwards property events and refresh requests to the EditorDialog set as listener. Instances
 * come only from create(), which links the cache and zoom model back to the context. Until a
 * listener is set, sendEvent and both refresh methods do nothing.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditorContext {

    private static final Logger LOG = LoggerFactory.getLogger(EditorContext.class);
    private PanelState panelState;
    private PreviewCache imageState;
    private ZoomModel zoomModel;
    private FilterList filterList = new FilterList();
    private EditorDialog listener;
    private ActionRegistry view;

    private EditorContext() {
        this.imageState = new PreviewCache();
        this.zoomModel = new ZoomModel();
        this.panelState = new PanelState();
    }

    /**
     * The back-links are set after the constructor returns, so the cache and zoom model get a
     * context whose fields are all assigned.
     */
    public static EditorContext create() {
        EditorContext instance = new EditorContext();
        instance.getImageState().setContext(instance);
        instance.getZoomModel().setContext(instance);
        return instance;
    }

    public ActionRegistry getView() {
        return view;
    }

    public void setView(ActionRegistry view) {
        this.view = view;
    }

    public EditorDialog getListener() {
        return listener;
    }

    public void setListener(EditorDialog listener) {
        this.listener = listener;
    }

    public ZoomModel getZoomModel() {
        return zoomModel;
    }

    public PreviewCache getImageState() {
        return imageState;
    }

    public FilterList getFilterList() {
        return filterList;
    }

    public void sendEvent(String s, Object obj) {
        if (listener != null) {
            listener.setProperty(s, obj);
        }
    }

    public void refresh() {
        if (listener != null) {
            listener.clearState();
        }
    }

    /**
     * refresh only clears the dialog's state. This one also updates the scroll pane and repaints
     * the canvas, which ZoomModel uses when the zoom or grid changes.
     */
    public void refreshAll() {
        if (listener != null) {
            listener.clearState();
            listener.updateScrollPane();
            listener.repaintCanvas();
        }
    }

}
