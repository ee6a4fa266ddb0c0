/*
 * Stores a Document2's version as text. setValue takes value.toString(), so a null value raises a
 * NullPointerException. getValue and getText both return the stored string.
 */
package unnamed;

class TooltipAccessor implements PropertySetter {

    TooltipAccessor(DocumentNode owner){
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
       ((Document2)object).setVersion(value.toString());
    }

    public Object getValue(Object object) {
         return ((Document2)object).getVersion();
    }

    public String getText(Object object) {
        return ((Document2)object).getVersion();
    }

   final DocumentNode owner;
}
