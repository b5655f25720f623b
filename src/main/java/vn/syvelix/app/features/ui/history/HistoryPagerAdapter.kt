/*
 * Supplies a three-page history pager, one TabHistoryFragment per position 0 to 2, titled
 * Extracted, Compressed and Downloaded in that order; only the visible page is resumed.
 */
package vn.syvelix.app.features.ui.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter


class HistoryPagerAdapter(fragment: FragmentManager) : FragmentStatePagerAdapter(
    fragment, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
){

    private fun getListTitle(): ArrayList<String> {
        val listTabText = ArrayList<String>()
        listTabText.add("Extracted")
        listTabText.add("Compressed")
        listTabText.add("Downloaded")

        return listTabText
    }

    /**
     * Builds a fresh title list on every call; a position outside 0 to 2 throws
     * IndexOutOfBoundsException.
     */
    private fun handleTabText(position: Int): CharSequence? = getListTitle()[position]

    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = TabHistoryFragment.newInstance(position)

    override fun getPageTitle(position: Int): CharSequence? = handleTabText(position)
}
