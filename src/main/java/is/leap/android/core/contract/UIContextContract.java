/*
 * Declares two callback interfaces, UIListener and ContextListener, with no state or logic of
 * their own. UIListener methods carry user-driven events such as actions, instruction progress,
 * and flow and language choices. ContextListener methods carry detected windows, web views and
 * anchors, activity lifecycle changes and fetched configuration. Nothing here fixes an order of
 * calls.
 */
package is.leap.android.core.contract;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.LeapLanguage;
import is.leap.android.core.data.model.SoundInfo;
import is.leap.android.core.data.model.WebContentAction;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Contract shared between UI and Core modules
 */
public interface UIContextContract {
    interface UIListener {
        void onAction(String action, Object value);

        void onLeapDisabled(int pauseState);

        void onInstructionComplete(String flowId, Instruction instruction);

        void onInstructionVisible(String flowId, Instruction instruction);

        void onDiscoveryOptOut();

        void onEndFlowFromAUI(String projectId, WebContentAction action);

        void onFlowSelectedFromMenu(String projectId);

        /**
         * Overload that adds a language id to the menu selection.
         */
        void onFlowSelectedFromMenu(String projectId, String languageId);

        void onFlowStarted(int visitType);

        void onLanguageSelected(String projectId, String languageId);

        void onActionTaken(String actionType, Pair<String, String> webActionValuePair);
        
        void onPreviewConfigReceived(JSONArray confJsonArray);

        void onAssistActionTaken(String actionType, Instruction instruction, String projectName);

        void onStopClicked();

        void onAutoFlowStart();
    }

    interface ContextListener {
        void onWindowDetected(View rootView);

        /**
         * The only ContextListener method that returns a value.
         */
        boolean isInDiscovery();

        void onInstruction(String projectName, Instruction instruction, String detectedText, String flowMethod,
                           long sessionStartTime);

        void resetUiComponents();

        void onLeapContextEvent(String eventName);

        void onLeapFlowDiscovery(LeapFlowDiscovery leapFlowDiscovery);

        void onSubFlowAutoStart(LeapFlowDiscovery leapFlowDiscovery);

        void onOrientationChange(int orientation);

        void onPageContext(String pageName, Map<String, String> pageData);

        void onWebViewDetected(WebView webView);

        void onAnchorViewChanged(View anchorView);

        void onActivityResume(Activity activity);

        void onActivityPause();

        void onConfigFetched(Map<String, List<SoundInfo>> projectWiseInstructionSoundInfo,
                             Map<String, String> instructionSoundFileUriMapping,
                             List<LeapLanguage> languagesInfo,
                             Map<String, String>  projectNameBundleFileNameMap,
                             Set<String> projectNamesWithFlowDefinition);

        /**
         * Takes only the two sound maps, unlike onConfigFetched, which also receives languages,
         * bundle file names and the names of projects with a flow definition.
         */
        void onOfflineConfigFetched(Map<String, List<SoundInfo>> projectWiseInstructionSoundInfo,
                                    Map<String, String> instructionSoundFileUriMapping);

        void downloadConfigSounds(Map<String, List<SoundInfo>> projectWiseInstructionSoundInfo);

        void resetPastUserExpForProject(int pastUserExpPos);
    }
}
