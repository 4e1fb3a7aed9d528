/*
 * Binds a list of schedule events to time-line rows in a RecyclerView. The adapter starts with the
 * constructor's list and no store. setEvents swaps both and redraws every row, and no pictures
 * show until a store is set. Each bind sets the connector lines from the row's position and fills
 * the texts. It then loads up to four pictures by joining the store folder's parent with each
 * resource name, and routes a row click to the optional listener.
 */
package app.travel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import app.cache.ImageScale;
import app.cache.PlannerCache;
import app.cache.TravelFile;
import app.filepicker.DateUtilsKt;
import app.ui.binding.ItemOfflinePelraVanScheduleBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import travel.schedule.TravelScheduleEvent;

/**
 * The events of one planner day as a time line: time, type, title, remark and up to four of the
 * attached pictures, which are read from the planner's offline folder.
 */
public final class EventAdapter extends RecyclerView.Adapter<EventViewHolder> {
    private final Context context;
    /**
     * Replaced wholesale by setEvents; the list given is kept by reference, so getItemCount and
     * binding read whatever that list holds.
     */
    private List<TravelScheduleEvent> events;
    /**
     * Null until setEvents supplies one; while null, the picture container and every slot are
     * hidden.
     */
    private PlannerCache store;
    /**
     * May be null; it is read when a click happens, so setting it later also applies to rows
     * already bound.
     */
    private Function1<? super TravelScheduleEvent, Unit> onItemClickListener;

    public EventAdapter(Context context, ArrayList<TravelScheduleEvent> events) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(events, "events");
        this.context = context;
        this.events = events;
    }

    public final void setOnItemClickListener(Function1<? super TravelScheduleEvent, Unit> listener) {
        this.onItemClickListener = listener;
    }

    // The store is the planner's offline folder; event resources are named relative to its parent.
    public final void setEvents(List<TravelScheduleEvent> events, PlannerCache store) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
        this.store = store;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new EventViewHolder(ItemOfflinePelraVanScheduleBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TravelScheduleEvent event = this.events.get(position);
        // The upper line is hidden on the first row and the lower on the last, so with three
        // events row 2 shows only its upper line. A single event hides both. INVISIBLE keeps the
        // line's space in the layout.
        holder.getUpperLine().setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.getLowerLine().setVisibility(position == this.events.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Falls back to the raw time string when it could not be parsed.
        holder.getTimeText().setText(event.getParsedTime() != null ? DateUtilsKt.formatTimeHHmm(event.getParsedTime()) : event.getTime());
        holder.getTypeText().setText(event.getType());
        holder.getTitleText().setText(event.getTitle());
        holder.getRemarkText().setText(event.getRemark());
        String remark = event.getRemark();
        // The text is set first and then the view is collapsed when the remark is null or empty.
        holder.getRemarkText().setVisibility(remark == null || remark.length() == 0 ? View.GONE : View.VISIBLE);
        List<String> resources = event.getResources();
        ImageView[] icons = {holder.getIcon0(), holder.getIcon1(), holder.getIcon2(), holder.getIcon3()};
        // Slot 0 is the first icon itself, while slots 1 to 3 are the containers around icons 1 to
        // 3, so hiding a slot removes the whole frame.
        View[] slots = {holder.getIcon0(), holder.getContainer1(), holder.getContainer2(), holder.getContainer3()};
        holder.getContainer().setVisibility(resources.isEmpty() || this.store == null ? View.GONE : View.VISIBLE);
        // With two resources and a store, slots 0 and 1 load pictures and slots 2 and 3 are gone;
        // resources past the fourth are never shown.
        for (int i = 0; i < icons.length; i++) {
            if (i < resources.size() && this.store != null) {
                slots[i].setVisibility(View.VISIBLE);
                icons[i].setVisibility(View.VISIBLE);
                // Resource names are relative to the parent of the store's full path, not to the
                // store path itself.
                String folder = new File(this.store.getFullPath()).getParent();
                RequestBuilder<?> request = new TravelFile(this.context, folder + '/' + resources.get(i), true).loadImage(this.context, ImageScale.Low);
                // When loadImage returns no request, nothing is loaded into this icon.
                if (request != null) {
                    request.into(icons[i]);
                }
            } else {
                slots[i].setVisibility(View.GONE);
            }
        }
        // The lambda captures this row's event, so a click reports the event bound at that time.
        holder.getRoot().setOnClickListener(v -> {
            Function1<? super TravelScheduleEvent, Unit> listener = this.onItemClickListener;
            if (listener != null) {
                listener.invoke(event);
            }
        });
    }
}
