/*
 * Root of the metadata tree, labelled "ROOT", whose children are keyed by their own labels. Adding
 * a child whose label is already present replaces the earlier child, and iteration follows HashMap
 * order, not insertion order.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  The root of the metadata tree
 */
public class MetadataTree implements Iterable<Labeled>, Labeled {

    private static final Logger logger = LoggerFactory.getLogger(MetadataTree.class);
    private HashMap<String, Labeled> children = new HashMap<String, Labeled>();

    public String getLabel() {
        return "ROOT";
    }

    /**
     * The child's label is read once, when it is inserted.
     */
    public void addChild(Labeled Labeled) {
        this.children.put(Labeled.getLabel(), Labeled);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<Labeled> iterator() {
        return this.children.values().iterator();
    }
}
