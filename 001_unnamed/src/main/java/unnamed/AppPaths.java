/*
 * Resolves two directory paths once, when the class is loaded, and exposes them as constants. The
 * home path falls back to a filesystem root when the user home is not a directory. The work path
 * is the current directory, except on Mac OS X, where it points into the resources folder of the
 * application bundle found from the location of a loaded class. Every path returned ends with a
 * separator.
 */
package unnamed;

import java.io.File;
import java.net.URLDecoder;

import com.cytenia.edoc.MainApp;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.SystemUtils;

public class AppPaths {

    public static final String homeDir;// user home directory
    public static final String workDir;// current directory, or the bundle resources on Mac OS X

    ////////////////////////////////////////////////////////////////
    // Static field
    ////////////////////////////////////////////////////////////////
    static {
        homeDir = computeHomeDir();
        workDir = computeWorkDir();
    }

    /////////////////////////////////////////////////////////////
    // Home
    /////////////////////////////////////////////////////////////
    private static String computeHomeDir() {

        String homeDir;
        if (SystemUtils.getUserHome().isDirectory()) {
            homeDir = withTrailingSeparator(SystemUtils.USER_HOME);
        } else {
            homeDir = SystemUtils.IS_OS_WINDOWS
                    ? "C:\\" : "/";
        }
        return homeDir;
    }

    /////////////////////////////////////////////////////////////
    // Work
    /////////////////////////////////////////////////////////////
    private static String computeWorkDir() {

        return SystemUtils.IS_OS_MAC_OSX
                ? computeMacResourcesDir() : withTrailingSeparator(SystemUtils.USER_DIR);
    }

    private static String computeMacResourcesDir() {

        String userDir = withTrailingSlash(SystemUtils.USER_DIR);
        String bundleAppPath;

        try {
            // The decoded class URL is searched for the current directory to find the bundle name
            // after it; for example, with "/Users/x/" as the current directory and
            // "jar:file:/Users/x/App.app/Contents/Java/..." as the URL, appName becomes
            // "App.app/".
            String allpath = URLDecoder.decode(MainApp.class.getResource("Main.class").toString(), "UTF-8");
            int found = allpath.indexOf(userDir);
            if (found < 0) {
                throw new IllegalStateException("User dir not found in class location");
            }
            int i = userDir.length() + found;
            // When no "/" follows the bundle name, indexOf gives -1 and substring throws, so the
            // catch below is used.
            String appName = allpath.substring(i, allpath.indexOf("/", i) + 1);
            bundleAppPath = userDir + appName + "Contents/Resources/";
        } catch (Exception ex) {
            // Any failure here, including a missing resource or the current directory not
            // appearing in the URL, falls back to the current directory itself.
            bundleAppPath = userDir;
        }

        return bundleAppPath;
    }

    private static String withTrailingSeparator(String path) {
        String unixpath = FilenameUtils.separatorsToUnix(path);
        // The test runs on the Unix form so that a trailing "\" also counts, but the path is
        // returned with its own separators.
        return unixpath.endsWith("/") ? path : path + File.separator;

    }

    private static String withTrailingSlash(String path) {
        String unixpath = FilenameUtils.separatorsToUnix(path);
        // Always returns forward slashes, because the result is matched against URL text.
        return unixpath.endsWith("/") ? unixpath : unixpath + "/";

    }
}
