package signature

import app.model2.ModifySignatureRspEvent
import app.model2.UserAuditDetailChangeEvent
import app.service.ServiceLocator
import com.dalvenix.core.ui.Prompt
import com.dravivo.common.R
import com.renvovia.app.BaseApplication
import com.tellalor.sing.service.user.IJMUserService
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmUserExt

/**
 * Saves the signature through the profile manager and passes the results on to the editor.
 */
class SignPresenter : BasePresenter<ISignView>() {

    /**
     * The review state of the signed-in user's profile, or null without a session.
     */
    fun getAuditDetail(): JmUserExt.JmUserAuditDetailRes? {
        return ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.userAuditDetail
    }

    fun saveSign(sign: String) {
        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.modifySignature(sign)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifySignature(event: ModifySignatureRspEvent) {
        if (event.isSuccess) {
            Prompt.showDefault(BaseApplication.getApplication().getString(R.string.personal_modify_success))
            view?.modifySignature(event)
        } else {
            // The failure event carries no message of its own.
            Prompt.showDefault(BaseApplication.getApplication().getString(R.string.personal_modify_failed))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAuditDetailChange(event: UserAuditDetailChangeEvent) {
        view?.setUserAudit()
    }
}
