package order.step3;

import androidx.lifecycle.LiveData;

import app.event.ValueBox;
import app.form.FieldPairHandle;

import domain.daterange.DateRange;

import java.util.List;

/**
 * An order view model whose insured members include children: their forms, how many there are and
 * the birth dates allowed.
 */
public interface ChildCountable {
    /** Stores the form of the child at index; force also stores an unchanged form. */
    void addMember(int index, ValueBox<ChildFriendInfoFragment.FormData> data, boolean force);

    /**
     * One handle per child. MemberTabsFragment numbers children from 0 in tab order and passes
     * that number as the index.
     */
    List<? extends FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> getChildrenDataList();

    DateRange getChildrenBirthDateRange();

    /**
     * MemberTabsFragment calls this with the dialog's count, then rebuilds its tabs from the view
     * model's items.
     */
    void setChildrenCount(int count);

    LiveData<Integer> getChildCountLiveData();
}
