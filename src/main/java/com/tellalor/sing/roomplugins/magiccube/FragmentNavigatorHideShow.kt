package com.tellalor.sing.roomplugins.magiccube

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Fragment navigation that hides the page it leaves instead of replacing it, so a page keeps its
 * view and state while another one is on top; going back removes the top page and shows the one
 * below. Each page's fragment is tagged with its back stack entry's id.
 */
@Navigator.Name("fragment")
class FragmentNavigatorHideShow(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        if (manager.isStateSaved) {
            return
        }
        var previous = manager.primaryNavigationFragment
        for (entry in entries) {
            val destination = entry.destination as Destination
            val transaction = manager.beginTransaction()
            previous?.let { transaction.hide(it) }
            val fragment = instantiateFragment(context, manager, destination.className, entry.arguments)
            fragment.arguments = entry.arguments
            transaction.add(containerId, fragment, entry.id)
            transaction.setPrimaryNavigationFragment(fragment)
            transaction.setReorderingAllowed(true)
            transaction.commit()
            previous = fragment
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (manager.isStateSaved) {
            return
        }
        val backStack = state.backStack.value
        val index = backStack.indexOf(popUpTo)
        if (index < 0) {
            return
        }
        val transaction = manager.beginTransaction()
        for (entry in backStack.subList(index, backStack.size)) {
            manager.findFragmentByTag(entry.id)?.let { transaction.remove(it) }
        }
        backStack.getOrNull(index - 1)?.let { below ->
            manager.findFragmentByTag(below.id)?.let {
                transaction.show(it)
                transaction.setPrimaryNavigationFragment(it)
            }
        }
        transaction.setReorderingAllowed(true)
        transaction.commit()
        state.pop(popUpTo, savedState)
    }
}
