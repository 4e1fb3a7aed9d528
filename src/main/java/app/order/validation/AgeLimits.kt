package app.order.validation

import android.content.Context
import app.filepicker.DateUtilsKt
import org.threeten.bp.LocalDate

/** Birth-date limits of the people an order covers. */
object AgeLimits {
    /** Applicants and adult members must be at least this old on the day of ordering. */
    const val ADULT_AGE = 18L

    /**
     * The latest birth date of an adult (ADULT_AGE years before today in Hong Kong). The context
     * is not needed for the date itself; it is taken so callers pass the picker's context.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getMaxBirthDate(context: Context): LocalDate =
        DateUtilsKt.getHongKongToday().minusYears(ADULT_AGE)

    /** The same date under the name the friend editor uses. */
    fun maxDate(context: Context): LocalDate = getMaxBirthDate(context)
}
