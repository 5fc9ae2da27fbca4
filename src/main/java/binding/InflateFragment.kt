/*
 * Binds a fragment's view on the first get and returns the cached binding after that. The first
 * get also registers this delegate on the one shared bus and adds a BindingLifecycleObserver to
 * the view's lifecycle. Posting a BindingEvent runs BindingLifecycleObserver.clearBinding on each
 * matching delegate and unregisters it.
 */
package binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calnedex.common.ui.ktx.BindingLifecycleObserver

/**
 * Holds a fragment's view binding: binds the view on first use and drops the binding when the
 * view is destroyed (BindingLifecycleObserver), so the next view is bound anew.
 */
class InflateFragment(private val bind: (View) -> ViewBinding) {
    private var binding: ViewBinding? = null

    /**
     * requireView throws if get runs before the view exists or after it is gone.
     */
    fun get(fragment: Fragment): ViewBinding = binding ?: bind(fragment.requireView()).also {
        initBinding(this, it)
        bus.register(this)
        fragment.viewLifecycleOwner.lifecycle.addObserver(BindingLifecycleObserver())
    }

    class EventBus {
        /**
         * This is a set, so a delegate registered twice is kept once, and insertion order decides
         * the order of clearing.
         */
        private val delegates = LinkedHashSet<InflateFragment>()

        @Synchronized
        fun register(delegate: InflateFragment) {
            delegates.add(delegate)
        }

        @Synchronized
        fun post(event: BindingEvent) {
            // Matching uses identity, and a null fragment matches every delegate. filter copies
            // the matches first, so removing them from delegates inside forEach does not disturb
            // the loop.
            delegates.filter { event.fragment == null || event.fragment === it }.forEach {
                BindingLifecycleObserver.clearBinding(it)
                delegates.remove(it)
            }
        }
    }

    companion object {
        private val bus = EventBus()

        fun initBinding(fragment: InflateFragment, binding: ViewBinding?) {
            fragment.binding = binding
        }

        /** The bus of all binding delegates (one, whatever the owner). */
        fun getEventBus(owner: Any?) = bus
    }
}
