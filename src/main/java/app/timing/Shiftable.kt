package app.timing

/**
 * A record whose times can be moved back by an offset in milliseconds (e.g. to a server clock).
 */
interface Shiftable {
    fun shift(shift: Long)
}
