package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * This class contains all of the layout information for the {@link android.view.View} returned by
 * {@code view_single_line_input_area}.
 * <p>
 * <p/>
 * Data in constructor is populated with views accessible from parent view.
 */
public final class SingleLineInputAreaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LocalizedTextView errorTextView;

    @NonNull
    public final AppCompatEditText inputArea;

    @NonNull
    public final LocalizedTextView labelTextView;

    private SingleLineInputAreaBinding(@NonNull final ConstraintLayout rootView,
                                       @NonNull final LocalizedTextView errorTextView,
                                       @NonNull final AppCompatEditText inputArea,
                                       @NonNull final LocalizedTextView labelTextView) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.inputArea = inputArea;
        this.labelTextView = labelTextView;
    }

    /**
     * Bind the layout from {@param rootView} to a {@link SingleLineInputAreaBinding}.
     *
     * @param rootView root view of the layout.
     * @return bound {@link SingleLineInputAreaBinding} constructed from {@param rootView}
     * @throws NullPointerException if a view with a non-nullable type does not exist in the provided
     *                              {@param rootView}
     */
    @NonNull
    public static SingleLineInputAreaBinding bind(@NonNull final View rootView) {
        // Records the ID of the current lookup so the error can name the missing view.
        int id;
        // A null lookup breaks out of this block and goes straight to the throw.
        missingId:
        {
            // Only the first missing ID in this order is reported.
            id = R.id.errorTextView;
            final LocalizedTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.inputArea;
            final AppCompatEditText inputArea = ViewBindings.findChildViewById(rootView, id);
            if (inputArea == null) {
                break missingId;
            }

            id = R.id.labelTextView;
            final LocalizedTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new SingleLineInputAreaBinding((ConstraintLayout) rootView, errorTextView, inputArea,
                    labelTextView);
        }
        // Reached only through a break, so id identifies the missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate and bind the layout of {@link SingleLineInputAreaBinding}
     * from the layout resource {@code view_single_line_input_area}.
     *
     * @param inflater inflater for resource {@code view_single_line_input_area}
     * @param parent parent to attach the view to, if {@code attach} is {@code true}
     * @param attach whether to attach the inflated hierarchy to {@param parent}
     * @return the binding of {@code view_single_line_input_area}
     */
    @NonNull
    public static SingleLineInputAreaBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @NonNull final ViewGroup parent,
                                                     final boolean attach) {
        // Inflating without attaching returns the layout root, which bind needs.
        final View view = inflater.inflate(R.layout.view_single_line_input_area, parent, false);
        // The view is attached afterwards, so bind works on the same root either way.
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
