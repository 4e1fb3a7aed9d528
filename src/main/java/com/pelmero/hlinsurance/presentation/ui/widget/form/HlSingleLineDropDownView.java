package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import app.ui.widget.Validatable;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;
import app.util.ResourceUtils;
import app.ui.binding.DropDownBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Label and value row that opens a single-choice dialog. The selected index lives in the view's
 * tag. Written in Java so that Kotlin callers can use both the property form (valueText,
 * selectedIndex) and the setter calls.
 */
public class HlSingleLineDropDownView extends BindingConstraintLayout<DropDownBinding> implements Validatable {

    private Function2<? super String, ? super Integer, Unit> onItemSelected;
    private Function0<Unit> onClickCallback;

    private String[] options = new String[0];
    private int dialogTitleRes;
    private String hintText = "";

    public HlSingleLineDropDownView(Context context) {
        this(context, null);
    }

    public HlSingleLineDropDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlSingleLineDropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The tag stores selectedIndex and must be an Int before the getter is read.
        setTag(0);
        ViewExtensionsKt.obtainAttrs(this, attrs, R.styleable.HlSingleLineDropDownView, defStyleAttr, typedArray -> {
            // These styleable indexes are positional and must follow the attribute order declared
            // for HlSingleLineDropDownView.
            int labelTextRes = typedArray.getResourceId(2, 0);
            int hintTextRes = typedArray.getResourceId(5, 0);
            int errorTextRes = typedArray.getResourceId(1, 0);
            int labelTextColor = typedArray.getColor(4, ResourceUtils.getColor(context, R.color.primary));
            int valueTextColor = typedArray.getColor(7, ResourceUtils.getColor(context, R.color.primary));
            boolean labelTextStyleItalic = typedArray.getBoolean(3, false);
            boolean valueTextStyleItalic = typedArray.getBoolean(6, false);
            int valueTextGravity = typedArray.getInt(0, Gravity.END | Gravity.CENTER_VERTICAL);

            getBinding().leftText.setText(labelTextRes == 0 ? "" : context.getString(labelTextRes));
            getBinding().rightText.setText(hintTextRes == 0 ? "" : context.getString(hintTextRes));
            getBinding().rightText.setGravity(valueTextGravity);
            getBinding().errorTextView.setText(errorTextRes == 0 ? "" : context.getString(errorTextRes));

            // The error text is only shown up front in the layout preview; at runtime it stays as
            // laid out until validate() decides.
            if (isInEditMode()) {
                getBinding().errorTextView.setVisibility(getBinding().errorTextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }

            hintText = hintTextRes == 0 ? "" : context.getString(hintTextRes);

            getBinding().leftText.setTextColor(labelTextColor);
            getBinding().rightText.setTextColor(valueTextColor);

            // A plain click callback takes priority over the choice dialog; with neither set, a
            // click does nothing.
            setOnClickListener(v -> {
                if (onClickCallback != null) {
                    onClickCallback.invoke();
                } else if (onItemSelected != null) {
                    // The dialog edits a local copy, so cancelling leaves selectedIndex and the
                    // shown value untouched.
                    final int[] selectedOption = {getSelectedIndex()};
                    new AlertDialog.Builder(context, R.style.AppAlertDialog)
                            .setTitle(context.getString(dialogTitleRes))
                            .setSingleChoiceItems(options, selectedOption[0], (dialog, which) -> selectedOption[0] = which)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                if (options.length > 0) {
                                    // The callback receives the chosen text and index; the shown
                                    // value is updated only if the callback sets it.
                                    setSelectedIndex(selectedOption[0]);
                                    onItemSelected.invoke(options[selectedOption[0]], selectedOption[0]);
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
            });

            if (labelTextStyleItalic) {
                getBinding().leftText.setTypeface(getBinding().leftText.getTypeface(), Typeface.BOLD_ITALIC);
            }
            if (valueTextStyleItalic) {
                getBinding().rightText.setTypeface(getBinding().rightText.getTypeface(), Typeface.BOLD_ITALIC);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public DropDownBinding createBinding(LayoutInflater layoutInflater) {
        return DropDownBinding.inflate(layoutInflater, this, true);
    }

    // The hint counts as empty, so a value equal to the hint text is treated as not chosen.
    public final boolean isEmptyOrDefault() {
        String value = getBinding().rightText.getText().toString();
        return value.isEmpty() || hintText.equals(value);
    }

    public final void resetToHint() {
        getBinding().rightText.setText(hintText);
        // Resets the selection to index 0, which the dialog will then preselect.
        setSelectedIndex(0);
    }

    public final void setErrorText(String text) {
        getBinding().errorTextView.setText(text);
        if (isInEditMode()) {
            getBinding().errorTextView.setVisibility(getBinding().errorTextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public final void setHintText(String hintText) {
        this.hintText = hintText;
        getBinding().rightText.setText(hintText);
    }

    public final String getValueText() {
        return getBinding().rightText.getText().toString();
    }

    public final void setValueText(String rightText) {
        getBinding().rightText.setText(rightText);
    }

    public final void setLabelText(String leftText) {
        getBinding().leftText.setText(leftText);
    }

    public final void setup(@StringRes int dialogTitleRes, String[] items, Function2<? super String, ? super Integer, Unit> callback) {
        options = items;
        this.dialogTitleRes = dialogTitleRes;
        onItemSelected = callback;
    }

    public final int getSelectedIndex() {
        return (Integer) getTag();
    }

    public final void setSelectedIndex(int value) {
        setTag(value);
    }

    // Returns true when invalid; the error is shown only if an error text exists.
    @Override
    public boolean validate() {
        boolean invalid = isEmptyOrDefault();
        getBinding().errorTextView.setVisibility(invalid && getBinding().errorTextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        return invalid;
    }

    // The value text is toggled too so its enabled state follows this view.
    @Override
    public void setEnabled(boolean enabled) {
        getBinding().rightText.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    // The names part of the screens use for the members above.
    public final void setSelectedText(String text) {
        setValueText(text);
    }

    public final int getSelectedPosition() {
        return getSelectedIndex();
    }

    public final void setSelectedPosition(int position) {
        setSelectedIndex(position);
    }

    public final void setHint(String hintText) {
        setHintText(hintText);
    }

    public final void setItems(@StringRes int dialogTitleRes, String[] items, Function2<? super String, ? super Integer, Unit> callback) {
        setup(dialogTitleRes, items, callback);
    }
}
