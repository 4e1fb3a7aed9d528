/*
 * Inflates view_home_marquee, or binds an existing instance of it, and exposes its single TextView
 * so callers can set the message directly. bind needs the root to be a LinearLayout and the
 * TextView to be present, and throws otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class HomeMarqueeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView marqueeMessageView;

    private HomeMarqueeBinding(LinearLayout rootView, TextView marqueeMessageView) {
        this.rootView = rootView;
        this.marqueeMessageView = marqueeMessageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeMarqueeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens below, so the value
        // passed to bind is always the inflated root.
        View root = inflater.inflate(R.layout.view_home_marquee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeMarqueeBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported.
        int id;
        missingId: {
            id = R.id.marquee_message_view;
            // There is only one lookup, so a failure always reports R.id.marquee_message_view.
            TextView marqueeMessageView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeMessageView == null) {
                break missingId;
            }

            return new HomeMarqueeBinding((LinearLayout) rootView, marqueeMessageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
