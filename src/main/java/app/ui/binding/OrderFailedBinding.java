/*
 * Binds the order-failed screen: a caption text and a done button. inflate creates the view tree,
 * and bind finds both, throwing with the missing ID's name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class OrderFailedBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout, since bind casts it.
     */
    private final LinearLayout rootView;

    public final LocalizedTextView captionText;

    public final LocalizedButton doneButton;

    private OrderFailedBinding(LinearLayout rootView, LocalizedTextView captionText,
            LocalizedButton doneButton) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.doneButton = doneButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderFailedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, then calls addView when attachToParent is true; parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_order_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderFailedBinding bind(View rootView) {
        int id;
        // The caption is looked up first. If it is missing, the done button is never searched and
        // the error names order_failed_caption.
        missingId: {
            id = R.id.order_failed_caption;
            LocalizedTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.order_failed_done;
            LocalizedButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            return new OrderFailedBinding((LinearLayout) rootView, captionText, doneButton);
        }
        // getResourceName maps the last tried ID to its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
