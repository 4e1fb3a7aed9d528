/*
 * Holds one category's document list as LiveData and validates, uploads and removes documents for
 * it. setupDocument must run before uploadFile, because the upload request sends the stored
 * category. uploadFile checks type, size and count and posts one error message on the first
 * failure; otherwise it sends a multipart request through the claim service. Its success handler
 * appends the returned key and file to the list. removeDocument and showDocuments replace the list
 * state directly, and each change is published as a new UiDisplay.
 */
package app.claim.document;

import kotlin.text.StringsKt;

import android.app.Application;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claims.ClaimManager;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.UploadClaimDocumentResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import kotlin.collections.CollectionsKt;

import app.message.ErrorMessageText;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model that supports management of a list of documents for a category, including
 * adding and removing of the documents
 */
public final class DocumentUploadViewModel extends BaseViewModel {
    /**
     * Obtained from the application when the view model is built, and every upload goes through
     * it.
     */
    private final ClaimManager claimService = getHlApplication().getClaimService();
    /**
     * Set through setupDocument or the setter, and passed unchanged to the upload call.
     */
    public String documentCategory;
    public PolicyCategory documentPolicyCategory;
    private final MutableLiveData<UiDisplay> mutableDisplayState = new MutableLiveData<>();
    /**
     * Read-only view of the same LiveData, handed to observers, while all writes go through
     * mutableDisplayState.
     */
    private final LiveData<UiDisplay> displayState = mutableDisplayState;
    private String remark;

    public final String getDocumentCategory() {
        return this.documentCategory;
    }

    public final PolicyCategory getDocumentPolicyCategory() {
        return this.documentPolicyCategory;
    }

    public final LiveData<UiDisplay> getDisplayState() {
        return displayState;
    }

    public final void setupDocument(String documentCategory, PolicyCategory policyCategory, String remark) {
        setDocumentCategory(documentCategory);
        setDocumentPolicyCategory(policyCategory);
        this.remark = remark;
    }


    public final void setDocumentCategory(String documentCategory) {
        this.documentCategory = documentCategory;
    }


    public final void setDocumentPolicyCategory(PolicyCategory documentPolicyCategory) {
        this.documentPolicyCategory = documentPolicyCategory;
    }

    public final void uploadFile(File file, FileType fileType) {
        // Takes the part from the dot on, then drops the dot to get the extension
        int dotIndex = StringsKt.lastIndexOf(file.toString(), ".", StringsKt.getLastIndex(file.toString()), false);
        // lastIndexOf searches backwards from the final character, so the last dot wins. For
        // example, "/c/scan.tar.PDF" gives ".PDF", then "PDF", then "pdf", and a path with no dot
        // gives "". Locale.ROOT keeps the lowercasing the same whatever the device language.
        String fileExtension = dotIndex < 0 ? "" : file.toString().substring(dotIndex);
        fileExtension = StringsKt.replace(fileExtension, ".", "", false);
        fileExtension = fileExtension.toLowerCase(Locale.ROOT);
        // Converts bytes to mebibytes. 3,145,728 bytes gives exactly 3.0 and passes the > 3.0
        // check, while 3,200,000 bytes gives about 3.05 and is rejected.
        float mb = file.length() / (float) 1024 / (float) 1024;
        UiDisplay currentDisplay = displayState.getValue();
        boolean reachMax;
        // With no state yet or a null list, the count check passes. With 10 or more documents
        // already shown, it fails.
        if (currentDisplay != null && currentDisplay.getDocumentDisplays() != null) {
            reachMax = currentDisplay.getDocumentDisplays().size() >= 10;
        } else {
            reachMax = false;
        }

        // Checks run in the order type, size, count, so only the first failing check posts its
        // message. postValue lets the message be posted from any thread.
        if (!CollectionsKt.listOf(new String[]{"gif", "jpg", "png", "tif", "pdf"}).contains(fileExtension)) {
            this.getMutableErrorMessages().postValue(CollectionsKt.listOf(
                    new ErrorMessageText.PlainText(getHlApplication().getString(R.string.upload_document_not_support_file_type))
            ));
        } else if (mb > 3.0F) {
            this.getMutableErrorMessages().postValue(
                    CollectionsKt.listOf(new ErrorMessageText.PlainText(getHlApplication().getString(R.string.upload_document_out_of_file_size)))
            );
        } else if (reachMax) {
            // The limit 10 is passed as a format argument to the message string, so the text shows
            // the same number the check uses.
            this.getMutableErrorMessages().postValue(
                    CollectionsKt.listOf(
                            new ErrorMessageText.PlainText(getHlApplication().getString(R.string.upload_document_out_of_file_count, 10))
                    )
            );
        } else {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            // MimeTypeMap returns null for extensions it does not know, so the generic type is
            // sent instead.
            if (mimeType == null) {
                mimeType = "*/*";
            }

            RequestBody requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse(mimeType));
            // The server receives the file under the form field "claimDocument" with the file's
            // own name.
            MultipartBody.Part body = MultipartBody.Part.Companion.createFormData("claimDocument", file.getName(), requestFile);
            DocumentUploadViewModel viewModel = this;
            // observeOn moves the results to the main thread, which onUploadSuccess needs because
            // it calls setValue. addTo registers the subscription with this view model.
            DisposableExtensionsKt.addTo(claimService.uploadClaimDocument(
                    getDocumentCategory(),
                    body
            ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(loadingTransformer()).subscribe(
                    response -> onUploadSuccess(viewModel, fileType, file, response), error -> onUploadError(viewModel, error)
            ), this);
        }
    }

