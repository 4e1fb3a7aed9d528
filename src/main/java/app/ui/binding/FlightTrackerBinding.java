/*
 * Binds a layout whose ConstraintLayout root holds two required child views, and exposes them as
 * final fields. inflate builds the tree and passes its root to bind. bind looks up both ids, the
 * tracker first, and only returns a binding when both exist. Otherwise it throws naming the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.tools.flighttracker.FlightTrackerView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * ViewBinding for fragment_flight_tracker.xml layout
 */
public final class FlightTrackerBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is cast from rootView in bind, so a root of another type throws
     * ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * Found under id flight_checking_view, which does not match the field name.
     */
    public final FlightTrackerView flightTrackerView;

    /**
     * Found under id localizedTextView.
     */
    public final LocalizedTextView localizedText;

    private FlightTrackerBinding(ConstraintLayout root,
            FlightTrackerView flightTrackerView,
            LocalizedTextView localizedText) {
        this.root = root;
        this.flightTrackerView = flightTrackerView;
        this.localizedText = localizedText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FlightTrackerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false. Attaching is done
        // below, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_flight_tracker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlightTrackerBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // If both views are missing, the message names flight_checking_view, because it is
            // checked first and the block is left at once.
            id = R.id.flight_checking_view;
            FlightTrackerView flightTrackerView = ViewBindings.findChildViewById(rootView, id);
            if (flightTrackerView == null) {
                break missingId;
            }

            id = R.id.localizedTextView;
            LocalizedTextView localizedText = ViewBindings.findChildViewById(rootView, id);
            if (localizedText == null) {
                break missingId;
            }

            return new FlightTrackerBinding((ConstraintLayout) rootView, flightTrackerView,
                    localizedText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
