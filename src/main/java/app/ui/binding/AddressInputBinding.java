/*
 * Inflates the view_address_input layout, or wraps one already inflated, and keeps direct
 * references to its three required child views. Both inflate overloads lead to bind, which looks
 * up each child by id in a fixed order. If an id is not found, bind throws a NullPointerException
 * that names the first missing id. The root must be a ConstraintLayout, because bind casts it
 * without a check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class AddressInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AddressInformationView addressInformationView;

    public final LocalizedTextView hintText;

    public final SwitchCompat switchView;

    private AddressInputBinding(ConstraintLayout rootView,
            AddressInformationView addressInformationView, LocalizedTextView hintText,
            SwitchCompat switchView) {
        this.rootView = rootView;
        this.addressInformationView = addressInformationView;
        this.hintText = hintText;
        this.switchView = switchView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached view. With a null parent, the layout root's own layout_ attributes are
     * not applied and nothing is added to a container.
     */
    public static AddressInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddressInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and then adding by hand keeps the inflated root as the value
        // handed to bind. parent still supplies layout parameters, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_address_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressInputBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported.
        int id;
        missingId: {
            id = R.id.addressInformationView;
            AddressInformationView addressInformationView = ViewBindings.findChildViewById(rootView, id);
            if (addressInformationView == null) {
                break missingId;
            }

            id = R.id.hintText;
            LocalizedTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.switchView;
            SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // This line is reached only when all three lookups succeeded. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new AddressInputBinding((ConstraintLayout) rootView, addressInformationView,
                    hintText, switchView);
        }
        // For example, if hintText is absent, id still equals R.id.hintText here. getResourceName
        // returns a name of the form package:id/hintText, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
