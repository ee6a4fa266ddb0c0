package unnamed;

import java.awt.event.ActionEvent;

public class ColorChooserAction extends ResourceAction {
    public ColorChooserAction() {
        super("ColorChooser");
    }

    /**
     * Opens the swatch dialog.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        new ColorChooserPanel().showDialog();
    }
}
