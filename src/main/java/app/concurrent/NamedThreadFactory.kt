package app.concurrent

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names its threads "<domain>-<n>", n counting from 1 per factory.
 */
class NamedThreadFactory(private val domain: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "$domain-${count.incrementAndGet()}")
}
