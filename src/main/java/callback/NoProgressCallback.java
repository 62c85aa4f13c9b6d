/*
 * A base listener that ignores progress, so subclasses need only onSuccess and onError.
 */
package callback;

public abstract class NoProgressCallback<T> extends AbstractListener<T> {
    @Override
    public void onProgress(int progress) {

    }
}
