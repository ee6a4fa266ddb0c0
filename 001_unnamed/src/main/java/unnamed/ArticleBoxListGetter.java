/*
 * Returns an Article node's boxes as its property value; other node types fail the cast.
 */
package unnamed;

class ArticleBoxListGetter implements PropertyGetter {

    final ContentTypes owner;

    ArticleBoxListGetter(ContentTypes owner) {
        this.owner = owner;
    }

    public Object compute(Object node) {
        return ((Article) node).getBoxes();
    }
}
