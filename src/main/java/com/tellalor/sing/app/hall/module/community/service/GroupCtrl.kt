/*
 * Sends community group requests to the server and reports each outcome by posting an event on the
 * EventBus instead of returning it. Most public methods build a request message, create an
 * anonymous JMCommunityFunction subclass whose onError and onResponse log and post a
 * JMCommunityEvent or ToastEvent, and then call execute(), so callers must listen for the event.
 * Two responses also write into the JMCommunitySession set through setCommunitySession: the group
 * creation limits and the first page of the user's own joined groups. Creating or updating a group
 * with a local photo runs three steps in order: compress the photo into a cache folder, upload it,
 * then send the group info with the remote URL.
 */
package com.tellalor.sing.app.hall.module.community.service

import android.net.Uri
import android.text.TextUtils
import event.EventBus
import app.init.AppEnv
import app.log.Logger
import app.model2.ToastEvent
import oss.OssUploadCallback
import oss.OssUploadParams
import oss.OssUploader
import app.proto.CheckCreateGroupReq
import app.proto.CommunityLeaveGroupReq
import app.proto.CommunityLeaveGroupRsp
import app.proto.InviteJoinGroupRsp
import app.proto.CommunityStoreGroupRsp
import app.proto.CommunityJoinGroupRsp
import app.proto.CheckCreateGroupRsp
import app.proto.ImmediateJoinGroupRsp
import app.proto.FeedPost
import app.proto.GroupApply
import app.proto.GroupApplyResponse
import app.proto.GroupFilterRequest
import app.proto.GroupIdRequest
import app.proto.GroupIndex
import app.proto.GroupInfo
import app.proto.GroupInvite
import app.proto.GroupMemberRequest
import app.proto.GroupOption
import app.proto.GroupRef
import app.proto.ImmediateJoinGroupReq
import app.proto.CommunityGroupPlayerListReq
import app.proto.GroupSummary
import app.proto.HomePageConfig
import app.proto.IndexedItemList
import app.proto.ItemPage
import app.proto.NoFieldMessage
import app.proto.PlayerSlot
import app.proto.GroupCreateConfig
import app.proto.CommunityGroupPlayerListRsp
import app.proto.SkipUnknownMessage
import app.service.ServiceLocator
import com.renvovia.app.BaseApplication
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.file.FileStorage
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.bean.JMUploadPicStatusInfo
import com.tellalor.sing.app.hall.module.community.ctrl.IJMGroupCtrl
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.function.JMCommunityFunction
import com.tellalor.sing.lib.oss.exception.OssException
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.util.PhotoCompressCallback
import com.tellalor.sing.util.PhotoCompressUtil
import com.dravivo.common.R
import pb.nano.JmUserExt
import servant.ServantRequest
import com.google.protobuf.nano.MessageNano

/**
 * Apart from the session reference, no state is kept between calls. Every request object is built
 * per call, and each callback reads only the request it captured.
 */
class GroupCtrl : IJMGroupCtrl {

    /**
     * Stays null until setCommunitySession runs. Both writers use safe calls, so without a session
     * the limit config and joined-group list are not updated. For the limits, no change event is
     * posted either, because of the early return.
     */
    private var mCommunitySession: JMCommunitySession? = null

    /**
     * On success, GetGroupInfoEvent carries the GroupSummary with code 0. On failure it carries
     * the error message and code with null data.
     */
    override fun getGroupInfo(groupId: Long) {
        Logger.info("Community_Group", "getGroupInfo start groupId:$groupId")
        val groupIdRequest = GroupIdRequest()
        groupIdRequest.groupId = groupId;
        // Each override here and below calls super first, so the base function class does its own
        // handling before this class logs and posts.
        object : JMCommunityFunction.CommunityGroupInfo(groupIdRequest) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " getGroupInfo  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.GetGroupInfoEvent(false, error.message, error.errorCode, null))
            }

