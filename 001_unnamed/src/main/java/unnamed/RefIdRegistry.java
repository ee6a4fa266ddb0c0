/*
 * Resolves references between XmlElement nodes by id. Nodes are registered under their ids, and
 * references to ids not yet known are queued with addMissing. flushMissing then replays them by
 * calling each receiver's setValue with the queued element and id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefIdRegistry {
    private static final Logger LOG = LoggerFactory.getLogger(RefIdRegistry.class);
    private HashMap refsById = new HashMap();
    private ArrayList pendingFlushes = new ArrayList();
    public void register( String id, XmlElement node ) {
        // Registering an id a second time replaces the earlier node.
        refsById.put(id, node);
    }
    public XmlElement lookup( String id ) {
        return (XmlElement) refsById.get(id);
    }
    public void addMissing( PropertySetter receiver, XmlElement node, String id ) {
        pendingFlushes.add(new PendingReference(receiver, node, id) );
    }
    public void flushMissing() {
        // The size is read once, so references queued during the loop are not replayed in this
        // pass; the queue is not cleared afterwards.
        int size =  pendingFlushes.size();
        for( int i=0; i < size; i++ ) {
            PendingReference pr = (PendingReference) pendingFlushes.get(i);
            LOG.info("RefId.missFlush() : i : " +  i + " " +  pr.object + " " + pr.id);
            pr.receiver.setValue(pr.object, pr.id);
        }
    }
}
