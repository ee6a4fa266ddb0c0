/*
 * Presents an ArrayList of ImageItem objects as a Swing list model. Every element fetch goes
 * through loadItem, which asks the item for a thumbnail the first time it is reached or when the
 * folder's thumbnail size has changed. fireChanged and fireAdded let outside code announce edits
 * to the shared list.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

public class FolderListModel extends AbstractListModel {

    private FileListModel folder;
  
    private ArrayList items;
  
    private ImageItem lastItem;
  
    public FolderListModel(FileListModel folder, ArrayList items) {
        this.folder = folder;
        this.items = items;
    }

    public void fireChanged(int start, int end) {
        super.fireContentsChanged(this, start, end);
    }
    
    public void fireAdded(int start, int end) {
        super.fireIntervalAdded(this, start, end);
    }
    
    /**
     * lastItem skips a repeat request when the same item is fetched twice in a row at the current
     * size. Otherwise a new request is sent unless the item is already loading at that size.
     */
    private ImageItem loadItem(int index) {
        ImageItem result = (ImageItem)items.get(index);
        if ((result != lastItem) || (result.getRequestSize() != folder.getThumbnailSize())) {
            lastItem = result;
            if (!result.isLoading() || 
                (result.getRequestSize() != folder.getThumbnailSize()))
                result.requestThumbnail(folder, index);
        }
        return result;
    }
  
    public ImageItem getItem(int index) {
        return loadItem(index);
    }
    
    public ImageItem getItemAt(int index) {
        return getItem(index);
    }

    public int getSize() {
        return itemCount();
    }
  
    public int itemCount() {
        return items.size();
    }
  
    public String toString() {
        return items.toString();
    }

    public Object getElementAt(int index) {
        return getItemAt(index);
    }
}
