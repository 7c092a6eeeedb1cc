/*
 * Maps content keys, called postfixes, to files in a "leap_file" folder under the app's files
 * directory, with every slash in a key turned into "$". Sound files are told apart by the
 * "_SOUND_FILE_" marker in their names. Both cleanup entry points hand work to the disk IO
 * executor. There they list the folder and delete the files that the given references do not name:
 * sound files are checked per locale, and other content is checked against a path map.
 */
package is.leap.android.core.util;

import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.Logger;
import is.leap.android.core.data.model.LeapLanguage;
import is.leap.android.core.data.model.LocaleSounds;
import is.leap.android.core.data.model.SoundInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUtils {

	/**
	 * For example, "img/a.png" becomes "<leap folder>/img$a.png". If the folder cannot be
	 * resolved, the parent is null and the File is built from the name alone.
	 */
	public static String getFileUriPath(String postfix) {
		if (postfix == null) {
			return null;
		}
		String leapFolder = getLeapFolder();
		File file = new File(leapFolder, getFileName(postfix));
		return file.getAbsolutePath();
	}

	public static boolean checkIfFileExists(String postFix) {
		if (postFix == null) {
			return false;
		}
		String leapFolder = getLeapFolder();
		File file = new File(leapFolder, getFileName(postFix));
		return file.exists();
	}

	/**
	 * Each call creates the folder if it is missing. Null is returned when there is no files
	 * directory or the folder can neither be created nor found.
	 */
	public static String getLeapFolder() {
		File filesDir = LeapCoreInternal.getApp().getFilesDir();
		if (filesDir == null) {
			return null;
		}
		File storageDir = new File(filesDir.getAbsolutePath(), "/leap_file/");
		boolean result = storageDir.mkdirs();
		// mkdirs returns false when the folder already exists, so isDirectory separates that case
		// from a real failure.
		if (!result && !storageDir.isDirectory()) {
			return null;
		}
		return storageDir.getAbsolutePath();
	}

	public static String getFileName(String postFix) {
		// The regex matches "/", and the replacement escapes "$" so it is inserted literally
		// rather than read as a group reference.
		return postFix.replaceAll("\\/", "\\$");
	}

	public static String getSoundKeyName(String postFix, String localeCode) {
		return postFix + "_SOUND_FILE_" + localeCode;
	}

	/**
	 * Returns at once when there are no languages or no sounds. On the executor, languages with a
	 * null entry, an empty locale, or no sounds for that locale are skipped. Any exception stops
	 * the remaining languages without being logged.
	 */
	public static void deleteUnusedSounds(List<LeapLanguage> languages, LocaleSounds localeSounds) {
		if (languages == null || languages.isEmpty()
				|| localeSounds == null || localeSounds.sounds == null || localeSounds.sounds.isEmpty()) {
			return;
		}
		final Map<String, List<SoundInfo>> sounds = localeSounds.sounds;
		LeapCoreInternal.getAppExecutors().diskIO().execute(new Runnable() {
			@Override
			public void run() {
				try {
					for (LeapLanguage language : languages) {
						if (language == null) {
							continue;
						}
						String locale = language.locale;
						if (locale == null || locale.isEmpty()) {
							continue;
						}
						List<SoundInfo> localeSounds = getSoundsForLocale(locale, sounds);
						if (localeSounds.isEmpty()) {
							continue;
						}
						deleteFiles(findUnusedSoundFiles(locale, localeSounds));
					}
				} catch (Exception e) {
				}
			}
		});
	}

	private static List<SoundInfo> getSoundsForLocale(String localeCode, Map<String, List<SoundInfo>> sounds) {
		List<SoundInfo> localeSounds = new ArrayList<>();
		if (sounds == null || sounds.isEmpty()) {
			return localeSounds;
		}
		List<SoundInfo> tempLocaleSounds = sounds.get(localeCode);
		if (tempLocaleSounds == null || tempLocaleSounds.isEmpty()) {
			return localeSounds;
		}
		localeSounds.addAll(tempLocaleSounds);
		return localeSounds;
	}

	/**
	 * The values in content are the absolute paths to keep. Null or empty content deletes nothing,
	 * because findUnusedFiles then returns an empty list.
	 */
	public static void deleteUnusedContent(Map<String, String> content) {
		LeapCoreInternal.getAppExecutors().diskIO().execute(new Runnable() {
			@Override
			public void run() {
				try {
					deleteFiles(findUnusedFiles(content));
				} catch (Exception e) {
					Logger.logCoreQuiet("Exception while deleting unused content : " + e.getMessage());
				}
			}
		});
	}

	/**
	 * A file is chosen only if its name has the sound marker, its name relative to the folder
	 * starts with the locale, and its path is not among the existing referenced sound files. If
	 * none of the referenced files exist on disk, nothing is deleted for that locale.
	 */
	private static List<String> findUnusedSoundFiles(String locale, List<SoundInfo> localeSounds) {
		List<String> filesToDelete = new ArrayList<>();
		if (localeSounds == null || localeSounds.isEmpty()) {
			return filesToDelete;
		}
		String filesPath = getLeapFolder();
		if (filesPath == null) {
			return filesToDelete;
		}
		File folder = new File(filesPath);
		if (!folder.exists()) {
			return filesToDelete;
		}
		File[] listOfFiles = folder.listFiles();
		if (listOfFiles == null) {
			return filesToDelete;
		}
		Map<String, String> referenceMap = indexExistingSoundFiles(localeSounds);
		if (referenceMap.isEmpty()) {
			return filesToDelete;
		}
		for (File file : listOfFiles) {
			String path = file.getAbsolutePath();
			if (path.contains("_SOUND_FILE_") && isPathWithPrefix(locale, path) && !referenceMap.containsValue(path)) {
				filesToDelete.add(path);
			}
		}
		return filesToDelete;
	}

	private static List<String> findUnusedFiles(Map<String, String> content) {
		List<String> filesToDelete = new ArrayList<>();
		if (content == null || content.isEmpty()) {
			return filesToDelete;
		}
		String filesPath = getLeapFolder();
		if (filesPath == null) {
			return filesToDelete;
		}
		File folder = new File(filesPath);
		if (!folder.exists()) {
			return filesToDelete;
		}
		File[] listOfFiles = folder.listFiles();
		if (listOfFiles == null) {
			return filesToDelete;
		}
		for (File file : listOfFiles) {
			String path = file.getAbsolutePath();
			// Sound files are never removed here; only deleteUnusedSounds handles them.
			if (!path.contains("_SOUND_FILE_") && !content.containsValue(path)) {
				filesToDelete.add(path);
			}
		}
		return filesToDelete;
	}

	/**
	 * Keeps only entries whose key and path are set and whose file exists. A duplicate postFixUrl
	 * overwrites the earlier entry, and only the set of paths is used afterwards.
	 */
	private static Map<String, String> indexExistingSoundFiles(List<SoundInfo> localeSounds) {
		Map<String, String> referenceMap = new HashMap<>();
		for (SoundInfo soundInfo : localeSounds) {
			String postFixUrl = soundInfo.postFixUrl;
			if (StringUtils.isNullOrEmpty(postFixUrl)) {
				continue;
			}
			String fileUriPath = soundInfo.fileUriPath;
			if (StringUtils.isNullOrEmpty(fileUriPath)) {
				continue;
			}
			if (!new File(fileUriPath).exists()) {
				continue;
			}
			referenceMap.put(
					postFixUrl,
					fileUriPath);
		}
		return referenceMap;
	}

	/**
	 * Paths that no longer exist are skipped. The result of delete is not checked, so the log line
	 * is written even if deletion fails.
	 */
	public static void deleteFiles(List<String> pathsOfFilesToDelete) {
		for (String path : pathsOfFilesToDelete) {
			File file = new File(path);
			if (!file.exists()) {
				continue;
			}
			file.delete();
			Logger.logCore("Deleted file : " + path);
		}
	}

	/**
	 * Strips the folder path and its separator before the check. For example, with the folder
	 * "/f/leap_file", the path "/f/leap_file/hi_x" becomes "hi_x", which matches the prefix "hi".
	 */
	private static boolean isPathWithPrefix(String prefix, String filePath) {
		String leapFolderPath = getLeapFolder();
		if (leapFolderPath == null || leapFolderPath.isEmpty()) {
			return false;
		}
		int rootDirLen = leapFolderPath.length();
		String filePathWithoutRoot = filePath.substring(rootDirLen + 1);
		return filePathWithoutRoot.startsWith(prefix);
	}
}
