package app.theme

import theme.ThemeColor
import theme.ThemeConstants
import theme.presets.ColorPresets

/**
 * Default [ThemePalette] backed by [ColorPresets] and [ThemeConstants].
 */
class DefaultThemePalette : ThemePalette {

    /**
     * Returns the primary colour of ThemeConstants, as the secondary colour is, or the preset
     * colour where none is set.
     */
    override fun getPrimaryColor(): ThemeColor {
        return ThemeConstants.primary ?: ColorPresets.PRIMARY
    }

    override fun getSecondaryColor(): ThemeColor {
        return ThemeConstants.secondary
    }
}
