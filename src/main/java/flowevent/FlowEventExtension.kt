package flowevent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs block in the lifecycle scope once the lifecycle has reached at least minState.
fun <T> LifecycleOwner.launchWhenStateAtLeast(minState: Lifecycle.State, block: suspend CoroutineScope.() -> T): Job {
    // Because it runs in lifecycleScope, it is cancelled on destroy. Below minState, the block is
    // paused rather than cancelled.
    return lifecycleScope.launch { lifecycle.whenStateAtLeast(minState, block) }
}
