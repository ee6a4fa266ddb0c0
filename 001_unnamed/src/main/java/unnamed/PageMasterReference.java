package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reference to a page master.
 */
public class PageMasterReference extends BaseNode {

    private static final Logger LOG = LoggerFactory.getLogger(
            PageMasterReference.class);


    private String name;
    private String masterName;

    /**
     * Creates a new <code>PageMasterReference</code> instance.
     *
     * @param parent Parent node.
     */
    public PageMasterReference(XmlElement parent) {
        super(parent);
    }

    /**
     * Set the name of this reference.
     * @param value Value as string.
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Get the name/ category of this reference.
     * @return String containing the value.
     */
    public String getName() {
        return name;
    }

    /**
     * Set the name of a matching page master.
     * @param value Value as string.
     */
    public void setMasterName(String value) {
        masterName = value;
    }

    /**
     * Get the name of a matching page master.
     * @return String containing the value.
     */
    public String getMasterName() {
        return masterName;
    }

    /**
     * Resolve the master as set by {@link #setMasterName(String)} through
     * the document that contains this reference.
     * @return The referenced master or null if not found.
     */
    public PageMaster resolveMaster() {
        // The parent chain must be PageFormat2, then PageSequence2, then Document2. Any other
        // chain throws ClassCastException.
        PageSequence2 seq = (PageSequence2)((PageFormat2)getParent()).getParent();
        Document2 doc = (Document2)seq.getParent();
        PageMaster master = doc.getPageMaster(masterName);
        // A missing master is only logged at info level, so callers must handle the null return.
        if (master == null) {
            LOG.info("PageMaster " + masterName + " not available");
        }
        return master;
    }

    @Override
    public PropertyContainer getKind() { return PageRefFo.INSTANCE; }

}
