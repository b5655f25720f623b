package unnamed

import vn.dalberen.RESULT_OK
import vn.dalberen.RESULT_WRONG_PASSWORD

/**
 * Receiver forms; the argument forms live in ResultCode.kt, as both compile to the same JVM
 * signature.
 */
fun Int.isSuccess(): Boolean = this == RESULT_OK

fun Int.isErrorPass(): Boolean = this == RESULT_WRONG_PASSWORD
