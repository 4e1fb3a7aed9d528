/*
 * Binds the view_drop_down layout: a ConstraintLayout root with three LocalizedTextView children
 * for an error message, a left text and a right text. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout and hands the root to bind.
 * bind returns a binding only when all three children are found and otherwise throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DropDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LocalizedTextView errorTextView;

    /**
     * leftText and rightText come from the ids leftTextView and rightTextView, so the field names
     * and ids differ.
     */
    @NonNull
    public final LocalizedTextView leftText;

    @NonNull
    public final LocalizedTextView rightText;

    private DropDownBinding(@NonNull ConstraintLayout rootView,
            @NonNull LocalizedTextView errorTextView, @NonNull LocalizedTextView leftText,
            @NonNull LocalizedTextView rightText) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params. The inflater never attaches here, so
        // root is the ConstraintLayout that bind expects.
        View root = inflater.inflate(R.layout.view_drop_down, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropDownBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block, skipping the return so the throw below runs with
        // the failed id.
        missingId: {
            id = R.id.errorTextView;
            LocalizedTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.leftTextView;
            LocalizedTextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.rightTextView;
            LocalizedTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DropDownBinding((ConstraintLayout) rootView, errorTextView, leftText, rightText);
        }
        // Only the first missing child is named. With leftTextView and rightTextView both absent,
        // the message names leftTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
