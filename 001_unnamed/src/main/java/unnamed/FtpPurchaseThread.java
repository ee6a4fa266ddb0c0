/*
 * Uploads through an FtpSender on its own thread. Host, user, password and directory are read from
 * preferences at the moment the thread runs. Any failure is only logged and nothing is shown to
 * the user.
 */
package unnamed;

class FtpPurchaseThread extends Thread {

    final ExportWizardPanel wizard;
    final FtpSender exporter;

    FtpPurchaseThread(ExportWizardPanel wizard, FtpSender exporter) {
        super();
        this.wizard = wizard;
        this.exporter = exporter;
    }

    @Override
    public void run() {

        try {
            exporter.upload(Preferences.getString("Purchase.Ftp.Host"),
                    Preferences.getString("Purchase.Ftp.User"),
                    Preferences.getString("Purchase.Ftp.Passwd"),
                    Preferences.getString("Purchase.Ftp.Dir"));
        } catch (Exception ex) {
            ExportWizardPanel.LOG.warn("", ex);
        }
    }
}
