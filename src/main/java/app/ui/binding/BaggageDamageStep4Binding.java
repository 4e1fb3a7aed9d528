/*
 * Binds the fragment_baggage_damage_step_4 layout, whose only required child is a LocalizedButton,
 * to its LinearLayout root. inflate builds the tree and passes the root to bind. bind either
 * constructs the binding or throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaggageDamageStep4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LocalizedButton nextButton;

    private BaggageDamageStep4Binding(@NonNull LinearLayout rootView,
            @NonNull LocalizedButton nextButton) {
        this.rootView = rootView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaggageDamageStep4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent for layout params but does not attach, so root is the inflated layout
        // itself. Attaching happens explicitly below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_baggage_damage_step_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaggageDamageStep4Binding bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        missingId: {
            // Uses the camelCase id nextButton, a separate resource from the next_button id looked
            // up in the accident expense layout.
            id = R.id.nextButton;
            LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Reached only when the button was found; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new BaggageDamageStep4Binding((LinearLayout) rootView, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
