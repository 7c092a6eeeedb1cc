package app.config

import app.theme.DefaultThemePalette
import app.theme.ThemePalette

object DispatcherHolder {
    private var provider: ThemePalette? = null;

    /**
     * Only takes effect if called before the first getPalette call; later calls change nothing
     * once the lazy value is fixed.
     */
    fun setProvider(palette: ThemePalette) {
        this.provider = palette;
    }

    // Falls back to the default when no provider was set before first use
    private val defaultProvider: ThemePalette by lazy {
        provider ?: DefaultThemePalette();
    }

    fun getPalette(): ThemePalette {
        return defaultProvider;
    }
}
