/*
 * Holds one tutorial page view and caches its image and text views from the binding, so
 * TutorialAdapter can bind without further lookups.
 */
package app.tutorial;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewTutorialItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialViewHolder extends RecyclerView.ViewHolder {

    private final ViewTutorialItemBinding binding;
    private final ImageView imageView;
    private final TextView textView;

    public TutorialViewHolder(final ViewTutorialItemBinding binding) {
        // super must come first, so a null binding fails here on getRoot before the parameter
        // check runs.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Both views must exist in the layout; the checks throw NullPointerException if either
        // field is null.
        final ImageView ivTutor = binding.tutorIcon;
        Intrinsics.checkNotNullExpressionValue(ivTutor, "binding.tutorIcon");
        this.imageView = ivTutor;
        final TextView tvTutor = binding.tutorText;
        Intrinsics.checkNotNullExpressionValue(tvTutor, "binding.tutorText");
        this.textView = tvTutor;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final TextView getTextView() {
        return this.textView;
    }
}
