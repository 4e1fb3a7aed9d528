/*
 * Adapter that binds each Planner to a card, preferring the parsed PlannerContent and falling back
 * to the planner's name when parsing yields null. Taps are reported through three optional
 * listeners set after construction: the card click, with the planner and its current adapter
 * position, and the edit or delete choice from a popup menu. setPlanners swaps in the given list
 * by reference and redraws every card.
 */
package app.planner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hlinsurance.R;

import app.cache.Planner;
import app.filepicker.DateUtilsKt;
import app.ui.binding.ViewOfflinePelraVanListBinding;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import travel.schedule.PlannerContent;

/**
 * The stored travel planners as cards: title, period and cover picture; the "more" button offers
 * edit and delete.
 */
public final class PlannerAdapter extends RecyclerView.Adapter<PlannerAdapter.PlannerViewHolder> {
    private final Context context;
    private List<Planner> planners;
    private Function2<? super Planner, ? super Integer, Unit> plannerClickListener;
    private Function1<? super Planner, Unit> editListener;
    private Function1<? super Planner, Unit> deleteListener;

    public PlannerAdapter(Context context, List<Planner> planners) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(planners, "planners");
        this.context = context;
        this.planners = planners;
    }

    public final void setPlanners(List<Planner> planners) {
        Intrinsics.checkNotNullParameter(planners, "planners");
        // The list is kept by reference, not copied, so changing it later without calling
        // setPlanners leaves the rows stale.
        this.planners = planners;
        notifyDataSetChanged();
    }

    public final void setPlannerClickListener(Function2<? super Planner, ? super Integer, Unit> listener) {
        this.plannerClickListener = listener;
    }

    public final void setEditListener(Function1<? super Planner, Unit> listener) {
        this.editListener = listener;
    }

    public final void setDeleteListener(Function1<? super Planner, Unit> listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.planners.size();
    }

    @Override
    public PlannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PlannerViewHolder(ViewOfflinePelraVanListBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(PlannerViewHolder holder, int position) {
        Planner planner = this.planners.get(position);
        ViewOfflinePelraVanListBinding binding = holder.binding;
        // When parseData returns null, the title falls back to the name, and the period and
        // destination are empty.
        PlannerContent content = planner.parseData();
        binding.tvName.setText(content != null ? content.getTitle() : planner.getName());
        binding.tvPeriod.setText(content != null ? period(content) : "");
        File cover = planner.getCoverFile();
        boolean hasCover = cover != null && cover.exists();
        // INVISIBLE keeps the image's space in the layout while the destination text is shown in
        // its place.
        binding.ivBackground.setVisibility(hasCover ? View.VISIBLE : View.INVISIBLE);
        binding.tvBackground.setVisibility(hasCover ? View.GONE : View.VISIBLE);
        binding.tvBackground.setText(content != null ? content.getDestination() : "");
        if (hasCover) {
            // Glide loads the cover only when the file exists; without one, the image view is just
            // hidden.
            Glide.with(this.context).load(cover).centerCrop().into(binding.ivBackground);
        }
        binding.getRoot().setOnClickListener(v -> {
            if (this.plannerClickListener != null) {
                // getAdapterPosition is read at tap time, so it follows later moves; it is
                // RecyclerView.NO_POSITION if the row is being removed.
                this.plannerClickListener.invoke(planner, holder.getAdapterPosition());
            }
        });
        binding.tvMore.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(this.context, v);
            // Item id 0 is edit and 1 is delete; the click handler below relies on these ids.
            menu.getMenu().add(0, 0, 0, R.string.edit);
            menu.getMenu().add(0, 1, 1, R.string.alert_message_delete);
            menu.setOnMenuItemClickListener(item -> {
                // Any id other than 0 goes to the delete listener.
                Function1<? super Planner, Unit> listener = item.getItemId() == 0 ? this.editListener : this.deleteListener;
                if (listener != null) {
                    listener.invoke(planner);
                }
                // Returning true marks the click as handled whether or not a listener is set.
                return true;
            });
            menu.show();
        });
    }

    // "1 JUN 2024 - 5 JUN 2024"; a date that does not parse is shown as stored.
    private static String period(PlannerContent content) {
        return format(content.getStart()) + " - " + format(content.getEnd());
    }

    private static String format(String date) {
        // formatDateShortSpaced runs inside the try as well, so its failures also fall back to the
        // raw text.
        try {
            return DateUtilsKt.formatDateShortSpaced(LocalDate.parse(date));
        } catch (RuntimeException e) {
            return date;
        }
    }

    public static final class PlannerViewHolder extends RecyclerView.ViewHolder {
        final ViewOfflinePelraVanListBinding binding;

        PlannerViewHolder(ViewOfflinePelraVanListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
