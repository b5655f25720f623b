package vn.syvelix.app.features.ui.document_file

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import vn.syvelix.app.common.domain.toDocumentType

class DocumentFilePagerAdapter(fragment: FragmentManager) :
    FragmentStatePagerAdapter(fragment, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private fun handleTabText(position: Int): CharSequence {
        return when (position) {
            0 -> "All"
            1 -> "PDF"
            2 -> "Word"
            3 -> "Excel"
            4 -> "PPT"
            else -> "Other"
        }
    }

    /**
     * Must stay in step with handleTabText: positions 0 to 4 have named titles, and position 5
     * falls to "Other".
     */
    override fun getCount(): Int {
        return 6
    }

    /**
     * A new fragment is built on each call. The state adapter saves and restores page state when
     * pages are recreated.
     */
    override fun getItem(position: Int): Fragment {
        return DocumentFileDetailFragment.newInstance(position.toDocumentType())
    }

    override fun getPageTitle(position: Int): CharSequence {
        return handleTabText(position)
    }
}
