/*
 * Binds the left and right LocalizedTextView children of the item_single_line layout under a
 * ConstraintLayout root. inflate produces the tree and passes it to bind. bind checks leftTextView
 * before rightTextView and throws, naming whichever is first missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ItemSingleLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LocalizedTextView leftText;

    @NonNull
    public final LocalizedTextView rightText;

    private ItemSingleLineBinding(@NonNull ConstraintLayout rootView,
            @NonNull LocalizedTextView leftText, @NonNull LocalizedTextView rightText) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView below, so bind sees the same root whether or not it is
        // attached. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_single_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleLineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field is leftText while the layout id is leftTextView, so a rename on either
            // side must keep this lookup in step.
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

            // This cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after both children have already been found.
            return new ItemSingleLineBinding((ConstraintLayout) rootView, leftText, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
