/*
 * Runs a multi-step insurance claim flow. It loads the claimable products, picks the one that
 * matches the policy's category, loads that policy's detail and publishes it as a ClaimFlowState.
 * It then collects the claimant, payout method, occurrences and extra travel data that the screens
 * hand in. Screens read through the LiveData getters and write through the setters. Every request
 * is an RxJava chain that sets its result on a LiveData and sends errors to postError. Submitting
 * always creates a claim for the policy first, then sends a category-specific request built from
 * the shared state, so startClaimFlow, setClaimFlowPolicyHolder and, for travel-like policies,
 * setFlowExtraData must have run first.
 */
package app.claim3;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim.document.DocumentItem;
import app.claims.ClaimManager;
import app.filepicker.Logger;
import app.insurance.model.InsuranceType;
import app.product.CoverageCategory;
import app.usecase.PolicyDetailLoader;

import com.pelmero.hlinsurance.domain.claim.ClaimSubmitResponse;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;
import com.pelmero.hlinsurance.domain.claim.occurrence.Contact;
import com.pelmero.hlinsurance.domain.claim.occurrence.DirectCreditPayment;
import com.pelmero.hlinsurance.domain.claim.occurrence.FasterPayment;
import com.pelmero.hlinsurance.domain.claim.occurrence.Occurrence;
import com.pelmero.hlinsurance.domain.claim.occurrence.Settlement;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.ClaimAccidentSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DemosticHelperSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.HomeContentSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.ClaimHospitalCashSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.OverseasStudentClaimSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.TravelClaimSubmitRequest;
import com.pelmero.hlinsurance.domain.info.Bank;
import com.pelmero.hlinsurance.domain.info.LocalRegion;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail;
import com.pelmero.hlinsurance.domain.policy.detail.Address;
import com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail;
import com.pelmero.hlinsurance.domain.policy.detail.OverseasStudentPolicyDetail;
import com.pelmero.hlinsurance.domain.policy.detail.PolicyHolder;
import com.pelmero.hlinsurance.domain.policy.detail.TravelDetail;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlFastTransView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlReceiveWayView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ClaimFlowViewModel extends BaseViewModel {
    /**
     * Loads the per-category policy detail that resolveClaimFlow wraps into a ClaimFlowState.
     */
    private final PolicyDetailLoader policyService = getHlApplication().getPolicyDetailLoader();

    /**
     * Source of the claimable products, order options and claim keys, and of each category's
     * submit call.
     */
    private final ClaimManager claimService = getHlApplication().getClaimManager();

    /**
     * Each private mutable holder below is written only inside this class; the LiveData field
     * after it is the same object, handed to screens as read-only.
     */
    private final MutableLiveData<List<ClaimType>> mutableClaimTypes = new MutableLiveData<>();

    private final LiveData<List<ClaimType>> claimTypes = mutableClaimTypes;

    private final MutableLiveData<List<Bank>> mutableBanks = new MutableLiveData<>();

    private final LiveData<List<Bank>> banks = mutableBanks;

    private final MutableLiveData<List<LocalRegion>> mutableRegions = new MutableLiveData<>();

    private final LiveData<List<LocalRegion>> regions = mutableRegions;

    /**
     * Holds the state chosen by resolveClaimFlow. Its subtype decides which path submitClaim
     * takes, and buildContact reads its policy holder, so it must be set before any submit.
     */
    private final MutableLiveData<ClaimFlowState> mutablePolicyDetail = new MutableLiveData<>();

    private final LiveData<ClaimFlowState> policyDetail = mutablePolicyDetail;

    /**
     * The payout method the user picked; buildSettlement reads it only at submit time, so the last
     * value set wins.
     */
    private final MutableLiveData<HlReceiveWayView.ReceiveWay> mutableReceiveWay = new MutableLiveData<>();

    private final LiveData<HlReceiveWayView.ReceiveWay> receiveWay = mutableReceiveWay;

    private final MutableLiveData<ClaimSubmitResponse> mutableSubmitResponse = new MutableLiveData<>();

    private final LiveData<ClaimSubmitResponse> submitResponse = mutableSubmitResponse;

    /**
     * Starts as an empty list rather than null, so the non-null checks in addOrReplaceOccurrence
     * and removeOccurrence pass on first use.
     */
    private final MutableLiveData<List<ClaimOccurrence>> mutableOccurrences = new MutableLiveData<>(CollectionsKt.emptyList());

    private final LiveData<List<ClaimOccurrence>> occurrences = mutableOccurrences;

    /**
     * Dates and document groups for travel-like flows; each submit path casts it to the one
     * subtype it expects.
     */
    private final MutableLiveData<TravelDetails> mutableFlowExtraData = new MutableLiveData<>();

    private final LiveData<TravelDetails> flowExtraData = mutableFlowExtraData;

    private final MutableLiveData<String> mutableProductName = new MutableLiveData<>();

    private final LiveData<String> productName = mutableProductName;

    /**
     * Limit of the product picked in resolveClaimFlow, published together with its name.
     */
    private final MutableLiveData<Integer> mutableProductLimit = new MutableLiveData<>();

    private final LiveData<Integer> productLimit = mutableProductLimit;

    /**
     * Full options from fetchOrderOptions; banks and regions are also published on their own
     * holders.
     */
    private final MutableLiveData<OrderOptions> mutableOrderOptions = new MutableLiveData<>();

    private final LiveData<OrderOptions> orderOptions = mutableOrderOptions;

    /**
     * The claim declaration shown on the statement step, as HTML.
     */
    private final LiveData<String> declaration;

    /**
     * Claimant name, email and phone entered in the flow; null until setClaimFlowPolicyHolder
     * runs, and buildContact fails while it is null.
     */
    private ClaimFlowPolicyHolder claimFlowPolicyHolder;

    /**
     * Optional replacement for the policy holder's address; null means the holder's own address is
     * sent.
     */
    private Address address;

    public ClaimFlowViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        // Read once from the string resources; no method here writes to it afterwards.
        this.declaration = new MutableLiveData<>(application.getString(com.hlinsurance.R.string.claim_flow_declaration));
    }

    public final LiveData<String> getDeclaration() {
        return declaration;
    }

    /**
     * Combines the loaded policy holder with the entered claimant details. The final flag is true
     * exactly when no address was set. Throws if no flow state has been published or no claimant
     * was set. Inside a submit chain, that exception becomes an error passed to postError.
     */
    private final Contact buildContact() {
        ClaimFlowState flowState = mutablePolicyDetail.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(flowState);
        PolicyHolder policyHolder = flowState.getPolicyHolder();
        ClaimFlowPolicyHolder claimFlowPolicyHolder = this.claimFlowPolicyHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNull(claimFlowPolicyHolder);
        // The policy holder's own address is used unless another one was set
        return new Contact((this.address == null) ? policyHolder.getAddress() : this.address,
                claimFlowPolicyHolder.getEmail(),
                claimFlowPolicyHolder.getGivenName(),
                claimFlowPolicyHolder.getPhone(),
                claimFlowPolicyHolder.getSurname(),
                this.address == null);
    }

    /**
     * Maps the chosen payout method to a Settlement. Mail gives a cheque with no payment details,
     * auto transfer gives a direct credit carrying the bank account fields, and Fast gives a
     * faster payment. Returns null if no method was set or its subtype is none of these three, and
     * that null is passed on into the submit request.
     */
    private final Settlement buildSettlement() {
        HlReceiveWayView.ReceiveWay selected = this.receiveWay.getValue();
        Settlement settlement = null;
        if (selected instanceof HlReceiveWayView.ReceiveWay.MailWay) {
            settlement = new Settlement(null, null, "CHEQUE");
        } else if (selected instanceof HlReceiveWayView.ReceiveWay.AutoTransfer) {
            HlReceiveWayView.ReceiveWay.AutoTransfer autoTransferWay = (HlReceiveWayView.ReceiveWay.AutoTransfer) selected;
            String type = "DIRECTCREDIT";
            settlement = new Settlement(new DirectCreditPayment(autoTransferWay.getBankAccountOwner(), autoTransferWay.getAccountNo(), autoTransferWay.getBankName(), autoTransferWay.getBankCode(), autoTransferWay.getBankBranchNo()), null, type);
        } else if (selected instanceof HlReceiveWayView.ReceiveWay.Fast) {
            HlReceiveWayView.ReceiveWay.Fast fastWay = (HlReceiveWayView.ReceiveWay.Fast) selected;
            HlFastTransView.TransferType transferType = fastWay.getType();
            FasterPayment payment;
            String type = "FASTER";
            // Exactly one of email, phone or id is filled, chosen by the transfer type, and the
            // account owner goes in two positions; a type outside the three cases throws.
            switch (transferType) {
                case PHONE:
                    payment = new FasterPayment(fastWay.getBankAccountOwner(), null, fastWay.getPhone(), fastWay.getBankAccountOwner(), null);
                    break;
                case EMAIL:
                    payment = new FasterPayment(fastWay.getBankAccountOwner(), fastWay.getEmail(), null, fastWay.getBankAccountOwner(), null);
                    break;
                case ID:
                    payment = new FasterPayment(fastWay.getBankAccountOwner(), null, null, fastWay.getBankAccountOwner(), fastWay.getId());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            settlement = new Settlement(null, payment, type);
        }
        return settlement;
    }

    /**
     * Re-fetches the claimable products, resolves which product and policy detail belong to this
     * policy code, and publishes the resulting state on the policy detail holder.
     */
    public final void startClaimFlow(final String policyNo, final String code) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        // The first observeOn moves the product list to the main thread before resolveClaimFlow
        // runs, because that method sets the product name and limit with setValue. Exceptions it
        // throws, such as no matching product id or an unsupported code, become errors passed to
        // postError.
        Disposable subscribe = claimService.getClaimableProducts()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(claimableProducts -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(claimableProducts, "claimableProducts");
                    // The view model itself is passed as the target whose product name, limit and
                    // policy service resolveClaimFlow uses.
                    return ClaimFlowViewModel.this.resolveClaimFlow(code,
                            ClaimFlowViewModel.this, policyNo, claimableProducts);
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        flowState -> ClaimFlowViewModel.this.mutablePolicyDetail.setValue(flowState),
                        it -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                            ClaimFlowViewModel.this.postError(it);
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.fetchUserCl…ndling(it)\n            })");
        // Registers the subscription with the view model through addTo, as every request in this
        // class does.
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    /**
     * Must be called before submitClaim, since buildContact reads these details when the request
     * is built.
     */
    public final void setClaimFlowPolicyHolder(ClaimFlowPolicyHolder claimFlowPolicyHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(claimFlowPolicyHolder, "claimFlowPolicyHolder");
        this.claimFlowPolicyHolder = claimFlowPolicyHolder;
    }

    public final Address getAddress() { return this.address; }

    /**
     * Passing null goes back to sending the policy holder's own address.
     */
    public final void setAddress(Address address) { this.address = address; }

    /**
     * The subtype must match the flow: submitTravelClaim expects Travel,
     * submitOverseasStudentClaim expects OverseasStudent and submitSpecialTravelClaim expects
     * WorkingHoliday.
     */
    public final void setFlowExtraData(TravelDetails extraData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraData, "extraData");
        this.mutableFlowExtraData.setValue(extraData);
    }

    /**
     * Re-fetches every claimable product on each call and publishes the claim types of those whose
     * type string equals the argument.
     */
    public final void loadClaimTypes(final String type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        Disposable subscribe = claimService.getClaimableProducts()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        claimableProduct -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "$type");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(claimableProduct, "claimableProduct");
                            // Claim types of the products of the given type, enabled ones only
                            List claimTypeList = SequencesKt.toList(SequencesKt.filter(SequencesKt.flattenSequenceOfIterable((kotlin.sequences.Sequence) SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(claimableProduct),
                                    product -> kotlin.jvm.internal.Intrinsics.areEqual(product.getType(), type)),
                                    ClaimableProductTypesMapper.INSTANCE)), EnabledClaimTypeFilter.INSTANCE));
                            // For example, product P of type X with claim types a (enabled) and b
                            // (disabled), plus product Q of type Y with c, filtered by X publishes
                            // [a]. A type that matches no product publishes an empty list.
                            ClaimFlowViewModel.this.mutableClaimTypes.setValue(claimTypeList);
                        },
                        it -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                            ClaimFlowViewModel.this.postError(it);
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.fetchUserCl…ndling(it)\n            })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    /**
     * Loads the order options for a policy code; unlike the other requests it is not wrapped in
     * loadingTransformer.
     */
    public final void fetchOrderOptions(String policyCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policyCode, "policyCode");
        Disposable subscribe = claimService.getOrderOptions(policyCode)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        options -> {
                            // Banks and regions are set on their own holders before the whole
                            // options object, so observers of each list see it without unpacking
                            // the options.
                            ClaimFlowViewModel.this.mutableBanks.setValue(options.getBanks());
                            ClaimFlowViewModel.this.mutableRegions.setValue(options.getLocalRegions());
                            ClaimFlowViewModel.this.mutableOrderOptions.setValue(options);
                        },
                        it -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                            ClaimFlowViewModel.this.postError(it);
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.fetchClaimO…ng(it)\n                })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    // Publishes the claimable product matching the policy category and loads that policy's detail
    private final io.reactivex.rxjava3.core.Single<ClaimFlowState> resolveClaimFlow(String code, ClaimFlowViewModel viewModel,
                                                          String policyNo, List<ClaimableProduct> claimableProducts) {
        // The code is the one given to startClaimFlow; its insurance type's category selects the
        // case below.
        InsuranceType insuranceType = InsuranceType.Companion.fromCode(code);
        CoverageCategory category = insuranceType.getCategory();
        io.reactivex.rxjava3.core.Single detailSingle;
        Function mapper;
        io.reactivex.rxjava3.core.Single result;
        String message;
        // Each handled case finds its product by a fixed id with a linear scan, sets that
        // product's name and limit at once, and returns a Single of the policy detail wrapped in
        // the matching state. The name and limit stay set even if the later detail request fails.
        // Categories without a case throw IllegalArgumentException.
        switch (category) {
            case HOME_CONTENT: {
                Iterator<ClaimableProduct> iterator = claimableProducts.iterator();
                ClaimableProduct product;
                // Stops at the first product with this category's id; running out of products
                // throws NoSuchElementException, so a product list without this id fails the whole
                // flow.
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    product = iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(product.getId(), "00000000-0000-0000-0000-000000000006"));
                viewModel.mutableProductName.setValue(product.getName());
                viewModel.mutableProductLimit.setValue(product.getLimit());
                // Only builds the Single; the detail request runs when the caller's chain
                // subscribes to it.
                result = viewModel.policyService.getHomeContentDetail(policyNo).map(detail -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "it");
                    return new ClaimFlowState.HouseholdDetail(detail);
                });
                message = "{\n                    va\u2026e(it) }\n                }";
                break;
            }
            case DOMESTIC_HELPER: {
                Iterator<ClaimableProduct> iterator = claimableProducts.iterator();
                ClaimableProduct product;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    product = iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(product.getId(), "00000000-0000-0000-0000-000000000005"));
                viewModel.mutableProductName.setValue(product.getName());
                viewModel.mutableProductLimit.setValue(product.getLimit());
                result = viewModel.policyService.getDomesticHelperDetail(policyNo).map(detail -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "it");
                    return new ClaimFlowState.DomesticHelperDetail(detail);
                });
                message = "{\n                    va\u2026r(it) }\n                }";
                break;
            }
            case WORKING_HOLIDAY: {
                Iterator<ClaimableProduct> iterator = claimableProducts.iterator();
                ClaimableProduct product;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    product = iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(product.getId(), "00000000-0000-0000-0000-000000000002"));
                viewModel.mutableProductName.setValue(product.getName());
                viewModel.mutableProductLimit.setValue(product.getLimit());
                result = viewModel.policyService.getWorkingHolidayDetail(policyNo).map(detail -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "it");
                    return new ClaimFlowState.WorkingHolidayDetail(detail);
                });
                message = "{\n                    va\u2026y(it) }\n                }";
                break;
            }
            // Annual travel (TravelApt) and the TravelTnv and TravelEnv types share one product id
            // but load different details and states. Any other travel type throws before a product
            // is looked up.
            case TRAVEL: {
                io.reactivex.rxjava3.core.Single travelDetailSingle;
                Function travelMapper;
                if (kotlin.jvm.internal.Intrinsics.areEqual(insuranceType, InsuranceType.TravelApt.INSTANCE)) {
                    Iterator<ClaimableProduct> iterator = claimableProducts.iterator();
                    ClaimableProduct product;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        product = iterator.next();
                    } while (!kotlin.jvm.internal.Intrinsics.areEqual(product.getId(), "00000000-0000-0000-0000-000000000001"));
                    viewModel.mutableProductName.setValue(product.getName());
                    viewModel.mutableProductLimit.setValue(product.getLimit());
                    travelDetailSingle = viewModel.policyService.getAnnualTravelDetail(policyNo);
                    travelMapper = (Function<AnnualTravelDetail, ClaimFlowState>) detail -> {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "it");
                        return new ClaimFlowState.PolicySelected(detail);
                    };
                } else {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(insuranceType, InsuranceType.TravelTnv.INSTANCE)
                            && !kotlin.jvm.internal.Intrinsics.areEqual(insuranceType, InsuranceType.TravelEnv.INSTANCE)) {
                        throw new IllegalArgumentException("un support claim policy code: " + code);
                    }
                    Iterator<ClaimableProduct> iterator = claimableProducts.iterator();
                    ClaimableProduct product;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        product = iterator.next();
                    } while (!kotlin.jvm.internal.Intrinsics.areEqual(product.getId(), "00000000-0000-0000-0000-000000000001"));
                    viewModel.mutableProductName.setValue(product.getName());
                    viewModel.mutableProductLimit.setValue(product.getLimit());
                    travelDetailSingle = viewModel.policyService.getTravelDetail(policyNo);
                    travelMapper = (Function<TravelDetail, ClaimFlowState>) detail -> {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "it");
                        return new ClaimFlowState.TravelDetail(detail);
                    };
                }
                result = travelDetailSingle.map(travelMapper);
                message = "{\n                    wh\u2026      }\n                }";
                break;
            }
            // This case and ACCIDENT return straight from the switch instead of breaking to the
            // shared null check after it.
            case OVERSEAS_STUDENT: {
                Iterator<ClaimableProduct> iterator = claimableProducts.iterator();
                ClaimableProduct product;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    product = iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(product.getId(), "00000000-0000-0000-0000-000000000009"));
                viewModel.mutableProductName.setValue(product.getName());
                viewModel.mutableProductLimit.setValue(product.getLimit());
                detailSingle = viewModel.policyService.getOverseasStudentPolicyDetail(policyNo);
                mapper = (Function<OverseasStudentPolicyDetail, ClaimFlowState>) detail -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "it");
                    return new ClaimFlowState.InsuredPersonSelected(detail);
                };
                result = detailSingle.map(mapper);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "{\n                    va\u2026t(it) }\n                }");
                return result;
            }
            case HOSPITAL_CASH: {
                Iterator<ClaimableProduct> iterator = claimableProducts.iterator();
                ClaimableProduct product;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    product = iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(product.getId(), "00000000-0000-0000-0000-000000000003"));
                viewModel.mutableProductName.setValue(product.getName());
                viewModel.mutableProductLimit.setValue(product.getLimit());
                result = viewModel.policyService.getHospitalCashDetail(policyNo).map(detail -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "it");
                    return new ClaimFlowState.HospitalDetail(detail);
                });
                message = "{\n                    va\u2026h(it) }\n                }";
                break;
            }
            case ACCIDENT: {
                Iterator<ClaimableProduct> iterator = claimableProducts.iterator();
                ClaimableProduct product;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    product = iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(product.getId(), "00000000-0000-0000-0000-000000000004"));
                viewModel.mutableProductName.setValue(product.getName());
                viewModel.mutableProductLimit.setValue(product.getLimit());
                detailSingle = viewModel.policyService.getAccidentDetail(policyNo);
                mapper = (Function<AccidentDetail, ClaimFlowState>) detail -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "it");
                    return new ClaimFlowState.AccidentDetail(detail);
                };
                result = detailSingle.map(mapper);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "{\n                    va\u2026t(it) }\n                }");
                return result;
            }
            default:
                throw new IllegalArgumentException("un support claim policy code: " + code);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /**
     * Keeps every occurrence whose id differs from the given one, then sorts by timestamp in
     * descending order. An id that matches nothing leaves the same entries, only re-sorted.
     */
    public final void removeOccurrence(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        MutableLiveData<List<ClaimOccurrence>> target = this.mutableOccurrences;
        Object current = target.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(current);
        Iterable currentList = (Iterable) current;
        Collection remaining = new ArrayList<>();
        for (Object item : currentList) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((ClaimOccurrence) item).getOccurrenceId(), id)) {
                remaining.add(item);
            }
        }
        target.setValue(CollectionsKt.sortedWith(remaining, new OccurrenceDateComparator<>()));
    }

    /**
     * Stored as is; buildSettlement turns it into a Settlement only when a claim is submitted.
     */
    public final void setReceiveWay(final HlReceiveWayView.ReceiveWay receiveData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiveData, "receiveData");
        this.mutableReceiveWay.setValue(receiveData);
    }

    /**
     * Picks the submit path from the flow state's subtype, and does nothing while startClaimFlow
     * has not yet published a state. Annual travel and single-trip travel both use
     * submitTravelClaim, while working holiday goes to submitSpecialTravelClaim.
     */
    public final void submitClaim(final String policyNo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        ClaimFlowState value = this.mutablePolicyDetail.getValue();
        if (value != null) {
            if (value instanceof ClaimFlowState.PolicySelected || value instanceof ClaimFlowState.TravelDetail) {
                submitTravelClaim(policyNo);
            } else if (value instanceof ClaimFlowState.HouseholdDetail) {
                submitHomeContentClaim(policyNo);
            } else if (value instanceof ClaimFlowState.WorkingHolidayDetail) {
                submitSpecialTravelClaim(policyNo);
            } else if (value instanceof ClaimFlowState.DomesticHelperDetail) {
                submitDomesticHelperClaim(policyNo);
            } else if (value instanceof ClaimFlowState.InsuredPersonSelected) {
                submitOverseasStudentClaim(policyNo);
            } else if (value instanceof ClaimFlowState.AccidentDetail) {
                submitAccidentClaim(policyNo);
            } else if (value instanceof ClaimFlowState.HospitalDetail) {
                submitHospitalCashClaim(policyNo);
            }
        }
    }

    /**
     * Adds an occurrence, or replaces the one with the same occurrence id, then re-sorts by
     * timestamp in descending order. For example, given A (id 1, time 5) and B (id 2, time 3),
     * adding A2 (id 1, time 4) drops A, appends A2 and publishes [A2, B].
     */
    public final void addOrReplaceOccurrence(ClaimOccurrence occurrence) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(occurrence, "occurrence");
        Object current = this.mutableOccurrences.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(current);
        List currentList = (List) current;
        MutableLiveData<List<ClaimOccurrence>> target;
        List mutableList;
        Comparator comparator;
        // An empty list has nothing to replace, so the occurrence is simply appended.
        if ((ClaimOccurrence) CollectionsKt.firstOrNull(currentList) == null) {
            target = this.mutableOccurrences;
            mutableList = CollectionsKt.toMutableList(currentList);
            mutableList.add(occurrence);
            comparator = new OccurrenceOrderComparator<>();
        } else {
            target = this.mutableOccurrences;
            // Drops any occurrence with the same id before adding the new one
            Collection remaining = new ArrayList<>();
            Iterator iterator = currentList.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(((ClaimOccurrence) item).getOccurrenceId(), occurrence.getOccurrenceId())) {
                    remaining.add(item);
                }
            }
            mutableList = CollectionsKt.toMutableList(remaining);
            mutableList.add(occurrence);
            // This comparator and the one above order the same way, so both branches give the same
            // order.
            comparator = new OccurrenceSortComparator<>();
        }
        target.setValue(CollectionsKt.sortedWith(mutableList, comparator));
    }

    /**
     * Casts the extra data to Travel before any request, so a missing value or another subtype
     * throws right here in the caller of submitClaim rather than reaching postError.
     */
    private final void submitTravelClaim(final String policyNo) {
        final TravelDetails extraData = this.flowExtraData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(extraData);
        final TravelDetails.Travel flowExtraData = (TravelDetails.Travel) extraData;
        // Two requests in sequence: createClaim returns a claim key, and the flatMap builds the
        // travel request from the current state only after that response.
        Disposable subscribe = claimService.createClaim(policyNo)
                .flatMap(it -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    ClaimManager claimManager = ClaimFlowViewModel.this.claimService;
                    String claimId = it.getClaimKey();
                    Contact contact = ClaimFlowViewModel.this.buildContact();
                    org.threeten.bp.LocalDate startDate = flowExtraData.getStartDate();
                    // A missing start or end date throws inside the flatMap, so the claim key has
                    // already been created when the error reaches postError.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(startDate);
                    // Document ids are sent in order: all itn items, then all bps items.
                    Iterable documents = CollectionsKt.plus(flowExtraData.getItn(), flowExtraData.getBps());
                    ArrayList<String> docKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
                    for (DocumentItem document : (Iterable<DocumentItem>) documents) {
                        docKeyList.add(document.getId());
                    }
                    List<Occurrence> occurrenceList = ClaimFlowViewModel.this.getOccurrenceList();
                    Settlement settlement = ClaimFlowViewModel.this.buildSettlement();
                    org.threeten.bp.LocalDate endDate = flowExtraData.getEndDate();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(endDate);
                    return claimManager.submitTravelClaim(new TravelClaimSubmitRequest(claimId,
                            contact, startDate, docKeyList, "",
                            occurrenceList, settlement, endDate));
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        response -> {
                            // Observers of the submit response see each successful result; the
                            // response text is also logged at debug level.
                            ClaimFlowViewModel.this.mutableSubmitResponse.setValue(response);
                            Logger.logDebug("BiometricPromptExtensions", response.toString());
                        },
                        error -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
                            ClaimFlowViewModel.this.postError(error);
                            // The message is logged only when the error has one; postError
                            // receives the error either way.
                            String localizedMessage = error.getLocalizedMessage();
                            if (localizedMessage != null) {
                                Logger.logDebug("BiometricPromptExtensions", localizedMessage);
                            }
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.createClaim…         }\n            })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    /**
     * Same create-then-submit sequence as travel, but it needs no extra data and sends an empty
     * document list.
     */
    private final void submitHomeContentClaim(final String policyNo) {
        Disposable subscribe = claimService.createClaim(policyNo)
                .flatMap(it -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    String claimId = it.getClaimKey();
                    Contact contact = ClaimFlowViewModel.this.buildContact();
                    return ClaimFlowViewModel.this.claimService.submitHomeContentClaim(new HomeContentSubmitRequest(claimId, contact, CollectionsKt.emptyList(), "",
                            ClaimFlowViewModel.this.getOccurrenceList(), ClaimFlowViewModel.this.buildSettlement()));
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        response -> ClaimFlowViewModel.this.mutableSubmitResponse.setValue(response),
                        it -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                            ClaimFlowViewModel.this.postError(it);
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.createClaim\u2026}, { errorHandling(it) })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    /**
     * Same sequence as the home content path, sending an empty document list and the current
     * occurrences and settlement.
     */
    private final void submitHospitalCashClaim(final String policyNo) {
        Disposable subscribe = claimService.createClaim(policyNo)
                .flatMap(it -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    String claimId = it.getClaimKey();
                    Contact contact = ClaimFlowViewModel.this.buildContact();
                    return ClaimFlowViewModel.this.claimService.submitHospitalCashClaim(new ClaimHospitalCashSubmitRequest(claimId,
                            contact, CollectionsKt.emptyList(), "",
                            ClaimFlowViewModel.this.getOccurrenceList(), ClaimFlowViewModel.this.buildSettlement()));
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        response -> ClaimFlowViewModel.this.mutableSubmitResponse.setValue(response),
                        it -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                            ClaimFlowViewModel.this.postError(it);
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.createClaim\u2026}, { errorHandling(it) })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    /**
     * Casts the extra data to OverseasStudent before any request, so a missing value or another
     * subtype throws in the caller of submitClaim.
     */
    private final void submitOverseasStudentClaim(final String policyNo) {
        final TravelDetails extraData = this.flowExtraData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(extraData);
        final TravelDetails.OverseasStudent flowExtraData = (TravelDetails.OverseasStudent) extraData;
        Disposable subscribe = claimService.createClaim(policyNo)
                .flatMap(it -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    ClaimManager claimManager = claimService;
                    String claimId = it.getClaimKey();
                    Contact contact = buildContact();
                    org.threeten.bp.LocalDate startDate = flowExtraData.getStartDate();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(startDate);
                    // Document ids go in group order: itn, then bps, then stc, then stv.
                    Iterable documents = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(flowExtraData.getItn(), flowExtraData.getBps()),
                            flowExtraData.getStc()), flowExtraData.getStv());
                    ArrayList<String> docKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
                    for (DocumentItem document : (Iterable<DocumentItem>) documents) {
                        docKeyList.add(document.getId());
                    }
                    List<Occurrence> occurrenceList = getOccurrenceList();
                    Settlement settlement = buildSettlement();
                    org.threeten.bp.LocalDate endDate = flowExtraData.getEndDate();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(endDate);
                    return claimManager.submitOverseasStudentClaim(new OverseasStudentClaimSubmitRequest(claimId, contact, startDate, docKeyList, "",
                            occurrenceList, settlement, endDate));
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        response -> {
                            ClaimFlowViewModel.this.mutableSubmitResponse.setValue(response);
                            Logger.logDebug("BiometricPromptExtensions", response.toString());
                        },
                        it -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                            ClaimFlowViewModel.this.postError(it);
                            String localizedMessage = it.getLocalizedMessage();
                            if (localizedMessage != null) {
                                Logger.logDebug("BiometricPromptExtensions", localizedMessage);
                            }
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.createClaim…         }\n            })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    /**
     * Handles working holiday policies with WorkingHoliday extra data; it builds the same request
     * type as submitTravelClaim but sends it through submitTravelClaimDraft.
     */
    private final void submitSpecialTravelClaim(final String policyNo) {
        final TravelDetails extraData = this.flowExtraData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(extraData);
        final TravelDetails.WorkingHoliday flowExtraData = (TravelDetails.WorkingHoliday) extraData;
        Disposable subscribe = claimService.createClaim(policyNo)
                .flatMap(it -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    ClaimManager claimManager = ClaimFlowViewModel.this.claimService;
                    String claimId = it.getClaimKey();
                    Contact contact = ClaimFlowViewModel.this.buildContact();
                    org.threeten.bp.LocalDate startDate = flowExtraData.getStartDate();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(startDate);
                    Iterable documents = CollectionsKt.plus(flowExtraData.getItn(), flowExtraData.getBps());
                    ArrayList<String> docKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
                    for (DocumentItem document : (Iterable<DocumentItem>) documents) {
                        docKeyList.add(document.getId());
                    }
                    List<Occurrence> occurrenceList = ClaimFlowViewModel.this.getOccurrenceList();
                    Settlement settlement = ClaimFlowViewModel.this.buildSettlement();
                    org.threeten.bp.LocalDate endDate = flowExtraData.getEndDate();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(endDate);
                    return claimManager.submitTravelClaimDraft(new TravelClaimSubmitRequest(claimId, contact, startDate,
                            docKeyList, "", occurrenceList, settlement, endDate));
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        response -> {
                            ClaimFlowViewModel.this.mutableSubmitResponse.setValue(response);
                            Logger.logDebug("BiometricPromptExtensions", response.toString());
                        },
                        it -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                            ClaimFlowViewModel.this.postError(it);
                            String localizedMessage = it.getLocalizedMessage();
                            if (localizedMessage != null) {
                                Logger.logDebug("BiometricPromptExtensions", localizedMessage);
                            }
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.createClaim…         }\n            })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    /**
     * Same create-then-submit sequence as home content, with an empty document list.
     */
    private final void submitDomesticHelperClaim(final String policyNo) {
        Disposable subscribe = claimService.createClaim(policyNo)
                .flatMap(it -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    String claimId = it.getClaimKey();
                    Contact contact = ClaimFlowViewModel.this.buildContact();
                    return ClaimFlowViewModel.this.claimService.submitDomesticHelperClaim(new DemosticHelperSubmitRequest(claimId,
                            contact, CollectionsKt.emptyList(), "", ClaimFlowViewModel.this.getOccurrenceList(),
                            ClaimFlowViewModel.this.buildSettlement()));
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        response -> ClaimFlowViewModel.this.mutableSubmitResponse.setValue(response),
                        it -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                            ClaimFlowViewModel.this.postError(it);
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.createClaim\u2026}, { errorHandling(it) })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    /**
     * Same create-then-submit sequence as home content, with an empty document list and the
     * accident submit call.
     */
    private final void submitAccidentClaim(final String policyNo) {
        Disposable subscribe = this.claimService.createClaim(policyNo)
                .flatMap(it -> {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    String claimId = it.getClaimKey();
                    Contact contact = ClaimFlowViewModel.this.buildContact();
                    return ClaimFlowViewModel.this.claimService.submitAccidentClaim(new ClaimAccidentSubmitRequest(claimId,
                            contact, CollectionsKt.emptyList(), "",
                            ClaimFlowViewModel.this.getOccurrenceList(), ClaimFlowViewModel.this.buildSettlement()));
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        response -> ClaimFlowViewModel.this.mutableSubmitResponse.setValue(response),
                        it -> {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                            ClaimFlowViewModel.this.postError(it);
                        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.createClaim\u2026}, { errorHandling(it) })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    public final LiveData<String> getProductName() {
        return productName;
    }

    public final LiveData<TravelDetails> getFlowExtraData() {
        return flowExtraData;
    }

    public final LiveData<List<LocalRegion>> getRegions() {
        return regions;
    }

    public final LiveData<List<ClaimOccurrence>> getOccurrences() {
        return occurrences;
    }

    /**
     * Converts each entry with toOccurrence in its stored order, which is sorted by timestamp in
     * descending order. Returns an empty list if the holder is null.
     */
    public final List<Occurrence> getOccurrenceList() {
        List<ClaimOccurrence> current = occurrences.getValue();
        List list;
        if (current != null) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
            for (ClaimOccurrence occurrence : current) {
                list.add(occurrence.toOccurrence());
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public final LiveData<OrderOptions> getOrderOptions() {
        return orderOptions;
    }

    public final LiveData<HlReceiveWayView.ReceiveWay> getReceiveWay() {
        return receiveWay;
    }

    public final LiveData<Integer> getProductLimit() {
        return productLimit;
    }

    public final LiveData<List<Bank>> getBanks() {
        return banks;
    }

    public final LiveData<ClaimFlowState> getPolicyDetail() {
        return policyDetail;
    }

    public final ClaimFlowPolicyHolder getClaimFlowPolicyHolder() {
        return claimFlowPolicyHolder;
    }

    public final LiveData<ClaimSubmitResponse> getSubmitResponse() {
        return submitResponse;
    }

    public final LiveData<List<ClaimType>> getClaimTypes() {
        return claimTypes;
    }

    /*
     * The occurrence forms and claim type pickers call these under their own names.
     */

    public final void addOccurrence(ClaimOccurrence occurrence) {
        // Both add and save replace any entry with the same occurrence id, so adding twice with
        // one id keeps a single entry.
        addOrReplaceOccurrence(occurrence);
    }

    public final void saveOccurrence(ClaimOccurrence occurrence) {
        addOrReplaceOccurrence(occurrence);
    }

    /**
     * Returns the same LiveData as getPolicyDetail.
     */
    public final LiveData<ClaimFlowState> getFlowState() {
        return getPolicyDetail();
    }

    /**
     * This setter and the three after it only reload claim types, using the argument as the
     * product type filter; none of them stores the value.
     */
    public final void setClaimType(String type) {
        loadClaimTypes(type);
    }

    public final void setProductType(String type) {
        loadClaimTypes(type);
    }

    public final void setPolicyType(String type) {
        loadClaimTypes(type);
    }

    public final void setDocuments(String type) {
        loadClaimTypes(type);
    }
}
