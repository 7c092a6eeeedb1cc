/*
 * Null-tolerant helpers that read optional JSON values and convert JSON arrays to Kotlin lists and
 * back. Every array helper treats a null array as empty and skips entries that are not objects or
 * strings.
 */
package app.ui.util

import app.ui.json.JsonConvertible
import org.json.JSONArray
import org.json.JSONObject

/**
 * optDouble yields NaN for a missing or non-numeric value, which becomes null here.
 */
fun JSONObject.optFloatNull(name: String): Float? = optDouble(name).takeIf { !it.isNaN() }?.toFloat()
fun JSONObject.optLongNull(name: String): Long? = optFloatNull(name)?.toLong()
fun JSONObject.optStringNull(name: String): String? = optString(name, null)

fun <T> JSONArray?.mapJsonObjectsToMutableList(transform: (JSONObject) -> T) : MutableList<T> {
    return jsonObjectList().map(transform).toMutableList()
}

fun <T : Any> JSONArray?.mapJsonObjectsNotNull(transform: (JSONObject) -> T?): MutableList<T> {
    val results = mutableListOf<T>()

    jsonObjectList().forEach { jsonObject ->
        transform(jsonObject)?.let {
            results.add(it)
        }
    }

    return results
}

fun <T> JSONArray?.mapJsonObjects(transform: (JSONObject) -> T): List<T> {
    return jsonObjectList().map(transform)
}

fun JSONArray?.jsonStringList(): List<String> = if (this == null) emptyList() else ArrayList<String>().apply {
    for (i in 0 until length()) optString(i)?.let { add(it) }
}

fun JSONArray?.jsonObjectList(): List<JSONObject> = if (this == null) emptyList() else ArrayList<JSONObject>().apply {
    // optJSONObject returns null for entries that are not objects, so those entries are dropped.
    for (i in 0 until length()) optJSONObject(i)?.let { add(it) }
}

/**
 * JsonConvertible items are stored as their toJson() result; anything else is put as is.
 */
fun<T> List<T>.toJSONArray(): JSONArray {
    val jsonArray = JSONArray()

    forEach { item ->
        when (item) {
            is JsonConvertible -> jsonArray.put(item.toJson())
            else -> jsonArray.put(item)
        }
    }

    return jsonArray
}
