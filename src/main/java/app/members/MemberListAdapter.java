/*
 * Adapter over a caller-owned ArrayList of EditableInsuredPerson. setItems clears and refills that
 * same list rather than replacing it, so the caller's list changes too, and then redraws every
 * row. Each bound row's click listener captures the person at that position and writes it to a
 * MutableLiveData, which observers see through getSelectedItem.
 */
package app.members;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.insured.EditableInsuredPerson;
import app.ui.binding.FriendListItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The stored friends, one row each showing "surname given name". A tapped row is published
 * through getSelectedItem().
 */
public final class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<EditableInsuredPerson> items;
    private final MutableLiveData<EditableInsuredPerson> selectedItem = new MutableLiveData<>();

    public MemberListAdapter(Context context, ArrayList<EditableInsuredPerson> items) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
    }

    public LiveData<EditableInsuredPerson> getSelectedItem() {
        return selectedItem;
    }

    public void setItems(List<EditableInsuredPerson> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items.clear();
        items.addAll(list);
        // notifyDataSetChanged redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ViewHolder(FriendListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EditableInsuredPerson person = items.get(position);
        holder.binding.tvName.setText(person.getSurname() + " " + person.getGivenName());
        // The listener is replaced on each bind, so a recycled row reports the person it currently
        // shows; tapping the same row twice sets the value twice.
        holder.binding.getRoot().setOnClickListener(view -> selectedItem.setValue(person));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final FriendListItemBinding binding;

        ViewHolder(FriendListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
