/*
 * Gives typed access to three children of the occurrence details layout: a LocalizedButton, a
 * TabLayout and a ViewPager under a LinearLayout root. inflate builds the tree and passes its root
 * to bind, which finds each child by id and either builds the binding or throws naming the first
 * id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class OccurrenceDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LocalizedButton nextButton;

    @NonNull
    public final TabLayout tableLayout;

    @NonNull
    public final ViewPager viewPager;

    private OccurrenceDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LocalizedButton nextButton, @NonNull TabLayout tableLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.tableLayout = tableLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OccurrenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind, while parent still
        // supplies layout parameters; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_occurrence_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OccurrenceDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run nextButton, tableLayout, viewPager; if tableLayout and viewPager were both
        // absent, the message would name only tableLayout, since the block exits at the first
        // null.
        missingId: {
            id = R.id.nextButton;
            LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.tableLayout;
            TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found.
            return new OccurrenceDetailsBinding((LinearLayout) rootView, nextButton, tableLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
