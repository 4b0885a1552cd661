package app.mappers

import app.model.Game
import app.model.User
import com.privovel.hangman.data.model.entities.local.UserEntity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun UserEntity.toUser() = User(id, username, score)

/**
 * Shows the game's start, an ISO UTC time such as "2024-05-01T18:30:00Z", in the local time zone
 * with the given pattern; text that is no such time is shown as it is.
 */
fun formatDate(game: Game, pattern: String): String {
    val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return runCatching { SimpleDateFormat(pattern, Locale.getDefault()).format(utc.parse(game.started)!!) }.getOrDefault(game.started)
}
