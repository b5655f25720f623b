/*
 * Shows the media files of one TypeFile as swipeable tabs. newInstance stores the type in the
 * arguments, and initView reads it back to set the toolbar title and build the pager adapter,
 * whose pages fill the tab layout. Setup runs only when the base class reports a freshly built
 * view. The binding lives in a nullable field that onDestroy clears.
 */
package vn.syvelix.app.features.ui.media_file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.toTitle
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.setupCMATabLayout
import vn.syvelix.app.databinding.FragmentMediaFileBinding
import vn.syvelix.app.features.ui.base.BaseCachedViewFragment

class MediaFileFragment : BaseCachedViewFragment() {
    private var _binding: FragmentMediaFileBinding? = null
    /**
     * Throws if read before onInitializeView has inflated the layout or after onDestroy has
     * cleared it.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG: String = MediaFileFragment::class.java.simpleName

        const val ARGS_TYPE_FILE = "ARGS_TYPE_FILE"

        fun newInstance(typeFile: TypeFile): MediaFileFragment {
            val fragment = MediaFileFragment()
            val args = Bundle()
            args.putSerializable(ARGS_TYPE_FILE, typeFile)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMediaFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // When isViewCreated is true, the cached view already has its adapter and tabs, so setup
        // is not repeated.
        if (!isViewCreated) {
            initView()
            loadNativeAds()
        }
    }

    private fun initView() {
        // If the fragment is not attached to a context, the view is left without an adapter.
        val context = context ?: return

        // get data from arguments
        val typeFile = arguments?.getSerializable(ARGS_TYPE_FILE) as? TypeFile ?: TypeFile.IMAGE

        setupToolbar(typeFile)

        // setup view pager
        val mediaFilePagerAdapter = MediaFilePagerAdapter(context, childFragmentManager, typeFile)
        binding.viewPager.adapter = mediaFilePagerAdapter
        // Setting the offscreen limit to the page count keeps every page alive once it is created,
        // so swiping never destroys one.
        binding.viewPager.offscreenPageLimit =mediaFilePagerAdapter.count

        binding.tabLayout.setupCMATabLayout()
        // The tabs are filled from the adapter attached above, so the adapter must be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun loadNativeAds() {

    }

    private fun setupToolbar(typeFile: TypeFile) {
        binding.toolBar.run {
            title.text = typeFile.toTitle()
            // The back button pops this fragment through the base class.
            btnBack.click {
                pop()
            }
        }
    }
}
