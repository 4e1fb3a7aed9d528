/*
 * Holds the views of one offline-document row: the image, the PDF group, the title text and the
 * option button. It takes them from the inflated binding once so the adapter can reach them on
 * every bind without looking them up again.
 */
package app.travel.document;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TravelDocumentDetailBinding;

public final class OfflineDocumentViewHolder extends RecyclerView.ViewHolder {
    private final ImageView image;
    private final ConstraintLayout pdfGroup;
    private final TextView title;
    private final TextView button;

    public final ImageView getImage() {
        return image;
    }


    public final ConstraintLayout getPdfGroup() {
        return pdfGroup;
    }


    public final TextView getTitle() {

        return title;

    }

    public final TextView getButton() {

        return this.button;

    }

    public OfflineDocumentViewHolder(TravelDocumentDetailBinding binding) {

        // The root view must go to the superclass before anything else, so a null binding fails
        // here at getRoot, ahead of the not-null check below.
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        ImageView image = binding.image;

        Intrinsics.checkNotNullExpressionValue(image, "binding.image");

        this.image = image;


        ConstraintLayout pdfGroup = binding.pdfGroup;

        Intrinsics.checkNotNullExpressionValue(pdfGroup, "binding.pdfGroup");

        this.pdfGroup = pdfGroup;


        TextView textView = binding.title;

        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");

        this.title = textView;

        // The option button is a TextView in the layout. It is exposed as button and is the view
        // the adapter anchors its popup menu to.
        textView = binding.btnOption;

        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnOption");

        this.button = textView;

    }
}
