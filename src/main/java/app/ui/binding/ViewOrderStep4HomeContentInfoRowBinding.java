/*
 * Binds three OrderUserInfoRow children and one LocalizedTextView of the
 * view_order_step4_home_content_info_row layout, rooted in a LinearLayout. inflate builds the tree
 * and optionally adds it to a parent. bind then looks up building_age, insurance_address,
 * insured_domestic_helper_count and under_ground in that order. A binding is returned only when
 * all four are found; otherwise bind throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewOrderStep4HomeContentInfoRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OrderUserInfoRow buildingAge;

    @NonNull
    public final OrderUserInfoRow insuranceAddress;

    /**
     * Unlike its neighbours, this field is a LocalizedTextView, bound to the id
     * insured_domestic_helper_count. The view with that id must be a LocalizedTextView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LocalizedTextView domesticHelperCount;

    @NonNull
    public final OrderUserInfoRow underGround;

    private ViewOrderStep4HomeContentInfoRowBinding(@NonNull LinearLayout rootView,
            @NonNull OrderUserInfoRow buildingAge, @NonNull OrderUserInfoRow insuranceAddress,
            @NonNull LocalizedTextView domesticHelperCount, @NonNull OrderUserInfoRow underGround) {
        this.rootView = rootView;
        this.buildingAge = buildingAge;
        this.insuranceAddress = insuranceAddress;
        this.domesticHelperCount = domesticHelperCount;
        this.underGround = underGround;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderStep4HomeContentInfoRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so bind receives the inflated root itself. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_order_step4_home_content_info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderStep4HomeContentInfoRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.building_age;
            OrderUserInfoRow buildingAge = ViewBindings.findChildViewById(rootView, id);
            if (buildingAge == null) {
                break missingId;
            }

            id = R.id.insurance_address;
            OrderUserInfoRow insuranceAddress = ViewBindings.findChildViewById(rootView, id);
            if (insuranceAddress == null) {
                break missingId;
            }

            id = R.id.insured_domestic_helper_count;
            LocalizedTextView domesticHelperCount = ViewBindings.findChildViewById(rootView, id);
            if (domesticHelperCount == null) {
                break missingId;
            }

            id = R.id.under_ground;
            OrderUserInfoRow underGround = ViewBindings.findChildViewById(rootView, id);
            if (underGround == null) {
                break missingId;
            }

            // This cast requires the layout root to be a LinearLayout, matching the type getRoot
            // returns.
            return new ViewOrderStep4HomeContentInfoRowBinding((LinearLayout) rootView, buildingAge,
                    insuranceAddress, domesticHelperCount, underGround);
        }
        // This is reached only through a break above, with id holding the first missing view id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