            override fun onResponse(response: GroupSummary, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "getGroupInfo success")
                EventBus.post(JMCommunityEvent.GetGroupInfoEvent(true, null, 0, response))
            }
        }.execute()
    }

    /**
     * groupId, fiterClassify and index are sent as given. A failure event carries a null list, and
     * a success event always carries an array, never null.
     */
    override fun getGroupDetailTrends(groupId: Long, fiterClassify: Int, index: Int) {
        Logger.info("Community_Group", "getGroupDetailTrends start group:$groupId filterOption:$fiterClassify index:$index")
        val groupFilterRequest = GroupFilterRequest()
        groupFilterRequest.groupId = groupId;
        groupFilterRequest.fiterClassify = fiterClassify
        groupFilterRequest.index = index
        object : JMCommunityFunction.CommunityGroupDetail(groupFilterRequest) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " collectGroup  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.GetGroupTrendsEvent(false, error.message, error.errorCode, null))
            }

            override fun onResponse(response: HomePageConfig?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "collectGroup success")
                // data type 13 carries the group's trend list
                if (response != null && response.dataType == 13) {
                    // The payload bytes are decoded as a GroupApplyResponse, and only its list is
                    // forwarded.
                    val groupApplyResponse = GroupApplyResponse.parseFrom(response.dataByte)
                    EventBus.post(JMCommunityEvent.GetGroupTrendsEvent(true, null, 0, groupApplyResponse.list))
                } else {
                    // A null response or any other data type still counts as success, with an
                    // empty array, so the listener sees "no trends" rather than an error.
                    EventBus.post(JMCommunityEvent.GetGroupTrendsEvent(true, null, 0, arrayOf<FeedPost>()))
                }
            }
        }.execute()
    }

    /**
     * The member list response can be null and is forwarded to the listener as it is.
     */
    override fun getGroupMemberList(groupId: Long, index: Int) {
        Logger.info("Community_Group", "getGroupMemberList start groupId:$groupId index:$index")
        val playerListRequest = CommunityGroupPlayerListReq()
        playerListRequest.groupId = groupId;
        playerListRequest.index = index
        object : JMCommunityFunction.CommunityGroupPlayerList(playerListRequest) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " getGroupMemberList  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.GetGroupMembersEvent(false, error.message, error.errorCode, null))
            }

            override fun onResponse(response: CommunityGroupPlayerListRsp?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "getGroupMemberList success")
                EventBus.post(JMCommunityEvent.GetGroupMembersEvent(true, null, 0, response))
            }
        }.execute()
    }


    /**
     * Public but not part of the interface. creatGroupOrUpdataGroup calls it once the image is a
     * remote URL. The event echoes the sent groupImg and groupName. The group id slot is 0 on
     * failure and the server's returned groupId on success, which for a new group is its new id.
     */
    fun creatOrUpdataGroup(groupInfo: GroupInfo) {
        Logger.info("Community_Group", "creatOrUpdataGroup start groupId:${groupInfo.groupId}")
        object : JMCommunityFunction.CommunityCreateOrUpdateGroup(groupInfo) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " creatOrUpdataGroup  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.CreatOrUpdataGroupEvent(false, error.message, 0, groupInfo.groupImg, groupInfo.groupName))
            }

            override fun onResponse(response: GroupRef, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "creatOrUpdataGroup success groupId:${response.groupId}")
                EventBus.post(JMCommunityEvent.CreatOrUpdataGroupEvent(true, null, response.groupId, groupInfo.groupImg, groupInfo.groupName))
            }
        }.execute()
    }

    /**
     * The request has no fields set. The event carries only a success flag and the error message;
     * nothing from CheckCreateGroupRsp is passed on.
     */
    override fun checkCreateGroup() {
        Logger.info("Community_Group", "checkCreateGroup start")
        val groupCreateRequest = CheckCreateGroupReq()
        object : JMCommunityFunction.CheckCreateGroup(groupCreateRequest) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " checkCreateGroup  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.CheckCreateGroupEvent(false, error.message))
            }

            override fun onResponse(response: CheckCreateGroupRsp, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "checkCreateGroup success")
                EventBus.post(JMCommunityEvent.CheckCreateGroupEvent(true, null))
            }
        }.execute()
    }


    /**
     * Unlike most events here, GetApplyJoinGroupListEvent carries no error code on failure. A null
     * list response is forwarded unchanged.
     */
    override fun getApplyList(groupId: Long, index: Int) {
        Logger.info("Community_Group", "getApplyList start groupId:$groupId")
        val groupIndex = GroupIndex()
        groupIndex.groupId = groupId
        groupIndex.index = index
        object : JMCommunityFunction.CommunityVerifyList(groupIndex) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " getApplyList  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.GetApplyJoinGroupListEvent(false, error.message, null))
            }

            override fun onResponse(response: IndexedItemList?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "getApplyList success")
                EventBus.post(JMCommunityEvent.GetApplyJoinGroupListEvent(true, null, response))
            }
        }.execute()

    }

    /**
     * applyMsg is sent exactly as passed. The event reports only success or failure plus the
     * message, not the response.
     */
    override fun applyJoinGroup(groupId: Long, applyMsg: String) {
        Logger.info("Community_Group", "applyJoinGroup start groupId:$groupId")
        val groupApply = GroupApply()
        groupApply.groupId = groupId
        groupApply.applyMsg = applyMsg
        object : JMCommunityFunction.CommunityJoinGroup(groupApply) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " applyJoinGroup  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.ApplyJoinGroupEvent(false, error.message))
            }

            override fun onResponse(response: CommunityJoinGroupRsp?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "applyJoinGroup success")
                EventBus.post(JMCommunityEvent.ApplyJoinGroupEvent(true, null))
            }
        }.execute()
    }

    /**
     * The request object is echoed in the event on both paths, so the listener can tell which
     * player and which opt the answer belongs to.
     */
    override fun verifyGroupJoin(groupId: Long, playerId: Long, opt: Int) {
        Logger.info("Community_Group", "verifyGroupJoin start groupId:$groupId option:$opt")
        val groupMemberRequest = GroupMemberRequest()
        groupMemberRequest.groupId = groupId
        groupMemberRequest.playerId = playerId
        groupMemberRequest.opt = opt
        object : JMCommunityFunction.CommunityVerifyJoin(groupMemberRequest) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " verifyGroupJoin  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.VerifyGroupJoinEvent(false, error.message, groupMemberRequest))
            }

            override fun onResponse(response: SkipUnknownMessage?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "verifyGroupJoin success")
                EventBus.post(JMCommunityEvent.VerifyGroupJoinEvent(true, null, groupMemberRequest))
            }
        }.execute()
    }

    /**
     * friend and friendPosition are never sent to the server. They only ride along into the event
     * so the listener can update that friend's row.
     */
    override fun inviteJoinGroup(friend: JMFriendItem, friendPosition: Int, invitedId: Long, groupId: Long) {
        Logger.infoFormatted("Community_Group", "inviteJoinGroup start invitedId: %d groupId: %d", invitedId, groupId)
        val groupInvite = GroupInvite()
        groupInvite.invitedId = invitedId
        groupInvite.groupId = groupId
        object : JMCommunityFunction.InviteJoinGroup(groupInvite) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", "inviteJoinGroup  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.InviteFriendJoinGroupEvent(friend, friendPosition, false, error.message))

            }

            override fun onResponse(response: InviteJoinGroupRsp?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "inviteJoinGroup success")
                EventBus.post(JMCommunityEvent.InviteFriendJoinGroupEvent(friend, friendPosition, true, null))
            }

        }.execute()
    }

    /**
     * opt is echoed in the event on both success and failure, so the listener knows which
     * operation the result answers.
     */
    override fun collectGroup(groupId: Long, opt: Int) {
        Logger.info("Community_Group", "collectGroup start group:$groupId option:$opt")
        val groupOption = GroupOption()
        groupOption.groupId = groupId
        groupOption.opt = opt
        object : JMCommunityFunction.CommunityStoreGroup(groupOption) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " collectGroup  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.CollectGroupEvent(false, opt, error.message))
            }

            override fun onResponse(response: CommunityStoreGroupRsp?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "collectGroup success")
                EventBus.post(JMCommunityEvent.CollectGroupEvent(true, opt, null))
            }
        }.execute()
    }

    /**
     * On error this method only logs and posts no event, so the session config keeps whatever
     * values it had before.
     */
    override fun getGroupCreatLimit() {
        Logger.info("Community_Group", "getGroupCreatLimit start")
        object : JMCommunityFunction.CommunityGroupLimit(NoFieldMessage()) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " getGroupCreatLimit  --error: %s errorCode: %d ", error.message, error.errorCode)
            }

            override fun onResponse(response: GroupCreateConfig, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "getGroupCreatLimit success")
                // The session's config holds the server's create conditions; the event tells the
                // screens that show the create button.
                val config = mCommunitySession?.communityGroupConfig ?: return
                // Every field of the response is copied into the config before the event below is
                // posted.
                config.setWealthLevelLimit(response.wealthLv)
                config.setCharmLeveLimit(response.charmLv)
                config.setCondition(response.andOr)
                config.setMaxActivityGroupNum(response.maxActiveGroupNum)
                config.setMaxGroupMemberNum(response.maxGroupMemberNum)
                config.setShowCreatGroupButton(response.showCreateButton)
                config.setInviteInvalidTime(response.invitedInvalidTime)
                config.setCreateMsg(response.createMsg)
                // The event is posted only after all setters have run, so listeners read a
                // complete config.
                EventBus.post(JMCommunityEvent.CommunityGroupConfigChangeEvent())
            }
        }.execute()
    }

    /**
     * The failure event passes the error code as its fourth argument; the success event leaves it
     * out.
     */
    override fun getPlayerGroupList(groupType: Int, playId: Long, index: Int) {
        Logger.info("Community_Group", "getMyGroupList start groupType:$groupType playId:$playId  index:$index")
        val playerSlot = PlayerSlot()
        playerSlot.playerGroupType = groupType
        playerSlot.playerId = playId
        playerSlot.index = index
        object : JMCommunityFunction.CommunityPlayerGroupList(playerSlot) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " getPlayerGroupList  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.GetPlayerGroupListEvent(false, error.message, null, error.errorCode))
            }

            override fun onResponse(response: ItemPage?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "getPlayerGroupList success")
                // The first page of the user's own joined groups (as asked on login) is the
                // session's list of joined groups.
                val me = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
                // If no profile is loaded, me falls back to 0, and then only a request for player
                // 0 passes this check. Pages with index above 0 and other players' lists never
                // touch the session.
                if (groupType == 1 && index == 0 && playId == me && response != null) {
                    mCommunitySession?.joinedGroups?.let {
                        // Clearing before addAll makes the list a replacement, not a merge.
                        // Example: after a first-page response with three groups, the list holds
                        // exactly those three.
                        it.clear()
                        it.addAll(response.item.toList())
                    }
                }
                EventBus.post(JMCommunityEvent.GetPlayerGroupListEvent(true, null, response))
            }
        }.execute()
    }

    /**
     * leavePlayerId is whichever playerId the caller passes, not necessarily the current user. The
     * request is echoed in the event so the listener can see which player and opt were handled.
     */
    override fun leaveGroup(groupId: Long, playerId: Long, opt: Int) {
        Logger.info("Community_Group", "leaveGroup start groupId:$groupId playId:$playerId option:$opt")
        val leaveGroup = CommunityLeaveGroupReq()
        leaveGroup.groupId = groupId;
        leaveGroup.leavePlayerId = playerId
        leaveGroup.opt = opt
        object : JMCommunityFunction.CommunityLeaveGroup(leaveGroup) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", " leaveGroup  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(JMCommunityEvent.LeaveGroupEvent(false, error.message, leaveGroup))
            }

            override fun onResponse(response: CommunityLeaveGroupRsp?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "leaveGroup success")
                EventBus.post(JMCommunityEvent.LeaveGroupEvent(true, null, leaveGroup))
            }
        }.execute()
    }

    /**
     * Chooses the path by the URI scheme of groupPhoto. A scheme starting with "http" (such as
     * http or https) sends the info directly. A missing scheme, as in a bare file path, or any
     * other scheme such as file or content, uploads the photo first.
     */
    override fun creatGroupOrUpdataGroup(groupPhoto: String, groupName: String, groupIntroduce: String, groupId: Long) {
        val uri: Uri = Uri.parse(groupPhoto)
        val imgUrlScheme = uri.getScheme()
        val groupInfo: GroupInfo = GroupInfo()
        groupInfo.groupName = groupName
        groupInfo.groupDescribe = groupIntroduce
        groupInfo.groupImg = groupPhoto
        groupInfo.groupId = groupId
        // TextUtils.isEmpty is true for null, so the non-null assertion runs only when a scheme
        // exists.
        if (!TextUtils.isEmpty(imgUrlScheme) && imgUrlScheme!!.startsWith("http")) {
            creatOrUpdataGroup(groupInfo)
        } else {
            // If compression or upload fails, no server request is made. A failed
            // CreatOrUpdataGroupEvent is posted with a null image and name.
            uploadPicToOSS(groupPhoto, {
                if (it.uploadStatus) {
                    // 群头像图片上传成功回调
                    groupInfo.groupImg = it.remotePath
                    creatOrUpdataGroup(groupInfo)
                } else {
                    // 群头像图片上传异常回调
                    EventBus.post(JMCommunityEvent.CreatOrUpdataGroupEvent(false, it.errMsg, 0, null, null))
                }
            })
        }
    }

    /**
     * Built from FileStorage's SD-card directory plus a fixed subfolder with a trailing slash, and
     * the folder is created on every call. This one folder is both the compression output and the
     * deletion target.
     */
    private fun getCatchPath(): String {
        val path = FileStorage.getInstance().getDir(FileStorage.Location.SDCard).absolutePath + "/community/create/"
        FileUtils.createDir(path)
        return path
    }

    /**
     * Removes the whole cache folder, not just one file. It runs after upload success, upload
     * failure and compression failure, so any other file in the folder goes too.
     */
    private fun deleteCatchPhoto() {
        FileUtils.deleteDir(getCatchPath())
    }

    private fun realUpLoadOSS(compressedPath: String, function: (uploadPicStatusInfo: JMUploadPicStatusInfo) -> Unit) {
        try {
            // The same type value goes into the request body and is the first argument to upload,
            // so both carry one type.
            val req = JmUserExt.JmUresOssCallbackReq()
            req.type = 16

            val params = OssUploadParams()
            // The params carry a servant name built from ServantRequest's host, a function name
            // and the serialized req as body, and all three are handed to OssUploader with the
            // file.
            params.setServantName("${ServantRequest.getServantHost()}.phome.PHomeIntObj")
            params.setFuncName("UresOssCallback")
            params.setBody(MessageNano.toByteArray(req))


            OssUploader.getInstance().upload(req.type, compressedPath, params, object : OssUploadCallback {
                // Reports the compressed path, no remote URL, failure, and a localized
                // upload-failed message to the caller's function.
                override fun onFailure(remoteUrl: String?, localPath: String, exception: OssException) {
                    Logger.errorFormatted("Community_Group", "uploadPicToOss on fail remoteUrl: %s, localPath: %s, exception: %s", remoteUrl, localPath, exception.toString())
                    deleteCatchPhoto()
                    function(JMUploadPicStatusInfo(compressedPath, null, false, AppEnv.getString(R.string.upload_failed)))
                }

                override fun onStart(remoteUrl: String?, remoteName: String?, localPath: String) {
                    Logger.info("Community_Group", "Community uploadPicToOss on start remoteUrl: $remoteUrl, localPath: $localPath")
                }

                // remoteUrl becomes remotePath in the status info. creatGroupOrUpdataGroup uses it
                // as groupImg, and it may be null by type.
                override fun onSuccess(remoteUrl: String?, remoteName: String?, localPath: String) {
                    Logger.info("Community_Group", "Community uploadPicToOss on success remoteUrl: $remoteUrl, localPath: $localPath")

                    deleteCatchPhoto()
                    function(JMUploadPicStatusInfo(localPath, remoteUrl, true, null))
                }
            })
        } catch (e: OssException) {
            // This path handles an OssException thrown at once by upload. It does the same cleanup
            // and failure report as onFailure, so the caller gets the same result whether the
            // upload fails at once or later.
            EventBus.reportException(e, "uploadPicToOss upload throw exception")
            deleteCatchPhoto()
            function(JMUploadPicStatusInfo(compressedPath, null, false, AppEnv.getString(R.string.upload_failed)))
        }
    }

    /**
     * PhotoCompressUtil writes its output into the cache folder. On success the compressed path
     * goes to the upload. On failure the cache is cleared and the original imgPath is reported as
     * failed.
     */
    private fun compressPhoto(imgPath: String, function: (uploadPicStatusInfo: JMUploadPicStatusInfo) -> Unit) {
        PhotoCompressUtil.compress(BaseApplication.application, imgPath, getCatchPath(), object : PhotoCompressCallback {
            override fun onFail(e: Throwable) {
                Logger.error("Community_Group", "compress error: ${e.message}")
                deleteCatchPhoto()
                function(JMUploadPicStatusInfo(imgPath, null, false, AppEnv.getString(R.string.upload_failed)))
            }

            override fun onSuccess(compressedImg: String) {
                realUpLoadOSS(compressedImg, function)
            }
        })
    }

    private fun uploadPicToOSS(imgPath: String, function: (uploadPicStatusInfo: JMUploadPicStatusInfo) -> Unit) {
        // Compression always comes before upload; the original photo is never uploaded directly.
        compressPhoto(imgPath, function)
    }

    /**
     * Searches the joinedGroups list of the session returned by the community service, comparing
     * baseDetail.groupId one by one. The answer reflects whatever that list held when this is
     * called.
     */
    override fun isJoinedGroup(groupId: Long): Boolean {
        val session = ServiceLocator.getService(IJMCommunitySvr::class.java).communitySession
        val joinedGroups = session.joinedGroups
        return joinedGroups.indexOfFirst { it.baseDetail.groupId == groupId } != -1
    }

    /**
     * The result is shown as a toast, not a community event. Failure shows the server's error
     * message, and success shows a fixed string resource.
     */
    override fun immediateJoinGroup(groupId: Long) {
        Logger.infoFormatted("Community_Group", "immediateJoinGroup start groupId: %d", groupId)

        val joinRequest = ImmediateJoinGroupReq()
        joinRequest.groupId = groupId

        object : JMCommunityFunction.ImmediateJoinGroup(joinRequest) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.infoFormatted("Community_Group", "immediateJoinGroup  --error: %s errorCode: %d ", error.message, error.errorCode)
                EventBus.post(ToastEvent(error.message))
            }

            override fun onResponse(response: ImmediateJoinGroupRsp?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.info("Community_Group", "immediateJoinGroup success")
                EventBus.post(ToastEvent(BaseApplication.application.getString(R.string.group_joined)))
            }

        }.execute()
    }

    override fun isShowGroupName(): Boolean {
        // True for every value except -1, including 0.
        return ServiceLocator.getService(IJMCommunitySvr::class.java).communitySession.publishLimitInfo.maxSelectGroupNum != -1
    }

    /**
     * Must be called before the limit or joined-group responses arrive for them to be stored.
     * Calling it again sends later writes to the new session.
     */
    fun setCommunitySession(communitySession: JMCommunitySession) {
        mCommunitySession = communitySession
    }

}
