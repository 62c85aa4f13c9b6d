/*
 * Converts between the IM SDK's V2TIM objects and the app's own IM beans, in both directions,
 * through static methods. Inbound, toIMConversation calls toIMMessage for the last message,
 * toIMMessage calls toIMElement for the payload, and the friend converters chain toIMFriendInfo
 * into toIMUserInfo. Outbound, createTencentMessage builds a new message through the SDK's message
 * manager, while toTencentMessage rebuilds one field by field from a bean that toIMMessage filled.
 * Both directions depend on the same pairing of SDK values with bean fields, so moving a value in
 * toIMMessage or toIMElement must be matched in toTencentMessage. CacheStore, looked up by message
 * ID or UUID, supplies URLs, paths and local values when the SDK objects leave them empty.
 */
package im.convert;

import static com.tencent.imsdk.v2.V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE;
import static com.tencent.imsdk.v2.V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN;
import static com.tencent.imsdk.v2.V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_FACE;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_FILE;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;

import android.text.TextUtils;

import app.im2.CacheStore;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.VideoElement;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tellalor.sdk.im.interfaces.beans.IMBaseElement;
import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement;
import com.tellalor.sdk.im.interfaces.beans.IMFaceElement;
import com.tellalor.sdk.im.interfaces.beans.IMFileElement;
import com.tellalor.sdk.im.interfaces.beans.IMFriendInfo;
import com.tellalor.sdk.im.interfaces.beans.IMFriendOpResult;
import com.tellalor.sdk.im.interfaces.beans.IMFriendResult;
import com.tellalor.sdk.im.interfaces.beans.IMGroupAtInfo;
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo;
import com.tellalor.sdk.im.interfaces.beans.IMGroupTipsElem;
import com.tellalor.sdk.im.interfaces.beans.IMImageElement;
import com.tellalor.sdk.im.interfaces.beans.IMImageItem;
import com.tellalor.sdk.im.interfaces.beans.IMLocationElement;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMSoundElement;
import com.tellalor.sdk.im.interfaces.beans.IMTextElement;
import com.tellalor.sdk.im.interfaces.beans.IMUserInfo;
import com.tellalor.sdk.im.interfaces.beans.IMUserStatus;
import com.tellalor.sdk.im.interfaces.beans.IMVideoElement;
import com.tellalor.sdk.im.remote.tencent.MessageBaseElementEx;
import com.tellalor.sdk.im.remote.tencent.MessageEx;
import com.tellalor.sdk.im.remote.tencent.V2TIMElemEx;
import com.tellalor.sdk.im.remote.tencent.V2TIMMessageEx;

import com.tellalor.sing.util.ReflectionHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has only static methods and no fields, so no state carries over from one call to the next.
 */
public final class MessageConverter {

    /**
     * Chooses the SDK factory method by the element's runtime class, testing text, image, file,
     * sound, video and custom in that order. Any other element class, or a null element, leaves
     * ret null and returns null. A null message throws at getElement.
     */
    public static V2TIMMessage createTencentMessage(IMMessage message) {
        V2TIMMessage ret = null;
        IMBaseElement element = message.getElement();
        if (element instanceof IMTextElement) {
            IMTextElement element1 = (IMTextElement) element;
            ret = V2TIMManager.getMessageManager().createTextMessage(element1.getText());
        } else if (element instanceof IMImageElement) {
            IMImageElement element1 = (IMImageElement) element;
            ret = V2TIMManager.getMessageManager().createImageMessage(element1.getPath());
        } else if (element instanceof IMFileElement) {
            IMFileElement element1 = (IMFileElement) element;
            ret = V2TIMManager.getMessageManager().createFileMessage(element1.getFilePath(), element1.getFileName());
        } else if (element instanceof IMSoundElement) {
            IMSoundElement element1 = (IMSoundElement) element;
            ret = V2TIMManager.getMessageManager().createSoundMessage(element1.getLocalPath(), element1.getDuration());
        } else if (element instanceof IMVideoElement) {
            IMVideoElement element1 = (IMVideoElement) element;
            ret = V2TIMManager.getMessageManager().createVideoMessage(element1.getThumbnailPath(), element1.getLocalPath(), element1.getDuration(), element1.getCaption());
        } else if (element instanceof IMCustomElement) {
            IMCustomElement element1 = (IMCustomElement) element;
            ret = V2TIMManager.getMessageManager().createCustomMessage(element1.getData(), element1.getDesc(), element1.getSignature());
        }
        // The custom data, local data and priority are applied only when a factory built a
        // message, so callers must check the result for null before using it.
        if (ret != null) {
            ret.setCloudCustomData(message.getCustomData());
            ret.setLocalCustomData(message.getExtInfo());
            ret.setLocalCustomInt(message.getPriority());
        }
        return ret;
    }

