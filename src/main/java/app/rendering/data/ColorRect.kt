/*
 * Holds a colored rectangle and converts it to and from JSON. The size uses the short keys "w" and
 * "h", and parseJson reads the same keys toJson writes, so the two round-trip.
 */
package app.rendering.data

import app.serialization.Deserializable
import app.serialization.JsonConvertible
import android.graphics.Rect
import org.json.JSONObject

internal class ColorRect(
        val color: String,
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int
) : JsonConvertible {

    /**
     * Takes its position from the Rect's top-left corner and its size from width() and height(),
     * e.g. left 10 and right 30 give width 20.
     */
    constructor(color: String, rect: Rect) : this(color, rect.left, rect.top, rect.width(), rect.height())

    override fun toJson(): JSONObject = JSONObject().apply {
        put("color", color)
        put("x", x)
        put("y", y)
        put("w", width)
        put("h", height)
    }

    internal companion object ColorRectParser : Deserializable<ColorRect> {

        /**
         * getString and getInt throw JSONException when a key is missing.
         */
        override fun parseJson(json: JSONObject): ColorRect {
            return ColorRect(
                    color = json.getString("color"),
                    x = json.getInt("x"),
                    y = json.getInt("y"),
                    width = json.getInt("w"),
                    height = json.getInt("h")
            )
        }
    }

}
