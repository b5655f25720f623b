package unnamed

/**
 * Argument forms of the result-code checks in ResultCodeExt.kt.
 */
fun isSuccess(code: Int): Boolean = code.isSuccess()

fun isErrorPass(code: Int): Boolean = code.isErrorPass()
