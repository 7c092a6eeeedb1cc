package app.serialization.json

import org.json.JSONObject

/**
 * The compact JSON text, or null when a value cannot be written (Android's JSONObject then
 * gives null).
 */
fun JSONObject.jsonToString(): String? = toString()
