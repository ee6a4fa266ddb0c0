/*
 * Action built from the CascadeWindow resource key; when performed, it cascades the frames of the
 * main frame's desktop.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class CascadeWindowAction extends ResourceAction {

    public CascadeWindowAction() {
        super("CascadeWindow");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().getDesktop().cascadeFrames();
    }

}
