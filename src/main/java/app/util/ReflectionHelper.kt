package app.util

/**
 * Reads framework members that have no public API. Failures throw (NoSuchFieldException,
 * NoSuchMethodException, ClassCastException, ...), so callers keep a fallback.
 */
object ReflectionHelper {

    /**
     * Value of the named field, declared on the target's class or a superclass.
     */
    fun getField(name: String, target: Any): Any? {
        var clazz: Class<*>? = target.javaClass
        while (clazz != null) {
            try {
                val field = clazz.getDeclaredField(name)
                field.isAccessible = true
                return field.get(target)
            } catch (e: NoSuchFieldException) {
                clazz = clazz.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    /**
     * Calls the no-argument method name that clazz declares, on receiver (null for a static one).
     */
    fun <T> callMethod(clazz: Class<*>, receiver: Any?, name: String, returnType: Class<T>): T? {
        val method = clazz.getDeclaredMethod(name)
        method.isAccessible = true
        return returnType.cast(method.invoke(receiver))
    }
}
