/*
 * Supplies the two pages of a tabbed pager. Position 0 shows RenameFileFragment with the "all"
 * title, and any other position shows RenameSameFileFragment with the same-name title. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package vn.syvelix.app.features.ui.rename

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import vn.syvelix.app.R

class RenameFilePagerAdapter(
    private val context: Context,
    fragment: FragmentManager,
) : FragmentStatePagerAdapter(fragment, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private fun handleTabText(position: Int): CharSequence {
        return if (position == 0) {
            context.getString(R.string.txt_all)
        } else {
            context.getString(R.string.txt_file_same_name)
        }
    }

    override fun getCount(): Int {
        // This count must agree with the position-0 tests in getItem and handleTabText, which map
        // every nonzero position to the second page.
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // A new fragment is built on each call, so no page state is kept here.
        return if (position == 0) {
            RenameFileFragment.newInstance()
        } else {
            RenameSameFileFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return handleTabText(position)
    }
}
