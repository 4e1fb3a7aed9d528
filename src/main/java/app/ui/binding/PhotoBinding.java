package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDeleteLayout;

/**
 * This class contains all of the layout information for the {@link android.view.View} returned by
 * {@code view_photo}.
 * <p>
 * <p/>
 * Data in constructor is populated with views accessible from parent view.
 */
public final class PhotoBinding implements ViewBinding {
    @NonNull
    private final HlDeleteLayout rootView;

    @NonNull
    public final ImageView imageView;

    private PhotoBinding(@NonNull final HlDeleteLayout rootView, @NonNull final ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    /**
     * Bind the layout from {@param rootView} to a {@link PhotoBinding}.
     *
     * @param rootView root view of the layout.
     * @return bound {@link PhotoBinding} constructed from {@param rootView}
     * @throws NullPointerException if a view with a non-nullable type does not exist in the provided
     *                              {@param rootView}
     */
    @NonNull
    public static PhotoBinding bind(@NonNull final View rootView) {
        // Holds the lookup ID for the error message in case the image view is absent.
        int id;
        // A missing view leaves this block early, and the code below throws.
        missingId:
        {
            id = R.id.imageView;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The layout root must be an HlDeleteLayout for this cast to succeed; otherwise it
            // throws ClassCastException.
            return new PhotoBinding((HlDeleteLayout) rootView, imageView);
        }
        // Reached only if the image view lookup returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate and bind the layout of {@link PhotoBinding}
     * from the layout resource {@code view_photo}.
     *
     * @param inflater inflater for resource {@code view_photo}
     * @return the binding of {@code view_photo}
     */
    @NonNull
    public static PhotoBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and bind the layout of {@link PhotoBinding}
     * from the layout resource {@code view_photo}.
     *
     * @param inflater inflater for resource {@code view_photo}
     * @param parent parent to attach the view to, if {@code attach} is {@code true}
     * @param attach whether to attach the inflated hierarchy to {@param parent}
     * @return the binding of {@code view_photo}
     */
    @NonNull
    public static PhotoBinding inflate(@NonNull final LayoutInflater inflater,
                                       @Nullable final ViewGroup parent,
                                       final boolean attach) {
        // Inflate with attachToRoot false so the returned view is the layout root, not the parent.
        final View view = inflater.inflate(R.layout.view_photo, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root {@link HlDeleteLayout} associated with this binding.
     */
    @NonNull
    @Override
    public HlDeleteLayout getRoot() {
        return rootView;
    }
}
