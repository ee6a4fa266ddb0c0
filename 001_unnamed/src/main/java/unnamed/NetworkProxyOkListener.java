/*
 * OK button handler: delegates to applySettings, which stores the proxy mode, host and port, then
 * saves the bounds and disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NetworkProxyOkListener implements ActionListener {

    final NetworkProxyDialog dialog;

    NetworkProxyOkListener(NetworkProxyDialog d) {
        dialog = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.applySettings();
    }
}
