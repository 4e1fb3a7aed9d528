/*
 * Gives typed access to the five child views of one layout, plus its LinearLayout root, through
 * public final fields. inflate inflates the layout and passes the root to bind, or bind is called
 * directly on a root that already exists. bind finds each child id in turn and constructs the
 * binding only if none is missing. Otherwise it throws naming the first absent id, so every field
 * of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * ViewBinding for view_product_detail_coverage_item.xml layout
 */
public final class CoverageItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts rootView to LinearLayout only after all five children are
     * found, so a wrong root type surfaces as ClassCastException.
     */
    private final LinearLayout root;

    public final LocalizedTextView amount;

    public final LocalizedTextView caption;

    public final ImageView icon;

    /**
     * A second LinearLayout, found by its own id, separate from the root that getRoot returns.
     */
    public final LinearLayout mainItem;

    public final LocalizedTextView title;

    /**
     * amount, caption and title are all LocalizedTextView, so their order here must match bind.
     * Swapping them compiles but shows text in the wrong places.
     */
    private CoverageItemBinding(LinearLayout root,
            LocalizedTextView amount, LocalizedTextView caption,
            ImageView icon, LinearLayout mainItem,
            LocalizedTextView title) {
        this.root = root;
        this.amount = amount;
        this.caption = caption;
        this.icon = icon;
        this.mainItem = mainItem;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CoverageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, and parent, when given, only shapes
        // its layout params. When attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.view_product_detail_coverage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoverageItemBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked in the order amount, caption, icon, main item, title. If caption and title
            // are both missing, the exception names product_detail_coverage_item_caption.
            id = R.id.product_detail_coverage_item_amount;
            LocalizedTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.product_detail_coverage_item_caption;
            LocalizedTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.product_detail_coverage_item_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.product_detail_coverage_item_main_item;
            LinearLayout mainItem = ViewBindings.findChildViewById(rootView, id);
            if (mainItem == null) {
                break missingId;
            }

            id = R.id.product_detail_coverage_item_title;
            LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CoverageItemBinding((LinearLayout) rootView, amount, caption, icon,
                    mainItem, title);
        }
        // id still holds the id whose lookup returned null, because each break leaves before the
        // next assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
