/*
 * Maps one box property between a BoxElement and its image drawer. setValue turns a string into
 * either a child reference or a FillItem color fill, and stores the result. getValue returns the
 * stored drawer and getText writes it back as text.
 */
package unnamed;

class BackgroundAccessor implements PropertySetter {

    BackgroundAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            String svgUri = (String) value;
            // A url(#id) value refers to another element; anything else is a plain color.
            if (svgUri.startsWith("url(#")) {
                value = ((XmlElement) object).newChild(this, svgUri);
            } else {
                value = new FillItem(null);
                ((FillItem) value).setFill(ColorValue.parse(svgUri));
            }
        }
        ((BoxElement) object).setImage((ShapeDrawer) value);
    }

    public Object getValue(Object object) {
        return ((BoxElement) object).getImage();
    }

    /**
     * A FillItem prints through its own toString. Any other drawer is written as url(#...) around
     * its getText, and no drawer gives null.
     */
    public String getText(Object object) {
        ShapeDrawer drawer = ((BoxElement) object).getImage();
        if (drawer instanceof FillItem) {
            return drawer.toString();
        } else {
            return drawer == null ? null : "url(#" + drawer.getText() + ")";
        }
    }

    final BoxStyle owner;
}
