/*
 * Parses per-context lists of sound entries from JSON, resolves each entry's path against the
 * config's baseUrl, and merges the sounds of several configs into one instance. fromJson hands its
 * map to the private constructor, which calls applyBaseUrl, so full URLs are fixed at parse time.
 * merge then combines instances whose URLs are already resolved, so a merged object's baseUrl does
 * not change any entry.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;
import is.leap.android.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocaleSounds {
    public String baseUrl;
    /**
     * Keyed by context identifier from the JSON "sounds" object; each list keeps the order of its
     * JSON array.
     */
    public Map<String, List<SoundInfo>> sounds = new HashMap<>();

    private static final String[] requiredKeys = new String[]{"baseUrl", "sounds"};

    private LocaleSounds() {
    }

    private LocaleSounds(String baseUrl, Map<String, List<SoundInfo>> sounds) {
        this.baseUrl = baseUrl;
        this.sounds = sounds;
        applyBaseUrl();
    }

    /**
     * Returns null for a null or empty list; otherwise sounds are accumulated in list order, so a
     * key shared by several configs ends up with the earlier configs' entries first.
     */
    public static LocaleSounds merge(List<LocaleSounds> localeSoundsList) {

        if (localeSoundsList == null || localeSoundsList.isEmpty()) {
            return null;
        }

        LocaleSounds finalLocaleSound = new LocaleSounds();
        for (LocaleSounds localeSounds : localeSoundsList) {
            // The last config's baseUrl wins. Each config's sounds keep the full URLs that
            // fromJson resolved against that config's own base.
            finalLocaleSound.baseUrl = localeSounds.baseUrl;
            mergeSounds(finalLocaleSound, localeSounds.sounds);
        }
        return finalLocaleSound;
    }

    /**
     * Throws when baseUrl or sounds is absent, via requireKeys, and also when any value inside
     * sounds is not an array of objects.
     */
    public static LocaleSounds fromJson(JSONObject localeSoundsObj) throws JSONException {
        JsonUtils.requireKeys(localeSoundsObj, requiredKeys);
        String baseUrl = localeSoundsObj.getString("baseUrl");
        JSONObject soundsObj = localeSoundsObj.getJSONObject("sounds");
        Map<String, List<SoundInfo>> sounds = new HashMap<>();
        Iterator<String> keysIterator = soundsObj.keys();
        while (keysIterator.hasNext()) {
            String contextIdentifier = keysIterator.next();
            JSONArray soundsArray = soundsObj.getJSONArray(contextIdentifier);
            List<SoundInfo> soundInfoList = new ArrayList<>();
            for (int i = 0; i < soundsArray.length(); i++) {
                JSONObject infoObject = soundsArray.getJSONObject(i);
                SoundInfo soundInfo = SoundInfo.parse(infoObject);
                soundInfoList.add(soundInfo);
            }
            sounds.put(contextIdentifier, soundInfoList);
        }
        return new LocaleSounds(baseUrl, sounds);
    }

    /**
     * Entries with a null or empty path are left untouched. Paths starting with "https" are used
     * as they are, and any other path is appended to baseUrl, so baseUrl "B/" with path "a.mp3"
     * gives "B/a.mp3".
     */
    private void applyBaseUrl() {
        if (sounds == null) {
            return;
        }
        for (String key : sounds.keySet()) {
            List<SoundInfo> soundInfoList = sounds.get(key);
            if (soundInfoList == null) {
                return;
            }
            for (SoundInfo soundInfo : soundInfoList) {
                String postfixUrl = soundInfo.postFixUrl;
                if (StringUtils.isNullOrEmpty(postfixUrl)) continue;
                if (!postfixUrl.startsWith("https")) {
                    postfixUrl = baseUrl + postfixUrl;
                }
                soundInfo.setFullUrl(postfixUrl);
            }
        }
    }

    /**
     * On the first call the target map is empty, so each list is copied and later appends do not
     * alter the source config's lists. Later calls append to the list already under a key, or copy
     * in the list for a new key.
     */
    private static void mergeSounds(LocaleSounds finalSound, Map<String, List<SoundInfo>> mergedSounds) {
        if (mergedSounds == null || mergedSounds.isEmpty()) {
            return;
        }

        Map<String, List<SoundInfo>> existingSounds = finalSound.sounds;

        if (existingSounds == null || existingSounds.isEmpty()) {
            existingSounds = new HashMap<>();
            for (Map.Entry<String, List<SoundInfo>> entry : mergedSounds.entrySet()) {
                existingSounds.put(entry.getKey(), copyList(entry.getValue()));
            }
        } else {
            for (Map.Entry<String, List<SoundInfo>> soundInfoEntry : mergedSounds.entrySet()) {
                String mergedKey = soundInfoEntry.getKey();
                if (existingSounds.containsKey(mergedKey)) {
                    List<SoundInfo> existingSoundsList = existingSounds.get(mergedKey);
                    if (existingSoundsList == null) {
                        existingSoundsList = new ArrayList<>();
                    }
                    existingSoundsList.addAll(soundInfoEntry.getValue());
                } else {
                    existingSounds.put(mergedKey, copyList(soundInfoEntry.getValue()));
                }
            }
        }

        // existingSounds is either a fresh map or the target map itself, so putAll both installs
        // the first batch and is a self-copy on later calls.
        finalSound.sounds.putAll(existingSounds);
    }

    private static List<SoundInfo> copyList(List<SoundInfo> list) {
        return list == null ? null : new ArrayList<>(list);
    }
}
