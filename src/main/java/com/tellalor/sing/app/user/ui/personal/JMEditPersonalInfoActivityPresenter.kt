/*
 * Presenter for the edit-personal-info screen. It passes the user's edit requests (icon, country,
 * zone cover upload, profile query) to the user service's profile manager, which may be missing.
 * Results come back as EventBus events, and the subscribers here handle them on the main thread by
 * updating the attached view and showing toasts. The presenter keeps no state of its own. Each
 * handler reads the current user's id from the session again. onCreate starts a zone cover query
 * for that user.
 */
package com.tellalor.sing.app.user.ui.personal

import android.text.TextUtils
import org.greenrobot.eventbus.Subscribe
import com.renvovia.app.BaseApplication
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import app.init.AppEnv
import app.dialog.common.MediaPlayerManager
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmCommonExt
import mvp.BasePresenter
import app.service.ServiceLocator
import appsession.OnOffEvent
import app.model2.DeleteZoneCoverEvent
import app.model2.ModifyBirthdayResponse
import app.model2.ModifyGoodAccountEvent
import app.model2.ModifyIconResponse
import app.model2.ModifySexResponse
import app.model2.PlayerInfoRspEvent
import app.model2.UpdateVoiceUrlEvent
import app.model2.UpdateZoneCoverFailureEvent
import app.model2.UserAuditDetailChangeEvent
import app.model2.ZoneImageCoverEvent

class JMEditPersonalInfoActivityPresenter : BasePresenter<IJMEditPersonalInfoActivity>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPlayerInfoRsp(res: PlayerInfoRspEvent) {
        // If no view is attached, the event is dropped without running the check.
        view?.run {
            // With no session or master profile this is null, so the equality test below fails and
            // the event is ignored.
            val userId: Long? = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
            // only the type 8 query sent by getProfileInfo, and only for the current user
            if (res.type == 8
                && res.profile != null
                && res.uid > 0
                && userId == res.uid) {
                setUserAudit()
            }

        }

    }

    fun getProfileInfo(userId: Long) {
        view?.run {
            val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
            // The 8 passed here is the same type value getPlayerInfoRsp filters on. The result
            // arrives later as a PlayerInfoRspEvent rather than as a return value.
            userBasicMgr?.profileManager?.asyncGetProfile(8, userId)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyBirthdayRsp(birthdayRsp: ModifyBirthdayResponse?) {
        // A null response counts as a failure. On success the toast is shown before the view is
        // updated.
        if (birthdayRsp != null && birthdayRsp.isSuccess) {
            Prompt.showDefault(BaseApplication.getApplication().getString(R.string.personal_modify_success))
            view?.modifyBirthday(birthdayRsp)
        } else {
            Prompt.showDefault(BaseApplication.getApplication().getString(R.string.personal_modify_failed))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyIconRsp(res: ModifyIconResponse) {
        // The upload dialog is closed whatever the outcome. The server message is shown for
        // success or failure if it is non-empty.
        view?.dismissUploadProgressDialog()
        if (res.isSuccess) {
            view?.modifyIcon(res)
        }
        if (!res.message.isNullOrEmpty()) {
            Prompt.showDefault(res.message)
        }
    }

    /**
     * 修改用户性别
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifySexRsp(sexRsp: ModifySexResponse?) {
        if (sexRsp != null && sexRsp.isSuccess) {
            view?.modifySex(sexRsp)
            Prompt.showDefault(BaseApplication.getApplication().getString(R.string.personal_modify_success))
        } else {
            Prompt.showDefault(BaseApplication.getApplication().getString(R.string.personal_modify_failed))
        }
    }

    override fun onCreate() {
        super.onCreate()
        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        userBasicMgr?.profileManager?.let {
            // With no session the id falls back to 0L and the query is still sent.
            it.requestQueryZoneCover(ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                    ?: 0L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetZoneImageCover(event: ZoneImageCoverEvent) {
        val masterId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
        // Cover events for other users are ignored completely, including the dialog dismissal
        // below.
        val isOwner = masterId != null && masterId == event.userId
        if (isOwner) {
            if (event.isSuccess) {
                val list = ArrayList<JMImageBean>()
                // A null image list yields an empty list, which is still handed to the view.
                event.images?.forEach {
                    list.add(JMImageBean(it))
                }
                view?.setZoneCover(list)
            }
            // For the owner, the dialog closes on both success and failure.
            this.view?.dismissUploadProgressDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVoiceUrlResult(event: UpdateVoiceUrlEvent) {
        if (event.isSuccess) {
            this.view?.onUploadVoiceSuccess()
        } else {
            this.view?.onUploadVoiceFailed()
        }
    }

    //播放录音
    fun playVoice(voiceUrl: String) {
        // Empty or null URLs are ignored, so nothing is played.
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }
        MediaPlayerManager.getInstance().play(voiceUrl, false, object : MediaPlayerManager.PlayerListener {
            override fun onPrepared() {

            }

            override fun onError() {
                // Only errors are reported to the user. The prepared and complete callbacks do
                // nothing.
                Prompt.showDefault(AppEnv.getString(R.string.order_data_err))
            }

            override fun onComplete() {

            }
        })
    }

    //停止播放录音
    fun stopPlayVoice(voiceUrl: String) {
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }
        // Stop is keyed by the same URL used to start playback.
        MediaPlayerManager.getInstance().stop(voiceUrl)
    }

    fun modifyCountry(zoneCountry: JmCommonExt.ZoneCountry) {

        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        // This does nothing when the service has no profile manager. No result is handled here.
        userBasicMgr?.profileManager?.let {
            it.modifyCountry(zoneCountry)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyGoodAccount(event: ModifyGoodAccountEvent?) {
        // A null event is ignored.
        event?.let {
            view?.showGoodAccount(it.shortId, it.playerId)
        }
    }

    fun modifyIcon(path: String) {
        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        userBasicMgr?.profileManager?.let {
            it.modifyIcon(path)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteZoneCoverEvent(event: DeleteZoneCoverEvent) {
        // The position is passed on unchanged. Any bounds check is the view's job.
        view?.removeCover(event.position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOffStatusAction(event: OnOffEvent?) {
        event?.let {
            view?.onOffAction(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateZoneCoverFailure(event: UpdateZoneCoverFailureEvent) {
        // A failure only closes the progress dialog. No message is shown here.
        view?.dismissUploadProgressDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAuditDetailChange(event: UserAuditDetailChangeEvent) {
        view?.setUserAudit()
    }

    fun uploadZoneCover(path: String) {
        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        userBasicMgr?.profileManager?.let {
            // Like the other requests, this is silently skipped when the profile manager is
            // unavailable.
            it.requestUploadZoneCover(path)
        }
    }

}
