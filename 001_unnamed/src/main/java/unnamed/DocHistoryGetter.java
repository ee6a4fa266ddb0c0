/*
 * Read-only getter that returns a Document2 node's history object for the document's history child
 * key.
 */
package unnamed;

class DocHistoryGetter implements PropertyGetter {

    final DocumentNode document;

    DocHistoryGetter(DocumentNode document) {
        this.document = document;
    }

    public Object compute(Object node) {
        return ((Document2) node).getHistory();
    }
}
