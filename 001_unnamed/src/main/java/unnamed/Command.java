package unnamed;

/**
 * One undoable step. UndoManager runs it to undo or redo; running it records the reverse step.
 */
public interface Command {
    void execute();
}
