package app.model

import app.json.Deserializable
import app.json.JsonConvertible
import org.json.JSONObject

/**
 * Result of a folder size calculation with timestamp.
 *
 * @property size The size of the folder
 * @property timestamp When this calculation was performed (millis since epoch)
 */
data class FolderSize(
    var size: Long,
    var timestamp: Long = System.currentTimeMillis(),
) : JsonConvertible {

    override fun toJson(): JSONObject {
        // The keys match the ones fromJson reads, so toJson output always reads back into an equal
        // object.
        val json = JSONObject()
        json.put(SIZE, size)
        json.put(TIMESTAMP, timestamp)
        return json
    }

    companion object : Deserializable<FolderSize> {
        private const val SIZE = "size"
        private const val TIMESTAMP = "timestamp"
        /**
         * Both keys are required: getLong throws JSONException if either is missing or not
         * numeric, so this method never returns null.
         */
        override fun fromJson(json: JSONObject): FolderSize? = FolderSize(
            json.getLong(SIZE),
            json.getLong(TIMESTAMP),
        )
    }
}
