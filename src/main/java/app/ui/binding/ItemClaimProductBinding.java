/*
 * Gives typed access to the arrow image and the four LocalizedTextView children of the
 * item_claim_product layout, which is rooted in a ConstraintLayout. The one-argument inflate
 * forwards with no parent and no attaching. The three-argument inflate builds the tree and
 * optionally adds it to a parent, and both forms end in bind. bind resolves the five ids in order
 * and throws on the first that is absent, so a returned binding has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ItemClaimProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final LocalizedTextView claimText;

    @NonNull
    public final LocalizedTextView downloadText;

    @NonNull
    public final LocalizedTextView htmlText;

    @NonNull
    public final LocalizedTextView nameText;

    private ItemClaimProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowIcon, @NonNull LocalizedTextView claimText,
            @NonNull LocalizedTextView downloadText, @NonNull LocalizedTextView htmlText,
            @NonNull LocalizedTextView nameText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.claimText = claimText;
        this.downloadText = downloadText;
        this.htmlText = htmlText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClaimProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout parameters from, so the
        // root's layout_ attributes from XML are not applied until whoever adds the root supplies
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClaimProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_claim_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClaimProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrowIcon;
            // findChildViewById returns a generic type, so this assignment casts the view it
            // finds. If a view with this id is of another class, a ClassCastException is thrown
            // here rather than null being returned.
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.claimText;
            LocalizedTextView claimText = ViewBindings.findChildViewById(rootView, id);
            if (claimText == null) {
                break missingId;
            }

            id = R.id.downloadText;
            LocalizedTextView downloadText = ViewBindings.findChildViewById(rootView, id);
            if (downloadText == null) {
                break missingId;
            }

            id = R.id.htmlText;
            LocalizedTextView htmlText = ViewBindings.findChildViewById(rootView, id);
            if (htmlText == null) {
                break missingId;
            }

            id = R.id.nameText;
            LocalizedTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new ItemClaimProductBinding((ConstraintLayout) rootView, arrowIcon,
                    claimText, downloadText, htmlText, nameText);
        }
        // getResourceName gives the full package:type/entry name of the missing id. For example,
        // when only htmlText is absent, the message ends in id/htmlText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
