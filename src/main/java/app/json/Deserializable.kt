package app.json

import org.json.JSONObject

/**
 * Reads a T from JSON, or null when it cannot.
 */
interface Deserializable<T> {
    fun fromJson(json: JSONObject): T?
}
