/*
 * Keeps one directory in a static field: getDir creates it on the first call and returns the same
 * File afterwards, and clean deletes it with its content.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The temporary directory of this session, created on first use and deleted by clean.
 */
public class TempDir {
    private static final Logger logger = LoggerFactory.getLogger(TempDir.class);
    private static File dir;

    public static File getDir() {
        if (dir == null) {
            try {
                // createTempFile picks a free unique name; deleting the empty file leaves that
                // name for mkdirs to make a directory.
                dir = File.createTempFile(com.cytenia.edoc.AppInfo.getAppName(), "");
                dir.delete();
            } catch (IOException e) {
                logger.warn("", e);
                // On failure the name falls back to the app name plus the current time in
                // milliseconds under java.io.tmpdir.
                dir = new File(System.getProperty("java.io.tmpdir"), com.cytenia.edoc.AppInfo.getAppName() + System.currentTimeMillis());
            }
            dir.mkdirs();
        }
        return dir;
    }

    public static void clean() {
        if (dir != null) {
            FileUtils.deleteQuietly(dir);
        }
    }
}
