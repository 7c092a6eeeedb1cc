/*
 * Carries one window's dim amount, on-screen position and size, and the coloured rectangles drawn
 * in it, to and from JSON. toJson writes the keys that WindowParser.parseJson reads back, so a key
 * renamed on one side must be renamed on the other. x, y, width, height and data can still be
 * changed after construction.
 */
package app.rendering.data

import app.serialization.Deserializable
import app.serialization.JsonConvertible
import app.serialization.json.jsonToString
import android.graphics.Rect
import app.ui.util.mapJsonObjects
import app.ui.util.toJSONArray
import org.json.JSONObject

internal class Window(
        val dimAmount: Float,
        var x: Int,
        var y: Int,
        var width: Int,
        var height: Int,
        var data: List<WindowItem>
) : JsonConvertible {

    /**
     * A rect from (100, 200) to (400, 600) becomes x 100, y 200, width 300, height 400.
     */
    constructor(dimAmount: Float, rect: Rect, data: List<WindowItem>) : this(dimAmount, rect.left, rect.top, rect.width(), rect.height(), data)

    /**
     * dimAmount is stored as a double widened from the float, and parseJson narrows it back with
     * toFloat, so the float value survives the round trip.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        put("dim_amount", dimAmount)
        put("x", x)
        put("y", y)
        put("w", width)
        put("h", height)
        put("data", data.toJSONArray())
    }

    override fun toString(): String = toJson().jsonToString() ?: "undefined"

    internal companion object WindowParser : Deserializable<Window> {

        /**
         * Every field is required; a missing key makes the JSONObject getters throw instead of
         * falling back to a default.
         */
        override fun parseJson(json: JSONObject): Window {
            return Window(
                    dimAmount = json.getDouble("dim_amount").toFloat(),
                    x = json.getInt("x"),
                    y = json.getInt("y"),
                    width = json.getInt("w"),
                    height = json.getInt("h"),
                    data = json.getJSONArray("data").mapJsonObjects { WindowItem.parseJson(it) }
            )
        }
    }


}
