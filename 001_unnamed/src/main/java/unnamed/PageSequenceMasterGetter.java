/*
 * Read-only getter returning the format of a PageSequence2; PageSequence registers it under
 * page-sequence-master.
 */
package unnamed;

class PageSequenceMasterGetter implements PropertyGetter {

    final PageSequence owner;

    PageSequenceMasterGetter(PageSequence owner) {
        this.owner = owner;
    }

    @Override
    public Object compute(Object obj) {
        return ((PageSequence2) obj).getFormat();
    }
}
