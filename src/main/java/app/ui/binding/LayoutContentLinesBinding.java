/*
 * Binds a layout with a LinearLayout root, resolving a TableLayout and an HlSingleLineView title.
 * bind checks the table first and the title second, so when both are absent the exception names
 * the table's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class LayoutContentLinesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout tableLayout;

    @NonNull
    public final HlSingleLineView textTitle;

    private LayoutContentLinesBinding(@NonNull LinearLayout rootView, @NonNull TableLayout tableLayout,
	    @NonNull HlSingleLineView textTitle) {
	this.rootView = rootView;
	this.tableLayout = tableLayout;
	this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
	return rootView;
    }

    @NonNull
    public static LayoutContentLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	    boolean attachToParent) {
	// Not attached during inflation, so bind receives this layout's own root; attaching happens
	// only through addView below, which needs a non-null parent.
	View root = inflater.inflate(R.layout.layout_content_lines, parent, false);
	if (attachToParent) {
	    parent.addView(root);
	}
	return bind(root);
    }

    @NonNull
    public static LayoutContentLinesBinding bind(@NonNull View rootView) {
	int id;
	missingId: {
	    id = R.id.tableLayout;
	    TableLayout tableLayout = ViewBindings.findChildViewById(rootView, R.id.tableLayout);
	    if (tableLayout != null) {
		id = R.id.textTitle;
		HlSingleLineView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
		if (textTitle != null) {
		    // The root must be a LinearLayout or this cast throws ClassCastException.
		    return new LayoutContentLinesBinding((LinearLayout) rootView, tableLayout, textTitle);
		}
	    }
	}
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
