/*
 * Maps keys to handlers taken from bindings, and runs the handlers in the order PriorityComparator
 * sets from the keys and the given canonical class names.
 */
package app.handlers

import app.handlers.impl.Handler

class HandlerRegistry {
    val handlers: MutableMap<String, Handler> = mutableMapOf()

    companion object

    /**
     * A second binding with the same key replaces the earlier handler.
     */
    fun register(handler: HandlerBinding) {
        this.handlers[handler.key] = handler.handler;
    }

    /**
     * Removes by key alone, returning whatever handler is stored there, or null.
     */
    fun unregister(handler: HandlerBinding): Handler? {
        val key = handler.key;
        return this.handlers.remove(key);
    }

    fun registerAll(handlers: List<HandlerBinding>) {
        handlers.forEach(this::register);
    }

    // Calls toCall on every registered handler, in the order given by PriorityComparator
    fun invokeSorted(
        prioritize: List<Class<*>> = listOf(),
        postpone: List<Class<*>> = listOf(),
        toCall: (Handler) -> Unit
    ) {
        // Classes without a canonical name, such as anonymous ones, are dropped and cannot affect
        // the order.
        var _prioritize = prioritize.mapNotNull { it.canonicalName };
        var _postpone = postpone.mapNotNull { it.canonicalName };

        val handlerKeys = this.handlers.keys.toMutableList();
        val sortedKeys = handlerKeys.sortedWith(PriorityComparator(_prioritize, _postpone))

        sortedKeys
            .map { k -> this.handlers[k] }
            .filterNotNull()
            .forEach(toCall)
    }
}
