/*
 * Reads and writes one ShadowEffect value chosen by field: 0 spread, 1 distance, 2 blur, 3
 * opacity, any other value the colour index.
 */
package unnamed;

/**
 * One balloon-box attribute: 0 arc, 1 tab width, 2 tab height, 3 tab displacement, 4 tab angle
 * position.
 */
class BalloonProperty implements PropertySetter {

    final ShadowEffectCategory owner;
    /**
     * Fixed at construction; selects the ShadowEffect value this instance handles.
     */
    final int field;

    BalloonProperty(ShadowEffectCategory owner, int field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ShadowEffect e = (ShadowEffect) obj;
        switch (field) {
            // Spread, distance and blur are converted through UnitUtils, opacity and the colour
            // index through ValueConverter.
            case 0: e.setSpread(UnitUtils.toDouble(value)); break;
            case 1: e.setDistance(UnitUtils.toDouble(value)); break;
            case 2: e.setBlur(UnitUtils.toDouble(value)); break;
            case 3: e.setOpacity(ValueConverter.toDouble(value)); break;
            default: e.setColorIndex(ValueConverter.toInt(value)); break;
        }
    }

    @Override
    public Object getValue(Object obj) {
        ShadowEffect e = (ShadowEffect) obj;
        switch (field) {
            case 0: return new Double(e.getSpread());
            case 1: return new Double(e.getDistance());
            case 2: return new Double(e.getBlur());
            case 3: return new Double(e.getOpacity());
            default: return new Integer(e.getColorIndex());
        }
    }

    @Override
    public String getText(Object obj) {
        Object value = getValue(obj);
        // Fields 0 to 2 are formatted by UnitUtils.doubleToString; opacity and the colour index
        // use String.valueOf, so an opacity of 0.5 reads as "0.5".
        return field < 3 ? UnitUtils.doubleToString(((Double) value).doubleValue()) : String.valueOf(value);
    }
}
