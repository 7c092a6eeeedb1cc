/*
 * Stand-in for the MoEngage inbox UI's date helper (com.moengage:inbox-ui, which no registry
 * serves).
 */
package com.moengage.inbox.ui.internal

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Turns a received time in ISO-8601 UTC (2024-05-01T10:15:30.000Z) into a local date such as
 * "01 May 2024, 03:45 PM". Any other text is shown as it is.
 */
internal fun String.getDate(): String {
    val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    iso.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(iso.parse(this)!!)
    } catch (e: ParseException) {
        this
    }
}
