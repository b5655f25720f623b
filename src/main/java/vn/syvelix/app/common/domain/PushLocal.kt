/*
 * Gson maps the alarmItems JSON key onto this list of AlarmItem entries.
 */
package vn.syvelix.app.common.domain

import com.google.gson.annotations.SerializedName

data class PushLocal(
    @SerializedName("alarmItems")
    val alarmItems: List<AlarmItem>
)
