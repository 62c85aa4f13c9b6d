/*
 * Implements IJMTrendCtrl by turning each community call into a request proto, running a
 * JMCommunityFunction subclass with execute(), and returning results through EventBus events,
 * Prompt messages and ReportService entries rather than return values. Callers therefore learn the
 * outcome only by subscribing to the JMCommunityEvent or JMHallEvent type each method posts, and
 * each method's onError and onResponse decide which event, if any, is sent. The two red-point
 * methods also write the unread count into the community session held by IJMCommunitySvr.
 * Publishing is the one multi-stage path: images are uploaded through OssUploadTask, GIFs get a
 * PNG cover written under imgDir, and only after the upload succeeds is the FeedContent built and
 * sent, after which imgDir is emptied.
 */
package com.tellalor.sing.app.hall.module.community.service

import app.executor.ExecutorCenter
import app.executor.Task
import app.log.Logger
import app.model2.ToastEvent
import app.proto.CommentOperation
import app.proto.CommentRequest
import app.proto.CommunityTrendsDetailReq
import app.proto.EmptyMessage
import app.proto.CommunityAllTagReq
import app.proto.CommunityPlayerMsgClearRedPointRsp
import app.proto.CommunityPlayerMsgRedPointReq
import app.proto.RedPointMessage
import app.im.payload.ImPayloads
import app.proto.CommunityPublishPermissionReq
import app.proto.EmptyResponse
import app.proto.CommunityPlayerMsgClearRedPointReq
import app.proto.FeedContent
import app.proto.FeedPost
import app.proto.GetCommunityLastTrendsRsp
import app.proto.GroupCountInfo
import app.proto.GroupBaseDetail
import app.proto.HomePageConfig
import app.proto.ItemListResponse
import app.proto.LikerPage
import app.proto.MediaItem
import app.proto.NamedItem
import proto.OssCallbackRequest
import app.proto.PlayerId
import app.proto.PlayerIdRequest
import app.proto.PlayerIndex
import app.proto.SelectPermit
import app.proto.ShowTypeItem
import app.proto.TagFilter
import app.proto.TrendList
import app.proto.TrendsCommentRef
import app.proto.TrendsCommentResponse
import app.proto.TrendsFeed
import app.proto.TrendsRef
import app.proto.TrendsToast
import app.proto.BannerList
import app.service.ServiceLocator
import servant.ServantRequest
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.file.FileStorage
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.common.uitls.ImageUtils
import com.tellalor.sing.app.common.uitls.OssUploadTask
import com.tellalor.sing.app.common.uitls.OssUploadTask.UploadCallback
import com.tellalor.sing.app.common.uitls.OssUploadTask.UploadItem
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.bean.JMContentSensitiveCheckBean
import com.tellalor.sing.app.hall.module.community.ctrl.IJMTrendCtrl
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModMoreDataBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import com.tellalor.sing.function.JMCommunityFunction
import com.tellalor.sing.util.FileUtils
import com.dravivo.common.R
import event.EventBus
import oss.OssUploadParams
import report.ReportEvent
import report.ReportService
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class JMTrendCtrl : IJMTrendCtrl {

    /**
     * Resolved once per instance from the FileStorage SDCard location. imgDir keeps a trailing
     * slash so trendPublish can append a bare file name, e.g. imgDir plus "a.png".
     */
    private val appSDCardDir: String =
        FileStorage.getInstance().getDir(FileStorage.Location.SDCard).absolutePath
    private val imgDir: String = "$appSDCardDir/img/"

    init {
        // Runs at construction so the directory exists before trendPublish stores GIF cover images
        // in it and before delImgDirFiles lists it.
        FileUtils.createDirs(imgDir)
        FileUtils.createDir(imgDir, false)
    }

    companion object {
        /**
         * Both sensitive-check constants hold the same value, so comment and publish failures are
         * recognised by the same server error code; changing one does not change the other.
         */
        const val COMMENT_SENSITIVE_CHECK_CODE = 101000040
        const val PUBLISH_SENSITIVE_CHECK_CODE = 101000040
        /**
         * Checked only in requestCommunityPublishPermission, where an error with this code ends
         * onError without showing a prompt.
         */
        const val NO_NEED_TOAST_CODE = 101000023
        const val TAG = "TrendCtrl"
    }

    /**
     * Turns a sensitive-content rejection of a comment into a toast and an AddCommentFailureEvent.
     * Its only caller is doTrendsOperation's onError, for operType 3 with
     * COMMENT_SENSITIVE_CHECK_CODE.
     */
    private fun dealWithErrorCallBack(error: DataException?, trendsId: Long, commentId: Int) {
        // The error message is parsed as JSON into JMContentSensitiveCheckBean; toast_text becomes
        // the toast and checked_content goes into the failure event.
        val jsonResult = Gson().fromJson(error?.message, JMContentSensitiveCheckBean::class.java)
        EventBus.post(
            ToastEvent(
                jsonResult.toast_text
            )
        )
        // The event carries the same trendsId and commentId that were sent, so a listener can
        // match it to the comment it tried to add; a missing checked_content becomes "".
        EventBus.post(
            JMCommunityEvent.AddCommentFailureEvent(
                trendsId,
                commentId,
                jsonResult.checked_content ?: ""
            )
        )
    }

    /**
     * Loads the first page of a tag's content for a hall module. The result always arrives as
     * OnHallModeData2 keyed by the bean's navId, subNavId and modId, holding either the filled
     * bean or an error string.
     */
    override fun GetCommunityTagDetail(tagId: Long, modBean: JMHallModBean) {
        Logger.info(TAG, "GetCommunityTagDetail run!")
        val req = TagFilter()
        req.tagId = tagId
        // Index -1 is what this first-page request sends, while GetCommunityTagMoreDetail sends
        // modBean.lastIndex instead; filterClassify is 1 in both.
        req.index = -1
        req.filterClassify = 1
        object :
            JMCommunityFunction.GetCommunityTagDetail(req) {
            override fun onError(error: DataException, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorFormatted(TAG, "GetCommunityTagDetail onError: %s", error.message)
                // Error code -1 is reported with the hall_net_error string and any other code with
                // hall_data_error, both posted in place of the bean.
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallModeData2(
                            modBean.navId,
                            modBean.subNavId,
                            modBean.modId,
                            BaseApplication.getApplication().getString(R.string.hall_net_error)
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallModeData2(
                            modBean.navId,
                            modBean.subNavId,
                            modBean.modId,
                            BaseApplication.getApplication().getString(R.string.hall_data_error)
                        )
                    )
                }
            }

            override fun onResponse(response: HomePageConfig, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.info(TAG, "GetCommunityTagDetail onResponse")
                // The caller's bean is updated in place before it is posted, so the object in the
                // event and the one the caller holds are the same, already filled object.
                modBean.updateModData(response)
                EventBus.post(
                    JMHallEvent.OnHallModeData2(
                        modBean.navId,
                        modBean.subNavId,
                        modBean.modId,
                        modBean
                    )
                )
            }
        }.execute()
    }

    /**
     * Loads the next page for the same tag and module. Unlike the first-page call it leaves
     * modBean unchanged and posts only the new page, as OnHallModeMoreData2.
     */
    override fun GetCommunityTagMoreDetail(tagId: Long, modBean: JMHallModBean) {
        Logger.info(TAG, "GetCommunityTagDetail run!")
        val req = TagFilter()
        req.tagId = tagId
        // Paging resumes from modBean.lastIndex; nothing here changes that value, so a repeated
        // call sends the same index unless lastIndex is updated elsewhere.
        req.index = modBean.lastIndex
        req.filterClassify = 1
        object : JMCommunityFunction.GetCommunityTagDetail(req) {
            override fun onError(error: DataException, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorFormatted(TAG, "GetCommunityTagDetail onError: %s", error.message)
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallModeMoreData2(
                            modBean.navId,
                            modBean.subNavId,
                            modBean.modId,
                            BaseApplication.getApplication().getString(R.string.hall_net_error)
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallModeMoreData2(
                            modBean.navId,
                            modBean.subNavId,
                            modBean.modId,
                            BaseApplication.getApplication().getString(R.string.hall_data_error)
                        )
                    )
                }
            }

            override fun onResponse(response: HomePageConfig, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.info(TAG, "GetCommunityTagDetail onResponse")
                // The raw response is wrapped together with copies of the three module ids so the
                // listener can append it to the right module.
                EventBus.post(
                    JMHallEvent.OnHallModeMoreData2(
                        modBean.navId,
                        modBean.subNavId,
                        modBean.modId,
                        JMHallModMoreDataBean(
                            modBean.navId,
                            modBean.subNavId,
                            modBean.modId,
                            response
                        )
                    )
                )
            }

        }.execute()
    }

    /**
     * Sends one trend operation and reacts by operType: 3 is handled as adding a comment, and
     * every other type gets a TrendOperEvent, plus a toast or refresh for 1, 2 and 5.
     */
    override fun doTrendsOperation(operType: Int, trendsId: Long, commentId: Int, comment: String) {
        Logger.info(TAG, "doTrendsOperation run!")
        val request = CommentOperation()
        request.operType = operType
        request.trendsId = trendsId
        request.commentId = commentId
        request.comment = comment

        object : JMCommunityFunction.CommunityTrendsOper(request) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorMessage("doTrendsOperation onError:$error")
                // Only a failed operType 3 with the sensitive-check code goes to
                // dealWithErrorCallBack; every other failure, including a null error, is shown as
                // a toast of the error message.
                if (operType == 3 && error != null && error.errorCode == COMMENT_SENSITIVE_CHECK_CODE) {
                    dealWithErrorCallBack(error, trendsId, commentId)
                } else {
                    EventBus.post(ToastEvent(error?.message))
                }
            }

            override fun onResponse(response: CommentRequest?, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.infoMessage("doTrendsOperation success")
                // For operType 3 the response is read for the new comment id, and no
                // TrendOperEvent is posted.
                if (operType == 3) {
                    val commentEvent = JMCommunityEvent.AddCommentEvent(
                        trendsId, commentId, response?.commentId ?: 0, comment
                    )
                    EventBus.post(commentEvent)
                } else {
                    if (operType == 1) {
                        EventBus.post(
                            ToastEvent(
                                BaseApplication.getApplication().getString(R.string.trend_like_success)
                            )
                        )
                    } else if (operType == 2) {
                        EventBus.post(
                            ToastEvent(
                                BaseApplication.getApplication().getString(R.string.trend_unlike_success)
                            )
                        )
                    } else if (operType == 5) {
                        // operType 5 asks the tab fragment to refresh before the success toast is
                        // posted.
                        EventBus.post(JMHallEvent.ForceRefreshTabFragment())
                        EventBus.post(
                            ToastEvent(
                                BaseApplication.getApplication()
                                    .getString(R.string.trend_remove_success)
                            )
                        )
                    }
                    // Posted for every successful operType other than 3, including values that get
                    // no toast, so listeners still see the change.
                    EventBus.post(
                        JMCommunityEvent.TrendOperEvent(
                            operType, trendsId, commentId, comment
                        )
                    )
                }
            }
        }.execute()
    }

    override fun getCommunityAllTag() {
        Logger.infoMessage("getCommunityAllTag start")
        val request = CommunityAllTagReq()
        object : JMCommunityFunction.CommunityAllTag(request) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorMessage("getCommunityAllTag onError:$error")
                // The report uses key k1 with the server error code, or -1 when no error object
                // came back.
                ServiceLocator.getService<ReportService>(ReportService::class.java).reportEntry(
                    ReportEvent("taglist01").put("k1", error?.errorCode ?: -1)
                )
            }

            override fun onResponse(response: ItemListResponse?, isCache: Boolean) {
                super.onResponse(response, isCache)
                // A missing item list ends the callback without posting TagListEvent, so listeners
                // get no signal in that case.
                if (response?.item == null) {
                    return
                }
                Logger.infoMessage("getCommunityAllTag onResponse")
                val list = response.item
                // The response array is copied into a mutable list before it is posted.
                val list2 = list.toMutableList()
                EventBus.post(JMCommunityEvent.TagListEvent(list2))
            }
        }.execute()
    }

    override fun getCommunityStat(playerId: Long) {
        Logger.info(TAG, "getCommunityStat")
        val req = PlayerIdRequest()
        req.playerId = playerId
        object : JMCommunityFunction.GetCommunityPlayerStat(req) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.error(TAG, "getCommunityStat onError:$error")
            }

            override fun onResponse(response: GroupCountInfo?, isCache: Boolean) {
                Logger.info(TAG, "getCommunityStat onResponse")
                super.onResponse(response, isCache)
                // With a null response both counts are passed as null; playerId is echoed so
                // listeners can tell which player the counts belong to.
                EventBus.post(
                    JMCommunityEvent.CommunityStatEvent(
                        response?.trendsNum, response?.joinGroupNum, playerId
                    )
                )
            }

        }.execute()
    }

    /**
     * Fetches one page of comments for a trend starting at index, scoped by commentId.
     */
    override fun getCommunityTrendsComments(trendsId: Long, index: Int, commentId: Int) {
        Logger.info(TAG, "getCommunityTrendsComments run!")
        val request = TrendsCommentRef()
        request.trendsId = trendsId
        request.index = index
        request.commentId = commentId
        object : JMCommunityFunction.CommunityTrendsComments(request) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorMessage("getCommunityTrendsComments onError:$error")
                // A failure posts the same event with success false and null comments, echoing
                // trendsId, commentId and index so the listener can match it to the request.
                EventBus.post(
                    JMCommunityEvent.TrendCommentsEvent(false, trendsId, commentId, null, index)
                )
            }

            override fun onResponse(response: TrendsCommentResponse?, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.infoMessage("getCommunityTrendsComments success")
                EventBus.post(
                    JMCommunityEvent.TrendCommentsEvent(
                        true, trendsId, commentId, response?.comments, index
                    )
                )
            }
        }.execute()
    }

    /**
     * Loads one trend's details. When isNeedReport is exactly true, both outcomes are reported
     * under dynamicDetail01; null is treated like false.
     */
    override fun getCommunityTrendsDetail(trendsId: Long, isNeedReport: Boolean?) {
        Logger.info(TAG, "getCommunityTrendsDetail begin!")
        val request = CommunityTrendsDetailReq()
        request.trendsId = trendsId
        object : JMCommunityFunction.CommunityTrendsDetail(request) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorMessage("getCommunityTrendsDetail onError:$error")
                // On error no event is posted, so a screen that waits only for TrendDetailsEvent
                // gets no signal; the report carries the error code or -1.
                if (isNeedReport == true) {
                    ServiceLocator.getService<ReportService>(ReportService::class.java).reportEntry(
                        ReportEvent("dynamicDetail01").put("k1", error?.errorCode ?: -1)
                    )
                }
            }

            override fun onResponse(response: TrendsFeed?, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.infoMessage("getCommunityTrendsDetail success")
                EventBus.post(JMCommunityEvent.TrendDetailsEvent(response))
                // Success is reported with k1 set to 0, so reports tell success from failure by
                // the k1 value.
                if (isNeedReport == true) {
                    ServiceLocator.getService<ReportService>(ReportService::class.java).reportEntry(
                        ReportEvent("dynamicDetail01").put("k1", 0)
                    )
                }
            }
        }.execute()
    }

    /**
     * Fetches a page of users who liked a trend, starting at index.
     */
    override fun getCommunityTrendsLikers(trendsId: Long, index: Int) {
        Logger.info(TAG, "getCommunityTrendsLikers run!")
        val request = TrendsRef()
        request.trendsId = trendsId
        request.index = index

        object : JMCommunityFunction.CommunityTrendsLikers(request) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorMessage("getCommunityTrendsLikers onError:$error")
                // Errors and null responses post the same failure event: success false, next index
                // 0 and no likers.
                EventBus.post(JMCommunityEvent.TrendLikersEvent(false, trendsId, 0, null))
            }

            override fun onResponse(response: LikerPage?, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.infoMessage("getCommunityTrendsLikers success")
                if (response != null) {
                    // nextIndex from the response is passed on so the caller can request the
                    // following page.
                    EventBus.post(
                        JMCommunityEvent.TrendLikersEvent(
                            true, trendsId, response.nextIndex, response.likers
                        )
                    )
                } else {
                    EventBus.post(JMCommunityEvent.TrendLikersEvent(false, trendsId, 0, null))
                }
            }
        }.execute()
    }

    /**
     * Asks for a player's latest trend and posts it as LatestTrendEvent; errors are shown with
     * Prompt.showDefault and post no event.
     */
    override fun getLatestTrend(playerId: Long) {
        Logger.info(TAG, "getLatestTrend")
        val req = PlayerId()
        req.playerId = playerId
        object : JMCommunityFunction.GetCommunityLastTrends(req) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorFormatted(TAG, "getLatestTrend onError:%s", error?.message)
                Prompt.showDefault(error?.message)
            }

            override fun onResponse(response: GetCommunityLastTrendsRsp?, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.info(TAG, "getLatestTrend onResponse")
                // A null response posts nothing; an empty list posts the event with a null trend,
                // so the listener can tell that the player has no trend.
                response?.let {
                    val list = it.list
                    val trend = if (list.isNotEmpty()) it.list[0] else null
                    EventBus.post(JMCommunityEvent.LatestTrendEvent(trend, playerId))
                }
            }

        }.execute()
    }

    /**
     * Fetches a page of a player's trends from index and posts the list with the next index.
     */
    override fun getPlayerTrendData(playerId: Long, index: Int) {
        Logger.info(TAG, "getPlayerTrendData")
        val req = PlayerIndex()
        req.playerId = playerId
        req.index = index
        object : JMCommunityFunction.GetCommunityTrendsList(req) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorFormatted(TAG, "getPlayerTrendData onError:%s", error?.message)
                Prompt.showDefault(error?.message)
            }

            override fun onResponse(response: TrendList?, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.info(TAG, "getPlayerTrendData onResponse->$response")
                // A fresh list is always posted: with a null response it stays empty and nextIndex
                // is null.
                val list = ArrayList<FeedPost>()
                if (response != null) {
                    // The response array is spread into the list so the event holds an ArrayList
                    // rather than the proto array.
                    Collections.addAll(list, *response.list)
                }
                val trendDataEvent =
                    JMCommunityEvent.CommunityTrendDataEvent(list, response?.nextIndex)
                EventBus.post(trendDataEvent)
            }
        }.execute()
    }

    override fun requestClearCommunityPlayerMsg() {
        Logger.info(TAG, "requestCommunityMsgList")
        // The request object sent is an EmptyResponse instance; the result is reported only as the
        // boolean in ClearCommunityMsgEvent.
        val req = EmptyResponse()
        object : JMCommunityFunction.ClearCommunityPlayerMsg(req) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.error(TAG, "requestClearCommunityPlayerMsg onError:$error")
                EventBus.post(JMCommunityEvent.ClearCommunityMsgEvent(false))
            }

            override fun onResponse(response: EmptyMessage?, isCache: Boolean) {
                Logger.info(TAG, "requestClearCommunityPlayerMsg success onResponse")
                super.onResponse(response, isCache)
                EventBus.post(JMCommunityEvent.ClearCommunityMsgEvent(true))
            }

        }.execute()
    }

    /**
     * Requests one page of community messages of the given showType from index; failure posts
     * GetCommunityMsgFailedEvent and carries no details.
     */
    override fun requestCommunityMsgList(index: Int, showType: Int) {
        Logger.info(TAG, "requestCommunityMsgList")
        val req = ShowTypeItem()
        req.index = index
        req.showType = showType
        object : JMCommunityFunction.CommunityMsgList(req) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.error(TAG, "requestCommunityMsgList onError:$error")
                EventBus.post(JMCommunityEvent.GetCommunityMsgFailedEvent())
            }

            override fun onResponse(response: BannerList, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.info(TAG, "requestCommunityMsgList onResponse")
                EventBus.post(JMCommunityEvent.GetCommunityMsgEvent(response))
            }
        }.execute()
    }

    /**
     * Reads the unread message count from the server into the session value; errors are only
     * logged, so the stored count keeps its previous value.
     */
    override fun requestCommunityPlayerMsgRedPoint() {
        Logger.info(TAG, "requestCommunityPlayerMsgRedPoint")
        object : JMCommunityFunction.CommunityPlayerMsgRedPoint(CommunityPlayerMsgRedPointReq()) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.error(TAG, "requestCommunityPlayerMsgRedPoint onError:$error")
            }

            override fun onResponse(response: RedPointMessage?, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.info(TAG, "requestCommunityPlayerMsgRedPoint onResponse")
                // The unread count goes where the count's push puts it, and is told the same way.
                ServiceLocator.getService<IJMCommunitySvr>(IJMCommunitySvr::class.java)
                    .communitySession.communityMsgRedPoint.setValue(response?.redPoint?.num ?: 0)
                // An EmptyPayloadP is posted after the session value is set, so its listeners read
                // the count that was just stored.
                EventBus.post(ImPayloads.EmptyPayloadP())
            }
        }.execute()
    }

    /**
     * Clears the unread count on the server and sets the session value to 0 only after success; on
     * error the stored count stays as it was.
     */
    override fun requestCommunityPlayerMsgClearRedPoint() {
        Logger.info(TAG, "requestCommunityPlayerMsgClearRedPoint")
        val req = CommunityPlayerMsgClearRedPointReq()
        object : JMCommunityFunction.CommunityPlayerMsgClearRedPoint(req) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.error(TAG, "requestCommunityPlayerMsgClearRedPoint onError:$error")
            }

            override fun onResponse(response: CommunityPlayerMsgClearRedPointRsp?, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.info(TAG, "requestCommunityPlayerMsgClearRedPoint onResponse")
                ServiceLocator.getService<IJMCommunitySvr>(IJMCommunitySvr::class.java)
                    .communitySession.communityMsgRedPoint.setValue(0)
            }
        }.execute()
    }

    /**
     * Checks whether the user may publish; id is not sent in the request and is only echoed back
     * in CommunityPublishPermissionEvent so the caller can match the reply.
     */
    override fun requestCommunityPublishPermission(id: Int) {
        Logger.info(TAG, "requestCommunityPublishPermission")
        val request = CommunityPublishPermissionReq()
        object : JMCommunityFunction.CommunityPublishPermission(request) {
            override fun onError(error: DataException?, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.error(TAG, "requestCommunityPublishPermission onError:$error")
                error?.let {
                    // This return leaves onError itself, because the lambda passed to let is
                    // inlined, so no prompt is shown for this code.
                    if (NO_NEED_TOAST_CODE == it.errorCode) {
                        return
                    }
                }
                // Every other error, and a null error, is shown with Prompt.showDefault.
                Prompt.showDefault(error?.message)
            }

            override fun onResponse(response: SelectPermit, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.info(TAG, "requestCommunityPublishPermission onResponse")
                EventBus.post(JMCommunityEvent.CommunityPublishPermissionEvent(response, id))
            }

        }.execute()
    }

    /**
     * 发布动态
     *
     * @param content     文字内容
     * @param imgList     本地图片路径列表
     * @param chooseTags  标签
     * @param groupType   分组类型
     * @param chooseGroups 选择的分组
     */
    override fun trendPublish(
        content: String, imgList: List<String>, chooseTags: List<NamedItem>, groupType: Int,
        chooseGroups: List<GroupBaseDetail>
    ) {
        // All publishing work is handed to ExecutorCenter as a Task, so this method returns before
        // any file is checked or uploaded; results come back only as PublishTrendEvent.
        ExecutorCenter.getInstance().execute(object : Task() {
            override fun run() {
                Logger.info(TAG, "trendPublish begin!")
                val uploadList = ArrayList<UploadItem>()
                val size = imgList.size
                // The loop index i is attached to each upload item with withTag, so a GIF and its
                // PNG cover share the same tag.
                for (i in 0 until size) {
                    val imgFileName = imgList[i]
                    // Paths that do not exist are skipped without notice; if none exist, the
                    // upload list is empty.
                    if (FileUtils.fileExists(imgFileName)) {
                        val uploadParams =
                            OssUploadParams()
                        // Each item gets its own OssUploadParams with the servant host, callback
                        // name and a serialized OssCallbackRequest as payload.
                        uploadParams.setServiceName(ServantRequest.getServantHost() + ".phome.PHomeIntObj")
                        uploadParams.setCallbackName("UresOssCallback")
                        val req = OssCallbackRequest()
                        req.type = 13
                        uploadParams.setPayload(MessageNano.toByteArray(req))
                        val info = UploadItem(13, imgFileName, uploadParams)
                        info.withTag(i)
                        val point =
                            ImageUtils.getImageSize(imgFileName)
                        // The point from getImageSize is stored in uploadedBytes and totalBytes;
                        // onSuccess reads these back as mediaWidth and mediaHeight, so they must
                        // survive the upload unchanged.
                        info.uploadedBytes = point.x
                        info.totalBytes = point.y
                        if (isGif(imgFileName)) {
                            // GIF 另存一张 png 首帧一起上传，用作封面
                            val bitmap = GlideLoader.getBitmap(
                                imgFileName,
                                info.uploadedBytes,
                                info.totalBytes
                            )
                            val fileName = File(imgFileName).name
                            // The last four characters are dropped before adding ".png", e.g.
                            // "clip.gif" becomes "clip.png" under imgDir.
                            val pngFileName = "${fileName.substring(0, fileName.length - 4)}.png"
                            var pngFilePath = "${imgDir}${pngFileName}"
                            // An existing PNG of that name is reused; otherwise the decoded bitmap
                            // is stored and its returned path is used.
                            if (!FileUtils.fileExists(pngFilePath)) {
                                pngFilePath = FileUtils.storeImage(bitmap, imgDir, pngFileName)
                            }
                            val pngParams =
                                OssUploadParams()
                            pngParams.setServiceName(ServantRequest.getServantHost() + ".phome.PHomeIntObj")
                            pngParams.setCallbackName("UresOssCallback")
                            val req2 = OssCallbackRequest()
                            req2.type = 13
                            pngParams.setPayload(MessageNano.toByteArray(req2))
                            val pngInfo = UploadItem(
                                13,
                                pngFilePath,
                                pngParams
                            )
                            pngInfo.withTag(i)
                            // The cover item is marked completed and its objectKey is set to the
                            // GIF's local path; onSuccess uses the completed flag to keep covers
                            // out of the media list and the objectKey to link each cover to its
                            // GIF.
                            pngInfo.isCompleted = true
                            pngInfo.objectKey = imgFileName
                            // The cover is added before its GIF, so each cover comes first in the
                            // upload list.
                            uploadList.add(pngInfo)
                        }
                        uploadList.add(info)
                    }
                }
                // uploadNext starts the upload chain, which ends in exactly one of the two
                // callbacks below.
                OssUploadTask(
                    uploadList,
                    object : UploadCallback {
                        override fun onFail(message: String?) {
                            Logger.error(TAG, "trendPublish upload fail!")
                            // An upload failure posts a failed PublishTrendEvent with empty texts
                            // and reports k1 -1; the trend is not sent and imgDir is not cleared
                            // on this path.
                            EventBus.post(JMCommunityEvent.PublishTrendEvent(false, "", ""))
                            ServiceLocator.getService<ReportService>(ReportService::class.java)
                                .reportEntry(
                                    ReportEvent("senderDynamic01").put("k1", -1)
                                )
                        }

                        override fun onSuccess(uploadedFileInfos: List<UploadItem>) {
                            Logger.info(TAG, "trendPublish upload success!")
                            // Builds the post from the uploaded items; tags, group type and groups
                            // are filled whether or not there is media.
                            val post = FeedContent()
                            post.content = content
                            val size = uploadedFileInfos.size
                            if (size > 0) {
                                val mediaList = ArrayList<MediaItem>()
                                // gifMap is filled in the first loop from completed items, keyed
                                // by objectKey, so the second loop can find each GIF's cover by
                                // the GIF's local path.
                                val gifMap = HashMap<String, UploadItem>()
                                for (info in uploadedFileInfos) {
                                    if (info.isCompleted) {
                                        val key = info.objectKey
                                        gifMap[key] = info
                                        val imgInfo = gifMap[info.localPath]
                                        val localPath = imgInfo?.localPath ?: ""
                                        if (localPath.isNotEmpty()) {
                                            val imgFile = File(localPath)
                                            if (imgFile.exists()) {
                                                imgFile.delete()
                                            }
                                        }
                                    }
                                }
                                // Only items not marked completed become media entries, so PNG
                                // covers never appear as separate images.
                                for (info in uploadedFileInfos) {
                                    if (!info.isCompleted) {
                                        val mediaItem = MediaItem()
                                        mediaItem.mediaUrl = info.remoteUrl
                                        mediaItem.mediaWidth = info.uploadedBytes
                                        mediaItem.mediaHeight = info.totalBytes
                                        val path = info.localPath
                                        // A GIF entry gets mediaType 2 and its cover's remote URL,
                                        // or a null coverUrl if no cover is found; any other path
                                        // gets mediaType 1.
                                        if (isGif(path)) {
                                            val imgInfo = gifMap[info.localPath]
                                            mediaItem.coverUrl = imgInfo?.remoteUrl
                                            mediaItem.mediaType = 2
                                        } else {
                                            mediaItem.mediaType = 1
                                        }
                                        mediaList.add(mediaItem)
                                    }
                                }
                                // mediaUrls is set only when at least one item was uploaded;
                                // otherwise it keeps its default value.
                                post.mediaUrls = mediaList.toTypedArray()
                            }
                            post.contentType = 2
                            val tagList = ArrayList<Long>()
                            val tagSize = chooseTags.size
                            // Only tag ids are sent, in the order of chooseTags; group ids
                            // likewise follow chooseGroups.
                            for (j in 0 until tagSize) {
                                tagList.add(chooseTags[j].id)
                            }
                            post.tags = tagList.toLongArray()
                            post.groupType = groupType
                            val groupList = ArrayList<Long>()
                            for (groupInfo in chooseGroups) {
                                groupList.add(groupInfo.groupId)
                            }
                            post.groups = groupList.toLongArray()
                            object : JMCommunityFunction.CommunityTrendPublish(post) {
                                override fun onError(error: DataException?, isCache: Boolean) {
                                    super.onError(error, isCache)
                                    Logger.error(TAG, "trendPublish upload fail: $error")
                                    // Only the publish sensitive-check code leads to parsing the
                                    // message; every other error posts empty toast and content
                                    // strings.
                                    val isSensitive = error != null &&
                                            error.errorCode == PUBLISH_SENSITIVE_CHECK_CODE
                                    if (isSensitive) {
                                        val jsonResult = Gson().fromJson(
                                            error?.message,
                                            JMContentSensitiveCheckBean::class.java
                                        )
                                        // A null parse result or null fields become "", so the
                                        // event never carries null strings.
                                        val toastContent =
                                            if (jsonResult == null || jsonResult.toast_text == null) {
                                                ""
                                            } else {
                                                jsonResult.toast_text!!
                                            }
                                        val checkContent =
                                            if (jsonResult == null || jsonResult.checked_content == null) {
                                                ""
                                            } else {
                                                jsonResult.checked_content!!
                                            }
                                        EventBus.post(
                                            JMCommunityEvent.PublishTrendEvent(
                                                false, toastContent, checkContent
                                            )
                                        )
                                    } else {
                                        EventBus.post(
                                            JMCommunityEvent.PublishTrendEvent(
                                                false, "", ""
                                            )
                                        )
                                    }
                                    // Every publish error is reported under senderDynamic01 with
                                    // the error code, or -1 without an error object.
                                    ServiceLocator.getService<ReportService>(ReportService::class.java)
                                        .reportEntry(
                                            ReportEvent("senderDynamic01").put(
                                                "k1",
                                                error?.errorCode ?: -1
                                            )
                                        )
                                }

                                override fun onResponse(response: TrendsToast?, isCache: Boolean) {
                                    super.onResponse(response, isCache)
                                    // Success posts the server's toastText, or "" if the response
                                    // is null.
                                    EventBus.post(
                                        JMCommunityEvent.PublishTrendEvent(
                                            true, response?.toastText ?: "", ""
                                        )
                                    )
                                }

                                // This request turns off long-link support and turns on short-link
                                // support through these two overrides.
                                override fun longLinkSupport(): Boolean {
                                    return false
                                }

                                override fun shortLinkSupport(): Boolean {
                                    return true
                                }
                            }.execute()
                            // Runs as soon as execute() returns, deleting every file in imgDir,
                            // including the PNG covers stored there during this publish.
                            delImgDirFiles()
                        }
                    }).uploadNext()
            }

            // Gives the executor task the fixed name "trendPublish".
            override fun getTag(): String {
                return "trendPublish"
            }
        })
    }

    /**
     * Matches only lowercase or all-uppercase endings, e.g. "a.gif" and "a.GIF" but not "a.Gif".
     */
    private fun isGif(path: String): Boolean {
        return path.endsWith("gif") || path.endsWith("GIF")
    }

    /**
     * Deletes every file listed directly in imgDir one by one; subdirectories are passed to
     * deleteFile the same way.
     */
    private fun delImgDirFiles() {
        val dir = File(imgDir)
        val files: Array<File> = dir.listFiles()
        for (file in files) {
            FileUtils.deleteFile(file.absolutePath)
        }
    }
}
