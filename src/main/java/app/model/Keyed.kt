package app.model

/**
 * A timed record with a key; records with one key stand for the same thing at different times.
 */
interface Keyed<K, T> {
    val key: K

    /**
     * A copy of this record at another time.
     */
    fun withTime(time: Long): T
}
