/*
 * Checks a stored room id with the server and reports the start of the check, then a valid or
 * invalid result, to a listener.
 */
package is.leap.android.creator.presenter.room;

public interface RoomValidator {
    interface RoomValidatorListener {
        void onValidationStarted();

        void onRoomValid(String roomId, String roomName);

        void onRoomInvalid();
    }

    void setRoom(String roomId, String roomName);

    void clearRoom();

    void validate();
}
