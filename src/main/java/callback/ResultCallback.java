/*
 * Turns listener callbacks into single deliver calls. Success becomes code 200 with no exception,
 * and an error becomes its code with null data and a Throwable holding the message. Progress is
 * ignored.
 */
package callback;

public abstract class ResultCallback<T> extends AbstractListener<T> {
    @Override
    public void onSuccess(T result) {
        deliver(200, result, null);
    }

    @Override
    public void onError(int code, String error) {
        deliver(code, null, new Throwable(error));
    }

    @Override
    public void onProgress(int progress) {

    }

    public abstract void deliver(int code, T data, Throwable exception);
}
