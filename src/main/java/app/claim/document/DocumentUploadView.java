/*
 * Linear layout that inflates its binding into itself and shows a titled section with a remark and
 * a container of document views. Callers register upload and remove callbacks through the
 * chainable setters. The constructor wires two bound views to handlers that read those fields on
 * each click, so callbacks set after construction still take effect. The category string is only
 * stored for callers to read back. toggleRemark switches between showing the remark image and
 * showing the remark text.
 */
package app.claim.document;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.DocumentUploadViewBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Component that display a document category uploader that supports
 * choosing and adding document to the category
 */
public final class DocumentUploadView extends BindingLinearLayout<DocumentUploadViewBinding> {
    /**
     * Both callbacks are optional, and a click with no callback set does nothing.
     */
    private Function0<Unit> onUploadClick;
    private Function0<Unit> onRemoveClick;
    private String docCategory;

    public DocumentUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts as an empty string, so getDocCat returns "" until setDocCat is called.
        docCategory = "";
        DocumentUploadView documentUploadView = this;
        // A click on the remark image runs the upload callback, and a click on the upload text
        // runs the remove callback. Each handler looks its callback up when the click happens, not
        // when the listener is set.
        getBinding().imageRemark.setOnClickListener(view -> handleUploadClick(documentUploadView, view) );

        getBinding().textUploadDocumentUpload.setOnClickListener(view -> handleRemoveClick(documentUploadView, view) );
    }

    // Default-argument constructor: bit 2 of the mask means "no attributes given"
    public DocumentUploadView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public final String getDocCat() {
        return docCategory;
    }


    private static final void handleUploadClick(DocumentUploadView documentUploadView, View it) {
        Function0<Unit> onUploadClick = documentUploadView.onUploadClick;
        if (onUploadClick != null) {
            onUploadClick.invoke();
        }
    }

    private static final void handleRemoveClick(DocumentUploadView documentUploadView, View it) {
        Function0<Unit> onRemoveClick = documentUploadView.onRemoveClick;
        if (onRemoveClick != null) {
            onRemoveClick.invoke();
        }
    }

    /**
     * Each setter returns this, so both callbacks can be set in one chained expression.
     */
    public final DocumentUploadView setOnUploadClick(Function0<Unit> onUploadClick) {
        this.onUploadClick = onUploadClick;
        return this;
    }

    public final DocumentUploadView setOnRemoveClick(Function0<Unit> onRemoveClick) {
        this.onRemoveClick = onRemoveClick;
        return this;
    }

    public final void setTitle(String title) {
        getBinding().textUploadDocumentTitle.setText(title);
    }

    public final void setDocCat(String documentCategory) {
        docCategory = documentCategory;
    }

    public final void setTextRemark(String remark) {
        getBinding().textRemark.setText(remark);
    }

    public final void addDocumentView(View view) {
        getBinding().container.addView(view);
    }

    /**
     * Removes every child of the container, so a caller that rebuilds the document list should
     * clear it before adding views again.
     */
    public final void clearDocumentViews() {
        getBinding().container.removeAllViews();
    }

    @Override
    public DocumentUploadViewBinding createBinding(LayoutInflater layoutInflater) {
        // Passing true attaches the inflated layout to this view, so no separate addView call is
        // needed.
        return DocumentUploadViewBinding.inflate(layoutInflater, this, true);
    }

    /**
     * When on, the remark image is set to GONE and takes no space, which also hides the view whose
     * click runs the upload callback. When off, the image comes back and the remark text is
     * hidden.
     */
    public final void toggleRemark(boolean isToggleOn) {
        if (isToggleOn) {
            getBinding().imageRemark.setVisibility(View.GONE);
            getBinding().textRemark.setVisibility(View.VISIBLE);
        } else {
            getBinding().imageRemark.setVisibility(View.VISIBLE);
            getBinding().textRemark.setVisibility(View.GONE);
        }
    }
}
