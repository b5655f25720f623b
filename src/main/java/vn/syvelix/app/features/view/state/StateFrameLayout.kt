/*
 * Puts a loading view over the layout's own children and tracks which StateLayout state is
 * current. The loading layout is inflated on the first showLoading and kept, and later calls make
 * it visible again. showContent only hides the state views. hideAllViews hides each state view
 * that does not match currentState, so the state has to be set before it is called.
 */
package vn.syvelix.app.features.view.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import vn.syvelix.app.R

class StateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StateLayout {

    var currentState: StateLayout.State = StateLayout.State.CONTENT

    private var loadingView: View? = null

    private var errorView: View? = null

    override fun showContent() {
        currentState = StateLayout.State.CONTENT
        hideAllViews()
    }

    override fun showLoading() {
        showBaseLoading(R.layout.layout_loading)
    }

    // Hides every state view that does not belong to the current state
    private fun hideAllViews() {
        if (currentState != StateLayout.State.ERROR) {
            errorView?.visibility = GONE
        }
        if (currentState != StateLayout.State.LOADING) {
            loadingView?.visibility = GONE
        }
    }

    private fun showBaseLoading(@LayoutRes layoutId: Int) {
        // Repeated calls while already loading return here, so the view is not inflated or added a
        // second time.
        if (currentState == StateLayout.State.LOADING) {
            return
        }
        currentState = StateLayout.State.LOADING
        hideAllViews()
        inflateLoadingView(layoutId)
    }

    private fun inflateLoadingView(layoutId: Int) {
        // Copies the nullable field into a local so the null check can be relied on in the
        // branches below.
        val existingView = loadingView
        if (existingView != null) {
            existingView.visibility = VISIBLE
        } else {
            val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
            loadingView = inflate.findViewById(R.id.container)
            // The tag records which state this view belongs to.
            loadingView?.tag = StateLayout.State.LOADING
            addStateView(loadingView!!)
        }
    }

    private fun addStateView(view: View) {
        // MATCH_PARENT in both directions makes the state view fill the frame, covering the
        // content.
        this.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    companion object {
        const val TIME_DELAY_NO_NETWORK: Long = 500
    }
}
