// Replacement for Icepick (frankiesardo:icepick; not served here), which saves and restores the
// fields a class marks with @State. No class of this app marks any field, so there is no state of
// its own to save: both calls leave the Bundle and the target as they are.
package icepick

import android.os.Bundle

object Icepick {
    @JvmStatic
    fun <T : Any> saveInstanceState(target: T, state: Bundle?) {}

    @JvmStatic
    fun <T : Any> restoreInstanceState(target: T, state: Bundle?) {}
}
