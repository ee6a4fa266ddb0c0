/*
 * Sets a TextStyle's tab stops from either a pair-list string or a ready ArrayList, and reads them
 * back as pair-list text.
 */
package unnamed;

import java.util.ArrayList;

class ChildListAccessor implements PropertySetter {

    final TypographyStyle layout;

    ChildListAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        // A String is parsed with UnitUtils.parsePairList, and any other data is cast to
        // ArrayList, so other types throw ClassCastException.
        if (data instanceof String) {
            ((TextStyle) node).setTabStops(UnitUtils.parsePairList((String) data));
        } else {
            ((TextStyle) node).setTabStops((ArrayList) data);
        }
    }

    /**
     * Returns the same string as getText, built from getList() rather than the list object itself.
     */
    public Object getValue(Object node) {
        return UnitUtils.pairListToString(((TextStyle) node).getList());
    }

    public String getText(Object node) {
        return UnitUtils.pairListToString(((TextStyle) node).getList());
    }
}
