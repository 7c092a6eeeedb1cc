/*
 * Records the session URL, with its timestamp, as a Crashlytics custom key, so crash reports carry
 * it. This is the only handler in these files that reports session URLs as supported. Clear blanks
 * the key rather than removing it.
 */
package app.analytics.integrations

import app.analytics.IntegrationStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.smartlook.sdk.smartlook.integration.model.FirebaseCrashlyticsIntegration

class FirebaseCrashlyticsIntegrationHandler(firebaseCrashlyticsIntegration: FirebaseCrashlyticsIntegration) : IntegrationHandler(firebaseCrashlyticsIntegration) {

    override fun sendSessionUrl(sessionURLWithTimestamp: String?): IntegrationStatus {
        // A null URL is reported as FAILED and Crashlytics is not touched, so any value stored
        // earlier stays in place.
        if(sessionURLWithTimestamp == null) {
            return IntegrationStatus.INTEGRATION_FAILED
        }

        FirebaseCrashlytics.getInstance().setCustomKey(SESSION_URL_KEY, sessionURLWithTimestamp)
        return IntegrationStatus.INTEGRATION_SUCCESSFUL
    }

    override fun isSessionUrlSupported(): Boolean = true

    override fun clear() {
        // Writing an empty string over the key stands in for removing it.
        FirebaseCrashlytics.getInstance().setCustomKey(SESSION_URL_KEY, "")
    }

    companion object {
        private const val SESSION_URL_KEY = "Smartlook session dashboard URL"
    }
}
