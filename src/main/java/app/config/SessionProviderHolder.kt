package app.config

/**
 * Holds the app's [SessionProvider]; it must be set before an integration or middleware first
 * reports, or that report throws IllegalStateException.
 */
object SessionProviderHolder {
    private var provider: SessionProvider? = null

    fun setProvider(sessionProvider: SessionProvider) {
        provider = sessionProvider
    }

    fun instance(): SessionProvider = provider ?: throw IllegalStateException("No SessionProvider set")
}
