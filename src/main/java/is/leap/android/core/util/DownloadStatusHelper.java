/*
 * Builds, for flows, assists and discoveries, the maps of remote file URL to local file URI and of
 * file key to download status, and records them in LeapCoreCache. prepareContexts walks each
 * flow's non-web and web pages and then their stages, while prepareAssists and prepareDiscoveries
 * handle their own items directly. Each item gets an alias string, and its instruction's sounds
 * and HTML/content files are resolved through FileUtils. The status map is stored in
 * LeapCoreCache.fileDownloadStatusMap under that alias, and a summary status goes to
 * LeapCoreCache.contextAliasDownloadStatus, where 0 marks a file not on disk and 2 one already
 * present. getFileUriMap separately gathers the still-missing sound files of one page's stages for
 * one locale.
 */
package is.leap.android.core.util;

import is.leap.android.core.Logger;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LanguageOption;
import is.leap.android.core.data.model.LeapAssist;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.LocaleSounds;
import is.leap.android.core.data.model.PageData;
import is.leap.android.core.data.model.SoundInfo;
import is.leap.android.core.data.model.Stage;
import is.leap.android.core.data.model.Flow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DownloadStatusHelper {

    /**
     * Assist ids become aliases such as "assist_12"; these strings key both cache maps, so
     * changing the format changes every lookup against them.
     */
    private static String assistKey(int assistId) {
        return "assist_" + assistId;
    }

    /**
     * Discovery ids become aliases such as "discovery_12", kept apart from assist aliases by the
     * prefix even when the numeric ids match.
     */
    private static String discoveryKey(int discoveryId) {
        return "discovery_" + discoveryId;
    }

    /**
     * flowKey(3, 7) gives "flow_3_page_7"; the flow id keeps equal page ids in different flows
     * apart.
     */
    private static String flowKey(int flowId, int pageId) {
        return "flow_" + flowId + "_page_" + pageId;
    }

    /**
     * flowStageKey(3, 7, 9) appends "_stage_9" to the page key, giving "flow_3_page_7_stage_9", so
     * a stage alias always starts with its page alias.
     */
    private static String flowStageKey(int flowId, int pageId, int stageId) {
        return flowKey(flowId, pageId) + "_stage_" + stageId;
    }

    /*
     * Collects file url -> file uri entries of the stages whose sounds for the given locale are not downloaded yet
     * */
    public static Map<String, String> getFileUriMap(PageData pageData, String localeCode) {
        // A null page gives null rather than an empty map, so callers can tell "no page" apart
        // from "nothing to download".
        if (pageData == null) {
            return null;
        }

        Map<String, String> fileDownloadMap = new HashMap<>();

        collectSoundUris(localeCode, fileDownloadMap, pageData.stages);

        return fileDownloadMap;
    }

    /**
     * @param key relative path of a file, e.g. "assist_1234.html"
     * @return the path prefixed with the base url
     */
    private static String getFullDownloadUrlFrom(String key) {
        // Plain concatenation with no separator added: baseUrl "B/" and key "a.html" give
        // "B/a.html".
        return LeapCoreCache.baseUrl + key;
    }

    /**
     * Returns at most one entry, the sound's fullUrl mapped to its local file URI, and only when
     * the locale-specific file name built from postFixUrl is not on disk. A null sound, an empty
     * postfix or an existing file each give an empty map, which collectSoundUris reads as nothing
     * to do for that stage.
     */
    private static Map<String, String> getSoundDownloadMap(String soundLocaleCode, SoundInfo soundInfo) {
        Map<String, String> fileDownloadMap = new HashMap<>();

        if (soundInfo == null || StringUtils.isNullOrEmpty(soundInfo.postFixUrl)) {
            return fileDownloadMap;
        }

        final String downloadPostFix = soundInfo.postFixUrl;
        // The local name depends on the locale as well as the postfix, so the same sound in two
        // locales maps to two different files.
        final String fullDownloadUrlKey = FileUtils.getSoundKeyName(soundLocaleCode, downloadPostFix);
        final String fileName = FileUtils.getFileName(fullDownloadUrlKey);
        if (!FileUtils.checkIfFileExists(fileName)) {
            final String fileUri = FileUtils.getFileUriPath(fileName);
            //keep the original url
            fileDownloadMap.put(soundInfo.fullUrl, fileUri);
        }


        return fileDownloadMap;
    }

    /*
     * Sets the download aliases and collects the file download statuses of the pages and stages of every flow
     * */
    public static void prepareContexts(List<Flow> flows, LocaleSounds localeSounds) {
        // create Download entries.
        if (flows == null || flows.isEmpty()) {
            return;
        }

        // Non-web pages are prepared before web pages under the same flow id, so equal page ids in
        // both lists yield the same alias and the later cache entries overwrite the earlier ones.
        for (Flow flow : flows) {
            prepareFlows(flow.id, flow.nonWebPages, localeSounds);
            prepareFlows(flow.id, flow.webPages, localeSounds);
        }
    }

    private static void prepareFlows(int flowId, List<PageData> pages, LocaleSounds localeSounds) {
        if (pages == null || pages.isEmpty()) {
            return;
        }

        for (PageData page : pages) {
            final String flowPageKey = flowKey(flowId, page.id);
            // The page alias is set even when the page has no stages to prepare.
            page.setDownloadAlias(flowPageKey);
            prepareFlowStages(flowId, page.id, page.stages, localeSounds);
        }
    }

    private static void prepareFlowStages(int flowId, int pageId, List<Stage> stages, LocaleSounds localeSounds) {
        if (stages == null || stages.isEmpty()) {
            return;
        }

        for (Stage stage : stages) {
            Instruction instruction = stage.instruction;
            // Stages without an instruction get no alias, no cache entry and no summary status.
            if (instruction == null) {
                continue;
            }

            final String flowPageStageKey = flowStageKey(flowId, pageId, stage.id);

            stage.setDownloadAlias(flowPageStageKey);

            // Fresh maps per stage: the URI map ends up on the instruction and the status map in
            // the shared cache, so reusing them across stages would mix one stage's files into
            // another's.
            Map<String, String> fileDownloadUriMap = new HashMap<>();

            Map<String, Integer> fileDownloadStatusPath = new HashMap<>();

            // Sounds are resolved for every locale listed in localeSounds, unlike prepareAssists,
            // which looks only at the assist's own locale.
            prepareInstructionSounds(instruction, localeSounds, fileDownloadStatusPath);

            prepareAssistFiles(instruction, fileDownloadUriMap, fileDownloadStatusPath);

            instruction.setContentFileUriMap(fileDownloadUriMap);

            Logger.logCore("stage downloadAlias : " + flowPageStageKey);

            LeapCoreCache.fileDownloadStatusMap.put(flowPageStageKey, fileDownloadStatusPath);

            // One missing file makes the whole stage 0; a stage with no sounds and no files has an
            // empty status map and is therefore marked 2.
            final boolean hasPendingFiles = fileDownloadStatusPath.containsValue(0);
            setDownloadStatus(flowPageStageKey, hasPendingFiles ? 0 : 2);
        }
    }

    public static void prepareAssists(List<LeapAssist> assists, LocaleSounds localeSounds) {
        if (assists == null || assists.isEmpty()) {
            return;
        }
        for (LeapAssist assist : assists) {
            Instruction instruction = assist.instruction;
            if (instruction == null) {
                continue;
            }

            final String assistAlias = assistKey(assist.id);
            assist.setDownloadAlias(assistAlias);

            Map<String, String> fileDownloadUriMap = new HashMap<>();

            Map<String, Integer> fileDownloadStatusPath = new HashMap<>();

            // Only the assist's own localeCode is searched; if no sound of that name exists there,
            // no sound entry is added and the status depends on the assist files alone.
            prepareInstructionSound(instruction, localeSounds, fileDownloadStatusPath, assist.localeCode);

            prepareAssistFiles(instruction, fileDownloadUriMap, fileDownloadStatusPath);

            instruction.setContentFileUriMap(fileDownloadUriMap);

            Logger.logCore("assist downloadAlias : " + assistAlias);

            LeapCoreCache.fileDownloadStatusMap.put(assistAlias, fileDownloadStatusPath);

            final boolean hasPendingFiles = fileDownloadStatusPath.containsValue(0);
            setDownloadStatus(assistAlias, hasPendingFiles ? 0 : 2);
        }

    }

    /**
     * Overwrites any earlier status stored for the same alias.
     */
    private static void setDownloadStatus(String downloadAlias, int status) {
        LeapCoreCache.contextAliasDownloadStatus.put(downloadAlias, status);
    }

    public static void prepareDiscoveries(List<LeapFlowDiscovery> leapTours, Map<String, IconSetting> iconSettingMap, LocaleSounds localeSounds) {
        if (leapTours == null || leapTours.isEmpty()) {
            return;
        }

        for (LeapFlowDiscovery flowDiscovery : leapTours) {
            if (flowDiscovery == null || flowDiscovery.instruction == null) {
                continue;
            }
            final int flowId = flowDiscovery.id;
            final String flowAlias = discoveryKey(flowId);

            Logger.logCore("discovery downloadAlias : " + flowAlias);

            flowDiscovery.setDownloadAlias(flowAlias);

            Map<String, String> fileDownloadUriMap = new HashMap<>();

            Map<String, Integer> fileDownloadStatusPath = new HashMap<>();

            // Auto-start discoveries skip instruction sounds and assist files, so only their icon
            // and language option files are considered.
            if (!flowDiscovery.autoStart) {
                prepareInstructionSounds(flowDiscovery.instruction, localeSounds, fileDownloadStatusPath);

                prepareAssistFiles(flowDiscovery.instruction, fileDownloadUriMap, fileDownloadStatusPath);

                flowDiscovery.instruction.setContentFileUriMap(fileDownloadUriMap);
            }

            if (iconSettingMap != null && !iconSettingMap.isEmpty()) {
                // Icon settings are keyed by the discovery id as text, e.g. id 42 is looked up as
                // "42".
                IconSetting iconSetting = iconSettingMap.get(String.valueOf(flowId));
                if (iconSetting != null) {
                    // prepareUrl writes the icon HTML entry into the icon's own contentFileUriMap,
                    // which is then merged into the discovery's map, so that map must be non-null.
                    prepareUrl(iconSetting.contentFileUriMap, fileDownloadStatusPath, iconSetting.htmlUrl);

                    fileDownloadUriMap.putAll(iconSetting.contentFileUriMap);
                }
            }

            // The language option is used only when the discovery reports itself multilingual; a
            // non-null option on a single-language discovery is ignored.
            if (flowDiscovery.isMultiLingual() && flowDiscovery.languageOption != null) {
                LanguageOption languageOption = flowDiscovery.languageOption;
                prepareUrl(languageOption.contentFileUriMap, fileDownloadStatusPath, languageOption.htmlUrl);
                fileDownloadUriMap.putAll(flowDiscovery.languageOption.contentFileUriMap);
            }

            // An auto-start discovery with no icon or language files has an empty status map, so
            // assistsReady is false and it is marked 2 with no cache entry; with an icon file it
            // takes the normal path and is 0 until that file exists.
            final boolean assistsReady = !flowDiscovery.autoStart || !fileDownloadStatusPath.isEmpty();

            if (assistsReady) {
                LeapCoreCache.fileDownloadStatusMap.put(flowAlias, fileDownloadStatusPath);
                flowDiscovery.setContentAUIFileUriMap(fileDownloadUriMap);

                final boolean hasPendingFiles = fileDownloadStatusPath.containsValue(0);
                setDownloadStatus(flowAlias, hasPendingFiles ? 0 : 2);
            } else {
                setDownloadStatus(flowAlias, 2);
            }
        }

    }

    /**
     * For each stage whose sound for this locale is still missing, adds that sound and, when the
     * instruction has assist info and a content URI map, all of that instruction's content
     * entries. A stage whose sound is already on disk contributes nothing, not even its content
     * files.
     */
    private static void collectSoundUris(String localeCode, Map<String, String> fileDownloadMap, List<Stage> stages) {
        if (stages == null || stages.isEmpty()) {
            return;
        }
        for (Stage stage : stages) {
            if (stage.instruction == null) {
                continue;
            }
            Instruction instruction = stage.instruction;
            if (instruction.soundInfoMap == null || instruction.soundInfoMap.isEmpty()) {
                continue;
            }
            SoundInfo soundInfo = instruction.soundInfoMap.get(localeCode);
            if (soundInfo == null) {
                continue;
            }
            Map<String, String> soundDownloadMap = getSoundDownloadMap(localeCode, soundInfo);
            if (soundDownloadMap.isEmpty()) {
                continue;
            }
            fileDownloadMap.putAll(soundDownloadMap);

            if (instruction.assistInfo == null
                    || instruction.contentFileUriMap == null) {
                continue;
            }

            fileDownloadMap.putAll(instruction.contentFileUriMap);
        }
    }

    /**
     * Looks up the instruction's soundName in every locale of localeSounds. A match without a
     * postfix is stored as is, and one with a postfix is routed to downloadSound, which also
     * records its status. Instructions without soundName are left untouched.
     */
    private static void prepareInstructionSounds(final Instruction instruction, LocaleSounds localeSounds, final Map<String, Integer> fileDownloadStatusPath) {
        if (localeSounds == null) {
            return;
        }
        final Map<String, List<SoundInfo>> soundInfoMap = localeSounds.sounds;
        if (soundInfoMap == null || soundInfoMap.isEmpty()) {
            return;
        }
        String soundName = instruction.soundName;
        if (StringUtils.isNotNullAndNotEmpty(soundName)) {

            final Set<String> allKeys = soundInfoMap.keySet();

            for (String localeCode : allKeys) {
                SoundInfo soundInfo = findSoundInfo(localeCode, soundName, soundInfoMap);
                if (soundInfo == null) {
                    continue;
                }
                String downloadPostFix = soundInfo.postFixUrl;
                if (StringUtils.isNullOrEmpty(downloadPostFix)) {
                    //download no need , because has actual url.
                    instruction.putSoundInfo(localeCode, soundInfo);
                } else {
                    downloadSound(instruction, fileDownloadStatusPath, localeCode, soundInfo, downloadPostFix);
                }
            }
        }
    }


    /**
     * Single-locale form of prepareInstructionSounds: a missing sound for the given locale simply
     * ends the call.
     */
    private static void prepareInstructionSound(final Instruction instruction, LocaleSounds localeSounds, final Map<String, Integer> fileDownloadStatusPath, String localeCode) {
        if (localeSounds == null) {
            return;
        }
        final Map<String, List<SoundInfo>> soundInfoMap = localeSounds.sounds;
        if (soundInfoMap == null || soundInfoMap.isEmpty()) {
            return;
        }
        String soundName = instruction.soundName;
        if (StringUtils.isNotNullAndNotEmpty(soundName)) {

            SoundInfo soundInfo = findSoundInfo(localeCode, soundName, soundInfoMap);
            if (soundInfo == null) {
                return;
            }
            String downloadPostFix = soundInfo.postFixUrl;
            if (StringUtils.isNullOrEmpty(downloadPostFix)) {
                //download no need , because has actual url.
                instruction.putSoundInfo(localeCode, soundInfo);
            } else {
                downloadSound(instruction, fileDownloadStatusPath, localeCode, soundInfo, downloadPostFix);
            }
        }
    }

    /**
     * The status key is the locale-specific key from getSoundKeyName, while existence is checked
     * on the derived file name.
     */
    private static void downloadSound(Instruction instruction, Map<String, Integer> fileDownloadStatusPath, String localeCode, SoundInfo soundInfo, String downloadPostFix) {
        final String fullDownloadUrlKey = FileUtils.getSoundKeyName(localeCode, downloadPostFix);

        final String fileName = FileUtils.getFileName(fullDownloadUrlKey);
        final String fileUri = FileUtils.getFileUriPath(fileName);

        // The local URI is set before putSoundInfo, so the instruction's entry carries the local
        // path whether or not the file exists yet.
        soundInfo.setFileUriPath(fileUri);

        instruction.putSoundInfo(localeCode, soundInfo);

        final int downloadStatus = FileUtils.checkIfFileExists(fileName) ? 2 : 0;

        fileDownloadStatusPath.put(fullDownloadUrlKey, downloadStatus);
    }

    /**
     * Status entries go into the caller's map and URI entries into fileUriMap. The HTML URL is
     * registered first, then each non-empty content URL.
     */
    private static void prepareAssistFiles(Instruction instruction, Map<String, String> fileUriMap, Map<String, Integer> fileDownloadStatusPath) {
        AssistInfo assistInfo = instruction.assistInfo;
        if (assistInfo == null) {
            return;
        }

        String htmlUrl = assistInfo.htmlUrl;

        if (StringUtils.isNullOrEmpty(htmlUrl)) {
            return;
        }

        // Inline HTML assists register nothing, not even their content URLs.
        if (assistInfo.isInlineHtml()) {
            return;
        }

        prepareUrl(fileUriMap, fileDownloadStatusPath, htmlUrl);

        List<String> contentUrls = assistInfo.contentUrls;

        if (contentUrls == null || contentUrls.isEmpty()) {
            return;
        }

        prepareUrls(fileUriMap, fileDownloadStatusPath, contentUrls);
    }

    /**
     * URLs starting with "https" are taken as full, and anything else as a relative key prefixed
     * with the base url. The URI map is keyed by that full URL, while the status map is keyed by
     * htmlUrl exactly as passed in, e.g. "a.html" gives URI key baseUrl + "a.html" but status key
     * "a.html".
     */
    private static void prepareUrl(Map<String, String> fileUriMap, Map<String, Integer> fileDownloadStatusPath, String htmlUrl) {
        //instruction download file uri
        final String fileName = FileUtils.getFileName(htmlUrl);
        final String fileUri = FileUtils.getFileUriPath(fileName);

        final String fullUrl = htmlUrl.startsWith("https") ? htmlUrl : getFullDownloadUrlFrom(htmlUrl);
        fileUriMap.put(fullUrl, fileUri);

        final int fileDownloadStatus = FileUtils.checkIfFileExists(htmlUrl) ? 2 : 0;
        fileDownloadStatusPath.put(htmlUrl, fileDownloadStatus);
    }

    /**
     * Null or empty entries are skipped; the rest are registered in list order, and a repeated URL
     * just overwrites its own entries.
     */
    private static void prepareUrls(Map<String, String> fileUriMap, Map<String, Integer> fileDownloadStatusPath, List<String> contentUrls) {
        for (String content : contentUrls) {
            if (content == null || content.isEmpty()) {
                continue;
            }
            prepareUrl(fileUriMap, fileDownloadStatusPath, content);
        }
    }

    /**
     * @param key locale code under which the sounds are listed
     *            */
    private static SoundInfo findSoundInfo(String key, String soundNameToSearchKey, Map<String, List<SoundInfo>> soundInfoMap) {

        // Returns the first sound in the locale's list whose name equals the search name exactly;
        // later duplicates are never reached, and an unknown locale gives null.
        if (soundInfoMap != null && !soundInfoMap.isEmpty()) {
            List<SoundInfo> infos = soundInfoMap.get(key);
            if (infos != null && !infos.isEmpty()) {
                for (SoundInfo info : infos) {
                    if (info.name.equals(soundNameToSearchKey)) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

}
