/*
 * Adapts the V2TIM SDK to the AbstractImController interface. Each overridden method decodes
 * byte-array or string arguments into SDK objects and issues one SDK call. It then answers through
 * an ExecuteWatcher, either with a serialized result bean or with an error code and message. Most
 * methods first call reportError, and when it returns false they return false or an empty string
 * without touching the SDK. Download helpers check CacheStore for a known local path or URL before
 * asking MessageCenter, and they record new ones after a successful request. startImpl initializes
 * the SDK and registers the four listener fields, which turn SDK events into the controller's
 * notify calls, and stopImpl removes those same instances before uninitializing.
 */
package im.convert;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.message.DownloadParam;
import com.tencent.imsdk.message.DownloadProgressInfo;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.MessageCenter;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tellalor.sdk.im.interfaces.beans.IMBaseElement;
import com.tellalor.sdk.im.interfaces.beans.IMBoolResult;
import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMFileElement;
import com.tellalor.sdk.im.interfaces.beans.IMGroupInfo;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfoResult;
import com.tellalor.sdk.im.interfaces.beans.IMImageElement;
import com.tellalor.sdk.im.interfaces.beans.IMImageItem;
import com.tellalor.sdk.im.interfaces.beans.IMLongResult;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMPushInfo;
import com.tellalor.sdk.im.interfaces.beans.IMSoundElement;
import com.tellalor.sdk.im.interfaces.beans.IMStringResult;
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation;
import com.tellalor.sdk.im.interfaces.beans.IMUserInfo;
import com.tellalor.sdk.im.interfaces.beans.IMVideoElement;

import java.util.ArrayList;
import java.util.List;

import app.error.code.ErrorCode;
import app.im2.AbstractImController;
import app.im2.CacheStore;
import app.im2.ExecuteWatcher;
import app.log.Logger;

/**
 * Holds no state of its own beyond the four listener fields. The active flag, reportError,
 * notifyError, the marshalling helpers and the notify methods are used here but not declared in
 * this class. Inside every SDK callback in this class, a RemoteException thrown by the watcher is
 * caught and dropped, so a failed delivery to the caller does not propagate into the SDK's
 * callback thread.
 */
public class TencentIMStub extends AbstractImController {

    public TencentIMStub(Context context) {
        super(context);
    }

    /**
     * Makes no SDK call. It stores string in CacheStore under the id that getSender returns for
     * the decoded message, then replies with an IMBoolResult of true. An empty id reports
     * ErrorCode.PARAM_ERROR through notifyError instead. The method still returns true in that
     * case, so its return value only says whether reportError let the request through.
     */
    @Override
    public boolean sendBinaryMessage(byte[] parcel, String string, ExecuteWatcher callback) throws RemoteException {
        log("setLocalCustomString customStringInfo=" + string);
        if (!reportError(callback)) {
            return false;
        }
        IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        String messageId = conv.getSender();
        if (!TextUtils.isEmpty(messageId)) {
            CacheStore.putCacheData(messageId, string);
            // A null callback does not stop the value from being stored. Only the reply is
            // skipped.
            if (callback != null) {
                IMBoolResult messageResult = new IMBoolResult();
                messageResult.setSuccess(true);
                try {
                    callback.onSuccess(messageResult.toBytes());
                } catch (RemoteException e) {
                }
            }
        } else {
            ErrorCode errorCode = ErrorCode.PARAM_ERROR;
            notifyError(errorCode.code, errorCode.message, callback);
        }
        return true;
    }

