/*
 * Wires a checklist adapter to the view model. Taps, deletions and edits arrive as item indexes;
 * the view model applies the first two, and an edit opens the add/edit screen with that index. The
 * view model's checklist LiveData drives showItems, which refreshes the adapter and recomputes the
 * ticked count and percentage. The checklist is loaded only after the planner named in the
 * arguments has been fetched.
 */
package checklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.tutorial.TutorialDialogFragment;
import app.tutorial.TutorialScreen;
import app.ui.binding.OfflineChecklistDetailBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import travel.schedule.ChecklistItem;

/**
 * A planner's checklist: tap an item to tick it, swipe it to edit or delete it, and add items from
 * the toolbar. The ring and the count show how many items are ticked.
 */
public final class OfflineChecklistDetailFragment extends BaseFragment<OfflineChecklistViewModel, OfflineChecklistDetailBinding> {
    /**
     * Created in onViewCreated; showItems writes to it, so the list observer must be registered
     * after the adapter exists.
     */
    private CheckListAdapter adapter;

    /**
     * Read from the arguments on each call rather than cached.
     */
    private String plannerName() {
        Bundle arguments = requireArguments();
        return OfflineChecklistDetailFragmentArgs.fromBundle(arguments).getName();
    }

    @Override
    public OfflineChecklistDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return OfflineChecklistDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public OfflineChecklistViewModel createViewModel() {
        return new ViewModelProvider(this).get(OfflineChecklistViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.adapter = new CheckListAdapter(requireContext(), new ArrayList<>());
        getBinding().mainContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().mainContainer.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(index -> {
            getViewModel().toggleItemChecked(index);
            return Unit.INSTANCE;
        });
        this.adapter.setOnDeleteListener(index -> {
            getViewModel().removeItem(index);
            return Unit.INSTANCE;
        });
        this.adapter.setOnEditListener(index -> {
            // The edit screen gets the same planner name and the swiped item's index, which it
            // treats as an edit because the index is not negative.
            FragmentKt.findNavController(this).navigate(ChecklistNavDirections.actionGoToAddChecklist(plannerName(), index));
            return Unit.INSTANCE;
        });
        // Each new list replaces the adapter's contents and the summary.
        getViewModel().getCheckList().observe(getViewLifecycleOwner(), this::showItems);
        // The checklist is read once the planner is loaded, and again each time the screen returns.
        getViewModel().fetchDetail(requireContext(), plannerName()).observe(getViewLifecycleOwner(), planner -> {
            if (planner != null) {
                getViewModel().loadCheckList();
            }
        });
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.checklist_title);
            actionBar.show();
        }
        // Without this call, onCreateOptionsMenu is not called and the add action never appears.
        setHasOptionsMenu(true);
        // The tutorial dialog is shown only while the view model reports it unseen. It is shown on
        // the parent fragment manager, tagged with its class name.
        if (!getViewModel().isTutorialShown(TutorialScreen.PelraVanChecklist)) {
            TutorialDialogFragment.Companion.newInstance(TutorialScreen.PelraVanChecklist).show(getParentFragmentManager(), TutorialDialogFragment.class.getName());
        }
    }

    // "3/5" ticked, and the rings at the same share.
    private void showItems(ArrayList<ChecklistItem> items) {
        this.adapter.updateCheckList(items);
        int checked = 0;
        for (ChecklistItem item : items) {
            if (item.isChecked()) {
                checked++;
            }
        }
        // Integer division rounds down, so 1 ticked of 3 gives 33. An empty list gives 0 and shows
        // "0/0" instead of dividing by zero.
        int percent = items.isEmpty() ? 0 : checked * 100 / items.size();
        // Locale.US keeps the digits ASCII whatever the device language.
        getBinding().count.setText(String.format(Locale.US, "%d/%d", checked, items.size()));
        getBinding().percentage.setText(String.format(Locale.US, "%d%%", percent));
        // Both rings take the same percentage.
        getBinding().checkStatusProgressBar.setProgress(percent);
        getBinding().innerCircularProgressBar.setProgress(percent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.offline_travel_menu, menu);
    }

    // A new item is opened with index -1.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            FragmentKt.findNavController(this).navigate(ChecklistNavDirections.actionGoToAddChecklist(plannerName(), -1));
            return true;
        }
        // Other menu items are left to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
