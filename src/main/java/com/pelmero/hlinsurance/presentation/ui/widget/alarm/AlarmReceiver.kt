/*
 * Turns an alarm broadcast into a notification whose title, long text and id come from the
 * intent's extras, and which opens MainActivity when tapped. Every broadcast creates the same
 * low-importance channel with lights and vibration before posting. The request code serves as both
 * the PendingIntent request code and the notification id, so broadcasts sharing a code replace
 * each other's notification.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.alarm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity

class AlarmReceiver : BroadcastReceiver() {

	@SuppressLint("NewApi")
	override fun onReceive(context: Context, intent: Intent) {
		val i = Intent(context, MainActivity::class.java)
		// A missing extra gives 0, so all such broadcasts share one notification slot.
		val requestCode = intent.getIntExtra("requestCode", 0)
		val notificationTitle = intent.getStringExtra("notificationTitle")
		val notificationDesc = intent.getStringExtra("notificationDesc")

		// FLAG_UPDATE_CURRENT keeps an existing PendingIntent with this request code and replaces
		// its extras.
		val contentIntent = PendingIntent.getActivity(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT)

		val notificationManager =
			context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		val id = "my_channel_01"
		val name = "name"
		val description = "desc"
		val importance = NotificationManager.IMPORTANCE_LOW
		val mChannel = NotificationChannel(id, name, importance)

		// Configure the notification channel.
		mChannel.description = description
		mChannel.enableLights(true)
		mChannel.lightColor = Color.RED
		mChannel.enableVibration(true)
		// Values alternate between wait and vibrate durations in milliseconds, beginning with a
		// wait.
		mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

		// Calling this with an id that already exists does not add a second channel.
		notificationManager.createNotificationChannel(mChannel)

		val builder: Notification = Notification.Builder(context)
			.setContentTitle(notificationTitle)
			.setStyle(Notification.BigTextStyle().bigText(notificationDesc))
			.setSmallIcon(R.drawable.logo)
			.setContentIntent(contentIntent)
			.setAutoCancel(false)
			.setChannelId(id).build()

		notificationManager.notify(requestCode, builder)
	}
}