    /**
     * Loads a page of up to limit history messages for group sessionId. When timestampBytes holds
     * a serialized IMMessage, it becomes the anchor message for the SDK query. Null or zero-length
     * bytes leave the anchor null, which the SDK reads as starting from the newest message. The
     * reply is the converted page packed by marshallParcelableList.
     */
    @Override
    public boolean sendToSession(String sessionId, int limit, byte[] timestampBytes, final ExecuteWatcher callback) throws RemoteException {
        log("loadGroupHistoryList groupID=" + sessionId + ", count=" + limit);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMMessage timestamp = null;
        if (timestampBytes != null && timestampBytes.length > 0) {
            IMMessage conv = new IMMessage();
            conv.fromBytes(timestampBytes);
            // The anchor is built with toTencentMessageCompat, as in sendToChannel and sendEvent.
            // Sends and local inserts build their messages with createTencentMessage instead.
            timestamp = MessageConverter.toTencentMessageCompat(conv);
        }
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(sessionId, limit, timestamp, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (callback == null) {
                    return;
                }
                // Each SDK message is converted in order, so the reply keeps the SDK's ordering.
                // An empty page yields an empty marshalled list, not an error.
                List<IMMessage> messages = new ArrayList<>();
                for (V2TIMMessage message : v2TIMMessages) {
                    messages.add(MessageConverter.toIMMessage(message));
                }
                try {
                    byte[] data = marshallParcelableList(messages);
                    callback.onSuccess(data);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Finds the local file for uuid, downloading it when needed, and answers with an
     * IMStringResult holding the file path. Lookup order: a path already recorded in CacheStore
     * for uuid is returned as is. Otherwise the expected path is built from downloadPath and uuid,
     * and if that file exists it is recorded and returned. Only when neither applies does
     * MessageCenter download into that path, reporting progress percentages and then the final
     * path. The method returns false only for an empty cache path. A started download returns true
     * before it finishes.
     */
    public final boolean downloadElement(int downloadFlag, String downloadUrl, String downloadPath, String uuid, int uuidType, int businessID, final ExecuteWatcher callback) {
        String mFilePath = CacheStore.getCache(uuid);
        log("downloadElement downFlag=" + downloadFlag + ", url=" + downloadUrl + ", userId=" + downloadPath + ", uuid=" + uuid + ", uuidType=" + uuidType
                + ", businessID=" + businessID + ", filePath=" + mFilePath);
        // Starts as true, so a non-empty recorded path counts as a hit without checking that the
        // file exists. The value is recomputed only on the fallback branch below.
        boolean haveLocalCache = true;
        if (TextUtils.isEmpty(mFilePath)) {
            mFilePath = CacheStore.getCachePath(downloadPath, uuid);
            haveLocalCache = CacheStore.fileExists(mFilePath);
            if (haveLocalCache) {
                CacheStore.putCache(uuid, mFilePath);
            }
        }
        if (haveLocalCache) {
            if (callback != null) {
                IMStringResult stringResult = new IMStringResult();
                stringResult.setValue(mFilePath);
                try {
                    callback.onSuccess(stringResult.toBytes());
                } catch (RemoteException e) {
                }
            }
            return true;
        }
        // Reached only when no local file was found. An empty path here means there is no place to
        // save the download, so the request fails with CACHE_DIR_EMPTY and no download starts.
        if (TextUtils.isEmpty(mFilePath)) {
            ErrorCode errorCode = ErrorCode.CACHE_DIR_EMPTY;
            notifyError(errorCode.code, errorCode.message, callback);
            return false;
        }
        // The download request carries the caller's flag, URL, uuid, uuid type and business id,
        // plus the resolved save path.
        DownloadParam downloadParam = new DownloadParam();
        downloadParam.setDownloadFlag(downloadFlag);
        downloadParam.setDownloadUrl(downloadUrl);
        downloadParam.setUuid(uuid);
        downloadParam.setUuidType(uuidType);
        downloadParam.setBusinessID(businessID);
        downloadParam.setFileSavePath(mFilePath);
        // mFilePath is reassigned above, so it is not effectively final and the anonymous
        // callbacks below cannot capture it. This final copy can be captured.
        final String savePath = mFilePath;
        // downloadMessageElement takes two callbacks. The first receives DownloadProgressInfo
        // updates, which are turned into percentages. The second reports completion or failure of
        // the whole download, and only it delivers the final path.
        MessageCenter.getInstance().downloadMessageElement(downloadParam, new IMCallback<DownloadProgressInfo>(new V2TIMValueCallback<DownloadProgressInfo>() {
                    @Override
                    public void onSuccess(DownloadProgressInfo downloadProgressInfo) {
                        if (callback == null) {
                            return;
                        }
                        try {
                            // Percent of bytes received, rounded. Example: 512 of 2048 bytes gives
                            // 0.25 * 100 = 25. The cast makes the division floating point. With a
                            // zero total it gives NaN, rounded to 0, when nothing was received,
                            // and Infinity, rounded to Integer.MAX_VALUE, otherwise.
                            int progress = Math.round((float) downloadProgressInfo.getCurrentSize() / downloadProgressInfo.getTotalSize() * 100.0F);
                            callback.onProgress(progress);
                        } catch (RemoteException e) {
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (callback == null) {
                            return;
                        }
                        try {
                            callback.onError(code, message);
                        } catch (RemoteException e) {
                        }
                    }
                }) {
            // These overrides only call super, so both wrappers behave exactly as the base
            // IMCallback does.
            @Override
            public void success(DownloadProgressInfo downloadProgressInfo) {
                super.success(downloadProgressInfo);
            }

            @Override
            public void fail(int errCode, String errMsg) {
                super.fail(errCode, errMsg);
            }
        }, new IMCallback(new V2TIMCallback() {
            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                // Records the finished path so the next request for this uuid is answered from
                // CacheStore without downloading. The null-callback return above runs first, so
                // when no callback was given the path is not recorded here.
                CacheStore.putCache(uuid, savePath);
                IMStringResult stringResult = new IMStringResult();
                stringResult.setValue(savePath);
                try {
                    callback.onSuccess(stringResult.toBytes());
                } catch (RemoteException e) {
                }
            }
        }) {
            @Override
            public void success(Object object) {
                super.success(object);
            }

            @Override
            public void fail(int errCode, String errMsg) {
                super.fail(errCode, errMsg);
            }
        });
        return true;
    }

    /**
     * Asks MessageCenter for the download URL of the item identified by uuid, uuid type and
     * business id, and answers with an IMStringResult holding that URL. On success the URL is
     * stored with CacheStore.putUrl, which sendPacket reads back through getUrl before it falls
     * through to this method. Always returns true, and failures arrive only through callback.
     */
    public final boolean fetchDownloadUrl(int downloadType, String uuid, int uuidType, int businessId, final ExecuteWatcher callback) {
        log("getUrl downFlag=" + downloadType + ", uuid=" + uuid + ", uuidType=" + uuidType + ", businessID=" + businessId);
        DownloadParam downloadParam = new DownloadParam();
        downloadParam.setDownloadFlag(downloadType);
        downloadParam.setUuid(uuid);
        downloadParam.setUuidType(uuidType);
        downloadParam.setBusinessID(businessId);
        MessageCenter.getInstance().getDownloadUrl(downloadParam, new IMCallback<String>(new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String url) {
                if (callback == null) {
                    return;
                }
                // As in downloadElement, this caching step follows the null-callback return, so it
                // is skipped when no callback was passed.
                CacheStore.putUrl(uuid, url);
                IMStringResult messageResult = new IMStringResult();
                messageResult.setValue(url);
                try {
                    callback.onSuccess(messageResult.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }
        }) {
            @Override
            public void success(String url) {
                super.success(url);
            }

            @Override
            public void fail(int errCode, String errMsg) {
                super.fail(errCode, errMsg);
            }
        });
        return true;
    }

    /**
     * Fetches friend info for the user ids packed in idList and replies with the converted results
     * as a marshalled list. The ids are decoded and logged before reportError is consulted, so
     * decoding happens even for a request that is then refused.
     */
    @Override
    public boolean submitPayload(byte[] idList, final ExecuteWatcher callback) throws RemoteException {
        List<String> userIDList = unmarshallStringList(idList);
        log("getFriendsInfo useIDList=" + userIDList);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getFriendshipManager().getFriendsInfo(userIDList, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> resultList) {
                if (callback == null) {
                    return;
                }
                // Holds one converted entry per SDK result, in the order the SDK delivered them.
                List results = new ArrayList<>();
                for(V2TIMFriendInfoResult result : resultList){
                    results.add(MessageConverter.toIMFriendResult(result));
                }
                try {
                    byte[] data = marshallParcelableList(results);
                    callback.onSuccess(data);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {

                }
            }
        });
        return true;
    }

    /**
     * Looks up group info for the ids in conversationIDList through the group manager and replies
     * with a marshalled list of IMGroupInfo beans.
     */
    @Override
    public boolean queryStatuses(List<String> conversationIDList, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getGroupManager().getGroupsInfo(conversationIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                if (callback == null) {
                    return;
                }
                try {
                    List<IMGroupInfo> parcels = new ArrayList<>();
                    for (V2TIMGroupInfoResult groupResult : results) {
                        // Keeps only results with result code 0 and non-null group info, and drops
                        // failed lookups silently. The reply can therefore be shorter than the
                        // requested list, and a request where every lookup failed still succeeds
                        // with an empty list.
                        if (groupResult.getResultCode() == 0 && groupResult.getGroupInfo() != null) {
                            IMGroupInfo parcel = new IMGroupInfo();
                            parcel.setGroupId(groupResult.getGroupInfo().getGroupID());
                            parcel.setGroupName(groupResult.getGroupInfo().getGroupName());
                            parcel.setIntroduction(groupResult.getGroupInfo().getFaceUrl());
                            parcel.setIntroductionBytes(groupResult.getGroupInfo().getIntroduction());
                            parcel.setFaceUrl(groupResult.getGroupInfo().getGroupType());
                            parcel.setLastMessageSeq(groupResult.getGroupInfo().getMemberCount());
                            parcel.memberCount = groupResult.getGroupInfo().getMemberCount();
                            parcel.setOwnerIdentifier(groupResult.getGroupInfo().getOwner());
                            parcels.add(parcel);
                        }
                    }
                    callback.onSuccess(marshallParcelableList(parcels));
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Resolves a download URL for the media element of a serialized message without downloading
     * it. Video, sound and file elements supply a download flag, uuid, uuid type, business id and
     * URL. For video, type 0 selects the thumbnail (UUID_TYPE_VIDEO_THUMB) and any other value
     * selects the video itself. Any other element, images included, returns false without calling
     * callback. A URL found on the element or in CacheStore is returned at once, and otherwise
     * fetchDownloadUrl asks the SDK.
     */
    @Override
    public boolean sendPacket(byte[] parcel, int type, ExecuteWatcher callback) throws RemoteException {
        log("getDownloadUrl cacheType=" + type);
        if (!reportError(callback)) {
            return false;
        }
        // These defaults are never read for an accepted element, because the video, sound and file
        // branches each assign all five values.
        String url = "";
        int downloadFlag = 0;
        String uuid = "";
        int uuidType = 0;
        int businessID = 0;
        IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        IMBaseElement element = conv.getElement();
        if (element instanceof IMVideoElement) {
            IMVideoElement video = (IMVideoElement) element;
            downloadFlag = type == 0 ? video.getBitDepth() : video.getHeight();
            uuid = type == 0 ? video.getThumbnailUrl() : video.getRemoteUrl();
            uuidType = type == 0 ? MessageBaseElement.UUID_TYPE_VIDEO_THUMB : MessageBaseElement.UUID_TYPE_VIDEO;
            businessID = video.getFileSize();
            url = type == 0 ? video.getMimeType() : video.getCoverUrl();
        } else if (element instanceof IMSoundElement) {
            IMSoundElement audio = (IMSoundElement) element;
            downloadFlag = audio.getEncoding();
            uuid = audio.getRemoteUrl();
            uuidType = MessageBaseElement.UUID_TYPE_AUDIO;
            businessID = audio.getSampleRate();
            url = audio.getChecksum();
        } else if (element instanceof IMFileElement) {// 文件消息
            IMFileElement file = (IMFileElement) element;
            downloadFlag = file.getFileType();
            uuid = file.getFileUrl();
            uuidType = MessageBaseElement.UUID_TYPE_FILE;
            businessID = file.getFileSize();
            url = file.getMd5();
        } else {
            return false;
        }
        // Example: a sound element with an empty URL, whose uuid fetchDownloadUrl resolved
        // earlier, gets its URL from CacheStore here. It is answered without an SDK round trip.
        if (TextUtils.isEmpty(url)) {
            url = CacheStore.getUrl(uuid);
        }
        if (!TextUtils.isEmpty(url)) {
            IMStringResult messageResult = new IMStringResult();
            messageResult.setValue(url);
            try {
                callback.onSuccess(messageResult.toBytes());
            } catch (RemoteException e) {
                log("getDownloadUrl error =" + e.getMessage());
            }
            return true;
        }
        // Returns true once the request is issued, and the URL arrives later through callback.
        return fetchDownloadUrl(downloadFlag, uuid, uuidType, businessID, callback);
    }

    /**
     * Sends an edited message to the SDK's modifyMessage and replies with the message the SDK
     * hands back, converted to IMMessage. The input is converted with toTencentMessage, not
     * createTencentMessage as sends use.
     */
    @Override
    public boolean sendAck(byte[] parcel, final ExecuteWatcher callback) throws RemoteException {
        log("modifyMessage bytes.len=" + (parcel != null ? parcel.length : 0));
        if (!reportError(callback)) {
            return false;
        }
        final IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        log("modifyMessage msgId=" + conv.getSender());
        V2TIMMessage message = MessageConverter.toTencentMessage(conv);
        V2TIMManager.getMessageManager().modifyMessage(message, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage message) {
                if (callback == null) {
                    return;
                }
                // Every completion is logged at error level, successful ones included, under the
                // same tag that log uses.
                Logger.error("TencentStub", "code=" + code + ", error=" + desc);
                try {
                    IMMessage result = MessageConverter.toIMMessage(message);
                    // Success needs both code 0 and an empty desc. A completion with code 0 but
                    // some description text is reported to callback as an error carrying code 0.
                    // The returned message is converted before this check, whichever way it goes.
                    if (code == 0 && TextUtils.isEmpty(desc)) {
                        callback.onSuccess(result.toBytes());
                    } else {
                        callback.onError(code, desc);
                    }
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Returns the SDK's login status only while active is set. Otherwise it returns -1 without
     * touching V2TIMManager, so callers can tell an uninitialized SDK apart.
     */
    @Override
    public int getState() throws RemoteException {
        int ret = -1;
        if (active) {
            ret = V2TIMManager.getInstance().getLoginStatus();
        }
        log("getLoginStatus result=" + ret);
        return ret;
    }

    @Override
    public String getLoginUser() throws RemoteException {
        String loginUser = "";
        if (active) {
            loginUser = V2TIMManager.getInstance().getLoginUser();
        }
        log("getLoginUser result=" + loginUser);
        return loginUser;
    }

    /**
     * Creates a group of groupType with the given id, name and face URL, adding people as initial
     * members. Null or empty entries in people are skipped, and a null or empty list creates the
     * group with no initial members. The SDK passes the new group id to onSuccess, but the reply
     * is only an IMBoolResult of true.
     */
    @Override
    public boolean createGroup(String groupType, String channelId, String avatarUrl, String name, List<String> people, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        log("createGroup groupId =" + channelId);
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType(groupType);
        info.setGroupID(channelId);
        info.setGroupName(name);
        info.setFaceUrl(avatarUrl);
        info.setGroupAddOpt(2);
        List<V2TIMCreateGroupMemberInfo> members = new ArrayList<>();
        if (people != null && people.size() > 0) {
            for (String uid : people) {
                if (!TextUtils.isEmpty(uid)) {
                    V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
                    member.setUserID(uid);
                    members.add(member);
                }
            }
        }
        // The SDK reports the outcome asynchronously. This method returns true as soon as the
        // request is issued.
        V2TIMManager.getGroupManager().createGroup(info, members, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                if (callback == null) {
                    return;
                }
                try {
                    // The caller's watcher (newBoolCallback) reads an IMBoolResult.
                    IMBoolResult messageResult = new IMBoolResult();
                    messageResult.setSuccess(true);
                    callback.onSuccess(messageResult.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Calls kickGroupMember for groupId with the members list and an empty reason string. On
     * success the per-member operation results are not read, and callback receives a zero-length
     * byte array.
     */
    @Override
    public boolean addMembers(String groupId, List<String> members, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        log("quitGroup groupId =" + groupId);
        V2TIMManager.getGroupManager().kickGroupMember(groupId, members, "", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onSuccess("".getBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Fetches the whole friend list in one request with no paging. It replies with each SDK friend
     * converted by toIMFriendInfo and packed as a marshalled list.
     */
    @Override
    public boolean clearListeners(final ExecuteWatcher callback) throws RemoteException {
        log("getFriendList");
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if (callback == null) {
                    return;
                }
                List parcels = new ArrayList<>();
                for (V2TIMFriendInfo info : v2TIMFriendInfos){
                    parcels.add(MessageConverter.toIMFriendInfo(info));
                }
                try {
                    byte[] allData = marshallParcelableList(parcels);
                    callback.onSuccess(allData);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Adds the decoded user ids to the blacklist and replies with one converted operation result
     * per SDK result. Callers can then see per-user outcomes even when the call as a whole
     * succeeded.
     */
    @Override
    public boolean sendEncoded(byte[] idList, final ExecuteWatcher callback) throws RemoteException {
        List<String> userIDList = unmarshallStringList(idList);
        log("addToBlackList useIDList=" + userIDList);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getFriendshipManager().addToBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> resultList) {
                if (callback == null) {
                    return;
                }
                List results = new ArrayList<>();
                for(V2TIMFriendOperationResult result : resultList){
                    results.add(MessageConverter.toIMFriendOpResult(result));
                }
                try {
                    byte[] data = marshallParcelableList(results);
                    callback.onSuccess(data);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Pages through the member list of groupId. offset is passed as the SDK's member filter and
     * code as the paging sequence, and the reply carries the next sequence to use for the
     * following page. The reply is an IMGroupMemberInfoResult serialized with toBytes, not a
     * marshalled list.
     */
    @Override
    public boolean requestHistory(String groupId, int offset, int code, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, offset, code, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                try {
                    IMGroupMemberInfoResult parcel = new IMGroupMemberInfoResult();
                    // Pass this value back as code to continue where this page ended. The SDK
                    // starts from 0 and returns 0 once no pages remain.
                    parcel.setNextSeq(v2TIMGroupMemberInfoResult.getNextSeq());
                    List<IMGroupMemberInfo> members = new ArrayList<>();
                    // Each member becomes one IMGroupMemberInfo, in the SDK's order, and the list
                    // is attached to the result before serializing.
                    for (V2TIMGroupMemberFullInfo info : v2TIMGroupMemberInfoResult.getMemberInfoList()) {
                        IMGroupMemberInfo groupMemberInfo = new IMGroupMemberInfo();
                        groupMemberInfo.setRemark(info.getUserID());
                        groupMemberInfo.setFaceUrl(info.getFaceUrl());
                        groupMemberInfo.setRole(info.getNickName());
                        groupMemberInfo.setLevel(info.getRole());
                        groupMemberInfo.setJoinTime(info.getJoinTime());
                        members.add(groupMemberInfo);
                    }
                    parcel.setMemberList(members);
                    callback.onSuccess(parcel.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Rebuilds the message with createTencentMessage and deletes it from local storage only. The
     * reply goes through createCallback, so success is an IMBoolResult of true.
     */
    @Override
    public boolean syncData(byte[] parcel, final ExecuteWatcher callback) throws RemoteException {
        log("deleteLocalMessage bytes.len=" + (parcel != null ? parcel.length : 0));
        if (!reportError(callback)) {
            return false;
        }
        IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        V2TIMMessage message = MessageConverter.createTencentMessage(conv);
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(message, createCallback(callback));
        return true;
    }

    /**
     * Calls setConversationDraft with uid as the conversation id and convId as the draft text. The
     * reply comes through createCallback.
     */
    @Override
    public boolean markRead(String uid, String convId, ExecuteWatcher callback) throws RemoteException {
        log("setConversationDraft id=" + uid + ",draftText=" + convId);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getConversationManager().setConversationDraft(uid, convId, createCallback(callback));
        return true;
    }

    /**
     * Marks the messages of every conversation as read with markAllMessageAsRead, and replies with
     * an IMBoolResult of true on success.
     */
    @Override
    public boolean registerListener(final ExecuteWatcher callback) throws RemoteException {
        log("markAllAsRead");
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getMessageManager().markAllMessageAsRead(new V2TIMCallback() {
            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                try {
                    IMBoolResult messageResult = new IMBoolResult();
                    messageResult.setSuccess(true);
                    callback.onSuccess(messageResult.toBytes());
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Gets the total unread message count across conversations and replies with the number wrapped
     * in an IMLongResult.
     */
    @Override
    public boolean attachListener(final ExecuteWatcher callback) throws RemoteException {
        log("getConversationTotalUnreadCount");
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                if (callback == null) {
                    return;
                }
                IMLongResult longResult = new IMLongResult();
                longResult.setValue(aLong);
                try {
                    callback.onSuccess(longResult.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Decodes an IMUserInfo, converts it to the SDK's full user profile and applies it to the
     * logged-in user with setSelfInfo.
     */
    @Override
    public boolean updateSender(byte[] parcel, final ExecuteWatcher callback) throws RemoteException {
        log("updateSender bytes.len=" + (parcel != null ? parcel.length : 0));
        if (!reportError(callback)) {
            return false;
        }
        IMUserInfo conv = new IMUserInfo();
        conv.fromBytes(parcel);
        V2TIMUserFullInfo message = MessageConverter.toV2TIMUserFullInfo(conv);
        V2TIMManager.getInstance().setSelfInfo(message, createCallback(callback));
        // This returns true once the request was issued. The outcome is reported only
        // through the callback.
        return true;
    }

    /**
     * The reverse of sendEncoded: removes the decoded ids from the blacklist and replies with one
     * converted result per SDK result.
     */
    @Override
    public boolean deleteSender(byte[] idList, final ExecuteWatcher callback) throws RemoteException {
        List<String> userIDList = unmarshallStringList(idList);
        log("deleteFromBlackList useIDList=" + userIDList);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> resultList) {
                if (callback == null) {
                    return;
                }
                List results = new ArrayList<>();
                for(V2TIMFriendOperationResult result : resultList){
                    results.add(MessageConverter.toIMFriendOpResult(result));
                }
                try {
                    byte[] data = marshallParcelableList(results);
                    callback.onSuccess(data);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Calls the SDK's logout, and the outcome arrives through createCallback as an IMBoolResult of
     * true or an error. Listener registrations are left as they are.
     */
    @Override
    public boolean connect(final ExecuteWatcher callback) throws RemoteException {
        log("logout");
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getInstance().logout(createCallback(callback));
        return true;
    }

    /**
     * Deletes conversation uid through the conversation manager. Success replies with an
     * IMBoolResult of true through createCallback.
     */
    @Override
    public boolean deleteConversation(String uid, ExecuteWatcher callback) throws RemoteException {
        log("deleteConversation id=" + uid);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getConversationManager().deleteConversation(uid, createCallback(callback));
        return true;
    }

    /**
     * Clears the message history of group groupId. Success replies with a zero-length byte array,
     * not an IMBoolResult.
     */
    @Override
    public boolean queryContact(String groupId, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        log("clearGroupHistoryMessage groupId =" + groupId);
        V2TIMManager.getMessageManager().clearGroupHistoryMessage(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onSuccess("".getBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Logs in with appId as the user id and secret as the signature passed to V2TIMManager.login.
     * The call's own result arrives through createCallback. Connection state changes reach the
     * controller separately through sdkListener.
     */
    @Override
    public boolean login(String appId, String secret, ExecuteWatcher callback) throws RemoteException {
        log("login uid=" + appId);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getInstance().login(appId, secret, createCallback(callback));
        return true;
    }

    /**
     * Marks the one-to-one conversation with userId as read, and replies with an IMBoolResult of
     * true on success.
     */
    @Override
    public boolean queryOnline(String userId, final ExecuteWatcher callback) throws RemoteException {
        log("markMessageAsRead userID=" + userId);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                try {
                    IMBoolResult messageResult = new IMBoolResult();
                    messageResult.setSuccess(true);
                    callback.onSuccess(messageResult.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Clears the one-to-one message history with id, and replies with a zero-length byte array on
     * success.
     */
    @Override
    public boolean queryGroup(String id, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        log("clearC2CHistoryMessage userId =" + id);
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(id, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onSuccess("".getBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Downloads the media of a serialized message through downloadElement, using conv.getSummary()
     * as the directory argument for the cache path. Video, sound and file elements choose their
     * values as in sendPacket, and the element's URL is passed as the download URL. Image elements
     * use DOWNLOAD_FLAG_REQUEST_DIRECT_DOWNLOAD and leave uuidType and businessID at 0. Any other
     * element returns false without calling callback.
     */
    @Override
    public boolean sendTo(byte[] parcel, int type, final ExecuteWatcher callback) throws RemoteException {
        log("downloadMessageElement cacheType=" + type);
        if (!reportError(callback)) {
            return false;
        }
        String uuid = "";
        String url = "";
        int downloadFlag = 0;
        int uuidType = 0;
        int businessID = 0;
        IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        String userID = conv.getSummary();
        IMBaseElement element = conv.getElement();
        if (element instanceof IMVideoElement) {
            IMVideoElement video = (IMVideoElement) element;
            downloadFlag = type == 0 ? video.getBitDepth() : video.getHeight();
            url = type == 0 ? video.getMimeType() : video.getCoverUrl();
            uuid = type == 0 ? video.getThumbnailUrl() : video.getRemoteUrl();
            uuidType = type == 0 ? MessageBaseElement.UUID_TYPE_VIDEO_THUMB : MessageBaseElement.UUID_TYPE_VIDEO;
            businessID = video.getFileSize();
        } else if (element instanceof IMSoundElement) {
            IMSoundElement audio = (IMSoundElement) element;
            downloadFlag = audio.getEncoding();
            url = audio.getChecksum();
            uuid = audio.getRemoteUrl();
            uuidType = MessageBaseElement.UUID_TYPE_AUDIO;
            businessID = audio.getSampleRate();
        } else if (element instanceof IMFileElement) {// 文件消息
            IMFileElement file = (IMFileElement) element;
            downloadFlag = file.getFileType();
            url = file.getMd5();
            uuid = file.getFileUrl();
            uuidType = MessageBaseElement.UUID_TYPE_FILE;
            businessID = file.getFileSize();
        } else if (!(element instanceof IMImageElement)) {
            return false;
        }else{
            IMImageElement image = (IMImageElement) element;
            downloadFlag = DownloadParam.DOWNLOAD_FLAG_REQUEST_DIRECT_DOWNLOAD;
            // type picks the image size: 1 is large, 2 is origin, and anything else, 0 included,
            // is the thumbnail. Example: type 2 reads getOriginImage, and its getUrl value becomes
            // the uuid, which downloadElement uses as the cache key.
            switch (type) {
                case 1:
                    IMImageItem largeImage = image.getLargeImage();
                    url = largeImage.getType();
                    uuid = largeImage.getUrl();
                    break;
                case 2:
                    IMImageItem originImage = image.getOriginImage();
                    url = originImage.getType();
                    uuid = originImage.getUrl();
                    break;
                default:
                    IMImageItem thumbImage = image.getThumbImage();
                    url = thumbImage.getType();
                    uuid = thumbImage.getUrl();
                    break;
            }
        }
        // downloadElement returns false only for an empty cache path. It returns true both for a
        // cache hit and for a started download.
        return downloadElement(downloadFlag, url, userID, uuid, uuidType, businessID, callback);
    }

    /**
     * Joins group groupId with groupPublicKey passed as the join message string, and replies with
     * a zero-length byte array on success.
     */
    @Override
    public boolean sendTyping(String groupId, String groupPublicKey, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        log("joinGroup groupId =" + groupId);
        V2TIMManager.getInstance().joinGroup(groupId, groupPublicKey, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onSuccess("".getBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Fetches one conversation by conversationID and replies with it converted to IMConversation
     * and serialized with toBytes.
     */
    @Override
    public boolean leaveGroup(String conversationID, final ExecuteWatcher callback) throws RemoteException {
        log("getConversation id=" + conversationID);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getConversationManager().getConversation(conversationID, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                if (callback == null) {
                    return;
                }
                IMConversation iimConversation = MessageConverter.toIMConversation(v2TIMConversation);
                try {
                    callback.onSuccess(iimConversation.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * The one-to-one counterpart of sendToSession. It loads up to limit history messages with
     * receiver, anchored on the decoded timestampBytes message when there is one. It replies with
     * the converted list, marshalled.
     */
    @Override
    public boolean sendToChannel(String receiver, int limit, byte[] timestampBytes, final ExecuteWatcher callback) throws RemoteException {
        log("loadGroupHistoryList userID=" + receiver + ", count=" + limit);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMMessage timestamp = null;
        if (timestampBytes != null && timestampBytes.length > 0) {
            IMMessage conv = new IMMessage();
            conv.fromBytes(timestampBytes);
            timestamp = MessageConverter.toTencentMessageCompat(conv);
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(receiver, limit, timestamp, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (callback == null) {
                    return;
                }
                List<IMMessage> messages = new ArrayList<>();
                for (V2TIMMessage message : v2TIMMessages){
                    messages.add(MessageConverter.toIMMessage(message));
                }
                try {
                    byte[] data = marshallParcelableList(messages);
                    callback.onSuccess(data);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Inserts a serialized message into a group's local storage without sending it. Returns the id
     * string the SDK returns for the insert, or an empty string, with no onBegin, when reportError
     * refuses.
     */
    @Override
    public String decryptPayload(byte[] parcel, String sender, String groupID, final ExecuteWatcher callback) throws RemoteException {
        log("sendLocalGroupMessage groupID=" + sender + ",sender=" + groupID);
        if (!reportError(callback)) {
            return "";
        }
        IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        V2TIMMessage message = MessageConverter.createTencentMessage(conv);
        // onBegin fires before the insert is requested, with the message as converted locally.
        // onSuccess later delivers the copy the SDK actually stored.
        if (callback != null) {
            IMMessage result = MessageConverter.toIMMessage(message);
            try {
                callback.onBegin(result.toBytes());
            } catch (RemoteException e) {
            }
        }
        // The SDK's id is returned straight to the caller. The stored message reaches callback
        // later through onSuccess or onError.
        return V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(message, sender, groupID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage data) {
                if (callback == null) {
                    return;
                }
                try {
                    IMMessage result = MessageConverter.toIMMessage(data);
                    callback.onSuccess(result.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
    }

    /**
     * Sends a serialized message through doSendMessage and returns the SDK's message id, or an
     * empty string when reportError refuses. Next to receiver, the arguments message, groupId and
     * sender are passed on in that order as the SDK's group id, priority and online-only flag.
     */
    @Override
    public String encryptAndSend(String receiver, final String message, final int groupId, final boolean sender, byte[] parcel, final ExecuteWatcher callback) throws RemoteException {
        log("sendMessage receiver=" + receiver + ",groupID=" + message + ",priority=" + groupId + ",onlineUserOnly=" + sender);
        if (!reportError(callback)) {
            return "";
        }
        IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        V2TIMMessage timMessage = MessageConverter.createTencentMessage(conv);
        final IMPushInfo info = conv.getPushInfo();
        V2TIMOfflinePushInfo pushInfo = null;
        // Offline push settings are attached only when the decoded message carries push info.
        // Otherwise null is passed as the push info.
        if (info != null) {
            pushInfo = new V2TIMOfflinePushInfo();
            // isOffline feeds disablePush, so true turns offline push off for this message, while
            // content, payload and title fill the push text and extension.
            pushInfo.disablePush(info.isOffline());
            pushInfo.setDesc(info.getContent());
            pushInfo.setExt(info.getPayload());
            pushInfo.setTitle(info.getTitle());
        }
        return doSendMessage(receiver, message, groupId, sender, timMessage, pushInfo, callback);
    }

    /**
     * Marks group conversationId as read, and replies with an IMBoolResult of true on success.
     */
    @Override
    public boolean cancelMessage(String conversationId, final ExecuteWatcher callback) throws RemoteException {
        log("markGroupAsRead groupID=" + conversationId);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getMessageManager().markGroupMessageAsRead(conversationId, new V2TIMCallback() {
            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                try {
                    IMBoolResult messageResult = new IMBoolResult();
                    messageResult.setSuccess(true);
                    callback.onSuccess(messageResult.toBytes());
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Leaves group groupId through quitGroup, and replies with a zero-length byte array on
     * success.
     */
    @Override
    public boolean unsubscribe(String groupId, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        log("quitGroup groupId =" + groupId);
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onSuccess("".getBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Dismisses group groupId through dismissGroup, and replies with a zero-length byte array on
     * success.
     */
    @Override
    public boolean subscribe(String groupId, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        log("dismissGroup groupId =" + groupId);
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onSuccess("".getBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Updates group groupId, using desc as the new name and avatar as the face URL. Null or empty
     * values are not set on the V2TIMGroupInfo, so only the supplied fields are assigned. The add
     * option is always set to the same constant that createGroup uses.
     */
    @Override
    public boolean updateProfile(String groupId, String avatar, String desc, final ExecuteWatcher callback) throws RemoteException {
        if (!reportError(callback)) {
            return false;
        }
        log("setGroupInfo groupId =" + groupId);
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupAddOpt(2);
        info.setGroupID(groupId);
        if (!TextUtils.isEmpty(desc)) {
            info.setGroupName(desc);
        }
        if (!TextUtils.isEmpty(avatar)) {
            info.setFaceUrl(avatar);
        }
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onSuccess("".getBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
        return true;
    }

    /**
     * Returns false without touching the SDK or callback, so callers get no asynchronous answer.
     */
    @Override
    public boolean sendHeartbeat(byte[] parcel, ExecuteWatcher callback) throws RemoteException {
        return false;
    }

    /**
     * Loads a page of at most count conversations starting at sequence index. It replies with an
     * IMUserConversation holding the converted list, the SDK's next sequence and its finished
     * flag. Passing the returned sequence back as index continues the listing.
     */
    @Override
    public boolean sendAfterDelay(long index, int count, final ExecuteWatcher callback) throws RemoteException {
        log("loadConversations index=" + index + ",count=" + count);
        if (!reportError(callback)) {
            return false;
        }
        V2TIMManager.getConversationManager().getConversationList(index, count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult value) {
                if (callback == null) {
                    return;
                }
                IMUserConversation result = new IMUserConversation();
                result.setUnread(value.isFinished());
                result.setTimestamp(value.getNextSeq());
                ArrayList<IMConversation> parcels = new ArrayList<>();
                for (V2TIMConversation conversation : value.getConversationList()) {
                    parcels.add(MessageConverter.toIMConversation(conversation));
                }
                // This flag is true exactly when the page held no conversations.
                result.setEnabled(parcels.isEmpty());
                result.setConversations(parcels);
                try {
                    callback.onSuccess(result.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, desc);
                } catch (RemoteException e) {
                }
            }
        });
        return true;
    }

    /**
     * Deletes one message by wrapping it in a one-element list for deleteMessages. Success replies
     * with an IMBoolResult of true through createCallback.
     */
    @Override
    public boolean sendEvent(byte[] parcel, final ExecuteWatcher callback) throws RemoteException {
        log("deleteMessage bytes.len=" + (parcel != null ? parcel.length : 0));
        if (!reportError(callback)) {
            return false;
        }
        IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        V2TIMMessage message = MessageConverter.toTencentMessageCompat(conv);
        List<V2TIMMessage> messages = new ArrayList<>();
        messages.add(message);
        V2TIMManager.getMessageManager().deleteMessages(messages, createCallback(callback));
        return true;
    }

    /**
     * The numeric counterpart of sendBinaryMessage. It stores customNumber in CacheStore under the
     * message id from getSender, with no SDK call. An empty id reports PARAM_ERROR. Either way the
     * method returns true once reportError has let it through.
     */
    @Override
    public boolean sendWithRetry(byte[] parcel, int customNumber, final ExecuteWatcher callback) throws RemoteException {
        log("setLocalCustomNumber customNumberInfo=" + customNumber);
        if (!reportError(callback)) {
            return false;
        }
        IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        String messageId = conv.getSender();
        if (!TextUtils.isEmpty(messageId)) {
            CacheStore.putCacheNumber(messageId, customNumber);
            if (callback != null) {
                IMBoolResult messageResult = new IMBoolResult();
                messageResult.setSuccess(true);
                try {
                    callback.onSuccess(messageResult.toBytes());
                } catch (RemoteException e) {
                }
            }
        } else {
            ErrorCode errorCode = ErrorCode.PARAM_ERROR;
            notifyError(errorCode.code, errorCode.message, callback);
        }
        return true;
    }

    /**
     * Inserts a serialized message into a one-to-one conversation's local storage without sending
     * it, and returns the SDK's id for it. userID and uid go to the SDK in that order.
     */
    @Override
    public String exchangeToken(byte[] parcel, String userID, String uid, final ExecuteWatcher callback) throws RemoteException {
        log("sendLocalMessage userID=" + userID + ",sender=" + uid);
        if (!reportError(callback)) {
            return "";
        }
        IMMessage conv = new IMMessage();
        conv.fromBytes(parcel);
        V2TIMMessage message = MessageConverter.createTencentMessage(conv);
        // The order is the same as the group variant: onBegin with the local conversion first, then
        // onSuccess with the stored message.
        if (callback != null) {
            final IMMessage result = MessageConverter.toIMMessage(message);
            try {
                callback.onBegin(result.toBytes());
            } catch (RemoteException e) {
            }
        }
        return V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message, userID, uid, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage data) {
                if (callback == null) {
                    return;
                }
                try {
                    IMMessage result = MessageConverter.toIMMessage(data);
                    callback.onSuccess(result.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    try {
                        callback.onError(code, desc);
                    } catch (RemoteException e) {
                    }
                }
            }
        });
    }

    /**
     * Sends plain text to userID with sendC2CTextMessage and returns the SDK's message id at once.
     * The sent message, converted to IMMessage, arrives later through onSuccess. Unlike the other
     * send paths, no onBegin is sent here.
     */
    @Override
    public String fetchProfile(String text, final String userID, final ExecuteWatcher callback) throws RemoteException {
        log("sendC2CText text=" + text + ",userID=" + userID);
        if (!reportError(callback)) {
            return "";
        }
        return V2TIMManager.getInstance().sendC2CTextMessage(text, userID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage data) {
                if (callback == null) {
                    return;
                }
                try {
                    IMMessage result = MessageConverter.toIMMessage(data);
                    callback.onSuccess(result.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, desc);
                } catch (RemoteException e) {
                }
            }
        });
    }

    /**
     * Initializes the SDK with code as the SDK app id and a config that sends SDK log lines into
     * this class's log. active is set and the four listener fields are registered only when
     * initSDK succeeds, and a failed init leaves active unchanged. The method returns true either
     * way, so the init result shows only through active and the log.
     */
    @Override
    public boolean startImpl(Context context, int code, String part) {
        log("doInitSdk mInited=" + active + ",cachePath=" + part);
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(6);
        config.setLogListener(new V2TIMLogListener() {
            @Override
            public void onLog(int code, String message) {
                log(" V2TIM_LOG logLevel=" + code + ", logContent=" + message);
            }
        });
        // The listeners are registered after initSDK, and only on success, so none is attached to
        // an SDK that failed to start.
        boolean ret = V2TIMManager.getInstance().initSDK(context, code, config);
        if (ret) {
            active = true;
            V2TIMManager.getInstance().addIMSDKListener(sdkListener);
            V2TIMManager.getConversationManager().addConversationListener(conversationListener);
            V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
            V2TIMManager.getInstance().addGroupListener(groupListener);
        }
        log("init IM sdk complete, ret=" + ret);
        log(" Im init finish ");
        log(" Im version:" + V2TIMManager.getInstance().getVersion());
        return true;
    }

    /**
     * Removes the same four listener instances that startImpl registered, then uninitializes the
     * SDK. Removal goes by instance, so replacing a listener field between start and stop would
     * leave the earlier instance registered.
     */
    @Override
    public boolean stopImpl() {
        log("doUnInitSdk");
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        V2TIMManager.getInstance().unInitSDK();
        return true;
    }

    /**
     * Adapts a no-value V2TIMCallback to an ExecuteWatcher. Errors pass through unchanged, and
     * success becomes an IMBoolResult of true. A null watcher makes both paths do nothing.
     */
    public final V2TIMCallback createCallback(final ExecuteWatcher callback) {
        return new V2TIMCallback() {
            @Override
            public void onError(int code, String message) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, message);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                IMBoolResult messageResult = new IMBoolResult();
                messageResult.setSuccess(true);
                try {
                    callback.onSuccess(messageResult.toBytes());
                } catch (RemoteException e) {
                }
            }
        };
    }

    /**
     * Passes convId, which is the message, to sendMessage. receiver, message, code and
     * onlineUserOnly fill the SDK's receiver, group id, priority and online-only positions, and
     * conv, which may be null, is the offline push info. Progress updates are forwarded as they
     * come. Returns the id string from sendMessage, which is also logged.
     */
    public final String doSendMessage(String receiver, String message, int code, boolean onlineUserOnly, V2TIMMessage convId, V2TIMOfflinePushInfo conv, final ExecuteWatcher callback) {
        String uuid = V2TIMManager.getMessageManager().sendMessage(convId, receiver, message, code, onlineUserOnly, conv, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage data) {
                if (callback == null) {
                    return;
                }
                try {
                    IMMessage result = MessageConverter.toIMMessage(data);
                    callback.onSuccess(result.toBytes());
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onError(code, desc);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onProgress(int progress) {
                if (callback == null) {
                    return;
                }
                try {
                    callback.onProgress(progress);
                } catch (RemoteException e) {
                }
            }
        });
        // onBegin fires only when the SDK returned a non-empty id. It uses the message as it was
        // before sending, while onSuccess later carries the SDK's updated copy.
        if (!TextUtils.isEmpty(uuid) && callback != null) {
            IMMessage result = MessageConverter.toIMMessage(convId);
            try {
                callback.onBegin(result.toBytes());
            } catch (RemoteException e) {
            }
        }
        log("sendMessage receiver=" + receiver + ", groupID=" + message + ", priority=" + code + ", onlineUserOnly=" + onlineUserOnly + ", result" + uuid);
        return uuid;
    }

    /**
     * All of this class's info-level logging goes through here with the tag TencentStub, the same
     * tag sendAck uses for its error-level line.
     */
    public final void log(String message) {
        Logger.info("TencentStub", message);
    }

    /**
     * Forwards SDK connection and account events to the controller's notify methods, converting
     * payloads with MessageConverter where there are any. It is registered in startImpl after a
     * successful init and removed in stopImpl. Because it is final, the instance removed is always
     * the one that was registered.
     */
    public final V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
        @Override
        public void onConnectFailed(int code, String message) {
            notifyConnectFailed(code, message);
            log(String.format(" V2TIMSDKListener onConnectFailed %d %s", code, message));
        }

        @Override
        public void onConnectSuccess() {
            notifyConnectSuccess();
            log(" V2TIMSDKListener onConnectSuccess");
        }

        @Override
        public void onConnecting() {
            notifyConnecting();
            log(" V2TIMSDKListener onConnecting");
        }

        @Override
        public void onKickedOffline() {
            notifyKickedOffline();
            log("V2TIMSDKListener onKickedOffline");
        }

        @Override
        public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
            // The profile is converted before forwarding. As in the other handlers, the notify
            // call comes before the log line.
            notifyUserInfoChanged(MessageConverter.toIMUserInfo(info));
            log("V2TIMSDKListener onSelfInfoUpdated");
        }

        @Override
        public void onUserSigExpired() {
            notifyUserSigExpired();
            log("V2TIMSDKListener onUserSigExpired");
        }

        @Override
        public void onUserStatusChanged(List<V2TIMUserStatus> statusList) {
            // Each status becomes one converted entry, in SDK order. An empty list is still
            // forwarded.
            List parcels = new ArrayList<>();
            for(V2TIMUserStatus status : statusList){
                parcels.add(MessageConverter.toIMUserStatus(status));
            }
            notifyUserStatusChanged(parcels);
        }
    };

    /**
     * Turns SDK conversation events into the controller's conversation notifications. Unlike
     * sdkListener this field is not final. Reassigning it while registered would make stopImpl
     * remove the new instance and leave the old one attached.
     */
    public V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            // Conversations are copied into a new list, converted one by one, so the controller
            // receives no SDK conversation objects.
            List<IMConversation> parcels = new ArrayList<>();
            for (V2TIMConversation conversation : conversationList) {
                parcels.add(MessageConverter.toIMConversation(conversation));
            }
            notifyConversationsUpdated(parcels);
            log(" V2TIMConversationListener onConversationChanged list.len=" + parcels.size());
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            List<IMConversation> parcels = new ArrayList<>();
            for (V2TIMConversation conversation : conversationList) {
                parcels.add(MessageConverter.toIMConversation(conversation));
            }
            notifyConversationsAdded(parcels);
            log(" V2TIMConversationListener onNewConversation list.len=" + parcels.size());
        }

        @Override
        public void onSyncServerFailed() {
            notifyConversationSyncStarted();
            log(" V2TIMConversationListener onSyncServerFailed");
        }

        @Override
        public void onSyncServerFinish() {
            notifyServerSyncFinished();
            log(" V2TIMConversationListener onSyncServerFinish");
        }

        @Override
        public void onSyncServerStart() {
            notifyConversationSyncFinished();
            log(" V2TIMConversationListener onSyncServerStart");
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            notifyUnreadCountChanged(totalUnreadCount);
            log(" V2TIMConversationListener onTotalUnreadMessageCountChanged totalUnreadCount=" + totalUnreadCount);
        }
    };

    /**
     * Converts received and modified messages to IMMessage before forwarding them, and forwards
     * revoked message ids unchanged. The msgId in the log lines is the converted message's
     * getSender value. This field is not final either, so the same rule about reassigning while
     * registered applies.
     */
    public V2TIMAdvancedMsgListener advancedMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvMessageModified(V2TIMMessage message) {
            IMMessage conv = MessageConverter.toIMMessage(message);
            notifyMessageReceived(conv);
            log(" V2TIMAdvancedMsgListener onRecvMessageModified msgId=" + conv.getSender());
        }

        @Override
        public void onRecvMessageRevoked(String msgId) {
            notifyMessageRevoked(msgId);
            log(" V2TIMAdvancedMsgListener onRecvMessageRevoked msgId=" + msgId);
        }

        @Override
        public void onRecvNewMessage(V2TIMMessage message) {
            IMMessage conv = MessageConverter.toIMMessage(message);
            notifyMessageUpdated(conv);
            log(" V2TIMAdvancedMsgListener onRecvNewMessage msgId=" + conv.getSender());
        }
    };

    /**
     * Converts group member events into IMGroupMemberInfo and forwards them with the group id,
     * converting the operator and the member list separately. A null or empty member list is
     * forwarded as an empty list, not as null.
     */
    public V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupDismissed(String groupId, V2TIMGroupMemberInfo opUser) {
            IMGroupMemberInfo parcel = MessageConverter.toIMGroupMemberInfo(opUser);
            notifyGroupMemberJoined(groupId, parcel);
        }

        @Override
        public void onMemberEnter(String groupId, List<V2TIMGroupMemberInfo> memberList) {
            List<IMGroupMemberInfo> parcels = new ArrayList<>();
            if (memberList != null && memberList.size() > 0) {
                for (V2TIMGroupMemberInfo info : memberList) {
                    IMGroupMemberInfo parcel = MessageConverter.toIMGroupMemberInfo(info);
                    parcels.add(parcel);
                }
            }
            notifyGroupMembersSynced(groupId, parcels);
        }

        @Override
        public void onMemberInvited(String groupId, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            IMGroupMemberInfo parcel = MessageConverter.toIMGroupMemberInfo(opUser);
            List<IMGroupMemberInfo> parcels = new ArrayList<>();
            if (memberList != null && memberList.size() > 0) {
                for (V2TIMGroupMemberInfo info : memberList) {
                    IMGroupMemberInfo parce2 = MessageConverter.toIMGroupMemberInfo(info);
                    parcels.add(parce2);
                }
            }
            notifyGroupMemberInfoChanged(groupId, parcel, parcels);
        }

        @Override
        public void onMemberKicked(String groupId, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            IMGroupMemberInfo parcel = MessageConverter.toIMGroupMemberInfo(opUser);
            List<IMGroupMemberInfo> parcels = new ArrayList<>();
            if (memberList != null && memberList.size() > 0) {
                for (V2TIMGroupMemberInfo info : memberList) {
                    IMGroupMemberInfo parce2 = MessageConverter.toIMGroupMemberInfo(info);
                    parcels.add(parce2);
                }
            }
            notifyGroupMemberRoleChanged(groupId, parcel, parcels);
        }

        @Override
        public void onMemberLeave(String groupId, V2TIMGroupMemberInfo member) {
            IMGroupMemberInfo parcel = MessageConverter.toIMGroupMemberInfo(member);
            notifyGroupMemberLeft(groupId, parcel);
        }

        @Override
        public void onGroupCreated(String groupId) {
            // Calls the base listener's version, so group creation is not forwarded to the
            // controller.
            super.onGroupCreated(groupId);
        }
    };
}
