/*
 * Passes each delivered code, data and exception straight to the wrapped ResultHolder, which keeps
 * only the first outcome it receives.
 */
package callback;

public class HolderCallback<T> extends ResultCallback<T> {
    public ResultHolder<T> holder;

    public HolderCallback(ResultHolder<T> holder) {
        this.holder = holder;
    }

    @Override
    public void deliver(int code, T data, Throwable exception) {
        holder.complete(code, data, exception);
    }
}
