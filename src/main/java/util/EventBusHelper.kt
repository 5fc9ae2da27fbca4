/*
 * Holds subscribers in insertion order; registering one twice keeps a single entry, and each stays
 * referenced until it is unregistered.
 */
package util

/** Keeps the screens that are registered for app events, from creation to destruction. */
object EventBusHelper {
    private val subscribers = LinkedHashSet<Any>()

    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }
}
