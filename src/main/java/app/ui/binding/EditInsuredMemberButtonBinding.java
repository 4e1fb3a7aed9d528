/*
 * Binds a small row with a title and an edit button. inflate builds it from its layout, and bind
 * resolves both children, failing if either ID is missing.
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

public final class EditInsuredMemberButtonBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it must be a LinearLayout for the cast in bind to succeed.
     */
    private final LinearLayout rootView;

    public final LocalizedButton editButton;

    public final LocalizedTextView title;

    private EditInsuredMemberButtonBinding(LinearLayout rootView, LocalizedButton editButton,
            LocalizedTextView title) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since it is then used for addView.
     */
    public static EditInsuredMemberButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_order_step3_edit_member_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditInsuredMemberButtonBinding bind(View rootView) {
        int id;
        // The title is looked up only after the edit button is found. If the button is missing,
        // the error reports its ID even when the title is also missing.
        missingId: {
            id = R.id.edit_insured_member_button_edit_button;
            LocalizedButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.edit_insured_member_button_title;
            LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new EditInsuredMemberButtonBinding((LinearLayout) rootView, editButton, title);
        }
        // Resolves the last ID tried, which is the first one not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
