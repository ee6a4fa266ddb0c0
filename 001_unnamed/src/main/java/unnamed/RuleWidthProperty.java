package unnamed;

/**
 * "width" of a LineRule, stored as a float.
 */
class RuleWidthProperty implements PropertySetter {

    final RuleStyle owner;

    RuleWidthProperty(RuleStyle owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((LineRule) obj).setWidth((float) UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Float(((LineRule) obj).getWidth());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.floatToString(((LineRule) obj).getWidth());
    }
}
