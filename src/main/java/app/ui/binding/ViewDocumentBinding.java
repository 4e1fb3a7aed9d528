/*
 * Exposes the container and title LinearLayouts and the upload document count and title text views
 * of the view_document layout, rooted in a ConstraintLayout. Callers can inflate without a parent
 * through the one-argument form, which forwards null and false, or with a parent; both routes end
 * in bind. bind resolves container, llTitle, textUploadDocumentCount and textUploadDocumentTitle
 * in that order. It then either constructs the binding or throws a NullPointerException naming the
 * first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewDocumentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LocalizedTextView uploadDocumentCount;

    @NonNull
    public final LocalizedTextView uploadDocumentTitle;

    private ViewDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
            @NonNull LinearLayout titleLayout, @NonNull LocalizedTextView uploadDocumentCount,
            @NonNull LocalizedTextView uploadDocumentTitle) {
        this.rootView = rootView;
        this.container = container;
        this.titleLayout = titleLayout;
        this.uploadDocumentCount = uploadDocumentCount;
        this.uploadDocumentTitle = uploadDocumentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, attachToParent has to be false, since the three-argument form would call
        // addView on the parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDocumentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The field titleLayout is looked up by the layout id llTitle, so a rename in the
            // layout must be matched here.
            id = R.id.llTitle;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.textUploadDocumentCount;
            LocalizedTextView uploadDocumentCount = ViewBindings.findChildViewById(rootView, id);
            if (uploadDocumentCount == null) {
                break missingId;
            }

            id = R.id.textUploadDocumentTitle;
            LocalizedTextView uploadDocumentTitle = ViewBindings.findChildViewById(rootView, id);
            if (uploadDocumentTitle == null) {
                break missingId;
            }

            return new ViewDocumentBinding((ConstraintLayout) rootView, container, titleLayout,
                    uploadDocumentCount, uploadDocumentTitle);
        }
        // This is reached only after a break. The inflated tree is left as it is, and if
        // attachToParent was true the root has already been added to the parent before this
        // exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
