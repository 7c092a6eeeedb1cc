/*
 * Holds shared HTTP setup. The headers lazily wrap config.client with a fixed header list, and the
 * client lazily wraps the headers, so any new config must be assigned before either is first read.
 */
package app.config

import app.http.HttpClient
import app.http.HttpConfig
import app.http.executor.RequestHeaders
import app.http.result.Header

object NetworkConfig {
    var config = HttpConfig(2);

    val headers by lazy {
        RequestHeaders(
            config.client,
            mutableListOf(
                Header("X-Requested-With", "com.android.browser"),
                Header("Accept", "*/*"),
                Header("Accept-Language", "en-US,en;q=0.8,cs;q=0.6"),
                Header("Connection", "keep-alive"),
                Header("Pragma", "no-cache"),
            )
        )
    }

    val client by lazy {
        HttpClient(headers);
    }
}
