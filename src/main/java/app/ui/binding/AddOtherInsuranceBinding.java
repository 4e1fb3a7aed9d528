/*
 * Turns an inflated layout into an object whose public final fields point straight at five child
 * views and whose getRoot returns the LinearLayout root. inflate creates the view tree and hands
 * its root to bind. bind can also be called alone on a root built elsewhere. bind looks up each
 * child id in a fixed order and only calls the private constructor once all five are found, so a
 * caller never receives a binding with a null field.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * ViewBinding for fragment_add_other_insurance.xml layout
 */
public final class AddOtherInsuranceBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting rootView, so a root that is not a LinearLayout
     * fails with ClassCastException, but only after all five children were found.
     */
    private final LinearLayout root;

    public final HlSingleLineInputView companyView;

    public final HlScrollView scrollView;

    public final LocalizedButton nextButton;

    public final HlSingleLineInputView policyNoView;

    public final Toolbar toolbar;

    /**
     * The arguments must follow the order used in bind. companyView and policyNoView share a type,
     * so swapping them still compiles but binds each field to the other view.
     */
    private AddOtherInsuranceBinding(LinearLayout root,
            HlSingleLineInputView companyView, HlScrollView scrollView,
            LocalizedButton nextButton, HlSingleLineInputView policyNoView,
            Toolbar toolbar) {
        this.root = root;
        this.companyView = companyView;
        this.scrollView = scrollView;
        this.nextButton = nextButton;
        this.policyNoView = policyNoView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AddOtherInsuranceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params. Attaching is then done by hand
        // below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.fragment_add_other_insurance, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws before
            // bind is reached.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddOtherInsuranceBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.company_view;
            HlSingleLineInputView companyView = ViewBindings.findChildViewById(rootView, id);
            if (companyView == null) {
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

            id = R.id.policy_no_view;
            HlSingleLineInputView policyNoView = ViewBindings.findChildViewById(rootView, id);
            if (policyNoView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AddOtherInsuranceBinding((LinearLayout) rootView, companyView, scrollView,
                    nextButton, policyNoView, toolbar);
        }
        // Reached only through a break, so id holds the first missing id in lookup order. For
        // example, with company_view present and hlScrollView absent, the message names
        // hlScrollView and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
