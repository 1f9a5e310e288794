package app.paging

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads a post's UTC time ("2024-03-05T10:15:30.000Z") and writes it for display in the local
 * time zone. A time that cannot be read gives null, and null is shown as an empty string.
 */
object DateUtils {
    fun parseTime(time: String): Date? {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(time, ParsePosition(0))
    }

    fun formatTime(date: Date?): String {
        return if (date == null) "" else SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(date)
    }

    fun parse(time: String) = parseTime(time)

    fun format(date: Date?) = formatTime(date)
}
