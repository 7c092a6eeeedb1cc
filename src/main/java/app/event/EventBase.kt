package app.event

import app.serialization.Deserializable
import app.serialization.JsonConvertible
import org.json.JSONObject

/**
 * Fields every recorded event has: its time in epoch milliseconds, written as "time".
 */
open class EventBase(val time: Long = System.currentTimeMillis()) : JsonConvertible {

    constructor(eventBase: EventBase) : this(eventBase.time)

    fun fillJson(json: JSONObject) {
        json.put("time", time)
    }

    override fun toJson(): JSONObject = JSONObject().apply { fillJson(this) }

    companion object : Deserializable<EventBase> {
        override fun parseJson(json: JSONObject): EventBase = EventBase(json.getLong("time"))
    }
}
