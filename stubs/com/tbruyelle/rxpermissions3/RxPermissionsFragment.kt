// Part of the RxPermissions replacement: the headless fragment that launches the permission
// request and hands each result to the caller that asked, in order.
package com.tbruyelle.rxpermissions3

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class RxPermissionsFragment : Fragment() {

    private val waiting = ArrayDeque<(Map<String, Boolean>) -> Unit>()

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        waiting.removeFirstOrNull()?.invoke(result)
    }

    internal fun request(permissions: Array<String>, onResult: (Map<String, Boolean>) -> Unit) {
        waiting.addLast(onResult)
        launcher.launch(permissions)
    }
}
