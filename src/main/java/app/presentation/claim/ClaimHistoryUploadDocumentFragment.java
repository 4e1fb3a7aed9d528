/*
 * Shows, as a dialog, one upload row for each document type that a claim's occurrence requires,
 * and sends picked files and delete requests to the ClaimDocumentViewModel it shares with its
 * parent fragment. The arguments written by the factory are read once in onCreate. onViewCreated
 * then builds the rows from the occurrence id, wires the view model's loading, document list and
 * error streams, and sets the FilePicker callback. A pick or delete first records its row's
 * category in pendingDocCategory, and the next document list from the view model redraws only the
 * row with that category. The next button opens the declaration dialog once any document has been
 * uploaded.
 */
package app.presentation.claim;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.FragmentClaimHistoryDetailUploadDocumentBinding;

import app.claim5.ClaimCategory;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableComponent;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;
import com.pelmero.hlinsurance.presentation.ui.widget.OccurrenceCodes;
import com.pelmero.hlinsurance.presentation.ui.widget.UploadDocumentFileView;
import com.pelmero.hlinsurance.presentation.ui.widget.UploadDocumentImageView;

import app.claim.document.DocumentItem;
import app.claim.document.DocumentUploadView;
import app.claim.document.FileType;

import documenttype.VisaDocumentType;
import documenttype.InvoiceDocumentType;
import documenttype.ProofOfIncomeDocumentType;
import documenttype.ResidenceDocumentType;
import documenttype.VehicleDocumentType;
import documenttype.ContractDocumentType;
import documenttype.PurchaseDocumentType;
import documenttype.VerificationDocumentType;
import documenttype.MedicalDocumentType;
import documenttype.CorrespondenceDocumentType;
import documenttype.PrimaryDocumentType;
import documenttype.PolicyDocumentType;
import documenttype.RequestDocumentType;
import documenttype.MedicalExamDocumentType;
import documenttype.ClaimDocumentType;
import documenttype.ClaimEvidenceDocumentType;
import documenttype.MedicalRecordDocumentType;
import documenttype.BusinessDocumentType;
import documenttype.ProofDocumentType;
import documenttype.ReceiptDocumentType;
import documenttype.TravelDocumentType;
import documenttype.FamilyDocumentType;
import documenttype.ApplicationDocumentType;
import documenttype.PaymentDocumentType;
import documenttype.PassportDocumentType;
import documenttype.EmploymentDocumentType;
import documenttype.IdentityDocumentType;

import app.dialogs.ErrorDialogs;

import app.message.ErrorMessageText;

