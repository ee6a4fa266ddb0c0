/*
 * Maps vertexes onto a PolygonShape: strings are parsed by UnitUtils.parseDoubleArray, other
 * values are cast to double[], and both reads return the coordinates formatted as a string.
 */
package unnamed;

class VertexesProperty implements PropertySetter {

    final PolygonBox owner;

    VertexesProperty(PolygonBox owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        if (value instanceof String) {
            ((PolygonShape) obj).setVertices(UnitUtils.parseDoubleArray((String) value));
        } else {
            ((PolygonShape) obj).setVertices((double[]) value);
        }
    }

    @Override
    public Object getValue(Object obj) {
        // Because a string is returned, setProperty compares old and new coordinates by content
        // through equals.
        return UnitUtils.doubleArrayToString(((PolygonShape) obj).getCoords());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleArrayToString(((PolygonShape) obj).getCoords());
    }
}
