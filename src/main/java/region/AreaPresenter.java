package region;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.Prompt;

import app.model2.ModifyAreaResponse;
import mvp.BasePresenter;

/**
 * Hears the result of the area change that the area editor sends through the profile manager.
 */
public class AreaPresenter extends BasePresenter<AreaView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyArea(ModifyAreaResponse event) {
        if (event.isSuccess()) {
            if (getView() != null) {
                getView().finishWithResult();
            }
        } else {
            // On failure the event carries the error message.
            Prompt.showDefault(event.getMessage());
        }
    }
}
