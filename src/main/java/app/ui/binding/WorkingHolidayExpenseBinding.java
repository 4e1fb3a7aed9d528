package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlCurrencyView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * This class contains all of the layout information for the {@link android.view.View} returned by
 * {@code working_holiday_medical_clincal_expense_fragment}.
 * <p>
 * <p/>
 * Data in constructor is populated with views accessible from parent view.
 */
public final class WorkingHolidayExpenseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HlSingleLineInputView clinicalName;

    @NonNull
    public final HlCurrencyView currencyView;

    @NonNull
    public final HlSingleLineDropDownView expenseCategoryDropDown;

    @NonNull
    public final HlScrollView hlScrollView;

    @NonNull
    public final LocalizedButton nextButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final HlDatePickerView treatmentDatePicker;

    private WorkingHolidayExpenseBinding(@NonNull final LinearLayout rootView,
                                         @NonNull final HlSingleLineInputView clinicalName,
                                         @NonNull final HlCurrencyView currencyView,
                                         @NonNull final HlSingleLineDropDownView expenseCategoryDropDown,
                                         @NonNull final HlScrollView hlScrollView,
                                         @NonNull final LocalizedButton nextButton,
                                         @NonNull final Toolbar toolbar,
                                         @NonNull final HlDatePickerView treatmentDatePicker) {
        this.rootView = rootView;
        this.clinicalName = clinicalName;
        this.currencyView = currencyView;
        this.expenseCategoryDropDown = expenseCategoryDropDown;
        this.hlScrollView = hlScrollView;
        this.nextButton = nextButton;
        this.toolbar = toolbar;
        this.treatmentDatePicker = treatmentDatePicker;
    }

    /**
     * Bind the layout from {@param rootView} to a {@link WorkingHolidayExpenseBinding}.
     *
     * @param rootView root view of the layout.
     * @return bound {@link WorkingHolidayExpenseBinding} constructed from {@param rootView}
     * @throws NullPointerException if a view with a non-nullable type does not exist in the provided
     *                              {@param rootView}
     */
    @NonNull
    public static WorkingHolidayExpenseBinding bind(@NonNull final View rootView) {
        // Set before each lookup so the error names whichever view was absent.
        int id;
        // A failed lookup breaks out of this block, so construction happens only when all seven
        // child views are found.
        missingId:
        {
            // Lookups run in a fixed order, so only the first missing ID is reported.
            id = R.id.clinicalName;
            final HlSingleLineInputView clinicalName = ViewBindings.findChildViewById(rootView, id);
            if (clinicalName == null) {
                break missingId;
            }

            id = R.id.currencyView;
            final HlCurrencyView currencyView = ViewBindings.findChildViewById(rootView, id);
            if (currencyView == null) {
                break missingId;
            }

            id = R.id.expenseCategoryDropDown;
            final HlSingleLineDropDownView expenseCategoryDropDown = ViewBindings.findChildViewById(rootView, id);
            if (expenseCategoryDropDown == null) {
                break missingId;
            }

            id = R.id.hlScrollView;
            final HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
            if (hlScrollView == null) {
                break missingId;
            }

            // The resource ID is next_button while the field is nextButton; keep the ID matched to
            // the layout.
            id = R.id.next_button;
            final LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.treatmentDatePicker;
            final HlDatePickerView treatmentDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (treatmentDatePicker == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed. Keep the arguments in the
            // constructor's parameter order.
            return new WorkingHolidayExpenseBinding((LinearLayout) rootView, clinicalName, currencyView,
                    expenseCategoryDropDown, hlScrollView, nextButton, toolbar, treatmentDatePicker);
        }
        // Reached only through a break, so id is the ID that came back null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate and bind the layout of {@link WorkingHolidayExpenseBinding}
     * from the layout resource {@code working_holiday_medical_clincal_expense_fragment}.
     *
     * @param inflater inflater for resource {@code working_holiday_medical_clincal_expense_fragment}
     * @param parent parent to attach the view to, if {@code attach} is {@code true}
     * @param attach whether to attach the inflated hierarchy to {@param parent}
     * @return the binding of {@code working_holiday_medical_clincal_expense_fragment}
     */
    @NonNull
    public static WorkingHolidayExpenseBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent,
                                                       final boolean attach) {
        // Inflate without attaching so the returned view is the layout root, not the parent.
        final View view = inflater.inflate(R.layout.working_holiday_medical_clincal_expense_fragment, parent, false);
        // Attaching is done separately so bind always receives the inflated root.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root {@link LinearLayout} associated with this binding.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
