/*
 * Base class for filter editor nodes. It keeps a list of FloatValueHolder children, and
 * refreshChildren gives each child a new filter from the subclass's createOp, using that child's
 * own value. Subclasses supply getName and createOp, while the other hooks default to doing
 * nothing or returning false.
 */
package unnamed;

import java.awt.Shape;
import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FilterNode implements FilterEditor {

    private static final Logger LOG = LoggerFactory.getLogger(FilterNode.class);
    private ArrayList children = new ArrayList();

    public void setListener(FloatValueHolder child) {
        for (Iterator it = children.iterator(); it.hasNext();) {
            FloatValueHolder floatObj = (FloatValueHolder) it.next();
            // Matching uses identity, so registering the same holder twice keeps one entry, while
            // distinct holders are all kept.
            if (floatObj == child) {
                return;
            }
        }
        children.add(child);
    }

    protected void refreshChildren() {
        for (Iterator it = children.iterator(); it.hasNext();) {
            FloatValueHolder floatObj = (FloatValueHolder) it.next();
            floatObj.setFilter(createOp(floatObj.getValue()));
        }
    }

    @Override
    public String toString() {
        return getName();
    }

    public void resetSliders() {
    }

    public void setShape(Shape shape) {
    }

    public boolean isAdjustable() {
        return false;
    }

    public abstract String getName();

    public abstract ImageFilter createOp(float amount);
}
