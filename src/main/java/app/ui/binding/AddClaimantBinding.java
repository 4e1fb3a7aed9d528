/*
 * Binds the views of the fragment_add_claimant layout into one holder of final view references.
 * inflate builds the hierarchy without attaching it, optionally adds it to the parent, then hands
 * it to bind. bind looks up each required child by its R.id in a fixed order, stopping at the
 * first one not found and throwing a NullPointerException that names that ID. If every lookup
 * succeeds, bind casts the root to LinearLayout and passes all the views to the private
 * constructor, so each instance holds the exact views found at bind time.
 */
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.choice.HlCheckView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleView;

/**
 * This class contains all of the layout information for the {@link android.view.View} returned by
 * {@code fragment_add_claimant}.
 * <p>
 * <p/>
 * Data in constructor is populated with views accessible from parent view.
 */
public final class AddClaimantBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot; bind supplies
     * its own argument, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is final and set once from a descendant found under the matching
     * R.id; none is ever null, because bind throws before construction when any lookup fails.
     */
    @NonNull
    public final HlSingleLineInputView ageView;

    @NonNull
    public final LocalizedButton btnDone;

    @NonNull
    public final HlScrollView hlScrollView;

    @NonNull
    public final LinearLayout layoutOtherClaimant;

    @NonNull
    public final HlSingleLineInputView nameView;

    @NonNull
    public final HlConfirmView otherClaimantAddressSameAsPolicyView;

    @NonNull
    public final HlCheckView otherClaimantCheckView;

    @NonNull
    public final HlSingleLineInputView otherRelationshipDescriptionView;

    @NonNull
    public final HlConfirmView policyHolderAddressSameAsPolicyView;

    @NonNull
    public final HlCheckView policyHolderCheckView;

    @NonNull
    public final LocalizedTextView policyHolderNameView;

    @NonNull
    public final LocalizedTextView policyHolderRelationshipView;

    @NonNull
    public final HlSingleLineDropDownView relationshipView;

    @NonNull
    public final LocalizedTextView subtitleTextView;

    @NonNull
    public final LocalizedTextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * tvTitle is the last lookup in bind, so its ID is reported only when every earlier view was
     * found.
     */
    @NonNull
    public final HlTitleView tvTitle;

    /**
     * Private, so bind is the only way to build an instance; its arguments have already passed
     * bind's null checks and arrive in the same order bind looks them up.
     */
    private AddClaimantBinding(@NonNull final LinearLayout rootView,
                               @NonNull final HlSingleLineInputView ageView,
                               @NonNull final LocalizedButton btnDone,
                               @NonNull final HlScrollView hlScrollView,
                               @NonNull final LinearLayout layoutOtherClaimant,
                               @NonNull final HlSingleLineInputView nameView,
                               @NonNull final HlConfirmView otherClaimantAddressSameAsPolicyView,
                               @NonNull final HlCheckView otherClaimantCheckView,
                               @NonNull final HlSingleLineInputView otherRelationshipDescriptionView,
                               @NonNull final HlConfirmView policyHolderAddressSameAsPolicyView,
                               @NonNull final HlCheckView policyHolderCheckView,
                               @NonNull final LocalizedTextView policyHolderNameView,
                               @NonNull final LocalizedTextView policyHolderRelationshipView,
                               @NonNull final HlSingleLineDropDownView relationshipView,
                               @NonNull final LocalizedTextView subtitleTextView,
                               @NonNull final LocalizedTextView titleTextView,
                               @NonNull final Toolbar toolbar,
                               @NonNull final HlTitleView tvTitle) {
        // Plain assignments with no checks, so the binding holds the very view objects in the
        // hierarchy and changes made through these fields show on screen.
        this.rootView = rootView;
        this.ageView = ageView;
        this.btnDone = btnDone;
        this.hlScrollView = hlScrollView;
        this.layoutOtherClaimant = layoutOtherClaimant;
        this.nameView = nameView;
        this.otherClaimantAddressSameAsPolicyView = otherClaimantAddressSameAsPolicyView;
        this.otherClaimantCheckView = otherClaimantCheckView;
        this.otherRelationshipDescriptionView = otherRelationshipDescriptionView;
        this.policyHolderAddressSameAsPolicyView = policyHolderAddressSameAsPolicyView;
        this.policyHolderCheckView = policyHolderCheckView;
        this.policyHolderNameView = policyHolderNameView;
        this.policyHolderRelationshipView = policyHolderRelationshipView;
        this.relationshipView = relationshipView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Bind the layout from {@param rootView} to a {@link AddClaimantBinding}.
     *
     * @param rootView root view of the layout.
     * @return bound {@link AddClaimantBinding} constructed from {@param rootView}
     * @throws NullPointerException if a view with a non-nullable type does not exist in the provided
     *                              {@param rootView}
     */
    @NonNull
    public static AddClaimantBinding bind(@NonNull final View rootView) {
        // Holds the ID of the lookup in progress; after a break it still names the view that was
        // not found, and the error message reports it.
        int id;
        // Labelled block: every failed lookup breaks out to the throw below, while success returns
        // from inside, so the code after the block runs only when a view is missing.
        missingId:
        {
            // Lookups stop at the first missing view. For example, with ageView present and
            // btnDone absent, id stays R.id.btnDone, the later views are never searched, and only
            // btnDone is named even if others are missing too.
            id = R.id.ageView;
            // findChildViewById searches the children of rootView for this ID and returns null
            // when none matches; its generic result is cast at this assignment, so a view of
            // another type with this ID fails with ClassCastException.
            final HlSingleLineInputView ageView = ViewBindings.findChildViewById(rootView, id);
            if (ageView == null) {
                break missingId;
            }

            id = R.id.btnDone;
            final LocalizedButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.hlScrollView;
            final HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
            if (hlScrollView == null) {
                break missingId;
            }

            id = R.id.layoutOtherClaimant;
            final LinearLayout layoutOtherClaimant = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtherClaimant == null) {
                break missingId;
            }

            id = R.id.nameView;
            final HlSingleLineInputView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.otherClaimantAddressSameAsPolicyView;
            final HlConfirmView otherClaimantAddressSameAsPolicyView = ViewBindings.findChildViewById(rootView, id);
            if (otherClaimantAddressSameAsPolicyView == null) {
                break missingId;
            }

            id = R.id.otherClaimantCheckView;
            final HlCheckView otherClaimantCheckView = ViewBindings.findChildViewById(rootView, id);
            if (otherClaimantCheckView == null) {
                break missingId;
            }

            id = R.id.otherRelationshipDescriptionView;
            final HlSingleLineInputView otherRelationshipDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (otherRelationshipDescriptionView == null) {
                break missingId;
            }

            id = R.id.policyHolderAddressSameAsPolicyView;
            final HlConfirmView policyHolderAddressSameAsPolicyView = ViewBindings.findChildViewById(rootView, id);
            if (policyHolderAddressSameAsPolicyView == null) {
                break missingId;
            }

            id = R.id.policyHolderCheckView;
            final HlCheckView policyHolderCheckView = ViewBindings.findChildViewById(rootView, id);
            if (policyHolderCheckView == null) {
                break missingId;
            }

            id = R.id.policyHolderNameView;
            final LocalizedTextView policyHolderNameView = ViewBindings.findChildViewById(rootView, id);
            if (policyHolderNameView == null) {
                break missingId;
            }

            id = R.id.policyHolderRelationshipView;
            final LocalizedTextView policyHolderRelationshipView = ViewBindings.findChildViewById(rootView, id);
            if (policyHolderRelationshipView == null) {
                break missingId;
            }

            id = R.id.relationshipView;
            final HlSingleLineDropDownView relationshipView = ViewBindings.findChildViewById(rootView, id);
            if (relationshipView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            final LocalizedTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            final LocalizedTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final HlTitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen child lookups succeeded; the root cast then throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new AddClaimantBinding((LinearLayout) rootView, ageView, btnDone, hlScrollView,
                    layoutOtherClaimant, nameView, otherClaimantAddressSameAsPolicyView,
                    otherClaimantCheckView, otherRelationshipDescriptionView,
                    policyHolderAddressSameAsPolicyView, policyHolderCheckView,
                    policyHolderNameView, policyHolderRelationshipView, relationshipView,
                    subtitleTextView, titleTextView, toolbar, tvTitle);
        }
        // getResourceName turns the numeric ID into its full package:id/entry name, so the message
        // ends in something like id/btnDone. It throws Resources.NotFoundException for an ID those
        // resources do not know.
        final String missingId = rootView.getResources().getResourceName(id);
        // Callers learn only about the first missing view in lookup order, not about every view
        // absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate and bind the layout of {@link AddClaimantBinding}
     * from the layout resource {@code fragment_add_claimant}.
     *
     * @param inflater inflater for resource {@code fragment_add_claimant}
     * @param parent parent to attach the view to, if {@code attach} is {@code true}
     * @param attach whether to attach the inflated hierarchy to {@param parent}
     * @return the binding of {@code fragment_add_claimant}
     */
    @NonNull
    public static AddClaimantBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent,
                                             final boolean attach) {
        // attachToRoot is false, so the parent only supplies layout parameters and the call
        // returns the new root itself rather than the parent; attaching is done by hand below.
        final View view = inflater.inflate(R.layout.fragment_add_claimant, parent, false);
        // With attach true the parent must be non-null, because addView is called on it directly.
        if (attach) {
            parent.addView(view);
        }
        // Binding runs after any attach, so a missing view throws only once the new view is
        // already in the parent.
        return bind(view);
    }

    /**
     * Returns the root {@link LinearLayout} associated with this binding.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same object bind received as its root, with no new lookup.
        return rootView;
    }
}
