/*
 * Null-safe emptiness checks and random UUID strings; removing the dashes from the 36-character
 * UUID form leaves 32 hex characters.
 */
package is.leap.android.core.util;

import java.util.UUID;

public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotNullAndNotEmpty(String value) {
        return !isNullOrEmpty(value);
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    public static String getRandomUUIDWithoutDash() {
        return getRandomUUID().replace("-", "");
    }
}
