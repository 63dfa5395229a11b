/*
 * Collects standalone helpers used across the app for launching intents, navigation, picking the
 * schedule item on air, formatting durations and dates, Polish relative times, pending intents,
 * sharing, foreground checks and a stored identifier. The functions do not call one another, and
 * only getOrCreateEncryptedUuid keeps state, in one shared-preferences entry.
 */
package pl.evdedex.rockradio.utils

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.navigation.NavHostController

import java.security.MessageDigest
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.util.Locale
import java.util.UUID

import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.model.swipedInfo.RadioProgramItem

/**
 * Launch failures, such as no activity handling the intent, are printed and swallowed, so callers
 * get no signal.
 */
fun openUrl(intent: Intent, context: Context) {
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Pops back to the graph's start destination, saving the popped screens' state, before navigating;
 * with no start route it simply navigates.
 */
fun NavHostController.openDestination(destination: String) {
    navigate(destination) {
        graph.startDestinationRoute?.let { screen_route ->
            popUpTo(screen_route) {
                saveState = true
            }
        }
    }
}

/**
 * Start and end are read as seconds since midnight; the first item whose range holds the current
 * time wins, and a range crossing midnight also matches once now is past its start, e.g. start
 * 79200 (22:00), end 3600 (01:00) matches at 23:30.
 */
fun List<RadioProgramItem>.getActualInfoFromList(): RadioProgramItem? {
    val now = LocalTime.now()
    forEach { item ->
        val start = LocalTime.MIN.plusSeconds(item.start.toLong())
        val end = LocalTime.MIN.plusSeconds(item.end.toLong())
        if ((start..end).contains(now) || ((start.isAfter(end) && now.isAfter(start)))) {
            return item
        }
    }
    return null
}

fun Int.toMinutesString(): String {
    // Hours are dropped, so 3725 gives 02:05.
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return String.format("%02d:%02d", minutes, seconds)
}

fun Int.toDateString(): String {
    // The Int is taken as epoch seconds and formatted in the default time zone.
    val sdf = SimpleDateFormat("dd.MM.yyyy")
    return sdf.format(this * 1000L)
}

fun String.checkIfDateIsAfter(date: String?): Boolean {
    if (date == null || date.isEmpty() || isEmpty()) {
        return true
    }
    // Both strings must be in Timestamp.valueOf form or an IllegalArgumentException is thrown;
    // null or empty input returns true before any parsing.
    val dbDate = Timestamp.valueOf(date)
    val localDate = Timestamp.valueOf(this)
    return dbDate > localDate
}

/**
 * Request code 0 with FLAG_UPDATE_CURRENT means matching service intents share one PendingIntent
 * whose extras get replaced; Android 12 and later require a mutability flag, here mutable.
 */
fun Intent.getPendingIntent(context: Context) = PendingIntent.getService(
    context,
    0,
    this,
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    else PendingIntent.FLAG_UPDATE_CURRENT
)

fun Context.onShareButton() {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        Consts.APP_LINK
    )

    ContextCompat.startActivity(
        this,
        Intent.createChooser(shareIntent, "ShareWith"),
        null
    )
}

/**
 * Takes epoch milliseconds and returns Polish text, e.g. 5 minutes gives 5 minut temu, 3 hours
 * gives 3 godziny temu, and one to two days gives dzień temu.
 */
fun Long.toTimeAfterTimestamp(): String {
    val diff = System.currentTimeMillis() - this
    val minute = 60 * 1000L
    val hour = 60 * minute
    val day = 24 * hour

    return when {
        diff < minute -> "minutę temu"
        diff < hour -> {
            val minutes = diff / minute
            when {
                minutes == 1L -> "minutę temu"
                // Polish plural: counts ending in 2–4 (but not 12–14) take "minuty", others "minut".
                minutes % 10 in 2..4 && minutes !in 12..14 -> "$minutes minuty temu"
                else -> "$minutes minut temu"
            }
        }

        diff < day -> {
            val hours = diff / hour
            when {
                hours == 1L -> "godzinę temu"
                hours % 10 in 2..4 && hours !in 12..14 -> "$hours godziny temu"
                else -> "$hours godzin temu"
            }
        }

        diff < 2 * day -> "dzień temu"
        else -> {
            val days = diff / day
            when {
                days == 1L -> "dzień temu"
                else -> "$days dni temu"
            }
        }
    }
}

fun Context.isAppInForeground(): Boolean {
    val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list counts as not in the foreground.
    val runningAppProcesses = activityManager.runningAppProcesses ?: return false
    val myPid = android.os.Process.myPid()
    return runningAppProcesses.any { it.pid == myPid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
}


fun formatSeconds(seconds: Int?): String {
    // Null gives an empty string; minutes are not capped, so 3725 gives 62:05.
    return seconds?.let {
        val minutes = it / 60
        val remainingSeconds = it % 60
        String.format("%d:%02d", minutes, remainingSeconds)
    } ?: ""
}

/**
 * Returns the saved value under key if present; otherwise hashes a random UUID with SHA-1, keeps
 * the first 24 hex characters (12 bytes) and saves them, so later calls return the same value.
 */
fun getOrCreateEncryptedUuid(
    context: Context,
    key: String = "ppid",
    prefsName: String = "app_prefs"
): String {
    val sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    // Sprawdź czy już mamy zapisany UUID
    val existingUuid = sharedPrefs.getString(key, null)
    if (existingUuid != null) {
        return existingUuid
    }

    // Wygeneruj nowy UUID
    val uuid = UUID.randomUUID().toString().lowercase(Locale.ROOT)

    // Utwórz hash SHA1
    val sha1 = MessageDigest.getInstance("SHA-1")
    val digestBytes = sha1.digest(uuid.toByteArray())

    // Weź pierwsze 24 znaki Base16 (hex lowercase)
    val value = digestBytes.joinToString("") { "%02x".format(it) }.take(24)

    sharedPrefs.edit {
        putString(key, value)
    }

    return value
}
