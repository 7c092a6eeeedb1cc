/*
 * Groups windows under one timestamp, converts to and from JSON as "time" and "windows", and can
 * be shifted in time. The timestamp is the only mutable field, and shift changes it in place.
 */
package app.rendering.data

import app.timing.Shiftable
import app.serialization.Deserializable
import app.serialization.JsonConvertible
import app.serialization.json.jsonToString
import app.ui.util.mapJsonObjects
import app.ui.util.toJSONArray
import org.json.JSONObject

internal class WindowBatch(
        var timestamp: Long,
        val windows: List<Window>
) : JsonConvertible, Shiftable {

    /**
     * Stamps the batch with the current wall-clock time in milliseconds.
     */
    constructor(windows: List<Window>) : this(System.currentTimeMillis(), windows)

    // Moves the timestamp back by the given offset.
    override fun shift(shift: Long) {
        // A positive shift makes the time earlier, e.g. a timestamp of 1000 shifted by 200 becomes
        // 800.
        timestamp -= shift
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put("time", timestamp)
        put("windows", windows.toJSONArray())
    }

    override fun toString(): String = toJson().jsonToString() ?: "undefined"

    internal companion object WindowBatchParser : Deserializable<WindowBatch> {

        /**
         * Each element of the "windows" array goes through Window.parseJson; a missing "time" or
         * "windows" key throws JSONException.
         */
        override fun parseJson(json: JSONObject): WindowBatch {
            return WindowBatch(
                    timestamp = json.getLong("time"),
                    windows = json.getJSONArray("windows").mapJsonObjects { Window.parseJson(it) }
            )
        }
    }

}
