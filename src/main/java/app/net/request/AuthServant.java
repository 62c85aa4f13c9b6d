/*
 * Binds the auth servant's functions to request and response message types. The abstract base
 * fixes the servant name and the transport flags, and each nested task adds only its function name
 * and a factory for an empty response. A caller builds a task around a filled request message,
 * which the constructor hands to ToMsgBaseRequest. No task keeps any state beyond that request.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import app.account2.AuthRequest;
import app.account2.BindPhoneRequest;
import app.account2.BindResult;
import app.account2.CountryList;
import app.account2.CreateOrderReq;
import app.account2.CreateOrderRsp;
import app.account2.DeviceInfo;
import app.account2.EmptyAck;
import app.account2.EmptyMessage;
import app.account2.GetUserZoneReq;
import app.account2.EmptyPayload;
import app.account2.FirstLoginFlag;
import app.account2.GetConfRechargeIapListReq;
import app.account2.GetThirdLoginReq;
import app.account2.GetThirdLoginRsp;
import app.account2.InviteGoldsResponse;
import app.account2.LoginResponse;
import app.account2.OrderPaidReq;
import app.account2.PageRequest;
import app.account2.PhoneCodeLogin;
import app.account2.PlayerDayStatus;
import app.account2.PurchaseRecord;
import app.account2.RechargeIapConfig;
import app.account2.RegisterRequest;
import app.account2.RegisterStatus;
import app.account2.SmsLogin;

/**
 * Requests of the auth servant (uauth.AuthExtObj): SMS code, the logins that give a token, phone
 * binding and orders. They go over the short link and need no long-link auth, as they come before
 * the long-link login.
 */
