package com.cydaren.app.trips;


import com.cydaren.app.AppTestBase;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** Seeds parties, trucks and trips straight into the stub back end for the trip tests. */
abstract class TripsTestBase extends AppTestBase {
    private static final AtomicLong ids = new AtomicLong(700000);

    /** Adds a record with a fresh id to a back-end collection and returns its id. */
    static long seed(String collection, JsonObject rec) {
        long id = ids.incrementAndGet();
        rec.addProperty("id", id);
        rec.addProperty("createdAt", System.currentTimeMillis());
        synchronized (backend) {
            JsonObject state = backend.state();
            if (!state.has(collection)) {
                state.add(collection, new JsonObject());
            }
            state.getAsJsonObject(collection).add(String.valueOf(id), rec);
        }
        return id;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], String.valueOf(v));
            }
        }
        return o;
    }

    /** A trip (load) of a new journey: party, own truck, freight; returns {tripId, journeyId}. */
    static long[] seedTrip(long customerId, long truckId, double freight) {
        long journeyId = seed("journeys", obj("vehicleId", truckId));
        long tripId = seed("trips", obj("customerId", customerId, "vehicleId", truckId, "totalAmount", freight,
                "sourceLocation", "Pune", "destinationLocation", "Nagpur", "status", "STARTED",
                "tripStartDate", System.currentTimeMillis() / 1000, "journeyId", journeyId));
        return new long[]{tripId, journeyId};
    }

    /** A second load, Nagpur to Raipur, on the trip of {@link #seedTrip}. */
    static long seedSecondLoad(long customerId, long truckId, long journeyId, double freight) {
        return seed("trips", obj("customerId", customerId, "vehicleId", truckId, "totalAmount", freight, "sourceLocation", "Nagpur",
                "destinationLocation", "Raipur", "status", "STARTED", "tripStartDate", System.currentTimeMillis() / 1000, "journeyId", journeyId));
    }

    static JsonObject record(String collection, long id) {
        synchronized (backend) {
            JsonObject c = backend.state().getAsJsonObject(collection);
            return c == null || !c.has(String.valueOf(id)) ? null : c.getAsJsonObject(String.valueOf(id)).deepCopy();
        }
    }

    /** The records of a collection whose field has the given value. */
    static List<JsonObject> where(String collection, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend) {
            JsonObject c = backend.state().getAsJsonObject(collection);
            if (c != null) {
                for (String k : c.keySet()) {
                    JsonObject r = c.getAsJsonObject(k);
                    if (r.has(field) && !r.get(field).isJsonNull() && r.get(field).getAsString().replaceAll("\\.0$", "").equals(String.valueOf(value))) {
                        out.add(r.deepCopy());
                    }
                }
            }
        }
        return out;
    }
}
