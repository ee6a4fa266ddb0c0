/*
 * Builds a drop-down toggle button with six menu items, each labelled and given an icon from
 * Preferences. The button exposes its mode code and item fields to its two listeners.
 * TextBoxClickListener reapplies the current mode on a plain click. TextBoxMenuListener sets the
 * mode and icon from the chosen item and then applies it.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.border.EmptyBorder;

public class TextBoxButton extends DropDownToggleButton {

    /**
     * The mode code passed to the main frame's updateMode. It starts at 5, the value the menu
     * listener also assigns for the rectangle item.
     */
    int mode;
    JMenuItem rectangleItem;
    JMenuItem circleItem;
    JMenuItem polygonItem;
    JMenuItem roundRectItem;
    JMenuItem starItem;
    JMenuItem balloonItem;
    private ActionListener clickListener;
    private ActionListener menuListener;

    public TextBoxButton() {

        // The listeners are created before createItems because configureItem attaches menuListener
        // to each new item.
        clickListener = new TextBoxClickListener(this);
        menuListener = new TextBoxMenuListener(this);

        setOpaque(false);
        setFocusPainted(false);
        setPlainActionListener(clickListener);
        setPopupActionListener(menuListener);

        createItems();

        setBorder(new EmptyBorder(2, 2, 2, 0));
        mode = 5;
        // The button takes the rectangle item's icon to match the starting mode, so the items must
        // already exist.
        setIcon(rectangleItem.getIcon());
        setToolTipText(Preferences.getString("CreateTextBoxButton.tip"));
        setSelected(false);
    }

    private void createItems() {

        rectangleItem = new JMenuItem();
        configureItem(rectangleItem, "NewRectangle");
        rectangleItem.setToolTipText(Preferences.getString("NewRectangle.tip"));
        add(rectangleItem);

        circleItem = new JMenuItem();
        configureItem(circleItem, "NewCircle");
        circleItem.setToolTipText(Preferences.getString("NewCircle.tip"));
        add(circleItem);

        polygonItem = new JMenuItem();
        configureItem(polygonItem, "NewPolygon");
        polygonItem.setToolTipText(Preferences.getString("NewPolygon.tip"));
        add(polygonItem);

        roundRectItem = new JMenuItem();
        configureItem(roundRectItem, "NewRoundRect");
        roundRectItem.setToolTipText(Preferences.getString("NewRoundRect.tip"));
        add(roundRectItem);

        starItem = new JMenuItem();
        configureItem(starItem, "NewStar");
        starItem.setToolTipText(Preferences.getString("NewStar.tip"));
        add(starItem);

        balloonItem = new JMenuItem();
        configureItem(balloonItem, "NewBalloon");
        balloonItem.setToolTipText(Preferences.getString("NewBalloon.tip"));
        add(balloonItem);
    }

    private void configureItem(JMenuItem item, String actionKey) {

        String text = Preferences.getString(actionKey.concat(".text"));
        // Without a text entry, the action key itself becomes the label.
        if (text == null) {
            text = actionKey;
        }

        // drop the '$' mnemonic marker from the label
        int pos = text.indexOf('$');
        // Removes only the first '$', and only when a character follows it. For example, "Ne$w"
        // gives "New", while a trailing '$' stays.
        if (pos != -1 && ((text.length() - pos) > 1)) {
            text = text.substring(0, pos).concat(text.substring(pos + 1));
        }

        item.setText(text);
        item.setIcon(Preferences.getIcon(actionKey + ".ico"));
        item.addActionListener(menuListener);
    }
}
