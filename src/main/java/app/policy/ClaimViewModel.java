/*
 * Loads one policy's detail for the claim screens and publishes it through LiveData, together with
 * whether that policy's product can be claimed. loadPolicyDetail zips the claimable products with
 * the claim-code map and hands both to createClaimPolicySingle. That method stores the products,
 * posts the claimable flag and picks a detail loader from the insurance category of the policy
 * code. The wrapped detail or the error is then delivered on the main thread.
 * getEnabledClaimTypeNames reads the stored products, so it returns an empty list until a load has
 * reached that step.
 */
package app.policy;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import repository.ClaimCodeRepository;

import app.claims.ClaimManager;

import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail;
import com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail;
import com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeAssistantDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeBuildingDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeContentDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HospitalCashDetail;
import com.pelmero.hlinsurance.domain.policy.detail.OverseasStudentPolicyDetail;
import com.pelmero.hlinsurance.domain.policy.detail.PolicyDetailWrapper;
import com.pelmero.hlinsurance.domain.policy.detail.TravelDetail;
import com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.form.FormItem;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.insurance.model.InsuranceType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import app.order.BaseOrderService;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.PolicyDetailLoader;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ClaimViewModel extends BaseViewModel {
    /**
     * Field initializers run after super(app), so getHlApplication() is called once the base class
     * already holds the application.
     */
    private final ClaimManager claimableProductRepository = getHlApplication().getClaimManager();
    private final PolicyDetailLoader policyDetailRepository = getHlApplication().getPolicyDetailLoader();
    private final ClaimCodeRepository claimCodeRepository = getHlApplication().getClaimCodeRepository();
    private final BaseOrderService orderOptionsRepository = getHlApplication().getOrderService();
    private final MutableLiveData<List<FormItem>> mutableProductList = new MutableLiveData<>();
    private final LiveData<List<FormItem>> productList = mutableProductList;
    /**
     * Posted by createClaimPolicySingle: true only when the first product whose type matches the
     * policy's category reports isClaimable, false otherwise.
     */
    private final MutableLiveData<Boolean> mutableClaimable = new MutableLiveData<>();
    private final LiveData<Boolean> claimable = mutableClaimable;

    public final LiveData<Boolean> getClaimFlowFinished() {
        return claimFlowFinished;
    }

    public final LiveData<Boolean> getClaimable() {
        return claimable;
    }

    /**
     * Set only by setClaimFlowFinished.
     */
    private final MutableLiveData<Boolean> mutableClaimFlowFinished = new MutableLiveData<>();
    private final LiveData<Boolean> claimFlowFinished = mutableClaimFlowFinished;
    private final MutableLiveData<Boolean> mutableSubmitEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> submitEnabled = mutableSubmitEnabled;

    /**
     * The return type is the mutable holder, so callers can also write the submit-enabled flag
     * directly.
     */
    public final MutableLiveData<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    /**
     * Written by publishClaimPolicy after each successful load; callers get the mutable holder as
     * well.
     */
    public final MutableLiveData<PolicyDetailWrapper> getClaimPolicy() {
        return claimPolicy;
    }

    private final MutableLiveData<PolicyDetailWrapper> mutableClaimPolicy = new MutableLiveData<>();
    private MutableLiveData<PolicyDetailWrapper> claimPolicy = mutableClaimPolicy;
    private final MutableLiveData<OrderOptions> mutableOrderOptions = new MutableLiveData<>();
    private MutableLiveData<OrderOptions> orderOptions = mutableOrderOptions;
    /**
     * Replaced, not merged, on every load, and read by getEnabledClaimTypeNames; the empty default
     * makes that method return an empty list before any load.
     */
    private List<ClaimableProduct> claimableProducts = CollectionsKt.emptyList();
    private final MutableLiveData<Object> mutableResult = new MutableLiveData<>();
    private MutableLiveData<Object> result = mutableResult;

    /**
     * Zip combiner: packs both results into one Pair so that a single flatMap step receives the
     * product list and the code map together.
     */
    private static final Pair combineProductsAndCodes(List claimableProducts, Map codes) {
        Intrinsics.checkNotNullParameter(claimableProducts, "claimableProducts");
        Intrinsics.checkNotNullParameter(codes, "codes");
        return TuplesKt.to(claimableProducts, codes);
    }

    /**
     * Unpacks the zipped Pair, with component1 as the product list and component2 as the code map,
     * and builds the category-specific detail Single from them.
     */
    private static final SingleSource<PolicyDetailWrapper> buildClaimPolicySingle(String code, ClaimViewModel viewModel, String policyNo, Pair pair) {
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(policyNo, "$policyNo");
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        List<ClaimableProduct> list = (List) pair.component1();
        Map codeMap = (Map) pair.component2();
        return createClaimPolicySingle(code, viewModel, policyNo, codeMap, list);
    }

    /**
     * Runs after observeOn(mainThread), which is why setValue may be used here.
     */
    private static final void publishClaimPolicy(ClaimViewModel viewModel, PolicyDetailWrapper policy) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.mutableClaimPolicy.setValue(policy);
    }

    /**
     * Error end of loadPolicyDetail: a failure of either zipped source, of the chosen detail or
     * order-options loader, or an exception thrown while building the Single all arrive here.
     */
    private static final void handleClaimError(ClaimViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        viewModel.postError(it);
    }

    // Stores the claimable products, publishes whether the policy's product can be claimed
    // and loads the policy detail that matches the policy code.
    private static final io.reactivex.rxjava3.core.Single<PolicyDetailWrapper> createClaimPolicySingle(String code, ClaimViewModel viewModel, String policyNo, Map<String, String> codeMap,
                                                                               List<ClaimableProduct> claimableProducts) {
        io.reactivex.rxjava3.core.Single<PolicyDetailWrapper> policy;
        // The category of this type drives both the product match below and the loader chosen in
        // the switch.
        InsuranceType insType = InsuranceType.Companion.fromCode(code);
        // Stored before the match and the switch, so the list stays available to
        // getEnabledClaimTypeNames even when the switch then throws for an unhandled code.
        viewModel.claimableProducts = claimableProducts;
        Object next;
        // Linear search for the first product whose productType string equals the category's enum
        // name; later matches are ignored. For example, with products of types ACCIDENT then
        // TRAVEL and a code in the TRAVEL category, the second product is picked.
        Iterator<ClaimableProduct> iterator = claimableProducts.iterator();
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                ClaimableProduct it = (ClaimableProduct) next;
                if (Intrinsics.areEqual(it.getProductType(), insType.getCategory().name())) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        ClaimableProduct claimableProduct = (ClaimableProduct) next;
        boolean claimable;
        // No matching product means the policy is reported as not claimable.
        if (claimableProduct != null) {
            claimable = claimableProduct.isClaimable();
        } else {
            claimable = false;
        }

        // postValue, not setValue, because this runs inside flatMap before observeOn(mainThread),
        // on whatever thread the zipped sources emitted.
        viewModel.mutableClaimable.postValue(claimable);
        // Each branch returns a Single that loads the detail for policyNo and wraps it with the
        // code map's entry for code; the branches differ only in the loader and in whether order
        // options are attached.
        switch (insType.getCategory()) {
            case HOME_CONTENT:
                // Home content, working holiday and overseas student first fetch order options
                // with a null argument and then load the detail, so a failure in either step fails
                // the whole Single.
                policy = viewModel.orderOptionsRepository.getOrderOptions(null)
                        .flatMap(orderOptions -> getHomeContentPolicyOrder(viewModel, policyNo, codeMap, code, orderOptions));
                Intrinsics.checkNotNullExpressionValue(policy, "{\n                    or\u2026      }\n                }");
                return policy;
            case DOMESTIC_HELPER:
                // The remaining categories load the detail directly and wrap it with null order
                // options.
                policy = viewModel.policyDetailRepository.getDomesticHelperDetail(policyNo)
                        .map(detail -> toDomesticHelperPolicy(codeMap, code, detail));
                Intrinsics.checkNotNullExpressionValue(policy, "{\n                    po\u2026ode]) }\n                }");
                return policy;
            case WORKING_HOLIDAY:
                policy = viewModel.orderOptionsRepository.getOrderOptions(null)
                        .flatMap(orderOptions -> fetchWorkingHolidayPolicy(viewModel, policyNo, codeMap, code, orderOptions));
                Intrinsics.checkNotNullExpressionValue(policy, "{\n                    or\u2026      }\n                }");
                return policy;
            case TRAVEL:
                // Travel is split by the concrete type: TravelApt loads the annual travel detail,
                // while TravelTnv and TravelEnv share the single-trip travel detail.
                if (Intrinsics.areEqual(insType, InsuranceType.TravelApt.INSTANCE)) {
                    policy = viewModel.policyDetailRepository.getAnnualTravelDetail(policyNo)
                            .map(detail -> toAnnualTravelPolicy(codeMap, code, detail));
                } else if (Intrinsics.areEqual(insType, InsuranceType.TravelTnv.INSTANCE) || Intrinsics.areEqual(insType, InsuranceType.TravelEnv.INSTANCE)) {
                    policy = viewModel.policyDetailRepository.getTravelDetail(policyNo)
                            .map(detail -> toTravelPolicy(codeMap, code, detail));
                } else {
                    // Thrown inside the flatMap mapper, so RxJava turns it into an error signal
                    // that reaches handleClaimError rather than crashing the caller.
                    throw new IllegalArgumentException("un support claim policy code: " + code);
                }

                Intrinsics.checkNotNullExpressionValue(policy, "{\n                    wh\u2026      }\n                }");
                return policy;
            case HOSPITAL_CASH:
                policy = viewModel.policyDetailRepository.getHospitalCashDetail(policyNo)
                        .map(detail -> toHospitalCashPolicy(codeMap, code, detail));
                Intrinsics.checkNotNullExpressionValue(policy, "{\n                    po\u2026ode]) }\n                }");
                return policy;
            case ACCIDENT:
                policy = viewModel.policyDetailRepository.getAccidentDetail(policyNo)
                        .map(detail -> toAccidentPolicy(codeMap, code, detail));
                Intrinsics.checkNotNullExpressionValue(policy, "{\n                    po\u2026ode]) }\n                }");
                return policy;
            case HOME_ASSISTANT:
                policy = viewModel.policyDetailRepository.getHomeAssistantDetail(policyNo)
                        .map(detail -> toHomeAssistantPolicy(codeMap, code, detail));
                Intrinsics.checkNotNullExpressionValue(policy, "{\n                    po\u2026ode]) }\n                }");
                return policy;
            case HOME_BUILDING:
                policy = viewModel.policyDetailRepository.getHomeBuildingDetail(policyNo)
                        .map(detail -> toHomeBuildingPolicy(codeMap, code, detail));
                Intrinsics.checkNotNullExpressionValue(policy, "{\n                    po\u2026ode]) }\n                }");
                return policy;
            case OVERSEAS_STUDENT:
                policy = viewModel.orderOptionsRepository.getOrderOptions(null)
                        .flatMap((orderOptions) -> fetchOverseasStudentPolicy(viewModel, policyNo, codeMap, code, orderOptions));
                Intrinsics.checkNotNullExpressionValue(policy, "{\n                    or\u2026      }\n                }");
                return policy;
            default:
                // Any category not listed above fails the load in the same way.
                throw new IllegalArgumentException("un support claim policy code: " + code);
        }
    }

    private static final PolicyDetailWrapper toHomeAssistantPolicy(Map codeMap, String code, HomeAssistantDetail it) {
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        // If codeMap has no entry for code, the wrapper receives null as its third value.
        return new PolicyDetailWrapper(it, null, (String) codeMap.get(code));
    }

    private static final PolicyDetailWrapper toHomeBuildingPolicy(Map codeMap, String code, HomeBuildingDetail it) {
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyDetailWrapper(it, null, (String) codeMap.get(code));
    }

    /**
     * Second stage of the overseas student branch: loads the detail and carries the already
     * fetched order options into the wrapper.
     */
    private static final SingleSource<PolicyDetailWrapper> fetchOverseasStudentPolicy(ClaimViewModel viewModel, String policyNo, Map codeMap, String code, OrderOptions options) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(policyNo, "$policyNo");
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(options, "options");
        return viewModel.policyDetailRepository.getOverseasStudentPolicyDetail(policyNo).map(detail -> toOverseasStudentPolicy(options, codeMap, code, detail));
    }

    /**
     * One of the wrappers that carries the order options; the direct-loading categories pass null
     * in that position instead.
     */
    private static final PolicyDetailWrapper toOverseasStudentPolicy(OrderOptions options, Map codeMap, String code, OverseasStudentPolicyDetail it) {
        Intrinsics.checkNotNullParameter(options, "$options");
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyDetailWrapper(it, options, (String) codeMap.get(code));
    }

    /**
     * Second stage of the home content branch, with the same shape as the overseas student one.
     */
    private static final SingleSource<PolicyDetailWrapper> getHomeContentPolicyOrder(ClaimViewModel viewModel, String policyNo, Map codeMap, String code, OrderOptions options) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(policyNo, "$policyNo");
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(options, "options");
        return viewModel.policyDetailRepository.getHomeContentDetail(policyNo).map(detail -> toHomeContentPolicy(options, codeMap, code, detail));
    }

    private static final PolicyDetailWrapper toHomeContentPolicy(OrderOptions options, Map codeMap, String code, HomeContentDetail it) {
        Intrinsics.checkNotNullParameter(options, "$options");
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyDetailWrapper(it, options, (String) codeMap.get(code));
    }

    private static final PolicyDetailWrapper toDomesticHelperPolicy(Map codeMap, String code, DomesticHelperDetail it) {
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyDetailWrapper(it, null, (String) codeMap.get(code));
    }

    /**
     * Second stage of the working holiday branch: the order options fetched first are passed
     * through to toWorkingHolidayPolicy.
     */
    private static final SingleSource<PolicyDetailWrapper> fetchWorkingHolidayPolicy(ClaimViewModel viewModel, String policyNo, Map codeMap, String code, OrderOptions options) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(policyNo, "$policyNo");
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(options, "options");
        return viewModel.policyDetailRepository.getWorkingHolidayDetail(policyNo).map(detail -> toWorkingHolidayPolicy(options, codeMap, code, detail));
    }

    private static final PolicyDetailWrapper toWorkingHolidayPolicy(OrderOptions options, Map codeMap, String code, WorkingHolidayDetail it) {
        Intrinsics.checkNotNullParameter(options, "$options");
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyDetailWrapper(it, options, (String) codeMap.get(code));
    }

    private static final PolicyDetailWrapper toAnnualTravelPolicy(Map codeMap, String code, AnnualTravelDetail it) {
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyDetailWrapper(it, null, (String) codeMap.get(code));
    }

    private static final PolicyDetailWrapper toTravelPolicy(Map codeMap, String code, TravelDetail it) {
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyDetailWrapper(it, null, (String) codeMap.get(code));
    }

    private static final PolicyDetailWrapper toHospitalCashPolicy(Map codeMap, String code, HospitalCashDetail it) {
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyDetailWrapper(it, null, (String) codeMap.get(code));
    }

    private static final PolicyDetailWrapper toAccidentPolicy(Map codeMap, String code, AccidentDetail it) {
        Intrinsics.checkNotNullParameter(codeMap, "$codeMap");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyDetailWrapper(it, null, (String) codeMap.get(code));
    }

    /**
     * Starts a load whose outcome arrives later, through getClaimable, getClaimPolicy or
     * postError; nothing here blocks, and each call starts an independent subscription.
     */
    public final void loadPolicyDetail(String policyNo, String code) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        Intrinsics.checkNotNullParameter(code, "code");
        ClaimViewModel viewModel = this;
        // zip waits for both sources and fails if either fails, so the detail request is made only
        // after the products and codes are both known.
        Disposable subscribe = io.reactivex.rxjava3.core.Single.zip(this.claimableProductRepository.getClaimableProducts(),
                this.claimCodeRepository.getClaimCodes(),
                (list, map) -> combineProductsAndCodes(list, map))
                .flatMap(pair -> buildClaimPolicySingle(code, viewModel, policyNo, pair))
                .observeOn(AndroidSchedulers.mainThread()).compose(loadingTransformer())
                .subscribe((wrapper) -> publishClaimPolicy(viewModel, wrapper), (error) -> handleClaimError(viewModel, error));
        Intrinsics.checkNotNullExpressionValue(subscribe, "zip<List<ClaimableProduc\u2026ng(it)\n                })");
        // Registers the subscription with this view model through addTo.
        DisposableExtensionsKt.addTo(subscribe, viewModel);
    }

    /**
     * Lists the names of enabled claim types from every stored product matching the code's
     * category, not just the first one used for the claimable flag. For example, two TRAVEL
     * products with types (n1 enabled, n2 disabled) and (n3 enabled) give [n1, n3] for a travel
     * code.
     */
    public final List<String> getEnabledClaimTypeNames(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        InsuranceType insType = InsuranceType.Companion.fromCode(code);
        // Reading inside out: filter products by category, map each to its claim types, flatten,
        // keep the enabled ones, map to names, and collect into a list in product order.
        return SequencesKt.toList(SequencesKt.map(SequencesKt.filter(SequencesKt.flattenSequenceOfIterable((Sequence) SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(claimableProducts), new ProductCodeMatcher(insType)), ClaimTypesSelector.INSTANCE)), ClaimTypeEnabledSelector.INSTANCE), ClaimTypeNameSelector.INSTANCE));
    }

    public ClaimViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
    }

    /**
     * Unlike the other setters, this writes claimFlowFinished directly and does not go through
     * loadingTransformer.
     */
    public final void setClaimFlowFinished(boolean finished) {
        // setValue requires the main thread, unlike the postValue used for the claimable flag.
        mutableClaimFlowFinished.setValue(finished);
    }
}
