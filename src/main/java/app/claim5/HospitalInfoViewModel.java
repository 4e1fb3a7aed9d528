/*
 * Lets a screen request hospital information from the application's claim service. The response
 * goes to a caller-supplied callback rather than through LiveData.
 */
package app.claim5;

import android.app.Application;

import app.claims.ClaimManager;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.HospitalInfoResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalInfoViewModel extends BaseViewModel {

    private final ClaimManager repository;

    public HospitalInfoViewModel(Application application) {
        super(application);
        // Requires the Application to be an HlApplication; any other Application makes this cast
        // throw ClassCastException during construction.
        this.repository = ((HlApplication) application).getClaimService();
    }

    public final void fetchHospitalInfo(Function1<? super HospitalInfoResponse, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.repository.fetchHospitalInfo(new HospitalInfoCallback(result));
    }

}
