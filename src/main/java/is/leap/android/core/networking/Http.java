/*
 * Performs HTTP requests off the caller's thread: a Request is built fluently with URL, query,
 * headers, body and options, then execute posts a RequestTask onto a ThreadExecutor. The task
 * opens the connection, optionally pins TLS, writes the body and connects, then reads the whole
 * body into a Response with case-insensitive headers. Results reach the Request's HttpCb on the
 * executor's thread, and ProgressCb gets updates when the server sends Content-Length. Every
 * status code, including errors, goes to onResponse; onFailure receives I/O exceptions.
 */
package is.leap.android.core.networking;

import android.content.res.Resources;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import is.leap.android.core.Logger;
import is.leap.android.core.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class Http {

    public static final String UTF_8 = "UTF-8";

    /**
     * Holds the full body bytes, status code, status message and response headers; parseResponse
     * fills the headers as a case-insensitive map.
     */
    public static class Response {
        public final byte[] data;
        public final int status;
        public final String message;
        public final Map<String, List<String>> respHeaders;

        public Response(byte[] data, int status, String message, Map<String, List<String>> respHeaders) {
            this.data = data;
            this.status = status;
            this.message = message;
            this.respHeaders = respHeaders;
        }

        public JSONObject asJSONObject() throws JSONException {
            String str = asString();
            // An empty body, such as a 204 reply, parses to an empty JSONObject instead of
            // throwing; non-JSON text still throws JSONException.
            return str.isEmpty() ? new JSONObject() : new JSONObject(str);
        }

        public String asString() {
            return AppUtils.toUtf8String(data);
        }
    }

    static class RequestTask implements Runnable {
        /**
         * Milliseconds, used for both the connect and the read timeout, so each phase may take up
         * to 10 seconds.
         */
        private final int CONNECT_TIMEOUT = 10000;
        private final Request req;

        public RequestTask(Request req) {
            this.req = req;
        }

        @Override
        public void run() {
            // Only IOException is caught and forwarded to onFailure with a null response.
            try {
                parseResponse(request());
            } catch (IOException e) {
                req.notifyCallback(null, e);
                e.printStackTrace();
            }
        }

        /**
         * Always call connection.disconnect() in finally block
         */
        private void parseResponse(HttpURLConnection connection) throws IOException {
            InputStream is = null;
            ByteArrayOutputStream outputStream = null;
            try {
                outputStream = new ByteArrayOutputStream();

                int responseCode = connection.getResponseCode();
                if(req.loggingEnabled) {
                    Logger.log("Http : Response Status Code : " + responseCode + " for URL: " + connection.getURL());
                }
                String responseMessage = connection.getResponseMessage();
                // A case-insensitive TreeMap lets Content-Length match whatever casing the server
                // uses; the null key, which HttpURLConnection uses for the status line, is removed
                // first because this comparator cannot compare null.
                NavigableMap<String,List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                Map<String, List<String>> m = new HashMap<>(connection.getHeaderFields());
                m.remove(null);
                headers.putAll(m);

                // Statuses from 200 to 399 read the input stream and the rest read the error
                // stream, which can be null and then yields an empty body.
                boolean success = (responseCode >= 200 && responseCode < 400);
                if (success) {
                    is = connection.getInputStream();
                } else {
                    is = connection.getErrorStream();
                }
                // contentLength stays -1 without the header, and then no progress events fire;
                // otherwise progress starts at 0, updates after each chunk and ends with a
                // full-size event. Only the first header value is used.
                int contentLength = -1;
                if (headers.containsKey("Content-Length")) {
                    contentLength = Integer.parseInt(headers.get("Content-Length").get(0));
                }
                if (contentLength != -1) {
                    req.fireProgress(0, contentLength);
                }
                // Reads in 4096-byte chunks; a 10000-byte body reports progress at 4096, 8192 and
                // 10000, then once more at 10000 after the loop.
                byte[] responseBuff = new byte[4096];
                int readSize;
                int writeSize = 0;
                while (is != null && (readSize = is.read(responseBuff)) != -1) {
                    outputStream.write(responseBuff, 0, readSize);
                    writeSize += readSize;
                    if (contentLength != -1) {
                        req.fireProgress(writeSize, contentLength);
                    }
                }

                if (contentLength != -1) {
                    req.fireProgress(contentLength, contentLength);
                }
                // The Response is built for error statuses too, so callers must check status
                // rather than wait for onFailure.
                Response resp = new Response(outputStream.toByteArray(), responseCode, responseMessage, headers);
                if(req.loggingEnabled) {
                   if(!success) Logger.log("Http : Response Body : "+resp.asString());
                }
                req.notifyCallback(resp, null);
            } finally {
                // Runs even when reading or the callback throws, so the connection and streams are
                // released either way.
                connection.disconnect();

                if(outputStream != null) {
                    outputStream.close();
                }
                if(is != null) {
                    is.close();
                }
            }
        }

        /**
         * Plain http URLs are allowed too (a local server); only https connections can be pinned.
         */
        private HttpURLConnection request() throws IOException {
            // The URL is the uri followed by the encoded query string, which is empty when no
            // query was set; the connection is wrapped by Firebase Performance instrumentation
            // before use.
            URL url = new URL(req.uri + req.getQueryString());
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            String requestMethod = req.method;
            // Pinning applies only when enabled and the uri matches the pinned https host pattern;
            // if no pinned context or socket factory can be obtained, the connection keeps its
            // default socket factory.
            if(req.isSSLPinningEnabled && req.uri.matches("^https://.*\\.leap\\.is.*$")) {
                SSLContext context = SslContextProvider.createPinnedSslContext(req.resources);
                if(context != null) {
                    SSLSocketFactory socketFactory = null;
                    try {
                        socketFactory = context.getSocketFactory();
                    } catch (IllegalStateException e) {
                    }
                    if(socketFactory != null && conn instanceof HttpsURLConnection) ((HttpsURLConnection) conn).setSSLSocketFactory(socketFactory);
                }
            }
            conn.setRequestMethod(requestMethod);
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(CONNECT_TIMEOUT);
            conn.setDoInput(true);

            if(req.loggingEnabled) {
                Logger.log("Http : URL : "+url.toString());
                Logger.log("Http : Method : "+requestMethod);
                Logger.log("Http : Headers : "+req.header.toString());
                if(req.body != null) {
                    Logger.log("Http : Request Body : " + AppUtils.toUtf8String(req.body));
                }
            }

            // Headers are set before the body is written, since request properties cannot be
            // changed once the connection is open.
            for (Map.Entry<String, String> entry : req.header.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // getOutputStream opens the connection implicitly, so connect afterwards adds nothing
            // for requests with a body; on IOException the connection is dropped before rethrowing
            // because run never receives it.
            try {
                if (req.body != null) {
                    conn.setDoOutput(true);
                    OutputStream writer = conn.getOutputStream();
                    try {
                        writer.write(req.body);
                    } finally {
                        writer.close();
                    }
                }
                conn.connect();
            } catch (IOException e) {
                conn.disconnect();
                throw e;
            }
            return conn;
        }
    }

    /**
     * Fluent builder for one HTTP call where each setter returns this; query and header accumulate
     * across calls with later values replacing earlier ones for a key, while uri and body keep
     * only the last value.
     */
    public static class Request {
        private final Map<String, String> query = new HashMap<>();
        private final Map<String, String> header = new HashMap<>();
        private final String method;
        private HttpCb httpCb;
        private byte[] body;
        private String uri;
        private ProgressCb progressCb;
        private boolean isSSLPinningEnabled;
        public Resources resources;
        private boolean loggingEnabled;

        public Request(@Method String method) {
            this.method = method;
        }

        public Request url(String uri) {
            this.uri = uri;
            return this;
        }

        public Request query(Map<String, String> query) {
            this.query.putAll(query);
            return this;
        }

        public Request header(Map<String, String> header) {
            this.header.putAll(header);
            return this;
        }

        /**
         * body(String) first sets text/plain and this call then overwrites it with
         * application/json, so the order of these two steps matters.
         */
        public Request body(JSONObject data) {
            body(data.toString());
            header(("Content-Type"), "application/json");
            return this;
        }

        /**
         * Serializes the list as a JSON array such as [{...},{...}], with the same header override
         * as the JSONObject variant.
         */
        public Request body(List<JSONObject> data) {
            body(data.toString());
            header(("Content-Type"), "application/json");
            return this;
        }

        /**
         * A null string clears the body but leaves any earlier Content-Type header in place;
         * non-null text is sent as UTF-8 bytes.
         */
        public Request body(String data) {
            if (data == null) {
                body = null;
            } else {
                header("Content-Type", "text/plain");
                try {
                    body = data.getBytes(UTF_8);
                } catch (UnsupportedEncodingException e) {
                }
            }
            return this;
        }

        /**
         * Raw bytes leave Content-Type as previously set, so callers add one through header when
         * the server needs it.
         */
        public Request body(byte[] data) {
            if (data == null) {
                body = null;
            } else {
                body = data;
            }
            return this;
        }

        public Request header(String key, String val) {
            header.put(key, val);
            return this;
        }

        /**
         * The task reads this Request's fields on the executor's thread when it runs; without a
         * callback, responses are discarded and exceptions only printed.
         */
        public void execute(ThreadExecutor executor) {
            executor.execute(new RequestTask(this));
        }

        public void execute(ThreadExecutor executor, HttpCb httpCb) {
            this.httpCb = httpCb;
            execute(executor);
        }

        /**
         * Keys and values are form-encoded and joined in HashMap order; {q: "a b"} gives "?q=a+b",
         * and the length check adds "&" before every pair after the first.
         */
        private String getQueryString() {
            if (query.isEmpty()) {
                return "";
            }
            StringBuilder builder = new StringBuilder("?");
            for (Map.Entry<String, String> q : query.entrySet()) {
                if (builder.length() > 1) {
                    builder.append("&");
                }
                try {
                    builder.append(URLEncoder.encode(q.getKey(), UTF_8))
                            .append("=")
                            .append(URLEncoder.encode(q.getValue(), UTF_8));
                } catch (Exception e) {
                }
            }
            return builder.toString();
        }

        /**
         * Called on the executor's thread; an exception routes to onFailure and otherwise
         * onResponse is called, whatever the status.
         */
        void notifyCallback(Response response, Exception e) {
            if (httpCb != null) {
                if(e != null) {
                    httpCb.onFailure(this, response, e);
                } else {
                    httpCb.onResponse(this, response);
                }
            } else if(e != null) {
                e.printStackTrace();
            }
        }

        /**
         * Float division keeps fractions before scaling, so 2048 of 4096 bytes gives 50 where
         * integer division would give 0.
         */
        private void fireProgress(int writeSize, int contentLength) {
            if(progressCb == null) return;
            int percent = (int) ((writeSize / (float) contentLength) * 100);
            progressCb.progress(this, writeSize, contentLength, percent);
        }

        public void onProgress(ProgressCb l) {
            progressCb = l;
        }

        public Map<String, String> getHeader() {
            return header;
        }

        /**
         * @param resources to fetch certificates for SSL pinning
         * Used to SSL pin Leap resources
         */
        public Request withSSLPinning(Resources resources) {
            // Takes effect only when request sees an https uri matching the pinned host pattern.
            isSSLPinningEnabled = true;
            this.resources = resources;
            return this;
        }

       public Request enableLog(boolean enableLog) {
            this.loggingEnabled = enableLog;
            return this;
       }
    }

    /**
     * Source-only annotation marking the method strings the Request constructor expects; nothing
     * checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Method {
        String GET = "GET";
        String POST = "POST";
        String PUT = "PUT";
        String DELETE = "DELETE";
    }

    public interface HttpCb {
        void onResponse(Request request, Response response);
        void onFailure(Request request, Response errorResponse, Exception e);
    }

    public interface ProgressCb {
        void progress(Request req, int writeSize, int contentLength, int percent);
    }
}
