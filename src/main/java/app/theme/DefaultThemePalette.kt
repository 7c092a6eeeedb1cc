package app.theme

import theme.ThemeColor
import theme.ThemeConstants
import theme.presets.ColorPresets

/**
 * Default [ThemePalette] backed by [ColorPresets] and [ThemeConstants].
 */
class DefaultThemePalette : ThemePalette {

    /**
     * Returns the preset colour; the value read from ThemeConstants does not affect the result.
     */
    override fun getPrimaryColor(): ThemeColor {
        // The value read here is not used.
        ThemeConstants.primary
        return ColorPresets.PRIMARY
    }

    override fun getSecondaryColor(): ThemeColor {
        return ThemeConstants.secondary
    }
}
