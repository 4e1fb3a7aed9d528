/*
 * A filter bar with a text search mode and a date mode that reports each filter value to a
 * callback supplied by the caller. Tapping a button while idle enters that mode: the guideline
 * moves, the other button hides and the matching field is enabled. Tapping the same button again
 * calls reset, which restores both buttons and clears and disables both fields. Search text is
 * forwarded on every edit, while the date field opens a picker when it gains focus and forwards
 * the chosen date as a formatted string.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.pelravan.mainlist;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import app.filepicker.DateTimeFormats;
import app.filepicker.DateUtilsKt;

import app.ui.binding.OfflinePelraVanFilterBinding;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.functions.Function2;

public final class OfflinePelraVanMainFilterView extends BindingConstraintLayout<OfflinePelraVanFilterBinding> {

    /**
     * May be null, and each invocation site checks for null first.
     */
    private Function2<? super FilterMode, ? super String, Unit> actionCallback;
    /**
     * True from a setEditing call until the next reset, and both button listeners read it to
     * decide between entering a mode and resetting.
     */
    private boolean editing;

    public OfflinePelraVanMainFilterView(Context context, AttributeSet attr) {
        super(context, attr);

        final OfflinePelraVanMainFilterView filterView = this;

        // The active button shows a cross icon while editing, so a second tap on it resets the
        // bar.
        this.getBinding().searchButton.setOnClickListener(view -> {
            if (!editing) {
                filterView.setEditing(FilterMode.Search);
            } else {
                filterView.reset();
            }
        });

        this.getBinding().dateButton.setOnClickListener(view -> {
            if (!editing) {
                filterView.setEditing(FilterMode.Date);
            } else {
                filterView.reset();
            }
        });

        EditText editText = this.getBinding().searchEditText;

        // Runs on every text change, including the setText(null) in reset, so a reset also sends
        // (Search, "") to the callback.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Log.d("123", "123");

                final Function2<FilterMode, String, Unit> actionCallback = filterView.getActionCallback();

                if (actionCallback != null) {
                    actionCallback.invoke(
                            FilterMode.Search,
                            filterView.getBinding().searchEditText.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        this.getBinding().dateEditText.setOnFocusChangeListener(
                (view, hasFocus) -> {
                    // Only gaining focus opens the picker.
                    if (!hasFocus) {
                        return;
                    }

                    // The picker starts on the current date in the zone that
                    // DateUtilsKt.getHongKongZone returns, not in the device's default zone.
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone(DateUtilsKt.getHongKongZone().getId()));

                    DatePickerDialog datePicker = new DatePickerDialog(
                            context,
                            (viewIn, year, month, dayOfMonth) -> {
                                // DatePickerDialog months are zero-based and LocalDate months are
                                // one-based, so picking March gives month 2, which becomes
                                // LocalDate.of(year, 3, day).
                                final String dateString = LocalDate.of(year, month + 1, dayOfMonth)
                                        .format(DateTimeFormats.ShortFormWithHyphen.getFormatter());

                                filterView.getBinding().dateEditText.setText(dateString);
                                // Dropping focus lets a later tap on the field gain focus again
                                // and reopen the picker.
                                filterView.getBinding().dateEditText.clearFocus();

                                final Function2<? super FilterMode, ? super String, Unit> callback = filterView.actionCallback;


                                if (callback != null) {
                                    callback.invoke(
                                            FilterMode.Date,
                                            dateString);
                                }
                            },
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)
                    );
                    // Cancelling also drops focus, so the field can reopen the picker on its next
                    // tap.
                    datePicker.setOnCancelListener(dialogInterface -> {
                        filterView.getBinding().dateEditText.clearFocus();
                    });

                    // On API 28 and below, click the first touchable view of the picker before showing it
                    final ArrayList<View> touches = datePicker.getDatePicker().getTouchables();
                    if (!touches.isEmpty() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)) {
                        touches.get(0).performClick();
                    }

                    datePicker.show();
                }
        );
    }

    /**
     * The guideline goes to 0.1 for Search and 0.9 for Date. A null mode sets editing and the
     * guideline but then returns without changing buttons or enabling a field.
     */
    private void setEditing(FilterMode mode) {
        editing = true;
        EditText editText;

        this.getBinding().centerGuideline.setGuidelinePercent(
                mode == FilterMode.Search ? 0.1f : 0.9f);

        if (mode == FilterMode.Search) {
            this.getBinding().searchButton.setText(R.string.fa_cross);

            View dateButton = this.getBinding().dateButton;

            dateButton.setVisibility(View.GONE);

            editText = this.getBinding().searchEditText;
        } else if (mode == FilterMode.Date) {
            this.getBinding().dateButton.setText(R.string.fa_cross);

            View searchButton = this.getBinding().searchButton;

            searchButton.setVisibility(View.GONE);

            editText = this.getBinding().dateEditText;
        } else return;

        editText.setEnabled(true);
    }

    /**
     * Puts the guideline back at the centre (0.5), restores both icons and makes both buttons
     * visible.
     */
    public final void reset() {
        editing = false;
        this.getBinding().centerGuideline.setGuidelinePercent(0.5f);

        this.getBinding().searchButton.setText(R.string.fa_search);
        View searchButton = this.getBinding().searchButton;

        searchButton.setVisibility(View.VISIBLE);

        this.getBinding().dateButton.setText(R.string.fa_calendar);
        View dateButton = this.getBinding().dateButton;

        dateButton.setVisibility(View.VISIBLE);

        this.getBinding().searchEditText.setText(null);
        this.getBinding().searchEditText.setEnabled(false);

        // The date field has no text watcher, so clearing it sends nothing to the callback.
        this.getBinding().dateEditText.setEnabled(false);
        this.getBinding().dateEditText.setText(null);
    }

    @Override
    public OfflinePelraVanFilterBinding createBinding(LayoutInflater layoutInflater) {
        // Attaching to the parent makes the inflated layout a child of this view.
        final OfflinePelraVanFilterBinding inflate = OfflinePelraVanFilterBinding.inflate(layoutInflater, this, true);

        return inflate;
    }

    public final Function2<FilterMode, String, Unit> getActionCallback() {
        // Narrows the stored wildcard type to the concrete one with an unchecked cast.
        return (Function2<FilterMode, String, Unit>) actionCallback;
    }

    public final void setActionCallback(Function2<? super FilterMode, ? super String, Unit> actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Tells the callback which input produced the string it receives.
     */
    public enum FilterMode {
        Search,
        Date
    }
}
