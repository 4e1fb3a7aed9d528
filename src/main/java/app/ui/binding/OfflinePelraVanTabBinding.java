/*
 * Inflates and binds item_offline_travel_planner_tab, a tab item with a date text, an item text
 * and a selection marker under a LinearLayout root. inflate builds the item and passes its root to
 * bind, which finds the three children in order and throws at the first one missing, so a returned
 * binding has all three fields set.
 */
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

import com.hlinsurance.R;

public final class OfflinePelraVanTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.tvDate; field names here differ from the ids tvDate, tvItem and vSelected.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView itemText;

    /**
     * Typed as plain View, so any view class under R.id.vSelected passes the lookup.
     */
    @NonNull
    public final View selectedIndicator;

    private OfflinePelraVanTabBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dateText, @NonNull TextView itemText,
            @NonNull View selectedIndicator) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.itemText = itemText;
        this.selectedIndicator = selectedIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflinePelraVanTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the tab's own root; with attachToParent true
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_offline_travel_planner_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below rootView only; the root itself never matches one of the three ids.
     */
    @NonNull
    public static OfflinePelraVanTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.tvDate;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tvItem;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.vSelected;
            // Being typed View, this lookup can fail only by the id being absent, never by
            // ClassCastException.
            View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (selectedIndicator == null) {
                break missingId;
            }

            // Cast after the lookups, so missing children are reported before a wrong root type.
            return new OfflinePelraVanTabBinding((LinearLayout) rootView, dateText, itemText,
                    selectedIndicator);
        }
        // id is the first of tvDate, tvItem and vSelected that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
