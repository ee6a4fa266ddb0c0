/*
 * Read-only getter returning the rules of a PageFormat2, with a PageSequenceMasterFo as its owner.
 */
package unnamed;

class TextContentGetter implements PropertyGetter {

    final PageSequenceMasterFo owner;

    TextContentGetter(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public Object compute(Object obj) {
        return ((PageFormat2) obj).getRules();
    }
}
