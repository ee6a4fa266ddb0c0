package unnamed;

class FontInitialAccessor implements PropertySetter {

    FontInitialAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    /**
     * Stores the converted number through setExplicitSize; getText prints it with String.valueOf, so a
     * stored 2.0 gives "2.0".
     */
    public void setValue(Object object, Object value) {
        ((TextStyle) object).setExplicitSize(ValueConverter.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((TextStyle) object).getExplicitSize());
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).getExplicitSize());
    }

    final TypographyStyle owner;
}
