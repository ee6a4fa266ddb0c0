/*
 * Cancel button handler: closes the proxy dialog, which saves its bounds, without applying any
 * proxy setting.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NetworkProxyCancelListener implements ActionListener {

    final NetworkProxyDialog dialog;

    NetworkProxyCancelListener(NetworkProxyDialog d) {
        dialog = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.close();
    }
}
