/*
 * Binds the widget_step layout: a LinearLayout root with two TextViews, label and number. inflate
 * creates the tree and passes its root to bind. bind returns a binding only when both are found
 * and otherwise throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView number;

    /**
     * Only bind calls this. Both text parameters are TextViews, so swapping them in bind would
     * compile but cross the fields.
     */
    private StepBinding2(@NonNull LinearLayout rootView, @NonNull TextView label,
            @NonNull TextView number) {
        this.rootView = rootView;
        this.label = label;
        this.number = number;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so root is the layout's LinearLayout; the parent, when given,
        // supplies layout params.
        View root = inflater.inflate(R.layout.widget_step, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepBinding2 bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block past the return, reaching the throw with the
        // failed id.
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new StepBinding2((LinearLayout) rootView, label, number);
        }
        // If both views are absent, only label is reported, since it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
