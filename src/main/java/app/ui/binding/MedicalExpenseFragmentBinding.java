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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * This class contains all of the layout information for the {@link android.view.View} returned by
 * {@code medical_clincal_expense_fragment}.
 * <p>
 * <p/>
 * Data in constructor is populated with views accessible from parent view.
 */
public final class MedicalExpenseFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HlSingleLineInputView clinicalName;

    @NonNull
    public final HlCurrencyView currencyView;

    @NonNull
    public final HlScrollView hlScrollView;

    @NonNull
    public final LocalizedButton nextButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final HlDatePickerView treatmentDatePicker;

    private MedicalExpenseFragmentBinding(@NonNull final LinearLayout rootView,
                                          @NonNull final HlSingleLineInputView clinicalName,
                                          @NonNull final HlCurrencyView currencyView,
                                          @NonNull final HlScrollView hlScrollView,
                                          @NonNull final LocalizedButton nextButton,
                                          @NonNull final Toolbar toolbar,
                                          @NonNull final HlDatePickerView treatmentDatePicker) {
        this.rootView = rootView;
        this.clinicalName = clinicalName;
        this.currencyView = currencyView;
        this.hlScrollView = hlScrollView;
        this.nextButton = nextButton;
        this.toolbar = toolbar;
        this.treatmentDatePicker = treatmentDatePicker;
    }

    /**
     * Bind the layout from {@param rootView} to a {@link MedicalExpenseFragmentBinding}.
     *
     * @param rootView root view of the layout.
     * @return bound {@link MedicalExpenseFragmentBinding} constructed from {@param rootView}
     * @throws NullPointerException if a view with a non-nullable type does not exist in the provided
     *                              {@param rootView}
     */
    @NonNull
    public static MedicalExpenseFragmentBinding bind(@NonNull final View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this block to the shared throw below, so only a
        // complete set of views reaches the constructor.
        missingId:
        {
            // Lookups run in a fixed order; if several views are missing, only the first one in
            // this order is reported.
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

            id = R.id.hlScrollView;
            final HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
            if (hlScrollView == null) {
                break missingId;
            }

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

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException, not the missing-view error.
            return new MedicalExpenseFragmentBinding((LinearLayout) rootView, clinicalName, currencyView,
                    hlScrollView, nextButton, toolbar, treatmentDatePicker);
        }
        // Runs only after a break, so id is always set to an ID that was actually looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate and bind the layout of {@link MedicalExpenseFragmentBinding}
     * from the layout resource {@code medical_clincal_expense_fragment}.
     *
     * @param inflater inflater for resource {@code medical_clincal_expense_fragment}
     * @param parent parent to attach the view to, if {@code attach} is {@code true}
     * @param attach whether to attach the inflated hierarchy to {@param parent}
     * @return the binding of {@code medical_clincal_expense_fragment}
     */
    @NonNull
    public static MedicalExpenseFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent,
                                                        final boolean attach) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs to cast and search.
        final View view = inflater.inflate(R.layout.medical_clincal_expense_fragment, parent, false);
        // Attaching is done by hand so the view passed to bind stays the inflated root even when
        // it is added to the parent.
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
