package unnamed;

/**
 * Holds a receiver, an element and an id, which RefIdRegistry resolves later in flushMissing.
 */
class PendingReference {
    XmlElement object;
    PropertySetter receiver;
    String id;
    public PendingReference( PropertySetter receiver, XmlElement object,
                             String id ) {
        this.receiver = receiver;
        this.object = object;
        this.id = id;
    }
}
