/*
 * Defines the request types for the activity servant, covering box status, reward snatching,
 * recharge info by activity id, activity pulling, channel binding and lookup, card progress and
 * room sub-info. The abstract base fixes the servant name, an empty function host and long-link
 * support. Each nested class binds one JmActivityExt request/response pair to a remote function
 * name. A caller builds the request message and passes it to a nested class's constructor. The
 * overrides then supply servant, function name and a fresh response proxy to the ToMsgBaseRequest
 * base.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmActivityExt;

/**
 * Req and Rsp must be nano protobuf messages. Because servant, host and long-link choice are fixed
 * here, a subclass only has to supply getRspProxy and getFuncName.
 */
public abstract class ActivityRequest <Req extends MessageNano, Rsp extends MessageNano>  extends ToMsgBaseRequest<Req, Rsp> {

    public ActivityRequest(Req req) {
        super( req );
    }

    /**
     * No nested class overrides this, so every activity call uses the empty host.
     */
    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public String getServantName() {
        return "activity.ActivityExtObj";
    }

    /**
     * Only long-link support is overridden; short-link support keeps whatever the base decides.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    //查询宝箱状态
    public static class QueryBoxStatusRequest extends ActivityRequest<JmActivityExt.QueryBoxStatusReq, JmActivityExt.QueryBoxStatusRes> {

        /**
         * A new empty message on each call, so no response object is shared between calls or
         * between request instances.
         */
        @Override
        public JmActivityExt.QueryBoxStatusRes getRspProxy() {
            return new JmActivityExt.QueryBoxStatusRes();
        }


        public QueryBoxStatusRequest(JmActivityExt.QueryBoxStatusReq req) {
            super(req);
        }
        /**
         * The returned literal, not the class name, names the remote function.
         */
        @Override
        public String getFuncName() {
            return "QueryBoxStatus";
        }


    }

    /**
     * The messages carry the Jm prefix, and the function name below keeps it, unlike
     * CardProgressRequest.
     */
    public static class EidSnatchRewardRequest extends ActivityRequest<JmActivityExt.JmEidSnatchRewardReq, JmActivityExt.JmEidSnatchRewardRes> {

        @Override
        public JmActivityExt.JmEidSnatchRewardRes getRspProxy() {
            return new JmActivityExt.JmEidSnatchRewardRes();
        }


        public EidSnatchRewardRequest(JmActivityExt.JmEidSnatchRewardReq req) {
            super(req);
        }
        /**
         * The remote name is JmEidSnatchReward while the class drops the prefix; renaming the
         * class leaves the call unchanged.
         */
        @Override
        public String getFuncName() {
            return "JmEidSnatchReward";
        }


    }

    //查询充值活动信息,根据活动id查询
    public static class RechargeInfoWithActIdRequest extends ActivityRequest<JmActivityExt.RechargeInfoWithActIdReq, JmActivityExt.RechargeInfoWithActIdRes> {

        @Override
        public JmActivityExt.RechargeInfoWithActIdRes getRspProxy() {
            return new JmActivityExt.RechargeInfoWithActIdRes();
        }


        public RechargeInfoWithActIdRequest(JmActivityExt.RechargeInfoWithActIdReq req) {
            super(req);
        }
        @Override
        public String getFuncName() {
            return "RechargeInfoWithActId";
        }


    }

    //活动拉取
    public static class PullActivityRequest extends ActivityRequest<JmActivityExt.PullJMActivityReq, JmActivityExt.PullJMActivityRes> {

        @Override
        public JmActivityExt.PullJMActivityRes getRspProxy() {
            return new JmActivityExt.PullJMActivityRes();
        }


        public PullActivityRequest(JmActivityExt.PullJMActivityReq req) {
            super(req);
        }
        /**
         * The remote name is PullJMActivity, which differs from the class name
         * PullActivityRequest.
         */
        @Override
        public String getFuncName() {
            return "PullJMActivity";
        }


    }


    //BD 用户绑定渠道
    public static class BindQueryPlayerBDChannelRequest  extends ActivityRequest<JmActivityExt.BindQueryPlayerBDChannelReq, JmActivityExt.BindQueryPlayerBDChannelRes>{
        @Override
        public JmActivityExt.BindQueryPlayerBDChannelRes getRspProxy() {
            return new JmActivityExt.BindQueryPlayerBDChannelRes();
        }

        /**
         * Takes the bind message; QueryPlayerBDChannelRequest below is the separate read-only
         * lookup with its own message pair.
         */
        public  BindQueryPlayerBDChannelRequest(JmActivityExt.BindQueryPlayerBDChannelReq req){
            super(req);
        }

        @Override
        public String getFuncName() {
            return "BindQueryPlayerBDChannel";
        }
    }

    public static class QueryPlayerBDChannelRequest extends ActivityRequest<JmActivityExt.QueryPlayerBDChannelReq, JmActivityExt.QueryPlayerBDChannelRes> {
        @Override
        public JmActivityExt.QueryPlayerBDChannelRes getRspProxy() {
            return new JmActivityExt.QueryPlayerBDChannelRes();
        }
        /**
         * Same servant and host as the bind call, but a distinct function name and message types.
         */
        public QueryPlayerBDChannelRequest(JmActivityExt.QueryPlayerBDChannelReq req) {
            super(req);
        }
        @Override
        public String getFuncName() {
            return "QueryPlayerBDChannel";
        }
    }

    public static class CardProgressRequest extends ActivityRequest<JmActivityExt.JmCardProgressReq, JmActivityExt.JmCardProgressRes> {

        @Override
        public JmActivityExt.JmCardProgressRes getRspProxy() {
            return new JmActivityExt.JmCardProgressRes();
        }


        public CardProgressRequest(JmActivityExt.JmCardProgressReq req) {
            super(req);
        }
        /**
         * The message types are JmCardProgressReq/Res, yet the function name has no Jm prefix.
         */
        @Override
        public String getFuncName() {
            return "CardProgress";
        }


    }

    public static class ActivityRoomSubInfoRequest extends ActivityRequest<JmActivityExt.JmActivityRoomSubInfoReq, JmActivityExt.JmActivityRoomSubInfoRes> {

        @Override
        public JmActivityExt.JmActivityRoomSubInfoRes getRspProxy() {
            return new JmActivityExt.JmActivityRoomSubInfoRes();
        }


        public ActivityRoomSubInfoRequest(JmActivityExt.JmActivityRoomSubInfoReq req) {
            super(req);
        }
        /**
         * The returned name ActivityRoomSubInfo drops the Jm prefix that the message types carry.
         */
        @Override
        public String getFuncName() {
            return "ActivityRoomSubInfo";
        }


    }

}
