/*
 * Picks the first entry whose version code is 74, else ForceUpdateData.DEFAULT.
 */
@file:JvmName("ForceUpdateRemoteKt")

package vn.syvelix.app.common.domain

fun List<ForceUpdateData>.getForceUpdateData(): ForceUpdateData {
    return this.find { it.versionCode == 74 } ?: ForceUpdateData.DEFAULT
}
