/*
 * Date helpers built on the ThreeTen backport: ages, inclusive period ends, min/max of two dates,
 * text formatting, and conversion to java.util.Date and epoch millis. "Today" and "now" come from
 * the fixed Asia/Hong_Kong zone in hongKongZone, and ageToday, the legacy Date conversions and the
 * epoch-millis helpers all use it, so their results do not follow the device zone. The functions
 * keep no state and can be called in any order.
 */
package app.filepicker;

import app.event.ValueBox;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import org.threeten.bp.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtilsKt {
	private static final ZoneId hongKongZone = ZoneId.of("Asia/Hong_Kong");

	/**
	 * Returns whole years of age today in Hong Kong. If this year's birthday is still
	 * ahead, one is subtracted: born 24 calendar years ago with the birthday tomorrow gives 23. A
	 * 29 February birth counts on 28 February in non-leap years, because plusYears clamps.
	 */
	public static final int ageToday(LocalDate dob) {
		Intrinsics.checkNotNullParameter(dob, "<this>");
		int difference = getHongKongToday().getYear() - dob.getYear();
		if (dob.plusYears((long) difference).isAfter(getHongKongToday())) {
			difference--;
		}
		return difference;
	}

	/**
	 * Unlike ageToday, the reference date is passed in and no zone is applied. until returns a
	 * Period whose years part counts whole completed years: born on the 10th of a month and
	 * measured 18 years later on the 9th gives 17, and on the 10th gives 18.
	 */
	public static final int calculateAge(ValueBox<LocalDate> dob, LocalDate date) {
		Intrinsics.checkNotNullParameter(dob, "<this>");
		Intrinsics.checkNotNullParameter(date, "date");
		return dob.getValue().until(date).getYears();
	}

	public static final long durationTo(LocalDate date, LocalDate other) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		Intrinsics.checkNotNullParameter(other, "other");
		// Measures from the start of date to the start of the day after other, so both ends count:
		// equal dates give 1, and the 1st to the 3rd of a month gives 3. When other is the day
		// before date, the span is one day backwards and the result is -1. Zone-free LocalDateTime
		// values keep daylight-saving shifts out of the count.
		return Duration.between(date.atStartOfDay(), other.atStartOfDay().plusDays(1L)).toDays();
	}

	/**
	 * Same rule as ageToday, measured at commencementDate. A birthday falling on
	 * that date counts.
	 */
	public static final int ageAtCommencementDay(LocalDate dob, LocalDate commencementDate) {
		Intrinsics.checkNotNullParameter(dob, "<this>");
		Intrinsics.checkNotNullParameter(commencementDate, "commencementDate");
		int difference = commencementDate.getYear() - dob.getYear();
		// Both log lines recompute the anniversary date only for debugging and do not change the
		// result.
		Logger.logDebug("ext", "calculateDayBetweenDobAndCommencementDay: " + dob.plusYears((long) difference));
		Logger.logDebug("ext", "calculateDayBetweenDobAndCommencementDay: " + dob.plusYears((long) difference).isAfter(commencementDate));
		if (dob.plusYears((long) difference).isAfter(commencementDate)) {
			difference--;
		}
		return difference;
	}

	public static final boolean isAdult(ValueBox<LocalDate> dob, LocalDate date) {
		Intrinsics.checkNotNullParameter(dob, "<this>");
		Intrinsics.checkNotNullParameter(date, "date");
		// The 18th birthday itself already counts as adult, because calculateAge reaches 18 on
		// that day.
		return calculateAge(dob, date) >= 18;
	}

	/**
	 * Kotlin default-argument bridge: when bit 0 of mask is set the date was omitted and
	 * LocalDate.now() is used, which reads the device's default zone, not Hong Kong.
	 */
	public static boolean isAdult$default(ValueBox valueBox, LocalDate localDate, int mask, Object marker) {
		if ((mask & 1) != 0) {
			localDate = LocalDate.now();
			Intrinsics.checkNotNullExpressionValue(localDate, "now()");
		}
		return isAdult(valueBox, localDate);
	}

	public static final String formatIso8601Date(LocalDate date) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		String format = date.format(DateTimeFormats.ISO8601DateFormat.getFormatter());
		Intrinsics.checkNotNullExpressionValue(format, "this.format(LocalDateFor\u20268601DateFormat.formatter)");
		return format;
	}

	public static final String formatDateShortSpaced(LocalDate date) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		// Upper-casing with Locale.ROOT gives the same letters on every device, avoiding
		// locale-specific case rules such as the Turkish dotted I.
		String upperCase = date.format(DateTimeFormats.ShortFormWithSpace.getFormatter()).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	public static final String formatDateShortHyphen(LocalDate date) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		String upperCase = date.format(DateTimeFormats.ShortFormWithHyphen.getFormatter()).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	public static final LocalDate earlierOf(LocalDate date, LocalDate other) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		Intrinsics.checkNotNullParameter(other, "other");
		// When both dates are equal the receiver is returned; laterOf below does the same.
		return !date.isAfter(other) ? date : other;
	}

	public static final LocalDate laterOf(LocalDate date, LocalDate other) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		Intrinsics.checkNotNullParameter(other, "other");
		return !date.isBefore(other) ? date : other;
	}

	public static final String formatTimeHHmm(LocalDateTime dateTime) {
		Intrinsics.checkNotNullParameter(dateTime, "<this>");
		// The formatter is built with an English locale on each call; for this pure-digit 24-hour
		// pattern the upper-casing changes nothing.
		String upperCase = dateTime.format(DateTimeFormatter.ofPattern("HH:mm", new Locale("en"))).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	public static final String formatDateTimeLong(LocalDateTime dateTime) {
		Intrinsics.checkNotNullParameter(dateTime, "<this>");
		// Month names come out in English capitals, e.g. day 5 of March at 14:30 prints as "5 MAR"
		// followed by the year and "14:30".
		String upperCase = dateTime.format(DateTimeFormatter.ofPattern("d MMM yyyy HH:mm", new Locale("en"))).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	public static final String formatDateTimeHyphen(LocalDateTime dateTime) {
		Intrinsics.checkNotNullParameter(dateTime, "<this>");
		String upperCase = dateTime.format(DateTimeFormatter.ofPattern("d-MMM-yyyy HH:mm", new Locale("en"))).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	public static final LocalDate birthDateForAgeLimit(LocalDate date, long age) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		// Gives the earliest birth date at which someone is still age on date: with age 65, a
		// person born exactly 66 years before date turns 66 that day, so the limit is one day
		// later.
		LocalDate plusDays = date.minusYears(age + 1).plusDays(1);
		Intrinsics.checkNotNullExpressionValue(plusDays, "this.minusYears(age + 1).plusDays(1)");
		return plusDays;
	}

	public static final LocalDate expiryDateForYears(LocalDate $this$expiryDateForYears, long yearsToAdd) {
		Intrinsics.checkNotNullParameter($this$expiryDateForYears, "<this>");
		// Inclusive term end: the start plus the years, minus one day, so a one-year term starting
		// on the 1st of March ends on the last day of the following February.
		LocalDate minusDays = $this$expiryDateForYears.plusYears(yearsToAdd).minusDays(1);
		Intrinsics.checkNotNullExpressionValue(minusDays, "this.plusYears(yearsToAdd).minusDays(1)");
		return minusDays;
	}

	public static final LocalDate endDateForDays(LocalDate date, long daysToAdd) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		// The count includes the start day: daysToAdd 1 returns date itself and 7 returns six days
		// later. Any daysToAdd below 1 makes j negative and throws.
		long j = daysToAdd - 1;
		if (j < 0) {
			throw new IllegalArgumentException("daysToAdd < 0");
		}
		LocalDate plusDays = date.plusDays(j);
		Intrinsics.checkNotNullExpressionValue(plusDays, "this.plusDays(daysToAdd - 1)");
		return plusDays;
	}

	public static final ZoneId getHongKongZone() {
		return hongKongZone;
	}

	public static final LocalDate getHongKongToday() {
		LocalDate now = LocalDate.now(hongKongZone);
		Intrinsics.checkNotNullExpressionValue(now, "now(HongKongTimeZoneId)");
		return now;
	}

	public static final LocalDateTime getHongKongNow() {
		LocalDateTime now = LocalDateTime.now(hongKongZone);
		Intrinsics.checkNotNullExpressionValue(now, "now(HongKongTimeZoneId)");
		return now;
	}

	public static final Date toLegacyDate(LocalDate date) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		// The Date is the instant of midnight in Hong Kong, so in another device zone it displays
		// as a different wall-clock time, and possibly a different day.
		return new Date(date.atStartOfDay(hongKongZone).toInstant().toEpochMilli());
	}

	public static final Date toLegacyDateTime(LocalDateTime dateTime) {
		Intrinsics.checkNotNullParameter(dateTime, "<this>");
		// The date-time is read as Hong Kong local time before becoming an instant.
		return new Date(dateTime.atZone(hongKongZone).toInstant().toEpochMilli());
	}

	public static final long toHongKongEpochMillis(LocalDate date) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		// Adds Hong Kong's raw offset minus the device's so the millis show Hong Kong wall time
		// when formatted in the device zone. With the device in UTC (offset 0) and Hong Kong at +8
		// hours, Hong Kong midnight (16:00 UTC the day before) gains 8 hours and lands on 00:00
		// UTC of the same date. getRawOffset excludes daylight-saving shifts.
		return ((long) (TimeZone.getTimeZone(hongKongZone.getId()).getRawOffset()
				- TimeZone.getTimeZone(ZoneId.systemDefault().getId()).getRawOffset()))
				+ toLegacyDate(date).getTime();
	}

	public static final long toHongKongEpochMillisDateTime(LocalDateTime dateTime) {
		Intrinsics.checkNotNullParameter(dateTime, "<this>");
		return ((long) (TimeZone.getTimeZone(hongKongZone.getId()).getRawOffset()
				- TimeZone.getTimeZone(ZoneId.systemDefault().getId()).getRawOffset()))
				+ toLegacyDateTime(dateTime).getTime();
	}

	public static final LocalDate nextDay(LocalDate date) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		LocalDate plusDays = date.plusDays(1);
		Intrinsics.checkNotNullExpressionValue(plusDays, "this.plusDays(1)");
		return plusDays;
	}

	public static final LocalDate previousDay(LocalDate date) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		LocalDate plusDays = date.plusDays(-1);
		Intrinsics.checkNotNullExpressionValue(plusDays, "this.plusDays(-1)");
		return plusDays;
	}

}
