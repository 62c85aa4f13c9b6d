/*
 * Defines the song calls sent to the index.IndexExtObj servant. Each nested request binds one
 * request message type to one response type, names its server function through getFuncName and
 * builds an empty response object in getRspProxy. The shared servant, the empty host and the
 * long-link-only transport come from the abstract base, which inherits the /tomsg path and
 * useMarsFirst false from ToMsgBaseRequest.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmPlayExt;

/**
 * Sets the transport for the nested calls of this class: long link on, short link off. None of
 * them overrides either flag.
 */
public abstract class IndexExtPlayRequest<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    public IndexExtPlayRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getFuncHost() {
        // An empty host string, the same value IndexExtRequest and StoreExtRequest return.
        return "";
    }

    @Override
    public String getServantName() {
        return "index.IndexExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetSongRequest extends IndexExtPlayRequest<JmPlayExt.JmSongHotReq, JmPlayExt.JmSongHotRes> {

        public GetSongRequest(JmPlayExt.JmSongHotReq req) {
            super(req);
        }

        @Override
        public JmPlayExt.JmSongHotRes getRspProxy() {
            return new JmPlayExt.JmSongHotRes();
        }

        @Override
        public String getFuncName() {
            return "GetSong";
        }

    }

    public static class GetPlayerSongRequest extends IndexExtPlayRequest<JmPlayExt.JmGetPlayerSongReq, JmPlayExt.JmGetPlayerSongRes> {

        public GetPlayerSongRequest(JmPlayExt.JmGetPlayerSongReq req) {
            super(req);
        }

        @Override
        public JmPlayExt.JmGetPlayerSongRes getRspProxy() {
            return new JmPlayExt.JmGetPlayerSongRes();
        }

        @Override
        public String getFuncName() {
            return "GetPlayerSong";
        }

    }

    public static class AddPlayerSongRequest extends IndexExtPlayRequest<JmPlayExt.JmAddPlayerSongReq, JmPlayExt.JmAddPlayerSongRes> {

        public AddPlayerSongRequest(JmPlayExt.JmAddPlayerSongReq req) {
            super(req);
        }

        @Override
        public JmPlayExt.JmAddPlayerSongRes getRspProxy() {
            return new JmPlayExt.JmAddPlayerSongRes();
        }

        @Override
        public String getFuncName() {
            return "AddPlayerSong";
        }

    }

    public static class DelPlayerSongRequest extends IndexExtPlayRequest<JmPlayExt.JmDelPlayerSongReq, JmPlayExt.JmDelPlayerSongRes> {

        public DelPlayerSongRequest(JmPlayExt.JmDelPlayerSongReq req) {
            super(req);
        }

        @Override
        public JmPlayExt.JmDelPlayerSongRes getRspProxy() {
            return new JmPlayExt.JmDelPlayerSongRes();
        }

        @Override
        public String getFuncName() {
            return "DelPlayerSong";
        }

    }

    /**
     * Although it is nested here, this call extends IndexExtRequest rather than
     * IndexExtPlayRequest. Both bases return the same servant, host and transport flags, so today
     * it is sent the same way. Changing the flags in this file's base would not reach it.
     */
    public static class ReportSongRequest extends IndexExtRequest<JmPlayExt.JmReportSongReq, JmPlayExt.JmReportSongRes> {

        public ReportSongRequest(JmPlayExt.JmReportSongReq req) {
            super(req);
        }

        @Override
        public JmPlayExt.JmReportSongRes getRspProxy() {
            return new JmPlayExt.JmReportSongRes();
        }

        @Override
        public String getFuncName() {
            return "ReportSong";
        }

    }

}
