/*
 * A raw response: a status code plus an optional string body.
 */
package app.http.result

class Response(val code: Int, val body: String?)
