/*
 * Parses a stage definition from JSON into a LeapContext subclass that also carries its type,
 * frequency limits, instruction, success flag and transition. fromJson checks required keys,
 * collects native and web identifiers, merges the instruction's assist identifier into the
 * matching list, then hands nested objects to their own parsers. The type string drives the
 * sequence checks that hasDelayInstruction relies on.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;
import is.leap.android.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Stage extends LeapContext {

    public final String type;
    public final FrequencyLimits frequency;
    public final Instruction instruction;
    public final boolean success;
    public final Transition transition;

    /**
     * Checked by requireKeys before any field is read; the identifier lists are validated
     * separately because either one may be absent.
     */
    private static final String[] REQUIRED_KEYS = {
            "id",
            "name",
            "type"
    };

    public Stage(int id, String name, String type, FrequencyLimits frequency, List<String> nativeIdentifiers,
                  List<String> webIdentifiers, Instruction instruction, boolean isSuccess,
                  int weight, TaggedEvents taggedEvents, boolean checkPoint, Trigger trigger, Transition transition, String uniqueId) {
        super(id, name,  nativeIdentifiers, webIdentifiers, weight, taggedEvents, checkPoint, trigger, uniqueId, null);
        this.type = type;
        this.frequency = frequency;
        this.instruction = instruction;
        this.success = isSuccess;
        this.transition = transition;
    }

    public static Stage fromJson(JSONObject jsonObject) throws JSONException {
        JsonUtils.requireKeys(jsonObject, REQUIRED_KEYS);

        int id = jsonObject.getInt("id");
        String name = jsonObject.getString("name");
        String type = jsonObject.getString("type");
        List<String> nativeIdentifiers = JsonUtils.getStringList(jsonObject, "nativeIdentifiers", true);
        List<String> webIdentifiers = JsonUtils.getStringList(jsonObject, "webIdentifiers", true);
        // This check runs before the assist identifier is merged in, so a stage whose only
        // identifier comes from its instruction still fails here.
        if (nativeIdentifiers == null && webIdentifiers == null) {
            throw new JSONException("Invalid Stage Object. Must have a native_identifiers or web_identifiers");
        }

        Instruction instruction = Instruction.fromJson(jsonObject.optJSONObject("instruction"),
                type);
        // The assist identifier goes into the web or native list according to isWeb, creating the
        // list if needed and skipping duplicates; with isWeb true and web identifiers ["a"],
        // identifier "b" gives ["a","b"] while "a" leaves the list unchanged.
        if(instruction != null
                && instruction.assistInfo != null
                && StringUtils.isNotNullAndNotEmpty(instruction.assistInfo.identifier)) {
            AssistInfo info = instruction.assistInfo;
            if(info.isWeb) {
                if (webIdentifiers == null) {
                    webIdentifiers = new ArrayList<>();
                }
                if(!webIdentifiers.contains(info.identifier)) webIdentifiers.add(info.identifier);
            } else {
                if (nativeIdentifiers == null) {
                    nativeIdentifiers = new ArrayList<>();
                }
                if(!nativeIdentifiers.contains(info.identifier)) nativeIdentifiers.add(info.identifier);
            }
        }
        boolean isSuccess = jsonObject.optBoolean("isSuccess");
        // Weight defaults to 1, and any zero or negative value is coerced to 1, so -3 becomes 1
        // and weights stay positive.
        int weight = jsonObject.optInt("weight", 1);
        weight = weight > 0 ? weight : 1;
        FrequencyLimits frequencyLimits = FrequencyLimits.fromJson(jsonObject.optJSONObject("frequency"));
        TaggedEvents taggedEvents = TaggedEvents.parse(jsonObject.optJSONObject("tagged_events"));
        boolean isCheckPoint = jsonObject.optBoolean("checkpoint", false);
        Trigger trigger = Trigger.parse(jsonObject.optJSONObject("trigger"));
        // Trigger.parse and Transition.parse can throw JSONException, which propagates out of
        // fromJson.
        Transition transition = Transition.parse(jsonObject.optJSONObject("transition"));
        // optString gives an empty string, not null, when uniqueID is missing.
        String uniqueId = jsonObject.optString("uniqueID");
        return new Stage(id, name, type,frequencyLimits, nativeIdentifiers, webIdentifiers,
                instruction, isSuccess, weight, taggedEvents, isCheckPoint, trigger, transition, uniqueId);
    }

    /**
     * True only for SEQUENCE or MANUAL_SEQUENCE stages whose instruction reports an auto-dismiss
     * delay; any other type gives false even if its instruction has such a delay.
     */
    public boolean hasDelayInstruction() {
        return (isSequence() || isManualSequence())
                && instruction != null
                && instruction.hasAutoDismissDelay();
    }

    public boolean isSequence() {
        return "SEQUENCE".equals(type);
    }

    public boolean isManualSequence() {
        return "MANUAL_SEQUENCE".equals(type);
    }
}
