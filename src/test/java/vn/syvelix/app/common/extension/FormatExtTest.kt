/*
 * Pins the exact text of the size formatter, the relative recent-date labels and the two date
 * formats.
 */
package vn.syvelix.app.common.extension

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class FormatExtTest {

    @Test
    fun formatSizeStepsUpBy1024() {
        // Sizes below 1024 stay in bytes. 1536 / 1024 gives 1.5 KB, whole results drop the decimal
        // (5 MB), and 1280 MiB gives 1.25 GB.
        assertEquals("0 B", 0L.formatSize())
        assertEquals("1023 B", 1023L.formatSize())
        assertEquals("1.5 KB", 1536L.formatSize())
        assertEquals("5 MB", (5L * 1024 * 1024).formatSize())
        assertEquals("1.25 GB", (1280L * 1024 * 1024).formatSize())
    }

    @Test
    fun toTimeAgoRecentGroupsByDaysBeforeToday() {
        // Days are counted back from now: 6 days ago still falls in "Last 7 days", and 7 days ago
        // moves to "Last 30 days".
        val now = DateTime.now()
        assertEquals("Today", now.toTimeAgoRecent())
        assertEquals("Yesterday", now.minusDays(1).toTimeAgoRecent())
        assertEquals("Last 7 days", now.minusDays(6).toTimeAgoRecent())
        assertEquals("Last 30 days", now.minusDays(7).toTimeAgoRecent())
        // Older dates show only the month and the year.
        assertEquals("March 2020", DateTime(2020, 3, 15, 12, 0).toTimeAgoRecent())
    }

    @Test
    fun fileDatesReadSecondsAndHistoryDatesMilliseconds() {
        // formatFileDate takes seconds and formatFileHistoryDate takes milliseconds; both print
        // day/month/year.
        val millis = DateTime(2023, 7, 9, 10, 30).millis
        assertEquals("09/07/2023", (millis / 1000).formatFileDate())
        assertEquals("09/07/2023 10:30", millis.formatFileHistoryDate())
    }
}
