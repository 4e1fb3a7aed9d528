/*
 * Binds the view_columns_layout_row layout, whose LinearLayout root holds one LocalizedTextView
 * that bind finds under R.id.text, throwing with the id's resource name if it is absent.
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

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ColumnsLayoutRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under R.id.text, not under an id named textView.
     */
    @NonNull
    public final LocalizedTextView textView;

    private ColumnsLayoutRowBinding(@NonNull LinearLayout rootView,
            @NonNull LocalizedTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row's root gets no layout parameters until a container adds
     * it.
     */
    @NonNull
    public static ColumnsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColumnsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the row itself; with attachToParent true a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.view_columns_layout_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColumnsLayoutRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.text;
            LocalizedTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a missing text view is reported before a
            // wrong root type.
            return new ColumnsLayoutRowBinding((LinearLayout) rootView, textView);
        }
        // id holds R.id.text here, the only lookup this method makes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
