/*
 * Defines the requests sent to the "crackegg.CrackEggExtObj" servant, one nested class per remote
 * function, each pairing a JmCrackEggExt request message with its response message. Unlike the
 * assets and room requests in this package, the abstract base extends AppConfig, and its
 * constructor only passes the request message up. The base fixes the servant name, the function
 * host and a long-link-only transport. Each subclass adds its function name and builds a new empty
 * response in getRspProxy. Only CrackThemeRequest changes the transport, overriding both flags to
 * short link only; the other eight subclasses inherit the long-link default.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import servant.AppConfig;
import pb.nano.JmCrackEggExt;

/**
 * Req and Rsp must both be nano-protobuf messages; each subclass binds them to one
 * request/response pair, and getRspProxy must return that same Rsp type.
 */
public abstract class CrackEggRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends AppConfig<Req, Rsp> {
    public CrackEggRequest(Req req) {
        super(req);
    }

    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public String getServantName() {
        return "crackegg.CrackEggExtObj";
    }

    /**
     * Short off and long on by default; these two overrides hold for every subclass except
     * CrackThemeRequest.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * The function name here, CrackEgg, differs from the class name, so search by the string in
     * getFuncName when tracing this call.
     */
    public static class CrackEggOpenRequest
            extends CrackEggRequest<JmCrackEggExt.JmCrackEggReq, JmCrackEggExt.JmCrackEggRes> {
        public CrackEggOpenRequest(JmCrackEggExt.JmCrackEggReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CrackEgg";
        }

        /**
         * A new empty response is created on each call; nothing is cached across requests.
         */
        @Override
        public JmCrackEggExt.JmCrackEggRes getRspProxy() {
            return new JmCrackEggExt.JmCrackEggRes();
        }
    }

    public static class ShiftRequest
            extends CrackEggRequest<JmCrackEggExt.JmCrackEggShiftReq, JmCrackEggExt.JmCrackEggShiftRes> {

        public ShiftRequest(JmCrackEggExt.JmCrackEggShiftReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetShift";
        }

        @Override
        public JmCrackEggExt.JmCrackEggShiftRes getRspProxy() {
            return new JmCrackEggExt.JmCrackEggShiftRes();
        }
    }

    public static class LuckRequest
            extends CrackEggRequest<JmCrackEggExt.JmCrackEggLuckReq, JmCrackEggExt.JmCrackEggLuckRes> {

        public LuckRequest(JmCrackEggExt.JmCrackEggLuckReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetLuck";
        }

        @Override
        public JmCrackEggExt.JmCrackEggLuckRes getRspProxy() {
            return new JmCrackEggExt.JmCrackEggLuckRes();
        }
    }

    /**
     * GetRank, like GetShift and GetLuck above, inherits the long-link-only transport.
     */
    public static class CrackEggRankRequest
            extends CrackEggRequest<JmCrackEggExt.JmCrackEggRankReq, JmCrackEggExt.JmCrackEggRankRes> {

        public CrackEggRankRequest(JmCrackEggExt.JmCrackEggRankReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRank";
        }

        @Override
        public JmCrackEggExt.JmCrackEggRankRes getRspProxy() {
            return new JmCrackEggExt.JmCrackEggRankRes();
        }
    }

    public static class CrackThemeRequest
            extends CrackEggRequest<JmCrackEggExt.JmGetCrackThemeReq, JmCrackEggExt.JmGetCrackThemeRes> {

        public CrackThemeRequest(JmCrackEggExt.JmGetCrackThemeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCrackTheme";
        }

        /**
         * Both flags are overridden together so this request goes by short link only; overriding
         * just one would leave both links on or both off.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public JmCrackEggExt.JmGetCrackThemeRes getRspProxy() {
            return new JmCrackEggExt.JmGetCrackThemeRes();
        }
    }

    /**
     * NoticeShift is sent with the same defaults as GetShift and differs only in its function name
     * and message types.
     */
    public static class NoticeShiftRequest
            extends CrackEggRequest<JmCrackEggExt.JmNoticeShiftReq, JmCrackEggExt.JmNoticeShiftRes> {

        public NoticeShiftRequest(JmCrackEggExt.JmNoticeShiftReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "NoticeShift";
        }

        @Override
        public JmCrackEggExt.JmNoticeShiftRes getRspProxy() {
            return new JmCrackEggExt.JmNoticeShiftRes();
        }
    }

    /**
     * The function string GetHisLogMsg matches neither the class name nor the message names, so
     * search by this string when tracing the call.
     */
    public static class HistoryLogRequest
            extends CrackEggRequest<JmCrackEggExt.HistoryLogMsgReq, JmCrackEggExt.HistoryLogMsgRes> {

        public HistoryLogRequest(JmCrackEggExt.HistoryLogMsgReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetHisLogMsg";
        }

        @Override
        public JmCrackEggExt.HistoryLogMsgRes getRspProxy() {
            return new JmCrackEggExt.HistoryLogMsgRes();
        }
    }

    /**
     * Inherits the base's servant, host and long-link-only transport unchanged.
     */
    public static class RuleMagicRequest
            extends CrackEggRequest<JmCrackEggExt.GetRuleMagicReq, JmCrackEggExt.GetRuleMagicRes> {

        public RuleMagicRequest(JmCrackEggExt.GetRuleMagicReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRuleMagic";
        }

        @Override
        public JmCrackEggExt.GetRuleMagicRes getRspProxy() {
            return new JmCrackEggExt.GetRuleMagicRes();
        }
    }

    /**
     * The last crack-egg request; like most here, it only names its function and response type.
     */
    public static class CopywritingRequest
            extends CrackEggRequest<JmCrackEggExt.JmCrackCopywritingReq, JmCrackEggExt.JmCrackCopywritingRes> {

        public CopywritingRequest(JmCrackEggExt.JmCrackCopywritingReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CrackCopywriting";
        }

        @Override
        public JmCrackEggExt.JmCrackCopywritingRes getRspProxy() {
            return new JmCrackEggExt.JmCrackCopywritingRes();
        }
    }
}
