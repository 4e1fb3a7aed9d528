/*
 * Shows a year, month and day picker made of three drop-downs, where each field is enabled only
 * once the field before it holds a value. Picking a year rebuilds the month choices, and picking a
 * month rebuilds the day choices, so choices never go past today. Every choice dialog puts a clear
 * option at index 0, so a drop-down's selected index is its list position plus one. getDateTime
 * reads the three selections back into a DateDisplay, and setDateTime replays a DateDisplay
 * through the same rebuild steps.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout
import com.pelmero.hlinsurance.presentation.ui.widget.obtainAttrs
import com.pelmero.hlinsurance.presentation.ui.widget.clickToShowSingleChoiceDialogAt
import app.ui.binding.HlDateTimeDropDownBinding
import org.threeten.bp.LocalDate
import app.ui.widget.Validatable

class HlDateDropDownView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BindingConstraintLayout<HlDateTimeDropDownBinding>(context, attributeSet, defStyle),
    Validatable {

    /**
     * Read once when the view is built, so a view that stays alive past New Year keeps the old
     * year range.
     */
    private val currentYear: Int = LocalDate.now().year
    /**
     * Holds 101 years, newest first: the current year is at index 0 and the year 100 years earlier
     * is at index 100.
     */
    private val years: List<Int> = (currentYear - 100..currentYear).reversed().toList()
    /**
     * Replaced by populateMonths, so month positions in getDateTime and populateDays refer to the
     * list built for the selected year.
     */
    private var months: List<Int> = (1..12).toList()

    init {
        // Styleable index 1 gives the title and index 0 gives the error text shared by all three
        // drop-downs.
        this.obtainAttrs(
            attributeSet,
            com.hlinsurance.R.styleable.HlDateDropDownView,
            defStyle
        ) {
            val dateTimeTitle = getString(1)
            val errorText = getString(0)
            if (dateTimeTitle == null) {
                binding.titleView.visibility = View.GONE
            } else {
                binding.titleView.setTitle(dateTimeTitle)
            }

            binding.yearDropDown.setHintText(
                context.getString(com.hlinsurance.R.string.date_time_drop_down_year)
            )
            binding.monthDropDown.setHintText(
                context.getString(com.hlinsurance.R.string.date_time_drop_down_month)
            )
            binding.dayDropDown.setHintText(
                context.getString(com.hlinsurance.R.string.date_time_drop_down_day)
            )
            binding.yearDropDown.setErrorText(errorText)
            binding.monthDropDown.setErrorText(errorText)
            binding.dayDropDown.setErrorText(errorText)
            populateYears()
            populateMonths()
            // Only the year starts enabled, and months and days open up as each earlier choice is
            // made.
            binding.yearDropDown.isEnabled = true
            binding.monthDropDown.isEnabled = false
            binding.dayDropDown.isEnabled = false
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater): HlDateTimeDropDownBinding {
        // Passing true attaches the inflated layout to this view.
        return HlDateTimeDropDownBinding.inflate(layoutInflater, this, true)
    }

    override fun isRequired(): Boolean = false

    fun getDateTime(): DateDisplay? {
        // Returns null when no year is chosen, because a month or day without a year is dropped. A
        // selected index of 0 falls back to list position 0 so it cannot become -1.
        val year = if (binding.yearDropDown.isEmptyOrDefault()) {
            null
        } else {
            val yearIndex =
                if (binding.yearDropDown.getSelectedIndex() == 0) {
                    0
                } else {
                    binding.yearDropDown.getSelectedIndex() - 1
                }
            years[yearIndex]
        }

        val month = if (binding.monthDropDown.isEmptyOrDefault()) {
            null
        } else {
            val monthIndex =
                if (binding.monthDropDown.getSelectedIndex() == 0) {
                    0
                } else {
                    binding.monthDropDown.getSelectedIndex() - 1
                }
            months[monthIndex]
        }

        val day = if (binding.dayDropDown.isEmptyOrDefault()) {
            null
        } else {
            // Day choices run 1..n behind the clear option, so the selected index is the day
            // number itself.
            binding.dayDropDown.getSelectedIndex()
        }

        if (year != null) {
            return DateDisplay(
                year = year,
                month = month,
                day = day
            )
        }
        return null
    }

    /**
     * The order matters: populateMonths resets the month and day drop-downs, and populateDays
     * resets the day drop-down. Each field must therefore be set after the field before it has
     * rebuilt the lists.
     */
    fun setDateTime(display: DateDisplay) {
        populateYears()

        display.year?.let { year ->
            binding.yearDropDown.setValueText(formatYear(year))
            // Adds one to skip the clear option, so year index 0 selects drop-down index 1.
            binding.yearDropDown.setSelectedIndex(years.indexOf(year) + 1)
            binding.yearDropDown.isEnabled = true
            binding.monthDropDown.isEnabled = true
            // Runs after the year index is set, so the month list is cut off for the current year.
            populateMonths()
        }

        display.month?.let { month ->
            binding.monthDropDown.setValueText(formatMonth(month))
            binding.monthDropDown.setSelectedIndex(months.indexOf(month) + 1)
            binding.monthDropDown.isEnabled = true
            binding.dayDropDown.isEnabled = true
            populateDays()
        }

        display.day?.let { day ->
            binding.dayDropDown.setValueText(formatDay(day))
            binding.dayDropDown.setSelectedIndex(day)
            binding.dayDropDown.isEnabled = true
        }
    }

    private fun populateYears() {
        val clearOptionText = context.getString(com.hlinsurance.R.string.clear)
        // The clear text goes at dialog index 0, ahead of the year strings.
        val yearOptions = listOf(clearOptionText).plus(years.map { it.toString() })
            .toTypedArray()

        binding.yearDropDown.clickToShowSingleChoiceDialogAt(
            at = com.hlinsurance.R.string.date_time_drop_down_year,
            choices = yearOptions,
            selectedIndex = binding.yearDropDown.getSelectedIndex(),
        ) { _, which ->
            val yearIndex = which - 1
            // Choosing clear shows the hint text again, then resets and disables month and day so
            // no stale selection remains.
            if (yearIndex == -1) {
                binding.yearDropDown.setValueText(
                    context.getString(com.hlinsurance.R.string.date_time_drop_down_year)
                )
                binding.monthDropDown.resetToHint()
                binding.monthDropDown.isEnabled = false
                binding.dayDropDown.resetToHint()
                binding.dayDropDown.isEnabled = false
            } else {
                binding.yearDropDown.setSelectedIndex(which)
                binding.yearDropDown.setValueText(formatYear(years[yearIndex]))
                populateMonths()
                binding.monthDropDown.isEnabled = true
            }
        }
    }

    private fun formatYear(year: Int): String {
        // Builds the pattern by adding the localized suffix after a four-digit year. Only the YEAR
        // field of the current calendar is changed before formatting.
        val dateFormat = SimpleDateFormat(
            "yyyy".plus(context.getString(com.hlinsurance.R.string.year))
        )
        return dateFormat.format(Calendar.getInstance().apply { set(Calendar.YEAR, year) })
    }

    private fun populateMonths() {
        // When no year is chosen, years[0] is used, which is the current year, so the list is
        // capped at the current month.
        val yearIndex = if (binding.yearDropDown.getSelectedIndex() == 0) {
            0
        } else {
            binding.yearDropDown.getSelectedIndex() - 1
        }
        val year = years[yearIndex]

        val today = LocalDate.now()
        // For the current year, the list stops at today's month. For example, in the fifth month
        // it holds 1..5. Every other year gets all 12 months.
        months = if (today.year == year) {
            (1..today.monthValue).toList()
        } else {
            (1..12).toList()
        }

        val clearOptionText = context.getString(com.hlinsurance.R.string.clear)
        val monthOptions = listOf(clearOptionText).plus(months.map { it.toString() })
            .toTypedArray()

        // Resets month and day before the new options take effect, so an earlier month selection
        // cannot point into a shorter list.
        binding.monthDropDown.resetToHint()
        binding.dayDropDown.resetToHint()
        binding.monthDropDown.clickToShowSingleChoiceDialogAt(
            at = com.hlinsurance.R.string.date_time_drop_down_month,
            choices = monthOptions,
            selectedIndex = binding.monthDropDown.getSelectedIndex(),
        ) { _, which ->
            val monthIndex = which - 1
            // Clearing the month shows the hint again and disables the day drop-down.
            if (monthIndex == -1) {
                binding.monthDropDown.setValueText(
                    context.getString(com.hlinsurance.R.string.date_time_drop_down_month)
                )
                binding.dayDropDown.resetToHint()
                binding.dayDropDown.isEnabled = false
            } else {
                binding.monthDropDown.setSelectedIndex(which)
                binding.monthDropDown.setValueText(formatMonth(months[monthIndex]))
                populateDays()
                binding.dayDropDown.isEnabled = true
            }
        }
    }

    private fun formatMonth(month: Int): String {
        // Formats with the abbreviated month name for the default locale.
        val dateFormat = SimpleDateFormat("MMM")
        return dateFormat.format(Calendar.getInstance().apply {
            // Day 1 keeps a long current day from rolling into the next month
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, month - 1)
        })
    }

    private fun populateDays() {
        // Maps the selected indices back to list positions the same way getDateTime does, falling
        // back to position 0 when nothing is selected.
        val yearIndex = if (binding.yearDropDown.getSelectedIndex() == 0) {
            0
        } else {
            binding.yearDropDown.getSelectedIndex() - 1
        }
        val monthIndex = if (binding.monthDropDown.getSelectedIndex() == 0) {
            0
        } else {
            binding.monthDropDown.getSelectedIndex() - 1
        }
        val year = years[yearIndex]
        val month = months[monthIndex]
        val today = LocalDate.now()
        val firstDayOfMonth = LocalDate.of(year, month, 1)
        // In the current year and month, days stop at today. Otherwise the month length decides
        // the count, for example 29 for February in a leap year and 28 otherwise.
        val dayOfMonth = if (today.year == year && today.monthValue == month) {
            (1..today.dayOfMonth).toList()
        } else {
            (1..firstDayOfMonth.lengthOfMonth()).toList()
        }

        val clearOptionText = context.getString(com.hlinsurance.R.string.clear)
        val dayOptions = listOf(
            clearOptionText
        )
            .plus(dayOfMonth.map { it.toString() })
            .toTypedArray()

        // Clears any old day, because the new list may be shorter than the one it replaces.
        binding.dayDropDown.resetToHint()
        binding.dayDropDown.clickToShowSingleChoiceDialogAt(
            at = com.hlinsurance.R.string.date_time_drop_down_day,
            choices = dayOptions,
            selectedIndex = binding.dayDropDown.getSelectedIndex(),
        ) { _, which ->
            val dayIndex = which - 1
            if (dayIndex == -1) {
                binding.dayDropDown.setValueText(
                    context.getString(com.hlinsurance.R.string.date_time_drop_down_day)
                )
            } else {
                binding.dayDropDown.setSelectedIndex(which)
                // The dialog's which matches the day number, since clear takes index 0.
                binding.dayDropDown.setValueText(formatDay(dayOfMonth[dayIndex]))
            }
        }
    }

    private fun formatDay(day: Int): String {
        // Adds the localized day suffix right after the plain number.
        return day.toString().plus(context.getString(com.hlinsurance.R.string.day))
    }

    /**
     * A date that may be partial: any field can be null. getDateTime never returns a non-null
     * DateDisplay with a null year.
     */
    data class DateDisplay(
        val year: Int? = null,
        val month: Int? = null,
        val day: Int? = null
    )
}
