package app.config

import org.json.JSONObject

/**
 * The recording session that integrations and the Segment middleware report to.
 */
interface SessionProvider {

    /**
     * Dashboard URL of the current session, with the current time in it when asked; null while
     * no session is recorded.
     */
    fun getSessionUrl(withCurrentTimestamp: Boolean): String?

    fun setUserIdentifier(identifier: String)

    /**
     * immutable traits cannot be overwritten by later calls.
     */
    fun setUserTraits(traits: JSONObject, immutable: Boolean)

    fun sendEvent(name: String)

    fun sendEvent(name: String, properties: JSONObject)

    /**
     * viewType and viewState take the Smartlook ViewType and ViewState names.
     */
    fun trackView(name: String, viewType: String, viewState: String)
}
