/*
 * Builds a TLS SSLContext whose trust anchors come only from the CA certificate bundled as a raw
 * resource. createPinnedSslContext runs three stages in order: a key store holding that
 * certificate, a trust manager factory over that store, then the context. It stops at the first
 * stage that throws, logs the stage name and returns null, so callers must handle a null context.
 */
package is.leap.android.core.networking;

import android.content.res.Resources;

import is.leap.android.core.Logger;
import is.leap.android.core.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslContextProvider {

  /**
   * Parses the resource as one X.509 certificate and logs its subject; the stream is closed in
   * finally even when parsing fails.
   */
  private static Certificate loadCertificate(Resources resources) throws IOException, CertificateException {
    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
    InputStream caInput = openCertificateStream(resources);
    Certificate certificate;
    try { certificate = certificateFactory.generateCertificate(caInput); Logger.logCore("ca=" + ((X509Certificate) certificate).getSubjectDN()); }
    finally { caInput.close(); }
    return certificate;
  }

  /**
   * Only trust managers are supplied; the null key managers and null SecureRandom are left to the
   * provider's defaults.
   */
  private static SSLContext buildSslContext(TrustManagerFactory trustManagerFactory) throws KeyManagementException, NoSuchAlgorithmException {
    SSLContext sslContext = SSLContext.getInstance("TLS");
    sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
    return sslContext;
  }

  private static TrustManagerFactory createTrustManagerFactory(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagerFactory.init(keyStore);
    return trustManagerFactory;
  }

  private static void logError(String stage, Exception e) {
    Logger.logCore(stage + ": " + e.getMessage());
  }

  /**
   * Loading with null arguments creates an empty in-memory store, which must happen before any
   * entry can be added; the certificate goes in under alias "ca".
   */
  private static KeyStore createKeyStore(Resources resources) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
    keyStore.load(null, null);
    Certificate ca = loadCertificate(resources);
    keyStore.setCertificateEntry("ca", ca);
    return keyStore;
  }

  /**
   * Opens the bundled CA certificate resource.
   */
  private static InputStream openCertificateStream(Resources resources) {
    return resources.openRawResource(R.raw.leap);
  }

  public static SSLContext createPinnedSslContext(Resources resources) {
    KeyStore keyStore = null;
    try {
      keyStore = createKeyStore(resources);
    } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException e) {
      logError("getKeyStore", e);
    }

    if (null == keyStore) return null;

    TrustManagerFactory trustManagerFactory = null;
    try {
      trustManagerFactory = createTrustManagerFactory(keyStore);
    } catch (NoSuchAlgorithmException | KeyStoreException e) {
      logError("getTrustManagerFactory", e);
    }

    if (null == trustManagerFactory) return null;

    SSLContext sslContext = null;
    try {
      sslContext = buildSslContext(trustManagerFactory);
    } catch (NoSuchAlgorithmException | KeyManagementException e) {
      logError("getSSLContext", e); }

    return sslContext;
  }
}
