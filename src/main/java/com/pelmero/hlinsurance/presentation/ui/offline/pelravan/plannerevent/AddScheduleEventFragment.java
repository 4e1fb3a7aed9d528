/*
 * Lets the user add an event to one planner day, or edit an existing event when the navigation
 * arguments carry an id. The planner is loaded through EventViewModel.fetchDetail, and its first
 * emission fills the form from the matching event. Picked files are copied into the planner's
 * offline store as they arrive, and their relative names are collected in resources. On save, the
 * form becomes a TravelScheduleEvent that replaces any edited one on the day whose formatted date
 * equals the date argument. The planner content is then written back to its content path and the
 * screen navigates back.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.pelravan.plannerevent;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.cache.Planner;
import app.cache.TravelFile;
import app.document2.EventFragmentArgs;
import app.filepicker.DateTimeFormats;
import app.filepicker.DateUtilsKt;
import app.filepicker.FilePicker;
import app.travel.EventViewModel;
import app.ui.binding.AddScheduleEventItemBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

import travel.schedule.PlannerContent;
import travel.schedule.TravelScheduleEvent;
import travel.schedule.TravelSchedules;

/**
 * Adds an event to one day of a planner, or edits the event with the given id: its title, time,
 * location and remark, and attaches files to it (kept in the planner's offline folder). An edited
 * event keeps its id, type and attached files.
 */
public final class AddScheduleEventFragment extends BaseFragment<EventViewModel, AddScheduleEventItemBinding> {
    /**
     * Stays null when adding. In edit mode it is set once from the first usable planner emission,
     * and it also marks that the form has already been filled.
     */
    private TravelScheduleEvent editedEvent;
    /**
     * Null until the picker or the edited event supplies a time; save refuses to run while it is
     * null.
     */
    private LocalTime time;
    private final FilePicker filePicker = new FilePicker(this);
    // The event's files, named relative to the planner folder ("offline/<file>").
    private final ArrayList<String> resources = new ArrayList<>();

    private EventFragmentArgs args() {
        return EventFragmentArgs.fromBundle(requireArguments());
    }

    @Override
    public AddScheduleEventItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return AddScheduleEventItemBinding.inflate(inflater, container, false);
    }

    @Override
    public EventViewModel createViewModel() {
        return new ViewModelProvider(this).get(EventViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AddScheduleEventItemBinding binding = getBinding();
        binding.tvEventDate.setTitle(args().getDate());
        // The event's time of day; the date is the day's.
        binding.dpTime.setOnClickListener(v -> {
            // Before any time is chosen, the picker opens at 09:00.
            LocalTime current = this.time != null ? this.time : LocalTime.of(9, 0);
            // The final true argument opens the picker in 24-hour mode.
            new TimePickerDialog(requireContext(), (picker, hour, minute) -> setTime(LocalTime.of(hour, minute)),
                    current.getHour(), current.getMinute(), true).show();
        });
        binding.vUpload.tvUpload.setOnClickListener(v -> this.filePicker.selectSource(new FilePicker.SourceType[]{
                FilePicker.SourceType.Camera, FilePicker.SourceType.Gallery, FilePicker.SourceType.Document}));
        this.filePicker.setCallback(new FilePicker.PickCallback() {
            @Override
            public void onPickStarted() {
            }

            @Override
            public void onFileReady(FilePicker.SourceType type, File file) {
                attach(file);
            }

            @Override
            public void onError(FilePicker.PickError error) {
            }
        });
        showFileCount();
        getViewModel().fetchDetail(requireContext(), args().getName()).observe(getViewLifecycleOwner(), planner -> {
            String id = args().getId();
            // The editedEvent check stops later emissions from overwriting what the user typed and
            // from adding the same resources to the list a second time.
            if (planner == null || id == null || this.editedEvent != null) {
                return;
            }
            this.editedEvent = getViewModel().findPolicyItem(args().getDate(), id);
            if (this.editedEvent != null) {
                binding.tvEventTitle.setInputText(this.editedEvent.getTitle());
                binding.tvEventLocation.setInputText(this.editedEvent.getLocation() != null ? this.editedEvent.getLocation() : "");
                binding.tvEventRemark.setInputText(this.editedEvent.getRemark() != null ? this.editedEvent.getRemark() : "");
                // Only the time of day is kept; the date always comes from the date argument.
                setTime(this.editedEvent.getParsedTime().toLocalTime());
                this.resources.addAll(this.editedEvent.getResources());
                showFileCount();
            }
        });
        binding.btnDone.setOnClickListener(v -> save());
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    // The picked file is copied into the planner's offline folder, which the event names it by.
    private void attach(File file) {
        // A file picked before the planner has loaded is dropped without any message.
        Planner planner = getViewModel().getDetailResult().getValue();
        if (planner == null) {
            return;
        }
        planner.getOfflineStore().saveFile(new TravelFile(requireContext(), file.getPath(), false), null);
        // For example, a store named "offline" and a picked "a.jpg" give the entry
        // "offline/a.jpg".
        this.resources.add(planner.getOfflineStore().getName() + "/" + file.getName());
        showFileCount();
    }

    private void showFileCount() {
        // Shows the count in brackets, for example "(3)" for three attached files.
        getBinding().vUpload.tvDocumentCount.setText("(" + this.resources.size() + ")");
    }

    private void setTime(LocalTime time) {
        this.time = time;
        // The fixed US locale keeps ASCII digits, so 9:05 is shown as "09:05".
        getBinding().dpTime.getBinding().hintText.setText(String.format(Locale.US, "%02d:%02d", time.getHour(), time.getMinute()));
    }

    // A title and a time are required.
    private void save() {
        AddScheduleEventItemBinding binding = getBinding();
        // validate() answers whether the title has an error.
        if (binding.tvEventTitle.validate() || this.time == null) {
            return;
        }
        Planner planner = getViewModel().getDetailResult().getValue();
        // The parsed content is changed in place and then written back as a whole.
        PlannerContent content = planner != null ? planner.parseData() : null;
        if (content == null) {
            return;
        }
        for (TravelSchedules day : content.getSchedules()) {
            LocalDate date = LocalDate.parse(day.getDate());
            // Each day's ISO date is formatted with formatDateShortHyphen and compared to the date
            // argument. If no day matches, nothing is saved, yet the screen still navigates back.
            if (!DateUtilsKt.formatDateShortHyphen(date).equals(args().getDate())) {
                continue;
            }
            // Joins the matched day's date with the chosen time, then formats the result with the
            // ISO 8601 date-time formatter.
            String time = LocalDateTime.of(date, this.time).format(DateTimeFormats.ISO8601DateTimeFormat.getFormatter());
            TravelScheduleEvent edited = this.editedEvent;
            // A new event gets a random UUID and an empty type; an edited event keeps both. The
            // resources list is copied, so the event does not share the fragment's list.
            TravelScheduleEvent event = new TravelScheduleEvent(
                    edited != null ? edited.getId() : UUID.randomUUID().toString(),
                    binding.tvEventTitle.getInputText().trim(), time,
                    binding.tvEventLocation.getInputText().trim(),
                    edited != null && edited.getType() != null ? edited.getType() : "",
                    binding.tvEventRemark.getInputText().trim(),
                    new ArrayList<>(this.resources));
            // The old entry is removed before the new one is added, so an edit replaces the event
            // instead of leaving two copies.
            if (edited != null) {
                day.removeEvent(edited);
            }
            day.addEvent(event);
            // planner is non-null here because content was derived from it.
            content.saveToFile(planner.getContentPath());
            break;
        }
        navigateBack();
    }
}
