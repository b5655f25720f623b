package vn.syvelix.app.common.domain

import com.google.gson.annotations.SerializedName

/**
 * Describes an alarm by request id, time, week days and active flag, with fixed JSON keys for
 * Gson.
 */
data class AlarmItem(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("hour") val hour: Int,
    @SerializedName("minute") val minute: Int,
    @SerializedName("weekDays") val weekDays: List<String>,
    @SerializedName("isActive") val isActive: Boolean,
)
