/*
 * Holds a File together with a width and height; the constructor sets all three and only getters
 * read them back.
 */
package unnamed;

import java.io.File;

class FileDimensions {
    
    private File file;
    private int width;
    private int height;
    
    public FileDimensions(File file, int width, int height) {
        this.file = file;
        this.width = width;
        this.height = height;        
    }
    
    public File getFile() {
        return file;
    }

    public int getHeight() {
        return height;
    }
    
    public int getWidth() {
        return width;
    }
 
}
