/*
 * Action under the "ColorChooser" resource key that, when fired, asks the main frame to show its
 * colour chooser.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ColorChooserAction extends ResourceAction {
    public ColorChooserAction() {
        super("ColorChooser");
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        new ColorChooserPanel();
        Main.getMainFrame().showColorChooser();
    }
}
