/*
 * Collects TransactionAction commands for a FilterList parent and replays them once marked
 * committed. addAction only records actions while the context is uncommitted, and commit only acts
 * after setCommitted(true): it applies the stored actions newest first to a fresh context from the
 * parent, then hands that context to parent.execute.
 */
package unnamed;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransactionContext {

    private static final Logger logger = LoggerFactory.getLogger(TransactionContext.class);
    private FilterList parent;
    private boolean committed = false;
    private ArrayList actions = new ArrayList();

    protected TransactionContext(FilterList dr) {
        this.parent = dr;
    }

    public void addAction(TransactionAction action) {
        if (committed) {
            logger.info("Context is already committed");
        } else {
            actions.add(action);
        }
    }

    public boolean hasNoActions() {
        return (actions.isEmpty());
    }

    /**
     * When committed is still false this only logs, and no action runs.
     */
    protected void commit() {
        if (!committed) {
            logger.info("Context is not committed");
        } else {
            // replay the actions in reverse order into a fresh context
            TransactionContext ctx = parent.createContext();
            // Example: actions added as a, b, c are applied as c, b, a.
            for (int i = actions.size() - 1; i >= 0; i--) {
                TransactionAction action = (TransactionAction) actions.get(i);
                action.apply(ctx);
            }
            parent.execute(ctx);
        }
    }

    public boolean isCommitted() {
        return (committed);
    }

    protected void setCommitted(boolean flag) {
        committed = flag;
    }
}
