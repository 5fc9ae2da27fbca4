/*
 * Gives callers one place to pick dispatchers: main is read on each access, and background work
 * uses Default.
 */
package concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app runs its work on. */
object DispatcherProvider {
    val main: CoroutineDispatcher get() = Dispatchers.Main

    /** Background work, the camera's among it. */
    fun getDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
