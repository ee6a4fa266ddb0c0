/*
 * Contract for a component that maps a point to an item index, reports its selection and
 * refreshes.
 */
package unnamed;

import java.awt.Point;

public interface ThumbnailHost {
     
    int indexAt(Point p);
    
    FileList getSelection();
    
    void refresh();
    
}
