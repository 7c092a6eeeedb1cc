/*
 * Holds the theme's primary and secondary colours as shared ThemeColor constants, built from
 * colour resources.
 */
package theme;

import in.cydaren.app.R;

/**
 * The theme's primary and secondary colours.
 */
public final class ThemeConstants {

    public static final ThemeColor primary = new ThemeColor(R.color.colorPrimary);
    public static final ThemeColor secondary = new ThemeColor(R.color.colorSecondary);

    private ThemeConstants() {
    }
}
