/*
 * Lets the user rearrange the days of the planner named by the "name" argument. The planner comes
 * from this fragment's own EventViewModel through fetchDetail. Every change goes through a Planner
 * method: addSchedule, removeSchedule, moveSchedule or assignScheduleDates. After each change,
 * reload re-reads the days from parseData into DayAdapter, and it also runs on every planner
 * emission. As a result, the list always mirrors the parsed content rather than a separate copy.
 * Rows can be dragged only vertically, and swiping is disabled.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.pelravan.plannerschedule;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.Planner;
import app.filepicker.DateUtilsKt;
import app.travel.EventViewModel;
import app.tutorial.TutorialDialogFragment;
import app.tutorial.TutorialScreen;
import app.ui.binding.OfflinePelraVanDateEditingBinding;
import app.ui.binding.TravelDateEditItemBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import travel.schedule.PlannerContent;
import travel.schedule.TravelSchedules;

/**
 * The days of a planner: add a day at the end, delete a day, drag a day to another place, or move
 * the whole trip to a new first day. Each change is written to the planner at once.
 */
public final class OfflinePlannerDateEditingFragment extends BaseFragment<EventViewModel, OfflinePelraVanDateEditingBinding> {
    /**
     * Created with the fragment; its day list stays empty until the first reload.
     */
    private final DayAdapter adapter = new DayAdapter();

    /**
     * Returns the latest value of the detail LiveData, which is null before the first load
     * finishes.
     */
    private Planner planner() {
        return getViewModel().getDetailResult().getValue();
    }

    @Override
    public OfflinePelraVanDateEditingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return OfflinePelraVanDateEditingBinding.inflate(inflater, container, false);
    }

    @Override
    public EventViewModel createViewModel() {
        return new ViewModelProvider(this).get(EventViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String name = requireArguments().getString("name");
        // Throws if the fragment was opened without a "name" argument.
        Intrinsics.checkNotNull(name);
        OfflinePelraVanDateEditingBinding binding = getBinding();
        binding.dateList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.dateList.setAdapter(this.adapter);
        // Dragging is allowed up and down, and the swipe flags of 0 turn swiping off.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                Planner planner = planner();
                if (planner == null) {
                    return false;
                }
                // Adapter positions are read before the move, because notifyItemMoved needs the
                // old and the new index.
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // The planner is changed first, then the list is re-read from it. notifyItemMoved
                // animates only the dragged row instead of rebinding every row.
                planner.moveSchedule(fromPosition, toPosition);
                PlannerContent content = planner.parseData();
                adapter.days = content != null ? content.getSchedules() : new ArrayList<>();
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(binding.dateList);
        // A new day follows the last one.
        binding.addDateButton.setOnClickListener(v -> {
            Planner planner = planner();
            PlannerContent content = planner != null ? planner.parseData() : null;
            if (content != null) {
                // The new day is the day after content.getEnd(), stored as ISO date text, with an
                // empty event list.
                planner.addSchedule(new TravelSchedules(LocalDate.parse(content.getEnd()).plusDays(1).toString(), new ArrayList<>()));
                reload();
            }
        });
        binding.changeDateButton.setOnClickListener(v -> {
            Planner planner = planner();
            PlannerContent content = planner != null ? planner.parseData() : null;
            if (content == null) {
                return;
            }
            // The picker opens on the current first day of the trip.
            LocalDate start = LocalDate.parse(content.getStart());
            new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
                // DatePickerDialog months count from 0, so adding 1 turns month 0 into January.
                // assignScheduleDates then takes the chosen date as the trip's new first day.
                planner.assignScheduleDates(LocalDate.of(year, month + 1, day));
                reload();
            }, start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth()).show();
        });
        // The emitted planner is ignored; reload reads the same LiveData value through planner().
        getViewModel().fetchDetail(requireContext(), name).observe(getViewLifecycleOwner(), planner -> reload());
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        // The tutorial opens only while the view model reports it as not yet shown.
        if (!getViewModel().isTutorialShown(TutorialScreen.PelraVanEditDate)) {
            TutorialDialogFragment.Companion.newInstance(TutorialScreen.PelraVanEditDate).show(getParentFragmentManager(), TutorialDialogFragment.class.getName());
        }
    }

    /**
     * A missing planner or unparsable content leaves the list empty.
     */
    private void reload() {
        Planner planner = planner();
        PlannerContent content = planner != null ? planner.parseData() : null;
        this.adapter.days = content != null ? content.getSchedules() : new ArrayList<>();
        this.adapter.notifyDataSetChanged();
    }

    // The only day of a trip cannot be deleted.
    private void delete(TravelSchedules day) {
        Planner planner = planner();
        // The day count comes from the adapter's list, which reload keeps in step with the parsed
        // content.
        if (planner != null && this.adapter.days.size() > 1) {
            planner.removeSchedule(day);
            reload();
        }
    }

    private final class DayAdapter extends RecyclerView.Adapter<DayHolder> {
        /**
         * Replaced as a whole by reload and onMove, never changed item by item here.
         */
        List<TravelSchedules> days = new ArrayList<>();

        @Override
        public int getItemCount() {
            return this.days.size();
        }

        @Override
        public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayHolder(TravelDateEditItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(DayHolder holder, int position) {
            TravelSchedules day = this.days.get(position);
            // Dates are stored as ISO text; each one is parsed and then shown through
            // formatDateShortSpaced.
            holder.binding.tvDate.setText(DateUtilsKt.formatDateShortSpaced(LocalDate.parse(day.getDate())));
            // Shows how many events the day holds.
            holder.binding.tvEvents.setText(String.valueOf(day.getEvents().size()));
            // The listener captures the day object bound at this position, not the position
            // itself.
            holder.binding.btnDelete.setOnClickListener(v -> delete(day));
        }
    }

    /**
     * Holds the row binding so that onBindViewHolder can reach the row's views directly.
     */
    private static final class DayHolder extends RecyclerView.ViewHolder {
        final TravelDateEditItemBinding binding;

        DayHolder(TravelDateEditItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
