/*
 * Binds a product list item card holding an icon and a title. inflate creates the card, and bind
 * resolves both child views, throwing if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hlinsurance.R;

public final class HomeProductListItemBinding implements ViewBinding {
    /**
     * bind casts the root to MaterialCardView, so the layout's top-level view must be that card
     * type.
     */
    private final MaterialCardView rootView;

    public final ImageView icon;

    public final TextView title;

    private HomeProductListItemBinding(MaterialCardView rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static HomeProductListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Layout parameters come from parent. Attaching, when asked, is done by addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_home_product_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeProductListItemBinding bind(View rootView) {
        int id;
        // The icon is checked first, so a missing icon is reported even if the title is also
        // missing.
        missingId: {
            id = R.id.home_product_list_item_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.home_product_list_item_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new HomeProductListItemBinding((MaterialCardView) rootView, icon, title);
        }
        // id holds the ID that was not found when control gets here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
