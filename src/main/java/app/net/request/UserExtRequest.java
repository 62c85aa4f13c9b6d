/*
 * Declares the client-side request types for the user extension service: an abstract base fixes
 * the servant name and the default link flags, and each nested subclass is one remote call. Each
 * subclass binds a request message type to its response message type. It names the remote function
 * in getFuncName and returns a fresh, empty response object from getRspProxy. By default every
 * request reports long-link support only. Several subclasses switch to short-link only, one also
 * turns off useMarsFirst, and one turns off needAuthed. No subclass overrides getServantName, so
 * all of them share user.UserExtObj, and construction just hands the filled request message to the
 * base class.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmUserExt;

/**
 * Generic over both message types, so each subclass ties one request class to its matching
 * response class at compile time, and Rsp fixes the return type of getRspProxy in every subclass.
 * Being abstract, it can't be instantiated directly; callers build one of the nested subclasses
 * instead.
 */
public abstract class UserExtRequest <Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    /**
     * Default for every subclass is long link on. A subclass that needs the other path overrides
     * both this and shortLinkSupport, as every short-link subclass in this file does. That keeps
     * the two flags opposite for each request here.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Default is false, the opposite of longLinkSupport above. Each subclass that overrides this
     * returns true and also overrides longLinkSupport to return false.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * Shared by every nested subclass, since none overrides it. Within this file a request is
     * identified by this servant name together with its getFuncName string, e.g. user.UserExtObj
     * with PlayerHaveRated.
     */
    @Override
    public String getServantName() {
        return "user.UserExtObj";
    }

    /**
     * The only constructor. The request message goes straight to the base class, so callers must
     * fill it before building the request, because nothing in this file sets its fields
     * afterwards.
     */
    public UserExtRequest(Req nano) {
        super(nano);
    }

    /**
     * Each nested subclass follows one pattern: a constructor taking its request message,
     * getFuncName naming the remote method, and getRspProxy giving an empty response of the paired
     * type. This one keeps the inherited long-link-only flags.
     */
    public static class PlayerHaveRatedRequest extends UserExtRequest<JmUserExt.PlayerHaveRatedReq, JmUserExt.PlayerHaveRatedRes> {

        public PlayerHaveRatedRequest(JmUserExt.PlayerHaveRatedReq nano) {
            super(nano);
        }

        /**
         * The name is a literal, so renaming the class leaves what is sent unchanged. It must
         * match the server's method name character for character.
         */
        @Override
        public String getFuncName() {
            return "PlayerHaveRated";
        }

        /**
         * Builds a new, empty response on every call, so no response object is shared between
         * calls or between requests.
         */
        @Override
        public JmUserExt.PlayerHaveRatedRes getRspProxy() {
            return new JmUserExt.PlayerHaveRatedRes();
        }
    }

    /**
     * Pairs QueryPPRelListReq with QueryPPRelListRes under the same name. It keeps the default
     * long-link-only flags.
     */
    public static class QueryPPRelListRequest extends UserExtRequest<JmUserExt.QueryPPRelListReq, JmUserExt.QueryPPRelListRes> {

        public QueryPPRelListRequest(JmUserExt.QueryPPRelListReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "QueryPPRelList";
        }

        @Override
        public JmUserExt.QueryPPRelListRes getRspProxy() {
            return new JmUserExt.QueryPPRelListRes();
        }
    }

    /**
     * Sent as OperatorByAbility on the shared servant, with no override of the link flags, so it
     * uses only the long link.
     */
    public static class OperatorByAbilityRequest extends UserExtRequest<JmUserExt.OperatorByAbilityReq, JmUserExt.OperatorByAbilityRes> {

        public OperatorByAbilityRequest(JmUserExt.OperatorByAbilityReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "OperatorByAbility";
        }

        @Override
        public JmUserExt.OperatorByAbilityRes getRspProxy() {
            return new JmUserExt.OperatorByAbilityRes();
        }
    }

    /**
     * Same shape as the classes above. It uses the inherited flags, and its remote name equals the
     * class name without the Request suffix.
     */
    public static class SubscribePlayerRequest extends UserExtRequest<JmUserExt.SubscribePlayerReq, JmUserExt.SubscribePlayerRes> {

        public SubscribePlayerRequest(JmUserExt.SubscribePlayerReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "SubscribePlayer";
        }

        @Override
        public JmUserExt.SubscribePlayerRes getRspProxy() {
            return new JmUserExt.SubscribePlayerRes();
        }
    }

    /**
     * The response type is fixed by the second type argument, so getRspProxy can only return
     * UserCenterExtraListRes here.
     */
    public static class UserCenterExtraListRequest extends UserExtRequest<JmUserExt.UserCenterExtraListReq, JmUserExt.UserCenterExtraListRes> {

        public UserCenterExtraListRequest(JmUserExt.UserCenterExtraListReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "UserCenterExtraList";
        }

        @Override
        public JmUserExt.UserCenterExtraListRes getRspProxy() {
            return new JmUserExt.UserCenterExtraListRes();
        }
    }

    /**
     * Uses the defaults. Changing the request type requires changing the constructor parameter
     * too, since both must be ViewVideoReq.
     */
    public static class ViewVideoRequest extends UserExtRequest<JmUserExt.ViewVideoReq, JmUserExt.ViewVideoRes> {

        public ViewVideoRequest(JmUserExt.ViewVideoReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "ViewVideo";
        }

        @Override
        public JmUserExt.ViewVideoRes getRspProxy() {
            return new JmUserExt.ViewVideoRes();
        }
    }

    /**
     * Long-link only by default. It has the same servant and construction path as every other
     * request here.
     */
    public static class NextRecommendVideoRequest extends UserExtRequest<JmUserExt.NextRecommendVideoReq, JmUserExt.NextRecommendVideoRes> {

        public NextRecommendVideoRequest(JmUserExt.NextRecommendVideoReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "NextRecommendVideo";
        }

        @Override
        public JmUserExt.NextRecommendVideoRes getRspProxy() {
            return new JmUserExt.NextRecommendVideoRes();
        }
    }

    /**
     * Keeps the inherited flags. The remote name DelMyVideo matches its message types
     * DelMyVideoReq and DelMyVideoRes.
     */
    public static class DelMyVideoRequest extends UserExtRequest<JmUserExt.DelMyVideoReq, JmUserExt.DelMyVideoRes> {

        public DelMyVideoRequest(JmUserExt.DelMyVideoReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "DelMyVideo";
        }

        @Override
        public JmUserExt.DelMyVideoRes getRspProxy() {
            return new JmUserExt.DelMyVideoRes();
        }
    }

    /**
     * The class name says ListUser, while the message types are ListMyVideoReq and ListMyVideoRes.
     * The remote name sent is ListUserVideo, taken from getFuncName and not from the type names,
     * so look it up by that string.
     */
    public static class ListUserVideoRequest extends UserExtRequest<JmUserExt.ListMyVideoReq, JmUserExt.ListMyVideoRes> {

        public ListUserVideoRequest(JmUserExt.ListMyVideoReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "ListUserVideo";
        }

        @Override
        public JmUserExt.ListMyVideoRes getRspProxy() {
            return new JmUserExt.ListMyVideoRes();
        }
    }

    /**
     * The message types carry a Jm prefix that the remote name ClearMsgRed does not. Only the
     * getFuncName string is sent as the method name.
     */
    public static class ClearMsgRedRequest extends UserExtRequest<JmUserExt.JmClearMsgRedReq, JmUserExt.JmClearMsgRedRes> {

        public ClearMsgRedRequest(JmUserExt.JmClearMsgRedReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "ClearMsgRed";
        }

        @Override
        public JmUserExt.JmClearMsgRedRes getRspProxy() {
            return new JmUserExt.JmClearMsgRedRes();
        }
    }

    /**
     * Uses the inherited long-link-only flags. The Jm-prefixed message types pair with the
     * unprefixed remote name SaveRoomCreateAdditional.
     */
    public static class SaveRoomCreateAdditionalRequest extends UserExtRequest<JmUserExt.JmSaveRoomCreateAdditionalReq, JmUserExt.JmSaveRoomCreateAdditionalRes> {

        public SaveRoomCreateAdditionalRequest(JmUserExt.JmSaveRoomCreateAdditionalReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "SaveRoomCreateAdditional";
        }

        @Override
        public JmUserExt.JmSaveRoomCreateAdditionalRes getRspProxy() {
            return new JmUserExt.JmSaveRoomCreateAdditionalRes();
        }
    }

    /**
     * The remote name begins with a lowercase get prefix that no other name in this file has. It
     * is sent exactly as written, so keep that casing when editing.
     */
    public static class UserOneClickRequest extends UserExtRequest<JmUserExt.JmUserOneClickReq, JmUserExt.JmUserOneClickRes> {

        public UserOneClickRequest(JmUserExt.JmUserOneClickReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            // getUserOneClick is not the class name minus its suffix, unlike most entries. The
            // server side must expose this exact string.
            return "getUserOneClick";
        }

        @Override
        public JmUserExt.JmUserOneClickRes getRspProxy() {
            return new JmUserExt.JmUserOneClickRes();
        }
    }

    /**
     * The first of the short-link requests. It overrides both flags so that only short link is
     * reported.
     */
    public static class TypeImageListRequest extends UserExtRequest<JmUserExt.JmTypeImageListReq, JmUserExt.JmTypeImageListRes> {

        public TypeImageListRequest(JmUserExt.JmTypeImageListReq nano) {
            super(nano);
        }

        /**
         * Returns false to turn off the inherited long-link default. It must stay paired with the
         * true below, or the request would report neither link or both.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * True here, where the base returns false. Together with the override above, it moves this
         * request onto the short link only.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "TypeImageList";
        }

        @Override
        public JmUserExt.JmTypeImageListRes getRspProxy() {
            return new JmUserExt.JmTypeImageListRes();
        }
    }

    /**
     * Short link only, by the same pair of overrides as TypeImageListRequest. The remote name is
     * UserAuditDetail.
     */
    public static class UserAuditDetailRequest extends UserExtRequest<JmUserExt.JmUserAuditDetailReq, JmUserExt.JmUserAuditDetailRes> {

        public UserAuditDetailRequest(JmUserExt.JmUserAuditDetailReq nano) {
            super(nano);
        }

        /**
         * Overrides the long-link default to false. The short-link flag below is turned on in the
         * same class.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * Turned on so this request still reports a usable link after long link is switched off.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "UserAuditDetail";
        }

        @Override
        public JmUserExt.JmUserAuditDetailRes getRspProxy() {
            return new JmUserExt.JmUserAuditDetailRes();
        }
    }

    /**
     * ChangePrivacy keeps the long-link default, while the nearby PrivacySettingRequest switches
     * to short link. The two differ only in these flags and their message types.
     */
    public static class ChangePrivacyRequest extends UserExtRequest<JmUserExt.JmChangePrivacyReq, JmUserExt.JmChangePrivacyRes> {

        public ChangePrivacyRequest(JmUserExt.JmChangePrivacyReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "ChangePrivacy";
        }

        @Override
        public JmUserExt.JmChangePrivacyRes getRspProxy() {
            return new JmUserExt.JmChangePrivacyRes();
        }
    }

    /**
     * Short link only. This is the one privacy request in this file that overrides the link flags.
     */
    public static class PrivacySettingRequest extends UserExtRequest<JmUserExt.JmPrivacySettingReq, JmUserExt.JmPrivacySettingRes> {

        public PrivacySettingRequest(JmUserExt.JmPrivacySettingReq nano) {
            super(nano);
        }

        /**
         * False here overrides the base default of true.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * True here replaces the base default of false, pairing with the long-link override above.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "PrivacySetting";
        }

        @Override
        public JmUserExt.JmPrivacySettingRes getRspProxy() {
            return new JmUserExt.JmPrivacySettingRes();
        }
    }

    /**
     * Uses the defaults. DeleteOssImageList and SaveOssImageList below differ only in message
     * types and remote name.
     */
    public static class DeleteOssImageListRequest extends UserExtRequest<JmUserExt.JmDeleteOssImageListReq, JmUserExt.JmDeleteOssImageListRes> {

        public DeleteOssImageListRequest(JmUserExt.JmDeleteOssImageListReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "DeleteOssImageList";
        }

        @Override
        public JmUserExt.JmDeleteOssImageListRes getRspProxy() {
            return new JmUserExt.JmDeleteOssImageListRes();
        }
    }

    /**
     * Long-link only by inheritance. The Save variant of the Oss image list pair.
     */
    public static class SaveOssImageListRequest extends UserExtRequest<JmUserExt.JmSaveOssImageListReq, JmUserExt.JmSaveOssImageListRes> {

        public SaveOssImageListRequest(JmUserExt.JmSaveOssImageListReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "SaveOssImageList";
        }

        @Override
        public JmUserExt.JmSaveOssImageListRes getRspProxy() {
            return new JmUserExt.JmSaveOssImageListRes();
        }
    }

    /**
     * The first of the visitor group of requests. Each of them keeps the default flags and differs
     * only in messages and remote name.
     */
    public static class VisitorOptLimitRequest extends UserExtRequest<JmUserExt.JmVisitorOptLimitReq, JmUserExt.JmVisitorOptLimitRes> {

        public VisitorOptLimitRequest(JmUserExt.JmVisitorOptLimitReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "VisitorOptLimit";
        }

        @Override
        public JmUserExt.JmVisitorOptLimitRes getRspProxy() {
            return new JmUserExt.JmVisitorOptLimitRes();
        }
    }

    /**
     * Sent as MyVisitList with the inherited flags. Its response comes from getRspProxy as an
     * empty JmMyVisitListRes.
     */
    public static class MyVisitListRequest extends UserExtRequest<JmUserExt.JmMyVisitListReq, JmUserExt.JmMyVisitListRes> {

        public MyVisitListRequest(JmUserExt.JmMyVisitListReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "MyVisitList";
        }

        @Override
        public JmUserExt.JmMyVisitListRes getRspProxy() {
            return new JmUserExt.JmMyVisitListRes();
        }
    }

    /**
     * Same pattern as VisitorOptLimitRequest, with the remote name VisitorOpt.
     */
    public static class VisitorOptRequest extends UserExtRequest<JmUserExt.JmVisitorOptReq, JmUserExt.JmVisitorOptRes> {

        public VisitorOptRequest(JmUserExt.JmVisitorOptReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "VisitorOpt";
        }

        @Override
        public JmUserExt.JmVisitorOptRes getRspProxy() {
            return new JmUserExt.JmVisitorOptRes();
        }
    }

    /**
     * Keeps the defaults. Sent as VisitorList.
     */
    public static class VisitorListRequest extends UserExtRequest<JmUserExt.JmVisitorListReq, JmUserExt.JmVisitorListRes> {

        public VisitorListRequest(JmUserExt.JmVisitorListReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "VisitorList";
        }

        @Override
        public JmUserExt.JmVisitorListRes getRspProxy() {
            return new JmUserExt.JmVisitorListRes();
        }
    }

    /**
     * Keeps the defaults. Sent as VisitorStat, with JmVisitorStatRes as the paired response.
     */
    public static class VisitorStatRequest extends UserExtRequest<JmUserExt.JmVisitorStatReq, JmUserExt.JmVisitorStatRes> {

        public VisitorStatRequest(JmUserExt.JmVisitorStatReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "VisitorStat";
        }

        @Override
        public JmUserExt.JmVisitorStatRes getRspProxy() {
            return new JmUserExt.JmVisitorStatRes();
        }
    }

    /**
     * Keeps the defaults. Sent as VisitNum.
     */
    public static class VisitNumRequest extends UserExtRequest<JmUserExt.JmVisitNumReq, JmUserExt.JmVisitNumRes> {

        public VisitNumRequest(JmUserExt.JmVisitNumReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "VisitNum";
        }

        @Override
        public JmUserExt.JmVisitNumRes getRspProxy() {
            return new JmUserExt.JmVisitNumRes();
        }
    }

    /**
     * Sent under JmImageInfo, which does not repeat the class name ImageInfoList. The string, not
     * the class name, decides which remote method is named.
     */
    public static class ImageInfoListRequest extends UserExtRequest<JmUserExt.JmImageInfoListReq, JmUserExt.JmImageInfoListRes> {

        public ImageInfoListRequest(JmUserExt.JmImageInfoListReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "JmImageInfo";
        }

        @Override
        public JmUserExt.JmImageInfoListRes getRspProxy() {
            return new JmUserExt.JmImageInfoListRes();
        }
    }

    /**
     * Declares getRspProxy before getFuncName. Member order has no effect on behaviour, since both
     * are plain overrides.
     */
    public static class DialogCallbackRequest extends UserExtRequest<JmUserExt.JmDialogCallbackReq, JmUserExt.JmDialogCallbackRes> {

        public DialogCallbackRequest(JmUserExt.JmDialogCallbackReq nano) {
            super(nano);
        }

        @Override
        public JmUserExt.JmDialogCallbackRes getRspProxy() {
            return new JmUserExt.JmDialogCallbackRes();
        }

        @Override
        public String getFuncName() {
            return "DialogCallback";
        }
    }

    /**
     * Short link only. The link flags are overridden in the same way as the other short-link
     * requests.
     */
    public static class CreateNewTokenRequest extends UserExtRequest<JmUserExt.JmCreateNewTokenReq, JmUserExt.JmCreateNewTokenRes> {

        public CreateNewTokenRequest(JmUserExt.JmCreateNewTokenReq nano) {
            super(nano);
        }

        /**
         * False disables the inherited long link for this request.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * True makes short link the only reported link for this request.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public JmUserExt.JmCreateNewTokenRes getRspProxy() {
            return new JmUserExt.JmCreateNewTokenRes();
        }

        @Override
        public String getFuncName() {
            return "CreateNewToken";
        }
    }

    /**
     * The only request in this file that overrides useMarsFirst as well as both link flags. All
     * three are changed together here.
     */
    public static class ShowBindPhoneIdsRequest extends UserExtRequest<JmUserExt.JmShowBindPhoneIdsReq, JmUserExt.JmShowBindPhoneIdsRes> {

        public ShowBindPhoneIdsRequest(JmUserExt.JmShowBindPhoneIdsReq nano) {
            super(nano);
        }

        /**
         * Long link off, as in the other short-link requests.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * Short link on, pairing with the override above.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        /**
         * No other class in this file overrides useMarsFirst, so every other request keeps
         * whatever the base class returns. Only this one returns false.
         */
        @Override
        public boolean useMarsFirst() {
            return false;
        }

        @Override
        public JmUserExt.JmShowBindPhoneIdsRes getRspProxy() {
            return new JmUserExt.JmShowBindPhoneIdsRes();
        }

        @Override
        public String getFuncName() {
            return "ShowBindPhoneIds";
        }
    }

    /**
     * Short link only, without the useMarsFirst override that ShowBindPhoneIdsRequest has, so it
     * keeps the base value for that.
     */
    public static class GetBindPhoneItemRequest extends UserExtRequest<JmUserExt.JmGetBindPhoneItemReq, JmUserExt.JmGetBindPhoneItemRes> {

        public GetBindPhoneItemRequest(JmUserExt.JmGetBindPhoneItemReq nano) {
            super(nano);
        }

        /**
         * Turns off the inherited long link.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * Turns on short link in its place.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public JmUserExt.JmGetBindPhoneItemRes getRspProxy() {
            return new JmUserExt.JmGetBindPhoneItemRes();
        }

        @Override
        public String getFuncName() {
            return "GetBindPhoneItem";
        }
    }

    /**
     * Keeps the default long-link flags, unlike the two bind-phone requests above it. The remote
     * name is BindPhone.
     */
    public static class BindPhoneRequest extends UserExtRequest<JmUserExt.JmBindPhoneReq, JmUserExt.JmBindPhoneRes> {

        public BindPhoneRequest(JmUserExt.JmBindPhoneReq nano) {
            super(nano);
        }

        @Override
        public JmUserExt.JmBindPhoneRes getRspProxy() {
            return new JmUserExt.JmBindPhoneRes();
        }

        @Override
        public String getFuncName() {
            return "BindPhone";
        }
    }

    /**
     * Uses the defaults. It keeps the base needAuthed value, unlike ChangePasswdRequest further
     * down.
     */
    public static class UpdatePasswdRequest extends UserExtRequest<JmUserExt.JmUpdatePasswdReq, JmUserExt.JmUpdatePasswdRes> {

        public UpdatePasswdRequest(JmUserExt.JmUpdatePasswdReq nano) {
            super(nano);
        }

        @Override
        public JmUserExt.JmUpdatePasswdRes getRspProxy() {
            return new JmUserExt.JmUpdatePasswdRes();
        }

        @Override
        public String getFuncName() {
            return "UpdatePasswd";
        }
    }

    /**
     * The message types here lack the Jm prefix, unlike LastMail and ReadMail below. The remote
     * name is UnReadMail.
     */
    public static class UnReadMailRequest extends UserExtRequest<JmUserExt.UnReadMailReq, JmUserExt.UnReadMailRes> {

        public UnReadMailRequest(JmUserExt.UnReadMailReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "UnReadMail";
        }

        @Override
        public JmUserExt.UnReadMailRes getRspProxy() {
            return new JmUserExt.UnReadMailRes();
        }
    }

    /**
     * Keeps the defaults. Sent as LastMail.
     */
    public static class LastMailRequest extends UserExtRequest<JmUserExt.JmLastMailReq, JmUserExt.JmLastMailRes> {

        public LastMailRequest(JmUserExt.JmLastMailReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "LastMail";
        }

        @Override
        public JmUserExt.JmLastMailRes getRspProxy() {
            return new JmUserExt.JmLastMailRes();
        }
    }

    /**
     * The one mail request that is short link only. UnReadMail and LastMail keep the long-link
     * default.
     */
    public static class ReadMailRequest extends UserExtRequest<JmUserExt.JmReadMailReq, JmUserExt.JmReadMailRes> {

        public ReadMailRequest(JmUserExt.JmReadMailReq nano) {
            super(nano);
        }

        /**
         * Overrides the long-link default to false.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * Overrides the short-link default to true.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "ReadMail";
        }

        @Override
        public JmUserExt.JmReadMailRes getRspProxy() {
            return new JmUserExt.JmReadMailRes();
        }
    }

    /**
     * Uses the defaults. Sent as SearchPlayers.
     */
    public static class SearchPlayersRequest extends UserExtRequest<JmUserExt.JmSearchPlayersReq, JmUserExt.JmSearchPlayersRes> {

        public SearchPlayersRequest(JmUserExt.JmSearchPlayersReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "SearchPlayers";
        }

        @Override
        public JmUserExt.JmSearchPlayersRes getRspProxy() {
            return new JmUserExt.JmSearchPlayersRes();
        }
    }

    /**
     * Uses the defaults. Sent as SuperManager.
     */
    public static class SuperManagerRequest extends UserExtRequest<JmUserExt.JmSuperManagerReq, JmUserExt.JmSuperManagerRes> {

        public SuperManagerRequest(JmUserExt.JmSuperManagerReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "SuperManager";
        }

        @Override
        public JmUserExt.JmSuperManagerRes getRspProxy() {
            return new JmUserExt.JmSuperManagerRes();
        }
    }

    /**
     * Uses the defaults. Its message types are unprefixed CurrentGameUnionReq and
     * CurrentGameUnionRes.
     */
    public static class CurrentGameUnionRequest extends UserExtRequest<JmUserExt.CurrentGameUnionReq, JmUserExt.CurrentGameUnionRes> {

        public CurrentGameUnionRequest(JmUserExt.CurrentGameUnionReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "CurrentGameUnion";
        }

        @Override
        public JmUserExt.CurrentGameUnionRes getRspProxy() {
            return new JmUserExt.CurrentGameUnionRes();
        }
    }

    /**
     * The first of three privilege requests, all of which override the flags to short link only.
     */
    public static class SwitchUserPrivilegeRequest extends UserExtRequest<JmUserExt.SwitchUserPrivilegeReq, JmUserExt.SwitchUserPrivilegeRes> {

        public SwitchUserPrivilegeRequest(JmUserExt.SwitchUserPrivilegeReq nano) {
            super(nano);
        }

        /**
         * Long link off.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * Short link on.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "SwitchUserPrivilege";
        }

        @Override
        public JmUserExt.SwitchUserPrivilegeRes getRspProxy() {
            return new JmUserExt.SwitchUserPrivilegeRes();
        }
    }

    /**
     * Short link only, like SwitchUserPrivilegeRequest. Sent as GetUserPrivileges.
     */
    public static class GetUserPrivilegesRequest extends UserExtRequest<JmUserExt.GetUserPrivilegesReq, JmUserExt.GetUserPrivilegesRes> {

        public GetUserPrivilegesRequest(JmUserExt.GetUserPrivilegesReq nano) {
            super(nano);
        }

        /**
         * Long link off.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * Short link on.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "GetUserPrivileges";
        }

        @Override
        public JmUserExt.GetUserPrivilegesRes getRspProxy() {
            return new JmUserExt.GetUserPrivilegesRes();
        }
    }

    /**
     * The third short-link privilege request. Sent as GetPrivilegeConf.
     */
    public static class GetPrivilegeConfRequest extends UserExtRequest<JmUserExt.GetPrivilegeConfReq, JmUserExt.GetPrivilegeConfRes> {

        public GetPrivilegeConfRequest(JmUserExt.GetPrivilegeConfReq nano) {
            super(nano);
        }

        /**
         * Long link off.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * Short link on.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "GetPrivilegeConf";
        }

        @Override
        public JmUserExt.GetPrivilegeConfRes getRspProxy() {
            return new JmUserExt.GetPrivilegeConfRes();
        }
    }

    /**
     * The remote name DiamondChangCoin is spelled as the server expects it. Keep it unchanged,
     * since only this exact string names the method.
     */
    public static class DiamondChangCoinRequest extends UserExtRequest<JmUserExt.JmDiamondChangCoinReq, JmUserExt.JmDiamondChangCoinRes> {

        public DiamondChangCoinRequest(JmUserExt.JmDiamondChangCoinReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "DiamondChangCoin";
        }

        @Override
        public JmUserExt.JmDiamondChangCoinRes getRspProxy() {
            return new JmUserExt.JmDiamondChangCoinRes();
        }
    }

    /**
     * The only request in this file that overrides needAuthed. It keeps the default long-link
     * flags.
     */
    public static class ChangePasswdRequest extends UserExtRequest<JmUserExt.JmChangePasswdReq, JmUserExt.JmChangePasswdRes> {

        public ChangePasswdRequest(JmUserExt.JmChangePasswdReq nano) {
            super(nano);
        }

        /**
         * Returns false where every other request here keeps the base class's value. A change to
         * authentication handling in the base must account for this exception.
         */
        @Override
        public boolean needAuthed() {
            return false;
        }

        @Override
        public JmUserExt.JmChangePasswdRes getRspProxy() {
            return new JmUserExt.JmChangePasswdRes();
        }

        @Override
        public String getFuncName() {
            return "ChangePasswd";
        }
    }

    /**
     * Short link only, while SetUserInfoRequest below keeps the long-link default. The two differ
     * in flags, messages and remote name.
     */
    public static class SetUserInfoV2Request extends UserExtRequest<JmUserExt.UserInfoV2Req, JmUserExt.UserInfoV2Res> {

        public SetUserInfoV2Request(JmUserExt.UserInfoV2Req nano) {
            super(nano);
        }

        /**
         * Long link off.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * Short link on.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "SetUserInfoV2";
        }

        @Override
        public JmUserExt.UserInfoV2Res getRspProxy() {
            return new JmUserExt.UserInfoV2Res();
        }
    }

    /**
     * The older counterpart of SetUserInfoV2Request. It keeps the default flags and uses
     * JmUserInfoReq and JmUserInfoRes.
     */
    public static class SetUserInfoRequest extends UserExtRequest<JmUserExt.JmUserInfoReq, JmUserExt.JmUserInfoRes> {

        public SetUserInfoRequest(JmUserExt.JmUserInfoReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "SetUserInfo";
        }

        @Override
        public JmUserExt.JmUserInfoRes getRspProxy() {
            return new JmUserExt.JmUserInfoRes();
        }
    }

    /**
     * Uses the defaults. Sent as GetLevel with JmLevelReq and JmLevelRes.
     */
    public static class GetLevelRequest extends UserExtRequest<JmUserExt.JmLevelReq, JmUserExt.JmLevelRes> {

        public GetLevelRequest(JmUserExt.JmLevelReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "GetLevel";
        }

        @Override
        public JmUserExt.JmLevelRes getRspProxy() {
            return new JmUserExt.JmLevelRes();
        }
    }

    /**
     * The response type is InfoListResp, ending in Resp rather than Res like the others. Its
     * request type InfoListReq doesn't carry the RoomInfo part of the remote name.
     */
    public static class GetRoomInfoListRequest extends UserExtRequest<JmUserExt.InfoListReq, JmUserExt.InfoListResp> {

        public GetRoomInfoListRequest(JmUserExt.InfoListReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "GetRoomInfoList";
        }

        @Override
        public JmUserExt.InfoListResp getRspProxy() {
            return new JmUserExt.InfoListResp();
        }
    }

    /**
     * Uses the defaults. Sent as GetSelfRoomInfo.
     */
    public static class GetSelfRoomInfoRequest extends UserExtRequest<JmUserExt.GetSelfRoomInfoReq, JmUserExt.GetSelfRoomInfoRes> {

        public GetSelfRoomInfoRequest(JmUserExt.GetSelfRoomInfoReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "GetSelfRoomInfo";
        }

        @Override
        public JmUserExt.GetSelfRoomInfoRes getRspProxy() {
            return new JmUserExt.GetSelfRoomInfoRes();
        }
    }

    /**
     * Short link only, whereas GetPlayerRequest below keeps the long-link default.
     */
    public static class GetPlayerInfoListRequest extends UserExtRequest<JmUserExt.JmPlayerInfoListReq, JmUserExt.JmPlayerInfoListRes> {

        public GetPlayerInfoListRequest(JmUserExt.JmPlayerInfoListReq nano) {
            super(nano);
        }

        /**
         * Long link off.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        /**
         * Short link on.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "GetPlayerInfoList";
        }

        @Override
        public JmUserExt.JmPlayerInfoListRes getRspProxy() {
            return new JmUserExt.JmPlayerInfoListRes();
        }
    }

    /**
     * Uses the default long-link flags. Sent as GetPlayer.
     */
    public static class GetPlayerRequest extends UserExtRequest<JmUserExt.JmPlayerReq, JmUserExt.JmPlayerRes> {

        public GetPlayerRequest(JmUserExt.JmPlayerReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "GetPlayer";
        }

        @Override
        public JmUserExt.JmPlayerRes getRspProxy() {
            return new JmUserExt.JmPlayerRes();
        }
    }

    /**
     * Uses the defaults. Sent as UserQuickMsgList.
     */
    public static class UserQuickMsgListRequest extends UserExtRequest<JmUserExt.UserQuickMsgListReq, JmUserExt.UserQuickMsgListRes> {

        public UserQuickMsgListRequest(JmUserExt.UserQuickMsgListReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "UserQuickMsgList";
        }

        @Override
        public JmUserExt.UserQuickMsgListRes getRspProxy() {
            return new JmUserExt.UserQuickMsgListRes();
        }
    }

    /**
     * Uses the defaults. Sent as UserRoomRecommendConf.
     */
    public static class UserRoomRecommendConfRequest extends UserExtRequest<JmUserExt.UserRoomRecommendConfReq, JmUserExt.UserRoomRecommendConfRes> {

        public UserRoomRecommendConfRequest(JmUserExt.UserRoomRecommendConfReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "UserRoomRecommendConf";
        }

        @Override
        public JmUserExt.UserRoomRecommendConfRes getRspProxy() {
            return new JmUserExt.UserRoomRecommendConfRes();
        }
    }

    /**
     * Uses the defaults. Sent as UserAnonSetting.
     */
    public static class UserAnonSettingRequest extends UserExtRequest<JmUserExt.UserAnonSettingReq, JmUserExt.UserAnonSettingRes> {

        public UserAnonSettingRequest(JmUserExt.UserAnonSettingReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "UserAnonSetting";
        }

        @Override
        public JmUserExt.UserAnonSettingRes getRspProxy() {
            return new JmUserExt.UserAnonSettingRes();
        }
    }

    /**
     * The first of four related setting requests. They all keep the default flags and differ only
     * in messages and remote name.
     */
    public static class UserCallAndImSettingRequest extends UserExtRequest<JmUserExt.UserCallAndImSettingReq, JmUserExt.UserCallAndImSettingRes> {

        public UserCallAndImSettingRequest(JmUserExt.UserCallAndImSettingReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "UserCallAndImSetting";
        }

        @Override
        public JmUserExt.UserCallAndImSettingRes getRspProxy() {
            return new JmUserExt.UserCallAndImSettingRes();
        }
    }

    /**
     * The price variant of the setting requests. It is sent as UserCallAndImPriceSetting.
     */
    public static class UserCallAndImPriceSettingRequest extends UserExtRequest<JmUserExt.UserCallAndImPriceSettingReq, JmUserExt.UserCallAndImPriceSettingRes> {

        public UserCallAndImPriceSettingRequest(JmUserExt.UserCallAndImPriceSettingReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "UserCallAndImPriceSetting";
        }

        @Override
        public JmUserExt.UserCallAndImPriceSettingRes getRspProxy() {
            return new JmUserExt.UserCallAndImPriceSettingRes();
        }
    }

    /**
     * Pairs UserCallAndImPriceSettingInfoReq with its Res type under the matching remote name.
     */
    public static class UserCallAndImPriceSettingInfoRequest extends UserExtRequest<JmUserExt.UserCallAndImPriceSettingInfoReq, JmUserExt.UserCallAndImPriceSettingInfoRes> {

        public UserCallAndImPriceSettingInfoRequest(JmUserExt.UserCallAndImPriceSettingInfoReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "UserCallAndImPriceSettingInfo";
        }

        @Override
        public JmUserExt.UserCallAndImPriceSettingInfoRes getRspProxy() {
            return new JmUserExt.UserCallAndImPriceSettingInfoRes();
        }
    }

    /**
     * The non-price Info variant. It is sent as UserCallAndImSettingInfo with the default flags.
     */
    public static class UserCallAndImSettingInfoRequest extends UserExtRequest<JmUserExt.UserCallAndImSettingInfoReq, JmUserExt.UserCallAndImSettingInfoRes> {

        public UserCallAndImSettingInfoRequest(JmUserExt.UserCallAndImSettingInfoReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "UserCallAndImSettingInfo";
        }

        @Override
        public JmUserExt.UserCallAndImSettingInfoRes getRspProxy() {
            return new JmUserExt.UserCallAndImSettingInfoRes();
        }
    }

    /**
     * The message types are NewAuthTokenReq and NewAuthTokenRes, while the class and remote name
     * say WebAuthToken. Only the getFuncName string is sent as the method name.
     */
    public static class WebAuthTokenRequest extends UserExtRequest<JmUserExt.NewAuthTokenReq, JmUserExt.NewAuthTokenRes> {

        public WebAuthTokenRequest(JmUserExt.NewAuthTokenReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "WebAuthToken";
        }

        @Override
        public JmUserExt.NewAuthTokenRes getRspProxy() {
            return new JmUserExt.NewAuthTokenRes();
        }
    }

    /**
     * Uses the defaults. Sent as ReportPlayerBehavior.
     */
    public static class ReportPlayerBehaviorRequest extends UserExtRequest<JmUserExt.ReportPlayerBehaviorReq, JmUserExt.ReportPlayerBehaviorRes> {

        public ReportPlayerBehaviorRequest(JmUserExt.ReportPlayerBehaviorReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "ReportPlayerBehavior";
        }

        @Override
        public JmUserExt.ReportPlayerBehaviorRes getRspProxy() {
            return new JmUserExt.ReportPlayerBehaviorRes();
        }
    }

    /**
     * Uses the defaults. Sent as VerdictPlayerInfo.
     */
    public static class VerdictPlayerInfoRequest extends UserExtRequest<JmUserExt.VerdictPlayerInfoReq, JmUserExt.VerdictPlayerInfoRes> {

        public VerdictPlayerInfoRequest(JmUserExt.VerdictPlayerInfoReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "VerdictPlayerInfo";
        }

        @Override
        public JmUserExt.VerdictPlayerInfoRes getRspProxy() {
            return new JmUserExt.VerdictPlayerInfoRes();
        }
    }

    /**
     * Uses the defaults. Sent as VerdictStatus with VerdictStatusReq and VerdictStatusRes.
     */
    public static class VerdictStatusRequest extends UserExtRequest<JmUserExt.VerdictStatusReq, JmUserExt.VerdictStatusRes> {

        public VerdictStatusRequest(JmUserExt.VerdictStatusReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "VerdictStatus";
        }

        @Override
        public JmUserExt.VerdictStatusRes getRspProxy() {
            return new JmUserExt.VerdictStatusRes();
        }
    }

    /**
     * The last request in the class. It keeps the inherited servant and long-link flags and is
     * sent as ReportViolations.
     */
    public static class ReportViolationsRequest extends UserExtRequest<JmUserExt.ReportViolationsReq, JmUserExt.ReportViolationsRes> {

        public ReportViolationsRequest(JmUserExt.ReportViolationsReq nano) {
            super(nano);
        }

        @Override
        public String getFuncName() {
            return "ReportViolations";
        }

        @Override
        public JmUserExt.ReportViolationsRes getRspProxy() {
            return new JmUserExt.ReportViolationsRes();
        }
    }
}
