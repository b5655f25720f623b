/*
 * Hosts the document screen: a toolbar with a title and back button above a tab bar backed by
 * DocumentFilePagerAdapter. The view is inflated in onInitializeView. Toolbar and tabs are set up
 * in onViewInitialized only when isViewCreated is false, so a view handed back by the base class
 * is not wired a second time.
 */
package vn.syvelix.app.features.ui.document_file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.toTitle
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.setupCMATabLayout
import vn.syvelix.app.databinding.FragmentDocumentFileBinding
import vn.syvelix.app.features.ui.base.BaseCachedViewFragment

class DocumentFileFragment : BaseCachedViewFragment() {
    private var _binding: FragmentDocumentFileBinding? = null
    private val binding get() = _binding!!

    private fun initView() {
        setupToolbar()
        setupTabLayout()
    }

    private fun setupTabLayout() {
        val adapter = DocumentFilePagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // The limit equals the page count, so every tab's fragment stays alive once created
        // instead of being destroyed when the user swipes away.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupCMATabLayout()
        // Tab labels come from the adapter's getPageTitle once the tab layout is linked to the
        // pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupToolbar() {
        binding.toolBar.apply {
            title.text = TypeFile.DOCUMENT.toTitle()
            btnBack.click {
                pop()
            }
        }
    }

    override fun onDestroy() {
        // The binding is dropped only in onDestroy, not with the view, so it stays usable for the
        // whole lifetime of the fragment.
        _binding = null
        super.onDestroy()
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDocumentFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        if (!isViewCreated) {
            initView()
        }
    }

    companion object {
        val TAG: String = DocumentFileFragment::class.java.simpleName
        fun newInstance(): DocumentFileFragment {
            val bundle = Bundle()
            val fragment = DocumentFileFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
