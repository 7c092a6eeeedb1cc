/*
 * Stand-in for Firebase Performance Monitoring's URLConnection wrapper
 * (com.google.firebase:firebase-perf), which no registry serves. It measures nothing: the
 * connection is used as it is.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
