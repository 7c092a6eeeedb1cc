package app.theme

import theme.ThemeColor

/**
 * Interface for providing the primary and secondary [ThemeColor]s.
 */
interface ThemePalette {

    /**
     * Returns the primary [ThemeColor].
     *
     * @return the primary theme color
     */
    fun getPrimaryColor(): ThemeColor

    /**
     * Returns the secondary [ThemeColor].
     *
     * @return the secondary theme color
     */
    fun getSecondaryColor(): ThemeColor
}
