/*
 * Binds the background image and the caption and title LocalizedTextViews of the
 * view_product_detail_travel_plan_tab layout, whose root is a MaterialCardView. inflate builds the
 * tree and optionally adds it to a parent before handing the root to bind. bind resolves
 * ivBackground, tvCaption and tvTitle in that order and throws, naming the first missing id, if
 * any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewProductDetailTravelPlanTabBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LocalizedTextView caption;

    @NonNull
    public final LocalizedTextView title;

    private ViewProductDetailTravelPlanTabBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView backgroundImage, @NonNull LocalizedTextView caption,
            @NonNull LocalizedTextView title) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.caption = caption;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductDetailTravelPlanTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument, false, keeps the inflater from attaching the root. parent, if given,
        // only supplies layout parameters, and attaching happens below.
        View root = inflater.inflate(R.layout.view_product_detail_travel_plan_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductDetailTravelPlanTabBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failing lookup. For example, with tvCaption missing, tvTitle is
        // never searched and the message names tvCaption.
        missingId: {
            id = R.id.ivBackground;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.tvCaption;
            LocalizedTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, both for this cast and for the return type of
            // getRoot.
            return new ViewProductDetailTravelPlanTabBinding((MaterialCardView) rootView,
                    backgroundImage, caption, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
