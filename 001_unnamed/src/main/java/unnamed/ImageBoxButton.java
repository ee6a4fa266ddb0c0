/*
 * Builds a drop-down toggle button with six menu items, each labelled and given an icon from
 * Preferences. The button keeps a mode code and the item fields package-visible so that its two
 * listeners can use them. ImageBoxClickListener reapplies the current mode on a plain click.
 * ImageBoxMenuListener sets the mode and icon from the chosen item and then applies it.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.border.EmptyBorder;

public class ImageBoxButton extends DropDownToggleButton {

    /**
     * The mode code passed to the main frame's updateMode. It starts at 6, the value the menu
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

    public ImageBoxButton() {

        // The listeners must exist before createItems, because configureItem attaches menuListener
        // to each item.
        clickListener = new ImageBoxClickListener(this);
        menuListener = new ImageBoxMenuListener(this);

        setOpaque(false);
        setFocusPainted(false);
        setPlainActionListener(clickListener);
        setPopupActionListener(menuListener);

        createItems();

        setBorder(new EmptyBorder(2, 2, 2, 7));
        mode = 6;
        // The button icon is copied from the rectangle item to match the initial mode, so
        // createItems must run first.
        setIcon(rectangleItem.getIcon());
        setToolTipText(Preferences.getString("CreateImageBoxButton.tip"));
        setSelected(false);
    }

    private void createItems() {

        rectangleItem = new JMenuItem();
        configureItem(rectangleItem, "NewRectangleImg");
        rectangleItem.setToolTipText(Preferences.getString("NewRectangleImg.tip"));
        add(rectangleItem);

        circleItem = new JMenuItem();
        configureItem(circleItem, "NewCircleImg");
        circleItem.setToolTipText(Preferences.getString("NewCircleImg.tip"));
        add(circleItem);

        polygonItem = new JMenuItem();
        configureItem(polygonItem, "NewPolygonImg");
        polygonItem.setToolTipText(Preferences.getString("NewPolygonImg.tip"));
        add(polygonItem);

        roundRectItem = new JMenuItem();
        configureItem(roundRectItem, "NewRoundRectImg");
        roundRectItem.setToolTipText(Preferences.getString("NewRoundRectImg.tip"));
        add(roundRectItem);

        starItem = new JMenuItem();
        configureItem(starItem, "NewStarImg");
        starItem.setToolTipText(Preferences.getString("NewStarImg.tip"));
        add(starItem);

        balloonItem = new JMenuItem();
        configureItem(balloonItem, "NewBalloonImg");
        balloonItem.setToolTipText(Preferences.getString("NewBalloonImg.tip"));
        add(balloonItem);
    }

    private void configureItem(JMenuItem item, String actionKey) {

        String text = Preferences.getString(actionKey.concat(".text"));
        // A missing text entry falls back to the action key itself as the label.
        if (text == null) {
            text = actionKey;
        }

        // drop the '$' mnemonic marker from the label
        int pos = text.indexOf('$');
        // Only the first '$' is removed, and only if a character follows it. For example, "Ne$w"
        // becomes "New", while "New$" is left unchanged.
        if ((pos != -1) && ((text.length() - pos) > 1)) {
            text = text.substring(0, pos).concat(text.substring(pos + 1));
        }

        item.setText(text);
        item.setIcon(Preferences.getIcon(actionKey + ".ico"));
        item.addActionListener(menuListener);
    }
}
