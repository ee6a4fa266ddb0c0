/*
 * Shared ExtFilter instances for file choosers and for File.list. Each matches a name when its
 * extension equals one of the filter's extensions, ignoring case. Several constants are only
 * aliases of another constant, and hyphenationFiles and dictionaryFiles are LocaleFileFilters, not
 * ExtFilters.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.filechooser.FileFilter;

/**
 * The file filters of the open and save dialogs, by extension.
 */
public class FileFilters2 {

    public static final ExtFilter EDZ_DOCUMENTS = new ExtFilter("eDoc documents (*.edz)", new String[]{"edz"});
    /**
     * EDZ_FILTER and documentFilter are the same object as EDZ_DOCUMENTS, so comparing them with
     * == gives true.
     */
    public static final ExtFilter EDZ_FILTER = EDZ_DOCUMENTS;
    public static final ExtFilter documentFilter = EDZ_DOCUMENTS;
    public static final ExtFilter EDC_DOCUMENTS = new ExtFilter("eDoc XML documents (*.edc)", new String[]{"edc"});
    public static final ExtFilter EDC_FILTER = EDC_DOCUMENTS;
    public static final ExtFilter ARTICLE_FILTER = EDC_DOCUMENTS;
    public static final ExtFilter MODELS = new ExtFilter("eDoc models (*.mdz)", new String[]{"mdz"});
    /**
     * Listed separately, so its list of extensions must be kept in step with EDZ_DOCUMENTS,
     * EDC_DOCUMENTS and MODELS by hand.
     */
    public static final ExtFilter READ_ONLY_DOCUMENTS = new ExtFilter("All eDoc documents (*.edz, *.edc, *.mdz)", new String[]{"edz", "edc", "mdz"});
    public static final ExtFilter STYLESHEET = new ExtFilter("Style sheets (*.xml)", new String[]{"xml"});
    public static final ExtFilter TEXT_FILTER = new ExtFilter("Text (*.txt)", new String[]{"txt"});
    public static final ExtFilter RTF_FILTER = new ExtFilter("Rich text (*.rtf)", new String[]{"rtf"});
    public static final ExtFilter HTML_FILTER = new ExtFilter("HTML (*.html, *.htm)", new String[]{"html", "htm"});
    public static final ExtFilter PDF_FILTER = new ExtFilter("PDF (*.pdf)", new String[]{"pdf"});
    public static final ExtFilter pdf = PDF_FILTER;
    public static final ExtFilter psFilter = new ExtFilter("PostScript (*.ps)", new String[]{"ps"});
    public static final ExtFilter JPEG = new ExtFilter("JPEG (*.jpg, *.jpeg)", new String[]{"jpg", "jpeg"});
    public static final ExtFilter fileFilter = new ExtFilter("PNG (*.png)", new String[]{"png"});
    /**
     * The filter keeps a reference to ImageBrowserPanel.IMAGE_EXTENSIONS, not a copy, so changes
     * to that array change what this filter accepts.
     */
    public static final ExtFilter IMAGES = new ExtFilter("Images", ImageBrowserPanel.IMAGE_EXTENSIONS);
    public static final ExtFilter IMAGE_FILTER = IMAGES;
    public static final ExtFilter imageFilter = IMAGES;
    /**
     * STYLESHEET, colorFilter and its two aliases all match .xml and differ only in description.
     */
    public static final ExtFilter colorFilter = new ExtFilter("Colour swatches (*.xml)", new String[]{"xml"});
    public static final ExtFilter importFilter = colorFilter;
    public static final ExtFilter exportFilter = colorFilter;
    public static final ExtFilter fdcFilter = new ExtFilter("Order files (*.fdc)", new String[]{"fdc"});
    public static final ExtFilter colorProfiles = new ExtFilter("Colour profiles (*.icc, *.icm)", new String[]{"icc", "icm"});
    /** Programs: executable files, or .exe and .app ones. */
    public static final ExtFilter applications = new ExtFilter("Applications", new String[]{"exe", "app"});
    public static final LocaleFileFilter hyphenationFiles = new LocaleFileFilter(new String[]{"xml"});
    public static final LocaleFileFilter dictionaryFiles = new LocaleFileFilter(new String[]{"zip"});

    /**
     * A chooser filter that also serves File.list; directories pass in the chooser only.
     */
    public static class ExtFilter extends FileFilter implements FilenameFilter {
        /**
         * The description is what the chooser shows in its filter list.
         */
        private final String description;
        private final String[] extensions;

        public ExtFilter(String description, String[] extensions) {
            this.description = description;
            this.extensions = extensions;
        }

        public boolean accept(File file) {
            // Directories pass so the user can move through folders in the chooser. For the
            // applications filter only, any executable file also passes, whatever its extension.
            return file.isDirectory() || accept(file.getParentFile(), file.getName())
                    || (this == applications && file.canExecute());
        }

        public boolean accept(File dir, String name) {
            // dir is ignored, so File.list, which calls only this overload, filters directories by
            // name like files.
            String ext = UnitUtils.extensionOf(name);
            // Returns at the first match; an empty extension array accepts no name.
            for (int i = 0; i < extensions.length; i++) {
                if (extensions[i].equalsIgnoreCase(ext)) {
                    return true;
                }
            }
            return false;
        }

        public String getDescription() {
            return description;
        }
    }
}
