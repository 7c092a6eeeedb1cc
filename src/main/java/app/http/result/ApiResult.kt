/*
 * Success holds the status code and an optional body; Failure holds the code with an optional
 * error or exception, and being typed ApiResult<Nothing> it fits any T.
 */
package app.http.result

import app.http.error.ApiError

sealed class ApiResult<out T> {
   data class Success<out T>(
      val responseCode: Int,
      val body: T?,
   ) : ApiResult<T>()

   data class Failure(
      val responseCode: Int,
      val error: ApiError? = null,
      val exception: Exception? = null
   ) : ApiResult<Nothing>()
}
