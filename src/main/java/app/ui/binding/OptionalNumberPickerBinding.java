/*
 * Exposes the three child views of one layout and its LinearLayout root as typed final fields.
 * inflate creates the tree and passes the root to bind, which can also be used on its own. bind
 * checks the checkbox, then the hint, then the number picker, and builds the binding only when all
 * three are found. A missing one makes bind throw with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.Checkbox;
import com.pelmero.hlinsurance.presentation.ui.widget.NumberPicker;

/**
 * ViewBinding for widget_optional_number_picker.xml layout
 */
public final class OptionalNumberPickerBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is cast from rootView in bind after all three lookups succeed, so a
     * non-LinearLayout root throws ClassCastException there.
     */
    private final LinearLayout root;

    public final Checkbox checkbox;

    /**
     * A plain TextView, unlike the custom Checkbox and NumberPicker types. A view of another type
     * under this id fails the cast in bind.
     */
    public final TextView hint;

    public final NumberPicker numberPicker;

    private OptionalNumberPickerBinding(LinearLayout root, Checkbox checkbox,
            TextView hint, NumberPicker numberPicker) {
        this.root = root;
        this.checkbox = checkbox;
        this.hint = hint;
        this.numberPicker = numberPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static OptionalNumberPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching yields the layout root, which bind needs. attachToParent
        // true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.widget_optional_number_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionalNumberPickerBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // With hint and number_picker both absent, the exception names hint, since the block
            // is left at the first miss.
            id = R.id.checkbox;
            Checkbox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.number_picker;
            NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker == null) {
                break missingId;
            }

            return new OptionalNumberPickerBinding((LinearLayout) rootView, checkbox, hint,
                    numberPicker);
        }
        // getResourceName turns the integer id into a readable name, so the message identifies
        // which of the three views the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
