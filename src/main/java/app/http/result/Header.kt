package app.http.result

/**
 * One HTTP header.
 */
open class Header(val name: String, val value: String)
