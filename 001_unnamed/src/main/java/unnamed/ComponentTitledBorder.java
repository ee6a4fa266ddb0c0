/*
 * Draws a TitledBorder whose title is a Swing component instead of text. The border paints only
 * the wrapped border's line and reserves room for the title; the component itself is a child of
 * the bordered container and paints itself. getBorderInsets sizes the reserved band from the
 * title's preferred height. calculateTitleBounds places the title inside that band; paintBorder
 * uses its height to move the line, and CheckPanel.doLayout calls it to place the component. All
 * three read the same titlePosition and titleJustification, so they stay in agreement.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * A Titled Border that draws its title with Components instead of Strings.
 */
public class ComponentTitledBorder extends TitledBorder {

    /*************************************************************

    TEMPLATE METHOD - hierarchy of titled border takes over

    *************************************************************/

    /**
     * Reimplements the paintBorder method from TitledBorder.
     */
    public void paintBorder(Component theComponent, Graphics theGraphics, int theX, int theY, int theWidth, int theHeight) {
        // Outer insets are this border's full insets, title band included; inner insets belong to
        // the wrapped border alone.
        Insets locOuterBorderInsets;
        Insets locBorderInsets;
        Rectangle locTitleRect;
        Rectangle locBorderRect;
        int locTitleDiffOff;

        /************************************************************
          preliminary border bounding boxes
        ************************************************************/

        locBorderRect = new Rectangle(theX + 2, theY + 2, theWidth - 4, theHeight - 4);
        if (border != null) {
            locBorderInsets = border.getBorderInsets(theComponent);
        } else {
            locBorderInsets = new Insets(0, 0, 0, 0);
        }
        // The title is measured against the full rectangle, just as CheckPanel.doLayout measures
        // it against its own bounds, so the moved line matches where the title component was laid
        // out.
        Rectangle locFullRect = new Rectangle(theX, theY, theWidth, theHeight);
        locOuterBorderInsets = getBorderInsets(theComponent);
        locTitleRect = calculateTitleBounds(locFullRect, locOuterBorderInsets);

        /************************************************************
          border customizations, get correct inset on correct area
          around border box.
        ************************************************************/

        switch (titlePosition) {

            case DEFAULT_POSITION:
            case TOP: {
                // TOP lowers the line to the middle of the title band: with outer top 24 and inner
                // top 2, the shift is 12 - 2 - 2 = 8 pixels. Swing paints children after the
                // border, so the opaque title component covers the line behind it.
                locTitleDiffOff = (locOuterBorderInsets.top / 2) - locBorderInsets.top - 2;
                locBorderRect.y += locTitleDiffOff;
                locBorderRect.height -= locTitleDiffOff;
                break;
            }
            case ABOVE_TOP: {
                // ABOVE_TOP starts the line below the whole title plus a 2-pixel gap, leaving the
                // title outside the box.
                locTitleDiffOff = locTitleRect.height + 2;
                locBorderRect.y += locTitleDiffOff;
                locBorderRect.height -= locTitleDiffOff;
                break;
            }
            case BOTTOM: {
                // BOTTOM only shortens the rectangle, lifting the bottom edge toward the middle of
                // the lower band.
                locTitleDiffOff = locOuterBorderInsets.bottom / 2 - locBorderInsets.bottom - 2;
                locBorderRect.height -= locTitleDiffOff;
                break;
            }

            case BELOW_BOTTOM: {
                locTitleDiffOff = locTitleRect.height + 2;
                locBorderRect.height -= locTitleDiffOff;
                break;
            }
            // BELOW_TOP and ABOVE_BOTTOM keep the line at its 2-pixel inset, because their insets
            // place the title inside the box.
            default:
                break;
        }

        border.paintBorder(theComponent, theGraphics, locBorderRect.x, locBorderRect.y, locBorderRect.width,
                           locBorderRect.height);
    }

