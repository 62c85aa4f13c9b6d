package dispatchorder;

/**
 * The hall's dispatch-order dialog as DispatchOrderPresenter sees it.
 */
public interface DispatchOrderView {

    /**
     * A send type was chosen; the dialog closes.
     */
    void onDismiss();
}
