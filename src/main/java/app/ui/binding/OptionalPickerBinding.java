/*
 * Binds a checkbox and a picker that are inflated directly into a caller-supplied parent, so the
 * parent itself serves as the binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.Checkbox;
import com.pelmero.hlinsurance.presentation.ui.widget.Picker;

import java.util.Objects;

public final class OptionalPickerBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind. Unlike the other roots here it is not cast, so any
     * View type is accepted.
     */
    private final View rootView;

    public final Checkbox checkbox;

    public final Picker picker;

    private OptionalPickerBinding(View rootView, Checkbox checkbox, Picker picker) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.picker = picker;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static OptionalPickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required because the layout is inflated into it and it becomes the
        // binding's root.
        Objects.requireNonNull(parent, "parent");
        // This inflate overload attaches the inflated views to parent, so bind finds the children
        // by searching the parent.
        inflater.inflate(R.layout.widget_optional_picker, parent);
        return bind(parent);
    }

    /**
     * Both the checkbox and the picker must be descendants of rootView; the first missing one is
     * named in the thrown exception.
     */
    public static OptionalPickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox;
            Checkbox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.picker;
            Picker picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }
            return new OptionalPickerBinding(rootView, checkbox, picker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
