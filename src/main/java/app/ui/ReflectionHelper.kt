package app.ui

/**
 * The same object as [app.util.ReflectionHelper].
 */
typealias ReflectionHelper = app.util.ReflectionHelper
