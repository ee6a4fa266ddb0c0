/*
 * Groups commands into transactions kept on an undo stack and a redo stack. While recording,
 * addEdit collects commands into the open transaction and clears redo. undoLast replays the last
 * transaction in reverse in state 2, so the inverses the commands register fill a new redo
 * transaction. redoLast replays from the redo stack in state 3, collecting inverses into a new
 * transaction that is committed back to undo. The undo stack is trimmed to the General.UndoSize
 * preference, default 25.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UndoManager {

    private static final Logger log = LoggerFactory.getLogger(UndoManager.class);

    // 0 = off, 1 = recording, 2 = undoing, 3 = redoing
    private int state = 0;

    private LinkedList undoStack = new LinkedList();
    private ArrayList currentTransaction;

    private LinkedList redoStack = new LinkedList();
    private ArrayList redoTransaction;

    public boolean isInTransaction() {
        return this.state != 0;
    }

    public void setInTransaction(boolean b) {
        // Resets any undoing or redoing state as well: true means recording, false means off.
        this.state = (b ? 1 : 0);
    }

    public void addEdit(Command edit) {
        if (this.state == 1) {
            // An edit arriving with no open transaction starts one implicitly instead of being
            // dropped.
            if (this.currentTransaction == null) {
                log.info("Undo not initialized/reentrant ? => beginTransaction");
                this.currentTransaction = new ArrayList();
            }
            this.currentTransaction.add(edit);
            // A new edit invalidates the redo history.
            this.redoStack.clear();
        } else if (this.state == 3) {
            // Unlike recording, the redo stack is not cleared here, so the remaining redo entries
            // survive a redo.
            this.currentTransaction.add(edit);
        } else if (this.state == 2) {
            this.redoTransaction.add(edit);
        }
    }

    public void undoLast() {
        if (this.undoStack.size() > 0) {
            this.state = 2;
            this.redoTransaction = new ArrayList();
            // Pushed before replay, so the redo entry exists even if no inverse edits arrive.
            this.redoStack.add(this.redoTransaction);

            ArrayList transaction = (ArrayList) this.undoStack.getLast();
            for (int i = transaction.size() - 1; i >= 0; i--) {
                Command e = (Command) transaction.get(i);
                e.execute();
            }
            this.undoStack.removeLast();
            // Ends in recording, even if the manager was off before.
            this.state = 1;
        }
    }

    public void redoLast() {
        if (this.redoStack.size() > 0) {
            this.state = 3;
            beginTransaction();

            ArrayList transaction = (ArrayList) this.redoStack.getLast();
            for (int i = transaction.size() - 1; i >= 0; i--) {
                Command e = (Command) transaction.get(i);
                e.execute();
            }
            this.redoStack.removeLast();

            commitTransaction();
            this.state = 1;
        }
    }

    public void beginTransaction() {
        if (this.currentTransaction == null) {
            this.currentTransaction = new ArrayList();
        } else {
            log.info("Undo already initialized");
        }
    }

    public void commitTransaction() {
        if (this.currentTransaction == null) {
            log.info("Undo already commited");
            return;
        }
        // Empty transactions are not stored, but the open transaction is still closed below.
        if (this.currentTransaction.size() > 0) {
            this.undoStack.add(this.currentTransaction);
            // With a limit of 25 and 25 entries, committing a 26th drops the oldest.
            if (this.undoStack.size() > Preferences.getInt("General.UndoSize", 25)) {
                this.undoStack.removeFirst();
            }
        }
        this.currentTransaction = null;
    }
}
