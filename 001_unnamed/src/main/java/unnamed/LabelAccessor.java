package unnamed;

class LabelAccessor implements PropertySetter {

    LabelAccessor(DocumentNode owner){
        this.owner = owner;
    }

    /**
     * Any value is accepted through toString, but a null value throws NullPointerException.
     */
    public void setValue(Object object, Object value) {
       ((LabeledElement)object).setLabel(value.toString());
    }

    public Object getValue(Object object) {
         return ((LabeledElement)object).getLabel();
    }

    public String getText(Object object) {
      return   ((LabeledElement)object).getLabel();
    }

   final DocumentNode owner;
}
