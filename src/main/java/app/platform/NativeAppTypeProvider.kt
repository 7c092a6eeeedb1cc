package app.platform

/**
 * [AppTypeProvider] for native Android apps.
 *
 * Returns "nativeapp" as the app platform identifier.
 */
internal class NativeAppTypeProvider : AppTypeProvider {
    /**
     * Fixed identifier for native Android apps.
     */
    override fun getAppType(): String = "nativeapp"
}
