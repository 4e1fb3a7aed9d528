/*
 * Loads the planner named in the navigation arguments from local files and fills the form from its
 * parsed content. A null name, a null lookup or content that parses to null gives an empty form
 * with delete hidden. The planner field set here is checked again by save() to choose between
 * writing a new planner and rewriting the loaded one.
 */
package pelravan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.cache.LocalFileService;
import app.cache.Planner;
import app.event.ValueBox;
import app.tutorial.TutorialDialogFragment;
import app.tutorial.TutorialScreen;
import app.ui.binding.AddPelraVanBinding;

import com.bumptech.glide.Glide;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

import travel.schedule.PlannerContent;
import travel.schedule.TravelSchedules;

/**
 * Creates a travel planner (title, destination, first and last day), or edits the one named in the
 * arguments, which can also be deleted here. A new planner gets one empty day for each date of the
 * trip; an edited one keeps its days and their events, moved to the new start, with days added or
 * removed at the end to match the new length.
 */
public final class AddNewPlannerFragment extends BaseFragment<AddNewPlannerViewModelFactory, AddPelraVanBinding> {
    /**
     * Null for a new planner, meaning no name was given or the lookup returned null; the delete
     * listener relies on it being set whenever that button shows.
     */
    private Planner planner;

    @Override
    public AddPelraVanBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return AddPelraVanBinding.inflate(inflater, container, false);
    }

    @Override
    public AddNewPlannerViewModelFactory createViewModel() {
        return new ViewModelProvider(this).get(AddNewPlannerViewModelFactory.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // fromBundle throws if the key is absent, but the value itself may be null, meaning a new
        // planner.
        String name = AddNewPlannerFragmentArgs.fromBundle(requireArguments()).getName();
        AddPelraVanBinding binding = getBinding();
        this.planner = name != null ? new LocalFileService(requireContext()).findPlanner(name) : null;
        PlannerContent content = this.planner != null ? this.planner.parseData() : null;
        // Delete appears only when content loaded, which also guarantees planner is non-null in
        // its listener.
        binding.deleteButton.setVisibility(content != null ? View.VISIBLE : View.GONE);
        if (content != null) {
            binding.titleInput.setInputText(content.getTitle());
            binding.destinationInput.setInputText(content.getDestination());
            // LocalDate.parse reads ISO-8601 text, the form LocalDate.toString writes in save(),
            // so stored dates round-trip.
            binding.startDatePicker.setDate(new ValueBox<>(LocalDate.parse(content.getStart())));
            binding.endDatePicker.setDate(new ValueBox<>(LocalDate.parse(content.getEnd())));
            File cover = this.planner.getCoverFile();
            // With no cover file the image view is left untouched; Glide ties the load to this
            // fragment's lifecycle.
            if (cover != null && cover.exists()) {
                Glide.with(this).load(cover).centerCrop().into(binding.coverImage);
            }
        }
        // The last day cannot come before the first.
        binding.startDatePicker.setOnDateChangedListener(date -> {
            if (date != null && date.getValue() != null) {
                binding.endDatePicker.setMinDate(date.getValue());
            }
            // The listener is a Kotlin function type, so the Java lambda must return Unit. Raising
            // the minimum does not clear an end date chosen earlier, which is why save() checks
            // the order again.
            return Unit.INSTANCE;
        });
        binding.doneButton.setOnClickListener(v -> save());
        binding.deleteButton.setOnClickListener(v -> {
            this.planner.deleteEntry();
            navigateBack();
        });
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.offline_title_pelraVan);
            actionBar.show();
        }
        if (!getViewModel().isTutorialShown(TutorialScreen.PelraVanAddPlanner)) {
            TutorialDialogFragment.Companion.newInstance(TutorialScreen.PelraVanAddPlanner).show(getParentFragmentManager(), TutorialDialogFragment.class.getName());
        }
    }

    private void save() {
        AddPelraVanBinding binding = getBinding();
        // validate() answers whether the field has an error; every field is checked so each shows its own.
        boolean hasError = binding.titleInput.validate() | binding.destinationInput.validate()
                | binding.startDatePicker.validate() | binding.endDatePicker.validate();
        if (hasError) {
            return;
        }
        String title = binding.titleInput.getInputText().trim();
        String destination = binding.destinationInput.getInputText().trim();
        LocalDate start = binding.startDatePicker.getData().getValue();
        LocalDate end = binding.endDatePicker.getData().getValue();
        // Equal dates pass as a one-day trip; only an end strictly before the start is rejected.
        if (end.isBefore(start)) {
            binding.endDatePicker.setErrorVisible(true);
            return;
        }
        // Inclusive count: start and end on the same day give 0 + 1 = 1, and a start two days
        // before the end gives 3.
        int days = (int) ChronoUnit.DAYS.between(start, end) + 1;
        // Parsed again from the file rather than reused from onViewCreated, so the update starts
        // from what is stored now.
        PlannerContent content = this.planner != null ? this.planner.parseData() : null;
        if (content == null) {
            ArrayList<TravelSchedules> schedules = new ArrayList<>();
            for (int i = 0; i < days; i++) {
                // Day i is dated start plus i, so a three-day trip gets start, start+1 and
                // start+2, each with no events.
                schedules.add(new TravelSchedules(start.plusDays(i).toString(), new ArrayList<>()));
            }
            new Planner(requireContext(), UUID.randomUUID().toString())
                    .commit(new PlannerContent(title, start.toString(), end.toString(), destination, schedules, new ArrayList<>(), null));
        } else {
            content.setTitle(title);
            content.setDestination(destination);
            // Shortening trims from the end: five days down to three drops the last two days with
            // their events.
            while (content.getSchedules().size() > days) {
                content.getSchedules().remove(content.getSchedules().size() - 1);
            }
            while (content.getSchedules().size() < days) {
                // New days are dated start plus the current size, so growing three days to five
                // adds start+3 and start+4.
                content.getSchedules().add(new TravelSchedules(start.plusDays(content.getSchedules().size()).toString(), new ArrayList<>()));
            }
            // Start and end on the content are not set here; only title, destination and the
            // resized list are written before the next call.
            content.saveToFile(this.planner.getContentPath());
            // Moves every day to the new start and writes the first and last day.
            this.planner.assignScheduleDates(start);
        }
        navigateBack();
    }
}
