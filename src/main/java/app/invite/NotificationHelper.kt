package app.invite

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.privovel.hangman.R
import com.privovel.hangman.presentation.gamedetail.GameDetailActivity

class NotificationHelper(
    val context: Context
) {
    fun createPendingIntent(gameId: Int): PendingIntent {
        val resultIntent = GameDetailActivity.createIntent(context, 0, gameId, null).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return TaskStackBuilder.create(context).run {
            // Add the intent, which inflates the back stack
            addNextIntentWithParentStack(resultIntent)
            // Get the PendingIntent containing the entire back stack, one for each game
            getPendingIntent(gameId, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    fun createNotification(
        pendingIntent: PendingIntent,
        title: String,
        message: String
    ): NotificationCompat.Builder = NotificationCompat.Builder(context, context.getString(R.string.channel_games_id))
        .setContentTitle(title)
        .setContentText(message)
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(context.getDrawable(R.drawable.ic_launcher_round)?.toBitmap())
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)

    fun showNotification(builder: NotificationCompat.Builder, gameId: Int) {
        with(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
            // The game id allows updating the notification later on.
            notify(gameId, builder.build())
        }
    }
}

// Draws any drawable at its intrinsic size; bitmap drawables are used as they are
private fun Drawable.toBitmap(): Bitmap {
    // The drawable's own bitmap is returned, not a copy.
    if (this is BitmapDrawable) return bitmap
    // createBitmap throws when the intrinsic width or height is not positive, as with drawables
    // that have no intrinsic size.
    val result = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    // Without bounds the drawable would draw nothing onto the canvas.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return result
}
