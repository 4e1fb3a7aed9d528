/*
 * Binds the view_product_list_item layout: a LinearLayout root holding three ImageViews, two
 * TextViews and an inner LinearLayout. inflate builds the tree and passes its root to bind. bind
 * resolves the six children in a fixed order. It returns a binding through the private constructor
 * only when all six are found, otherwise throwing NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each id here carries a product_list_item_ prefix that the field name drops; this one is
     * R.id.product_list_item_background_image.
     */
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView highlightIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * A LinearLayout found beneath the root under R.id.product_list_item_wrapper. It is a separate
     * view from rootView, even though both share the LinearLayout type.
     */
    @NonNull
    public final LinearLayout wrapper;

    /**
     * Called only from bind with every view found. Three parameters are ImageViews and two are
     * TextViews, so the argument order in bind must match this list or views end up in the wrong
     * fields.
     */
    private ProductListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull TextView description,
            @NonNull ImageView highlightIcon, @NonNull ImageView icon, @NonNull TextView title,
            @NonNull LinearLayout wrapper) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.description = description;
        this.highlightIcon = highlightIcon;
        this.icon = icon;
        this.title = title;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. No attach happens during inflation, so root is
        // the item's own LinearLayout.
        View root = inflater.inflate(R.layout.view_product_list_item, parent, false);
        if (attachToParent) {
            // Explicit attach; this throws NullPointerException if attachToParent is true and
            // parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductListItemBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block past the return, so the throw below reports the
        // failed id.
        missingId: {
            id = R.id.product_list_item_background_image;
            // The assignment fixes the expected type; a view with this id that is not an ImageView
            // raises ClassCastException rather than giving null.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.product_list_item_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.product_list_item_highlight_icon;
            ImageView highlightIcon = ViewBindings.findChildViewById(rootView, id);
            if (highlightIcon == null) {
                break missingId;
            }

            id = R.id.product_list_item_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.product_list_item_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.product_list_item_wrapper;
            LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
            if (wrapper == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout.
            return new ProductListItemBinding((LinearLayout) rootView, backgroundImage, description,
                    highlightIcon, icon, title, wrapper);
        }
        // If both the description and wrapper ids are absent, only product_list_item_description
        // is reported, since it is looked up earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
