/*
 * Gives a resizable box a rectangular main, draft and outline shape and answers text-layout
 * segment queries. updateSegments picks one of three paths: an unrotated box with no overlapping
 * segments gets a single Anchor spanning left to right, a rotated one reuses the full segment
 * list, and an overlapped one computes sub segments. getSegmentsBetween then reads whichever
 * result the last updateSegments left, using segmentLists being non-null to choose the inherited
 * path.
 */
package unnamed;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A rectangular box.
 */
public class RectangleBox extends ResizableShape {

    // =========================================================================
    // [ Loggers ]
    // =========================================================================

    /** Logger for this class. */
    private static final Logger log = LoggerFactory.getLogger(RectangleBox.class);

    // =========================================================================
    // [ Variables ]
    // =========================================================================

    /** Segments used when the box is not rotated and has no sub segments. */
    ArrayList segments;

    // =========================================================================
    // [ Methods ]
    // =========================================================================

    /**
     * Instantiates a new rectangle box.
     */
    public RectangleBox(XmlElement source) {
        super(source);
        mainShape = new Rectangle2D.Double();
        draftShape = new Rectangle2D.Double();
        outlineShape = new Rectangle2D.Double();
    }

    @Override
    public Shape createOutline() {
        // The reference size grows by the margins on each side; e.g. x 10, width 100 and margins
        // of 5 left and right give a frame starting at 5 with width 110.
        return new Rectangle2D.Double(getX() - marginLeft,
                                      getY() - marginTop,
                                      getReferenceX() + marginRight + marginLeft,
                                      getReferenceY() + marginBottom + marginTop);
    }

    @Override
    public BoxPropertiesDialog getLayer() {
        return new RectBoxPanel(this);
    }

    /* (non-Javadoc)
     * @see unnamed.BoxElement#invalidate()
     */
    @Override
    public void invalidate() {
        // Copies the committed main rectangle into the draft before the superclass invalidates, so
        // the draft starts from the current geometry.
        draftShape.setFrame((Rectangle2D) mainShape);
        super.invalidate();
    }

    @Override
    public PropertyContainer getKind()
    {
        return RectBox.INSTANCE;
    }

    /**
     * Update segments.
     * 
     * @param slaveSegments
     *        the slave segments
     */
    @Override
    public void updateSegments(ArrayList slaveSegments) {

        ArrayList subSegments = findOverlapping(slaveSegments);

        // A null result means no overlapping segments, so the plain rectangle or the full segment
        // list is enough.
        if (subSegments == null) {
            if (textRotation == 0) {
                // This is a reference comparison, so the item list is marked dirty only when the
                // lists were not already the same object, such as both null.
                if (globalSegments != segmentLists) {
                    getItemList().dirty = true;
                }
                segmentLists = null;
                globalSegments = null;
                segments = new ArrayList();
                // A single anchor covering the full width serves every y inside top..bottom.
                segments.add(new Anchor(left, right));

                // configure coordinate informations
                centerX = left;
                unusedL = right;
                startY = top;
                endY = bottom;

            } else {
                // the globalSegments is used as a cache here
                ArrayList fullSegments = getFullSegments();
                // The item list is marked dirty only when getFullSegments returns a different list
                // object than the cached one.
                if (globalSegments != fullSegments) {
                    globalSegments = fullSegments;
                    getItemList().dirty = true;
                }
            }
        } else {
            getFullSegments();
            computeSegments(subSegments);
        }
    }

    @Override
    public final ArrayList getSegmentsBetween(double minY, double maxY) {
        if (segmentLists != null) {
            return super.getSegmentsBetween(minY, maxY);

        } else {
            // Stop if point out of range
            if (minY < top || maxY >= bottom) {
                // The upper check is exclusive: with top 0 and bottom 50, a maxY of 50 already
                // returns an empty list.
                log.info("EdocRectBox.getAllMinMaxX : y1 ou y2 > minY maxY");
                return new ArrayList();
            }
            // Returns the field itself, so callers share the list built in updateSegments.
            return segments;
        }
    }
}
