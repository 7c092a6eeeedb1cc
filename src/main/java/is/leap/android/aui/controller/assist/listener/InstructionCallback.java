package is.leap.android.aui.controller.assist.listener;

public interface InstructionCallback {
    /**
     * The instruction was carried out for the user, as a click assist does.
     */
    void onDismiss();
}
