/*
 * Inflates and binds fragment_personal_liability_flow, a LinearLayout holding a toolbar, a step
 * indicator and a FrameLayout container. inflate builds the tree and passes its root to bind,
 * which finds the container, step layout and toolbar in that order and throws at the first one
 * missing. A returned binding holds all three views non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.step.HlStepLayout;

public final class PersonalLiabilityFlowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * FrameLayout under R.id.container; being a FrameLayout, it can serve as a host for child
     * views placed into it at run time.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * HlStepLayout found under R.id.stepLayout.
     */
    @NonNull
    public final HlStepLayout stepLayout;

    @NonNull
    public final Toolbar toolbar;

    private PersonalLiabilityFlowBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull HlStepLayout stepLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.stepLayout = stepLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so bind receives the LinearLayout root instead of parent;
     * parent must be non-null if attachToParent is true.
     */
    @NonNull
    public static PersonalLiabilityFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_personal_liability_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run container, stepLayout, toolbar, and the first absent one decides the message.
     */
    @NonNull
    public static PersonalLiabilityFlowBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.stepLayout;
            HlStepLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast follows all three lookups, so a missing child is reported before a
            // wrong root type.
            return new PersonalLiabilityFlowBinding((LinearLayout) rootView, container, stepLayout,
                    toolbar);
        }
        // Only a break reaches here; for a layout without a step layout, id is R.id.stepLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
