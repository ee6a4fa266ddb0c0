/*
 * Stores a Document2's model type as text. setValue takes value.toString(), so a null value raises
 * a NullPointerException. getValue and getText both return the stored string.
 */
package unnamed;

class LabelAccessor implements PropertySetter {

    LabelAccessor(DocumentNode owner){
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
       ((Document2)object).setModelType(value.toString());
    }

    public Object getValue(Object object) {
         return ((Document2)object).getModelType();
    }

    public String getText(Object object) {
      return   ((Document2)object).getModelType();
    }

   final DocumentNode owner;
}
