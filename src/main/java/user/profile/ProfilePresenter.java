/*
 * Presenter for a profile screen. It sends nickname edits to the user service's profile manager
 * and reacts, on the main thread, to nickname results and audit-detail change events. Results show
 * a prompt and, on success, ask the view to refresh the name. Audit events tell the view to redraw
 * its audit state, which it can read through getUserAuditDetail from the session's user info.
 */
package user.profile;

import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import app.model2.ModifyNicknameResponse;
import app.model2.UserAuditDetailChangeEvent;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmUserExt;

import app.service.ServiceLocator;
import mvp.BasePresenter;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    /**
     * 修改用户昵称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyNickName(ModifyNicknameResponse event) {
        if (event != null) {
            if (event.isSuccess()) {
                // On success, code 1 shows the user_info_submit_tip string and any other code
                // shows personal_modify_success; in both cases the view is then told.
                if (event.getCode() == 1) {
                    Prompt.showDefault(BaseApplication.getApplication().getString(R.string.user_info_submit_tip));
                } else {
                    Prompt.showDefault(BaseApplication.getApplication().getString(R.string.personal_modify_success));
                }

                // Skipped when no view is returned; the prompt has already been shown either way.
                if (getView() != null) {
                    getView().modifyName();
                }
            } else {
                // On failure the event's own message is shown and the view is left untouched.
                Prompt.showDefault(event.getMessage());
            }
        }
    }

    public JmUserExt.JmUserAuditDetailRes getUserAuditDetail() {
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getUserAuditDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAuditDetailChange(UserAuditDetailChangeEvent event) {
        if (event == null) return;
        ProfileView view = getView();
        if (view == null) return;
        view.setUserAudit();
    }

    public void updateNickname(String editedName) {
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().modifyNickname(editedName);
    }
}
