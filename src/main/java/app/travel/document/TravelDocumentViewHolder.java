/*
 * Holds the views of one category tile: the background image, the name text and the file-count
 * text. It takes them from the inflated binding once for the adapter to fill on each bind.
 */
package app.travel.document;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TravelDocumentBinding;

public final class TravelDocumentViewHolder extends RecyclerView.ViewHolder {
    private final ImageView image;

    private final TextView file;
    private final TextView name;

    public final ImageView getImage() {

        return this.image;

    }

    public final TextView getFile() {
        return this.file;
    }

    public final TextView getName() {
        return this.name;
    }

    public TravelDocumentViewHolder(TravelDocumentBinding binding) {

        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        // The layout's background view is exposed as image, and the adapter sets its drawable and
        // height.
        ImageView image = binding.background;

        Intrinsics.checkNotNullExpressionValue(image, "binding.background");

        this.image = image;

        TextView textView = binding.nameText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.nameText");
        this.name = textView;

        textView = binding.fileText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.fileText");
        this.file = textView;
    }


}
