/*
 * Shows one line of text, set at inflation from the text_name styleable attribute and replaceable
 * later through setTextLineView.
 */
package vn.syvelix.app.features.google.admob

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import vn.syvelix.app.R
import vn.syvelix.app.databinding.TextLineViewBinding

class TextLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TextLineViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // recycle in finally releases the TypedArray even if reading fails. A missing attribute
        // gives null, which leaves the text empty.
        context.obtainStyledAttributes(attrs, R.styleable.TextLineView, defStyleAttr, 0).apply {
            try {
                binding.textLineView.text = getString(R.styleable.TextLineView_text_name)
            } finally {
                recycle()
            }
        }
    }

    fun setTextLineView(text: String) {
        binding.textLineView.text = text
    }
}