    /**
     * Returns null for a null conversation. Otherwise it copies each conversation property into a
     * new bean and converts the last message, if there is one, through toIMMessage.
     */
    public static IMConversation toIMConversation(V2TIMConversation origin) {
        if (origin == null) {
            return null;
        }
        IMConversation ret = new IMConversation();
        ret.setConversationId(origin.getConversationID());
        ret.setTags(origin.getConversationGroupList());
        ret.setRemark(origin.getCustomData());
        ret.setDraftTime(origin.getDraftTimestamp());
        // Each @ entry becomes a new bean, with the entry's sequence number kept in the bean's
        // userId field. The list returned by getGroupAtInfoList() must be non-null, because
        // iterating null throws NullPointerException.
        List<IMGroupAtInfo> infoList = new ArrayList<>();
        for (V2TIMGroupAtInfo info : origin.getGroupAtInfoList()) {
            IMGroupAtInfo info1 = new IMGroupAtInfo();
            info1.setAtType(info.getAtType());
            info1.setUserId(info.getSeq());
            infoList.add(info1);
        }
        ret.setGroupAtInfoList(infoList);
        ret.setExtra(origin.getGroupType());
        ret.setStatus(origin.getRecvOpt());
        ret.setTop(origin.isPinned());
        ret.setMemberIds(origin.getMarkList());
        ret.setTitle(origin.getShowName());
        ret.setDraft(origin.getDraftText());
        ret.setAvatar(origin.getFaceUrl());
        ret.setConversationType(origin.getType());
        ret.setUnreadCount(origin.getUnreadCount());
        V2TIMMessage message = origin.getLastMessage();
        if (message == null) {
            // no last message: use the earliest possible time
            ret.setSortTime(parseDateMillis("0001-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"));
        } else {
            // With a last message, the sort time is that message's own timestamp, and the
            // converted message is attached to the bean.
            ret.setSortTime(message.getTimestamp());
            ret.setLastMessage(toIMMessage(message));
        }
        // lastTime holds the SDK's order key, not a message timestamp.
        ret.setLastTime(origin.getOrderKey());
        ret.setTags(origin.getConversationGroupList());
        ret.setUserId(origin.getUserID());
        ret.setGroupId(origin.getGroupID());
        return ret;
    }

