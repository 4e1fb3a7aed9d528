/*
 * Carries the settings for building form widgets as final nested subclasses of one abstract base,
 * one subclass per widget shape. Each subclass bundles int identifiers, LiveData holders that
 * supply current values, option lists, bounds or flags, and Kotlin function objects meant to be
 * invoked when the user acts. Nothing here observes the LiveData or calls the functions; the
 * objects only store them and hand them out through getters. Sixteen subclasses take every field
 * through the constructor, keep it final and null-check their required references. Four take no
 * arguments and leave their fields at Java defaults. Equality, hashing and toString cover every
 * field in declaration order.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.view.View;

import androidx.lifecycle.LiveData;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Describes widgets to construct; each nested class holds the data for one kind of widget.
 */
public abstract class WidgetData {
    /**
     * Each nested class reaches this constructor through the public marker constructor below.
     * Keeping it private means code outside the base cannot use the no-argument form directly.
     */
    private WidgetData() {
    }

    /**
     * The marker argument is never read, and every nested class here passes null for it. Its only
     * role is to give the base a public constructor whose parameter list differs from the private
     * no-argument one.
     */
    public WidgetData(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Widget description that carries nothing but one int identifier. Two instances are equal
     * exactly when their ids are equal.
     */
    public static final class Step1TitleField extends WidgetData {
        private final int id;

        /**
         * Any int is accepted, including 0 and negative values, because there is no other state to
         * check. Passing null to super selects the base's marker constructor.
         */
        public Step1TitleField(int id) {
            super(null);
            this.id = id;
        }

        public final int getId() {
            return this.id;
        }

        /**
         * The instanceof test also rejects null and every other nested class. A
         * DescriptionTextView with the same id is therefore never equal to a Step1TitleField.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.Step1TitleField)) {
                return false;
            } else {
                WidgetData.Step1TitleField that = (WidgetData.Step1TitleField)other;
                return this.id == that.id;
            }
        }

        public int hashCode() {
            // Integer.hashCode returns the value itself, so id 7 hashes to 7. Hashing the id alone
            // keeps hashCode consistent with the id-only equals.
            return Integer.hashCode(this.id);
        }

        @NotNull
        public String toString() {
            // Prints the class name and its id, for example Step1TitleField(id=7) for id 7.
            return "Step1TitleField(id=" + this.id + ")";
        }
    }

    /**
     * Pairs an identifier with a second int, stringId, and holds no live data or callbacks.
     * Instances are therefore immutable plain values.
     */
    public static final class DescriptionTextView extends WidgetData {
        private final int id;
        private final int stringId;

        public DescriptionTextView(int id, int stringId) {
            super(null);
            this.id = id;
            this.stringId = stringId;
        }

        public final int getId() {
            return this.id;
        }

        public final int getStringId() {
            return this.stringId;
        }

        /**
         * Checks id first and stringId second, returning false at the first mismatch. Both fields
         * are ints, so == compares their values.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.DescriptionTextView)) {
                return false;
            } else {
                WidgetData.DescriptionTextView that = (WidgetData.DescriptionTextView)other;
                if (this.id != that.id) {
                    return false;
                } else {
                    return this.stringId == that.stringId;
                }
            }
        }

        public int hashCode() {
            // Starts the fold from id. The next line multiplies by 31 and adds stringId.
            int result = Integer.hashCode(this.id);
            // With id 2 and stringId 3 this gives 2 * 31 + 3 = 65. Swapping the two values gives 3
            // * 31 + 2 = 95, so field order matters to the hash.
            return result * 31 + Integer.hashCode(this.stringId);
        }

        @NotNull
        public String toString() {
            return "DescriptionTextView(id=" + this.id + ", stringId=" + this.stringId + ")";
        }
    }

    /**
     * Like DescriptionTextView, but carries the text itself as a String rather than an int.
     * Equality therefore depends on the characters of that text.
     */
    public static final class DescriptionDataTextView extends WidgetData {
        private final int id;
        @NotNull
        private final String string;

        public DescriptionDataTextView(int id, @NotNull String string) {
            super(null);
            // Throws before any field is assigned when string is null. This is what lets equals,
            // hashCode and getString treat the field as non-null without guards.
            Intrinsics.checkNotNullParameter(string, "string");
            this.id = id;
            this.string = string;
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final String getString() {
            return this.string;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.DescriptionDataTextView)) {
                return false;
            } else {
                WidgetData.DescriptionDataTextView that = (WidgetData.DescriptionDataTextView)other;
                if (this.id != that.id) {
                    return false;
                } else {
                    // Intrinsics.areEqual delegates to String.equals here. Two instances built
                    // from different String objects with the same characters are therefore equal.
                    return Intrinsics.areEqual(this.string, that.string);
                }
            }
        }

        public int hashCode() {
            int result = Integer.hashCode(this.id);
            // No null guard is needed, because the constructor check guarantees a non-null string.
            // With id 1 and a string whose hash is h, the result is 31 + h, wrapping silently on
            // int overflow.
            return result * 31 + this.string.hashCode();
        }

        @NotNull
        public String toString() {
            // The string is inserted as it is, without quotes or escaping.
            return "DescriptionDataTextView(id=" + this.id + ", string=" + this.string + ")";
        }
    }

    /**
     * Describes a picker combined with an optional text field. The picker part holds ints, a live
     * collection of option labels, a live Integer selection, a required confirm callback and an
     * optional cancel callback. The text part holds two ints, a live String, a text-change
     * callback and a maximum length. A required live Boolean, isVisible, is also carried.
     */
    public static final class PickerDataAndOptionalTextField extends WidgetData {
        private final int pickerId;
        private final int pickerTitleId;
        private final int pickerHintId;
        private final int optionalItemId;
        @NotNull
        private final LiveData<Collection<String>> options;
        @NotNull
        private final LiveData<Integer> pickerValue;
        @NotNull
        private final Function1<Integer, Unit> onConfirmListener;
        @Nullable
        private final Function0<Unit> onCancelListener;
        private final int optionalTextFieldId;
        private final int optionalTextFieldHint;
        @NotNull
        private final LiveData<String> optionalText;
        @NotNull
        private final Function1<String, Unit> onOptionalTextChangedListener;
        @NotNull
        private final LiveData<Boolean> isVisible;
        /**
         * Filled from the constructor parameter maxLength. No range check is made, so 0 or a
         * negative value is stored as given.
         */
        private final int textViewMaxLength;

        public PickerDataAndOptionalTextField(int pickerId, int pickerTitleId, int pickerHintId, int optionalItemId, @NotNull LiveData<Collection<String>> options, @NotNull LiveData<Integer> pickerValue, @NotNull Function1<? super Integer, Unit> onConfirmListener, @Nullable Function0<Unit> onCancelListener, int optionalTextFieldId, int optionalTextFieldHint, @NotNull LiveData<String> optionalText, @NotNull Function1<? super String, Unit> onOptionalTextChangedListener, @NotNull LiveData<Boolean> isVisible, int maxLength) {
            super(null);
            // Six of the seven reference parameters are checked here. onCancelListener is the only
            // one left unchecked, which matches its @Nullable annotation.
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(pickerValue, "pickerValue");
            Intrinsics.checkNotNullParameter(onConfirmListener, "onConfirmListener");
            Intrinsics.checkNotNullParameter(optionalText, "optionalText");
            Intrinsics.checkNotNullParameter(onOptionalTextChangedListener, "onOptionalTextChangedListener");
            Intrinsics.checkNotNullParameter(isVisible, "isVisible");
            this.pickerId = pickerId;
            this.pickerTitleId = pickerTitleId;
            this.pickerHintId = pickerHintId;
            this.optionalItemId = optionalItemId;
            this.options = options;
            this.pickerValue = pickerValue;
            // The raw cast stores a listener declared over any supertype of Integer as
            // Function1<Integer, Unit>. Such a listener accepts every Integer, so reading it back
            // through getOnConfirmListener stays type-consistent.
            this.onConfirmListener = (Function1)onConfirmListener;
            this.onCancelListener = (Function0)onCancelListener;
            this.optionalTextFieldId = optionalTextFieldId;
            this.optionalTextFieldHint = optionalTextFieldHint;
            this.optionalText = optionalText;
            // Same widening as for the confirm listener: a listener typed over a supertype of
            // String is stored as one taking String.
            this.onOptionalTextChangedListener = (Function1)onOptionalTextChangedListener;
            this.isVisible = isVisible;
            this.textViewMaxLength = maxLength;
        }

        @Nullable
        public final Function0<Unit> getOnCancelListener() {
            return this.onCancelListener;
        }

        @NotNull
        public final Function1<Integer, Unit> getOnConfirmListener() {
            return this.onConfirmListener;
        }

        @NotNull
        public final Function1<String, Unit> getOnOptionalTextChangedListener() {
            return this.onOptionalTextChangedListener;
        }

        public final int getOptionalItemId() {
            return this.optionalItemId;
        }

        @NotNull
        public final LiveData<String> getOptionalText() {
            return this.optionalText;
        }

        public final int getOptionalTextFieldHint() {
            return this.optionalTextFieldHint;
        }

        public final int getOptionalTextFieldId() {
            return this.optionalTextFieldId;
        }

        @NotNull
        public final LiveData<Collection<String>> getOptions() {
            return this.options;
        }

        public final int getPickerHintId() {
            return this.pickerHintId;
        }

        public final int getPickerId() {
            return this.pickerId;
        }

        public final int getPickerTitleId() {
            return this.pickerTitleId;
        }

        @NotNull
        public final LiveData<Integer> getPickerValue() {
            return this.pickerValue;
        }

        /**
         * Returns the stored length exactly as passed to the constructor.
         */
        public final int getTextViewMaxLength() {
            return this.textViewMaxLength;
        }

        @NotNull
        public final LiveData<Boolean> isVisible() {
            return this.isVisible;
        }

        /**
         * Compares the fourteen fields in declaration order and stops at the first difference.
         * LiveData and listener fields are compared with their own equals methods, never by the
         * values the holders currently emit.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.PickerDataAndOptionalTextField)) {
                return false;
            } else {
                WidgetData.PickerDataAndOptionalTextField that = (WidgetData.PickerDataAndOptionalTextField)other;
                // The four leading ints are compared first with ==, since these are the cheapest
                // checks.
                if (this.pickerId != that.pickerId) {
                    return false;
                } else if (this.pickerTitleId != that.pickerTitleId) {
                    return false;
                } else if (this.pickerHintId != that.pickerHintId) {
                    return false;
                } else if (this.optionalItemId != that.optionalItemId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, that.options)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.pickerValue, that.pickerValue)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onConfirmListener, that.onConfirmListener)) {
                    // Callbacks take part in equality. Rebuilding this object with a new lambda
                    // instance changes the result whenever that lambda's equals rejects the old
                    // one, even if every id matches.
                    return false;
                } else if (!Intrinsics.areEqual(this.onCancelListener, that.onCancelListener)) {
                    // areEqual returns true when both cancel listeners are null, and false when
                    // only one of them is.
                    return false;
                } else if (this.optionalTextFieldId != that.optionalTextFieldId) {
                    return false;
                } else if (this.optionalTextFieldHint != that.optionalTextFieldHint) {
                    return false;
                } else if (!Intrinsics.areEqual(this.optionalText, that.optionalText)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onOptionalTextChangedListener, that.onOptionalTextChangedListener)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isVisible, that.isVisible)) {
                    return false;
                } else {
                    return this.textViewMaxLength == that.textViewMaxLength;
                }
            }
        }

        public int hashCode() {
            // Computes the usual fold result = result * 31 + field over the same fourteen fields
            // in equals order. The multiplications are regrouped into fewer statements, which does
            // not change the value.
            int result = Integer.hashCode(this.pickerId);
            result = result * 31 + Integer.hashCode(this.pickerTitleId);
            result = result * 31 + Integer.hashCode(this.pickerHintId);
            // The trailing * 31 pre-multiplies for the options hash that is added on the next
            // lines.
            result = (result * 31 + Integer.hashCode(this.optionalItemId)) * 31;
            int part = this.options.hashCode();
            // Adds options, pickerValue and onConfirmListener in one expression. None needs a null
            // guard, because all three were checked in the constructor.
            result = (((result + part) * 31 + this.pickerValue.hashCode()) * 31 + this.onConfirmListener.hashCode()) * 31;
            // A null cancel listener contributes 0. This is the only null case in the method,
            // since every other reference field was checked in the constructor.
            result = (result + (this.onCancelListener == null ? 0 : this.onCancelListener.hashCode())) * 31;
            // This adds to a value that the previous line already multiplied by 31, so it is the
            // ordinary fold step for optionalTextFieldId.
            result += Integer.hashCode(this.optionalTextFieldId);
            result = (result * 31 + Integer.hashCode(this.optionalTextFieldHint)) * 31;
            part = this.optionalText.hashCode();
            result = (result + part) * 31;
            part = this.onOptionalTextChangedListener.hashCode();
            result = (result + part) * 31 + this.isVisible.hashCode();
            // Worked example with every reference hash taken as 0 and every int 0 except
            // textViewMaxLength 10. Each step stays 0 until this last line, which returns 0 * 31 +
            // 10 = 10.
            return result * 31 + Integer.hashCode(this.textViewMaxLength);
        }

        @NotNull
        public String toString() {
            // Lists all fourteen fields by name in declaration order. LiveData and function
            // objects appear as their own toString output.
            return "PickerDataAndOptionalTextField(pickerId=" + this.pickerId + ", pickerTitleId=" + this.pickerTitleId + ", pickerHintId=" + this.pickerHintId + ", optionalItemId=" + this.optionalItemId + ", options=" + this.options + ", pickerValue=" + this.pickerValue + ", onConfirmListener=" + this.onConfirmListener + ", onCancelListener=" + this.onCancelListener + ", optionalTextFieldId=" + this.optionalTextFieldId + ", optionalTextFieldHint=" + this.optionalTextFieldHint + ", optionalText=" + this.optionalText + ", onOptionalTextChangedListener=" + this.onOptionalTextChangedListener + ", isVisible=" + this.isVisible + ", textViewMaxLength=" + this.textViewMaxLength + ")";
        }
    }

    /**
     * Describes a start and end date widget. It carries three ints, a live start date, a live end
     * date, and a callback that takes two LocalDate values. It also carries fixed optional dates
     * minDate and maxStartDate and an optional live maxEndDate. Nothing here checks how these
     * dates relate to each other.
     */
    public static final class TitledDateRangePickerDataWithLiveMaxDate extends WidgetData {
        private final int id;
        private final int startTitleId;
        private final int endTitleId;
        @NotNull
        private final Function2<LocalDate, LocalDate, Unit> onDateRangeChangeListener;
        @NotNull
        private final LiveData<LocalDate> startDate;
        @NotNull
        private final LiveData<LocalDate> endDate;
        @Nullable
        private final LocalDate minDate;
        @Nullable
        private final LocalDate maxStartDate;
        @Nullable
        private final LiveData<LocalDate> maxEndDate;

        public TitledDateRangePickerDataWithLiveMaxDate(int id, int startTitleId, int endTitleId, @NotNull Function2<? super LocalDate, ? super LocalDate, Unit> onDateRangeChangeListener, @NotNull LiveData<LocalDate> startDate, @NotNull LiveData<LocalDate> endDate, @Nullable LocalDate minDate, @Nullable LocalDate maxStartDate, @Nullable LiveData<LocalDate> maxEndDate) {
            super(null);
            // Only the listener and the two live dates are null-checked. The three bound
            // parameters are stored even when null.
            Intrinsics.checkNotNullParameter(onDateRangeChangeListener, "onDateRangeChangeListener");
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            this.id = id;
            this.startTitleId = startTitleId;
            this.endTitleId = endTitleId;
            // The raw cast stores a listener over supertypes of LocalDate as one over LocalDate
            // itself. Every LocalDate is accepted by such a listener.
            this.onDateRangeChangeListener = (Function2)onDateRangeChangeListener;
            this.startDate = startDate;
            this.endDate = endDate;
            this.minDate = minDate;
            this.maxStartDate = maxStartDate;
            this.maxEndDate = maxEndDate;
        }

        @NotNull
        public final LiveData<LocalDate> getEndDate() {
            return this.endDate;
        }

        public final int getEndTitleId() {
            return this.endTitleId;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final LiveData<LocalDate> getMaxEndDate() {
            return this.maxEndDate;
        }

        @Nullable
        public final LocalDate getMaxStartDate() {
            return this.maxStartDate;
        }

        @Nullable
        public final LocalDate getMinDate() {
            return this.minDate;
        }

        @NotNull
        public final Function2<LocalDate, LocalDate, Unit> getOnDateRangeChangeListener() {
            return this.onDateRangeChangeListener;
        }

        @NotNull
        public final LiveData<LocalDate> getStartDate() {
            return this.startDate;
        }

        public final int getStartTitleId() {
            return this.startTitleId;
        }

        /**
         * Compares nine fields in order. The LocalDate fields compare by calendar date through
         * LocalDate.equals, while the LiveData and function fields compare as objects.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledDateRangePickerDataWithLiveMaxDate)) {
                return false;
            } else {
                WidgetData.TitledDateRangePickerDataWithLiveMaxDate that = (WidgetData.TitledDateRangePickerDataWithLiveMaxDate)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.startTitleId != that.startTitleId) {
                    return false;
                } else if (this.endTitleId != that.endTitleId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onDateRangeChangeListener, that.onDateRangeChangeListener)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.minDate, that.minDate)) {
                    // Two null minDate values count as equal here, because areEqual treats a pair
                    // of nulls as a match.
                    return false;
                } else if (!Intrinsics.areEqual(this.maxStartDate, that.maxStartDate)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.maxEndDate, that.maxEndDate);
                }
            }
        }

        public int hashCode() {
            // Applies the same 31-fold as the other classes, in equals order. Each of the three
            // nullable bounds adds 0 when absent.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.startTitleId);
            result = result * 31 + Integer.hashCode(this.endTitleId);
            int part = this.onDateRangeChangeListener.hashCode();
            result = (result * 31 + part) * 31;
            part = this.startDate.hashCode();
            result = (result + part) * 31;
            part = this.endDate.hashCode();
            result = (result + part) * 31;
            // part is reset to 0 here and only overwritten when maxEndDate exists. This is how a
            // null maxEndDate contributes 0 to the return value.
            part = 0;
            // A null minDate adds 0, the same as any field whose hash happens to be 0, so the hash
            // alone cannot tell the two apart.
            result = (result + (this.minDate == null ? 0 : this.minDate.hashCode())) * 31;
            result += this.maxStartDate == null ? 0 : this.maxStartDate.hashCode();
            result *= 31;
            if (this.maxEndDate != null) {
                part = this.maxEndDate.hashCode();
            }

            // After nine fields the repeated * 31 has usually wrapped past the int range. Negative
            // results are possible and acceptable for a hash.
            return result + part;
        }

        @NotNull
        public String toString() {
            // maxEndDate prints as null when absent, otherwise as the LiveData object's own
            // string.
            return "TitledDateRangePickerDataWithLiveMaxDate(id=" + this.id + ", startTitleId=" + this.startTitleId + ", endTitleId=" + this.endTitleId + ", onDateRangeChangeListener=" + this.onDateRangeChangeListener + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", minDate=" + this.minDate + ", maxStartDate=" + this.maxStartDate + ", maxEndDate=" + this.maxEndDate + ")";
        }
    }

    /**
     * Carries the same range fields as the class above, except that maxDurationDays, a nullable
     * Long, replaces the live maximum end date. Unlike most nested classes, its fields are not
     * final and every reference field is nullable.
     */
    public static final class TitledDateRangePickerData extends WidgetData {
        private int id;
        private int startTitleId;
        private int endTitleId;
        @Nullable
        private Function2<LocalDate, LocalDate, Unit> onDateRangeChangeListener;
        @Nullable
        private LiveData<LocalDate> startDate;
        @Nullable
        private LiveData<LocalDate> endDate;
        @Nullable
        private LocalDate minDate;
        @Nullable
        private LocalDate maxStartDate;
        @Nullable
        private Long maxDurationDays;

        /**
         * Assigns nothing, so a new instance holds 0 in every int field and null in every
         * reference field. Two fresh instances are therefore equal and both hash to 0.
         */
        protected TitledDateRangePickerData() {
            super(null);
        }

        @Nullable
        public final LiveData<LocalDate> getEndDate() {
            return this.endDate;
        }

        public final int getEndTitleId() {
            return this.endTitleId;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Long getMaxDurationDays() {
            return this.maxDurationDays;
        }

        @Nullable
        public final LocalDate getMaxStartDate() {
            return this.maxStartDate;
        }

        @Nullable
        public final LocalDate getMinDate() {
            return this.minDate;
        }

        @Nullable
        public final Function2<LocalDate, LocalDate, Unit> getOnDateRangeChangeListener() {
            return this.onDateRangeChangeListener;
        }

        @Nullable
        public final LiveData<LocalDate> getStartDate() {
            return this.startDate;
        }

        public final int getStartTitleId() {
            return this.startTitleId;
        }

        /**
         * Compares the same nine positions as the live-max-date variant, but with null allowed on
         * both sides of every reference comparison.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledDateRangePickerData)) {
                return false;
            } else {
                WidgetData.TitledDateRangePickerData that = (WidgetData.TitledDateRangePickerData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.startTitleId != that.startTitleId) {
                    return false;
                } else if (this.endTitleId != that.endTitleId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onDateRangeChangeListener, that.onDateRangeChangeListener)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.minDate, that.minDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.maxStartDate, that.maxStartDate)) {
                    return false;
                } else {
                    // Long.equals compares values, so two separate Long objects holding 30 are
                    // equal.
                    return Intrinsics.areEqual(this.maxDurationDays, that.maxDurationDays);
                }
            }
        }

        /**
         * Folds the fields with multiplier 31 in the same order as equals. Each null reference field
         * contributes 0.
         */
        public int hashCode() {
            // With id 1 and everything else 0 or null, each following line multiplies by 31. The
            // result is 31 to the eighth power taken modulo 2^32, so id alone reaches the upper
            // bits.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.startTitleId);
            result = result * 31 + Integer.hashCode(this.endTitleId);
            result = (result * 31 + (this.onDateRangeChangeListener == null ? 0 : this.onDateRangeChangeListener.hashCode())) * 31;
            result += this.startDate == null ? 0 : this.startDate.hashCode();
            result *= 31;
            // part doubles as a scratch variable for each nullable field in turn. It is
            // overwritten before every use.
            int part = this.endDate == null ? 0 : this.endDate.hashCode();
            result = (result + part) * 31;
            part = this.minDate == null ? 0 : this.minDate.hashCode();
            result = (result + part) * 31;
            part = this.maxStartDate == null ? 0 : this.maxStartDate.hashCode();
            result = (result + part) * 31;
            // A maxDurationDays of 5 adds Long.hashCode(5) = 5 to the final value.
            return result + (this.maxDurationDays == null ? 0 : this.maxDurationDays.hashCode());
        }

        @NotNull
        public String toString() {
            // Every nullable field prints as null when unset, so a fresh instance shows id=0 and
            // null for each reference field.
            return "TitledDateRangePickerData(id=" + this.id + ", startTitleId=" + this.startTitleId + ", endTitleId=" + this.endTitleId + ", onDateRangeChangeListener=" + this.onDateRangeChangeListener + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", minDate=" + this.minDate + ", maxStartDate=" + this.maxStartDate + ", maxDurationDays=" + this.maxDurationDays + ")";
        }
    }

    /**
     * Describes a numeric input whose hint is a LiveData<Integer> rather than a fixed int. It also
     * carries a fixed remark int, a live BigDecimal value, an optional live flag named showRemark,
     * optional maxLength and minValue, and a callback receiving BigDecimal.
     */
    public static final class NumberFieldObserveHintData extends WidgetData {
        private final int id;
        @NotNull
        private final LiveData<Integer> hint;
        private final int remark;
        @NotNull
        private final LiveData<BigDecimal> value;
        @Nullable
        private final LiveData<Boolean> showRemark;
        @Nullable
        private final Integer maxLength;
        @Nullable
        private final Integer minValue;
        @NotNull
        private final Function1<BigDecimal, Unit> onNumberChangedListener;

        public NumberFieldObserveHintData(int id, @NotNull LiveData<Integer> hint, int remark, @NotNull LiveData<BigDecimal> value, @Nullable LiveData<Boolean> showRemark, @Nullable Integer maxLength, @Nullable Integer minValue, @NotNull Function1<? super BigDecimal, Unit> onNumberChangedListener) {
            super(null);
            // hint, value and the listener are required. showRemark, maxLength and minValue pass
            // through unchecked and may be null.
            Intrinsics.checkNotNullParameter(hint, "hint");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(onNumberChangedListener, "onNumberChangedListener");
            this.id = id;
            this.hint = hint;
            this.remark = remark;
            this.value = value;
            this.showRemark = showRemark;
            this.maxLength = maxLength;
            this.minValue = minValue;
            // Widens a listener over supertypes of BigDecimal to Function1<BigDecimal, Unit>. Any
            // such listener accepts a BigDecimal.
            this.onNumberChangedListener = (Function1)onNumberChangedListener;
        }

        // Uses null for maxLength and minValue when their bits are set in mask.
        public NumberFieldObserveHintData(int id, LiveData hint, int remark, LiveData value, LiveData showRemark, Integer maxLength, Integer minValue, Function1 onNumberChangedListener, int mask, DefaultConstructorMarker marker) {
            // The mask bits replace the passed placeholders with the defaults (null) before the
            // primary constructor sees them.
            this(id, hint, remark, value, showRemark, (mask & 32) != 0 ? null : maxLength, (mask & 64) != 0 ? null : minValue, onNumberChangedListener);
        }

        @NotNull
        public final LiveData<Integer> getHint() {
            return this.hint;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Integer getMaxLength() {
            return this.maxLength;
        }

        @Nullable
        public final Integer getMinValue() {
            return this.minValue;
        }

        @NotNull
        public final Function1<BigDecimal, Unit> getOnNumberChangedListener() {
            return this.onNumberChangedListener;
        }

        public final int getRemark() {
            return this.remark;
        }

        @Nullable
        public final LiveData<Boolean> getShowRemark() {
            return this.showRemark;
        }

        @NotNull
        public final LiveData<BigDecimal> getValue() {
            return this.value;
        }

        /**
         * Compares eight fields in declaration order. The live hint comes second, matching its
         * position in the constructor.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.NumberFieldObserveHintData)) {
                return false;
            } else {
                WidgetData.NumberFieldObserveHintData that = (WidgetData.NumberFieldObserveHintData)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.hint, that.hint)) {
                    return false;
                } else if (this.remark != that.remark) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.showRemark, that.showRemark)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.maxLength, that.maxLength)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.minValue, that.minValue)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onNumberChangedListener, that.onNumberChangedListener);
                }
            }
        }

        public int hashCode() {
            // Folds id, hint, remark, value, showRemark, maxLength, minValue and the listener in
            // that order, each step multiplying by 31.
            int result = Integer.hashCode(this.id);
            int part = this.hint.hashCode();
            result = (result * 31 + part) * 31;
            // remark is added after the previous line already multiplied by 31, so this is the
            // standard fold step for the third field.
            result = result + Integer.hashCode(this.remark);
            result *= 31;
            part = this.value.hashCode();
            result = (result + part) * 31;
            // part is zeroed so that a null minValue contributes 0 to the return below.
            part = 0;
            result = (result + (this.showRemark == null ? 0 : this.showRemark.hashCode())) * 31;
            result += this.maxLength == null ? 0 : this.maxLength.hashCode();
            result *= 31;
            if (this.minValue != null) {
                part = this.minValue.hashCode();
            }

            // The listener is folded last. The constructor check makes it non-null, so it needs no
            // guard. With id 2 and all else 0, the result is 2 times 31 to the seventh power,
            // modulo 2^32.
            return (result + part) * 31 + this.onNumberChangedListener.hashCode();
        }

        @NotNull
        public String toString() {
            return "NumberFieldObserveHintData(id=" + this.id + ", hint=" + this.hint + ", remark=" + this.remark + ", value=" + this.value + ", showRemark=" + this.showRemark + ", maxLength=" + this.maxLength + ", minValue=" + this.minValue + ", onNumberChangedListener=" + this.onNumberChangedListener + ")";
        }
    }

    /**
     * Carries an int checkboxTextId together with number-picker settings: a callback receiving
     * Integer, the live current Integer, and optional min and max.
     */
    public static final class OptionalNumberPickerData extends WidgetData {
        private final int id;
        private final int checkboxTextId;
        @NotNull
        private final Function1<Integer, Unit> onValueChangedListener;
        @NotNull
        private final LiveData<Integer> value;
        @Nullable
        private final Integer min;
        @Nullable
        private final Integer max;

        /**
         * Only the listener and the live value are required. min and max may each be null.
         */
        public OptionalNumberPickerData(int id, int checkboxTextId, @NotNull Function1<? super Integer, Unit> onValueChangedListener, @NotNull LiveData<Integer> value, @Nullable Integer min, @Nullable Integer max) {
            super(null);
            Intrinsics.checkNotNullParameter(onValueChangedListener, "onValueChangedListener");
            Intrinsics.checkNotNullParameter(value, "value");
            this.id = id;
            this.checkboxTextId = checkboxTextId;
            // The raw cast widens a listener over supertypes of Integer to Function1<Integer,
            // Unit>.
            this.onValueChangedListener = (Function1)onValueChangedListener;
            this.value = value;
            this.min = min;
            this.max = max;
        }

        public final int getCheckboxTextId() {
            return this.checkboxTextId;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Integer getMax() {
            return this.max;
        }

        @Nullable
        public final Integer getMin() {
            return this.min;
        }

        @NotNull
        public final Function1<Integer, Unit> getOnValueChangedListener() {
            return this.onValueChangedListener;
        }

        @NotNull
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        /**
         * Compares six fields in order. min and max go through areEqual, so null matches only
         * null.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.OptionalNumberPickerData)) {
                return false;
            } else {
                WidgetData.OptionalNumberPickerData that = (WidgetData.OptionalNumberPickerData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.checkboxTextId != that.checkboxTextId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onValueChangedListener, that.onValueChangedListener)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.min, that.min)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.max, that.max);
                }
            }
        }

        public int hashCode() {
            // Worked example: id 1, checkboxTextId 2, listener and value hashes 0, min 3, max 4.
            // The steps give 33, then 31713, then (31713 * 31 + 3) * 31 = 30476286, and finally
            // 30476290.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.checkboxTextId);
            int part = this.onValueChangedListener.hashCode();
            result = (result * 31 + part) * 31 + this.value.hashCode();
            part = 0;
            // min is folded with an inline null guard. max is handled through part, which is
            // zeroed on the line above.
            result = (result * 31 + (this.min == null ? 0 : this.min.hashCode())) * 31;
            if (this.max != null) {
                part = this.max.hashCode();
            }

            return result + part;
        }

        @NotNull
        public String toString() {
            return "OptionalNumberPickerData(id=" + this.id + ", checkboxTextId=" + this.checkboxTextId + ", onValueChangedListener=" + this.onValueChangedListener + ", value=" + this.value + ", min=" + this.min + ", max=" + this.max + ")";
        }
    }

    /**
     * Picker settings with a checkbox text int, a picker title int, a live list of option strings,
     * the live selected Integer, a required selection callback and an optional cancel callback.
     */
    public static final class OptionalPickerDataWithLiveOptions extends WidgetData {
        private final int id;
        private final int checkboxText;
        private final int pickerTitle;
        @NotNull
        private final LiveData<List<String>> options;
        @NotNull
        private final LiveData<Integer> value;
        @NotNull
        private final Function1<Integer, Unit> onSelectedChangedListener;
        @Nullable
        private final Function0<Unit> onCancelListener;

        public OptionalPickerDataWithLiveOptions(int id, int checkboxText, int pickerTitle, @NotNull LiveData<List<String>> options, @NotNull LiveData<Integer> value, @NotNull Function1<? super Integer, Unit> onSelectedChangedListener, @Nullable Function0<Unit> onCancelListener) {
            super(null);
            // options, value and the selection callback are required. onCancelListener may be
            // null.
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(onSelectedChangedListener, "onSelectedChangedListener");
            this.id = id;
            this.checkboxText = checkboxText;
            this.pickerTitle = pickerTitle;
            this.options = options;
            this.value = value;
            this.onSelectedChangedListener = (Function1)onSelectedChangedListener;
            this.onCancelListener = (Function0)onCancelListener;
        }

        // Uses null for onCancelListener when its bit is set in mask.
        public OptionalPickerDataWithLiveOptions(int id, int checkboxText, int pickerTitle, LiveData options, LiveData value, Function1 onSelectedChangedListener, Function0 onCancelListener, int mask, DefaultConstructorMarker marker) {
            // Bit 64 is 1 << 6, matching onCancelListener's zero-based position 6 in the parameter
            // list. Other bits in mask are ignored, so mask 64 and mask 65 both clear it, and
            // marker is unused.
            this(id, checkboxText, pickerTitle, options, value, onSelectedChangedListener, (mask & 64) != 0 ? null : onCancelListener);
        }

        public final int getCheckboxText() {
            return this.checkboxText;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Function0<Unit> getOnCancelListener() {
            return this.onCancelListener;
        }

        @NotNull
        public final Function1<Integer, Unit> getOnSelectedChangedListener() {
            return this.onSelectedChangedListener;
        }

        @NotNull
        public final LiveData<List<String>> getOptions() {
            return this.options;
        }

        public final int getPickerTitle() {
            return this.pickerTitle;
        }

        @NotNull
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        /**
         * Compares the seven fields in order, ending with the nullable cancel listener.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.OptionalPickerDataWithLiveOptions)) {
                return false;
            } else {
                WidgetData.OptionalPickerDataWithLiveOptions that = (WidgetData.OptionalPickerDataWithLiveOptions)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.checkboxText != that.checkboxText) {
                    return false;
                } else if (this.pickerTitle != that.pickerTitle) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, that.options)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onSelectedChangedListener, that.onSelectedChangedListener)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onCancelListener, that.onCancelListener);
                }
            }
        }

        public int hashCode() {
            // With id 1, checkboxText 0, pickerTitle 0 and every reference hash 0, the result is
            // 31 to the sixth power, 887503681. That value still fits in an int.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.checkboxText);
            result = result * 31 + Integer.hashCode(this.pickerTitle);
            int part = this.options.hashCode();
            result = (result * 31 + part) * 31 + this.value.hashCode();
            part = this.onSelectedChangedListener.hashCode();
            result = (result * 31 + part) * 31;
            // part is reset so that a null cancel listener adds 0 to the final sum.
            part = 0;
            if (this.onCancelListener != null) {
                part = this.onCancelListener.hashCode();
            }

            return result + part;
        }

        @NotNull
        public String toString() {
            return "OptionalPickerDataWithLiveOptions(id=" + this.id + ", checkboxText=" + this.checkboxText + ", pickerTitle=" + this.pickerTitle + ", options=" + this.options + ", value=" + this.value + ", onSelectedChangedListener=" + this.onSelectedChangedListener + ", onCancelListener=" + this.onCancelListener + ")";
        }
    }

    /**
     * Uses the same field names as the live-options class, but options is a plain int and every
     * field is non-final, with every reference nullable.
     */
    public static final class OptionalPickerData extends WidgetData {
        private int id;
        private int checkboxText;
        private int pickerTitle;
        /**
         * An int here, compared with == rather than through a LiveData holder.
         */
        private int options;
        @Nullable
        private LiveData<Integer> value;
        @Nullable
        private Function1<Integer, Unit> onSelectedChangedListener;
        @Nullable
        private Function0<Unit> onCancelListener;

        /**
         * Assigns nothing, so a new instance has zeros and nulls throughout. Fresh instances are
         * equal to each other and hash to 0.
         */
        protected OptionalPickerData() {
            super(null);
        }

        public final int getCheckboxText() {
            return this.checkboxText;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Function0<Unit> getOnCancelListener() {
            return this.onCancelListener;
        }

        @Nullable
        public final Function1<Integer, Unit> getOnSelectedChangedListener() {
            return this.onSelectedChangedListener;
        }

        public final int getOptions() {
            return this.options;
        }

        public final int getPickerTitle() {
            return this.pickerTitle;
        }

        @Nullable
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        /**
         * Compares seven fields in order, allowing null on both sides of every reference
         * comparison.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.OptionalPickerData)) {
                return false;
            } else {
                WidgetData.OptionalPickerData that = (WidgetData.OptionalPickerData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.checkboxText != that.checkboxText) {
                    return false;
                } else if (this.pickerTitle != that.pickerTitle) {
                    return false;
                } else if (this.options != that.options) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onSelectedChangedListener, that.onSelectedChangedListener)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onCancelListener, that.onCancelListener);
                }
            }
        }

        /**
         * Folds the fields with multiplier 31 in the order of equals. Each null reference field
         * contributes 0.
         */
        public int hashCode() {
            // With id 1 and all else zero or null, the six following multiplications by 31 give
            // 887503681. options 5 alone would give 5 times 31 to the third power, 148955.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.checkboxText);
            result = result * 31 + Integer.hashCode(this.pickerTitle);
            result = (result * 31 + Integer.hashCode(this.options)) * 31;
            int part = this.value == null ? 0 : this.value.hashCode();
            result = (result + part) * 31;
            part = this.onSelectedChangedListener == null ? 0 : this.onSelectedChangedListener.hashCode();
            result = (result + part) * 31;
            part = 0;
            if (this.onCancelListener != null) {
                part = this.onCancelListener.hashCode();
            }

            return result + part;
        }

        @NotNull
        public String toString() {
            return "OptionalPickerData(id=" + this.id + ", checkboxText=" + this.checkboxText + ", pickerTitle=" + this.pickerTitle + ", options=" + this.options + ", value=" + this.value + ", onSelectedChangedListener=" + this.onSelectedChangedListener + ", onCancelListener=" + this.onCancelListener + ")";
        }
    }

    /**
     * Describes a titled picker with five int fields, a live collection of labels, the live
     * selected Integer, a required confirm callback, an optional live visibility flag and an
     * optional cancel callback.
     */
    public static final class TitledPickerDataWithLiveOptions extends WidgetData {
        private final int id;
        private final int titleId;
        private final int hintId;
        private final int pickerTitleId;
        private final int optionalItemId;
        @NotNull
        private final LiveData<Collection<String>> options;
        @NotNull
        private final LiveData<Integer> value;
        @NotNull
        private final Function1<Integer, Unit> onConfirmListener;
        @Nullable
        private final LiveData<Boolean> isVisible;
        @Nullable
        private final Function0<Unit> onCancelListener;

        public TitledPickerDataWithLiveOptions(int id, int titleId, int hintId, int pickerTitleId, int optionalItemId, @NotNull LiveData<Collection<String>> options, @NotNull LiveData<Integer> value, @NotNull Function1<? super Integer, Unit> onConfirmListener, @Nullable LiveData<Boolean> isVisible, @Nullable Function0<Unit> onCancelListener) {
            super(null);
            // Three references are required. isVisible and onCancelListener pass through
            // unchecked.
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(onConfirmListener, "onConfirmListener");
            this.id = id;
            this.titleId = titleId;
            this.hintId = hintId;
            this.pickerTitleId = pickerTitleId;
            this.optionalItemId = optionalItemId;
            this.options = options;
            this.value = value;
            // The raw cast widens a confirm listener over supertypes of Integer to
            // Function1<Integer, Unit>.
            this.onConfirmListener = (Function1)onConfirmListener;
            this.isVisible = isVisible;
            this.onCancelListener = (Function0)onCancelListener;
        }

        // Uses null for isVisible and onCancelListener when their bits are set in mask.
        public TitledPickerDataWithLiveOptions(int id, int titleId, int hintId, int pickerTitleId, int optionalItemId, LiveData options, LiveData value, Function1 onConfirmListener, LiveData isVisible, Function0 onCancelListener, int mask, DefaultConstructorMarker marker) {
            // The parameters are cleared before delegation; otherwise the caller's placeholder
            // values would be kept.
            this(id, titleId, hintId, pickerTitleId, optionalItemId, options, value, onConfirmListener, (mask & 256) != 0 ? null : isVisible, (mask & 512) != 0 ? null : onCancelListener);
        }

        public final int getHintId() {
            return this.hintId;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Function0<Unit> getOnCancelListener() {
            return this.onCancelListener;
        }

        @NotNull
        public final Function1<Integer, Unit> getOnConfirmListener() {
            return this.onConfirmListener;
        }

        public final int getOptionalItemId() {
            return this.optionalItemId;
        }

        @NotNull
        public final LiveData<Collection<String>> getOptions() {
            return this.options;
        }

        public final int getPickerTitleId() {
            return this.pickerTitleId;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        @NotNull
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        @Nullable
        public final LiveData<Boolean> isVisible() {
            return this.isVisible;
        }

        /**
         * Compares ten fields in declaration order, and returns false at the first difference.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledPickerDataWithLiveOptions)) {
                return false;
            } else {
                WidgetData.TitledPickerDataWithLiveOptions that = (WidgetData.TitledPickerDataWithLiveOptions)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (this.hintId != that.hintId) {
                    return false;
                } else if (this.pickerTitleId != that.pickerTitleId) {
                    return false;
                } else if (this.optionalItemId != that.optionalItemId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, that.options)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onConfirmListener, that.onConfirmListener)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isVisible, that.isVisible)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onCancelListener, that.onCancelListener);
                }
            }
        }

        public int hashCode() {
            // Applies the 31-fold over ten fields. With id 1 and everything else 0, the result is
            // 31 to the ninth power taken modulo 2^32.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            result = result * 31 + Integer.hashCode(this.hintId);
            result = result * 31 + Integer.hashCode(this.pickerTitleId);
            result = (result * 31 + Integer.hashCode(this.optionalItemId)) * 31;
            int part = this.options.hashCode();
            result = (result + part) * 31 + this.value.hashCode();
            part = this.onConfirmListener.hashCode();
            result = (result * 31 + part) * 31;
            part = 0;
            // A null isVisible adds 0, and the value is then multiplied by 31 for the final field.
            result += this.isVisible == null ? 0 : this.isVisible.hashCode();
            result *= 31;
            // The cancel listener is folded last, through part, which two lines earlier was reset
            // to 0.
            if (this.onCancelListener != null) {
                part = this.onCancelListener.hashCode();
            }

            return result + part;
        }

        @NotNull
        public String toString() {
            return "TitledPickerDataWithLiveOptions(id=" + this.id + ", titleId=" + this.titleId + ", hintId=" + this.hintId + ", pickerTitleId=" + this.pickerTitleId + ", optionalItemId=" + this.optionalItemId + ", options=" + this.options + ", value=" + this.value + ", onConfirmListener=" + this.onConfirmListener + ", isVisible=" + this.isVisible + ", onCancelListener=" + this.onCancelListener + ")";
        }
    }

    /**
     * A titled picker whose options is an int rather than live data. Its fields are non-final,
     * every reference is nullable, and the constructor takes no arguments.
     */
    public static final class TitledPickerData extends WidgetData {
        private int id;
        private int titleId;
        private int pickerTitleId;
        private int options;
        @Nullable
        private LiveData<Integer> value;
        @Nullable
        private Function1<Integer, Unit> onConfirmListener;
        @Nullable
        private Function0<Unit> onCancelListener;

        /**
         * Assigns nothing, so every int is 0 and every reference is null. Two fresh instances are
         * equal and hash to 0.
         */
        protected TitledPickerData() {
            super(null);
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Function0<Unit> getOnCancelListener() {
            return this.onCancelListener;
        }

        @Nullable
        public final Function1<Integer, Unit> getOnConfirmListener() {
            return this.onConfirmListener;
        }

        public final int getOptions() {
            return this.options;
        }

        public final int getPickerTitleId() {
            return this.pickerTitleId;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        @Nullable
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        /**
         * Compares seven fields in order, with null allowed throughout the reference comparisons.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledPickerData)) {
                return false;
            } else {
                WidgetData.TitledPickerData that = (WidgetData.TitledPickerData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (this.pickerTitleId != that.pickerTitleId) {
                    return false;
                } else if (this.options != that.options) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onConfirmListener, that.onConfirmListener)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onCancelListener, that.onCancelListener);
                }
            }
        }

        /**
         * Folds the fields with multiplier 31 in the order of equals. Each null reference field
         * contributes 0.
         */
        public int hashCode() {
            // With titleId 2 and all else zero or null, the result is 2 times 31 to the fifth
            // power, 57258302.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            result = result * 31 + Integer.hashCode(this.pickerTitleId);
            result = (result * 31 + Integer.hashCode(this.options)) * 31;
            int part = this.value == null ? 0 : this.value.hashCode();
            result = (result + part) * 31;
            part = this.onConfirmListener == null ? 0 : this.onConfirmListener.hashCode();
            result = (result + part) * 31;
            part = 0;
            if (this.onCancelListener != null) {
                part = this.onCancelListener.hashCode();
            }

            return result + part;
        }

        @NotNull
        public String toString() {
            return "TitledPickerData(id=" + this.id + ", titleId=" + this.titleId + ", pickerTitleId=" + this.pickerTitleId + ", options=" + this.options + ", value=" + this.value + ", onConfirmListener=" + this.onConfirmListener + ", onCancelListener=" + this.onCancelListener + ")";
        }
    }

    /**
     * Matches OptionalNumberPickerData field for field, except that titleId replaces
     * checkboxTextId. With equal values the two can hash alike, yet they are never equal, because
     * of the instanceof test.
     */
    public static final class TitledNumberPickerData extends WidgetData {
        private final int id;
        private final int titleId;
        @NotNull
        private final Function1<Integer, Unit> onValueChangedListener;
        @NotNull
        private final LiveData<Integer> value;
        @Nullable
        private final Integer min;
        @Nullable
        private final Integer max;

        public TitledNumberPickerData(int id, int titleId, @NotNull Function1<? super Integer, Unit> onValueChangedListener, @NotNull LiveData<Integer> value, @Nullable Integer min, @Nullable Integer max) {
            super(null);
            // The listener and live value are required. min and max may be null and are not
            // compared against each other.
            Intrinsics.checkNotNullParameter(onValueChangedListener, "onValueChangedListener");
            Intrinsics.checkNotNullParameter(value, "value");
            this.id = id;
            this.titleId = titleId;
            // The raw cast widens a listener over supertypes of Integer to Function1<Integer,
            // Unit>.
            this.onValueChangedListener = (Function1)onValueChangedListener;
            this.value = value;
            this.min = min;
            this.max = max;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Integer getMax() {
            return this.max;
        }

        @Nullable
        public final Integer getMin() {
            return this.min;
        }

        @NotNull
        public final Function1<Integer, Unit> getOnValueChangedListener() {
            return this.onValueChangedListener;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        @NotNull
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        /**
         * Compares six fields in order. The boxed bounds use areEqual, so Integer values compare
         * by number and not by identity.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledNumberPickerData)) {
                return false;
            } else {
                WidgetData.TitledNumberPickerData that = (WidgetData.TitledNumberPickerData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onValueChangedListener, that.onValueChangedListener)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.min, that.min)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.max, that.max);
                }
            }
        }

        public int hashCode() {
            // The same layout as OptionalNumberPickerData's hash. With id 1, titleId 2, min 3, max
            // 4 and reference hashes 0, it returns 30476290.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            int part = this.onValueChangedListener.hashCode();
            result = (result * 31 + part) * 31 + this.value.hashCode();
            part = 0;
            result = (result * 31 + (this.min == null ? 0 : this.min.hashCode())) * 31;
            if (this.max != null) {
                part = this.max.hashCode();
            }

            return result + part;
        }

        @NotNull
        public String toString() {
            return "TitledNumberPickerData(id=" + this.id + ", titleId=" + this.titleId + ", onValueChangedListener=" + this.onValueChangedListener + ", value=" + this.value + ", min=" + this.min + ", max=" + this.max + ")";
        }
    }

    /**
     * Describes a single-date picker: two ints, a callback taking one LocalDate, the live date,
     * and optional live minimum and maximum dates.
     */
    public static final class TitledDatePickerData extends WidgetData {
        private final int id;
        private final int titleId;
        @NotNull
        private final Function1<LocalDate, Unit> onDateChangedListener;
        @NotNull
        private final LiveData<LocalDate> date;
        @Nullable
        private final LiveData<LocalDate> minDate;
        @Nullable
        private final LiveData<LocalDate> maxDate;

        public TitledDatePickerData(int id, int titleId, @NotNull Function1<? super LocalDate, Unit> onDateChangedListener, @NotNull LiveData<LocalDate> date, @Nullable LiveData<LocalDate> minDate, @Nullable LiveData<LocalDate> maxDate) {
            super(null);
            // Only the listener and the live date are checked. The bounds may be null.
            Intrinsics.checkNotNullParameter(onDateChangedListener, "onDateChangedListener");
            Intrinsics.checkNotNullParameter(date, "date");
            this.id = id;
            this.titleId = titleId;
            // The raw cast widens a listener over supertypes of LocalDate to Function1<LocalDate,
            // Unit>.
            this.onDateChangedListener = (Function1)onDateChangedListener;
            this.date = date;
            this.minDate = minDate;
            this.maxDate = maxDate;
        }

        @NotNull
        public final LiveData<LocalDate> getDate() {
            return this.date;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final LiveData<LocalDate> getMaxDate() {
            return this.maxDate;
        }

        @Nullable
        public final LiveData<LocalDate> getMinDate() {
            return this.minDate;
        }

        @NotNull
        public final Function1<LocalDate, Unit> getOnDateChangedListener() {
            return this.onDateChangedListener;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        /**
         * Compares six fields in order. The live bounds compare as holder objects, not as the
         * dates they currently carry.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledDatePickerData)) {
                return false;
            } else {
                WidgetData.TitledDatePickerData that = (WidgetData.TitledDatePickerData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onDateChangedListener, that.onDateChangedListener)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.date, that.date)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.minDate, that.minDate)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.maxDate, that.maxDate);
                }
            }
        }

        public int hashCode() {
            // With id 1 and all else 0 or null, the result is 31 to the fifth power, 28629151. A
            // null maxDate adds nothing to that.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            int part = this.onDateChangedListener.hashCode();
            result = (result * 31 + part) * 31 + this.date.hashCode();
            part = 0;
            result = (result * 31 + (this.minDate == null ? 0 : this.minDate.hashCode())) * 31;
            if (this.maxDate != null) {
                part = this.maxDate.hashCode();
            }

            return result + part;
        }

        @NotNull
        public String toString() {
            return "TitledDatePickerData(id=" + this.id + ", titleId=" + this.titleId + ", onDateChangedListener=" + this.onDateChangedListener + ", date=" + this.date + ", minDate=" + this.minDate + ", maxDate=" + this.maxDate + ")";
        }
    }

    /**
     * Describes a titled radio group with a live list of labels, a live Boolean isEnabled, the
     * live selected Integer and a change callback. Every reference field is required.
     */
    public static final class TitledRadioButtonDataWithLiveOptionsAndEnabled extends WidgetData {
        private final int id;
        private final int titleId;
        @NotNull
        private final LiveData<List<String>> options;
        @NotNull
        private final LiveData<Boolean> isEnabled;
        @NotNull
        private final LiveData<Integer> value;
        @NotNull
        private final Function1<Integer, Unit> onValueChangedListener;

        public TitledRadioButtonDataWithLiveOptionsAndEnabled(int id, int titleId, @NotNull LiveData<List<String>> options, @NotNull LiveData<Boolean> isEnabled, @NotNull LiveData<Integer> value, @NotNull Function1<? super Integer, Unit> onValueChangedListener) {
            super(null);
            // All four references are checked, so none of the getters below can return null.
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(isEnabled, "isEnabled");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(onValueChangedListener, "onValueChangedListener");
            this.id = id;
            this.titleId = titleId;
            this.options = options;
            this.isEnabled = isEnabled;
            this.value = value;
            // The raw cast widens a listener over supertypes of Integer to Function1<Integer,
            // Unit>.
            this.onValueChangedListener = (Function1)onValueChangedListener;
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final Function1<Integer, Unit> getOnValueChangedListener() {
            return this.onValueChangedListener;
        }

        @NotNull
        public final LiveData<List<String>> getOptions() {
            return this.options;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        @NotNull
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        @NotNull
        public final LiveData<Boolean> isEnabled() {
            return this.isEnabled;
        }

        /**
         * Compares six fields in order, with no null cases, because the constructor guarantees
         * every reference.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledRadioButtonDataWithLiveOptionsAndEnabled)) {
                return false;
            } else {
                WidgetData.TitledRadioButtonDataWithLiveOptionsAndEnabled that = (WidgetData.TitledRadioButtonDataWithLiveOptionsAndEnabled)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, that.options)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isEnabled, that.isEnabled)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onValueChangedListener, that.onValueChangedListener);
                }
            }
        }

        public int hashCode() {
            // With id 1, titleId 2 and every reference hash 0, the steps give 33, then 31713, then
            // 30476193.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            int part = this.options.hashCode();
            result = (result * 31 + part) * 31 + this.isEnabled.hashCode();
            part = this.value.hashCode();
            result = (result * 31 + part) * 31 + this.onValueChangedListener.hashCode();
            return result;
        }

        @NotNull
        public String toString() {
            return "TitledRadioButtonDataWithLiveOptionsAndEnabled(id=" + this.id + ", titleId=" + this.titleId + ", options=" + this.options + ", isEnabled=" + this.isEnabled + ", value=" + this.value + ", onValueChangedListener=" + this.onValueChangedListener + ")";
        }
    }

    /**
     * Like the radio class below, but options is a live list of lists of strings, so each option
     * holds several strings.
     */
    public static final class TitledRadioStackButtonDataWithLiveOptions extends WidgetData {
        private final int id;
        private final int titleId;
        @NotNull
        private final LiveData<List<List<String>>> options;
        @NotNull
        private final LiveData<Integer> value;
        @NotNull
        private final Function1<Integer, Unit> onValueChangedListener;

        public TitledRadioStackButtonDataWithLiveOptions(int id, int titleId, @NotNull LiveData<List<List<String>>> options, @NotNull LiveData<Integer> value, @NotNull Function1<? super Integer, Unit> onValueChangedListener) {
            super(null);
            // options, value and the listener are all required.
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(onValueChangedListener, "onValueChangedListener");
            this.id = id;
            this.titleId = titleId;
            this.options = options;
            this.value = value;
            // The raw cast widens a listener over supertypes of Integer to Function1<Integer,
            // Unit>.
            this.onValueChangedListener = (Function1)onValueChangedListener;
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final Function1<Integer, Unit> getOnValueChangedListener() {
            return this.onValueChangedListener;
        }

        @NotNull
        public final LiveData<List<List<String>>> getOptions() {
            return this.options;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        @NotNull
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        /**
         * Compares five fields in order. The nested list type plays no part, since only the
         * LiveData holder is compared.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledRadioStackButtonDataWithLiveOptions)) {
                return false;
            } else {
                WidgetData.TitledRadioStackButtonDataWithLiveOptions that = (WidgetData.TitledRadioStackButtonDataWithLiveOptions)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, that.options)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onValueChangedListener, that.onValueChangedListener);
                }
            }
        }

        public int hashCode() {
            // With id 1, titleId 0 and reference hashes 0, the result is 31 to the fourth power,
            // 923521.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            int part = this.options.hashCode();
            result = (result * 31 + part) * 31 + this.value.hashCode();
            part = this.onValueChangedListener.hashCode();
            return result * 31 + part;
        }

        @NotNull
        public String toString() {
            return "TitledRadioStackButtonDataWithLiveOptions(id=" + this.id + ", titleId=" + this.titleId + ", options=" + this.options + ", value=" + this.value + ", onValueChangedListener=" + this.onValueChangedListener + ")";
        }
    }

    /**
     * A titled radio group with a live flat list of labels, the live selected Integer and a change
     * callback. It is the same shape as the stack variant except for the options type.
     */
    public static final class TitledRadioButtonDataWithLiveOptions extends WidgetData {
        private final int id;
        private final int titleId;
        @NotNull
        private final LiveData<List<String>> options;
        @NotNull
        private final LiveData<Integer> value;
        @NotNull
        private final Function1<Integer, Unit> onValueChangedListener;

        public TitledRadioButtonDataWithLiveOptions(int id, int titleId, @NotNull LiveData<List<String>> options, @NotNull LiveData<Integer> value, @NotNull Function1<? super Integer, Unit> onValueChangedListener) {
            super(null);
            // All three references are required, so no getter in this class returns null.
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(onValueChangedListener, "onValueChangedListener");
            this.id = id;
            this.titleId = titleId;
            this.options = options;
            this.value = value;
            this.onValueChangedListener = (Function1)onValueChangedListener;
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final Function1<Integer, Unit> getOnValueChangedListener() {
            return this.onValueChangedListener;
        }

        @NotNull
        public final LiveData<List<String>> getOptions() {
            return this.options;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        @NotNull
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        /**
         * Never equal to a TitledRadioStackButtonDataWithLiveOptions, even with the same holders,
         * because the instanceof test fails.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledRadioButtonDataWithLiveOptions)) {
                return false;
            } else {
                WidgetData.TitledRadioButtonDataWithLiveOptions that = (WidgetData.TitledRadioButtonDataWithLiveOptions)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, that.options)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onValueChangedListener, that.onValueChangedListener);
                }
            }
        }

        public int hashCode() {
            // This produces the same numbers as the stack variant for equal field hashes. Only
            // equals keeps the two classes apart.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            int part = this.options.hashCode();
            result = (result * 31 + part) * 31 + this.value.hashCode();
            part = this.onValueChangedListener.hashCode();
            return result * 31 + part;
        }

        @NotNull
        public String toString() {
            return "TitledRadioButtonDataWithLiveOptions(id=" + this.id + ", titleId=" + this.titleId + ", options=" + this.options + ", value=" + this.value + ", onValueChangedListener=" + this.onValueChangedListener + ")";
        }
    }

    /**
     * A titled radio group whose options is a fixed int, with a required live Integer selection
     * and a required change callback.
     */
    public static final class TitledRadioButtonData extends WidgetData {
        private final int id;
        private final int titleId;
        private final int options;
        @NotNull
        private final LiveData<Integer> value;
        @NotNull
        private final Function1<Integer, Unit> onValueChangedListener;

        public TitledRadioButtonData(int id, int titleId, int options, @NotNull LiveData<Integer> value, @NotNull Function1<? super Integer, Unit> onValueChangedListener) {
            super(null);
            // Only value and the listener are references, and both are checked.
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(onValueChangedListener, "onValueChangedListener");
            this.id = id;
            this.titleId = titleId;
            this.options = options;
            this.value = value;
            // The raw cast widens a listener over supertypes of Integer to Function1<Integer,
            // Unit>.
            this.onValueChangedListener = (Function1)onValueChangedListener;
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final Function1<Integer, Unit> getOnValueChangedListener() {
            return this.onValueChangedListener;
        }

        public final int getOptions() {
            return this.options;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        @NotNull
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        /**
         * Compares five fields in order. The three ints are compared first with ==.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.TitledRadioButtonData)) {
                return false;
            } else {
                WidgetData.TitledRadioButtonData that = (WidgetData.TitledRadioButtonData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (this.options != that.options) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onValueChangedListener, that.onValueChangedListener);
                }
            }
        }

        public int hashCode() {
            // With id 1, titleId 2, options 3 and reference hashes 0, the steps give 33, then
            // 1026, then 1026 * 31 * 31 = 985986.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            result = result * 31 + Integer.hashCode(this.options);
            int part = this.value.hashCode();
            result = (result * 31 + part) * 31 + this.onValueChangedListener.hashCode();
            return result;
        }

        @NotNull
        public String toString() {
            return "TitledRadioButtonData(id=" + this.id + ", titleId=" + this.titleId + ", options=" + this.options + ", value=" + this.value + ", onValueChangedListener=" + this.onValueChangedListener + ")";
        }
    }

    /**
     * Describes a numeric input with a fixed int hint and remark, a live BigDecimal value, an
     * optional showRemark flag, optional maxLength and minValue, and a required callback receiving
     * BigDecimal.
     */
    public static final class NumberFieldData extends WidgetData {
        private final int id;
        private final int hint;
        private final int remark;
        @NotNull
        private final LiveData<BigDecimal> value;
        @Nullable
        private final LiveData<Boolean> showRemark;
        @Nullable
        private final Integer maxLength;
        @Nullable
        private final Integer minValue;
        @NotNull
        private final Function1<BigDecimal, Unit> onNumberChangedListener;

        public NumberFieldData(int id, int hint, int remark, @NotNull LiveData<BigDecimal> value, @Nullable LiveData<Boolean> showRemark, @Nullable Integer maxLength, @Nullable Integer minValue, @NotNull Function1<? super BigDecimal, Unit> onNumberChangedListener) {
            super(null);
            // Only value and the listener are checked. showRemark, maxLength and minValue may be
            // null.
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(onNumberChangedListener, "onNumberChangedListener");
            this.id = id;
            this.hint = hint;
            this.remark = remark;
            this.value = value;
            this.showRemark = showRemark;
            this.maxLength = maxLength;
            this.minValue = minValue;
            // The raw cast widens a listener over supertypes of BigDecimal to
            // Function1<BigDecimal, Unit>.
            this.onNumberChangedListener = (Function1)onNumberChangedListener;
        }

        public final int getHint() {
            return this.hint;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Integer getMaxLength() {
            return this.maxLength;
        }

        @Nullable
        public final Integer getMinValue() {
            return this.minValue;
        }

        @NotNull
        public final Function1<BigDecimal, Unit> getOnNumberChangedListener() {
            return this.onNumberChangedListener;
        }

        public final int getRemark() {
            return this.remark;
        }

        @Nullable
        public final LiveData<Boolean> getShowRemark() {
            return this.showRemark;
        }

        @NotNull
        public final LiveData<BigDecimal> getValue() {
            return this.value;
        }

        /**
         * Compares eight fields in order. The boxed maxLength and minValue use areEqual, so null
         * matches only null.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.NumberFieldData)) {
                return false;
            } else {
                WidgetData.NumberFieldData that = (WidgetData.NumberFieldData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.hint != that.hint) {
                    return false;
                } else if (this.remark != that.remark) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.showRemark, that.showRemark)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.maxLength, that.maxLength)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.minValue, that.minValue)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onNumberChangedListener, that.onNumberChangedListener);
                }
            }
        }

        public int hashCode() {
            // The same fold as NumberFieldObserveHintData, except that hint adds its int value
            // instead of a holder's hash.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.hint);
            result = result * 31 + Integer.hashCode(this.remark);
            int part = this.value.hashCode();
            result = (result * 31 + part) * 31;
            // part is zeroed so that a null minValue adds 0 before the listener is folded.
            part = 0;
            result = (result + (this.showRemark == null ? 0 : this.showRemark.hashCode())) * 31;
            result += this.maxLength == null ? 0 : this.maxLength.hashCode();
            result *= 31;
            if (this.minValue != null) {
                part = this.minValue.hashCode();
            }

            // With maxLength 10, minValue null and everything else 0, the result is 10 times 31
            // times 31, which is 9610.
            return (result + part) * 31 + this.onNumberChangedListener.hashCode();
        }

        @NotNull
        public String toString() {
            return "NumberFieldData(id=" + this.id + ", hint=" + this.hint + ", remark=" + this.remark + ", value=" + this.value + ", showRemark=" + this.showRemark + ", maxLength=" + this.maxLength + ", minValue=" + this.minValue + ", onNumberChangedListener=" + this.onNumberChangedListener + ")";
        }
    }

    /**
     * A checkbox whose enabled state and checked state are both live Booleans, with an int textId
     * and a callback receiving Boolean.
     */
    public static final class CheckboxDataWithLiveEnabled extends WidgetData {
        private final int id;
        private final int textId;
        @NotNull
        private final LiveData<Boolean> isEnabled;
        @NotNull
        private final LiveData<Boolean> isChecked;
        @NotNull
        private final Function1<Boolean, Unit> onValueChangedListener;

        public CheckboxDataWithLiveEnabled(int id, int textId, @NotNull LiveData<Boolean> isEnabled, @NotNull LiveData<Boolean> isChecked, @NotNull Function1<? super Boolean, Unit> onValueChangedListener) {
            super(null);
            // All three references are required, so none of the getters returns null.
            Intrinsics.checkNotNullParameter(isEnabled, "isEnabled");
            Intrinsics.checkNotNullParameter(isChecked, "isChecked");
            Intrinsics.checkNotNullParameter(onValueChangedListener, "onValueChangedListener");
            this.id = id;
            this.textId = textId;
            this.isEnabled = isEnabled;
            this.isChecked = isChecked;
            // The raw cast widens a listener over supertypes of Boolean to Function1<Boolean,
            // Unit>.
            this.onValueChangedListener = (Function1)onValueChangedListener;
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final Function1<Boolean, Unit> getOnValueChangedListener() {
            return this.onValueChangedListener;
        }

        public final int getTextId() {
            return this.textId;
        }

        @NotNull
        public final LiveData<Boolean> getIsChecked() {
            return this.isChecked;
        }

        @NotNull
        public final LiveData<Boolean> getIsEnabled() {
            return this.isEnabled;
        }

        /**
         * Compares five fields in order. The two live Booleans compare as holder objects.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.CheckboxDataWithLiveEnabled)) {
                return false;
            } else {
                WidgetData.CheckboxDataWithLiveEnabled that = (WidgetData.CheckboxDataWithLiveEnabled)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.textId != that.textId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isEnabled, that.isEnabled)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isChecked, that.isChecked)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onValueChangedListener, that.onValueChangedListener);
                }
            }
        }

        public int hashCode() {
            // With id 1, textId 2 and reference hashes 0, the steps give 33, then 31713, then
            // 983103.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.textId);
            int part = this.isEnabled.hashCode();
            result = (result * 31 + part) * 31 + this.isChecked.hashCode();
            part = this.onValueChangedListener.hashCode();
            return result * 31 + part;
        }

        @NotNull
        public String toString() {
            return "CheckboxDataWithLiveEnabled(id=" + this.id + ", textId=" + this.textId + ", isEnabled=" + this.isEnabled + ", isChecked=" + this.isChecked + ", onValueChangedListener=" + this.onValueChangedListener + ")";
        }
    }

    /**
     * A checkbox with three ints, a title, a description and an id, plus a live checked state and
     * a required callback receiving Boolean. It has no live enabled flag.
     */
    public static final class CheckboxData extends WidgetData {
        private final int id;
        private final int titleId;
        private final int descriptionId;
        @NotNull
        private final LiveData<Boolean> isChecked;
        @NotNull
        private final Function1<Boolean, Unit> onValueChangedListener;

        public CheckboxData(int id, int titleId, int descriptionId, @NotNull LiveData<Boolean> isChecked, @NotNull Function1<? super Boolean, Unit> onValueChangedListener) {
            super(null);
            // Both references are required.
            Intrinsics.checkNotNullParameter(isChecked, "isChecked");
            Intrinsics.checkNotNullParameter(onValueChangedListener, "onValueChangedListener");
            this.id = id;
            this.titleId = titleId;
            this.descriptionId = descriptionId;
            this.isChecked = isChecked;
            // The raw cast widens a listener over supertypes of Boolean to Function1<Boolean,
            // Unit>.
            this.onValueChangedListener = (Function1)onValueChangedListener;
        }

        public final int getDescriptionId() {
            return this.descriptionId;
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final Function1<Boolean, Unit> getOnValueChangedListener() {
            return this.onValueChangedListener;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        @NotNull
        public final LiveData<Boolean> isChecked() {
            return this.isChecked;
        }

        /**
         * Compares five fields in order, with no null cases after the constructor checks.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.CheckboxData)) {
                return false;
            } else {
                WidgetData.CheckboxData that = (WidgetData.CheckboxData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (this.descriptionId != that.descriptionId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isChecked, that.isChecked)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onValueChangedListener, that.onValueChangedListener);
                }
            }
        }

        public int hashCode() {
            // With id 1, titleId 2, descriptionId 3 and reference hashes 0, the steps give 33,
            // then 1026, then 985986.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            result = result * 31 + Integer.hashCode(this.descriptionId);
            int part = this.isChecked.hashCode();
            result = (result * 31 + part) * 31 + this.onValueChangedListener.hashCode();
            return result;
        }

        @NotNull
        public String toString() {
            return "CheckboxData(id=" + this.id + ", titleId=" + this.titleId + ", descriptionId=" + this.descriptionId + ", isChecked=" + this.isChecked + ", onValueChangedListener=" + this.onValueChangedListener + ")";
        }
    }

    /**
     * A button described by an id, a text id and a click callback that receives the Android View.
     */
    public static final class ButtonData extends WidgetData {
        private final int id;
        private final int textId;
        @NotNull
        private final Function1<View, Unit> onClickListener;

        public ButtonData(int id, int textId, @NotNull Function1<? super View, Unit> onClickListener) {
            super(null);
            // The click listener is the only reference field and must not be null.
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.id = id;
            this.textId = textId;
            // The raw cast widens a listener over supertypes of View to Function1<View, Unit>. Any
            // such listener accepts a View.
            this.onClickListener = (Function1)onClickListener;
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final Function1<View, Unit> getOnClickListener() {
            return this.onClickListener;
        }

        public final int getTextId() {
            return this.textId;
        }

        /**
         * Compares id, textId and the listener in order. Two buttons with equal ints but different
         * listener objects compare unequal whenever the listener's equals rejects the other.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.ButtonData)) {
                return false;
            } else {
                WidgetData.ButtonData that = (WidgetData.ButtonData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.textId != that.textId) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onClickListener, that.onClickListener);
                }
            }
        }

        public int hashCode() {
            // With id 1, textId 2 and a listener hash L, the result is (1 * 31 + 2) * 31 + L =
            // 1023 + L, wrapping on overflow.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.textId);
            int part = this.onClickListener.hashCode();
            return result * 31 + part;
        }

        @NotNull
        public String toString() {
            return "ButtonData(id=" + this.id + ", textId=" + this.textId + ", onClickListener=" + this.onClickListener + ")";
        }
    }

    /**
     * A titled picker whose options is an int, with non-final fields, every reference nullable,
     * and a constructor that takes no arguments.
     */
    public static final class PickerData extends WidgetData {
        private int id;
        private int titleId;
        private int options;
        @Nullable
        private LiveData<Integer> value;
        @Nullable
        private Function1<Integer, Unit> onConfirmListener;
        @Nullable
        private Function0<Unit> onCancelListener;

        /**
         * Assigns nothing, so every int is 0 and every reference is null. Two fresh instances are
         * equal and both hash to 0.
         */
        protected PickerData() {
            super(null);
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final Function0<Unit> getOnCancelListener() {
            return this.onCancelListener;
        }

        @Nullable
        public final Function1<Integer, Unit> getOnConfirmListener() {
            return this.onConfirmListener;
        }

        public final int getOptions() {
            return this.options;
        }

        public final int getTitleId() {
            return this.titleId;
        }

        @Nullable
        public final LiveData<Integer> getValue() {
            return this.value;
        }

        /**
         * Compares six fields in order, allowing null on both sides of every reference comparison.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetData.PickerData)) {
                return false;
            } else {
                WidgetData.PickerData that = (WidgetData.PickerData)other;
                if (this.id != that.id) {
                    return false;
                } else if (this.titleId != that.titleId) {
                    return false;
                } else if (this.options != that.options) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onConfirmListener, that.onConfirmListener)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onCancelListener, that.onCancelListener);
                }
            }
        }

        /**
         * Folds the fields with multiplier 31 in the order of equals. Each null reference field
         * contributes 0.
         */
        public int hashCode() {
            // With id 1 and all else zero or null, the five following multiplications by 31 give
            // 28629151.
            int result = Integer.hashCode(this.id);
            result = result * 31 + Integer.hashCode(this.titleId);
            result = (result * 31 + Integer.hashCode(this.options)) * 31;
            int part = this.value == null ? 0 : this.value.hashCode();
            result = (result + part) * 31;
            part = this.onConfirmListener == null ? 0 : this.onConfirmListener.hashCode();
            result = (result + part) * 31;
            part = 0;
            if (this.onCancelListener != null) {
                part = this.onCancelListener.hashCode();
            }

            return result + part;
        }

        @NotNull
        public String toString() {
            // Unset references print as null, so a fresh instance shows PickerData with id=0,
            // titleId=0, options=0 and null for the rest.
            return "PickerData(id=" + this.id + ", titleId=" + this.titleId + ", options=" + this.options + ", value=" + this.value + ", onConfirmListener=" + this.onConfirmListener + ", onCancelListener=" + this.onCancelListener + ")";
        }
    }
}
