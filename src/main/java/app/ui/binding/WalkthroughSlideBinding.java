package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hlinsurance.R;

/**
 * This class contains all of the layout information for the {@link android.view.View} returned by
 * {@code walkthrough_slide}.
 * <p>
 * <p/>
 * Data in constructor is populated with views accessible from parent view.
 */
public final class WalkthroughSlideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView walkthroughSlideAnimation;

    @NonNull
    public final TextView walkthroughSlideText;

    private WalkthroughSlideBinding(@NonNull final LinearLayout rootView,
                                    @NonNull final LottieAnimationView walkthroughSlideAnimation,
                                    @NonNull final TextView walkthroughSlideText) {
        this.rootView = rootView;
        this.walkthroughSlideAnimation = walkthroughSlideAnimation;
        this.walkthroughSlideText = walkthroughSlideText;
    }

    /**
     * Bind the layout from {@param rootView} to a {@link WalkthroughSlideBinding}.
     *
     * @param rootView root view of the layout.
     * @return bound {@link WalkthroughSlideBinding} constructed from {@param rootView}
     * @throws NullPointerException if a view with a non-nullable type does not exist in the provided
     *                              {@param rootView}
     */
    @NonNull
    public static WalkthroughSlideBinding bind(@NonNull final View rootView) {
        // Holds the current lookup ID for the error message.
        int id;
        // If either view is missing, the code breaks out of this block and throws below.
        missingId:
        {
            // The resource IDs use underscores, while the fields use camelCase names.
            id = R.id.walkthrough_slide_animation;
            final LottieAnimationView walkthroughSlideAnimation = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughSlideAnimation == null) {
                break missingId;
            }

            id = R.id.walkthrough_slide_text;
            final TextView walkthroughSlideText = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughSlideText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new WalkthroughSlideBinding((LinearLayout) rootView, walkthroughSlideAnimation,
                    walkthroughSlideText);
        }
        // Reached only after a break, with id set to the missing view's ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate and bind the layout of {@link WalkthroughSlideBinding}
     * from the layout resource {@code walkthrough_slide}.
     *
     * @param inflater inflater for resource {@code walkthrough_slide}
     * @return the binding of {@code walkthrough_slide}
     */
    @NonNull
    public static WalkthroughSlideBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller is responsible for adding the view,
        // for example in a pager.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and bind the layout of {@link WalkthroughSlideBinding}
     * from the layout resource {@code walkthrough_slide}.
     *
     * @param inflater inflater for resource {@code walkthrough_slide}
     * @param parent parent to attach the view to, if {@code attach} is {@code true}
     * @param attach whether to attach the inflated hierarchy to {@param parent}
     * @return the binding of {@code walkthrough_slide}
     */
    @NonNull
    public static WalkthroughSlideBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent,
                                                  final boolean attach) {
        // attachToRoot false returns the slide's own root, not the parent.
        final View view = inflater.inflate(R.layout.walkthrough_slide, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root {@link LinearLayout} associated with this binding.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
