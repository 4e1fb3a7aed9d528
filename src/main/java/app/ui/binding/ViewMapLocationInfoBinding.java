/*
 * Maps the view_map_location_info layout, rooted in a ConstraintLayout, to sixteen typed fields:
 * six Guidelines, four icon views, five text views and a web link view. inflate builds the tree
 * and optionally adds it to a parent before bind runs. bind looks up the sixteen ids in a fixed
 * sequence: btnWebLink first, then the guidelines, the icons and the texts. It stops at the first
 * missing id by throwing a NullPointerException carrying that id's resource name. The private
 * constructor takes its arguments in that same lookup order, which differs from the order in which
 * the fields are declared.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ViewMapLocationInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is declared as TextView although the layout id is ivEmail. bind's generic lookup
     * casts to TextView, so the view must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView emailIcon;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView hospitalText;

    /**
     * The guideline fields are required like all the others: removing any guideline from the
     * layout makes bind throw, even though guidelines are not drawn.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final TextView locationIcon;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView openingHoursIcon;

    @NonNull
    public final TextView openingHoursText;

    @NonNull
    public final TextView phoneIcon;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView webLinkButton;

    /**
     * The parameters follow the lookup order in bind, not the field order above. Because most are
     * TextView or Guideline, swapping two arguments of the same type would still compile but would
     * cross the fields.
     */
    private ViewMapLocationInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView webLinkButton, @NonNull Guideline guideline,
            @NonNull Guideline guideline1, @NonNull Guideline guideline2,
            @NonNull Guideline guideline3, @NonNull Guideline guideline4,
            @NonNull Guideline guideline5, @NonNull TextView emailIcon,
            @NonNull TextView locationIcon, @NonNull TextView openingHoursIcon,
            @NonNull TextView phoneIcon, @NonNull TextView emailText,
            @NonNull TextView hospitalText, @NonNull TextView locationText,
            @NonNull TextView openingHoursText, @NonNull TextView phoneText) {
        this.rootView = rootView;
        this.webLinkButton = webLinkButton;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.emailIcon = emailIcon;
        this.locationIcon = locationIcon;
        this.openingHoursIcon = openingHoursIcon;
        this.phoneIcon = phoneIcon;
        this.emailText = emailText;
        this.hospitalText = hospitalText;
        this.locationText = locationText;
        this.openingHoursText = openingHoursText;
        this.phoneText = phoneText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMapLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given false, so attaching happens only through addView below.
        // attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_map_location_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMapLocationInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the sixteen lookups, so after a break it holds the
        // first missing id. For example, if guideline3 and tvPhone are both absent, the message
        // names guideline3, because it is looked up earlier.
        missingId: {
            id = R.id.btnWebLink;
            TextView webLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (webLinkButton == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The generic lookup casts the found view to Guideline. A view with this id that is of
            // another class throws ClassCastException here.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.ivEmail;
            TextView emailIcon = ViewBindings.findChildViewById(rootView, id);
            if (emailIcon == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            TextView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.ivOpeningHours;
            TextView openingHoursIcon = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursIcon == null) {
                break missingId;
            }

            id = R.id.ivPhone;
            TextView phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.tvHospital;
            TextView hospitalText = ViewBindings.findChildViewById(rootView, id);
            if (hospitalText == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.tvOpeningHours;
            TextView openingHoursText = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursText == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            // The argument order matches the constructor, whose parameter order in turn matches
            // the lookup sequence above.
            return new ViewMapLocationInfoBinding((ConstraintLayout) rootView, webLinkButton,
                    guideline, guideline1, guideline2, guideline3, guideline4, guideline5,
                    emailIcon, locationIcon, openingHoursIcon, phoneIcon, emailText, hospitalText,
                    locationText, openingHoursText, phoneText);
        }
        // getResourceName turns the numeric id into a package:type/entry string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
