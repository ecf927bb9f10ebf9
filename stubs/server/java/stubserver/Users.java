/*
 * Stand-in for the broker's server (user side): real and virtual users with passwords, trading
 * PINs, pass codes and secondary passwords; login sessions with their feed subscriptions and the
 * notices that pingPong hands out. Seeded from stubs/server/data/users.txt.
 */
package stubserver;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.StubServer.DataFiles;
import stubserver.StubServer.Json;
import stubserver.StubServer.Params;

final class Users {

    static final class User {
        boolean real;
        String id, password, pin, passcode, secPassword, email, mobile, name, via;
        int status;              // the identifier a good password gets (0 = ok)
        long maxOrder = 1;

        String code() {
            return "C" + Math.abs(id.hashCode() % 100000);
        }
    }

    static final class Session {
        final String id;
        final User user;
        final Set<String> feed = new LinkedHashSet<>();   // "SYM:MKT" keys subscribed
        String mbo, mbp;                                   // depth-subscribed keys
        final List<String> notices = new ArrayList<>();

        Session(String id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();       // by lower-case id
    final Map<String, Session> sessions = new LinkedHashMap<>();
    private final AtomicLong sessionCounter = new AtomicLong(1000);
    private final Trading trading;

    Users(DataFiles data, Trading trading) {
        this.trading = trading;
        for (String[] f : data.rows("users.txt", 10)) {
            User u = new User();
            u.real = f[0].equalsIgnoreCase("REAL");
            u.id = f[1];
            u.password = f[2];
            u.pin = f[3];
            u.passcode = f[4];
            u.secPassword = f[5].equals("-") ? "" : f[5];
            u.email = f[6];
            u.mobile = f[7];
            u.name = f[8];
            u.status = Integer.parseInt(f[9]);
            u.via = "Email";
            users.put(u.id.toLowerCase(), u);
            if (!u.real) {
                trading.openVirtualAccount(u.id, u.name);
            }
        }
    }

    synchronized User user(String id) {
        return id == null ? null : users.get(id.trim().toLowerCase());
    }

    synchronized Session session(String id) {
        return id == null ? null : sessions.get(id.trim());
    }

    /** The app sometimes encodes a value twice; a value matches when it or its decoded form does. */
    static boolean same(String expected, String given) {
        return given != null && (expected.equals(given) || expected.equals(Params.decode(given)));
    }

    synchronized User lookup(String given) {
        User u = user(given);
        return u != null ? u : user(Params.decode(given));
    }

    /**
     * TickLoginServlet, LoginServlet and ReloginServlet: the JSON reply with the identifier code.
     * A good login ends the user's other sessions and opens a new one.
     */
    synchronized String login(String userId, String password, boolean real) {
        User u = lookup(userId);
        int identifier;
        String session = "";
        if (u == null || u.real != real || !same(u.password, password)) {
            identifier = 6;
        } else {
            identifier = u.status;
            if (identifier == 0 || identifier == 3 || identifier == 4 || identifier == 9 || identifier == 10) {
                endSessions(u);
                session = "S" + sessionCounter.incrementAndGet() + Long.toHexString(System.nanoTime() & 0xffffff);
                Session s = new Session(session, u);
                sessions.put(session, s);
                s.notices.add(notice("WELCOME", "Welcome " + u.name));
            }
        }
        boolean in = !session.isEmpty();
        String id = u == null ? Params.decode(userId) : u.id;
        String accounts = in ? String.join(",", trading.accountNumbers(u.id)) : "";
        return "{" + Json.pair("userID", id) + "," + Json.pair("userCode", in ? u.code() : "")
                + "," + Json.pair("identifier", String.valueOf(identifier)) + "," + Json.pair("maxOrder", String.valueOf(in ? u.maxOrder : 0))
                + "," + Json.pair("FeedSessionID", session) + "," + Json.pair("checkPriceLimit", "true")
                + "," + Json.pair("account", accounts) + "," + Json.pair("versionDetails", "Stand-in server 1.0")
                + "," + Json.pair("positionTitles", "") + "," + Json.pair("customErrorMessage", "")
                + "," + Json.pair("serverVersion", "1.0") + "," + Json.pair("customMessage", identifier == 99 ? "Please contact the broker." : "")
                + "," + Json.pair("Email", in ? u.email : "") + "}";
    }

    synchronized void endSessions(User u) {
        sessions.values().removeIf(s -> s.user == u);
    }

    /** LogOut: ends the named session, or every session of the user when the id is LOGOUT_GEN_KEY. */
    synchronized void logout(String sessionId, String userId) {
        Session s = session(sessionId);
        if (s != null) {
            sessions.remove(s.id);
        } else if ("LOGOUT_GEN_KEY".equals(sessionId) && lookup(userId) != null) {
            endSessions(lookup(userId));
        }
    }

    /** Queues a notice for every session of the user. */
    synchronized void notify(String userId, String type, String message) {
        String n = notice(type, message);
        for (Session s : sessions.values()) {
            if (s.user.id.equalsIgnoreCase(userId)) {
                s.notices.add(n);
            }
        }
    }

    static String notice(String type, String message) {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + "``" + type + "``" + message;
    }

    /** pingPong: the queued notices joined by "<>", then forgotten. */
    synchronized String drain(Session s) {
        String r = String.join("<>", s.notices);
        s.notices.clear();
        return r;
    }

    /**
     * CreateVirtualTrader: a new virtual trader, or "User Created!" again for a returning social/phone user.
     * An e-mail registration gets a password made here, sent (logged) as the e-mail would carry it.
     */
    synchronized String createVirtual(String username, String email, String mobile, String via, String password) {
        if (email == null || email.isBlank() || password == null || password.isBlank()) {
            return "Error -- invalid/incomplete parameters";
        }
        User existing = lookup(email);
        if (existing != null) {
            return via.equalsIgnoreCase("Email") ? "Already Registered" : "User Created!";
        }
        User u = new User();
        u.id = email.trim();
        u.email = u.id;
        u.password = password;
        u.mobile = mobile == null ? "" : mobile;
        u.name = username == null || username.isBlank() ? u.id : username;
        u.pin = "1111";
        u.passcode = "0000";
        u.secPassword = "";
        u.via = via;
        users.put(u.id.toLowerCase(), u);
        trading.openVirtualAccount(u.id, u.name);
        if (via.equalsIgnoreCase("Email")) {
            u.password = newPassword();
            StubServer.log("CreateVirtualTrader: password for " + u.id + " sent to " + u.email + ": " + u.password);
        }
        return "User Created!";
    }

    /** ForgotPassword: a known user id with its e-mail gets a new password (logged, as the e-mail would carry it). */
    synchronized String forgotPassword(String userId, String email) {
        if (userId == null || email == null || userId.isBlank() || email.isBlank()) {
            return "Error";
        }
        User u = lookup(userId);
        if (u == null || !(u.email.equalsIgnoreCase(email) || u.email.equalsIgnoreCase(Params.decode(email)))) {
            return "Fail|Unable to send new password on your registered email address!";
        }
        u.password = newPassword();
        StubServer.log("ForgotPassword: new password for " + u.id + " sent to " + u.email + ": " + u.password);
        return "Success|Your new password has been sent to your registered email address!";
    }

    synchronized String changePassword(User u, String current, String next) {
        if (u == null) {
            return "User not exist";
        }
        if (!same(u.password, current)) {
            return "Invalid old password";
        }
        u.password = next;
        u.status = u.status == 10 ? 9 : (u.status == 3 || u.status == 4 ? 0 : u.status);
        return "Password changed successfully";
    }

    synchronized String changePin(User u, String password, String oldPin, String newPin, String confirm) {
        if (u == null || !same(u.password, password)) {
            return "Invalid/Wrong Password";
        }
        if (!same(u.pin, oldPin)) {
            return "Invalid old PIN";
        }
        if (newPin == null || !newPin.matches("\\d{4}")) {
            return "Error in changing pin";
        }
        if (newPin.equals(u.pin)) {
            return "New PIN should be different form old PIN";
        }
        if (!newPin.equals(confirm)) {
            return "New PIN and confirm PIN should be same";
        }
        u.pin = newPin;
        u.status = u.status == 10 ? 4 : (u.status == 9 ? 0 : u.status);
        return "Pin changed successfully !";
    }

    /** CreatePin (type=must): checks password, mobile and e-mail, then sends a new pass code (logged). */
    synchronized String requestPinPasscode(User u, String password, String mobile, String email) {
        if (u == null) {
            return "ENDUP";
        }
        if (!u.real) {
            return "Demo User";
        }
        if (!same(u.password, password)) {
            return "Passowd is wrong";
        }
        boolean mobileOk = mobile != null && !mobile.isBlank() && same(u.mobile, mobile);
        boolean emailOk = email != null && same(u.email, email);
        if (mobile != null && !mobile.isBlank() && !mobileOk) {
            return "Mobile is wrong";
        }
        if (!emailOk) {
            return "Email is wrong";
        }
        u.passcode = newPasscode();
        StubServer.log("CreatePin: pass code for " + u.id + " sent to " + u.email + ": " + u.passcode);
        return mobileOk ? "ALL Correct Both" : "ALL Correct Email";
    }

    /** CreatePin (AlreadyHavePassCode): sets the trading PIN when the pass code matches. */
    synchronized String createPin(User u, String passcode, String newPin, String confirm) {
        if (u == null) {
            return "ENDUP";
        }
        if (!u.real) {
            return "Demo User";
        }
        if (!same(u.passcode, passcode)) {
            return "Pass Code Not Matched";
        }
        newPin = Params.decode(newPin);
        if (newPin == null || !newPin.matches("\\d{4}") || !newPin.equals(Params.decode(confirm))) {
            return "Pass Code Not Matched";
        }
        u.pin = newPin;
        u.passcode = newPasscode();    // a pass code is good once
        return "Changed";
    }

    /** SecondaryPassword (GetPassCodeSecondaryPassword): sends a new pass code (logged). */
    synchronized String requestSecPasscode(User u, String password, String mobile, String email) {
        if (u == null) {
            return "Error";
        }
        if (!u.real) {
            return "Demo User";
        }
        if (!same(u.password, password)) {
            return "Password is wrong";
        }
        if (mobile != null && !mobile.isBlank() && !same(u.mobile, mobile)) {
            return "Mobile is wrong";
        }
        if (email != null && !email.isBlank() && !same(u.email, email)) {
            return "Email is wrong";
        }
        u.passcode = newPasscode();
        StubServer.log("SecondaryPassword: pass code for " + u.id + " sent to " + u.email + ": " + u.passcode);
        return "ALL Correct";
    }

    /** SecondaryPassword (SetSecondaryPassword): sets it when the pass code matches. */
    synchronized String setSecPassword(User u, String password, String passcode) {
        if (u == null || password == null || password.isBlank()) {
            return "Error";
        }
        if (!same(u.passcode, passcode)) {
            return "Pass Code Not Matched";
        }
        u.secPassword = Params.decode(password);    // the app encodes it before Retrofit encodes it again
        u.passcode = newPasscode();
        return "Changed";
    }

    /** SecondaryPassword (SecondaryChangePassword). */
    synchronized String changeSecPassword(User u, String old, String next) {
        if (u == null) {
            return "User not exist";
        }
        if (u.secPassword.isEmpty() || !same(u.secPassword, old)) {
            return "Invalid old password";
        }
        u.secPassword = Params.decode(next);        // encoded twice, as above
        return "Password changed successfully";
    }

    /** SecPassOTDialog's "fetch now": a new secondary password, sent (logged) as the e-mail would carry it. */
    synchronized String sendNewSecPassword(User u) {
        u.secPassword = "sp" + newPasscode();
        StubServer.log("SecondaryPassword: new secondary password for " + u.id + " sent to " + u.email + ": " + u.secPassword);
        return "true";
    }

    private static String newPassword() {
        return "pw" + Long.toString(Math.abs(System.nanoTime() % 1000000), 36);
    }

    private static String newPasscode() {
        return String.format("%04d", (int) (Math.abs(System.nanoTime() / 1000) % 10000));
    }
}
