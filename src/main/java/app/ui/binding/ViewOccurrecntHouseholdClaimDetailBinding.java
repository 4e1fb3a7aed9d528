/*
 * Binds a layout with a LinearLayout root, resolving an HlContentLinesLayout, an inner
 * LinearLayout and an HlSingleLineView title. Both inflate overloads end in bind, which checks
 * claimantView, container1 and titleView in that order and either returns a binding holding all
 * three or throws naming the first that was not found.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlContentLinesLayout;

public final class ViewOccurrecntHouseholdClaimDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HlContentLinesLayout claimantView;

    @NonNull
    public final LinearLayout container1;

    @NonNull
    public final HlSingleLineView titleView;

    private ViewOccurrecntHouseholdClaimDetailBinding(@NonNull LinearLayout rootView,
	    @NonNull HlContentLinesLayout claimantView, @NonNull LinearLayout container1,
	    @NonNull HlSingleLineView titleView) {
	this.rootView = rootView;
	this.claimantView = claimantView;
	this.container1 = container1;
	this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
	return rootView;
    }

    @NonNull
    public static ViewOccurrecntHouseholdClaimDetailBinding inflate(@NonNull LayoutInflater inflater) {
	// Convenience for callers with no parent: no layout params are generated for the root and
	// nothing is attached.
	return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOccurrecntHouseholdClaimDetailBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
	View root = inflater.inflate(R.layout.view_occurrecnt_household_claim_detail, parent, false);
	if (attachToParent) {
	    parent.addView(root);
	}
	return bind(root);
    }

    @NonNull
    public static ViewOccurrecntHouseholdClaimDetailBinding bind(@NonNull View rootView) {
	int id;
	// id is updated before each lookup, so when a null result drops control out of this block, id
	// is the ID that failed; if container1 is missing, titleView is never searched for and the
	// message names container1.
	missingId: {
	    id = R.id.claimantView;
	    HlContentLinesLayout claimantView = ViewBindings.findChildViewById(rootView, R.id.claimantView);
	    if (claimantView != null) {
		id = R.id.container1;
		LinearLayout container1 = ViewBindings.findChildViewById(rootView, R.id.container1);
		if (container1 != null) {
		    id = R.id.titleView;
		    HlSingleLineView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
		    if (titleView != null) {
			return new ViewOccurrecntHouseholdClaimDetailBinding((LinearLayout) rootView, claimantView,
				container1, titleView);
		    }
		}
	    }
	}
	// Reached only through a failed lookup, because a successful bind returns from inside the
	// block.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
