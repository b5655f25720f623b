package vn.syvelix.app.features.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.features.ui.base.BaseCachedViewFragment

/**
 * History of one kind of action, as three tabs (extracted, compressed, downloaded). It opens on
 * the tab that the type (ToolTypeNew.rawValue, the same order as the tabs) names.
 */
class HistoryFragment : BaseCachedViewFragment() {

    companion object {
        val TAG: String = HistoryFragment::class.java.simpleName
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        fun newInstance(type: Int): HistoryFragment {
            val fragment = HistoryFragment()
            fragment.arguments = Bundle().apply { putInt(EXTRA_TYPE, type) }
            return fragment
        }
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_history, container, false)

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // The cached view keeps its pager and tabs when it comes back.
        if (isViewCreated) return
        view.findViewById<TextView>(R.id.title).text = getString(R.string.history_title)
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        val adapter = HistoryPagerAdapter(childFragmentManager)
        viewPager.adapter = adapter
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        viewPager.currentItem = (arguments?.getInt(EXTRA_TYPE, 0) ?: 0).coerceIn(0, adapter.count - 1)
        compositeDisposable.add(view.findViewById<View>(R.id.btnBack).click { pop() })
    }
}
