/*
 * Wraps a caller's result function so HospitalInfoViewModel can hand it to the claim service.
 * invoke passes the response to deliver, which calls the wrapped function, and then returns Unit.
 */
package app.claim5;

import com.pelmero.hlinsurance.domain.info.HospitalInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HospitalInfoCallback extends Lambda<Unit> implements Function1<HospitalInfoResponse, Unit> {

    final Function1<HospitalInfoResponse, Unit> result;

    HospitalInfoCallback(final Function1<? super HospitalInfoResponse, Unit> result) {
        super(1);
        this.result = (Function1<HospitalInfoResponse, Unit>) result;
    }
    public final void deliver(HospitalInfoResponse list) {
        result.invoke(list);
    }

    @Override
    public Unit invoke(HospitalInfoResponse response) {
        deliver(response);
        return Unit.INSTANCE;
    }

}
