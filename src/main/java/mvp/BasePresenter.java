package mvp;

import event.EventBus;

/**
 * Base of the presenters: holds the view between attachView and detachView and follows the
 * lifecycle of its screen. From onCreate to onDestroy it is registered on the EventBus, so the
 * @Subscribe methods of a presenter receive the events while its screen lives.
 *
 * @param <V> the view interface
 */
public class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public void onCreate() {
        EventBus.register(this);
    }

    public void onCreateView() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
        EventBus.unregister(this);
    }

    public void release() {
    }
}
