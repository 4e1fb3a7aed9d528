/*
 * Holds typed references to the four ClaimDetailItemView children of the
 * fragment_accident_medical_step_3 layout, whose root is a LinearLayout. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each child by id in a fixed order and either returns a binding holding all four or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so callers can only obtain instances through inflate or bind.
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
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;

public final class FragmentAccidentMedicalStep3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClaimDetailItemView clinicalExpense;

    @NonNull
    public final ClaimDetailItemView hospitalCashExpense;

    @NonNull
    public final ClaimDetailItemView injuryDeathExpense;

    @NonNull
    public final ClaimDetailItemView otherExpense;

    private FragmentAccidentMedicalStep3Binding(@NonNull LinearLayout rootView,
            @NonNull ClaimDetailItemView clinicalExpense, @NonNull ClaimDetailItemView hospitalCashExpense,
            @NonNull ClaimDetailItemView injuryDeathExpense, @NonNull ClaimDetailItemView otherExpense) {
        this.rootView = rootView;
        this.clinicalExpense = clinicalExpense;
        this.hospitalCashExpense = hospitalCashExpense;
        this.injuryDeathExpense = injuryDeathExpense;
        this.otherExpense = otherExpense;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccidentMedicalStep3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root, while a non-null parent still
        // supplies its layout parameters. Attaching is done by hand below, so bind receives the
        // same root either way. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_accident_medical_step_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccidentMedicalStep3Binding bind(@NonNull View rootView) {
        int id;
        // id holds the id most recently tried, so breaking out of the labelled block leaves the
        // first missing id in it. For example, with vHospitalCashExpense and vOtherExpense both
        // absent, the message names vHospitalCashExpense, because vOtherExpense is never searched.
        missingId: {
            id = R.id.vClinicalExpense;
            ClaimDetailItemView clinicalExpense = ViewBindings.findChildViewById(rootView, id);
            if (clinicalExpense == null) {
                break missingId;
            }

            id = R.id.vHospitalCashExpense;
            ClaimDetailItemView hospitalCashExpense = ViewBindings.findChildViewById(rootView, id);
            if (hospitalCashExpense == null) {
                break missingId;
            }

            id = R.id.vInjuryDeathExpense;
            ClaimDetailItemView injuryDeathExpense = ViewBindings.findChildViewById(rootView, id);
            if (injuryDeathExpense == null) {
                break missingId;
            }

            id = R.id.vOtherExpense;
            ClaimDetailItemView otherExpense = ViewBindings.findChildViewById(rootView, id);
            if (otherExpense == null) {
                break missingId;
            }

            return new FragmentAccidentMedicalStep3Binding((LinearLayout) rootView, clinicalExpense,
                    hospitalCashExpense, injuryDeathExpense, otherExpense);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
