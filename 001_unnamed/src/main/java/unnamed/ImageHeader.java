package unnamed;

/**
 * Size and format of an image file, read without decoding the pixels. The description is the
 * short format name, e.g. "jpeg" or "png".
 */
public class ImageHeader {

    private final int width;
    private final int height;
    private final String description;
    private final boolean readable;

    public ImageHeader(int width, int height, String description, boolean readable) {
        this.width = width;
        this.height = height;
        this.description = description;
        this.readable = readable;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getDescription() {
        return description;
    }

    public boolean isReadable() {
        return readable;
    }
}
