/*
 * Filters a directory listing down to model archives. Only readable, non-directory files with an
 * mdz extension are opened with ZipDocumentReader, and their header code is compared, ignoring
 * case, with the wanted model name. When page-type checking is on, the panel's currentCount
 * decides which model type is refused.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

// Accepts readable .mdz model files whose header matches the model name and page type
class ModelFileFilter implements FilenameFilter {

    final String modelName;
    final boolean checkPageType;
    final ModelListPanel panel;

    ModelFileFilter(ModelListPanel panel, String modelName, boolean checkPageType) {
        this.panel = panel;
        this.modelName = modelName;
        this.checkPageType = checkPageType;
    }

    public boolean accept(File dir, String name) {
        if (!"mdz".equalsIgnoreCase(UnitUtils.extensionOf(name))) {
            return false;
        }
        File file = new File(dir, name);
        if (file.isDirectory() || !file.canRead()) {
            return false;
        }
        ZipDocumentReader reader = null;
        try {
            reader = new ZipDocumentReader(file);
            PrintOptions header = reader.getDocumentHeader();
            // A file with no header, or one whose reading throws an IOException, is kept in the
            // list rather than rejected.
            if (header != null) {
                if (header.getCode().equalsIgnoreCase(modelName)) {
                    if (!checkPageType) {
                        return true;
                    }
                    // With currentCount 1 a model of type page is refused; with any other count a
                    // model of type cover is refused.
                    if (panel.currentCount == 1) {
                        if ("page".equalsIgnoreCase(header.getModelType())) {
                            reader.close();
                            return false;
                        }
                        return true;
                    } else if ("cover".equalsIgnoreCase(header.getModelType())) {
                        reader.close();
                        return false;
                    } else {
                        return true;
                    }
                }
                reader.close();
                return false;
            }
            return true;
        } catch (IOException e) {
            ModelListPanel.LOG.warn("", e);
            return true;
        } finally {
            // The finally block closes the reader on every path, including the returns inside the
            // try.
            if (reader != null) {
                reader.close();
            }
        }
    }
}
