// Stand-in of the app's server (a host that can't be had): its accounts. Part of AppServer.
package appserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pb.nano.JmUserExt;

/**
 * The users the stand-in server knows: by phone (with its country code), by id and by login
 * token; the SMS codes it has sent and the passwords set.
 */
public class Accounts {

    public static class User {
        public final long id;
        /** The bound phone (with its country code); several accounts may share one. */
        public volatile String phone;
        public String password = "";
        public String nickname = "";
        /** The profile's properties as the app sets them (key: 5 country, 7 gender, ...). */
        public final Map<Integer, JmUserExt.PUserProperty> properties = new ConcurrentHashMap<>();
        /** The VIP level the user has reached (0: none). */
        public volatile int vipLevel;
        /** The account's flag bits the operator sets (bit 11: a supervising guardian). */
        public volatile long flags;

        User(long id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<Long, User> byId = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private long nextId = 100001;

    public static String phoneKey(int country, String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return country > 0 && !digits.startsWith(String.valueOf(country)) ? country + digits : digits;
    }

    /**
     * Makes and keeps a new 6-digit code (the app's code entries take six digits) for the phone; the
     * stand-in "sends" it by returning it.
     */
    public synchronized String sendSmsCode(String phoneKey) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phoneKey, code);
        return code;
    }

    /**
     * The code last sent to the phone, or null.
     */
    public synchronized String sentCode(String phoneKey) {
        return smsCodes.get(phoneKey);
    }

    /**
     * True once: a right code is used up.
     */
    public synchronized boolean checkSmsCode(String phoneKey, String code) {
        String sent = smsCodes.get(phoneKey);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(phoneKey);
        return true;
    }

    public synchronized User byPhone(String phoneKey) {
        return byPhone.get(phoneKey);
    }

    public synchronized User byId(long id) {
        return byId.get(id);
    }

    public synchronized User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /**
     * The user's phone is now this one; a phone's first user keeps the logins by phone.
     */
    public synchronized void bindPhone(User user, String phoneKey) {
        String old = user.phone;
        user.phone = phoneKey;
        byPhone.putIfAbsent(phoneKey, user);
        if (byPhone.remove(old, user) && !withPhone(old).isEmpty()) {
            byPhone.put(old, withPhone(old).get(0));
        }
    }

    /**
     * The users whose bound phone this is, oldest first.
     */
    public synchronized List<User> withPhone(String phoneKey) {
        List<User> users = new ArrayList<>();
        for (User user : byId.values()) {
            if (user.phone.equals(phoneKey)) {
                users.add(user);
            }
        }
        users.sort((a, b) -> Long.compare(a.id, b.id));
        return users;
    }

    public synchronized User create(String phoneKey) {
        User user = new User(nextId++, phoneKey);
        byPhone.put(phoneKey, user);
        byId.put(user.id, user);
        return user;
    }

    /**
     * A new login token for the user.
     */
    public synchronized String newToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        byToken.put(token.toString(), user);
        return token.toString();
    }

    public synchronized void dropToken(String token) {
        if (token != null) {
            byToken.remove(token);
        }
    }
}
