/*
 * Builds one InflateFragment per delegated property and, on every read, asks it for the owning
 * fragment's binding, which is cast to T.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binding.InflateFragment
import kotlin.properties.ReadOnlyProperty

/** `val binding by viewBinding(XBinding::bind)`: the fragment's view, bound while it lives. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    val delegate = InflateFragment(bind)
    @Suppress("UNCHECKED_CAST")
    return ReadOnlyProperty { fragment, _ -> delegate.get(fragment) as T }
}
