/*
 * Holds one offline menu row. It keeps the row's image and title views from the binding, so the
 * adapter can set the icon and text on each bind without looking them up again; the binding's root
 * becomes the holder's itemView.
 */
package offline;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OfflineModeItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineMenuViewHolder extends RecyclerView.ViewHolder {
    private final ImageView icon;
    private final TextView title;

    /**
     * Both views must be present in the binding; a null one fails its named check here.
     */
    public OfflineMenuViewHolder(OfflineModeItemBinding offlineModeItemBinding) {
        super(offlineModeItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(offlineModeItemBinding, "binding");
        ImageView imageView = offlineModeItemBinding.itemImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivItem");
        this.icon = imageView;
        TextView textView = offlineModeItemBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        this.title = textView;
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final TextView getTitle() {
        return this.title;
    }
}
