package order.step3;

import androidx.lifecycle.LiveData;

import app.event.ValueBox;
import app.form.FieldPairHandle;

import domain.daterange.DateRange;

import java.util.List;

/**
 * An order view model whose insured members include travel companions (friends).
 */
public interface FriendCountable {
    /** Stores the form of the friend at index; force also stores an unchanged form. */
    void addFriend(int index, ValueBox<ChildFriendInfoFragment.FormData> data, boolean force);

    /**
     * One handle per friend. MemberTabsFragment numbers friends from 0 in tab order and passes
     * that number as the index.
     */
    List<? extends FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> getFriendDataList();

    DateRange getFriendBirthDateRange();

    /**
     * MemberTabsFragment calls this with the dialog's count, then rebuilds its tabs.
     */
    void setFriendCount(int count);

    LiveData<Integer> getFriendCountLiveData();
}
