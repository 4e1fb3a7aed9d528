/*
 * Binds the adapter_travel_document layout and exposes a nested ConstraintLayout, a background
 * ImageView and two TextViews, under field names that differ from their layout ids. inflate
 * creates the view and passes it to bind. bind checks the four ids in order and either returns the
 * binding or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class TravelDocumentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This field is filled from R.id.clContainer. background, fileText and nameText come from
     * ivBackground, tvFile and tvName respectively.
     */
    public final ConstraintLayout container;

    public final ImageView background;

    public final TextView fileText;

    public final TextView nameText;

    private TravelDocumentBinding(ConstraintLayout rootView, ConstraintLayout container,
            ImageView background, TextView fileText, TextView nameText) {
        this.rootView = rootView;
        this.container = container;
        this.background = background;
        this.fileText = fileText;
        this.nameText = nameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TravelDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching means the value passed to bind is the layout's own
        // ConstraintLayout root. parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.adapter_travel_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TravelDocumentBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported.
        int id;
        missingId: {
            // A failed lookup leaves id at the id just tried, so the labeled break carries it to
            // the error path below.
            id = R.id.clContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.tvFile;
            TextView fileText = ViewBindings.findChildViewById(rootView, id);
            if (fileText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new TravelDocumentBinding((ConstraintLayout) rootView, container, background,
                    fileText, nameText);
        }
        // Example: a layout without tvName passes the first three checks and reports
        // package:id/tvName in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
