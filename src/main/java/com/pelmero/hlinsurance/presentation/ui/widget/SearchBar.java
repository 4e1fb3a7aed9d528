/*
 * Wraps a text field and a search button for a host screen. Text changes go straight to
 * onValueChanged with the full current text. The button and the keyboard's search action both run
 * search, which first takes focus off the field and hides the keyboard, then calls
 * onSearchClicked. The host reads the query with getText.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import app.ui.binding.SearchBarBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Search field with a search button. Every edit is reported to the value listener; the button
 * (or the keyboard's search action) reports a search.
 */
public final class SearchBar extends BindingConstraintLayout<SearchBarBinding> {
    /**
     * Null until set; edits made before then are not reported.
     */
    private Function1<? super String, Unit> onValueChanged;
    private Function0<Unit> onSearchClicked;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        getBinding().searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onValueChanged != null) {
                    // Receives the whole text after the change, not just the changed part; text
                    // set from code is reported too.
                    onValueChanged.invoke(String.valueOf(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBinding().searchButton.setOnClickListener(v -> search());
        getBinding().searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    public SearchBarBinding createBinding(LayoutInflater layoutInflater) {
        return SearchBarBinding.inflate(layoutInflater, this, true);
    }

    private void search() {
        // The keyboard is hidden before the callback, so the host's handler runs with the field
        // unfocused.
        KeyboardUtils.blurAndDismissKeyboard(getBinding().searchEdit);
        if (onSearchClicked != null) {
            onSearchClicked.invoke();
        }
    }

    public final String getText() {
        // Returned as typed, without trimming.
        return String.valueOf(getBinding().searchEdit.getText());
    }

    public final void setOnValueChanged(Function1<? super String, Unit> listener) {
        this.onValueChanged = listener;
    }

    public final void setOnSearchClicked(Function0<Unit> listener) {
        this.onSearchClicked = listener;
    }
}
