package app.rendering.data

/**
 * An item of a window's rendering data: a coloured rectangle.
 */
internal typealias WindowItem = ColorRect
