/*
 * Read-only getter that returns a HistoryList node's entries as the "save-point-list" child.
 */
package unnamed;

class SavePointListGetter implements PropertyGetter {

    final HistoryFeature history;

    SavePointListGetter(HistoryFeature history) {
        this.history = history;
    }

    public Object compute(Object node) {
        return ((HistoryList) node).getEntries();
    }
}
