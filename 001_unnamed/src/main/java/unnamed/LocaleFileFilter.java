package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files of a locale directory whose extension is one of the given ones, such as
 * fr_FR.zip or de.xml.
 */
public class LocaleFileFilter implements FileFilter {
    private final String[] extensions;

    public LocaleFileFilter(String[] extensions) {
        this.extensions = extensions;
    }

    public boolean accept(File file) {
        String ext = UnitUtils.extensionOf(file.getName());
        for (int i = 0; i < extensions.length; i++) {
            if (file.isFile() && extensions[i].equalsIgnoreCase(ext)) {
                return true;
            }
        }
        return false;
    }
}
