/*
 * Collects IPTC values as strings keyed by IptcTag and exposes the entries for iteration under the
 * label "IPTC".
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IptcMetadata implements Iterable, Labeled {

    private static final Logger LOG = LoggerFactory.getLogger(IptcMetadata.class);
    private HashMap values = new HashMap();

    @Override
    public String getLabel() {
        return "IPTC";
    }

    public void putValue(IptcTag tag, String value) {
        // Putting under an equal tag replaces the earlier value; null values are kept.
        this.values.put(tag, value);
    }

    @Override
    public Iterator iterator() {
        // Entries come back in no set order.
        return this.values.entrySet().iterator();
    }
}
