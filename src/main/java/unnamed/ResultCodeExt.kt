package unnamed

import vn.dalberen.RESULT_OK
import vn.dalberen.RESULT_WRONG_PASSWORD

/**
 * The result-code checks, in receiver and argument forms.
 */
fun Int.isSuccess(): Boolean = this == RESULT_OK

fun Int.isErrorPass(): Boolean = this == RESULT_WRONG_PASSWORD

@JvmName("isSuccessOf")
fun isSuccess(code: Int): Boolean = code.isSuccess()

@JvmName("isErrorPassOf")
fun isErrorPass(code: Int): Boolean = code.isErrorPass()
