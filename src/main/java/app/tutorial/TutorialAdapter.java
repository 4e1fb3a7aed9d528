/*
 * Shows an array of TutorialItem as pages, each with one image and one text, and resolves both
 * through the context given at construction. The list starts empty, so nothing shows until
 * submitItems stores an array and forces a full rebind.
 */
package app.tutorial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewTutorialItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialAdapter extends RecyclerView.Adapter<TutorialViewHolder> {

    private final Context context;
    private TutorialItem[] items;

    public TutorialAdapter(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new TutorialItem[0];
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    @Override
    public void onBindViewHolder(final TutorialViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position comes from RecyclerView and stays below getItemCount, so it indexes within
        // items.
        final TutorialItem tutorialItem = this.items[position];
        holder.getImageView().setImageDrawable(tutorialItem.getImage(this.context));
        holder.getTextView().setText(tutorialItem.getDescription(this.context));
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void submitItems(final TutorialItem[] items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The given array is kept as is, not copied; notifyDataSetChanged rebinds every page,
        // which lint flags and the annotation silences.
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public TutorialViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the parent's context and attachToRoot false, since RecyclerView attaches
        // item views itself; viewType is ignored because there is one layout.
        final ViewTutorialItemBinding inflate = ViewTutorialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new TutorialViewHolder(inflate);
    }
}
