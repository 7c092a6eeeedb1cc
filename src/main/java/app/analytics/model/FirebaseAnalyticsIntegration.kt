package app.analytics.model

import com.google.firebase.analytics.FirebaseAnalytics
import com.smartlook.sdk.smartlook.integration.model.Integration

/**
 * Firebase Analytics as a target for the visitor URL, given the app's [FirebaseAnalytics].
 */
class FirebaseAnalyticsIntegration(val firebaseAnalytics: FirebaseAnalytics) : Integration()
