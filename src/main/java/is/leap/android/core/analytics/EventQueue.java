package is.leap.android.core.analytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Main storage queue for raw events that will be sent out in batches
 */
class EventQueue {

    private final List<JSONObject> events = new ArrayList<>();
    /**
     * A flush starts when the queue already holds 5 events and another one is added.
     */
    private int maxSize = 5;

    /**
     * @return a copy of the queued events; the queue itself is cleared
     */
    public List<JSONObject> drain(){
        // Copying before clearing lets a sent batch keep its events while new ones arrive.
        final List<JSONObject> clone = new ArrayList<>(events);
        events.clear();
        return clone;
    }

    void add(JSONObject event) {
        events.add(event);
    }

    public boolean isEmpty() {
        return events.isEmpty();
    }

    boolean isFull() {
        return events.size() >= maxSize;
    }
}
