/*
 * Provides a year-and-month field. Clicking it opens a dialog with a year list covering this year
 * and the next twenty, and a month list that drops months already past when the current year is
 * chosen. Each list's PickerListAdapter reports selections to a listener that stores a pending
 * sessionYear or sessionMonth. Choosing a year rebuilds the month list and keeps the old month if
 * it is still offered. Only the OK button turns the pending pair into selectedDate, writes the
 * formatted text into the field and notifies onSelectedYearMonth. Before each opening, both lists
 * are re-aligned to selectedDate by matching formatted labels.
 */
package com.pelmero.hlinsurance.presentation.ui.order.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.YearMonthPickerBinding;
import app.ui.binding.YearMonthPickerItemViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;

import app.filepicker.DateUtilsKt;

import org.threeten.bp.LocalDate;

import java.util.AbstractMap;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.LongIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ranges.LongRange;

import app.event.ValueBox;

public final class YearMonthPicker extends SecurePickerField {
    public static final Companion Companion;

    private static final String TAG = YearMonthPicker.class.getSimpleName();

    /**
     * Confirmed value shown in the field. It is null until set, and while it is null both lists
     * open on their first item.
     */
    private LocalDate selectedDate;

    /**
     * Receives the new date only when setSelectedDate is called with notifyListener true, as the
     * OK button does.
     */
    private Function1<? super LocalDate, Unit> onSelectedYearMonth;

    /**
     * Built from string resources. A selected date's year is found in the year list only because
     * the list labels come from this same formatter.
     */
    private DateTimeFormatter yearFormatter;

    /**
     * Month list labels come from the resource array, not from this formatter, so a selected month
     * is matched only when this formatter yields exactly one of those strings; otherwise the first
     * month is selected.
     */
    private DateTimeFormatter monthFormatter;

    private DateTimeFormatter yearMonthFormat;

    /**
     * Pending choices while the dialog is open. The adapter listeners overwrite them, and only the
     * OK button copies them into selectedDate, so dismissing the dialog any other way leaves
     * selectedDate unchanged.
     */
    private AbstractMap.SimpleImmutableEntry<Integer, String> sessionYear;

    /**
     * Every month string from resources, before getMonthList filters out past months for the
     * chosen year.
     */
    private List<String> origMonthList;

    private AbstractMap.SimpleImmutableEntry<Integer, String> sessionMonth;

    private PickerListAdapter monthAdapter;

    private PickerListAdapter yearAdapter;

    /**
     * Created once in the constructor and shown again on every click of the field.
     */
    private AlertDialog dialog;

    /**
     * Returns at once when the date is unchanged. Otherwise it shows the date through
     * yearMonthFormat, with null clearing the text, and calls the listener only if notifyListener
     * is true.
     */
    public final void setSelectedDate(LocalDate newDate, boolean notifyListener) {
        if (Intrinsics.areEqual(selectedDate, newDate)) return;

        yearAdapter.selectByLabel(getYearLabel());
        monthAdapter.selectByLabel(getMonthLabel());

        selectedDate = newDate;

        getPicker().setText(newDate == null ? null : newDate.format(yearMonthFormat));

        if (notifyListener) {
            Function1<? super LocalDate, Unit> listener = onSelectedYearMonth;
            if (listener != null) {
                listener.invoke(newDate);
            }
        }
    }

    public final Function1<LocalDate, Unit> getOnSelectedYearMonth() {
        return (Function1<LocalDate, Unit>) onSelectedYearMonth;
    }

    public final void setOnSelectedYearMonth(Function1<? super LocalDate, Unit> listener) {
        onSelectedYearMonth = listener;
    }

    public YearMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        Resources res = getResources();

        yearFormatter = DateTimeFormatter.ofPattern(res.getString(R.string.credit_card_year_month_year_format));

        monthFormatter = DateTimeFormatter.ofPattern(res.getString(R.string.credit_card_year_month_month_format));

        yearMonthFormat = DateTimeFormatter.ofPattern(res.getString(R.string.credit_card_year_month_year_month_format));

        final LocalDate today = DateUtilsKt.getHongKongToday();

