package app.platform

/**
 * Provides app type information.
 *
 * Implementations return a string identifying the app type.
 */
internal interface AppTypeProvider {
    /**
     * Returns the app type identifier string, e.g. "nativeapp".
     */
    fun getAppType(): String
}
