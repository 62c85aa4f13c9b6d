package medal;

import mvp.BasePresenter;

/**
 * Presenter of the medal screen; the screen loads and shows the medals itself.
 */
public class MedalPresenter extends BasePresenter<MedalView> {
}
