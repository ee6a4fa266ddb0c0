package unnamed;

class TooltipAccessor implements PropertySetter {

    TooltipAccessor(DocumentNode owner){
        this.owner = owner;
    }

    /**
     * Any value is accepted through toString, but a null value throws NullPointerException.
     */
    public void setValue(Object object, Object value) {
       ((LabeledElement)object).setTooltip(value.toString());
    }

    public Object getValue(Object object) {
         return ((LabeledElement)object).getTooltip();
    }

    public String getText(Object object) {
        return ((LabeledElement)object).getTooltip();
    }

   final DocumentNode owner;
}
