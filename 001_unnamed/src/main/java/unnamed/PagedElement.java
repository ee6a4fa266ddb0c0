/*
 * Pairs a BoxElement with a page value that is stored as a plain Object.
 */
package unnamed;

/////////////////////////////////////////////////////////////////////////////

public class PagedElement {

    private BoxElement element;
    private Object page;

    /////////////////////////////////////////////////////////////////////////
    public PagedElement(BoxElement elt, Object p) {
        element = elt;
        page = p;
    }

    /////////////////////////////////////////////////////////////////////////
    public BoxElement getElement() {
        return element;
    }

    /**
     * Casts the stored value to Integer and unboxes it, so the constructor's p must be a non-null
     * Integer or this throws.
     */
    public int getPage() {
        return (Integer) page;
    }
}//PagedElement
