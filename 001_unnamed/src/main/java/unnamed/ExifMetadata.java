/*
 * Stores EXIF values keyed by Tag in a map, offers typed date access by delegating to the tag's
 * own toDate, and exposes the entries for iteration under the label "EXIF".
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExifMetadata implements Iterable, Labeled {

    private static final Logger LOG = LoggerFactory.getLogger(ExifMetadata.class);
    /**
     * Raw map from Tag to untyped value; callers must know each value's type.
     */
    private HashMap values = new HashMap();

    @Override
    public String getLabel() {
        return "EXIF";
    }

    public Date getDate(Tag tag) {
        // The tag decides the conversion; a null tag throws NullPointerException here.
        return tag.toDate(getValue(tag));
    }

    public Object getValue(Tag tag) {
        // Returns null both for a missing tag and for one stored with null.
        return this.values.get(tag);
    }

    public void setValue(Tag tag, Object value) {
        // Both branches store the entry, so a null value still leaves the tag present in
        // iteration.
        if (value == null) {
            this.values.put(tag, null);
        } else {
            this.values.put(tag, value);
        }
    }

    @Override
    public Iterator iterator() {
        // Yields Map.Entry objects in no set order; removing through it changes the stored values.
        return this.values.entrySet().iterator();
    }
}
