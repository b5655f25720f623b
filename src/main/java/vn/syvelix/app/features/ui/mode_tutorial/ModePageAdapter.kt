/*
 * Builds the pages of the mode tutorial pager. Each Triple holds a page kind, a title and a
 * drawable id, and the kind decides which fragment is created for that position.
 */
package vn.syvelix.app.features.ui.mode_tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import vn.syvelix.app.R

class ModePageAdapter(
    fragmentActivity: FragmentActivity,
    private val data: List<Triple<TutorialMode, String, Int>> = dataModes()
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so it covers every TutorialMode value, and a new enum value
        // needs its own branch here.
        return when (data[position].first) {
            TutorialMode.TUTORIAL -> ModeTutorialFragment.newInstance(data[position])
            TutorialMode.SETTING -> ModeSelectFragment.newInstance(data[position])
        }
    }
}

/**
 * The default pages are two tutorial pages followed by one setting page. ModeSelectFragment keeps
 * only the title, so the last entry has no image.
 */
fun dataModes(): List<Triple<TutorialMode, String, Int>> {
    return listOf(
        Triple(TutorialMode.TUTORIAL, "Dark mode", R.drawable.img_dark_mode_tutorial),
        Triple(TutorialMode.TUTORIAL, "Light mode", R.drawable.img_light_mode_tutorial),
        Triple(TutorialMode.SETTING, "", 0)
    )
}
