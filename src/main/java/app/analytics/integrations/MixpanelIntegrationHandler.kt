/*
 * Sets the visitor dashboard URL as a Mixpanel people property, but only once the Mixpanel user
 * has been identified. Clear unsets the property no matter what the identification state is.
 * Session URLs are not supported.
 */
package app.analytics.integrations

import app.analytics.IntegrationStatus
import com.smartlook.sdk.smartlook.integration.model.MixpanelIntegration

class MixpanelIntegrationHandler(val mixpanelIntegration: MixpanelIntegration) : IntegrationHandler(mixpanelIntegration) {
    override fun setVisitorUrl(visitorURL: String): IntegrationStatus {
        // An unidentified user has no people profile to write to, so the URL is not stored and
        // FAILED is returned.
        if (mixpanelIntegration.instance.people.isIdentified) {
            mixpanelIntegration.instance.people.set(VISITOR_URL_KEY, visitorURL)
            return IntegrationStatus.INTEGRATION_SUCCESSFUL
        }

        return IntegrationStatus.INTEGRATION_FAILED
    }

    override fun isSessionUrlSupported(): Boolean = false

    override fun clear() {
        mixpanelIntegration.instance.people.unset(VISITOR_URL_KEY)
    }

    companion object {
        private const val VISITOR_URL_KEY = "Smartlook visitor dashboard URL"
    }
}
