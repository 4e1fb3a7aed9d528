package order.step3;

import androidx.lifecycle.LiveData;

import app.event.ValueBox;
import app.form.FieldPairHandle;

import java.util.List;

/**
 * An order view model whose property may have joint owners (home building), each entered with
 * ApplicantNameFragment.
 */
public interface JointCountable {
    /** Stores the joint owner at index; isInitial marks the first fill of a blank form. */
    void setJointData(int index, ValueBox<ApplicantNameFragment.JointData> data, boolean isInitial);

    List<? extends FieldPairHandle<ValueBox<ApplicantNameFragment.JointData>, Boolean, ApplicantNameFragment.JointDataState>> getJointItems();

    /**
     * MemberTabsFragment calls this with the dialog's count, then rebuilds its tabs.
     */
    void setJointCount(int count);

    LiveData<Integer> getJointCountLiveData();

    /** Default-argument bridge of setJointData: bit 4 of mask means isInitial was left out (false). */
    final class ViewModelDefaults {
        private ViewModelDefaults() {
        }

        public static void updateJointData$default(JointCountable viewModel, int index, ValueBox<ApplicantNameFragment.JointData> data,
                                                   boolean isInitial, int mask, Object marker) {
            // mask 4 is binary 100, so the passed isInitial is replaced by false; mask 0 passes it
            // through. Other bits of mask change nothing here.
            viewModel.setJointData(index, data, (mask & 4) != 0 ? false : isInitial);
        }
    }
}
