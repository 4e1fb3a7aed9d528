/*
 * Applies the HlSingleLineDropDownView attributes to an HlMultipleAlertDialogView: title, default
 * value and error texts, two colors, bold-italic flags and value gravity. It also installs the
 * click handler that opens the multi-choice dialog. The dialog works on the view's checked array
 * in place: each toggle writes one entry, and confirm rebuilds the value text and passes it with
 * the array to the selection listener. Cancel closes without calling the listener, but toggles
 * made before it stay in the array.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.ResourceUtils;

import com.hlinsurance.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MultipleAlertAttrsReader extends Lambda implements Function1 {
    final Context context;
    final HlMultipleAlertDialogView view;

    MultipleAlertAttrsReader(Context context, HlMultipleAlertDialogView hlMultipleAlertDialogView) {
        super(1);
        this.context = context;
        this.view = hlMultipleAlertDialogView;
    }

    /**
     * Does nothing until setup has stored a listener, so clicks before then open no dialog. The
     * title comes from the resource id that setup stored.
     */
    private static final void showDialog(final HlMultipleAlertDialogView owner, Context context, View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        if (HlMultipleAlertDialogView.accessSelectionListener(owner) != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialog)
                    .setTitle(context.getString(HlMultipleAlertDialogView.accessTitleResId(owner)));
            String[] items = HlMultipleAlertDialogView.accessItems(owner);
            boolean[] checkedItems = HlMultipleAlertDialogView.accessCheckedItems(owner);
            if (checkedItems == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkedArray");
                checkedItems = null;
            }
            // The dialog starts from the view's own checked array, so reopening it shows the last
            // toggles.
            builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                    MultipleAlertAttrsReader.onItemChecked(owner, dialogInterface, which, isChecked);
                }
            }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    MultipleAlertAttrsReader.onConfirm(owner, dialogInterface, which);
                }
            }).setNegativeButton(R.string.cancel, null).show();
        }
    }

    /**
     * which indexes items and checks alike, and the write goes straight into the view's array.
     */
    private static final void onItemChecked(HlMultipleAlertDialogView owner, DialogInterface dialog, int which, boolean isChecked) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        boolean[] checkedItems = HlMultipleAlertDialogView.accessCheckedItems(owner);
        if (checkedItems == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkedArray");
            checkedItems = null;
        }
        checkedItems[which] = isChecked;
    }

    /**
     * buildSelectionText also updates the displayed value, so confirming refreshes the row before
     * the listener receives the text and the array.
     */
    private static final void onConfirm(HlMultipleAlertDialogView owner, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Function2<? super String, ? super boolean[], Unit> listener = HlMultipleAlertDialogView.accessSelectionListener(owner);
        if (listener != null) {
            String selectionText = HlMultipleAlertDialogView.accessBuildSelectionText(owner);
            boolean[] checkedItems = HlMultipleAlertDialogView.accessCheckedItems(owner);
            if (checkedItems == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkedArray");
                checkedItems = null;
            }
            listener.invoke(selectionText, checkedItems);
        }
    }

    public final void applyAttributes(TypedArray obtainStyledAttributes) {
        Intrinsics.checkNotNullParameter(obtainStyledAttributes, "$this$obtainAttrs");
        // Indices are positions in the styleable: 2 title, 5 default text, 1 error text, 4 and 7
        // colors, 3 and 6 emphasis flags, 0 gravity. Any unset resource id (0) yields an empty
        // string.
        int titleResId = obtainStyledAttributes.getResourceId(2, 0);
        int defaultTextResId = obtainStyledAttributes.getResourceId(5, 0);
        int errorTextResId = obtainStyledAttributes.getResourceId(1, 0);
        int titleColor = obtainStyledAttributes.getColor(4, ResourceUtils.getColorCompat(context, R.color.primary));
        int valueColor = obtainStyledAttributes.getColor(7, ResourceUtils.getColorCompat(context, R.color.primary));
        boolean emphasizeTitle = obtainStyledAttributes.getBoolean(3, false);
        boolean emphasizeValue = obtainStyledAttributes.getBoolean(6, false);
        // Fallback gravity used when the attribute is absent.
        int gravity = obtainStyledAttributes.getInt(0, 8388629);
        this.view.getBinding().leftText.setText(titleResId == 0 ? "" : context.getString(titleResId));
        this.view.getBinding().rightText.setText(defaultTextResId == 0 ? "" : context.getString(defaultTextResId));
        this.view.getBinding().rightText.setGravity(gravity);
        this.view.getBinding().errorTextView.setText(errorTextResId == 0 ? "" : context.getString(errorTextResId));
        // In the layout editor preview the error shows whenever it has text; at runtime visibility
        // is left to validate and setErrorVisible.
        if (this.view.isInEditMode()) {
            this.view.getBinding().errorTextView.setVisibility(this.view.getBinding().errorTextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
        // Stores the same default string that was just displayed, so validate and showDefaultText
        // compare and show matching text.
        HlMultipleAlertDialogView.accessSetDefaultText(this.view, defaultTextResId != 0 ? this.context.getString(defaultTextResId) : "");
        this.view.getBinding().leftText.setTextColor(titleColor);
        this.view.getBinding().rightText.setTextColor(valueColor);
        final HlMultipleAlertDialogView hlMultipleAlertDialogView = this.view;
        final Context context = this.context;
        // The listener covers the whole row and captures the view and context for showDialog.
        hlMultipleAlertDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MultipleAlertAttrsReader.showDialog(hlMultipleAlertDialogView, context, view);
            }
        });
        // Keeps the current typeface and applies the bold-italic style to it.
        if (emphasizeTitle) {
            this.view.getBinding().leftText.setTypeface(this.view.getBinding().leftText.getTypeface(), Typeface.BOLD_ITALIC);
        }
        if (emphasizeValue) {
            this.view.getBinding().rightText.setTypeface(this.view.getBinding().rightText.getTypeface(), Typeface.BOLD_ITALIC);
        }
    }

    @Override
    public Object invoke(Object typedArray) {
        applyAttributes((TypedArray) typedArray);
        return Unit.INSTANCE;
    }
}
