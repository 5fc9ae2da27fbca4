/*
 * Takes the place of the default fragment navigator, as it is registered under the same name, and
 * switches destinations by hiding fragments instead of replacing them. navigate() stops once state
 * is saved, resolves the class name, then reuses the fragment tagged with that name or creates
 * one. It builds one transaction that hides every fragment, adds the target if needed and shows
 * it.
 */
package app.ui

import org.apache.commons.collections4.ArrayStack

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

import util.AppLogger

@Navigator.Name("fragment")
class FixFragmentNavigator(
    val context: Context,
    private var manager: FragmentManager,
    private var containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    private val navigatorName = "FixFragmentNavigator"
    private var pendingIds = ArrayStack<Int>()

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Committing after state is saved would throw, so the call is dropped and null tells the
        // caller that no navigation happened.
        if (manager.isStateSaved) {
            AppLogger.log(
                "Ignoring navigate() call: FragmentManager has already"
                        + " saved its state"
            )
            return null
        }
        var className = destination.className
        // A leading dot marks a name relative to the app package, so .HomeFragment gets the
        // package name put in front of it.
        if (className[0] == '.') {
            className = context.packageName + className
        }
        // The class name is also the tag, so a fragment added earlier for this class is reused and
        // is given this call's args.
        var frag =
            manager.findFragmentByTag(className) ?: instantiateFragment(
                context,
                manager, className, args
            )
        frag.arguments = args
        val ft = manager.beginTransaction()
        var enterAnim = navOptions?.enterAnim ?: -1
        var exitAnim = navOptions?.exitAnim ?: -1
        var popEnterAnim = navOptions?.popEnterAnim ?: -1
        var popExitAnim = navOptions?.popExitAnim ?: -1
        // -1 means unset. If any animation is set, the unset ones become 0, so passing only
        // enterAnim gives (enterAnim, 0, 0, 0).
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = if (enterAnim != -1) enterAnim else 0
            exitAnim = if (exitAnim != -1) exitAnim else 0
            popEnterAnim = if (popEnterAnim != -1) popEnterAnim else 0
            popExitAnim = if (popExitAnim != -1) popExitAnim else 0
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }
        //隐藏当前显示的Fragment
        with(manager.fragments) {
            // This also hides the target; the show() later in the same transaction makes it
            // visible again.
            forEach {
                ft.hide(it)
            }

        }

        //将目标Fragment添加并显示
        //防止报错：Fragment已经被add、commit两次add同一个fragment导致的错误
        if (!frag.isAdded) {
            ft.add(containerId, frag, className)
        }

        ft.show(frag)
        ft.setPrimaryNavigationFragment(frag)

        ft.setReorderingAllowed(true)
        ft.commit()
        return destination

    }

}
