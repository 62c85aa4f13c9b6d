// Stand-in of the app's server (a host that can't be had): the auth servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.account2.AuthRequest;
import app.account2.BindPhoneRequest;
import app.account2.LoginResponse;
import app.account2.RegisterRequest;
import app.account2.RegisterStatus;
import app.account2.SmsLogin;

/**
 * uauth.AuthExtObj: an SMS code for a phone (none without a number), then a login (existing user) or a sign-up (new user)
 * with that code; login by id or phone with a password. Each login gives a new token.
 */
class AuthFunctions {
    static final String SERVANT = "uauth.AuthExtObj";
    static final int RET_WRONG_CODE = 1001;
    static final int RET_NOT_REGISTERED = 1002;
    static final int RET_REGISTERED = 1003;
    static final int RET_WRONG_PASSWORD = 1004;

    private final AppServer server;
    private final Accounts accounts;

    AuthFunctions(AppServer server) {
        this.server = server;
        this.accounts = server.accounts;
    }

    void register() {
        server.register(SERVANT, "GetSmsCode", this::getSmsCode);
        server.register(SERVANT, "LoginWithPhoneSms", this::loginWithPhoneSms);
        server.register(SERVANT, "CreateWithPhoneSms", this::createWithPhoneSms);
        server.register(SERVANT, "IdOrPhoneLogin", this::idOrPhoneLogin);
    }

    private RegisterStatus getSmsCode(servant.ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        BindPhoneRequest req = MessageNano.mergeFrom(new BindPhoneRequest(), packet.req);
        if (req.phone.isEmpty()) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no phone number");
        }
        String phone = Accounts.phoneKey(req.country, req.phone);
        String code = accounts.sendSmsCode(phone);
        // The stand-in's way of sending the SMS: the console of the server.
        System.out.println("appserver: SMS code for +" + phone + " is " + code);
        RegisterStatus status = new RegisterStatus();
        status.isRegister = accounts.byPhone(phone) != null;
        return status;
    }

    private LoginResponse loginWithPhoneSms(servant.ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        SmsLogin req = MessageNano.mergeFrom(new SmsLogin(), packet.req);
        String phone = Accounts.phoneKey(req.country, req.phone);
        Accounts.User user = accounts.byPhone(phone);
        if (user == null) {
            throw new ServantError(RET_NOT_REGISTERED, "phone not registered");
        }
        if (!accounts.checkSmsCode(phone, req.smsCode)) {
            throw new ServantError(RET_WRONG_CODE, "wrong sms code");
        }
        return login(user, false);
    }

    private LoginResponse createWithPhoneSms(servant.ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RegisterRequest req = MessageNano.mergeFrom(new RegisterRequest(), packet.req);
        String phone = Accounts.phoneKey(req.country, req.phone);
        if (accounts.byPhone(phone) != null) {
            throw new ServantError(RET_REGISTERED, "phone already registered");
        }
        if (!accounts.checkSmsCode(phone, req.smsCode)) {
            throw new ServantError(RET_WRONG_CODE, "wrong sms code");
        }
        Accounts.User user = accounts.create(phone);
        user.nickname = req.nickname;
        user.password = req.password;
        return login(user, true);
    }

    private LoginResponse idOrPhoneLogin(servant.ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        AuthRequest req = MessageNano.mergeFrom(new AuthRequest(), packet.req);
        Accounts.User user = null;
        if (req.value.matches("[0-9]+")) {
            user = accounts.byId(Long.parseLong(req.value));
        }
        if (user == null) {
            user = accounts.byPhone(Accounts.phoneKey(req.country, req.value));
        }
        if (user == null || user.password.isEmpty() || !user.password.equals(req.password)) {
            throw new ServantError(RET_WRONG_PASSWORD, "wrong account or password");
        }
        return login(user, false);
    }

    private LoginResponse login(Accounts.User user, boolean isNew) {
        LoginResponse rsp = new LoginResponse();
        rsp.loginToken = accounts.newToken(user);
        rsp.userId = user.id;
        rsp.isNew = isNew;
        return rsp;
    }
}
