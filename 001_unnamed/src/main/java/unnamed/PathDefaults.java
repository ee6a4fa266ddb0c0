/*
 * Works out userHome and userDir once, when the class loads, each ending in a separator. If the
 * home directory doesn't exist, it falls back to the Windows or Unix root.
 */
package unnamed;

import java.io.File;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.SystemUtils;

/**
 * Static initializer class for computing default system paths.
 */
public class PathDefaults {

    public static final String userHome = computeUserHome();
    public static final String userDir = computeUserDir();

    private static String computeUserHome() {
        if (SystemUtils.getUserHome().isDirectory()) {
            return withTrailingSeparator(SystemUtils.USER_HOME);
        } else if (SystemUtils.IS_OS_WINDOWS) {
            return "C:\\";
        } else {
            return "/";
        }
    }

    private static String computeUserDir() {
        return withTrailingSeparator(SystemUtils.USER_DIR);
    }

    private static String withTrailingSeparator(String path) {
        String res = FilenameUtils.separatorsToUnix(path);
        // The test uses the Unix-separator form, but the result keeps the original separators. For
        // example, C:\Data becomes C:\Data\, while C:\ already ends in a separator and comes back
        // as it is.
        return res.endsWith("/") ? path : path + File.separator;
    }
}
