/*
 * Adds the visitor dashboard URL to Heap's user properties through the static Heap API, not
 * through the integration model. Clear overwrites the property with an empty string.
 */
package app.analytics.integrations

import app.analytics.IntegrationStatus
import com.heapanalytics.android.Heap
import com.smartlook.sdk.smartlook.integration.model.HeapIntegration

class HeapIntegrationHandler(heapIntegration: HeapIntegration) : IntegrationHandler(heapIntegration) {
    override fun setVisitorUrl(visitorURL: String): IntegrationStatus {
        Heap.addUserProperties(mapOf(VISITOR_URL_KEY to visitorURL))
        return IntegrationStatus.INTEGRATION_SUCCESSFUL
    }

    override fun isSessionUrlSupported(): Boolean = false

    override fun clear() {
        Heap.addUserProperties(mapOf(VISITOR_URL_KEY to ""))
    }

    companion object {
        private const val VISITOR_URL_KEY = "Smartlook visitor dashboard URL"
    }

}
