package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.hlinsurance.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A picker button, drawn like DatePicker. A click opens a single-choice dialog over the options;
 * confirming reports the chosen index to the confirm listener (the shown text follows setValue),
 * and cancelling calls the cancel listener. An optional item, when set, is listed after the
 * options, so choosing it reports the index options.size().
 */
public final class Picker extends AppCompatButton {
    private final List<String> options = new ArrayList<>();
    /**
     * 0 means the dialog has no title.
     */
    @StringRes
    private int title;
    /**
     * 0 means no optional item is listed.
     */
    @StringRes
    private int optionalItem;
    @Nullable
    private Integer value;
    @Nullable
    private Function1<? super Integer, Unit> onConfirmListener;
    @Nullable
    private Function0<Unit> onCancelListener;
    @Nullable
    private AlertDialog dialog;

    public Picker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.appDatePickerDefStyle);
    }

    public Picker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(null, Typeface.NORMAL);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_arrow, 0);
        setOnClickListener(v -> showDialog());
    }

    private List<String> items() {
        List<String> items = new ArrayList<>(options);
        // The optional item always comes last. With three options, for example, it sits at index
        // 3.
        if (optionalItem != 0) {
            items.add(getContext().getString(optionalItem));
        }
        return items;
    }

    private void showDialog() {
        List<String> items = items();
        // A dialog already on screen is not opened a second time.
        if (items.isEmpty() || dialog != null && dialog.isShowing()) {
            return;
        }
        // Uses an array so the click lambda can change it. -1 leaves no row checked.
        final int[] checked = {value == null ? -1 : value};
        // The dialog takes the app theme whatever theme the button's own context carries.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
        if (title != 0) {
            builder.setTitle(title);
        }
        dialog = builder
                .setSingleChoiceItems(items.toArray(new String[0]), checked[0], (d, which) -> checked[0] = which)
                .setPositiveButton(R.string.picker_confirm, (d, which) -> {
                    // Confirming with no row checked reports nothing. The value is not changed
                    // here; callers set it through setValue.
                    if (checked[0] >= 0 && onConfirmListener != null) {
                        onConfirmListener.invoke(checked[0]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (onCancelListener != null) {
                        onCancelListener.invoke();
                    }
                })
                .setOnCancelListener(d -> {
                    if (onCancelListener != null) {
                        onCancelListener.invoke();
                    }
                })
                .show();
    }

    /** The dialog title. */
    public final void setTitle(@StringRes int title) {
        this.title = title;
    }

    public final void setOptions(@ArrayRes int optionsRes) {
        setOptions(Arrays.asList(getResources().getStringArray(optionsRes)));
    }

    /** New options keep the selected index, whose text is shown again from the new list. */
    public final void setOptions(Collection<String> options) {
        this.options.clear();
        this.options.addAll(options);
        // The same index is shown again from the new list. For example, index 4 with only three
        // options clears the text but keeps the value.
        setValue(value);
    }

    public final void setOptionalItem(@StringRes int optionalItem) {
        this.optionalItem = optionalItem;
        // Adding or removing the optional item changes items(), so the text is looked up again.
        setValue(value);
    }

    /** Shows the option at the index; null (or an index not in the list) clears the text. */
    public final void setValue(@Nullable Integer value) {
        this.value = value;
        List<String> items = items();
        setText(value != null && value >= 0 && value < items.size() ? items.get(value) : null);
    }

    public final void setOnConfirmListener(@Nullable Function1<? super Integer, Unit> listener) {
        this.onConfirmListener = listener;
    }

    public final void setOnCancelListener(@Nullable Function0<Unit> listener) {
        this.onCancelListener = listener;
    }
}
