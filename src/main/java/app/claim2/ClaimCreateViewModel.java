/*
 * Extends the policy detail view model to send a clinical occurrence request through the
 * repository and, on success, publish a DomesticClinicalOccurrence to the mutable detail state.
 * The published occurrence combines an id, the occurrence key from the response, the original
 * request and the document map. If setOccurrenceId has been called, the result carries that id;
 * otherwise a random one is generated. Failures go to postError, and the subscription is
 * registered with this view model through addTo.
 */
package app.claim2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClinicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.MedicalExamDocumentType;

import app.claim3.ClaimOccurrence;
import app.claim.document.DocumentItem;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import policy.viewmodel.PolicyDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimCreateViewModel extends PolicyDetailViewModel {

    /**
     * Null until setOccurrenceId runs. It is read only when a create response arrives, so a call
     * made while a request is still pending still affects that request's result.
     */
    private String occurrenceId;

    public ClaimCreateViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void setOccurrenceId(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.occurrenceId = id;
    }

    public final void createClaim(
            final ClinicalOccurrenceCreateRequest request,
            final Map<MedicalExamDocumentType, ? extends List<? extends DocumentItem>> documents
    ) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(documents, "documents");

        // Callbacks run on the main thread, which LiveData.setValue requires. The base
        // loadingTransformer wraps the stream between the request and the subscription.
        Disposable disposable = this.getRepository().createClaim(
                request
        ).observeOn(
                AndroidSchedulers.mainThread()
        ).compose(
                this.loadingTransformer()
        ).subscribe(
                response -> {
                    MutableLiveData<ClaimOccurrence> liveData = ClaimCreateViewModel.this.getMutableDetailState();
                    String id = ClaimCreateViewModel.this.occurrenceId;
                    if (id == null) {
                        // Example: with no id set, two successive createClaim calls publish
                        // occurrences with two different random ids.
                        id = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
                    }

                    // The document map is passed through exactly as the caller gave it.
                    ClaimOccurrence value = new ClaimOccurrence.DomesticClinicalOccurrence(
                            id, response.getOccurrenceKey(), request, documents
                    );
                    // setValue notifies the detail-state observers synchronously, because this
                    // callback already runs on the main thread.
                    liveData.setValue(value);
                },
                e -> {
                    Intrinsics.checkNotNullExpressionValue(e, "it");
                    postError(e);
                }
        );
        Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim…ndling(it)\n            })");
        // addTo ties the subscription to this view model's disposables.
        DisposableExtensionsKt.addTo(disposable, this);
    }
}
