/*
 * Sets the contract that each third-party integration implements. Optional capabilities default to
 * NOT_IMPLEMENTED, so a subclass overrides only the calls it supports, while every subclass must
 * declare session URL support and provide clear.
 */
package app.analytics.integrations

import app.analytics.IntegrationStatus
import com.smartlook.sdk.smartlook.integration.model.Integration

abstract class IntegrationHandler(val integration: Integration) {

    open fun enable(): IntegrationStatus = IntegrationStatus.NOT_IMPLEMENTED

    open fun setVisitorUrl(visitorURL: String): IntegrationStatus = IntegrationStatus.NOT_IMPLEMENTED

    open fun sendSessionUrl(sessionURLWithTimestamp: String?): IntegrationStatus = IntegrationStatus.NOT_IMPLEMENTED

    open fun reportSessionUrl(sessionURL: String): IntegrationStatus = IntegrationStatus.NOT_IMPLEMENTED

    /**
     * Callers can check this to decide whether sendSessionUrl is worth calling for a given
     * handler.
     */
    abstract fun isSessionUrlSupported(): Boolean

    abstract fun clear()

}
