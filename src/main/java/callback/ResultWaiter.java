/*
 * Waits on a ResultHolder: the constructor registers itself so complete can notify it, and done
 * comes from the holder.
 */
package callback;

public class ResultWaiter extends Waiter {
    public ResultHolder holder;

    public ResultWaiter(ResultHolder holder) {
        this.holder = holder;
        holder.setWaiter(this);
    }

    @Override
    public boolean isDone() {
        return holder.isDone();
    }

}
