/*
 * Binds a header layout with one text view. inflate builds it from its layout, and bind finds the
 * tvHeader child, throwing if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class SummaryHeaderBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top-level view must be one.
     */
    private final LinearLayout rootView;

    public final TextView headerText;

    private SummaryHeaderBinding(LinearLayout rootView, TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SummaryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; addView below attaches the view when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_summary_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryHeaderBinding bind(View rootView) {
        int id;
        // There is a single lookup, so the only failure path names tvHeader in the error message.
        missingId: {
            id = R.id.tvHeader;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            return new SummaryHeaderBinding((LinearLayout) rootView, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
