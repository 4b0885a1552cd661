/*
 * Fetches the Firebase messaging token, suspending until the task completes; any exception is
 * logged and yields null.
 */
package app.invite

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FirebaseTokenProvider : TokenProvider {
    override suspend fun getToken(): String? = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
        Log.e("MessagingService", "get token: $e")
        null
    }
}
