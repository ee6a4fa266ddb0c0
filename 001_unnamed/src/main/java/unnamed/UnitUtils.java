/*
 * Static helpers that convert lengths between points and a chosen display unit (mm, cm, pt, in),
 * parse and print whitespace-separated number lists, escape text for XML, work on file names and
 * paths, search for installed Windows programs, open folders and URLs with fallbacks, and compute
 * checksums. Lengths are kept in points: parseLength turns strings with a unit suffix into points,
 * and formatWithUserUnit turns points back into text in the unit held by the shared static
 * userUnit. setUserUnit changes that field and saves it to preferences. The list and XML helpers
 * are built on parseLength and appendXmlEscaped.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.BasicStroke;
import java.awt.Desktop;
import java.awt.Toolkit;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;

import javax.swing.JOptionPane;

import lombok.SneakyThrows;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnitUtils
{
    private static final Logger log = LoggerFactory.getLogger(UnitUtils.class);

    /**
     * The order is significant: formatWithUserUnit switches on these indexes (0 mm, 1 cm, 2 pt, 3
     * in). This array must be declared before userUnit, because static initializers run in textual
     * order and indexOfUnit reads it.
     */
    private static final String[] UNIT_NAMES = {"mm", "cm", "pt", "in"};
    /**
     * Read once at class load. A missing or unknown preference gives index 0 (mm), because
     * equalsIgnoreCase(null) is false for every name.
     */
    private static int userUnit = indexOfUnit(Preferences.getString("UserUnit"));

    /**
     * BasicStroke is immutable, so one shared 1-unit-wide instance can be reused by all callers.
     */
    public static final BasicStroke DEFAULT_STROKE = new BasicStroke(1);

    public static int scale = 1000;

    /**
     * The match ignores case, and only a recognised name is written back to preferences. An
     * unknown name resets the in-memory unit to mm but leaves the stored preference as it was.
     */
    public static void setUserUnit(String _unit)
    {
        for (int i = 0; i < UNIT_NAMES.length; i++) {
            if (UNIT_NAMES[i].equalsIgnoreCase(_unit)) {
                userUnit = i;
                Preferences.setString("UserUnit", UNIT_NAMES[i]);
                return;
            }
        }
        userUnit = 0;
    }

    /**
     * Falls back to 0 (mm) rather than -1, so the result can always be used directly as an index
     * into UNIT_NAMES.
     */
    public static int indexOfUnit(String _unit)
    {
        for (int i = 0; i < UNIT_NAMES.length; i++) {
            if (UNIT_NAMES[i].equalsIgnoreCase(_unit)) {
                return i;
            }
        }
        return 0;
    }

    public static String getUnitName(int _index)
    {
        // An index outside 0..3 throws ArrayIndexOutOfBoundsException.
        return UNIT_NAMES[_index];
    }

    public static int getUserUnit()
    {
        return userUnit;
    }

    public static String getUserUnitName()
    {
        return UNIT_NAMES[userUnit];
    }

    public static String[] getUnitNames()
    {
        // Returns the shared array itself, not a copy, so writing into it changes the unit names
        // for the whole class.
        return UNIT_NAMES;
    }

    public static String floatToString(float _value)
    {
        return String.valueOf(_value);
    }

    public static String doubleToString(double _value)
    {
        return String.valueOf(_value);
    }

    public static double toDouble(Object _length)
    {
        // A String is parsed with its unit suffix. Any other type is cast to Double, so other
        // types throw ClassCastException and null throws NullPointerException on unboxing.
        return (_length instanceof String) ? parseLength((String) _length) : ((Double) _length);
    }

    /**
     * Returns the length in points (72 per inch). For example, "10mm" takes the two-character
     * suffix "mm" and gives 72 / 2.54 / 10 * 10 ≈ 28.35 pt, while "5pt" gives 5.0.
     */
    public static double parseLength(String s)
    {
        s = s.trim();

        int pos = s.length() - 2;
        // Strings of two characters or fewer, such as "12", are taken as a bare number. A bare
        // "pt" therefore reaches parseDouble and throws NumberFormatException.
        if (pos <= 0) {
            return Double.parseDouble(s); // no unit
        }
        String unit = s.substring(pos).toLowerCase();

        if (unit.compareTo("pt") == 0) {
            return Double.parseDouble(s.substring(0, pos));
        } else if (unit.compareTo("mm") == 0) {
            return 72f / 2.54f / 10f * Double.parseDouble(s.substring(0, pos));
        } else if (unit.compareTo("cm") == 0) {
            return 72f / 2.54f * Double.parseDouble(s.substring(0, pos));
        } else if (unit.compareTo("in") == 0) {
            return 72 * Double.parseDouble(s.substring(0, pos));
        } else {
            // An unrecognised suffix such as "e5" in "1e5" is parsed together with the rest of the
            // string, so scientific notation without a unit still works.
            return Double.parseDouble(s); // probably no unit
        }
    }

    /**
     * Formats a length using the user unit.
     *
     * @param _length as double or String (points)
     * @return formatted String of the length values
     */
    public static String formatLength(Object _length)
    {
        if (_length == null) {
            return null;
        }
        return formatWithUserUnit(toDouble(_length));
    }

    public static String formatWithUserUnit(double _length)
    {
        // Multiplies points by the unit's size per point (25.4 / 72 mm, 2.54 / 72 cm, 1 / 72 in,
        // as float-precision literals). For example, 72 pt gives "25.4 mm", "2.54 cm" or "1.0 in".
        // The pt case returns the raw value with no suffix.
        switch (userUnit) {
            case 0: // mm
                return UnitUtils.roundToDecimals(_length * 0.35277777910232544, 1) + " mm";
            case 1: // cm
                return UnitUtils.roundToDecimals(_length * 0.035277776420116425, 2) + " cm";
            case 2: // pt
                return String.valueOf(_length);
            case 3: // in
                return UnitUtils.roundToDecimals(_length * 0.013888888992369175, 2) + " in";
            default:
                return String.valueOf(_length);
        }
    }

    /**
     * Rounds number to "decimals" count of digits after decimal point and returns string
     * representation of this number.
     *
     * @param num double
     * @param decimals int
     * @return String
     */
    public static String roundToDecimals(double num, int decimals)
    {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored as
        // 2.67499999..., rounds to 2.67 rather than 2.68.
        BigDecimal bd = new BigDecimal(num);
        bd = bd.setScale(decimals, BigDecimal.ROUND_HALF_UP);
        double d = bd.doubleValue();
        // Going back through double drops zeros beyond the requested scale, so rounding 1.0 to 2
        // decimals gives "1.0", not "1.00".
        return String.valueOf(d);
    }

    /**
     * Removes the fractional part only when every digit after the dot is zero. "1.00" becomes "1",
     * but "1.500" is returned unchanged because the scan stops at '5'. "100" and "" are also
     * returned as they are.
     */
    public static String stripTrailingZeros(String s)
    {
        int p = s.length() - 1;
        while (p > 0) {
            char c = s.charAt(p);
            if (c == '0') {
                --p;
            } else {
                if (c == '.') {
                    s = s.substring(0, p);
                }
                return s;
            }
        }
        return s;
    }

    /**
     * For example, 7 with a count of 3 gives "007". When the number already has at least _count
     * digits, it is returned unchanged.
     */
    public static String padLeftZeros(int _num, int _count)
    {
        String s = String.valueOf(_num);
        int zeros = _count - s.length();
        if (zeros > 0) {
            char[] chars = new char[zeros];
            Arrays.fill(chars, '0');
            return new String(chars) + s;
        } else {
            return s;
        }
    }

    public static String placeholder(int _number)
    {
        return placeholder(String.valueOf(_number));
    }

    /**
     * Builds a run of 'E' characters one longer than the given text, so 42 gives "EEE".
     */
    public static String placeholder(String _placeholderText)
    {
        char[] chars = new char[_placeholderText.length() + 1];
        Arrays.fill(chars, 'E');
        return new String(chars);
    }

    /**
     * Returns index of specified String within array or -1 if not found.
     */
    public static int indexOfString(String[] _strArray, String _str)
    {
        // A null search string matches the first null element; otherwise equals is used, so null
        // elements never match a non-null string.
        if (_str == null) {
            for (int i = 0; i < _strArray.length; i++) {
                if (_strArray[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < _strArray.length; i++) {
                if (_str.equals(_strArray[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns index of first occurrence of the specified value within the array or -1 if not found.
     */
    public static int indexOfInt(int[] _array, int _value)
    {

        for (int i = 0; i < _array.length; i++) {
            if (_array[i] == _value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Creates a copy of the float array.
     *
     * @param array float[]
     * @return copied float[]
     */
    public static float[] copyFloats(float[] array)
    {
        if (array == null) {
            return null;
        }
        float[] r = new float[array.length];
        System.arraycopy(array, 0, r, 0, array.length);
        return r;
    }

    /**
     * Returns index of the specified object (compared by identity) within the list or -1 if not found.
     */
    public static int indexOfIdentity(ArrayList elements, Object element)
    {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) == element) {
                return i;
            }
        }
        return -1;
    }

    public static float[] parseFloatArray(String _str)
    {
        if (_str == null) {
            return null;
        }

        // Tokens are split on whitespace, and each may carry its own unit. For example, "1cm 2"
        // gives {28.35, 2.0}. An empty string gives an empty array.
        StringTokenizer st = new StringTokenizer(_str);
        int cnt = st.countTokens();
        float[] num = new float[cnt];
        for (int i = 0; i < num.length; i++) {
            num[i] = (float) UnitUtils.parseLength(st.nextToken());
        }
        return num;
    }

    public static double[] parseDoubleArray(String _str)
    {
        if (_str == null) {
            return null;
        }

        StringTokenizer st = new StringTokenizer(_str);
        int cnt = st.countTokens();
        double[] num = new double[cnt];
        for (int i = 0; i < num.length; i++) {
            num[i] = UnitUtils.parseLength(st.nextToken());
        }
        return num;
    }

    public static String floatArrayToString(float[] _a)
    {
        if (_a == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < _a.length; i++) {
            // Each value is followed by a space, including the last one. The output is in points
            // and can be read back by parseFloatArray.
            sb.append(_a[i]).append(" ");
        }
        return sb.toString();
    }

    public static String doubleArrayToString(double[] _a)
    {
        if (_a == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < _a.length; i++) {
            sb.append(_a[i]).append(" ");
        }
        return sb.toString();
    }

    public static ArrayList parsePairList(String _str)
    {
        if (_str == null) {
            return null;
        }

        StringTokenizer st = new StringTokenizer(_str);
        // Tokens are consumed in index/spacing pairs. With an odd token count, the last token is
        // ignored, so "1 2pt 3" yields a single Spacing.
        int cnt = st.countTokens() / 2;
        ArrayList list = new ArrayList(cnt);
        for (int i = 0; i < cnt; i++) {
            int index = ValueConverter.toInt(st.nextToken());
            float spacing = (float) UnitUtils.parseLength(st.nextToken());
            list.add(new Spacing(index, spacing));
        }
        return list;
    }

    public static String pairListToString(ArrayList _list)
    {
        if (_list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < _list.size(); i++) {
            // Every element must be a Spacing, otherwise ClassCastException is thrown. The output
            // uses the "index spacing " layout that parsePairList reads.
            Spacing ps = (Spacing) _list.get(i);
            sb.append(ps.index).append(" ").append(ps.spacing).append(" ");
        }
        return sb.toString();
    }

    @SneakyThrows
    public static void copyFileTo(File _file, OutputStream _out)
    {

        FileInputStream fin = null;
        try {
            fin = new FileInputStream(_file);
            IOUtils.copy(fin, _out);
        } finally {
            IOUtils.closeQuietly(fin);
        }
    }

    public static void appendXmlEscaped(StringBuffer _sb, String _s)
    {
        if (_s == null) {
            return;
        }
        int len = _s.length();
        char c;
        for (int i = 0; i < len; i++) {
            c = _s.charAt(i);
            // Apostrophes are not escaped, so the output fits element text and double-quoted
            // attribute values.
            switch (c) {
                case '&':
                    _sb.append("&amp;");
                    break;
                case '<':
                    _sb.append("&lt;");
                    break;
                case '>':
                    _sb.append("&gt;");
                    break;
                case '"':
                    _sb.append("&quot;");
                    break;
                case '\r':
                // Numeric references (&#13; and &#10;) keep line breaks intact inside attribute
                // values, which an XML parser would otherwise normalise to spaces.
                case '\n':
                    // CR and LF are written as numeric character references
                    _sb.append("&#");
                    _sb.append(Integer.toString(c));
                    _sb.append(';');
                    break;
                default:
                    _sb.append(c);
                    break;
            }
        }
    }

    /**
     * Uses the same character mapping as appendXmlEscaped but streams to a Writer; the two should
     * be kept in step.
     */
    public static void writeXmlEscaped(Writer w, String _s) throws IOException
    {
        if (_s == null) {
            return;
        }
        int len = _s.length();
        char c;
        for (int i = 0; i < len; i++) {
            c = _s.charAt(i);
            switch (c) {
                case '&':
                    w.write("&amp;");
                    break;
                case '<':
                    w.write("&lt;");
                    break;
                case '>':
                    w.write("&gt;");
                    break;
                case '"':
                    w.write("&quot;");
                    break;
                case '\r':
                case '\n':
                    // CR and LF are written as numeric character references
                    w.write("&#");
                    w.write(Integer.toString(c));
                    w.write(';');
                    break;
                default:
                    w.write(c);
                    break;
            }
        }
    }


    /**
     * Returns the name of file without extension (and without parent path).
     *
     * @param _file
     * @return base name
     */
    public static String getBaseName(File _file)
    {
        return stripExtension(_file.getName());
    }

    /**
     * Returns the name of file with path without extension (and without parent path).
     *
     * @param _fileWithPath
     * @return base name
     */
    public static String baseNameOf(String _fileWithPath)
    {
        return stripExtension(new File(_fileWithPath).getName());
    }

    public static String stripExtension(String _fileName)
    {
        // Only the last dot counts, so "a.tar.gz" becomes "a.tar". A leading dot also counts, so
        // ".bashrc" becomes "".
        int i = _fileName.lastIndexOf('.');
        return i < 0 ? _fileName : _fileName.substring(0, i);
    }

    /**
     * Returns the extension (without a dot) of the file
     *
     * @param _fileName
     * @return extension or null if file has no extension
     */
    public static String extensionOf(String _fileName)
    {
        int i = _fileName.lastIndexOf('.');
        // A dot in the first or last position gives null, so ".bashrc" and "a." have no extension,
        // while "a.tar.gz" gives "gz".
        return (i <= 0 || i >= _fileName.length() - 1) ? null : _fileName.substring(i + 1);
    }

    /**
     * Returns the extension (with a leading dot) of the file
     *
     * @param _file
     * @return extension with starting dot or empty string if no dot is present
     */
    public static String extensionWithDot(File _file)
    {
        String ext = extensionOf(_file.getName());
        return (ext == null || ext.length() == 0) ? "" : "." + ext;
    }

    /**
     * Replaces file's extension.
     *
     * @param _filePath path to the file
     * @param _extension new extension
     * @return path to file with the new extension
     */
    public static String replaceExtensionPath(String _filePath, String _extension)
    {
        return replaceExtension(new File(_filePath), _extension).getPath();
    }

    /**
     * Replaces file extension
     * @param _file src file
     * @param _extension new file extension
     * @return file with new extension
     */
    public static File replaceExtension(File _file, String _extension)
    {
        String fileName = _file.getName();
        int pos = fileName.lastIndexOf('.');
        // Only the file name is searched for a dot, so dots in directory names are ignored. For
        // example, "dir.v2/b.txt" with "pdf" becomes "dir.v2/b.pdf", and "README" becomes
        // "README.pdf". A bare name has a null parent, which File accepts as a relative path.
        return new File(_file.getParent(),
            pos < 0 ? fileName + "." + _extension : fileName.substring(0, pos) + "." + _extension);
    }

    public static URL toFileUrl(String _file)
    {
        String path = new File(_file).getAbsolutePath();

        String sep = System.getProperty("file.separator");
        if (sep != null && sep.length() == 1) {
            // Turns platform separators into '/' and prefixes a slash for drive paths. For
            // example, "C:\x\y.pdf" becomes "/C:/x/y.pdf", giving file:/C:/x/y.pdf.
            path = path.replace(sep.charAt(0), '/');
        }

        if (path.length() > 0 && path.charAt(0) != '/') {
            path = '/' + path;
        }
        try {
            return new URL("file", null, path);
        } catch (MalformedURLException e) {
            // On failure the exception is only logged, and null is returned.
            log.warn("", e);
        }
        return null;
    }

    public static void beep2()
    {
        Toolkit.getDefaultToolkit().beep();
    }

    /**
     * Writes properties to XML file as UTF-8. Similar to {@link Properties#storeToXML(java.io.OutputStream, String)}.
     */
    public static void writePropertiesXml(FileOutputStream _fileOutputStream,
        Properties _mementos, String _xmlEncoding) throws IOException
    {

        StringBuffer sb = new StringBuffer(256);
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        sb.append("<properties>\n");
        // Keys are converted with String.valueOf, but values are cast to String, so a non-String
        // value throws ClassCastException. Entries are written in the Properties table's iteration
        // order.
        for (Map.Entry<Object, Object> entry : _mementos.entrySet()) {
            sb.append("<entry key=\"");
            appendXmlEscaped(sb, String.valueOf(entry.getKey()));
            sb.append("\">");
            appendXmlEscaped(sb, (String) entry.getValue());
            sb.append("</entry> \n");
        }
        sb.append("</properties>");

        BufferedWriter writer;
        writer = new BufferedWriter(new OutputStreamWriter(_fileOutputStream, "UTF-8"));
        writer.write(sb.toString());
        // The writer is flushed but not closed, so _fileOutputStream stays open and the caller
        // must close it.
        writer.flush();
    }

    public static boolean confirmStylesheet(Article _article)
    {
        // Returns true when the selection has no style, or when the user picks Yes. Picking No or
        // closing the dialog (CLOSED_OPTION) returns false.
        if (_article.selectionHasStyle() && JOptionPane.showOptionDialog(Main.getMainFrame(),
            Messages2.get("Warning.ContainsStylesheet"), Messages2.get("Warning.ContainsStylesheetTitle"),
            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
            null, null, null) != JOptionPane.YES_OPTION) {
            return false;
        }
        return true;
    }

    public static String acrobatPath()
    {
        // *0, *1 and *2 are version placeholders that findMatchingPath fills in. Here *0 runs from
        // 11 down to 7, so the highest installed version is found first.
        return findWindowsPath(
            "\\Program Files\\Adobe\\Acrobat *0.*1\\Reader\\AcroRd32.exe", 7, 11);
    }

    public static String ghostscriptPath()
    {
        // The pattern gs*0.*1*2 tries names such as gs11.99 down to gs8.00. For example, ver0=8,
        // ver1=5 and ver2=4 give gs8.54.
        return findWindowsPath(
            "\\Program Files\\gs\\gs*0.*1*2\\bin\\gswin32c.exe", 8, 11);
    }

    public static String photoshopPath()
    {
        return findWindowsPath(
            "\\Program Files\\Adobe\\Photoshop *0.*1\\Photoshop.exe", 7, 11);
    }

    public static String findWindowsPath(String path, int minVer, int maxVer)
    {
        // Only drive C: is searched. The result is "" rather than null when nothing is found or
        // the OS is not Windows, so callers test for an empty string.
        if (SystemUtils.IS_OS_WINDOWS) {
            String[] drives = {"C:"};
            for (int drv = 0; drv < drives.length; drv++) {
                String p = findMatchingPath(drives[drv] + path, minVer, maxVer);
                if (p != null) {
                    return p;
                }
            }
        }
        return "";
    }

    public static String findMatchingPath(String _path, int _minVer, int _maxVer)
    {
        // Versions are tried from highest to lowest, and the first existing file is returned. *0
        // takes _minVer.._maxVer, while *1 and *2 each take 9..0. A pattern without *2 leaves the
        // inner replaceAll with nothing to replace.
        for (int ver0 = _maxVer; ver0 >= _minVer; ver0--) {
            String v2 = _path.replaceAll("\\*0", String.valueOf(ver0));
            for (int ver1 = 9; ver1 >= 0; ver1--) {
                String v1 = v2.replaceAll("\\*1", String.valueOf(ver1));
                for (int ver2 = 9; ver2 >= 0; ver2--) {
                    String v0 = v1.replaceAll("\\*2", String.valueOf(ver2));
                    File f = new File(v0);
                    if (f.exists()) {
                        return f.getPath();
                    }
                }
            }
        }
        return null;
    }

    public static void openFolder(String path, String msg)
    {

        // Any failure of the explorer call falls back to opening the parent folder through
        // Desktop. If the parent does not exist, nothing is opened and no error is shown. A path
        // without a parent makes getParentFile return null, and the resulting exception leads to
        // the error dialog.
        try {
            ProcessRunner.openInExplorer(path);
        } catch (Exception ex) {
            try {
                File parent = new File(path).getParentFile();
                if (parent.exists() && parent.isDirectory()) {
                    Desktop.getDesktop().open(parent);
                }
            } catch (Exception ex2) {
                UnitUtils.log.warn("Unable to exec explorer: {}", ex2 + " - " + path);
                Dialogs.showError(msg);
            }
        }
    }

    public static void openUrl(String path, String msg)
    {

        // If the process call fails, the URL is handed to Desktop.browse. An invalid URI or an
        // unsupported Desktop reaches the second catch, which logs the failure and shows msg.
        try {
            ProcessRunner.openInBrowser(path);

        } catch (Exception ex) {
            try {
                Desktop.getDesktop().browse(new URI(path));

            } catch (Exception ex2) {
                UnitUtils.log.warn("Unable to exec browser: {}", ex2 + " - " + path);
                Dialogs.showError(msg);
            }
        }
    }

    /**
     * Creates a file path for a backup copy of the destination file. If the "BackupSave.Directory" setting
     * is pointing to an existing directory, the backup file path will be pointing at that directory.
     *
     * @param dst destination file
     * @return backup file with ".bak" appended to the name
     */
    public static File backupFile(File dst)
    {
        String bakdir;
        bakdir = Preferences.getString("BackupSave.Directory");
        // A blank setting, or one naming a directory that does not exist, falls back to a file
        // beside dst. For example, "/docs/a.xml" becomes "/bak/a.xml.bak" when "/bak" exists, and
        // "/docs/a.xml.bak" otherwise.
        if (bakdir != null && bakdir.trim().length() > 0) {
            File d = new File(bakdir);
            if (d.exists() && d.isDirectory()) {
                return new File(bakdir, dst.getName() + ".bak");
            }
        }
        return new File(dst.getPath() + ".bak");
    }

    public static long adler32Checksum(File file) throws IOException
    {
        Adler32 checksum = new Adler32();
        byte[] buffer = new byte[4096];
        CheckedInputStream cis = null;
        try {
            // Compute Adler32 checksum
            cis = new CheckedInputStream(new FileInputStream(file), checksum);

            // The loop body is empty because CheckedInputStream updates the checksum as each
            // 4096-byte block is read. An empty file leaves the Adler-32 start value of 1.
            while (cis.read(buffer, 0, buffer.length) != -1) {
                // reading updates the checksum
            }
        } finally {
            if (cis != null) {
                cis.close();
            }
        }

        return checksum.getValue();
    }

    /**
     * The name of the installed look and feel of that class, or null.
     */
    public static String getLookAndFeelName(String className)
    {
        javax.swing.UIManager.LookAndFeelInfo[] infos = javax.swing.UIManager.getInstalledLookAndFeels();
        for (int i = 0; i < infos.length; i++) {
            // The class name must match exactly. Only installed look and feels are searched.
            if (infos[i].getClassName().equals(className)) {
                return infos[i].getName();
            }
        }
        return null;
    }

}
