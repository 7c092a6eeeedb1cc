package app.serialization

import org.json.JSONObject

/**
 * Writes itself as a JSON object.
 */
interface JsonConvertible {
    fun toJson(): JSONObject
}
