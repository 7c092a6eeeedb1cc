// Stand-in for the app's REST back end (the real server can't be had): the families beside the trip
// books: expense types, vehicle books and documents, office expenses, shops, simple khata, e-LRs,
// invoices, bank accounts, reminders, payments and payouts, wallet, rewards and referrals, the
// directory, and the sign/upload of files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Others {
    private final Api api;
    private final Store s;
    private final Books books;

    Others(Api api) {
        this.api = api;
        this.s = api.s;
        this.books = api.books;
    }

    /** The number of the truck's driver, as the tracking screens show it. */
    private String phone(JsonObject truck) {
        JsonObject d = need("drivers", J.str(truck, "driverId"));
        return d == null ? J.str(truck, "driverContactNumber") : J.str(d, "contactNumber", "mobileNumber");
    }

    private JsonObject need(String coll, String id) {
        return id == null ? null : s.get(coll, id);
    }

    private static JsonObject notFound(String what) {
        return Books.notFound(what);
    }

    private JsonObject config() {
        return s.coll("settings").getAsJsonObject("config");
    }

    // ================================================================ expense types

    JsonObject typeView(JsonObject t) {
        JsonObject o = J.view(t, "value:s, display:s, description:s, expenseParentType:s, is_custom:b, display_order:n,"
                + " is_reminder_enabled:b, custom_fields:a, reminderConfig:a");
        o.addProperty("is_chargeable", true);
        o.addProperty("is_chargeable_default", false);
        // the reminder that an entry of this type offers: 15 days before, unless changed to another of the reminder choices
        o.addProperty("defaultExpiryReminderDuration", 15);
        o.addProperty("defaultExpiryReminderDurationUnit", "DAYS");
        if (!o.has("reminderConfig")) {
            // an entry's reminder falls its days or months after the entry, not before a date: "15 days" (as the party's)
            JsonArray choices = reminderConfig();
            for (JsonElement e : choices) e.getAsJsonObject().addProperty("display", J.str(e.getAsJsonObject(), "display").replace(" before", ""));
            o.add("reminderConfig", choices);
        }
        return o;
    }

    List<JsonObject> types(String group) {
        List<JsonObject> l = s.list("expense_types", t -> group.equals(J.str(t, "group")));
        l.sort(Comparator.comparingDouble(t -> J.num(t, "display_order")));
        return l;
    }

    JsonElement typeList(String group) {
        JsonArray a = new JsonArray();
        for (JsonObject t : types(group)) a.add(typeView(t));
        return Api.ok(a);
    }

    /** {recentlyUsed, recommended}: the types used most recently on trips first. */
    JsonElement tripTypes(String group, String parent) {
        JsonArray recent = new JsonArray(), rec = new JsonArray();
        List<String> used = new ArrayList<>();
        List<JsonObject> entries = group.equals("trip_expense") ? s.list("expenses", e -> "trip".equals(J.str(e, "expenseParentType")))
                : s.list("trip_transactions", x -> parent.equals(J.str(x, "transactionParentType")));
        Books.newestFirst(entries, "expenseDate");
        for (JsonObject e : entries) {
            String v = J.str(e, "type", "expenseType");
            if (v != null && !used.contains(v)) used.add(v);
        }
        for (JsonObject t : types(group)) {
            if (used.contains(J.str(t, "value"))) recent.add(typeView(t));
            else rec.add(typeView(t));
        }
        return Api.ok(J.obj("recentlyUsed", recent, "recommended", rec));
    }

    Api.Handler addType(String group, String parent) {
        return r -> {
            String name = r.s("name", "expenseType", "expense_type");
            if (name == null) return Api.status(400, "Please enter a name");
            for (JsonObject t : types(group)) {
                if (name.equalsIgnoreCase(J.str(t, "display"))) return Api.ok(typeView(t));
            }
            JsonObject t = s.insert("expense_types", J.obj("group", group, "value", name.trim().replace(' ', '_'), "display", name.trim(),
                    "expenseParentType", parent, "is_custom", true, "display_order", types(group).size() + 1));
            return Api.ok(typeView(t));
        };
    }

    // ================================================================ vehicle books

    static final String EXPENSE = "vehicleNumber:s, status:s, expenseParentType:s, expenseType:s=expenseType|type, expenseName:s,"
            + " displayName:s, description:s, paymentMethod:s, paymentData:s, paidByDriver:b, kmReading:s, fuelQuantity:s,"
            + " ratePerLitre:s, isTankFilled:b, bunkName:s, shopId:s, emiDate:s, attachments:a, custom_fields:a,"
            + " is_reminder_enabled:b, reminder_duration:n, reminder_duration_unit:s, billableAmount:n, isBillable:b=isBillable|billable,"
            + " type:s=type|expenseType, transactionId:s, fastagRechargeId:s";

    JsonObject expenseView(JsonObject e) {
        // a bill kept without an id gets one, kept with it (as a document's photo does), so that the forms' delete of it reaches
        // the record: they send their bills only while one is left, so a last bill deleted with no id stayed on the entry
        JsonElement bills = e.get("attachments");
        if (bills != null && bills.isJsonArray()) for (JsonElement b : bills.getAsJsonArray())
            if (b.isJsonObject() && J.str(b.getAsJsonObject(), "id") == null) b.getAsJsonObject().addProperty("id", s.nextId());
        JsonObject o = J.view(e, EXPENSE);
        J.put(o, "id", J.num(e, "id"));
        J.put(o, "amount", J.num(e, "amount"));
        J.put(o, "expenseDate", Books.dateOf(e, "expenseDate", "emiDate"));
        o.addProperty("month", Books.month(Books.dateOf(e, "expenseDate")));
        o.addProperty("paymentDate", String.valueOf(Books.dateOf(e, "expenseDate")));
        if (J.str(o, "expenseName") == null) o.addProperty("expenseName", books.expenseName(e));
        if (J.str(o, "displayName") == null) o.addProperty("displayName", J.str(o, "expenseName"));
        o.addProperty("text", J.str(o, "expenseName"));
        JsonObject truck = need("trucks", J.str(e, "vehicleId"));
        if (truck != null) {
            J.put(o, "vehicleId", J.str(truck, "id"));
            o.addProperty("vehicleNumber", J.str(truck, "vehicleNumber"));
            o.add("vehicleInfo", books.truckView(truck, false));
        }
        JsonObject t = need("trips", J.str(e, "tripId"));
        if (t != null) {
            J.put(o, "tripId", J.str(t, "id"));
            o.add("tripInfo", books.tripView(t, false));
        }
        JsonObject shop = need("shops", J.str(e, "shopId"));
        if (shop != null) o.addProperty("shopName", J.str(shop, "name"));
        return o;
    }

    /** create/updateVehicleMaintenance: an expense in the vehicle's books (fuel, maintenance, driver, other...). */
    JsonElement vehicleExpense(Req r) {
        String truckId = r.s("truck_id", "vehicleId");
        if (need("trucks", truckId) == null) return notFound("Vehicle");
        if (r.d("amount") <= 0) return Api.status(400, "Please enter a valid amount");
        JsonObject b = Books.fields(r, "fleetOwnerId", "truck_id", "expense_id");
        b.addProperty("vehicleId", truckId);
        if (J.str(b, "expenseParentType") == null) b.addProperty("expenseParentType", "maintenance");
        List<JsonObject> trips = books.tripsOf("journeyId", J.str(b, "journeyId")); // a fuel entry made on a trip's page counts on that trip
        String id = r.s("expense_id");
        if (J.str(b, "tripId") == null && id == null && !trips.isEmpty()) b.addProperty("tripId", J.str(trips.get(0), "id")); // an edit keeps its load
        if (id != null) dropShop(need("expenses", id), b);
        JsonObject e = id == null ? s.insert("expenses", b) : s.merge("expenses", id, b);
        return e == null ? notFound("Expense") : Api.ok(expenseView(e));
    }

    /** An expense edited to be paid otherwise than on a shop's credit (its form then sends no shop) leaves that shop's khata. */
    static void dropShop(JsonObject stored, JsonObject edit) {
        if (stored != null && edit.has("paymentMethod") && !edit.has("shopId")) stored.remove("shopId");
    }

    /** create_vendor_expense: a trip expense (older trip form), a hire cost, or a past EMI payment. */
    JsonElement vendorExpense(Req r) {
        JsonObject b = Books.fields(r, "fleetOwnerId", "expense_id");
        String type = J.str(b, "expenseType", "type");
        String id = r.s("expense_id");
        if ("Vehicle_Hire_Cost".equalsIgnoreCase(type) || (id != null && need("trip_transactions", id) != null)) {
            JsonObject trip = need("trips", J.str(b, "tripId"));
            JsonObject x = id == null ? null : need("trip_transactions", id);
            if (x != null) {
                s.merge("trip_transactions", id, J.obj("amount", J.num(b, "amount"), "description", J.str(b, "description")));
                if (trip == null) trip = need("trips", J.str(x, "tripId"));
                if (trip != null && b.has("vendorBillingType")) trip.add("vendorBillingType", b.get("vendorBillingType"));
                if (trip != null && b.has("vendorBillingDetails")) trip.add("vendorBillingDetails", b.get("vendorBillingDetails"));
            } else {
                if (trip == null) return notFound("Trip");
                books.vendorTransaction(J.obj("vehicleHireCost", J.num(b, "amount"), "vendorId", J.str(b, "vendorId"),
                        "vendorBillingType", J.str(b, "vendorBillingType")), trip);
            }
            return Api.status(200, "Hire cost saved");
        }
        if (J.num(b, "amount") <= 0) return Api.status(400, "Please enter a valid amount");
        if (J.str(b, "expenseParentType") == null) b.addProperty("expenseParentType", J.str(b, "tripId") != null ? "trip" : "other");
        if (id != null) dropShop(need("expenses", id), b);
        JsonObject e = id == null ? s.insert("expenses", b) : s.merge("expenses", id, b);
        if (e == null) return notFound("Expense");
        JsonObject out = Api.ok(expenseView(e));
        out.getAsJsonObject("status").addProperty("message", id == null ? "Expense added" : "Expense updated");
        return out;
    }

    JsonElement deleteExpense(Req r) {
        String id = r.s("expense_id");
        if (s.remove("expenses", id) == null && s.remove("trip_transactions", id) == null) return notFound("Expense");
        return Api.status(200, "Expense deleted");
    }

    /** vehicle_fuel_book / vehicle_other_expenses_book: the vehicle's expenses by month with totals. */
    JsonElement book(Req r, boolean fuel) {
        String vid = r.s("vehicleId", "vehicle_id");
        long[] rg = Books.range(r.args.get(fuel ? "dateRange" : "startDateRange"));
        if (rg == null) rg = Books.range(r.args.get("startDateRange"));
        long[] range = rg;
        JsonElement types = r.args.get("expenseType");
        String type = types != null && types.isJsonArray() ? (types.getAsJsonArray().size() > 0 ? types.getAsJsonArray().get(0).getAsString() : null)
                : r.s("expenseType");
        String parent = r.s("expenseParentType");
        List<JsonObject> book = s.list("expenses", e -> vid != null && vid.equals(J.str(e, "vehicleId"))
                && (fuel == "fuel".equalsIgnoreCase(J.str(e, "expenseParentType")))
                && (fuel || parent != null || !List.of("emi", "trip", "office_expenses", "maintenance").contains(String.valueOf(J.str(e, "expenseParentType"))))
                && (parent == null || parent.equalsIgnoreCase(J.str(e, "expenseParentType"))));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : book) {
            if (Books.inRange(range, Books.dateOf(e, "expenseDate")) && (type == null || type.equalsIgnoreCase(J.str(e, "expenseType", "type")))) l.add(e);
        }
        Books.newestFirst(l, "expenseDate");
        JsonObject out = new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : l) rows.add(J.obj("date", Books.dateOf(e, "expenseDate"), "item", expenseView(e)));
        JsonArray months = Books.monthPage(rows, r, out);
        // its total counts all the truck's entries of the book: the book shows its header (the dates and type picked, which
        // change them back) while the truck has any, and "No expenses yet" only when it has none
        J.put(out, "totalCount", book.size());
        double total = Books.sum(l, "amount");
        double litres = Books.sum(l, "fuelQuantity");
        J.put(out, "totalCost", total);
        J.put(out, "refuelQuantity", litres);
        J.put(out, "averageFuelRate", litres > 0 ? total / litres : 0);
        List<Double> km = new ArrayList<>();
        for (JsonObject e : l) if (J.num(e, "kmReading") > 0) km.add(J.num(e, "kmReading"));
        double first = km.isEmpty() ? 0 : java.util.Collections.min(km), dist = km.isEmpty() ? 0 : java.util.Collections.max(km) - first;
        // the litres burnt over that distance: those filled after the first reading (the first fill's ran the km before it)
        double burnt = 0;
        for (JsonObject e : l) if (J.num(e, "kmReading") > first) burnt += J.num(e, "fuelQuantity");
        J.put(out, "mileage", burnt > 0 ? dist / burnt : null); // none without two km readings, rather than a mileage of 0
        out.add("fuelItems", months);
        JsonArray t = new JsonArray();
        for (JsonObject x : types(fuel || "maintenance".equalsIgnoreCase(parent) ? "maintenance" : "other_expenses")) t.add(typeView(x));
        out.add("expenseTypes", t);
        return Api.ok(out);
    }

    // ---------------------------------------------------------------- EMI

    JsonObject emiView(JsonObject emi) {
        JsonObject o = J.view(emi, "financierName:s, emiAmount:s, reminderDate:s, dueDate:s");
        J.put(o, "id", J.str(emi, "id"));
        o.addProperty("reminder", J.bool(emi, "isReminderEnabled"));
        String vid = J.str(emi, "vehicleId");
        List<JsonObject> paid = s.list("expenses", e -> vid.equals(J.str(e, "vehicleId")) && "emi".equalsIgnoreCase(J.str(e, "expenseParentType")));
        Books.newestFirst(paid, "emiDate", "expenseDate");
        JsonArray past = new JsonArray();
        for (JsonObject e : paid) past.add(expenseView(e));
        o.add("pastEmiPayments", past);
        JsonArray up = new JsonArray();
        Calendar c = skipDone(emi, firstDue(emi)); // the first instalment not paid, one left unpaid (overdue) too, as the reminders list it
        o.addProperty("dispayDate", String.valueOf(c.getTimeInMillis() / 1000));
        String status = J.str(emi, "status") == null ? "ACTIVE" : J.str(emi, "status"); // COMPLETED once marked fully paid, when no instalment is due
        for (int i = 0; i < ("COMPLETED".equalsIgnoreCase(status) ? 0 : 3); i++) {
            up.add(J.obj("amount", J.num(emi, "emiAmount"), "emiDate", String.valueOf(c.getTimeInMillis() / 1000),
                    "expenseDate", c.getTimeInMillis() / 1000, "expenseName", "EMI", "expenseParentType", "emi", "status", "UPCOMING"));
            c.add(Calendar.MONTH, 1);
            skipDone(emi, c);
        }
        o.add("upcomingEmi", up);
        o.addProperty("status", status);
        return o;
    }

    /** The next due date: the EMI's day of month (dueDate, a day number, "5th" as the app sends it, or epoch seconds) from today on. */
    static Calendar nextDue(JsonObject emi) {
        String ds = J.str(emi, "dueDate");
        double d = ds != null && ds.matches("\\d+\\D.*") ? Double.parseDouble(ds.replaceAll("\\D.*", "")) : J.num(emi, "dueDate");
        Calendar c = Calendar.getInstance();
        int day = d > 31 ? dayOf((long) d) : (int) Math.max(1, d);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, 28));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        if (c.get(Calendar.DAY_OF_MONTH) < Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) c.add(Calendar.MONTH, 1); // due today is due, not next month's
        return c;
    }

    /** The first instalment since the EMI was made (createdAt); the next due from today on when it has no such date. */
    static Calendar firstDue(JsonObject e) {
        Calendar c = nextDue(e);
        long made = Books.dateOf(e, "createdAt");
        for (int i = 0; i < 120 && made > 0 && c.getTimeInMillis() / 1000 + 86_400 > made; i++) c.add(Calendar.MONTH, -1);
        if (made > 0) c.add(Calendar.MONTH, 1);
        return c;
    }

    /** The day (seconds) of the reminder of the instalment due on due: the day of month its reminderDate names ("Remind 2nd of every month", "2nd"), on or before the due day; the due day when it names none. */
    static long remindOn(JsonObject emi, Calendar due) {
        String rd = J.str(emi, "reminderDate");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2})").matcher(rd == null ? "" : rd);
        Calendar c = (Calendar) due.clone();
        if (rd != null && !rd.matches("\\d{9,}") && m.find() && Integer.parseInt(m.group(1)) >= 1) {
            int day = Math.min(Integer.parseInt(m.group(1)), 28);
            if (day > c.get(Calendar.DAY_OF_MONTH)) c.add(Calendar.MONTH, -1);
            c.set(Calendar.DAY_OF_MONTH, day);
        }
        return c.getTimeInMillis() / 1000;
    }

    /** The EMI payment of the instalment due on d (seconds): an EMI expense of the vehicle whose emiDate, the instalment it pays, is within 15 days of d. */
    JsonObject emiPayment(JsonObject emi, long d) {
        String vid = J.str(emi, "vehicleId");
        return s.list("expenses", x -> vid.equals(J.str(x, "vehicleId")) && "emi".equalsIgnoreCase(J.str(x, "expenseParentType"))
                && J.num(x, "emiDate") > 0 && Math.abs(Books.sec(J.num(x, "emiDate")) - d) < 15 * 86400).stream().findFirst().orElse(null);
    }

    /** The reminder of the instalment due on d ("emi_instalments": emiId, date, isDone), made the first time it is listed. */
    JsonObject instalment(JsonObject emi, long d, boolean make) {
        String id = J.str(emi, "id");
        JsonObject i = s.list("emi_instalments", x -> id.equals(J.str(x, "emiId")) && (long) J.num(x, "date") == d).stream().findFirst().orElse(null);
        return i != null || !make ? i : s.insert("emi_instalments", J.obj("emiId", id, "date", d));
    }

    /** An instalment is done once it is paid or its reminder is marked done. */
    boolean emiDone(JsonObject emi, long d) {
        JsonObject i = instalment(emi, d, false);
        return emiPayment(emi, d) != null || (i != null && J.bool(i, "isDone"));
    }

    /** c moved on past the instalments that are done: a done instalment is not due again. */
    Calendar skipDone(JsonObject emi, Calendar c) {
        for (int i = 0; i < 120 && emiDone(emi, c.getTimeInMillis() / 1000); i++) c.add(Calendar.MONTH, 1);
        return c;
    }

    /** 1st, 2nd, 3rd, 4th ... 21st: the day as the EMI sheet shows it before its "Of every month". */
    static String ordinal(int d) {
        return d + (d % 10 == 1 && d != 11 ? "st" : d % 10 == 2 && d != 12 ? "nd" : d % 10 == 3 && d != 13 ? "rd" : "th");
    }

    private static int dayOf(long secs) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Books.sec(secs) * 1000);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    JsonObject emiOf(String vid) {
        return s.list("emis", e -> vid != null && vid.equals(J.str(e, "vehicleId"))).stream().findFirst().orElse(null);
    }

    // ================================================================ documents

    JsonObject documentView(JsonObject d) {
        JsonObject o = J.view(d, "amount:s, documentEntityType:s, documentName:s, documentId:s, documentType:s,"
                + " reminderDuration:n, reminderDurationUnit:s");
        J.put(o, "id", J.num(d, "id"));
        if (!o.has("reminderDurationUnit")) { // saved without one (the truck's KYC page sends none): the 15 days every type defaults to, which the edit sheet saves with
            o.addProperty("reminderDuration", 15);
            o.addProperty("reminderDurationUnit", "DAYS");
        }
        JsonArray imgs = new JsonArray();
        JsonElement a = d.get("attachments");
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) {
                // a new attachment (sent without an id) gets one, kept with it, so that it can be opened and deleted
                if (e.isJsonObject() && J.str(e.getAsJsonObject(), "id") == null) e.getAsJsonObject().addProperty("id", s.nextId());
                if (e.isJsonObject()) imgs.add(J.view(e.getAsJsonObject(), "id:n, type:s, s3Link:s"));
                else if (e.isJsonPrimitive()) imgs.add(J.obj("s3Link", e.getAsString(), "type", "image"));
            }
        }
        o.add("images", imgs);
        long exp = (long) J.num(d, "expiryDate");
        if (exp > 0) o.addProperty("expiryDate", String.valueOf(Books.sec(exp)));
        if (J.num(d, "expenseDate") > 0) o.addProperty("expenseDate", String.valueOf(Books.dateOf(d, "expenseDate")));
        boolean expired = exp > 0 && Books.sec(exp) < Books.today(); // valid through its expiry day
        o.addProperty("isExpired", expired);
        o.addProperty("isActive", !expired);
        o.addProperty("isRenew", expired);
        if (exp > 0) {
            // calendar days from today to the expiry day, in the time zone the app shares
            long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.Instant.ofEpochSecond(Books.sec(exp))
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate());
            // the status the list colours the alert by (Expired red, Expiring orange) names its first word;
            // a document valid beyond 30 days reads the day it runs to, as the details' own "Expires on" (grey in the truck's list, green on the dashboard)
            String status = expired ? "Expired" : days <= 30 ? "Expiring" : null;
            if (status != null) {
                o.addProperty("status", status);
                o.addProperty("expiryAlert", expired ? status : days == 0 ? status + " today" : status + " in " + days + (days == 1 ? " day" : " days"));
            } else o.addProperty("expiryAlert", "Expires on " + Reports.day(Books.sec(exp)));
        } else o.addProperty("expiryAlert", "No expiry date"); // saved without one: the details print the alert, else a date of 0 (1970)
        JsonObject dt = docType(J.str(d, "documentType"));
        if (dt != null) o.add("config", docConfig(dt, J.str(dt, "type")));
        else if (J.str(d, "documentType") != null && docType("Other_Document") != null) {
            // an other document saved under the name typed for it (its type): the other-document config under that name
            JsonObject c = docConfig(docType("Other_Document"), J.str(d, "documentType"));
            c.addProperty("name", J.str(d, "documentName", "documentType"));
            o.add("config", c);
        }
        // one saved under its type alone (the truck's KYC page sends no name) is named as its type is, as the dashboard's details title it
        if (dt != null && J.str(o, "documentName") == null) o.addProperty("documentName", J.str(dt, "name"));
        return o;
    }

    /** A document type's config as the add-document sheet reads it (DocumentConfig). */
    private static JsonObject docConfig(JsonObject dt, String value) {
        return J.obj("name", J.str(dt, "name"), "value", value, "documentNumberFieldName", J.str(dt, "documentNumberFieldName"),
                "defaultExpiryReminderDuration", 15, "defaultExpiryReminderDurationUnit", "DAYS");
    }

    JsonObject docType(String type) {
        if (type == null) return null;
        for (String k : new String[]{"VEHICLE_DOCUMENT_TYPES", "USER_DOCUMENT_TYPES", "COMPANY_DOCUMENT_TYPES"}) {
            JsonObject m = config().getAsJsonObject(k);
            if (m != null && m.has(type)) return m.getAsJsonObject(type);
        }
        return null;
    }

    /** The document type a vehicle document is counted and listed under: its own, or Other_Document for one saved under the name typed for it. */
    String listedType(JsonObject d) {
        String t = J.str(d, "documentType");
        return t != null && docType(t) == null && docType("Other_Document") != null ? "Other_Document" : t;
    }

    /** Saves the "documents" of a body (one object or a list) for its vehicle; returns the last saved. */
    /** The documents a call sends: one, or a list of them. */
    static List<JsonObject> documentsSent(Req r) {
        JsonElement docs = r.args.get("documents");
        List<JsonObject> items = new ArrayList<>();
        if (docs != null && docs.isJsonArray()) docs.getAsJsonArray().forEach(e -> { if (e.isJsonObject()) items.add(e.getAsJsonObject()); });
        else if (docs != null && docs.isJsonObject()) items.add(docs.getAsJsonObject());
        return items;
    }

    JsonObject saveDocuments(Req r) {
        String vid = r.s("vehicleId");
        JsonObject last = null;
        for (JsonObject d : documentsSent(r)) {
            JsonObject rec = d.deepCopy();
            String id = J.str(rec, "id") != null ? J.str(rec, "id") : r.s("existingDocumentId");
            rec.remove("id");
            rec.remove("fleetOwnerId");
            if (vid != null) rec.addProperty("vehicleId", vid);
            JsonObject old = need("documents", id);
            // a renewed document's new expiry is a reminder not yet done
            if (old != null && rec.has("expiryDate") && Books.sec(J.num(rec, "expiryDate")) != Books.sec(J.num(old, "expiryDate"))) rec.addProperty("reminderDone", false);
            // the photos sent with the document's id are added to those it has (a photo that goes is deleted by delete_document_image;
            // one sent with its id is one it keeps); a renewal, sent as a new document, has its own
            if (J.str(d, "id") != null && old != null && old.get("attachments") instanceof JsonArray && rec.get("attachments") instanceof JsonArray) {
                JsonArray all = old.getAsJsonArray("attachments").deepCopy();
                List<String> had = new ArrayList<>();
                all.forEach(e -> had.add(e.isJsonObject() ? J.str(e.getAsJsonObject(), "id") : null));
                for (JsonElement e : rec.getAsJsonArray("attachments")) {
                    String aid = e.isJsonObject() ? J.str(e.getAsJsonObject(), "id") : null;
                    if (aid == null || !had.contains(aid)) all.add(e);
                }
                rec.add("attachments", all);
            }
            last = old != null ? s.merge("documents", id, rec) : s.insert("documents", rec);
            // the expense paid with it (its premium or fee) is the truck's document expense, in its books; its edit changes that one
            if (J.num(d, "amount") > 0) {
                String docId = J.str(last, "id");
                JsonObject paid = J.obj("vehicleId", J.str(last, "vehicleId"), "expenseParentType", "document", "expenseType", J.str(last, "documentName", "documentType"),
                        "amount", J.num(d, "amount"), "expenseDate", J.num(last, "expenseDate"), "documentRecordId", docId);
                JsonObject had = J.str(d, "id") == null ? null : s.list("expenses", e -> docId.equals(J.str(e, "documentRecordId"))).stream().findFirst().orElse(null);
                if (had == null) s.insert("expenses", paid); else s.merge("expenses", J.str(had, "id"), paid);
            }
        }
        return last;
    }

    JsonElement documentsOfVehicle(Req r) {
        String vid = r.s("vehicleId", "vehicle_id");
        List<JsonObject> docs = s.list("documents", d -> vid != null && vid.equals(J.str(d, "vehicleId")));
        JsonArray a = new JsonArray();
        int expiring = 0;
        for (JsonObject d : docs) {
            JsonObject v = documentView(d);
            if (J.bool(v, "isExpired")) expiring++;
            a.add(v);
        }
        JsonObject types = config().getAsJsonObject("VEHICLE_DOCUMENT_TYPES");
        if (types != null) {
            for (Map.Entry<String, JsonElement> e : types.entrySet()) {
                boolean have = docs.stream().anyMatch(d -> e.getKey().equals(J.str(d, "documentType")));
                if (!have) {
                    JsonObject dt = e.getValue().getAsJsonObject();
                    a.add(J.obj("documentType", e.getKey(), "documentName", J.str(dt, "name"), "isBotamButton", true,
                            "images", new JsonArray(), "config", docConfig(dt, e.getKey())));
                }
            }
        }
        return Api.ok(J.obj("documents", a, "totalCount", docs.size(), "alert", expiring > 0 ? expiring + (expiring == 1 ? " document expired" : " documents expired") : null,
                "reminder_config", reminderConfig()));
    }

    /** A truck's documents fetched from the registry (vahan.<number>: insurance_upto, fit_upto, pucc_upto, permit_valid_upto, yyyy-MM-dd, and their numbers). */
    void fetchDocuments(JsonObject t) {
        JsonObject reg = t == null ? null : s.get("vahan", J.str(t, "vehicleNumber"));
        if (reg == null) return;
        for (String[] k : new String[][]{{"INSURANCE", "insurance_upto", "insurance_policy_no"}, {"FITNESS", "fit_upto", "fit_no"},
                {"POLLUTION", "pucc_upto", "pucc_no"}, {"PERMIT", "permit_valid_upto", "permit_no"}}) {
            if (J.str(reg, k[1]) == null) continue;
            long exp = java.time.LocalDate.parse(J.str(reg, k[1]).replace('/', '-')).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            s.insert("documents", J.obj("vehicleId", J.str(t, "id"), "documentType", k[0], "documentId", J.str(reg, k[2]), "expiryDate", exp,
                    "reminderDuration", 15, "reminderDurationUnit", "DAYS"));
        }
    }

    static JsonArray reminderConfig() {
        JsonArray a = new JsonArray();
        int[][] v = {{7, 0}, {15, 0}, {1, 1}};
        for (int[] x : v) {
            String unit = x[1] == 0 ? "DAYS" : "MONTHS";
            a.add(J.obj("display", x[0] + (x[1] == 0 ? " days" : " month") + " before", "value", J.obj("count", x[0], "unit", unit)));
        }
        return a;
    }

    /** Every vehicle's documents by type: counts of [expired, expiring, valid, missing] (the app reads expired, expiring soon, all ok). */
    JsonElement documentsListing(Req r) {
        List<JsonObject> trucks = s.list("trucks", null);
        // the registry's challans and blacklistings of the trucks (vahan.<vehicle number>, set by a test)
        JsonObject byVehicle = new JsonObject();
        JsonArray blacklisted = new JsonArray();
        int pending = 0, settled = 0;
        for (JsonObject t : trucks) {
            JsonObject reg = s.get("vahan", J.str(t, "vehicleNumber"));
            if (reg == null) continue;
            if (J.str(reg, "blacklist_status") != null) blacklisted.add(J.obj("vehicleNumber", J.str(t, "vehicleNumber"), "blacklistText", J.str(reg, "blacklist_status")));
            JsonArray challans = new JsonArray();
            if (reg.get("challans") != null && reg.get("challans").isJsonArray()) for (JsonElement c : reg.getAsJsonArray("challans")) {
                JsonObject x = c.getAsJsonObject().deepCopy();
                x.addProperty("isPending", "pending".equalsIgnoreCase(J.str(x, "challanStatus")));
                if (J.bool(x, "isPending")) pending++;
                else settled++;
                challans.add(x);
            }
            if (challans.size() > 0) byVehicle.add(J.str(t, "vehicleNumber"), J.obj("vehicleId", J.num(t, "id"), "challans", challans,
                    "blacklist_status", J.str(reg, "blacklist_status")));
        }
        JsonArray out = new JsonArray();
        JsonObject types = config().getAsJsonObject("VEHICLE_DOCUMENT_TYPES");
        if (types != null) {
            for (Map.Entry<String, JsonElement> e : types.entrySet()) {
                int valid = 0, soon = 0, expired = 0, missing = 0;
                for (JsonObject t : trucks) {
                    // each of its documents of the type (a truck keeps several other documents, each under its own name)
                    List<JsonObject> ds = s.list("documents", x -> J.str(t, "id").equals(J.str(x, "vehicleId")) && e.getKey().equals(listedType(x)));
                    if (ds.isEmpty()) missing++;
                    for (JsonObject d : ds) {
                        long exp = Books.sec(J.num(d, "expiryDate"));
                        if (exp > 0 && exp < Books.today()) expired++;
                        else if (exp > 0 && exp < Books.now() + 30 * 86400) soon++;
                        else valid++;
                    }
                }
                JsonArray counts = new JsonArray();
                counts.add(expired);
                counts.add(soon);
                counts.add(valid);
                counts.add(missing);
                out.add(J.obj("name", e.getKey(), "displayName", J.str(e.getValue().getAsJsonObject(), "name"), "counts", counts));
            }
        }
        return Api.ok(J.obj("documents", out, "blacklistedVehicles", blacklisted,
                "challans", J.obj("challansByVehicle", byVehicle, "pendingCount", pending, "settledCount", settled)));
    }

    /** The trucks' documents of a type, each with its truck (a truck may keep several other documents; one without any is counted as missing, not listed). */
    JsonElement detailedDocuments(Req r) {
        String type = r.s("document_type");
        JsonArray a = new JsonArray();
        for (JsonObject t : s.list("trucks", null)) for (JsonObject d : s.list("documents", x -> J.str(t, "id").equals(J.str(x, "vehicleId")) && (type == null || type.equals(listedType(x))))) {
            JsonObject v = documentView(d);
            v.add("attachments", v.remove("images"));
            J.put(v, "vehicleId", J.num(t, "id"));
            v.addProperty("vehicleNumber", J.str(t, "vehicleNumber"));
            a.add(v);
        }
        return Api.ok(J.obj("vehicles", a, "reminder_config", reminderConfig()));
    }

    /**
     * Keeps the documents sent (a truck's, with its vehicleId, or the user's) in coll: one with an id is merged into the one kept,
     * and the photo sent (images: its s3Link) is added to the document's photos (attachments, as the views read them).
     */
    void keepDocuments(JsonElement docs, String coll, String vehicleId) {
        if (docs == null || !docs.isJsonArray()) return;
        for (JsonElement e : docs.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject d = e.getAsJsonObject().deepCopy();
            String id = J.str(d, "id");
            d.remove("id");
            if (vehicleId != null) d.addProperty("vehicleId", vehicleId);
            JsonObject old = id == null ? null : need(coll, id);
            JsonArray photos = old != null && old.get("attachments") instanceof JsonArray ? old.getAsJsonArray("attachments").deepCopy() : new JsonArray();
            JsonElement sent = d.remove("images");
            if (sent != null && sent.isJsonArray()) sent.getAsJsonArray().forEach(photos::add);
            d.add("attachments", photos);
            if (old != null) s.merge(coll, id, d);
            else s.insert(coll, d);
        }
    }

    /** The user's documents as the user's record carries them (get_user answers them), from the documents kept. */
    void userDocuments(JsonObject user) {
        JsonArray all = new JsonArray();
        for (JsonObject d : s.list("user_documents", null)) all.add(documentView(d));
        user.add("user_documents", all);
    }

    JsonElement removeImage(String coll, String modelId, String imageId) {
        JsonObject m = need(coll, modelId);
        if (m == null || imageId == null) return notFound("Image");
        JsonElement a = m.get("attachments");
        if (a != null && a.isJsonArray()) {
            JsonArray keep = new JsonArray();
            for (JsonElement e : a.getAsJsonArray()) {
                if (!(e.isJsonObject() && imageId.equals(J.str(e.getAsJsonObject(), "id")))) keep.add(e);
            }
            m.add("attachments", keep);
        }
        return Api.status(200, "Image deleted");
    }

    // ================================================================ office and all expenses

    JsonElement officeExpense(Req r) {
        if (r.d("amount") <= 0) return Api.status(400, "Please enter a valid amount");
        JsonObject b = Books.fields(r, "fleetOwnerId", "expense_id");
        b.addProperty("expenseParentType", "office_expenses");
        String id = r.s("expense_id");
        if (id != null) dropShop(need("expenses", id), b);
        JsonObject e = id == null ? s.insert("expenses", b) : s.merge("expenses", id, b);
        return e == null ? notFound("Expense") : Api.ok(expenseView(e));
    }

    /**
     * Expenses of a month (month = "MM-yyyy" or "yyyy-MM" or epoch), of a kind (type), paged. A trip's expense falls in the
     * month its trip started, as the add-trip-expense form sends the overview back to that month.
     */
    List<JsonObject> monthExpenses(Req r) {
        long[] m = monthRange(r.s("month"));
        String type = r.s("type");
        String q = r.s("search");
        List<JsonObject> l = s.list("expenses", e -> Books.inRange(m, books.expenseDay(e))
                && (type == null || type.equalsIgnoreCase("all") || type.equalsIgnoreCase(kindOf(e)))
                && (Books.matches(q, expenseView(e), "expenseName", "description", "vehicleNumber") || Books.matchesNumber(q, expenseView(e), "vehicleNumber")
                // a trip's expense by the route its row reads
                || need("trips", J.str(e, "tripId")) != null && Books.matches(q, need("trips", J.str(e, "tripId")), "startLocation", "sourceLocation", "destinationLocation")));
        Books.newestFirst(l, "expenseDate");
        return l;
    }

    static String kindOf(JsonObject e) {
        String p = String.valueOf(J.str(e, "expenseParentType"));
        if (p.equals("office_expenses")) return "office";
        if (p.equals("trip")) return "trip";
        return "truck";
    }

    /** A month given as "March 2024" / "Mar 2024" (the app's month names), "Mar-2024" (a PDF link's), "MM-yyyy", "yyyy-MM" or a date in it. */
    static long[] monthRange(String month) {
        if (month == null) return null;
        Calendar c = Calendar.getInstance();
        for (String f : new String[]{"MMMM yyyy", "MMM yyyy", "MMM-yyyy"}) {
            try {
                c.setTime(new java.text.SimpleDateFormat(f, Locale.ENGLISH).parse(month.trim()));
                long from = c.getTimeInMillis() / 1000;
                c.add(Calendar.MONTH, 1);
                return new long[]{from, c.getTimeInMillis() / 1000 - 1};
            } catch (java.text.ParseException ignored) {
            }
        }
        try {
            String[] p = month.split("[-/]");
            if (p.length == 2) {
                int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]);
                if (a > 12) c.set(a, b - 1, 1, 0, 0, 0);
                else c.set(b, a - 1, 1, 0, 0, 0);
            } else {
                c.setTimeInMillis(Books.sec(Double.parseDouble(month)) * 1000);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        long from = c.getTimeInMillis() / 1000;
        c.add(Calendar.MONTH, 1);
        return new long[]{from, c.getTimeInMillis() / 1000 - 1};
    }

    JsonElement commonExpenses(Req r) {
        JsonObject out = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject e : Books.page(monthExpenses(r), r, out)) {
            JsonObject v = expenseView(e);
            JsonObject t = need("trips", J.str(e, "tripId"));
            a.add(J.obj("expenseId", J.str(e, "id"), "amount", J.num(e, "amount"), "expenseDate", Reports.day(Books.dateOf(e, "expenseDate")),
                    "expenseDescription", J.str(e, "description"), "expenseName", J.str(v, "expenseName"),
                    "expenseParentType", J.str(e, "expenseParentType"), "tripId", J.str(e, "tripId"),
                    "tripRoute", t == null ? null : Reports.route(t),
                    "vehicleNumber", J.str(v, "vehicleNumber")));
        }
        out.add("expenses", a);
        return Api.ok(out);
    }

    // ================================================================ shops (other khata)

    JsonObject shopView(JsonObject sh) {
        JsonObject o = J.view(sh, "name:s, number:s=contactNumber|number");
        J.put(o, "id", J.str(sh, "id"));
        List<JsonObject> tx = shopTxns(J.str(sh, "id"));
        J.put(o, "balance", shopBalance(J.str(sh, "id")));
        // the newest of its purchases and payments and the expenses bought there on credit
        long last = tx.isEmpty() ? 0 : Books.dateOf(tx.get(0), "date");
        for (JsonObject e : s.list("expenses", e -> J.str(sh, "id").equals(J.str(e, "shopId")))) last = Math.max(last, Books.dateOf(e, "expenseDate"));
        if (last > 0) o.addProperty("lastTransactionDate", String.valueOf(last));
        return o;
    }

    List<JsonObject> shopTxns(String shopId) {
        List<JsonObject> l = s.list("shop_transactions", x -> shopId.equals(J.str(x, "shopId")));
        Books.newestFirst(l, "date");
        return l;
    }

    /** Payments less purchases (and expenses bought there): negative is what is owed to the shop, as the app reads it. */
    double shopBalance(String shopId) {
        double b = 0;
        for (JsonObject x : shopTxns(shopId)) b += "PAYMENT".equals(J.str(x, "kind")) ? J.num(x, "amount") : -J.num(x, "amount");
        for (JsonObject e : s.list("expenses", e -> shopId.equals(J.str(e, "shopId")))) b -= J.num(e, "amount");
        return b;
    }

    JsonElement shopTransaction(Req r) {
        String shopId = r.s("shop_id");
        if (need("shops", shopId) == null) return notFound("Shop");
        if (r.d("amount") == 0) return Api.status(400, "Please enter a valid amount");
        JsonObject b = Books.fields(r, "shop_id", "transaction_id");
        b.addProperty("shopId", shopId);
        b.addProperty("amount", Math.abs(r.d("amount")));
        if (J.str(b, "kind") == null) b.addProperty("kind", r.d("amount") < 0 ? "PURCHASE" : "PAYMENT");
        String id = r.s("transaction_id");
        if (id == null) s.insert("shop_transactions", b);
        else if (s.merge("shop_transactions", id, b) == null) return notFound("Transaction");
        return Api.ok(J.obj("id", J.num(need("shops", shopId), "id"), "name", J.str(need("shops", shopId), "name"),
                "balance", shopBalance(shopId)));
    }

    /** shop_transactions: the shop's entries newest first: purchases and expenses bought there negative, payments positive. */
    JsonElement shopLedger(Req r) {
        String id = r.s("shop_id");
        JsonObject sh = need("shops", id);
        if (sh == null) return notFound("Shop");
        List<JsonObject> rows = shopRows(id);
        JsonObject out = J.obj("name", J.str(sh, "name"), "contactNumber", J.str(sh, "contactNumber"), "balance", shopBalance(id));
        out.add("transactions", Books.arr(Books.page(rows, r, out)));
        return Api.ok(out);
    }

    /** The rows of a shop's khata, newest first, as its page and its statement list them. */
    List<JsonObject> shopRows(String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : shopTxns(id)) {
            boolean pay = "PAYMENT".equals(J.str(x, "kind"));
            rows.add(J.obj("id", J.str(x, "id"), "amount", pay ? J.num(x, "amount") : -J.num(x, "amount"), "description", J.str(x, "description"),
                    "date", Books.dateOf(x, "date"), "paymentStatus", J.str(x, "paymentStatus"), "is_broker_enabled", J.str(x, "paymentId") != null));
        }
        for (JsonObject e : s.list("expenses", e -> id.equals(J.str(e, "shopId")))) {
            // an expense without notes is named by its type, as the row's name line reads the description
            String type = books.typeName(J.str(e, "expenseType", "type"));
            rows.add(J.obj("id", J.str(e, "id"), "amount", -J.num(e, "amount"), "description", J.str(e, "description") != null ? J.str(e, "description") : type,
                    "expenseDescription", type, "date", Books.dateOf(e, "expenseDate")));
        }
        // the later made first on one date, as the purchases and payments among themselves
        rows.sort(Comparator.comparingDouble((JsonObject o) -> J.num(o, "date")).thenComparingDouble(o -> J.num(o, "id")).reversed());
        return rows;
    }

    // ================================================================ simple khata

    static final String[] SK = {"party", "supplier", "driver"};

    JsonObject entityDTO(JsonObject e) {
        return J.obj("id", J.num(e, "id"), "name", J.str(e, "name"), "contactNumber", J.str(e, "contactNumber"),
                "balance", J.l(skBalance(J.str(e, "id"))));
    }

    double skBalance(String entityId) {
        return Books.sum(s.list("sk_transactions", x -> entityId.equals(J.str(x, "entityId"))), "amount");
    }

    JsonObject txnDTO(JsonObject x) {
        JsonObject o = J.obj("id", J.num(x, "id"), "amount", J.l(J.num(x, "amount")), "date", Books.dateOf(x, "date"), "remarks", J.str(x, "remarks"));
        JsonElement a = x.get("attachments");
        o.add("attachments", a != null && a.isJsonArray() ? a.deepCopy() : new JsonArray());
        return o;
    }

    JsonObject skEntity(String kind, String id) {
        JsonObject e = need("sk_entities", id);
        return e != null && kind.equals(J.str(e, "kind")) ? e : null;
    }

    void registerSimpleKhata() {
        for (String kind : SK) {
            String K = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
            api.on("add" + K + "SimpleKhata", r -> {
                if (r.s("name") == null) return Api.status(400, "Please enter the name");
                JsonObject e = s.insert("sk_entities", J.obj("kind", kind, "name", r.s("name"), "contactNumber", r.s("contactNumber")));
                return Api.ok(entityDTO(e));
            });
            api.on("edit" + K + "SimpleKhata", r -> {
                JsonObject e = skEntity(kind, r.s("entity_id"));
                if (e == null) return notFound(K);
                if (r.s("name") != null) e.addProperty("name", r.s("name"));
                if (r.has("contactNumber")) e.addProperty("contactNumber", r.s("contactNumber"));
                else if (r.args.has("contactNumber")) e.remove("contactNumber"); // a mobile cleared on the edit sheet (sent blank)
                return Api.ok(entityDTO(e));
            });
            api.on("get" + K + "SimpleKhata", r -> {
                JsonObject e = skEntity(kind, r.s("entity_id"));
                return e == null ? notFound(K) : Api.ok(entityDTO(e));
            });
            api.on("delete" + K + "SimpleKhata", r -> {
                JsonObject e = skEntity(kind, r.s("entity_id"));
                if (e == null) return notFound(K);
                s.remove("sk_entities", J.str(e, "id"));
                for (JsonObject x : s.list("sk_transactions", x -> J.str(e, "id").equals(J.str(x, "entityId")))) s.remove("sk_transactions", J.str(x, "id"));
                return Api.status(200, K + " deleted");
            });
            api.on("get" + K + "Listing", r -> {
                List<JsonObject> l = s.list("sk_entities", e -> kind.equals(J.str(e, "kind")) && Books.matches(r.s("search"), e, "name", "contactNumber"));
                List<JsonObject> v = new ArrayList<>();
                for (JsonObject e : l) v.add(entityDTO(e));
                JsonObject out = new JsonObject();
                out.add("parties", Books.arr(Books.page(v, r, out)));
                return Api.ok(out);
            });
            String spark = kind.equals("party") ? "getPartiesSparkline" : "get" + K + "Sparkline";
            api.on(spark, r -> {
                List<JsonObject> l = s.list("sk_entities", e -> kind.equals(J.str(e, "kind")));
                double bal = 0;
                for (JsonObject e : l) bal += skBalance(J.str(e, "id"));
                return Api.ok(J.obj("balance", J.l(bal), "numParties", l.size()));
            });
            api.on("get" + K + "Transactions", r -> {
                String eid = r.s("entity_id");
                List<JsonObject> l = s.list("sk_transactions", x -> eid != null && eid.equals(J.str(x, "entityId")));
                Books.newestFirst(l, "date");
                List<JsonObject> v = new ArrayList<>();
                for (JsonObject x : l) v.add(txnDTO(x));
                JsonObject out = new JsonObject();
                out.add("transactions", Books.arr(Books.page(v, r, out)));
                return Api.ok(out);
            });
            api.on("get" + K + "TransactionSimpleKhata", r -> {
                JsonObject x = need("sk_transactions", r.s("transaction_id"));
                return x == null ? notFound("Entry") : Api.ok(txnDTO(x));
            });
            api.on("add" + K + "TxnSimpleKhata", r -> {
                JsonObject e = skEntity(kind, r.s("entity_id"));
                if (e == null) return notFound(K);
                if (r.d("amount") == 0) return Api.status(400, "Please enter a valid amount");
                JsonObject b = Books.fields(r, "entity_id");
                b.addProperty("entityId", J.str(e, "id"));
                if (!b.has("date")) b.addProperty("date", Books.now());
                return Api.ok(txnDTO(s.insert("sk_transactions", b)));
            });
            api.on("edit" + K + "TxnSimpleKhata", r -> {
                JsonObject x = need("sk_transactions", r.s("transaction_id"));
                if (x == null) return notFound("Entry");
                s.merge("sk_transactions", J.str(x, "id"), Books.fields(r, "entity_id", "transaction_id", "entityId"));
                return Api.ok(txnDTO(x));
            });
            api.on("delete" + K + "TransactionSimpleKhata", r -> s.remove("sk_transactions", r.s("transaction_id")) == null
                    ? notFound("Entry") : Api.status(200, "Entry deleted"));
        }
        api.on("getUserSkAttributes", r -> {
            long[] n = new long[6];
            for (JsonObject e : s.list("sk_entities", null)) {
                int k = List.of(SK).indexOf(J.str(e, "kind"));
                n[k]++;
                n[3 + k] += s.list("sk_transactions", x -> J.str(e, "id").equals(J.str(x, "entityId"))).size();
            }
            return Api.ok(J.obj("numParties", n[0], "numSuppliers", n[1], "numDrivers", n[2],
                    "numPartyTransactions", n[3], "numSupplierTransactions", n[4], "numDriverTransactions", n[5]));
        });
    }

    // ================================================================ e-LR

    JsonObject lrView(JsonObject lr) {
        JsonObject o = J.view(lr, "trip_id:s, lr_number:s, lr_date:s, terms_and_conditions:s, use_watermark:b, watermark:s,"
                + " signature_link:s, include_signature:b, consignor:o, consignee:o, company_details:o, load_details:o,"
                + " waybill_details:o, insurance_details:o");
        J.put(o, "id", J.str(lr, "id"));
        boolean basic = lr.has("company_details"), parties = lr.has("consignor") && lr.has("consignee"), load = lr.has("load_details");
        boolean ins = lr.has("insurance_details") || J.bool(lr, "include_signature");
        o.add("completion_status", J.obj("basic_details", basic, "consignor_consignee_details", parties, "load_details_done", load,
                "insurance_signature_details_done", ins, "overall_status", basic && parties && load));
        o.addProperty("next_lr_number", nextLrNumber());
        // the onboarding's sample copies, which it shows as HTML
        o.addProperty("sample_consignor_pdf", Reports.lrSample("consignor"));
        o.addProperty("sample_consignee_pdf", Reports.lrSample("consignee"));
        return o;
    }

    /** One past the highest LR number of a trip or an e-LR, as the trip form numbers a trip (trip_defaults). */
    String nextLrNumber() {
        return "LR-" + (books.lastLr() + 1);
    }

    /** A new e-LR's number: its trip's own LR number (which the trip form gave it), else the next one. */
    String lrNumberOf(String trip) {
        JsonObject t = need("trips", trip);
        String own = t == null ? null : J.str(t, "lrNumber");
        return own != null && !own.isBlank() ? own : nextLrNumber();
    }

    JsonElement saveLr(Req r) {
        String id = r.s("lr_id");
        JsonObject b = Books.fields(r, "lr_id");
        if (b.has("company_details")) b.addProperty("company_saved_at", System.currentTimeMillis()); // a new e-LR takes the company saved last
        if (id == null) {
            String trip = r.s("trip_id", "tripId");
            if (need("trips", trip) == null) return notFound("Trip");
            JsonObject have = s.list("lrs", x -> trip.equals(J.str(x, "trip_id"))).stream().findFirst().orElse(null);
            if (have != null) id = J.str(have, "id");
            else {
                if (!b.has("lr_number")) b.addProperty("lr_number", lrNumberOf(trip));
                if (!b.has("lr_date")) b.addProperty("lr_date", String.valueOf(Books.now()));
                b.addProperty("trip_id", trip);
                JsonObject lr = s.insert("lrs", b);
                need("trips", trip).addProperty("lr_number", J.str(lr, "lr_number"));
                return Api.ok(lrView(lr));
            }
        }
        JsonObject lr = s.merge("lrs", id, b);
        if (lr == null) return notFound("LR");
        // the number changed on the parties step is the trip's LR number too, as a new e-LR takes the trip's
        JsonObject t = need("trips", J.str(lr, "trip_id"));
        if (t != null && b.has("lr_number")) t.addProperty("lrNumber", J.str(lr, "lr_number"));
        return Api.ok(lrView(lr));
    }

    JsonObject consigneeView(JsonObject c) {
        JsonObject o = J.view(c, "name:s, gst_number:s=gst_number|gst, address_line_1:s, address_line_2:s, city:s, state:s, pincode:s, contact_number:s");
        J.put(o, "id", J.str(c, "id"));
        return o;
    }

    Api.Handler consignee(String role) {
        return r -> {
            String id = r.s("consignee_id", "consignor_id");
            JsonObject b = Books.fields(r, "consignee_id", "consignor_id");
            b.addProperty("role", role);
            if (id == null && J.str(b, "name") == null) return Api.status(400, "Please enter the name");
            JsonObject c = id == null ? s.insert("consignees", b) : s.merge("consignees", id, b);
            return c == null ? notFound("Details") : Api.ok(consigneeView(c));
        };
    }

    /** GST details from what is stored for that GST number (consignors, consignees, LR companies, invoices). */
    JsonElement gstInfo(Req r) {
        String g = r.s("gst_number");
        if (g == null) return Api.status(400, "Please enter a GST number");
        String gst = g.trim().toUpperCase(Locale.ROOT);
        for (JsonObject c : s.list("consignees", null)) {
            if (gst.equalsIgnoreCase(J.str(c, "gst_number", "gst"))) {
                return Api.ok(J.obj("name", J.str(c, "name"), "mobile_number", J.str(c, "contact_number"), "address_line_1", J.str(c, "address_line_1"),
                        "address_line_2", J.str(c, "address_line_2"), "state", J.str(c, "state"), "pincode", J.str(c, "pincode"),
                        "pan_number", gst.length() >= 12 ? gst.substring(2, 12) : null));
            }
        }
        for (JsonObject lr : s.list("lrs", null)) {
            JsonElement cd = lr.get("company_details");
            if (cd != null && cd.isJsonObject() && gst.equalsIgnoreCase(J.str(cd.getAsJsonObject(), "gst_number", "gst", "gstNumber"))) {
                JsonObject c = cd.getAsJsonObject();
                return Api.ok(J.obj("name", J.str(c, "name", "companyName"), "mobile_number", J.str(c, "contact_number", "contactNumber"),
                        "address_line_1", J.str(c, "address_line_1", "addressLine1"), "address_line_2", J.str(c, "address_line_2", "addressLine2"),
                        "state", J.str(c, "state"), "pincode", J.str(c, "pincode"), "pan_number", J.str(c, "pan_number", "panNumber")));
            }
        }
        if (!gst.matches("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$")) return Api.status(400, "Invalid GST number");
        return Api.ok(J.obj("pan_number", gst.substring(2, 12), "state", GST_STATES.getOrDefault(gst.substring(0, 2), "")));
    }

    static final Map<String, String> GST_STATES = Map.ofEntries(Map.entry("07", "Delhi"), Map.entry("08", "Rajasthan"),
            Map.entry("09", "Uttar Pradesh"), Map.entry("03", "Punjab"), Map.entry("06", "Haryana"), Map.entry("19", "West Bengal"),
            Map.entry("23", "Madhya Pradesh"), Map.entry("24", "Gujarat"), Map.entry("27", "Maharashtra"), Map.entry("29", "Karnataka"),
            Map.entry("32", "Kerala"), Map.entry("33", "Tamil Nadu"), Map.entry("36", "Telangana"), Map.entry("37", "Andhra Pradesh"));

    // ================================================================ invoices

    JsonObject invoiceTrip(JsonObject t) {
        String tid = J.str(t, "id");
        double f = J.num(t, "totalAmount"), ch = books.partyCharges(tid),
                de = Books.sum(books.txns(tid, "party", "DEDUCTION"), "amount"), bal = books.tripPartyBalance(t);
        JsonObject tv = books.tripView(t, false);
        return J.obj("id", tid, "freight", f, "charges", ch, "deductions", de, "revenue", f + ch - de, "balance", bal,
                "paid", f + ch - de - bal, "startDate", J.str(tv, "startDate"), "sourceLocation", J.str(tv, "startLocation"),
                "destinationLocation", J.str(tv, "destinationLocation"), "truckNumber", J.str(tv, "vehicleNumber"),
                "amounts", J.obj("freight", f, "charges", ch, "deductions", de, "revenue", f + ch - de, "balance", bal));
    }

    JsonObject invoiceView(JsonObject inv) {
        JsonObject o = J.view(inv, "userGSTDetails:o, customerGSTDetails:o, gstInfo:o, otherDetails:o");
        // the place of supply by the name of the state whose GST code (TIN) the GST sheet sent
        if (o.has("gstInfo") && J.str(o.getAsJsonObject("gstInfo"), "stateTIN") != null) {
            for (JsonElement e : s.coll("settings").getAsJsonObject("enums").getAsJsonArray("states")) {
                if (J.num(e.getAsJsonObject(), "TIN") == J.num(o.getAsJsonObject("gstInfo"), "stateTIN")) {
                    o.getAsJsonObject("gstInfo").addProperty("stateOfSupply", J.str(e.getAsJsonObject(), "longLabel"));
                }
            }
        }
        // an invoice always has its other details (the More details sheet reads them), empty until saved
        if (!o.has("otherDetails")) o.add("otherDetails", new JsonObject());
        // with the invoice's one GST percentage, which its GST sheet keeps
        if (o.has("gstInfo") && o.getAsJsonObject("gstInfo").has("gstPercentage")) o.getAsJsonObject("otherDetails").add("gstPercentage", o.getAsJsonObject("gstInfo").get("gstPercentage"));
        JsonObject details = inv.get("invoiceDetails") != null && inv.get("invoiceDetails").isJsonObject()
                ? inv.getAsJsonObject("invoiceDetails").deepCopy() : new JsonObject();
        details.addProperty("id", J.str(inv, "id"));
        // the app sends the invoice date in seconds and the due date as days after it; it reads both in ms
        long day = J.num(details, "invoiceDate") > 0 ? Books.sec(J.num(details, "invoiceDate")) : Books.dateOf(inv, "createdAt");
        details.addProperty("invoiceDate", String.valueOf(day * 1000));
        details.addProperty("dueDate", String.valueOf((day + (long) J.num(details, "dueInDays") * 86400) * 1000));
        JsonObject c = need("customers", J.str(inv, "customerId"));
        if (c != null) {
            details.addProperty("customerId", J.str(c, "id"));
            details.addProperty("customerName", J.str(c, "name"));
            details.addProperty("customerContactNumber", J.str(c, "contactNumber"));
            // until the invoice's party details are saved, they are the party's own (its GST profile, name and number)
            if (!o.has("customerGSTDetails")) {
                JsonObject co = c.get("company") != null && c.get("company").isJsonObject() ? c.getAsJsonObject("company").deepCopy() : new JsonObject();
                if (J.str(co, "name") == null) co.addProperty("name", J.str(c, "name"));
                if (J.str(co, "contact_number") == null) co.addProperty("contact_number", J.str(c, "contactNumber"));
                o.add("customerGSTDetails", co);
            }
        }
        // and the business's details its owner's profile (the user whose id is the business's, not a staff member of it)
        JsonObject owner = s.org == null ? null : s.get("users", s.org);
        if (!o.has("userGSTDetails") && owner != null) {
            o.add("userGSTDetails", J.obj("name", J.str(owner, "companyName"), "contact_number", J.str(owner, "phoneNumber"), "gst_number", J.str(owner, "gst_number"),
                    "pan_number", J.str(owner, "pan_number"), "address_line_1", J.str(owner, "address_line_1"), "address_line_2", J.str(owner, "address_line_2"),
                    "state", J.str(owner, "state", "state_name"), "pincode", J.str(owner, "pincode")));
        }
        double freight = 0, charges = 0, deductions = 0, balance = 0;
        JsonArray trips = new JsonArray();
        JsonElement ids = inv.get("tripIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject t = need("trips", e.getAsString());
                if (t == null) continue;
                JsonObject row = invoiceTrip(t);
                freight += J.num(row, "freight");
                charges += J.num(row, "charges");
                deductions += J.num(row, "deductions");
                balance += J.num(row, "balance");
                trips.add(row);
            }
        }
        double revenue = freight + charges - deductions;
        J.put(details, "invoiceAmount", revenue);
        J.put(details, "balanceAmount", balance);
        // days from today to the due day (invoice date + dueInDays), as a text the list and details show
        long left = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.Instant.ofEpochSecond(day)
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().plusDays((long) J.num(details, "dueInDays")));
        // the statuses that the invoice list's rows name: Paid, Overdue, or a Balance still due
        details.addProperty("invoiceStatus", balance <= 0 ? "PAID" : left < 0 ? "OVERDUE" : "BALANCE");
        details.addProperty("dueStatus", balance <= 0 ? "" : left > 0 ? "Due in " + left + (left == 1 ? " day" : " days")
                : left == 0 ? "Due today" : "Overdue by " + -left + (left == -1 ? " day" : " days"));
        o.add("invoiceDetails", details);
        o.add("trips", trips);
        o.add("amounts", J.obj("freight", freight, "charges", charges, "deductions", deductions, "revenue", revenue, "balance", balance));
        return o;
    }

    // ================================================================ bank accounts

    static final String BANK = "acc_holder_name:s, acc_number:s, upiAddress:s=upi_address|upiAddress, bankName:s=bank_name|bankName,"
            + " ifsc_code:s, s3_link_passbook_cheque:s, acc_type:s, entityId:s=entity_id, entityType:s=entity_type";

    JsonObject bankView(JsonObject b) {
        JsonObject o = J.view(b, BANK);
        J.put(o, "id", J.str(b, "id"));
        o.addProperty("is_default", J.bool(b, "is_default"));
        o.addProperty("is_edit", "true");
        o.addProperty("is_verified", J.str(b, "acc_number") != null && J.str(b, "ifsc_code") != null ? "true" : "false");
        o.addProperty("broker_verification_status", true);
        o.addProperty("verification_badge_type", "SUCCESS"); // the badge of a verified account, which the account pickers require to select it
        J.put(o, "totalBankAccountCount", s.list("bank_details", null).size());
        return o;
    }

    JsonElement saveBank(Req r) {
        JsonObject b = Books.fields(r, "bank_details_id", "userId");
        if (J.str(b, "acc_number") == null && J.str(b, "upi_address") == null) return Api.status(400, "Please enter an account number or a UPI ID");
        if (J.str(b, "ifsc_code") != null) b.addProperty("ifsc_code", J.str(b, "ifsc_code").toUpperCase(Locale.ROOT));
        if (J.str(b, "entity_type") == null) b.addProperty("entity_type", "FLEET_OWNER");
        if (J.str(b, "entity_id") != null) b.addProperty("entity_id", businessOf(J.str(b, "entity_type"), J.str(b, "entity_id")));
        String id = r.s("bank_details_id");
        JsonObject rec;
        if (id == null) {
            boolean first = banksOf(J.str(b, "entity_type"), J.str(b, "entity_id")).isEmpty();
            b.addProperty("is_default", first);
            rec = s.insert("bank_details", b);
        } else rec = s.merge("bank_details", id, b);
        return rec == null ? notFound("Bank account") : Api.ok(bankView(rec));
    }

    List<JsonObject> banksOf(String type, String entityId) {
        String id = businessOf(type, entityId);
        return s.list("bank_details", b -> (type == null || type.equalsIgnoreCase(J.str(b, "entity_type")))
                && (id == null || id.equals(J.str(b, "entity_id"))));
    }

    /** A fleet owner's entity id as the business's: the app sends its user's own id, which for a staff member is not the business's. */
    String businessOf(String type, String entityId) {
        JsonObject u = entityId == null || (type != null && !"FLEET_OWNER".equalsIgnoreCase(type)) ? null : s.get("users", entityId);
        return u == null || J.str(u, "user_org_id") == null ? entityId : J.str(u, "user_org_id");
    }

    JsonElement bankList(String type, String entityId) {
        JsonArray a = new JsonArray();
        for (JsonObject b : banksOf(type, entityId)) a.add(bankView(b));
        return Api.ok(a);
    }

    JsonElement markDefault(Req r) {
        JsonObject b = need("bank_details", r.s("bank_details_id", "id"));
        if (b == null) return notFound("Bank account");
        for (JsonObject o : banksOf(J.str(b, "entity_type"), J.str(b, "entity_id"))) o.addProperty("is_default", false);
        b.addProperty("is_default", true);
        return Api.ok(bankView(b));
    }

    static final Map<String, String> BANKS = Map.ofEntries(Map.entry("SBIN", "State Bank of India"), Map.entry("HDFC", "HDFC Bank"),
            Map.entry("ICIC", "ICICI Bank"), Map.entry("UTIB", "Axis Bank"), Map.entry("PUNB", "Punjab National Bank"),
            Map.entry("BARB", "Bank of Baroda"), Map.entry("CNRB", "Canara Bank"), Map.entry("KKBK", "Kotak Mahindra Bank"),
            Map.entry("UBIN", "Union Bank of India"), Map.entry("IDIB", "Indian Bank"), Map.entry("YESB", "Yes Bank"),
            Map.entry("IDFB", "IDFC First Bank"), Map.entry("BKID", "Bank of India"), Map.entry("IOBA", "Indian Overseas Bank"));

    JsonElement ifsc(Req r) {
        String code = r.s("ifsc_code");
        if (code == null || !code.toUpperCase(Locale.ROOT).matches("^[A-Z]{4}0[A-Z0-9]{6}$")) {
            JsonObject o = Api.status(400, "Invalid IFSC code");
            return o;
        }
        String c = code.toUpperCase(Locale.ROOT);
        if (!BANKS.containsKey(c.substring(0, 4))) return Api.status(404, "Invalid IFSC code"); // no such bank
        JsonObject o = Api.status(200, "Success");
        o.addProperty("BANK", BANKS.get(c.substring(0, 4)));
        o.addProperty("BRANCH", "Branch " + c.substring(5));
        return o;
    }

    // ================================================================ reminders

    /** Every reminder: general ones, parties' and trips' payment reminders, document expiry, EMI due dates. */
    List<JsonObject> reminderItems() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.list("reminders", null)) {
            out.add(item(J.str(g, "id"), "general", (long) J.num(g, "date"), J.str(g, "title"), J.bool(g, "isDone"), null, 0, null, null));
        }
        List<JsonObject> parties = s.list("customers", c -> J.num(c, "reminderDate") > 0);
        List<JsonObject> sk = s.list("sk_entities", e -> J.num(e, "reminderDate") > 0);
        parties.addAll(sk);
        for (JsonObject c : parties) {
            out.add(item(J.str(c, "id"), "customer", (long) J.num(c, "reminderDate"), "Collect payment from " + J.str(c, "name"),
                    J.bool(c, "reminderDone"), null, J.num(c, "id"), J.str(c, "name"),
                    sk.contains(c) ? skBalance(J.str(c, "id")) : books.customerBalance(c)));
        }
        // a trip's payment reminder, set as its POD was submitted, until the trip is settled
        for (JsonObject t : s.list("trips", t -> J.num(t, "reminderDate") > 0 && !"PAYMENT_RECEIVED".equalsIgnoreCase(J.str(t, "status")))) {
            JsonObject tv = books.tripView(t, false);
            out.add(item(J.str(t, "id"), "trip", (long) J.num(t, "reminderDate"), "Collect payment for " + Reports.route(tv), J.bool(t, "reminderDone"),
                    null, J.num(t, "id"), J.str(tv, "partyName"), J.num(tv, "finalAmountRemaining")));
        }
        for (JsonObject d : s.list("documents", d -> J.num(d, "expiryDate") > 0)) {
            JsonObject t = need("trucks", J.str(d, "vehicleId"));
            // due the chosen days or months before the expiry (Remind me before expiry), which its subtitle names
            long expiry = Books.sec(J.num(d, "expiryDate"));
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(expiry * 1000);
            c.add("MONTHS".equalsIgnoreCase(J.str(d, "reminderDurationUnit")) ? Calendar.MONTH : Calendar.DAY_OF_MONTH, -(int) J.num(d, "reminderDuration"));
            out.add(item(J.str(d, "id"), "document", c.getTimeInMillis() / 1000, J.str(d, "documentName", "documentType") + " expires"
                    + (t == null ? "" : " for " + J.str(t, "vehicleNumber")), J.bool(d, "reminderDone"), null, J.num(d, "vehicleId"),
                    t == null ? null : J.str(t, "vehicleNumber"), null, expiry));
        }
        // an EMI saved with its Remind me switch on (isReminderEnabled); a fully paid EMI is due no more
        for (JsonObject e : s.list("emis", e -> J.bool(e, "isReminderEnabled") && !"COMPLETED".equalsIgnoreCase(J.str(e, "status")))) {
            JsonObject t = need("trucks", J.str(e, "vehicleId"));
            // the instalments from the first since the EMI was made: the done ones, then the first that is not (today's or one left unpaid, overdue)
            Calendar c = firstDue(e);
            for (int i = 0; i < 120; i++) {
                long d = c.getTimeInMillis() / 1000;
                boolean done = emiDone(e, d);
                // due on the reminder's day picked ("Remind 2nd of every month") before the instalment, which its subtitle names
                out.add(item(J.str(instalment(e, d, true), "id"), "emi", remindOn(e, c), "EMI of " + J.n(J.num(e, "emiAmount")).getAsString() + " due"
                        + (t == null ? "" : " for " + J.str(t, "vehicleNumber")), done, null, J.num(e, "vehicleId"),
                        t == null ? null : J.str(t, "vehicleNumber"), J.num(e, "emiAmount"), d));
                if (!done) break;
                c.add(Calendar.MONTH, 1);
            }
        }
        // a maintenance entry saved with Remind me: its reminder falls the chosen days or months after the entry
        for (JsonObject e : s.list("expenses", e -> "maintenance".equalsIgnoreCase(J.str(e, "expenseParentType")) && J.bool(e, "is_reminder_enabled")
                && J.num(e, "reminder_duration") > 0)) {
            JsonObject t = need("trucks", J.str(e, "vehicleId"));
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Books.dateOf(e, "expenseDate") * 1000);
            c.add("MONTHS".equalsIgnoreCase(J.str(e, "reminder_duration_unit")) ? Calendar.MONTH : Calendar.DAY_OF_MONTH, (int) J.num(e, "reminder_duration"));
            out.add(item(J.str(e, "id"), "maintenance", c.getTimeInMillis() / 1000, books.typeName(J.str(e, "expenseType")) + " due"
                    + (t == null ? "" : " for " + J.str(t, "vehicleNumber")), J.bool(e, "reminderDone"), J.str(e, "id"), J.num(e, "vehicleId"),
                    t == null ? null : J.str(t, "vehicleNumber"), null));
        }
        out.sort(Comparator.comparingLong(o -> (long) J.num(o, "date")));
        return out;
    }

    /** A reminder row (its entityType in lower case, as ReminderItem compares it); its subtitle's parts (transactionParams): the party or truck as an entity, the amount, the date in seconds. */
    private static JsonObject item(String id, String type, long date, String title, boolean done, String expenseId, double entityId,
                                   String entity, Double amount) {
        return item(id, type, date, title, done, expenseId, entityId, entity, amount, date);
    }

    /** A reminder row due on date whose subtitle names another day (seconds): the expiry or instalment that it reminds of. */
    private static JsonObject item(String id, String type, long date, String title, boolean done, String expenseId, double entityId,
                                   String entity, Double amount, long named) {
        JsonArray params = new JsonArray();
        if (entity != null) params.add(J.obj("text", entity, "isEntity", true, "isDate", false));
        if (amount != null) params.add(J.obj("text", rupees(amount), "isEntity", false, "isDate", false));
        params.add(J.obj("text", String.valueOf(Books.sec(named)), "isEntity", false, "isDate", true));
        return J.obj("id", J.n(Double.parseDouble(id)), "entityType", type, "date", Books.sec(date), "displayTitle", title,
                "isDone", done, "expenseId", expenseId, "entityId", entityId, "transactionParams", params);
    }

    /** An amount as the app writes a price: the rupee sign, Indian grouping, at most two decimals, e.g. "₹25,000". */
    static String rupees(double amount) {
        java.text.NumberFormat f = java.text.NumberFormat.getNumberInstance(new Locale("en", "IN"));
        f.setMaximumFractionDigits(2);
        return (amount < 0 ? "-" : "") + "\u20B9" + f.format(Math.abs(amount));
    }

    JsonElement reminderList(Req r) {
        boolean upcoming = "true".equalsIgnoreCase(r.s("showDue"));
        boolean withDone = "true".equalsIgnoreCase(r.s("showDone"));
        long after = (long) r.d("showAfter");
        int min = r.i("minPageSize", 10);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        long today = c.getTimeInMillis() / 1000;
        List<JsonObject> all = reminderItems();
        int due = 0, overdue = 0;
        List<JsonObject> pick = new ArrayList<>();
        for (JsonObject o : all) {
            long d = (long) J.num(o, "date");
            boolean done = J.bool(o, "isDone");
            // dueCount: the upcoming (showDue) list's reminders, done ones too, as it lists them; overdueCount: the pending list's open ones
            if (d > today) due++;
            if (!done && d <= today) overdue++;
            if (upcoming ? d <= today : d > today) continue;
            if (done && !withDone) continue;
            if (after > 0 && d <= after) continue;
            pick.add(o);
        }
        JsonArray days = new JsonArray();
        long last = 0;
        int n = 0;
        JsonObject day = null;
        for (JsonObject o : pick) {
            long d = (long) J.num(o, "date");
            boolean newDay = day == null || !Reports.day(d).equals(Reports.day(last)); // the phone's day, not the UTC day
            if (n >= min && newDay) break;
            if (newDay) {
                day = J.obj("date", d, "lineItems", new JsonArray());
                days.add(day);
            }
            day.getAsJsonArray("lineItems").add(o);
            last = d;
            n++;
        }
        return Api.ok(J.obj("reminders", days, "totalCount", all.size(), "dueCount", due, "overdueCount", overdue,
                "currentPageSize", n, "lastDate", last));
    }

    JsonElement reminderStatus(Req r) {
        String id = r.s("reminder_id");
        String type = String.valueOf(r.s("entityType")).toUpperCase(Locale.ROOT);
        boolean done = "true".equalsIgnoreCase(r.s("isDone"));
        String coll = type.equals("CUSTOMER") ? "customers" : type.equals("DOCUMENT") ? "documents" : type.equals("EMI") ? "emi_instalments"
                : type.equals("MAINTENANCE") ? "expenses" : type.equals("TRIP") ? "trips" : "reminders";
        JsonObject rec = need(coll, id);
        if (rec == null && coll.equals("customers")) rec = skEntity("party", id);
        if (rec == null) return notFound("Reminder");
        rec.addProperty(coll.equals("reminders") || coll.equals("emi_instalments") ? "isDone" : "reminderDone", done);
        return Api.status(200, done ? "Marked done" : "Marked pending");
    }

    JsonObject customerSettings(JsonObject c) {
        JsonObject st = c.get("settings") != null && c.get("settings").isJsonObject() ? c.getAsJsonObject("settings") : new JsonObject();
        JsonObject o = J.view(st, "reminderDuration:n, reminderDurationUnit:s, sendSMSToParty:b, shareBankDetails:b");
        if (!o.has("reminderDuration")) o.addProperty("reminderDuration", 7);
        if (!o.has("reminderDurationUnit")) o.addProperty("reminderDurationUnit", "DAYS");
        // a party's reminder is not some days before a date: its screens read "Reminder every" and "Remind after"
        JsonArray choices = reminderConfig();
        for (JsonElement e : choices) e.getAsJsonObject().addProperty("display", J.str(e.getAsJsonObject(), "display").replace(" before", ""));
        o.add("reminderConfig", choices);
        return o;
    }

    // ================================================================ payments, payouts, wallet

    /**
     * A payout or collection (user_payment_initiate / links / recharges): kept as a "payments"
     * record with an order id. No gateway stands behind this server, so a payment goes straight to
     * SUCCESS when it is paid from the wallet and waits as PENDING otherwise, until payment_update
     * reports the outcome. Wallet debits and credits follow the record.
     */
    JsonElement pay(Req r, String kind) {
        JsonObject b = Books.fields(r);
        double amount = 0;
        JsonElement ps = b.get("payments");
        if (ps != null && ps.isJsonArray()) for (JsonElement e : ps.getAsJsonArray()) if (e.isJsonObject()) amount += J.num(e.getAsJsonObject(), "amount");
        if (amount == 0) amount = r.d("amount", "rechargeAmount", "paymentAmount");
        if (amount <= 0) return Api.status(400, "Please enter a valid amount");
        boolean fromWallet = "WALLET".equalsIgnoreCase(r.s("payerType"));
        if (fromWallet && walletBalance() < amount) return Api.status(400, "Insufficient wallet balance");
        b.addProperty("kind", kind);
        b.addProperty("amount", amount);
        // a retry (its parentPaymentId, the order it pays again) recharges the same truck's tag
        String parent = J.str(b, "parentPaymentId");
        s.list("payments", x -> parent != null && parent.equals(J.str(x, "orderId")) && J.str(x, "vehicleId") != null)
                .stream().findFirst().ifPresent(x -> b.addProperty("vehicleId", J.str(x, "vehicleId")));
        // and a retry of a payout to several drivers at once (a bulk payout), which names no payee, pays each of them again
        s.list("payments", x -> parent != null && parent.equals(J.str(x, "orderId")) && J.str(b, "payeeId") == null && x.get("payments") != null
                && x.get("payments").isJsonArray() && x.getAsJsonArray("payments").size() > 0 && x.getAsJsonArray("payments").get(0).isJsonObject()
                && J.str(x.getAsJsonArray("payments").get(0).getAsJsonObject(), "payeeId") != null)
                .stream().findFirst().ifPresent(x -> b.add("payments", x.getAsJsonArray("payments").deepCopy()));
        String orderId = newOrderId();
        b.addProperty("orderId", orderId);
        b.addProperty("status", "PENDING");
        b.addProperty("date", Books.now());
        // a form paid again (its checkout left unpaid) is the same payment: the app sends one formId for every attempt of its form
        String formId = J.str(b, "formId");
        JsonObject left = formId == null ? null : s.list("payments", x -> formId.equals(J.str(x, "formId")) && "PENDING".equals(J.str(x, "status"))).stream().findFirst().orElse(null);
        JsonObject p = left == null ? s.insert("payments", b) : s.merge("payments", J.str(left, "id"), b);
        if (fromWallet) {
            walletEntry(-amount, label(kind), J.str(p, "id"));
            settle(p);
        }
        api.b.putFile("pay-" + orderId + ".pdf", Pdf.make("Payment request " + orderId, List.of("Amount: Rs. " + J.n(amount).getAsString())));
        return Api.ok(J.obj("id", J.str(p, "id"), "orderId", orderId, "orderAmount", amount, "totalAmount", amount,
                "orderNote", J.str(b, "description"), "paymentModes", "upi,nb,card", "cfToken", UUID.randomUUID().toString(),
                "paymentLink", api.b.baseUrl() + "files/pay-" + orderId + ".pdf", "status", J.str(p, "status"),
                "notifyUrl", api.b.baseUrl() + "payment_update", "appId", "stub"));
    }

    /** A payment that went through: its money goes into the books of the party, supplier, driver, shop or wallet. */
    void settle(JsonObject p) {
        p.addProperty("status", "SUCCESS");
        String kind = String.valueOf(J.str(p, "kind"));
        double amount = J.num(p, "amount");
        String payee = J.str(p, "payeeId", "entity_id", "customerId");
        String type = J.str(p, "transactionType") == null ? "PAYMENT" : J.str(p, "transactionType").toUpperCase(Locale.ROOT);
        long now = Books.now();
        switch (kind) {
            case "wallet_recharge":
                walletEntry(amount, "Wallet recharge", J.str(p, "id"));
                break;
            case "driver_payout": {
                // one payment per driver; a bulk payout names the driver on each item
                JsonElement items = p.get("payments");
                List<JsonObject> each = new ArrayList<>();
                if (items != null && items.isJsonArray()) items.getAsJsonArray().forEach(e -> each.add(e.getAsJsonObject()));
                if (each.isEmpty()) each.add(J.obj("amount", amount));
                for (JsonObject it : each) {
                    s.insert("driver_transactions", J.obj("driverId", J.str(it, "payeeId") == null ? payee : J.str(it, "payeeId"),
                            "amount", J.num(it, "amount"), "driverToPay", true, "type", "Online_Payout", "description", J.str(it, "description"),
                            "transactionDate", now, "paymentId", J.str(p, "id"), "paymentStatus", "SUCCESS"));
                }
                break;
            }
            case "khata_shop_payout":
                // its row in the shop's khata reads the reason typed for the payment
                s.insert("shop_transactions", J.obj("shopId", payee, "amount", amount, "kind", "PAYMENT", "date", now,
                        "description", J.str(p, "description") == null ? "Online payment" : J.str(p, "description"), "paymentId", J.str(p, "id"), "paymentStatus", "SUCCESS"));
                break;
            case "supplier_payout": {
                JsonElement items = p.get("payments");
                boolean onTrips = false;
                double offTrips = 0; // what goes to no trip: the row of the supplier's opening balance, which Send money offers among its trips
                if (items != null && items.isJsonArray()) {
                    for (JsonElement e : items.getAsJsonArray()) {
                        JsonObject it = e.getAsJsonObject();
                        if (J.str(it, "tripId") == null) {
                            offTrips += J.num(it, "amount");
                            continue;
                        }
                        onTrips = true;
                        s.insert("trip_transactions", J.obj("tripId", J.str(it, "tripId"), "side", "vendor", "transactionParentType", type,
                                "amount", J.num(it, "amount"), "vendorId", payee, "paymentMode", "Online", "paymentDate", now, "paymentStatus", "SUCCESS",
                                "paymentId", J.str(p, "id")));
                    }
                }
                // and what went to no trip is the supplier's: given to its opening balance, when it was picked among the trips
                if (!onTrips || offTrips > 0) {
                    JsonObject vp = s.insert("vendor_payments", J.obj("vendorId", payee, "amount", onTrips ? offTrips : amount, "paymentMode", "Online", "paymentDate", now,
                            "paymentStatus", "SUCCESS", "paymentId", J.str(p, "id")));
                    JsonObject ob = offTrips > 0 ? books.openingOf("vendor", payee) : null;
                    if (ob != null) vp.add("tripsAttributed", J.arr(List.of(J.obj("openingBalanceId", J.str(ob, "id"), "attributedAmount", offTrips))));
                }
                break;
            }
            case "fastag_recharge":
                if (J.bool(p, "saveAsExpense")) fastagExpense(p, true); // recharged with Truck expense ticked
                break;
            case "party_collection":
                if (J.str(p, "tripId") != null) {
                    s.insert("trip_transactions", J.obj("tripId", J.str(p, "tripId"), "side", "party", "transactionParentType", type,
                            "amount", amount, "customerId", J.str(p, "customerId"), "paymentMode", "Online", "paymentDate", now,
                            "customerPaymentId", J.str(p, "id"), "paymentLinkStatus", "PAID", "paymentStatus", "SUCCESS"));
                } else {
                    s.insert("customer_payments", J.obj("customerId", J.str(p, "customerId"), "amount", amount, "paymentMode", "Online", "paymentDate", now, "paymentStatus", "SUCCESS"));
                }
                break;
            default:
                break;
        }
    }

    static String label(String k) {
        return Books.label(k == null ? null : k.replace("khata_shop", "shop")); // a shop's payout, as the app names it (Pay a shop)
    }

    double walletBalance() {
        return Books.sum(s.list("wallet_transactions", null), "amount");
    }

    void walletEntry(double amount, String description, String paymentId) {
        s.insert("wallet_transactions", J.obj("amount", amount, "description", description, "paymentId", paymentId,
                "status", "SUCCESS", "date", Books.now()));
    }

    /** A toll deducted from a truck's tag, booked from its SMS among the truck's other expenses (the app opens a "fastag" expense as a recharge). */
    static boolean toll(JsonObject e) {
        return "Fastag_Deduction".equalsIgnoreCase(J.str(e, "expenseType"));
    }

    /** A FASTag recharge's Truck expense: ticked, its truck's expense (one); unticked, none; the tick kept on the recharge. */
    void fastagExpense(JsonObject p, boolean on) {
        p.addProperty("saveAsExpense", on);
        String rid = J.str(p, "orderId", "id"); // the recharge's id as its history and details name it
        List<JsonObject> booked = s.list("expenses", e -> rid.equals(J.str(e, "fastagRechargeId")));
        if (on && booked.isEmpty()) s.insert("expenses", J.obj("vehicleId", J.str(p, "vehicleId"), "amount", J.num(p, "amount"), "expenseParentType", "fastag",
                "expenseType", "Fastag_Recharge", "fastagRechargeId", rid, "expenseDate", Books.dateOf(p, "date")));
        if (!on) booked.forEach(e -> s.remove("expenses", J.str(e, "id")));
    }

    JsonElement paymentUpdate(Req r) {
        String orderId = r.s("orderId", "order_id");
        JsonObject p = s.list("payments", x -> orderId != null && orderId.equals(J.str(x, "orderId"))).stream().findFirst().orElse(null);
        if (p == null) return notFound("Payment");
        String was = J.str(p, "status");
        if (r.name.equals("cancel_payment")) {
            if ("SUCCESS".equals(was)) return Api.status(400, "This payment is already complete");
            p.addProperty("status", "CANCELLED");
        } else if ((r.has("isPaymentSuccess") || r.has("txStatus")) && "PENDING".equals(was)) {
            // the app's own report, or the gateway's notice at the order's notifyUrl (txStatus; no user, so the payment's business)
            if (s.org == null) s.org = J.str(p, "orgId");
            if ("true".equalsIgnoreCase(r.s("isPaymentSuccess")) || r.d("isPaymentSuccess") == 1 || "SUCCESS".equals(r.s("txStatus"))) {
                if (J.num(p, "walletAmount") > 0) walletEntry(-J.num(p, "walletAmount"), label(J.str(p, "kind")), J.str(p, "id"));
                settle(p);
            }
            else p.addProperty("status", "FAILED");
        }
        return Api.ok(J.obj("orderId", orderId, "status", J.str(p, "status"), "orderAmount", J.num(p, "amount")));
    }

    /** A new payment's order id, as the gateway is told it: ORD and twelve letters or digits. */
    static String newOrderId() {
        return "ORD" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(Locale.ROOT);
    }

    /** The entity type that the payment lists show for each kind of payment. */
    static final Map<String, String> ENTITY_OF_KIND = Map.of("supplier_payout", "VENDOR", "driver_payout", "DRIVER",
            "khata_shop_payout", "SHOP", "wallet_recharge", "wallet", "fastag_recharge", "fastag", "fuel_card_recharge", "FUEL_RECHARGE",
            "party_collection", "CUSTOMER", "referral_payout", "REFERRAL");

    /** The kind of payment that each value of the history's payment type filter lists. */
    static final Map<String, String> KIND_OF_TYPE = Map.of("fastag", "fastag_recharge", "fuelcard", "fuel_card_recharge", "vendor", "supplier_payout",
            "driver", "driver_payout", "shop", "khata_shop_payout", "customer", "party_collection");

    /** The Transaction field that carries the payee's id for each entity type. */
    static final Map<String, String> PAYEE_ID_OF_ENTITY = Map.of("VENDOR", "vendorId", "DRIVER", "driverId", "SHOP", "shopId", "CUSTOMER", "customerId");

    /** A Transaction (payout details screen) for a payment record or a book entry with that id. */
    JsonObject transactionView(JsonObject p) {
        JsonObject o = J.view(p, "description:s, entityId:s=entity_id|entityId, entityType:s=entity_type|entityType, orderId:s,"
                + " vehicleId:s, tripId:s, driverId:s, shopId:s, vendorId:s, customerId:s, bankId:s");
        J.put(o, "id", J.str(p, "id"));
        if (J.str(o, "entityType") == null) o.addProperty("entityType", ENTITY_OF_KIND.getOrDefault(String.valueOf(J.str(p, "kind")), "USER"));
        // the payee's id under its type's name, which the details' Stop and retry pays again
        String payeeKey = PAYEE_ID_OF_ENTITY.get(J.str(o, "entityType").toUpperCase(Locale.ROOT));
        if (payeeKey != null && J.str(o, payeeKey) == null) J.put(o, payeeKey, J.str(p, "payeeId"));
        J.put(o, "transactionId", J.str(p, "id"));
        // the payment's reference (its order id), which the details show as its Transaction ID to copy
        J.put(o, "paymentRefId", J.str(p, "orderId"));
        J.put(o, "amount", J.num(p, "amount"));
        String st = J.str(p, "status") == null ? "SUCCESS" : J.str(p, "status");
        o.addProperty("paymentStatus", st);
        // the payout to the payee starts only once the payment has come in
        String payout = "SUCCESS".equals(st) ? st : null;
        o.addProperty("payoutStatus", payout);
        o.addProperty("rechargeStatus", st);
        if ("SUCCESS".equals(st) && p.get("paymentModes") != null) o.add("paymentModes", p.get("paymentModes"));
        long t = Books.dateOf(p, "date", "paymentDate");
        o.addProperty("paymentTime", String.valueOf(t));
        o.addProperty("transactionDate", String.valueOf(t));
        J.put(o, "createdAt", t);
        // the details' title names the payment's state as its steps do (a title that names no state replaced "Transfer failed")
        o.addProperty("paymentTitle", "SUCCESS".equals(st) ? "Payment successful" : "PENDING".equals(st) ? "Transfer pending" : "Transfer failed");
        // a party's payment that came in offers to send its receipt to the party, until the user answers for it (or for every payment)
        String order = J.str(p, "orderId");
        o.addProperty("showReceiptPopUp", "party_collection".equals(J.str(p, "kind")) && "SUCCESS".equals(st)
                && s.list("receipt_consents", c -> J.bool(c, "isDefault") || order != null && order.equals(J.str(c, "paymentGatewayCashflowId"))).isEmpty());
        // the payee's name (the truck's number for a recharge), the date and the recharge time in seconds
        Object[] payee = s.find(J.str(p, "payeeId", "entity_id", "entityId", "vendorId", "driverId", "shopId", "customerId"), "vendors", "drivers", "shops", "customers");
        // a payout to drivers together (a bulk payout) names its driver and the account paid; of several, the first and how many more, as the passbook reads it
        JsonArray items = payee == null && p.get("payments") != null && p.get("payments").isJsonArray() ? p.getAsJsonArray("payments") : new JsonArray();
        JsonObject first = items.size() > 0 && items.get(0).isJsonObject() ? items.get(0).getAsJsonObject() : new JsonObject();
        payee = payee != null ? payee : s.find(J.str(first, "payeeId"), "drivers", "vendors", "shops");
        o.addProperty("isBulkPayment", items.size() > 0 && payee != null); // which the history's row marks "Bulk payment" (a wallet top-up names no payee)
        if (payeeKey != null && J.str(o, payeeKey) == null && items.size() == 1) J.put(o, payeeKey, J.str(first, "payeeId")); // which Pay again pays
        JsonObject truck = need("trucks", J.str(p, "vehicleId"));
        o.addProperty("name", payee != null ? J.str((JsonObject) payee[1], "name") + (items.size() > 1 ? " + " + (items.size() - 1) + " more" : "")
                : truck != null ? J.str(truck, "vehicleNumber") : label(J.str(p, "kind") == null ? "payment" : J.str(p, "kind")));
        // and the payee's phone number, which Pay again hands on to the driver's or shop's payment (it asked for the number again)
        if (payee != null) o.addProperty("contactNumber", J.str((JsonObject) payee[1], "contactNumber", "mobileNumber"));
        if (truck != null) o.addProperty("vehicleNumber", J.str(truck, "vehicleNumber"));
        o.addProperty("date", String.valueOf(t));
        J.put(o, "rechargeAmount", J.num(p, "amount"));
        o.addProperty("rechargeTime", String.valueOf(t));
        // the time of each step, which the details print under the step as sent
        String at = new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new java.util.Date(t * 1000));
        o.add("entityTransactionDetails", J.obj("paymentStatus", st, "payoutStatus", payout, "paymentTime", String.valueOf(t),
                "paymentUpdatedAt", at, "payoutUpdatedAt", payout == null ? null : at));
        JsonObject bank = need("bank_details", items.size() == 1 ? J.str(first, "payeeBankId") : J.str(p, "bankId"));
        if (bank != null) {
            o.addProperty("accHolderName", J.str(bank, "acc_holder_name"));
            o.addProperty("accNumber", J.str(bank, "acc_number"));
            o.addProperty("bankName", J.str(bank, "bank_name"));
            o.addProperty("upiAddress", J.str(bank, "upi_address"));
        }
        // a FASTag recharge names the tag's issuer as the truck's FASTag details do
        if (truck != null && "fastag_recharge".equals(J.str(p, "kind")) && J.str(o, "bankName") == null) o.addProperty("bankName", "FASTag");
        if ("fastag_recharge".equals(J.str(p, "kind"))) o.addProperty("saveAsExpense", J.bool(p, "saveAsExpense"));
        // the trip it paid for (its route, dates, truck, driver and freight, the hire cost for a supplier), or a row for each of several
        Map<String, Double> paid = new java.util.LinkedHashMap<>();
        if (J.str(p, "tripId") != null) paid.put(J.str(p, "tripId"), J.num(p, "amount"));
        double toOpening = 0; // a part with no trip, beside parts for trips, went to the payee's opening balance
        if (p.get("payments") != null && p.get("payments").isJsonArray()) for (JsonElement e : p.getAsJsonArray("payments")) {
            if (e.isJsonObject() && J.str(e.getAsJsonObject(), "tripId") != null) paid.put(J.str(e.getAsJsonObject(), "tripId"), J.num(e.getAsJsonObject(), "amount"));
            else if (e.isJsonObject()) toOpening += J.num(e.getAsJsonObject(), "amount");
        }
        JsonArray trips = new JsonArray();
        // which reads as a row of its own, so that the rows add up to the payment and its Stop and retry pays each part again
        JsonObject ob = toOpening <= 0 || paid.isEmpty() || payee == null ? null : books.openingOf("vendors".equals(payee[0]) ? "vendor" : "customer", J.str((JsonObject) payee[1], "id"));
        if (ob != null) trips.add(J.obj("startLocation", "Opening Balance", "startDate", String.valueOf(Books.dateOf(ob, "date")), "tripAmount", toOpening));
        for (String tid : paid.keySet()) {
            JsonObject trip = need("trips", tid);
            if (trip == null) continue;
            JsonObject tv = books.tripView(trip, false);
            trips.add(J.obj("tripId", tid, "startLocation", J.str(tv, "startLocation"), "destinationLocation", J.str(tv, "destinationLocation"),
                    "startDate", J.str(tv, "startDate"), "endDate", J.num(trip, "completedDate") > 0 ? String.valueOf(Books.sec(J.num(trip, "completedDate"))) : null,
                    "vehicleNumber", J.str(tv, "vehicleNumber"), "driverName", J.str(tv, "driverName"), "customerName", J.str(tv, "partyName"),
                    "tripFreight", J.num(tv, payee != null && "vendors".equals(payee[0]) ? "vehicleHireCost" : "totalAmount"), "tripAmount", paid.get(tid)));
        }
        if (trips.size() == 1) {
            for (String k : new String[]{"startLocation", "destinationLocation", "startDate", "endDate", "vehicleNumber", "driverName", "tripFreight"}) {
                if (trips.get(0).getAsJsonObject().has(k)) o.add(k, trips.get(0).getAsJsonObject().get(k));
            }
        } else if (trips.size() > 1) {
            o.add("tripDetails", trips);
        }
        return o;
    }

    JsonElement transactionDetails(Req r) {
        String id = r.s("transaction_id");
        Object[] f = s.find(id, "payments", "shop_transactions", "trip_transactions", "driver_transactions", "customer_payments",
                "vendor_payments", "wallet_transactions", "expenses");
        // the checkout screen names a payment by its order id
        JsonObject byOrder = id == null ? null : s.list("payments", p -> id.equals(J.str(p, "orderId"))).stream().findFirst().orElse(null);
        if (f == null && byOrder == null) return notFound("Transaction");
        // a book entry that a payment made (its paymentId) shows that payment
        JsonObject paid = f == null ? null : need("payments", J.str((JsonObject) f[1], "paymentId"));
        return Api.ok(transactionView(paid != null ? paid : f == null ? byOrder : (JsonObject) f[1]));
    }

    JsonElement transactionHistory(Req r) {
        long from = Books.sec(r.d("start_date")), to = r.has("end_date") ? Books.sec(r.d("end_date")) : Long.MAX_VALUE;
        // the history's payment type filter (first-commit PaymentTypeFilter) names the payee's kind: vendor, driver, fuelcard...
        String type = r.s("type"), kind = type == null ? null : KIND_OF_TYPE.getOrDefault(type.toLowerCase(Locale.ROOT), type);
        List<JsonObject> l = s.list("payments", p -> {
            long t = Books.dateOf(p, "date");
            // a payment request to a party is money received once the party has paid it; until then it is a link, which the
            // history's rows would offer to retry and pay to the party
            if ("party_collection".equals(J.str(p, "kind")) && !"SUCCESS".equals(J.str(p, "status"))) return false;
            return t >= from && t <= to && (type == null || type.equalsIgnoreCase("all") || kind.equalsIgnoreCase(J.str(p, "kind")));
        });
        Books.newestFirst(l, "date");
        JsonObject out = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject p : Books.page(l, r, out)) {
            JsonObject v = transactionView(p);
            // a payment stopped before it was paid reads failed, as its details' step does (the list's rows name no other end)
            if ("CANCELLED".equals(J.str(v, "paymentStatus"))) v.addProperty("paymentStatus", "FAILED");
            a.add(v);
        }
        out.add("transactions", a);
        return Api.ok(out);
    }

    JsonElement wallet(Req r) {
        JsonObject u = r.user, biz = u == null ? null : s.get("users", J.str(u, "user_org_id")); // the wallet is the business's, also for its staff
        return Api.ok(J.obj("walletBalance", walletBalance(), "isEligible", true, "isKycVerified", u != null && J.bool(u, "isKYCVerified"),
                "isKycDetailsPresent", !s.list("kyc", null).isEmpty(), "userOrgId", u == null ? null : J.str(u, "user_org_id"),
                "walletRechargeNote", "Money added to the wallet can be sent to parties, suppliers, drivers and shops",
                "reloadWalletBalance", false, "walletAccountDetails", J.obj("beneficiaryName", biz == null ? null : J.str(biz, "companyName", "name"),
                        "accountNumber", biz == null ? null : "WALLET" + J.str(biz, "id"), "ifscCode", "WLET0000001")));
    }

    /** Whom a wallet entry's payment p went to (the details' payee); money added to the wallet names no one. */
    JsonArray walletPayees(JsonObject x, JsonObject p) {
        String pid = J.str(p, "id");
        JsonArray entity = new JsonArray();
        boolean topUp = "wallet_recharge".equals(J.str(p, "kind"));
        // a payout to several payees at once (a bulk payout to drivers) names each of them, with what each was paid
        JsonElement items = topUp ? null : p.get("payments");
        if (items != null && items.isJsonArray()) for (JsonElement e : items.getAsJsonArray()) {
            Object[] payee = e.isJsonObject() ? s.find(J.str(e.getAsJsonObject(), "payeeId"), "drivers", "vendors", "shops") : null;
            if (payee != null) entity.add(J.obj("entityType", J.str(p, "payeeType"), "entityTransactionId", pid, "entityName", J.str((JsonObject) payee[1], "name"),
                    "amount", J.num(e.getAsJsonObject(), "amount"), "createdAt", String.valueOf(Books.dateOf(p, "date")), "payoutStatus", J.str(x, "status")));
        }
        // its type, which the entry's tap opens the details by: a recharge of a FASTag or diesel card names no payee type, but its kind
        if (entity.size() == 0) entity.add(J.obj("entityType", topUp ? "wallet" : J.str(p, "payeeType") != null ? J.str(p, "payeeType") : ENTITY_OF_KIND.get(String.valueOf(J.str(p, "kind"))),
                "entityTransactionId", pid, "entityName", topUp ? null : J.str(transactionView(p), "name"), "amount", Math.abs(J.num(x, "amount"))));
        return entity;
    }

    JsonElement walletPassbook(Req r) {
        List<JsonObject> l = s.list("wallet_transactions", null);
        Books.newestFirst(l, "date");
        JsonObject out = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject x : Books.page(l, r, out)) {
            // an entry of a payment opens that payment's details (a reward's entry opens nothing)
            String pid = J.str(x, "paymentId");
            JsonObject p = need("payments", pid);
            JsonObject row = J.obj("transactionAmount", Math.abs(J.num(x, "amount")), "transactionDescription", J.str(x, "description"),
                    "transactionStatus", J.str(x, "status"), "createdAt", Reports.day(Books.dateOf(x, "date")),
                    "isDebit", J.num(x, "amount") < 0, "isClickable", p != null);
            if (p != null) row.add("entityDetails", walletPayees(x, p));
            a.add(row);
        }
        out.add("transactions", a);
        J.put(out, "walletBalance", walletBalance());
        J.put(out, "pageNo", out.get("currentPageNo"));
        J.put(out, "pageSize", out.get("currentPageSize"));
        return Api.ok(out);
    }

    // ================================================================ rewards and referrals

    JsonObject rewardView(JsonObject g) {
        JsonObject o = J.view(g, "type:s, month:s, monthYear:s, brokerId:s, openOn:s");
        J.put(o, "id", J.str(g, "id"));
        J.put(o, "amount", J.num(g, "amount"));
        o.addProperty("isOpened", J.bool(g, "isOpened"));
        o.addProperty("claimableAmount", J.bool(g, "isOpened") ? "0" : String.valueOf(J.n(J.num(g, "amount"))));
        o.addProperty("isCashback", J.bool(g, "isCashback"));
        // in seconds, as the rewards cards and the scratch card read it (an opened diesel cashback reads its month by it)
        J.put(o, "createdAt", Books.sec(J.num(g, "createdAt")));
        J.put(o, "cashbackDate", J.num(g, "cashbackDate"));
        return o;
    }

    JsonElement giftboxes(Req r) {
        JsonArray a = new JsonArray();
        double total = 0;
        int unopened = 0;
        for (JsonObject g : s.list("rewards", null)) {
            a.add(rewardView(g));
            if (J.bool(g, "isOpened")) total += J.num(g, "amount");
            else unopened++;
        }
        return Api.ok(J.obj("giftboxes", a, "totalReward", total, "unopenedGiftboxCount", unopened, "walletBalance", walletBalance()));
    }

    JsonElement openGift(Req r) {
        JsonObject g = need("rewards", r.s("gift_id"));
        if (g == null) return notFound("Reward");
        if ("POST".equals(r.verb) && !J.bool(g, "isOpened")) {
            g.addProperty("isOpened", true);
            // a card that won nothing adds no ₹0 entry to the passbook
            if (J.num(g, "amount") > 0) walletEntry(J.num(g, "amount"), "Reward", J.str(g, "id"));
        }
        return Api.ok(rewardView(g));
    }

    JsonElement referrals(Req r) {
        JsonObject groups = J.obj("INVITED", new JsonArray(), "JOINED", new JsonArray(), "REWARDED", new JsonArray(), "REWARD_PENDING", new JsonArray());
        double claimable = 0, claimed = 0;
        for (JsonObject x : s.list("referrals", null)) {
            String phone = Auth.digits(J.str(x, "refereeNumber"));
            boolean joined = s.list("users", u -> phone.equals(J.str(u, "phoneNumber"))).size() > 0;
            String st = J.bool(x, "paidOut") ? "REWARDED" : joined ? "REWARD_PENDING" : "INVITED";
            if (st.equals("REWARD_PENDING")) claimable += 100;
            if (st.equals("REWARDED")) claimed += 100;
            groups.getAsJsonArray(st).add(J.obj("id", J.num(x, "id"), "name", J.str(x, "name"), "mobileNumber", phone,
                    "type", st, "updatedAt", J.str(x, "createdAt"), "amount", st.equals("INVITED") ? 0 : 100));
        }
        return Api.ok(J.obj("claimable", claimable, "claimed", claimed, "maxLimitReached", false, "referrals", groups));
    }

    // ================================================================ directory

    JsonObject profileView(JsonObject u, JsonObject viewer) {
        JsonObject o = J.obj("name", J.str(u, "name"), "companyName", J.str(u, "companyName"), "contactNumber", J.str(u, "phoneNumber"),
                "profilePicture", J.str(u, "s3ProfileLink", "imageUrl"), "availableForCalls", !"false".equals(J.str(u, "availableForCalls")),
                "isVerified", J.bool(u, "isVerified"), "workExperience", J.num(u, "workExperience"), "refreshContacts", false,
                // the header's button: Call for a member who takes calls, else Request call until one is sent
                "showTruckCount", true, "canRequestCall", viewer != null && !J.str(viewer, "id").equals(J.str(u, "id")) && (!"false".equals(J.str(u, "availableForCalls"))
                        || s.list("call_requests", c -> J.str(viewer, "id").equals(J.str(c, "from")) && J.str(u, "id").equals(J.str(c, "to"))).isEmpty()));
        for (String k : new String[]{"cities", "states", "trucks"}) {
            // updateProfile sends the trucks as "truckTypes"
            JsonElement e = u.get(k.equals("trucks") && !u.has(k) ? "truckTypes" : k);
            if (e != null && e.isJsonArray()) o.add(k, e.deepCopy());
        }
        JsonElement p = u.get("personas");
        if (p == null) p = u.get("persona");
        o.add("persona", p != null && p.isJsonArray() ? p.deepCopy() : new JsonArray());
        if (!o.has("states")) o.add("states", new JsonArray()); // the app reads the states list unchecked
        JsonElement src = u.get("sourceLocation");
        if (src != null && src.isJsonObject()) o.add("source", src.deepCopy());
        o.addProperty("isBasicCompleted", o.has("source"));
        o.addProperty("isRoutesCompleted", u.has("cities") || u.has("states"));
        o.addProperty("isTrucksCompleted", u.has("trucks") || u.has("truckTypes"));
        if (viewer != null) {
            // the header's count: the members among my contacts (own profile), or among the contacts we share, as the directory row
            // counts them and the connections page that it opens lists them
            String me = J.str(viewer, "id");
            List<String> mine = contactsOf(me);
            o.addProperty("mutualConnection", String.valueOf(membersAmong(me.equals(J.str(u, "id")) ? mine
                    : contactsOf(J.str(u, "id")).stream().filter(mine::contains).toList(), me)));
        }
        return o;
    }

    /**
     * A row of the directory list as the app shows it: the member's city, roles, routes (cities and
     * states) and truck types by name, and the contacts that the viewer and the member both uploaded.
     */
    JsonObject directoryEntry(JsonObject u, List<String> viewerContacts) {
        List<String> routes = new ArrayList<>();
        JsonElement cities = u.get("cities");
        if (cities != null && cities.isJsonArray()) for (JsonElement c : cities.getAsJsonArray()) if (c.isJsonObject()) routes.add(J.str(c.getAsJsonObject(), "city"));
        String states = labels("states", ids(u, "states"));
        if (!states.isEmpty()) routes.add(states);
        long mutual = membersAmong(contactsOf(J.str(u, "id")).stream().filter(viewerContacts::contains).toList(), null);
        return J.obj("id", J.str(u, "id"), "name", J.str(u, "name", "companyName"), "source", J.str(u.getAsJsonObject("sourceLocation"), "city"),
                "isAvailableForCall", !"false".equals(J.str(u, "availableForCalls")), "personas", labels("personas", ids(u, "personas", "persona")),
                "routes", String.join(", ", routes), "trucks", labels("truckTypes", ids(u, "truckTypes", "trucks")),
                "isVerified", J.bool(u, "isVerified"), "profilePicture", J.str(u, "s3ProfileLink"), "mutualConnectionsCount", mutual);
    }

    /** The ids that the first of the profile's arrays holds (numbers, or objects with an "id": the truck types). */
    static List<String> ids(JsonObject u, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            JsonElement a = u.get(k);
            if (a == null || !a.isJsonArray()) continue;
            for (JsonElement e : a.getAsJsonArray()) out.add(e.isJsonObject() ? J.str(e.getAsJsonObject(), "id") : J.numText(e.getAsString()));
            break;
        }
        return out;
    }

    /** The names (longLabel) of the rows of a directory enumeration whose ids are given, joined. */
    String labels(String type, List<String> ids) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : s.coll("settings").getAsJsonObject("enums").getAsJsonArray(type)) {
            if (ids.contains(J.str(e.getAsJsonObject(), "id"))) out.add(J.str(e.getAsJsonObject(), "longLabel"));
        }
        return String.join(", ", out);
    }

    /** Whether a member's profile lies on a place of the filter sheet: a city (by its gPId: home city or a route) or a state of the routes. */
    static boolean onRoute(JsonObject u, JsonElement place) {
        if (place == null || !place.isJsonObject()) return true;
        String id = J.str(place.getAsJsonObject(), "id");
        if ("state".equals(J.str(place.getAsJsonObject(), "type"))) return ids(u, "states").contains(id);
        List<JsonElement> cities = new ArrayList<>();
        cities.add(u.get("sourceLocation"));
        if (u.get("cities") != null && u.get("cities").isJsonArray()) u.getAsJsonArray("cities").forEach(cities::add);
        return cities.stream().anyMatch(c -> c != null && c.isJsonObject() && id != null && id.equals(J.str(c.getAsJsonObject(), "gPId")));
    }

    /** The numbers of the contacts the user uploaded (upload_contacts). */
    List<String> contactsOf(String uid) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : s.list("contacts", c -> uid != null && uid.equals(J.str(c, "userId")))) out.add(J.str(c, "mobileNumber"));
        return out;
    }

    /** How many directory members (users with a name and a home city, whom the directory and connections pages list), other than the viewer, have these numbers. */
    long membersAmong(List<String> numbers, String viewerId) {
        return s.list("users", u -> member(u, viewerId) && numbers.contains(J.str(u, "phoneNumber"))).size();
    }

    /** A user that the directory lists to the viewer: one with a name and a directory profile (a home city), not the viewer. */
    static boolean member(JsonObject u, String viewerId) {
        return J.str(u, "name") != null && !J.str(u, "id").equals(viewerId) && u.get("sourceLocation") != null && u.get("sourceLocation").isJsonObject();
    }

    /** How many other users of the app are among the user's uploaded contacts. */
    long usersAmongContacts(String uid) {
        List<String> mine = contactsOf(uid);
        return s.list("users", u -> !uid.equals(J.str(u, "id")) && mine.contains(J.str(u, "phoneNumber"))).size();
    }

    /**
     * directory list; user_contacts: the users among my uploaded contacts; directory_contacts: those
     * among both my contacts and the given user's (mutual connections).
     */
    JsonElement directoryList(Req r) {
        // the daily browsing limit answers 423 (set users.<id>.directoryLimitReached to reach it)
        if (r.name.equals("directory_list") && r.user != null && J.bool(r.user, "directoryLimitReached")) return Api.status(423, "Daily directory limit reached");
        List<String> mine = r.name.equals("directory_list") || r.name.equals("getReferenceConnections") ? null
                : contactsOf(r.user == null ? null : J.str(r.user, "id"));
        List<String> theirs = r.name.equals("directory_contacts") ? contactsOf(r.s("user_id")) : null;
        // the directory list's filters: search text (name), verified-only, role (persona), truck type and the route's from and to;
        // only members with a directory profile (a home city) are listed
        JsonObject f = r.args.get("filters") != null && r.args.get("filters").isJsonObject() ? r.args.getAsJsonObject("filters") : new JsonObject();
        String persona = "All".equals(J.str(f, "persona")) ? null : J.str(f, "persona");
        List<JsonObject> l = s.list("users", u -> member(u, r.user == null ? null : J.str(r.user, "id"))
                && (mine == null || mine.contains(J.str(u, "phoneNumber"))) && (theirs == null || theirs.contains(J.str(u, "phoneNumber")))
                && Books.matches(J.str(f, "searchText"), u, "name", "companyName") && (!J.bool(f, "showVerifiedUsers") || J.bool(u, "isVerified"))
                && (persona == null || ids(u, "personas", "persona").contains(persona))
                && (J.str(f, "truckType") == null || ids(u, "truckTypes", "trucks").contains(J.str(f, "truckType")))
                && onRoute(u, f.get("from")) && onRoute(u, f.get("to")));
        List<String> viewerContacts = contactsOf(r.user == null ? null : J.str(r.user, "id"));
        List<JsonObject> v = new ArrayList<>();
        for (JsonObject u : l) v.add(directoryEntry(u, viewerContacts));
        JsonObject out = new JsonObject();
        JsonArray entries = Books.arr(Books.page(v, r, out));
        return Api.ok(J.obj("entries", entries, "pageNo", out.get("currentPageNo"), "pageSize", out.get("currentPageSize"),
                "isLastPage", out.get("currentPageNo").getAsInt() >= out.get("maxPage").getAsInt()));
    }

    /** The places list of the settings and the places named on trips, starting with q: {name, state, id}; the id is the place's position in that list. */
    List<String[]> places(String q) {
        q = q == null ? null : q.trim(); // "Raipur " as the keyboard leaves it after a word it completed
        List<String> seen = new ArrayList<>();
        List<String[]> places = new ArrayList<>(), out = new ArrayList<>();
        for (JsonElement e : s.coll("settings").getAsJsonArray("places")) {
            places.add(new String[]{J.str(e.getAsJsonObject(), "city"), J.str(e.getAsJsonObject(), "state")});
        }
        for (JsonObject t : s.list("trips", null)) {
            places.add(new String[]{J.str(t, "sourceLocation"), ""});
            places.add(new String[]{J.str(t, "destinationLocation"), ""});
        }
        for (int i = 0; i < places.size(); i++) {
            String[] c = places.get(i);
            if (c[0] == null || seen.contains(c[0].toLowerCase(Locale.ROOT))) continue;
            if (q == null || c[0].toLowerCase(Locale.ROOT).startsWith(q.toLowerCase(Locale.ROOT))) {
                seen.add(c[0].toLowerCase(Locale.ROOT));
                out.add(new String[]{c[0], c[1], String.valueOf(i + 1)});
            }
        }
        return out;
    }

    /**
     * upload_contacts: keeps the user's contacts (one per number); the answer counts the users of the
     * app among all the contacts the user uploaded.
     */
    JsonElement uploadContacts(Req r) {
        if (r.user == null) return Api.status(401, "Please sign in again");
        String uid = J.str(r.user, "id");
        JsonElement l = r.args.get("contacts");
        if (l != null && l.isJsonArray()) {
            for (JsonElement e : l.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                String no = Auth.digits(J.str(e.getAsJsonObject(), "mobileNumber"));
                if (no.length() == 10) s.coll("contacts").add(uid + ":" + no, J.obj("userId", uid, "name", J.str(e.getAsJsonObject(), "name"), "mobileNumber", no));
            }
        }
        long n = usersAmongContacts(uid);
        return Api.ok(J.obj("mutualConnectionsCount", n, "mutualConnection", n + " of your contacts " + (n == 1 ? "uses" : "use") + " the app"));
    }

    /**
     * getTripCostEstimate: the route as the stored trips know it: the distance from the odometer
     * readings of past trips between the two cities, their toll expenses, and the last diesel rate
     * of the fuel books.
     */
    JsonElement tripCost(Req r) {
        JsonObject from = r.args.get("source") != null && r.args.get("source").isJsonObject() ? r.args.getAsJsonObject("source") : new JsonObject();
        JsonObject to = r.args.get("destination") != null && r.args.get("destination").isJsonObject() ? r.args.getAsJsonObject("destination") : new JsonObject();
        String a = J.str(from, "city"), b = J.str(to, "city");
        if (a == null || b == null) return Api.status(400, "Please select both cities");
        List<JsonObject> past = s.list("trips", t -> Books.matches(a, t, "sourceLocation") && Books.matches(b, t, "destinationLocation")
                && J.num(t, "endOdometerReading") > J.num(t, "startOdometerReading") && J.num(t, "startOdometerReading") > 0);
        if (past.isEmpty()) return Api.status(404, "No past trip from " + a + " to " + b + " with odometer readings to estimate from");
        s.coll("trip_cost_routes").add(String.valueOf(s.org), J.obj("from", a, "to", b)); // the route whose diesel prices the estimate's page asks next
        List<JsonObject> fills = s.list("expenses", e -> "fuel".equalsIgnoreCase(J.str(e, "expenseParentType")) && J.num(e, "ratePerLitre") > 0);
        if (fills.isEmpty()) return Api.status(404, "Add a fuel entry with its rate per litre to estimate the diesel cost");
        // the rate last paid on this route's trips, else the newest fill of the fuel books
        List<JsonObject> onRoute = fills.stream().filter(e -> past.stream().anyMatch(t -> J.str(t, "id").equals(J.str(e, "tripId")))).collect(java.util.stream.Collectors.toList());
        if (!onRoute.isEmpty()) fills = onRoute;
        Books.newestFirst(fills, "expenseDate");
        double price = J.num(fills.get(0), "ratePerLitre"), km = 0, toll = 0, hours = 0;
        int timed = 0;
        for (JsonObject t : past) {
            km += J.num(t, "endOdometerReading") - J.num(t, "startOdometerReading");
            toll += Books.sum(s.list("expenses", e -> J.str(t, "id").equals(J.str(e, "tripId")) && "Toll_Expense".equalsIgnoreCase(J.str(e, "expenseType", "type"))), "amount");
            if (J.num(t, "completedDate") > 0) {
                hours += (Books.sec(J.num(t, "completedDate")) - Books.dateOf(t, "tripStartDate")) / 3600.0;
                timed++;
            }
        }
        km /= past.size();
        toll = Math.round(toll / past.size()); // whole rupees, as the app adds the route's costs
        double mileage = r.d("mileage") > 0 ? r.d("mileage") : 4;
        double litres = km / mileage;
        long travel = timed > 0 ? Math.round(hours / timed * 3600) : Math.round(km / 40 * 3600);
        JsonObject fuel = J.obj("mileage", mileage, "price", price, "quantityInMl", J.l(litres * 1000), "referenceCity", J.str(fills.get(0), "bunkName"),
                "totalCostInP", J.l(litres * price * 100));
        JsonArray tolls = new JsonArray();
        if (toll > 0) tolls.add(J.obj("name", "Tolls paid on past trips", "cost", toll));
        JsonArray routes = new JsonArray();
        routes.add(J.obj("cheapest", true, "fastest", true, "fuel", fuel, "polyline", "", "tolls", tolls, "totalCostInP", J.l((litres * price + toll) * 100),
                "totalDistanceInM", J.l(km * 1000), "totalTollCostInRs", toll, "totalTravelTimeInS", travel));
        return Api.ok(J.obj("source", a + (J.str(from, "state") == null ? "" : ", " + J.str(from, "state")),
                "destination", b + (J.str(to, "state") == null ? "" : ", " + J.str(to, "state")), "vehicleType", r.s("vehicleType"),
                "timestamp", System.currentTimeMillis(), "fuel", fuel, "routes", routes));
    }

    // ================================================================ fuel prices, FASTag, diesel card cashback, SMS

    /** A fill of the fuel books as a price of its pump, with the change from the fill before. */
    JsonObject fuelPrice(String pump, JsonObject fill, JsonObject before) {
        String id = pump.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        long d = Books.dateOf(fill, "expenseDate");
        return J.obj("location_id", id, "location_name", pump, "location_type", "pump", "diesel_price", J.num(fill, "ratePerLitre"),
                "diesel_price_delta_prev_day", before == null ? 0 : J.num(fill, "ratePerLitre") - J.num(before, "ratePerLitre"),
                "date", d * 1000, "day", new java.text.SimpleDateFormat("EEEE", Locale.ENGLISH).format(new java.util.Date(d * 1000)),
                "is_fav", s.coll("fuel_favourites").has(s.org + ":" + id));
    }

    /** The prices of every pump of the fuel books, oldest first: pump id -> prices. */
    Map<String, List<JsonObject>> pumpPrices() {
        List<JsonObject> fills = s.list("expenses", e -> "fuel".equalsIgnoreCase(J.str(e, "expenseParentType")) && J.num(e, "ratePerLitre") > 0);
        fills.sort(Comparator.comparingLong(e -> Books.dateOf(e, "expenseDate")));
        Map<String, List<JsonObject>> out = new java.util.LinkedHashMap<>();
        Map<String, JsonObject> last = new java.util.HashMap<>(), dayBefore = new java.util.HashMap<>();
        for (JsonObject e : fills) {
            String pump = J.str(e, "bunkName") == null ? "Pump" : J.str(e, "bunkName");
            // a later fill of the same day is that day's price, its change still from the day before
            boolean sameDay = last.get(pump) != null && Books.dateOf(e, "expenseDate") <= Reports.endOfDay(Books.dateOf(last.get(pump), "expenseDate"));
            if (!sameDay) dayBefore.put(pump, last.get(pump));
            JsonObject p = fuelPrice(pump, e, dayBefore.get(pump));
            last.put(pump, e);
            List<JsonObject> prices = out.computeIfAbsent(J.str(p, "location_id"), k -> new ArrayList<>());
            if (sameDay) prices.remove(prices.size() - 1);
            prices.add(p);
        }
        // a price stands from its pump's last fill: filled before today, the pump reads it today, unchanged since yesterday
        for (Map.Entry<String, JsonObject> e : last.entrySet()) {
            if (Books.dateOf(e.getValue(), "expenseDate") >= Books.today()) continue;
            JsonObject today = e.getValue().deepCopy();
            J.put(today, "expenseDate", Books.today());
            JsonObject p = fuelPrice(e.getKey(), today, e.getValue());
            out.get(J.str(p, "location_id")).add(p);
        }
        return out;
    }

    /** fuel_prices: the last price of each pump whose name holds the search text, favourites first. */
    List<JsonObject> latestPrices(String search) {
        List<JsonObject> l = new ArrayList<>();
        for (List<JsonObject> p : pumpPrices().values()) {
            JsonObject x = p.get(p.size() - 1);
            if (Books.matches(search, x, "location_name")) l.add(x);
        }
        l.sort(Comparator.comparing((JsonObject x) -> !J.bool(x, "is_fav")));
        return l;
    }

    /**
     * fastag_vehicle_details: the vehicle's FASTag recharges (payments of kind fastag_recharge) and the
     * balance: recharged (paid in the app, or as its SMS tell) less the FASTag deductions booked on it. A balance check (fetch_balance) counts
     * against the checks allowed per recharge.
     */
    JsonElement fastagDetails(Req r) {
        JsonObject t = need("trucks", r.s("vehicle_id"));
        if (t == null) return notFound("Vehicle");
        String vid = J.str(t, "id");
        List<JsonObject> pays = s.list("payments", p -> "fastag_recharge".equals(J.str(p, "kind")) && vid.equals(J.str(p, "vehicleId")));
        Books.newestFirst(pays, "date");
        double recharged = 0;
        long lastRecharge = 0;
        JsonArray history = new JsonArray();
        for (JsonObject p : pays) {
            String st = J.str(p, "status");
            // a recharge stopped before it was paid (Stop and retry) reads failed, as the payment history reads it
            if ("CANCELLED".equals(st)) st = "FAILED";
            if ("SUCCESS".equals(st)) {
                recharged += J.num(p, "amount");
                lastRecharge = Math.max(lastRecharge, Books.dateOf(p, "date"));
            }
            history.add(J.obj("rechargeId", J.str(p, "orderId", "id"), "rechargeAmount", J.num(p, "amount"), "amount", J.num(p, "amount"),
                    "paymentTime", String.valueOf(Books.dateOf(p, "date")), "paymentStatus", st, "rechargeStatus", st));
        }
        double used = Books.sum(s.list("expenses", e -> vid.equals(J.str(e, "vehicleId")) && toll(e)), "amount");
        int max = 3;
        JsonArray checks = t.get("fastagBalanceChecks") != null && t.get("fastagBalanceChecks").isJsonArray() ? t.getAsJsonArray("fastagBalanceChecks") : new JsonArray();
        int done = 0;
        for (JsonElement c : checks) if (c.getAsLong() >= lastRecharge) done++;
        boolean fetch = "true".equalsIgnoreCase(r.s("fetch_balance"));
        if (fetch && done < max) {
            checks.add(Books.now());
            t.add("fastagBalanceChecks", checks);
            t.addProperty("fastagBalanceFetchedAt", Books.now());
            done++;
        }
        boolean fetched = t.has("fastagBalanceFetchedAt");
        JsonObject o = J.obj("id", vid, "vehicleNumber", J.str(t, "vehicleNumber"), "isGoodsVehicle", true, "bankName", "FASTag", "bankIconUrl", "",
                "status", J.str(t, "fastagStatus") == null ? "active" : J.str(t, "fastagStatus"), "isRechargeAvailable", true, "minRechargeAmount", 100, "maxRechargeAmount", 100000,
                "countOfRecharges", pays.size(), "balanceMaxAttempts", max, "balanceRemainingAttempts", max - done,
                "isBalanceAvailable", true, "txnHistory", history); // a balance check is offered; its amount once checked
        // the recharges its messages tell count with the app's, as the tolls they tell do (the SMS tab reads that balance)
        if (fetched) J.put(o, "balanceAmount", recharged + smsTotals(smsOf(t))[1] - used);
        // when it was last checked, or else when the tag was last read: at its last recharge, or when its truck was added (which fetches the tag)
        o.addProperty("balanceFetchedAt", fetched ? J.str(t, "fastagBalanceFetchedAt") : String.valueOf(Math.max(lastRecharge, Books.sec(J.num(t, "createdAt")))));
        if (done >= max) o.addProperty("balanceAttemptsMessage", "No balance checks left until the next recharge");
        return Api.ok(o);
    }

    /** The diesel cards' issuer: the broker that the app takes when the server names none ("1"). */
    static final String FUEL_CARD_BROKER = "1", FUEL_CARD_BROKER_NAME = "Sahyadri";

    /** A truck's diesel card balance (of every truck for null): its successful recharges. */
    double fuelCardBalance(String vid) {
        return Books.sum(s.list("payments", p -> "fuel_card_recharge".equals(J.str(p, "kind")) && "SUCCESS".equals(J.str(p, "status"))
                && (vid == null || vid.equals(J.str(p, "vehicleId")))), "amount");
    }

    /**
     * fuel_card_cashback: the broker's diesel card recharges of the month (successful payments of kind
     * fuel_card_recharge) against the cashback slabs; with an amount, the cashback that amount earns.
     */
    JsonElement cashback(Req r) {
        double[][] slabs = {{0, 0.5}, {50000, 0.75}, {200000, 1}};
        long[] m = Others.monthRange(r.s("month_year"));
        if (m == null) m = Others.monthRange(String.valueOf(Books.now()));
        long[] month = m;
        String broker = r.s("broker_id");
        double amount = r.has("amount") ? r.d("amount") : Books.sum(s.list("payments", p -> "fuel_card_recharge".equals(J.str(p, "kind"))
                && "SUCCESS".equals(J.str(p, "status")) && (broker == null || broker.equals(J.str(p, "brokerId")))
                && Books.inRange(month, Books.dateOf(p, "date"))), "amount");
        int at = 0;
        for (int i = 0; i < slabs.length; i++) if (amount >= slabs[i][0]) at = i;
        JsonArray steps = new JsonArray();
        for (int i = 0; i < slabs.length; i++) {
            steps.add(J.obj("label", J.n(slabs[i][1]).getAsString() + "% on Rs. " + J.n(slabs[i][0]).getAsString() + "+", "note", "Monthly recharge from Rs. " + J.n(slabs[i][0]).getAsString(),
                    "status", i < at ? "COMPLETED" : i == at ? "IN_RANGE" : "PENDING"));
        }
        long thisMonth = Others.monthRange(String.valueOf(Books.now()))[0];
        return Api.ok(J.obj("month", Books.month(month[0]), "rechargeAmount", amount, "cashbackPercentage", J.n(slabs[at][1]).getAsString(),
                "cashbackAmount", amount * slabs[at][1] / 100, "activeMonth", month[0] == thisMonth, "cashbackStepper", steps,
                "nextLimitNote", at + 1 < slabs.length ? "Recharge Rs. " + J.n(slabs[at + 1][0] - amount).getAsString() + " more to get "
                        + J.n(slabs[at + 1][1]).getAsString() + "% cashback" : null,
                "note", "Cashback is credited to your wallet after the month ends"));
    }

    /**
     * upload_sms: reads the FASTag messages among the uploaded SMS: a message naming one of the
     * vehicles and an amount is booked once as a FASTag deduction (or counted as a recharge); the
     * answer sums them per vehicle.
     */
    JsonElement uploadSms(Req r) {
        JsonElement l = r.args.get("messages");
        java.util.regex.Pattern amt = java.util.regex.Pattern.compile("(?:rs\\.?|inr|\u20b9)\\s*([0-9,]+(?:\\.[0-9]+)?)", java.util.regex.Pattern.CASE_INSENSITIVE);
        long last = 0;
        if (l != null && l.isJsonArray()) {
            for (JsonElement e : l.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject m = e.getAsJsonObject();
                last = Math.max(last, Books.sec(J.num(m, "messageTimeStamp")));
                // a message is booked once for each business: another business signed in on the same phone books it for its own trucks
                String text = J.str(m, "message"), key = s.org + ":" + J.str(m, "recepient") + ":" + J.str(m, "messageTimeStamp");
                if (text == null || s.coll("sms").has(key)) continue;
                String flat = text.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
                JsonObject truck = s.list("trucks", t -> J.str(t, "vehicleNumber") != null && flat.contains(J.str(t, "vehicleNumber"))).stream().findFirst().orElse(null);
                java.util.regex.Matcher am = amt.matcher(text);
                if (truck == null || !text.toUpperCase(Locale.ROOT).contains("FASTAG") || !am.find()) continue;
                double a = Double.parseDouble(am.group(1).replace(",", ""));
                boolean recharge = text.toLowerCase(Locale.ROOT).matches("(?s).*(recharged|credited|loaded).*");
                s.coll("sms").add(key, J.obj("vehicleId", J.str(truck, "id"), "amount", a, "recharge", recharge, "at", Books.sec(J.num(m, "messageTimeStamp"))));
                if (!recharge) {
                    s.insert("expenses", J.obj("vehicleId", J.str(truck, "id"), "amount", a, "expenseParentType", "other", "expenseType", "Fastag_Deduction",
                            "paymentMethod", "FASTag", "description", text, "expenseDate", Books.sec(J.num(m, "messageTimeStamp"))));
                }
            }
        }
        // the business's upload: when it was processed and its newest message (seconds), for get_fastag_expense_tracker
        s.insert("sms_uploads", J.obj("processedAt", Books.now(), "receivedAt", last));
        JsonArray vehicles = new JsonArray();
        double used = 0, recharged = 0;
        long from = Long.MAX_VALUE, to = 0;
        for (JsonObject t : s.list("trucks", null)) {
            List<JsonObject> mine = smsOf(t);
            if (mine.isEmpty()) continue;
            for (JsonObject x : mine) {
                from = Math.min(from, (long) J.num(x, "at"));
                to = Math.max(to, (long) J.num(x, "at"));
            }
            double[] cr = smsTotals(mine);
            double c = cr[0], rc = cr[1];
            vehicles.add(J.obj("vehicleId", J.str(t, "id"), "vehicleNumber", J.str(t, "vehicleNumber"), "amountConsumed", c, "rechargeAmount", rc,
                    "count", mine.size()));
            used += c;
            recharged += rc;
        }
        // totalCount: the trucks analysed (the app's "+ N More Trucks" past the three it lists)
        // the period of the FASTag messages counted, which the summary prints under the amount
        String range = to > 0 ? "SMS of " + Reports.day(from) + " - " + Reports.day(to) : "No FASTag SMS found";
        return Api.ok(J.obj("totalCount", vehicles.size(), "totalConsumedAmount", used, "totalRechargeAmount", recharged, "vehicleDetails", vehicles,
                "expenseDetailDateRange", range, "userOrgId", r.user == null ? null : J.str(r.user, "id")));
    }

    /** A truck's FASTag messages, as uploadSms stored them. */
    List<JsonObject> smsOf(JsonObject truck) {
        return s.list("sms", x -> J.str(truck, "id").equals(J.str(x, "vehicleId")));
    }

    /** What the messages tell: the amount deducted from the tag and the amount recharged onto it. */
    static double[] smsTotals(List<JsonObject> sms) {
        double used = 0, recharged = 0;
        for (JsonObject x : sms) {
            if (J.bool(x, "recharge")) recharged += J.num(x, "amount");
            else used += J.num(x, "amount");
        }
        return new double[]{used, recharged};
    }

    // ================================================================ registration

    void register() {
        // expense types
        api.on("charge_types", r -> tripTypes("trip_charge", "CHARGES"));
        api.on("deduction_types", r -> tripTypes("trip_deduction", "DEDUCTION"));
        api.on("trip_expense_types", r -> tripTypes("trip_expense", "EXPENSE"));
        api.on("maintenance_book_expense_types", r -> typeList("maintenance"));
        api.on("office_expense_types", r -> typeList("office"));
        api.on("other_expenses_book_expense_types", r -> typeList("other_expenses"));
        api.on("truck_expense_types", r -> {
            JsonArray a = new JsonArray();
            for (String[] g : new String[][]{{"maintenance", "Maintenance"}, {"other_expenses", "Other expenses"}}) {
                JsonArray t = new JsonArray();
                for (JsonObject x : types(g[0])) t.add(typeView(x));
                a.add(J.obj("key", g[0], "displayName", g[1], "expenses", t));
            }
            return Api.ok(a);
        });
        api.on("add_deduction_type", addType("trip_deduction", "trip"));
        api.on("trip_add_charge_type", addType("trip_charge", "trip"));
        api.on("trip_add_expense_type", addType("trip_expense", "trip"));
        api.on("custom_expense_type_add", addType("other_expenses", "other"));
        api.on("maintenance_book_add_expenses", addType("maintenance", "maintenance"));
        api.on("office_custom_expense_type_add", addType("office", "office_expenses"));
        // vehicle books
        api.on("createVehicleMaintenance", this::vehicleExpense);
        api.on("updateVehicleMaintenance", this::vehicleExpense);
        api.on("create_vendor_expense", this::vendorExpense);
        api.on("update_vendor_expense", this::vendorExpense);
        api.on("vendor_expense", r -> {
            JsonObject e = need("expenses", r.s("expense_id"));
            return e == null ? notFound("Expense") : Api.ok(expenseView(e));
        });
        api.on("delete_vendor_expense", this::deleteExpense);
        api.on("delete_vendor_expense_image", r -> removeImage("expenses", r.s("model_id"), r.s("image_id")));
        api.on("vehicle_fuel_book", r -> book(r, true));
        api.on("vehicle_other_expenses_book", r -> book(r, false));
        api.on("createEMI", r -> {
            if (need("trucks", r.s("truck_id")) == null) return notFound("Vehicle");
            if (r.d("emiAmount") <= 0) return Api.status(400, "Please enter the EMI amount");
            JsonObject b = Books.fields(r, "truck_id");
            b.addProperty("vehicleId", r.s("truck_id"));
            return Api.ok(emiView(s.insert("emis", b)));
        });
        api.on("editEMI", r -> {
            JsonObject e = s.merge("emis", r.s("emi_id"), Books.fields(r, "truck_id", "emi_id"));
            return e == null ? notFound("EMI") : Api.ok(emiView(e));
        });
        api.on("delete_emi", r -> s.remove("emis", r.s("emi_id")) == null ? notFound("EMI") : Api.status(200, "EMI deleted"));
        api.on("emi_book", r -> {
            JsonObject e = emiOf(r.s("truck_id"));
            return e == null ? Api.status(200, "No EMI added yet") : Api.ok(emiView(e));
        });
        api.on("pending_emi_dates", r -> {
            JsonObject e = emiOf(r.s("vehicle_id"));
            JsonArray dates = new JsonArray();
            long latest = 0;
            if (e != null) {
                Calendar c = nextDue(e);
                if (c.getTimeInMillis() <= System.currentTimeMillis()) c.add(Calendar.MONTH, 1); // today's instalment is among those to pay
                for (int i = 0; i < 6; i++) {
                    c.add(Calendar.MONTH, -1);
                    long d = c.getTimeInMillis() / 1000;
                    if (latest == 0) latest = d;
                    boolean paid = s.list("expenses", x -> J.str(e, "vehicleId").equals(J.str(x, "vehicleId")) && "emi".equals(J.str(x, "expenseParentType"))
                            && Math.abs(Books.dateOf(x, "emiDate", "expenseDate") - d) < 15 * 86400).size() > 0;
                    // pending dates only: the sheet lists each date alike, and one paid would be recorded again
                    if (!paid) dates.add(J.obj("date", String.valueOf(d), "emiPaid", false, "emi_due_display", Books.month(d)));
                }
            }
            // the instalment to pay: the first not paid, the EMI book's next due, where it is due by now (an instalment paid is not offered again)
            String pay = null;
            if (e != null && latest > 0) {
                long first = skipDone(e, firstDue(e)).getTimeInMillis() / 1000;
                if (first <= latest) pay = String.valueOf(first);
            }
            return Api.ok(J.obj("defaultValue", pay, "emiDates", dates));
        });
        api.on("calendar_dates", r -> {
            JsonArray a = new JsonArray();
            // the sheet captions the due day "Of every month" itself, so the day reads alone ("5th")
            for (int d = 1; d <= 28; d++) a.add(J.obj("date", String.valueOf(d), "emi_due_display", ordinal(d),
                    "emi_reminder_display", "Remind " + ordinal(d > 3 ? d - 3 : d) + " of every month", "emiPaid", false));
            return Api.ok(a);
        });
        // documents
        api.on("document_fetch_all", this::documentsOfVehicle);
        api.on("vehicle_document", r -> {
            JsonObject d = saveDocuments(r);
            return d == null ? Api.status(400, "No document details") : Api.ok(J.obj("documents", documentView(d)));
        });
        api.on("vehicle_document_update", r -> {
            // the edit of a document deleted meanwhile is refused, as the other edits of a record gone are (no new document in its place)
            for (JsonObject d : documentsSent(r)) {
                if (J.str(d, "id") != null && need("documents", J.str(d, "id")) == null) return notFound("Document");
            }
            JsonObject d = saveDocuments(r);
            return d == null ? Api.status(400, "No document details") : Api.ok(J.obj("documents", documentView(d)));
        });
        api.on("getDocumentDetails", r -> {
            JsonObject d = need("documents", r.s("id", "documentId"));
            return d == null ? notFound("Document") : Api.ok(J.obj("documents", documentView(d)));
        });
        api.on("delete_document", r -> s.remove("documents", r.s("document_id")) == null ? notFound("Document") : Api.status(200, "Document deleted"));
        api.on("delete_document_image", r -> removeImage("documents", r.s("model_id"), r.s("image_id")));
        api.on("delete_image", r -> removeImage("documents", r.s("document_id"), r.s("image_id")));
        api.on("delete_image_user", r -> {
            JsonElement out = removeImage("user_documents", r.s("document_id"), r.s("image_id"));
            if (r.user != null) userDocuments(r.user); // the user's record, which get_user answers, carries its documents without the photo
            return out;
        });
        api.on("documents_vehicle", r -> {
            JsonObject t = need("trucks", r.s("truck_id"));
            if (t == null) return notFound("Vehicle");
            keepDocuments(r.args.get("vehicleDocuments"), "documents", J.str(t, "id"));
            return Api.ok(books.truckView(t, false));
        });
        api.on("documents_user", r -> {
            keepDocuments(r.args.get("userDocuments"), "user_documents", null);
            if (r.user != null) userDocuments(r.user);
            return r.user == null ? Api.status(401, "Please sign in again") : Api.ok(api.auth.userView(r.user));
        });
        api.on("getVehicleDocumentsListing", this::documentsListing);
        api.on("getDetailedDocument", this::detailedDocuments);
        // the business's last refresh (timestamp in seconds); none, neither status nor timestamp
        api.on("getDocumentsRefreshStatus", r -> {
            List<JsonObject> l = s.list("doc_refreshes", null);
            return Api.ok(l.isEmpty() ? J.obj("allowRefresh", true) : J.view(l.get(l.size() - 1), "status:s, timestamp:n, allowRefresh:b"));
        });
        api.on("refreshTruckDocuments", r -> {
            JsonObject st = J.obj("status", "COMPLETED", "timestamp", Books.now(), "allowRefresh", true);
            s.insert("doc_refreshes", st);
            return Api.ok(st);
        });
        // office and all expenses
        api.on("createExpensesOffice", this::officeExpense);
        api.on("updateExpensesOffice", this::officeExpense);
        api.on("get_expenses_office", r -> {
            JsonObject e = need("expenses", r.s("expense_id"));
            return e == null ? notFound("Expense") : Api.ok(expenseView(e));
        });
        api.on("delete_office_expense", this::deleteExpense);
        api.on("common_expenses", this::commonExpenses);
        api.on("getExpensesSparkLine", r -> Api.ok(J.obj("totalAmount", Books.sum(monthExpenses(r), "amount"))));
        // shops
        api.on("create_shop", r -> {
            if (r.s("name") == null) return Api.status(400, "Please enter the shop name");
            JsonObject sh = s.insert("shops", Books.fields(r, "fleetOwnerId"));
            return Api.ok(J.obj("id", J.num(sh, "id"), "customerId", J.num(sh, "id"), "name", J.str(sh, "name"),
                    "mobileNumber", J.str(sh, "contactNumber"), "balance", 0));
        });
        api.on("update_shop", r -> {
            JsonObject b = Books.fields(r, "fleetOwnerId", "shop_id");
            if (J.str(b, "vendorNumber") != null && J.str(b, "contactNumber") == null) b.addProperty("contactNumber", J.str(b, "vendorNumber"));
            JsonObject sh = s.merge("shops", r.s("shop_id"), b);
            return sh == null ? notFound("Shop") : Api.ok(J.obj("id", J.num(sh, "id"), "name", J.str(sh, "name"),
                    "mobileNumber", J.str(sh, "contactNumber"), "balance", shopBalance(J.str(sh, "id"))));
        });
        Api.Handler shops = r -> {
            JsonArray a = new JsonArray();
            for (JsonObject sh : s.list("shops", x -> Books.matches(r.s("search"), x, "name", "contactNumber"))) a.add(shopView(sh));
            return Api.ok(a);
        };
        api.on("khataShops", shops);
        api.on("khata_shops", shops);
        api.on("create_shop_transaction", this::shopTransaction);
        api.on("update_shop_transaction", this::shopTransaction);
        api.on("shop_transactions", this::shopLedger);
        api.on("delete_shop_transaction", r -> {
            String id = r.s("transaction_id");
            JsonObject e = need("expenses", id);
            if (e != null && J.str(e, "shopId") != null && J.str(e, "shopId").equals(r.s("shop_id"))) s.remove("expenses", id);
            else if (s.remove("shop_transactions", id) == null) return notFound("Transaction");
            return Api.status(200, "Transaction deleted");
        });
        api.on("getShopTransaction", r -> {
            JsonObject x = need("shop_transactions", r.s("transaction_id"));
            if (x == null) {
                JsonObject e = need("expenses", r.s("transaction_id"));
                if (e == null) return notFound("Transaction");
                JsonObject v = expenseView(e);
                JsonObject sh = need("shops", J.str(e, "shopId"));
                JsonObject out = J.obj("id", J.num(e, "id"), "expenseId", J.num(e, "id"), "amount", J.l(J.num(e, "amount")),
                        "date", Books.dateOf(e, "expenseDate"), "description", J.str(v, "expenseName"), "notes", J.str(e, "description"),
                        "vehicleId", J.str(e, "vehicleId") == null ? null : J.num(e, "vehicleId"), "vehicleNumber", J.str(v, "vehicleNumber"),
                        "tripId", J.str(e, "tripId") == null ? null : J.num(e, "tripId"),
                        "shopId", J.num(e, "shopId"), "name", sh == null ? null : J.str(sh, "name"),
                        "contactNumber", sh == null ? null : J.str(sh, "contactNumber"));
                JsonObject t = need("trips", J.str(e, "tripId"));
                if (t != null && J.str(t, "journeyId") != null && J.str(out, "vehicleNumber") != null) { // a trip's expense names its trip (party, route, start, truck), as its sheet in the expenses does
                    JsonObject tv = books.tripView(t, false);
                    for (String k : new String[]{"journeyId", "startLocation", "destinationLocation", "partyName"}) out.add(k, tv.get(k));
                    out.addProperty("tripStartDate", Books.dateOf(t, "tripStartDate", "startDate"));
                    out.addProperty("loadCount", books.tripsOf("journeyId", J.str(t, "journeyId")).size());
                }
                return Api.ok(out);
            }
            JsonObject sh = need("shops", J.str(x, "shopId"));
            return Api.ok(J.obj("id", J.num(x, "id"), "amount", J.l(J.num(x, "amount")), "date", Books.dateOf(x, "date"),
                    "description", J.str(x, "description"), "shopId", J.num(x, "shopId"), "name", sh == null ? null : J.str(sh, "name"),
                    "contactNumber", sh == null ? null : J.str(sh, "contactNumber")));
        });
        api.on("shop_transaction", this::transactionDetails);
        api.on("getShopBankDetails", r -> bankList("KHATA_SHOP", r.s("entity_id")));
        registerSimpleKhata();
        api.on("getPartyBalance", r -> {
            double total = 0;
            for (JsonObject c : s.list("customers", null)) total += books.customerBalance(c);
            JsonObject m = J.obj("totalPartyBalance", J.l(total));
            return Api.ok(m);
        });
        api.on("getPartyListingRemindersSK", r -> {
            JsonObject out = new JsonObject();
            List<JsonObject> v = new ArrayList<>();
            for (JsonObject e : s.list("sk_entities", e -> "party".equals(J.str(e, "kind")) && Books.matches(r.s("search"), e, "name"))) v.add(entityDTO(e));
            out.add("parties", Books.arr(Books.page(v, r, out)));
            return Api.ok(out);
        });
        // e-LR
        api.on("create_consignee", consignee("consignee"));
        api.on("create_consignor", consignee("consignor"));
        api.on("update_consignee", consignee("consignee"));
        api.on("update_consignor", consignee("consignor"));
        api.on("create_product", r -> {
            if (r.s("material_category") == null) return Api.status(400, "Please enter the material");
            JsonObject p = s.insert("products", Books.fields(r));
            return Api.ok(J.obj("id", J.str(p, "id"), "material_category", J.str(p, "material_category")));
        });
        api.on("update_product", r -> {
            JsonObject p = s.merge("products", r.s("product_id"), Books.fields(r, "product_id"));
            return p == null ? notFound("Material") : Api.ok(J.obj("id", J.str(p, "id"), "material_category", J.str(p, "material_category")));
        });
        api.on("insurance_providers", r -> {
            String name = r.s("name", "provider");
            if (name == null) return Api.status(400, "Please enter the provider");
            JsonObject p = s.list("insurance_providers", x -> name.equalsIgnoreCase(J.str(x, "provider"))).stream().findFirst()
                    .orElseGet(() -> s.insert("insurance_providers", J.obj("provider", name)));
            return Api.ok(J.obj("provider", J.str(p, "provider")));
        });
        api.on("get_consignors", r -> {
            String role = "consignee".equalsIgnoreCase(r.s("type")) ? "consignee" : "consignor";
            JsonArray a = new JsonArray();
            for (JsonObject c : s.list("consignees", c -> role.equals(J.str(c, "role")))) a.add(consigneeView(c));
            return Api.ok(a);
        });
        api.on("get_products", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : s.list("products", null)) a.add(J.obj("id", J.str(p, "id"), "material_category", J.str(p, "material_category")));
            return Api.ok(a);
        });
        api.on("get_insurance_providers", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : s.list("insurance_providers", null)) a.add(J.obj("provider", J.str(p, "provider")));
            return Api.ok(a);
        });
        api.on("get_states", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.coll("settings").getAsJsonObject("enums").getAsJsonArray("states")) {
                a.add(J.obj("id", J.num(e.getAsJsonObject(), "id"), "name", J.str(e.getAsJsonObject(), "longLabel"), "TIN", J.str(e.getAsJsonObject(), "TIN")));
            }
            return Api.ok(a);
        });
        api.on("create_lr", this::saveLr);
        api.on("update_lr", this::saveLr);
        api.on("next_lr_info", r -> {
            String trip = r.s("trip_id");
            JsonObject lr = s.list("lrs", x -> trip != null && trip.equals(J.str(x, "trip_id"))).stream().findFirst().orElse(null);
            if (lr != null) return Api.ok(lrView(lr));
            if (need("trips", trip) == null) return Books.notFound("Trip"); // a trip gone meanwhile has no e-LR to begin
            JsonObject o = J.obj("trip_id", trip, "next_lr_number", nextLrNumber(), "lr_number", lrNumberOf(trip),
                    "lr_date", String.valueOf(Books.now()));
            List<JsonObject> all = s.list("lrs", null);
            // the company as saved last (an earlier e-LR's, edited after a later one was made), not the last-made e-LR's
            all.stream().filter(x -> x.has("company_details")).reduce((a, c) -> J.num(c, "company_saved_at") >= J.num(a, "company_saved_at") ? c : a)
                    .ifPresent(x -> o.add("company_details", x.get("company_details")));
            // a business with no e-LR yet has no LR numbering set up: the app shows it the e-LR onboarding first
            if (all.isEmpty()) o.remove("next_lr_number");
            o.add("completion_status", J.obj("basic_details", false, "consignor_consignee_details", false, "load_details_done", false,
                    "insurance_signature_details_done", false, "overall_status", false));
            o.addProperty("sample_consignor_pdf", Reports.lrSample("consignor"));
            o.addProperty("sample_consignee_pdf", Reports.lrSample("consignee"));
            return Api.ok(o);
        });
        api.on("gst_info", this::gstInfo);
        // invoices
        api.on("invoice", r -> {
            JsonObject inv = need("invoices", r.s("invoice_id"));
            return inv == null ? notFound("Invoice") : Api.ok(invoiceView(inv));
        });
        api.on("create_invoice", r -> {
            if (need("customers", r.s("customerId")) == null) return notFound("Party");
            JsonElement ids = r.args.get("tripIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return Api.status(400, "Please select the trips");
            return Api.ok(invoiceView(s.insert("invoices", Books.fields(r, "fleetOwnerId"))));
        });
        api.on("invoice_trips", r -> {
            String cid = r.s("customer_id");
            if (need("customers", cid) == null) return notFound("Party");
            List<String> invoiced = new ArrayList<>();
            for (JsonObject inv : s.list("invoices", null)) invoiced.addAll(Books.invoiceTripIds(inv));
            List<JsonObject> trips = books.tripsOf("customerId", cid);
            Books.newestFirst(trips, "tripStartDate");
            JsonArray a = new JsonArray();
            for (JsonObject t : trips) if (!invoiced.contains(J.str(t, "id"))) a.add(invoiceTrip(t));
            return Api.ok(J.obj("trips", a));
        });
        api.on("update_invoice", r -> {
            JsonObject f = Books.fields(r, "invoice_id"), old = need("invoices", r.s("invoice_id"));
            // the More details' GST percentage is the invoice's GST percentage, kept with its GST sheet's details
            if (old != null && f.get("otherDetails") instanceof JsonObject od && od.has("gstPercentage")) {
                JsonObject g = old.get("gstInfo") instanceof JsonObject gi ? gi.deepCopy() : new JsonObject();
                g.add("gstPercentage", od.remove("gstPercentage"));
                f.add("gstInfo", g);
            }
            JsonObject inv = s.merge("invoices", r.s("invoice_id"), f);
            return inv == null ? notFound("Invoice") : Api.ok(invoiceView(inv));
        });
        api.on("customer_invoices", r -> {
            String cid = r.s("customer_id");
            String st = r.s("status");
            List<JsonObject> l = new ArrayList<>();
            int paid = 0, all = 0;
            for (JsonObject inv : s.list("invoices", x -> cid == null || cid.equals(J.str(x, "customerId")))) {
                JsonObject d = invoiceView(inv).getAsJsonObject("invoiceDetails");
                all++;
                if ("PAID".equals(J.str(d, "invoiceStatus"))) paid++;
                if (st == null || st.equalsIgnoreCase("all") || st.equalsIgnoreCase("unpaid") != "PAID".equals(J.str(d, "invoiceStatus"))) l.add(d);
            }
            // the list's first order reads Latest to oldest (the app reverses it for Oldest to latest)
            Books.newestFirst(l, "invoiceDate");
            JsonObject out = new JsonObject();
            out.add("invoices", Books.arr(Books.page(l, r, out)));
            J.put(out, "paidInvoiceCount", paid);
            J.put(out, "unpaidInvoiceCount", all - paid);
            J.put(out, "totalInvoiceCount", all);
            JsonObject c = need("customers", cid);
            if (c != null) J.put(out, "partyBalance", books.customerBalance(c));
            return Api.ok(out);
        });
        // bank accounts
        api.on("createbankdetails", this::saveBank);
        api.on("createbankdetails_other", this::saveBank);
        api.on("updatebankdetails", this::saveBank);
        api.on("updatebankdetails_other", this::saveBank);
        api.on("deletBankDetails", r -> {
            JsonObject b = s.remove("bank_details", r.s("bank_details_id"));
            if (b == null) return notFound("Bank account");
            // as the first account added is the default, the default's delete leaves the next account the default
            List<JsonObject> left = banksOf(J.str(b, "entity_type"), J.str(b, "entity_id"));
            if (J.bool(b, "is_default") && !left.isEmpty()) left.get(0).addProperty("is_default", true);
            return Api.status(200, "Bank account deleted");
        });
        api.on("getBankDetails", r -> {
            JsonElement t = r.args.get("entity_type");
            String type = t != null && t.isJsonArray() && t.getAsJsonArray().size() > 0 ? t.getAsJsonArray().get(0).getAsString() : r.s("entity_type");
            JsonElement id = r.args.get("entity_id");
            return bankList(type, id != null && id.isJsonArray() && id.getAsJsonArray().size() > 0 ? J.numText(id.getAsJsonArray().get(0).getAsString()) : r.s("entity_id"));
        });
        api.on("getDriverBankDetails", r -> bankList("DRIVER", r.s("entity_id")));
        api.on("getVendorBankDetails", r -> bankList("SUPPLIER", r.s("vendor_id")));
        api.on("markDefault", this::markDefault);
        api.on("get_bank", this::ifsc);
        // reminders and party settings
        api.on("createGeneralReminder", r -> {
            if (r.s("title") == null || r.d("date") <= 0) return Api.status(400, "Please enter a title and a date");
            s.insert("reminders", J.obj("title", r.s("title"), "date", Books.sec(r.d("date")), "isDone", false));
            return Api.status(200, "Reminder added");
        });
        Api.Handler partyReminder = r -> {
            JsonObject c = need("customers", r.s("customerId"));
            if (c == null) c = skEntity("party", r.s("customerId"));
            if (c == null) return notFound("Party");
            c.addProperty("reminderDate", Books.sec(r.d("reminderDate")));
            c.addProperty("reminderDone", false);
            return Api.status(200, "Reminder set");
        };
        api.on("customerReminder", partyReminder);
        api.on("customerReminderUpdate", partyReminder);
        api.on("fetchReminderList", this::reminderList);
        api.on("updateReminderStatus", this::reminderStatus);
        api.on("getCustomerSettings", r -> {
            JsonObject c = need("customers", r.s("customer_id"));
            return c == null ? notFound("Party") : Api.ok(customerSettings(c));
        });
        api.on("updateCustomerSettings", r -> {
            JsonObject c = need("customers", r.s("customerId"));
            if (c == null) return notFound("Party");
            JsonObject st = customerSettings(c);
            st.remove("reminderConfig");
            for (String k : new String[]{"reminderDuration", "reminderDurationUnit", "sendSMSToParty", "shareBankDetails"}) {
                if (r.args.get(k) != null) st.add(k, r.args.get(k));
            }
            c.add("settings", st);
            return Api.ok(customerSettings(c));
        });
        // payments and payouts
        api.on("user_payment_initiate", r -> pay(r, "WALLET".equalsIgnoreCase(r.s("payeeType")) ? "wallet_recharge"
                : "FASTAG".equalsIgnoreCase(r.s("payeeType")) ? "fastag_recharge" // a FASTag recharge's Retry or Stop and retry
                : String.valueOf(r.s("payeeType", "entity_type")).toLowerCase(Locale.ROOT) + "_payout"));
        api.on("user_payment_link", r -> pay(r, String.valueOf(r.s("payeeType", "entity_type")).toLowerCase(Locale.ROOT) + "_payout"));
        api.on("v2_user_payment_link", r -> pay(r, String.valueOf(r.s("payeeType", "entity_type")).toLowerCase(Locale.ROOT) + "_payout"));
        api.on("customer_payment_link", r -> {
            // the request goes to the party by WhatsApp: a message with the link and an image (Base64 PNG) to share
            JsonElement out = pay(r, "party_collection");
            JsonObject link = out.getAsJsonObject().getAsJsonObject("response");
            if (link != null) {
                // it names the party, the business it pays and the trip, as the request's page (the link) does
                JsonObject c = need("customers", r.s("customerId")), t = need("trips", r.s("tripId"));
                String party = c == null ? "" : Reports.orBlank(J.str(c, "name")), from = r.user == null ? null : J.str(api.auth.userView(r.user), "companyName", "name");
                String route = t == null ? "" : Reports.route(books.tripView(t, false)), amount = "Rs. " + J.n(J.num(link, "orderAmount")).getAsString();
                api.b.putFile("pay-" + J.str(link, "orderId") + ".pdf", Pdf.make("Payment request", List.of("From: " + Reports.orBlank(from), "To: " + party,
                        "Trip: " + route, "Amount: " + amount)));
                link.addProperty("whatsapp_message", (party.isEmpty() ? "Please pay " : party + ", please pay ") + amount + (from == null ? "" : " to " + from)
                        + (route.isEmpty() ? "" : " for the trip " + route) + ": " + J.str(link, "paymentLink"));
                link.addProperty("whatsapp_image", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
            }
            return out;
        });
        api.on("fastagRechargeToken", r -> pay(r, "fastag_recharge"));
        api.on("fuel_card_recharge", r -> pay(r, "fuel_card_recharge"));
        api.on("payment_update", this::paymentUpdate);
        api.on("cancel_payment", this::paymentUpdate);
        api.on("payment_validate", r -> {
            String orderId = r.s("orderId");
            JsonObject p = s.list("payments", x -> orderId != null && orderId.equals(J.str(x, "orderId"))).stream().findFirst().orElse(null);
            if (p == null) return notFound("Payment");
            // the part paid from the wallet (multiPaymentDetails paymentMode WALLET); the rest goes through the gateway,
            // which answers with a gateway token; a payment that the wallet covers whole is paid at once
            double fromWallet = 0, chargePerc = 0;
            JsonElement parts = r.args.get("multiPaymentDetails");
            if (parts != null && parts.isJsonArray()) for (JsonElement e : parts.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                String mode = J.str(e.getAsJsonObject(), "paymentMode");
                if ("WALLET".equalsIgnoreCase(mode)) fromWallet += J.num(e.getAsJsonObject(), "amount");
                // a card's charge, at the rate that checkout offered it (preferred_payment_modes), on top of the gateway's part
                if ("Credit_Card".equalsIgnoreCase(mode)) chargePerc = CREDIT_CARD_PERC;
                if ("Debit_Card".equalsIgnoreCase(mode)) chargePerc = DEBIT_CARD_PERC;
            }
            double amount = J.num(p, "amount");
            if (fromWallet > walletBalance()) return Api.status(400, "Insufficient wallet balance");
            // how it is paid (the wallet's part, the bank, UPI or card and its charge), which its details list once paid
            JsonArray modes = new JsonArray();
            if (parts != null && parts.isJsonArray()) for (JsonElement e : parts.getAsJsonArray()) {
                JsonObject part = e.getAsJsonObject(), d = part.getAsJsonObject("paymentDetails");
                double charge = "WALLET".equalsIgnoreCase(J.str(part, "paymentMode")) ? 0 : Math.round(J.num(part, "amount") * chargePerc) / 100.0;
                modes.add(J.obj("paymentAppName", d != null && J.str(d, "appName") != null ? J.str(d, "appName") : label(J.str(part, "paymentMode")),
                        "paymentMode", J.str(part, "paymentMode"), "transactionAmount", J.n(J.num(part, "amount") + charge).getAsString(),
                        "txnChargeDetails", charge > 0 ? "Card charges " + rupees(charge) : null));
            }
            p.add("paymentModes", modes);
            // the wallet's part is taken once the gateway's part is paid
            if (fromWallet > 0 && fromWallet < amount) J.put(p, "walletAmount", fromWallet);
            if ("PENDING".equals(J.str(p, "status")) && fromWallet >= amount) {
                walletEntry(-amount, label(J.str(p, "kind")), J.str(p, "id"));
                settle(p);
                return Api.ok(J.obj("orderId", orderId, "orderAmount", amount, "status", J.str(p, "status")));
            }
            return Api.ok(J.obj("orderId", orderId, "orderAmount", amount - fromWallet, "transactionCharge", Math.round((amount - fromWallet) * chargePerc) / 100.0,
                    "status", J.str(p, "status"), "orderNote", J.str(p, "description"),
                    "cfToken", UUID.randomUUID().toString(), "appId", "stub", "notifyUrl", api.b.baseUrl() + "payment_update"));
        });
        api.on("preferred_payment_modes", r -> {
            // the user's wallet (get_wallet: every user has one) is offered first with its balance, to pay from, except for money added to it
            String orderId = r.s("orderId");
            boolean topUp = s.list("payments", x -> orderId != null && orderId.equals(J.str(x, "orderId")) && "wallet_recharge".equals(J.str(x, "kind"))).size() > 0;
            JsonArray preferred = new JsonArray();
            if (!topUp) preferred.add(J.obj("code", "wallet", "name", "Wallet", "display_name", "Wallet", "type", "wallet",
                    "balance", J.n(walletBalance()).getAsString(), "isEnabled", walletBalance() > 0));
            return Api.ok(J.obj("preferredPaymentOptions", preferred, "paymentOptions", paymentOptions(),
                    "addNewUPI", true, "showUpiApps", false, "showTestTransactionPopup", J.bool(s.coll("settings"), "showTestTransactionPopup"), "showWalletBanner", false,
                    "netBankingDisplayCount", 4, "creditCardDetails", J.obj("creditCardChargesActualPerc", CREDIT_CARD_PERC),
                    "debitCardDetails", J.obj("debitCardChargesActualPerc", DEBIT_CARD_PERC)));
        });
        api.on("payment_card_type", r -> {
            String n = r.s("card_number");
            // the kind of card (credit or debit), which the card form checks against the kind picked: a RuPay card (6) is a debit card
            if (n == null || !n.matches("[0-9]{6}")) return Api.status(400, "Invalid card number");
            return Api.ok(J.obj("cardType", n.startsWith("6") ? "debit" : "credit"));
        });
        api.on("payment_eligibility", r -> Api.ok(J.obj("isUserEligible", r.user != null)));
        api.on("payments_banners", r -> {
            double due = 0;
            int owing = 0;
            for (JsonObject c : s.list("customers", null)) {
                double balance = books.customerBalance(c);
                due += Math.max(0, balance);
                if (balance > 0) owing++;
            }
            return Api.ok(J.obj("showBanner", due > 0, "messageText", rupees(due) + " to collect from parties",
                    "messageSubText", List.of(owing + (owing == 1 ? " party" : " parties")), "ctaText", "Request money", "deepLinkUrl", "https://app.freightledger.example/money-transfer/parties"));
        });
        api.on("user_transaction_limit", r -> {
            boolean kyc = r.user != null && J.bool(r.user, "isKYCVerified");
            JsonObject opc = config().getAsJsonObject("online_payments_config");
            JsonObject out = Api.ok(J.obj("transaction_limit", J.num(opc, kyc ? "KycUserTransactionLimit" : "transactionLimit"),
                    "isKYCVerified", kyc, "message", kyc ? "" : "Complete KYC to raise your limit"));
            if (!kyc) out.getAsJsonObject("status").addProperty("code", 45);
            return out;
        });
        api.on("transaction_history", this::transactionHistory);
        for (String m : new String[]{"transaction_customer", "transaction_driver", "transaction_vendor", "transaction_wallet",
                "transaction_history_user", "fastag_recharge"}) api.on(m, this::transactionDetails);
        api.on("fuel_card_transaction_details", r -> {
            // a diesel card recharge's details show its day as written and the card's truck
            JsonObject out = (JsonObject) transactionDetails(r);
            JsonObject v = out.getAsJsonObject("response");
            if (v != null) {
                v.addProperty("transactionDate", Reports.day(Long.parseLong(J.str(v, "transactionDate"))));
                JsonObject t = need("trucks", J.str(v, "vehicleId"));
                if (t != null) v.addProperty("vehicleNumber", J.str(t, "vehicleNumber"));
                // its card's broker, whose name the screen reads before " Petroleum", and whose id Pay again takes
                v.addProperty("brokerId", FUEL_CARD_BROKER);
                v.addProperty("brokerName", FUEL_CARD_BROKER_NAME);
            }
            return out;
        });
        api.on("fastag_update_expense", r -> {
            String id = r.s("transaction_id");
            JsonObject p = s.list("payments", x -> id != null && (id.equals(J.str(x, "id")) || id.equals(J.str(x, "orderId")))).stream().findFirst().orElse(null);
            if (p == null) return notFound("Transaction");
            fastagExpense(p, "true".equalsIgnoreCase(r.s("saveAsExpense")) || "ADD".equalsIgnoreCase(r.s("operation")));
            return Api.ok(transactionView(p));
        });
        api.on("payments_receipts_consent", r -> {
            s.insert("receipt_consents", Books.fields(r));
            return Api.ok(J.obj("revenue", 0));
        });
        // wallet, rewards, referrals
        api.on("get_wallet", this::wallet);
        api.on("wallet_passbook", this::walletPassbook);
        api.on("rewards", this::giftboxes);
        api.on("rewards_unopened", r -> Api.ok(J.obj("count", s.list("rewards", g -> !J.bool(g, "isOpened")).size())));
        api.on("rewards_amount", r -> {
            double total = Books.sum(s.list("rewards", g -> !J.bool(g, "isOpened")), "amount");
            return Api.ok(J.obj("claimableAmount", total, "amount", total, "isOpened", false));
        });
        api.on("get_giftbox", this::openGift);
        api.on("giftbox", this::openGift);
        api.on("apply_referral_code", r -> {
            String code = r.s("referralCode");
            if (code == null) return Api.status(400, "Please enter a referral code");
            JsonObject by = s.list("users", u -> code.equalsIgnoreCase("R" + J.str(u, "id"))).stream().findFirst().orElse(null);
            if (by == null) return Api.status(400, "Invalid referral code");
            if (r.user != null) r.user.addProperty("referredBy", J.str(by, "id"));
            return Api.status(200, "Referral code applied");
        });
        api.on("create_user_refer", r -> {
            String phone = Auth.digits(r.s("refereeNumber"));
            if (phone.length() != 10) return Api.status(400, "Please enter a valid mobile number");
            // the reward is for bringing someone new: the user's own number, or one already signed up, earns nothing
            if (!s.list("users", u -> phone.equals(J.str(u, "phoneNumber"))).isEmpty()) return Api.status(400, "This number already uses the app");
            JsonObject x = s.insert("referrals", J.obj("refereeNumber", phone, "name", r.s("name")));
            return Api.ok(J.obj("id", J.num(x, "id"), "name", J.str(x, "name"), "mobileNumber", phone, "type", "INVITED"));
        });
        api.on("user_get_referrals", this::referrals);
        api.on("referral_payout", r -> {
            double total = 0;
            for (JsonObject x : s.list("referrals", x -> !J.bool(x, "paidOut"))) {
                String phone = J.str(x, "refereeNumber");
                if (s.list("users", u -> phone.equals(J.str(u, "phoneNumber"))).isEmpty()) continue;
                x.addProperty("paidOut", true);
                total += 100;
            }
            if (total == 0) return Api.status(400, "Nothing to collect yet");
            // a payment to the user's account (the one the collect sheet picked), which the payment history lists as money in (REFERRAL)
            s.insert("payments", J.obj("kind", "referral_payout", "amount", total, "bankId", r.s("bankId"), "status", "SUCCESS",
                    "orderId", newOrderId(), "date", Books.now()));
            return Api.status(200, "Rs. " + J.n(total) + " sent to your bank account");
        });
        // KYC, staff, account
        api.on("user_kyc", r -> {
            JsonObject k = s.insert("kyc", Books.fields(r));
            // the KYC provider's page: its links send the user back to the app's redirectURL with the outcome (success, shareCode, requestId)
            String back = String.valueOf(r.s("redirectURL")).replaceAll("/$", "") + "/redirect?requestId=" + J.str(k, "id");
            String page = "<html><head><title>Aadhaar verification</title></head><body><h3>Aadhaar verification</h3>"
                    + "<p><a href=\"" + back + "&amp;success=true&amp;shareCode=" + (1000 + new java.util.Random().nextInt(9000)) + "\">Share my Aadhaar details</a></p>"
                    + "<p><a href=\"" + back + "&amp;success=false\">Decline</a></p></body></html>";
            return Api.ok(J.obj("kycLink", api.b.putFile("kyc-" + J.str(k, "id") + ".html", page.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        });
        api.on("user_kyc_update", r -> {
            if (r.user != null && "true".equalsIgnoreCase(r.s("success"))) {
                r.user.addProperty("isKYCVerified", true);
                // the directory's verified tag is this Aadhaar check (its banner and the profile's card open it)
                r.user.addProperty("isVerified", true);
            }
            s.insert("kyc", Books.fields(r));
            return Api.ok(J.obj("kycLink", (String) null));
        });
        // the users of the business: the owner and the staff it added
        api.on("org_users", r -> r.user == null ? Api.status(401, "Please sign in again") : Api.ok(orgUsers()));
        // multi_user_add: a staff member joins the business as a user of the app with their number
        api.on("multi_user_add", r -> {
            if (r.user == null) return Api.status(401, "Please sign in again");
            String no = Auth.digits(String.valueOf(r.s("mobileNumber")));
            if (r.s("name") == null || no.length() != 10) return Api.status(400, "Please enter the name and a 10-digit mobile number");
            if (!s.list("users", u -> no.equals(J.str(u, "phoneNumber")) && s.org.equals(J.str(u, "user_org_id"))).isEmpty()) return Api.status(409, "This number is already added");
            JsonObject u = api.auth.signIn(no, null);
            u.addProperty("name", r.s("name"));
            u.addProperty("role", "STAFF");
            u.addProperty("status", "ACTIVE"); // active in this business, whatever another one that let them go set
            u.addProperty("user_org_id", s.org);
            return Api.ok(api.auth.userView(u));
        });
        api.on("org_users_status", r -> {
            JsonObject u = need("users", r.s("userId"));
            if (u == null || r.user == null || !s.org.equals(J.str(u, "user_org_id"))) return notFound("User");
            if (s.org.equals(J.str(u, "id"))) return Api.status(403, "The owner of the business can't be marked inactive"); // the business is theirs
            if (r.s("status") != null) u.addProperty("status", r.s("status"));
            return Api.ok(orgUsers());
        });
        api.on("reset_account", r -> {
            if ("STAFF".equals(J.str(r.user, "role"))) return Api.status(403, "Only the owner of the business can reset its books");
            int n = 0;
            for (String c : new String[]{"trips", "journeys", "trip_transactions", "customer_payments", "vendor_payments", "customers",
                    "vendors", "drivers", "driver_transactions", "trucks", "expenses", "emis", "emi_instalments", "documents", "shops", "shop_transactions",
                    "sk_entities", "sk_transactions", "notes", "pods", "opening_balances", "lrs", "loading_slips", "invoices", "reminders"}) {
                for (JsonObject x : s.list(c, null)) if (s.remove(c, J.str(x, "id")) != null) n++;
            }
            return Api.ok(J.obj("deletedEntries", n));
        });
        // directory
        api.on("directory_list", this::directoryList);
        api.on("directory_contacts", this::directoryList);
        api.on("user_contacts", this::directoryList);
        api.on("getReferenceConnections", this::directoryList);
        api.on("upload_contacts", this::uploadContacts);
        api.on("directory_notify", r -> {
            s.insert("events", J.obj("method", "directory_notify", "filters", r.args.get("filters")));
            return Api.ok(J.obj("message", "We will let you know when new transporters match"));
        });
        api.on("directory_profile_basic", r -> r.user == null ? Api.status(401, "Please sign in again") : Api.ok(api.auth.userView(r.user)));
        api.on("getProfile", r -> r.user == null ? Api.status(401, "Please sign in again") : Api.ok(profileView(r.user, r.user)));
        api.on("getUserProfile", r -> {
            JsonObject u = need("users", r.s("user_id"));
            if (u == null) return notFound("Profile");
            JsonObject o = profileView(u, r.user);
            // the profile page reads the source unchecked (the own profile's form reads none as no city)
            if (!o.has("source")) o.add("source", new JsonObject());
            return Api.ok(o);
        });
        api.on("updateProfile", r -> {
            if (r.user == null) return Api.status(401, "Please sign in again");
            JsonObject f = Books.fields(r, "phoneNumber");
            // the photo picked on the basic step (profilePictureUrl) is the user's profile photo, which the profiles read
            if (f.has("profilePictureUrl")) f.add("s3ProfileLink", f.remove("profilePictureUrl"));
            // the work picked here (persona) replaces the one picked at sign-up (personas), which the profiles and the card read first
            if (f.has("persona")) s.get("users", J.str(r.user, "id")).remove("personas");
            s.merge("users", J.str(r.user, "id"), f);
            return Api.ok(profileView(r.user, r.user));
        });
        api.on("callUser", r -> {
            JsonObject u = need("users", r.s("userId", "profileId", "id"));
            if (u == null) return notFound("Profile");
            s.insert("calls", J.obj("from", r.user == null ? null : J.str(r.user, "id"), "to", J.str(u, "id")));
            return Api.ok(J.obj("number", J.str(u, "phoneNumber")));
        });
        api.on("requestCall", r -> {
            JsonObject u = need("users", r.s("userId", "profileId", "id"));
            if (u == null) return notFound("Profile");
            s.insert("call_requests", J.obj("from", r.user == null ? null : J.str(r.user, "id"), "to", J.str(u, "id")));
            return Api.ok(J.obj("message", "Call request sent to " + J.str(u, "name")));
        });
        api.on("getEnums", r -> enums(r.s("enum_type"), false));
        api.on("getEnumsWithFilter", r -> enums(r.s("enum_type"), "true".equalsIgnoreCase(r.s("filter"))));
        api.on("getPlacesAutocomplete", r -> {
            JsonArray a = new JsonArray();
            for (String[] c : places(r.s("search"))) {
                a.add(J.obj("gPId", "city-" + c[0].toLowerCase(Locale.ROOT).replace(' ', '-'), "city", c[0], "state", c[1], "cityId", Long.parseLong(c[2])));
            }
            return Api.ok(a);
        });
        api.on("cities", r -> {
            JsonArray a = new JsonArray();
            for (String[] c : places(r.s("search"))) a.add(J.obj("name", c[0], "state", c[1] == null || c[1].isEmpty() ? null : c[1], "country", "India"));
            return Api.ok(a);
        });
        api.on("getTruckAvailabilityListing", r -> {
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> trucks = s.list("trucks", t -> Books.matches(r.s("searchText"), t, "vehicleNumber"));
            // the available trucks first, the one marked last at the top (the page scrolls to its top once a truck is marked available)
            trucks.sort(Comparator.comparingLong((JsonObject t) -> J.bool(t, "isAvailable") ? -(long) J.num(t, "availabilityUpdatedAt") : Long.MAX_VALUE));
            for (JsonObject t : trucks) {
                l.add(J.obj("id", J.num(t, "id"), "truckNumber", J.str(t, "vehicleNumber"), "isAvailable", J.bool(t, "isAvailable"),
                        "location", J.str(t, "availableAt"), "lastUpdated", J.num(t, "availabilityUpdatedAt")));
            }
            JsonObject out = new JsonObject();
            out.add("trucks", Books.arr(Books.page(l, r, out)));
            return Api.ok(out);
        });
        api.on("setTruckAvailability", r -> {
            JsonObject t = need("trucks", r.s("truck_id"));
            if (t == null) return notFound("Vehicle");
            t.addProperty("isAvailable", "true".equalsIgnoreCase(r.s("isAvailable", "available")));
            JsonElement loc = r.args.get("location");
            t.addProperty("availableAt", loc != null && loc.isJsonObject() ? J.str(loc.getAsJsonObject(), "city") : r.s("location", "city"));
            t.addProperty("availabilityUpdatedAt", System.currentTimeMillis() / 1000);
            return Api.status(200, "Availability updated");
        });
        api.on("trackPostTruck", r -> {
            s.insert("truck_posts", Books.fields(r));
            return Api.status(200, "Truck posted");
        });
        // fuel cards, FASTag, tracking (their outside services are not here: answered from the stored vehicles)
        api.on("fuel_card_trucks", r -> {
            JsonArray active = new JsonArray();
            // the number as the rows read it, with spaces, finds its truck too (as the trucks list does)
            for (JsonObject t : s.list("trucks", t -> Books.matches(r.s("search"), t, "vehicleNumber") || Books.matchesNumber(r.s("search"), t, "vehicleNumber"))) {
                JsonObject v = books.truckView(t, false);
                // the truck's diesel card: NEW until the truck is enrolled
                v.addProperty("status", J.bool(t, "fuelCardRegistered") ? "ACTIVE" : "NEW");
                // an enrolled truck's row reads its card's balance (Truck.balance)
                if (J.bool(t, "fuelCardRegistered")) v.addProperty("balance", J.str(v, "fuelCardBalance"));
                active.add(v);
            }
            // the month's recharges over the cards and their cashback, as the cashback page (fuel_card_cashback) counts them;
            // its month as the page names it ("December" of "December-2026", before " recharges")
            JsonObject month = ((JsonObject) cashback(r)).getAsJsonObject("response");
            JsonObject out = J.obj("vehicles", active, "ACTIVE", active, "INACTIVE", new JsonArray(), "userHasMarketTruck", false,
                    "fuelCardBrokers", new JsonArray(), "rechargeAmount", J.num(month, "rechargeAmount"), "cashbackAmount", J.num(month, "cashbackAmount"),
                    "cashbackPercentage", J.str(month, "cashbackPercentage") + "%", "monthYear", new java.text.SimpleDateFormat("MMMM-yyyy", Locale.ENGLISH).format(new java.util.Date()));
            return Api.ok(out);
        });
        api.on("register_fuel_card", r -> {
            JsonObject t = need("trucks", r.s("vehicleId"));
            if (t == null) return notFound("Vehicle");
            t.addProperty("fuelCardRegistered", true);
            // the card is issued with a PIN of its own, which the user may change (set_fuel_card_pin)
            if (J.str(t, "fuelCardPin") == null) t.addProperty("fuelCardPin", String.format("%04d", java.util.concurrent.ThreadLocalRandom.current().nextInt(10000)));
            return Api.ok(books.truckView(t, false));
        });
        api.on("fuel_card_pin", r -> {
            JsonObject t = need("trucks", r.s("truck_id"));
            return t == null ? notFound("Vehicle") : Api.ok(J.obj("vehicleId", J.num(t, "id"), "number", J.str(t, "vehicleNumber"), "pin", J.str(t, "fuelCardPin")));
        });
        api.on("set_fuel_card_pin", r -> {
            JsonObject t = need("trucks", r.s("vehicleId"));
            if (t == null) return notFound("Vehicle");
            if (r.s("pin") == null || !r.s("pin").matches("\\d{4,6}")) return Api.status(400, "Please enter a 4 to 6 digit PIN");
            t.addProperty("fuelCardPin", r.s("pin"));
            return Api.ok(J.obj("vehicleId", J.num(t, "id"), "pin", r.s("pin")));
        });
        Api.Handler passbook = r -> {
            String vid = r.s("truck_id");
            List<JsonObject> l = s.list("payments", p -> "fuel_card_recharge".equals(J.str(p, "kind")) && (vid == null || vid.equals(J.str(p, "vehicleId"))));
            Books.newestFirst(l, "date");
            JsonObject out = new JsonObject();
            JsonArray a = new JsonArray();
            for (JsonObject p : Books.page(l, r, out)) {
                JsonObject v = transactionView(p);
                // a passbook entry names its kind of event (a recharge here; fills come from the pumps)
                v.addProperty("event_type", "RECHARGE");
                v.addProperty("event_name", "Diesel card recharge");
                // its date and how the recharge's payment went
                String st = J.str(p, "status") == null ? "SUCCESS" : J.str(p, "status");
                v.add("event_params", J.arr(List.of(Reports.day(Books.dateOf(p, "date")),
                        st.equals("SUCCESS") ? "Recharged" : st.equals("FAILED") ? "Payment failed" : "Payment pending")));
                a.add(v);
            }
            out.add("transactionLogs", a);
            J.put(out, "balance", fuelCardBalance(vid));
            J.put(out, "countOfRecharges", l.size());
            // the card's broker (checkout names it under the truck)
            J.put(out, "brokerName", FUEL_CARD_BROKER_NAME);
            // the words that a card with no recharge yet shows (FuelTransactionsResponse.cashBackText); the recharge form reads them too
            J.put(out, "cashBackText", (l.isEmpty() ? "No recharges yet. " : "") + "Recharge the card and get up to 1% cashback on diesel");
            JsonObject t = need("trucks", vid);
            if (t != null) {
                J.put(out, "cardNumber", String.format(Locale.ROOT, "7001%012d", (long) J.num(t, "id")));
                J.put(out, "vehicleId", J.str(t, "id"));
                J.put(out, "vehicleNumber", J.str(t, "vehicleNumber"));
                J.put(out, "pin", J.str(t, "fuelCardPin"));
                // the card's sheets read its "PIN / Carrier ID" from carrierId, as the card on the page reads the PIN
                J.put(out, "carrierId", J.str(t, "fuelCardPin"));
                JsonObject d = need("drivers", J.str(t, "driverId"));
                if (d != null) {
                    J.put(out, "driverId", J.str(d, "id"));
                    J.put(out, "driverName", J.str(d, "name"));
                    J.put(out, "mobileNumber", J.str(d, "contactNumber", "mobileNumber"));
                }
            }
            return Api.ok(out);
        };
        api.on("fuel_card_passbook", passbook);
        api.on("market_fuel_card_passbook", passbook);
        Api.Handler marketCard = r -> {
            JsonObject c = s.insert("market_fuel_cards", Books.fields(r));
            return Api.ok(J.obj("invoiceDetails", J.obj("id", J.str(c, "id"))));
        };
        api.on("fuel_card_market_create", marketCard);
        api.on("fuel_card_market_update", marketCard);
        api.on("get_fastag_expense_tracker", r -> {
            List<JsonObject> up = s.list("sms_uploads", null);
            long got = up.stream().mapToLong(x -> (long) J.num(x, "receivedAt")).max().orElse(0);
            return Api.ok(J.obj("lastProcessedTimeStamp", up.isEmpty() ? null : J.str(up.get(up.size() - 1), "processedAt"),
                    "lastReceivedTimeStamp", got == 0 ? null : String.valueOf(got), "totalVehicleCount", s.list("trucks", null).size()));
        });
        Api.Handler fastag = r -> {
            long from = Books.sec(r.d("start_date")), to = r.has("end_date") ? Books.sec(r.d("end_date")) : Long.MAX_VALUE;
            List<JsonObject> rows = new ArrayList<>();
            double consumed = 0;
            for (JsonObject t : s.list("trucks", null)) {
                List<JsonObject> ex = s.list("expenses", e -> J.str(t, "id").equals(J.str(e, "vehicleId")) && toll(e)
                        && Books.dateOf(e, "expenseDate") >= from && Books.dateOf(e, "expenseDate") <= to);
                double c = Books.sum(ex, "amount");
                consumed += c;
                // and what its messages of the period say was recharged onto its tag
                List<JsonObject> sms = smsOf(t);
                double recharged = smsTotals(sms.stream().filter(x -> J.num(x, "at") >= from && J.num(x, "at") <= to).toList())[1];
                JsonObject row = J.obj("vehicleId", J.str(t, "id"), "vehicleNumber", J.str(t, "vehicleNumber"), "amountConsumed", c, "rechargeAmount", recharged, "count", ex.size());
                // the tag's balance as all its messages tell it, as its details read it
                if (!sms.isEmpty()) {
                    double[] cr = smsTotals(sms);
                    row.addProperty("balance", String.valueOf(cr[1] - cr[0]));
                }
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("fastagDetails", Books.arr(Books.page(rows, r, out)));
            J.put(out, "totalAmountConsumed", consumed);
            // when the FASTag expenses begin (the first toll booked): Remove filter shows them from there
            long start = s.list("expenses", Others::toll).stream().mapToLong(e -> Books.dateOf(e, "expenseDate")).min().orElse(from);
            out.addProperty("expenseStartTimeStamp", String.valueOf(start));
            return Api.ok(out);
        };
        api.on("fastag_expense_tracker_vehicles", fastag);
        api.on("fastag_expense_tracker_reports", fastag);
        api.on("fastag_expense_tracker_vehicle_detials", r -> {
            JsonObject t = need("trucks", r.s("vehicle_id"));
            if (t == null) return notFound("Vehicle");
            List<JsonObject> ex = s.list("expenses", e -> J.str(t, "id").equals(J.str(e, "vehicleId")) && toll(e));
            Books.newestFirst(ex, "expenseDate");
            // the tag's issuer, as fastag_vehicle_details names it (the recharge form shows its logo)
            JsonObject out = J.obj("vehicleId", J.str(t, "id"), "vehicleNumber", J.str(t, "vehicleNumber"),
                    "totalconsumptions", Books.sum(ex, "amount"), "fastagStatus", "ACTIVE", "fastagBankName", "FASTag", "bankIconUrl", "");
            // the tag's balance as its messages tell it (recharged less deducted), as of the day of the newest
            List<JsonObject> sms = smsOf(t);
            if (!sms.isEmpty()) {
                double[] cr = smsTotals(sms);
                long at = sms.stream().mapToLong(x -> (long) J.num(x, "at")).max().getAsLong();
                out.addProperty("fastagBalance", String.valueOf(cr[1] - cr[0]));
                if (at > 0) out.addProperty("balanceLastFetchedDate", Reports.day(at));
            }
            // the tolls deducted from the tag and the recharges its messages tell, newest first, in the shape of the app's FastagTransactionHistory
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : ex) rows.add(J.obj("id", J.str(e, "id"), "transactionType", "CONSUMPTION", "transactionAmount", String.valueOf(J.num(e, "amount")),
                        "transactionDate", Reports.day(Books.dateOf(e, "expenseDate")), "transactionDescription", J.str(e, "description"),
                        "utrNumber", J.str(e, "utrNumber"), "at", Books.dateOf(e, "expenseDate")));
            for (JsonObject x : sms) if (J.bool(x, "recharge")) rows.add(J.obj("id", "sms" + (long) J.num(x, "at"), "transactionType", "RECHARGE",
                        "transactionAmount", String.valueOf(J.num(x, "amount")), "transactionDate", Reports.day((long) J.num(x, "at")), "at", (long) J.num(x, "at")));
            rows.sort((x, y) -> Double.compare(J.num(y, "at"), J.num(x, "at")));
            JsonArray a = new JsonArray();
            for (JsonObject e : Books.page(rows, r, out)) {
                e.remove("at");
                a.add(e);
            }
            out.add("fastagTransactionHistory", a);
            return Api.ok(out);
        });
        Api.Handler track = r -> {
            JsonObject t = need("trucks", r.s("vehicleId", "vehicle_id"));
            // a trip's tracking names the trip; its truck is tracked, with the driver given
            JsonObject trip = t == null ? need("trips", r.s("tripId")) : null;
            JsonObject tt = t != null ? t : trip == null ? null : need("trucks", J.str(trip, "vehicleId"));
            String asked = tt == null ? null : J.str(tt, "driverId") + " " + phone(tt);
            if (trip != null && (t = need("trucks", J.str(trip, "vehicleId"))) != null && r.s("driverNumber") != null) {
                // the trip's driver, named as the form showed, has the number given; another name is a driver of its own
                JsonObject d = need("drivers", J.str(trip, "driverId")), b = J.obj("driverName", r.s("driverName"), "driverContactNumber", r.s("driverNumber"));
                if (d != null && J.str(d, "name") != null && J.str(d, "name").equals(r.s("driverName"))) {
                    d.addProperty("contactNumber", r.s("driverNumber"));
                    b.addProperty("driverId", J.str(d, "id"));
                }
                books.linkDriver(b);
                if (J.str(b, "driverId") != null) t.addProperty("driverId", J.str(b, "driverId"));
            }
            if (t == null) {
                String no = r.s("vehicleNumber", "truckNumber");
                if (no == null) return notFound("Vehicle");
                return books.createTruck(r);
            }
            if (r.s("driverId") != null) t.addProperty("driverId", r.s("driverId"));
            // a truck tracked with the driver's consent stays tracked when the same driver and number are given again
            if ("TRACKING".equals(J.str(t, "trackingStatus")) && (J.str(t, "driverId") + " " + phone(t)).equals(asked)) return Api.ok(books.truckView(t, false));
            // the operator starts tracking once the driver consents on the phone
            t.addProperty("trackingStatus", "PENDING");
            t.addProperty("trackingRequestedAt", Books.now());
            return Api.ok(books.truckView(t, false));
        };
        api.on("sim_track_start", track);
        api.on("simtrack_register_vehicle", track);
        api.on("retry_simtrack_register_vehicle", track);
        Api.Handler history = r -> {
            JsonObject t = need("trucks", r.s("vehicle_id"));
            if (t == null) return notFound("Vehicle");
            JsonObject d = need("drivers", J.str(t, "driverId"));
            JsonObject out = J.obj("vehicleNumber", J.str(t, "vehicleNumber"), "trackingStatus",
                    J.str(t, "trackingStatus") == null ? "not_started" : Books.trackingStatus(t),
                    "driverId", d == null ? null : J.str(d, "id"), "driverName", d == null ? J.str(t, "driverName") : J.str(d, "name"),
                    "driverNumber", phone(t),
                    "locationPoints", t.has("locationPoints") ? t.get("locationPoints").deepCopy() : new JsonArray(),
                    "totalNumberOfRetries", 0, "numberOfRetriesCompleted", 0, "numberOfLocationHits", 0);
            // a pending request: the operator's consent call went out when it was made, and calls again every 30 minutes
            if ("PENDING".equals(J.str(t, "trackingStatus"))) {
                long at = t.has("trackingRequestedAt") ? t.get("trackingRequestedAt").getAsLong() : Books.now();
                long last = at + (Books.now() - at) / 1800 * 1800;
                J.put(out, "totalNumberOfRetries", 3);
                J.put(out, "numberOfRetriesCompleted", 1 + (last - at) / 1800);
                out.addProperty("finalRetryTimestamp", String.valueOf(last));
                out.addProperty("nextRetryTimestamp", String.valueOf(last + 1800));
            }
            // the day's manual refreshes of the location, which count against the refresh limit
            long midnight = Books.today();
            int hits = 0;
            if (t.has("locationHits")) for (JsonElement h : t.getAsJsonArray("locationHits")) if (h.getAsLong() >= midnight) hits++;
            J.put(out, "numberOfLocationHits", hits);
            return Api.ok(out);
        };
        api.on("simtrack_history", history);
        api.on("simtrack_vehicle_location", r -> {
            JsonObject t = need("trucks", r.s("vehicle_id"));
            // a refresh of a known location counts against the day's limit, not the screen's own look for a first one
            if (t != null && t.has("locationPoints") && t.getAsJsonArray("locationPoints").size() > 0) {
                if (!t.has("locationHits")) t.add("locationHits", new JsonArray());
                t.getAsJsonArray("locationHits").add(Books.now());
            }
            return history.handle(r);
        });
        // vehicle registry look-ups answered from the stored vehicles and documents
        api.on("getVahanInfo", r -> {
            String q = r.s("query");
            if (q == null) return Api.status(400, "Please enter a vehicle number");
            String no = q.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
            // searched again, the number comes first among the recent searches
            for (JsonObject x : s.list("vahan_searches", x -> no.equals(J.str(x, "number")))) s.remove("vahan_searches", J.str(x, "id"));
            s.insert("vahan_searches", J.obj("number", no));
            JsonObject t = s.list("trucks", x -> no.equals(J.str(x, "vehicleNumber"))).stream().findFirst().orElse(null);
            JsonObject o = J.obj("regn_no", no, "is_commercial", true, "challanDetails", new JsonArray(), "showDialog", t == null);
            // what the registry holds of the number (vahan.<number>: owner and RC fields, blacklist_status, challans)
            JsonObject reg = s.get("vahan", no);
            // a number that the registry doesn't hold has no details (the screen says so, where it read "null (null)", also for a truck added by its number)
            if (reg == null) return Api.status(422, "No details found for this truck");
            J.copyPrimitives(reg, o);
            if (reg.get("challans") != null && reg.get("challans").isJsonArray()) o.add("challanDetails", reg.get("challans").deepCopy());
            if (t != null) {
                o.add("id", J.l(J.num(t, "id")));
                J.put(o, "body_type_desc", J.str(t, "vehicleBodyType"));
                J.put(o, "vch_catg", J.str(t, "vehicleType"));
                for (JsonObject d : s.list("documents", d -> J.str(t, "id").equals(J.str(d, "vehicleId")))) {
                    // a document saved with no expiry (the app sends "") leaves its date missing, shown as --
                    String exp = J.num(d, "expiryDate") <= 0 ? null : new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new java.util.Date(Books.sec(J.num(d, "expiryDate")) * 1000));
                    switch (String.valueOf(J.str(d, "documentType"))) {
                        case "INSURANCE": o.addProperty("insurance_upto", exp); o.addProperty("insurance_policy_no", J.str(d, "documentId")); break;
                        case "PERMIT": o.addProperty("permit_valid_upto", exp); o.addProperty("permit_no", J.str(d, "documentId")); break;
                        case "FITNESS": o.addProperty("fit_upto", exp); break;
                        case "POLLUTION": o.addProperty("pucc_upto", exp); o.addProperty("pucc_no", J.str(d, "documentId")); break;
                        default: break;
                    }
                }
            }
            return Api.ok(o);
        });
        api.on("getRecentSeachesVahanInfo", r -> {
            JsonArray a = new JsonArray();
            List<JsonObject> l = s.list("vahan_searches", null);
            Books.newestFirst(l, "createdAt");
            for (JsonObject x : l) a.add(J.str(x, "number"));
            return Api.ok(J.obj("truckNumbers", a));
        });
        api.on("createVehicleWithDocFetch", r -> {
            // the truck added by its number (the app sends truckNumber), answered with the registry's dates of it
            JsonObject added = (JsonObject) books.createTruck(r);
            if (J.num(added.getAsJsonObject("status"), "code") == 201) return Api.status(409, J.str(added.getAsJsonObject("status"), "message"));
            if (!added.has("response")) return added;
            JsonObject t = added.getAsJsonObject("response");
            JsonObject o = J.obj("id", J.num(t, "vehicleId"), "regn_no", J.str(t, "number"), "is_commercial", true);
            JsonObject reg = s.get("vahan", J.str(t, "number"));
            if (reg != null) J.copyPrimitives(reg, o);
            fetchDocuments(need("trucks", J.str(t, "vehicleId"))); // and keeps them as the new truck's documents, which the dashboard counts
            return Api.ok(o);
        });
        api.on("vehicle_truck_types", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : config().getAsJsonArray("VEHICLE_TYPES")) {
                a.add(J.obj("value", e.getAsString().toUpperCase(Locale.ROOT).replace(' ', '_'), "display", e.getAsString(),
                        "custom_fields", new JsonArray(), "hide_add_more_details_button", true));
            }
            return Api.ok(a);
        });
        // home screen and the rest
        api.on("getHomePageConfig2", r -> {
            // The user's preferred tab (setPreferredHomeTab) comes first.
            JsonArray tabs = s.coll("settings").get("home").getAsJsonArray().deepCopy();
            String pref = r.user == null ? null : J.str(r.user, "primaryHomepage");
            for (int i = 0; i < tabs.size(); i++) {
                if (pref != null && pref.equals(J.str(tabs.get(i).getAsJsonObject(), "bottom_tab_key"))) {
                    JsonArray first = new JsonArray();
                    first.add(tabs.remove(i));
                    first.addAll(tabs);
                    tabs = first;
                    break;
                }
            }
            return Api.ok(tabs);
        });
        api.on("home_page_config", r -> {
            JsonArray a = new JsonArray();
            double bal = 0;
            for (JsonObject c : s.list("customers", null)) bal += books.customerBalance(c);
            a.add(J.obj("type", "static", "key", "party_balance_widget", "title", "Party balance", "party_balance", bal,
                    "trip_count", s.list("trips", null).size()));
            // The older home grid: one list per section (with items) of the home tabs in settings.
            for (JsonElement tab : s.coll("settings").getAsJsonArray("home")) {
                for (JsonElement sec : tab.getAsJsonObject().getAsJsonArray("sections")) {
                    JsonArray items = new JsonArray();
                    for (JsonElement it : sec.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject i = it.getAsJsonObject();
                        items.add(J.obj("key", J.str(i, "item_key"), "display_name", J.str(i, "item_display_name"),
                                "deeplink", J.str(i, "item_deeplink")));
                    }
                    if (items.size() > 0) a.add(J.obj("type", "list", "key", J.str(sec.getAsJsonObject(), "section_key"),
                            "display_name", J.str(sec.getAsJsonObject(), "section_display_name"), "background_color", "#FFFFFF",
                            "border_color", "#E1E4E8", "items_per_row", J.num(sec.getAsJsonObject(), "items_per_row"), "items", items));
                }
            }
            return Api.ok(a);
        });
        api.on("setPreferredHomeTab", r -> {
            if (r.user != null) {
                r.user.addProperty("primaryHomepage", r.s("primaryHomepage"));
                // Once the user has chosen, the home screen no longer asks.
                r.user.addProperty("engagementStatus", "ACTIVE");
            }
            return Api.status(200, "Saved");
        });
        api.on("demoRequest", r -> {
            s.insert("demo_requests", J.obj("userId", r.user == null ? null : J.str(r.user, "id")));
            // a page that the in-app web view shows (it shows no PDF)
            return Api.ok(J.obj("redirectUrl", api.b.putFile("demo.html", ("<html><head><title>Demo request</title></head><body><h3>Demo request</h3>"
                    + "<p>Thank you. Our team will call you to show you the app.</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        });
        api.on("feedback", r -> {
            s.insert("feedback", Books.fields(r));
            return Api.ok(J.obj("value", r.s("value")));
        });
        api.on("get_feedback", r -> {
            List<JsonObject> l = s.list("feedback", f -> String.valueOf(r.s("category")).equals(J.str(f, "category"))
                    && String.valueOf(r.s("key")).equals(J.str(f, "key")));
            return Api.ok(J.obj("value", l.isEmpty() ? null : J.str(l.get(l.size() - 1), "value")));
        });
        api.on("getTripCostEstimate", this::tripCost);
        api.on("fuel_prices", r -> Api.ok(J.obj("fuel_prices", Books.arr(latestPrices(r.s("search"))))));
        api.on("fuel_price_history", r -> {
            List<JsonObject> l = new ArrayList<>(pumpPrices().getOrDefault(r.s("location_id"), new ArrayList<>()));
            java.util.Collections.reverse(l);
            return Api.ok(J.obj("fuel_prices", Books.arr(l)));
        });
        api.on("fuel_price_favourite", r -> {
            String id = r.s("location_id");
            if (id == null) return Api.status(400, "Location missing");
            if (J.bool(r.args, "is_fav")) s.coll("fuel_favourites").add(s.org + ":" + id, J.obj("id", id));
            else s.coll("fuel_favourites").remove(s.org + ":" + id);
            List<JsonObject> favs = new ArrayList<>();
            for (JsonObject x : latestPrices(null)) if (J.bool(x, "is_fav")) favs.add(x);
            return Api.ok(Books.arr(favs));
        });
        api.on("fastag_vehicle_details", this::fastagDetails);
        api.on("fuel_card_cashback", this::cashback);
        api.on("upload_sms", this::uploadSms);
        api.on("getDieselPrices", r -> {
            // the fills of the trips on the route last estimated: the last rate paid at each pump
            JsonArray a = new JsonArray();
            java.util.Map<String, Double> last = new java.util.LinkedHashMap<>();
            JsonObject route = s.coll("trip_cost_routes").getAsJsonObject(String.valueOf(s.org));
            java.util.function.Predicate<JsonObject> onRoute = t -> t != null && route != null && Books.matches(J.str(route, "from"), t, "sourceLocation")
                    && Books.matches(J.str(route, "to"), t, "destinationLocation");
            List<JsonObject> fills = s.list("expenses", e -> "fuel".equalsIgnoreCase(J.str(e, "expenseParentType")) && J.num(e, "ratePerLitre") > 0
                    && onRoute.test(need("trips", J.str(e, "tripId"))));
            fills.sort(Comparator.comparingLong(e -> Books.dateOf(e, "expenseDate")));
            for (JsonObject e : fills) last.put(J.str(e, "bunkName") == null ? "Pump" : J.str(e, "bunkName"), J.num(e, "ratePerLitre"));
            double min = last.values().stream().mapToDouble(d -> d).min().orElse(0);
            double avg = last.values().stream().mapToDouble(d -> d).average().orElse(0);
            for (java.util.Map.Entry<String, Double> e : last.entrySet()) {
                a.add(J.obj("name", e.getKey(), "price", e.getValue(), "isCheaper", e.getValue() < avg, "isCheapest", e.getValue() == min));
            }
            return Api.ok(J.obj("prices", a));
        });
        api.on("deep_link_event", r -> {
            s.insert("deep_link_events", Books.fields(r));
            return Api.status(200, "Saved");
        });
        api.on("get_deep_link_event", r -> {
            List<JsonObject> l = s.list("deep_link_events", e -> String.valueOf(r.s("event_type")).equals(J.str(e, "event_type")));
            JsonElement data = l.isEmpty() ? new JsonObject() : l.get(l.size() - 1).get("event_data");
            return Api.ok(J.obj("event_data", data != null && data.isJsonObject() ? data : new JsonObject()));
        });
        api.on("authenticate_qr", r -> {
            if (r.user == null) return Api.status(401, "Please sign in again");
            // the web page's code signs in once: a blank or used code is refused
            String token = r.s("qr_token");
            if (token == null || token.isBlank() || !s.list("qr_logins", q -> token.equals(J.str(q, "token"))).isEmpty()) return Api.status(400, "This QR code is not valid. Reload the web page and scan its new code");
            s.insert("qr_logins", J.obj("token", token, "userId", J.str(r.user, "id")));
            return Api.status(200, "Signed in on the web");
        });
        // files: sign_document gives the upload form; the upload lands under /files/
        api.on("sign_document", r -> {
            String key = UUID.randomUUID().toString().replace("-", "") + "." + (r.s("file_type") == null ? "bin" : r.s("file_type"));
            return Api.ok(J.obj("url", api.b.baseUrl() + "files/" + key,
                    "data", J.obj("url", api.b.baseUrl() + "upload_document", "fields", J.obj("key", key))));
        });
        api.on("upload_document", r -> {
            String key = r.s("key");
            byte[] data = r.files.isEmpty() ? new byte[0] : r.files.values().iterator().next();
            if (key == null) key = UUID.randomUUID() + "-" + (r.fileNames.isEmpty() ? "file" : r.fileNames.values().iterator().next());
            String url = api.b.putFile(key, data);
            s.insert("uploads", J.obj("key", key, "url", url, "size", data.length));
            return Api.ok(J.obj("url", url));
        });
    }

    JsonArray orgUsers() {
        JsonArray a = new JsonArray();
        for (JsonObject u : s.list("users", u -> s.org.equals(J.str(u, "user_org_id")))) a.add(api.auth.userView(u));
        return a;
    }

    /** What a payment by credit or debit card is charged, in per cent of what the gateway takes. */
    static final double CREDIT_CARD_PERC = 1.8, DEBIT_CARD_PERC = 0.4;

    JsonArray paymentOptions() {
        JsonArray a = new JsonArray();
        a.add(J.obj("type", "upi", "code", "upi", "name", "UPI", "isEnabled", true));
        a.add(J.obj("type", "net_banking", "code", "3021", "name", "HDFC Bank", "display_name", "HDFC Bank", "isEnabled", true));
        a.add(J.obj("type", "net_banking", "code", "3022", "name", "ICICI Bank", "display_name", "ICICI Bank", "isEnabled", true));
        // and the other banks that a user may bank with, which the checkout's More banks lists beyond the first four
        String[][] more = {{"3044", "State Bank of India"}, {"3003", "Axis Bank"}, {"3032", "Kotak Mahindra Bank"}, {"3038", "Punjab National Bank"},
                {"3005", "Bank of Baroda"}, {"3012", "Canara Bank"}};
        for (String[] b : more) a.add(J.obj("type", "net_banking", "code", b[0], "name", b[1], "display_name", b[1], "isEnabled", true));
        return a;
    }

    JsonElement enums(String types, boolean filterOnly) {
        JsonObject all = s.coll("settings").getAsJsonObject("enums");
        JsonObject out = new JsonObject();
        for (String t : String.valueOf(types).split(",")) {
            JsonElement e = all.get(t.trim());
            if (e == null) continue;
            JsonArray rows = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) if (!filterOnly || J.bool(x.getAsJsonObject(), "isFilter")) rows.add(x.deepCopy());
            out.add(t.trim(), rows);
        }
        return Api.ok(out);
    }

}
