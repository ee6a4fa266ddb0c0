package unnamed;

/** The Command pattern : action interface */
public interface TransactionAction {

    /**
     * Records its effect into the given context; commit calls these newest first.
     */
    void apply(TransactionContext actionList);
}
