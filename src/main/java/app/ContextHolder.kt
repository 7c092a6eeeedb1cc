package app

import android.content.Context

/**
 * The application context for code that has no context of its own; set once at start.
 */
object ContextHolder {
    private lateinit var appContext: Context

    fun set(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun context(): Context = appContext
}
