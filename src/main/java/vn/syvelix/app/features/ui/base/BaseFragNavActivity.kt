package vn.syvelix.app.features.ui.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Hosts one stack of fragments per root tab in a single container. A push detaches the fragment on
 * top and adds the new one; a pop removes the top and attaches the one below, so
 * BaseCachedViewFragment gets its cached view back. The stacks are kept as fragment tags and
 * survive recreation through the saved state.
 */
abstract class BaseFragNavActivity : BaseActionActivity(), FragmentNavigation {

    private val stacks = mutableListOf<ArrayList<String>>()
    private var currentTab = 0
    private var containerId = 0
    private var tagCount = 0

    abstract fun getNumberOfRootFragments(): Int

    abstract fun getRootFragment(index: Int): Fragment

    /**
     * Called each time a fragment of the stacks comes on screen.
     */
    abstract fun onToolbarChanged(navFragment: Fragment)

    fun setupNav(@IdRes containerId: Int, savedInstanceState: Bundle?) {
        this.containerId = containerId
        stacks.clear()
        val saved = savedInstanceState?.getBundle(STATE_NAV)
        if (saved != null) {
            currentTab = saved.getInt(STATE_CURRENT_TAB)
            tagCount = saved.getInt(STATE_TAG_COUNT)
            for (index in 0 until getNumberOfRootFragments()) {
                stacks.add(saved.getStringArrayList(STATE_STACK + index) ?: arrayListOf())
            }
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        for (index in 0 until getNumberOfRootFragments()) {
            val fragment = getRootFragment(index)
            // A root keeps its own class name as tag, so the host can find it after recreation.
            val tag = fragment.javaClass.simpleName
            transaction.add(containerId, fragment, tag)
            if (index != currentTab) transaction.detach(fragment)
            stacks.add(arrayListOf(tag))
        }
        transaction.commitNow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(STATE_NAV, Bundle().apply {
            putInt(STATE_CURRENT_TAB, currentTab)
            putInt(STATE_TAG_COUNT, tagCount)
            stacks.forEachIndexed { index, stack -> putStringArrayList(STATE_STACK + index, stack) }
        })
    }

    private fun find(tag: String?): Fragment? = tag?.let { supportFragmentManager.findFragmentByTag(it) }

    private fun currentFragment(): Fragment? = find(stacks.getOrNull(currentTab)?.lastOrNull())

    override fun pushFragment(@TabIndex tabIndex: Int, fragment: Fragment) {
        switchTab(tabIndex)
        pushFragment(fragment)
    }

    override fun pushFragment(fragment: Fragment) {
        val stack = stacks.getOrNull(currentTab) ?: return
        val tag = fragment.javaClass.simpleName + "#" + (++tagCount)
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment()?.let { transaction.detach(it) }
        transaction.add(containerId, fragment, tag).commitNow()
        stack.add(tag)
        onToolbarChanged(fragment)
    }

    override fun replaceFragment(fragment: Fragment) {
        val stack = stacks.getOrNull(currentTab) ?: return
        val tag = fragment.javaClass.simpleName + "#" + (++tagCount)
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment()?.let { transaction.remove(it) }
        transaction.add(containerId, fragment, tag).commitNow()
        if (stack.isNotEmpty()) stack.removeAt(stack.lastIndex)
        stack.add(tag)
        onToolbarChanged(fragment)
    }

    override fun popFragment() {
        val stack = stacks.getOrNull(currentTab) ?: return
        if (stack.size <= 1) return
        popTo(stack, stack.size - 2)
    }

    override fun popToRootFragment(@TabIndex tabIndex: Int?) {
        val index = tabIndex ?: currentTab
        switchTab(index)
        stacks.getOrNull(index)?.let { popTo(it, 0) }
    }

    override fun popAllToRootFragment() {
        stacks.forEachIndexed { index, stack ->
            if (index != currentTab) popTo(stack, 0, show = false)
        }
        stacks.getOrNull(currentTab)?.let { popTo(it, 0) }
    }

    /**
     * Removes the fragments above position [keep] of [stack]; the one left on top is attached
     * again when [show] is set.
     */
    private fun popTo(stack: ArrayList<String>, keep: Int, show: Boolean = true) {
        if (stack.size <= keep + 1) return
        val transaction = supportFragmentManager.beginTransaction()
        while (stack.size > keep + 1) {
            find(stack.removeAt(stack.lastIndex))?.let { transaction.remove(it) }
        }
        val top = find(stack.last())
        if (show && top != null) transaction.attach(top)
        transaction.commitNow()
        if (show && top != null) onToolbarChanged(top)
    }

    private fun switchTab(@TabIndex index: Int) {
        if (index == currentTab || index !in stacks.indices) return
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment()?.let { transaction.detach(it) }
        find(stacks[index].lastOrNull())?.let { transaction.attach(it) }
        transaction.commitNow()
        currentTab = index
        currentFragment()?.let { onToolbarChanged(it) }
    }

    override fun onActivityCreated(fragment: Fragment) {
        if (fragment == currentFragment()) onToolbarChanged(fragment)
    }

    override fun isRootFragment(): Boolean = (stacks.getOrNull(currentTab)?.size ?: 0) <= 1

    override fun getCurrentNavFragment(): BaseCachedViewFragment? = currentFragment() as? BaseCachedViewFragment

    /**
     * The fragment on top handles back first, then the stack is popped; at a root the activity
     * goes back as usual.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (getCurrentNavFragment()?.onBackPressed() == true) return
        if (!isRootFragment()) {
            popFragment()
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    companion object {
        private const val STATE_NAV = "STATE_FRAG_NAV"
        private const val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"
        private const val STATE_TAG_COUNT = "STATE_TAG_COUNT"
        private const val STATE_STACK = "STATE_STACK_"
    }
}
