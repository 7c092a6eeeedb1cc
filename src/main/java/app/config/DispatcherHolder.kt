package app.config

import app.theme.DefaultThemePalette
import app.theme.ThemePalette

object DispatcherHolder {
    private var provider: ThemePalette? = null;

    /**
     * Only takes effect if called before the first getDispatcher call; later calls change nothing
     * once the lazy value is fixed.
     */
    fun setProvider(dispatcherProvider: ThemePalette) {
        this.provider = dispatcherProvider;
    }

    // Falls back to the default when no provider was set before first use
    private val defaultProvider: ThemePalette by lazy {
        provider ?: DefaultThemePalette();
    }

    fun getDispatcher(): ThemePalette {
        return defaultProvider;
    }
}
