package app.http.result

/**
 * body is null when the response carries no text.
 */
class Response2(val code: Int, val body: String?)
