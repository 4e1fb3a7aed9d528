/*
 * Binds the spouse information section of order step 3: eight child views, made up of input
 * fields, pickers and two text views, under a LinearLayout root. inflate produces the tree from
 * its layout resource and passes the root to bind. bind resolves each child by id in declaration
 * order and returns a binding only when all are present; otherwise it throws with the name of the
 * first absent id. The binding stores references only, so reading or setting values goes through
 * the widgets themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;

public final class OrderStep3SpouseInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecureDatePickerField spouseDayOfBirthPicker;

    /**
     * spouseGenderPicker and spouseOccupationPicker share SecurePickerField, so only their ids in
     * bind tell them apart; swapping their constructor arguments would compile yet bind them
     * crosswise.
     */
    @NonNull
    public final SecurePickerField spouseGenderPicker;

    /**
     * spouseGivenNameField, spouseHkidField and spouseSurnameField share this type and are told
     * apart only by id.
     */
    @NonNull
    public final SecureInputField spouseGivenNameField;

    @NonNull
    public final SecureInputField spouseHkidField;

    @NonNull
    public final LocalizedTextView spouseInfoRemark;

    @NonNull
    public final LocalizedTextView spouseInfoTitle;

    @NonNull
    public final SecurePickerField spouseOccupationPicker;

    @NonNull
    public final SecureInputField spouseSurnameField;

    private OrderStep3SpouseInfoBinding(@NonNull LinearLayout rootView,
            @NonNull SecureDatePickerField spouseDayOfBirthPicker,
            @NonNull SecurePickerField spouseGenderPicker,
            @NonNull SecureInputField spouseGivenNameField,
            @NonNull SecureInputField spouseHkidField, @NonNull LocalizedTextView spouseInfoRemark,
            @NonNull LocalizedTextView spouseInfoTitle,
            @NonNull SecurePickerField spouseOccupationPicker,
            @NonNull SecureInputField spouseSurnameField) {
        this.rootView = rootView;
        this.spouseDayOfBirthPicker = spouseDayOfBirthPicker;
        this.spouseGenderPicker = spouseGenderPicker;
        this.spouseGivenNameField = spouseGivenNameField;
        this.spouseHkidField = spouseHkidField;
        this.spouseInfoRemark = spouseInfoRemark;
        this.spouseInfoTitle = spouseInfoTitle;
        this.spouseOccupationPicker = spouseOccupationPicker;
        this.spouseSurnameField = spouseSurnameField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderStep3SpouseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects, not
        // parent.
        View root = inflater.inflate(R.layout.fragment_order_step3_spouse_info, parent, false);
        // parent is touched only here, so it may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderStep3SpouseInfoBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the value of the failed lookup because break leaves the block right after the
        // null check; for example, with spouse_hkid_field absent, the first three lookups pass and
        // the message names spouse_hkid_field.
        missingId: {
            id = R.id.spouse_day_of_birth_picker;
            SecureDatePickerField spouseDayOfBirthPicker = ViewBindings.findChildViewById(rootView, id);
            if (spouseDayOfBirthPicker == null) {
                break missingId;
            }

            id = R.id.spouse_gender_picker;
            SecurePickerField spouseGenderPicker = ViewBindings.findChildViewById(rootView, id);
            if (spouseGenderPicker == null) {
                break missingId;
            }

            id = R.id.spouse_given_name_field;
            SecureInputField spouseGivenNameField = ViewBindings.findChildViewById(rootView, id);
            if (spouseGivenNameField == null) {
                break missingId;
            }

            id = R.id.spouse_hkid_field;
            SecureInputField spouseHkidField = ViewBindings.findChildViewById(rootView, id);
            if (spouseHkidField == null) {
                break missingId;
            }

            id = R.id.spouse_info_remark;
            LocalizedTextView spouseInfoRemark = ViewBindings.findChildViewById(rootView, id);
            if (spouseInfoRemark == null) {
                break missingId;
            }

            id = R.id.spouse_info_title;
            LocalizedTextView spouseInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (spouseInfoTitle == null) {
                break missingId;
            }

            id = R.id.spouse_occupation_picker;
            SecurePickerField spouseOccupationPicker = ViewBindings.findChildViewById(rootView, id);
            if (spouseOccupationPicker == null) {
                break missingId;
            }

            id = R.id.spouse_surname_field;
            SecureInputField spouseSurnameField = ViewBindings.findChildViewById(rootView, id);
            if (spouseSurnameField == null) {
                break missingId;
            }

            // The cast to LinearLayout is the last step, so a root of another type throws
            // ClassCastException only when every child was found.
            return new OrderStep3SpouseInfoBinding((LinearLayout) rootView,
                    spouseDayOfBirthPicker, spouseGenderPicker, spouseGivenNameField,
                    spouseHkidField, spouseInfoRemark, spouseInfoTitle, spouseOccupationPicker,
                    spouseSurnameField);
        }
        // Converts the failing id to its package:type/entry resource name so the exception message
        // names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
