package region;

/**
 * The area editor as AreaPresenter sees it.
 */
public interface AreaView {

    /**
     * The area was saved; the screen closes and hands the area back.
     */
    void finishWithResult();
}
