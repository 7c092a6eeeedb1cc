/*
 * Records the rendering mode as a timed event keyed by its mode string, serialized as
 * "rendering_mode" alongside the base event fields.
 */
package app.rendering.data

import app.event.EventBase
import app.serialization.Deserializable
import app.serialization.json.jsonToString
import app.model.Keyed
import org.json.JSONObject

internal class RenderingModeEvent(
        val renderingMode: String,
        eventBase: EventBase = EventBase()
) : EventBase(eventBase), Keyed<String, RenderingModeEvent> {

    /**
     * Wraps the time in a fresh EventBase; withTime relies on this to copy the event with only its
     * time changed.
     */
    constructor(renderingMode: String, time: Long) : this(renderingMode, EventBase(time = time))

    override val key: String get() = renderingMode

    override fun withTime(time: Long): RenderingModeEvent {
        return RenderingModeEvent(renderingMode, time)
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put("rendering_mode", renderingMode)
        // Hands this same object to fillJson, so parseJson can read both the mode and the base
        // fields from one JSON object.
        fillJson(this)
    }

    /**
     * Shows "undefined" when jsonToString returns null.
     */
    override fun toString(): String = toJson().jsonToString() ?: "undefined"

    internal companion object RenderingModeEventParser : Deserializable<RenderingModeEvent> {

        override fun parseJson(json: JSONObject) = RenderingModeEvent(
                renderingMode = json.getString("rendering_mode"),
                eventBase = EventBase.parseJson(json)
        )

    }

}
