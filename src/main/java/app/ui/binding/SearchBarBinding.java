/*
 * Binds the view_search_bar layout: a ConstraintLayout root with a search EditText and two
 * TextViews. inflate builds the tree and passes its root to bind. bind either builds the binding
 * or throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names differ from their ids: searchButton is btnSearch, searchEdit is edtSearch and
     * searchIcon is ivSearch.
     */
    @NonNull
    public final TextView searchButton;

    @NonNull
    public final EditText searchEdit;

    /**
     * Declared as a TextView, so the view under ivSearch must be a TextView or subclass for the
     * lookup in bind to succeed.
     */
    @NonNull
    public final TextView searchIcon;

    private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView searchButton,
            @NonNull EditText searchEdit, @NonNull TextView searchIcon) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Because nothing is attached here, root is the
        // ConstraintLayout that bind casts.
        View root = inflater.inflate(R.layout.view_search_bar, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block, skipping the return so the throw runs with id
        // still set to the failed lookup.
        missingId: {
            id = R.id.btnSearch;
            TextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            // A view found under ivSearch that is not a TextView fails this assignment with
            // ClassCastException rather than returning null.
            TextView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new SearchBarBinding((ConstraintLayout) rootView, searchButton, searchEdit,
                    searchIcon);
        }
        // With edtSearch and ivSearch both missing, only edtSearch is named, because lookups stop
        // at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
