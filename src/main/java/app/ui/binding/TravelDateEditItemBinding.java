package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

/**
 * This class contains all of the layout information for the {@link android.view.View} returned by
 * {@code view_offline_travel_date_editing_list}.
 * <p>
 * <p/>
 * Data in constructor is populated with views accessible from parent view.
 */
public final class TravelDateEditItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDrag;

    @NonNull
    public final TextView tvEvents;

    private TravelDateEditItemBinding(@NonNull final ConstraintLayout rootView,
                                      @NonNull final Button btnDelete,
                                      @NonNull final TextView tvDate,
                                      @NonNull final TextView tvDrag,
                                      @NonNull final TextView tvEvents) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.tvDate = tvDate;
        this.tvDrag = tvDrag;
        this.tvEvents = tvEvents;
    }

    /**
     * Bind the layout from {@param rootView} to a {@link TravelDateEditItemBinding}.
     *
     * @param rootView root view of the layout.
     * @return bound {@link TravelDateEditItemBinding} constructed from {@param rootView}
     * @throws NullPointerException if a view with a non-nullable type does not exist in the provided
     *                              {@param rootView}
     */
    @NonNull
    public static TravelDateEditItemBinding bind(@NonNull final View rootView) {
        // Records the current lookup ID so the thrown message names the view that was missing.
        int id;
        // Any null lookup leaves this block early and skips construction.
        missingId:
        {
            // Only the first missing ID in this order is reported.
            id = R.id.btnDelete;
            final Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.tvDate;
            final TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDrag;
            final TextView tvDrag = ViewBindings.findChildViewById(rootView, id);
            if (tvDrag == null) {
                break missingId;
            }

            id = R.id.tvEvents;
            final TextView tvEvents = ViewBindings.findChildViewById(rootView, id);
            if (tvEvents == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another root type throws
            // ClassCastException here.
            return new TravelDateEditItemBinding((ConstraintLayout) rootView, btnDelete, tvDate, tvDrag,
                    tvEvents);
        }
        // Reached only through a break, so id is the failed lookup's ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate and bind the layout of {@link TravelDateEditItemBinding}
     * from the layout resource {@code view_offline_travel_date_editing_list}.
     *
     * @param inflater inflater for resource {@code view_offline_travel_date_editing_list}
     * @param parent parent to attach the view to, if {@code attach} is {@code true}
     * @param attach whether to attach the inflated hierarchy to {@param parent}
     * @return the binding of {@code view_offline_travel_date_editing_list}
     */
    @NonNull
    public static TravelDateEditItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @NonNull final ViewGroup parent,
                                                    final boolean attach) {
        // attachToRoot false returns the item root itself rather than the parent.
        final View view = inflater.inflate(R.layout.view_offline_travel_date_editing_list, parent, false);
        // The view is attached separately, so the bound root is the same in both cases.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root {@link ConstraintLayout} associated with this binding.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