    /**
     * Dispatches on the SDK element type and builds the matching bean; a type with no case returns
     * null. Several SDK values go into bean fields under other names, such as the sound download
     * flag in encoding and its business ID in sampleRate. toTencentMessage reads the image and
     * video values back from those same fields, so any change to the pairing must be made in both
     * methods.
     */
    public static IMBaseElement toIMElement(V2TIMMessage message) {
        IMBaseElement element = null;
        switch (message.getElemType()) {
            case V2TIM_ELEM_TYPE_TEXT:
                V2TIMTextElem textElem = message.getTextElem();
                IMTextElement text = new IMTextElement();
                text.setText(textElem.getText());
                element = text;
                break;
            case V2TIM_ELEM_TYPE_SOUND:
                V2TIMSoundElem origin = message.getSoundElem();
                // V2TIMElemEx.from unwraps the SDK element so its download URL, download flag and
                // business ID can be read.
                MessageBaseElementEx ex = V2TIMElemEx.from(origin).getElement();
                IMSoundElement ret = new IMSoundElement();
                String uuid = origin.getUUID();
                ret.setEncoding(ex.getSoundDownloadFlag());
                ret.setSampleRate(ex.getSoundBusinessID());
                // remoteUrl keeps the sound UUID, which is also the key for both CacheStore
                // lookups below.
                ret.setRemoteUrl(uuid);
                String url = ex.getSoundDownloadUrl();
                // An empty download URL falls back to the URL cached under the UUID, and an empty
                // local path falls back to the cached file path. TextUtils.isEmpty treats null and
                // an empty string the same way. The file and video cases use the same pattern.
                ret.setChecksum(TextUtils.isEmpty(url) ? CacheStore.getUrl(uuid) : url);
                String path = origin.getPath();
                ret.setLocalPath(TextUtils.isEmpty(path) ? CacheStore.getCache(uuid) : path); // 本地
                ret.setFileSize(origin.getDataSize());
                ret.setDuration(origin.getDuration());
                element = ret;
                break;
            case V2TIM_ELEM_TYPE_IMAGE:
                V2TIMImageElem element1 = message.getImageElem();
                IMImageElement element2 = new IMImageElement();
                // The element's own path is the local original image. It is used as the key only
                // for the origin item, while the thumb and large items look up a cached path by
                // their own UUID.
                String originImage = element1.getPath();
                element2.setPath(originImage);
                List<V2TIMImageElem.V2TIMImage> images = element1.getImageList();
                // Each entry fills the slot for its type, so an entry of an unknown type leaves
                // item null and is skipped, and a repeated type replaces the earlier item. A type
                // missing from the list leaves its slot unset, which toTencentMessage cannot
                // accept.
                for (V2TIMImageElem.V2TIMImage image : images) {
                    IMImageItem item = null;
                    String key = "";
                    switch (image.getType()) {
                        case V2TIM_IMAGE_TYPE_THUMB:
                            item = new IMImageItem();
                            element2.setThumbImage(item);
                            break;
                        case V2TIM_IMAGE_TYPE_ORIGIN:
                            item = new IMImageItem();
                            element2.setOriginImage(item);
                            key = originImage;
                            break;
                        case V2TIM_IMAGE_TYPE_LARGE:
                            item = new IMImageItem();
                            element2.setLargeImage(item);
                            break;
                    }
                    if (item != null) {
                        String uuid2 = image.getUUID();
                        // For example, for an origin entry whose element path is empty, key stays
                        // empty and falls back to CacheStore.getCache with that entry's UUID.
                        // Thumb and large entries always take this branch.
                        if (TextUtils.isEmpty(key)) {
                            key = CacheStore.getCache(uuid2);
                        }
                        // md5 carries the local path, url the image UUID and type the download
                        // URL. toTencentMessage reads these back as the FilePath, UUID and Url
                        // fields of the SDK element.
                        item.setMd5(key); // key
                        item.setUrl(uuid2); // image uuid
                        item.setHeight(image.getHeight());
                        item.setSize(image.getSize());
                        item.setType(image.getUrl());
                        item.setWidth(image.getWidth());
                    }
                }
                element = element2;
                break;
            case V2TIM_ELEM_TYPE_CUSTOM:
                // The extension is stored as signature, and createTencentMessage passes signature
                // as the third argument of the custom-message factory.
                V2TIMCustomElem element3 = message.getCustomElem();
                IMCustomElement element4 = new IMCustomElement();
                element4.setData(element3.getData());
                element4.setDesc(element3.getDescription());
                element4.setSignature(element3.getExtension());
                element = element4;
                break;
            case V2TIM_ELEM_TYPE_VIDEO:
                V2TIMVideoElem element5 = message.getVideoElem();
                // The snapshot and the video are each handled the same way: the UUID is stored,
                // then the download URL with a CacheStore.getUrl fallback, then the local path
                // with a CacheStore.getCache fallback.
                MessageBaseElementEx element6 = V2TIMElemEx.from(element5).getElement();
                IMVideoElement element7 = new IMVideoElement();
                String snapshotUUID = element5.getSnapshotUUID();
                element7.setThumbnailUrl(snapshotUUID); // 缩略图
                String downloadUrl = element6.getSnapshotDownloadUrl();
                element7.setCoverUrl(TextUtils.isEmpty(downloadUrl) ? CacheStore.getUrl(snapshotUUID) : downloadUrl);
                element7.setBitDepth(element6.getSnapshotDownloadFlag());
                String videoUUID = element5.getVideoUUID();
                element7.setRemoteUrl(videoUUID); // 视频
                String videoUrl = element6.getVideoDownloadUrl();
                element7.setMimeType(TextUtils.isEmpty(videoUrl) ? CacheStore.getUrl(videoUUID) : videoUrl);
                element7.setHeight(element6.getVideoDownloadFlag());
                String originSnapshotPath = element5.getSnapshotPath();
                element7.setCaption(TextUtils.isEmpty(originSnapshotPath) ? CacheStore.getCache(snapshotUUID) : originSnapshotPath);
                String localPath = element5.getVideoPath(); // 视频本地路径
                element7.setThumbnailPath(TextUtils.isEmpty(localPath) ? CacheStore.getCache(videoUUID) : localPath);
                // The video size and the snapshot's size, width and height go into width,
                // rotation, quality and sampleRate. toTencentMessage reads these back as
                // videoFileSize, snapshotFileSize, snapshotWidth and snapshotHeight.
                element7.setWidth(element5.getVideoSize());
                element7.setFileSize(element6.getVideoBusinessID());
                element7.setDuration(element5.getDuration());
                element7.setRotation(element5.getSnapshotSize());
                element7.setQuality(element5.getSnapshotWidth());
                element7.setSampleRate(element5.getSnapshotHeight());
                element = element7;
                break;
            case V2TIM_ELEM_TYPE_FILE:
                V2TIMFileElem ret1 = message.getFileElem();
                // Follows the sound pattern: the UUID goes in fileUrl, the download URL or cached
                // URL in md5, and the local or cached path in filePath. The byte size is stored in
                // duration, and the download flag and business ID in fileType and fileSize.
                MessageBaseElementEx ex1 = V2TIMElemEx.from(ret1).getElement();
                IMFileElement fileElement = new IMFileElement();
                String uuid3 = ret1.getUUID();
                fileElement.setFileType(ex1.getFileDownloadFlag());
                fileElement.setFileSize(ex1.getFileBusinessID());
                fileElement.setFileUrl(uuid3);
                String url2 = ex1.getFileDownloadUrl();
                fileElement.setMd5(TextUtils.isEmpty(url2) ? CacheStore.getUrl(uuid3) : url2);
                String path3 = ret1.getPath();
                fileElement.setFilePath(TextUtils.isEmpty(path3) ? CacheStore.getCache(uuid3) : path3);
                fileElement.setDuration(ret1.getFileSize());
                fileElement.setFileName(ret1.getFileName());
                element = fileElement;
                break;
            case V2TIM_ELEM_TYPE_LOCATION:
                V2TIMLocationElem ret2 = message.getLocationElem();
                IMLocationElement location = new IMLocationElement();
                location.setDesc(ret2.getDesc());
                location.setLongitude(ret2.getLongitude());
                location.setLatitude(ret2.getLatitude());
                element = location;
                break;
            case V2TIM_ELEM_TYPE_FACE:
                V2TIMFaceElem origin3 = message.getFaceElem();
                IMFaceElement ret3 = new IMFaceElement();
                ret3.setFaceData(origin3.getData());
                ret3.setFaceIndex(origin3.getIndex());
                element = ret3;
                break;
            case V2TIM_ELEM_TYPE_GROUP_TIPS:
                // The group ID is stored as operatorId and the member count as opType.
                // getOpMember() must return non-null, because each of its four getters is called
                // directly.
                V2TIMGroupTipsElem origin4 = message.getGroupTipsElem();
                IMGroupTipsElem ret4 = new IMGroupTipsElem();
                ret4.setTipsType(origin4.getType());
                ret4.setOperatorId(origin4.getGroupID());
                ret4.setOpType(origin4.getMemberCount());
                IMGroupMemberInfo info = new IMGroupMemberInfo();
                info.setRemark(origin4.getOpMember().getUserID());
                info.setRole(origin4.getOpMember().getNickName());
                info.setFaceUrl(origin4.getOpMember().getFaceUrl());
                info.setNameCard(origin4.getOpMember().getNameCard());
                ret4.setOperatorInfo(info);
                List<V2TIMGroupMemberInfo> members = origin4.getMemberList();
                List<IMGroupMemberInfo> infoList = new ArrayList<>();
                // A null or empty member list gives an empty bean list rather than null. Each
                // member is mapped with the same pairing as toIMGroupMemberInfo.
                if (members != null && members.size() > 0) {
                    for (V2TIMGroupMemberInfo member : members) {
                        IMGroupMemberInfo info1 = new IMGroupMemberInfo();
                        info1.setFaceUrl(member.getFaceUrl());
                        info1.setNickname(member.getFriendRemark());
                        info1.setNameCard(member.getNameCard());
                        info1.setRole(member.getNickName());
                        info1.setRemark(member.getUserID());
                        infoList.add(info1);
                    }
                }
                ret4.setMemberInfoList(infoList);
                element = ret4;
                break;
        }
        return element;
    }

