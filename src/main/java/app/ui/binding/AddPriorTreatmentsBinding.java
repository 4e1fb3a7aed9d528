/*
 * Wraps the prior-treatments form layout and gives typed access to its doctor name and address
 * inputs, treatment date picker, scroll view, toolbar and next button. inflate builds the view
 * tree from the layout resource and hands the root to bind. bind looks up each required child by
 * ID and constructs the binding only after all of them are found. Callers that already have a view
 * tree can call bind directly. A layout missing any of these IDs fails inside bind, not when a
 * field is used later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class AddPriorTreatmentsBinding implements ViewBinding {
    /**
     * Root view of the inflated layout, returned by getRoot. bind casts the given root to
     * LinearLayout, so a root of any other type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final HlSingleLineInputView doctorAddressView;

    public final HlSingleLineInputView doctorNameView;

    public final HlScrollView scrollView;

    public final LocalizedButton nextButton;

    public final Toolbar toolbar;

    public final HlDatePickerView treatmentDateView;

    private AddPriorTreatmentsBinding(LinearLayout rootView,
            HlSingleLineInputView doctorAddressView, HlSingleLineInputView doctorNameView,
            HlScrollView scrollView, LocalizedButton nextButton, Toolbar toolbar,
            HlDatePickerView treatmentDateView) {
        this.rootView = rootView;
        this.doctorAddressView = doctorAddressView;
        this.doctorNameView = doctorNameView;
        this.scrollView = scrollView;
        this.nextButton = nextButton;
        this.toolbar = toolbar;
        this.treatmentDateView = treatmentDateView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddPriorTreatmentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attachToParent false lets the parent supply layout
        // parameters without attaching the view. Attaching is done by the explicit addView below,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_prior_treatments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddPriorTreatmentsBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so when a search returns null the
        // break leaves id naming exactly the first missing view. For example, if the doctor name
        // view is absent, id is R.id.doctor_name_view and the later lookups are skipped.
        missingId: {
            id = R.id.doctor_address_view;
            HlSingleLineInputView doctorAddressView = ViewBindings.findChildViewById(rootView, id);
            if (doctorAddressView == null) {
                break missingId;
            }
            id = R.id.doctor_name_view;
            HlSingleLineInputView doctorNameView = ViewBindings.findChildViewById(rootView, id);
            if (doctorNameView == null) {
                break missingId;
            }
            id = R.id.hlScrollView;
            HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.next_button;
            LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.treatment_date_view;
            HlDatePickerView treatmentDateView = ViewBindings.findChildViewById(rootView, id);
            if (treatmentDateView == null) {
                break missingId;
            }
            return new AddPriorTreatmentsBinding((LinearLayout) rootView, doctorAddressView,
                    doctorNameView, scrollView, nextButton, toolbar, treatmentDateView);
        }
        // Converts the numeric ID to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
