/*
 * Maps the alignment property of a Document3 element: setValue converts the raw value with
 * ValueConverter.toInt, getValue boxes the stored int as an Integer, and getText prints it in
 * decimal, so 2 reads back as "2".
 */
package unnamed;

class AlignmentAdapter implements PropertySetter {

    final FileObjectBase target;

    AlignmentAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setAlignment(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Integer(((Document3) element).getAlignment());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).getAlignment());
    }
}
