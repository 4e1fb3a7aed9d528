/*
 * Backs the claim supplementary-document screen. It loads the claim types offered for one product
 * type, checks each picked file for type, size and count before uploading it, keeps the uploaded
 * items in a list, and submits that list with the claim's identifiers. Each public action
 * subscribes to a ClaimManager stream, switches to the main thread and writes results into
 * MutableLiveData values. The UI reads those values through read-only LiveData views. Failures go
 * to the base class's postError or to its error-message LiveData, and resetState clears all four
 * values; ClaimSubmissionResultFragment calls it after a successful submit.
 */
package app.presentation.claim;

import android.app.Application;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim.document.DocumentItem;
import app.claim.document.FileType;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimSupplementaryDocument;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;
import com.pelmero.hlinsurance.domain.claim.SupplementaryDocumentsSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.UploadClaimDocumentResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.message.ErrorMessageText;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.claims.ClaimManager;

public final class ClaimDocumentViewModel extends BaseViewModel {
    private final LiveData<List<ClaimType>> claimTypes;
    /**
     * Every network call in this class goes through this manager, and each resulting subscription
     * is passed to addTo together with this view model.
     */
    private final ClaimManager claimService = getHlApplication().getClaimManager();
    private final LiveData<String> productName;
    private final MutableLiveData<List<ClaimType>> mutableClaimTypes = new MutableLiveData<>();
    private final LiveData<String> submitStatus;
    /**
     * Starts as an empty list, so readers of the uploaded list see an empty list rather than null
     * before the first upload.
     */
    private final MutableLiveData<List<DocumentItem>> mutableUploadedDocuments = new MutableLiveData<>(CollectionsKt.emptyList());
    private final LiveData<List<DocumentItem>> uploadedDocuments;
    private final MutableLiveData<String> mutableProductName = new MutableLiveData<>();
    private final MutableLiveData<String> mutableSubmitStatus = new MutableLiveData<>();

    /**
     * Each public LiveData field is the same object as its mutable twin, exposed under the
     * read-only type so callers can observe it but not set it; resetState then seeds the empty
     * starting values.
     */
    public ClaimDocumentViewModel(Application application) {
        super(application);
        this.uploadedDocuments = this.mutableUploadedDocuments;
        this.productName = this.mutableProductName;
        this.submitStatus = this.mutableSubmitStatus;
        this.claimTypes = this.mutableClaimTypes;
        resetState();
    }

    public final LiveData<List<DocumentItem>> getUploadedDocuments() {
        return this.uploadedDocuments;
    }

    public final LiveData<String> getProductName() {
        return this.productName;
    }

    public final LiveData<String> getSubmitStatus() {
        return this.submitStatus;
    }

    public final LiveData<List<ClaimType>> getClaimTypes() {
        return this.claimTypes;
    }

    /**
     * Uses setValue, so it must run on the main thread; the two empty strings leave the product
     * name and submit status blank until a load or submit fills them.
     */
    public final void resetState() {
        this.mutableUploadedDocuments.setValue(CollectionsKt.emptyList());
        this.mutableClaimTypes.setValue(CollectionsKt.emptyList());
        this.mutableProductName.setValue("");
        this.mutableSubmitStatus.setValue("");
    }

