/*
 * Action that opens a FileInfoDialog on the editor context; the handler repeats the enable rule's
 * check, so with no source image nothing opens.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class ShowInfoAction extends ResourceAction {
    private EditorContext context;

    public ShowInfoAction(EditorContext context) {
        super("ShowInfo");
        this.context = context;
    }
     
    @Override
    public void actionPerformed(ActionEvent e) {
        if (context.getImageState().getSourceImage() != null)
            new FileInfoDialog(context);
    }

    @Override
    public void enable() {
        setEnabled(context.getImageState().getSourceImage() != null);
    }
}
