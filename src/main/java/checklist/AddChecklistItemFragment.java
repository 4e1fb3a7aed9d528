/*
 * When an index is given, prefills the name and quantity fields from the planner's stored
 * checklist and remembers that item. On Done, it builds a new item from the trimmed fields and
 * asks the view model either to add it or to replace the item at that index, then goes back.
 */
package checklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.AddChecklistItemBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import travel.schedule.Checklist;
import travel.schedule.ChecklistItem;

/**
 * Adds an item to a planner's checklist, or edits the item at the given index (index -1 adds).
 * An edited item keeps its tick.
 */
public final class AddChecklistItemFragment extends BaseFragment<ChecklistItemViewModel, AddChecklistItemBinding> {
    /**
     * The item being edited, set at most once from the first planner that contains it. Its tick is
     * carried into the saved item, and it stays null when adding.
     */
    private ChecklistItem editedItem;

    private AddChecklistItemFragmentArgs args() {
        return AddChecklistItemFragmentArgs.fromBundle(requireArguments());
    }

    @Override
    public AddChecklistItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return AddChecklistItemBinding.inflate(inflater, container, false);
    }

    @Override
    public ChecklistItemViewModel createViewModel() {
        return new ViewModelProvider(this).get(ChecklistItemViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Read once here and captured by both the observer and the Done button.
        int index = args().getIndex();
        getViewModel().fetchDetail(requireContext(), args().getName()).observe(getViewLifecycleOwner(), planner -> {
            // Later planner emissions are ignored once editedItem is set, so they cannot overwrite
            // what the user has typed since.
            if (planner == null || index < 0 || this.editedItem != null) {
                return;
            }
            Checklist checklist = planner.getChecklistStore().readChecklist();
            List<ChecklistItem> items = checklist != null ? checklist.getItems() : null;
            // An index beyond the list leaves the fields empty and editedItem null.
            if (items != null && index < items.size()) {
                this.editedItem = items.get(index);
                getBinding().tvItem.setInputText(this.editedItem.getName());
                getBinding().tvQty.setInputText(this.editedItem.getQuantity());
            }
        });
        getBinding().btnDone.setOnClickListener(v -> save(index));
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.checklist_title);
            actionBar.show();
        }
    }

    // The item name is required; the quantity may stay empty.
    private void save(int index) {
        // E.g. "  Socks " is saved as "Socks"; a name of only spaces counts as empty.
        String name = getBinding().tvItem.getInputText().trim();
        if (name.length() == 0) {
            // Here validate() only shows the field's error, and the save stops.
            getBinding().tvItem.validate();
            return;
        }
        // A new item, or an edit whose item was not found, starts unticked.
        ChecklistItem item = new ChecklistItem(name, getBinding().tvQty.getInputText().trim(), this.editedItem != null && this.editedItem.isChecked());
        if (index < 0) {
            getViewModel().addItem(item);
        } else {
            getViewModel().updateItem(item, index);
        }
        navigateBack();
    }
}
