package app.serialization

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a T from JSON; usually a companion object of T.
 */
interface Deserializable<T> {
    fun parseJson(json: JSONObject): T

    /**
     * Null for null text, text that is not a JSON object, or an object parseJson rejects.
     */
    fun deserialize(json: String?): T? =
        if (json == null) null
        else try {
            parseJson(JSONObject(json))
        } catch (e: JSONException) {
            null
        }
}
