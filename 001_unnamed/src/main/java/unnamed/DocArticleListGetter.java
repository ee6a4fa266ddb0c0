/*
 * Read-only getter that returns a Document2 node's article list, registered as the "article-list"
 * child.
 */
package unnamed;

class DocArticleListGetter implements PropertyGetter {

    final DocumentNode document;

    DocArticleListGetter(DocumentNode document) {
        this.document = document;
    }

    public Object compute(Object node) {
        return ((Document2) node).getArticles();
    }
}
