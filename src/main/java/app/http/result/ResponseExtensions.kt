/*
 * Codes 200 to 299 run the transform and give Success; any other code, such as 404, gives Failure
 * with the body deserialized as an ApiError, and the transform is never called.
 */
package app.http.result

import app.http.error.ApiError

val Response.isSuccessful get() = code in 200..299

fun <T> Response.getResult(
   transformFunction: () -> T,
) = if (isSuccessful) ApiResult.Success(code, transformFunction())
else ApiResult.Failure(code, ApiError.deserialize(body))
