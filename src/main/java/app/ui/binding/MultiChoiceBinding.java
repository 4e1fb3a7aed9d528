/*
 * Binds the view_multi_choice layout: a LinearLayout root with a LocalizedTextView hint and an
 * HlMultiChoiceView. The one-argument inflate passes no parent to the three-argument form. That
 * form inflates the layout and hands the root to bind, which returns a binding only when both
 * children are found and otherwise throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.choice.HlMultiChoiceView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LocalizedTextView hintText;

    @NonNull
    public final HlMultiChoiceView multiChoiceView;

    private MultiChoiceBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView hintText,
            @NonNull HlMultiChoiceView multiChoiceView) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.multiChoiceView = multiChoiceView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the LinearLayout that bind casts. The parent, if
        // any, only supplies layout params.
        View root = inflater.inflate(R.layout.view_multi_choice, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiChoiceBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        // A null lookup leaves this block early, skipping the return so the throw runs with id set
        // to the failed lookup.
        missingId: {
            id = R.id.hintText;
            LocalizedTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.multiChoiceView;
            HlMultiChoiceView multiChoiceView = ViewBindings.findChildViewById(rootView, id);
            if (multiChoiceView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new MultiChoiceBinding((LinearLayout) rootView, hintText, multiChoiceView);
        }
        // With both children missing, only hintText is named, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
