/*
 * Builds a Segment middleware that copies selected Segment calls into the session provider. A
 * bitmask of enabled options is computed once in createMiddleware, and each intercepted payload is
 * sent by its type to a handler that checks the mask before acting. Alias and identify set the
 * user identifier, identify also sets traits, track sends events, and screen records view starts.
 * createMiddleware must run before any payload arrives, because isOptionEnabled treats a null mask
 * as all options disabled.
 */
package app.analytics.segment

import app.config.SessionProviderHolder
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.BasePayload
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewState
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewType
import com.smartlook.sdk.smartlook.integration.segment.SegmentMiddlewareOption
import org.json.JSONObject
import kotlin.experimental.and
import kotlin.experimental.or

class SegmentMiddleware {

    // Bitwise OR of the codes of all enabled options
    private var optionsBitmask: Byte? = null

    private val session by lazy { SessionProviderHolder.instance() }

    fun createMiddleware(options: List<SegmentMiddlewareOption>?): Middleware {
        // A null list falls back to ENABLE_DEFAULT's code, but an empty list folds to 0, which
        // disables every option.
        optionsBitmask = options?.run { options.combineOptions() } ?: SegmentMiddlewareOption.ENABLE_DEFAULT.code

        return object : Middleware {
            override fun intercept(chain: Middleware.Chain) {
                chain.run {
                    payload().run {
                        routePayload(this)
                        // Passed on, so later middlewares and the destinations still get the payload.
                        proceed(this)
                    }
                }
            }
        }
    }

    private fun routePayload(payload: BasePayload) {
        payload.run {
            // Group payloads, and any type whose option bit is clear, are ignored here, but they
            // still go through proceed.
            when (type()) {
                BasePayload.Type.alias -> {
                    if (isOptionEnabled(SegmentMiddlewareOption.ENABLE_ALIAS)) {
                        handleAlias(payload)
                    }
                }
                BasePayload.Type.track -> {
                    if (isOptionEnabled(SegmentMiddlewareOption.ENABLE_CUSTOM_EVENTS)) {
                        handleTrack(this)
                    }
                }
                BasePayload.Type.group -> {}
                BasePayload.Type.identify -> {
                    if (isOptionEnabled(SegmentMiddlewareOption.ENABLE_IDENTIFY)) {
                        handleIdentify(this)
                    }
                }
                BasePayload.Type.screen -> {
                    if (isOptionEnabled(SegmentMiddlewareOption.ENABLE_SCREEN_EVENTS)) {
                        handleScreen(payload)
                    }
                }
            }
        }
    }

    private fun handleAlias(payload: BasePayload) {
        // A payload without a user id leaves the current identifier as it is.
        payload.userId()?.run { session.setUserIdentifier(this) }
    }

    private fun handleIdentify(payload: BasePayload) {
        payload.userId()?.run { session.setUserIdentifier(this) }

        // Traits are used only when the payload holds them as a map; any other type is skipped by
        // getMapProperty.
        getMapProperty(payload, "traits")?.let {
            session.setUserTraits(JSONObject(it), false)
        }

    }

    private fun handleTrack(payload: BasePayload) {
        payload.run {
            getStringProperty(this, "event")?.let {
                // An event with no properties map is sent by name alone instead of with an empty
                // JSON object.
                val properties = getMapProperty(this, "properties")

                if (properties == null) {
                    session.sendEvent(it)
                } else {
                    session.sendEvent(it, JSONObject(properties))
                }

            }
        }
    }

    private fun handleScreen(payload: BasePayload) {
        getStringProperty(payload, "name")?.let {
            // Every Segment screen call is recorded as the start of an activity view, and no
            // matching end is sent.
            session.trackView(it, ViewType.ACTIVITY, ViewState.START)
        }
    }

    /**
     * The safe cast returns null both when the key is missing and when it holds a value of another
     * type, so callers skip such payloads.
     */
    private fun getStringProperty(payload: BasePayload, propertyName: String): String? = payload.get(propertyName) as? String

    private fun getMapProperty(payload: BasePayload, propertyName: String): Map<*, *>? = payload.get(propertyName) as? Map<*, *>

    private fun List<SegmentMiddlewareOption>.combineOptions(): Byte {
        // Starts from 0 and ORs in each code; for example, codes 0b0001 and 0b0100 fold to 0b0101,
        // and duplicates change nothing.
        return fold(0.toByte()) { acc: Byte, option: SegmentMiddlewareOption ->
            acc or option.code
        }
    }

    /**
     * True only when every bit of the option's code is set in the mask, so for a multi-bit code a
     * partial overlap counts as disabled.
     */
    private fun isOptionEnabled(segmentMiddlewareOption: SegmentMiddlewareOption): Boolean = optionsBitmask?.and(segmentMiddlewareOption.code) == segmentMiddlewareOption.code

}
