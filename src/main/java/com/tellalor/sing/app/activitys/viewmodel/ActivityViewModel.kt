/*
 * Keeps the latest pulled activity response in jmActivityLiveData and answers lookups against it.
 * onCreate starts a fetch and registers with EventBus, each JMActivityChange event starts another,
 * and onCleared unregisters. getJMActivities wraps the callback-based PullActivityRequest as a
 * suspending call that resumes with Ret.Failure or Ret.Success. Lookups give null or an empty list
 * while no response is held.
 */
package com.tellalor.sing.app.activitys.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.router.RouterHelper
import event.EventBus
import app.log.Logger
import app.net.request.ActivityRequest
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmActivityExt

class ActivityViewModel : BaseViewModel() {
    companion object {
        const val TAG = "ActivityViewModel"
    }

    /**
     * Assigned only by refreshActivityData after a successful pull, so it stays null until then.
     */
    val jmActivityLiveData: SafeLiveData<JmActivityExt.PullJMActivityRes> = SafeLiveData<JmActivityExt.PullJMActivityRes>()

    /**
     * Picks the first base activity, in list order, that has an inactive myActivity entry with the
     * same acCode; a missing banner for pos does not skip it but leaves the icon empty. For
     * example, base codes [3, 5] with entry 3 active and 5 inactive give the bean for 5.
     */
    fun getActivityByPos(pos: Int): ActivityBean? {
        val value = jmActivityLiveData.value ?: return null
        for (activity in value.baseActivity) {
            for (myActivity in value.myActivity) {
                if (myActivity.acCode == activity.acCode && !myActivity.isActive) {
                    val banner = activity.adBanner.find { v -> v.showPos == pos }
                    val gifts = ArrayList<JmActivityExt.MyAcGift>()
                    myActivity.myAcGift?.let {
                        gifts.addAll(it)
                    }
                    return ActivityBean(myActivity.acCode, activity.routeUrl, pos, banner?.icon ?: "", gifts)
                }
            }
        }
        return null
    }

    /**
     * Opens the route of the activity with this acCode, loading the activity list first when none
     * is held yet. Nothing opens when no activity has that code.
     */
    suspend fun enterPageByAcCodeKT(context: Context, acCode: Int) {
        // A fetched response is not stored in jmActivityLiveData, and a failed fetch returns
        // without opening anything.
        val data = jmActivityLiveData.value ?: getJMActivities().getOrNull() ?: return
        val activity = data.baseActivity.find { it.acCode == acCode } ?: return
        RouterHelper.openUriWithoutTitle(Uri.parse(activity.routeUrl), context, null)
    }

    suspend fun getJMActivities(): Ret<JmActivityExt.PullJMActivityRes> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            val req = JmActivityExt.PullJMActivityReq()
            // playerId falls back to 0 when there is no session or master profile.
            req.playerId = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id
                ?: 0L
            var pullJMActivityFun: ActivityRequest.PullActivityRequest? = object : ActivityRequest.PullActivityRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    Logger.debug(
                        "ActivityViewModel",
                        "getJMActivities onError, code=${error.errorCode}, errorMsg=${error.message ?: ""}"
                    )
                    // A null error message is passed on as an empty string.
                    cancellableContinuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                }

                override fun onResponse(response: JmActivityExt.PullJMActivityRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.debug("ActivityViewModel", "getJMActivities onResponse")
                    cancellableContinuation.resume(Ret.Success(response))
                }
            }
            // Drop the request reference once the coroutine is cancelled
            cancellableContinuation.invokeOnCancellation {
                pullJMActivityFun = null
            }
            // If the coroutine was already cancelled, the handler has cleared the reference and
            // nothing is executed.
            pullJMActivityFun?.execute()
        }
    }

    /**
     * Gathers gifts from every matching entry, active or not, in list order; the list is empty
     * when no response is held or nothing matches.
     */
    fun getMyAcGiftsByActId(actId: Int): ArrayList<JmActivityExt.MyAcGift> {
        val list = ArrayList<JmActivityExt.MyAcGift>()
        val value = jmActivityLiveData.value
        if (value != null) {
            for (myActivity in value.myActivity) {
                if (myActivity.acCode == actId) {
                    myActivity.myAcGift?.let {
                        list.addAll(it)
                    }
                }
            }
        }
        return list
    }

    /**
     * Each event launches a separate fetch, so overlapping fetches may finish in any order and the
     * last to succeed sets the value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityChangeEvent(event: JmActivityExt.JMActivityChange) {
        Logger.debug("ActivityViewModel", "onActivityChangeEvent")
        refreshActivityData()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.unregister(this)
    }

    /**
     * The first fetch is launched before registering for change events.
     */
    override fun onCreate() {
        refreshActivityData()
        EventBus.register(this)
    }

    /**
     * A failed pull or null data keeps the previous value.
     */
    fun refreshActivityData() {
        viewModelScope.launch {
            val activitiesRet = getJMActivities()
            val data = activitiesRet.getOrNull()
            if (data != null) {
                jmActivityLiveData.value = data
            }
        }
    }
}
