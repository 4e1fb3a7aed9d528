/*
 * Renders a title, an optional count and one read-only row per document into a container. Each
 * call to showDocuments rebuilds the rows from scratch, choosing an image row or a file row by the
 * item's runtime type.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.claim.document.DocumentItem;
import app.ui.binding.ViewDocumentBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.UploadDocumentFileView;
import com.pelmero.hlinsurance.presentation.ui.widget.UploadDocumentImageView;

import java.util.List;

/**
 * Read-only list of the documents of one document type on an occurrence summary: the type's title
 * with the count, then one row per uploaded image or file. Nothing can be removed here.
 */
public final class DocumentListView extends BindingConstraintLayout<ViewDocumentBinding> {

    public DocumentListView(Context context) {
        this(context, null);
    }

    public DocumentListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public ViewDocumentBinding createBinding(LayoutInflater layoutInflater) {
        // Inflating with attachToParent true puts the layout's root inside this view, so nothing
        // else has to add it.
        return ViewDocumentBinding.inflate(layoutInflater, this, true);
    }

    /**
     * May be called again with a new list, because the old rows are cleared first. An item that is
     * neither an image nor a file gets no row.
     */
    public final void showDocuments(String title, List<? extends DocumentItem> documents) {
        getBinding().uploadDocumentTitle.setText(title);
        // With an empty list the count is hidden; with three documents it reads "(3)".
        getBinding().uploadDocumentCount.setVisibility(documents.isEmpty() ? View.GONE : View.VISIBLE);
        getBinding().uploadDocumentCount.setText("(" + documents.size() + ")");
        getBinding().container.removeAllViews();
        for (DocumentItem document : documents) {
            if (document instanceof DocumentItem.ImageItem) {
                UploadDocumentImageView view = new UploadDocumentImageView(getContext(), null);
                view.showDocument((DocumentItem.ImageItem) document, false, null);
                getBinding().container.addView(view);
            } else if (document instanceof DocumentItem.DocumentFile) {
                UploadDocumentFileView view = new UploadDocumentFileView(getContext(), null);
                view.showDocument((DocumentItem.DocumentFile) document, false, null);
                getBinding().container.addView(view);
            }
        }
    }
}
