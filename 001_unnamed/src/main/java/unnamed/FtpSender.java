/*
 * Uploads one file over FTP and also works as the progress source for the dialog that watches it.
 * upload() runs the whole session synchronously: connect, login, passive binary mode, change
 * directory, put, quit. The FTP client calls bytesTransferred back during the put, and it moves
 * the state from 1 to 2, 3 or 4. A polling caller such as FtpListener reads getBytesTransferred
 * and getState from another thread and can call cancel() to stop the transfer.
 */
package unnamed;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPMessageCollector;
import com.enterprisedt.net.ftp.FTPProgressMonitor;
import com.enterprisedt.net.ftp.FTPTransferType;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpSender implements FTPProgressMonitor, Measurable {
    private static final Logger LOG = LoggerFactory.getLogger(FtpSender.class);
    private FTPClient client;
    private File file;
    private int state = 0;
    private boolean cancelled = false;
    /**
     * Last byte count reported by the FTP client, cut to int.
     */
    private int bytes = 0;

    public FtpSender(File file) {
        this.file = file;
    }

    @Override
    public String getLabel() {
        return "Send File to FTP";
    }

    public String getBytesText() {
        // Integer division truncates, so 5000 bytes shows as "4 Ko".
        return this.bytes / 1024 + " Ko";
    }

    @Override
    public int getMinimum() {
        return 0;
    }

    @Override
    public int getMaximum() {
        // The int cast limits meaningful maximums to files up to Integer.MAX_VALUE bytes.
        return (int)this.file.length();
    }

    public int getBytesTransferred() {
        return this.bytes;
    }

    public int getState() {
        return this.state;
    }

    public void cancel() {
        // Before upload() has created a client this does nothing, and cancelled stays false.
        if(this.client != null) {
            this.client.cancelTransfer();
            this.cancelled = true;
        }

    }

    /**
     * Called by the FTP client while put runs, about every 1024 bytes as set by
     * setProgressMonitor.
     */
    public void bytesTransferred(long count) {
        this.bytes = (int)count;
    }

    // state: 1 running, 2 done, 3 failed, 4 cancelled
    public void upload(String host, String user, String password, String directory) throws IOException, FTPException {
        this.state = 1;

        try {
            this.client = new FTPClient();
            this.client.setRemoteHost(host);
            // A progress callback about every 1024 bytes keeps the polled counter close to the
            // real transfer.
            this.client.setProgressMonitor(this, 1024L);
            FTPMessageCollector collector = new FTPMessageCollector();
            this.client.setMessageListener(collector);
            LOG.info("Connecting");
            this.client.connect();
            LOG.info("Logging in");
            this.client.login(user, password);
            LOG.info("Setting up passive, ASCII transfers");
            this.client.setConnectMode(FTPConnectMode.PASV);
            this.client.setType(FTPTransferType.BINARY);
            LOG.info("Directory before put:");
            this.client.chdir(directory);
            LOG.info("Putting file");
            // The remote file takes the local file's name, inside the directory selected above.
            this.client.put(this.file.getPath(), this.file.getName());
            LOG.info("Quitting client");
            this.client.quit();
            String log = collector.getLog();
            LOG.info("Listener log:");
            LOG.info(log);
            // A cancelled transfer that still returns normally is recorded as 4, not 2.
            this.state = this.cancelled?4:2;
        } finally {
            // The state is still 1 only if an exception left the try block early. It is then
            // marked failed (3) and the connection is closed if it is still open. Any error from
            // quit is logged and swallowed, so the original exception still propagates.
            if(this.state == 1) {
                this.state = 3;
                if(this.client != null && this.client.connected()) {
                    try {
                        this.client.quit();
                    } catch (Exception e) {
                        LOG.warn("Could not close FTP connection", e);
                    }
                }
            }

        }

    }
}
