/*
 * Supplies the two pages of a media screen for one TypeFile. Position 0 is a
 * MediaFileListFragment, and every other position is a MediaFileGroupFragment. Tab titles follow
 * the same split. Only the visible page is moved to the resumed state.
 */
package vn.syvelix.app.features.ui.media_file

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.TypeFile

class MediaFilePagerAdapter(
    private val context: Context,
    fragment: FragmentManager,
    private val typeFile: TypeFile
) : FragmentStatePagerAdapter(fragment, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                MediaFileListFragment.newInstance(typeFile)
            }
            else -> {
                MediaFileGroupFragment.newInstance(typeFile)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return handleTabText(position)
    }

    private fun handleTabText(position: Int): CharSequence {
        return when (position) {
            0 -> {
                when (typeFile) {
                    // Any type other than IMAGE takes the video title.
                    TypeFile.IMAGE -> context.getString(R.string.text_images)
                    else -> context.getString(R.string.text_video)
                }
            }
            else -> {
                // Every position except 0 is titled as albums, which matches getItem.
                context.getString(R.string.text_albums)
            }
        }
    }
}
