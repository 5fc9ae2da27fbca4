/*
 * Observes a lifecycle owner and, on its destruction, posts a BindingEvent carrying null; the
 * companion's helpers reset a fragment's binding by passing null to InflateFragment.initBinding.
 */
package com.calnedex.common.ui.ktx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import binding.BindingEvent
import binding.InflateFragment

class BindingLifecycleObserver : DefaultLifecycleObserver {

    companion object {
        /**
         * Has the same effect as clearBinding, to which it only delegates.
         */
        fun releaseBinding(fragment: InflateFragment) {
            clearBinding(fragment)
        }

        fun clearBinding(fragment: InflateFragment) {
            InflateFragment.initBinding(fragment, null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        InflateFragment.getEventBus(null).post(BindingEvent(null))
    }

}
