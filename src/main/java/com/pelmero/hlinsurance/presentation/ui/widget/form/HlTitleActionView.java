package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ViewHlTitleActionBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

/**
 * Heading of a list the user fills in (claimants, other insurances): the title with the item
 * count, an action text on the right ("add"), a hint shown while the list is empty and an error
 * line shown when a required list is still empty.
 */
public final class HlTitleActionView extends BindingConstraintLayout<ViewHlTitleActionBinding> {

    public HlTitleActionView(Context context) {
        this(context, null);
    }

    public HlTitleActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlTitleActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The error line stays hidden until showError or setActionVisible shows it.
        getBinding().errorText.setVisibility(View.GONE);
    }

    @Override
    public ViewHlTitleActionBinding createBinding(LayoutInflater layoutInflater) {
        return ViewHlTitleActionBinding.inflate(layoutInflater, this, true);
    }

    public final String getTitle() {
        return getBinding().titleText.getText().toString();
    }

    public final void setTitle(String title) {
        getBinding().titleText.setText(title);
    }

    public final void setHeading(String title) {
        // Alias of setTitle.
        setTitle(title);
    }

    public final void setActionText(String text) {
        getBinding().actionText.setText(text);
    }

    /** The empty-list hint is shown while the list is empty; a filled list also clears the error. */
    public final boolean getInputEmptyState() {
        // Read from the hint's visibility, so it reflects the last setInputEmptyState call.
        return getBinding().hintText.getVisibility() == View.VISIBLE;
    }

    public final void setInputEmptyState(boolean empty) {
        getBinding().hintText.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Marking the list empty leaves the error as it is. Only a filled list hides it.
        if (!empty) {
            showError(false);
        }
    }

    /**
     * setEmptyState, setEmpty and updateVisibility are aliases of setInputEmptyState.
     */
    public final void setEmptyState(boolean empty) {
        setInputEmptyState(empty);
    }

    public final void setEmpty(boolean empty) {
        setInputEmptyState(empty);
    }

    public final void updateVisibility(boolean empty) {
        setInputEmptyState(empty);
    }

    public final void showError(boolean visible) {
        // Sets the error line's visibility only. The hint is left as it is.
        getBinding().errorText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Called by the forms when a required list is still empty: shows the error line. */
    public final void setActionVisible(boolean visible) {
        showError(visible);
    }
}
