/*
 * Shows one line of action text whose wording and color come from XML attributes, and lets the
 * host attach a tap callback.
 */
package vn.syvelix.app.features.google.admob

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ActionLineViewBinding

class ActionLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ActionLineViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Index 0 is read as the text and index 1 as the color; a missing color falls back to
        // color_text_app.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionLineView, defStyleAttr, 0)
        try {
            binding.textActionView.text = typedArray.getString(0)
            binding.textActionView.setTextColor(
                typedArray.getColor(
                    1,
                    ContextCompat.getColor(context, R.color.color_text_app)
                )
            )
        } finally {
            // Recycling in finally returns the array even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    /**
     * With a null callback the tap handler is still set but does nothing.
     */
    fun setCancelClick(callBack: (() -> Unit)? = null) {
        binding.textActionView.click {
            callBack?.invoke()
        }
    }
}
