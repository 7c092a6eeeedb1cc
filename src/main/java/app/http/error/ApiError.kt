package app.http.error

import app.serialization.Deserializable
import org.json.JSONObject

/**
 * Error body of a failed request: {"code": ..., "message": ...}, either may be missing.
 */
class ApiError(val code: String?, val message: String?) {

    companion object : Deserializable<ApiError> {
        override fun parseJson(json: JSONObject): ApiError =
            ApiError(json.optString("code", null), json.optString("message", null))
    }
}
