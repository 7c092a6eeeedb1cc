package app.ui.json

/**
 * The same interface as [app.serialization.JsonConvertible].
 */
typealias JsonConvertible = app.serialization.JsonConvertible
