/*
 * Action that opens an ImageViewer on the context's current image, wrapped in a one-entry list,
 * with the listener's EditorDialog passed in.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShowPanelAction extends ResourceAction {
    private static final Logger logger = LoggerFactory.getLogger(ShowPanelAction.class);
    private EditorContext context;

    public ShowPanelAction(EditorContext context) {
        super("ShowPanel");
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        showPanel(context);
    }

    public static void showPanel(EditorContext context) {
        logger.info("ENTRY");
        EditorDialog editorDialog = context.getListener();
        ImageSource imageSource = context.getImageState().getCurrentImage();
        // The same ImageItem is passed inside the list and on its own.
        ImageItem imageFileEntry = new ImageItem(imageSource);
        ArrayList list = new ArrayList(1);
        list.add(imageFileEntry);
        ImageViewer imageViewer = new ImageViewer(editorDialog,  list, imageFileEntry );
        // Both settings are applied before reloadImage, the last call.
        imageViewer.setCloseLabelVisible(false);
        imageViewer.setReadFromFile(false);
        imageViewer.reloadImage();
        logger.info("RETURN");
    };

    @Override
    public void enable() {
        // Enabled by the source image's presence, though the viewer shows getCurrentImage.
        boolean enable = false;
        if(context.getImageState().getSourceImage() != null) {
            enable = true;
        }
        setEnabled(enable);
    }

}
