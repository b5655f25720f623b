/*
 * Shows a web page whose address comes from a string resource, under a toolbar with a title and a
 * back button. Callers build the launching intent with newIntent. onCreate inflates the layout,
 * then initView reads both extras and loads the page.
 */
package vn.syvelix.app.features.ui.web_view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.orDefault
import vn.syvelix.app.databinding.ActivityWebViewBinding

class WebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebViewBinding
    /**
     * Read lazily on first use in initView. A missing extra gives an empty title.
     */
    private val titleText: String by lazy {
        intent?.getStringExtra(EXTRA_TITLE).orEmpty()
    }
    /**
     * The extra holds a string resource id, not a URL. When it is absent, getIntExtra falls back
     * to R.string.url_policy.
     */
    private val idResUrl: Int by lazy {
        intent?.getIntExtra(EXTRA_URL, R.string.url_policy).orDefault()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val transparentColor = ContextCompat.getColor(this, android.R.color.transparent)
        binding.webView.setBackgroundColor(transparentColor)
        binding.toolBar.title.text = titleText
        binding.toolBar.btnBack.click {
            finish()
        }

        // getString turns the resource id into the address text. An id that is not a string
        // resource throws Resources.NotFoundException here.
        binding.webView.loadUrl(getString(idResUrl))
    }

    companion object {

        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        /**
         * url must be a string resource id such as R.string.url_policy. It is resolved only when
         * the activity loads.
         */
        fun newIntent(context: Context, title: String, url: Int): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
        }
    }
}
