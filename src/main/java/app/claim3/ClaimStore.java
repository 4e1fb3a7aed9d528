/*
 * Process-wide holder of two observable values shared across the claim flow: the latest claim
 * submit response and the current list of claim occurrences. Both LiveData objects are static and
 * created once, so every caller through INSTANCE reads and posts to the same two objects.
 */
package app.claim3;

import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.ClaimSubmitResponse;

import java.util.List;

public final class ClaimStore {
    public static final ClaimStore INSTANCE = new ClaimStore();
    private static MutableLiveData<ClaimSubmitResponse> submitResponse = new MutableLiveData<>();
    private static MutableLiveData<List<ClaimOccurrence>> claimItems = new MutableLiveData<>();

    private ClaimStore() {}

    public final MutableLiveData<List<ClaimOccurrence>> getClaimItems() {
        return claimItems;
    }

    public final MutableLiveData<ClaimSubmitResponse> getSubmitResponse() {
        return submitResponse;
    }
}
