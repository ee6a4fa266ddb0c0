/*
 * Read-only getter that returns the page collection of a PageMaster node.
 */
package unnamed;

class PageListGetter implements PropertyGetter {

    final PageMasterFo layout;

    PageListGetter(PageMasterFo design4) {
        this.layout = design4;
    }

    public Object compute(Object node) {
        return ((PageMaster) node).getPages();
    }
}
