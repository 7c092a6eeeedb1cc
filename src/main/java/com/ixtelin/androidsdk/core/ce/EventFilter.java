package com.ixtelin.androidsdk.core.ce;

import com.ixtelin.androidsdk.core.EventListener;

/**
 * A listener registered with ContextEvaluator.registerToEventFilter; it gets the named events
 * only once the configuration has been loaded.
 */
public interface EventFilter extends EventListener {
}
