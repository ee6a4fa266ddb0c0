package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;

/**
 * A toggle button that can have a popup attached to it.
 * The toggle button can have actions that perform when the button, or when the arrow of the drop down is clicked.
 */
public class DropDownToggleButton extends JToggleButton {
    protected JPopupMenu popupMenu;
    protected Icon arrowIcon;
    protected boolean popupShowing;
    protected boolean dropDownMode;
    protected ActionListener popupActionListener;
    protected ActionListener plainActionListener;

    /**
     * Creates a drop down button with no set text or icon.
     */
    public DropDownToggleButton() {
        super();
        initialize();
    }

    /**
     * Creates a drop down button with an icon.
     *
     * @param icon the Icon image to display on the button
     */
    public DropDownToggleButton(Icon icon) {
        super(icon);
        initialize();
    }

    /**
     * Creates a drop down button with text.
     *
     * @param text the text of the button
     */
    public DropDownToggleButton(String text) {
        super(text);
        initialize();
    }

    /**
     * Creates a drop down button where properties are taken from the
     * <code>Action</code> supplied.
     *
     * @param action the <code>Action</code> used to specify the new button
     */
    public DropDownToggleButton(Action action) {
        super(action);
        initialize();
    }

    /**
     * Creates a drop down button with initial text and an icon.
     *
     * @param text the text of the button
     * @param icon the Icon image to display on the button
     */
    public DropDownToggleButton(String text, Icon icon) {
        super(text, icon);
        initialize();
    }

    /**
     * Initializes this drop down button.
     */
    private void initialize() {
        popupMenu = new JPopupMenu();
        popupShowing = false;
        popupMenu.addPopupMenuListener(new PopupStateListener(this));
        // A press records whether it hit the arrow. Swing fires the action on release, after the
        // press, so ToggleActionListener already sees the right mode.
        addMouseListener(new ArrowClickListener(this));
        addActionListener(new ToggleActionListener(this));
        // adjust the insets so the larger arrow icon fits in the button
        setMargin(new Insets(0, 0, 0, 0));
    }

    public void setPopupShowing(boolean popupShowing) {
        // PopupStateListener keeps this flag in step with the popup's visibility.
        this.popupShowing = popupShowing;
    }

    public Icon getArrowIcon() {
        if (arrowIcon == null) {
          // The default arrow gets 2 pixels of padding on each side.
          setArrowIcon(new PaddedIcon(new Insets(0, 2, 0, 2), new ArrowIcon2()));
        }
        return arrowIcon;
    }

    /**
     * Replacing the icon does not resize the margin. Call setMargin again so the right margin
     * matches the new arrow width.
     */
    public void setArrowIcon(Icon arrowIcon) {
        this.arrowIcon = arrowIcon;
    }

    public boolean isDropDownMode() {
        return dropDownMode;
    }

    public void setDropDownMode(boolean dropDownMode) {
        this.dropDownMode = dropDownMode;
    }

    /**
     * Gets the action listener for the drop down. If dropDownMode is false, the plainActionListener will be used.
     * @return ActionListener - the popupActionListener
     */
    public ActionListener getPopupActionListener() {
        return popupActionListener;
    }

    /**
     * Sets the action listener for the drop down. If dropDownMode is true, the popupActionListener will be used.
     * @param popupActionListener ActionListener
     */
    public void setPopupActionListener(ActionListener popupActionListener) {
        this.popupActionListener = popupActionListener;
    }

    /**
     * Gets the action listener for the button. If dropDownMode is true, the popupActionListener will be used.
     * @return ActionListener - the plainActionListener
     */
    public ActionListener getPlainActionListener() {
        return plainActionListener;
    }

    /**
     * Sets the action listener for the button. If dropDownMode is false, the plainActionListener will be used.
     * @param plainActionListener ActionListener
     */
    public void setPlainActionListener(ActionListener plainActionListener) {
        this.plainActionListener = plainActionListener;
    }

    /**
     * Adds a component to this <code>DropDownToggleButton</code>.
     *
     * @param component the component to add
     *
     * @return the result of invoking <code>add()</code> on the
     *      <code>JPopupMenu</code> associated with this button.
     */
    public Component add(Component component) {
        // Components go into the popup menu, not into the button itself.
        return popupMenu.add(component);
    }

    /**
     * Toggles the display of the <code>JPopupMenu</code> associated
     * with this <code>DropDownToggleButton</code>. If the pop-up menu is visible
     * the method turns it off, otherwise, it shows it.
     */
    public void togglePopup() {
        if (popupMenu.isShowing()) {
            popupMenu.setVisible(false);
        } else {
            // The popup opens just below the button, aligned with its left edge.
            popupMenu.show(this, 0, getHeight());
        }
    }

    /**
     * The margin must be non-null. The right margin is widened by the arrow width so that text and
     * icon stop short of the arrow. For example, zero insets with the default arrow give a right
     * margin equal to the arrow's width plus 4.
     */
    public void setMargin(Insets margin) {
        Icon icon = getArrowIcon();
        super.setMargin(new Insets(margin.top, margin.left, margin.bottom, margin.right + icon.getIconWidth()));
    }

    /**
     * Paints the drop down button and the arrow.
     *
     * @param graphics - the graphics object to paint
     */
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);

        int width = getWidth();
        int height = getHeight();

        // paint the arrow in the non-insets area
        Icon icon = getArrowIcon();
        // The arrow sits flush with the right edge and is centred vertically using integer
        // division.
        icon.paintIcon(
                this,
                graphics,
                width - icon.getIconWidth(),
                (height / 2) - (icon.getIconHeight() / 2)
        );
    }

    /**
     * Determines if the specified point is over the arrow portion of the button.
     *
     * @param point the point in the coordinate system of this button
     * @return boolean - true if point contained in arrow portion of button
     */
    public boolean isOverArrow(Point point) {
        // This uses the same strip as painting: points right of the width minus the arrow width
        // count as the arrow.
        return getWidth() - getArrowIcon().getIconWidth() < point.x;
    }
}
