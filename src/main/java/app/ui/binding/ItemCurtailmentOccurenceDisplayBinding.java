/*
 * Binds an expandable item layout rooted in an HlExpandableLayout. It resolves thirteen children:
 * nine HlSingleLineView and two HlTwoContentView form views, a documents LinearLayout and an
 * HlOccurrenceClaimDetailView. bind performs the lookups in a fixed order, and each check sits
 * inside the previous one's success branch, so construction happens only when all thirteen exist.
 * The one-argument inflate is for callers without a parent and delegates to the three-argument
 * form with no parent and no attachment.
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

public final class ItemCurtailmentOccurenceDisplayBinding implements ViewBinding {
    @NonNull
    private final HlExpandableLayout rootView;

    @NonNull
    public final HlSingleLineView cancellationDateView;

    @NonNull
    public final HlTwoContentView coveredByOtherInsuranceView;

    @NonNull
    public final HlSingleLineView deathNameView;

    @NonNull
    public final HlTwoContentView descriptionView;

    /**
     * The only plain LinearLayout among the children; the binding exposes this container and adds
     * nothing to it.
     */
    @NonNull
    public final LinearLayout layoutDocuments;

    @NonNull
    public final HlSingleLineView nameView;

    @NonNull
    public final HlSingleLineView notifyDateView;

    @NonNull
    public final HlSingleLineView occurDateView;

    @NonNull
    public final HlOccurrenceClaimDetailView occurrenceClaimDetailView;

    @NonNull
    public final HlSingleLineView placeView;

    @NonNull
    public final HlSingleLineView reasonView;

    @NonNull
    public final HlSingleLineView relationshipView;

    @NonNull
    public final HlSingleLineView scheduledTravelView;

    /**
     * Private and reached only from bind, so every field is set to a view that a lookup actually
     * returned. The argument order must match the call in bind, because most parameters share the
     * type HlSingleLineView and a swap would still compile.
     */
    private ItemCurtailmentOccurenceDisplayBinding(@NonNull HlExpandableLayout rootView,
	    @NonNull HlSingleLineView cancellationDateView,
	    @NonNull HlTwoContentView coveredByOtherInsuranceView, @NonNull HlSingleLineView deathNameView,
	    @NonNull HlTwoContentView descriptionView, @NonNull LinearLayout layoutDocuments,
	    @NonNull HlSingleLineView nameView, @NonNull HlSingleLineView notifyDateView,
	    @NonNull HlSingleLineView occurDateView, @NonNull HlOccurrenceClaimDetailView occurrenceClaimDetailView,
	    @NonNull HlSingleLineView placeView, @NonNull HlSingleLineView reasonView,
	    @NonNull HlSingleLineView relationshipView, @NonNull HlSingleLineView scheduledTravelView) {
	this.rootView = rootView;
	this.cancellationDateView = cancellationDateView;
	this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
	this.deathNameView = deathNameView;
	this.descriptionView = descriptionView;
	this.layoutDocuments = layoutDocuments;
	this.nameView = nameView;
	this.notifyDateView = notifyDateView;
	this.occurDateView = occurDateView;
	this.occurrenceClaimDetailView = occurrenceClaimDetailView;
	this.placeView = placeView;
	this.reasonView = reasonView;
	this.relationshipView = relationshipView;
	this.scheduledTravelView = scheduledTravelView;
    }

    @Override
    @NonNull
    public HlExpandableLayout getRoot() {
	return rootView;
    }

    @NonNull
    public static ItemCurtailmentOccurenceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
	// With a null parent the inflater has nothing to generate layout params from, so the root gets
	// none until it is added to a container later; attachToParent is false, so addView is never
	// called on the null parent.
	return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurtailmentOccurenceDisplayBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
	// Passing false here and attaching manually keeps the return value as the item's own root
	// instead of the parent.
	View root = inflater.inflate(R.layout.item_curtailment_occurence_display, parent, false);
	if (attachToParent) {
	    parent.addView(root);
	}
	return bind(root);
    }

    @NonNull
    public static ItemCurtailmentOccurenceDisplayBinding bind(@NonNull View rootView) {
	int id;
	// Control leaves this block by falling through whenever a lookup returns null, and the id
	// assigned just before that lookup is what the exception reports. Example: if the first seven
	// lookups succeed and occurDateView is missing, id is R.id.occurDateView and the remaining
	// five views are never searched for.
	missingId: {
	    id = R.id.cancellationDateView;
	    HlSingleLineView cancellationDateView = ViewBindings.findChildViewById(rootView,
		    R.id.cancellationDateView);
	    if (cancellationDateView != null) {
		id = R.id.coveredByOtherInsuranceView;
		HlTwoContentView coveredByOtherInsuranceView = ViewBindings
			.findChildViewById(rootView, R.id.coveredByOtherInsuranceView);
		if (coveredByOtherInsuranceView != null) {
		    id = R.id.deathNameView;
		    HlSingleLineView deathNameView = ViewBindings.findChildViewById(rootView,
			    R.id.deathNameView);
		    if (deathNameView != null) {
			id = R.id.descriptionView;
			HlTwoContentView descriptionView = ViewBindings.findChildViewById(rootView,
				R.id.descriptionView);
			if (descriptionView != null) {
			    id = R.id.layoutDocuments;
			    LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView,
				    R.id.layoutDocuments);
			    if (layoutDocuments != null) {
				id = R.id.nameView;
				HlSingleLineView nameView = ViewBindings.findChildViewById(rootView,
					R.id.nameView);
				if (nameView != null) {
				    id = R.id.notifyDateView;
				    HlSingleLineView notifyDateView = ViewBindings.findChildViewById(rootView,
					    R.id.notifyDateView);
				    if (notifyDateView != null) {
					id = R.id.occurDateView;
					HlSingleLineView occurDateView = ViewBindings
						.findChildViewById(rootView, R.id.occurDateView);
					if (occurDateView != null) {
					    id = R.id.occurrenceClaimDetailView;
					    HlOccurrenceClaimDetailView occurrenceClaimDetailView = ViewBindings
						    .findChildViewById(rootView, R.id.occurrenceClaimDetailView);
					    if (occurrenceClaimDetailView != null) {
						id = R.id.placeView;
						HlSingleLineView placeView = ViewBindings
							.findChildViewById(rootView, R.id.placeView);
						if (placeView != null) {
						    id = R.id.reasonView;
						    HlSingleLineView reasonView = ViewBindings
							    .findChildViewById(rootView, R.id.reasonView);
						    if (reasonView != null) {
							id = R.id.relationshipView;
							HlSingleLineView relationshipView = ViewBindings
								.findChildViewById(rootView, R.id.relationshipView);
							if (relationshipView != null) {
							    id = R.id.scheduledTravelView;
							    HlSingleLineView scheduledTravelView = ViewBindings
								    .findChildViewById(rootView, R.id.scheduledTravelView);
							    if (scheduledTravelView != null) {
								// Requires the root to be an HlExpandableLayout; a different root
								// type fails with ClassCastException only after all thirteen
								// lookups succeed.
								return new ItemCurtailmentOccurenceDisplayBinding(
									(HlExpandableLayout) rootView, cancellationDateView,
									coveredByOtherInsuranceView, deathNameView, descriptionView,
									layoutDocuments, nameView, notifyDateView, occurDateView,
									occurrenceClaimDetailView, placeView, reasonView, relationshipView,
									scheduledTravelView);
							    }
							}
						    }
						}
					    }
					}
				    }
				}
			    }
			}
		    }
		}
	    }
	}
	// getResourceName turns the integer ID into its package:type/entry name, so in the example
	// above the message ends in id/occurDateView.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
