/*
 * Base fragment that keeps the view it first inflates and returns it again on later onCreateView
 * calls. Subclasses build the view in onInitializeView and set it up in onViewInitialized, which
 * is told whether setup already ran once. Navigation calls go to the host context when it
 * implements FragmentNavigation and do nothing otherwise. After view state is restored, the
 * fragment reports itself to that host.
 */
package vn.syvelix.app.features.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseCachedViewFragment : BaseFragment() {
    /**
     * Set only in onAttach, and only when the context implements FragmentNavigation; while null,
     * every navigation call below is a no-op.
     */
    private var fragmentNavigation: FragmentNavigation? = null
    private var cachedView: View? = null
    /**
     * False until the first onViewCreated finishes, then true for every later view creation.
     */
    @JvmField
    var isViewCreated = false

    fun getCurrentNavFragment(): BaseCachedViewFragment? = fragmentNavigation?.getCurrentNavFragment()

    fun pop() {
        fragmentNavigation?.popFragment()
    }

    fun popToRoot(@TabIndex index: Int? = null) {
        fragmentNavigation?.popToRootFragment(index)
    }

    fun popAllToRoot() {
        fragmentNavigation?.popAllToRootFragment()
    }

    /**
     * An IllegalStateException from the host is recorded to Crashlytics instead of thrown; the tab
     * overload below does not catch it.
     */
    fun push(fragment: Fragment) {
        try {
            fragmentNavigation?.pushFragment(fragment)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun push(@TabIndex tabIndex: Int, fragment: Fragment) {
        fragmentNavigation?.pushFragment(tabIndex, fragment)
    }

    fun replace(fragment: Fragment) {
        fragmentNavigation?.replaceFragment(fragment)
    }

    /**
     * Pops through the host rather than finishing an activity.
     */
    fun finish() = pop()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            fragmentNavigation = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenBus()
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    private fun listenBus() {
    }

    abstract fun onInitializeView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    // Reuses the view built on first creation instead of inflating it again
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return cachedView ?: onInitializeView(inflater, container, savedInstanceState).also {
            cachedView = it
        }
    }



    /**
     * Falls back to the cached view when the fragment has no current view, such as after
     * onDestroyView.
     */
    override fun getView(): View? {
        return super.getView() ?: cachedView
    }

    open fun listenerFileChanged() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is passed before it is set, so the first call sees false and later calls on the
        // cached view see true.
        onViewInitialized(view, savedInstanceState, isViewCreated)
        isViewCreated = true
    }

    abstract fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean)

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        fragmentNavigation?.onActivityCreated(this)
    }

}
