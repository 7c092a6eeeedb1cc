package app.handlers.impl

/**
 * Something registered in a HandlerRegistry under its class's canonical name.
 */
interface Handler
