/*
 * Declares a keyed storage contract in which typed puts take the value first and the key second.
 * Typed reads come either with a default or as nullable, and object reads take a Deserializable to
 * produce T.
 */
package app.storage

import app.core.serialization.Deserializable

interface Storage {


    fun putString(value: String?, key: String)


    fun putFloat(value: Float, key: String)


    fun putInt(value: Int, key: String)

    fun putLong(value: Long, key: String)


    fun putObject(data: Any, key: String)

    fun putStringMap(toSave: MutableMap<String, String>, key: String)

    fun putBoolean(value: Boolean, key: String)


    fun clear()

    fun removeKeys(vararg keys: String)


    fun getBoolean(key: String, defValue: Boolean = false) : Boolean


    fun getFloat(key: String, defValue: Float = 0F): Float


    fun getInt(key: String, defValue: Int = -1): Int


    /**
     * A call with only a key resolves to this overload rather than the defaulted getString below,
     * because Kotlin prefers candidates that need no default arguments.
     */
    fun getString(key: String): String?


    fun getLong(key: String, defValue: Long = -1): Long


    fun <T> getObject(key: String, deserializable: Deserializable<T>): T?


    fun getFloatOrNull(key: String): Float?

    fun getString(key: String, defValue: String = "NOT_DEFINED"): String



    fun getIntOrNull(key: String): Int?


    fun getStringMap(key: String): MutableMap<String, String>?


    fun getLongOrNull(key: String): Long?


    fun remove(key: String)



}