    /**
     * Copies the friend fields and converts the profile through toIMUserInfo. A null friend or a
     * null profile throws, since neither is checked.
     */
    public static IMFriendInfo toIMFriendInfo(V2TIMFriendInfo origin) {
        IMFriendInfo ret = new IMFriendInfo();
        ret.setGroups(origin.getFriendGroups());
        ret.setAddTime(origin.getFriendAddTime());
        ret.setRemark(origin.getFriendRemark());
        ret.setFriendId(origin.getUserID());
        ret.setUserInfo(toIMUserInfo(origin.getUserProfile()));
        return ret;
    }

    /**
     * Holds the SDK's result code, info text and user ID for one friend operation.
     */
    public static IMFriendOpResult toIMFriendOpResult(V2TIMFriendOperationResult origin) {
        IMFriendOpResult ret = new IMFriendOpResult();
        ret.setOpCode(origin.getResultCode());
        ret.setMessage(origin.getResultInfo());
        ret.setFriendId(origin.getUserID());
        return ret;
    }

    /**
     * Copies the result code and relation, and converts the nested friend info through
     * toIMFriendInfo, which throws if the result carries no friend info.
     */
    public static IMFriendResult toIMFriendResult(V2TIMFriendInfoResult origin) {
        IMFriendResult ret = new IMFriendResult();
        ret.setResultCode(origin.getResultCode());
        ret.setStatus(origin.getRelation());
        ret.setFriendInfo(toIMFriendInfo(origin.getFriendInfo()));
        return ret;
    }

