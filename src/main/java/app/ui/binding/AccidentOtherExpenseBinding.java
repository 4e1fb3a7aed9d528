/*
 * Wraps the fragment_accident_other_expense layout so callers reach its root LinearLayout and
 * eight child views as typed fields instead of repeated id lookups. inflate builds the view tree
 * and hands its root to bind. bind looks up each child by id in a fixed order. It then either
 * builds the binding through the private constructor or throws NullPointerException naming the
 * first id it could not find. Every field is final and set only in that constructor, so a binding
 * returned by either factory holds a non-null view in each field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlCurrencyView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccidentOtherExpenseBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns the same LinearLayout that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HlCurrencyView currencyView;

    @NonNull
    public final HlSingleLineInputView descriptionView;

    @NonNull
    public final HlSingleLineDropDownView expenseCategoryView;

    /**
     * Found under R.id.hl_scroll_view, an id that does not match the field name.
     */
    @NonNull
    public final HlScrollView scrollView;

    @NonNull
    public final HlDatePickerView incurredDatePicker;

    @NonNull
    public final LocalizedButton nextButton;

    @NonNull
    public final HlSingleLineInputView providerNameView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no argument is null. The
     * parameter order must match the argument order in bind's return statement, because several
     * parameters share a type and a swap would still compile.
     */
    private AccidentOtherExpenseBinding(@NonNull LinearLayout rootView,
            @NonNull HlCurrencyView currencyView,
            @NonNull HlSingleLineInputView descriptionView,
            @NonNull HlSingleLineDropDownView expenseCategoryView,
            @NonNull HlScrollView scrollView, @NonNull HlDatePickerView incurredDatePicker,
            @NonNull LocalizedButton nextButton,
            @NonNull HlSingleLineInputView providerNameView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.currencyView = currencyView;
        this.descriptionView = descriptionView;
        this.expenseCategoryView = expenseCategoryView;
        this.scrollView = scrollView;
        this.incurredDatePicker = incurredDatePicker;
        this.nextButton = nextButton;
        this.providerNameView = providerNameView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccidentOtherExpenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but never lets the inflater attach. The parent lets the root get
        // layout params, and because nothing is attached the inflater returns the layout root
        // itself rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_accident_other_expense, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand. A true attachToParent with a null parent throws
            // NullPointerException at this call, so callers must pass a parent whenever they ask
            // to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccidentOtherExpenseBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this labeled block. That skips the return and falls through
        // to the throw below, with id still holding the id that failed.
        missingId: {
            id = R.id.currency_view;
            // findChildViewById searches the views beneath rootView. The assignment fixes the
            // expected type, so a view with this id but an unrelated class fails with
            // ClassCastException rather than returning null.
            HlCurrencyView currencyView = ViewBindings.findChildViewById(rootView, id);
            if (currencyView == null) {
                break missingId;
            }

            id = R.id.description_view;
            HlSingleLineInputView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.expense_category_view;
            HlSingleLineDropDownView expenseCategoryView = ViewBindings.findChildViewById(rootView, id);
            if (expenseCategoryView == null) {
                break missingId;
            }

            id = R.id.hl_scroll_view;
            HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.incurred_date_picker;
            HlDatePickerView incurredDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (incurredDatePicker == null) {
                break missingId;
            }

            id = R.id.next_button;
            LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.provider_name_view;
            HlSingleLineInputView providerNameView = ViewBindings.findChildViewById(rootView, id);
            if (providerNameView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a root of any other type
            // throws ClassCastException here.
            return new AccidentOtherExpenseBinding((LinearLayout) rootView, currencyView,
                    descriptionView, expenseCategoryView, scrollView, incurredDatePicker,
                    nextButton, providerNameView, toolbar);
        }
        // Only the first missing view is reported. With both description_view and toolbar absent,
        // the lookups stop at description_view, so id holds R.id.description_view.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry form, so the message ends with
        // something like ":id/description_view".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
