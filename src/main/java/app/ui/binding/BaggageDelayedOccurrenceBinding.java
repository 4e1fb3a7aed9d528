/*
 * Inflates and binds the item_baggage_delayed_occurence_display layout, whose root is an
 * HlExpandableLayout holding flight, date, destination and claim-detail views plus a documents
 * container. inflate builds the tree and passes its root to bind, which finds the eight child
 * views in order and throws at the first missing one. The root is exposed twice: privately through
 * getRoot and publicly as expandableRoot, both pointing at the same object. A binding that is
 * returned has every field non-null.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlOccurrenceClaimDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTwoContentView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

public final class BaggageDelayedOccurrenceBinding implements ViewBinding {
    /**
     * Same object as expandableRoot; kept private so getRoot is the ViewBinding way to reach it.
     */
    @NonNull
    private final HlExpandableLayout rootView;

    @NonNull
    public final HlSingleLineView airlineNameView;

    @NonNull
    public final HlSingleLineView arrivalDateView;

    @NonNull
    public final HlSingleLineView baggageCollectDateTimeView;

    @NonNull
    public final HlTwoContentView coveredByOtherInsuranceView;

    @NonNull
    public final HlSingleLineView destinationView;

    @NonNull
    public final HlSingleLineView flightNoView;

    @NonNull
    public final LinearLayout layoutDocuments;

    @NonNull
    public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

    /**
     * Public handle on the root, set from the very view bind received, so calls on it act on
     * getRoot() as well.
     */
    @NonNull
    public final HlExpandableLayout expandableRoot;

    /**
     * Called only from bind once every lookup has passed, so each argument is non-null.
     */
    private BaggageDelayedOccurrenceBinding(@NonNull HlExpandableLayout rootView,
            @NonNull HlSingleLineView airlineNameView,
            @NonNull HlSingleLineView arrivalDateView,
            @NonNull HlSingleLineView baggageCollectDateTimeView,
            @NonNull HlTwoContentView coveredByOtherInsuranceView,
            @NonNull HlSingleLineView destinationView, @NonNull HlSingleLineView flightNoView,
            @NonNull LinearLayout layoutDocuments,
            @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetailView,
            @NonNull HlExpandableLayout expandableRoot) {
        this.rootView = rootView;
        this.airlineNameView = airlineNameView;
        this.arrivalDateView = arrivalDateView;
        this.baggageCollectDateTimeView = baggageCollectDateTimeView;
        this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
        this.destinationView = destinationView;
        this.flightNoView = flightNoView;
        this.layoutDocuments = layoutDocuments;
        this.occurrenceClaimDetailView = occurrenceClaimDetailView;
        this.expandableRoot = expandableRoot;
    }

    @Override
    @NonNull
    public HlExpandableLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToParent false, so the inflated root gets no layout
     * parameters from a parent and must be sized by whoever adds it.
     */
    @NonNull
    public static BaggageDelayedOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added to it with addView
     * before bind runs.
     */
    @NonNull
    public static BaggageDelayedOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps inflate's return value the layout root rather than parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.item_baggage_delayed_occurence_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in field order; the first absent id stops the search, so a layout
     * missing both flightNoView and layoutDocuments reports only flightNoView.
     */
    @NonNull
    public static BaggageDelayedOccurrenceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.airlineNameView;
            HlSingleLineView airlineNameView = ViewBindings.findChildViewById(rootView, id);
            if (airlineNameView == null) {
                break missingId;
            }

            id = R.id.arrivalDateView;
            HlSingleLineView arrivalDateView = ViewBindings.findChildViewById(rootView, id);
            if (arrivalDateView == null) {
                break missingId;
            }

            id = R.id.baggageCollectDateTimeView;
            HlSingleLineView baggageCollectDateTimeView = ViewBindings.findChildViewById(rootView, id);
            if (baggageCollectDateTimeView == null) {
                break missingId;
            }

            // This coveredByOtherInsuranceView is an HlTwoContentView, a different type from the
            // field of the same name in the midavan form.
            id = R.id.coveredByOtherInsuranceView;
            HlTwoContentView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
            if (coveredByOtherInsuranceView == null) {
                break missingId;
            }

            id = R.id.destinationView;
            HlSingleLineView destinationView = ViewBindings.findChildViewById(rootView, id);
            if (destinationView == null) {
                break missingId;
            }

            id = R.id.flightNoView;
            HlSingleLineView flightNoView = ViewBindings.findChildViewById(rootView, id);
            if (flightNoView == null) {
                break missingId;
            }

            // layoutDocuments is a plain LinearLayout, so callers can add document rows to it at
            // run time.
            id = R.id.layoutDocuments;
            LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
            if (layoutDocuments == null) {
                break missingId;
            }

            id = R.id.occurrenceClaimDetailView;
            HlOccurrenceClaimDetailView occurrenceClaimDetailView = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceClaimDetailView == null) {
                break missingId;
            }

            // No lookup is needed for the root; a root that is not an HlExpandableLayout fails
            // here with ClassCastException.
            HlExpandableLayout expandableRoot = (HlExpandableLayout) rootView;

            return new BaggageDelayedOccurrenceBinding((HlExpandableLayout) rootView, airlineNameView,
                    arrivalDateView, baggageCollectDateTimeView, coveredByOtherInsuranceView,
                    destinationView, flightNoView, layoutDocuments, occurrenceClaimDetailView,
                    expandableRoot);
        }
        // Only break reaches this point, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
