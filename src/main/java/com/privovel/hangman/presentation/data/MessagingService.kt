/*
 * Handles Firebase Cloud Messaging data messages and token refreshes. onMessageReceived reads
 * message_code, payload and from_user, then passes the payload to the word or score repository on
 * an IO coroutine. It may then post a notification built from the JSON payload. onNewToken stores
 * the new token the same way. Between onCreate and onDestroy the service observes the process
 * lifecycle to keep inForeground, which suppresses notifications while the app is visible.
 */
package com.privovel.hangman.presentation.data

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.domain.usecases.ScoreMessageHandler
import app.domain.usecases.SenderLookup
import app.domain.usecases.TokenHandler
import app.domain.usecases.WordMessageHandler
import app.invite.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.privovel.hangman.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent

/**
 * FCM notification handling
 */
class MessagingService : FirebaseMessagingService(), KoinComponent, LifecycleObserver {

    /**
     * Each code is compared with the message_code field, and a code matching no entry leaves
     * msgType null.
     */
    enum class MessageType(val code: String) {
        GAME_WORD("game_word"), GAME_SCORE("game_score")
    }

    private val tokenHandler: TokenHandler by lazy { TokenHandlerProvider(this)() }
    private val scoreMessageHandler: ScoreMessageHandler by lazy { ScoreMessageHandlerProvider(this)() }
    private val wordMessageHandler: WordMessageHandler by lazy { WordMessageHandlerProvider(this)() }
    private val senderLookup: SenderLookup by lazy { SenderLookupProvider(this)() }
    private val notificationHelper: NotificationHelper by lazy {
        NotificationHelperProvider(this)()
    }

    /**
     * True between the process ON_START and ON_STOP events, and notifications are only shown while
     * it is false.
     */
    private var inForeground: Boolean = false

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val msgCode = data["message_code"]
        val msgType = MessageType.values().firstOrNull { it.code == msgCode }
        val payload = data["payload"]
        val fromUser = data["from_user"]
        // The log labels sender.second as "from me", and a notification needs sender.first to be
        // non-null and sender.second to be false.
        val sender = senderLookup.repositoryUser.lookupSender(fromUser)

        Log.d(
            "MessagingService",
            "$msgType received from ${fromUser}" +
                " (from me=${sender.second})" +
                " f/g=$inForeground: $payload"
        )

        // The repository work and the notification run in a fresh IO scope, so onMessageReceived
        // returns before they finish.
        CoroutineScope(Dispatchers.IO).launch {
            val messageSuccess = when (msgType) {
                // messageSuccess carries only saveNewWord's result, and the score branch always
                // yields false because score notifications do not check it.
                MessageType.GAME_WORD -> wordMessageHandler.repositoryGame.saveNewWord(payload)
                MessageType.GAME_SCORE -> {
                    scoreMessageHandler.repositoryGame.refreshGameScores(payload)
                    false
                }
                else -> {
                    Log.e("MessagingService", "unknown message received $msgCode")
                    false
                }
            }

            // Show notification
            // An unknown message shows nothing. This return also guarantees sender.first is
            // non-null for the !! calls below.
            if (msgType == null || inForeground || sender.second || payload == null || sender.first == null) {
                return@launch
            }

            // game_id must be an integer in the payload JSON, since both notification ids and the
            // pending intent are built from it.
            val gameId = (JSONObject(payload).get("game_id") as Int)
            val notification = when (msgType) {
                // A score notification id is gameId * 100 + round, so game 7 round 3 gives 703 and
                // a repeated message for the same round replaces that notification.
                MessageType.GAME_SCORE -> {
                    val round = (JSONObject(payload).get("round") as Int)
                    notificationHelper.createNotification(
                        notificationHelper.createPendingIntent(gameId),
                        notificationHelper.context.getString(R.string.notify_new_score_title),
                        notificationHelper.context.getString(
                            R.string.notify_new_score_message,
                            sender.first!!.username,
                            round
                        )
                    ) to (gameId * 100 + round)
                }

                MessageType.GAME_WORD -> {
                    // A word notification uses id gameId * 100 (700 for game 7) and appears only
                    // if saveNewWord succeeded.
                    if (messageSuccess) {
                        notificationHelper.createNotification(
                            notificationHelper.createPendingIntent(gameId),
                            notificationHelper.context.getString(R.string.notify_new_game_title),
                            notificationHelper.context.getString(
                                R.string.notify_new_game_message,
                                sender.first!!.username
                            )
                        ) to (gameId * 100)
                    } else {
                        null
                    }
                }

                else -> null
            } ?: return@launch
            // The pair's first value is the built notification and its second value is the id that
            // showNotification posts it under.
            notificationHelper.showNotification(notification.first, notification.second)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Observing the process rather than this service ties inForeground to whether any app UI
        // is started.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // The observer is removed before super.onDestroy so that lifecycle events stop reaching
        // the destroyed service.
        lifecycle.removeObserver(this)
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        // The token is saved off the main thread, and the callback returns before the save
        // completes.
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("MessagingService", "new token: $token")
            tokenHandler.repositoryUser.saveToken(token)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        inForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        inForeground = true
    }
}
