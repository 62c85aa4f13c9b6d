/*
 * Groups the calls of the index.IndexExtObj servant that carry JmIndexExt or GameExt messages,
 * from config and rank lookups to log uploads and click reports. Each nested class pairs one
 * request type with one response type, names the server function and returns a fresh response
 * object from getRspProxy. The base defaults to long link only. Five calls switch to short link
 * only: ListSubInfo, GetAdActive, GetRank, CheckMaintain and GetAppAdConfig. The /tomsg path and
 * useMarsFirst false come from ToMsgBaseRequest.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.GameExt;
import pb.nano.JmIndexExt;

/**
 * These defaults apply to every nested call unless that call overrides them. The servant name is
 * the same as in IndexExtPlayRequest, so calls from both classes go to the same servant object.
 */
public abstract class IndexExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    public IndexExtRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getFuncHost() {
        // Empty host, the same value as in IndexExtPlayRequest.
        return "";
    }

    @Override
    public String getServantName() {
        return "index.IndexExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        // Long link on and short link off by default. Each call here that moves to the short link
        // overrides both methods, flipping the two flags together.
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * The function name is QuerySignH5Url, but the messages are GetSignH5UrlReq and
     * GetSignH5UrlRes. To match this call with the server, search for the function name, not the
     * message names.
     */
    public static class QuerySignH5UrlRequest extends IndexExtRequest<JmIndexExt.GetSignH5UrlReq, JmIndexExt.GetSignH5UrlRes> {

        /**
         * Returns a new, empty response message each time it is called. Every nested class follows
         * the same pattern for its own response type.
         */
        @Override
        public JmIndexExt.GetSignH5UrlRes getRspProxy() {
            return new JmIndexExt.GetSignH5UrlRes();
        }

        public QuerySignH5UrlRequest(JmIndexExt.GetSignH5UrlReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "QuerySignH5Url";
        }
    }

    /**
     * This is the only call in this file whose messages come from GameExt rather than JmIndexExt.
     * It still goes to the index servant with the base transport flags.
     */
    public static class GetH5GameConfRequest extends IndexExtRequest<GameExt.GetH5GameConfReq, GameExt.GetH5GameConfRes> {

        @Override
        public GameExt.GetH5GameConfRes getRspProxy() {
            return new GameExt.GetH5GameConfRes();
        }

        public GetH5GameConfRequest(GameExt.GetH5GameConfReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetH5GameConf";
        }
    }

    public static class Get3dLoginCfgRequest extends IndexExtRequest<JmIndexExt.Get3dLoginCfgReq, JmIndexExt.Get3dLoginCfgRes> {

        public Get3dLoginCfgRequest(JmIndexExt.Get3dLoginCfgReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.Get3dLoginCfgRes getRspProxy() {
            return new JmIndexExt.Get3dLoginCfgRes();
        }

        @Override
        public String getFuncName() {
            return "Get3dLoginCfg";
        }

    }

    /**
     * Keeps the base transport, so client log uploads go over the long link only.
     */
    public static class UploadClientLogRequest extends IndexExtRequest<JmIndexExt.JmUploadClientLogReq, JmIndexExt.JmUploadClientLogRes> {

        public UploadClientLogRequest(JmIndexExt.JmUploadClientLogReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmUploadClientLogRes getRspProxy() {
            return new JmIndexExt.JmUploadClientLogRes();
        }

        @Override
        public String getFuncName() {
            return "UploadClientLog";
        }
    }

    /**
     * Sends ListSubInfo over the short link only. It is one of the five calls that reverse both
     * base flags.
     */
    public static class ListSubInfoRequest extends IndexExtRequest<JmIndexExt.JmListSubInfoReq, JmIndexExt.JmListSubInfoRes> {

        public ListSubInfoRequest(JmIndexExt.JmListSubInfoReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmListSubInfoRes getRspProxy() {
            return new JmIndexExt.JmListSubInfoRes();
        }

        @Override
        public String getFuncName() {
            return "ListSubInfo";
        }

        /**
         * Turns off the long link that the base enables, and the override below turns on the short
         * link that the base disables.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    public static class GetAdActiveRequest extends IndexExtRequest<JmIndexExt.JmGetAdActiveReq, JmIndexExt.JmGetAdActiveRes> {

        public GetAdActiveRequest(JmIndexExt.JmGetAdActiveReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmGetAdActiveRes getRspProxy() {
            return new JmIndexExt.JmGetAdActiveRes();
        }

        @Override
        public String getFuncName() {
            return "GetAdActive";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

    }

    /**
     * The request type is JmLoadClickRep, not a ...Req type as elsewhere. The constructor still
     * accepts it as Req, because the base only requires a MessageNano.
     */
    public static class LoadClickRequest extends IndexExtRequest<JmIndexExt.JmLoadClickRep, JmIndexExt.JmLoadClickRes> {

        public LoadClickRequest(JmIndexExt.JmLoadClickRep rep) {
            super(rep);
        }

        @Override
        public JmIndexExt.JmLoadClickRes getRspProxy() {
            return new JmIndexExt.JmLoadClickRes();
        }

        @Override
        public String getFuncName() {
            return "LoadClick";
        }

    }

    public static class GetGiftRankRequest extends IndexExtRequest<JmIndexExt.JmGetGiftRankReq, JmIndexExt.JmGetGiftRankRes> {

        public GetGiftRankRequest(JmIndexExt.JmGetGiftRankReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmGetGiftRankRes getRspProxy() {
            return new JmIndexExt.JmGetGiftRankRes();
        }

        @Override
        public String getFuncName() {
            return "GetGiftRank";
        }

    }

    /**
     * GetRank uses the short link only, while GetGiftRankRequest above keeps the base's long link
     * only. The two rank lookups therefore travel by different transports.
     */
    public static class GetRankRequest extends IndexExtRequest<JmIndexExt.JmGetRankReq, JmIndexExt.JmGetRankRes> {

        public GetRankRequest(JmIndexExt.JmGetRankReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmGetRankRes getRspProxy() {
            return new JmIndexExt.JmGetRankRes();
        }

        @Override
        public String getFuncName() {
            return "GetRank";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

    }

    public static class GetActivityRoomRequest extends IndexExtRequest<JmIndexExt.JmGetActivityRoomReq, JmIndexExt.JmGetActivityRoomRes> {

        public GetActivityRoomRequest(JmIndexExt.JmGetActivityRoomReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmGetActivityRoomRes getRspProxy() {
            return new JmIndexExt.JmGetActivityRoomRes();
        }

        @Override
        public String getFuncName() {
            return "GetActivityRoom";
        }

    }

    /**
     * CheckMaintain reverses both base flags and goes over the short link only.
     */
    public static class CheckMaintainRequest extends IndexExtRequest<JmIndexExt.JmCheckMaintainReq, JmIndexExt.JmCheckMaintainRes> {

        public CheckMaintainRequest(JmIndexExt.JmCheckMaintainReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmCheckMaintainRes getRspProxy() {
            return new JmIndexExt.JmCheckMaintainRes();
        }

        @Override
        public String getFuncName() {
            return "CheckMaintain";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

    }

    /**
     * ClickCount keeps the base transport, long link only, as LoadClick does.
     */
    public static class ClickCountRequest extends IndexExtRequest<JmIndexExt.JmClickCountReq, JmIndexExt.JmClickCountRes> {

        public ClickCountRequest(JmIndexExt.JmClickCountReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmClickCountRes getRspProxy() {
            return new JmIndexExt.JmClickCountRes();
        }

        @Override
        public String getFuncName() {
            return "ClickCount";
        }

    }

    public static class GetAppAdConfigRequest extends IndexExtRequest<JmIndexExt.JmGetAppAdConfigReq, JmIndexExt.JmGetAppAdConfigRes> {

        public GetAppAdConfigRequest(JmIndexExt.JmGetAppAdConfigReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmGetAppAdConfigRes getRspProxy() {
            return new JmIndexExt.JmGetAppAdConfigRes();
        }

        @Override
        public String getFuncName() {
            return "GetAppAdConfig";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

    }

    /**
     * GetHotSearchWord keeps the base transport, long link only.
     */
    public static class GetHotSearchWordRequest extends IndexExtRequest<JmIndexExt.JmGetHotSearchWordReq, JmIndexExt.JmGetHotSearchWordRes> {

        public GetHotSearchWordRequest(JmIndexExt.JmGetHotSearchWordReq req) {
            super(req);
        }

        @Override
        public JmIndexExt.JmGetHotSearchWordRes getRspProxy() {
            return new JmIndexExt.JmGetHotSearchWordRes();
        }

        @Override
        public String getFuncName() {
            return "GetHotSearchWord";
        }

    }

}
