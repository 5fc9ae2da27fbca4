/*
 * postEvent emits each event into two shared flows per key: a plain one, and a sticky one that
 * replays the latest event. observe collects one of them inside the owner's lifecycle. flowOf
 * creates each flow lazily under the instance lock, so posts and observers of a key on different
 * threads reach the same flow. Observer Jobs are recorded by key so that unregister can cancel
 * them together.
 */
package flowevent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's event bus: one shared instance through AppViewModelStore. Events are keyed by name;
 * an observer gets them while its lifecycle is at least minState, and those posted while it is
 * below that state once it comes back.
 */
class EventBus : ViewModel() {
    private val flows = HashMap<String, MutableSharedFlow<Any>>()
    private val stickyFlows = HashMap<String, MutableSharedFlow<Any>>()
    private val observers = HashMap<String, MutableList<Job>>()

    @Synchronized
    private fun flowOf(key: String, sticky: Boolean) = (if (sticky) stickyFlows else flows).getOrPut(key) {
        // replay 1 gives a new sticky collector the last event of the key at once. The unlimited
        // extra buffer means emit never suspends, so a paused collector cannot hold up postEvent.
        MutableSharedFlow(replay = if (sticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
    }

    fun postEvent(key: String, event: Any, delayMillis: Long) {
        viewModelScope.launch {
            // The event is emitted after delayMillis on viewModelScope, so a pending post is
            // dropped if this ViewModel is cleared first.
            delay(delayMillis)
            // Both flows get every event, but only the sticky one keeps it. A non-sticky observer
            // that subscribes later never sees earlier posts.
            flowOf(key, false).emit(event)
            flowOf(key, true).emit(event)
        }
    }

    /** An observer that does not read the event. */
    fun observe(
        owner: LifecycleOwner,
        key: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        sticky: Boolean,
        onEvent: () -> Unit
    ): Job = observe<Any>(owner, key, minState, dispatcher, sticky) { onEvent() }

    /** onEvent takes the event type its observer expects (events of a key share one type). */
    fun <T> observe(
        owner: LifecycleOwner,
        key: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        sticky: Boolean,
        onEvent: (T) -> Unit
    ): Job {
        val flow = flowOf(key, sticky)
        // launchWhenStateAtLeast pauses the collector while the owner is below minState and
        // cancels it when the owner is destroyed.
        val job = owner.launchWhenStateAtLeast(minState) {
            flow.collect { event ->
                @Suppress("UNCHECKED_CAST")
                withContext(dispatcher) { onEvent(event as T) }
            }
        }
        // Done under the lock because observers is a plain HashMap that unregister also changes.
        synchronized(this) { observers.getOrPut(key) { ArrayList() }.add(job) }
        return job
    }

    /** Stops every observer of key. */
    @Synchronized
    fun unregister(key: String) {
        observers.remove(key)?.forEach { it.cancel() }
    }
}
