package unnamed;

import java.awt.event.ActionEvent;

/**
 * Binds the Toolbar3 resource name to an action whose handler changes no state.
 */
public class Toolbar3Action extends ResourceAction {

    public Toolbar3Action() {
        super("Toolbar3");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // intentionally does nothing
    }
}
