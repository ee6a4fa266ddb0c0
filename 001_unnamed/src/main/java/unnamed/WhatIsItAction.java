/*
 * Registers the "WhatIsIt" resource action, whose handler does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class WhatIsItAction extends ResourceAction {

    public WhatIsItAction() {
        super("WhatIsIt");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
    }
}
