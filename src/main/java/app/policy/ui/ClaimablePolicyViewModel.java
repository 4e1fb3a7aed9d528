/*
 * Loads the user's policies through the application's policy detail loader and exposes them, along
 * with a list of product-code filters, as LiveData for a claimable-policy screen. loadProductCodes
 * shows the loading indicator and hands a PolicyLoadHandler to the loader. The handler hides the
 * indicator and either maps the state to an error type or, on success, publishes the policies,
 * keeps a copy in allPolicies and subscribes to the claim code repository. Those codes are
 * narrowed to ones some loaded policy uses and are published after a leading "all" entry.
 * filterPoliciesByCode filters allPolicies, so it only has data to work on after a successful
 * load.
 */
package app.policy.ui;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.policy.Policy;
import com.pelmero.hlinsurance.domain.product.ProductCode;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;
import com.pelmero.hlinsurance.presentation.ui.base.ErrorType;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.insurance.model.PolicyLoadState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import repository.ClaimCodeRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.usecase.PolicyDetailLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ClaimablePolicyViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Backing store, written with setValue on the main thread and exposed read-only through
     * policies.
     */
    private final MutableLiveData<List<Policy>> policiesLiveData = new MutableLiveData();
    private final LiveData<List<Policy>> policies;
    /**
     * Unfiltered result of the last successful load; it starts empty, so filtering before a load
     * publishes an empty list.
     */
    private List<Policy> allPolicies;
    private final MutableLiveData<List<ProductCode>> claimCodesLiveData;
    /**
     * Same object as claimCodesLiveData, returned as MutableLiveData by getClaimCodes, so callers
     * can also write to it.
     */
    private final MutableLiveData<List<ProductCode>> claimCodes;
    private final PolicyDetailLoader policyState;
    private final ClaimCodeRepository productService;

    public ClaimablePolicyViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.policies = (LiveData)this.policiesLiveData;
        this.allPolicies = (List)CollectionsKt.emptyList();
        this.claimCodesLiveData = new MutableLiveData();
        this.claimCodes = (MutableLiveData)this.claimCodesLiveData;
        // Both collaborators are taken from the application object once, at construction.
        this.policyState = super.getHlApplication().getPolicyDetailLoader();
        this.productService = super.getHlApplication().getProductService();
    }

    /**
     * The sentinel "all" republishes the whole list. Any other code keeps the policies whose
     * product code equals it exactly: code "B" over policies A, B, B gives the two B policies, and
     * a code no policy has gives an empty list. It uses setValue, so it must run on the main
     * thread.
     */
    public final void filterPoliciesByCode(final String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        if (Intrinsics.areEqual(code, "all")) {
            this.policiesLiveData.setValue(this.allPolicies);
        } else {
            MutableLiveData liveData = this.policiesLiveData;
            Iterable source = this.allPolicies;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                Policy policy = (Policy) element;
                if (Intrinsics.areEqual(policy.getProductCode(), code)) {
                    filtered.add(element);
                }
            }

            liveData.setValue(filtered);
        }

    }

    public final LiveData<List<Policy>> getPolicies() {
        return this.policies;
    }

    public final MutableLiveData<List<ProductCode>> getClaimCodes() {
        return this.claimCodes;
    }

    /**
     * Only starts the load, and results arrive through PolicyLoadHandler, which also clears the
     * indicator shown here. Policies are fetched first, and codes are requested only after a
     * Loaded state.
     */
    public final void loadProductCodes() {
        super.showLoading();
        this.policyState.loadPolicies((Function1)(new ClaimablePolicyViewModel.PolicyLoadHandler()));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Callback given to the policy loader; invoke casts the argument to PolicyLoadState, runs
     * handleState and returns Unit.
     */
    private final class PolicyLoadHandler extends Lambda implements Function1 {
        PolicyLoadHandler() {
            super(1);
        }

        public final void handleState(PolicyLoadState state) {
            // Hidden before branching, so the indicator clears on every outcome, null included.
            ClaimablePolicyViewModel.super.hideLoading();
            // A null state is reported as NoNetwork.
            if (state == null) {
                ClaimablePolicyViewModel.super.postState(ErrorType.NoNetwork);
            } else if (state instanceof PolicyLoadState.Loaded) {
                PolicyLoadState.Loaded success = (PolicyLoadState.Loaded) state;
                ClaimablePolicyViewModel.this.policiesLiveData.setValue(success.getPolicies());
                // Kept so that later filter calls can restore the full list.
                ClaimablePolicyViewModel.this.allPolicies = success.getPolicies();
                // Observed on the main thread because both callbacks write LiveData with setValue.
                Disposable disposable = ClaimablePolicyViewModel.this.productService.codes().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    (Consumer<Map>) codeMap -> {
                        Iterable loadedPolicies = success.getPolicies();
                        Intrinsics.checkNotNullExpressionValue(codeMap, "codeMap");
                        Iterable codeEntries = MapsKt.toList(codeMap);
                        ArrayList matchedEntries = new ArrayList();
                        // Keep only the codes that belong to at least one loaded policy
                        for (Object element : codeEntries) {
                            Pair entry = (Pair) element;
                            // For each map entry the policies' product codes are collected and the
                            // entry's key is looked up among them; with policies coded A, A, B and
                            // a map of A to Life and C to Motor, only the A entry is kept.
                            ArrayList policyCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(loadedPolicies, 10));
                            for (Object policy : loadedPolicies) {
                                policyCodes.add(((Policy) policy).getProductCode());
                            }

                            if (policyCodes.contains(entry.getFirst())) {
                                matchedEntries.add(element);
                            }
                        }

                        // Each kept pair becomes a ProductCode of key and name, in the map's
                        // iteration order.
                        Collection productCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchedEntries, 10));
                        for (Object element : matchedEntries) {
                            Pair entry = (Pair) element;
                            String productCode = (String) entry.getFirst();
                            String productName = (String) entry.getSecond();
                            productCodes.add(new ProductCode(productCode, productName));
                        }

                        MutableLiveData liveData = ClaimablePolicyViewModel.this.claimCodesLiveData;
                        List filterCodes = new ArrayList();
                        String allLabel = ClaimablePolicyViewModel.super.getHlApplication().getString(R.string.claimable_policy_filter_all);
                        Intrinsics.checkNotNullExpressionValue(allLabel, "app.getString(R.string.c\u2026imable_policy_filter_all)");
                        // The "all" entry always comes first, with a localized label. Its code
                        // matches the sentinel filterPoliciesByCode checks, so choosing it
                        // restores every policy. When no codes match, the list holds only this
                        // entry.
                        filterCodes.add(new ProductCode("all", allLabel));
                        filterCodes.addAll(productCodes);
                        liveData.setValue(filterCodes);
                    },
                    (Consumer<Throwable>) throwable -> {
                        // A repository error goes to the base class's error path, and the policy
                        // list already published stays in place.
                        ClaimablePolicyViewModel.super.postError(throwable);
                    });
                Intrinsics.checkNotNullExpressionValue(disposable, "productService.codes()\n \u2026                       })");
                DisposableExtensionsKt.addTo(disposable, (BaseViewModel)ClaimablePolicyViewModel.this);
            } else if (state instanceof PolicyLoadState.ServiceUnavailable) {
                ClaimablePolicyViewModel.super.postState(ErrorType.ServerUnderMaintenance);
            } else if (state instanceof PolicyLoadState.Failed) {
                ClaimablePolicyViewModel.super.postState(ErrorType.General);
            }

        }

        public Object invoke(Object state) {
            this.handleState((PolicyLoadState)state);
            return Unit.INSTANCE;
        }
    }
}
