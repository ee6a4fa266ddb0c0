/*
 * Holds a thumbnail's pixel width and height and the scale that maps page units to them.
 */
package unnamed;

class ThumbSize {

    int width;
    int height;
    double scale;

    final PageThumbPanel owner;

    public ThumbSize(PageThumbPanel owner, int width, int height, double scale) {
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }
}
