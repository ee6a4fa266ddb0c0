package unnamed;

import java.util.LinkedList;

/**
 * Undo and redo history of the image editor. Each entry restores an earlier image state. The
 * restore point of the filter being previewed is kept apart: it goes into the history once a
 * preview replaces the image (clear), and Cancel (apply) brings it back.
 */
public class FilterList {

    private static final int NORMAL = 0;
    private static final int UNDOING = 1;
    private static final int REDOING = 2;
    private static final int RESTORING = 3;

    private LinkedList undoList = new LinkedList();
    private LinkedList redoList = new LinkedList();
    private TransactionAction current;
    private boolean pending;
    private int mode = NORMAL;

    /**
     * Records the state an image change replaced.
     */
    public void submit(TransactionAction action) {
        if (mode == UNDOING) {
            redoList.addLast(action);
        } else if (mode == REDOING) {
            undoList.addLast(action);
        } else if (mode == NORMAL) {
            undoList.addLast(action);
            redoList.clear();
        }
    }

    public void add(TransactionAction action) {
        current = action;
        pending = true;
    }

    public void clear() {
        if (pending) {
            undoList.addLast(current);
            redoList.clear();
            pending = false;
        }
    }

    public boolean hasPending() {
        return pending;
    }

    public boolean isEmpty() {
        return current == null;
    }

    public void apply() {
        TransactionAction action = current;
        if (action != null) {
            if (!pending) {
                undoList.remove(action);
            }
            current = null;
            pending = false;
            run(action, RESTORING);
        }
    }

    public void undo() {
        if (!undoList.isEmpty()) {
            current = null;
            pending = false;
            run((TransactionAction) undoList.removeLast(), UNDOING);
        }
    }

    public void redo() {
        if (!redoList.isEmpty()) {
            current = null;
            pending = false;
            run((TransactionAction) redoList.removeLast(), REDOING);
        }
    }

    private void run(TransactionAction action, int runMode) {
        mode = runMode;
        try {
            action.apply(createContext());
        } finally {
            mode = NORMAL;
        }
    }

    public boolean isUndoEmpty() {
        return undoList.isEmpty();
    }

    public boolean isRedoEmpty() {
        return redoList.isEmpty();
    }

    public TransactionContext createContext() {
        return new TransactionContext(this);
    }

    public void execute(TransactionContext context) {
        context.setCommitted(true);
    }
}
