package queue;

/**
 * One step of Fragmentation's action queue (a transaction, a back press, a posted runnable); the
 * queue runs the steps one after another on the main thread.
 */
public abstract class PendingAction {

    /**
     * The kind of step, as its caller gives it (3: a back press).
     */
    public final int type;

    public PendingAction(int type) {
        this.type = type;
    }

    public abstract void execute();
}
