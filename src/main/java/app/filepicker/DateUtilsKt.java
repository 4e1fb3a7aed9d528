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
	/**
	 * All Hong Kong helpers below use this zone whatever the device zone is.
	 */
	private static final ZoneId hongKongZone = ZoneId.of("Asia/Hong_Kong");

	/**
	 * Returns whole years of age today in Hong Kong, not days. If this year's birthday is still
	 * ahead, one is subtracted: born 24 calendar years ago with the birthday tomorrow gives 23. A
	 * 29 February birth counts on 28 February in non-leap years, because plusYears clamps.
	 */
	public static final int daysBetweenDobAndToday(LocalDate $this$daysBetweenDobAndToday) {
		Intrinsics.checkNotNullParameter($this$daysBetweenDobAndToday, "<this>");
		int difference = getHongKongToday().getYear() - $this$daysBetweenDobAndToday.getYear();
		if ($this$daysBetweenDobAndToday.plusYears((long) difference).isAfter(getHongKongToday())) {
			difference--;
		}
		return difference;
	}

	/**
	 * Whole years from the boxed date to date. The result is negative if date comes before it.
	 */
	public static final int calculateAge(ValueBox<LocalDate> $this$calculateAge, LocalDate date) {
		Intrinsics.checkNotNullParameter($this$calculateAge, "<this>");
		Intrinsics.checkNotNullParameter(date, "date");
		return $this$calculateAge.getValue().until(date).getYears();
	}

	public static final long durationTo(LocalDate $this$durationTo, LocalDate other) {
		Intrinsics.checkNotNullParameter($this$durationTo, "<this>");
		Intrinsics.checkNotNullParameter(other, "other");
		return Duration.between($this$durationTo.atStartOfDay(), other.atStartOfDay().plusDays(1L)).toDays();
	}

	/**
	 * Same rule as daysBetweenDobAndToday, measured at commencementDate. A birthday falling on
	 * that date counts.
	 */
	public static final int daysBetweenDobAndCommencementDay(LocalDate $this$calculateDayBetweenDobAndCommencementDay, LocalDate commencementDate) {
		Intrinsics.checkNotNullParameter($this$calculateDayBetweenDobAndCommencementDay, "<this>");
		Intrinsics.checkNotNullParameter(commencementDate, "commencementDate");
		int difference = commencementDate.getYear() - $this$calculateDayBetweenDobAndCommencementDay.getYear();
		Logger.logDebug("ext", "calculateDayBetweenDobAndCommencementDay: " + $this$calculateDayBetweenDobAndCommencementDay.plusYears((long) difference));
		Logger.logDebug("ext", "calculateDayBetweenDobAndCommencementDay: " + $this$calculateDayBetweenDobAndCommencementDay.plusYears((long) difference).isAfter(commencementDate));
		if ($this$calculateDayBetweenDobAndCommencementDay.plusYears((long) difference).isAfter(commencementDate)) {
			difference--;
		}
		return difference;
	}

	/**
	 * Adult means at least 18 full years at date. Turning 18 on that very date counts.
	 */
	public static final boolean isAdult(ValueBox<LocalDate> $this$isAdult, LocalDate date) {
		Intrinsics.checkNotNullParameter($this$isAdult, "<this>");
		Intrinsics.checkNotNullParameter(date, "date");
		return calculateAge($this$isAdult, date) >= 18;
	}

	/**
	 * Bit 0 of the mask marks date as omitted. The default is LocalDate.now() in the device zone,
	 * not getHongKongToday.
	 */
	public static boolean isAdult$default(ValueBox valueBox, LocalDate localDate, int mask, Object marker) {
		if ((mask & 1) != 0) {
			localDate = LocalDate.now();
			Intrinsics.checkNotNullExpressionValue(localDate, "now()");
		}
		return isAdult(valueBox, localDate);
	}

	public static final String formatIso8601Date(LocalDate $this$formatIso8601Date) {
		Intrinsics.checkNotNullParameter($this$formatIso8601Date, "<this>");
		String format = $this$formatIso8601Date.format(DateTimeFormats.ISO8601DateFormat.getFormatter());
		Intrinsics.checkNotNullExpressionValue(format, "this.format(LocalDateFor\u20268601DateFormat.formatter)");
		return format;
	}

	public static final String formatDateShortSpaced(LocalDate $this$formatDateShortSpaced) {
		Intrinsics.checkNotNullParameter($this$formatDateShortSpaced, "<this>");
		// Upper-cased with Locale.ROOT, so any letters in the formatted text come out in capitals.
		String upperCase = $this$formatDateShortSpaced.format(DateTimeFormats.ShortFormWithSpace.getFormatter()).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	public static final String formatDateShortHyphen(LocalDate $this$formatDateShortHyphen) {
		Intrinsics.checkNotNullParameter($this$formatDateShortHyphen, "<this>");
		String upperCase = $this$formatDateShortHyphen.format(DateTimeFormats.ShortFormWithHyphen.getFormatter()).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	public static final LocalDate earlierOf(LocalDate $this$earlierOf, LocalDate other) {
		Intrinsics.checkNotNullParameter($this$earlierOf, "<this>");
		Intrinsics.checkNotNullParameter(other, "other");
		return !$this$earlierOf.isAfter(other) ? $this$earlierOf : other;
	}

	public static final LocalDate laterOf(LocalDate $this$laterOf, LocalDate other) {
		Intrinsics.checkNotNullParameter($this$laterOf, "<this>");
		Intrinsics.checkNotNullParameter(other, "other");
		return !$this$laterOf.isBefore(other) ? $this$laterOf : other;
	}

	public static final String formatTimeHHmm(LocalDateTime $this$formatTimeHHmm) {
		Intrinsics.checkNotNullParameter($this$formatTimeHHmm, "<this>");
		String upperCase = $this$formatTimeHHmm.format(DateTimeFormatter.ofPattern("HH:mm", new Locale("en"))).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	public static final String formatDateTimeLong(LocalDateTime $this$formatDateTimeLong) {
		Intrinsics.checkNotNullParameter($this$formatDateTimeLong, "<this>");
		// The English locale fixes month names, and upper-casing gives forms like "5 JAN" followed
		// by year and time.
		String upperCase = $this$formatDateTimeLong.format(DateTimeFormatter.ofPattern("d MMM yyyy HH:mm", new Locale("en"))).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	public static final String formatDateTimeHyphen(LocalDateTime $this$formatDateTimeHyphen) {
		Intrinsics.checkNotNullParameter($this$formatDateTimeHyphen, "<this>");
		String upperCase = $this$formatDateTimeHyphen.format(DateTimeFormatter.ofPattern("d-MMM-yyyy HH:mm", new Locale("en"))).toUpperCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		return upperCase;
	}

	/**
	 * Earliest birth date of someone still aged age on this date. Born one day earlier, they would
	 * already be age + 1.
	 */
	public static final LocalDate birthDateForAgeLimit(LocalDate $this$birthDateForAgeLimit, long age) {
		Intrinsics.checkNotNullParameter($this$birthDateForAgeLimit, "<this>");
		LocalDate plusDays = $this$birthDateForAgeLimit.minusYears(age + 1).plusDays(1);
		Intrinsics.checkNotNullExpressionValue(plusDays, "this.minusYears(age + 1).plusDays(1)");
		return plusDays;
	}

	public static final LocalDate expiryDateForYears(LocalDate $this$expiryDateForYears, long yearsToAdd) {
		Intrinsics.checkNotNullParameter($this$expiryDateForYears, "<this>");
		// Inclusive end of a term. A one-year term from a start date ends the day before its
		// anniversary.
		LocalDate minusDays = $this$expiryDateForYears.plusYears(yearsToAdd).minusDays(1);
		Intrinsics.checkNotNullExpressionValue(minusDays, "this.plusYears(yearsToAdd).minusDays(1)");
		return minusDays;
	}

	public static final LocalDate endDateForDays(LocalDate $this$endDateForDays, long daysToAdd) {
		Intrinsics.checkNotNullParameter($this$endDateForDays, "<this>");
		// Inclusive end: daysToAdd 1 returns this date, and 3 returns two days later. daysToAdd
		// must be at least 1, otherwise IllegalArgumentException is thrown.
		long j = daysToAdd - 1;
		if (j < 0) {
			throw new IllegalArgumentException("daysToAdd < 0");
		}
		LocalDate plusDays = $this$endDateForDays.plusDays(j);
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

	public static final Date toLegacyDate(LocalDate $this$toLegacyDate) {
		Intrinsics.checkNotNullParameter($this$toLegacyDate, "<this>");
		// Midnight in Hong Kong as an instant, independent of the device zone.
		return new Date($this$toLegacyDate.atStartOfDay(hongKongZone).toInstant().toEpochMilli());
	}

	public static final Date toLegacyDateTime(LocalDateTime $this$toLegacyDateTime) {
		Intrinsics.checkNotNullParameter($this$toLegacyDateTime, "<this>");
		return new Date($this$toLegacyDateTime.atZone(hongKongZone).toInstant().toEpochMilli());
	}

	public static final long toHongKongEpochMillis(LocalDate $this$toHongKongEpochMillis) {
		Intrinsics.checkNotNullParameter($this$toHongKongEpochMillis, "<this>");
		// Adds Hong Kong's raw offset minus the device's, excluding daylight saving. With the
		// device on UTC that is 28,800,000 ms (8 h); with the device in Hong Kong it is 0.
		return ((long) (TimeZone.getTimeZone(hongKongZone.getId()).getRawOffset()
				- TimeZone.getTimeZone(ZoneId.systemDefault().getId()).getRawOffset()))
				+ toLegacyDate($this$toHongKongEpochMillis).getTime();
	}

	public static final long toHongKongEpochMillisDateTime(LocalDateTime $this$toHongKongEpochMillis) {
		Intrinsics.checkNotNullParameter($this$toHongKongEpochMillis, "<this>");
		// Same shift as toHongKongEpochMillis, applied to a date-time read in Hong Kong.
		return ((long) (TimeZone.getTimeZone(hongKongZone.getId()).getRawOffset()
				- TimeZone.getTimeZone(ZoneId.systemDefault().getId()).getRawOffset()))
				+ toLegacyDateTime($this$toHongKongEpochMillis).getTime();
	}

	public static final LocalDate nextDay(LocalDate $this$nextDay) {
		Intrinsics.checkNotNullParameter($this$nextDay, "<this>");
		LocalDate plusDays = $this$nextDay.plusDays(1);
		Intrinsics.checkNotNullExpressionValue(plusDays, "this.plusDays(1)");
		return plusDays;
	}

	public static final LocalDate previousDay(LocalDate $this$previousDay) {
		Intrinsics.checkNotNullParameter($this$previousDay, "<this>");
		LocalDate plusDays = $this$previousDay.plusDays(-1);
		Intrinsics.checkNotNullExpressionValue(plusDays, "this.plusDays(-1)");
		return plusDays;
	}

}
