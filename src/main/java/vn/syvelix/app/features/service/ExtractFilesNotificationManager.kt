/*
 * Builds the notifications and WorkManager ForegroundInfo objects for a file-extraction job, using
 * one shared instance obtained through SingletonHolder with a Context. Callers first call setup to
 * store the channel, title, work UUID and notification id. setupPush and showProgress read those
 * fields on every build, so the values apply until setup runs again. Each build starts a fresh
 * builder and creates the low-importance channel if it is missing. It also attaches a tap intent
 * for ExtractMultipleZipActivity and a Cancel action for the stored work id.
 */
package vn.syvelix.app.features.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import androidx.annotation.IntRange
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import java.util.UUID
import vn.syvelix.app.R
import vn.syvelix.app.features.ui.extracts.ExtractMultipleZipActivity

class ExtractFilesNotificationManager private constructor(private val context: Context) {

    companion object : SingletonHolder<ExtractFilesNotificationManager, Context>(::ExtractFilesNotificationManager)

    /**
     * These defaults are what notifications carry if setup has not run before setupPush or
     * showProgress.
     */
    private var tag = "TAG"
    private var channelId = "channelId"
    private var title = "title"
    private var uuid = java.util.UUID.randomUUID()
    private var notificationId = 12345

    private val notificationManager =
        context.applicationContext.getSystemService(NotificationManager::class.java) as NotificationManager


    private fun createNotificationBuilder(): NotificationCompat.Builder {
        val applicationContext = context.applicationContext
        // The request code is notificationId, and FLAG_UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent with the same code, so repeated builds reuse one intent instead
        // of adding new ones.
        val pendingIntentActivity = PendingIntent.getActivity(
            applicationContext,
            notificationId,
            ExtractMultipleZipActivity.createIntent(applicationContext),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Tapping Cancel asks WorkManager to cancel the work whose id is uuid, so setup must
        // receive the running worker's id.
        val cancelPendingIntent =
            WorkManager.getInstance(applicationContext).createCancelPendingIntent(uuid)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(tag, channelId)
        }
        return NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_launcher_notify)
            .setColor(ContextCompat.getColor(applicationContext, R.color.colorBgRecent))
            .setContentIntent(pendingIntentActivity)
            .setOngoing(false)
            .addAction(R.drawable.ic_delete_red, "Cancel", cancelPendingIntent)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        tag: String,
        channelId: String
    ) {
        // An existing channel is left as it is, so a later call with a different tag does not
        // rename it or change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(NotificationChannel(channelId, tag, NotificationManager.IMPORTANCE_LOW))
        }
    }

    private fun getNotificationBuilder(): NotificationCompat.Builder {
        return createNotificationBuilder()
    }

    /**
     * @param tag tag name
     * @param channelId channelId
     * @param title title
     * @param uuid uuid
     * @param notificationId notificationId
     */
    fun setup(
        tag: String,
        channelId: String,
        title: String,
        uuid: UUID,
        notificationId: Int
    ) {
        this.tag = tag
        this.channelId = channelId
        this.title = title
        this.uuid = uuid
        this.notificationId = notificationId
    }

    fun setupPush(): ForegroundInfo {
        val notificationBuilder = getNotificationBuilder()
        val notification = notificationBuilder.build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the data sync foreground service type is declared; older
            // versions use the two-argument constructor.
            ForegroundInfo(notificationId, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }

    /**
     * With progress 42, the bar is determinate at 42 of 100 and the content text is "42%". Values
     * outside 0 to 100 are only flagged by the annotation and are not checked here.
     */
    fun showProgress(@IntRange(from = 0, to = 100) progress: Int): ForegroundInfo {
        val progressText = "$progress%"
        val notificationBuilder = getNotificationBuilder()
            .setProgress(100, progress, false)
        notificationBuilder
            .setContentText(progressText)
        val notification = notificationBuilder.build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(notificationId, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }
}
