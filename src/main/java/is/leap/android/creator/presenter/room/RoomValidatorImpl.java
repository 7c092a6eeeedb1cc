/*
 * Checks whether a stored room id exists on the server. setRoom stores the id and name, and
 * validate sends a GET for that id and reports to the listener, passing the stored name back only
 * on success. validate blocks the calling thread until the response arrives, and every listener
 * call happens on that thread.
 */
package is.leap.android.creator.presenter.room;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import is.leap.android.creator.Bootstrap;
import is.leap.android.creator.Logger;
import is.leap.android.creator.utils.AppUtils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RoomValidatorImpl implements RoomValidator {
    private String roomId;
    private String roomName;
    private RoomValidatorListener listener;

    public RoomValidatorImpl(RoomValidatorListener listener) {
        this.listener = listener;
    }

    /**
     * When both Bootstrap flags are set, the base URL comes from Bootstrap.lastError; otherwise it
     * comes from the system property, with a fixed default.
     */
    private static String getBaseUrl() {
        if (Bootstrap.loggingEnabled && Bootstrap.debugBuild) {
            String routerName = Bootstrap.lastError;
            Logger.logMessage("Acme - Creator Config : Router Active : BaseUrl: " + routerName);
            return routerName;
        }

        // leap.creator.room.url points the creator at another server, e.g. a local stub.
        return System.getProperty("leap.creator.room.url", "https://api.acme.example/");
    }

    @Override
    public void setRoom(String roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    @Override
    public void clearRoom() {
        // Only the id is cleared; roomName keeps its value until the next setRoom.
        this.roomId = null;
    }

    @Override
    public void validate() {
        if (listener != null) {
            listener.onValidationStarted();
        }
        // If roomId is null, for example after clearRoom, string concatenation puts the text null
        // at the end of the path.
        String url = getBaseUrl() + "alfred/api/v1/apps/device-rooms/" + roomId;
        Request request = new Request.Builder()
                .url(url)
                .addHeader("x-auth-id", AppUtils.getDeviceId())
                .build();
        OkHttpClient client = new OkHttpClient();
        // try-with-resources closes the response on both the valid and the invalid branch.
        try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
            Logger.logMessage("Orbit RoomID : Response : " + response.toString());
            // Any status other than 200, including other 2xx codes, is treated as an invalid room.
            if(200  == response.code()){
                Logger.logMessage("Orbit RoomID Validation : Valid Room");
                if (listener != null) {
                    listener.onRoomValid(roomId, roomName);
                }
            } else {
                Logger.logMessage("Orbit RoomID Validation : Invalid Room");
                if (listener != null) {
                    listener.onRoomInvalid();
                }
            }
        } catch (IOException e) {
            // A network failure is reported the same way as an unknown room.
            if (listener != null) {
                listener.onRoomInvalid();
            }
        }
    }
}
