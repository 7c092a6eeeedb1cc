/*
 * Holds a preset primary ThemeColor, built from the app's primary colour resource.
 */
package theme.presets;

import in.cydaren.app.R;
import theme.ThemeColor;

/**
 * Preset theme colours.
 */
public final class ColorPresets {

    public static final ThemeColor PRIMARY = new ThemeColor(R.color.colorPrimary);

    private ColorPresets() {
    }
}
