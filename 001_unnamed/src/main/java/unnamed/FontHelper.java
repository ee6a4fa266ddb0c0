/*
 * Builds per-font helpers that shift Latin-1 codes by a font-specific offset, checks whether a
 * font's style flags disagree with its PostScript name, and lists font directories for the running
 * OS. Helpers are created once per key and kept in a static map. The offset is computed in the
 * constructor and applied by mapChar.
 */
package unnamed;

import java.awt.Font;
import java.io.File;
import java.util.HashMap;

import org.apache.commons.lang.SystemUtils;

public class FontHelper
{
    private static HashMap cache;
    private Font font;
    private int offset;

    static {
        FontHelper.cache = new HashMap();
    }

    private FontHelper(Font font) {
        this.font = font;
        this.offset = computeOffset(font);
    }

    /**
     * The cache is keyed by fontKey alone, so a later call with the same key returns the first
     * helper even if a different font is passed.
     */
    public static FontHelper getInstance(Font font, String fontKey) {
        FontHelper fontHelper = (FontHelper) FontHelper.cache.get(fontKey);
        if (fontHelper == null) {
            fontHelper = new FontHelper(font);
            FontHelper.cache.put(fontKey, fontHelper);
        }
        return fontHelper;
    }

    // Offset from Latin-1 codes to the first character range the font can display
    public static int computeOffset(Font font) {
        // Scans code points upward from 32, skipping 8204 to 8303, and stops at the first one the
        // font can display.
        for (int c = 0; c < 65535; ++c) {
            if (c > 31 && (c < 8204 || c > 8303) && font.canDisplay((char) c)) {
                if (c <= 255) {
                    return 0;
                }
                // For these three code points the offset maps 'A' (65) or space (32) onto the code
                // point found.
                if (c == 913) {
                    return c - 65;
                }
                if (c == 61472) {
                    return c - 32;
                }
                if (c == 9985) {
                    return c - 65;
                }
                // Otherwise space is mapped onto the code point found: if 300 is the first
                // displayable one, the offset is 268 and mapChar(' ') gives 300.
                return c - 32;
            }
        }
        // A font that displays nothing in the scanned range gets offset 0, so mapChar leaves text
        // unchanged.
        return 0;
    }

    public Font getFont() {
        return this.font;
    }

    public int getOffset() {
        return this.offset;
    }

    public char mapChar(char ch) {
        // Only codes up to 255 are shifted; higher chars pass through unchanged.
        return (ch > 'ÿ') ? ch : ((char) (ch + this.offset));
    }

    public static boolean needsSyntheticStyle(Font font) {
        final String psName = font.getPSName().toUpperCase();
        final int style = font.getStyle();
        // Styles follow java.awt.Font: 0 plain, 1 bold, 2 italic, 3 both. The result is true when
        // the requested style and the PostScript name disagree, or when deriving the plain style
        // leaves the font name unchanged.
        if (style == 0) {
            if (psName.indexOf("BOLD") != -1 || psName.indexOf("ITALIC") != -1) {
                return true;
            }
        } else if (style == 1) {
            if (psName.indexOf("ITALIC") != -1) {
                return true;
            }
            if (psName.indexOf("BOLD") == -1 && font.getFontName().equals(font.deriveFont(0).getFontName())) {
                return true;
            }
        } else if (style == 2) {
            if (psName.indexOf("BOLD") != -1) {
                return true;
            }
            if (psName.indexOf("ITALIC") == -1 && font.getFontName().equals(font.deriveFont(0).getFontName())) {
                return true;
            }
        } else if (style == 3) {
            if (psName.indexOf("BOLD") == -1 && font.getFontName().equals(font.deriveFont(0).getFontName())) {
                return true;
            }
            if (psName.indexOf("ITALIC") == -1 && font.getFontName().equals(font.deriveFont(0).getFontName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each listed directory ends with ';', so a non-empty result has a trailing ';' and the result
     * is empty when no directory exists. The JRE's lib/fonts directory is always tried last.
     */
    public static String getFontDirectories() {
        final StringBuffer dirs = new StringBuffer();
        if (SystemUtils.IS_OS_MAC_OSX) {
            appendDirectory("/Library/Fonts", dirs);
            appendDirectory(SystemUtils.USER_HOME + "/Library/Fonts", dirs);
        } else if (SystemUtils.IS_OS_WINDOWS) {
            appendDirectory("C:\\Windows\\Fonts", dirs);
            appendDirectory("D:\\Windows\\Fonts", dirs);
            appendDirectory("E:\\Windows\\Fonts", dirs);
            appendDirectory("C:\\WINNT\\Fonts", dirs);
            appendDirectory("D:\\WINNT\\Fonts", dirs);
            appendDirectory("E:\\WINNT\\Fonts", dirs);
        } else {
            appendDirectory("/usr/share/fonts", dirs);
            appendDirectory("/usr/X11R6/lib/X11/fonts", dirs);
            appendDirectory("/opt/ttfonts", dirs);
            appendDirectory("/usr/share/yudit/fonts", dirs);
            appendDirectory(SystemUtils.USER_HOME + "/.fonts", dirs);
        }
        final String javaHome = System.getProperty("java.home");
        appendDirectory(javaHome + File.separator + "lib" + File.separator + "fonts", dirs);
        return dirs.toString();
    }

    private static void appendDirectory(String dir, StringBuffer buf) {
        appendDirectoryTree(new File(dir), buf);
    }

    // Appends the directory and all its subdirectories, separated by ';'
    private static void appendDirectoryTree(File dir, StringBuffer buf) {
        // The directory check skips plain files. listFiles returns null on an I/O error, which
        // ends that branch.
        if (dir.exists() && dir.isDirectory()) {
            buf.append(dir.getPath()).append(';');
            final File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; ++i) {
                    appendDirectoryTree(files[i], buf);
                }
            }
        }
    }
}