public abstract class AuthServant<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    /**
     * Passes the request message to ToMsgBaseRequest unchanged; every subclass just forwards its
     * typed request here.
     */
    public AuthServant(Req req) {
        super(req);
    }

    /**
     * Same servant name as AccountExt, so both bases address one servant and differ in their
     * parent class and the functions they name.
     */
    @Override
    public String getServantName() {
        return "uauth.AuthExtObj";
    }

    /**
     * Every nested task inherits this false value; none of them overrides it.
     */
    @Override
    public boolean needAuthed() {
        return false;
    }

    /**
     * Together with shortLinkSupport below, this pins every nested task to the short link, since
     * no task overrides either flag.
     */
    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    /**
     * Sends a BindPhoneRequest to GetSmsCode and parses the reply as a RegisterStatus.
     */
    public static class AuthGetSmsCodeTask extends AuthServant<BindPhoneRequest, RegisterStatus> {

        public AuthGetSmsCodeTask(BindPhoneRequest req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The function name goes out as a literal string, so it must match the server's
            // function name exactly for the call to reach it.
            return "GetSmsCode";
        }

        /**
         * Each call builds a new empty RegisterStatus; no instance is kept in a field.
         */
        @Override
        public RegisterStatus getRspProxy() {
            return new RegisterStatus();
        }
    }

    /**
     * LoginWithPhoneSms, CreateWithPhoneSms and IdOrPhoneLogin all answer with LoginResponse, so
     * one handler type can read the reply of any of these three.
     */
    public static class AuthGetLoginWithPhoneSmsTask extends AuthServant<SmsLogin, LoginResponse> {

        public AuthGetLoginWithPhoneSmsTask(SmsLogin req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "LoginWithPhoneSms";
        }

        @Override
        public LoginResponse getRspProxy() {
            return new LoginResponse();
        }
    }

    /**
     * Takes a RegisterRequest rather than SmsLogin, yet returns the same LoginResponse as the
     * login tasks.
     */
    public static class AuthGetCreateWithPhoneSmsTask extends AuthServant<RegisterRequest, LoginResponse> {

        public AuthGetCreateWithPhoneSmsTask(RegisterRequest req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CreateWithPhoneSms";
        }

        @Override
        public LoginResponse getRspProxy() {
            return new LoginResponse();
        }
    }

    /**
     * Sends a GetUserZoneReq to GetUserZone and reads the reply as a CountryList.
     */
    public static class AuthGetUserZoneTask extends AuthServant<GetUserZoneReq, CountryList> {

        public AuthGetUserZoneTask(GetUserZoneReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetUserZone";
        }

        @Override
        public CountryList getRspProxy() {
            return new CountryList();
        }
    }

    /**
     * Takes the generic AuthRequest; its reply type matches the two SMS tasks above.
     */
    public static class AuthGetIdOrPhoneLoginTask extends AuthServant<AuthRequest, LoginResponse> {

        public AuthGetIdOrPhoneLoginTask(AuthRequest req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "IdOrPhoneLogin";
        }

        @Override
        public LoginResponse getRspProxy() {
            return new LoginResponse();
        }
    }

    /**
     * ThirdLogin is the only login task with its own response type, GetThirdLoginRsp, instead of
     * LoginResponse.
     */
    public static class AuthGetThirdLoginTask extends AuthServant<GetThirdLoginReq, GetThirdLoginRsp> {

        public AuthGetThirdLoginTask(GetThirdLoginReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ThirdLogin";
        }

        @Override
        public GetThirdLoginRsp getRspProxy() {
            return new GetThirdLoginRsp();
        }
    }

    /**
     * BindPhone takes a PhoneCodeLogin and returns a BindResult, not a login response.
     */
    public static class AuthBindPhoneTask extends AuthServant<PhoneCodeLogin, BindResult> {

        public AuthBindPhoneTask(PhoneCodeLogin req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "BindPhone";
        }

        @Override
        public BindResult getRspProxy() {
            return new BindResult();
        }
    }

    /**
     * Sends a PurchaseRecord to CheckGoogleOrder; the reply type is EmptyAck.
     */
    public static class AuthCheckGoogleOrderTask extends AuthServant<PurchaseRecord, EmptyAck> {

        public AuthCheckGoogleOrderTask(PurchaseRecord req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CheckGoogleOrder";
        }

        @Override
        public EmptyAck getRspProxy() {
            return new EmptyAck();
        }
    }

    /**
     * CreateOrder is the only order task here whose reply, CreateOrderRsp, is a dedicated response
     * type.
     */
    public static class AuthCreateOrderTask extends AuthServant<CreateOrderReq, CreateOrderRsp> {

        public AuthCreateOrderTask(CreateOrderReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CreateOrder";
        }

        @Override
        public CreateOrderRsp getRspProxy() {
            return new CreateOrderRsp();
        }
    }

    /**
     * Sends a GetConfRechargeIapListReq and parses the reply as a RechargeIapConfig.
     */
    public static class AuthGetConfRechargeIapListTask extends AuthServant<GetConfRechargeIapListReq, RechargeIapConfig> {

        public AuthGetConfRechargeIapListTask(GetConfRechargeIapListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetConfRechargeIapList";
        }

        @Override
        public RechargeIapConfig getRspProxy() {
            return new RechargeIapConfig();
        }
    }

    /**
     * Takes a PageRequest and parses the reply as an InviteGoldsResponse.
     */
    public static class AuthGetInviteGoldLogTask extends AuthServant<PageRequest, InviteGoldsResponse> {

        public AuthGetInviteGoldLogTask(PageRequest req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetInviteGoldLog";
        }

        @Override
        public InviteGoldsResponse getRspProxy() {
            return new InviteGoldsResponse();
        }
    }

    /**
     * Sends a PlayerDayStatus to IsFirstCharge; the reply is read as a FirstLoginFlag.
     */
    public static class AuthIsFirstChargeTask extends AuthServant<PlayerDayStatus, FirstLoginFlag> {

        public AuthIsFirstChargeTask(PlayerDayStatus req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "IsFirstCharge";
        }

        @Override
        public FirstLoginFlag getRspProxy() {
            return new FirstLoginFlag();
        }
    }

    /**
     * OrderPaid replies with EmptyMessage, a different type from the EmptyAck of CheckGoogleOrder,
     * so handlers of the two cannot share one response type.
     */
    public static class AuthOrderPaidTask extends AuthServant<OrderPaidReq, EmptyMessage> {

        public AuthOrderPaidTask(OrderPaidReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "OrderPaid";
        }

        @Override
        public EmptyMessage getRspProxy() {
            return new EmptyMessage();
        }
    }

    /**
     * ReportData sends a DeviceInfo; its reply type EmptyPayload is distinct from EmptyAck and
     * EmptyMessage above.
     */
    public static class AuthReportDataTask extends AuthServant<DeviceInfo, EmptyPayload> {

        public AuthReportDataTask(DeviceInfo req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ReportData";
        }

        @Override
        public EmptyPayload getRspProxy() {
            return new EmptyPayload();
        }
    }
}
