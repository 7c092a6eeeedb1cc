package app.http

import app.http.executor.RequestHeaders
import app.http.result.Query
import app.http.result.Response
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Plain HTTP on top of [RequestHeaders]: every request carries its headers.
 */
class HttpClient(val headers: RequestHeaders) {

    /**
     * GETs url with the queries appended; blocks the calling thread. Code 0 and a null body mean
     * no reply was received.
     */
    fun get(url: String, queries: List<Query> = emptyList()): Response {
        val query = queries.joinToString("&") { "${encode(it.name)}=${encode(it.value)}" }
        val fullUrl = if (query.isEmpty()) url else url + (if ('?' in url) "&" else "?") + query
        return try {
            val connection = URL(fullUrl).openConnection() as HttpURLConnection
            try {
                headers.headers.forEach { connection.setRequestProperty(it.name, it.value) }
                val code = connection.responseCode
                val stream = if (code < 400) connection.inputStream else connection.errorStream
                Response(code, stream?.bufferedReader()?.use { it.readText() })
            } finally {
                connection.disconnect()
            }
        } catch (e: java.io.IOException) {
            Response(0, null)
        }
    }

    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")
}
