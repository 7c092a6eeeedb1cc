package app.handlers

/**
 * Orders keys: those in prioritize first, in its order; then all others; then those in postpone,
 * in its order. Keys of one rank sort by name.
 */
class PriorityComparator(
    private val prioritize: List<String>,
    private val postpone: List<String>,
) : Comparator<String> {

    override fun compare(a: String, b: String): Int {
        val byRank = rank(a).compareTo(rank(b))
        return if (byRank != 0) byRank else a.compareTo(b)
    }

    private fun rank(key: String): Int {
        val first = prioritize.indexOf(key)
        if (first >= 0) return first
        val last = postpone.indexOf(key)
        return if (last >= 0) prioritize.size + 1 + last else prioritize.size
    }
}
