package vn.syvelix.app.common.extension

import android.os.Environment
import android.os.StatFs

private fun internalStorage(): StatFs = StatFs(Environment.getExternalStorageDirectory().absolutePath)

/**
 * Used and total space of the internal storage, e.g. "12.5 GB / 64 GB".
 */
fun getInfoStorage(): String {
    val stat = internalStorage()
    return "${(stat.totalBytes - stat.availableBytes).formatSize()} / ${stat.totalBytes.formatSize()}"
}

/**
 * The used share of the internal storage in whole percent, 0 when the size is unknown.
 */
fun getPercentStore(): Int {
    val stat = internalStorage()
    if (stat.totalBytes <= 0) return 0
    return ((stat.totalBytes - stat.availableBytes) * 100 / stat.totalBytes).toInt()
}
