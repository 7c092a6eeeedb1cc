// Stand-in for the app's REST back end (the real server can't be had): reports computed from the
// stored entries, and the PDF and spreadsheet (CSV) files generated from them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every report is a table (title, header, rows) worked out from the books. A preview answers with
 * the table as HTML (renderTemplate) and a pdf_id; a download answers with the URL (s3Link) of the
 * PDF that the server generated and serves under /files/. Excel exports are CSV files.
 */
final class Reports {
    private final Api api;
    private final Store s;
    private final Books books;

    Reports(Api api) {
        this.api = api;
        this.s = api.s;
        this.books = api.books;
    }

    private JsonObject need(String coll, String id) {
        return id == null ? null : s.get(coll, id);
    }

    /** The period of a report call: startDateRange, startDateEpoch/endDateEpoch or start_date/end_date. */
    static long[] period(Req r) {
        long[] rg = Books.range(r.args.get("startDateRange"));
        if (rg != null) return rg;
        if (r.has("startDateEpoch") || r.has("endDateEpoch")) {
            // the "to" day counts whole (the report form sends each picked day as its start)
            return new long[]{Books.sec(r.d("startDateEpoch")), r.has("endDateEpoch") ? endOfDay(Books.sec(r.d("endDateEpoch"))) : Long.MAX_VALUE};
        }
        if (r.has("start_date")) return new long[]{Books.sec(r.d("start_date")), r.has("end_date") ? Books.sec(r.d("end_date")) : Long.MAX_VALUE};
        String m = r.s("month", "monthYear");
        return m == null ? null : Others.monthRange(m);
    }

