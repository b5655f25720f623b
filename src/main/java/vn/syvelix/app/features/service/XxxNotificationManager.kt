/*
 * Builds the foreground notification for WorkManager work. setup stores the channel, title, work
 * UUID and notification id in mutable fields, and setupPush or showProgress read them to produce a
 * ForegroundInfo. Each call rebuilds the notification from scratch through
 * createNotificationBuilder, which creates the channel on Android O and later, opens
 * SplashActivity on tap and adds a Cancel action for the work with the stored UUID. setup must run
 * before the builders, or the placeholder field values are used. Because the fields are shared, a
 * later setup changes every notification built after it. On Android Q and later the ForegroundInfo
 * is tagged as a data-sync foreground service.
 */
package vn.syvelix.app.features.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkManager

import java.util.UUID

import vn.syvelix.app.R
import vn.syvelix.app.features.ui.splash.SplashActivity

class XxxNotificationManager private constructor(private val context: Context) {

    private val notificationManager =
        context.applicationContext.getSystemService(NotificationManager::class.java) as NotificationManager
    private var tag: String = "TAG"
    private var channelId: String = "channelId"
    private var title: String = "title"
    /**
     * Random until setup supplies the real work id, and the Cancel action cancels whatever work
     * this UUID names.
     */
    private var uuid: UUID = UUID.randomUUID()
    private var notificationId: Int = 123

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        val ctx = context.applicationContext
        val intent = SplashActivity.createIntent(ctx)
        // The notification id doubles as the request code, so different ids give distinct pending
        // intents, while FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same
        // id.
        val pendingIntent =
            PendingIntent.getActivity(
                ctx,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val cancelIntent = WorkManager.getInstance(ctx).createCancelPendingIntent(uuid)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(tag, channelId)
        }

        return NotificationCompat.Builder(ctx, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_launcher_notify)
            .setColor(ContextCompat.getColor(ctx, R.color.colorBgRecent))
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .addAction(
                R.drawable.ic_delete_red,
                "Cancel",
                cancelIntent
            )
    }

    private fun createNotificationChannel(tag: String, channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creation is skipped when the channel already exists, so a different tag passed later
            // does not rename it.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channel =
                    NotificationChannel(channelId, tag, NotificationManager.IMPORTANCE_LOW)
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    private fun getNotificationBuilder(): NotificationCompat.Builder = createNotificationBuilder()


    fun setup(tag: String, channelId: String, title: String, uuid: UUID, notificationId: Int) {
        this.tag = tag
        this.channelId = channelId
        this.title = title
        this.uuid = uuid
        this.notificationId = notificationId
    }

    fun setupPush(): ForegroundInfo {
        val notification = getNotificationBuilder().build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }

    fun showProgress(progress: Int): ForegroundInfo {
        // For example, progress 42 gives the text "42%" and a determinate bar at 42 of 100; the
        // value is not clamped to that range.
        val textProgress = "$progress" + "%"
        val notification =
            getNotificationBuilder()
                .setProgress(100, progress, false).setContentText(textProgress).build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }

    companion object :
        SingletonHolder<XxxNotificationManager, Context>(::XxxNotificationManager)
}
