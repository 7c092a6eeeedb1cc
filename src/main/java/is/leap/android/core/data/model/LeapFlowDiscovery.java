/*
 * Models a flow discovery entry: a LeapContext with a trigger mode, auto-start and icon flags, an
 * instruction, frequency limits, locale codes, a language option and the set of linked project
 * ids. parse validates the JSON and derives some flags from others. A PING assist type turns the
 * icon on, and an opt-in trigger makes the anchor clickable. After parsing, callers may attach
 * sub-flow info and a content file map through the setters. The sub-flow getters read that
 * ConfigLink and return null until it is set, or after resetFlowMenuData clears it.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LeapFlowDiscovery extends LeapContext {

    /**
     * Trigger mode value that isFlowMenu compares against.
     */
    public static final String FLOW_MENU_TRIGGER = "FLOW_MENU_TRIGGER";

    public final String triggerMode;
    public final boolean autoStart;
    public Instruction instruction;
    public final SessionLimits flowTerminationFrequency;
    public final Integer flowId;
    public final SessionScope triggerFrequency;
    public final boolean enableIcon;
    public final List<String> localeCodes;
    public final boolean hideKeyboard;
    public final LanguageOption languageOption;
    public final Set<String> flowProjectIds;
    /**
     * Mutable state that is filled only through its setter, never by parse.
     */
    private Map<String, String> contentAUIFileUriMap;

    /**
     * ConfigLink for a sub-flow; its label, detail and key are returned as the sub-flow id, deep
     * link URL and project id.
     */
    private ConfigLink subFlowInfo;

    private static final String[] REQUIRED_FIELDS = {
            "id",
            "name",
            "triggerMode"
    };

    public LeapFlowDiscovery(int id,
                              String name,
                              String triggerMode,
                              List<String> nativeIdentifiers,
                              List<String> webIdentifiers,
                              boolean autoStart,
                              Instruction instruction,
                              SessionLimits flowTerminationFrequency,
                              Trigger trigger,
                              Integer flowId,
                              int weight,
                              TaggedEvents taggedEvents,
                              SessionScope triggerFrequency,
                              boolean enableIcon,
                              List<String> localeCodes,
                              boolean hideKeyboard,
                              LanguageOption languageOption,
                              Set<String> flowProjectIds,
                              String uniqueId,
                              Integer paramsId){

        super(id, name, nativeIdentifiers, webIdentifiers, weight, taggedEvents, false, trigger, uniqueId, paramsId);
        this.triggerMode = triggerMode;
        this.autoStart = autoStart;
        this.instruction = instruction;
        this.flowTerminationFrequency = flowTerminationFrequency;
        this.flowId = flowId;
        this.triggerFrequency = triggerFrequency;
        this.enableIcon = enableIcon;
        this.localeCodes = localeCodes;
        this.hideKeyboard = hideKeyboard;
        this.languageOption = languageOption;
        this.flowProjectIds = flowProjectIds;
    }

    public static LeapFlowDiscovery parse(JSONObject jsonObject,
                                          List<ConfigLink> projectLinks,
                                          boolean hasPromotedProject,
                                          ProjectParam projectParam) throws JSONException{
        // id, name and triggerMode must be present. Other keys are optional here, except that at
        // least one identifier list must exist.
        JsonUtils.requireKeys(jsonObject, REQUIRED_FIELDS);
        int id = jsonObject.getInt("id");
        String name = jsonObject.getString("name");
        String triggerMode = jsonObject.getString("triggerMode");
        List<String> nativeIdentifiers = JsonUtils.getStringList(jsonObject, "nativeIdentifiers", true);
        List<String> webIdentifiers = JsonUtils.getStringList(jsonObject, "webIdentifiers", true);
        if (nativeIdentifiers == null && webIdentifiers == null) {
            throw new JSONException("Invalid LeapFlowDiscovery Object. Must have native identifiers or web identifiers");
        }

        boolean autoStart = jsonObject.optBoolean("autoStart", false);
        boolean enableIcon = jsonObject.optBoolean("enableIcon", false);

        JSONObject instructionJson = jsonObject.optJSONObject("instruction");
        Instruction instruction = null;
        if (instructionJson != null) {
            // The instruction is always parsed with the MANUAL_SEQUENCE type, whatever the
            // triggerMode. A PING assist type then forces enableIcon on, even when the JSON sets
            // it false.
            instruction = Instruction.fromJson(instructionJson, "MANUAL_SEQUENCE");
            if (instruction != null && instruction.assistInfo != null
                    && "PING".equals(instruction.assistInfo.type)) {
                enableIcon = true;
            }
        }
        // For a promoted project, both the trigger frequency and the termination limits are
        // skipped and left null.
        SessionScope triggerFrequency = !hasPromotedProject ? SessionScope.parse(jsonObject.optJSONObject("triggerFrequency")) : null;
        SessionLimits flowTerminationFrequency = !hasPromotedProject ? SessionLimits.fromJson(jsonObject.optJSONObject("flowTerminationFrequency")) : null;
        // optInt returns 0 for a missing or non-numeric flowId, so parse stores 0 in that case.
        Integer flowId = jsonObject.optInt("flowId");
        Trigger trigger = Trigger.parse(jsonObject.optJSONObject("trigger"));

        int weight = jsonObject.optInt("weight", 1);
        weight = weight > 0 ? weight : 1;

        TaggedEvents taggedEvents = TaggedEvents.parse(jsonObject.optJSONObject("tagged_events"));

        List<String> localeCodes = JsonUtils.getStringList(jsonObject, "localeCodes", true);
        // With an opt-in trigger, the parsed assist info is changed in place to make the anchor
        // clickable.
        if (trigger != null && trigger.isOptIn() && instruction != null && instruction.assistInfo != null) {
            instruction.assistInfo.anchorClickable = true;
        }
        boolean hideKeyboard = jsonObject.optBoolean("hideKeyboard", false);
        LanguageOption languageOption = LanguageOption.fromJson(jsonObject.optJSONObject("languageOption"));
        String uniqueID= jsonObject.optString("uniqueID");
        // Collects the key of each project link. Duplicates collapse, and no links gives an empty
        // set, never null.
        Set<String> flowProjectIds = new HashSet<>();
        if (projectLinks != null && !projectLinks.isEmpty()) {
            for (ConfigLink link : projectLinks) {
                flowProjectIds.add(link.key);
            }
        }
        // projectParam must be non-null; its priority becomes the paramsId passed to the base
        // constructor.
        return new LeapFlowDiscovery(id, name, triggerMode, nativeIdentifiers, webIdentifiers, autoStart, instruction, flowTerminationFrequency, trigger, flowId, weight, taggedEvents, triggerFrequency, enableIcon, localeCodes, hideKeyboard, languageOption, flowProjectIds, uniqueID,projectParam.getPriority());
    }

    public void setSubFlowInfo(ConfigLink subFlowInfo) {
        this.subFlowInfo = subFlowInfo;
    }

    public void setContentAUIFileUriMap(Map<String, String> contentAUIFileUriMap) {
        this.contentAUIFileUriMap = contentAUIFileUriMap;
    }

    @Override
    public boolean hasValidTrigger() {
        return trigger != null && trigger.isDelayOrInstant();
    }

    @Override
    public boolean hasNativeIdentifiers() {
        return nativeIdentifiers != null && !nativeIdentifiers.isEmpty();
    }

    public String getSubFlowId() {
        if (subFlowInfo == null) return null;
        return subFlowInfo.label;
    }

    public Map<String, String> getContentAUIFileUriMap() {
        return contentAUIFileUriMap;
    }

    /**
     * Unboxes flowId, returning -1 when it is null.
     */
    public int getSingleFlowId() {
        return flowId == null ? -1 : flowId;
    }

    public String getSubFlowDeeplinkUrl() {
        if (subFlowInfo == null) return null;
        return subFlowInfo.detail;
    }

    public String getSubFlowProjectId() {
        if (subFlowInfo == null) return null;
        return subFlowInfo.key;
    }

    public String getTriggerFrequencyType(){
        return triggerFrequency == null ? null : triggerFrequency.type;
    }

    public boolean isFlowMenu() {
        return FLOW_MENU_TRIGGER.equals(triggerMode);
    }
    /**
     * Multi-lingual means more than one locale code; a single code, an empty list or a null list
     * does not count.
     */
    public boolean isMultiLingual() {
        return localeCodes != null && localeCodes.size() > 1;
    }

    /**
     * A sub-flow start is signalled only by the presence of subFlowInfo, so resetFlowMenuData
     * turns this to false.
     */
    public boolean isStartSubFlowWithoutDiscovery() {
        return subFlowInfo != null;
    }

    public void resetFlowMenuData() {
        subFlowInfo = null;
    }
}
