/*
 * Binds the item_medical_occurence_display layout, whose root is an HlExpandableLayout. The root
 * holds ten required children: five HlSingleLineView rows, two HlTwoContentView rows, one
 * HlOccurrenceClaimDetailView and two LinearLayout containers. bind finds the ten children by id
 * in a fixed order. It then reuses the root itself as the expandableLayout field, so that field
 * and getRoot return the same object. Both inflate overloads go through bind, which throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlOccurrenceClaimDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTwoContentView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

public final class MedicalOccurrenceItemBinding implements ViewBinding {
    private final HlExpandableLayout rootView;

    public final HlTwoContentView coveredByOtherInsuranceView;

    public final HlTwoContentView descriptionView;

    public final HlSingleLineView diagnosisDescriptionView;

    /**
     * Both LinearLayout containers are looked up like the other children. They must exist in the
     * layout even when they hold nothing.
     */
    public final LinearLayout layoutDocuments;

    public final LinearLayout layoutOccurrenceItem;

    public final HlSingleLineView nameView;

    public final HlSingleLineView occurDateView;

    public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

    /**
     * Not found by a child lookup: bind assigns the root itself here, so this field always refers
     * to the same object that getRoot returns.
     */
    public final HlExpandableLayout expandableLayout;

    public final HlSingleLineView placeView;

    public final HlSingleLineView requireFurtherTreatmentView;

    private MedicalOccurrenceItemBinding(HlExpandableLayout rootView,
            HlTwoContentView coveredByOtherInsuranceView, HlTwoContentView descriptionView,
            HlSingleLineView diagnosisDescriptionView, LinearLayout layoutDocuments,
            LinearLayout layoutOccurrenceItem, HlSingleLineView nameView,
            HlSingleLineView occurDateView, HlOccurrenceClaimDetailView occurrenceClaimDetailView,
            HlExpandableLayout expandableLayout, HlSingleLineView placeView,
            HlSingleLineView requireFurtherTreatmentView) {
        this.rootView = rootView;
        this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
        this.descriptionView = descriptionView;
        this.diagnosisDescriptionView = diagnosisDescriptionView;
        this.layoutDocuments = layoutDocuments;
        this.layoutOccurrenceItem = layoutOccurrenceItem;
        this.nameView = nameView;
        this.occurDateView = occurDateView;
        this.occurrenceClaimDetailView = occurrenceClaimDetailView;
        this.expandableLayout = expandableLayout;
        this.placeView = placeView;
        this.requireFurtherTreatmentView = requireFurtherTreatmentView;
    }

    @Override
    public HlExpandableLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation. A null parent means the root's layout_ attributes are dropped, and the
     * caller must attach the returned root itself.
     */
    public static MedicalOccurrenceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MedicalOccurrenceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Layout parameters come from parent when one is given, and attaching below stays
        // optional. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_medical_occurence_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MedicalOccurrenceItemBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported.
        int id;
        missingId: {
            // Ten children are checked in the order below. The order only decides which id is
            // reported when more than one is missing.
            id = R.id.coveredByOtherInsuranceView;
            HlTwoContentView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
            if (coveredByOtherInsuranceView == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            HlTwoContentView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.diagnosisDescriptionView;
            HlSingleLineView diagnosisDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (diagnosisDescriptionView == null) {
                break missingId;
            }

            id = R.id.layoutDocuments;
            LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
            if (layoutDocuments == null) {
                break missingId;
            }

            id = R.id.layoutOccurrenceItem;
            LinearLayout layoutOccurrenceItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutOccurrenceItem == null) {
                break missingId;
            }

            id = R.id.nameView;
            HlSingleLineView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.occurDateView;
            HlSingleLineView occurDateView = ViewBindings.findChildViewById(rootView, id);
            if (occurDateView == null) {
                break missingId;
            }

            id = R.id.occurrenceClaimDetailView;
            HlOccurrenceClaimDetailView occurrenceClaimDetailView = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceClaimDetailView == null) {
                break missingId;
            }

            id = R.id.placeView;
            HlSingleLineView placeView = ViewBindings.findChildViewById(rootView, id);
            if (placeView == null) {
                break missingId;
            }

            // This is the last required lookup. Passing it means every one of the ten child ids
            // was found under the root.
            id = R.id.requireFurtherTreamentView;
            HlSingleLineView requireFurtherTreatmentView = ViewBindings.findChildViewById(rootView, id);
            if (requireFurtherTreatmentView == null) {
                break missingId;
            }

            // The root is cast once for this field and again for the rootView argument, and both
            // casts give the same instance. A root that is not an HlExpandableLayout throws
            // ClassCastException here, before the binding is built.
            HlExpandableLayout expandableLayout = (HlExpandableLayout) rootView;

            return new MedicalOccurrenceItemBinding((HlExpandableLayout) rootView,
                    coveredByOtherInsuranceView, descriptionView, diagnosisDescriptionView,
                    layoutDocuments, layoutOccurrenceItem, nameView, occurDateView,
                    occurrenceClaimDetailView, expandableLayout, placeView,
                    requireFurtherTreatmentView);
        }
        // Example: if only occurDateView is missing, the six earlier lookups pass and id stays
        // R.id.occurDateView. The message then ends with its package:id/occurDateView resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
