/*
 * Row view that shows one uploaded file's name next to a remove icon, fed either by a
 * DocumentItem.DocumentFile or by a TravelFile. showDocument makes the whole row clickable and
 * lets the caller hide the remove icon. showFile always shows the icon and reacts only to taps on
 * it. Both pass the shown item back to an optional listener, and the $default bridge fills in
 * omitted arguments before calling showDocument.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cache.TravelFile;
import app.ui.binding.UploadDocumentFileBinding;
import app.claim.document.DocumentItem;

public final class UploadDocumentFileView extends BindingConstraintLayout<UploadDocumentFileBinding> {

    public UploadDocumentFileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Kotlin default-arguments constructor: bit 2 of the mask defaults attributeSet to null
    public UploadDocumentFileView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    public UploadDocumentFileBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToParent true adds the inflated layout under this view; the file-name text and
        // remove image used below come from this binding.
        UploadDocumentFileBinding binding = UploadDocumentFileBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
        return binding;
    }

    // Kotlin default-arguments bridge: bit 2 defaults isRemovable to true, bit 4 defaults listener to null
    public static void showDocument$default(UploadDocumentFileView view, DocumentItem.DocumentFile document, boolean isRemovable, Function1 listener, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isRemovable = true;
        }

        if ((mask & 4) != 0) {
            listener = null;
        }

        view.showDocument(document, isRemovable, listener);
    }

    public final void showDocument(final DocumentItem.DocumentFile document, boolean isRemovable, final Function1<? super DocumentItem.DocumentFile, Unit> listener) {
        Intrinsics.checkNotNullParameter(document, "document");
        TextView fileNameText = this.getBinding().fileNameText;
        Intrinsics.checkNotNullExpressionValue(fileNameText, "binding.textUploadDocumentFileName");
        View removeImage = this.getBinding().removeImage;

        Intrinsics.checkNotNullExpressionValue(removeImage, "binding.imageRemove");
        // GONE rather than INVISIBLE, so a non-removable row does not reserve space for the icon.
        removeImage.setVisibility(isRemovable ? View.VISIBLE : View.GONE);
        // Each call replaces the row's click listener, so only the latest document and listener
        // are reported; the remove icon gets no listener of its own here.
        this.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                onDocumentClick(listener, document, v);
            }
        });
        fileNameText.setText(document.getFile().getName());
    }

    public final void showFile(final TravelFile file, final Function1<? super TravelFile, Unit> listener) {
        Intrinsics.checkNotNullParameter(file, "file");
        ImageView removeImage = this.getBinding().removeImage;
        Intrinsics.checkNotNullExpressionValue(removeImage, "binding.imageRemove");
        // The icon is always made visible, whatever an earlier showDocument set. A row click
        // listener set by showDocument stays in place, because showFile only attaches a listener
        // to the icon.
        removeImage.setVisibility(View.VISIBLE);
        this.getBinding().fileNameText.setText(file.getName());
        removeImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                onFileClick(listener, file, v);
            }
        });
    }

    /**
     * A null listener is allowed, for example when the $default bridge drops it; the tap is then
     * ignored.
     */
    private static final void onDocumentClick(Function1 listener, DocumentItem.DocumentFile document, View v) {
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
