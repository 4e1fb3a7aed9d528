/*
 * Thumbnail view for an uploaded image, fed either by a DocumentItem.ImageItem or by a TravelFile
 * path. It loads the picture with Glide, center-cropped with rounded corners, and shows a remove
 * icon. showDocument lets the caller hide the icon and makes the whole view clickable. showFile
 * always shows the icon and reacts only to taps on it. Both hand the shown item to an optional
 * listener, and the $default bridge fills in omitted arguments before calling showDocument.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.cache.TravelFile;
import app.ui.binding.ViewUploadDocumentImageBinding;
import app.claim.document.DocumentItem;

public final class UploadDocumentImageView extends BindingConstraintLayout<ViewUploadDocumentImageBinding> {

    public UploadDocumentImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Kotlin default-arguments constructor: bit 2 of the mask defaults attributeSet to null
    public UploadDocumentImageView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    public ViewUploadDocumentImageBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflated with attachToParent true, so the image and the remove icon become children of
        // this view.
        ViewUploadDocumentImageBinding binding = ViewUploadDocumentImageBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
        return binding;
    }

    // Kotlin default-arguments bridge: bit 2 defaults isRemovable to true, bit 4 defaults listener to null
    public static void showDocument$default(UploadDocumentImageView view, DocumentItem.ImageItem document, boolean isRemovable, Function1 listener, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isRemovable = true;
        }

        if ((mask & 4) != 0) {
            listener = null;
        }

        view.showDocument(document, isRemovable, listener);
    }

    public final void showDocument(final DocumentItem.ImageItem document, boolean isRemovable, final Function1<? super DocumentItem.ImageItem, Unit> listener) {
        Intrinsics.checkNotNullParameter(document, "document");
        // The radius resource is read as whole pixels for the current density and passed to RoundedCorners
        // with each load.
        int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.upload_document_item_radius);
        // The transforms run in the order given: CenterCrop first fills the view's size, then
        // RoundedCorners rounds that cropped result with the radius read above.
        // Glide.with(getContext()) ties the request to that context's lifecycle, and into()
        // replaces any earlier load on the same ImageView.
        AppCompatImageView imageUploadDocument = this.getBinding().imageUploadDocument;
        Intrinsics.checkNotNullExpressionValue(imageUploadDocument, "binding.imageUploadDocument");
        View imageRemove = this.getBinding().imageRemove;
        Intrinsics.checkNotNullExpressionValue(imageRemove, "binding.imageRemove");
        // GONE keeps a non-removable thumbnail from reserving space for the icon.
        imageRemove.setVisibility(isRemovable ? View.VISIBLE : View.GONE);
        // Replaces any earlier click listener on the view, so only the latest document and
        // listener are reported.
        this.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                onDocumentClick(listener, document, v);
            }
        });
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.getContext()).load(document.getFile())
                .transform(new CenterCrop(), new RoundedCorners(dimensionPixelSize))).into(imageUploadDocument);
    }

    public final void showFile(final TravelFile file, final Function1<? super TravelFile, Unit> listener) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Uses the same radius and transform chain as showDocument, but the image is loaded from a
        // File built from the path string instead of the document's own file.
        int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.upload_document_item_radius);
        AppCompatImageView imageUploadDocument = this.getBinding().imageUploadDocument;
        Intrinsics.checkNotNullExpressionValue(imageUploadDocument, "binding.imageUploadDocument");
        ImageView imageRemove = this.getBinding().imageRemove;
        Intrinsics.checkNotNullExpressionValue(imageRemove, "binding.imageRemove");
        // The icon is always shown and only the icon gets a listener, so a row click listener left
        // by an earlier showDocument stays active.
        imageRemove.setVisibility(View.VISIBLE);
        imageRemove.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                onFileClick(listener, file, v);
            }
        });
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.getContext()).load(new File(file.getPath()))
                .transform(new CenterCrop(), new RoundedCorners(dimensionPixelSize))).into(imageUploadDocument);
    }

    /**
     * The listener may be null, for example when the $default bridge omits it; the tap then does
     * nothing.
     */
    private static final void onDocumentClick(Function1 listener, DocumentItem.ImageItem document, View v) {
        Intrinsics.checkNotNullParameter(document, "$document");
        if (listener != null)
        {
            listener.invoke(document);
        }
    }

    private static final void onFileClick(Function1 listener, TravelFile file, View v) {
        Intrinsics.checkNotNullParameter(file, "$file");
        if (listener != null) {
            listener.invoke(file);
        }
    }
}
