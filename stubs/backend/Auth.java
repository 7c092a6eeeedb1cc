// Stand-in for the app's REST back end (the real server can't be had): sign-in, sessions, the user,
// and the start-up calls (init_unified, config, subscription_status).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

/**
 * createOtp/createWhatsappOtp issue a 4-digit OTP and print it to the log (it stands in for the
 * SMS); login checks it, signs the number up on first use and issues an access and a refresh
 * token; a bearer token names the user of every later call.
 */
final class Auth {
    static final long ACCESS_TTL = 7L * 24 * 3600 * 1000;
    static final long OTP_TTL = 10L * 60 * 1000;
    static final String REVOKED = "Your access to this business was removed by its owner";
    private final SecureRandom random = new SecureRandom();
    private final StubBackend b;
    private final Store s;

    Auth(StubBackend b) {
        this.b = b;
        this.s = b.store;
    }

    static String digits(String mobile) {
        String d = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static final String USER = "id:s, name:s, phoneNumber:s, companyName:s, createdAt:s, signupDate:s, signedUpDate:n,"
            + " user_joined_at:s, role:s, status:s, user_org_id:s, userLanguage:s, engagementStatus:s, gst_number:s,"
            + " pan_number:s, address_line_1:s, address_line_2:s, city_name:s, state_name:s, state:s, pincode:s,"
            + " s3ProfileLink:s=s3ProfileLink|imageUrl, smsConsent:b, whatsappConsent:b, notificationConsent:b,"
            + " number_of_vehicles:s, acquisitionSource:s, workExperience:n, directoryProfileId:s, companyTypes:a,"
            + " personas:a, states:a, cities:a, sourceLocation:o, truckTypes:a, profileAttributes:a, user_documents:a,"
            + " isTestUser:n, entityId:n, entityType:s, isKYCVerified:b, isPaymentsWhitelisted:b, isVerified:b, refreshContacts:b";

    JsonObject userView(JsonObject u) {
        JsonObject v = J.view(u, USER);
        boolean named = J.str(u, "name") != null;
        v.addProperty("isProfileCompleted", named);
        // a staff member works in the owner's business, under its name
        JsonObject owner = "STAFF".equals(J.str(u, "role")) ? s.get("users", J.str(u, "user_org_id")) : null;
        if (owner != null && J.str(owner, "companyName") != null) v.addProperty("companyName", J.str(owner, "companyName"));
        // the directory profile's completion: its basic part (home city), routes and truck types, a third each
        int parts = (u.has("sourceLocation") ? 1 : 0) + (u.has("cities") || u.has("states") ? 1 : 0) + (u.has("trucks") || u.has("truckTypes") ? 1 : 0);
        v.addProperty("percentageComplete", Math.round(parts * 100 / 3f));
        // the work picked at sign-up (its personas, by id), by name: the business card's line reads companyTypes
        if (!v.has("companyTypes")) {
            List<String> work = Others.ids(u, "personas", "persona");
            JsonArray names = new JsonArray();
            for (JsonElement e : s.coll("settings").getAsJsonObject("enums").getAsJsonArray("personas")) {
                if (work.contains(J.str(e.getAsJsonObject(), "id"))) names.add(J.str(e.getAsJsonObject(), "longLabel"));
            }
            if (names.size() > 0) v.add("companyTypes", names);
        }
        // each user has a directory profile (getProfile), whose id is the user's (getUserProfile); a link to truck availability needs it
        if (!v.has("directoryProfileId")) v.addProperty("directoryProfileId", J.str(u, "id"));
        String org = s.org;
        s.org = J.str(u, "user_org_id"); // the books of the user's business, also on sign-in
        v.addProperty("hasTrip", !s.list("trips", null).isEmpty());
        v.addProperty("hasCreatedOwnTruck", !s.list("trucks", t -> "SELF".equalsIgnoreCase(J.str(t, "ownershipType"))).isEmpty());
        s.org = org;
        v.addProperty("showTruckCounts", true);
        return v;
    }

    // ---------------------------------------------------------------- OTP and sign-in

    JsonElement createOtp(Req r, String channel) {
        String mobile = digits(r.s("mobile_number", "mobileNumber", "number", "mobile"));
        if (mobile.length() != 10) return Api.status(400, "Please enter a valid 10 digit mobile number");
        String otp = String.valueOf(1000 + random.nextInt(9000));
        s.coll("otps").add(mobile, J.obj("id", mobile, "otp", otp, "channel", channel,
                "expiresAt", System.currentTimeMillis() + OTP_TTL));
        StubBackend.log("OTP for " + mobile + " (" + channel + "): " + otp);
        return Api.status(200, "OTP sent to " + mobile + (channel.equals("whatsapp") ? " on WhatsApp" : ""));
    }

    JsonElement login(Req r) {
        String mobile = digits(r.s("number", "mobile_number", "mobileNumber"));
        JsonObject o = s.get("otps", mobile);
        String otp = r.s("otp");
        if (o == null || otp == null || J.bool(o, "used")) return Api.status(400, "Please request an OTP first");
        if (System.currentTimeMillis() > o.get("expiresAt").getAsLong()) return Api.status(400, "OTP expired, please resend");
        if (!o.get("otp").getAsString().equals(otp.trim())) return Api.status(400, "Incorrect OTP, please try again");
        o.addProperty("used", true);
        JsonObject u = signIn(mobile, r);
        String lang = r.s("userLanguage");
        if (lang != null) u.addProperty("userLanguage", lang);
        return session(u, r);
    }

    /** Sign-in with the caller's verified profile (name, number) instead of an OTP. */
    JsonElement trueCallerLogin(Req r) {
        String mobile = digits(r.s("number", "phoneNumber"));
        JsonElement key = s.coll("settings").get("callerIdKey");
        if (mobile.length() != 10 || r.s("payload") == null || key == null || !key.getAsString().equals(r.s("key"))) {
            return Api.status(400, "Verification failed, please sign in with OTP");
        }
        JsonObject u = signIn(mobile, r);
        for (String k : new String[]{"name", "companyName", "imageUrl"}) {
            if (J.str(u, k) == null && r.s(k) != null) u.addProperty(k, r.s(k));
        }
        return session(u, r);
    }

    JsonObject signIn(String mobile, Req r) {
        for (JsonObject u : s.list("users", null)) {
            if (mobile.equals(J.str(u, "phoneNumber"))) return u;
        }
        long now = System.currentTimeMillis();
        JsonObject u = s.insert("users", J.obj("phoneNumber", mobile, "role", "ADMIN", "status", "ACTIVE",
                "signedUpDate", now / 1000, "signupDate", String.valueOf(now), "engagementStatus", "NEW",
                "subscription", J.obj("status", "inactive", "subscriptionType", "FREE")));
        u.addProperty("user_org_id", J.str(u, "id"));
        StubBackend.log("signed up user " + J.str(u, "id") + " for " + mobile);
        return u;
    }

    private JsonElement session(JsonObject u, Req r) {
        // a staff member that the owner marked inactive no longer uses the business's books
        if ("REVOKE".equals(J.str(u, "status"))) return Api.status(403, REVOKED);
        long now = System.currentTimeMillis();
        JsonObject sess = s.insert("sessions", J.obj("userId", J.str(u, "id"),
                "accessToken", UUID.randomUUID().toString(), "refreshToken", UUID.randomUUID().toString(),
                "expiresAt", now + ACCESS_TTL));
        String device = r.header("deviceId") != null && !r.header("deviceId").isEmpty() ? r.header("deviceId") : r.header("device_id"); // header names ignore case: the app's "deviceid" (IMEI, empty) comes first
        if (device != null && !device.isEmpty()) {
            s.coll("devices").add(device, J.obj("id", device, "lastKnownMobile", J.str(u, "phoneNumber")));
        }
        return loginAnswer(sess, u);
    }

    private JsonObject loginAnswer(JsonObject sess, JsonObject u) {
        JsonObject token = J.obj("accessToken", J.str(sess, "accessToken"), "tokenId", J.str(sess, "id"),
                "refreshToken", J.str(sess, "refreshToken"));
        return Api.ok(J.obj("token", token, "expiryTime", sess.get("expiresAt"), "user", userView(u)));
    }

    /** The session of a bearer access token (null when unknown); expired ones only when allowed. */
    JsonObject sessionOf(String token, boolean allowExpired) {
        if (token == null) return null;
        for (JsonObject x : s.list("sessions", null)) {
            if (token.equals(J.str(x, "accessToken"))) {
                if (!allowExpired && System.currentTimeMillis() > x.get("expiresAt").getAsLong()) return null;
                return x;
            }
        }
        return null;
    }

    /** A new access token for a refresh token; the app sends "Bearer <refresh token>". */
    JsonElement generateAccessToken(Req r) {
        String refresh = Api.bearer(r.authorization);
        for (JsonObject x : s.list("sessions", null)) {
            if (refresh != null && refresh.equals(J.str(x, "refreshToken"))) {
                x.addProperty("accessToken", UUID.randomUUID().toString());
                x.addProperty("expiresAt", System.currentTimeMillis() + ACCESS_TTL);
                JsonObject out = Api.status(200, "Token refreshed");
                out.addProperty("accessToken", J.str(x, "accessToken"));
                return out;
            }
        }
        return Api.status(455, "Session expired, please sign in again");
    }

    /** refresh_token: new tokens for the current (possibly expired) access token. */
    JsonElement refreshToken(Req r) {
        JsonObject sess = sessionOf(Api.bearer(r.authorization), true);
        if (sess == null) return Api.status(401, "Please sign in again");
        sess.addProperty("accessToken", UUID.randomUUID().toString());
        sess.addProperty("refreshToken", UUID.randomUUID().toString());
        sess.addProperty("expiresAt", System.currentTimeMillis() + ACCESS_TTL);
        return loginAnswer(sess, s.get("users", J.str(sess, "userId")));
    }

    JsonElement logOut(Req r) {
        JsonObject sess = sessionOf(Api.bearer(r.authorization), true);
        if (sess != null) s.remove("sessions", J.str(sess, "id"));
        return Api.status(200, "Logged out");
    }

    // ---------------------------------------------------------------- the user

    JsonElement getUser(Req r) {
        if (r.user == null) return Api.status(401, "Please sign in again");
        return Api.ok(J.obj("user", userView(r.user)));
    }

    JsonElement updateUser(Req r) {
        if (r.user == null) return Api.status(401, "Please sign in again");
        JsonObject body = r.bodyObj().deepCopy();
        body.remove("id");
        body.remove("phoneNumber");
        // the home city picked at sign-up is the user's city, as the profile reads it
        JsonElement place = body.get("sourceLocation");
        if (place != null && place.isJsonObject()) {
            if (J.str(place.getAsJsonObject(), "city") != null) body.addProperty("city_name", J.str(place.getAsJsonObject(), "city"));
            if (J.str(place.getAsJsonObject(), "state") != null) body.addProperty("state_name", J.str(place.getAsJsonObject(), "state"));
        }
        s.merge("users", J.str(r.user, "id"), body);
        return Api.ok(J.obj("user", userView(r.user)));
    }

    JsonElement subscriptionStatus(Req r) {
        if (r.user == null) return Api.status(401, "Please sign in again");
        JsonObject sub = subscriptionOf(r.user);
        return Api.ok(sub != null ? J.view(sub, "status:s, subscriptionType:s") : J.obj("status", "inactive", "subscriptionType", "FREE"));
    }

    /** The plan of the user's business: a staff member has the one of the business they work in. */
    JsonObject subscriptionOf(JsonObject user) {
        JsonObject business = user == null ? null : s.get("users", J.str(user, "user_org_id"));
        JsonElement sub = business != null ? business.get("subscription") : user == null ? null : user.get("subscription");
        return sub != null && sub.isJsonObject() ? sub.getAsJsonObject() : null;
    }

    // ---------------------------------------------------------------- start-up

    JsonObject config(JsonElement keys) {
        JsonObject all = s.coll("settings").getAsJsonObject("config");
        if (keys == null || !keys.isJsonArray()) return all.deepCopy();
        JsonObject out = new JsonObject();
        for (JsonElement k : keys.getAsJsonArray()) {
            if (all.has(k.getAsString())) out.add(k.getAsString(), all.get(k.getAsString()).deepCopy());
        }
        return out;
    }

    JsonElement initUnified(Req r) {
        JsonObject conf = config(r.args.get("filteredConfigKeys"));
        JsonObject dev = s.get("devices", r.s("deviceId"));
        JsonObject tests = s.coll("settings").getAsJsonObject("config").getAsJsonObject("tests");
        return Api.ok(J.obj("lastKnownMobile", dev == null ? null : J.str(dev, "lastKnownMobile"),
                "configs", conf, "deviceTests", tests == null ? new JsonObject() : tests.deepCopy()));
    }

    JsonElement configCall(Req r) {
        JsonObject out = config(r.args.get("filteredKeys"));
        // getTests asks for the A/B tests (e.g. simple_khata) along with the filtered keys
        if ("true".equals(r.s("getTests")) && !out.has("tests")) out.add("tests", config(null).get("tests"));
        return Api.ok(out);
    }

    /** The key that a caller-ID sign-in (trueCallerLogin) must carry; made once per server. */
    JsonElement trueCallerKey(Req r) {
        JsonObject st = s.coll("settings");
        if (!st.has("callerIdKey")) st.addProperty("callerIdKey", UUID.randomUUID().toString());
        JsonArray a = new JsonArray();
        a.add(J.obj("key", st.get("callerIdKey").getAsString()));
        return a;
    }
}
