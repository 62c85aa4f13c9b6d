/*
 * Defines the match servant's requests for entering, heartbeating and exiting a game match. The
 * base fixes only the servant name, so host and link support stay with ToMsgBaseRequest. The
 * nested classes use app.match.proto messages rather than pb.nano ones.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import app.match.proto.EmptyResponse;
import app.match.proto.EmptyMessage;
import app.match.proto.MatchQuery;
import app.match.proto.MatchRef;
import app.match.proto.MatchReply;
import app.match.proto.MatchRequest;

public abstract class MatchSvcRequest<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    public MatchSvcRequest(Req req) {
        super(req);
    }


    @Override
    public String getServantName() {
        return "matchsvc.MatchSvcExtObj";
    }


    /**
     * Sends a MatchRef and expects an EmptyResponse.
     */
    public static class HeartbeatGameMatchRequest extends MatchSvcRequest<MatchRef, EmptyResponse> {

        @Override
        public EmptyResponse getRspProxy() {
            return new EmptyResponse();
        }


        public HeartbeatGameMatchRequest(MatchRef req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "HeartbeatGameMatch";
        }



    }



    /**
     * Exit takes a MatchQuery and answers with EmptyMessage, a different empty type from the
     * heartbeat's EmptyResponse, so the two proxies are not interchangeable.
     */
    public static class ExitGameMatchRequest extends MatchSvcRequest<MatchQuery, EmptyMessage> {

        @Override
        public EmptyMessage getRspProxy() {
            return new EmptyMessage();
        }


        public ExitGameMatchRequest(MatchQuery req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ExitGameMatch";
        }



    }

    /**
     * Entering sends a MatchRequest and yields a MatchReply, the one response type here without an
     * empty-named type.
     */
    public static class EnterGameMatchRequest extends MatchSvcRequest<MatchRequest, MatchReply> {

        @Override
        public MatchReply getRspProxy() {
            return new MatchReply();
        }


        public EnterGameMatchRequest(MatchRequest req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "EnterGameMatch";
        }



    }
}