    /**
     * Wraps the SDK message so its internal fields can be read. If V2TIMMessageEx.from yields
     * null, an empty bean is returned rather than null. Fields go into the bean slots that
     * toTencentMessage reads them back from; for example, the message ID is stored as sender and
     * returns from getSender() as msgID.
     */
    public static IMMessage toIMMessage(V2TIMMessage message) {
        V2TIMMessageEx messageEx = V2TIMMessageEx.from(message);
        IMMessage ret = new IMMessage();
        if (messageEx != null) {
            MessageEx messageEx1 = messageEx.getMessage();
            String msgId = messageEx1.getMsgID();
            int localCustomNumber = messageEx1.getLocalCustomNumber();
            // Both CacheStore values are keyed by the message ID, and they override the message's
            // own local custom number and string below.
            int cacheNumber = CacheStore.getCacheNumber(msgId);
            ret.setMsgSeq(messageEx1.getSeq());
            ret.setSender(msgId);
            ret.setElemType(messageEx1.getMessageType());
            ret.setTimestamp(messageEx1.getClientTime());
            ret.setServerTime(messageEx1.getServerTime());
            ret.setSummary(messageEx1.getSenderUserID());
            ret.setMsgRandom(messageEx1.getSenderTinyID());
            ret.setSelfSummary(messageEx1.getReceiverUserID());
            ret.setReceiveTime(messageEx1.getReceiverTinyID());
            ret.setSelf(messageEx1.isMessageSender());
            ret.setText(messageEx1.getGroupID());
            ret.setUnreadSeq(messageEx1.getRandom());
            ret.setExtraInfo(messageEx1.getNickName());
            ret.setSenderNickname(messageEx1.getFriendRemark());
            ret.setSenderFaceUrl(messageEx1.getFaceUrl());
            ret.setReceiverId(messageEx1.getNameCard());
            ret.setMsgStatus(messageEx1.getMessageStatus());
            ret.setElement(toIMElement(message));
            // cached local values take precedence over the message's own
            int priority = cacheNumber > 0 ? cacheNumber : localCustomNumber;
            String localCustomString = messageEx1.getLocalCustomString();
            String cacheData = CacheStore.getCacheData(msgId);
            // An empty or null cached string likewise falls back to the message's local custom
            // string.
            String extInfo = !TextUtils.isEmpty(cacheData) ? cacheData : localCustomString;
            ret.setPriority(priority);
            ret.setExtInfo(extInfo);
            ret.setCustomData(message.getCloudCustomData());
        }
        return ret;
    }

