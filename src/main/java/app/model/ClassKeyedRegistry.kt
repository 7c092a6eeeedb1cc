package app.model

/**
 * Ordered list of class-keyed entries.
 *
 * An entry's [Class] key matches any class that is assignable to it; lookups return the
 * first match. A new entry is inserted before the first entry whose key is a supertype of it,
 * otherwise appended.
 *
 * @param H The handler type associated with each class key.
 */
internal class ClassKeyedRegistry<H> {

    private val entries = ArrayList<Pair<Class<*>, H>>()

    /**
     * Adds or replaces a handler for [clazz].
     */
    fun put(clazz: Class<*>, handler: H) {
        // Returns as soon as it replaces or inserts, so the loop never keeps going over a list it
        // has just changed.
        entries.forEachIndexed { index, (key, _) ->
            // Same key: replace the handler in place.
            if (key == clazz) {
                entries[index] = (clazz to handler)
                return
            }
            // Supertype key: insert before it so the more specific class matches first.
            if (key.isAssignableFrom(clazz)) {
                // Example: with [Any], putting String gives [String, Any], so get(String) finds
                // String first.
                entries.add(index, clazz to handler)
                return
            }
        }
        entries.add(clazz to handler)
    }

    /**
     * Removes the entry keyed on [clazz], returning `true` on success.
     */
    fun remove(clazz: Class<*>): Boolean {
        // Matches the exact key only; entries for subclasses of clazz are kept.
        return entries.removeAll { (key, _) -> key == clazz }
    }

    /**
     * Returns the handler of the first entry whose key is assignable from [clazz], or `null` if none matches.
     */
    fun get(clazz: Class<*>): H? {
        // Order decides the result: the first supertype key in the list wins, so get(clazz)
        // returns null only when no key is clazz or a supertype of it.
        return entries.firstOrNull { (key, _) -> key.isAssignableFrom(clazz) }?.second
    }
}
