package theme;

import androidx.annotation.ColorRes;

/**
 * A colour of the app's theme, held as its colour resource.
 */
public final class ThemeColor {

    @ColorRes
    private final int colorRes;

    public ThemeColor(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }
}