        // today plus 0..20 years, both ends included
        Iterable<Long> yearOffsets = new LongRange(0L, 20L);
        // The range yields 21 offsets, so in 2024 the years run from 2024 to 2044;
        // collectionSizeOrDefault only presizes the list.
        ArrayList<LocalDate> twentyYears = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(yearOffsets, 10));
        Iterator<Long> offsetIterator = yearOffsets.iterator();
        while (offsetIterator.hasNext()) {
            // LongRange iterates with a LongIterator, so the cast lets nextLong read each offset
            // without unboxing.
            twentyYears.add(today.plusYears(((LongIterator) offsetIterator).nextLong()));
        }

        ArrayList<AbstractMap.SimpleImmutableEntry<Integer, String>> yearOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(twentyYears, 10));
        for (LocalDate it : twentyYears) {
            Integer year = it.getYear();
            DateTimeFormatter yFormat = YearMonthPicker.this.yearFormatter;
            if (yFormat == null) Intrinsics.throwUninitializedPropertyAccessException("yearFormatter");
            // The key is the numeric year the OK button applies; the value is the label shown and
            // matched by selectByLabel.
            yearOptions.add(new AbstractMap.SimpleImmutableEntry<>(year, it.format(yFormat)));
        }

        // Must be set before getMonthList below, which reads it to filter months. Entry 0 is the
        // current year.
        sessionYear = yearOptions.get(0);

        String[] months = getResources().getStringArray(R.array.credit_card_year_month_picker_months);
        Intrinsics.checkNotNullExpressionValue(months, "resources.getStringArray…year_month_picker_months)");

        // Each string must parse as a month number from 1 to 12, since getMonthList passes it
        // through Integer.parseInt and LocalDate.withMonth.
        origMonthList = ArraysKt.toList(months);

        List<AbstractMap.SimpleImmutableEntry<Integer, String>> monthOptions = getMonthList();

        // For the current year this is the first month not yet past, which is today's own month.
        sessionMonth = monthOptions.get(0);

        class MonthSelectedAction extends Lambda<Unit> implements Function1<AbstractMap.SimpleImmutableEntry<Integer, String>, Unit> {
            MonthSelectedAction() {
                super(1);
            }

            @Override
            public final Unit invoke(AbstractMap.SimpleImmutableEntry<Integer, String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Only records the pending month; nothing is committed until OK.
                sessionMonth = it;
                return Unit.INSTANCE;
            }
        }

        PickerListAdapter monthListAdapter = new PickerListAdapter(monthOptions);
        monthListAdapter.setOnItemSelected(new MonthSelectedAction());
        monthAdapter = monthListAdapter;

        class YearSelectedAction extends Lambda<Unit> implements Function1<AbstractMap.SimpleImmutableEntry<Integer, String>, Unit> {
            YearSelectedAction() {
                super(1);
            }

            @Override
            public final Unit invoke(AbstractMap.SimpleImmutableEntry<Integer, String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                sessionYear = it;
                // The month list depends on the year. updateItems keeps the previously selected
                // month when the new list still has it and otherwise selects the first, which
                // updates sessionMonth through the month listener.
                monthAdapter.updateItems(YearMonthPicker.this.getMonthList());
                return Unit.INSTANCE;
            }
        }

        // Its listener calls monthAdapter, which is assigned above, so the month adapter must
        // exist before any year is selected.
        PickerListAdapter yearListAdapter = new PickerListAdapter(yearOptions);
        yearListAdapter.setOnItemSelected(new YearSelectedAction());
        yearAdapter = yearListAdapter;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialog);
        YearMonthPickerBinding binding = YearMonthPickerBinding.inflate(LayoutInflater.from(context));

        binding.monthList.setLayoutManager(new LinearLayoutManager(context));
        binding.monthList.setAdapter(monthAdapter);
        binding.yearList.setLayoutManager(new LinearLayoutManager(context));
        binding.yearList.setAdapter(yearAdapter);

        final YearMonthPicker picker = this;
        AlertDialog alertDialog = builder.setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface di, int i) {
                        AbstractMap.SimpleImmutableEntry<Integer, String> year = sessionYear;
                        if (year == null) Intrinsics.throwUninitializedPropertyAccessException("sessionYear");
                        // Keeps today's day of month, and withMonth clamps it. For example, on 31
                        // January with 2026 and month 2 pending, the result is 28 February 2026.
                        LocalDate temp = today.withYear(((Number) year.getKey()).intValue());
                        AbstractMap.SimpleImmutableEntry<Integer, String> month = sessionMonth;
                        if (month == null) Intrinsics.throwUninitializedPropertyAccessException("sessionMonth");
                        picker.setSelectedDate(temp.withMonth(((Number) month.getKey()).intValue()), true);
                    }
                })
                .create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(context, R.style…                .create()");

        dialog = alertDialog;

        class PickerClickAction0 extends Lambda<Unit> implements Function0<Unit> {
            PickerClickAction0() {
                super(0);
            }

            /**
             * Aligns both lists with the current selectedDate before showing the dialog. With no
             * date, each list falls back to its first item. Each selection fires its listener, so
             * sessionYear and sessionMonth are set too. Year goes first, so the month is matched
             * in the month list rebuilt for that year.
             */
            public void showPicker() {
                yearAdapter.selectByLabel(getYearLabel());
                monthAdapter.selectByLabel(getMonthLabel());
                dialog.show();
            }

            @Override
            public Unit invoke() {
                showPicker();
                return Unit.INSTANCE;
            }
        }

        // A click on the field re-aligns both lists and opens the shared dialog.
        setOnPickerClicked(new PickerClickAction0());
    }

    /**
     * Returns null when no date is selected, which makes selectByLabel fall back to the first
     * year. Otherwise it returns the date formatted like the year list labels.
     */
    private ValueBox<String> getYearLabel() {
        LocalDate temp = selectedDate;
        ValueBox<String> valueBox = null;
        if (temp != null) {
            DateTimeFormatter yFormat = yearFormatter;
            if (yFormat == null) Intrinsics.throwUninitializedPropertyAccessException("yearFormatter");
            String str = temp.format(yFormat);
            Intrinsics.checkNotNullExpressionValue(str, "it.format(yearFormatter)");

            valueBox = new ValueBox<String>(str);
        }
        return valueBox;
    }

    /**
     * Same as getYearLabel but uses monthFormatter, so a match depends on that format equalling
     * the resource month strings.
     */
    private ValueBox<String> getMonthLabel() {
        LocalDate temp = selectedDate;
        ValueBox<String> valueBox = null;
        if (temp != null) {
            DateTimeFormatter mFormat = monthFormatter;
            if (mFormat == null) Intrinsics.throwUninitializedPropertyAccessException("monthFormatter");
            String str = temp.format(mFormat);
            Intrinsics.checkNotNullExpressionValue(str, "it.format(monthFormatter)");

            valueBox = new ValueBox<String>(str);

        }
        return valueBox;
    }

    // Default-argument variant: bit 2 of the mask means notifyListener was omitted and defaults to false.
    public static void setSelectedDate(YearMonthPicker picker, LocalDate newDate, boolean notifyListener, int mask, Object any) {
        if ((mask & 2) != 0) {
            notifyListener = false;
        }

        picker.setSelectedDate(newDate, notifyListener);
    }

    /**
     * Builds month entries for sessionYear from today's date. With today 15 May and the current
     * year pending, months 1–4 give dates before today and are dropped, leaving 5–12; any later
     * year keeps all twelve.
     */
    private List<AbstractMap.SimpleImmutableEntry<Integer, String>> getMonthList() {
        LocalDate today = DateUtilsKt.getHongKongToday();
        List<String> monthList = origMonthList;
        if (monthList == null) Intrinsics.throwUninitializedPropertyAccessException("origMonthList");

        // keep only the months that are not already past in the chosen year
        ArrayList<String> availableMonths = new ArrayList<>();
        for (String month : monthList) {
            LocalDate monthDate = today.withMonth(Integer.parseInt(month));

            AbstractMap.SimpleImmutableEntry<Integer, String> year = sessionYear;
            if (year == null) Intrinsics.throwUninitializedPropertyAccessException("sessionYear");

            // Uses >= so today's own month stays selectable; a month is dropped only if its date
            // falls before today.
            if (monthDate.withYear(((Number) year.getKey()).intValue()).compareTo(today) >= 0) {
                availableMonths.add(month);
            }
        }

        ArrayList<AbstractMap.SimpleImmutableEntry<Integer, String>> monthOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableMonths, 10));
        for (String month2 : availableMonths) {
            // The key is the parsed month number used by the OK button; the value keeps the
            // original string for display and label matching.
            monthOptions.add(new AbstractMap.SimpleImmutableEntry<>(Integer.parseInt(month2), month2));
        }
        return monthOptions;

    }

    /**
     * Single-choice list of (number, label) entries. Every selection, whether by tap, by
     * selectByLabel or after updateItems, goes through selectPosition, which stores the index,
     * redraws and reports the entry to onItemSelected.
     */
    static final class PickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AbstractMap.SimpleImmutableEntry<Integer, String>> items;

        /**
         * Starts at 0 without firing the listener; the constructor relies on setting sessionYear
         * and sessionMonth to entry 0 directly to match this.
         */
        private int selectedIndex = 0;

        private Function1<? super AbstractMap.SimpleImmutableEntry<Integer, String>, Unit> onItemSelected;

        public void updateItems(List<AbstractMap.SimpleImmutableEntry<Integer, String>> list) {
            Intrinsics.checkNotNullParameter(list, "list");

            // Reads the label from the old list first, because selectedIndex refers to the old
            // items and may be out of range or point elsewhere in the new list.
            ValueBox<String> lastLabel = new ValueBox<String>(items.get(selectedIndex).getValue());
            items = list;
            notifyDataSetChanged();
            selectByLabel(lastLabel);
        }

        public void selectByLabel(ValueBox<String> label) {
            int position = -1;

            for (int i = 0; i < items.size(); i++) {
                AbstractMap.SimpleImmutableEntry<Integer, String> it = items.get(i);
                // A null label, meaning no selected date, is compared against null.
                if (Intrinsics.areEqual(it.getValue(), label != null ? label.getValue() : null)) {
                    position = i;
                    break;
                }
            }

            // A missing or null label selects index 0 and still fires the listener, so the owner's
            // pending value always follows the visible selection.
            if (position == -1) { // give it a default
                selectPosition(0);
            } else {
                selectPosition(position);
            }
        }

        public void setOnItemSelected(Function1<? super AbstractMap.SimpleImmutableEntry<Integer, String>, Unit> listener) {
            onItemSelected = listener;
        }

        private void selectPosition(int position) {
            selectedIndex = position;
            // Rebinds every row so that only the new index is drawn as activated.
            notifyDataSetChanged();

            Function1<? super AbstractMap.SimpleImmutableEntry<Integer, String>, Unit> listener = onItemSelected;
            if (listener != null) {
                listener.invoke(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The cast holds because onCreateViewHolder always uses a LocalizedTextView as the
            // item root.
            TextView view = (LocalizedTextView) holder.itemView;

            view.setText(items.get(position).getValue());
            // The activated state is what marks the selected row on screen.
            view.setActivated(selectedIndex == position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            YearMonthPickerItemViewBinding itemViewBinding = YearMonthPickerItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            LocalizedTextView view = itemViewBinding.getRoot();
            final OptionViewHolder holder = new OptionViewHolder(view);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // The position is read at click time, so a tap maps to the current items even
                    // after updateItems has replaced the list.
                    selectPosition(holder.getAdapterPosition());
                }
            });

            return holder;
        }

        /**
         * Stores the given list itself; updateItems later replaces the reference rather than
         * changing the list.
         */
        public PickerListAdapter(List<AbstractMap.SimpleImmutableEntry<Integer, String>> list) {
            items = list;
        }
    }

    /**
     * Has no members; its only instance is created in the static initializer, and the marker
     * argument is ignored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
    }
}
