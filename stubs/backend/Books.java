// Stand-in for the app's REST back end (the real server can't be had): parties, suppliers, drivers,
// vehicles, trips (loads in journeys) and the money on them, with balances and ledgers computed
// from the stored entries.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Collections: customers, vendors, drivers, trucks, journeys, trips, trip_transactions (side
 * "party" or "vendor", transactionParentType FREIGHT/ADVANCE/PAYMENT/CHARGES/DEDUCTION/EXPENSE),
 * customer_payments and vendor_payments (with their trip attributions), driver_transactions,
 * opening_balances, notes and pods. Money is in rupees, dates in epoch seconds as the app sends them.
 */
final class Books {
    private final Api api;
    private final Store s;

    Books(Api api) {
        this.api = api;
        this.s = api.s;
    }

    // ================================================================ shared helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Epoch seconds of today's start on this machine's clock. */
    static long today() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** Epoch seconds from a value in seconds or milliseconds. */
    static long sec(double v) {
        return (long) (v > 1e11 ? v / 1000 : v);
    }

    static long dateOf(JsonObject r, String... keys) {
        double d = J.num(r, keys);
        if (d == 0) d = J.num(r, "createdAt");
        return sec(d);
    }

    static String month(long secs) {
        return new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(new Date(secs * 1000));
    }

