package vn.dalberen

/**
 * The result codes the engine returns and hands to setOperationResult, numbered as 7-Zip numbers
 * its operation results: 0 is success, anything else a failure.
 */
internal const val RESULT_OK = 0

/** A format, method or option the engine can't handle (RAR5, a password on TAR, an unknown file). */
internal const val RESULT_UNSUPPORTED = 1

/** Damaged or unreadable data, a failed checksum, or an input/output error. */
internal const val RESULT_DATA_ERROR = 2

/** An encrypted archive opened with a missing or wrong password. */
internal const val RESULT_WRONG_PASSWORD = 9