    /**
     * Requests every claimable product and observes on the main thread, because the callbacks use
     * setValue. Results go to onClaimableProductsLoaded along with the requested type, and errors
     * go to postError; the base class's loadingTransformer is composed into this stream.
     */
    public final void loadClaimTypesForProduct(String type) {
        io.reactivex.rxjava3.disposables.Disposable disposable = this.claimService.getClaimableProducts().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(loadingTransformer()).subscribe(product -> onClaimableProductsLoaded(this, type, (List) product), error -> onClaimTypesLoadError(this, error));
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Keeps the products whose type equals the requested type, flattens their claim types, keeps
     * only the available ones and publishes them together with the first match's product name. For
     * example, products A(type medical, claim types t1 available and t2 unavailable) and B(type
     * travel), with type medical, publish [t1] and A's name.
     */
    private static void onClaimableProductsLoaded(final ClaimDocumentViewModel viewModel, final String type, List<ClaimableProduct> claimableProduct) {

        final class ClaimableProductMatcher extends Lambda<Boolean> implements Function1<ClaimableProduct, Boolean> {
            ClaimableProductMatcher() {
                super(1);
            }

            @Override
            public final Boolean invoke(ClaimableProduct it) {
                return Boolean.valueOf(Intrinsics.areEqual(it.getType(), type));
            }
        }
        // Intrinsics.areEqual is null-safe, so a null requested type matches only products whose
        // type is also null.
        List filtered = SequencesKt.toList(SequencesKt.filter(CollectionsKt.asSequence(claimableProduct), new ClaimableProductMatcher()));
        // When no product matches, neither LiveData changes, so the claim types and name from an
        // earlier load remain shown.
        if (!((Collection<ClaimableProduct>) filtered).isEmpty()) {
            final class ClaimableProductMatcherAlt extends Lambda<Boolean> implements Function1<ClaimableProduct, Boolean> {
                ClaimableProductMatcherAlt() {
                    super(1);
                }

                @Override
                public final Boolean invoke(ClaimableProduct it) {
                    return Boolean.valueOf(Intrinsics.areEqual(it.getType(), type));
                }
            }
            // claim types of the matching products, keeping only the available ones
            List claimTypes = SequencesKt.toList(SequencesKt.filter(SequencesKt.flattenSequenceOfIterable((kotlin.sequences.Sequence) SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(claimableProduct), new ClaimableProductMatcherAlt()), ClaimTypesSelector.INSTANCE)), ClaimTypeAvailabilityFilter.INSTANCE));
            viewModel.mutableClaimTypes.setValue(claimTypes);
            // The name always comes from the first matching product, even when several products
            // share the type, while the claim types come from all of them.
            viewModel.mutableProductName.setValue(((ClaimableProduct) filtered.get(0)).getProductName());
        }
    }

    private static void onClaimTypesLoadError(ClaimDocumentViewModel viewModel, Throwable it) {
        viewModel.postError(it);
    }

    /**
     * Builds one ClaimSupplementaryDocument per uploaded item, each with the same occurrenceType
     * and the item's id, and sends them with the policy, claim and reference numbers. Success
     * writes the submit status; failure goes to postError.
     */
    public final void submitSupplementaryDocuments(String policyNo, String claimNo, String claimReferenceNo, String occurrenceType) {
        List docPath = new ArrayList();
        List<DocumentItem> items = this.mutableUploadedDocuments.getValue();
        // A null uploaded list sends the request with an empty document list instead of failing.
        if (items != null) {
            for (DocumentItem item : items) {
                docPath.add(new ClaimSupplementaryDocument(occurrenceType, item.getId()));
            }
        }
        SupplementaryDocumentsSubmitRequest request = new SupplementaryDocumentsSubmitRequest("", policyNo, claimNo, claimReferenceNo, docPath);
        // No loadingTransformer is applied to this stream. Observing on the main thread lets
        // onSupplementSubmitted call setValue.
        io.reactivex.rxjava3.disposables.Disposable disposable = this.claimService.submitSupplementaryDocuments(request).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(unit -> onSupplementSubmitted(this, unit), error -> onSupplementSubmitError(this, error));
        DisposableExtensionsKt.addTo(disposable, this);
    }

    private static void onSupplementSubmitted(ClaimDocumentViewModel viewModel, Unit it) {
        // Only a successful submit writes a non-empty status here; resetState sets it back to the
        // empty string.
        viewModel.mutableSubmitStatus.setValue("Success");
    }

    private static void onSupplementSubmitError(ClaimDocumentViewModel viewModel, Throwable it) {
        viewModel.postError(it);
    }

    /**
     * Validates the file, then uploads it as a multipart part under the given category. On
     * success, onDocumentUploaded appends an item built from the returned document key, the file
     * and the category. Rejected files post a single localized error and start no request.
     */
    public final void uploadDocument(String documentCategory, File file, FileType fileType) {
        String fileStr = file.toString();
        String fileStr2 = file.toString();
        // extension in lower case, without the dot
        String substring = fileStr2.substring(StringsKt.lastIndexOf((CharSequence) fileStr, ".", StringsKt.getLastIndex((CharSequence) fileStr), false));
        String extension = StringsKt.replace(substring, ".", "", false).toLowerCase(Locale.ROOT);
        // The size is in MiB, from bytes divided by 1024 twice. For example, 3,670,016 bytes give
        // 3584 KiB and then 3.5 MiB.
        float fileSize = ((float) file.length()) / 1024.0f;
        float fileSizeMib = fileSize / 1024.0f;
        List<DocumentItem> documents = this.uploadedDocuments.getValue();
        // The count limit: ten documents already uploaded block an eleventh.
        boolean isOutOfFileCountLimit = documents != null ? documents.size() >= 10 : false;
        ErrorMessageText.PlainText stringError = null;

        // The extension is checked first, then the size, then the count, so a file that breaks
        // several rules shows only the first error. Each error replaces the error LiveData with a
        // one-item list through postValue.
        if (CollectionsKt.listOf("gif", "jpg", "png", "tif", "pdf").contains(extension)) {
            // The comparison is strictly greater than 3, so exactly 3,145,728 bytes (3.0 MiB)
            // still passes, while 3.5 MiB is rejected.
            if (fileSizeMib > 3.0f) {
                MutableLiveData<List<ErrorMessageText>> errorMessages = getMutableErrorMessages();
                String string = getHlApplication().getString(R.string.upload_document_out_of_file_size);
                stringError = new ErrorMessageText.PlainText(string);
                errorMessages.postValue(CollectionsKt.listOf(stringError));
            } else if (isOutOfFileCountLimit) {
                MutableLiveData<List<ErrorMessageText>> errorMessages = getMutableErrorMessages();
                // The limit 10 is passed as the format argument of the count message, the same
                // number the count check uses.
                String string = getHlApplication().getString(R.string.upload_document_out_of_file_count, new Object[]{10});
                stringError = new ErrorMessageText.PlainText(string);
                errorMessages.postValue(CollectionsKt.listOf(stringError));
            } else {
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeType == null) {
                    mimeType = "*/*";
                }
                RequestBody requestBody = RequestBody.Companion.create(file, MediaType.Companion.parse(mimeType));
                // The multipart field is always named claimDocument and carries the file's own
                // name, not the full path.
                MultipartBody.Part document = MultipartBody.Part.Companion.createFormData("claimDocument", file.getName(), requestBody);
                // The success callback captures fileType, file and documentCategory so the new
                // list item can be built once the server returns its key.
                io.reactivex.rxjava3.disposables.Disposable disposable = this.claimService.uploadClaimDocument(documentCategory, document).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(loadingTransformer()).subscribe(uploadClaimDocumentResponse -> ClaimDocumentViewModel.onDocumentUploaded(this, fileType, file, documentCategory, uploadClaimDocumentResponse), error -> ClaimDocumentViewModel.onDocumentUploadError(this, error));
                DisposableExtensionsKt.addTo(disposable, this);
            }
        } else {
            MutableLiveData<List<ErrorMessageText>> errorMessages = getMutableErrorMessages();
            String string = getHlApplication().getString(R.string.upload_document_not_support_file_type);
            stringError = new ErrorMessageText.PlainText(string);
            errorMessages.postValue(CollectionsKt.listOf(stringError));
        }
    }

    /**
     * Copies the current list, or an empty one if it is null, into a new ArrayList and appends an
     * item whose first argument is the response's document key. Image files become ImageItem and
     * Document files become DocumentFile.
     */
    private static void onDocumentUploaded(ClaimDocumentViewModel viewModel, FileType fileType, File file, String documentCategory, UploadClaimDocumentResponse it) {
        String documentKey = it.getDocumentKey();
        ArrayList actionList = new ArrayList();
        List<DocumentItem> current = viewModel.mutableUploadedDocuments.getValue();
        List uiItems = current != null ? current : CollectionsKt.emptyList();
        actionList.addAll(uiItems);
        // Any FileType other than Image or Document appends nothing, but the copied list is still
        // published.
        switch (fileType) {
            case Image:
                actionList.add(new DocumentItem.ImageItem(documentKey, file, documentCategory));
                break;
            case Document:
                actionList.add(new DocumentItem.DocumentFile(documentKey, file, documentCategory));
                break;
            default:
                break;
        }
        // Publishes a new list instance rather than mutating the old one, so observers receive a
        // list distinct from the one they already hold.
        viewModel.mutableUploadedDocuments.setValue(actionList);
    }

    private static void onDocumentUploadError(ClaimDocumentViewModel viewModel, Throwable it) {
        viewModel.postError(it);
    }

    /**
     * Rebuilds the uploaded list without the items whose id equals documentKey and publishes the
     * new list.
     */
    public final void removeDocument(String documentKey) {
        List<DocumentItem> documents = this.mutableUploadedDocuments.getValue();
        // Both null and empty lists end up as an empty list here.
        if (documents == null || documents.isEmpty()) {
            this.mutableUploadedDocuments.setValue(CollectionsKt.emptyList());
            return;
        }
        MutableLiveData<List<DocumentItem>> documentsData = this.mutableUploadedDocuments;

        List<DocumentItem> newList = new ArrayList<>();
        Iterator<DocumentItem> iterator = documents.iterator();
        while (iterator.hasNext()) {
            DocumentItem item = iterator.next();
            // Every item with an equal id is dropped, so duplicates go together; an unknown key
            // publishes a new list holding the same items.
            if (!Intrinsics.areEqual(item.getId(), documentKey)) {
                newList.add(item);
            }
        }
        documentsData.setValue(newList);
    }
}
