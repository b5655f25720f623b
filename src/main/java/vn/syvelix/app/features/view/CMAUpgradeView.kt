/*
 * Shows an upgrade button whose label counts down a flash sale once per second and then goes back
 * to the plain label. startTimeDiscount cancels any running timer before it makes a new one, so
 * only the latest countdown changes the button. onCleanDiscount stops the timer and drops it, and
 * the button keeps the last text it showed.
 */
package vn.syvelix.app.features.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import vn.syvelix.app.common.extension.getTimeDiscount
import vn.syvelix.app.databinding.ViewUpgradeBinding

class CMAUpgradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var countDownTimer: CountDownTimer? = null

    /**
     * Inflating with this view as the parent attaches the layout's views to it.
     */
    private val binding: ViewUpgradeBinding = run {
        ViewUpgradeBinding.inflate(LayoutInflater.from(context), this)
    }

    fun onCleanDiscount() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun startTimeDiscount(timeSaleOff: Long) {
        countDownTimer?.cancel()
        binding.btnUpgradePro.text = "Upgrade Pro"
        // A zero or negative time leaves the plain label and starts no timer.
        if (timeSaleOff > 0) {
            // Ticks once per second, showing the remaining flash sale time
            countDownTimer = object : CountDownTimer(timeSaleOff, 1000) {
                override fun onTick(time: Long) {
                    binding.btnUpgradePro.text =
                        "Flash sale: ${time.getTimeDiscount()}"
                }

                override fun onFinish() {
                    binding.btnUpgradePro.text =
                        "Upgrade Pro"
                }

            }
            countDownTimer?.start()
        }

    }
}
