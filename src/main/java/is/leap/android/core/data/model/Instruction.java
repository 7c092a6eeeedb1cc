/*
 * Pairs an assist description with its sound name, dismissal flags, per-language sound info,
 * content file mapping and weak links to views found on screen. fromJson derives the dismissal
 * flags from the kind of context the instruction belongs to. It gives each parsed instance a fresh
 * random id. Views are set later through the setters and read back through
 * AppUtils.getReferencedView. The other methods answer questions about the wrapped AssistInfo and
 * give a negative answer when it is missing.
 */
package is.leap.android.core.data.model;

import android.view.View;

import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Instruction {

    /**
     * Weak references let the instruction point at on-screen views without keeping those views
     * from being garbage collected.
     */
    private WeakReference<View> appBarLayoutView;
    private WeakReference<View> pointerView;
    private WeakReference<View> scrollView;
    public  Map<String, SoundInfo> soundInfoMap = new HashMap<>();
    public  final AssistInfo assistInfo;
    public final String soundName;

    public final boolean   dismissible;
    public final boolean   dismissibleOnUserInput;
    /*
     * unique identifier to differentiate same type of Instructions.
     */
    public final String uniqueId;
    public Map<String, String> contentFileUriMap= new HashMap<>();

    private boolean shouldTrackTouch;

    public Instruction(String soundName, AssistInfo assistInfo, boolean dismissible, boolean dismissibleOnUserInput, String uniqueId) {
        this.soundName = soundName;
        this.assistInfo = assistInfo;
        this.dismissible = dismissible;
        this.dismissibleOnUserInput = dismissibleOnUserInput;
        this.uniqueId = uniqueId;
    }

    public static Instruction fromJson(JSONObject json, String contextType) throws JSONException {
        if (json == null) return null;

        String soundName = json.optString("soundName");
        AssistInfo assistInfo = AssistInfo.fromJson(json.optJSONObject("assistInfo"));
        // Only a SEQUENCE context makes the instruction dismissible by default;
        // dismissibleOnUserInput starts false for every context.
        boolean dismissible = "SEQUENCE".equals(contextType),
                dismissibleOnUserInput = false;

        // A MANUAL_SEQUENCE instruction becomes dismissible, also on user input, only when its
        // assist has a delay. An autoDismissDelay of 3000 sets both flags true, while a missing
        // delay (-1) or a missing assistInfo leaves both false.
        if ("MANUAL_SEQUENCE".equals(contextType)) {
            if (assistInfo != null && assistInfo.autoDismissDelay >= 0) {
                dismissible = dismissibleOnUserInput = true;
            }
        }

        // A new id is made on each parse, so parsing the same JSON twice gives two instructions
        // with different ids.
        String uniqueId = StringUtils.getRandomUUID();

        return new Instruction(soundName, assistInfo, dismissible, dismissibleOnUserInput, uniqueId);
    }

    /**
     * True when there is no instruction, no assist, or the assist's isDialogType returns true.
     */
    public static boolean isAssistNotDailogType(Instruction instruction) {
        return instruction == null
                || instruction.assistInfo == null
                || instruction.assistInfo.isDialogType();
    }

    public void setAppBarLayoutView(View appBarLayoutView) {
        this.appBarLayoutView = new WeakReference<>(appBarLayoutView);
    }

    public void putSoundInfo(String lang, SoundInfo soundInfo) {
        soundInfoMap.put(lang, soundInfo);
    }

    public void setContentFileUriMap(Map<String, String> contentFileUriMap) {
        this.contentFileUriMap = contentFileUriMap;
    }

    public void setShouldTrackTouch(boolean shouldTrackTouch){
        this.shouldTrackTouch=shouldTrackTouch;
    }

    public boolean isPointingType() {
        if (null == assistInfo) return false;

        // Ten assist types count as pointing; a type outside this list, or a null type, gives
        // false.
        String PointingTypes[] = {
                "HIGHLIGHT_WITH_DESC",
                "TOOLTIP",
                "BEACON",
                "LABEL",
                "FINGER_RIPPLE",
                "SWIPE_LEFT",
                "SWIPE_RIGHT",
                "SWIPE_UP",
                "SWIPE_DOWN",
                "SPOT"
        };

        for (String type : PointingTypes) {
            if (type.equals(assistInfo.type)) return true;
        }

        return false;
    }

    public void setPointerView(View view) {
        pointerView = new WeakReference<>(view);
    }

    public boolean hasAutoDismissDelay() {
        return assistInfo != null
                && assistInfo.autoDismissDelay >= 0;
    }

    public void setScrollView(View scrollView) {
        this.scrollView = new WeakReference<>(scrollView);
    }

    public View getAppBarLayoutView() {
        return AppUtils.getReferencedView(appBarLayoutView);
    }

    public long getAutoDismissDelay() {
        // Returns 0 when there is no assist, but the assist's -1 when it has no delay, so
        // hasAutoDismissDelay is the check that tells a real delay apart.
        return assistInfo != null ? assistInfo.autoDismissDelay : 0;
    }

    public View getPointerView() {
        return AppUtils.getReferencedView(pointerView);
    }

    public View getScrollView() {
        return AppUtils.getReferencedView(scrollView);
    }

    public SoundInfo getSoundInfoByLocale(String locale){
        // Sounds are stored under the language key given to putSoundInfo, so the locale passed
        // here must use the same key form; a null or empty map returns null.
        if(soundInfoMap == null || soundInfoMap.isEmpty()){
            return null;
        }
        return soundInfoMap.get(locale);
    }

    public boolean isAssistClickType() {
        return assistInfo != null && "CLICK".equals(assistInfo.type);
    }

    public boolean shouldTrackTouchOnAUI(){
        return shouldTrackTouch;
    }
}
