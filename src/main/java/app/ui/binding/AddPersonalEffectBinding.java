/*
 * Inflates and binds the add_personal_effect_fragment layout, giving typed access to its date and
 * category drop-downs, three single-line inputs, scroll view, next button and toolbar. Callers
 * usually start at inflate, which builds the view tree and hands its root to bind; bind can also
 * be called on a tree that already exists. bind looks up the eight children in a fixed order and
 * stops at the first one that is absent, throwing with that view's resource name. A returned
 * binding therefore holds every view non-null, and its fields are set once in the private
 * constructor.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class AddPersonalEffectBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the view it was given to LinearLayout, so the layout's
     * top element has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HlDateDropDownView acquisitionView;

    @NonNull
    public final HlSingleLineInputView acquisitionCostView;

    @NonNull
    public final HlSingleLineInputView claimAmountView;

    @NonNull
    public final HlSingleLineInputView descriptionView;

    @NonNull
    public final HlScrollView scrollView;

    @NonNull
    public final LocalizedButton nextButton;

    @NonNull
    public final HlSingleLineDropDownView propertyCategoryView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it
     * as null.
     */
    private AddPersonalEffectBinding(@NonNull LinearLayout rootView,
            @NonNull HlDateDropDownView acquisitionView,
            @NonNull HlSingleLineInputView acquisitionCostView,
            @NonNull HlSingleLineInputView claimAmountView,
            @NonNull HlSingleLineInputView descriptionView, @NonNull HlScrollView scrollView,
            @NonNull LocalizedButton nextButton,
            @NonNull HlSingleLineDropDownView propertyCategoryView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.acquisitionView = acquisitionView;
        this.acquisitionCostView = acquisitionCostView;
        this.claimAmountView = claimAmountView;
        this.descriptionView = descriptionView;
        this.scrollView = scrollView;
        this.nextButton = nextButton;
        this.propertyCategoryView = propertyCategoryView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same view bind was given, already typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
     * the parent, which is the view bind needs; a non-null parent still supplies the layout
     * parameters for that root.
     */
    @NonNull
    public static AddPersonalEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_personal_effect_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below rootView with ViewBindings.findChildViewById, which does not match rootView
     * itself; a view of another type under one of these ids fails with ClassCastException at its
     * assignment rather than being reported as missing.
     */
    @NonNull
    public static AddPersonalEffectBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.acquisitionView;
            HlDateDropDownView acquisitionView = ViewBindings.findChildViewById(rootView, id);
            if (acquisitionView == null) {
                break missingId;
            }

            // The field acquisitionCostView is looked up under R.id.acquisitonCostView; the id and
            // the field are spelled differently, so search the layout by the id's spelling.
            id = R.id.acquisitonCostView;
            HlSingleLineInputView acquisitionCostView = ViewBindings.findChildViewById(rootView, id);
            if (acquisitionCostView == null) {
                break missingId;
            }

            id = R.id.claimAmountView;
            HlSingleLineInputView claimAmountView = ViewBindings.findChildViewById(rootView, id);
            if (claimAmountView == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            HlSingleLineInputView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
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

            id = R.id.propertyCategoryView;
            HlSingleLineDropDownView propertyCategoryView = ViewBindings.findChildViewById(rootView, id);
            if (propertyCategoryView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups pass; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new AddPersonalEffectBinding((LinearLayout) rootView, acquisitionView,
                    acquisitionCostView, claimAmountView, descriptionView, scrollView, nextButton,
                    propertyCategoryView, toolbar);
        }
        // Reached only through break, with id still holding the first id not found; for example, a
        // layout with no toolbar ends here with id equal to R.id.toolbar and a message naming that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
