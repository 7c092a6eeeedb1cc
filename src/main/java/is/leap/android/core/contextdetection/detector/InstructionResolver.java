/*
 * Prepares an instruction's target and reports it through InstructionCallback, with native or web
 * details. For native assist info it binds the pointer and scroll views through the inherited
 * bindInstruction and reports no web view with the web flag false. For web assist info it sets the
 * web view as the scroll view and reports it with the flag true. An instruction without assist
 * info is reported as in the web case, with its scroll view left unchanged; a null instruction
 * reports nothing.
 */
package is.leap.android.core.contextdetection.detector;

import android.webkit.WebView;

import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.ViewInfo;

public class InstructionResolver extends ContextViewResolver {

    public interface InstructionCallback {

        void onResolved(LeapContext leapContext,
                        String triggerType,
                        ViewInfo viewInfo,
                        Instruction instruction,
                        WebView webView,
                        boolean isWebTriggerType,
                        String h5id,
                        long timestamp);

    }

    private final InstructionCallback callback;

    public InstructionResolver(InstructionCallback callback) {
        this.callback = callback;
    }

    public void resolveInstruction(LeapContext leapContext,
                                   String triggerType,
                                   ViewInfo viewInfo,
                                   Instruction instruction,
                                   WebView webView,
                                   String h5id,
                                   long timestamp) {

        // Without an instruction nothing is bound and the callback is not called.
        if (instruction == null) {
            return;
        }

        AssistInfo assistInfo = instruction.assistInfo;
        if (assistInfo != null) {
            if (!assistInfo.isWeb) {
                bindInstruction(viewInfo, instruction);
                // With no callback the binding still happens, but nothing is reported.
                if (callback != null) {
                    callback.onResolved(
                            leapContext,
                            triggerType,
                            viewInfo,
                            instruction,
                            null,
                            false,
                            h5id,
                            timestamp);
                }
                return;
            } else {
                instruction.setScrollView(webView);
            }
        }

        // Reached both for web assist info and for missing assist info.
        if (callback != null) {
            callback.onResolved(
                    leapContext,
                    triggerType,
                    viewInfo,
                    instruction,
                    webView,
                    true,
                    h5id,
                    timestamp);
        }
    }

}
