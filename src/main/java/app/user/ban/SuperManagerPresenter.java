/*
 * Presenter that reacts to bus events for a moderation view. A ValueHolder event forwards its
 * value to the attached TopStatusView. A RecordInfo event shows a success or error prompt. A
 * successful RecordInfo with code 9 calls requestSuperManager with the userId stored earlier by
 * setUserId. That method passes the id to the user service's mic listener onKick.
 */
package app.user.ban;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.user.IJMUserService;

import app.model2.ValueHolder;
import app.model2.RecordInfo;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.service.ServiceLocator;

import mvp.BasePresenter;

public class SuperManagerPresenter extends BasePresenter<TopStatusView> {

    public long userId;

    /**
     * Runs on the main thread, so the view can be updated; it does nothing when no view is
     * attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopStatusRsp(ValueHolder valueHolder) {
        if (getView() != null) {
            getView().showTopStatus(valueHolder.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void superManagerRsp(RecordInfo respInfo) {
        if (respInfo.getEnabled()) {
            Prompt.showDefault("成功");
            // The follow-up uses the userId field, so setUserId must run before this event
            // arrives, or the id passed on is the default 0.
            if (respInfo.getCode() == 9) {
                requestSuperManager(userId);
            }
        } else {
            Prompt.showDefault(respInfo.getMessage());
        }
    }

    /**
     * The parameter, not the field, is passed to onKick.
     */
    public void requestSuperManager(long userId) {
        ServiceLocator.getService(IJMUserService.class)
                .getUserBasicMgr()
                .getMicListener()
                .onKick(userId);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