import app.filepicker.FilePicker;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class ClaimHistoryUploadDocumentFragment extends BaseDialogFragment<FragmentClaimHistoryDetailUploadDocumentBinding> implements DisposableComponent {

    /**
     * Bundle keys shared by the factory, which writes them, and onCreate, which reads them back
     * with an empty-string default; renaming only one side silently loses that argument.
     */
    private static final String CLAIM_NO         = "claim_no";
    private static final String PRODUCT_REFERENCE = "product_reference";
    private static final String PRODUCT_CAT      = "product_category";
    private static final String PRODUCT_TYPE     = "product_type";
    private static final String POLICY_NO        = "policy_no";
    private static final String OCCURRENCE_ID    = "occurrence_id";
    private static final String CLAIM_TYPE   = "claim_type";

    /**
     * Static entry point used in place of a companion object; callers go through
     * Companion.newInstance, so the arguments bundle is always set.
     */
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker parameter is ignored; this constructor only delegates to the private one so
         * that the static Companion field can be built.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every argument except claimType is checked for null and fails fast with an exception
         * naming the parameter. A null claimType is stored as null and read back as an empty
         * string in onCreate, because Bundle.getString with a default returns that default for a
         * null value.
         */
        public final ClaimHistoryUploadDocumentFragment newInstance(String claimNo, String referenceNo, String productCat, String productType, String policyNo, String occurrenceId, String claimType) {
            Intrinsics.checkNotNullParameter(claimNo, "claimNo");
            Intrinsics.checkNotNullParameter(referenceNo, "referenceNo");
            Intrinsics.checkNotNullParameter(productCat, "productCat");
            Intrinsics.checkNotNullParameter(productType, "productType");
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            ClaimHistoryUploadDocumentFragment fragment = new ClaimHistoryUploadDocumentFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ClaimHistoryUploadDocumentFragment.CLAIM_NO, claimNo);
            bundle.putString(ClaimHistoryUploadDocumentFragment.PRODUCT_REFERENCE, referenceNo);
            bundle.putString(ClaimHistoryUploadDocumentFragment.PRODUCT_CAT, productCat);
            bundle.putString(ClaimHistoryUploadDocumentFragment.PRODUCT_TYPE, productType);
            bundle.putString(ClaimHistoryUploadDocumentFragment.POLICY_NO, policyNo);
            bundle.putString(ClaimHistoryUploadDocumentFragment.OCCURRENCE_ID, occurrenceId);
            bundle.putString(ClaimHistoryUploadDocumentFragment.CLAIM_TYPE, claimType);
            // The values go into the arguments bundle rather than into fields, so they survive the
            // fragment being recreated by its FragmentManager.
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Collects the subscriptions handed in through addDisposable.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * The seven argument fields stay null when the fragment has no arguments bundle; every later
     * read checks for null and throws UninitializedPropertyAccessException, so the dialog has to
     * be created through the factory.
     */
    private String claimNo;
    private String referenceNo;
    private String productCategory;
    private String productType;
    private String policyNo;
    private String occurrenceId;
    private String claimType;
    /**
     * Obtained in onViewCreated from the parent fragment's ViewModelProvider, so uploads and
     * removals made here land in the same instance that the parent fragment and the other claim
     * dialogs read.
     */
    private ClaimDocumentViewModel viewModel;
    /**
     * Created in onViewCreated; it is shown or hidden by the loading stream, by the pick callback
     * and by the error stream.
     */
    private LoadingIndicator loadingView;
    /**
     * Created in onCreate with this fragment as its owner, before onViewCreated installs its
     * callback; a read while it is still null throws UninitializedPropertyAccessException.
     */
    private FilePicker filePicker;
    // Document category that the current pick or delete applies to
    private String pendingDocCategory = "";

    @Override
    public void addDisposable(io.reactivex.rxjava3.disposables.Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        // Each subscription is added to compositeDisposable; a null disposable fails the
        // Intrinsics check before anything is added.
        this.compositeDisposable.add(disposable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the dialog keeps a normal frame and takes its
        // look from the AppTheme_DialogFragment theme.
        setStyle(0, R.style.AppTheme_DialogFragment);
        Bundle bundleB = getArguments();
        // Without an arguments bundle all argument fields stay null, and the first read of one in
        // onViewCreated throws.
        if (bundleB != null) {
            // Each read falls back to an empty string for a missing or null value, so after this
            // block the fields are never null; the Intrinsics checks only confirm this.
            String string = bundleB.getString(ClaimHistoryUploadDocumentFragment.CLAIM_NO, "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(CLAIM_NO, \"\")");
            this.claimNo = string;
            String string2 = bundleB.getString(ClaimHistoryUploadDocumentFragment.PRODUCT_REFERENCE, "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(PRODUCT_REFERENCE, \"\")");
            this.referenceNo = string2;
            String string3 = bundleB.getString(ClaimHistoryUploadDocumentFragment.PRODUCT_CAT, "");
            Intrinsics.checkNotNullExpressionValue(string3, "getString(PRODUCT_CAT, \"\")");
            this.productCategory = string3;
            String string4 = bundleB.getString(ClaimHistoryUploadDocumentFragment.PRODUCT_TYPE, "");
            Intrinsics.checkNotNullExpressionValue(string4, "getString(PRODUCT_TYPE, \"\")");
            this.productType = string4;
            String string5 = bundleB.getString(ClaimHistoryUploadDocumentFragment.POLICY_NO, "");
            Intrinsics.checkNotNullExpressionValue(string5, "getString(POLICY_NO, \"\")");
            this.policyNo = string5;
            String string6 = bundleB.getString(ClaimHistoryUploadDocumentFragment.OCCURRENCE_ID, "");
            Intrinsics.checkNotNullExpressionValue(string6, "getString(OCCURRENCE_ID, \"\")");
            this.occurrenceId = string6;
            String string7 = bundleB.getString(ClaimHistoryUploadDocumentFragment.CLAIM_TYPE, "");
            Intrinsics.checkNotNullExpressionValue(string7, "getString(CLAIM_TYPE, \"\")");
            this.claimType = string7;
        }
        // This must run here, before the view exists, because onViewCreated reads filePicker to
        // install its callback.
        this.filePicker = new FilePicker(this);
    }

    @Override
    public FragmentClaimHistoryDetailUploadDocumentBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        FragmentClaimHistoryDetailUploadDocumentBinding fragmentClaimHistoryDetailUploadDocumentBindingInflate = FragmentClaimHistoryDetailUploadDocumentBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fragmentClaimHistoryDetailUploadDocumentBindingInflate, "inflate(layoutInflater, container, false)");
        return fragmentClaimHistoryDetailUploadDocumentBindingInflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Toolbar navigation dismisses the dialog without touching the view model, so documents
        // already uploaded stay in the shared instance.
        getBinding().toolbar.setNavigationOnClickListener(view2 -> onNavigationClick(this, view2));
        // requireParentFragment throws IllegalStateException when this dialog was not shown from a
        // fragment's child FragmentManager, and the shared view model comes from that parent.
        Fragment parentFragment = requireParentFragment();
        ViewModel provided = new ViewModelProvider(parentFragment).get(ClaimDocumentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(requir\u2026ailViewModel::class.java)");
        this.viewModel = (ClaimDocumentViewModel) provided;
        LoadingIndicator.Companion companion = LoadingIndicator.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.loadingView = new LoadingIndicator(context);
        ClaimDocumentViewModel claimDocumentViewModel = this.viewModel;
        // Placeholder that receives the view model at the third null check below; it is read only
        // after that check has either assigned it or thrown.
        ClaimDocumentViewModel claimDocumentViewModel2 = null;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached; the same pattern guards every late-initialised field in the class.
        if (claimDocumentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimDocumentViewModel = null;
        }
        // Observers use the view lifecycle owner, so they stop when the dialog's view is destroyed
        // and are not added twice when the view is recreated.
        claimDocumentViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(this, loading));
        String cameraOption = getString(R.string.upload_document_from_camera);
        Intrinsics.checkNotNullExpressionValue(cameraOption, "getString(R.string.upload_document_from_camera)");
        String albumOption = getString(R.string.upload_document_from_album);
        Intrinsics.checkNotNullExpressionValue(albumOption, "getString(R.string.upload_document_from_album)");
        String documentOption = getString(R.string.upload_document_from_document);
        Intrinsics.checkNotNullExpressionValue(documentOption, "getString(R.string.upload_document_from_document)");
        // Three source labels (camera, album and document), passed to every row built below.
        List<String> sourceOptions = CollectionsKt.listOf(new String[]{cameraOption, albumOption, documentOption});

        // The occurrence id picks one document-type enum, and each of its constants becomes one
        // upload row in declaration order. The row's category key is the constant's name and its
        // title is the constant's string resource. For example, an id equal to
        // ClaimCategory.Medical.getId() adds one row per VisaDocumentType constant. An id that
        // matches no branch, including the empty default, leaves the list without rows.
        String str = this.occurrenceId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("occurrenceId");
            str = null;
        }
        if (Intrinsics.areEqual(str, ClaimCategory.Medical.getId())) {
            for (VisaDocumentType visaDocumentType : VisaDocumentType.values()) {
                Log.d("testing", visaDocumentType.name() + " + " + visaDocumentType.getResId());
                // getString throws Resources.NotFoundException when a constant's resId names no
                // string, which stops the building of the whole list.
                String title = getString(visaDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView = createDocumentView(title, visaDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.BaggageDamage.getId())) {
            for (InvoiceDocumentType invoiceDocumentType : InvoiceDocumentType.values()) {
                Log.d("testing", invoiceDocumentType.name() + " + " + invoiceDocumentType.getResId());
                String title = getString(invoiceDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView2 = createDocumentView(title, invoiceDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView2);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.BaggageDelayed.getId())) {
            for (ProofOfIncomeDocumentType proofOfIncomeDocumentType : ProofOfIncomeDocumentType.values()) {
                Log.d("testing", proofOfIncomeDocumentType.name() + " + " + proofOfIncomeDocumentType.getResId());
                String title = getString(proofOfIncomeDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView3 = createDocumentView(title, proofOfIncomeDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView3);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Cancellation.getId())) {
            for (ResidenceDocumentType residenceDocumentType : ResidenceDocumentType.values()) {
                Log.d("testing", residenceDocumentType.name() + " + " + residenceDocumentType.getResId());
                String title = getString(residenceDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView4 = createDocumentView(title, residenceDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView4);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Curtailment.getId())) {
            for (VehicleDocumentType vehicleDocumentType : VehicleDocumentType.values()) {
                Log.d("testing", vehicleDocumentType.name() + " + " + vehicleDocumentType.getResId());
                String title = getString(vehicleDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView5 = createDocumentView(title, vehicleDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView5);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Delay.getId())) {
            for (ContractDocumentType contractDocumentType : ContractDocumentType.values()) {
                Log.d("testing", contractDocumentType.name() + " + " + contractDocumentType.getResId());
                String title = getString(contractDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView6 = createDocumentView(title, contractDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView6);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Burglary.getId())) {
            for (PurchaseDocumentType purchaseDocumentType : PurchaseDocumentType.values()) {
                Log.d("testing", purchaseDocumentType.name() + " + " + purchaseDocumentType.getResId());
                String title = getString(purchaseDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView7 = createDocumentView(title, purchaseDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView7);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Vehicle.getId())) {
            for (VerificationDocumentType verificationDocumentType : VerificationDocumentType.values()) {
                Log.d("testing", verificationDocumentType.name() + " + " + verificationDocumentType.getResId());
                String title = getString(verificationDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView8 = createDocumentView(title, verificationDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView8);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.WorkingHolidayMedical.getId())) {
            for (MedicalDocumentType medicalDocumentType : MedicalDocumentType.values()) {
                Log.d("testing", medicalDocumentType.name() + " + " + medicalDocumentType.getResId());
                String title = getString(medicalDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView9 = createDocumentView(title, medicalDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView9);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.WorkingHolidayCancellation.getId())) {
            for (CorrespondenceDocumentType correspondenceDocumentType : CorrespondenceDocumentType.values()) {
                Log.d("testing", correspondenceDocumentType.name() + " + " + correspondenceDocumentType.getResId());
                String title = getString(correspondenceDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView10 = createDocumentView(title, correspondenceDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView10);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.WorkingHolidayCurtailment.getId())) {
            for (PrimaryDocumentType primaryDocumentType : PrimaryDocumentType.values()) {
                Log.d("testing", primaryDocumentType.name() + " + " + primaryDocumentType.getResId());
                String title = getString(primaryDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView11 = createDocumentView(title, primaryDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView11);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Household.getId())) {
            for (PolicyDocumentType policyDocumentType : PolicyDocumentType.values()) {
                Log.d("testing", policyDocumentType.name() + " + " + policyDocumentType.getResId());
                String title = getString(policyDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView12 = createDocumentView(title, policyDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView12);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Worldwide.getId())) {
            for (RequestDocumentType requestDocumentType : RequestDocumentType.values()) {
                Log.d("testing", requestDocumentType.name() + " + " + requestDocumentType.getResId());
                String title = getString(requestDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView13 = createDocumentView(title, requestDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView13);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Clinical.getId())) {
            for (MedicalExamDocumentType medicalExamDocumentType : MedicalExamDocumentType.values()) {
                Log.d("testing", medicalExamDocumentType.name() + " + " + medicalExamDocumentType.getResId());
                String title = getString(medicalExamDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView14 = createDocumentView(title, medicalExamDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView14);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Hospital.getId())) {
            for (ClaimDocumentType claimDocumentType : ClaimDocumentType.values()) {
                Log.d("testing", claimDocumentType.name() + " + " + claimDocumentType.getResId());
                String title = getString(claimDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView15 = createDocumentView(title, claimDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView15);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.Midavan.getId())) {
            for (ClaimEvidenceDocumentType claimEvidenceDocumentType : ClaimEvidenceDocumentType.values()) {
                Log.d("testing", claimEvidenceDocumentType.name() + " + " + claimEvidenceDocumentType.getResId());
                String title = getString(claimEvidenceDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView16 = createDocumentView(title, claimEvidenceDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView16);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.OverseasStudentMedical.getId())) {
            for (MedicalRecordDocumentType medicalRecordDocumentType : MedicalRecordDocumentType.values()) {
                Log.d("testing", medicalRecordDocumentType.name() + " + " + medicalRecordDocumentType.getResId());
                String title = getString(medicalRecordDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView17 = createDocumentView(title, medicalRecordDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView17);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.OverseasStudentCancellation.getId())) {
            for (BusinessDocumentType businessDocumentType : BusinessDocumentType.values()) {
                Log.d("testing", businessDocumentType.name() + " + " + businessDocumentType.getResId());
                String title = getString(businessDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView18 = createDocumentView(title, businessDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView18);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.OverseasStudentBaggageDelay.getId())) {
            for (ProofDocumentType proofDocumentType : ProofDocumentType.values()) {
                Log.d("testing", proofDocumentType.name() + " + " + proofDocumentType.getResId());
                String title = getString(proofDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView19 = createDocumentView(title, proofDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView19);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.OverseasStudentBaggageDamage.getId())) {
            for (ReceiptDocumentType receiptDocumentType : ReceiptDocumentType.values()) {
                Log.d("testing", receiptDocumentType.name() + " + " + receiptDocumentType.getResId());
                String title = getString(receiptDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView20 = createDocumentView(title, receiptDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView20);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.OverseasStudentPersonalLiabilities.getId())) {
            for (TravelDocumentType travelDocumentType : TravelDocumentType.values()) {
                Log.d("testing", travelDocumentType.name() + " + " + travelDocumentType.getResId());
                String title = getString(travelDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView21 = createDocumentView(title, travelDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView21);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.HospitalCashMedical.getId())) {
            for (FamilyDocumentType familyDocumentType : FamilyDocumentType.values()) {
                Log.d("testing", familyDocumentType.name() + " + " + familyDocumentType.getResId());
                String title = getString(familyDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView22 = createDocumentView(title, familyDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView22);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.AccidentMedical.getId())) {
            for (ApplicationDocumentType applicationDocumentType : ApplicationDocumentType.values()) {
                Log.d("testing", applicationDocumentType.name() + " + " + applicationDocumentType.getResId());
                String title = getString(applicationDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView23 = createDocumentView(title, applicationDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView23);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.HomeWorldwideLiability.getId())) {
            for (PaymentDocumentType paymentDocumentType : PaymentDocumentType.values()) {
                Log.d("testing", paymentDocumentType.name() + " + " + paymentDocumentType.getResId());
                String title = getString(paymentDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView24 = createDocumentView(title, paymentDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView24);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.TravelLiability.getId())) {
            for (PassportDocumentType passportDocumentType : PassportDocumentType.values()) {
                Log.d("testing", passportDocumentType.name() + " + " + passportDocumentType.getResId());
                String title = getString(passportDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView25 = createDocumentView(title, passportDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView25);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.DomesticHelperLiability.getId())) {
            for (EmploymentDocumentType employmentDocumentType : EmploymentDocumentType.values()) {
                Log.d("testing", employmentDocumentType.name() + " + " + employmentDocumentType.getResId());
                String title = getString(employmentDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView26 = createDocumentView(title, employmentDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView26);
            }
        } else if (Intrinsics.areEqual(str, ClaimCategory.DomesticHelperInfidelity.getId())) {
            for (IdentityDocumentType identityDocumentType : IdentityDocumentType.values()) {
                Log.d("testing", identityDocumentType.name() + " + " + identityDocumentType.getResId());
                String title = getString(identityDocumentType.getResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(item.resId)");
                View viewCreateDocumentView27 = createDocumentView(title, identityDocumentType.name(), sourceOptions);
                getBinding().llUploadList.addView(viewCreateDocumentView27);
            }
        }
        // Registered only after all rows exist, because every delivery, including the current
        // value that LiveData hands over on registration, looks for rows among llUploadList's
        // children.
        ClaimDocumentViewModel claimDocumentViewModel3 = this.viewModel;
        if (claimDocumentViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimDocumentViewModel3 = null;
        }
        claimDocumentViewModel3.getUploadedDocuments().observe(getViewLifecycleOwner(), documents -> onUploadedDocumentsChanged(this, documents));
        // Next opens the declaration step only when the shared document list is not empty; see
        // onNextClick.
        getBinding().nextButton.setOnClickListener(view2 -> onNextClick(this, view2));
        ClaimDocumentViewModel claimDocumentViewModel4 = this.viewModel;
        if (claimDocumentViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            claimDocumentViewModel2 = claimDocumentViewModel4;
        }
        // Error lists from the view model first hide the indicator and are then shown together in
        // one dialog.
        claimDocumentViewModel2.getErrorMessages().observe(getViewLifecycleOwner(), messages -> onErrorMessages(this, messages));
        FilePicker filePicker = this.filePicker;
        if (filePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filePicker");
            filePicker = null;
        }
        // This callback is the only path from a picked file to an upload. It reads
        // pendingDocCategory when the file arrives, so the category is that of the row that last
        // started a pick or a delete.
        filePicker.setCallback(new FilePicker.PickCallback() {
            @Override
            public void onPickStarted() {
                // The indicator is shown as soon as picking begins; after an upload starts, the
                // view model's loading stream is what hides it.
                LoadingIndicator loadingIndicator = ClaimHistoryUploadDocumentFragment.this.loadingView;
                if (loadingIndicator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    loadingIndicator = null;
                }
                loadingIndicator.show();
            }

            @Override
            public void onFileReady(FilePicker.SourceType type, File file) {
                Intrinsics.checkNotNullParameter(type, "type");
                LoadingIndicator loadingIndicator = ClaimHistoryUploadDocumentFragment.this.loadingView;
                if (loadingIndicator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    loadingIndicator = null;
                }
                loadingIndicator.show();
                // A null file skips the upload entirely.
                if (file != null) {
                    ClaimDocumentViewModel claimDocumentViewModel5 = null;
                    // Camera and gallery results are uploaded as images and document picks as
                    // documents, each under pendingDocCategory; any other source type returns
                    // without uploading.
                    switch (type) {
                        case Gallery:
                        case Camera: {
                            ClaimDocumentViewModel claimDocumentViewModel6 = ClaimHistoryUploadDocumentFragment.this.viewModel;
                            if (claimDocumentViewModel6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            } else {
                                claimDocumentViewModel5 = claimDocumentViewModel6;
                            }
                            claimDocumentViewModel5.uploadDocument(ClaimHistoryUploadDocumentFragment.this.pendingDocCategory, file, FileType.Image);
                            break;
                        }
                        case Document: {
                            ClaimDocumentViewModel claimDocumentViewModel7 = ClaimHistoryUploadDocumentFragment.this.viewModel;
                            if (claimDocumentViewModel7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            } else {
                                claimDocumentViewModel5 = claimDocumentViewModel7;
                            }
                            claimDocumentViewModel5.uploadDocument(ClaimHistoryUploadDocumentFragment.this.pendingDocCategory, file, FileType.Document);
                            break;
                        }
                        default:
                            return;
                    }
                }
            }

            @Override
            public void onError(FilePicker.PickError error) {
                // A failed pick only hides the indicator; no message is shown from here.
                Intrinsics.checkNotNullParameter(error, "error");
                LoadingIndicator loadingIndicator = ClaimHistoryUploadDocumentFragment.this.loadingView;
                if (loadingIndicator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    loadingIndicator = null;
                }
                loadingIndicator.hide();
            }
        });
    }

    /**
     * Builds one upload row. text is the category key that is later matched against the uploaded
     * documents and pendingDocCategory, and title is the label the user sees.
     */
    private final View createDocumentView(final String title, final String text, List<String> items) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final DocumentUploadView documentUploadView = new DocumentUploadView(context, null, 2, null);
        documentUploadView.setDocCat(text);
        documentUploadView.setTitle(title);

        // The remark depends only on the dialog's arguments, so every row gets the same one. With
        // no remark the row shows an empty remark area, MEB and MEB_HOS show their text inline,
        // and any other remark hides the inline area and appears only as an alert when upload is
        // tapped.
        DocumentRemark documentRemark = resolveRemarkType();
        if (documentRemark == null) {
            documentUploadView.toggleRemark(true);
            documentUploadView.setTextRemark("");
        } else if (documentRemark == DocumentRemark.MEB || documentRemark == DocumentRemark.MEB_HOS) {
            documentUploadView.toggleRemark(true);
            String remark = getString(documentRemark.getRedId());
            Intrinsics.checkNotNullExpressionValue(remark, "getString(documentRemark.redId)");
            documentUploadView.setTextRemark(remark);
        } else {
            documentUploadView.toggleRemark(false);
        }
        // Only rows that have a remark get an upload-click handler, and that handler always shows
        // the remark's string in an alert.
        if (documentRemark != null) {
            documentUploadView.setOnUploadClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showRemark();
                    return Unit.INSTANCE;
                }

                public final void showRemark() {
                    new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setMessage(getString(documentRemark.getRedId())).show();
                }
            });
        }
        // Picking starts from the row's remove callback. It stores this row's category in
        // pendingDocCategory before opening the source chooser, so the returned file is uploaded
        // under this row and this row is the one redrawn.
        documentUploadView.setOnRemoveClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                pickFile();
                return Unit.INSTANCE;
            }

            public final void pickFile() {
                pendingDocCategory = text;
                FilePicker filePicker = ClaimHistoryUploadDocumentFragment.this.filePicker;
                if (filePicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filePicker");
                    filePicker = null;
                }
                // Offers camera, gallery and document sources; the FilePicker callback maps the
                // first two to image uploads and the third to a document upload.
                filePicker.selectSource(new FilePicker.SourceType[]{FilePicker.SourceType.Camera, FilePicker.SourceType.Gallery, FilePicker.SourceType.Document});
            }
        });
        return documentUploadView;
    }

    private static final void onNavigationClick(ClaimHistoryUploadDocumentFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    /**
     * Mirrors the view model's loading flag onto the indicator; a null value fails the Intrinsics
     * check before either branch runs.
     */
    private static final void onLoadingChanged(ClaimHistoryUploadDocumentFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        if (loading.booleanValue()) {
            LoadingIndicator loadingIndicator = fragment.loadingView;
            if (loadingIndicator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                loadingIndicator = null;
            }
            loadingIndicator.show();
            return;
        }
        LoadingIndicator loadingIndicator2 = fragment.loadingView;
        if (loadingIndicator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            loadingIndicator2 = null;
        }
        loadingIndicator2.hide();
    }

    /**
     * Redraws only the row whose category equals pendingDocCategory: that row's document views are
     * cleared and rebuilt from the items in the full list that carry the same category, and other
     * rows keep what they show. For example, with pendingDocCategory "A" and a list of two A
     * images and one B file, row A ends with two image views and row B is left unchanged.
     */
    private static final void onUploadedDocumentsChanged(ClaimHistoryUploadDocumentFragment fragment, final List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int childCount = fragment.getBinding().llUploadList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = fragment.getBinding().llUploadList.getChildAt(i);
            if (childAt instanceof DocumentUploadView) {
                DocumentUploadView documentUploadView = (DocumentUploadView) childAt;
                // Rows are matched by the docCat set in createDocumentView; if two rows shared a
                // category, both would be rebuilt the same way.
                if (Intrinsics.areEqual(documentUploadView.getDocCat(), fragment.pendingDocCategory)) {
                    documentUploadView.clearDocumentViews();
                    Intrinsics.checkNotNullExpressionValue(it, "uiDisplay");
                    for (final DocumentItem documentItem : (List<DocumentItem>) it) {
                        // Images and files get different item views; items of any other
                        // DocumentItem type are skipped.
                        if (documentItem instanceof DocumentItem.ImageItem) {
                            String category = documentItem.getCategory();
                            String str = fragment.pendingDocCategory;
                            if (Intrinsics.areEqual(category, str)) {
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                UploadDocumentImageView uploadDocumentImageView = new UploadDocumentImageView(context, null, 2, null);
                                // The view's action hands the item to requestDelete, which asks
                                // for confirmation before removing it from the view model.
                                UploadDocumentImageView.showDocument$default(uploadDocumentImageView, (DocumentItem.ImageItem) documentItem, false, new Function1<DocumentItem.ImageItem, Unit>() {
                                    public final void select(DocumentItem.ImageItem imageView) {
                                        Intrinsics.checkNotNullParameter(imageView, "it");
                                        fragment.requestDelete(imageView);
                                    }

                                    @Override
                                    public Unit invoke(DocumentItem.ImageItem imageItem) {
                                        select(imageItem);
                                        return Unit.INSTANCE;
                                    }
                                }, 2, null);
                                documentUploadView.addDocumentView(uploadDocumentImageView);
                            }
                        } else if ((documentItem instanceof DocumentItem.DocumentFile) && Intrinsics.areEqual(documentItem.getCategory(), fragment.pendingDocCategory)) {
                            Context contextJ12 = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(contextJ12, "requireContext()");
                            UploadDocumentFileView uploadDocumentFileView = new UploadDocumentFileView(contextJ12, null, 2, null);
                            // Same wiring as for images: the file view's action hands its item to
                            // requestDelete.
                            UploadDocumentFileView.showDocument$default(uploadDocumentFileView, (DocumentItem.DocumentFile) documentItem, false, new Function1<DocumentItem.DocumentFile, Unit>() {
                                public final void select(DocumentItem.DocumentFile imageView) {
                                    Intrinsics.checkNotNullParameter(imageView, "it");
                                    fragment.requestDelete(imageView);
                                }

                                @Override
                                public Unit invoke(DocumentItem.DocumentFile documentFile) {
                                    select(documentFile);
                                    return Unit.INSTANCE;
                                }
                            }, 2, null);
                            documentUploadView.addDocumentView(uploadDocumentFileView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts documents across all categories, so one uploaded document of any type is enough to
     * continue; checkNotNull throws if the uploaded-documents LiveData has never held a value.
     */
    private static final void onNextClick(ClaimHistoryUploadDocumentFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ClaimDocumentViewModel claimDocumentViewModel = fragment.viewModel;
        if (claimDocumentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimDocumentViewModel = null;
        }
        List<DocumentItem> listF = claimDocumentViewModel.getUploadedDocuments().getValue();
        Intrinsics.checkNotNull(listF);
        if (listF.size() >= 1) {
            OccurrenceCodes occurrenceCodes = OccurrenceCodes.instance;
            String str = fragment.occurrenceId;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("occurrenceId");
                str = null;
            }
            // The declaration dialog receives the occurrence code that OccurrenceCodes derives
            // from occurrenceId, plus the claim, reference and policy numbers from the arguments,
            // and it is shown on the FragmentManager that holds this dialog.
            String occurrenceCode = occurrenceCodes.getOccurrenceCode(str);
            ClaimDeclarationFragment.ClaimDeclarationFragmentFactory claimDeclarationFragmentFactory = ClaimDeclarationFragment.Companion;
            String str2 = fragment.claimNo;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("claimNo");
                str2 = null;
            }
            String str3 = fragment.referenceNo;
            if (str3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("referenceNo");
                str3 = null;
            }
            String str4 = fragment.policyNo;
            if (str4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                str4 = null;
            }
            claimDeclarationFragmentFactory.newInstance(occurrenceCode, str2, str3, str4).show(fragment.getParentFragmentManager(), ClaimDeclarationFragment.class.getSimpleName());
            return;
        }
        // With an empty list, the minimum of 1 is formatted into the message and shown as a single
        // plain-text error; nothing else changes, so the user can keep uploading.
        String message = fragment.getString(R.string.claim_need_latest_n_document, 1);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.claim\u2026ON_DOCUMENT_MINIMUM_SIZE)");
        List<ErrorMessageText.PlainText> messages = CollectionsKt.listOf(new ErrorMessageText.PlainText(message));
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ErrorDialogs.create(messages, context, null, 2, null).show();
    }

    /**
     * Hides the indicator first, because onFileReady shows it when an upload starts, and then
     * shows all the messages in one dialog.
     */
    private static final void onErrorMessages(ClaimHistoryUploadDocumentFragment fragment, List messages) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoadingIndicator loadingIndicator = fragment.loadingView;
        if (loadingIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            loadingIndicator = null;
        }
        loadingIndicator.hide();
        Intrinsics.checkNotNullExpressionValue(messages, "it");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ErrorDialogs.create(messages, context, null, 2, null).show();
    }

    /**
     * Maps the product category, product type and claim type to the remark shown on every row. For
     * POR, WORKING_HOLIDAY gives POR_CANCELLATION for claim type "cancellation" and
     * POR_CURTAILMENT otherwise, HOME_CONTENT gives POR_HOME_CONTENT, and any other type gives
     * null. For MEB the result is MEB_HOS for HOSPITAL_CASH with claim type "special", else MEB.
     * Any other category returns the constant with exactly that name, so "NTG" gives NTG, and an
     * unknown or empty category gives null.
     */
    private final DocumentRemark resolveRemarkType() {
        DocumentRemark documentRemark;
        // The str locals start as null and take the field value only when the field is non-null;
        // the other path throws.
        DocumentRemark documentRemark2 = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        String category = this.productCategory;
        if (category == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productCat");
            category = null;
        }
        if (Intrinsics.areEqual(category, "POR")) {
            String str4 = this.productType;
            if (str4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("productType");
            } else {
                str3 = str4;
            }
            // Only the exact string "cancellation" selects the cancellation remark; every other
            // claim type under WORKING_HOLIDAY, including the empty default, falls through to
            // curtailment.
            if (Intrinsics.areEqual(str3, "WORKING_HOLIDAY")) {
                String str5 = this.claimType;
                if (str5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("claimType");
                } else {
                    str = str5;
                }
                if (Intrinsics.areEqual(str, "cancellation")) {
                    return DocumentRemark.POR_CANCELLATION;
                }
                return DocumentRemark.POR_CURTAILMENT;
            }
            String str6 = this.productType;
            if (str6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("productType");
            } else {
                str2 = str6;
            }
            return Intrinsics.areEqual(str2, "HOME_CONTENT") ? DocumentRemark.POR_HOME_CONTENT : null;
        }
        String str7 = this.productCategory;
        if (str7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productCat");
            str7 = null;
        }
        if (!Intrinsics.areEqual(str7, "MEB")) {
            // Other categories use the remark whose name matches the product category, if any
            DocumentRemark[] documentRemarkArrValues = DocumentRemark.values();
            // A linear search by constant name; the comparison is case-sensitive, so "ntg" finds
            // nothing and gives null.
            int i = 0;
            while (true) {
                if (i >= documentRemarkArrValues.length) {
                    documentRemark = null;
                    break;
                }
                documentRemark = documentRemarkArrValues[i];
                if (Intrinsics.areEqual(documentRemark.name(), this.productCategory)) {
                    break;
                }
                i++;
            }
            return documentRemark;
        }
        String str8 = this.productType;
        if (str8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productType");
            str8 = null;
        }
        // Both conditions must hold for MEB_HOS. documentRemark2 is set only then, and the final
        // expression turns null into MEB; for example, HOSPITAL_CASH with claim type "normal"
        // returns MEB.
        if (Intrinsics.areEqual(str8, "HOSPITAL_CASH")) {
            String str9 = this.claimType;
            if (str9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("claimType");
            } else {
                str2 = str9;
            }
            if (Intrinsics.areEqual(str2, "special")) {
                documentRemark2 = DocumentRemark.MEB_HOS;
            }
        }
        return documentRemark2 == null ? DocumentRemark.MEB : DocumentRemark.MEB_HOS;
    }

    /**
     * Records the item's category before asking, so the document list that follows the removal
     * redraws the row the item was in.
     */
    private final void requestDelete(final DocumentItem documentDisplay) {
        this.pendingDocCategory = documentDisplay.getCategory();
        new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setTitle(getString(R.string.upload_document_delete_dialog_title)).setMessage(getString(R.string.upload_document_delete_dialog_message)).setPositiveButton(getString(R.string.upload_document_delete_dialog_confirm_button), (dialogInterface, i) -> onDeleteConfirm(this, documentDisplay, dialogInterface, i)).setNegativeButton(getString(R.string.upload_document_delete_dialog_cancel_button), (dialogInterface, i) -> onDeleteCancel(dialogInterface, i)).show();
    }

    /**
     * Removal goes by the item's id; the redraw itself happens when the view model publishes the
     * new uploaded-documents list.
     */
    private static final void onDeleteConfirm(ClaimHistoryUploadDocumentFragment fragment, DocumentItem documentDisplay, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(documentDisplay, "$documentDisplay");
        ClaimDocumentViewModel claimDocumentViewModel = fragment.viewModel;
        if (claimDocumentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimDocumentViewModel = null;
        }
        claimDocumentViewModel.removeDocument(documentDisplay.getId());
    }

    /**
     * Cancel leaves the document in place, and pendingDocCategory keeps the value set by
     * requestDelete.
     */
    private static final void onDeleteCancel(DialogInterface dialogInterface, int i) {
    }

    /**
     * Remark texts for the upload rows. resolveRemarkType matches constant names against the
     * product category, so renaming a constant changes which category gets that remark.
     */
    private enum DocumentRemark {
        CCR3(R.string.document_remark_ccr3),
        MEB(R.string.document_remark_meb),
        MEB_HOS(R.string.document_remark_meb_hos),
        NTG(R.string.document_remark_ntg),
        CCR(R.string.document_remark_ccr),
        BDR(R.string.document_remark_bdr),
        NTG2(R.string.document_remark_ntg2),
        CCR2(R.string.document_remark_ccr2),
        PIR2(R.string.document_remark_pir2),
        INR(R.string.document_remark_inr),
        MCU2(R.string.document_remark_mcu2),
        MCU(R.string.document_remark_mcu),
        CTA(R.string.document_remark_cta),
        MCE(R.string.document_remark_mce),
        POR_HOME_CONTENT(R.string.document_remark_por_home_content),
        POR_CANCELLATION(R.string.document_remark_por_cancellation),
        POR_CURTAILMENT(R.string.document_remark_por_curtailment),
        POA(R.string.document_remark_poa);

        /**
         * String resource id of the remark text, read through getRedId for both the inline remark
         * and the upload-click alert.
         */
        private final int redId;

        DocumentRemark(int i) {
            this.redId = i;
        }

        public final int getRedId() {
            return this.redId;
        }
    }
}
