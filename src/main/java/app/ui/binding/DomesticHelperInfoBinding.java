/*
 * Wraps the view_order_step3_domestic_helper_info layout: a LinearLayout root holding six required
 * form fields built from three custom field types. inflate builds the view tree and passes it
 * straight to bind. bind looks up each field by id, stores all six in public final fields and
 * returns the binding. If a field is missing, it throws a NullPointerException naming the first id
 * it could not find. Only the three-argument inflate exists, so callers always pass a parent,
 * which may be null when attachToParent is false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;

public final class DomesticHelperInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The fields are two SecureInputField, three SecurePickerField and one SecureDatePickerField.
     * Each is non-null once bind has returned.
     */
    public final SecureInputField domesticHelperCertificateNumber;

    public final SecurePickerField domesticHelperCertificateType;

    public final SecureDatePickerField domesticHelperDayOfBirth;

    public final SecurePickerField domesticHelperGender;

    public final SecureInputField domesticHelperName;

    public final SecurePickerField domesticHelperNationality;

    private DomesticHelperInfoBinding(LinearLayout rootView,
            SecureInputField domesticHelperCertificateNumber,
            SecurePickerField domesticHelperCertificateType,
            SecureDatePickerField domesticHelperDayOfBirth, SecurePickerField domesticHelperGender,
            SecureInputField domesticHelperName, SecurePickerField domesticHelperNationality) {
        this.rootView = rootView;
        this.domesticHelperCertificateNumber = domesticHelperCertificateNumber;
        this.domesticHelperCertificateType = domesticHelperCertificateType;
        this.domesticHelperDayOfBirth = domesticHelperDayOfBirth;
        this.domesticHelperGender = domesticHelperGender;
        this.domesticHelperName = domesticHelperName;
        this.domesticHelperNationality = domesticHelperNationality;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DomesticHelperInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflated root goes to bind before anything else uses it, so a layout that lacks a
        // field fails here rather than at the first use of that field.
        View root = inflater.inflate(R.layout.view_order_step3_domestic_helper_info, parent, false);
        // Adding by hand after inflating with false keeps root as the layout's own root. parent
        // must be non-null in this branch, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DomesticHelperInfoBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported.
        int id;
        missingId: {
            // Lookups run in the constructor's parameter order. When several fields are missing,
            // only the first one checked is reported.
            id = R.id.domestic_helper_certificate_number;
            SecureInputField domesticHelperCertificateNumber = ViewBindings.findChildViewById(rootView, id);
            if (domesticHelperCertificateNumber == null) {
                break missingId;
            }

            id = R.id.domestic_helper_certificate_type;
            SecurePickerField domesticHelperCertificateType = ViewBindings.findChildViewById(rootView, id);
            if (domesticHelperCertificateType == null) {
                break missingId;
            }

            // The result is assigned to its own field type. If the layout held a different view
            // class under this id, the assignment would throw ClassCastException instead of
            // reaching the null check.
            id = R.id.domestic_helper_day_of_birth;
            SecureDatePickerField domesticHelperDayOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (domesticHelperDayOfBirth == null) {
                break missingId;
            }

            id = R.id.domestic_helper_gender;
            SecurePickerField domesticHelperGender = ViewBindings.findChildViewById(rootView, id);
            if (domesticHelperGender == null) {
                break missingId;
            }

            id = R.id.domestic_helper_name;
            SecureInputField domesticHelperName = ViewBindings.findChildViewById(rootView, id);
            if (domesticHelperName == null) {
                break missingId;
            }

            id = R.id.domestic_helper_nationality;
            SecurePickerField domesticHelperNationality = ViewBindings.findChildViewById(rootView, id);
            if (domesticHelperNationality == null) {
                break missingId;
            }

            // The cast matches getRoot's LinearLayout return type. A layout whose root is another
            // class throws ClassCastException here.
            return new DomesticHelperInfoBinding((LinearLayout) rootView,
                    domesticHelperCertificateNumber, domesticHelperCertificateType,
                    domesticHelperDayOfBirth, domesticHelperGender, domesticHelperName,
                    domesticHelperNationality);
        }
        // Example: with only the nationality field absent, the five earlier checks pass and id
        // ends as R.id.domestic_helper_nationality. The message then ends with the
        // package:id/domestic_helper_nationality resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
