/*
 * Provides a vertical checkbox widget whose checked state is stored as the activated flag of its
 * title `TextView`, with a drawable on the title's start side. The initial state comes from the
 * first styleable attribute, defaulting to unchecked. A click anywhere on the layout flips the
 * flag and then calls the value listener with the new state. `setChecked` changes the state
 * without calling the listener.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.styles.StyleableAttrs;

import app.ui.binding.WidgetCheckboxInternalBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class Checkbox extends BindingLinearLayout<WidgetCheckboxInternalBinding> {
    @Nullable
    private Function1<? super Boolean, Unit> valueChangedListener;

    public Checkbox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.appCheckboxDefStyle);
    }

    public Checkbox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        TextView textView = getBinding().checkboxTitle;
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox, 0, 0, 0);
        textView.setCompoundDrawablePadding((int) textView.getResources().getDimension(R.dimen.checkbox_space_between_checkbox_and_text));
        // Align text to the start
        textView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.Checkbox);
        // Index 0 of the styleable array holds the initial checked flag, and the typed array must
        // be recycled after it is read.
        textView.setActivated(typedArray.getBoolean(0, false));
        typedArray.recycle();

        textView.setTextColor(ContextCompat.getColor(context, R.color.primary));

        setOnClickListener((v) -> {
            // The click listener is set on the whole layout, not only the title, so tapping the
            // description also toggles the state.
            getBinding().checkboxTitle.setActivated(!getBinding().checkboxTitle.isActivated());
            Function1<? super Boolean, Unit> l = valueChangedListener;
            if(l != null){
                l.invoke(getBinding().checkboxTitle.isActivated());
            }
        });
    }

    @NonNull
    @Override
    public WidgetCheckboxInternalBinding createBinding(LayoutInflater layoutInflater) {
        // The layout is inflated with this view as parent and attached right away, which the
        // superclass binding expects.
        return WidgetCheckboxInternalBinding.inflate(layoutInflater, this,  true);
    }

    public final boolean isChecked(){
        return getBinding().checkboxTitle.isActivated();
    }

    public final void setChecked(boolean checked){
        getBinding().checkboxTitle.setActivated(checked);
    }

    public final void setDescription(@StringRes int resId){
        // A resource id of 0 hides the description entirely (GONE) instead of showing empty text.
        if(resId == 0){
            getBinding().checkboxDescription.setVisibility(GONE);
        } else {
            getBinding().checkboxDescription.setVisibility(VISIBLE);
            getBinding().checkboxDescription.setText(resId);
        }
    }

    public final void setOnValueChangedListener(@Nullable Function1<? super Boolean, Unit> listener){
        this.valueChangedListener = listener;
    }

    public final void setText(@StringRes int resId) {
        getBinding().checkboxTitle.setText(resId);
    }

    public final void setText(@NonNull CharSequence text) {
        getBinding().checkboxTitle.setText(text);
    }

}
