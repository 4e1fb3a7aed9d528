/*
 * Lists the claim types available for a policy's product and opens the document-upload step for
 * the one the user picks. onCreate copies five identifiers from the arguments bundle.
 * onViewCreated turns the product-type code into a coverage-category name, asks the parent-scoped
 * ClaimDocumentViewModel to load claim types for that name, and observes both the loading flag and
 * the claim-type list. Each list emission builds a new adapter, and its item click goes to
 * ClaimTypeSelectHandler, which derives an occurrence type and opens
 * ClaimHistoryUploadDocumentFragment. The converted name lives in a Ref.ObjectRef, so
 * onViewCreated and the handler share one value.
 */
package app.presentation.claim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.claim5.ClaimCategory;
import app.claim5.ClaimTypeAdapter;
import app.insurance.model.InsuranceType;
import app.product.CoverageCategory;
import app.ui.binding.ClaimHistoryDetailOccurrenceListBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ClaimTypeFragment extends BaseDialogFragment<ClaimHistoryDetailOccurrenceListBinding> {
    /**
     * Use newInstance from here so that the bundle holds the keys onCreate expects.
     */
    public static final ClaimTypeFragmentFactory Companion = new ClaimTypeFragmentFactory(null);
    /**
     * These fields are set only from the arguments in onCreate; without arguments they stay null,
     * and reading them later throws.
     */
    private String claimNo;
    private String referenceNo;
    /**
     * productCategory passes unchanged to the upload step, while productType holds the raw code
     * that toProductTypeName converts before use.
     */
    private String productCategory;
    private String productType;
    private String policyNo;
    /**
     * Obtained from the parent fragment's provider, so it is the same instance the parent and its
     * other children get.
     */
    private ClaimDocumentViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, com.hlinsurance.R.style.AppTheme_DialogFragment);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields an empty string rather than null.
            String string = args.getString("claim_no", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(CLAIM_NO, \"\")");
            this.claimNo = string;
            String string2 = args.getString("product_reference", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(PRODUCT_REFERENCE, \"\")");
            this.referenceNo = string2;
            String string3 = args.getString("product_category", "");
            Intrinsics.checkNotNullExpressionValue(string3, "getString(PRODUCT_CAT, \"\")");
            this.productCategory = string3;
            String string4 = args.getString("product_type", "");
            Intrinsics.checkNotNullExpressionValue(string4, "getString(PRODUCT_TYPE, \"\")");
            this.productType = string4;
            String string5 = args.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(string5, "getString(POLICY_NO, \"\")");
            this.policyNo = string5;
        }
    }

    @Override
    public ClaimHistoryDetailOccurrenceListBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ClaimHistoryDetailOccurrenceListBinding inflate = ClaimHistoryDetailOccurrenceListBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Toolbar navigation closes the dialog without choosing a type.
        getBinding().toolbar.setNavigationOnClickListener(clicked -> onCloseClicked(this, clicked));
        // requireParentFragment throws IllegalStateException unless this dialog has a parent
        // fragment.
        ViewModel provided = new ViewModelProvider(requireParentFragment()).get(ClaimDocumentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(requir…ailViewModel::class.java)");
        this.viewModel = (ClaimDocumentViewModel) provided;
        // Holds the converted type name so that the click handler, created later in
        // showClaimTypes, reads the same value that was used for loading.
        Ref.ObjectRef currType = new Ref.ObjectRef();
        ClaimDocumentViewModel claimDocumentViewModel = null;
        String str = this.productType;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productType");
            str = null;
        }
        // If the code's category is not one of the seven mapped ones, the name is empty, and
        // loading is requested with "".
        currType.element = toProductTypeName(str);
        ClaimDocumentViewModel claimDocumentViewModel2 = this.viewModel;
        if (claimDocumentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimDocumentViewModel2 = null;
        }
        // The load is requested on every onViewCreated call, so re-creating the view fetches the
        // list again.
        claimDocumentViewModel2.loadClaimTypesForProduct((String) currType.element);
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseViewModel = null;
        }
        // The fragment itself is the lifecycle owner here, not the view lifecycle owner; the flag
        // toggles loadingView.
        baseViewModel.getLoading().observe(this, loading -> onLoadingChanged(this, loading));
        ClaimDocumentViewModel claimDocumentViewModel3 = this.viewModel;
        if (claimDocumentViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            claimDocumentViewModel = claimDocumentViewModel3;
        }
        // Each emitted list replaces the adapter; currType is captured so that the selection
        // handler can forward the converted name.
        claimDocumentViewModel.getClaimTypes().observe(this, claimTypes -> showClaimTypes(this, currType, claimTypes));
    }

    private static final void onCloseClicked(ClaimTypeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static final void onLoadingChanged(ClaimTypeFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        // A null value fails the check above before it is unboxed.
        boolean show = loading.booleanValue();
        (fragment.getBinding()).loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static final void showClaimTypes(ClaimTypeFragment fragment, Ref.ObjectRef currType, List claimTypes) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(currType, "$currType");
        (fragment.getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        Intrinsics.checkNotNullExpressionValue(claimTypes, "claimTypes");
        ClaimTypeAdapter adapter = new ClaimTypeAdapter(claimTypes);
        (fragment.getBinding()).recyclerView.setAdapter(adapter);
        // The click handler is attached after the adapter is installed on the RecyclerView; every
        // rebuilt adapter gets a fresh handler.
        adapter.setOnItemClick(new ClaimTypeSelectHandler(fragment, currType));
    }

    /**
     * Maps a product-type code through its InsuranceType category to a CoverageCategory constant
     * name. For example, a code whose category is TRAVEL returns "TRAVEL", and any category
     * outside the seven cases returns "".
     */
    private final String toProductTypeName(String productType2) {
        InsuranceType insuranceType = InsuranceType.Companion.fromCode(productType2);
        switch (insuranceType.getCategory()) {
            case HOME_CONTENT:
                return CoverageCategory.HOME_CONTENT.name();
            case DOMESTIC_HELPER:
                return CoverageCategory.DOMESTIC_HELPER.name();
            case WORKING_HOLIDAY:
                return CoverageCategory.WORKING_HOLIDAY.name();
            case TRAVEL:
                return CoverageCategory.TRAVEL.name();
            case OVERSEAS_STUDENT:
                return CoverageCategory.OVERSEAS_STUDENT.name();
            case HOSPITAL_CASH:
                return CoverageCategory.HOSPITAL_CASH.name();
            case ACCIDENT:
                return CoverageCategory.ACCIDENT.name();
            default:
                return "";
        }
    }

    /**
     * The public constructor taking a marker lets the Companion field create the factory while the
     * no-argument constructor stays private.
     */
    public static final class ClaimTypeFragmentFactory {
        private ClaimTypeFragmentFactory() {
        }

        public ClaimTypeFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * All five values are required to be non-null. They are stored under the same keys that onCreate
         * reads back.
         */
        public final ClaimTypeFragment newInstance(String claimNo, String referenceNo, String productCat, String productType, String policyNo) {
            Intrinsics.checkNotNullParameter(claimNo, "claimNo");
            Intrinsics.checkNotNullParameter(referenceNo, "referenceNo");
            Intrinsics.checkNotNullParameter(productCat, "productCat");
            Intrinsics.checkNotNullParameter(productType, "productType");
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            ClaimTypeFragment fragment = new ClaimTypeFragment();
            Bundle args = new Bundle();
            args.putString("claim_no", claimNo);
            args.putString("product_reference", referenceNo);
            args.putString("product_category", productCat);
            args.putString("product_type", productType);
            args.putString("policy_no", policyNo);
            fragment.setArguments(args);
            return fragment;
        }
    }

    // Opens the next claim step for the selected claim type.
    static final class ClaimTypeSelectHandler extends Lambda implements Function1 {
        /**
         * These hold the host fragment, whose fields are read at selection time, and the shared
         * converted type name.
         */
        final ClaimTypeFragment fragment;
        final Ref.ObjectRef currType;

        ClaimTypeSelectHandler(ClaimTypeFragment fragment, Ref.ObjectRef currType) {
            super(1);
            this.fragment = fragment;
            this.currType = currType;
        }

        @Override
        public Object invoke(Object category) {
            // Items arrive as Object and are cast, so the adapter must pass ClaimCategory values;
            // anything else throws ClassCastException.
            onClaimTypeSelected((ClaimCategory) category);
            return Unit.INSTANCE;
        }

        public final void onClaimTypeSelected(ClaimCategory it) {
            String occurrenceType;
            Intrinsics.checkNotNullParameter(it, "it");
            String claimType = it.getId();
            // Only two claim types get an occurrence type: WorkingHolidayCancellation gives
            // "cancellation" and HospitalCashMedical gives "special". Every other id passes null.
            if (Intrinsics.areEqual(claimType, ClaimCategory.WorkingHolidayCancellation.getId())) {
                occurrenceType = "cancellation";
            } else {
                String claimType2 = it.getId();
                if (Intrinsics.areEqual(claimType2, ClaimCategory.HospitalCashMedical.getId())) {
                    occurrenceType = "special";
                } else {
                    occurrenceType = null;
                }
            }
            String claimNo = this.fragment.claimNo;
            if (claimNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("claimNo");
                claimNo = null;
            }
            String referenceNo = this.fragment.referenceNo;
            if (referenceNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("referenceNo");
                referenceNo = null;
            }
            String productCategory = this.fragment.productCategory;
            if (productCategory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("productCat");
                productCategory = null;
            }
            // The converted coverage-category name, not the raw product_type argument, is sent as
            // productType to the next step.
            String productType = (String) this.currType.element;
            String policyNo = this.fragment.policyNo;
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }
            // The selected id and the occurrence type go to the upload dialog. It is shown on the
            // parent fragment manager, and this list dialog stays open beneath it.
            ClaimHistoryUploadDocumentFragment.Companion.newInstance(claimNo, referenceNo, productCategory, productType, policyNo, it.getId(), occurrenceType).show(this.fragment.getParentFragmentManager(), ClaimHistoryUploadDocumentFragment.class.getSimpleName());
        }
    }
}
