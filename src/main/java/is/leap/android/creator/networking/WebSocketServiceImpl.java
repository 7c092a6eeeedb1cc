/*
 * Wraps one OkHttp WebSocket at a time. setRESTClient must supply the client before connect, which
 * opens a socket to the URL from getUrl. Outgoing calls wrap a payload in an envelope with room,
 * action and source. Incoming text frames are parsed and passed to the CommandListener as id and
 * type. The connected flag is set by connect and cleared by cancel or by a failure of the current
 * socket, and isOpen reports only that flag.
 */
package is.leap.android.creator.networking;

import is.leap.android.creator.Bootstrap;
import is.leap.android.creator.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketServiceImpl extends WebSocketListener implements WebSocketService {

    public static final String ANDROID = "android";
    private static final String TAG = WebSocketServiceImpl.class.getCanonicalName() + ":";
    private final CommandListener listener;
    private OkHttpClient client;
    private WebSocket socket;
    private boolean connected = false;

    public WebSocketServiceImpl(CommandListener listener) {
        this.listener = listener;
    }

    /**
     * Bootstrap.streamingBaseUrl is used only when loggingEnabled and sdkReady are both true.
     * Otherwise the system property is read, falling back to the fixed address.
     */
    private String getUrl() {
        final boolean devBuild =
                Bootstrap.loggingEnabled && Bootstrap.sdkReady;

        if (devBuild) {
            final String baseURL = Bootstrap.streamingBaseUrl;
            Logger.logMessage("Acme - Creator Streaming : Router Active : BaseUrl: " +
            baseURL + " :API: " + baseURL);
            return baseURL;
        }
        // leap.creator.stream.url points the creator at another server, e.g. a local stub.
        return System.getProperty("leap.creator.stream.url", "wss://stream.example/ws");
    }

    @Override
    public void cancel() {
        // The flag is cleared before the null check, so isOpen reports false even when no socket
        // was ever created.
        connected = false;
        if (socket == null) {
            return;
        }
        // The socket is cancelled only when nothing is queued; with queued messages it is closed
        // after they drain.
        if (socket.queueSize() == 0) {
            socket.cancel();
        } else {
            // Code 1000 is the WebSocket normal-closure status.
            socket.close(1000, null);
        }
    }

    @Override
    public void connect() {
        // Without a client from setRESTClient, the call returns silently and connected stays
        // unchanged.
        if (client == null) {
            return;
        }

        String url = getUrl();
        Request request = new Request.Builder().url(url).build();
        // Each call replaces the socket reference, so onFailure's identity check ignores failures
        // from any earlier socket.
        socket = client.newWebSocket(request, this);
        // The flag is set as soon as the socket is requested, before onOpen, so isOpen is already
        // true during the handshake.
        connected = true;
    }

    @Override
    public boolean isOpen() {
        return connected;
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Logger.logMessage(TAG + "onClosing");
        webSocket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
        // A failure of the current socket marks it closed so isOpen reports false.
        if (webSocket == socket) {
            connected = false;
        }
        Logger.logMessage(TAG + "onFailure : Throwable : " + throwable.toString());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            Logger.logMessage(TAG + "Received Command : "  + text);
            JSONObject json = new JSONObject(text);
            listener.onCommand(json.get("id").toString(), json.get("type").toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Logger.logMessage(TAG + "onOpen()");
    }

    @Override
    public void ping(String socketId) {
        JSONObject json = new JSONObject();
        try {
            json.put("commandType", "PING");
            json.put("end", "true");
            send(socketId, "message", json);
        } catch (JSONException e) {
            Logger.log(TAG + "ping: JSONException : " + e.getMessage());
        }
    }

    @Override
    public void pong(String socketId) {
        JSONObject json = new JSONObject();
        try {
            json.put("commandType", "PONG");
            json.put("end", "true");
            send(socketId, "message", json);
        } catch (JSONException e) {
            Logger.log(TAG + "pong: JSONException : " + e.getMessage());
        }
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public void send(String socketId, String actionName, JSONObject msg) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("room", socketId);
            if (msg != null) {
                obj.put("message", msg);
            }
            obj.put("action", actionName);
            obj.put("source", ANDROID);

            String jsonStr = obj.toString();
            socket.send(jsonStr);
            // The whole envelope is logged only when msg is null. Otherwise this text is blank and
            // msg is logged on its own.
            String jsonObject = msg != null ? "" : obj.toString();

            Logger.logMessage(TAG + "action : " + actionName + " : jsonObject : " + jsonObject + " : message : " + msg);
        } catch (JSONException err) {
            Logger.log(TAG + "action : " + actionName + " : JSONException : " + err.getMessage());
        }
    }

    @Override
    public void setRESTClient(OkHttpClient client) {
        this.client = client;
    }
}
