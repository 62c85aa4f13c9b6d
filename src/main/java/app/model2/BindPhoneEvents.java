/*
 * Plain event objects for the account flows, all nested in one holder class. Two base classes
 * carry the common payloads: CodeMessage holds a server code with its message, and SuccessMessage
 * holds a flag with its message. Most result events extend one of these and add nothing. The rest
 * wrap a protobuf response or a few values. Every field is final and set in the constructor, so an
 * event's own values cannot change once it is built, though the objects it references can.
 */
package app.model2;

import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;

/**
 * Events of the login, phone-binding and password flows. Each is posted once by the code that
 * finished the step; the ones without fields are told apart by type only.
 */
public class BindPhoneEvents {

    /**
     * A result with a server code (0 = success) and its message.
     */
    public static class CodeMessage {
        private final int code;
        private final String message;

        /**
         * Both values are stored as given; the message is not checked for null, so subscribers
         * that show it should allow for that.
         */
        public CodeMessage(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * A success flag and a message.
     */
    public static class SuccessMessage {
        private final boolean success;
        private final String message;

        /**
         * The same pattern as CodeMessage, with a boolean in place of the code, so success needs
         * no agreed code value.
         */
        public SuccessMessage(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Login completion, phone binding and the loading state share this payload. Each has its own
     * subclass, so a subscriber can pick one and then read isSuccess.
     */
    public static class LoginCompleteEvent extends SuccessMessage {
        public LoginCompleteEvent(boolean success, String message) {
            super(success, message);
        }
    }

    public static class BindPhoneSuccessEvent extends SuccessMessage {
        public BindPhoneSuccessEvent(boolean success, String message) {
            super(success, message);
        }
    }

    public static class LoadingStateEvent extends SuccessMessage {
        public LoadingStateEvent(boolean success, String message) {
            super(success, message);
        }
    }

    /**
     * The five CodeMessage subclasses that follow add no fields; a subscriber compares getCode
     * with the server's codes and may show getMessage.
     */
    public static class LoginPhoneFailedEvent extends CodeMessage {
        public LoginPhoneFailedEvent(int code, String message) {
            super(code, message);
        }
    }

    public static class AccountErrorEvent extends CodeMessage {
        public AccountErrorEvent(int code, String message) {
            super(code, message);
        }
    }

    public static class ResetPasswordEvent extends CodeMessage {
        public ResetPasswordEvent(int code, String message) {
            super(code, message);
        }
    }

    public static class UpdatePasswordEvent extends CodeMessage {
        public UpdatePasswordEvent(int code, String message) {
            super(code, message);
        }
    }

    public static class InitPasswordResult extends CodeMessage {
        public InitPasswordResult(int code, String message) {
            super(code, message);
        }
    }

    /**
     * A failed short-link login: the code, the message and the login type that failed.
     */
    public static class ErrorResponse extends CodeMessage {
        private final int loginType;

        /**
         * The inherited pair goes to CodeMessage first; loginType records which login attempt the
         * failure belongs to.
         */
        public ErrorResponse(int code, String message, int loginType) {
            super(code, message);
            this.loginType = loginType;
        }

        public int getLoginType() {
            return loginType;
        }
    }

    /**
     * Either the new token (success) or the error of the token request.
     */
    public static class NewTokenEvent {
        public final String token;
        public final int code;
        public final String message;

        /**
         * Success form: the token comes from response.key, code is 0 and message is empty. A null
         * response throws a NullPointerException here, since its field is read.
         */
        public NewTokenEvent(JmUserExt.JmCreateNewTokenRes response) {
            this.token = response.key;
            this.code = 0;
            this.message = "";
        }

        /**
         * Failure form: the token stays null, so subscribers must check code before using the
         * token. Example: new NewTokenEvent(401, text) gives a null token, code 401 and that text.
         */
        public NewTokenEvent(int code, String message) {
            this.token = null;
            this.code = code;
            this.message = message;
        }
    }

    public static class BindPhoneIdEvent {
        private final JmUserExt.JmShowBindPhoneIdsRes response;

        /**
         * The response reference itself is stored, so later changes to that object show through
         * getResponse.
         */
        public BindPhoneIdEvent(JmUserExt.JmShowBindPhoneIdsRes response) {
            this.response = response;
        }

        public JmUserExt.JmShowBindPhoneIdsRes getResponse() {
            return response;
        }
    }

    public static class PlayerLoadedEvent {
        private final int type;
        private final JmCommonExt.JmPlayer player;

        /**
         * The type is passed through unchanged next to the player; this class gives it no meaning.
         */
        public PlayerLoadedEvent(int type, JmCommonExt.JmPlayer player) {
            this.type = type;
            this.player = player;
        }

        public int getType() {
            return type;
        }

        public JmCommonExt.JmPlayer getPlayer() {
            return player;
        }
    }

    public static class PhoneUsedEvent {
        private final boolean used;

        public PhoneUsedEvent(boolean used) {
            this.used = used;
        }

        public boolean isUsed() {
            return used;
        }
    }

    public static class PhoneRegisterEvent {
        private final boolean success;
        private final int code;

        /**
         * Unlike CodeMessage, this keeps a success flag next to the code and carries no message
         * text.
         */
        public PhoneRegisterEvent(boolean success, int code) {
            this.success = success;
            this.code = code;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The same shape as PhoneRegisterEvent: a flag and a code, with no message.
     */
    public static class ShortLinkResetEvent {
        private final boolean success;
        private final int code;

        public ShortLinkResetEvent(boolean success, int code) {
            this.success = success;
            this.code = code;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Seconds left of the SMS code countdown.
     */
    public static class StartCountDownEvent {
        private final long time;

        /**
         * The value is stored as passed, with no check that it is positive.
         */
        public StartCountDownEvent(long time) {
            this.time = time;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * The server's ban notice pushed to this account.
     */
    public static class BanEvent {
        private final JmUserExt.JmBroadcastBan broadcastBan;

        /**
         * The pushed ban object is kept as received; subscribers read its fields through
         * getBroadcastBan.
         */
        public BanEvent(JmUserExt.JmBroadcastBan broadcastBan) {
            this.broadcastBan = broadcastBan;
        }

        public JmUserExt.JmBroadcastBan getBroadcastBan() {
            return broadcastBan;
        }
    }

    /**
     * This and the five classes after it have no fields; the arrival of the event is the whole
     * signal.
     */
    public static class CountDownFinishEvent {
    }

    public static class ChangeBindPhoneCompleteEvent {
    }

    public static class LongLoginEvent {
    }

    public static class LogoutEvent {
    }

    public static class KickedOffEvent {
    }

    public static class LoginSuccessEvent {
    }

    /**
     * The server's answer to a request for an SMS code: sent, or refused with its message.
     */
    public static class SendPhoneSmsEvent extends SuccessMessage {
        public SendPhoneSmsEvent(boolean success, String message) {
            super(success, message);
        }
    }

    /**
     * UserBanIpEvent and Result carry nothing either, so a subscriber acts on the event's type
     * alone.
     */
    public static class UserBanIpEvent {
    }

    public static class Result {
    }
}
