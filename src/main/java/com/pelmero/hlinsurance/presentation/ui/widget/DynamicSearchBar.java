/*
 * Provides a search bar that forwards each edit of its text field as a String and each focus
 * change as a Boolean to optional callbacks. The clear button empties the field and drops focus.
 * Both of those steps go through the same listeners, so a clear reports an empty string and then,
 * if the field had focus, a focus loss.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.DynamicSearchBarBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DynamicSearchBar extends BindingConstraintLayout<DynamicSearchBarBinding> {
    public DynamicSearchBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getBinding().etName.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The callback fields are read on each event, so they can be set or
                        // replaced at any time after construction.
                        Function1<? super String, Unit> l = onTextChanged;
                        if(l != null){
                            // `String.valueOf` turns the edited text into a String, so the
                            // callback receives the whole current text, not only the change.
                            l.invoke(String.valueOf(s));
                        }
                    }

                }
        );

        getBinding().etName.setOnFocusChangeListener((v,hasFocus) -> {
            Function1<? super Boolean, Unit> l = onFocusChanged;
            if(l != null){
                l.invoke(hasFocus);
            }
        });

        getBinding().clearButton.setOnClickListener((v) -> {
            // Setting empty text fires `afterTextChanged`, so the text callback receives an empty
            // string.
            getBinding().etName.setText("");
            // If the field had focus, this triggers the focus listener with false.
            getBinding().etName.clearFocus();
        });
    }

    @NonNull
    @Override
    public DynamicSearchBarBinding createBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent; attaching the root is left to the base class.
        return DynamicSearchBarBinding.inflate(layoutInflater);
    }

    @Nullable
    private Function1<? super String, Unit> onTextChanged;
    @Nullable
    private Function1<? super Boolean, Unit> onFocusChanged;

    @Nullable
    public final Function1<Boolean, Unit> getOnFocusChanged() {
        // These casts are unchecked; they are sound because any function accepting a supertype of
        // Boolean also accepts Boolean.
        return (Function1<Boolean, Unit>) onFocusChanged;
    }

    @Nullable
    public final Function1<String, Unit> getOnTextChanged() {
        return (Function1<String, Unit>) onTextChanged;
    }

    public final void setOnFocusChanged(@Nullable Function1<? super Boolean, Unit> onFocusChanged) {
        this.onFocusChanged = onFocusChanged;
    }

    public final void setOnTextChanged(@Nullable Function1<? super String, Unit> onTextChanged) {
        this.onTextChanged = onTextChanged;
    }
}
