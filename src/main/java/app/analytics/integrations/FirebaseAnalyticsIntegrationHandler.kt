/*
 * Stores the visitor dashboard URL as a Firebase Analytics user property on the instance that the
 * integration model holds, and overwrites it with an empty string on clear. Session URLs are not
 * supported.
 */
package app.analytics.integrations

import app.analytics.IntegrationStatus
import app.analytics.model.FirebaseAnalyticsIntegration

class FirebaseAnalyticsIntegrationHandler(val firebaseAnalyticsIntegration: FirebaseAnalyticsIntegration) : IntegrationHandler(firebaseAnalyticsIntegration) {

    override fun setVisitorUrl(visitorURL: String): IntegrationStatus {
        firebaseAnalyticsIntegration.firebaseAnalytics.setUserProperty(VISITOR_URL_KEY, visitorURL)
        return IntegrationStatus.INTEGRATION_SUCCESSFUL
    }

    override fun isSessionUrlSupported(): Boolean = false

    override fun clear() {
        // Firebase has no removal call here, so the property is blanked by writing an empty string
        // over it.
        firebaseAnalyticsIntegration.firebaseAnalytics.setUserProperty(VISITOR_URL_KEY, "")
    }

    companion object {
        private const val VISITOR_URL_KEY = "Smartlook visitor dashboard URL"
    }
}
