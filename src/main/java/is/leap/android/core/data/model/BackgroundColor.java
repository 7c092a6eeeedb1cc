/*
 * Holds an RGBA colour read from a JSON object with keys r, g, b and a, and compares two colours
 * channel by channel.
 */
package is.leap.android.core.data.model;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundColor {
    public final int red;
    public final int green;
    public final int blue;
    public final int alpha;

    public BackgroundColor(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * A null object yields null, while a present object that lacks any of the four channel keys
     * makes getInt throw JSONException.
     */
    public static BackgroundColor fromJson(JSONObject backgroundColorObj) throws JSONException {
        if (backgroundColorObj == null) {
            return null;
        }
        int r = backgroundColorObj.getInt("r");
        int g = backgroundColorObj.getInt("g");
        int b = backgroundColorObj.getInt("b");
        int a = backgroundColorObj.getInt("a");

        return new BackgroundColor(r, g, b, a);
    }

    /**
     * True only when all four channels match exactly.
     */
    public boolean isSameColor(BackgroundColor storeColor) {
        return this.red == storeColor.red
                && this.green == storeColor.green
                && this.blue == storeColor.blue
                && this.alpha == storeColor.alpha;
    }
}