    static long endOfDay(long secs) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(secs * 1000);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTimeInMillis() / 1000;
    }

    static String money(double d) {
        return "Rs. " + J.n(d).getAsString();
    }

    static String day(long secs) {
        return new java.text.SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new java.util.Date(secs * 1000));
    }

    /** Stores the report (PDF file + HTML) and answers with the PDFObject fields. */
    JsonObject document(String kind, String title, String[] head, List<String[]> rows, String... totals) {
        List<String> lines = new ArrayList<>();
        lines.add(String.join(" | ", head));
        for (String[] row : rows) lines.add(String.join(" | ", row));
        if (rows.isEmpty()) lines.add("No entries for the chosen dates and filters"); // the file says so, as the preview's empty state does
        if (totals.length > 0) {
            lines.add("");
            for (String t : totals) lines.add(t);
        }
        JsonObject rec = s.insert("reports", J.obj("kind", kind, "title", title));
        String id = J.str(rec, "id");
        String url = api.b.putFile("report-" + id + ".pdf", Pdf.make(title, lines));
        rec.addProperty("url", url);
        StringBuilder html = new StringBuilder("<html><body><h3>").append(esc(title)).append("</h3><table border=\"1\" cellpadding=\"4\"><tr>");
        for (String h : head) html.append("<th>").append(esc(h)).append("</th>");
        html.append("</tr>");
        for (String[] row : rows) {
            html.append("<tr>");
            for (String c : row) html.append("<td>").append(esc(c)).append("</td>");
            html.append("</tr>");
        }
        html.append("</table>");
        for (String t : totals) html.append("<p>").append(esc(t)).append("</p>");
        html.append("</body></html>");
        JsonObject o = J.obj("pdf_id", id, "s3Link", url, "renderTemplate", html.toString(), "totalCount", rows.size(),
                "defaultFilterApplied", false, "icon", "");
        if (rows.isEmpty()) {
            o.addProperty("emptyStateTitle", "Nothing to show");
            o.addProperty("emptyStateBody", "There are no entries for the chosen filters");
        }
        return o;
    }

    /**
     * A statement of a period: the empty state, which hides the report's filters (its date range), only when the statement has
     * no entry at any date; a period without entries keeps its range, to pick another.
     */
    static JsonObject ofPeriod(JsonObject doc, boolean anyEntry) {
        if (anyEntry) {
            doc.remove("emptyStateTitle");
            doc.remove("emptyStateBody");
        }
        return doc;
    }

    /** A value for a table cell: blank where there is none (a trip without a truck). */
    static String orBlank(String v) {
        return v == null ? "" : v;
    }

    /** A trip's route as its rows read it: an end it does not have is left blank, not "null". */
    static String route(JsonObject trip) {
        return orBlank(J.str(trip, "startLocation", "sourceLocation")) + " - " + orBlank(J.str(trip, "destinationLocation"));
    }

    /** A side of an invoice as its details sheet keeps it: the name, its address (those lines it has), and its GSTIN when it has one. */
    static String gstParty(JsonElement details) {
        JsonObject c = details instanceof JsonObject ? details.getAsJsonObject() : new JsonObject();
        String gstin = J.str(c, "gst_number", "gstNumber");
        StringBuilder b = new StringBuilder(orBlank(J.str(c, "name", "companyName")));
        for (String[] k : new String[][]{{"address_line_1", "addressLine1"}, {"address_line_2", "addressLine2"}, {"state", "state_name"}, {"pincode", "pincode"}}) {
            if (J.str(c, k) != null) b.append(", ").append(J.str(c, k));
        }
        return b + (gstin == null ? "" : ", GSTIN " + gstin);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A download named by the pdfId of an earlier preview answers with that file. */
    JsonElement byPdfId(Req r) {
        JsonObject rec = need("reports", r.s("pdfId", "pdf_id"));
        return rec == null ? null : Api.ok(J.obj("pdf_id", J.str(rec, "id"), "s3Link", J.str(rec, "url")));
    }

    List<String> ids(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e == null || e.isJsonNull()) return l;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(J.numText(x.getAsString()));
        else if (e.isJsonPrimitive()) for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) l.add(J.numText(x.trim()));
        return l;
    }

    /**
     * The filters that a report screen sends, as reportFilter offers them: the months (startDateRange, a month's
     * "start/end" in seconds or a custom "yyyy-MM-dd/yyyy-MM-dd"), the trucks and the parties, each a list of
     * values in "filters" or, from an export, under its own key with the values joined by commas. With no month
     * chosen the report covers the period it falls back to (null: all time).
     */
    final class Filters {
        final List<long[]> months = new ArrayList<>();
        final List<String> trucks, parties;

        Filters(Req r, long[] fallback) {
            JsonElement f = r.args.get("filters");
            JsonObject in = f != null && f.isJsonObject() ? f.getAsJsonObject() : r.args;
            for (String v : values(in.get("startDateRange"))) {
                long[] m = Books.range(new com.google.gson.JsonPrimitive(v));
                if (m != null) months.add(m);
            }
            if (months.isEmpty() && fallback != null) months.add(fallback);
            trucks = ids(in.get("trucks"));
            parties = ids(in.get("customers"));
        }

        private List<String> values(JsonElement e) {
            List<String> l = new ArrayList<>();
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
            else if (e != null && e.isJsonPrimitive()) for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
            return l;
        }

        boolean month(long secs) {
            return months.isEmpty() || months.stream().anyMatch(m -> Books.inRange(m, secs));
        }

        boolean truck(String vehicleId) {
            return trucks.isEmpty() || trucks.contains(vehicleId);
        }

        boolean party(String customerId) {
            return parties.isEmpty() || parties.contains(customerId);
        }

        /** A trip of a chosen month, truck and party. */
        boolean trip(JsonObject t) {
            return month(Books.dateOf(t, "tripStartDate")) && ofTrip(t);
        }

        /** An entry of a trip (t, null for none) of a chosen truck and party. */
        boolean ofTrip(JsonObject t) {
            return trucks.isEmpty() && parties.isEmpty() || t != null && truck(J.str(t, "vehicleId")) && party(J.str(t, "customerId"));
        }

        /** An expense of a chosen month and truck (an office expense belongs to no truck). */
        boolean expense(JsonObject e) {
            return month(books.expenseDay(e)) && truck(J.str(e, "vehicleId"));
        }

        /** The first to the last day the chosen months cover, for a report's title. */
        long[] span() {
            return months.isEmpty() ? null : new long[]{months.stream().mapToLong(m -> m[0]).min().getAsLong(), months.stream().mapToLong(m -> m[1]).max().getAsLong()};
        }
    }

    // ================================================================ party / supplier reports

    /** customer_pdf / vendor_pdf (+ _download): trips of the chosen parties (suppliers) with their balances. */
    JsonElement balanceReport(Req r, boolean customer) {
        if (r.name.endsWith("_download") && r.has("pdfId")) {
            JsonElement prev = byPdfId(r);
            if (prev != null) return prev;
        }
        Filters f = new Filters(r, period(r));
        List<String> chosen = ids(r.args.get(customer ? "customer" : "vendors"));
        if (chosen.isEmpty() && r.s("customerId", "vendorId") != null) chosen.add(r.s(customer ? "customerId" : "vendorId"));
        List<String> status = ids(r.args.get("status"));
        boolean onlyWithBalance = "true".equalsIgnoreCase(r.s("getTripsOnlyWithBalance"));
        String coll = customer ? "customers" : "vendors";
        List<String[]> rows = new ArrayList<>();
        JsonArray who = new JsonArray();
        double due = 0;
        int trips = 0;
        for (JsonObject p : s.list(coll, p -> chosen.isEmpty() || chosen.contains(J.str(p, "id")))) {
            double pdue = 0;
            List<JsonObject> pts = books.tripsOf(customer ? "customerId" : "vendorId", J.str(p, "id"));
            Books.newestFirst(pts, "tripStartDate"); // a party's rows newest first, as the trips report reads
            for (JsonObject t : pts) {
                if (!f.trip(t)) continue;
                String st = J.str(t, "status") == null ? "STARTED" : J.str(t, "status");
                if (!status.isEmpty() && status.stream().noneMatch(st::equalsIgnoreCase)) continue;
                double bal = customer ? books.tripPartyBalance(t) : books.tripVendorBalance(t);
                if (onlyWithBalance && bal == 0) continue;
                JsonObject tv = books.tripView(t, false);
                rows.add(new String[]{J.str(p, "name"), day(Books.dateOf(t, "tripStartDate")), route(tv),
                        orBlank(J.str(tv, "vehicleNumber")), money(customer ? books.tripRevenue(t) : books.tripHire(t)), money(bal)});
                pdue += bal;
                trips++;
            }
            for (JsonObject x : besidesTrips(p, customer, f)) {
                boolean ob = x.has("entityType");
                double bal = besides(x);
                rows.add(new String[]{J.str(p, "name"), day(Books.dateOf(x, ob ? "date" : "paymentDate")), ob ? "Opening balance" : "Payment on no trip", "", "", money(bal)});
                pdue += bal;
            }
            due += pdue;
            if (customer) {
                JsonObject v = books.customerView(p, true);
                if (!"true".equalsIgnoreCase(r.s("getCustomersOnlyWithBalance")) || J.num(v, "balance") != 0) who.add(v);
            } else who.add(books.vendorView(p, true));
        }
        JsonObject doc = document(customer ? "party_balance" : "supplier_balance", customer ? "Party balance report" : "Supplier balance report",
                new String[]{customer ? "Party" : "Supplier", "Date", "Route", "Truck", customer ? "Revenue" : "Hire cost", "Balance"}, rows,
                "Total balance: " + money(due), "Trips: " + trips);
        // the empty state, which hides the report's filters, only when the parties chosen have nothing that a filter could show:
        // filters that leave no rows keep them, to change (a ledger of this month's unsettled trips for a business whose trips are older)
        for (JsonObject p : s.list(coll, p -> chosen.isEmpty() || chosen.contains(J.str(p, "id")))) {
            String id = J.str(p, "id");
            if (!books.tripsOf(customer ? "customerId" : "vendorId", id).isEmpty() || books.openingOf(customer ? "customer" : "vendor", id) != null
                    || !s.list(customer ? "customer_payments" : "vendor_payments", x -> id.equals(J.str(x, customer ? "customerId" : "vendorId"))).isEmpty()) {
                ofPeriod(doc, true);
                break;
            }
        }
        doc.add(customer ? "customers" : "vendors", who);
        J.put(doc, "due_amount", due);
        J.put(doc, "number_of_trips", trips);
        return Api.ok(doc);
    }

    /** What a party's (supplier's) balance holds besides trips, in the chosen months and on no one truck: the opening balance, payments on no trip. */
    List<JsonObject> besidesTrips(JsonObject p, boolean customer, Filters f) {
        List<JsonObject> extra = new ArrayList<>();
        if (!f.trucks.isEmpty()) return extra;
        JsonObject ob = books.openingOf(customer ? "customer" : "vendor", J.str(p, "id"));
        if (ob != null && f.month(Books.dateOf(ob, "date"))) extra.add(ob);
        extra.addAll(s.list(customer ? "customer_payments" : "vendor_payments", x -> J.str(p, "id").equals(J.str(x, customer ? "customerId" : "vendorId"))
                && onNothing(x) != 0 && f.month(Books.dateOf(x, "paymentDate"))));
        return extra;
    }

    /** Its part of the balance: an opening balance adds what payments have not put on it, a payment on no trip lowers it. */
    double besides(JsonObject x) {
        return x.has("entityType") ? J.num(x, "amount") - books.paidOn(x, null) : -onNothing(x);
    }

    /** What payment x put on no trip and not on its party's (supplier's) opening balance. */
    double onNothing(JsonObject x) {
        boolean customer = J.str(x, "customerId") != null;
        JsonObject ob = books.openingOf(customer ? "customer" : "vendor", J.str(x, customer ? "customerId" : "vendorId"));
        return books.unattributed(x) - (ob == null ? 0 : books.attributedTo(x, "openingBalanceId", J.str(ob, "id")));
    }

    /** Passbook: every entry with a party (supplier) in date order with the running balance. */
    JsonElement passbook(Req r, boolean customer) {
        String id = customer ? r.s("customerId", "customer_id") : r.s("vendorId", "vendor_id");
        JsonObject p = need(customer ? "customers" : "vendors", id);
        if (p == null) return Books.notFound(customer ? "Party" : "Supplier");
        long[] rg = period(r);
        List<Object[]> entries = new ArrayList<>();
        JsonObject ob = books.openingOf(customer ? "customer" : "vendor", id);
        if (ob != null) entries.add(new Object[]{Books.dateOf(ob, "date"), "Opening balance", J.num(ob, "amount")});
        for (JsonObject t : books.tripsOf(customer ? "customerId" : "vendorId", id)) {
            String tid = J.str(t, "id");
            String route = route(t);
            if (customer) entries.add(new Object[]{Books.dateOf(t, "tripStartDate"), "Freight " + route, J.num(t, "totalAmount")});
            for (JsonObject x : s.list("trip_transactions", x -> tid.equals(J.str(x, "tripId")) && (customer ? "party" : "vendor").equals(J.str(x, "side")))) {
                String pt = J.str(x, "transactionParentType");
                boolean adds = customer ? "CHARGES".equals(pt) : List.of("FREIGHT", "CHARGES", "EXPENSE").contains(pt);
                entries.add(new Object[]{Books.dateOf(x, "paymentDate", "expenseDate"), Books.label(J.str(x, "type") == null ? pt : J.str(x, "type")) + " " + route,
                        adds ? J.num(x, "amount") : -J.num(x, "amount")});
            }
            // the trip's billable expenses, which the party owes as its balance counts them
            if (customer) for (JsonObject e : books.billableExpenses(tid)) {
                entries.add(new Object[]{Books.dateOf(e, "expenseDate"), Books.label(J.str(e, "expenseType", "type")) + " " + route, J.num(e, "billableAmount", "amount")});
            }
        }
        for (JsonObject pay : s.list(customer ? "customer_payments" : "vendor_payments", x -> id.equals(J.str(x, customer ? "customerId" : "vendorId")))) {
            entries.add(new Object[]{Books.dateOf(pay, "paymentDate"), "Payment " + String.valueOf(J.str(pay, "paymentMode")), -J.num(pay, "amount", "paymentAmount")});
        }
        entries.sort((a, b) -> Long.compare((Long) a[0], (Long) b[0]));
        List<String[]> rows = new ArrayList<>();
        double bal = 0;
        boolean started = false;
        for (Object[] e : entries) {
            if (rg != null && (Long) e[0] > rg[1]) break; // the closing balance is the one at the period's end
            if (!started && Books.inRange(rg, (Long) e[0])) {
                started = true;
                // the balance of the entries before the period opens it, so that its rows add up to its balances
                if (bal != 0) rows.add(new String[]{day(rg[0]), "Brought forward", "", "", money(bal)});
            }
            bal += (Double) e[2];
            if (!Books.inRange(rg, (Long) e[0])) continue;
            double amt = (Double) e[2];
            rows.add(new String[]{day((Long) e[0]), (String) e[1], amt >= 0 ? money(amt) : "", amt < 0 ? money(-amt) : "", money(bal)});
        }
        // a period with no entry of its own opens on that balance too, the one it closes on
        if (!started && rg != null && bal != 0) rows.add(new String[]{day(rg[0]), "Brought forward", "", "", money(bal)});
        return Api.ok(ofPeriod(document(customer ? "party_passbook" : "supplier_passbook", J.str(p, "name") + " passbook",
                new String[]{"Date", "Entry", "Debit", "Credit", "Balance"}, rows, "Closing balance: " + money(bal)), !entries.isEmpty()));
    }

    JsonElement driverReport(Req r) {
        JsonObject d = need("drivers", r.s("driver_id"));
        if (d == null) return Books.notFound("Driver");
        List<String[]> rows = new ArrayList<>();
        for (JsonObject e : books.driverEntries(J.str(d, "id"))) {
            boolean got = J.bool(e, "driverToPay");
            // the khata's columns, in its order: Driver gave, then Driver got
            rows.add(new String[]{day((long) J.num(e, "transactionDate")), J.str(e, "displayName"), got ? "" : money(J.num(e, "amount")),
                    got ? money(J.num(e, "amount")) : ""});
        }
        double bal = books.driverBalance(d);
        return Api.ok(document("driver", J.str(d, "name") + " driver khata", new String[]{"Date", "Entry", "Driver gave", "Driver got"}, rows,
                // with no sign and the khata's words, as the driver's page reads it (Driver has to give Rs. 3400)
                Books.driverBalanceText(bal) + " " + money(Math.abs(bal))));
    }

    /** transactionsReport*: every money entry of the books in the period, filtered by kind. */
    JsonElement transactionsReport(Req r) {
        Filters f = new Filters(r, period(r));
        List<String> kinds = ids(r.args.get("transactionType"));
        List<String[]> rows = new ArrayList<>();
        double received = 0, paid = 0;
        // an entry of a chosen month, on a trip of a chosen truck and party; with a party chosen, the party's own entries (not the trip's supplier's)
        // only money paid or received (advances and payments): a trip's hire cost, charges and deductions move none
        List<JsonObject> all = s.list("trip_transactions", x -> List.of("ADVANCE", "PAYMENT").contains(J.str(x, "transactionParentType"))
                && f.month(Books.dateOf(x, "paymentDate", "expenseDate")) && f.ofTrip(need("trips", J.str(x, "tripId")))
                && (f.parties.isEmpty() || "party".equals(J.str(x, "side"))));
        // and the payments taken on a party's page or made on a supplier's page (with trucks chosen, their parts put on those trucks' trips)
        all.addAll(s.list("customer_payments", p -> f.month(Books.dateOf(p, "paymentDate")) && f.party(J.str(p, "customerId"))));
        if (f.parties.isEmpty()) all.addAll(s.list("vendor_payments", p -> f.month(Books.dateOf(p, "paymentDate"))));
        Books.newestFirst(all, "paymentDate", "expenseDate");
        for (JsonObject x : all) {
            String pt = J.str(x, "transactionParentType") == null ? "PAYMENT" : J.str(x, "transactionParentType");
            double amount = x.has("tripId") || f.trucks.isEmpty() ? J.num(x, "amount", "paymentAmount") : onTrucks(x, f);
            if (amount == 0 || !kinds.isEmpty() && kinds.stream().noneMatch(k -> k.equalsIgnoreCase(pt))) continue;
            JsonObject t = need("trips", J.str(x, "tripId"));
            JsonObject who = t == null ? (x.has("customerId") ? need("customers", J.str(x, "customerId")) : need("vendors", J.str(x, "vendorId")))
                    : need("party".equals(J.str(x, "side")) ? "customers" : "vendors", J.str(t, "party".equals(J.str(x, "side")) ? "customerId" : "vendorId"));
            rows.add(new String[]{day(Books.dateOf(x, "paymentDate", "expenseDate")), Books.label(pt), who == null ? "" : J.str(who, "name"),
                    orBlank(J.str(x, "paymentMode")), money(amount)});
            // what parties paid in, apart from what was paid out to suppliers
            if (t == null ? x.has("customerId") : "party".equals(J.str(x, "side"))) received += amount;
            else paid += amount;
        }
        return Api.ok(document("transactions", named("Transactions report", f.span()), new String[]{"Date", "Type", "Party / Supplier", "Mode", "Amount"}, rows,
                "Received: " + money(received), "Paid: " + money(paid)));
    }

    /** What payment p (of a party's or supplier's page) put on trips of the chosen trucks. */
    double onTrucks(JsonObject p, Filters f) {
        return s.list("trips", f::ofTrip).stream().mapToDouble(t -> books.attributedTo(p, J.str(t, "id"))).sum();
    }

    JsonElement shopReport(Req r) {
        String id = r.s("shop_id");
        JsonObject sh = need("shops", id);
        if (sh == null) return Books.notFound("Shop");
        List<String[]> rows = new ArrayList<>();
        // the khata's rows in its order and words: an expense bought there among the purchases by its date, named by its notes
        for (JsonObject x : api.others.shopRows(id)) {
            double a = J.num(x, "amount");
            rows.add(new String[]{day((long) J.num(x, "date")), orBlank(J.str(x, "description")), a < 0 ? money(-a) : "", a < 0 ? "" : money(a)});
        }
        double bal = api.others.shopBalance(id);
        return Api.ok(document("shop", J.str(sh, "name") + " khata", new String[]{"Date", "Entry", "Purchase", "Payment"}, rows,
                "Balance: " + money(Math.abs(bal)) + (bal < 0 ? " due" : bal > 0 ? " advance" : "")));
    }

    /** Simple khata reports: the download call names no entity; it is the file of the preview whose pdfId it sends. */
    Api.Handler skReport(String kind, String idKey) {
        return r -> {
            String id = r.s(idKey, "entity_id");
            JsonElement previewed = id == null ? byPdfId(r) : null;
            if (previewed != null) return previewed;
            JsonObject e = api.others.skEntity(kind, id);
            if (e == null) return Books.notFound(Books.label(kind));
            long[] rg = period(r);
            List<String[]> rows = new ArrayList<>();
            double bal = 0;
            List<JsonObject> tx = s.list("sk_transactions", x -> J.str(e, "id").equals(J.str(x, "entityId")));
            tx.sort((a, b) -> Long.compare(Books.dateOf(a, "date"), Books.dateOf(b, "date")));
            boolean started = false;
            for (JsonObject x : tx) {
                if (rg != null && Books.dateOf(x, "date") > rg[1]) break; // the balance printed is the one at the period's end, as the passbooks'
                if (!started && Books.inRange(rg, Books.dateOf(x, "date"))) {
                    started = true;
                    // the balance of the entries before the period opens it, as the passbooks' does
                    if (bal != 0) rows.add(new String[]{day(rg[0]), "Brought forward", "", "", skMoney(bal)});
                }
                bal += J.num(x, "amount");
                if (!Books.inRange(rg, Books.dateOf(x, "date"))) continue;
                double a = J.num(x, "amount");
                rows.add(new String[]{day(Books.dateOf(x, "date")), String.valueOf(J.str(x, "remarks") == null ? "" : J.str(x, "remarks")),
                        a >= 0 ? money(a) : "", a < 0 ? money(-a) : "", skMoney(bal)});
            }
            // a range with no entry of its own opens on that balance too, the one its total reads
            if (!started && rg != null && bal != 0) rows.add(new String[]{day(rg[0]), "Brought forward", "", "", skMoney(bal)});
            return Api.ok(ofPeriod(document("sk_" + kind, J.str(e, "name") + " khata", new String[]{"Date", "Remarks", "Credit", "Debit", "Balance"}, rows,
                    "Balance: " + skMoney(bal)), !tx.isEmpty()));
        };
    }

    /** A simple khata balance as its ledger reads it: the amount with no sign, and You will give (above zero) or You will get. */
    static String skMoney(double bal) {
        return money(Math.abs(bal)) + (bal > 0 ? " (You will give)" : bal < 0 ? " (You will get)" : "");
    }

    JsonElement walletReport(Req r) {
        long[] rg = period(r);
        List<String[]> rows = new ArrayList<>();
        List<JsonObject> l = s.list("wallet_transactions", x -> Books.inRange(rg, Books.dateOf(x, "date")));
        Books.newestFirst(l, "date");
        for (JsonObject x : l) {
            double a = J.num(x, "amount");
            // an entry names whom its payment went to, as the passbook's row does under what it was
            JsonObject p = need("payments", J.str(x, "paymentId"));
            List<String> to = new ArrayList<>();
            if (p != null) for (JsonElement e : api.others.walletPayees(x, p)) if (J.str(e.getAsJsonObject(), "entityName") != null) to.add(J.str(e.getAsJsonObject(), "entityName"));
            rows.add(new String[]{day(Books.dateOf(x, "date")), String.valueOf(J.str(x, "description")) + (to.isEmpty() ? "" : ": " + String.join(", ", to)),
                    a >= 0 ? money(a) : "", a < 0 ? money(-a) : ""});
        }
        // the balance printed is the one at the period's end, as the passbooks' (today's for all months)
        double bal = Books.sum(s.list("wallet_transactions", x -> rg == null || Books.dateOf(x, "date") <= rg[1]), "amount");
        return Api.ok(ofPeriod(document("wallet", "Wallet passbook", new String[]{"Date", "Entry", "Added", "Spent"}, rows,
                "Wallet balance: " + money(bal)), !s.list("wallet_transactions", null).isEmpty()));
    }

    /** A sample lorry receipt of a copy, as the e-LR onboarding shows it (as HTML): its fields with example values. */
    static String lrSample(String copy) {
        StringBuilder html = new StringBuilder("<html><body><h3>Sample lorry receipt (" + copy + " copy)</h3><table border=\"1\" cellpadding=\"4\">");
        String[][] rows = {{"LR number", "LR-1"}, {"Consignor", "Shree Cement Works, Pune"}, {"Consignee", "Nashik Builders, Nashik"},
                {"Material", "Cement bags, 50 bags, 2.5 Tonne"}, {"Truck", "MH12AB1234"}, {"Freight paid by", "Consignee"}};
        for (String[] row : rows) html.append("<tr><td>").append(row[0]).append("</td><td>").append(row[1]).append("</td></tr>");
        return html.append("</table></body></html>").toString();
    }

    JsonElement lrPdf(Req r, String copy) {
        String trip = r.s("trip_id");
        JsonObject lr = s.list("lrs", x -> trip != null && trip.equals(J.str(x, "trip_id"))).stream().findFirst().orElse(null);
        if (lr == null) return Books.notFound("LR");
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"LR number", J.str(lr, "lr_number")});
        rows.add(new String[]{"LR date", day((long) J.num(lr, "lr_date"))});
        for (String part : new String[]{"company_details", "consignor", "consignee", "load_details", "insurance_details", "waybill_details"}) {
            JsonElement e = lr.get(part);
            if (e == null || !e.isJsonObject()) continue;
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                // a part's record (the load's material) reads by its own fields; ids are the books', not the LR's
                JsonObject inner = f.getValue().isJsonObject() ? f.getValue().getAsJsonObject() : J.obj(f.getKey(), f.getValue());
                for (Map.Entry<String, JsonElement> g : inner.entrySet()) {
                    if (g.getValue().isJsonPrimitive() && !g.getKey().matches("(.*_)?id")) rows.add(new String[]{Books.label(part) + " " + g.getKey().replace('_', ' '),
                            // a day (the insurance's insured on, in seconds) reads as a date
                            g.getKey().endsWith("_on") && J.num(inner, g.getKey()) > 0 ? day(Books.sec(J.num(inner, g.getKey()))) : g.getValue().getAsString()});
                }
            }
        }
        JsonObject t = need("trips", trip);
        if (t != null) {
            JsonObject tv = books.tripView(t, false);
            rows.add(new String[]{"Route", route(tv)});
            rows.add(new String[]{"Truck", orBlank(J.str(tv, "vehicleNumber"))});
        }
        // with the terms and conditions that its last step saved
        JsonObject doc = document("lr", "Lorry receipt (" + copy + " copy)", new String[]{"Field", "Value"}, rows, orBlank(J.str(lr, "terms_and_conditions")));
        return Api.ok(doc);
    }

    JsonElement documentBook(Req r) {
        String vid = r.s("vehicle_id", "vehicleId");
        JsonObject t = need("trucks", vid);
        if (t == null) return Books.notFound("Vehicle");
        List<String> types = ids(r.args.get("documentTypes"));
        List<String[]> rows = new ArrayList<>();
        for (JsonObject d : s.list("documents", d -> vid.equals(J.str(d, "vehicleId")) && (types.isEmpty() || types.contains(J.str(d, "documentType"))))) {
            // named as the truck's documents list names it: its own name, else its type's (RC reads Registration Certificate)
            String name = J.str(d, "documentName");
            JsonObject type = api.others.docType(J.str(d, "documentType"));
            if ((name == null || name.trim().isEmpty()) && type != null) name = J.str(type, "name");
            rows.add(new String[]{String.valueOf(name == null || name.trim().isEmpty() ? J.str(d, "documentType") : name), String.valueOf(J.str(d, "documentId") == null ? "" : J.str(d, "documentId")),
                    J.num(d, "expiryDate") > 0 ? day(Books.sec(J.num(d, "expiryDate"))) : ""});
        }
        return Api.ok(document("documents", J.str(t, "vehicleNumber") + " documents", new String[]{"Document", "Number", "Valid till"}, rows));
    }

    // ================================================================ income, profit and loss

    /** Trips in a period with revenue and costs, split by own (SELF) and hired vehicles. */
    JsonObject pnl(Filters f) {
        double revOwn = 0, revHired = 0, costOwn = 0, costHired = 0;
        int n = 0;
        Map<String, Double> vehicleCost = new LinkedHashMap<>(), officeCost = new LinkedHashMap<>(), revOwnItems = new LinkedHashMap<>(), revHiredItems = new LinkedHashMap<>();
        for (JsonObject t : s.list("trips", f::trip)) {
            n++;
            JsonObject truck = need("trucks", J.str(t, "vehicleId"));
            boolean hired = truck != null && "HIRED".equalsIgnoreCase(J.str(truck, "ownershipType"));
            double rev = books.tripRevenue(t);
            double hire = books.supplierCost(t);
            if (hired) {
                revHired += rev;
                costHired += hire;
                revHiredItems.merge("Freight", J.num(t, "totalAmount"), Double::sum);
                revHiredItems.merge("Charges less deductions", rev - J.num(t, "totalAmount"), Double::sum);
                vehicleCost.merge("Vehicle hire cost", hire, Double::sum);
            } else {
                revOwn += rev;
                revOwnItems.merge("Freight", J.num(t, "totalAmount"), Double::sum);
                revOwnItems.merge("Charges less deductions", rev - J.num(t, "totalAmount"), Double::sum);
            }
        }
        for (JsonObject e : s.list("expenses", f::expense)) {
            String type = books.expenseName(e);
            if ("office_expenses".equals(J.str(e, "expenseParentType"))) {
                officeCost.merge(type, J.num(e, "amount"), Double::sum);
                continue;
            }
            vehicleCost.merge(type, J.num(e, "amount"), Double::sum);
            JsonObject truck = need("trucks", J.str(e, "vehicleId"));
            if (truck != null && "HIRED".equalsIgnoreCase(J.str(truck, "ownershipType"))) costHired += J.num(e, "amount");
            else costOwn += J.num(e, "amount");
        }
        double office = officeCost.values().stream().mapToDouble(d -> d).sum();
        double vehicle = vehicleCost.values().stream().mapToDouble(d -> d).sum();
        JsonObject revenue = J.obj("overall", revOwn + revHired, "own", costItem(revOwnItems, "revenueItems"), "hired", costItem(revHiredItems, "revenueItems"));
        JsonObject cost = J.obj("overall", vehicle + office, "vehicleCost", costItem(vehicleCost, "costItems"), "officeCost", costItem(officeCost, "costItems"),
                "own", J.obj("overall", costOwn), "hired", J.obj("overall", costHired));
        double profit = revOwn + revHired - vehicle - office;
        return J.obj("revenue", revenue, "cost", cost, "noOfTrips", n,
                "profit", J.obj("overall", profit, "own", revOwn - costOwn, "hired", revHired - costHired));
    }

    static JsonObject costItem(Map<String, Double> items, String key) {
        JsonArray a = new JsonArray();
        double total = 0;
        for (Map.Entry<String, Double> e : items.entrySet()) {
            a.add(J.obj("displayName", e.getKey(), "amount", e.getValue()));
            total += e.getValue();
        }
        return J.obj(key, a, "overall", total);
    }

    /** The current month when a report names no period. */
    static long[] periodOrMonth(Req r) {
        long[] rg = period(r);
        if (rg != null) return rg;
        Calendar c = Calendar.getInstance();
        return Others.monthRange((c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR));
    }

    /** The month of the period, or its first and last month when it covers more than one; a custom range of days, its first and last day. */
    static String monthName(long[] rg) {
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.setTimeInMillis(rg[0] * 1000);
        to.setTimeInMillis(rg[1] == Long.MAX_VALUE ? rg[0] * 1000 : rg[1] * 1000 + 1000);
        boolean months = from.get(Calendar.DAY_OF_MONTH) == 1 && (rg[1] == Long.MAX_VALUE || to.get(Calendar.DAY_OF_MONTH) == 1);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(months ? "MMMM yyyy" : "dd MMM yyyy", Locale.ENGLISH);
        String first = f.format(new java.util.Date(rg[0] * 1000));
        String last = rg[1] == Long.MAX_VALUE ? first : f.format(new java.util.Date(rg[1] * 1000));
        return first.equals(last) ? first : first + " - " + last;
    }

    /** A report's title: its name and the period it covers (Trips report of November 2026), as the custom reports' list names it; its name alone for all time. */
    static String named(String name, long[] rg) {
        return rg == null ? name : name + " of " + monthName(rg);
    }

    JsonElement partyIncome(Req r, boolean excel) {
        Filters f = new Filters(r, periodOrMonth(r));
        long[] rg = f.span();
        JsonArray parties = new JsonArray();
        double total = 0;
        int trips = 0;
        List<String[]> rows = new ArrayList<>();
        for (JsonObject c : s.list("customers", c -> f.party(J.str(c, "id")))) {
            double inc = 0;
            int n = 0;
            for (JsonObject t : books.tripsOf("customerId", J.str(c, "id"))) {
                if (!f.trip(t)) continue;
                inc += books.tripRevenue(t);
                n++;
            }
            if (n == 0) continue;
            JsonObject v = books.customerView(c, false);
            J.put(v, "amount", inc);
            J.put(v, "tripCount", n);
            parties.add(v);
            rows.add(new String[]{J.str(c, "name"), String.valueOf(n), money(inc)});
            total += inc;
            trips += n;
        }
        rows.add(new String[]{"Total", String.valueOf(trips), money(total)});
        if (excel) return excel("party_income", "Party income " + monthName(rg), new String[]{"Party", "Trips", "Income"}, rows);
        return Api.ok(J.obj("overallIncome", total, "overallTripCount", trips, "parties", parties));
    }

    JsonElement truckIncome(Req r, boolean excel) {
        Filters f = new Filters(r, periodOrMonth(r));
        long[] rg = f.span();
        JsonArray own = new JsonArray(), hired = new JsonArray();
        double[] o = new double[3], h = new double[3];
        List<String[]> rows = new ArrayList<>();
        for (JsonObject t : s.list("trucks", t -> f.truck(J.str(t, "id")))) {
            double rev = 0, exp = 0;
            int n = 0;
            for (JsonObject trip : books.tripsOf("vehicleId", J.str(t, "id"))) {
                if (f.trip(trip)) {
                    rev += books.tripRevenue(trip);
                    exp += books.supplierCost(trip); // as the profit and loss counts it
                    n++;
                }
            }
            List<JsonObject> spent = s.list("expenses", e -> J.str(t, "id").equals(J.str(e, "vehicleId")) && f.expense(e));
            // a truck with no trip and no expense in the chosen months is not a row of the report
            if (n == 0 && spent.isEmpty()) continue;
            exp += Books.sum(spent, "amount");
            JsonObject v = books.truckView(t, false);
            J.put(v, "revenue", rev);
            J.put(v, "expenses", exp);
            J.put(v, "profit", rev - exp);
            boolean isHired = "HIRED".equalsIgnoreCase(J.str(t, "ownershipType"));
            (isHired ? hired : own).add(v);
            double[] acc = isHired ? h : o;
            acc[0] += rev;
            acc[1] += exp;
            acc[2] += rev - exp;
            rows.add(new String[]{J.str(t, "vehicleNumber"), isHired ? "Hired" : "Own", money(rev), money(exp), money(rev - exp)});
        }
        rows.add(new String[]{"Total", "", money(o[0] + h[0]), money(o[1] + h[1]), money(o[2] + h[2])});
        if (excel) return excel("truck_income", "Truck income " + monthName(rg), new String[]{"Truck", "Ownership", "Revenue", "Expenses", "Profit"}, rows);
        return Api.ok(J.obj("overall", J.obj("revenue", o[0] + h[0], "expenses", o[1] + h[1], "profit", o[2] + h[2]),
                "own", J.obj("overall", J.obj("revenue", o[0], "expenses", o[1], "profit", o[2]), "lineItems", own),
                "hired", J.obj("overall", J.obj("revenue", h[0], "expenses", h[1], "profit", h[2]), "lineItems", hired)));
    }

    JsonElement pnlReport(Req r, boolean excel) {
        Filters f = new Filters(r, periodOrMonth(r));
        long[] rg = f.span();
        JsonObject p = pnl(f);
        p.addProperty("monthNameFull", monthName(rg));
        if (!excel) return Api.ok(p);
        return excel("pnl", "Profit and loss " + monthName(rg), new String[]{"Item", "Amount"}, pnlRows(p));
    }

    static List<String[]> pnlRows(JsonObject p) {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Revenue", money(J.num(p.getAsJsonObject("revenue"), "overall"))});
        // split as the screen reads it, own trucks apart from hired ones, and so the profit below
        for (String k : new String[]{"own", "hired"}) rows.add(new String[]{"Revenue from " + k + " trucks", money(J.num(p.getAsJsonObject("revenue").getAsJsonObject(k), "overall"))});
        for (JsonElement e : p.getAsJsonObject("cost").getAsJsonObject("vehicleCost").getAsJsonArray("costItems")) {
            rows.add(new String[]{"Vehicle cost: " + J.str(e.getAsJsonObject(), "displayName"), money(J.num(e.getAsJsonObject(), "amount"))});
        }
        for (JsonElement e : p.getAsJsonObject("cost").getAsJsonObject("officeCost").getAsJsonArray("costItems")) {
            rows.add(new String[]{"Office cost: " + J.str(e.getAsJsonObject(), "displayName"), money(J.num(e.getAsJsonObject(), "amount"))});
        }
        // the totals the report's screen shows: its cost, profit and trips
        rows.add(new String[]{"Cost", money(J.num(p.getAsJsonObject("cost"), "overall"))});
        rows.add(new String[]{"Profit", money(J.num(p.getAsJsonObject("profit"), "overall"))});
        for (String k : new String[]{"own", "hired"}) rows.add(new String[]{"Profit from " + k + " trucks", money(J.num(p.getAsJsonObject("profit"), k))});
        rows.add(new String[]{"Trips", J.str(p, "noOfTrips")});
        return rows;
    }

    /** pnlReportPreview: the business profit and loss of the month of the filters (or "month", or this month) as a PDF. */
    JsonElement pnlPdf(Req r) {
        Filters f = new Filters(r, periodOrMonth(r));
        return Api.ok(document("pnl", "Profit and loss " + monthName(f.span()), new String[]{"Item", "Amount"}, pnlRows(pnl(f))));
    }

    /** An Excel export: an .xlsx workbook (the name and type the app saves it under) served by the server, answered as GetPNLIncomeReport.s3Link. */
    JsonElement excel(String kind, String title, String[] head, List<String[]> rows) {
        List<String[]> all = new ArrayList<>();
        all.add(new String[]{title});
        all.add(head);
        all.addAll(rows);
        JsonObject rec = s.insert("reports", J.obj("kind", kind, "title", title));
        String url = api.b.putFile("report-" + J.str(rec, "id") + ".xlsx", Xlsx.make(Books.label(kind), all));
        rec.addProperty("url", url);
        return Api.ok(J.obj("s3Link", url, "monthNameFull", title));
    }

    JsonElement orgReport(Req r) {
        long[] rg = periodOrMonth(r);
        double partyBal = 0, supplierBal = 0, partyIncome = 0, truckIncome = 0;
        for (JsonObject c : s.list("customers", null)) partyBal += books.customerBalance(c);
        for (JsonObject v : s.list("vendors", null)) supplierBal += books.vendorBalance(v);
        for (JsonObject t : s.list("trips", t -> Books.inRange(rg, Books.dateOf(t, "tripStartDate")))) {
            partyIncome += books.tripRevenue(t);
            JsonObject truck = need("trucks", J.str(t, "vehicleId"));
            if (truck == null || !"HIRED".equalsIgnoreCase(J.str(truck, "ownershipType"))) truckIncome += books.tripRevenue(t);
        }
        double profit = J.num(pnl(new Filters(new Req("GET", "pnl", null), rg)).getAsJsonObject("profit"), "overall");
        return Api.ok(J.obj("monthNameFull", monthName(rg), "monthNameShort", new java.text.SimpleDateFormat("MMM", Locale.ENGLISH).format(new java.util.Date(rg[0] * 1000)),
                "partyBalance", partyBal, "supplierBalance", supplierBal, "partyIncome", partyIncome, "truckIncome", truckIncome,
                "pnl", profit));
    }

    JsonElement orgRevenue(Req r) {
        long[] rg = periodOrMonth(r);
        double rev = 0;
        int n = 0;
        for (JsonObject t : s.list("trips", t -> Books.inRange(rg, Books.dateOf(t, "tripStartDate")))) {
            rev += books.tripRevenue(t);
            n++;
        }
        List<JsonObject> trucks = s.list("trucks", null);
        return Api.ok(J.obj("monthlyName", monthName(rg), "revenue", rev, "tripCount", n, "totalTripCount", s.list("trips", null).size(),
                "totalVehicleCount", trucks.size(), "selfTruckCount", trucks.stream().filter(t -> !"HIRED".equalsIgnoreCase(J.str(t, "ownershipType"))).count()));
    }

    /**
     * The filters a report screen offers (report_type): months that have trips, the vehicles and the parties;
     * the truck income, profit and loss and supplier balance reports offer no parties. Filters applies them.
     */
    JsonElement reportFilter(Req r) {
        JsonArray filters = new JsonArray();
        JsonArray months = new JsonArray();
        List<String> seen = new ArrayList<>();
        List<Long> dates = new ArrayList<>();
        for (JsonObject t : s.list("trips", null)) dates.add(Books.dateOf(t, "tripStartDate"));
        // the profit and loss also reports a month that has only costs (a new business's first expense)
        if ("pnl".equals(r.s("report_type"))) for (JsonObject e : s.list("expenses", null)) dates.add(books.expenseDay(e));
        // and the transactions report a month that has only money paid or received (a payment on an older trip)
        if ("transaction".equals(r.s("report_type"))) for (String c : new String[]{"trip_transactions", "customer_payments", "vendor_payments"})
            for (JsonObject x : s.list(c, x -> x.has("paymentDate"))) dates.add(Books.dateOf(x, "paymentDate"));
        // newest first from this month back, which the reports open on; later months (trips planned ahead) after them, soonest first
        long thisMonth = Others.monthRange(String.valueOf(Books.now()))[1];
        dates.sort(Comparator.comparing((Long d) -> d > thisMonth).thenComparing(d -> d > thisMonth ? d : -d));
        for (long d : dates) {
            long[] m = Others.monthRange(String.valueOf(d));
            String v = m[0] + "/" + m[1];
            if (seen.contains(v)) continue;
            seen.add(v);
            months.add(J.obj("value", v, "displayText", Books.month(m[0])));
        }
        filters.add(J.obj("key", "startDateRange", "displayText", "Month", "values", months));
        JsonArray trucks = new JsonArray();
        for (JsonObject t : s.list("trucks", null)) {
            trucks.add(J.obj("value", J.str(t, "id"), "displayText", J.str(t, "vehicleNumber"), "ownershipType", J.str(t, "ownershipType")));
        }
        filters.add(J.obj("key", "trucks", "displayText", "Trucks", "values", trucks));
        if (List.of("truck-revenue", "pnl", "supplier-balance").contains(String.valueOf(r.s("report_type")))) return Api.ok(J.obj("filters", filters));
        JsonArray parties = new JsonArray();
        for (JsonObject c : s.list("customers", null)) parties.add(J.obj("value", J.str(c, "id"), "displayText", J.str(c, "name")));
        filters.add(J.obj("key", "customers", "displayText", "Parties", "values", parties));
        return Api.ok(J.obj("filters", filters));
    }

    JsonElement tripDetails(Req r, boolean customer) {
        JsonObject t = need("trips", r.s("trip_id"));
        if (t == null) return Books.notFound("Trip");
        String id = J.str(t, "id");
        JsonObject tv = books.tripView(t, false);
        JsonObject o = J.obj("tripId", J.num(t, "id"), "tripStartDate", Books.dateOf(t, "tripStartDate"), "startLocation", J.str(tv, "startLocation"),
                "destinationLocation", J.str(tv, "destinationLocation"), "vehicleNumber", J.str(tv, "vehicleNumber"));
        // the app shows a trip without customer transactions as the supplier's: each side gets its own
        if (customer) o.add("customerTransactions", J.obj("freight", J.l(J.num(t, "totalAmount")), "advance", J.l(Books.sum(books.txns(id, "party", "ADVANCE"), "amount")),
                "payment", J.l(Books.sum(books.txns(id, "party", "PAYMENT"), "amount") + books.attributed("customer_payments", id)),
                "charge", J.l(books.partyCharges(id)), "deduction", J.l(Books.sum(books.txns(id, "party", "DEDUCTION"), "amount")),
                "balance", J.l(books.tripPartyBalance(t))));
        else o.add("supplierTransactions", J.obj("truckHireCost", J.l(books.tripHire(t)), "supplierAdvance", J.l(Books.sum(books.txns(id, "vendor", "ADVANCE"), "amount")),
                "supplierPayment", J.l(Books.sum(books.txns(id, "vendor", "PAYMENT"), "amount") + books.attributed("vendor_payments", id)),
                "supplierCharge", J.l(Books.sum(books.txns(id, "vendor", "CHARGES"), "amount") + Books.sum(books.txns(id, "vendor", "EXPENSE"), "amount")),
                "supplierDeduction", J.l(Books.sum(books.txns(id, "vendor", "DEDUCTION"), "amount")), "supplierBalance", J.l(books.tripVendorBalance(t))));
        return Api.ok(o);
    }

    JsonElement customersWithBalance(Req r) {
        Filters f = new Filters(r, null);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : s.list("customers", c -> f.party(J.str(c, "id")) && Books.matches(r.s("customerSearchText", "search"), c, "name", "contactNumber"))) {
            JsonObject v = books.customerView(c, true);
            double bal = J.num(v, "balance"), active = J.num(v, "activeTripsCount");
            if (!f.months.isEmpty() || !f.trucks.isEmpty()) {
                // with a month or truck chosen: what the party owes on its trips of those months and trucks, and besides them, as its PDF totals it
                List<JsonObject> trips = books.tripsOf("customerId", J.str(c, "id")).stream().filter(f::trip).collect(java.util.stream.Collectors.toList());
                bal = trips.stream().mapToDouble(books::tripPartyBalance).sum() + besidesTrips(c, true, f).stream().mapToDouble(this::besides).sum();
                active = trips.stream().filter(t -> !"PAYMENT_RECEIVED".equalsIgnoreCase(J.str(t, "status"))).count();
            }
            if (bal == 0) continue;
            l.add(J.obj("customerId", J.num(c, "id"), "customerName", J.str(c, "name"), "pendingAmount", bal, "activeTripCount", active));
        }
        l.sort((a, b) -> Double.compare(J.num(b, "pendingAmount"), J.num(a, "pendingAmount")));
        JsonObject out = Api.status(200, "Success");
        List<JsonObject> page = Books.page(l, r, out);
        out.add("response", Books.arr(page));
        J.put(out, "count", l.size());
        return out;
    }

    // ================================================================ trip bill, vehicle books

    /** trip_pdf: the bill of one trip for its party: freight, charges, deductions, what was received and the balance. */
    JsonElement tripPdf(Req r) {
        JsonObject t = need("trips", r.s("trip_id"));
        if (t == null) return Books.notFound("Trip");
        String id = J.str(t, "id");
        JsonObject tv = books.tripView(t, false);
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{day(Books.dateOf(t, "tripStartDate")), "Freight " + route(tv)
                + (J.str(tv, "vehicleNumber") == null ? "" : " (" + J.str(tv, "vehicleNumber") + ")"), money(J.num(t, "totalAmount")), ""});
        for (JsonObject x : s.list("trip_transactions", x -> id.equals(J.str(x, "tripId")) && "party".equals(J.str(x, "side")))) {
            String pt = J.str(x, "transactionParentType");
            boolean adds = "CHARGES".equals(pt);
            rows.add(new String[]{day(Books.dateOf(x, "paymentDate", "expenseDate")), Books.label(J.str(x, "type") == null ? pt : J.str(x, "type")),
                    adds ? money(J.num(x, "amount")) : "", adds ? "" : money(J.num(x, "amount"))});
        }
        // each expense charged on to the party and each payment given to the trip on its own row with its date, as the trip page lists them
        for (JsonObject e : books.billableExpenses(id)) {
            rows.add(new String[]{day(Books.dateOf(e, "expenseDate")), books.expenseName(e), money(J.num(e, "billableAmount", "amount")), ""});
        }
        for (JsonObject p : s.list("customer_payments", p -> books.attributedTo(p, id) != 0)) {
            rows.add(new String[]{day(Books.dateOf(p, "paymentDate")), "Payment", "", money(books.attributedTo(p, id))});
        }
        return Api.ok(document("trip_bill", "Bill: " + String.valueOf(J.str(tv, "partyName")) + (J.str(t, "lrNumber") == null ? "" : ", LR " + J.str(t, "lrNumber")),
                new String[]{"Date", "Entry", "Amount", "Received / less"}, rows, "Total: " + money(books.tripRevenue(t)),
                "Received: " + money(books.tripReceived(t)), "Balance: " + money(books.tripPartyBalance(t))));
    }

    /** The period of a vehicle book: "month", else startTimeEpoch..endTimeEpoch. */
    static long[] bookPeriod(Req r) {
        long[] rg = r.has("month") ? Others.monthRange(r.s("month")) : null;
        return rg != null ? rg : Books.range(r.args);
    }

    /** trip_book_pdf: the vehicle's trips in the period with revenue, balance and hire cost. */
    JsonElement tripBookPdf(Req r) {
        String vid = r.s("vehicle_id", "vehicleId");
        JsonObject truck = need("trucks", vid);
        if (truck == null) return Books.notFound("Vehicle");
        long[] rg = bookPeriod(r);
        List<String[]> rows = new ArrayList<>();
        double rev = 0;
        List<JsonObject> l = s.list("trips", t -> vid.equals(J.str(t, "vehicleId")) && Books.inRange(rg, Books.dateOf(t, "tripStartDate")));
        Books.newestFirst(l, "tripStartDate");
        for (JsonObject t : l) {
            JsonObject tv = books.tripView(t, false);
            rows.add(new String[]{day(Books.dateOf(t, "tripStartDate")), orBlank(J.str(tv, "partyName")), route(tv),
                    money(books.tripRevenue(t)), money(books.tripPartyBalance(t)), money(books.tripHire(t))});
            rev += books.tripRevenue(t);
        }
        return Api.ok(document("trip_book", J.str(truck, "vehicleNumber") + " trip book", new String[]{"Date", "Party", "Route", "Revenue", "Balance", "Hire cost"},
                rows, "Trips: " + rows.size(), "Revenue: " + money(rev)));
    }

    /** vehicle_pnl_pdf: the vehicle's profit and loss in the period: revenue, costs by type, profit. */
    JsonElement vehiclePnlPdf(Req r) {
        String vid = r.s("vehicle_id", "vehicleId");
        JsonObject truck = need("trucks", vid);
        if (truck == null) return Books.notFound("Vehicle");
        JsonObject m = books.vehicleMoney(vid, bookPeriod(r));
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Revenue (" + J.str(m, "noOfTrips") + ("1".equals(J.str(m, "noOfTrips")) ? " trip)" : " trips)"), money(J.num(m, "totalRevenue"))});
        for (JsonElement e : m.getAsJsonArray("hiredExpenseItems")) {
            JsonObject x = e.getAsJsonObject();
            rows.add(new String[]{"Hire cost " + route(x), money(J.num(x, "amount"))});
        }
        for (JsonElement e : m.getAsJsonArray("expenseItems")) rows.add(new String[]{J.str(e.getAsJsonObject(), "displayName"), money(J.num(e.getAsJsonObject(), "amount"))});
        return Api.ok(document("vehicle_pnl", J.str(truck, "vehicleNumber") + " profit and loss", new String[]{"Item", "Amount"}, rows,
                "Expenses: " + money(J.num(m, "totalExpenses")), "Profit: " + money(J.num(m, "profit"))));
    }

    /** getVendorsWithBalance: suppliers with a balance, largest first, as getCustomersWithBalance does for parties. */
    JsonElement vendorsWithBalance(Req r) {
        Filters f = new Filters(r, null);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : s.list("vendors", v -> Books.matches(r.s("vendorSearchText", "search"), v, "name", "vendorName", "vendorNumber"))) {
            // with a month or truck chosen: what is owed to the supplier on its trips of those months and trucks, and besides them, as its PDF totals it
            double bal = f.months.isEmpty() && f.trucks.isEmpty() ? books.vendorBalance(v)
                    : books.tripsOf("vendorId", J.str(v, "id")).stream().filter(f::trip).mapToDouble(books::tripVendorBalance).sum()
                    + besidesTrips(v, false, f).stream().mapToDouble(this::besides).sum();
            if (bal != 0) l.add(J.obj("vendorId", J.num(v, "id"), "vendorName", J.str(v, "name", "vendorName"), "vendorBalance", bal));
        }
        l.sort((a, b) -> Double.compare(J.num(b, "vendorBalance"), J.num(a, "vendorBalance")));
        JsonObject out = Api.status(200, "Success");
        out.add("vendorList", Books.arr(Books.page(l, r, out)));
        J.put(out, "count", l.size());
        return out;
    }

    /** loading_slip: the slip of a load (party, truck, route, freight, advance) kept in "loading_slips". */
    JsonElement loadingSlip(Req r) {
        if (r.s("partyName") == null || r.s("vehicleNumber") == null) return Api.status(400, "Please select the party and the truck");
        JsonObject slip = s.insert("loading_slips", Books.fields(r, "fleetOwnerId"));
        double freight = r.d("totalAmount"), advance = r.d("advanceAmount");
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Date", day(Books.dateOf(slip, "date"))});
        rows.add(new String[]{"Party", r.s("partyName")});
        rows.add(new String[]{"Truck", r.s("vehicleNumber")});
        // a route not given leaves its cells blank
        rows.add(new String[]{"From", orBlank(r.s("sourceLocation"))});
        rows.add(new String[]{"To", orBlank(r.s("destinationLocation"))});
        if (r.s("lrNumber") != null) rows.add(new String[]{"LR number", r.s("lrNumber")});
        if (r.s("material") != null) rows.add(new String[]{"Material", r.s("material")});
        if (r.s("unitPrice") != null) rows.add(new String[]{Books.label(r.s("billingType")), money(r.d("unitPrice")) + " x " + r.s("totalUnits")});
        rows.add(new String[]{"Freight", money(freight)});
        rows.add(new String[]{"Advance", money(advance)});
        return Api.ok(document("loading_slip", "Loading slip", new String[]{"Field", "Value"}, rows, "Balance: " + money(freight - advance)));
    }

    /** invoice_pdf: the invoice with its trips and amounts, and the PDF of it. */
    JsonElement invoicePdf(Req r) {
        JsonObject inv = need("invoices", r.s("invoice_id"));
        if (inv == null) return Books.notFound("Invoice");
        JsonObject v = api.others.invoiceView(inv);
        JsonObject d = v.getAsJsonObject("invoiceDetails");
        List<String[]> rows = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("trips")) {
            JsonObject t = e.getAsJsonObject();
            // each trip by its date, as the invoice's trip rows read it
            rows.add(new String[]{day(Books.sec(J.num(t, "startDate"))), route(t), orBlank(J.str(t, "truckNumber")),
                    money(J.num(t, "freight")), money(J.num(t, "charges")), money(J.num(t, "deductions")), money(J.num(t, "revenue"))});
        }
        // GST on the invoice amount when the invoice's GST sheet turned it on
        JsonObject gst = v.get("gstInfo") != null && v.get("gstInfo").isJsonObject() ? v.getAsJsonObject("gstInfo") : null;
        double tax = gst != null && J.bool(gst, "addGST") ? J.num(d, "invoiceAmount") * J.num(gst, "gstPercentage") / 100 : 0;
        JsonObject doc = document("invoice", "Invoice " + String.valueOf(J.str(d, "invoiceNumber")) + " to " + String.valueOf(J.str(d, "customerName")),
                new String[]{"Date", "Route", "Truck", "Freight", "Charges", "Deductions", "Amount"}, rows,
                // its dates, and the business and the party as the invoice's details sheets keep them
                "Date: " + day(Books.sec(J.num(d, "invoiceDate"))) + ", due " + day(Books.sec(J.num(d, "dueDate"))),
                "From: " + gstParty(v.get("userGSTDetails")), "To: " + gstParty(v.get("customerGSTDetails")),
                "Invoice amount: " + money(J.num(d, "invoiceAmount")),
                "GST" + (tax > 0 ? " (" + J.str(gst, "gstType") + " " + J.n(J.num(gst, "gstPercentage")) + "%)" : "") + ": " + money(tax),
                // with the place of supply and HSN/SAC code that the invoice's GST sheet saved
                tax > 0 ? gstDetails(gst) : "",
                "Total: " + money(J.num(d, "invoiceAmount") + tax), "Balance: " + money(J.num(d, "balanceAmount")),
                // where the party pays: the business's default account, as the invoice's bank sheet shows it (with its UPI id)
                api.others.banksOf("FLEET_OWNER", null).stream().filter(b -> J.bool(b, "is_default")).findFirst()
                        .map(b -> "Bank: " + orBlank(J.str(b, "bank_name")) + ", A/c " + orBlank(J.str(b, "acc_number")) + ", IFSC " + orBlank(J.str(b, "ifsc_code"))
                                + (J.str(b, "upi_address") == null ? "" : ", UPI " + J.str(b, "upi_address"))).orElse(""),
                // the terms that its More details sheet saved
                orBlank(J.str(v.getAsJsonObject("otherDetails"), "termsAndConditions")));
        return Api.ok(J.obj("id", J.str(inv, "id"), "invoiceData", v, "s3Link", J.str(doc, "s3Link"), "renderTemplate", J.str(doc, "renderTemplate")));
    }

    /** The place of supply and HSN/SAC code of an invoice's GST sheet, those it has. */
    static String gstDetails(JsonObject gst) {
        List<String> l = new ArrayList<>();
        if (J.str(gst, "stateOfSupply") != null) l.add("Place of supply: " + J.str(gst, "stateOfSupply"));
        if (J.str(gst, "hsnCode") != null) l.add("HSN/SAC: " + J.str(gst, "hsnCode"));
        return String.join(", ", l);
    }

    // ================================================================ generic report forms

    /** The forms of the generic reports: kept in "report_forms", one per report key, made on first use. */
    JsonObject form(String key) {
        JsonObject f = s.list("report_forms", x -> key.equals(J.str(x, "reportKey"))).stream().findFirst().orElse(null);
        if (f != null) return f;
        JsonArray inputs = new JsonArray();
        inputs.add(J.obj("inputKey", "startDateEpoch", "displayText", "From date", "inputType", "date", "isOptional", false));
        inputs.add(J.obj("inputKey", "endDateEpoch", "displayText", "To date", "inputType", "date", "isOptional", false));
        JsonArray opts = new JsonArray();
        for (String[] o : new String[][]{{"trips", "Trips"}, {"transactions", "Transactions"}, {"expenses", "Expenses"}}) {
            opts.add(J.obj("optionKey", o[0], "optionDisplayText", o[1], "isSelected", o[0].equals(KINDS.containsKey(key) ? key : "trips")));
        }
        inputs.add(J.obj("inputKey", "entries", "displayText", "Entries", "inputType", "options", "isOptional", false, "options", opts));
        return s.insert("report_forms", J.obj("reportKey", key, "displayText", Books.label(key) + " report", "inputs", inputs));
    }

    JsonElement createForm(Req r) {
        String key = r.s("reportKey");
        if (key == null) return Api.status(400, "Report missing");
        form(key);
        Req q = new Req("POST", "create_reports_form", null);
        JsonElement in = r.args.get("inputs");
        if (in != null && in.isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject i = e.getAsJsonObject();
                String v = J.str(i, "inputValue");
                // an option picked reads as the form sends it, {optionKey} under inputValue
                JsonElement o = i.get("inputValue") instanceof JsonObject ? i.get("inputValue") : i.get("selectedOption");
                if (v == null && o != null && o.isJsonObject()) v = J.str(o.getAsJsonObject(), "optionKey");
                if (v != null && J.str(i, "inputKey") != null) q.args.addProperty(J.str(i, "inputKey"), v);
            }
        } else if (in != null && in.isJsonObject()) J.copyPrimitives(in.getAsJsonObject(), q.args);
        JsonObject req = s.insert("report_requests", J.obj("reportKey", key, "inputs", q.args.deepCopy()));
        String entries = q.s("entries") == null ? key : q.s("entries");
        JsonObject out = (JsonObject) (entries.equals("transactions") ? transactionsReport(q) : entries.equals("expenses") ? expensesReport(q) : tripsReport(q));
        req.addProperty("reportId", J.str(out.getAsJsonObject("response"), "pdf_id"));
        return out;
    }

    /** The generic reports on offer: key -> name. */
    static final Map<String, String> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("trips", "Trips report");
        KINDS.put("transactions", "Transactions report");
        KINDS.put("expenses", "Expenses report");
    }

    JsonObject reportRow(String key, String name, String reportId) {
        return J.obj("reportKey", key, "displayText", name, "reportId", reportId);
    }

    /** report_details: the reports made before from one form, newest first. */
    JsonElement reportDetails(Req r) {
        String key = r.s("report_type");
        if (key == null) return Api.status(400, "Report missing");
        String name = KINDS.containsKey(key) ? KINDS.get(key) : J.str(form(key), "displayText");
        List<JsonObject> made = s.list("report_requests", x -> key.equals(J.str(x, "reportKey")) && J.str(x, "reportId") != null);
        made.sort(Comparator.comparingDouble((JsonObject x) -> -J.num(x, "id")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : made) {
            // named by the period it covers (the form's dates), as two made on one day for two periods read alike by the day made
            Req q = new Req("GET", "report_details", null);
            if (x.get("inputs") != null && x.get("inputs").isJsonObject()) J.copyPrimitives(x.getAsJsonObject("inputs"), q.args);
            long[] rg = period(q);
            // and by the entries it holds, as its file is titled (an expenses report made on the trips report's form)
            String kind = KINDS.containsKey(String.valueOf(q.s("entries"))) ? KINDS.get(q.s("entries")) : name;
            rows.add(reportRow(key, kind + " of " + (rg == null ? day(Books.dateOf(x, "createdAt")) : monthName(rg)), J.str(x, "reportId")));
        }
        JsonObject out = J.obj("reportKey", key, "displayText", name, "addNew", true);
        out.add("pastReports", Books.arr(Books.page(rows, r, out)));
        return Api.ok(out);
    }

    JsonElement tripsReport(Req r) {
        long[] rg = period(r);
        List<String[]> rows = new ArrayList<>();
        List<JsonObject> l = s.list("trips", t -> Books.inRange(rg, Books.dateOf(t, "tripStartDate")));
        Books.newestFirst(l, "tripStartDate");
        double revenue = 0, balance = 0;
        for (JsonObject t : l) {
            JsonObject tv = books.tripView(t, false);
            double tripRevenue = books.tripRevenue(t), tripBalance = books.tripPartyBalance(t);
            rows.add(new String[]{day(Books.dateOf(t, "tripStartDate")), orBlank(J.str(tv, "partyName")), route(tv),
                    orBlank(J.str(tv, "vehicleNumber")), money(tripRevenue), money(tripBalance)});
            revenue += tripRevenue;
            balance += tripBalance;
        }
        // totalled as the income reports and the party balances read them
        return Api.ok(document("trips", named("Trips report", rg), new String[]{"Date", "Party", "Route", "Truck", "Revenue", "Balance"}, rows,
                "Trips: " + rows.size(), "Revenue: " + money(revenue), "Balance: " + money(balance)));
    }

    JsonElement expensesReport(Req r) {
        long[] rg = period(r);
        List<String[]> rows = new ArrayList<>();
        double total = 0;
        List<JsonObject> l = s.list("expenses", e -> Books.inRange(rg, Books.dateOf(e, "expenseDate")));
        Books.newestFirst(l, "expenseDate");
        for (JsonObject e : l) {
            JsonObject t = need("trucks", J.str(e, "vehicleId"));
            // named as the expenses overview names it: its type's name, else its book's (an EMI instalment is sent without a type)
            rows.add(new String[]{day(Books.dateOf(e, "expenseDate")), books.expenseName(e), t == null ? "" : J.str(t, "vehicleNumber"), money(J.num(e, "amount"))});
            total += J.num(e, "amount");
        }
        return Api.ok(document("expenses", named("Expenses report", rg), new String[]{"Date", "Expense", "Truck", "Amount"}, rows, "Total: " + money(total)));
    }

    JsonObject sparkline() {
        double party = 0, vendor = 0, driver = 0;
        for (JsonObject c : s.list("customers", null)) party += books.customerBalance(c);
        for (JsonObject v : s.list("vendors", null)) vendor += books.vendorBalance(v);
        for (JsonObject d : s.list("drivers", null)) driver += books.driverBalance(d);
        return J.obj("party_balance", party, "vendor_balance", vendor, "driver_balance", driver);
    }

    void register() {
        api.on("customer_pdf", r -> balanceReport(r, true));
        api.on("customer_pdf_download", r -> balanceReport(r, true));
        api.on("vendor_pdf", r -> balanceReport(r, false));
        api.on("vendor_pdf_download", r -> balanceReport(r, false));
        api.on("partyPassbookReportPreview", r -> passbook(r, true));
        api.on("partyPassbookReportDownload", r -> passbook(r, true));
        api.on("vendorPassbookReportPreview", r -> passbook(r, false));
        api.on("vendorPassbookReportDownload", r -> passbook(r, false));
        api.on("driver_pdf", this::driverReport);
        api.on("driver_pdf_download", this::driverReport);
        api.on("transactionsReportPreview", this::transactionsReport);
        api.on("transactionsReportDownload", this::transactionsReport);
        api.on("shopReportPreview", this::shopReport);
        api.on("shopReportDownload", this::shopReport);
        api.on("walletReportPreview", this::walletReport);
        api.on("walleteportDownload", this::walletReport);
        api.on("partySimpleKhataReportPreview", skReport("party", "party_id"));
        api.on("partySimpleKhataReportDownload", skReport("party", "party_id"));
        api.on("supplierSimpleKhataReportPreview", skReport("supplier", "supplier_id"));
        api.on("supplierSimpleKhataReportDownload", skReport("supplier", "supplier_id"));
        api.on("driverSimpleKhataReportPreview", skReport("driver", "driver_id"));
        api.on("driverSimpleKhataReportDownload", skReport("driver", "driver_id"));
        api.on("consignee_pdf", r -> lrPdf(r, "consignee"));
        api.on("consignor_pdf", r -> lrPdf(r, "consignor"));
        api.on("vehicle_document_book_pdf", this::documentBook);
        api.on("reports_income_party", r -> partyIncome(r, false));
        api.on("excel_party_income", r -> partyIncome(r, true));
        api.on("reports_income_truck", r -> truckIncome(r, false));
        api.on("excel_truck_income", r -> truckIncome(r, true));
        api.on("reports_income_pnl", r -> pnlReport(r, false));
        api.on("excel_business_pnl", r -> pnlReport(r, true));
        api.on("user_org_reports", this::orgReport);
        api.on("user_org_revenue", this::orgRevenue);
        api.on("sparkline", r -> Api.ok(sparkline()));
        api.on("getReportFilter", this::reportFilter);
        api.on("getPartyTripDetails", r -> tripDetails(r, true));
        api.on("getSupplierTripDetails", r -> tripDetails(r, false));
        api.on("getCustomersWithBalance", this::customersWithBalance);
        api.on("reports_form", r -> {
            String key = r.s("report_type");
            if (key == null) return Api.status(400, "Report missing");
            JsonObject f = form(key);
            return Api.ok(J.view(f, "reportKey:s, displayText:s, inputs:a"));
        });
        api.on("create_reports_form", this::createForm);
        api.on("reports_list", r -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, String> k : KINDS.entrySet()) a.add(reportRow(k.getKey(), k.getValue(), null));
            return Api.ok(a);
        });
        api.on("report_details", this::reportDetails);
        api.on("report_download", r -> {
            JsonObject rec = need("reports", r.s("report_id"));
            return rec == null ? Books.notFound("Report") : Api.ok(J.obj("pdf_id", J.str(rec, "id"), "s3Link", J.str(rec, "url")));
        });
        api.on("pnlReportPreview", this::pnlPdf);
        api.on("trip_pdf", this::tripPdf);
        api.on("trip_book_pdf", this::tripBookPdf);
        api.on("vehicle_pnl_pdf", this::vehiclePnlPdf);
        api.on("getVendorsWithBalance", this::vendorsWithBalance);
        api.on("loading_slip", this::loadingSlip);
        api.on("invoice_pdf", this::invoicePdf);
    }
}
