// Replacement for RxPermissions (com.tbruyelle.rxpermissions3; not served here): asks for runtime
// permissions and emits whether they were all granted. Permissions already granted give true at
// once; the others are asked through a headless fragment's ActivityResult launcher
// (RequestMultiplePermissions). The work runs on the main thread whatever scheduler subscribes.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class RxPermissions private constructor(
    private val activity: () -> FragmentActivity,
    private val fragmentManager: () -> FragmentManager
) {
    constructor(activity: FragmentActivity) : this({ activity }, { activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.requireActivity() }, { fragment.childFragmentManager })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    /** Emits one value: true when every permission is granted, false when any is denied. */
    fun request(vararg permissions: String): Observable<Boolean> =
        Observable.defer<Boolean> {
            val missing = permissions.filterNot { isGranted(it) }
            if (missing.isEmpty()) {
                Observable.just(true)
            } else {
                Observable.create<Boolean> { emitter ->
                    headlessFragment().request(missing.toTypedArray()) { result ->
                        emitter.onNext(missing.all { result[it] == true || isGranted(it) })
                        emitter.onComplete()
                    }
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread())

    private fun headlessFragment(): RxPermissionsFragment {
        val fm = fragmentManager()
        (fm.findFragmentByTag(TAG) as? RxPermissionsFragment)?.let { return it }
        return RxPermissionsFragment().also {
            fm.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
