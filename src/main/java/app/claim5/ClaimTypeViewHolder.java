/*
 * Keeps direct references to the icon and title views of an inflated claim type item, so the
 * adapter can fill a row without looking them up on every bind.
 */
package app.claim5;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ClaimTypeItemBinding;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimTypeViewHolder extends RecyclerView.ViewHolder {

    private final AppCompatImageView iconView;
    private final AppCompatTextView titleView;

    public ClaimTypeViewHolder(ClaimTypeItemBinding binding) {
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");
        LocalizedTextView textOccurrence = binding.textOccurrence;
        Intrinsics.checkNotNullExpressionValue(textOccurrence, "binding.textOccurrence");
        // The binding exposes the title as a LocalizedTextView. The cast stores it as an
        // AppCompatTextView, so the adapter sets the text through that base type.
        this.titleView = (AppCompatTextView) textOccurrence;
        AppCompatImageView imageOccurrence = binding.imageOccurrence;
        Intrinsics.checkNotNullExpressionValue(imageOccurrence, "binding.imageOccurrence");
        this.iconView = imageOccurrence;
    }

    public final AppCompatImageView getIconView() {
        return this.iconView;
    }

    public final AppCompatTextView getTitleView() {
        return this.titleView;
    }

}
