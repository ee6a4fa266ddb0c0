package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A Panel with a titled border that has a Check for toggling the enablement
 * of the Panel's contents. The titled border can also be replaced with a
 * TitledBorder that contains any component. This makes is possible to add
 * multiline text areas as titles, or buttons or any other component that could
 * be important with respect to the contents of the Panel.
 */
public class CheckPanel extends JPanel {

  /*************************************************************

    CONSTRUCTOR

  *************************************************************/

  /** Enables or disables the component and all of its children. */
  final void setEnabledRecursively(Component theComponent, boolean theValue) {
    // Overwrites the enabled state of every nested descendant, so enabling also re-enables
    // children that were disabled on their own. Package-private so ToggleItemListener can call it.
    theComponent.setEnabled(theValue);
    if (theComponent instanceof Container) {
      Component[] locComponents = ((Container)theComponent).getComponents();
      for (int i = 0; i < locComponents.length; i++) {
        setEnabledRecursively(locComponents[i], theValue);
      }
    }
  }

  /** Constructor. */
  public CheckPanel(JComponent theTitleComponent, JPanel theContentPanel) {
    super();
    // The layout manager is only asked for sizes; doLayout places both children itself.
    setLayout(new ThumbLayout(-2, 0, 1));
    titleComponent = theTitleComponent;
    // Opaque so the title covers the border line that runs through it at TOP.
    titleComponent.setOpaque(true);
    contentPanel = theContentPanel;
    // Empty borders keep the title exactly at its bounds and leave 10 pixels above the content.
    theTitleComponent.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    theContentPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
    titleBorder = new ComponentTitledBorder(BorderFactory.createEtchedBorder(), theTitleComponent);
    setBorder(titleBorder);
    // Added first, the title is at index 0 and is painted above the content where they overlap.
    add(theTitleComponent);
    add(theContentPanel);
  }

  /** Constructor. */
  public CheckPanel(JCheckBox theTitleCheckBox, JPanel theContentPanel) {
    super();
    setLayout(new ThumbLayout(-2, 0, 1));
    titleComponent = theTitleCheckBox;
    contentPanel = theContentPanel;
    titleComponent.setOpaque(true);
    theTitleCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    theContentPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
    titleBorder = new ComponentTitledBorder(BorderFactory.createEtchedBorder(), theTitleCheckBox);
    setBorder(titleBorder);
    add(theTitleCheckBox);
    add(theContentPanel);
    // The content starts disabled when the box starts unchecked; the listener handles later
    // changes.
    if (!theTitleCheckBox.isSelected()) {
      setEnabledRecursively(theContentPanel, false);
    }
    // toggleListener is set by its field initializer before this constructor body runs.
    theTitleCheckBox.addItemListener(toggleListener);
  }

  /*************************************************************

    OVERRIDDEN

  *************************************************************/

  /**
   * Lays out the Panel's contents. The contents are placed under the title
   * component of the border around the CheckPanel.
   */
  public void doLayout() {
    Insets locInsets = getInsets();
    Rectangle locBounds = getBounds();
    Rectangle locTitleBounds;

    // Children are placed relative to the panel, so the panel's own location is dropped.
    locBounds.x = 0;
    locBounds.y = 0;

    // These insets already include the title space from ComponentTitledBorder.getBorderInsets.
    locTitleBounds = titleBorder.calculateTitleBounds(locBounds, locInsets);
    titleComponent.setBounds(locTitleBounds);

    locBounds.x += locInsets.left;
    locBounds.y += locInsets.top;
    locBounds.width -= (locInsets.left + locInsets.right);
    locBounds.height -= (locInsets.top + locInsets.bottom);
    contentPanel.setBounds(locBounds);
  }

  /*************************************************************

    ATTRIBUTES

  *************************************************************/

  protected ComponentTitledBorder titleBorder;

  /** Wrapped component. */
  protected JComponent titleComponent;

  /** Wrapped Panel. */
  protected JPanel contentPanel;

  /** Listener needed for accessing private parts of the class. */
  private ItemListener toggleListener = new ToggleItemListener(this);

}