    public final void removeDocument(String key) {
        UiDisplay currentDisplay = mutableDisplayState.getValue();
        List<DocumentItem> documents;
        if (currentDisplay != null) {
            documents = currentDisplay.getDocumentDisplays();
        } else {
            documents = null;
        }

        // A missing or empty list still sets a fresh Edit state with an empty list, so observers
        // are notified even when nothing was removed.
        if (documents == null || documents.isEmpty()) {
            mutableDisplayState.setValue(new UiDisplay(DisplayMode.Edit, CollectionsKt.emptyList()));
        } else {
            List<DocumentItem> remaining = new ArrayList<>();
            Iterator<DocumentItem> iterator = documents.iterator();

            while (iterator.hasNext()) {
                DocumentItem element = iterator.next();
                // Every item whose id equals the key is dropped, not only the first one; areEqual
                // also matches when both ids are null. The kept items stay in their original
                // order.
                if (!Intrinsics.areEqual(element.getId(), key)) {
                    remaining.add(element);
                }
            }

            // Removing always leaves the component in Edit mode, whatever mode it was in before.
            mutableDisplayState.setValue(new UiDisplay(DisplayMode.Edit, remaining));
        }
    }

    public final void showDocuments(DisplayMode mode, List<? extends DocumentItem> documentDisplay) {
        // The list is stored as passed, without a copy, under whatever mode the caller chooses.
        mutableDisplayState.setValue(new UiDisplay(mode, documentDisplay));
    }

    public final String getRemark() {
        return remark;
    }

    public DocumentUploadViewModel(Application application) {
        super(application);
    }

    /**
     * Builds a new list from the current items plus the new one, so the previous UiDisplay's list
     * is left unchanged.
     */
    private static final void onUploadSuccess(final DocumentUploadViewModel viewModel,
                                              final FileType fileType, final File file,
                                              UploadClaimDocumentResponse response) {
        DocumentItem document = null;
        String key = response.getDocumentKey();
        List<DocumentItem> existing = new ArrayList<>();
        UiDisplay currentDisplay = viewModel.mutableDisplayState.getValue();
        List<DocumentItem> previous;
        if (currentDisplay != null && currentDisplay.getDocumentDisplays() != null) {
            previous = currentDisplay.getDocumentDisplays();
        } else {
            previous = CollectionsKt.emptyList();
        }

        existing.addAll(previous);
        switch (fileType) {
            case Image:
                // Mask 4 selects the default category "", so the null argument is ignored. The
                // item is keyed by the document key the server returned, which removeDocument
                // later matches against.
                document = new DocumentItem.ImageItem(key, file, null, 4, null);
                existing.add(document);
                break;
            case Document:
                document = new DocumentItem.DocumentFile(key, file, null, 4, null);
                existing.add(document);
        }

        // The result is always Edit mode, even if the previous state was Display.
        viewModel.mutableDisplayState.setValue(new UiDisplay(DisplayMode.Edit, existing));
    }

    private static final void onUploadError(DocumentUploadViewModel viewModel, Throwable it) {
        // Failures go to the base view model's error handling and leave the display state
        // unchanged.
        viewModel.postError(it);
    }

    /**
     * Represents the UI state that the component must display.
     * @param mode Mode of the component to represent either display or edit
     * @param documentDisplays List of document to display
     */
    public static final class UiDisplay {
        private final DisplayMode mode;
        private final List<DocumentItem> documentDisplays;

        public final List<DocumentItem> getDocumentDisplays() {
            return documentDisplays;
        }

        public final DisplayMode getMode() {
            return mode;
        }

        public UiDisplay(DisplayMode mode, List<? extends DocumentItem> documentDisplays) {
            this.mode = mode;
            // The cast only relabels the wildcard list type, and the same list object is kept.
            this.documentDisplays = (List<DocumentItem>) documentDisplays;
        }

        public String toString() {
            return "UiDisplay(mode=" + mode + ", documentDisplays=" + documentDisplays + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UiDisplay)) {
                return false;
            }
            if (mode != ((UiDisplay) other).mode) {
                return false;
            }
            if (!Intrinsics.areEqual(documentDisplays, ((UiDisplay) other).documentDisplays)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // hashCode calls methods on both fields, so a null mode or list throws here. equals
            // handles nulls through != and areEqual.
            int result = mode.hashCode();
            result = result * 31 + documentDisplays.hashCode();
            return result;
        }
    }

    /**
     * Callers choose either mode through showDocuments, and each change made inside this class
     * sets Edit.
     */
    public enum DisplayMode {
        Display,
        Edit;
    }

    public enum PolicyCategory {
        GENERAL,
        TRAVEL,
        WORKING_HOLIDAY,
        HOME_CONTENT,
        DOMESTIC_HELPER,
        OVERSEA_STUDENT,
        ACCIDENT,
        HOSPITAL_CASH
    }
}
