package is.leap.android.aui.ui.contract;

import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.WebContentAction;

/**
 * A view controller that shows instructions and actions; type is the impression type that goes
 * with them.
 */
public interface InstructionView {

    /**
     * Show the Instruction to the particular view controller.
     * @param type the view impression type.
     * @param instruction          the Instruction to display.
     */
    void showInstruction(String type, Instruction instruction);

    /**
     * Show the Instruction with the given title to the particular view controller.
     * @param type the view impression type.
     * @param instruction the Instruction to show.
     * @param title the title which needs to display.
     */
    void showInstructionWithTitle(String type, Instruction instruction, String title);

    /**
     * Update the Instruction to the view controller.
     * @param type the view impression type.
     * @param instruction the Instruction to update.
     */
    void updateInstruction(String type, Instruction instruction);

    /**
     * Update the WebContentAction to the view controller.
     * @param type the view impression type.
     * @param action WebContentAction to update.
     */
    void updateAction(String type, WebContentAction action);

    /**
     * Show the action to the particular view controller.
     *
     * @param webContentAction          the WebContentAction to display.
     */
    void showAction(String type, WebContentAction webContentAction);


    /**
     * Hides the view.
     */
    void hide();

    /**
     * Show text.
     * @param text text to show.
     */
    void showText(String text);

    /**
     * Resets the view.
     */
    void reset();
}
