/*
 * Contract for a socket channel keyed by socketId: connect, send actions, ping and pong, query
 * queue size and open state, and cancel. Incoming commands go to a CommandListener.
 */
package is.leap.android.creator.networking;

import is.leap.android.creator.listeners.ServiceListener;

import org.json.JSONObject;

public interface WebSocketService extends ServiceListener {
    void cancel();

    void connect();

    boolean isOpen();

    void ping(String socketId);

    void pong(String socketId);

    long queueSize();

    void send(String socketId, String actionName, JSONObject obj);


    interface CommandListener {
        void onCommand(String clientName, String commandType);
    }
}
