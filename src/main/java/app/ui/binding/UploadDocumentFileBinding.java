/*
 * Binds the view_upload_document_file layout: a ConstraintLayout root with a remove image and two
 * LocalizedTextViews for a file's extension and name. The one-argument inflate passes no parent to
 * the three-argument form. That form inflates the layout and forwards the root to bind. bind
 * returns a binding only when all three children are found and otherwise throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadDocumentFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.imageRemove, so the field name and id differ in word order.
     */
    @NonNull
    public final AppCompatImageView removeImage;

    /**
     * The two text fields map to text_upload_document_extension and
     * text_upload_document_file_name.
     */
    @NonNull
    public final LocalizedTextView extensionText;

    @NonNull
    public final LocalizedTextView fileNameText;

    private UploadDocumentFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView removeImage, @NonNull LocalizedTextView extensionText,
            @NonNull LocalizedTextView fileNameText) {
        this.rootView = rootView;
        this.removeImage = removeImage;
        this.extensionText = extensionText;
        this.fileNameText = fileNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadDocumentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadDocumentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // No attach happens during inflation, so root is the ConstraintLayout bind expects; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_upload_document_file, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadDocumentFileBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block, skipping the return so the throw below names the
        // failed id.
        missingId: {
            id = R.id.imageRemove;
            AppCompatImageView removeImage = ViewBindings.findChildViewById(rootView, id);
            if (removeImage == null) {
                break missingId;
            }

            id = R.id.text_upload_document_extension;
            LocalizedTextView extensionText = ViewBindings.findChildViewById(rootView, id);
            if (extensionText == null) {
                break missingId;
            }

            id = R.id.text_upload_document_file_name;
            LocalizedTextView fileNameText = ViewBindings.findChildViewById(rootView, id);
            if (fileNameText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new UploadDocumentFileBinding((ConstraintLayout) rootView, removeImage,
                    extensionText, fileNameText);
        }
        // With imageRemove and the file name view both missing, only imageRemove appears in the
        // message, since lookups stop at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
