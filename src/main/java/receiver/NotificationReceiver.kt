/*
 * Writes each intent's action to the log through Logger.d, after the class name; a null intent or
 * action is logged as "NotificationReceiver : null".
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger

/**
 * Receives the app's local "NOTIFICATION_RECEIVER" broadcasts while the main screen is in front.
 * Nothing in the app sends one yet, so it only logs what arrives.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d("NotificationReceiver : " + intent?.action)
    }
}
