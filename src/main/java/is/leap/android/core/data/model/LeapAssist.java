/*
 * Models an assist entry parsed from configuration JSON, extending LeapContext with a type, an
 * instruction, termination limits and a locale code. parse checks the required keys and requires
 * at least one identifier list. It then merges the identifier from the instruction's assist info
 * into the native or web list, so that identifier is part of the context's identifiers. The type
 * string drives the sequence checks, and hasValidTrigger accepts only a present trigger that is a
 * delay or instant one.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;
import is.leap.android.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LeapAssist extends LeapContext{

    public final String type;
    public Instruction instruction;
    public final TerminationFrequency terminationFrequency;
    /**
     * These keys are checked by requireKeys before any getter runs. localeCode is read later with
     * getString, so its absence also fails parsing.
     */
    private static final String[] REQUIRED_FIELDS = {
            "id",
            "name",
            "type"
    };
    public final String localeCode;

    public LeapAssist(int id,
                       String name,
                       String type,
                       List<String> nativeIdentifiers,
                       List<String> webIdentifier,
                       Instruction instruction,
                       int weight,
                       Trigger trigger,
                       TaggedEvents taggedEvents,
                       TerminationFrequency terminationFrequency,
                       String localeCode,
                       String uniqueId,
                       Integer paramsId) {
        super(id, name, nativeIdentifiers, webIdentifier, weight, taggedEvents, false, trigger, uniqueId, paramsId);
        this.type = type;
        this.instruction = instruction;
        this.terminationFrequency = terminationFrequency;
        this.localeCode = localeCode;
    }

    public static LeapAssist parse(JSONObject jsonObject, boolean skipFrequency, ProjectParam projectParam) throws JSONException {
        JsonUtils.requireKeys(jsonObject, REQUIRED_FIELDS);
        int id = jsonObject.getInt("id");
        String name = jsonObject.getString("name");
        String type = jsonObject.getString("type");

        List<String> nativeIdentifiers = JsonUtils.getStringList(jsonObject, "nativeIdentifiers",  true);
        List<String> webIdentifiers = JsonUtils.getStringList(jsonObject, "webIdentifiers",  true);
        // Either list alone is enough, but with both missing the whole assist is rejected.
        if (nativeIdentifiers == null && webIdentifiers == null) {
            throw new JSONException("Invalid Assist Object. Must have a native_identifiers or web_identifiers");
        }

        JSONObject instructionJson = jsonObject.optJSONObject("instruction");
        Instruction instruction = Instruction.fromJson(instructionJson, type);
        // The assist info's identifier is appended to the web list when isWeb is set and to the
        // native list otherwise, creating the list if needed and skipping duplicates. For example,
        // native [a] with native identifier b becomes [a, b], while identifier a leaves it as [a].
        if(instruction != null
            && instruction.assistInfo != null
            && StringUtils.isNotNullAndNotEmpty(instruction.assistInfo.identifier)) {
            String identifier = instruction.assistInfo.identifier;
            if(instruction.assistInfo.isWeb) {
                if(webIdentifiers == null) {
                    webIdentifiers = new ArrayList<>();
                }
                if(!webIdentifiers.contains(identifier)) {
                    webIdentifiers.add(identifier);
                }
            } else {
                if(nativeIdentifiers == null) {
                    nativeIdentifiers = new ArrayList<>();
                }
                if(!nativeIdentifiers.contains(identifier)) {
                    nativeIdentifiers.add(identifier);
                }
            }

        }

        // A missing weight defaults to 1, and any value of 0 or below is raised to 1, so weights
        // -3, 0 and 4 become 1, 1 and 4.
        int weight = jsonObject.optInt("weight", 1);
        weight = weight > 0 ? weight : 1;

        Trigger trigger = Trigger.parse(jsonObject.optJSONObject("trigger"));

        TaggedEvents taggedEvents = TaggedEvents.parse(jsonObject.optJSONObject("tagged_events"));

        // When skipFrequency is true, the termination limits are not read and stay null.
        TerminationFrequency terminationFrequency = !skipFrequency ? TerminationFrequency.parse(jsonObject.optJSONObject("terminationFrequency")) : null;

        String localeCode = jsonObject.getString("localeCode");
        // optString yields an empty string, not null, when uniqueID is absent.
        String uniqueID= jsonObject.optString("uniqueID");
        // projectParam must be non-null; its priority is passed as the paramsId argument of the
        // base constructor.
        return new LeapAssist(id, name, type, nativeIdentifiers, webIdentifiers, instruction, weight, trigger, taggedEvents, terminationFrequency, localeCode,uniqueID,projectParam.getPriority());
    }

    @Override
    public boolean hasValidTrigger() {
        return trigger != null && trigger.isDelayOrInstant();
    }

    /**
     * True only for SEQUENCE or MANUAL_SEQUENCE types that also carry an instruction with an
     * auto-dismiss delay.
     */
    public boolean isSequenceWithInstruction() {
        return ((isSequence() || isManualSequence()) && instruction != null && instruction.hasAutoDismissDelay());
    }

    public boolean isSequence() {
        return "SEQUENCE".equals(type);
    }

    public boolean isManualSequence() {
        return "MANUAL_SEQUENCE".equals(type);
    }

    public boolean isNormal() {
        return "NORMAL".equals(type);
    }
}
