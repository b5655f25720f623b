/*
 * Models a choice of weekdays as seven independent flags, with shared constants for no days, every
 * day, and each single day.
 */
package vn.syvelix.app.features.push

data class WeekInfo(
  val monday: Boolean,
  val tuesday: Boolean,
  val wednesday: Boolean,
  val thursday: Boolean,
  val friday: Boolean,
  val saturday: Boolean,
  val sunday: Boolean,
) {

  companion object {
    val EMPTY = WeekInfo(
      monday = false,
      tuesday = false,
      wednesday = false,
      thursday = false,
      friday = false,
      saturday = false,
      sunday = false
    )
    val ALL = WeekInfo(
      monday = true,
      tuesday = true,
      wednesday = true,
      thursday = true,
      friday = true,
      saturday = true,
      sunday = true
    )

    /**
     * Each single-day constant copies EMPTY and sets one flag, so EMPTY must stay declared above
     * them; otherwise it is still null when copied.
     */
    val MONDAY = EMPTY.copy(
      monday = true
    )
    val TUESDAY = EMPTY.copy(
      tuesday = true
    )
    val WEDNESDAY = EMPTY.copy(
      wednesday = true
    )
    val THURSDAY = EMPTY.copy(
      thursday = true
    )
    val FRIDAY = EMPTY.copy(
      friday = true
    )
    val SATURDAY = EMPTY.copy(
      saturday = true
    )
    val SUNDAY = EMPTY.copy(
      sunday = true
    )
  }

}
