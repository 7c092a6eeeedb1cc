/*
 * Stores a width and height pair that converts to and from JSON under the keys width and height,
 * with -1 marking an absent value.
 */
package app.render.metrics

import app.json.Deserializable
import app.json.JsonConvertible
import org.json.JSONException
import org.json.JSONObject

class ViewportSize(
    var width: Int,
    var height: Int
) : JsonConvertible {

    /**
     * Gives the same -1 by -1 size that fromJson returns for an empty object.
     */
    constructor() : this(-1, -1)

    // The companion itself parses a ViewportSize from JSON; missing values become -1.
    companion object : Deserializable<ViewportSize> {

        override fun fromJson(json: JSONObject): ViewportSize? =
            ViewportSize(
                json.optInt("width", -1),
                json.optInt("height", -1)
            )
    }

    override fun equals(other: kotlin.Any?): Boolean {
        return other is ViewportSize && other.width == width && other.height == height
    }

    override fun hashCode(): Int {
        // Width 2 and height 3 hash to 31 * 2 + 3 = 65; both fields are var, so changing them
        // alters the hash of a stored key.
        var result = width
        result = 31 * result + height
        return result
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("width", width)
            put("height", height)
        }
    }
}
