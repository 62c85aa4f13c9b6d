// Stand-in of the app's server (a host that can't be had): the legacy JSON login endpoints. Part of AppServer.
package appserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * /servlet/user/{login,id-login,register,reset_passwd}.go answer {"code":0,"key":token,...} or
 * {"code":error}; /dev/login.html answers the token of the named developer account as text.
 */
class LegacyUser {
    private final Accounts accounts;

    LegacyUser(AppServer server) {
        this.accounts = server.accounts;
    }

    /**
     * The answer's text, or null for an unknown path.
     */
    String handle(String path, Map<String, String> form) {
        try {
            switch (path) {
                case "/servlet/user/login.go":
                    return login(accounts.byPhone(Accounts.phoneKey(0, first(form, "phoneNo", "phone"))), form);
                case "/servlet/user/id-login.go":
                    String id = first(form, "id", "uid");
                    return login(id.matches("[0-9]+") ? accounts.byId(Long.parseLong(id)) : null, form);
                case "/servlet/user/register.go":
                    return register(form);
                case "/servlet/user/reset_passwd.go":
                    return resetPassword(form);
                case "/dev/login.html":
                    return devLogin(first(form, "name"));
                default:
                    return null;
            }
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    private String login(Accounts.User user, Map<String, String> form) throws JSONException {
        String password = first(form, "password", "passwd", "pwd");
        if (user == null || user.password.isEmpty() || !user.password.equals(password)) {
            return new JSONObject().put("code", AuthFunctions.RET_WRONG_PASSWORD).toString();
        }
        return ok(user, false);
    }

    private String register(Map<String, String> form) throws JSONException {
        String phone = Accounts.phoneKey(0, first(form, "phoneNo", "phone"));
        if (accounts.byPhone(phone) != null) {
            return new JSONObject().put("code", AuthFunctions.RET_REGISTERED).toString();
        }
        if (!accounts.checkSmsCode(phone, first(form, "code", "smsCode", "verifyCode"))) {
            return new JSONObject().put("code", AuthFunctions.RET_WRONG_CODE).toString();
        }
        Accounts.User user = accounts.create(phone);
        user.password = first(form, "password", "passwd", "pwd");
        return ok(user, true);
    }

    private String resetPassword(Map<String, String> form) throws JSONException {
        String country = first(form, "country").replaceAll("[^0-9]", "");
        String phone = Accounts.phoneKey(country.isEmpty() ? 0 : Integer.parseInt(country), first(form, "phoneNo", "phone"));
        Accounts.User user = accounts.byPhone(phone);
        if (user == null) {
            return new JSONObject().put("code", AuthFunctions.RET_NOT_REGISTERED).toString();
        }
        if (!accounts.checkSmsCode(phone, first(form, "code", "smsCode", "verifyCode", "smsToken"))) {
            return new JSONObject().put("code", AuthFunctions.RET_WRONG_CODE).toString();
        }
        user.password = first(form, "password", "passwd", "pwd");
        return ok(user, false);
    }

    /**
     * A developer account per name, made on its first login.
     */
    private String devLogin(String name) {
        if (name.isEmpty()) {
            return "";
        }
        String key = "dev:" + name;
        Accounts.User user = accounts.byPhone(key);
        if (user == null) {
            user = accounts.create(key);
            user.nickname = name;
        }
        return accounts.newToken(user);
    }

    private String ok(Accounts.User user, boolean isNew) throws JSONException {
        return new JSONObject().put("code", 0).put("key", accounts.newToken(user)).put("isNew", isNew).put("uid", user.id).toString();
    }

    private static String first(Map<String, String> form, String... names) {
        for (String name : names) {
            String value = form.get(name);
            if (value != null) {
                return value;
            }
        }
        return "";
    }
}
