/*
 * Binds the view_order_step4_insured_person_row layout. Its LinearLayout root holds six
 * OrderUserInfoRow views and a LocalizedTextView title. inflate creates the tree and passes its
 * root to bind. bind resolves the seven children in a fixed order, then either builds the binding
 * through the private constructor or throws NullPointerException naming the first id it could not
 * find. Fields are public and final and set once, so they are read directly without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InsuredPersonRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each OrderUserInfoRow field maps to the snake_case id of the same words, here
     * R.id.institution_address.
     */
    @NonNull
    public final OrderUserInfoRow institutionAddress;

    @NonNull
    public final OrderUserInfoRow institutionName;

    @NonNull
    public final OrderUserInfoRow institutionPostalCode;

    @NonNull
    public final OrderUserInfoRow insuredPersonDob;

    @NonNull
    public final OrderUserInfoRow insuredPersonHkid;

    @NonNull
    public final OrderUserInfoRow insuredPersonRelationship;

    /**
     * The only child that is not an OrderUserInfoRow; it is found under R.id.user_info_title.
     */
    @NonNull
    public final LocalizedTextView userInfoTitle;

    /**
     * Invoked only from bind after all seven lookups succeed. Six parameters share the
     * OrderUserInfoRow type, so swapping arguments in bind would compile yet put rows in the wrong
     * fields.
     */
    private InsuredPersonRowBinding(@NonNull LinearLayout rootView,
            @NonNull OrderUserInfoRow institutionAddress,
            @NonNull OrderUserInfoRow institutionName,
            @NonNull OrderUserInfoRow institutionPostalCode,
            @NonNull OrderUserInfoRow insuredPersonDob,
            @NonNull OrderUserInfoRow insuredPersonHkid,
            @NonNull OrderUserInfoRow insuredPersonRelationship,
            @NonNull LocalizedTextView userInfoTitle) {
        this.rootView = rootView;
        this.institutionAddress = institutionAddress;
        this.institutionName = institutionName;
        this.institutionPostalCode = institutionPostalCode;
        this.insuredPersonDob = insuredPersonDob;
        this.insuredPersonHkid = insuredPersonHkid;
        this.insuredPersonRelationship = insuredPersonRelationship;
        this.userInfoTitle = userInfoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsuredPersonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. With attach false, the inflater returns the
        // row's own LinearLayout for bind.
        View root = inflater.inflate(R.layout.view_order_step4_insured_person_row, parent, false);
        if (attachToParent) {
            // Attaching is explicit; a true flag with a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsuredPersonRowBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return so the throw below
        // reports the id that failed.
        missingId: {
            id = R.id.institution_address;
            // The target type is fixed by the assignment, so a view with this id of another class
            // raises ClassCastException instead of yielding null.
            OrderUserInfoRow institutionAddress = ViewBindings.findChildViewById(rootView, id);
            if (institutionAddress == null) {
                break missingId;
            }

            id = R.id.institution_name;
            OrderUserInfoRow institutionName = ViewBindings.findChildViewById(rootView, id);
            if (institutionName == null) {
                break missingId;
            }

            id = R.id.institution_postal_code;
            OrderUserInfoRow institutionPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (institutionPostalCode == null) {
                break missingId;
            }

            id = R.id.insured_person_dob;
            OrderUserInfoRow insuredPersonDob = ViewBindings.findChildViewById(rootView, id);
            if (insuredPersonDob == null) {
                break missingId;
            }

            id = R.id.insured_person_hkid;
            OrderUserInfoRow insuredPersonHkid = ViewBindings.findChildViewById(rootView, id);
            if (insuredPersonHkid == null) {
                break missingId;
            }

            id = R.id.insured_person_relationship;
            OrderUserInfoRow insuredPersonRelationship = ViewBindings.findChildViewById(rootView, id);
            if (insuredPersonRelationship == null) {
                break missingId;
            }

            id = R.id.user_info_title;
            LocalizedTextView userInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (userInfoTitle == null) {
                break missingId;
            }

            // The cast requires the row root to be a LinearLayout.
            return new InsuredPersonRowBinding((LinearLayout) rootView, institutionAddress,
                    institutionName, institutionPostalCode, insuredPersonDob, insuredPersonHkid,
                    insuredPersonRelationship, userInfoTitle);
        }
        // Lookups stop at the first null. If institution_name and user_info_title are both
        // missing, only institution_name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
