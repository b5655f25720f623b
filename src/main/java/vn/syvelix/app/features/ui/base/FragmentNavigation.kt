/*
 * Host contract for fragment navigation. BaseCachedViewFragment forwards its push, pop and replace
 * calls here and reports itself through onActivityCreated after view state restore.
 */
package vn.syvelix.app.features.ui.base

import androidx.fragment.app.Fragment

interface FragmentNavigation {
    fun pushFragment(tabIndex: Int, fragment: Fragment)
    fun pushFragment(fragment: Fragment)
    fun replaceFragment(fragment: Fragment)
    fun popFragment()
    fun popToRootFragment(@TabIndex tabIndex: Int? = null)
    fun popAllToRootFragment()
    fun onActivityCreated(fragment: Fragment)
    fun isRootFragment(): Boolean
    fun getCurrentNavFragment(): BaseCachedViewFragment?
}
