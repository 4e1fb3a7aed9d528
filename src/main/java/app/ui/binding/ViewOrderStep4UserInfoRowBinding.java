/*
 * Binds a row layout with a LinearLayout root that holds two LocalizedTextView children, a label
 * and a value text. bind resolves the label first and the text second and returns a binding only
 * when both are found.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewOrderStep4UserInfoRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LocalizedTextView userInfoLabel;

    @NonNull
    public final LocalizedTextView userInfoText;

    private ViewOrderStep4UserInfoRowBinding(@NonNull LinearLayout rootView,
            @NonNull LocalizedTextView userInfoLabel, @NonNull LocalizedTextView userInfoText) {
        this.rootView = rootView;
        this.userInfoLabel = userInfoLabel;
        this.userInfoText = userInfoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderStep4UserInfoRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this row's own LinearLayout, which bind needs
        // for its cast; if attachToParent is true the row is then added to parent, which must not
        // be null.
        View root = inflater.inflate(R.layout.view_order_step4_user_info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderStep4UserInfoRowBinding bind(@NonNull View rootView) {
        int id;
        // If userInfoLabel is missing, the block is left at once and the message names
        // user_info_label even when user_info_text is absent too, because the second lookup never
        // runs.
        missingId: {
            id = R.id.user_info_label;
            LocalizedTextView userInfoLabel = ViewBindings.findChildViewById(rootView, R.id.user_info_label);
            if (userInfoLabel != null) {
                id = R.id.user_info_text;
                LocalizedTextView userInfoText = ViewBindings.findChildViewById(rootView, R.id.user_info_text);
                if (userInfoText != null) {
                    // Throws ClassCastException if the row's root is not a LinearLayout.
                    return new ViewOrderStep4UserInfoRowBinding((LinearLayout) rootView, userInfoLabel,
                            userInfoText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
