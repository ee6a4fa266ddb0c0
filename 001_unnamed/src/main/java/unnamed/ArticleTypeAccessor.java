/*
 * Exposes an Article's level as a property: setValue converts input through ValueConverter.toInt,
 * getValue boxes the level as an Integer, and getText gives it as a decimal string.
 */
package unnamed;

/**
 * "type" of an article: its level.
 */
class ArticleTypeAccessor implements PropertySetter {

    final ContentTypes owner;

    ArticleTypeAccessor(ContentTypes owner) {
        this.owner = owner;
    }

    public void setValue(Object node, Object value) {
        ((Article) node).setLevel(ValueConverter.toInt(value));
    }

    public Object getValue(Object node) {
        return new Integer(((Article) node).getLevel());
    }

    public String getText(Object node) {
        return String.valueOf(((Article) node).getLevel());
    }
}
