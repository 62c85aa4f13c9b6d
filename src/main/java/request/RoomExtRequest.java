package request;

import com.google.protobuf.nano.MessageNano;

import app.net.request.RoomRequest;
import pb.nano.JmRoomExt;

/**
 * Room calls for the flower gift and the gift-effect thresholds. They share RoomRequest's servant,
 * transport and headers; each nested class names its function after the class.
 */
public abstract class RoomExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends RoomRequest<Req, Rsp> {

    public RoomExtRequest(Req req) {
        super(req);
    }

    public static class GetFlowerInfoRequest extends RoomExtRequest<JmRoomExt.JmFlowerInfoReq, JmRoomExt.JmFlowerInfoRes> {

        public GetFlowerInfoRequest(JmRoomExt.JmFlowerInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetFlowerInfo";
        }

        @Override
        public JmRoomExt.JmFlowerInfoRes getRspProxy() {
            return new JmRoomExt.JmFlowerInfoRes();
        }
    }

    public static class PresentFlowerRequest extends RoomExtRequest<JmRoomExt.JmPresentFlowerReq, JmRoomExt.JmPresentFlowerRes> {

        public PresentFlowerRequest(JmRoomExt.JmPresentFlowerReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PresentFlower";
        }

        @Override
        public JmRoomExt.JmPresentFlowerRes getRspProxy() {
            return new JmRoomExt.JmPresentFlowerRes();
        }
    }

    public static class GiftEffectsThresholdRequest extends RoomExtRequest<JmRoomExt.GiftEffectsThresholdReq, JmRoomExt.GiftEffectsThresholdRes> {

        public GiftEffectsThresholdRequest(JmRoomExt.GiftEffectsThresholdReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GiftEffectsThreshold";
        }

        @Override
        public JmRoomExt.GiftEffectsThresholdRes getRspProxy() {
            return new JmRoomExt.GiftEffectsThresholdRes();
        }
    }
}
