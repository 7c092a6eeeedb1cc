/*
 * Writes the visitor dashboard URL onto the current Amplitude user as a user property through an
 * identify call. Clear unsets that same property. Session URLs are reported as unsupported, so
 * sendSessionUrl keeps the base class's NOT_IMPLEMENTED result.
 */
package app.analytics.integrations

import app.analytics.IntegrationStatus
import com.amplitude.api.Identify
import com.smartlook.sdk.smartlook.integration.model.AmplitudeIntegration

class AmplitudeIntegrationHandler(val amplitudeIntegration: AmplitudeIntegration) : IntegrationHandler(amplitudeIntegration) {
    override fun setVisitorUrl(visitorURL: String): IntegrationStatus {
        amplitudeIntegration.instance.identify(Identify().set("Smartlook visitor dashboard URL", visitorURL))
        return IntegrationStatus.INTEGRATION_SUCCESSFUL
    }

    override fun isSessionUrlSupported(): Boolean = false

    override fun clear() {
        amplitudeIntegration.instance.identify(Identify().unset("Smartlook visitor dashboard URL"))
    }
}
