package time

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/** A moment on the device clock, written out for file names. */
class Timestamp private constructor(private val value: LocalDateTime) {
    fun format(formatter: TimestampFormatter): String = value.format(formatter.formatter)

    companion object {
        // Uses the device's local time with no zone kept, so names follow the device's time zone
        // setting.
        fun now(): Timestamp = Timestamp(LocalDateTime.now())
    }
}

/** DEFAULT gives e.g. 20240305_142501. */
enum class TimestampFormatter(pattern: String) {
    DEFAULT("yyyyMMdd_HHmmss");

    /**
     * Built once for each enum constant and reused. A DateTimeFormatter is immutable and can be
     * shared across threads.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)
}
