/*
 * Pairs a key with the Handler that HandlerRegistry stores under it.
 */
package app.handlers

import app.handlers.impl.Handler

interface HandlerBinding {
    val key: String;
    val handler: Handler;
}
