/*
 * Read-only getter returning the pages of a PageSequence2; PageSequence registers it under
 * page-list.
 */
package unnamed;

class PageListGetter2 implements PropertyGetter {

    final PageSequence owner;

    PageListGetter2(PageSequence owner) {
        this.owner = owner;
    }

    @Override
    public Object compute(Object obj) {
        return ((PageSequence2) obj).getPages();
    }
}
