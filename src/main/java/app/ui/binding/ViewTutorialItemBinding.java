/*
 * Binds the icon ImageView and the text TextView of the view_tutorial_item layout, rooted in a
 * ConstraintLayout. inflate creates the tree, adds it to parent when asked, and delegates to bind.
 * bind looks up ivTutor, then tvTutor, and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ViewTutorialItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView tutorIcon;

    @NonNull
    public final TextView tutorText;

    private ViewTutorialItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView tutorIcon, @NonNull TextView tutorText) {
        this.rootView = rootView;
        this.tutorIcon = tutorIcon;
        this.tutorText = tutorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so the root can be added by addView below.
        // parent still provides layout parameters.
        View root = inflater.inflate(R.layout.view_tutorial_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTutorialItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after a break, it names the absent view. For
        // example, a layout without tvTutor reports an id ending in tvTutor.
        missingId: {
            id = R.id.ivTutor;
            ImageView tutorIcon = ViewBindings.findChildViewById(rootView, id);
            if (tutorIcon == null) {
                break missingId;
            }

            id = R.id.tvTutor;
            TextView tutorText = ViewBindings.findChildViewById(rootView, id);
            if (tutorText == null) {
                break missingId;
            }

            return new ViewTutorialItemBinding((ConstraintLayout) rootView, tutorIcon, tutorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
