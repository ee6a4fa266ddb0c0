package unnamed;

/**
 * Maps the offset of a Document3 as a double, converting through UnitUtils on set and on getText.
 */
class OffsetAdapter implements PropertySetter {

    final FileObjectBase target;

    OffsetAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setOffset(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((Document3) element).getOffset());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((Document3) element).getOffset());
    }
}
