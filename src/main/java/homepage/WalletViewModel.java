/*
 * Holds the wallet screen's profile fields, policies, vouchers, wallets, product-code filter
 * options and a screen-wide UiState, and loads them from services reached through HlApplication.
 * Each fetch raises a pending-load counter that drives the Loading/Idle switch, and lowers it when
 * its result arrives. The policy, profile and voucher fetches capture a request id, so results
 * that arrive after a reset are dropped. Failed loads that report no state push a retry onto a
 * queue that clearRetryQueue drains. A session observer resets everything when the user logs out,
 * and profile strings are cached in the "userProfile" preferences so they show before the first
 * network load.
 */
package homepage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.async.AsyncResult;
import app.async.ErrorMapper;
import app.checkout.VoucherState;
import app.message.ErrorMessageText;
import app.event.ValueBox;
import app.filepicker.GatedLiveData;
import app.insurance.api.UserService;
import app.insurance.model.PolicyLoadState;
import repository.ClaimCodeRepository;
import app.token.TokenRepository;
import app.usecase.PolicyDetailLoader;
import app.usecase.UserProfileService;
import validation.UserState;
import app.viewmodel.factory.SkipFirstObserver;
import app.voucher.VoucherService;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.Policy;
import com.pelmero.hlinsurance.domain.product.ProductCode;
import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WalletViewModel extends BaseViewModel {
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Closed set of screen states, since its constructor is private. Idle, Loading, Retrying and
     * Empty are singletons and can be compared by identity or equals. Error carries the message to
     * show.
     */
    public static abstract class UiState {
        private UiState() {
        }

        public static final class Idle extends UiState {
            public static final Idle INSTANCE;

            static {
                INSTANCE = new Idle();
            }

            private Idle() {
                super();
            }
        }

        public static final class Loading extends UiState {
            public static final Loading INSTANCE;

            static {
                INSTANCE = new Loading();
            }

            private Loading() {
                super();
            }
        }

        public static final class Retrying extends UiState {
            public static final Retrying INSTANCE;

            static {
                INSTANCE = new Retrying();
            }

            private Retrying() {
                super();
            }
        }

        /**
         * The only state with data. updateLoading never moves an Error to Loading or Idle, so it
         * stays until dismissState, resetState or another updateUiState replaces it.
         */
        public static final class Error extends UiState {
            private final ErrorMessageText error;

            public Error(ErrorMessageText errorMessage) {
                super();
                this.error = errorMessage;
            }


            public final ErrorMessageText getError() {
                return this.error;
            }

            /**
             * Two Error states are equal when their messages are equal, which lets observers and
             * list lookups such as the one in updateLoading treat repeated identical errors as the
             * same state.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Error)) {
                    return false;
                }
                Error error = (Error) obj;
                return Intrinsics.areEqual(this.error, error.error);
            }

            @Override
            public int hashCode() {
                return this.error.hashCode();
            }

            @Override
            public String toString() {
                return "Error(error=" + this.error + ')';
            }
        }

        public static final class Empty extends UiState {
            public static final Empty INSTANCE;

            static {
                INSTANCE = new Empty();
            }

            private Empty() {
                super();
            }
        }
    }

    public static final Companion Companion;
    /**
     * Unfiltered result of the last successful policy load. Both filter methods read from it, so
     * filtering never loses policies that an earlier filter hid.
     */
    private List<Policy> allPolicies;
    private final LiveData<ValueBox<String>> contactEmail;
    private final GatedLiveData<ValueBox<String>> contactEmailData;
    private final PolicyDetailLoader policyService;
    private final LiveData<List<ProductCode>> productCodeList;
    /**
     * Filter options for the policy list: an "all" entry followed by the product codes that occur
     * in the loaded policies.
     */
    private final MutableLiveData<List<ProductCode>> productCodesData;
    private final LiveData<List<ProductCode>> productCodes;
    private final ClaimCodeRepository productService;
    private final UserProfileService profileService;
    private final LiveData<ValueBox<List<Policy>>> policies;

    private final GatedLiveData<ValueBox<List<Policy>>> policiesData;
    /**
     * Shared gate passed to every GatedLiveData below, and changed only through setLoading.
     * updateLoading does not touch it; that method works on pendingLoads and uiStateData instead.
     */
    private final MutableLiveData<Boolean> loadingData;
    private final LiveData<UiState> uiState;
    private final MutableLiveData<UiState> uiStateData;
    private final LiveData<ValueBox<String>> surname;
    private final GatedLiveData<ValueBox<String>> surnameData;
    private final TokenRepository sessionManager;

    private final LiveData<Boolean> loggedIn;
    /**
     * Kept in a field so onCleared can unregister exactly this instance from the forever-observed
     * session LiveData.
     */
    private final Observer<Boolean> sessionObserver;
    private final VoucherService voucherService;

    private final GatedLiveData<ValueBox<List<Voucher>>> vouchersData;
    private final LiveData<ValueBox<List<Voucher>>> vouchers;

    private final UserService userRepo;

    private final GatedLiveData<ValueBox<List<Wallet>>> walletsData;
    private final LiveData<ValueBox<List<Wallet>>> wallets;

    private final LiveData<ValueBox<String>> mobile;
    private final GatedLiveData<ValueBox<String>> mobileData;
    private final LiveData<ValueBox<String>> gender;
    private final GatedLiveData<ValueBox<String>> genderData;
    private final GatedLiveData<ValueBox<String>> givenNameData;
    private final LiveData<ValueBox<String>> givenName;

    /**
     * Count of loads started but not finished. resetState sets it to zero, so callbacks that
     * arrive after a reset must not decrement it.
     */
    private int pendingLoads;
    /**
     * Retry actions recorded when a load fails without a usable state; each one simply calls the
     * same fetch method again.
     */
    private final Queue<Function0<Unit>> retryQueue;
    /**
     * Generation counter compared against the value each fetch captured. Starting at
     * Integer.MIN_VALUE, the constructor's resetState makes the first generation MIN_VALUE + 1.
     */
    private int requestId;

    static {
        Companion = new Companion();
    }

    public WalletViewModel(Application application) {
        super(application);

        userRepo = ((HlApplication) getApplication()).getUserRepo();
        uiStateData = new MutableLiveData<>();

        // Created before the gated fields because each of them takes it as a constructor argument.
        loadingData = new MutableLiveData<>(false);
        surnameData = new GatedLiveData<>(loadingData, new ValueBox<>(""));
        givenNameData = new GatedLiveData<>(loadingData, new ValueBox<>(""));
        contactEmailData = new GatedLiveData<>(loadingData, new ValueBox<>(""));
        mobileData = new GatedLiveData<>(loadingData, new ValueBox<>(""));
        genderData = new GatedLiveData<>(loadingData, new ValueBox<>(""));
        policiesData = new GatedLiveData<>(loadingData, new ValueBox<>(CollectionsKt.emptyList()));
        vouchersData = new GatedLiveData<>(loadingData, new ValueBox<>(CollectionsKt.emptyList()));
        walletsData = new GatedLiveData<>(loadingData, new ValueBox<>(CollectionsKt.emptyList()));
        productCodesData = new MutableLiveData<>();

        this.allPolicies = CollectionsKt.emptyList();
        this.retryQueue = new LinkedList<>();
        this.requestId = Integer.MIN_VALUE;
        this.uiState = uiStateData;
        this.surname = surnameData;
        this.givenName = givenNameData;
        this.contactEmail = contactEmailData;
        this.mobile = mobileData;
        this.gender = genderData;
        this.policies = policiesData;
        this.vouchers = vouchersData;
        this.wallets = walletsData;
        this.productCodes = productCodesData;
        // Another name for the same LiveData as productCodes, which itself is productCodesData.
        // All three see every value set.
        this.productCodeList = productCodes;
        HlApplication real = (HlApplication) application;
        this.sessionManager = real.getTokenRepo();
        this.profileService = real.getUserService();
        this.policyService = real.getPolicyService();
        this.voucherService = real.getVoucherService();
        this.productService = real.getProductService();
        this.loadingData.setValue(false);
        // Sets uiState to Idle before any fetch can run. updateLoading only switches to Loading
        // from Idle or Retrying, so a null state would never show Loading.
        resetState();

        // On a change to logged-out, resetState blanks the user data and bumps requestId so
        // in-flight results are discarded. Logged-in values do nothing here.
        this.sessionObserver = new SkipFirstObserver<>(isLoggedIn -> {
            if (!isLoggedIn) {
                resetState();
            }
        });

        this.sessionManager.isLoggedIn().observeForever(sessionObserver);
        // Runs after resetState so the cached profile replaces the blanks just emitted. The keys
        // match the ones fetchUserProfile writes.
        SharedPreferences sharedPref = real.getSharedPreferences("userProfile", Context.MODE_PRIVATE);
        String surnameStr = sharedPref.getString("userSurname", "");
        // Throws if the stored value is null. A missing key falls back to the "" default and
        // passes.
        Intrinsics.checkNotNull(surnameStr);
        ((GatedLiveData<ValueBox<String>>) this.surname).emit(new ValueBox<>(surnameStr));
        String givenNameStr = sharedPref.getString("userGivenName", "");
        Intrinsics.checkNotNull(givenNameStr);
        ((GatedLiveData<ValueBox<String>>) this.givenName).emit(new ValueBox<>(givenNameStr));
        String mobileStr = sharedPref.getString("userMobile", "");
        Intrinsics.checkNotNull(mobileStr);
        ((GatedLiveData<ValueBox<String>>) this.mobile).emit(new ValueBox<>(mobileStr));
        String contactEmailStr = sharedPref.getString("userContactEmail", "");
        Intrinsics.checkNotNull(contactEmailStr);
        ((GatedLiveData<ValueBox<String>>) this.contactEmail).emit(new ValueBox<>(contactEmailStr));
        String userGenderStr = sharedPref.getString("userGender", "");
        Intrinsics.checkNotNull(userGenderStr);
        ((GatedLiveData<ValueBox<String>>) this.gender).emit(new ValueBox<>(userGenderStr));
        // Same LiveData that sessionObserver watches. fetchUserProfile and
        // refreshSessionIfLoggedIn act only while its value is exactly true.
        this.loggedIn = this.sessionManager.isLoggedIn();
    }

    /**
     * Syncs the wallet and, on success, reloads the list. On error it posts the error without
     * changing uiState. These wallet calls keep no request id, so their results are applied even
     * after a reset.
     */
    public final void deleteWallet(Wallet wallet) {
        updateLoading(true);
        // The success consumer runs before doFinally, so fetchWallets raises pendingLoads from 1
        // to 2 before it drops back to 1. The state therefore stays Loading without passing
        // through Idle.
        io.reactivex.rxjava3.disposables.Disposable disposable = userRepo.syncWallet(wallet)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> updateLoading(false))
                .subscribe((unit) -> fetchWallets(), (e) -> postError(e));
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Loads policies through a callback, then either fills the policy list and filter options or
     * maps the load state onto uiState. Every branch except a stale callback lowers pendingLoads.
     */
    public final void fetchPolicyHistory() {
        updateLoading(true);
        int currentRequestId = this.requestId;
        policyService.loadPolicies((loadState) -> {
            // Results of a request started before the last reset are ignored.
            if (currentRequestId != this.requestId) {
                return Unit.INSTANCE;
            }
            // Reached only for the current generation. Decrementing here pairs with the increment
            // above, which resetState has not cleared.
            updateLoading(false);
            UiState uiState;
            // A null state means no answer came back. The fetch is queued for clearRetryQueue and
            // the screen shows Retrying.
            if (loadState == null) {
                retryQueue.add(() -> {
                    fetchPolicyHistory();
                    return Unit.INSTANCE;
                });
                uiState = UiState.Retrying.INSTANCE;
            } else if (loadState instanceof PolicyLoadState.Loaded) {
                policiesData.emit(new ValueBox<>(
                                ((PolicyLoadState.Loaded) loadState).getPolicies())
                );
                this.allPolicies = ((PolicyLoadState.Loaded) loadState).getPolicies();

                // The product codes arrive as a map from code to display name. They are read again
                // for every successful load and are not cached.
                io.reactivex.rxjava3.disposables.Disposable disposable = productService.codes()
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((codeMap) -> {
                            List<Policy> loadedPolicies = ((PolicyLoadState.Loaded) loadState).getPolicies();

                            // Keep only the product codes that appear in the loaded policies.
                            Collection filter = new ArrayList<>();

                            // Keeps the map entries whose key is the product code of at least one
                            // loaded policy. With codes {A:"Auto", B:"Home", C:"Life"} and
                            // policies coded A, A and C, the entries A and C remain, in the map's
                            // iteration order.
                            for (Object element : MapsKt.toList(codeMap)) {
                                Pair entry = (Pair) element;
                                // The list of policy product codes is rebuilt for each map entry.
                                // Cost grows as the number of entries times the number of
                                // policies.
                                int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(loadedPolicies, 10);
                                Collection policyCodes = new ArrayList<>(collectionSizeOrDefault);
                                for (Policy policy : loadedPolicies) {
                                    policyCodes.add(policy.getProductCode());
                                }
                                if (((List) policyCodes).contains(entry.getFirst())) {
                                    filter.add(element);
                                }
                            }

                            int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault((Iterable) filter, 10);
                            Collection collection = new ArrayList<>(collectionSizeOrDefault);
                            for (Object element : filter) {
                                Pair entry = (Pair) element;
                                ProductCode productCode = new ProductCode((String) entry.getFirst(),
                                        (String) entry.getSecond());
                                collection.add(productCode);
                            }

                            MutableLiveData productCodesDataTemp = this.productCodesData;
                            List productCodeItems = new ArrayList();

                            String getStringResult = this.getApplication()
                                    .getString(R.string.claimable_policy_filter_all);

                            // The "all" entry always comes first with a localized label. Its code
                            // matches the literal both filter methods treat as showing everything,
                            // so the example above yields [all, A Auto, C Life].
                            productCodeItems.add(new ProductCode("all", getStringResult));
                            productCodeItems.addAll(collection);
                            productCodesDataTemp.setValue(productCodeItems);
                        }, (throwable) -> {
                            postError(throwable);
                        });
                DisposableExtensionsKt.addTo(disposable, this);
                return Unit.INSTANCE;
            } else if (loadState instanceof PolicyLoadState.ServiceUnavailable) {
                uiState = UiState.Empty.INSTANCE;
            } else if (loadState instanceof PolicyLoadState.Unauthorized) {
                refreshSessionIfLoggedIn();
                return Unit.INSTANCE;
            } else if (loadState instanceof PolicyLoadState.Failed) {
                uiState = new UiState.Error(
                        new ErrorMessageText.ResourceError(R.string.general_validation_error)
                );
            } else {
                return Unit.INSTANCE;
            }
            updateUiState(uiState);
            return Unit.INSTANCE;
        });
    }

    /**
     * Does nothing, not even a loading change, unless loggedIn is exactly true. A null or false
     * value returns at once.
     */
    public final void fetchUserProfile() {
        if (!Intrinsics.areEqual(loggedIn.getValue(), true)) {
            return;
        }

        updateLoading(true);
        final int currentRequestId = this.requestId;
        // Same stale-check, retry and state mapping as fetchPolicyHistory, but it applies the user
        // profile instead of policies.
        profileService.fetchUserSettings((userState) -> {
            if (currentRequestId != this.requestId) {
                return Unit.INSTANCE;
            }

            updateLoading(false);
            UiState uiState;
            if (userState == null) {
                retryQueue.add(() -> {
                    fetchUserProfile();
                    return Unit.INSTANCE;
                });
                uiState = UiState.Retrying.INSTANCE;
            } else if (userState instanceof UserState.LoggedIn) {
                surnameData.emit(((UserState.LoggedIn) userState).getUser().getProfile()
                        .getSurname());
                givenNameData.emit(
                        ((UserState.LoggedIn) userState).getUser().getProfile().getGivenName()
                );
                contactEmailData.emit(
                        ((UserState.LoggedIn) userState).getUser().getProfile().getEmail()
                );
                mobileData.emit(
                        ((UserState.LoggedIn) userState).getUser().getProfile().getPhone()
                );
                // apply() writes asynchronously, so the cached values may not be on disk yet if
                // the process ends at once.
                SharedPreferences.Editor sharedPref = this.getApplication()
                        .getSharedPreferences("userProfile", Context.MODE_PRIVATE).edit();
                sharedPref
                        .putString(
                                "userSurname", ((UserState.LoggedIn) userState).getUser()
                                        .getProfile().getSurname().toString()
                        )
                        .putString(
                                "userGivenName", ((UserState.LoggedIn) userState).getUser()
                                        .getProfile().getGivenName().toString()
                        )
                        .putString(
                                "userContactEmail", ((UserState.LoggedIn) userState).getUser()
                                        .getProfile().getEmail().toString()
                        )
                        .putString(
                                "userMobile", ((UserState.LoggedIn) userState).getUser()
                                        .getProfile().getPhone().toString()
                        )
                        .putString(
                                "userGender", String.valueOf(((UserState.LoggedIn) userState).getUser()
                                        .getProfile().getGender())
                        )
                        .apply();
                return Unit.INSTANCE;
            } else if (userState instanceof UserState.Guest) {
                uiState = UiState.Empty.INSTANCE;
            } else if (userState instanceof UserState.Unregistered) {
                refreshSessionIfLoggedIn();
                return Unit.INSTANCE;
            } else if (userState instanceof UserState.Unknown) {
                uiState = new UiState.Error(
                        new ErrorMessageText.ResourceError(R.string.general_validation_error)
                );
            } else {
                return Unit.INSTANCE;
            }

            updateUiState(uiState);
            return Unit.INSTANCE;
        });
    }

    /**
     * Runs its stale-check, retry and state mapping in a local function shared by the success and
     * error paths of the voucher stream.
     */
    public final void fetchVouchers() {
        this.updateLoading(true);
        int currentRequestId = this.requestId;

        kotlin.jvm.functions.Function1<VoucherState, Unit> onVouchers = (voucherState) -> {
            if (currentRequestId != this.requestId) {
                return Unit.INSTANCE;
            }

            this.updateLoading(false);
            UiState uiState;
            // A stream error reaches here as null through the subscribe error handler, so it is
            // queued for retry instead of being shown as an error.
            if (voucherState == null) {
                retryQueue.add(() -> {
                    fetchVouchers();
                    return Unit.INSTANCE;
                });
                uiState = UiState.Retrying.INSTANCE;
            } else if (voucherState instanceof VoucherState.Loaded) {
                vouchersData.emit(new ValueBox<>(((VoucherState.Loaded) voucherState).getVouchers()));
                return Unit.INSTANCE;
            } else if (voucherState instanceof VoucherState.Failed) {
                // Failed is the only branch that shows the service's own text, wrapped as plain
                // text rather than a string resource.
                uiState = new UiState.Error(
                        new ErrorMessageText.PlainText(((VoucherState.Failed) voucherState).getError()));
            } else if (voucherState instanceof VoucherState.Idle) {
                uiState = UiState.Empty.INSTANCE;
            } else if (voucherState instanceof VoucherState.Submitting) {
                refreshSessionIfLoggedIn();
                return Unit.INSTANCE;
            } else if (voucherState instanceof VoucherState.Done) {
                uiState = new UiState.Error(
                        new ErrorMessageText.ResourceError(R.string.general_validation_error)
                );
            } else {
                return Unit.INSTANCE;
            }

            updateUiState(uiState);
            return Unit.INSTANCE;

        };
        // The subscription is added to this ViewModel so it can be disposed with it. Results are
        // handled on the main thread, where LiveData setValue is allowed.
        DisposableExtensionsKt.addTo(voucherService.fetchVouchers()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onVouchers::invoke, (e) -> onVouchers.invoke(null)), this);
    }

    /**
     * The error result is mapped through ErrorMapper rather than a load-state object. doFinally
     * lowers pendingLoads on success, on error and on disposal.
     */
    public final void fetchWallets() {
        updateLoading(true);

        io.reactivex.rxjava3.disposables.Disposable disposable = userRepo.fetchWallet()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> this.updateLoading(false))
        .subscribe((response) -> {
                this.walletsData.emit(new ValueBox<>(response.getWallets()));
            }, (e) -> {
                // Sorts the throwable into a category that decides between retry, empty, session
                // refresh or a shown error.
                AsyncResult result = ErrorMapper.mapToAsyncError(e);
                UiState uiState;
                if (result instanceof AsyncResult.UnknownError) {
                    // Unknown errors count as transient, so the same fetch is queued and the
                    // screen shows Retrying.
                    this.retryQueue.add(() -> {
                        this.fetchWallets();
                        return Unit.INSTANCE;
                    });
                    uiState = UiState.Retrying.INSTANCE;
                } else if (result instanceof AsyncResult.ServiceUnavailable) {
                    uiState = UiState.Empty.INSTANCE;
                } else if (result instanceof AsyncResult.Unauthorized) {
                    this.refreshSessionIfLoggedIn();
                    return;
                } else {
                    // Any other error goes through postError. The first entry of the error-message
                    // list, if the list is non-null and non-empty, then becomes the Error state;
                    // otherwise uiState is left as it is.
                    this.postError(e);
                    List errorMessages = (List) this.getMutableErrorMessages().getValue();
                    if (errorMessages != null) {
                        ErrorMessageText firstError = (ErrorMessageText) CollectionsKt.firstOrNull(errorMessages);
                        if (firstError != null) {
                            uiState = new UiState.Error(firstError);
                            this.updateUiState(uiState);
                            return;
                        }
                    }
                    return;
                }

                this.updateUiState(uiState);
            });
        DisposableExtensionsKt.addTo(disposable, this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.sessionManager.isLoggedIn().removeObserver(this.sessionObserver);
    }

    /**
     * Filters the last full policy load by product code, with "all" restoring the whole list.
     * Unknown codes or an empty load give an empty list. It writes with setValue, so it must run
     * on the main thread.
     */
    public final void filterPoliciesByProductCode(String code) {
        if (Intrinsics.areEqual(code, "all")) {
            this.policiesData.setValue(new ValueBox(this.allPolicies));

        } else {
            Iterable iterable = this.allPolicies;
            List filter = (List) new ArrayList();

            for (Object element : iterable) {
                Policy policy = (Policy) element;
                if (Intrinsics.areEqual(policy.getProductCode(), code)) {
                    filter.add(element);
                }
            }

            this.policiesData.setValue(new ValueBox(filter));
        }
    }

    /**
     * Like filterPoliciesByProductCode, but it matches each policy's getCode rather than its
     * product code, and it publishes through the gated emit.
     */
    public final void filterPoliciesByCode(String code) {
        if (Intrinsics.areEqual(code, "all")) {
            policiesData.emit(new ValueBox(this.allPolicies));
        } else {
            Iterable iterable = this.allPolicies;
            Collection destination = (Collection) new ArrayList();
            for (Object element : iterable) {
                Policy policy = (Policy) element;
                if (Intrinsics.areEqual(policy.getCode(), code)) {
                    destination.add(element);
                }
            }
            List filter = (List) destination;

            this.policiesData.emit(new ValueBox(filter));
        }
    }

    public final LiveData<ValueBox<String>> getContactEmail() {
        return this.contactEmail;
    }

    public final LiveData<ValueBox<String>> getGivenName() {
        return this.givenName;
    }

    public final LiveData<ValueBox<String>> getMobile() {
        return this.mobile;
    }

    public final LiveData<ValueBox<List<Policy>>> getPolicies() {
        return this.policies;
    }

    public final LiveData<List<ProductCode>> getProductCodes() {
        return this.productCodes;
    }

    public final LiveData<UiState> getUiState() {
        return this.uiState;
    }

    public final LiveData<ValueBox<String>> getSurname() {
        return this.surname;
    }

    public final LiveData<ValueBox<List<Voucher>>> getVouchers() {
        return this.vouchers;
    }

    public final LiveData<ValueBox<List<Wallet>>> getWallets() {
        return this.wallets;
    }

    public final LiveData<Boolean> getLoggedIn() {
        return this.loggedIn;
    }

    /**
     * Drives the gate shared by all GatedLiveData fields. It does not change pendingLoads or
     * uiState.
     */
    public final void setLoading(boolean isLoading) {
        this.loadingData.setValue(isLoading);
    }

    // Runs and removes every queued retry.
    public final void clearRetryQueue() {
        // Each entry is removed before it runs, so a fetch that fails again queues a fresh entry
        // instead of re-running the removed one.
        while (this.retryQueue.size() != 0) {
            this.retryQueue.remove().invoke();
        }
    }

    /**
     * Clears any Error, Empty, Retrying or Loading state. A later updateLoading(true) can move it
     * to Loading again.
     */
    public final void dismissState() {
        this.uiStateData.setValue(UiState.Idle.INSTANCE);
    }

    /**
     * A null or false login value is ignored, so a logged-out user never triggers a token expiry.
     */
    private void refreshSessionIfLoggedIn() {
        if (Intrinsics.areEqual(this.loggedIn.getValue(), true)) {
            this.sessionManager.onTokenExpired();
        }
    }

    /**
     * Blanks the names, contact details, policies and vouchers and returns to Idle. Gender,
     * wallets, product codes and allPolicies keep their values.
     */
    private void resetState() {
        // Zeroed because the loads in flight will be ignored by their stale-check and never
        // decrement.
        this.pendingLoads = 0;
        this.surnameData.emit(new ValueBox<>(""));
        this.givenNameData.emit(new ValueBox<>(""));
        this.contactEmailData.emit(new ValueBox<>(""));
        this.mobileData.emit(new ValueBox<>(""));
        this.policiesData.emit(new ValueBox(CollectionsKt.emptyList()));
        this.vouchersData.emit(new ValueBox(CollectionsKt.emptyList()));
        this.uiStateData.setValue(UiState.Idle.INSTANCE);
        // Every callback holding the old id now returns early. The three id-checked fetches
        // therefore cannot write data for a session that has ended.
        this.requestId++;
    }

    /**
     * Two loads started from Idle: 0→1 switches to Loading, 1→2 keeps it, 2→1 keeps it, and 1→0
     * returns to Idle.
     */
    private void updateLoading(boolean isLoading) {
        this.pendingLoads += isLoading ? 1 : -1;
        List iReturns = CollectionsKt.listOf(UiState.Idle.INSTANCE,
                UiState.Retrying.INSTANCE);
        // Only Idle and Retrying give way to Loading, so an Error or Empty state stays visible
        // while a new load runs.
        if (this.pendingLoads > 0 && CollectionsKt.contains(
                (Iterable) iReturns, this.uiStateData.getValue())) {
            this.uiStateData.setValue(UiState.Loading.INSTANCE);
        } else if (this.pendingLoads == 0 && Intrinsics.areEqual(this.uiStateData.getValue(), UiState.Loading.INSTANCE)) {
            this.uiStateData.setValue(UiState.Idle.INSTANCE);
        }
    }

    /**
     * Sets the state directly, bypassing the pending-load rules. Used for load outcomes.
     */
    private void updateUiState(UiState uiState) {
        this.uiStateData.setValue(uiState);
    }
}