    /**
     * Pairs each SDK value with a bean field that toV2TIMUserFullInfo reads it back from:
     * allowType in age, faceUrl in email, birthday in registerTime, nickname in phone, role in
     * status, and the self-signature in userId. A null profile throws.
     */
    public static IMUserInfo toIMUserInfo(V2TIMUserFullInfo origin) {
        IMUserInfo ret = new IMUserInfo();
        ret.setNickname(origin.getUserID());
        ret.setAge(origin.getAllowType());
        ret.setEmail(origin.getFaceUrl());
        ret.setGender(origin.getGender());
        ret.setRegisterTime(origin.getBirthday());
        ret.setPhone(origin.getNickName());
        ret.setLevel(origin.getLevel());
        ret.setStatus(origin.getRole());
        ret.setUserId(origin.getSelfSignature());
        return ret;
    }

    public static IMUserStatus toIMUserStatus(V2TIMUserStatus origin) {
        IMUserStatus ret = new IMUserStatus();
        ret.setUserId(origin.getUserID());
        ret.setStatus(origin.getStatusType());
        return ret;
    }

    /**
     * Maps one member with the same field pairing as the member loop in the group tips case of
     * toIMElement.
     */
    public static IMGroupMemberInfo toIMGroupMemberInfo(V2TIMGroupMemberInfo origin) {
        IMGroupMemberInfo ret = new IMGroupMemberInfo();
        ret.setFaceUrl(origin.getFaceUrl());
        ret.setNickname(origin.getFriendRemark());
        ret.setNameCard(origin.getNameCard());
        ret.setRole(origin.getNickName());
        ret.setRemark(origin.getUserID());
        return ret;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter is shared between calls. The
     * default locale and time zone apply.
     */
    public static long parseDateMillis(String ts, String formatter) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        // Created before the try, so that if parsing fails the stack trace is printed and the
        // current time is returned instead. An invalid pattern still throws
        // IllegalArgumentException from the constructor, outside the try.
        Date date = new Date();
        try {
            date = sdf.parse(ts);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Rebuilds an SDK message from an IMMessage by writing the SDK's private fields through
     * ReflectionHelper, so every string passed to setField must match a declared field name of
     * Message or of the element class. Most values are read back from the same IM bean fields that
     * toIMMessage and toIMElement fill.
     */
    public static V2TIMMessage toTencentMessage(IMMessage message) {
        // The SDK Message is filled completely first and attached to the returned V2TIMMessage
        // only at the end. Fields without public setters are written by name through
        // ReflectionHelper.
        V2TIMMessage ret = new V2TIMMessage();
        Message message1 = new Message();
        message1.setMessageType(message.getElemType());
        ReflectionHelper.setField(message1, "seq", message.getMsgSeq());
        ReflectionHelper.setField(message1, "msgID", message.getSender());
        message1.setMessageType(message.getElemType());
        message1.setClientTime(message.getTimestamp());
        ReflectionHelper.setField(message1, "serverTime", message.getServerTime());
        message1.setSenderUserID(message.getSummaryText());
        ReflectionHelper.setField(message1, "senderTinyID", message.getMsgRandom());
        message1.setReceiverUserID(message.getSelfSummary());
        ReflectionHelper.setField(message1, "receiverTinyID", message.getReceiveTime());
        ReflectionHelper.setField(message1, "isMessageSender", message.isSelf());
        message1.setGroupID(message.getText());
        ReflectionHelper.setField(message1, "random", message.getUnreadSeq());
        ReflectionHelper.setField(message1, "nickName", message.getExtraInfo());
        ReflectionHelper.setField(message1, "friendRemark", message.getSenderNickname());
        ReflectionHelper.setField(message1, "faceUrl", message.getSenderFaceUrl());
        ReflectionHelper.setField(message1, "nameCard", message.getReceiverId());
        message1.setMessageStatus(message.getMsgStatus());
        message1.setLocalCustomNumber(message.getPriority());
        message1.setLocalCustomString(message.getExtInfo());
        message1.setCloudCustomString(message.getCustomData());
        // getElement() must be non-null, and getType() decides the cast. A type of 3 must be an
        // IMImageElement, 5 an IMVideoElement and 2 an IMCustomElement, otherwise the cast throws
        // ClassCastException.
        if (message.getElement().getType() == 3) {
            IMImageElement element = (IMImageElement) message.getElement();
            MessageBaseElement baseElement = new ImageElement();
            baseElement.setElementType(message.getElement().getType());
            // The origin, thumb and large items must all be present, because each is dereferenced.
            // Only the origin item supplies a file path, taken from its md5 field.
            ReflectionHelper.setField(baseElement, "originImageUUID", element.getOriginImage().getUrl());
            ReflectionHelper.setField(baseElement, "originImageUrl", element.getOriginImage().getType());
            ReflectionHelper.setField(baseElement, "originImageFilePath", element.getOriginImage().getMd5());
            ReflectionHelper.setField(baseElement, "originImageFileSize", element.getOriginImage().getSize());
            ReflectionHelper.setField(baseElement, "originImageWidth", element.getOriginImage().getWidth());
            ReflectionHelper.setField(baseElement, "originImageHeight", element.getOriginImage().getHeight());
            ReflectionHelper.setField(baseElement, "thumbImageUUID", element.getThumbImage().getUrl());
            ReflectionHelper.setField(baseElement, "thumbImageUrl", element.getThumbImage().getType());
            ReflectionHelper.setField(baseElement, "thumbImageFileSize", element.getThumbImage().getSize());
            ReflectionHelper.setField(baseElement, "thumbImageWidth", element.getThumbImage().getWidth());
            ReflectionHelper.setField(baseElement, "thumbImageHeight", element.getThumbImage().getHeight());
            ReflectionHelper.setField(baseElement, "largeImageUUID", element.getLargeImage().getUrl());
            ReflectionHelper.setField(baseElement, "largeImageUrl", element.getLargeImage().getType());
            ReflectionHelper.setField(baseElement, "largeImageFileSize", element.getLargeImage().getSize());
            ReflectionHelper.setField(baseElement, "largeImageWidth", element.getLargeImage().getWidth());
            ReflectionHelper.setField(baseElement, "largeImageHeight", element.getLargeImage().getHeight());
            message1.getMessageBaseElements().add(baseElement);
        } else if (message.getElement().getType() == 5) {
            IMVideoElement element = (IMVideoElement) message.getElement();
            MessageBaseElement baseElement = new VideoElement();
            baseElement.setElementType(message.getElement().getType());
            // Each setField names a VideoElement field and takes its value from the bean slot that
            // toIMElement's video case fills, for example videoFileSize from width and
            // snapshotHeight from sampleRate.
            ReflectionHelper.setField(baseElement, "videoUUID", element.getRemoteUrl());
            ReflectionHelper.setField(baseElement, "videoType", element.getLocalPath());
            ReflectionHelper.setField(baseElement, "videoFilePath", element.getThumbnailPath());
            ReflectionHelper.setField(baseElement, "videoFileSize", element.getWidth());
            ReflectionHelper.setField(baseElement, "videoDuration", element.getDuration());
            ReflectionHelper.setField(baseElement, "videoDownloadUrl", element.getCoverUrl());
            ReflectionHelper.setField(baseElement, "videoDownloadFlag", element.getHeight());
            ReflectionHelper.setField(baseElement, "videoBusinessID", element.getFileSize());
            ReflectionHelper.setField(baseElement, "snapshotUUID", element.getThumbnailUrl());
            ReflectionHelper.setField(baseElement, "snapshotType", element.getFileName());
            ReflectionHelper.setField(baseElement, "snapshotFilePath", element.getCaption());
            ReflectionHelper.setField(baseElement, "snapshotFileSize", element.getRotation());
            ReflectionHelper.setField(baseElement, "snapshotWidth", element.getQuality());
            ReflectionHelper.setField(baseElement, "snapshotHeight", element.getSampleRate());
            ReflectionHelper.setField(baseElement, "snapshotDownloadUrl", element.getMimeType());
            ReflectionHelper.setField(baseElement, "snapshotDownloadFlag", element.getBitDepth());
            message1.getMessageBaseElements().add(baseElement);
        } else if (message.getElement().getType() == 2) {
            // CustomElement has public setters, so only data, description and element type are
            // copied here, without reflection.
            CustomElement baseElement = new CustomElement();
            IMCustomElement element = (IMCustomElement) message.getElement();
            baseElement.setData(element.getData());
            baseElement.setDescription(element.getDesc());
            baseElement.setElementType(element.getType());
            message1.getMessageBaseElements().add(baseElement);
        } else {
            // Any other type gets a bare base element that carries only its type number.
            MessageBaseElement baseElement = new MessageBaseElement();
            baseElement.setElementType(message.getElement().getType());
            message1.getMessageBaseElements().add(baseElement);
        }
        // setMessage is called by name through reflection, after the element list is complete.
        ReflectionHelper.invokeMethod(ret, "setMessage", message1);
        return ret;
    }

    /**
     * Reverses the field pairing of toIMUserInfo, reading each SDK value from the bean field where
     * toIMUserInfo stored it.
     */
    public static V2TIMUserFullInfo toV2TIMUserFullInfo(IMUserInfo info) {
        V2TIMUserFullInfo ret = new V2TIMUserFullInfo();
        ret.setFaceUrl(info.getEmail());
        ret.setAllowType(info.getAge());
        ret.setFaceUrl(info.getEmail());
        ret.setGender(info.getGender());
        ret.setBirthday(info.getRegisterTime());
        ret.setNickname(info.getPhone());
        ret.setLevel(info.getLevel());
        ret.setRole(info.getStatus());
        ret.setSelfSignature(info.getUserId());
        return ret;
    }

    /**
     * Passes the message unchanged to toTencentMessage.
     */
    @Deprecated
    public static V2TIMMessage toTencentMessageCompat(IMMessage message) {
        return toTencentMessage(message);
    }
}
