/*
 * Bottom sheet callback whose state-change and slide handlers both have empty bodies, so attaching
 * it makes no response to the sheet's state or movement.
 */
package vn.syvelix.app.features.ui.main

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MainActivitySetupBottomSheetActionMoreCallback :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {

    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
