// Stand-in for the app's REST back end (the real server can't be had): the method table.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps each APIService method (the last path segment; "name VERB" where one name has two verbs) to
 * its handler. Answers carry "status": {"code", "message"}; code 200 is success, other codes carry
 * the message the app shows. HTTP 440 tells the app to refresh its access token.
 */
final class Api {
    interface Handler {
        JsonElement handle(Req r);
    }

    static final class Answer {
        final int http;
        final JsonElement body;

        Answer(int http, JsonElement body) {
            this.http = http;
            this.body = body;
        }
    }

    /** Calls that work without a session (or check the token themselves). */
    private static final Set<String> OPEN = Set.of("init_unified", "createOtp", "createWhatsappOtp", "login",
            "trueCallerLogin", "getTrueCallerKey", "generate_access_token", "refresh_token", "log_out", "config",
            "sendReferrerDetails", "logLeapEvent", "logAppEvent", "error", "logPushDeeplink");

    final StubBackend b;
    final Store s;
    final Auth auth;
    final Map<String, Handler> routes = new HashMap<>();
    final Books books;
    final Others others;
    final Reports reports;

    Api(StubBackend b) {
        this.b = b;
        this.s = b.store;
        this.auth = new Auth(b);
        Seed.into(s, b);
        startRoutes();
        books = new Books(this);
        others = new Others(this);
        reports = new Reports(this);
        books.register();
        others.register();
        reports.register();
    }

    static JsonObject status(int code, String message) {
        JsonObject o = new JsonObject();
        o.add("status", J.obj("code", code, "message", message));
        return o;
    }

    static JsonObject ok(JsonElement response) {
        JsonObject o = status(200, "Success");
        if (response != null) o.add("response", response);
        return o;
    }

    static String bearer(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        return t.isEmpty() ? null : t;
    }

    void on(String name, Handler h) {
        routes.put(name, h);
    }

    Answer handle(Req r) {
        // Set by a test: every call answers this HTTP code (499 = under maintenance, 465 = update required).
        JsonElement all = s.coll("settings").get("answerAllWith");
        if (all != null) return new Answer(all.getAsInt(), status(all.getAsInt(), "Unavailable"));
        if (!OPEN.contains(r.name) && bearer(r.authorization) != null) {
            JsonObject sess = auth.sessionOf(bearer(r.authorization), false);
            if (sess == null) return new Answer(440, status(440, "Session expired"));
            r.user = s.get("users", J.str(sess, "userId"));
            // a staff member that the owner marked inactive: the phone still signed in is told so, and sees no more of the books
            if ("REVOKE".equals(J.str(r.user, "status"))) return new Answer(200, status(403, Auth.REVOKED));
        }
        Handler h = routes.get(r.name + " " + r.verb);
        if (h == null) h = routes.get(r.name);
        if (h == null) {
            StubBackend.log(r.verb + " " + r.name + ": no such method");
            return new Answer(404, status(404, "No such method: " + r.name));
        }
        JsonElement out;
        s.org = r.user == null ? null : J.str(r.user, "user_org_id"); // the business whose books the call sees (Store)
        try {
            out = h.handle(r);
        } finally {
            s.org = null;
        }
        String args = r.args.toString();
        StubBackend.log(r.verb + " " + r.name + " " + (args.length() > 300 ? args.substring(0, 300) + "..." : args) + " -> " + brief(out));
        return new Answer(200, out);
    }

    private static String brief(JsonElement out) {
        String t = out.isJsonObject() && out.getAsJsonObject().has("status") ? out.getAsJsonObject().get("status").toString() : "";
        return t.isEmpty() ? (out.toString().length() > 80 ? out.toString().substring(0, 80) + "..." : out.toString()) : t;
    }

    /** A record of what the app reported (events, errors, referrer details); answered with status 200. */
    private Handler keep(String coll) {
        return r -> {
            JsonObject rec = r.bodyObj().deepCopy();
            rec.addProperty("method", r.name);
            s.insert(coll, rec);
            return status(200, "Saved");
        };
    }

    private void startRoutes() {
        on("init_unified", auth::initUnified);
        on("createOtp", r -> auth.createOtp(r, "sms"));
        on("createWhatsappOtp", r -> auth.createOtp(r, "whatsapp"));
        on("login", auth::login);
        on("trueCallerLogin", auth::trueCallerLogin);
        on("getTrueCallerKey", auth::trueCallerKey);
        on("generate_access_token", auth::generateAccessToken);
        on("refresh_token", auth::refreshToken);
        on("log_out", auth::logOut);
        on("get_user", auth::getUser);
        on("update_user", auth::updateUser);
        on("config", auth::configCall);
        on("subscription_status", auth::subscriptionStatus);
        on("sendReferrerDetails", keep("referrers"));
        on("logLeapEvent", keep("events"));
        on("logPushDeeplink", keep("events"));
        on("error", keep("errors"));
        on("logAppEvent", r -> {
            keep("events").handle(r);
            JsonObject o = ok(null);
            o.addProperty("response", "logged");
            return o;
        });
    }
}
