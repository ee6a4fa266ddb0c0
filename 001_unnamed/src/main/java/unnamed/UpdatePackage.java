/*
 * Describes one downloadable update with its version range, size and checksum. It downloads the
 * update into the updates directory and reuses an existing file there when it already matches.
 * getFile returns null until update has run. The download listener callbacks only print messages.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.FileUtils;

import com.cytenia.edoc.MainApp;

public class UpdatePackage implements TransferListener {

    private double minVersion;
    private double maxVersion;
    private String name;
    private String url;
    private long size;
    private long checksum;
    private File file;

    public UpdatePackage(double minVersion, double maxVersion, String name, String url, long size, long cksum) {
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.name = name;
        this.url = url;
        this.size = size;
        this.checksum = cksum;
    }

    public double getMinVersion() {
        return minVersion;
    }

    public double getMaxVersion() {
        return maxVersion;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public void update() throws IOException {

        System.out.println("AutoUpdatePkg.update() - updating " + url);

        Downloader downloader = new Downloader(new URL(url));
        downloader.addListener(this);

        // The directory is created when absent so that the file below can be written into it.
        File dir = new File(MainApp.updatesDir);
        if (!dir.exists()) {
            dir.mkdir();
        }

        file = new File(MainApp.updatesDir, name);

        // An existing file is kept only if its length equals size and, unless checksum is 0, its
        // Adler-32 checksum also matches. Otherwise it is deleted and downloaded again.
        if (file.exists()) {
            if (size == file.length() && (checksum == 0 || checksum == UnitUtils.adler32Checksum(file))) {
                return;
            } else {
                FileUtils.forceDelete(file);
            }
        }

        downloader.downloadTo(file);

        System.out.println("AutoUpdatePkg.update() - Checking size : " + size);

        // Size is always checked, and a size of -1 from a missing attribute can never equal a file
        // length. A checksum of 0 skips the checksum test below.
        if (size != file.length()) {
            FileUtils.forceDelete(file);
            throw new IOException("AutoUpdatePkg.update() - Invalid size: " + url);
        }

        System.out.println("AutoUpdatePkg.update() - Checking checksum : " + checksum);

        if (checksum != 0 && checksum != UnitUtils.adler32Checksum(file)) {
            // A failed check deletes the file before throwing, so a bad download is never reused
            // on a later run.
            FileUtils.forceDelete(file);
            throw new IOException("AutoUpdatePkg.update() - Invalid checksum: " + url);
        }
    }

    @Override
    public void onStarted(Object source) {
        System.out.println("AutoUpdatePkg.init() - Starting to download");
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onFinished(Object source) {
        System.out.println("AutoUpdatePkg.finished() - Downloading finished");
    }
}
