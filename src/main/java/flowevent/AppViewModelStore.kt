/*
 * Keeps app-wide ViewModels in one store that outlives any screen, creating them through the
 * Android ViewModel factory.
 */
package flowevent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object AppViewModelStore: ViewModelStoreOwner {
    private val store = ViewModelStore()
    override val viewModelStore: ViewModelStore = store
    /**
     * Built on first use, so AppContext.initialize must have set application before then.
     */
    val viewModelProvider: ViewModelProvider by lazy { ViewModelProvider(AppViewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.application)) }
    fun <T: ViewModel> getViewModel(modelClass: Class<T>): T = viewModelProvider.get(modelClass)
}
