/*
 * Gives typed access to the bank account input layout: three EditText fields for account number,
 * branch number and bank code, plus a title text view. Both inflate overloads end in bind, which
 * requires every child ID to be present before it constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class BankAccountInputBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the root to ConstraintLayout, so the layout's
     * top-level view must be one.
     */
    private final ConstraintLayout rootView;

    public final EditText accountNoText;

    public final EditText bankBranchNoText;

    public final EditText bankCodeText;

    public final LocalizedTextView titleText;

    private BankAccountInputBinding(ConstraintLayout rootView, EditText accountNoText,
            EditText bankBranchNoText, EditText bankCodeText, LocalizedTextView titleText) {
        this.rootView = rootView;
        this.accountNoText = accountNoText;
        this.bankBranchNoText = bankBranchNoText;
        this.bankCodeText = bankCodeText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout parameters and is not
     * attached. The caller must add it to a hierarchy itself.
     */
    public static BankAccountInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BankAccountInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters. Attachment, when requested, happens in
        // the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_bank_account_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BankAccountInputBinding bind(View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, and id still holds that ID for
        // the error message. For example, a missing bank code field reports the resource name of
        // R.id.bankCodeText.
        missingId: {
            id = R.id.accountNoText;
            EditText accountNoText = ViewBindings.findChildViewById(rootView, id);
            if (accountNoText == null) {
                break missingId;
            }
            id = R.id.bankBranchNoText;
            EditText bankBranchNoText = ViewBindings.findChildViewById(rootView, id);
            if (bankBranchNoText == null) {
                break missingId;
            }
            id = R.id.bankCodeText;
            EditText bankCodeText = ViewBindings.findChildViewById(rootView, id);
            if (bankCodeText == null) {
                break missingId;
            }
            id = R.id.titleText;
            LocalizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new BankAccountInputBinding((ConstraintLayout) rootView, accountNoText, bankBranchNoText, bankCodeText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
