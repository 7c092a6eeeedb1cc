/*
 * Attaches the session dashboard URL to each Bugsnag error report by registering an
 * OnErrorCallback. The callback is stored so that a later enable or clear can detach it from
 * Bugsnag.
 */
package app.analytics.integrations

import app.analytics.IntegrationStatus
import app.config.SessionProviderHolder
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import com.smartlook.sdk.smartlook.integration.model.BugsnagIntegration

class BugsnagIntegrationHandler(val bugsnagIntegration: BugsnagIntegration) : IntegrationHandler(bugsnagIntegration) {

    private val session by lazy { SessionProviderHolder.instance() }

    private var onErrorCallback: OnErrorCallback? = null

    override fun enable(): IntegrationStatus {
        // Detaches any callback left by an earlier enable, so repeated calls never stack several
        // callbacks that would each add the same metadata.
        onErrorCallback?.run { Bugsnag.removeOnError(this) }

        // The URL is read from the session provider when each error happens, not when enable runs,
        // so the report carries the URL that is current at that moment.
        val callback = OnErrorCallback { event: Event ->
            event.addMetadata(
                    bugsnagIntegration.section(),
                    SESSION_URL_KEY,
                    session.getSessionUrl(true)

            )

            // Returning true lets Bugsnag go on to deliver the event; returning false would drop
            // the report.
            true
        }
        onErrorCallback = callback

        Bugsnag.addOnError(callback)
        return IntegrationStatus.INTEGRATION_SUCCESSFUL
    }

    override fun isSessionUrlSupported(): Boolean = false

    override fun clear() {
        // Detaches the callback from the latest enable; if enable never ran, the field is null and
        // nothing happens.
        onErrorCallback?.run { Bugsnag.removeOnError(this) }
    }

    companion object {
        private const val SESSION_URL_KEY = "Smartlook session dashboard URL"
    }

}
