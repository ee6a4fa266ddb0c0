/*
 * Shows the same ImageItem list as a read-only table with five columns: format, name, size,
 * dimensions and date, with headers taken from Messages2. Each getValueAt call fetches its row
 * through getItem, which asks a newly reached row for its thumbnail if it is not already loading.
 * Rendering rows therefore drives thumbnail loading.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FolderTableModel extends AbstractTableModel {

    private static final Logger LOG = LoggerFactory.getLogger(FolderTableModel.class);

    private static String[] columnNames = {
        Messages2.get("Format"), 
        Messages2.get("Name"), 
        Messages2.get("Size"), 
        Messages2.get("w x h"), 
        Messages2.get("Date")
    };

    private FileListModel folder;
    private ArrayList items;
    private ImageItem lastItem;
  
    public FolderTableModel(FileListModel folder, ArrayList files) {
        this.folder = folder;
        this.items = files;
    }
    
    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return items.size();
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }
    
    /**
     * A request can be made only when the row differs from the previous call. Unlike the list
     * model, this check does not compare the thumbnail size.
     */
    private ImageItem getItem(int row) {
        ImageItem result = (ImageItem)items.get(row);
        if (result != lastItem) {
            lastItem = result;
            if (!result.isLoading())
                result.requestThumbnail(folder, row);
        }
        return result;
    }

    public Object getValueAt(int row, int col) {
        ImageItem item = getItem(row);
        switch (col) {
            case 0 :    
                String desc = item.getDescription();
                return (desc == null) ? "" : desc.toUpperCase();
            case 1 :
                return item.getName();
            case 2 :
                return new Long(item.getSize());
            case 3 :
                int w = item.getWidth();
                int h = item.getHeight();
                // A zero width or height gives an empty cell; for example, 640 and 480 give
                // "640x480".
                return (w == 0 || h == 0) ? "" : String.valueOf(w) + "x" + String.valueOf(h);
            case 4 :
                return new Long(item.getLastModified());
        }
        return null;
    }

    public Class getColumnClass(int column) {
        return String.class;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public void setValueAt(Object value, int row, int column) {
    }
    
}