    /** A {from, to} range in seconds from {startTimeEpoch,endTimeEpoch}, "a/b", "a_b", "a,b" or [a,b]. */
    static long[] range(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        double a = 0, b = 0;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            a = J.num(o, "startTimeEpoch", "start", "from", "startDate");
            b = J.num(o, "endTimeEpoch", "end", "to", "endDate");
        } else if (e.isJsonArray() && e.getAsJsonArray().size() >= 2) {
            a = e.getAsJsonArray().get(0).getAsDouble();
            b = e.getAsJsonArray().get(1).getAsDouble();
        } else if (e.isJsonPrimitive() && e.getAsString().matches("\\d{4}-\\d{2}-\\d{2}/\\d{4}-\\d{2}-\\d{2}")) {
            // a custom range of the report filter: "yyyy-MM-dd/yyyy-MM-dd", the "to" day whole
            String[] p = e.getAsString().split("/");
            java.time.ZoneId z = java.time.ZoneId.systemDefault();
            return new long[]{java.time.LocalDate.parse(p[0]).atStartOfDay(z).toEpochSecond(),
                    java.time.LocalDate.parse(p[1]).plusDays(1).atStartOfDay(z).toEpochSecond() - 1};
        } else if (e.isJsonPrimitive()) {
            String[] p = e.getAsString().split("[/_,]");
            if (p.length < 2) return null;
            try {
                a = Double.parseDouble(p[0].trim());
                b = Double.parseDouble(p[1].trim());
            } catch (NumberFormatException x) {
                return null;
            }
        }
        if (a == 0 && b == 0) return null;
        return new long[]{sec(a), b == 0 ? Long.MAX_VALUE : sec(b)};
    }

    static boolean inRange(long[] r, long t) {
        return r == null || (t >= r[0] && t <= r[1]);
    }

    /** A vehicle number is stored without the spaces that the lists show in it, so a number typed as shown matches it too. */
    static boolean matchesNumber(String search, JsonObject r, String key) {
        return search != null && matches(search.replaceAll("\\s", ""), r, key);
    }

    static boolean matches(String search, JsonObject r, String... keys) {
        if (search == null) return true;
        // as typed: any case, spaces around or doubled; a mobile number with spaces or +91 matches the number stored
        String q = search.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
        String qd = q.matches("\\+?[\\d ]+") ? q.replaceFirst("^\\+91", "").replaceAll("\\D", "") : null;
        for (String k : keys) {
            String v = J.str(r, k);
            if (v != null && v.replaceAll("\\s+", " ").toLowerCase(Locale.ROOT).contains(q)) return true;
            if (v != null && qd != null && !qd.isEmpty() && v.matches("\\+?[\\d -]+") && v.replaceAll("\\D", "").contains(qd)) return true;
        }
        return false;
    }

    static double sum(List<JsonObject> l, String key) {
        double t = 0;
        for (JsonObject o : l) t += J.num(o, key);
        return t;
    }

    /**
     * One page of items (pageNo/page from 1, pageSize/page_size); the paging fields go into out
     * under every name the app's list responses use. Without a page size the whole list is one page.
     */
    static List<JsonObject> page(List<JsonObject> all, Req r, JsonObject out) {
        int size = r.i("pageSize", r.i("page_size", r.i("minPageSize", 0)));
        int no = Math.max(1, r.i("pageNo", r.i("page", 1)));
        if (size <= 0) size = Math.max(all.size(), 1);
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (no - 1) * size);
        List<JsonObject> items = all.subList(from, Math.min(all.size(), from + size));
        J.put(out, "currentPageNo", no);
        J.put(out, "currentPageSize", items.size());
        J.put(out, "maxPage", pages);
        J.put(out, "maxPageCount", pages);
        J.put(out, "totalCount", all.size());
        return items;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** Newest first by the given date keys. */
    static void newestFirst(List<JsonObject> l, String... keys) {
        l.sort(Comparator.comparingLong((JsonObject o) -> dateOf(o, keys)).reversed()
                .thenComparing(Comparator.comparingDouble((JsonObject o) -> J.num(o, "id")).reversed()));
    }

    JsonObject need(String coll, String id) {
        return id == null ? null : s.get(coll, id);
    }

    static JsonObject notFound(String what) {
        return Api.status(404, what + " not found");
    }

    /** The body without keys that the store sets or that would clash with the record's own. */
    static JsonObject fields(Req r, String... drop) {
        JsonObject b = r.bodyObj().deepCopy();
        b.remove("id");
        for (String d : drop) b.remove(d);
        return b;
    }

    // ================================================================ views (app models)

    static final String CUSTOMER = "name:s=name|customerName, mobileNumber:s=contactNumber|mobileNumber|mobile_number,"
            + " smsEnabled:b, reminderDate:s, type:s, updatedAt:s, userId:s";

    JsonObject customerView(JsonObject c, boolean withBalance) {
        JsonObject v = J.view(c, CUSTOMER);
        J.put(v, "id", J.num(c, "id"));
        J.put(v, "customerId", J.num(c, "id"));
        v.addProperty("is_profile_editable", true);
        v.addProperty("isActiveReminder", J.str(c, "reminderDate") != null);
        v.addProperty("showReminderNotification", J.str(c, "reminderDate") != null);
        if (J.str(c, "reminderDate") != null) v.addProperty("reminderDate", Reports.day(sec(J.num(c, "reminderDate"))));
        v.addProperty("invoicable", true);
        J.put(v, "defaultOpeningBalanceDate", dateOf(c, "createdAt"));
        JsonObject ob = openingOf("customer", J.str(c, "id"));
        if (ob != null) v.add("openingBalance", openingView(ob));
        if (withBalance) {
            List<JsonObject> trips = tripsOf("customerId", J.str(c, "id"));
            double bal = customerBalance(c);
            long active = trips.stream().filter(t -> !"PAYMENT_RECEIVED".equalsIgnoreCase(J.str(t, "status"))).count();
            J.put(v, "balance", bal);
            J.put(v, "dueAmount", bal);
            J.put(v, "due_amount", bal);
            J.put(v, "amount", bal);
            J.put(v, "tripCount", trips.size());
            J.put(v, "number_of_trips", trips.size());
            J.put(v, "activeTripsCount", active);
            J.put(v, "dueTripCount", trips.stream().filter(t -> tripPartyBalance(t) > 0).count());
            J.put(v, "totalCustomerCount", s.list("customers", null).size());
        }
        return v;
    }

    JsonObject openingView(JsonObject ob) {
        return J.obj("id", J.num(ob, "id"), "amount", J.l(J.num(ob, "amount")), "date", String.valueOf(dateOf(ob, "date")),
                "displayName", "Opening Balance");
    }

    JsonObject openingOf(String kind, String entityId) {
        for (JsonObject o : s.list("opening_balances", null)) {
            if (kind.equals(J.str(o, "entityType")) && entityId.equals(J.str(o, "entityId"))) return o;
        }
        return null;
    }

    JsonObject vendorView(JsonObject v, boolean withBalance) {
        JsonObject o = J.view(v, "name:s=name|vendorName, mobileNumber:s=mobileNumber|vendorNumber|contactNumber, isContact:b, updatedAt:s");
        J.put(o, "id", J.num(v, "id"));
        J.put(o, "vendorId", J.num(v, "id"));
        J.put(o, "vendorName", J.str(v, "name", "vendorName"));
        if (withBalance) {
            double bal = vendorBalance(v);
            J.put(o, "vendorBalance", bal);
            J.put(o, "totalBalance", bal);
            J.put(o, "totalRemainingAmount", bal);
            J.put(o, "activeTripCount", tripsOf("vendorId", J.str(v, "id")).stream()
                    .filter(t -> !"PAYMENT_RECEIVED".equalsIgnoreCase(J.str(t, "status"))).count());
        }
        return o;
    }

    JsonObject driverView(JsonObject d, boolean withBalance) {
        JsonObject o = J.view(d, "name:s, mobileNumber:s=contactNumber|mobileNumber, status:s, isContact:b, sendSMS:b, lastUpdated:s=updatedAt|createdAt");
        J.put(o, "id", J.num(d, "id"));
        if (J.str(o, "status") == null) o.addProperty("status", "ACTIVE");
        if (withBalance) J.put(o, "driverBalance", driverBalance(d));
        J.put(o, "totalDriverCount", s.list("drivers", null).size());
        JsonObject bank = bankOf("DRIVER", J.str(d, "id"));
        if (bank != null) o.add("bankDetails", api.others.bankView(bank));
        o.addProperty("hasActiveFuelCard", false);
        return o;
    }

    JsonObject bankOf(String type, String entityId) {
        for (JsonObject b : s.list("bank_details", null)) {
            if (type.equalsIgnoreCase(J.str(b, "entity_type")) && entityId.equals(J.str(b, "entity_id"))) return b;
        }
        return null;
    }

    static final String TRUCK = "number:s=vehicleNumber|number|truckNumber, vehicleType:s, vehicleBodyType:s,"
            + " vehicleBodyTypeKey:s, ownershipType:s, model:s, vehicleAttributes:a, trackingStatus:s, userId:s";

    /** A truck's tracking status in the app's own words (pending, rejected, tracking), which its screens capitalize; null when it has none. */
    static String trackingStatus(JsonObject truck) {
        String st = J.str(truck, "trackingStatus");
        // the operator's consent calls go out 30 minutes apart; unanswered by the third (an hour on), the request is auto rejected
        if ("PENDING".equals(st) && truck.has("trackingRequestedAt") && now() - truck.get("trackingRequestedAt").getAsLong() >= 3600) truck.addProperty("trackingStatus", st = "REJECTED");
        return st == null ? null : st.toLowerCase(Locale.ROOT);
    }

    JsonObject truckView(JsonObject t, boolean withMoney) {
        JsonObject o = J.view(t, TRUCK);
        if (J.str(o, "trackingStatus") != null) o.addProperty("trackingStatus", trackingStatus(t));
        J.put(o, "vehicleId", J.num(t, "id"));
        if (J.str(o, "ownershipType") == null) o.addProperty("ownershipType", "SELF");
        JsonObject d = need("drivers", J.str(t, "driverId"));
        if (d != null) {
            J.put(o, "driverId", J.num(d, "id"));
            J.put(o, "driverName", J.str(d, "name"));
            J.put(o, "driverNumber", J.str(d, "contactNumber", "mobileNumber"));
            o.add("driver", driverView(d, false));
        } else {
            J.put(o, "driverName", J.str(t, "driverName"));
            J.put(o, "driverNumber", J.str(t, "driverContactNumber", "driverNumber"));
        }
        JsonObject v = need("vendors", J.str(t, "vendorId"));
        if (v != null) {
            J.put(o, "vendorId", J.num(v, "id"));
            o.add("vendor", vendorView(v, false));
        }
        List<JsonObject> onTrip = s.list("trips", x -> J.str(t, "id").equals(J.str(x, "vehicleId"))
                && "STARTED".equalsIgnoreCase(J.str(x, "status")));
        o.addProperty("status", onTrip.isEmpty() ? "AVAILABLE" : "ONTRIP");
        if (!onTrip.isEmpty()) J.put(o, "tripId", J.num(onTrip.get(0), "id"));
        // a truck on a trip carries the trip's route, which its rows show (Truck.vehicleStartLocation, vehicleDestinationLocation)
        if (!onTrip.isEmpty()) J.put(o, "vehicleStartLocation", J.str(onTrip.get(0), "sourceLocation", "startLocation"));
        if (!onTrip.isEmpty()) J.put(o, "vehicleDestinationLocation", J.str(onTrip.get(0), "destinationLocation"));
        JsonArray docs = new JsonArray();
        for (JsonObject doc : s.list("documents", x -> J.str(t, "id").equals(J.str(x, "vehicleId")))) docs.add(api.others.documentView(doc));
        o.add("vehicle_documents", docs);
        o.addProperty("isVehicleDeleted", false);
        o.addProperty("isGoodsVehicle", true);
        if (J.bool(t, "fuelCardRegistered")) {
            // a truck registered for a diesel card carries its card (VehicleFuelCard; the balance as text)
            String balance = J.n(api.others.fuelCardBalance(J.str(t, "id"))).getAsString();
            JsonArray cards = new JsonArray();
            cards.add(J.obj("brokerId", Others.FUEL_CARD_BROKER, "brokerName", Others.FUEL_CARD_BROKER_NAME, "balance", balance));
            o.add("vehicleFuelCards", cards);
            o.addProperty("fuelBrokerId", Others.FUEL_CARD_BROKER);
            o.addProperty("fuelCardBalance", balance);
        }
        if (withMoney) {
            double rev = 0;
            for (JsonObject trip : tripsOf("vehicleId", J.str(t, "id"))) rev += tripRevenue(trip);
            double exp = sum(s.list("expenses", e -> J.str(t, "id").equals(J.str(e, "vehicleId"))), "amount");
            J.put(o, "revenue", rev);
            J.put(o, "expenses", exp);
            J.put(o, "profit", rev - exp);
        }
        return o;
    }

    static final String TXN = "description:s, paymentData:s, paymentMode:s, paymentMethod:s, transactionParentType:s,"
            + " type:s=type|expenseType, displayName:s=displayName|display, receivedByDriver:b, paidByDriver:b,"
            + " isMultiTripPayment:b, billable:b=billable|isBillable, billableAmount:n, shopId:s, attachments:a,"
            + " customerPaymentId:s, paymentLinkStatus:s, paymentStatus:s";

    JsonObject txnView(JsonObject x) {
        JsonObject o = J.view(x, TXN);
        J.put(o, "id", J.num(x, "id"));
        J.put(o, "amount", J.num(x, "amount"));
        J.put(o, "tripId", J.num(x, "tripId"));
        if (J.str(x, "vendorId") != null) J.put(o, "vendorId", J.num(x, "vendorId"));
        if (J.str(x, "customerId") != null) J.put(o, "customerId", J.num(x, "customerId"));
        J.put(o, "createdAt", J.num(x, "createdAt"));
        if (J.str(x, "paymentDate") != null) o.addProperty("paymentDate", String.valueOf(dateOf(x, "paymentDate")));
        J.put(o, "expenseDate", dateOf(x, "expenseDate", "paymentDate"));
        J.put(o, "date", String.valueOf(dateOf(x, "expenseDate", "paymentDate")));
        if (J.str(o, "displayName") == null) o.addProperty("displayName", J.str(x, "type", "transactionParentType") == null
                ? typeName(J.str(x, "expenseType")) : label(J.str(x, "type", "transactionParentType")));
        if (J.str(o, "type") == null) o.addProperty("type", J.str(x, "transactionParentType"));
        J.put(o, "expenseId", J.str(x, "expenseId"));
        // an entry that a payment in the app made opens that payment's details, not the cash entry's Edit and Delete
        if (J.str(x, "paymentId") != null) o.addProperty("isBrokerEnabled", true);
        // an expense bought on a shop's credit names that shop, which the expense form's Edit shows in its shop field
        JsonObject shop = need("shops", J.str(x, "shopId"));
        if (shop != null) o.addProperty("shopName", J.str(shop, "name"));
        return o;
    }

    /** The book of the truck that an expense of this parent type is kept in, as the truck's page names it. */
    static String bookOf(String parent) {
        switch (parent == null ? "" : parent.toLowerCase(Locale.ROOT)) {
            case "fuel": return "Fuel book";
            case "maintenance": return "Maintenance book";
            case "other": return "Driver and other expenses";
            case "emi": return "EMI book";
            case "trip": return "Trip expense";
            default: return label(parent);
        }
    }

    /** An expense type as the app's expense forms name it ("Fuel_Expense" -> "Fuel Expense"). */
    String typeName(String type) {
        for (JsonObject t : s.list("expense_types", t -> type != null && type.equals(J.str(t, "value")))) return J.str(t, "display");
        return label(type);
    }

    /** An expense's name: its type's as the forms name it (a type the user added, as typed), else its book's (an EMI instalment is sent without a type). */
    String expenseName(JsonObject e) {
        return typeName(J.str(e, "expenseType", "type", "expenseParentType"));
    }

    /** "Fuel_Expense" -> "Fuel Expense". */
    static String label(String type) {
        if (type == null) return "";
        String t = type.replace('_', ' ').trim();
        // a type the user named (Toll_Tax, kept from "Toll Tax") reads as typed; a key in one case reads as words
        if (!t.equals(t.toUpperCase(Locale.ROOT)) && !t.equals(t.toLowerCase(Locale.ROOT))) return t;
        return t.isEmpty() ? t : Character.toUpperCase(t.charAt(0)) + t.substring(1).toLowerCase(Locale.ROOT);
    }

    // ================================================================ balances

    List<JsonObject> tripsOf(String key, String value) {
        return s.list("trips", t -> value != null && value.equals(J.str(t, key)));
    }

    /**
     * The day an expense counts on in a month's figures: a trip's expense (kept with its trip) on its trip's start,
     * as the trip's revenue, charges and hire cost count and the expenses overview lists it, else its own date.
     */
    long expenseDay(JsonObject e) {
        JsonObject trip = "trip".equals(J.str(e, "expenseParentType")) ? need("trips", J.str(e, "tripId")) : null;
        return trip != null ? dateOf(trip, "tripStartDate", "startDate") : dateOf(e, "expenseDate");
    }

    /** The ids of the trips that an invoice bills (tripIds), as the trips' ids read. */
    static List<String> invoiceTripIds(JsonObject inv) {
        List<String> ids = new ArrayList<>();
        JsonElement a = inv.get("tripIds");
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) ids.add(J.numText(e.getAsString()));
        return ids;
    }

    List<JsonObject> txns(String tripId, String side, String parent) {
        return s.list("trip_transactions", x -> tripId.equals(J.str(x, "tripId")) && side.equals(J.str(x, "side"))
                && (parent == null || parent.equalsIgnoreCase(J.str(x, "transactionParentType"))));
    }

    double attributed(String coll, String tripId) {
        double t = 0;
        for (JsonObject p : s.list(coll, null)) t += attributedTo(p, tripId);
        return t;
    }

    /** Billable trip expenses (charged on to the party). */
    double billable(String tripId) {
        double t = 0;
        for (JsonObject e : billableExpenses(tripId)) t += J.num(e, "billableAmount", "amount");
        return t;
    }

    List<JsonObject> billableExpenses(String tripId) {
        return s.list("expenses", x -> tripId.equals(J.str(x, "tripId")) && (J.bool(x, "billable") || J.bool(x, "isBillable")));
    }

    double tripRevenue(JsonObject t) {
        String id = J.str(t, "id");
        return J.num(t, "totalAmount") + partyCharges(id) - sum(txns(id, "party", "DEDUCTION"), "amount");
    }

    /** A trip's charges to its party, with its expenses charged on to the party (billable), which its balance counts. */
    double partyCharges(String tripId) {
        return sum(txns(tripId, "party", "CHARGES"), "amount") + billable(tripId);
    }

    double tripReceived(JsonObject t) {
        String id = J.str(t, "id");
        return sum(txns(id, "party", "ADVANCE"), "amount") + sum(txns(id, "party", "PAYMENT"), "amount")
                + attributed("customer_payments", id);
    }

    double tripPartyBalance(JsonObject t) {
        return tripRevenue(t) - tripReceived(t);
    }

    double tripHire(JsonObject t) {
        return sum(txns(J.str(t, "id"), "vendor", "FREIGHT"), "amount");
    }

    double tripVendorBalance(JsonObject t) {
        String id = J.str(t, "id");
        return supplierCost(t) - sum(txns(id, "vendor", "ADVANCE"), "amount")
                - sum(txns(id, "vendor", "PAYMENT"), "amount") - attributed("vendor_payments", id);
    }

    double tripExpenses(JsonObject t) {
        String id = J.str(t, "id");
        return sum(s.list("expenses", x -> id.equals(J.str(x, "tripId"))), "amount") + supplierCost(t);
    }

    /** What the trip's truck costs from its supplier: the hire cost with the supplier's charges (also those of the trip page, EXPENSE), less its deductions. */
    double supplierCost(JsonObject t) {
        String id = J.str(t, "id");
        return tripHire(t) + sum(txns(id, "vendor", "CHARGES"), "amount") + sum(txns(id, "vendor", "EXPENSE"), "amount")
                - sum(txns(id, "vendor", "DEDUCTION"), "amount");
    }

    double unattributed(JsonObject p) {
        double a = 0;
        JsonElement l = p.get("tripsAttributed");
        if (l != null && l.isJsonArray()) {
            // a part given to the opening balance lowers the balance as an unattributed one does
            for (JsonElement e : l.getAsJsonArray()) if (e.isJsonObject() && J.str(e.getAsJsonObject(), "openingBalanceId") == null) a += J.num(e.getAsJsonObject(), "attributedAmount", "attributionAmount", "amount");
        }
        return J.num(p, "amount", "paymentAmount") - a;
    }

    double customerBalance(JsonObject c) {
        String id = J.str(c, "id");
        JsonObject ob = openingOf("customer", id);
        double bal = ob == null ? 0 : J.num(ob, "amount");
        for (JsonObject t : tripsOf("customerId", id)) bal += tripPartyBalance(t);
        for (JsonObject p : s.list("customer_payments", p -> id.equals(J.str(p, "customerId")))) bal -= unattributed(p);
        return bal;
    }

    double vendorBalance(JsonObject v) {
        String id = J.str(v, "id");
        JsonObject ob = openingOf("vendor", id);
        double bal = ob == null ? 0 : J.num(ob, "amount");
        for (JsonObject t : tripsOf("vendorId", id)) bal += tripVendorBalance(t);
        for (JsonObject p : s.list("vendor_payments", p -> id.equals(J.str(p, "vendorId")))) bal -= unattributed(p);
        return bal;
    }

    /**
     * What the driver holds of the owner's money: positive means the driver has to give it back.
     * Money given to the driver (driverToPay, party payments received by the driver) adds,
     * money the driver gave or spent for the owner (expenses paid by driver) subtracts.
     */
    List<JsonObject> driverEntries(String driverId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject d = s.get("drivers", driverId);
        if (d != null && J.num(d, "openingBalance") != 0) {
            double ob = J.num(d, "openingBalance");
            out.add(J.obj("id", J.num(d, "id"), "amount", ob, "driverToPay", "PAY".equalsIgnoreCase(J.str(d, "balanceType")),
                    "displayName", "Opening Balance", "type", "OPENING_BALANCE", "transactionDate", String.valueOf(dateOf(d, "createdAt"))));
        }
        for (JsonObject x : s.list("driver_transactions", x -> driverId.equals(J.str(x, "driverId")))) {
            JsonObject o = J.view(x, "description:s, type:s, driverToPay:b, paymentId:s, paymentStatus:s");
            J.put(o, "id", J.num(x, "id"));
            J.put(o, "amount", J.num(x, "amount"));
            o.addProperty("transactionDate", String.valueOf(dateOf(x, "transactionDate")));
            o.addProperty("displayName", label(J.str(x, "type")).isEmpty() ? "Driver Transaction" : label(J.str(x, "type")));
            // a payout made in the app opens the payment's details, where a tap on it opened the cash entry's Edit and Delete
            if (J.str(x, "paymentId") != null) o.addProperty("is_broker_enabled", true);
            out.add(o);
        }
        for (JsonObject t : tripsOf("driverId", driverId)) {
            for (JsonObject x : s.list("trip_transactions", x -> J.str(t, "id").equals(J.str(x, "tripId")) && J.bool(x, "receivedByDriver"))) {
                JsonObject o = J.obj("id", J.num(x, "id"), "amount", J.num(x, "amount"), "driverToPay", true,
                        "displayName", label(J.str(x, "transactionParentType")) + " received by driver",
                        "type", J.str(x, "transactionParentType"), "transactionDate", String.valueOf(dateOf(x, "paymentDate")),
                        "customerId", J.num(t, "customerId"), "tripInfo", tripView(t, false));
                out.add(o);
            }
        }
        // a payment taken on the party's page that the driver received (its form asks for him) is his to give, as an advance he took on a trip
        for (JsonObject p : s.list("customer_payments", p -> J.bool(p, "receivedByDriver") && driverId.equals(J.str(p, "driverId")))) {
            out.add(J.obj("id", J.num(p, "id"), "amount", J.num(p, "amount", "paymentAmount"), "driverToPay", true,
                    "displayName", label("PAYMENT") + " received by driver", "type", "PAYMENT",
                    "transactionDate", String.valueOf(dateOf(p, "paymentDate")), "customerId", J.num(p, "customerId"),
                    // which the khata opens in the party's payment form, as it does a payment on several trips
                    "isMultiTripPayment", true, "paymentId", J.str(p, "id")));
        }
        for (JsonObject e : s.list("expenses", e -> J.bool(e, "paidByDriver") && driverOfExpense(e, driverId))) {
            JsonObject o = J.obj("id", J.num(e, "id"), "amount", J.num(e, "amount"), "driverToPay", false,
                    "displayName", label(J.str(e, "expenseType", "type")) + " paid by driver", "type", "EXPENSE",
                    "transactionDate", String.valueOf(dateOf(e, "expenseDate")));
            // its trip or truck, as a trip's advance received by the driver carries its trip (the khata reads it from a trip)
            JsonObject t = need("trips", J.str(e, "tripId")), truck = need("trucks", J.str(e, "vehicleId"));
            if (t != null) o.add("tripInfo", tripView(t, false));
            if (truck != null) o.add("vehicleInfo", truckView(truck, false));
            out.add(o);
        }
        newestFirst(out, "transactionDate");
        return out;
    }

    private boolean driverOfExpense(JsonObject e, String driverId) {
        JsonObject t = need("trips", J.str(e, "tripId"));
        if (t != null) return driverId.equals(J.str(t, "driverId"));
        if (J.str(e, "driverId") != null) return driverId.equals(J.str(e, "driverId"));
        JsonObject truck = need("trucks", J.str(e, "vehicleId"));
        return truck != null && driverId.equals(J.str(truck, "driverId"));
    }

    double driverBalance(JsonObject d) {
        double b = 0;
        for (JsonObject x : driverEntries(J.str(d, "id"))) b += J.bool(x, "driverToPay") ? J.num(x, "amount") : -J.num(x, "amount");
        return b;
    }

    // ================================================================ trips

    JsonObject tripView(JsonObject t, boolean full) {
        String id = J.str(t, "id");
        JsonObject o = J.view(t, "material:s, status:s, lrNumber:s=lrNumber|lr_number, billingType:s, billingDetails:o,"
                + " startOdometerReading:s, endOdometerReading:s, note:s, vendorBillingType:s, vendorBillingDetails:o,"
                + " completedDate:s, sendCustomerSMSEvents:a");
        J.put(o, "id", J.num(t, "id"));
        J.put(o, "serialNum", J.num(t, "id"));
        J.put(o, "journeyId", J.num(t, "journeyId"));
        o.addProperty("startLocation", J.str(t, "sourceLocation", "startLocation"));
        o.addProperty("destinationLocation", J.str(t, "destinationLocation"));
        long start = dateOf(t, "tripStartDate", "startDate");
        o.addProperty("startDate", String.valueOf(start));
        o.addProperty("month", month(start));
        o.addProperty("createdAt", J.str(t, "createdAt"));
        if (J.str(o, "status") == null) o.addProperty("status", "STARTED");
        // the day its payment reminder falls on (the load's Payment due), until the trip is settled
        if (J.num(t, "reminderDate") > 0 && !"PAYMENT_RECEIVED".equals(J.str(o, "status"))) o.addProperty("reminder_due_date", Reports.day((long) J.num(t, "reminderDate")));
        o.addProperty("is_trip_editable", true);
        o.addProperty("trip_menu_display_mode", "list");
        JsonObject c = need("customers", J.str(t, "customerId"));
        if (c != null) {
            o.add("customer", customerView(c, false));
            J.put(o, "partyId", J.num(c, "id"));
            J.put(o, "partyName", J.str(c, "name"));
            J.put(o, "partyNumber", J.str(c, "contactNumber", "mobileNumber"));
        }
        JsonObject truck = need("trucks", J.str(t, "vehicleId"));
        if (truck != null) {
            o.add("vehicle", truckView(truck, false));
            J.put(o, "vehicleId", J.num(truck, "id"));
            J.put(o, "vehicleNumber", J.str(truck, "vehicleNumber", "number", "truckNumber"));
        }
        JsonObject d = need("drivers", J.str(t, "driverId"));
        if (d != null) {
            o.add("driver", driverView(d, false));
            J.put(o, "driverId", J.num(d, "id"));
            J.put(o, "driverName", J.str(d, "name"));
            J.put(o, "driverContactNumber", J.str(d, "contactNumber", "mobileNumber"));
        }
        JsonObject v = need("vendors", J.str(t, "vendorId"));
        if (v != null) {
            o.add("vendor", vendorView(v, false));
            J.put(o, "vendorId", J.num(v, "id"));
        }
        double freight = J.num(t, "totalAmount");
        double revenue = tripRevenue(t);
        double received = tripReceived(t);
        double bal = revenue - received;
        double expenses = tripExpenses(t);
        J.put(o, "totalAmount", freight);
        J.put(o, "finalTotalAmount", revenue);
        J.put(o, "revenue", revenue);
        J.put(o, "advanceAmount", sum(txns(id, "party", "ADVANCE"), "amount"));
        J.put(o, "totalPaidAmount", received);
        J.put(o, "dueAmount", bal);
        J.put(o, "finalAmountRemaining", bal);
        J.put(o, "totalRemainingAmount", bal);
        J.put(o, "expense", expenses);
        J.put(o, "profit", revenue - expenses);
        J.put(o, "vehicleHireCost", tripHire(t));
        J.put(o, "vendorBalance", tripVendorBalance(t));
        // a supplier is settled once his hire cost is paid: with none recorded yet the trip page still offers to record it
        o.addProperty("isVendorSettled", v != null && tripHire(t) > 0 && tripVendorBalance(t) <= 0);
        J.put(o, "loadCount", s.list("trips", x -> J.str(t, "journeyId") != null && J.str(t, "journeyId").equals(J.str(x, "journeyId"))).size());
        List<JsonObject> pods = s.list("pods", p -> id.equals(J.str(p, "tripId")));
        J.put(o, "podsCount", pods.size());
        if (full) {
            o.add("tripTransactions", tripTransactions(t, "party"));
            // its list names the supplier's hire cost an expense (type Vehicle_Hire_Cost), as the first-commit SupplierData.fromTrip
            // reads it; the trip page opens a FREIGHT entry as the party's freight
            JsonArray supplierSide = tripTransactions(t, "vendor");
            supplierSide.forEach(e -> { if ("FREIGHT".equals(J.str(e.getAsJsonObject(), "transactionParentType"))) e.getAsJsonObject().addProperty("transactionParentType", "EXPENSE"); });
            o.add("vendorTransactions", supplierSide);
            o.add("advances", moneyList(id, "party", "ADVANCE"));
            o.add("deductions", moneyList(id, "party", "DEDUCTION"));
            o.add("expenses", moneyList(id, "party", "CHARGES"));
            o.add("vendorAdvances", moneyList(id, "vendor", "ADVANCE"));
            o.add("vendorPayments", moneyList(id, "vendor", "PAYMENT"));
            o.add("vendorDeductions", moneyList(id, "vendor", "DEDUCTION"));
            o.add("vendorCharges", moneyList(id, "vendor", "CHARGES"));
            JsonArray tp = new JsonArray();
            for (JsonObject p : pods) tp.add(J.obj("id", J.num(p, "id"), "podLink", J.str(p, "podLink")));
            o.add("tripPods", tp);
            o.add("notes", notesOf(id));
            JsonObject lr = s.list("lrs", x -> id.equals(J.str(x, "trip_id"))).stream().findFirst().orElse(null);
            if (lr != null) {
                J.put(o, "elr_id", J.str(lr, "id"));
                J.put(o, "elr_number", J.str(lr, "lr_number"));
            }
            o.addProperty("showELROnboarding", lr == null);
            // its lines, as the old trip page lists them: the freight, the party's charges (less deductions) and expenses charged on;
            // each expense (its id opens it) and the truck's hire
            JsonArray in = new JsonArray(), out = new JsonArray();
            in.add(J.obj("name", "Freight", "amount", freight));
            for (JsonObject x : txns(id, "party", "CHARGES")) in.add(J.obj("name", J.str(txnView(x), "displayName"), "amount", J.num(x, "amount")));
            for (JsonObject x : txns(id, "party", "DEDUCTION")) in.add(J.obj("name", J.str(txnView(x), "displayName"), "amount", -J.num(x, "amount")));
            for (JsonObject e : billableExpenses(id)) in.add(J.obj("name", J.str(txnView(e), "displayName"), "amount", J.num(e, "billableAmount", "amount")));
            for (JsonObject e : s.list("expenses", x -> id.equals(J.str(x, "tripId")))) {
                out.add(J.obj("id", J.str(e, "id"), "name", J.str(txnView(e), "displayName"), "amount", J.num(e, "amount"), "date", dateOf(e, "expenseDate")));
            }
            if (supplierCost(t) != 0) out.add(J.obj("name", "Vehicle Hire Cost", "amount", supplierCost(t)));
            o.add("profitSummary", J.obj("Revenue", J.obj("amount", revenue, "lineItems", in),
                    "Expenses", J.obj("amount", expenses, "lineItems", out), "Profit", J.obj("amount", revenue - expenses)));
            // trip steps for the progress page: the start, then each status change (eventDate in seconds)
            JsonArray ev = new JsonArray();
            ev.add(J.obj("event", "STARTED", "eventDate", String.valueOf(start)));
            if (t.has("tripEvents")) t.getAsJsonArray("tripEvents").forEach(ev::add);
            o.add("tripEvents", ev);
            // share links: a summary page and the text sent by WhatsApp / any app
            // an end, truck or party that the trip does not have is left out, not written "null"
            String route = (Reports.orBlank(J.str(o, "startLocation")) + (J.str(o, "destinationLocation") == null ? "" : " to " + J.str(o, "destinationLocation"))
                    + (J.str(o, "vehicleNumber") == null ? "" : " (" + J.str(o, "vehicleNumber") + ")")).trim();
            String party = "Trip " + route + (J.str(o, "partyName") == null ? "" : " for " + J.str(o, "partyName")) + ": freight " + Reports.money(freight)
                    + ", received " + Reports.money(received) + ", balance " + Reports.money(bal);
            o.add("party_trip_share", J.obj("share_content", party, "url", api.b.putFile("trip-" + id + "-party.html",
                    ("<html><body>" + Reports.esc(party) + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            if (v != null) {
                String vendor = "Trip " + route + " for " + J.str(v, "name") + ": hire cost " + Reports.money(tripHire(t))
                        + ", balance " + Reports.money(tripVendorBalance(t));
                o.add("vendor_trip_share", J.obj("share_content", vendor, "url", api.b.putFile("trip-" + id + "-vendor.html",
                        ("<html><body>" + Reports.esc(vendor) + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            }
        }
        return o;
    }

    /** The trip's entries as TripTransactions, the freight (party) or hire cost (vendor) first. */
    JsonArray tripTransactions(JsonObject t, String side) {
        JsonArray a = new JsonArray();
        String id = J.str(t, "id");
        if (side.equals("party")) {
            a.add(J.obj("id", J.num(t, "id"), "amount", J.num(t, "totalAmount"), "transactionParentType", "FREIGHT",
                    "type", "FREIGHT", "displayName", "Freight", "tripId", J.num(t, "id"),
                    "expenseDate", dateOf(t, "tripStartDate")));
        }
        for (JsonObject x : s.list("trip_transactions", x -> id.equals(J.str(x, "tripId")) && side.equals(J.str(x, "side")))) a.add(txnView(x));
        if (side.equals("party")) {
            for (JsonObject e : s.list("expenses", x -> id.equals(J.str(x, "tripId")))) {
                JsonObject v = txnView(e);
                v.addProperty("transactionParentType", "EXPENSE");
                J.put(v, "expenseId", J.num(e, "id"));
                a.add(v);
            }
            for (JsonObject p : s.list("customer_payments", p -> attributedTo(p, id) != 0)) {
                a.add(J.obj("id", J.num(p, "id"), "amount", attributedTo(p, id), "transactionParentType", "PAYMENT",
                        "type", "PAYMENT", "displayName", "Payment", "isMultiTripPayment", true, "customerId", J.num(p, "customerId"),
                        "paymentDate", String.valueOf(dateOf(p, "paymentDate")), "paymentMode", J.str(p, "paymentMode"),
                        "tripId", J.num(t, "id")));
            }
            // a request to the party for this trip (Request money), kept among the payments until the party pays it (then the
            // trip's payment that settle keeps): its row reads it ACTIVE, with Cancel, or CANCELLED
            for (JsonObject p : s.list("payments", p -> "party_collection".equals(J.str(p, "kind")) && id.equals(J.str(p, "tripId"))
                    && List.of("PENDING", "CANCELLED").contains(String.valueOf(J.str(p, "status"))))) {
                a.add(J.obj("id", J.num(p, "id"), "amount", J.num(p, "amount"), "transactionParentType", "PAYMENT", "type", "PAYMENT",
                        "displayName", "Payment request", "customerId", J.num(p, "customerId"), "paymentDate", String.valueOf(dateOf(p, "date")),
                        "customerPaymentId", J.str(p, "id"), "paymentLinkStatus", "PENDING".equals(J.str(p, "status")) ? "ACTIVE" : "CANCELLED",
                        "tripId", J.num(t, "id")));
            }
        } else {
            // what a payment made on the supplier's page gave to the trip, which its supplier balance counts
            for (JsonObject p : s.list("vendor_payments", p -> attributedTo(p, id) != 0)) {
                a.add(J.obj("id", J.num(p, "id"), "amount", attributedTo(p, id), "transactionParentType", "PAYMENT",
                        "type", "PAYMENT", "displayName", "Payment", "isMultiTripPayment", true, "vendorId", J.num(p, "vendorId"),
                        "paymentDate", String.valueOf(dateOf(p, "paymentDate")), "paymentMode", J.str(p, "paymentMode"),
                        "tripId", J.num(t, "id")));
            }
        }
        return newestEntriesFirst(a);
    }

    /**
     * A trip's entries as the pages list them as they come: newest first by the entry's own date, the later made first on one
     * day (an edited date moves its row), the freight (hire cost) heading them in their loads' order.
     */
    static JsonArray newestEntriesFirst(JsonArray a) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : a) rows.add(e.getAsJsonObject());
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject x) -> (long) J.num(x, "date", "paymentDate", "expenseDate"))
                .thenComparingDouble(x -> J.num(x, "id")).reversed();
        rows.sort((x, y) -> {
            boolean fx = "FREIGHT".equalsIgnoreCase(J.str(x, "transactionParentType")), fy = "FREIGHT".equalsIgnoreCase(J.str(y, "transactionParentType"));
            return fx || fy ? Boolean.compare(fy, fx) : newest.compare(x, y);
        });
        return arr(rows);
    }

    double attributedTo(JsonObject p, String tripId) {
        return attributedTo(p, "tripId", tripId);
    }

    /** What payment p gave to the trip (key "tripId") or the opening balance (key "openingBalanceId") with this id. */
    double attributedTo(JsonObject p, String key, String id) {
        JsonElement a = p.get("tripsAttributed");
        double t = 0;
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) {
                if (e.isJsonObject() && id.equals(J.str(e.getAsJsonObject(), key))) t += J.num(e.getAsJsonObject(), "attributedAmount", "attributionAmount", "amount");
            }
        }
        return t;
    }

    /** What the payments of its party (supplier) put on opening balance ob, but the payment with id except (null: every payment). */
    double paidOn(JsonObject ob, String except) {
        return s.list("customer".equals(J.str(ob, "entityType")) ? "customer_payments" : "vendor_payments", p -> !J.str(p, "id").equals(except))
                .stream().mapToDouble(p -> attributedTo(p, "openingBalanceId", J.str(ob, "id"))).sum();
    }

    /** Entries as the older Advance/Deduction/Charges models. */
    JsonArray moneyList(String tripId, String side, String parent) {
        JsonArray a = new JsonArray();
        for (JsonObject x : txns(tripId, side, parent)) {
            JsonObject o = J.view(x, "description:s, paymentData:s, paymentMode:s, receivedByDriver:b, isMultiTripPayment:b,"
                    + " type:s=type|expenseType, expenseType:s=expenseType|type, displayName:s, transactionParentType:s, isBillable:b, billableAmount:n");
            J.put(o, "id", J.num(x, "id"));
            J.put(o, "amount", J.num(x, "amount"));
            J.put(o, "tripId", tripId);
            if (J.str(x, "vendorId") != null) J.put(o, "vendorId", J.num(x, "vendorId"));
            J.put(o, "paymentDate", dateOf(x, "paymentDate", "expenseDate"));
            J.put(o, "expenseDate", dateOf(x, "expenseDate", "paymentDate"));
            a.add(o);
        }
        return a;
    }

    JsonObject notesOf(String tripId) {
        JsonObject m = new JsonObject();
        for (JsonObject n : s.list("notes", x -> tripId.equals(J.str(x, "tripId")))) {
            String key = J.str(n, "tripStatus") == null ? "GENERAL" : J.str(n, "tripStatus");
            if (!m.has(key)) m.add(key, new JsonArray());
            m.getAsJsonArray(key).add(J.obj("id", J.num(n, "id"), "note", J.str(n, "note"),
                    "noteReceivedDate", dateOf(n, "createdAt"), "s3Link", J.str(n, "s3Link")));
        }
        return m;
    }

    /** Creates a trip from a create_trip/addLoad body, with the entries it carries. */
    JsonObject createTrip(JsonObject body, String journeyId) {
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"customerId", "vehicleId", "driverId", "material", "lrNumber", "sourceLocation",
                "destinationLocation", "startOdometerReading", "endOdometerReading", "totalAmount", "billingType",
                "tripStartDate", "note", "vendorId"}) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonPrimitive()) rec.add(k, e);
        }
        for (String k : new String[]{"billingDetails", "sendCustomerSMSEvents"}) {
            if (body.get(k) != null && !body.get(k).isJsonNull()) rec.add(k, body.get(k));
        }
        if (!rec.has("tripStartDate")) rec.addProperty("tripStartDate", now());
        rec.addProperty("status", "STARTED");
        JsonObject vt = body.get("vendorTransactions") != null && body.get("vendorTransactions").isJsonObject()
                ? body.getAsJsonObject("vendorTransactions") : null;
        JsonObject truck = need("trucks", J.str(rec, "vehicleId"));
        if (vt != null && J.num(vt, "vendorId") > 0) rec.addProperty("vendorId", J.str(vt, "vendorId"));
        else if (!rec.has("vendorId") && truck != null && J.num(truck, "vendorId") > 0) rec.addProperty("vendorId", J.str(truck, "vendorId"));
        if (!rec.has("driverId") && truck != null && J.str(truck, "driverId") != null) rec.addProperty("driverId", J.str(truck, "driverId"));
        JsonObject journey = journeyId == null ? null : need("journeys", journeyId);
        if (journey == null) {
            journey = s.insert("journeys", J.obj("vehicleId", J.str(rec, "vehicleId"), "driverId", J.str(rec, "driverId"),
                    "vendorId", J.str(rec, "vendorId")));
        } else {
            for (String k : new String[]{"vehicleId", "driverId", "vendorId"}) {
                if (!rec.has(k) && J.str(journey, k) != null) rec.addProperty(k, J.str(journey, k));
            }
        }
        rec.addProperty("journeyId", J.str(journey, "id"));
        JsonObject t = s.insert("trips", rec);
        String tid = J.str(t, "id");
        addEntries(body.get("advances"), tid, "party", "ADVANCE");
        addEntries(body.get("deductions"), tid, "party", "DEDUCTION");
        addEntries(body.get("expenses"), tid, "party", "CHARGES");
        if (vt != null) vendorTransaction(vt, t);
        JsonElement notes = body.get("notes");
        if (notes != null) addNotes(notes, tid, "STARTED");
        return t;
    }

    void addEntries(JsonElement list, String tripId, String side, String parent) {
        if (list == null || !list.isJsonArray()) return;
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.remove("id");
            x.addProperty("tripId", tripId);
            x.addProperty("side", side);
            x.addProperty("transactionParentType", parent);
            s.insert("trip_transactions", x);
        }
    }

    /** A VendorTransaction: the hire cost (an entry of parent FREIGHT) and the supplier's entries. */
    void vendorTransaction(JsonObject vt, JsonObject trip) {
        String tid = J.str(trip, "id");
        if (J.num(vt, "vendorId") > 0) trip.addProperty("vendorId", J.str(vt, "vendorId"));
        // a trip given to another supplier leaves the old supplier's payments put on it with that supplier (they lowered the new one's balance)
        if (J.num(vt, "vendorId") > 0) unattribute("vendor_payments", tid, p -> !J.str(trip, "vendorId").equals(J.str(p, "vendorId")));
        if (vt.has("vendorBillingType")) trip.add("vendorBillingType", vt.get("vendorBillingType"));
        if (vt.has("vendorBillingDetails")) trip.add("vendorBillingDetails", vt.get("vendorBillingDetails"));
        if (vt.has("vehicleHireCost")) {
            for (JsonObject old : txns(tid, "vendor", "FREIGHT")) s.remove("trip_transactions", J.str(old, "id"));
            s.insert("trip_transactions", J.obj("tripId", tid, "side", "vendor", "transactionParentType", "FREIGHT",
                    "type", "Vehicle_Hire_Cost", "displayName", "Vehicle Hire Cost", "amount", J.num(vt, "vehicleHireCost"),
                    "vendorId", J.str(trip, "vendorId"), "expenseDate", dateOf(trip, "tripStartDate")));
        }
        addEntries(vt.get("advances"), tid, "vendor", "ADVANCE");
        addEntries(vt.get("deductions"), tid, "vendor", "DEDUCTION");
        addEntries(vt.get("charges"), tid, "vendor", "CHARGES");
        addEntries(vt.get("expenses"), tid, "vendor", "EXPENSE");
    }

    void addNotes(JsonElement notes, String tripId, String status) {
        List<JsonElement> items = new ArrayList<>();
        if (notes.isJsonArray()) notes.getAsJsonArray().forEach(items::add);
        else items.add(notes);
        for (JsonElement n : items) {
            JsonObject rec = J.obj("tripId", tripId, "tripStatus", status);
            if (n.isJsonObject()) {
                JsonObject no = n.getAsJsonObject();
                rec.addProperty("note", J.str(no, "note", "text"));
                rec.addProperty("s3Link", J.str(no, "s3Link"));
            } else if (n.isJsonPrimitive() && !n.getAsString().trim().isEmpty()) {
                rec.addProperty("note", n.getAsString());
            } else continue;
            s.insert("notes", rec);
        }
    }

    /** A trip's field for a trip filter key (tripStatus, customerId, vehicleId, ownershipType, ...). */
    String tripField(JsonObject t, String key) {
        switch (key) {
            case "tripStatus":
            case "status":
                return J.str(t, "status") == null ? "STARTED" : J.str(t, "status");
            case "customerId":
            case "customer":
            case "party":
            case "customers":
                return J.str(t, "customerId");
            case "vehicleId":
            case "truck":
            case "trucks":
            case "vehicle":
                return J.str(t, "vehicleId");
            case "driverId":
            case "driver":
                return J.str(t, "driverId");
            case "vendorId":
            case "supplier":
            case "vendor":
                return J.str(t, "vendorId");
            case "ownershipType": {
                JsonObject truck = need("trucks", J.str(t, "vehicleId"));
                return truck == null ? null : J.str(truck, "ownershipType");
            }
            default:
                return J.str(t, key);
        }
    }

    boolean tripMatches(JsonObject t, JsonElement filters, String skipKey) {
        if (filters == null || !filters.isJsonArray()) return true;
        for (JsonElement f : filters.getAsJsonArray()) {
            if (!f.isJsonObject()) continue;
            String key = J.str(f.getAsJsonObject(), "filterKey");
            JsonElement vals = f.getAsJsonObject().get("values");
            if (key == null || key.equals(skipKey) || vals == null || !vals.isJsonArray() || vals.getAsJsonArray().size() == 0) continue;
            boolean any = false;
            for (JsonElement v : vals.getAsJsonArray()) {
                if (v.isJsonNull()) continue;
                String val = v.getAsString();
                if (key.toLowerCase(Locale.ROOT).contains("date")) {
                    any |= inRange(range(v), dateOf(t, "tripStartDate"));
                } else {
                    String have = tripField(t, key);
                    any |= have != null && have.equalsIgnoreCase(J.numText(val));
                }
            }
            if (!any) return false;
        }
        return true;
    }

    /** Whether the trip filters choose the one of this id under key. */
    static boolean chooses(JsonElement filters, String key, String id) {
        if (filters != null && filters.isJsonArray()) for (JsonElement f : filters.getAsJsonArray()) {
            JsonElement vals = f.isJsonObject() && key.equals(J.str(f.getAsJsonObject(), "filterKey")) ? f.getAsJsonObject().get("values") : null;
            if (vals != null && vals.isJsonArray()) for (JsonElement v : vals.getAsJsonArray()) if (!v.isJsonNull() && J.numText(v.getAsString()).equals(id)) return true;
        }
        return false;
    }

    JsonElement getTrips(Req r) {
        String search = r.s("search", "searchText");
        JsonElement filters = r.args.get("filters");
        List<JsonObject> all = s.list("trips", t -> tripMatches(t, filters, null)
                && (search == null || matches(search, tripView(t, false), "partyName", "vehicleNumber", "startLocation",
                "destinationLocation", "lrNumber", "driverName", "material") || matchesNumber(search, tripView(t, false), "vehicleNumber"))
                && (r.s("customerId") == null || r.s("customerId").equals(J.str(t, "customerId")))
                && (r.s("vendorId", "vendor_id") == null || r.s("vendorId", "vendor_id").equals(J.str(t, "vendorId")))
                // one status, or the list of them that a supplier's trips tab sends
                && asked(r.args.get("status") instanceof JsonArray || r.s("status") != null ? r.args.get("status") : null, tripField(t, "status"))
                && inRange(range(r.args.get("startDateRange")), dateOf(t, "tripStartDate")));
        newestFirst(all, "tripStartDate");
        JsonObject out = new JsonObject();
        List<JsonObject> items = page(all, r, out);
        JsonArray logs = new JsonArray();
        // a supplier's trips (fetch_vendor_transactions) answer the supplier's side: hire cost and supplier balance
        boolean vendor = r.name.equals("fetch_vendor_transactions");
        for (JsonObject t : items) logs.add(vendor ? vendorSide(t) : tripView(t, false));
        // its total counts all the supplier's trips: the tab shows "No trips yet", and drops its filters, for a supplier with none
        if (vendor) J.put(out, "totalCount", tripsOf("vendorId", r.s("vendorId", "vendor_id")).size());
        out.add("tripLogs", logs);
        // the trips of one party (supplier), as its balance report opens them, end on what is left of its opening balance: of the chosen months, on no truck
        for (JsonObject ob : s.list("opening_balances", ob -> chooses(filters, J.str(ob, "entityType") + "Id", J.str(ob, "entityId"))
                && tripMatches(J.obj(J.str(ob, "entityType") + "Id", J.str(ob, "entityId"), "tripStartDate", dateOf(ob, "date")), filters, null))) {
            out.add("openingBalance", J.obj("id", J.str(ob, "id"), "amount", J.l(J.num(ob, "amount") - paidOn(ob, null)), "date", String.valueOf(dateOf(ob, "date")), "displayName", "Opening Balance"));
        }
        double due = 0;
        int active = 0, settled = 0;
        for (JsonObject t : all) {
            due += vendor ? tripVendorBalance(t) : tripPartyBalance(t);
            if ("PAYMENT_RECEIVED".equalsIgnoreCase(J.str(t, "status"))) settled++;
            else active++;
        }
        J.put(out, "totalDueAmount", due);
        J.put(out, "totalBalance", due);
        J.put(out, "dueBalance", due);
        J.put(out, "activeTripsCount", active);
        J.put(out, "totalSettledTrips", settled);
        return Api.ok(out);
    }

    /** A trip row with the supplier's money in the fields that the party's rows show: hire cost, advances, paid, balance. */
    JsonObject vendorSide(JsonObject t) {
        JsonObject o = tripView(t, false);
        double hire = tripHire(t), bal = tripVendorBalance(t);
        for (String k : new String[]{"totalAmount", "finalTotalAmount", "revenue"}) J.put(o, k, hire);
        J.put(o, "advanceAmount", sum(txns(J.str(t, "id"), "vendor", "ADVANCE"), "amount"));
        J.put(o, "totalPaidAmount", hire - bal);
        for (String k : new String[]{"dueAmount", "finalAmountRemaining", "totalRemainingAmount"}) J.put(o, k, bal);
        return o;
    }

    /** getSelectables: the values of the active trip filter among trips matching the other filters. */
    JsonElement selectables(Req r) {
        String key = r.s("activeFilter");
        JsonArray out = new JsonArray();
        if (key == null) return out;
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject t : s.list("trips", t -> tripMatches(t, r.args.get("filters"), key))) {
            if (key.toLowerCase(Locale.ROOT).contains("date")) {
                long st = dateOf(t, "tripStartDate");
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(st * 1000);
                c.set(java.util.Calendar.DAY_OF_MONTH, 1);
                c.set(java.util.Calendar.HOUR_OF_DAY, 0);
                c.set(java.util.Calendar.MINUTE, 0);
                c.set(java.util.Calendar.SECOND, 0);
                long from = c.getTimeInMillis() / 1000;
                // the month as the app's own custom range reads it: first and last day, yyyy-MM-dd/yyyy-MM-dd
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                String first = f.format(c.getTime());
                c.add(java.util.Calendar.MONTH, 1);
                c.add(java.util.Calendar.DAY_OF_MONTH, -1);
                String v = first + "/" + f.format(c.getTime());
                rows.computeIfAbsent(v, k -> J.obj("value", k, "displayName", month(from), "tripCount", 0));
                count(rows.get(v));
                continue;
            }
            String v = tripField(t, key);
            if (v == null) continue;
            JsonObject row = rows.computeIfAbsent(v, k -> J.obj("value", k, "displayName", displayOf(key, k), "tripCount", 0));
            if (key.startsWith("vehicle") || key.startsWith("truck")) {
                JsonObject truck = need("trucks", v);
                if (truck != null) row.addProperty("ownershipType", J.str(truck, "ownershipType"));
            }
            count(row);
        }
        rows.values().forEach(out::add);
        return out;
    }

    private static void count(JsonObject row) {
        row.addProperty("tripCount", row.get("tripCount").getAsInt() + 1);
    }

    private String displayOf(String key, String v) {
        JsonObject rec;
        switch (tripFieldColl(key)) {
            case "customers":
                rec = need("customers", v);
                return rec == null ? v : J.str(rec, "name");
            case "trucks":
                rec = need("trucks", v);
                return rec == null ? v : J.str(rec, "vehicleNumber", "number", "truckNumber");
            case "drivers":
                rec = need("drivers", v);
                return rec == null ? v : J.str(rec, "name");
            case "vendors":
                rec = need("vendors", v);
                return rec == null ? v : J.str(rec, "name", "vendorName");
            default:
                // a status reads as the trip page's steps name it (POD in capitals, the last step "Settled")
                if (key.toLowerCase(Locale.ROOT).contains("status")) return label(v).replace("Pod ", "POD ").replace("Payment received", "Settled");
                return label(v);
        }
    }

    private static String tripFieldColl(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.startsWith("customer") || k.startsWith("part")) return "customers";
        if (k.startsWith("vehicle") || k.startsWith("truck")) return "trucks";
        if (k.startsWith("driver")) return "drivers";
        if (k.startsWith("vendor") || k.startsWith("supplier")) return "vendors";
        return "";
    }

    JsonElement tripAnswer(JsonObject t) {
        if (t == null) return notFound("Trip");
        JsonObject o = tripView(t, true);
        o.add("iconInfo", proIcons());
        return Api.ok(o);
    }

    /** The trip pages' Pro features (e-LR, share, SIM tracking): open for a business whose plan is active. */
    JsonObject proIcons() {
        JsonObject plan = api.auth.subscriptionOf(s.org == null ? null : s.get("users", s.org));
        boolean paid = plan != null && "active".equalsIgnoreCase(J.str(plan, "status"));
        return J.obj("bility", J.obj("unlock", paid), "simTrack", J.obj("unlock", paid), "tripShare", J.obj("unlock", paid));
    }

    /** The trip of a call: trip_id, or the single trip of a journey id. */
    JsonObject tripOf(Req r) {
        String id = r.s("trip_id", "tripId", "load_id");
        JsonObject t = need("trips", id);
        if (t == null && id != null) {
            List<JsonObject> l = tripsOf("journeyId", id);
            if (!l.isEmpty()) t = l.get(0);
        }
        return t;
    }

    JsonElement updateTrip(Req r) {
        JsonObject t = tripOf(r);
        if (t == null) return notFound("Trip");
        JsonObject b = fields(r, "advances", "deductions", "expenses", "vendorTransactions", "notes", "fleetOwnerId");
        // a freight made Fixed comes without the units and rate it was billed by before, which go
        if ("Fixed".equalsIgnoreCase(J.str(b, "billingType")) && !b.has("billingDetails")) t.remove("billingDetails");
        s.merge("trips", J.str(t, "id"), b);
        // its LR number changed on the form is its e-LR's too, as one changed on the e-LR is the trip's (Others.saveLr)
        if (J.str(b, "lrNumber") != null && !J.str(b, "lrNumber").isBlank()) {
            for (JsonObject lr : s.list("lrs", x -> J.str(t, "id").equals(J.str(x, "trip_id")))) lr.add("lr_number", b.get("lrNumber"));
        }
        // a trip moved to another party leaves the old party's payments put on it with that party (they lowered the new party's balance)
        if (b.has("customerId")) unattribute("customer_payments", J.str(t, "id"), p -> !J.str(t, "customerId").equals(J.str(p, "customerId")));
        JsonObject body = r.bodyObj();
        if (body.get("vendorTransactions") != null && body.get("vendorTransactions").isJsonObject()) {
            vendorTransaction(body.getAsJsonObject("vendorTransactions"), t);
        }
        // the edit form's note: the note it was filled from (its id) takes the new text, else it is the trip's new note
        if (body.get("notes") != null && body.get("notes").isJsonArray()) {
            for (JsonElement n : body.getAsJsonArray("notes")) {
                JsonObject old = n.isJsonObject() ? need("notes", J.str(n.getAsJsonObject(), "id")) : null;
                if (old != null) old.addProperty("note", J.str(n.getAsJsonObject(), "note"));
                else addNotes(n, J.str(t, "id"), "STARTED");
            }
        }
        if (b.has("driverId") || b.has("vehicleId")) {
            JsonObject j = need("journeys", J.str(t, "journeyId"));
            if (j != null) {
                if (b.has("driverId")) j.add("driverId", b.get("driverId"));
                if (b.has("vehicleId")) j.add("vehicleId", b.get("vehicleId"));
            }
        }
        if (b.has("vehicleId")) moveExpenses(t, J.str(b, "vehicleId"));
        return tripAnswer(t);
    }

    JsonElement updateTripStatus(Req r) {
        JsonObject t = tripOf(r);
        if (t == null) return notFound("Trip");
        String st = r.s("tripStatus", "status");
        if (st != null) {
            t.addProperty("status", st.toUpperCase(Locale.ROOT));
            // the date that the status sheet sends (seconds), or now when it sends none
            String at = r.s("tripCompletedDate", "podReceivedDate", "podSubmittedDate", "tripSettlementDate");
            if (at == null) at = String.valueOf(now());
            if (st.equalsIgnoreCase("COMPLETED")) t.addProperty("completedDate", at);
            // the complete sheet's end km reading, which the trip's edit form and the truck's next trip read
            if (r.s("endOdometerReading") != null) t.addProperty("endOdometerReading", r.s("endOdometerReading"));
            if (!t.has("tripEvents")) t.add("tripEvents", new JsonArray());
            t.getAsJsonArray("tripEvents").add(J.obj("event", st.toUpperCase(Locale.ROOT), "eventDate", at));
        }
        // the POD-submitted sheet's payment reminder: Remind after its days or months from the day submitted; none once turned off
        if (r.s("isReminderEnabled") != null) {
            if ("true".equalsIgnoreCase(r.s("isReminderEnabled")) && r.d("reminderDuration") > 0) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis((r.d("podSubmittedDate") > 0 ? sec(r.d("podSubmittedDate")) : now()) * 1000);
                c.add("MONTHS".equalsIgnoreCase(r.s("reminderDurationUnit")) ? java.util.Calendar.MONTH : java.util.Calendar.DAY_OF_MONTH, (int) r.d("reminderDuration"));
                t.addProperty("reminderDate", c.getTimeInMillis() / 1000);
                t.addProperty("reminderDone", false);
            } else t.remove("reminderDate");
        }
        if (r.args.get("notes") != null) addNotes(r.args.get("notes"), J.str(t, "id"), st);
        if (r.args.get("podImageS3Links") != null) addPods(r.args.get("podImageS3Links"), J.str(t, "id"));
        // the settle sheet sends the balance received as payments: the party's payments on the trip
        JsonElement pays = r.args.get("payments");
        if (pays != null && pays.isJsonArray()) {
            for (JsonElement e : pays.getAsJsonArray()) {
                if (!e.isJsonObject() || J.num(e.getAsJsonObject(), "amount") <= 0) continue;
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("tripId", J.str(t, "id"));
                x.addProperty("side", "party");
                x.addProperty("transactionParentType", "PAYMENT");
                x.addProperty("customerId", J.str(t, "customerId"));
                s.insert("trip_transactions", x);
            }
        }
        return tripAnswer(t);
    }

    void addPods(JsonElement links, String tripId) {
        if (links == null) return;
        List<JsonElement> l = new ArrayList<>();
        if (links.isJsonArray()) links.getAsJsonArray().forEach(l::add);
        else l.add(links);
        for (JsonElement e : l) {
            if (e.isJsonPrimitive()) s.insert("pods", J.obj("tripId", tripId, "podLink", e.getAsString()));
        }
    }

    JsonElement deleteTrip(Req r) {
        JsonObject t = tripOf(r);
        if (t == null) return notFound("Trip");
        String id = J.str(t, "id");
        for (String c : new String[]{"trip_transactions", "notes", "pods"}) {
            for (JsonObject x : s.list(c, x -> id.equals(J.str(x, "tripId")))) s.remove(c, J.str(x, "id"));
        }
        for (JsonObject x : s.list("expenses", x -> id.equals(J.str(x, "tripId")))) {
            x.remove("tripId");
            // one its driver paid stays in his khata, not the truck's driver's of the day
            if (J.str(t, "driverId") != null) x.addProperty("driverId", J.str(t, "driverId"));
        }
        // a payment over several trips keeps its money with the party (supplier): the deleted trip's part is no trip's
        for (String c : new String[]{"customer_payments", "vendor_payments"}) unattribute(c, id, p -> true);
        // an invoice leaves the trip out, and one that billed this trip alone goes (it read Paid for ₹0)
        for (JsonObject inv : s.list("invoices", x -> invoiceTripIds(x).contains(id))) {
            JsonArray left = new JsonArray();
            for (JsonElement e : inv.getAsJsonArray("tripIds")) if (!id.equals(J.numText(e.getAsString()))) left.add(e);
            if (left.size() == 0) s.remove("invoices", J.str(inv, "id"));
            else inv.add("tripIds", left);
        }
        s.remove("trips", id);
        // a journey whose last load goes goes with it, so that opening it again reads Trip not found
        if (J.str(t, "journeyId") != null && tripsOf("journeyId", J.str(t, "journeyId")).isEmpty()) s.remove("journeys", J.str(t, "journeyId"));
        return Api.status(200, "Trip deleted");
    }

    /** Takes a trip's part out of the payments (of the collection, those the filter picks) put on it: that money stays with its payer, on no trip. */
    void unattribute(String coll, String tripId, java.util.function.Predicate<JsonObject> which) {
        for (JsonObject p : s.list(coll, p -> attributedTo(p, tripId) != 0 && which.test(p))) {
            for (java.util.Iterator<JsonElement> i = p.getAsJsonArray("tripsAttributed").iterator(); i.hasNext(); ) {
                JsonElement e = i.next();
                if (e.isJsonObject() && tripId.equals(J.str(e.getAsJsonObject(), "tripId"))) i.remove();
            }
        }
    }

    // ---------------------------------------------------------------- trip money entries

    /** Adds an entry to a trip; the trip comes from the query (trip_id) or the body (tripId). */
    Api.Handler addTxn(String side, String parent, boolean tripAnswer) {
        return r -> {
            String tid = r.s("trip_id", "tripId");
            JsonObject t = need("trips", tid);
            if (t == null) return notFound("Trip");
            double amount = r.d("amount");
            if (amount <= 0) return Api.status(400, "Please enter a valid amount");
            JsonObject x = fields(r, "fleetOwnerId", "formId");
            x.addProperty("tripId", J.str(t, "id"));
            x.addProperty("side", side);
            x.addProperty("transactionParentType", parent);
            if (side.equals("vendor") && J.str(x, "vendorId") == null) x.addProperty("vendorId", J.str(t, "vendorId"));
            if (side.equals("party")) x.addProperty("customerId", J.str(t, "customerId"));
            s.insert("trip_transactions", x);
            return tripAnswer ? tripAnswer(t) : Api.status(200, label(parent) + " added");
        };
    }

    Api.Handler updateTxn(boolean tripAnswer, String... idKeys) {
        return r -> {
            JsonObject x = need("trip_transactions", r.s(idKeys));
            if (x == null) return notFound("Entry");
            JsonObject b = fields(r, "fleetOwnerId", "formId", "tripId", "side", "transactionParentType");
            s.merge("trip_transactions", J.str(x, "id"), b);
            return tripAnswer ? tripAnswer(need("trips", J.str(x, "tripId"))) : Api.status(200, "Entry updated");
        };
    }

    Api.Handler deleteTxn(boolean tripAnswer, String... idKeys) {
        return r -> {
            JsonObject x = need("trip_transactions", r.s(idKeys));
            if (x == null) return notFound("Entry");
            s.remove("trip_transactions", J.str(x, "id"));
            return tripAnswer ? tripAnswer(need("trips", J.str(x, "tripId"))) : Api.status(200, "Entry deleted");
        };
    }

    /** A trip expense on the vehicle of a journey/load (createVehicleExpense). */
    JsonElement vehicleExpense(Req r) {
        JsonObject b = fields(r, "fleetOwnerId", "formId");
        String tid = J.str(b, "tripId");
        // a new expense sent with no load goes on the first; an edited one keeps its own
        if (tid == null && r.s("transaction_id", "expense_id") == null && J.str(b, "journeyId") != null) {
            List<JsonObject> l = tripsOf("journeyId", J.str(b, "journeyId"));
            if (!l.isEmpty()) b.addProperty("tripId", J.str(l.get(0), "id"));
        }
        if (r.d("amount") <= 0) return Api.status(400, "Please enter a valid amount");
        b.addProperty("vehicleId", r.s("vehicle_id", "vehicleId"));
        // the form sends its Upload image tile among the photos, an entry with no link: it is no photo
        if (b.get("attachments") instanceof JsonArray) {
            JsonArray photos = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("attachments")) if (!e.isJsonObject() || J.str(e.getAsJsonObject(), "s3Link") != null) photos.add(e);
            b.add("attachments", photos);
        }
        b.addProperty("expenseParentType", "trip");
        if (J.str(b, "expenseType") == null) b.addProperty("expenseType", J.str(b, "type"));
        String id = r.s("transaction_id", "expense_id");
        if (id != null) {
            Others.dropShop(need("expenses", id), b);
            if (s.merge("expenses", id, b) == null) return notFound("Expense");
            return Api.status(200, "Expense updated");
        }
        s.insert("expenses", b);
        return Api.status(200, "Expense added");
    }

    // ================================================================ parties

    JsonElement createCustomer(Req r) {
        String name = r.s("name", "customerName");
        if (name == null) return Api.status(400, "Please enter the party name");
        JsonObject rec = fields(r, "fleetOwnerId", "openingBalance", "openingBalanceDate");
        if (mobileTaken(r, null)) return Api.status(409, "A party with this mobile number already exists");
        JsonObject c = s.insert("customers", rec);
        setOpening("customer", J.str(c, "id"), r);
        return Api.ok(customerView(c, true));
    }

    void setOpening(String kind, String entityId, Req r) {
        if (!r.has("openingBalance")) return;
        JsonObject ob = openingOf(kind, entityId);
        long date = r.has("openingBalanceDate") ? sec(r.d("openingBalanceDate")) : now();
        if (ob == null) s.insert("opening_balances", J.obj("entityType", kind, "entityId", entityId, "amount", r.d("openingBalance"), "date", date));
        else s.merge("opening_balances", J.str(ob, "id"), J.obj("amount", r.d("openingBalance"), "date", date));
    }

    /** Whether another party (than the one of this id) has the mobile number of the form: one party per number, added or edited. */
    boolean mobileTaken(Req r, String id) {
        String phone = r.s("contactNumber", "mobileNumber");
        if (phone == null) return false;
        for (JsonObject c : s.list("customers", null)) {
            if (!J.str(c, "id").equals(id) && Auth.digits(phone).equals(Auth.digits(J.str(c, "contactNumber", "mobileNumber")))) return true;
        }
        return false;
    }

    JsonElement updateCustomer(Req r) {
        JsonObject c = need("customers", r.s("customer_id", "customerId"));
        if (c == null) return notFound("Party");
        if (mobileTaken(r, J.str(c, "id"))) return Api.status(409, "A party with this mobile number already exists");
        s.merge("customers", J.str(c, "id"), fields(r, "fleetOwnerId", "openingBalance", "openingBalanceDate", "customer_id"));
        setOpening("customer", J.str(c, "id"), r);
        return Api.ok(customerView(c, true));
    }

    JsonElement deleteCustomer(Req r) {
        String id = r.s("customer_id", "customerId");
        if (need("customers", id) == null) return notFound("Party");
        if (!tripsOf("customerId", id).isEmpty()) return Api.status(400, "This party has trips; delete them first");
        s.remove("customers", id);
        // its payments and opening balance go with it (the transactions report listed them under no party)
        for (JsonObject p : s.list("customer_payments", p -> id.equals(J.str(p, "customerId")))) s.remove("customer_payments", J.str(p, "id"));
        JsonObject ob = openingOf("customer", id);
        if (ob != null) s.remove("opening_balances", J.str(ob, "id"));
        return Api.status(200, "Party deleted");
    }

    /** customer_transaction_v2: the party ledger, one row per party with its balance. */
    JsonElement partyLedger(Req r) {
        String q = r.s("searchText", "search", "customerSearchText");
        List<JsonObject> views = new ArrayList<>();
        double total = 0;
        int active = 0;
        // the header's total is of every party, as home's khata reads it; the search narrows the rows
        for (JsonObject c : s.list("customers", null)) {
            JsonObject v = customerView(c, true);
            total += J.num(v, "balance");
            active += (int) J.num(v, "activeTripsCount");
            if (matches(q, c, "name", "contactNumber")) views.add(v);
        }
        views.sort(Comparator.comparingDouble((JsonObject v) -> -Math.abs(J.num(v, "balance"))));
        JsonObject out = new JsonObject();
        out.add("customerLogs", arr(page(views, r, out)));
        J.put(out, "partyBalance", total);
        J.put(out, "totalDueAmount", total);
        J.put(out, "dueAmount", total);
        J.put(out, "totalActiveTripsCount", active);
        return Api.ok(out);
    }

    // ================================================================ suppliers

    JsonElement createVendor(Req r) {
        String name = r.s("vendorName", "name");
        if (name == null) return Api.status(400, "Please enter the supplier name");
        JsonObject rec = fields(r, "fleetOwnerId");
        rec.addProperty("name", name);
        JsonObject v = s.insert("vendors", rec);
        setOpening("vendor", J.str(v, "id"), r);
        return Api.ok(vendorView(v, true));
    }

    JsonElement updateVendor(Req r) {
        JsonObject v = need("vendors", r.s("vendor_id", "vendorId"));
        if (v == null) return notFound("Supplier");
        JsonObject b = fields(r, "fleetOwnerId", "vendor_id");
        if (J.str(b, "vendorName") != null) b.addProperty("name", J.str(b, "vendorName"));
        s.merge("vendors", J.str(v, "id"), b);
        return Api.ok(vendorView(v, true));
    }

    JsonElement vendorLedger(Req r) {
        String q = r.s("vendorName", "searchText", "search");
        List<JsonObject> views = new ArrayList<>();
        double total = 0;
        int active = 0;
        for (JsonObject v : s.list("vendors", null)) {
            JsonObject o = vendorView(v, true);
            total += J.num(o, "vendorBalance");
            // the ledger's count opens Pay supplier, which a recorded market trip enables (the app's own words): a settled trip counts too
            active += tripsOf("vendorId", J.str(v, "id")).size();
            if (matches(q, v, "name", "vendorName", "vendorNumber")) views.add(o);
        }
        views.sort(Comparator.comparingDouble((JsonObject v) -> -Math.abs(J.num(v, "vendorBalance"))));
        JsonObject out = new JsonObject();
        out.add("vendors", arr(page(views, r, out)));
        J.put(out, "vendorBalance", total);
        J.put(out, "activeTripCount", active);
        return Api.ok(out);
    }

    // ================================================================ drivers

    JsonElement createDriver(Req r) {
        if (r.s("name") == null) return Api.status(400, "Please enter the driver name");
        JsonObject d = s.insert("drivers", fields(r, "fleetOwnerId"));
        return Api.ok(driverView(d, true));
    }

    JsonElement updateDriver(Req r) {
        JsonObject d = need("drivers", r.s("driver_id", "driverId"));
        if (d == null) return notFound("Driver");
        JsonObject b = fields(r, "fleetOwnerId", "driver_id");
        if (J.str(b, "vendorNumber") != null && J.str(b, "contactNumber") == null) b.addProperty("contactNumber", J.str(b, "vendorNumber"));
        s.merge("drivers", J.str(d, "id"), b);
        return Api.ok(driverView(d, true));
    }

    JsonElement deleteDriver(Req r) {
        String id = r.s("driver_id");
        if (s.remove("drivers", id) == null) return notFound("Driver");
        for (JsonObject t : s.list("trucks", t -> id.equals(J.str(t, "driverId")))) t.remove("driverId");
        return Api.status(200, "Driver deleted");
    }

    JsonElement driverLedger(Req r) {
        String q = r.s("driverName", "search");
        List<JsonObject> views = new ArrayList<>();
        double total = 0;
        // the header's total is of every driver, as the party and supplier ledgers' are; the search narrows the rows
        for (JsonObject d : s.list("drivers", null)) {
            JsonObject o = driverView(d, true);
            total += J.num(o, "driverBalance");
            if (matches(q, d, "name", "contactNumber")) views.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("driverItems", arr(page(views, r, out)));
        J.put(out, "driverBalance", total);
        return Api.ok(out);
    }

    JsonElement driverDetails(Req r) {
        JsonObject d = need("drivers", r.s("driver_id"));
        if (d == null) return notFound("Driver");
        // the khata reads AVAILABLE, or else "On trip": a driver of a started trip (or of its journey) is on it
        String did = J.str(d, "id");
        boolean onTrip = !s.list("trips", t -> "STARTED".equals(J.str(t, "status")) && (did.equals(J.str(t, "driverId"))
                || did.equals(J.str(need("journeys", J.str(t, "journeyId")), "driverId")))).isEmpty();
        JsonObject out = J.obj("name", J.str(d, "name"), "contactNumber", J.str(d, "contactNumber", "mobileNumber"),
                "sendSMS", J.bool(d, "sendSMS"), "status", onTrip ? "ON_TRIP" : "AVAILABLE");
        double bal = driverBalance(d);
        out.add("transactions", arr(page(driverEntries(J.str(d, "id")), r, out)));
        J.put(out, "totalBalance", bal);
        out.addProperty("balanceText", driverBalanceText(bal));
        return Api.ok(out);
    }

    /** Who owes whom, as the driver's khata reads its balance. */
    static String driverBalanceText(double bal) {
        return bal > 0 ? "Driver has to give" : bal < 0 ? "Driver has to get" : "Settled";
    }

    JsonElement driverTransaction(Req r) {
        if ("GET".equals(r.verb)) {
            JsonObject e = driverEntry(r.s("transaction_id"));
            return e == null ? notFound("Transaction") : Api.ok(e);
        }
        if (need("drivers", r.s("driverId")) == null) return notFound("Driver");
        if (r.d("amount") <= 0) return Api.status(400, "Please enter a valid amount");
        JsonObject x = s.insert("driver_transactions", fields(r));
        return Api.ok(J.view(x, "description:s, type:s, driverToPay:b, transactionDate:s, amount:n, id:n"));
    }

    /** A khata entry by id: the driver's own, an expense the driver paid or a party payment the driver received (not the opening balance). */
    JsonObject driverEntry(String id) {
        for (JsonObject d : s.list("drivers", null)) {
            for (JsonObject e : driverEntries(J.str(d, "id"))) {
                if (J.str(e, "id").equals(id) && !"OPENING_BALANCE".equals(J.str(e, "type"))) return e;
            }
        }
        return null;
    }

    /** The collection holding the record of a khata entry that is an expense or a party payment, or null. */
    private String entrySource(String id) {
        return driverEntry(id) == null ? null : need("expenses", id) != null ? "expenses" : need("trip_transactions", id) != null ? "trip_transactions"
                : need("customer_payments", id) != null ? "customer_payments" : null;
    }

    JsonElement driverTransactionUpdate(Req r) {
        String from = entrySource(r.s("transaction_id"));
        if (from != null) { // its amount, date and note, on the record it comes from
            s.merge(from, r.s("transaction_id"), J.obj("amount", r.d("amount"), from.equals("expenses") ? "expenseDate" : "paymentDate", r.args.get("transactionDate"),
                    "description", r.s("description")));
            return Api.ok(driverEntry(r.s("transaction_id")));
        }
        JsonObject x = need("driver_transactions", r.s("transaction_id"));
        if (x == null) return notFound("Transaction");
        s.merge("driver_transactions", J.str(x, "id"), fields(r, "transaction_id"));
        return Api.ok(J.view(x, "description:s, type:s, driverToPay:b, transactionDate:s, amount:n, id:n"));
    }

    // ================================================================ vehicles

    /** The business's truck of this number (as stored: no spaces, capitals), if it has one. */
    JsonObject truckNumbered(String no) {
        return no == null ? null : s.list("trucks", t -> no.equals(J.str(t, "vehicleNumber"))).stream().findFirst().orElse(null);
    }

    JsonElement createTruck(Req r) {
        String no = r.s("vehicleNumber", "truckNumber", "number");
        if (no == null) return Api.status(400, "Please enter the vehicle number");
        String norm = no.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
        // the number is the business's already: code 201 with that truck, which the truck forms opened from a picker offer to select
        JsonObject same = truckNumbered(norm);
        if (same != null) {
            JsonObject o = Api.status(201, "Vehicle " + norm + " is already added");
            o.add("response", truckView(same, true));
            return o;
        }
        JsonObject b = fields(r, "fleetOwnerId", "vehicleDocuments", "driver");
        b.addProperty("vehicleNumber", norm);
        if (J.str(b, "ownershipType") == null) b.addProperty("ownershipType", "SELF");
        b.addProperty("ownershipType", J.str(b, "ownershipType").toUpperCase(Locale.ROOT));
        if (J.num(b, "vendorId") == 0) b.remove("vendorId");
        linkDriver(b);
        JsonObject t = s.insert("trucks", b);
        return Api.ok(truckView(t, true));
    }

    /** A driver named on a vehicle form (driverName + driverContactNumber) becomes a driver record. */
    void linkDriver(JsonObject b) {
        if (J.str(b, "driverId") != null || J.str(b, "driverName") == null) return;
        String phone = J.str(b, "driverContactNumber", "driverNumber");
        for (JsonObject d : s.list("drivers", null)) {
            if (phone != null && Auth.digits(phone).equals(Auth.digits(J.str(d, "contactNumber")))) {
                b.addProperty("driverId", J.str(d, "id"));
                return;
            }
        }
        JsonObject d = s.insert("drivers", J.obj("name", J.str(b, "driverName"), "contactNumber", phone));
        b.addProperty("driverId", J.str(d, "id"));
    }

    JsonElement updateTruck(Req r) {
        JsonObject t = need("trucks", r.s("truck_id", "vehicle_id", "vehicleId"));
        if (t == null) return notFound("Vehicle");
        JsonObject b = fields(r, "fleetOwnerId", "vehicleDocuments", "driver", "truck_id");
        if (J.str(b, "vehicleNumber") != null) b.addProperty("vehicleNumber", J.str(b, "vehicleNumber").replaceAll("\\s", "").toUpperCase(Locale.ROOT));
        // another truck's number is refused, as it is to a new truck
        JsonObject same = truckNumbered(J.str(b, "vehicleNumber"));
        if (same != null && !J.str(same, "id").equals(J.str(t, "id"))) return Api.status(409, "Vehicle " + J.str(same, "vehicleNumber") + " is already added");
        if (J.str(b, "ownershipType") != null) b.addProperty("ownershipType", J.str(b, "ownershipType").toUpperCase(Locale.ROOT));
        // the trip page's vehicle type sheet sends a supplier alone: the truck is hired from him now (Journey.isMarketJourney reads HIRED), its trips under way his
        if (J.num(b, "vendorId") > 0 && J.str(b, "ownershipType") == null) {
            b.addProperty("ownershipType", "HIRED");
            for (JsonObject x : s.list("trips", x -> J.str(t, "id").equals(J.str(x, "vehicleId")) && "STARTED".equalsIgnoreCase(J.str(x, "status")))) {
                x.addProperty("vendorId", J.str(b, "vendorId"));
                JsonObject j = need("journeys", J.str(x, "journeyId"));
                if (j != null) j.addProperty("vendorId", J.str(b, "vendorId"));
            }
        }
        boolean typed = J.str(b, "driverId") == null && J.str(b, "driverName") != null;
        linkDriver(b);
        // the driver of the number typed on the form goes by the name typed for it now (a market truck's edited driver name), which the truck answers
        JsonObject named = typed ? need("drivers", J.str(b, "driverId")) : null;
        if (named != null && !J.str(b, "driverName").equals(J.str(named, "name"))) s.merge("drivers", J.str(named, "id"), J.obj("name", J.str(b, "driverName")));
        // a tracked truck's new driver is asked for consent on the phone, as when tracking starts (the live screen then opens the status)
        if (J.str(t, "trackingStatus") != null && J.str(b, "driverId") != null && !J.str(b, "driverId").equals(J.str(t, "driverId"))) {
            b.addProperty("trackingStatus", "PENDING");
            b.addProperty("trackingRequestedAt", now());
        }
        s.merge("trucks", J.str(t, "id"), b);
        return Api.ok(truckView(t, true));
    }

    /** Whether a truck's value is among those that the list asks for (one value or a list of them); all when none or "all". */
    static boolean asked(JsonElement want, String value) {
        if (want == null || want.isJsonNull() || want.isJsonPrimitive() && want.getAsString().equalsIgnoreCase("all")) return true;
        for (JsonElement e : want.isJsonArray() ? want.getAsJsonArray() : List.of(want)) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    JsonElement trucksList(Req r) {
        String q = r.s("vehicleNumber", "search", "searchText");
        List<JsonObject> views = new ArrayList<>();
        int self = 0, hired = 0, onTrip = 0;
        for (JsonObject t : s.list("trucks", null)) {
            JsonObject v = truckView(t, true);
            // the header's counts (My trucks, Available, On trip) are of the trucks of the search and type, whichever tab is open
            boolean found = matches(q, v, "number", "driverName") || matchesNumber(q, v, "number");
            if (!found || !asked(r.args.get("vehicleBodyTypeKey"), J.str(v, "vehicleBodyTypeKey"))) continue;
            if ("HIRED".equalsIgnoreCase(J.str(v, "ownershipType"))) hired++;
            else self++;
            if ("ONTRIP".equals(J.str(v, "status"))) onTrip++;
            if (!asked(r.args.get("ownershipType"), J.str(v, "ownershipType")) || !asked(r.args.get("vehicleStatus"), J.str(v, "status"))) continue;
            views.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("trucks", arr(page(views, r, out)));
        J.put(out, "totalCount", self + hired);
        J.put(out, "self_vehicle_count", self);
        J.put(out, "hired_vehicle_count", hired);
        J.put(out, "totalOnTripVehicle", onTrip);
        J.put(out, "totalAvailableVehicle", self + hired - onTrip);
        JsonArray types = new JsonArray();
        JsonElement bt = s.coll("settings").getAsJsonObject("config").get("VEHICLE_TYPES");
        // in the list's model (VehicleType), keyed as a truck made with that type stores it (vehicle_truck_types' value)
        if (bt != null) for (JsonElement e : bt.getAsJsonArray()) types.add(J.obj("vehicleBodyTypeKey", e.getAsString().toUpperCase(Locale.ROOT).replace(' ', '_'), "vehicleBodyType", e.getAsString()));
        out.add("vehicleTypes", types);
        return Api.ok(out);
    }

    // ================================================================ payments by party / supplier

    JsonElement customerPayment(Req r) {
        String cid = r.s("customerId");
        if (need("customers", cid) == null) return notFound("Party");
        if (r.d("amount", "paymentAmount") <= 0) return Api.status(400, "Please enter a valid amount");
        JsonObject b = fields(r, "fleetOwnerId", "payment_id", "paymentId");
        if (J.str(b, "amount") == null) b.addProperty("amount", r.d("paymentAmount"));
        String pid = r.s("payment_id", "paymentId");
        if (pid != null) {
            // the edit of a payment deleted meanwhile is refused, as the other edits of a record gone are (no new payment in its place)
            if (need("customer_payments", pid) == null) return notFound("Payment");
            s.merge("customer_payments", pid, b);
            return Api.status(200, "Payment updated");
        }
        s.insert("customer_payments", b);
        return Api.status(200, "Payment added");
    }

    JsonElement vendorPayment(Req r) {
        String vid = r.s("vendorId");
        if (need("vendors", vid) == null) return notFound("Supplier");
        if (r.d("amount", "paymentAmount") <= 0) return Api.status(400, "Please enter a valid amount");
        JsonObject b = fields(r, "fleetOwnerId", "payment_id", "paymentId");
        if (J.str(b, "amount") == null) b.addProperty("amount", r.d("paymentAmount"));
        String pid = r.s("payment_id", "paymentId");
        if (pid != null) {
            // the edit of a payment deleted meanwhile is refused, as the other edits of a record gone are (no new payment in its place)
            if (need("vendor_payments", pid) == null) return notFound("Payment");
            s.merge("vendor_payments", pid, b);
            return Api.status(200, "Payment updated");
        }
        s.insert("vendor_payments", b);
        return Api.status(200, "Payment added");
    }

    /** GetPartyPaymentResponse for a customer/vendor payment or a trip entry with that id. */
    JsonElement paymentDetails(Req r, String coll) {
        String id = r.s("payment_id");
        JsonObject p = need(coll, id);
        if (p == null) {
            JsonObject x = need("trip_transactions", id);
            if (x == null) return notFound("Payment");
            p = x.deepCopy();
            JsonObject t = need("trips", J.str(x, "tripId"));
            JsonArray at = new JsonArray();
            if (t != null) at.add(J.obj("tripId", J.str(t, "id"), "attributedAmount", J.num(x, "amount")));
            p.add("tripsAttributed", at);
        }
        JsonObject o = J.view(p, "description:s, paymentData:s, paymentMode:s, transactionParentType:s");
        J.put(o, "id", J.num(p, "id"));
        J.put(o, "amount", J.num(p, "amount", "paymentAmount"));
        // the payment details sheet shows both dates as they come ("05 Mar 2024")
        o.addProperty("paymentDate", Reports.day(dateOf(p, "paymentDate")));
        o.addProperty("transactionName", label(J.str(p, "transactionParentType") == null ? "Payment" : J.str(p, "transactionParentType")));
        o.addProperty("isPaidToDriver", J.bool(p, "receivedByDriver"));
        JsonObject d = need("drivers", J.str(p, "driverId"));
        if (d != null) {
            J.put(o, "driverId", J.str(d, "id"));
            J.put(o, "driverName", J.str(d, "name"));
        }
        JsonArray trips = new JsonArray();
        JsonElement at = p.get("tripsAttributed");
        if (at != null && at.isJsonArray()) {
            for (JsonElement e : at.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject t = need("trips", J.str(e.getAsJsonObject(), "tripId")), ob = need("opening_balances", J.str(e.getAsJsonObject(), "openingBalanceId"));
                // the share put on the opening balance: a row with no trip, which the sheet draws as the opening balance's
                if (ob != null) trips.add(J.obj("tripName", "Opening Balance", "tripStartDate", Reports.day(dateOf(ob, "date")),
                        "attributedAmount", J.num(e.getAsJsonObject(), "attributedAmount", "attributionAmount", "amount")));
                if (t == null) continue;
                JsonObject tv = tripView(t, false);
                trips.add(J.obj("tripId", J.str(t, "id"), "journeyId", J.str(t, "journeyId"),
                        "attributedAmount", J.num(e.getAsJsonObject(), "attributedAmount", "attributionAmount", "amount"),
                        "customerName", J.str(tv, "partyName"), "vehicleNumber", J.str(tv, "vehicleNumber"),
                        "startLocation", J.str(tv, "startLocation"), "destinationLocation", J.str(tv, "destinationLocation"),
                        "tripStartDate", Reports.day(dateOf(t, "tripStartDate")), "tripName", Reports.route(tv),
                        "createAt", J.num(t, "createdAt")));
            }
        }
        o.add("attributedTrips", trips);
        return Api.ok(o);
    }

    /** Open trips of a party/supplier, oldest first, with the amount a payment would settle on each. */
    JsonElement suggestions(Req r, String key) {
        String id = key.equals("customerId") ? r.s("customerId") : r.s("vendorId");
        double left = r.d("paymentAmount", "amount");
        String editing = r.s("paymentId", "payment_id");
        String payments = key.equals("customerId") ? "customer_payments" : "vendor_payments";
        List<JsonObject> trips = tripsOf(key, id);
        trips.sort(Comparator.comparingLong(t -> dateOf(t, "tripStartDate")));
        // a payment of an invoice is split over the invoice's trips only
        JsonObject inv = need("invoices", r.s("invoiceId"));
        if (inv != null && inv.get("tripIds") != null && inv.get("tripIds").isJsonArray()) {
            List<String> on = invoiceTripIds(inv);
            trips.removeIf(t -> !on.contains(J.str(t, "id")));
        }
        JsonArray out = new JsonArray();
        // the opening balance, older than any trip, is a row of its own (openingBalanceId) less what payments gave it
        JsonObject ob = inv != null ? null : openingOf(key.equals("customerId") ? "customer" : "vendor", id);
        // a payment opened for editing suggests the split it was saved with (the trips the user chose), where it has one
        JsonObject edited = editing == null ? null : need(payments, editing);
        boolean split = edited != null && edited.get("tripsAttributed") instanceof JsonArray && edited.getAsJsonArray("tripsAttributed").size() > 0;
        double open = ob == null ? 0 : J.num(ob, "amount") - paidOn(ob, editing);
        if (open > 0) {
            double take = Math.min(split ? attributedTo(edited, "openingBalanceId", J.str(ob, "id")) : open, Math.max(0, left));
            left -= take;
            // its name also as its start, which the send-money rows and the amount sheet read where the choose-trips rows read displayName
            out.add(J.obj("openingBalanceId", J.str(ob, "id"), "displayName", "Opening Balance", "startLocation", "Opening Balance", "tripBalance", open,
                    "suggestedAttributionAmount", take, "startLocationDate", String.valueOf(dateOf(ob, "date") * 1000), "amounts", J.obj("balance", open)));
        }
        for (JsonObject t : trips) {
            double bal = key.equals("customerId") ? tripPartyBalance(t) : tripVendorBalance(t);
            if (edited != null) bal += attributedTo(edited, J.str(t, "id"));
            if (bal <= 0) continue;
            double take = Math.min(split ? attributedTo(edited, J.str(t, "id")) : bal, Math.max(0, left));
            left -= take;
            out.add(lineItem(t, bal, take));
        }
        return Api.ok(out);
    }

    JsonObject lineItem(JsonObject t, double bal, double take) {
        JsonObject tv = tripView(t, false);
        double charges = partyCharges(J.str(t, "id"));
        double deductions = sum(txns(J.str(t, "id"), "party", "DEDUCTION"), "amount");
        return J.obj("tripId", J.str(t, "id"), "journeyId", J.str(t, "journeyId"), "tripBalance", bal,
                "suggestedAttributionAmount", take, "startLocation", J.str(tv, "startLocation"),
                "destinationLocation", J.str(tv, "destinationLocation"), "startLocationDate", String.valueOf(dateOf(t, "tripStartDate") * 1000),
                "registrationNumber", J.str(tv, "vehicleNumber"), "displayName", J.str(tv, "partyName"),
                "tripStatus", J.str(tv, "status"), "createAt", J.num(t, "createdAt"),
                "ownershipType", tv.has("vehicle") ? J.str(tv.getAsJsonObject("vehicle"), "ownershipType") : null,
                "amounts", J.obj("freight", J.num(t, "totalAmount"), "charges", charges, "deductions", deductions,
                        "revenue", tripRevenue(t), "balance", bal));
    }

    /** customer_log / vendor_log: the party's (supplier's) trips and payments by month. */
    JsonElement log(Req r, boolean customer) {
        String id = customer ? r.s("customerId") : r.s("vendorId");
        if (id == null) id = r.s("customerId", "vendorId");
        long[] rg = range(r.args.get("startDateRange"));
        String key = customer ? "customerId" : "vendorId";
        List<JsonObject> rows = new ArrayList<>();
        int all = 0; // the party's entries in any period, of any type: the log's total
        for (JsonObject t : tripsOf(key, id)) {
            String tid = J.str(t, "id");
            List<JsonObject> entries = s.list("trip_transactions", x -> tid.equals(J.str(x, "tripId"))
                    && (customer ? "party" : "vendor").equals(J.str(x, "side")) && !"FREIGHT".equals(J.str(x, "transactionParentType")));
            all += entries.size();
            if (!inRange(rg, dateOf(t, "tripStartDate"))) continue;
            JsonObject v = tripView(t, false);
            rows.add(J.obj("kind", "TRIP", "date", dateOf(t, "tripStartDate"), "item",
                    lineItem(t, customer ? tripPartyBalance(t) : tripVendorBalance(t), 0)));
            for (JsonObject x : entries) {
                rows.add(J.obj("kind", "TXN", "date", dateOf(x, "paymentDate", "expenseDate"), "item", partyLog(x, v, customer)));
            }
        }
        for (JsonObject p : s.list(customer ? "customer_payments" : "vendor_payments", p -> J.str(p, key) != null && J.str(p, key).equals(r.s(key)))) {
            all++;
            if (!inRange(rg, dateOf(p, "paymentDate"))) continue;
            JsonObject pl = J.obj("id", J.str(p, "id"), "amount", J.num(p, "amount", "paymentAmount"), "isCredit", customer,
                    "transactionName", "Payment", "transactionParentType", "PAYMENT", "isPaidToDriver", J.bool(p, "receivedByDriver"),
                    "paymentStatus", J.str(p, "paymentStatus"), "is_broker_enabled", J.str(p, "paymentId") != null,
                    "transactionParams", J.arr(List.of(Reports.day(dateOf(p, "paymentDate")))));
            rows.add(J.obj("kind", "TXN", "date", dateOf(p, "paymentDate"), "item", pl));
        }
        // the party's opening balance is a passbook row too, from which the app opens its details and delete sheet
        JsonObject open = customer ? openingOf("customer", String.valueOf(id)) : null;
        if (open != null && inRange(rg, dateOf(open, "date"))) {
            rows.add(J.obj("kind", "TXN", "date", dateOf(open, "date"), "item", J.obj("id", J.str(open, "id"), "openingBalanceId", J.str(open, "id"),
                    "amount", J.num(open, "amount"), "transactionName", "Opening Balance", "transactionParentType", "OPENING_BALANCE",
                    "transactionParams", J.arr(List.of(Reports.day(dateOf(open, "date")))))));
        }
        JsonArray typeFilter = r.args.get("transactionType") != null && r.args.get("transactionType").isJsonArray()
                ? r.args.getAsJsonArray("transactionType") : null;
        String q = r.s("searchText");
        // newest first, the later made first on one day (a payment's form sends its day's start), as the other lists
        rows.sort(Comparator.comparingLong((JsonObject o) -> J.num(o, "date") == 0 ? 0 : (long) J.num(o, "date"))
                .thenComparingDouble(o -> J.num(o.getAsJsonObject("item"), "id", "tripId")).reversed());
        JsonObject out = new JsonObject();
        List<JsonObject> trips = new ArrayList<>(), txs = new ArrayList<>();
        for (JsonObject row : rows) {
            if ("TRIP".equals(J.str(row, "kind"))) trips.add(row);
            else if (typeFilter == null || typeFilter.size() == 0 || typeFilter.toString().toUpperCase(Locale.ROOT)
                    .contains(String.valueOf(J.str(row.getAsJsonObject("item"), "transactionParentType")).toUpperCase(Locale.ROOT))) {
                // the passbook's search: an entry's name, route, date, truck or amount
                JsonObject it = row.getAsJsonObject("item");
                String text = J.str(it, "transactionName") + " " + J.str(it, "sourceLocation") + " " + J.str(it, "destinationLocation")
                        + " " + it.get("transactionParams") + " " + J.str(it, "amount");
                if (q == null || text.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) txs.add(row);
            }
        }
        out.add("transactionLog", monthPage(txs, r, out));
        // its total counts all the party's entries, not the ones picked: the header keeps its filters and search while they leave none
        J.put(out, "totalCount", Math.max(all + (open != null ? 1 : 0), txs.size()));
        out.add("tripLogs", byMonth(trips));
        JsonObject ob = openingOf(customer ? "customer" : "vendor", String.valueOf(id));
        if (ob != null) out.add("openingBalance", openingView(ob));
        if (txs.isEmpty()) {
            out.addProperty("emptyStateTitle", "No payments yet");
            out.addProperty("emptyStateBody", "Advances and payments will show here");
        }
        JsonArray events = new JsonArray();
        events.add(J.obj("displayName", "All", "value", J.arr(List.of("ADVANCE", "PAYMENT", "CHARGES", "DEDUCTION", "EXPENSE", "OPENING_BALANCE"))));
        events.add(J.obj("displayName", "Advance", "value", J.arr(List.of("ADVANCE"))));
        events.add(J.obj("displayName", "Payment", "value", J.arr(List.of("PAYMENT"))));
        events.add(J.obj("displayName", "Charges", "value", J.arr(List.of("CHARGES"))));
        events.add(J.obj("displayName", "Deduction", "value", J.arr(List.of("DEDUCTION"))));
        out.add("transactionEvents", events);
        return Api.ok(out);
    }

    JsonObject partyLog(JsonObject x, JsonObject tripView, boolean customer) {
        String parent = J.str(x, "transactionParentType");
        boolean credit = customer ? !"CHARGES".equals(parent) : "CHARGES".equals(parent) || "EXPENSE".equals(parent);
        return J.obj("id", J.str(x, "id"), "amount", J.num(x, "amount"), "isCredit", credit, "isExpense", "EXPENSE".equals(parent),
                "transactionName", label(J.str(x, "type") == null ? parent : J.str(x, "type")), "transactionParentType", parent,
                "tripId", J.str(x, "tripId"), "journeyId", J.str(tripView, "journeyId"), "isPaidToDriver", J.bool(x, "receivedByDriver"),
                "sourceLocation", J.str(tripView, "startLocation"), "destinationLocation", J.str(tripView, "destinationLocation"),
                "paymentStatus", J.str(x, "paymentStatus"), "is_broker_enabled", J.str(x, "paymentId") != null,
                "transactionParams", J.arr(List.of(Reports.day(dateOf(x, "paymentDate", "expenseDate")), String.valueOf(J.str(tripView, "vehicleNumber")))));
    }

    static JsonArray byMonth(List<JsonObject> rows) {
        Map<String, JsonArray> m = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            m.computeIfAbsent(month((long) J.num(row, "date")), k -> new JsonArray()).add(row.get("item"));
        }
        JsonArray out = new JsonArray();
        int i = 0;
        for (Map.Entry<String, JsonArray> e : m.entrySet()) out.add(J.obj("month", e.getKey(), "srlno", ++i, "lineItems", e.getValue()));
        return out;
    }

    /** One page of the rows by month: the months are what a page holds (pageSize of them), so a month shows once, whole; totalCount counts the rows. */
    static JsonArray monthPage(List<JsonObject> rows, Req r, JsonObject out) {
        List<JsonObject> months = new ArrayList<>();
        byMonth(rows).forEach(m -> months.add(m.getAsJsonObject()));
        JsonArray a = arr(page(months, r, out));
        J.put(out, "totalCount", rows.size());
        return a;
    }

    // ================================================================ journeys

    JsonElement journey(Req r) {
        String id = r.s("journey_id");
        JsonObject j = need("journeys", id);
        if (j == null) {
            JsonObject t = need("trips", id);
            if (t != null) j = need("journeys", J.str(t, "journeyId"));
        }
        if (j == null) return notFound("Trip");
        JsonObject o = journeyView(j);
        o.add("iconInfo", proIcons());
        return Api.ok(o);
    }

    JsonObject journeyView(JsonObject j) {
        String jid = J.str(j, "id");
        List<JsonObject> loads = tripsOf("journeyId", jid);
        JsonObject o = J.obj("id", jid);
        JsonObject truck = need("trucks", J.str(j, "vehicleId"));
        if (truck == null && !loads.isEmpty()) truck = need("trucks", J.str(loads.get(0), "vehicleId"));
        if (truck != null) {
            o.add("vehicle", J.obj("vehicleId", J.num(truck, "id"), "vehicleNumber", J.str(truck, "vehicleNumber"),
                    "vehicleType", J.str(truck, "vehicleType"), "ownershipType", J.str(truck, "ownershipType") == null ? "SELF" : J.str(truck, "ownershipType"),
                    "vehicleBodyType", J.str(truck, "vehicleBodyType"), "isVehicleDeleted", false,
                    "tracking", J.obj("trackingStatus", trackingStatus(truck))));
        }
        JsonObject d = need("drivers", J.str(j, "driverId"));
        if (d == null && !loads.isEmpty()) d = need("drivers", J.str(loads.get(0), "driverId"));
        if (d != null) {
            o.add("driver", J.obj("driverId", J.num(d, "id"), "driverName", J.str(d, "name"),
                    "driverNumber", J.str(d, "contactNumber", "mobileNumber"), "isDriverDeleted", false));
        } else {
            // no driver: the trip pages read an empty driver (id 0) rather than none
            o.add("driver", J.obj("driverId", 0, "isDriverDeleted", false));
        }
        JsonObject v = need("vendors", J.str(j, "vendorId"));
        if (v == null && !loads.isEmpty()) v = need("vendors", J.str(loads.get(0), "vendorId"));
        double revenue = 0, expenses = 0, vendorBal = 0, hireCost = 0;
        JsonArray trips = new JsonArray(), customers = new JsonArray(), pods = new JsonArray(), elrs = new JsonArray();
        List<JsonObject> vendorTx = new ArrayList<>();
        JsonArray exp = new JsonArray();
        double expTotal = 0;
        for (JsonObject t : loads) {
            String tid = J.str(t, "id");
            JsonObject tv = tripView(t, true);
            revenue += tripRevenue(t);
            expenses += tripExpenses(t);
            vendorBal += tripVendorBalance(t);
            hireCost += supplierCost(t);
            JsonObject dto = J.view(tv, "status:s, startLocation:s, destinationLocation:s, startDate:s, completedDate:s, lrNumber:s, material:s, notes:o,"
                    + " party_trip_share:o, vendor_trip_share:o, reminder_due_date:s");
            J.put(dto, "id", J.num(t, "id"));
            if (tv.has("customer")) dto.add("customer", tv.get("customer"));
            // a trip saved without a billing type is billed as a fixed freight (the freight sheet reads it)
            J.put(dto, "invoicingType", J.str(t, "billingType") == null ? "Fixed" : J.str(t, "billingType"));
            if (t.has("billingDetails") && t.get("billingDetails").isJsonObject()) dto.add("invoicingCalc", t.get("billingDetails"));
            dto.add("balanceAmount", J.l(tripPartyBalance(t)));
            dto.add("revenueAmount", J.l(tripRevenue(t)));
            if (J.num(t, "startOdometerReading") > 0) J.put(dto, "startOdometerReading", J.num(t, "startOdometerReading"));
            if (J.num(t, "endOdometerReading") > 0) J.put(dto, "endOdometerReading", J.num(t, "endOdometerReading"));
            JsonObject tx = sides(t, "party");
            dto.add("transactions", tx);
            JsonArray te = new JsonArray();
            double teTotal = 0;
            List<JsonObject> tripExp = s.list("expenses", x -> tid.equals(J.str(x, "tripId")));
            newestFirst(tripExp, "expenseDate");
            for (JsonObject e : tripExp) {
                JsonObject ev = txnView(e);
                ev.addProperty("transactionParentType", "EXPENSE");
                te.add(ev);
                exp.add(ev);
                teTotal += J.num(e, "amount");
            }
            expTotal += teTotal;
            dto.add("expenses", J.obj("list", te, "totalAmount", J.l(teTotal)));
            trips.add(dto);
            JsonObject c = need("customers", J.str(t, "customerId"));
            // the journey's parties, each once (the trip page's Call party lists them), though several loads bill one party
            boolean listed = false;
            for (JsonElement e : customers) listed |= c != null && J.num(e.getAsJsonObject(), "customerId") == J.num(c, "id");
            if (c != null && !listed) {
                customers.add(J.obj("customerId", J.num(c, "id"), "customerName", J.str(c, "name"),
                        "customerNumber", J.str(c, "contactNumber", "mobileNumber"), "transactions", tx));
            }
            JsonArray pl = new JsonArray();
            for (JsonObject p : s.list("pods", p -> tid.equals(J.str(p, "tripId")))) pl.add(J.obj("id", J.num(p, "id"), "podLink", J.str(p, "podLink")));
            pods.add(J.obj("tripId", J.num(t, "id"), "list", pl));
            for (JsonObject lr : s.list("lrs", x -> tid.equals(J.str(x, "trip_id")))) {
                elrs.add(J.obj("id", J.num(lr, "id"), "tripId", J.num(t, "id"), "elrNumber", J.str(lr, "lr_number"),
                        "elrDate", dateOf(lr, "lr_date"), "isELRAutoCreated", false, "status", api.others.lrView(lr).get("completion_status")));
            }
            vendorTx.add(t);
        }
        if (v != null) {
            o.add("vendor", J.obj("vendorId", J.num(v, "id"), "vendorName", J.str(v, "name", "vendorName"),
                    "vendorNumber", J.str(v, "vendorNumber", "mobileNumber", "contactNumber"), "vendorBalance", J.l(vendorBal),
                    "isVendorSettled", vendorBal <= 0 && loads.stream().anyMatch(t -> tripHire(t) > 0),
                    "invoicingType", loads.isEmpty() ? null : J.str(loads.get(0), "vendorBillingType")));
            if (!loads.isEmpty() && loads.get(0).has("vendorBillingDetails") && loads.get(0).get("vendorBillingDetails").isJsonObject()) {
                o.getAsJsonObject("vendor").add("invoicingCalc", loads.get(0).get("vendorBillingDetails"));
            }
        }
        exp = newestEntriesFirst(exp); // the expenses of all the loads in one order, not load by load
        if (hireCost != 0) {
            // the profit tab lists the truck's hire cost among the expenses its total counts, as the app names that row (no details to open)
            JsonArray withHire = new JsonArray();
            withHire.add(J.obj("id", J.num(j, "id"), "amount", J.l(hireCost), "displayName", "Truck Hire Cost", "type", "Vehicle_Hire_Cost"));
            withHire.addAll(exp);
            exp = withHire;
            expTotal += hireCost;
        }
        o.add("vendorTransactions", vendorSides(vendorTx));
        o.add("trips", trips);
        o.add("customers", customers);
        o.add("expenses", J.obj("list", exp, "totalAmount", J.l(expTotal)));
        o.add("amounts", J.obj("revenue", J.l(revenue), "expenses", J.l(expenses), "profit", J.l(revenue - expenses)));
        o.add("pods", pods);
        o.add("elrs", elrs);
        o.addProperty("showELROnboarding", elrs.size() == 0);
        return o;
    }

    /** A trip's entries of one side as TransactionsListDTO (freight, advance, payments, charges, deductions). */
    JsonObject sides(JsonObject t, String side) {
        return vendorOrParty(List.of(t), side);
    }

    JsonObject vendorSides(List<JsonObject> trips) {
        return vendorOrParty(trips, "vendor");
    }

    private JsonObject vendorOrParty(List<JsonObject> trips, String side) {
        String[][] kinds = {{"freight", "FREIGHT"}, {"advance", "ADVANCE"}, {"payments", "PAYMENT"}, {"charges", "CHARGES"}, {"deductions", "DEDUCTION"}};
        JsonObject out = new JsonObject();
        for (String[] k : kinds) {
            JsonArray list = new JsonArray();
            double total = 0;
            for (JsonObject t : trips) {
                for (JsonElement e : tripTransactions(t, side)) {
                    JsonObject x = e.getAsJsonObject();
                    String p = J.str(x, "transactionParentType");
                    // the app reads the supplier's hire cost (type Vehicle_Hire_Cost) from the charges bucket
                    // the supplier tab lists its charges bucket only: the hire cost, the charges and the deductions (which lower its total)
                    if (k[1].equals(p) || (k[1].equals("CHARGES") && List.of("EXPENSE", "FREIGHT", "DEDUCTION").contains(p) && side.equals("vendor"))) {
                        list.add(x);
                        // a request the party has not paid (ACTIVE or CANCELLED) is listed, not counted among the payments
                        if (!List.of("ACTIVE", "CANCELLED").contains(String.valueOf(J.str(x, "paymentLinkStatus")))) total += (k[1].equals(p) || !"DEDUCTION".equals(p) ? 1 : -1) * J.num(x, "amount");
                    } else if (k[1].equals("CHARGES") && "DEDUCTION".equals(p) && side.equals("party")) {
                        // and the party's deductions listed among its charges (TransactionsListDTO.getDeductions reads them there),
                        // where the trip page showed them nowhere; the total stays the charges' (the profit tab's figure)
                        list.add(x);
                    } else if (k[1].equals("CHARGES") && "EXPENSE".equals(p) && side.equals("party") && J.bool(x, "billable")) {
                        // and its trip expenses charged on to it, at the amount charged, which its revenue and balance count
                        JsonObject c = x.deepCopy();
                        J.put(c, "amount", J.num(x, "billableAmount", "amount"));
                        list.add(c);
                        total += J.num(c, "amount");
                    }
                }
            }
            // the entries of all the loads (the supplier tab's) in one order, not load by load
            out.add(k[0], J.obj("list", newestEntriesFirst(list), "totalAmount", J.l(total)));
        }
        return out;
    }

    JsonElement addLoad(Req r) {
        String jid = r.s("journey_id");
        if (need("journeys", jid) == null) return notFound("Trip");
        JsonObject t = createTrip(r.bodyObj(), jid);
        return Api.status(200, "Load added: trip " + J.str(t, "id"));
    }

    JsonElement updateVehicleDriver(Req r) {
        JsonObject j = need("journeys", r.s("journey_id"));
        if (j == null) return notFound("Trip");
        // a hired truck brings its supplier (the app sends only the truck)
        JsonObject truck = r.s("vendorId") == null ? need("trucks", r.s("vehicleId")) : null;
        if (truck != null && J.str(truck, "vendorId") != null) r.args.addProperty("vendorId", J.str(truck, "vendorId"));
        for (String k : new String[]{"driverId", "vehicleId", "vendorId"}) {
            if (r.s(k) == null) continue;
            j.addProperty(k, r.s(k));
            for (JsonObject t : tripsOf("journeyId", J.str(j, "id"))) {
                t.addProperty(k, r.s(k));
                if (k.equals("vehicleId")) moveExpenses(t, r.s(k));
                if (k.equals("vendorId")) unattribute("vendor_payments", J.str(t, "id"), p -> !r.s(k).equals(J.str(p, "vendorId")));
            }
        }
        return Api.status(200, "Trip updated");
    }

    /** A trip's expenses go with it to the truck it is moved to, whose profit and loss then counts them (the old truck's kept them). */
    void moveExpenses(JsonObject trip, String vehicleId) {
        for (JsonObject e : s.list("expenses", e -> J.str(trip, "id").equals(J.str(e, "tripId")))) e.addProperty("vehicleId", vehicleId);
    }

    // ================================================================ journeys list, party months, vehicle figures

    /** getJourneyList: the journeys that have loads, newest first; of one vehicle when vehicle_id is given. */
    JsonElement journeyList(Req r) {
        String vid = r.s("vehicle_id");
        Map<String, Long> start = new java.util.HashMap<>(); // a journey's start: its first load's date
        List<JsonObject> l = s.list("journeys", j -> {
            List<JsonObject> loads = tripsOf("journeyId", J.str(j, "id"));
            if (loads.isEmpty() || !(vid == null || vid.equals(J.str(j, "vehicleId")) || vid.equals(J.str(loads.get(0), "vehicleId")))) return false;
            start.put(J.str(j, "id"), loads.stream().mapToLong(t -> dateOf(t, "tripStartDate")).min().getAsLong());
            return true;
        });
        // newest first by the journey's start, as the truck's trip book reads; the later made first on one day
        l.sort(Comparator.comparingLong((JsonObject j) -> start.get(J.str(j, "id"))).thenComparingDouble(j -> J.num(j, "id")).reversed());
        JsonObject out = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject j : page(l, r, out)) a.add(journeyView(j));
        out.add("journeys", a);
        return Api.ok(out);
    }

    /** trip_defaults: the next LR number (one past the highest LR-n of a trip or an e-LR) and the vehicle's last odometer reading. */
    JsonElement tripDefaults(Req r) {
        List<JsonObject> l = tripsOf("vehicleId", r.s("vehicle_id"));
        newestFirst(l, "tripStartDate");
        String km = l.isEmpty() ? null : J.str(l.get(0), "endOdometerReading", "startOdometerReading");
        return Api.ok(J.obj("tripDefaults", J.obj("elrNumber", "LR-" + (lastLr() + 1), "startKM", km)));
    }

    /** The highest n of the LR-n numbers of the trips and the e-LRs (0 when none). */
    int lastLr() {
        int last = 0;
        for (JsonObject x : s.list("trips", null)) last = Math.max(last, lrSeq(J.str(x, "lrNumber")));
        for (JsonObject x : s.list("lrs", null)) last = Math.max(last, lrSeq(J.str(x, "lr_number")));
        return last;
    }

    private static int lrSeq(String lr) {
        return lr != null && lr.matches("LR-\\d{1,9}") ? Integer.parseInt(lr.substring(3)) : 0;
    }

    /** driver_transaction_reasons: the reasons used before for that direction (is_plus: money to the driver), then the usual ones. */
    JsonElement driverReasons(Req r) {
        boolean plus = "true".equalsIgnoreCase(r.s("is_plus"));
        List<JsonObject> l = s.list("driver_transactions", x -> J.bool(x, "driverToPay") == plus && J.str(x, "type") != null);
        newestFirst(l, "transactionDate");
        List<String> recent = new ArrayList<>(), usual = new ArrayList<>();
        for (JsonObject x : l) if (!recent.contains(J.str(x, "type"))) recent.add(J.str(x, "type"));
        for (String t : plus ? new String[]{"Advance", "Trip Advance", "Salary", "Driver Bhatta", "Fuel", "Toll"}
                : new String[]{"Cash Returned", "Balance Settled", "Fuel Paid By Driver", "Toll Paid By Driver"}) {
            if (!recent.contains(t)) usual.add(t);
        }
        return Api.ok(J.obj("recentlyUsed", recent, "recommended", usual));
    }

    static JsonObject revenueItem(JsonObject tripView, double amount, long date) {
        return J.obj("amount", amount, "startDate", Reports.day(date), "startLocation", J.str(tripView, "startLocation"),
                "destinationLocation", J.str(tripView, "destinationLocation"));
    }

    private static JsonObject monthOf(Map<Long, JsonObject> months, long secs) {
        long[] m = Others.monthRange(String.valueOf(secs));
        return months.computeIfAbsent(m[0], k -> J.obj("name", month(m[0]), "monthStartEpoch", m[0], "monthEndEpoch", m[1],
                "totalRevenue", 0, "totalPayment", 0, "numberOfTripsStarted", 0, "numberOfTripsSettled", 0,
                "revenueItems", new JsonArray(), "paymentItems", new JsonArray()));
    }

    private static void add(JsonObject o, String key, double v) {
        J.put(o, key, J.num(o, key) + v);
    }

    /** party_monthly_balance: by month, the party's trips (revenue), payments and the balance after them, newest first. */
    JsonElement partyMonthly(Req r) {
        JsonObject c = need("customers", r.s("customer_id"));
        if (c == null) return notFound("Party");
        String id = J.str(c, "id");
        Map<Long, JsonObject> months = new java.util.TreeMap<>();
        Map<JsonObject, double[]> when = new java.util.IdentityHashMap<>(); // an item's date and the id of its record
        List<JsonObject> trips = tripsOf("customerId", id);
        for (JsonObject t : trips) {
            JsonObject tv = tripView(t, false);
            long start = dateOf(t, "tripStartDate");
            JsonObject m = monthOf(months, start);
            add(m, "totalRevenue", tripRevenue(t));
            add(m, "numberOfTripsStarted", 1);
            if (tripPartyBalance(t) <= 0) add(m, "numberOfTripsSettled", 1);
            JsonObject item = revenueItem(tv, tripRevenue(t), start);
            when.put(item, new double[]{start, J.num(t, "id")});
            m.getAsJsonArray("revenueItems").add(item);
            for (JsonObject x : txns(J.str(t, "id"), "party", null)) {
                String p = J.str(x, "transactionParentType");
                if (!"ADVANCE".equals(p) && !"PAYMENT".equals(p)) continue;
                JsonObject pm = monthOf(months, start); // collected in its trip's month, as a payment put on the trip
                add(pm, "totalPayment", J.num(x, "amount"));
                JsonObject paid = revenueItem(tv, J.num(x, "amount"), dateOf(x, "paymentDate"));
                when.put(paid, new double[]{dateOf(x, "paymentDate"), J.num(x, "id")});
                pm.getAsJsonArray("paymentItems").add(paid);
            }
        }
        JsonObject ob = openingOf("customer", id);
        for (JsonObject p : s.list("customer_payments", p -> id.equals(J.str(p, "customerId")))) {
            // what it put on a trip is collected in that trip's month (a month reads only its trips' figures), on the opening balance
            // in the opening balance's card, the rest in the month it was made
            Map<Long, Double> shares = new java.util.TreeMap<>();
            double rest = J.num(p, "amount", "paymentAmount") - (ob == null ? 0 : attributedTo(p, "openingBalanceId", J.str(ob, "id")));
            for (JsonObject t : trips) {
                double share = attributedTo(p, J.str(t, "id"));
                shares.merge(Others.monthRange(String.valueOf(dateOf(t, "tripStartDate")))[0], share, Double::sum);
                rest -= share;
            }
            shares.merge(Others.monthRange(String.valueOf(dateOf(p, "paymentDate")))[0], rest, Double::sum);
            for (Map.Entry<Long, Double> e : shares.entrySet()) {
                if (e.getValue() == 0) continue;
                JsonObject pm = monthOf(months, e.getKey());
                add(pm, "totalPayment", e.getValue());
                JsonObject item = J.obj("amount", e.getValue(), "startDate", Reports.day(dateOf(p, "paymentDate")),
                        "startLocation", "Payment", "destinationLocation", J.str(p, "paymentMode"));
                when.put(item, new double[]{dateOf(p, "paymentDate"), J.num(p, "id")});
                pm.getAsJsonArray("paymentItems").add(item);
            }
        }
        double bal = ob == null ? 0 : J.num(ob, "amount") - paidOn(ob, null); // the months carry what the opening balance's card leaves
        long thisMonth = Others.monthRange(String.valueOf(now()))[0];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : months.values()) {
            // a month's trips and payments newest first, the later made first on one day, as the months read
            for (String k : new String[]{"revenueItems", "paymentItems"}) {
                List<JsonObject> items = new ArrayList<>();
                m.getAsJsonArray(k).forEach(e -> items.add(e.getAsJsonObject()));
                items.sort(Comparator.comparingDouble((JsonObject x) -> when.get(x)[0]).thenComparingDouble(x -> when.get(x)[1]).reversed());
                m.add(k, arr(items));
            }
            bal += J.num(m, "totalRevenue") - J.num(m, "totalPayment");
            J.put(m, "balance", bal);
            J.put(m, "totalTripsCount", J.num(m, "numberOfTripsStarted"));
            J.put(m, "collectionPercentage", J.num(m, "totalRevenue") > 0 ? J.num(m, "totalPayment") * 100 / J.num(m, "totalRevenue") : 0);
            m.addProperty("isCurrentMonth", J.num(m, "monthStartEpoch") == thisMonth);
            rows.add(0, m);
        }
        JsonObject out = J.obj("monthlyBalance", arr(rows));
        if (ob != null) {
            // the payments that went to it (the share each put there) and what they left of it
            JsonArray paid = new JsonArray();
            double left = J.num(ob, "amount");
            for (JsonObject p : s.list("customer_payments", p -> id.equals(J.str(p, "customerId")))) {
                double share = attributedTo(p, "openingBalanceId", J.str(ob, "id"));
                if (share == 0) continue;
                left -= share;
                paid.add(J.obj("id", J.num(p, "id"), "amount", share, "paymentDate", String.valueOf(dateOf(p, "paymentDate")), "paymentMode", J.str(p, "paymentMode")));
            }
            out.add("openingBalance", J.obj("month", "Opening Balance", "payments", paid,
                    "remainingAmount", J.l(left), "totalAmount", J.l(J.num(ob, "amount"))));
        }
        return Api.ok(out);
    }

    /** A vehicle's figures in a period: its trips' revenue, hire cost (hired vehicles), expenses by type, fuel and km. */
    JsonObject vehicleMoney(String vid, long[] rg) {
        double rev = 0, exp = 0, days = 0, lastKm = 0;
        long lastStart = 0;
        JsonArray revItems = new JsonArray(), hireItems = new JsonArray(), expItems = new JsonArray();
        List<JsonObject> trips = s.list("trips", t -> vid.equals(J.str(t, "vehicleId")) && inRange(rg, dateOf(t, "tripStartDate")));
        newestFirst(trips, "tripStartDate"); // a month's trips (and hire costs) newest first, as the report's months read
        for (JsonObject t : trips) {
            String id = J.str(t, "id");
            JsonObject tv = tripView(t, false);
            long start = dateOf(t, "tripStartDate");
            rev += tripRevenue(t);
            revItems.add(revenueItem(tv, tripRevenue(t), start));
            double hire = supplierCost(t);
            if (hire != 0) {
                exp += hire;
                hireItems.add(revenueItem(tv, hire, start));
            }
            long end = J.num(t, "completedDate") > 0 ? sec(J.num(t, "completedDate")) : now();
            // the days of the period only: a trip still on (or done) after the period's end counts to its end
            if (rg != null) end = Math.min(end, rg[1]);
            days += Math.max(1, Math.ceil((end - start) / 86400.0));
            // the report's "Last trip km": the distance of the period's latest trip with both odometer readings (none when no trip has them)
            double km = J.num(t, "endOdometerReading") - J.num(t, "startOdometerReading");
            if (J.num(t, "startOdometerReading") > 0 && km > 0 && start > lastStart) {
                lastStart = start;
                lastKm = km;
            }
        }
        Map<String, Double> byType = new LinkedHashMap<>();
        double litres = 0;
        for (JsonObject e : s.list("expenses", e -> vid.equals(J.str(e, "vehicleId")) && inRange(rg, expenseDay(e)))) {
            byType.merge(expenseName(e), J.num(e, "amount"), Double::sum);
            exp += J.num(e, "amount");
            litres += J.num(e, "fuelQuantity");
        }
        for (Map.Entry<String, Double> e : byType.entrySet()) expItems.add(J.obj("displayName", e.getKey(), "amount", e.getValue()));
        return J.obj("totalRevenue", rev, "totalExpenses", exp, "profit", rev - exp, "noOfTrips", trips.size(), "totalTrips", trips.size(),
                "refuelQuantity", litres, "kmReading", lastKm > 0 ? lastKm : null, "tripDays", days, "revenueItems", revItems, "hiredExpenseItems", hireItems,
                "expenseItems", expItems);
    }

    /** vehicle_pnl: the vehicle's profit and loss for startTimeEpoch..endTimeEpoch, with what its parties paid and owe. */
    JsonElement vehiclePnl(Req r) {
        String vid = r.s("vehicle_id", "vehicleId");
        if (need("trucks", vid) == null) return notFound("Vehicle");
        long[] rg = range(r.args);
        JsonObject o = vehicleMoney(vid, rg);
        double got = 0, due = 0;
        for (JsonObject t : s.list("trips", t -> vid.equals(J.str(t, "vehicleId")) && inRange(rg, dateOf(t, "tripStartDate")))) {
            got += tripReceived(t);
            due += tripPartyBalance(t);
        }
        J.put(o, "totalPaymentReceived", got);
        J.put(o, "totalBalance", due);
        if (rg != null) J.put(o, "totalDays", Math.max(1, (Math.min(rg[1], now()) - rg[0]) / 86400 + 1));
        return Api.ok(J.view(o, "totalRevenue:s, totalExpenses:s, profit:s, refuelQuantity:s, totalTrips:s, tripDays:s, totalDays:s,"
                + " totalPaymentReceived:s, totalBalance:s"));
    }

    /** vehicle_pnl_report: the vehicle's profit and loss month by month, newest first, from its first trip or expense. */
    JsonElement vehiclePnlReport(Req r) {
        String vid = r.s("vehicle_id");
        if (need("trucks", vid) == null) return notFound("Vehicle");
        long first = now();
        for (JsonObject t : tripsOf("vehicleId", vid)) first = Math.min(first, dateOf(t, "tripStartDate"));
        for (JsonObject e : s.list("expenses", e -> vid.equals(J.str(e, "vehicleId")))) first = Math.min(first, expenseDay(e));
        List<JsonObject> rows = new ArrayList<>();
        for (long[] m = Others.monthRange(String.valueOf(now())); m[1] >= first; m = Others.monthRange(String.valueOf(m[0] - 1))) {
            JsonObject o = vehicleMoney(vid, m);
            o.addProperty("month", month(m[0]));
            o.addProperty("pdfMonth", month(m[0]));
            J.put(o, "srlno", rows.size() + 1);
            rows.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("lineItems", arr(page(rows, r, out)));
        return Api.ok(out);
    }

    /** vehicle_log: the vehicle's trips and expenses in the dateRange, newest first, by month. */
    JsonElement vehicleLog(Req r) {
        String vid = r.s("vehicleId", "vehicle_id");
        if (need("trucks", vid) == null) return notFound("Vehicle");
        long[] rg = range(r.args.get("dateRange"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.list("trips", t -> vid.equals(J.str(t, "vehicleId")) && inRange(rg, dateOf(t, "tripStartDate")))) {
            JsonObject tv = tripView(t, false);
            long d = dateOf(t, "tripStartDate");
            rows.add(J.obj("date", d, "item", J.obj("expenseName", Reports.route(tv),
                    "amount", tripRevenue(t), "expenseType", "Trip", "journeyId", J.str(t, "journeyId"), "tripId", J.str(t, "id"),
                    "month", month(d), "expenseParams", J.arr(List.of(Reports.day(d), Reports.orBlank(J.str(tv, "partyName")))))));
        }
        // a trip's expense in its trip's month, as the truck's profit and loss counts it, on its own day
        for (JsonObject e : s.list("expenses", e -> vid.equals(J.str(e, "vehicleId")) && inRange(rg, expenseDay(e)))) {
            long d = dateOf(e, "expenseDate"), at = expenseDay(e);
            rows.add(J.obj("date", at, "item", J.obj("id", J.str(e, "id"), "expenseName", expenseName(e),
                    "amount", J.num(e, "amount"), "expenseType", bookOf(J.str(e, "expenseParentType")), "expenseParentType", J.str(e, "expenseParentType"),
                    "isTripExpense", J.str(e, "tripId") != null, "month", month(at), "expenseParams", J.arr(List.of(Reports.day(d))))));
        }
        // newest first, the later made first on one day (the expense forms send the day's start), as the truck's books list them
        rows.sort(Comparator.comparingDouble((JsonObject o) -> J.num(o, "date"))
                .thenComparingDouble(o -> J.num(o.getAsJsonObject("item"), "id", "tripId")).reversed());
        JsonObject out = new JsonObject();
        out.add("expenseLog", monthPage(rows, r, out));
        if (rows.isEmpty()) {
            out.addProperty("emptyStateTitle", "No trips or expenses");
            out.addProperty("emptyStateBody", "Trips and expenses of this truck in the chosen dates will show here");
        }
        return Api.ok(out);
    }

    // ================================================================ registration

    void register() {
        api.on("create_trip", r -> tripAnswer(createTrip(r.bodyObj(), null)));
        api.on("addLoad", this::addLoad);
        api.on("get_trip", r -> tripAnswer(tripOf(r)));
        api.on("get_trip_v3", r -> tripAnswer(tripOf(r)));
        api.on("get_trips", this::getTrips);
        api.on("fetch_vendor_transactions", this::getTrips);
        api.on("getSelectables", this::selectables);
        api.on("update_trip", this::updateTrip);
        api.on("updateTripStatus", this::updateTripStatus);
        api.on("deleteTrip", this::deleteTrip);
        api.on("getJourneyDetails", this::journey);
        api.on("getJourneyList", this::journeyList);
        api.on("trip_defaults", this::tripDefaults);
        api.on("updateVehicleDriver", this::updateVehicleDriver);
        api.on("vendor_transactions", r -> {
            JsonObject t = tripOf(r);
            if (t == null) return notFound("Trip");
            vendorTransaction(r.bodyObj(), t);
            return Api.status(200, "Supplier details saved");
        });

        // party side of a trip: the new calls answer with the status, the older ones with the trip
        api.on("create_advance_trip", addTxn("party", "ADVANCE", false));
        api.on("create_payment_trip", addTxn("party", "PAYMENT", false));
        api.on("create_party_charge", addTxn("party", "CHARGES", false));
        api.on("create_deduction", addTxn("party", "DEDUCTION", true));
        api.on("create_advance", addTxn("party", "ADVANCE", true));
        api.on("create_payment", addTxn("party", "PAYMENT", true));
        api.on("create_charges", addTxn("party", "CHARGES", true));
        api.on("update_advance_trip", updateTxn(false, "transaction_id"));
        api.on("update_payment_trip", updateTxn(false, "transaction_id"));
        api.on("update_party_charge", updateTxn(false, "transaction_id"));
        api.on("update_deduction", updateTxn(true, "transaction_id", "deduction_id"));
        api.on("update_advance", updateTxn(true, "advance_id"));
        api.on("update_payment", updateTxn(true, "payment_id"));
        api.on("update_charges", updateTxn(true, "charge_id"));
        api.on("delete_advance_trip", deleteTxn(false, "transaction_id"));
        api.on("delete_payment_trip", deleteTxn(false, "transaction_id"));
        api.on("delete_party_charge", deleteTxn(false, "transaction_id"));
        api.on("delete_deduction_trip", deleteTxn(false, "transaction_id"));
        api.on("delete_advance", deleteTxn(true, "advance_id"));
        api.on("delete_payment", deleteTxn(true, "payment_id"));
        api.on("delete_charge", deleteTxn(true, "charge_id"));
        api.on("delete_deduction", deleteTxn(true, "deduction_id"));
        // supplier side
        api.on("create_vendor_advance_trip", addTxn("vendor", "ADVANCE", false));
        api.on("create_vendor_payment_trip", addTxn("vendor", "PAYMENT", false));
        api.on("create_vendor_deduction", addTxn("vendor", "DEDUCTION", false));
        api.on("create_vendor_expense_trip", addTxn("vendor", "EXPENSE", false));
        api.on("update_vendor_advance_trip", updateTxn(false, "transaction_id"));
        api.on("update_vendor_payment_trip", updateTxn(false, "transaction_id"));
        api.on("update_vendor_deduction", updateTxn(false, "transaction_id"));
        api.on("update_vendor_expense_trip", updateTxn(false, "transaction_id"));
        api.on("delete_vendor_advance_trip", deleteTxn(false, "transaction_id"));
        api.on("delete_vendor_payment_trip", deleteTxn(false, "transaction_id"));
        api.on("delete_vendor_deduction_trip", deleteTxn(false, "transaction_id"));
        // a trip expense added on the trip page (createVehicleExpense) is kept with the truck's expenses
        api.on("delete_vendor_expense_trip", r -> s.remove("expenses", r.s("transaction_id")) != null
                ? Api.status(200, "Entry deleted") : deleteTxn(false, "transaction_id").handle(r));
        api.on("get_vendor_expense_trip", r -> {
            String id = r.s("expense_id");
            JsonObject x = need("trip_transactions", id);
            if (x == null) x = need("expenses", id);
            if (x == null) return notFound("Expense");
            JsonObject v = txnView(x);
            if (J.str(x, "expenseParentType") != null) v.addProperty("transactionParentType", "EXPENSE");
            JsonObject t = need("trips", J.str(x, "tripId"));
            if (t != null) v.add("tripInfo", tripView(t, false));
            return Api.ok(v);
        });
        api.on("createVehicleExpense", this::vehicleExpense);
        api.on("updateVehicleExpense", this::vehicleExpense);

        // parties
        api.on("create_customer", this::createCustomer);
        api.on("update_customer", this::updateCustomer);
        api.on("getCustomer", r -> {
            JsonObject c = need("customers", r.s("customer_id"));
            return c == null ? notFound("Party") : Api.ok(customerView(c, true));
        });
        api.on("deleteParty", this::deleteCustomer);
        api.on("customer_transaction_v2", this::partyLedger);
        api.on("customers", r -> {
            JsonObject out = Api.status(200, "Success");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.list("customers", null)) l.add(customerView(c, true));
            out.add("customers", arr(l));
            return out;
        });
        api.on("list_customers", r -> {
            JsonObject out = new JsonObject();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.list("customers", c -> matches(r.s("search"), c, "name", "contactNumber"))) l.add(customerView(c, true));
            out.add("parties", arr(page(l, r, out)));
            return Api.ok(out);
        });
        api.on("customer_log", r -> log(r, true));
        api.on("party_monthly_balance", this::partyMonthly);
        api.on("customer_company", r -> {
            JsonObject c = need("customers", r.s("customer_id"));
            if (c == null) return notFound("Party");
            JsonObject co = c.get("company") != null && c.get("company").isJsonObject() ? c.getAsJsonObject("company") : new JsonObject();
            return Api.ok(J.view(co, "name:s, gst_number:s, address_line_1:s, address_line_2:s, state:s, pincode:s, pan_number:s"));
        });
        api.on("customerPaymentCreate", this::customerPayment);
        api.on("getCustomerPayment", r -> paymentDetails(r, "customer_payments"));
        api.on("delete_customer_payment", r -> {
            if (s.remove("customer_payments", r.s("payment_id")) == null && s.remove("trip_transactions", r.s("payment_id")) == null) return notFound("Payment");
            return Api.status(200, "Payment deleted");
        });
        api.on("delete_customer_payment_link", r -> {
            String id = r.s("customer_payment_id");
            // Cancel on a request to the party, kept among the payments (customer_payment_link): it stays on the trip page, cancelled
            JsonObject link = need("payments", id);
            if (link != null && "PENDING".equals(J.str(link, "status"))) link.addProperty("status", "CANCELLED");
            else if (s.remove("customer_payments", id) == null) return notFound("Payment");
            return Api.status(200, "Payment deleted");
        });
        // the payment form edits a supplier's payment through the same call, with the supplier's vendorId
        api.on("getCustomerPaymentEditSuggestion", r -> suggestions(r, r.s("customerId") == null && r.s("vendorId") != null ? "vendorId" : "customerId"));
        api.on("addOpeningBalance", r -> {
            String kind = r.s("entityType") == null ? "customer" : r.s("entityType").toLowerCase(Locale.ROOT);
            String eid = r.s("customerId", "entityId", "vendorId");
            if (eid == null) return Api.status(400, "Party missing");
            if (openingOf(kind, eid) != null) return Api.status(409, "Opening balance already added");
            s.insert("opening_balances", J.obj("entityType", kind, "entityId", eid, "amount", r.d("amount"),
                    "date", r.has("date") ? sec(r.d("date")) : r.has("expenseDate") ? sec(r.d("expenseDate")) : now()));
            return Api.status(200, "Opening balance added");
        });
        api.on("updateOpeningBalance", r -> {
            JsonObject ob = need("opening_balances", r.s("opening_balance_id"));
            if (ob == null) return notFound("Opening balance");
            if (r.has("amount")) ob.addProperty("amount", r.d("amount"));
            if (r.has("expenseDate") || r.has("date")) ob.addProperty("date", sec(r.d("expenseDate", "date")));
            return Api.status(200, "Opening balance updated");
        });
        api.on("deleteOpeningBalance", r -> s.remove("opening_balances", r.s("opening_balance_id")) == null
                ? notFound("Opening balance") : Api.status(200, "Opening balance deleted"));
        // suppliers
        api.on("create_Vendor", this::createVendor);
        api.on("update_vendor", this::updateVendor);
        api.on("getVendor", r -> {
            JsonObject v = need("vendors", r.s("vendor_id"));
            return v == null ? notFound("Supplier") : Api.ok(vendorView(v, true));
        });
        api.on("fetch_vendor_ledger", this::vendorLedger);
        api.on("fetch_vendor_ledger_v2", this::vendorLedger);
        api.on("vendors", r -> {
            JsonObject out = Api.status(200, "Success");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : s.list("vendors", null)) l.add(vendorView(v, true));
            out.add("suppliers", arr(l));
            out.add("response", arr(l));
            return out;
        });
        api.on("vendor_log", r -> log(r, false));
        api.on("vendorPaymentCreate", this::vendorPayment);
        api.on("vendorPaymentUpdate", this::vendorPayment);
        api.on("getVendorPayment", r -> paymentDetails(r, "vendor_payments"));
        api.on("delete_vendor_payment", r -> s.remove("vendor_payments", r.s("payment_id")) == null
                ? notFound("Payment") : Api.status(200, "Payment deleted"));
        api.on("getVendorPaymentSuggestion", r -> suggestions(r, "vendorId"));
        // drivers
        api.on("create_driver", this::createDriver);
        api.on("create_simple_driver", this::createDriver);
        api.on("update_driver", this::updateDriver);
        api.on("update_simple_driver", this::updateDriver);
        api.on("delete_driver", this::deleteDriver);
        api.on("driver_ledger", this::driverLedger);
        api.on("driver_ledger_v2", this::driverLedger);
        api.on("simple_khata_drivers", this::driverLedger);
        api.on("drivers", this::driverList);
        api.on("drivers_with_bank_accounts", this::driverList); // each driver, with his account if any (the payout lists those without under their own head)
        api.on("driver", this::driverDetails);
        api.on("driver_transaction", this::driverTransaction);
        api.on("driver_transaction_update", this::driverTransactionUpdate);
        api.on("driver_transaction_reasons", this::driverReasons);
        api.on("driver_transaction_delete", r -> {
            String from = entrySource(r.s("transaction_id"));
            return s.remove(from == null ? "driver_transactions" : from, r.s("transaction_id")) == null ? notFound("Transaction") : Api.status(200, "Transaction deleted");
        });
        // vehicles
        api.on("create_truck", this::createTruck);
        api.on("simple_truck_create", this::createTruck);
        api.on("createTruckVahanInfo", this::createTruck);
        api.on("update_truck", this::updateTruck);
        api.on("simple_truck_update", this::updateTruck);
        api.on("getVehicle", r -> {
            JsonObject t = need("trucks", r.s("truck_id"));
            return t == null ? notFound("Vehicle") : Api.ok(truckView(t, true));
        });
        api.on("fetch_vehicles", this::trucksList);
        api.on("fetch_simple_vehicles", this::trucksList);
        api.on("sim_track_vehicles", this::trucksList);
        api.on("vehicle_pnl", this::vehiclePnl);
        api.on("vehicle_pnl_report", this::vehiclePnlReport);
        api.on("vehicle_log", this::vehicleLog);
        // notes and PODs on trips
        api.on("noteCreate", r -> {
            JsonObject t = tripOf(r);
            if (t == null) return notFound("Trip");
            addNotes(r.args.get("notes") == null ? r.args.get("note") : r.args.get("notes"), J.str(t, "id"), r.s("tripStatus"));
            addPods(r.args.get("podImageS3Links"), J.str(t, "id"));
            return Api.status(200, "Note added");
        });
        api.on("noteEdit", r -> {
            JsonObject n = need("notes", r.s("note_id"));
            if (n == null) return notFound("Note");
            if (r.s("note") != null) n.addProperty("note", r.s("note"));
            if (r.s("s3Link") != null) n.addProperty("s3Link", r.s("s3Link"));
            return Api.status(200, "Note updated");
        });
        api.on("noteDelete", r -> s.remove("notes", r.s("note_id")) == null ? notFound("Note") : Api.status(200, "Note deleted"));
        api.on("podCreate", r -> {
            JsonObject t = tripOf(r);
            if (t == null) return notFound("Trip");
            addPods(r.args.get("podImageS3Links"), J.str(t, "id"));
            if (r.args.get("notes") != null) addNotes(r.args.get("notes"), J.str(t, "id"), r.s("tripStatus"));
            if (r.s("tripStatus") != null) t.addProperty("status", r.s("tripStatus").toUpperCase(Locale.ROOT));
            return Api.status(200, "POD added");
        });
        api.on("podDelete", r -> s.remove("pods", r.s("pod_id")) == null ? notFound("POD") : Api.status(200, "POD deleted"));
    }

    JsonElement driverList(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject d : s.list("drivers", null)) a.add(driverView(d, true));
        JsonObject out = Api.ok(a);
        // the user's own limit, as the app names it: KYC verified, else payments whitelisted, else the default
        boolean kyc = r.user != null && J.bool(r.user, "isKYCVerified"), whitelisted = r.user != null && J.bool(r.user, "isPaymentsWhitelisted");
        J.put(out, "paymentLimit", J.num(s.coll("settings").getAsJsonObject("config").getAsJsonObject("online_payments_config"),
                kyc ? "KycUserTransactionLimit" : whitelisted ? "whiteListedUserTransactionLimit" : "transactionLimit"));
        return out;
    }
}