    /**
     * Reimplements the getBorderInsets method from TitledBorder.
     */
    public Insets getBorderInsets(Component theComponent, Insets theInsets) {
        // AbstractBorder's one-argument getBorderInsets, which paintBorder calls, delegates to
        // this form; the caller's Insets object is filled in and returned.
        Insets locBorderInsets;
        int locTitleHeight;
        if ( border != null ) {
            locBorderInsets = border.getBorderInsets(theComponent);
        }
        else {
            locBorderInsets = new Insets(0, 0, 0, 0);
        }

        // Each side starts with a 4-pixel margin on top of the inner border's inset, and the title
        // band is then added to one side.
        theInsets.top = 4 + locBorderInsets.top;
        theInsets.right = 4 + locBorderInsets.right;
        theInsets.bottom = 4 + locBorderInsets.bottom;
        theInsets.left = 4 + locBorderInsets.left;
        if (theComponent != null && titleComponent != null) {
            locTitleHeight = 0;
            if (titleComponent != null) {
                locTitleHeight = titleComponent.getPreferredSize().height;
            }

            switch(titlePosition) {
            case DEFAULT_POSITION:
            case TOP:
                // TOP adds only the amount by which the title is taller than the inner inset,
                // because the line runs through the title: a 20-pixel title with inner top 2 gives
                // 4 + 2 + 18 = 24.
                theInsets.top += Math.max(locTitleHeight, locBorderInsets.top) - locBorderInsets.top;
                break;
            case ABOVE_TOP:
                // ABOVE_TOP and BELOW_TOP reserve the full title height plus 2, for example 4 + 2
                // + 20 + 2 = 28.
                theInsets.top += locTitleHeight + 2;
                break;

            case BELOW_TOP:
                theInsets.top += locTitleHeight + 2;
                break;

            case ABOVE_BOTTOM:
                theInsets.bottom += locTitleHeight + 2;
                break;

            case BOTTOM:
                theInsets.bottom += Math.max(locTitleHeight, locBorderInsets.bottom) - locBorderInsets.bottom;
                break;

            case BELOW_BOTTOM:
                theInsets.bottom += locTitleHeight + 2;
                break;

            default:
                break;
            }
        }

        return theInsets;
    }

    /*************************************************************

    CONSTRUCTOR

    *************************************************************/

    /** Constructor. */
    public ComponentTitledBorder(Border theBorder) {
        this(theBorder, null);
    }

    /** Constructor. */
    public ComponentTitledBorder(Border theBorder, JComponent theTitleComponent) {
        this(theBorder, theTitleComponent, LEFT, TOP);
    }

    /** Constructor. */
    public ComponentTitledBorder(Border theBorder, JComponent theTitleComponent, int theJustification, int theTitlePosition) {
        super(theBorder, null, theJustification, theTitlePosition, null, null);
        titleComponent = theTitleComponent;

        if (theBorder == null) {
            // When no border is passed, border takes the value of TitledBorder.getBorder(), so
            // paintBorder still has a line to draw.
            border = super.getBorder();
        }
    }

    /*************************************************************

    UTILITY

    *************************************************************/

    /**
     * Computes the bounds of the title component, relative to the origin of
     * the given border rectangle.
     */
    public Rectangle calculateTitleBounds(Rectangle theBorderRect, Insets theBorderInsets) {
        // The title's size comes from its preferred size. The result is relative to
        // theBorderRect's origin, and its x and y are never read.
        Dimension locTitleDimension = titleComponent.getPreferredSize();
        Rectangle locTitleBounds = new Rectangle(0, 0, locTitleDimension.width, locTitleDimension.height);

        switch(titlePosition) {
            case DEFAULT_POSITION:
            case TOP: {
                // The title is centred vertically in the top band between 2-pixel margins: with
                // top 24 and height 20, y = 2 + (24 - 4 - 20) / 2 = 2.
                locTitleBounds.y = 2 + (theBorderInsets.top -  2 - 2 - locTitleDimension.height) / 2;
                break;
            }
            case ABOVE_TOP: {
                locTitleBounds.y = 2;
                break;
            }
            case BELOW_TOP: {
                locTitleBounds.y = theBorderInsets.top - locTitleDimension.height - 2;
                break;
            }
            case ABOVE_BOTTOM: {
                locTitleBounds.y = theBorderRect.height - theBorderInsets.bottom + 2;
                break;
            }

            case BOTTOM: {
                locTitleBounds.y = theBorderRect.height - theBorderInsets.bottom + 2 + (theBorderInsets.bottom - 2 - 2 - locTitleDimension.height) / 2;
                break;
            }

            case BELOW_BOTTOM: {
                locTitleBounds.y = theBorderRect.height - locTitleDimension.height - 2;
                break;
            }

            default:
                break;
        }

        switch (titleJustification) {
            case DEFAULT_JUSTIFICATION:
            case LEFT: {
                locTitleBounds.x = 3 + 2 + theBorderInsets.left;
                break;
            }
            case CENTER: {
                // CENTER ignores the insets: a width of 200 and a 60-pixel title give x = 70.
                locTitleBounds.x = (theBorderRect.width - locTitleBounds.width) / 2;
                break;
            }
            case RIGHT: {
                // RIGHT mirrors LEFT's 5-pixel indent: width 200, right inset 6 and title 60 give
                // x = 200 - 6 - 5 - 60 = 129.
                locTitleBounds.x = theBorderRect.width - theBorderInsets.right - 3 - 2 - locTitleBounds.width;
                break;
            }
            default:
                break;
        }
        return locTitleBounds;

    }

    /*************************************************************

    ATTRIBUTES

    *************************************************************/

    /** Wrapped component. */
    protected JComponent titleComponent;

}
