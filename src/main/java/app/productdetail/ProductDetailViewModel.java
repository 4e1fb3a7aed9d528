/*
 * Holds the state of a product detail screen in two LiveData streams: a load state for fetching
 * one product, and a mode for how the user is viewing or choosing a coverage plan. loadProduct
 * moves the load state from any value other than loading to loading, then to loaded or not found
 * when the product repository calls back. The mode changes through setMode, selectPlan, clearPlan
 * and cancelPlanSelection, while a plain selectedPlanId string tracks the chosen plan's sub name
 * beside it. A logout event from the token repository drops an editing mode back to viewing; its
 * observer is registered in the constructor and removed in onCleared.
 */
package app.productdetail;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import kotlin.Unit;

import app.coverage.display.ProductDisplay;
import app.product.CoveragePlan;
import app.product.PlanType;
import app.token.TokenRepository;
import repository.ClaimCodeRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductDetailViewModel extends BaseViewModel {

    /**
     * These are the writable sources; loadState and mode below are the same objects, typed as
     * read-only LiveData for observers.
     */
    private final MutableLiveData<ProductDetailViewModel.ProductLoadState> mutableLoadState;
    private final MutableLiveData<ProductDetailViewModel.ProductDetailMode> mutableMode;
    private final TokenRepository repository;
    private final ClaimCodeRepository productRepository;
    private final LiveData<ProductDetailViewModel.ProductLoadState> loadState;
    private final LiveData<ProductDetailViewModel.ProductDetailMode> mode;
    /**
     * Sub name of the last selected plan, or null. Only selectPlan, setSelectedPlanId and
     * cancelPlanSelection change it, and it is separate from the mode.
     */
    private String selectedPlanId;
    /**
     * Kept in a field so onCleared can remove the same instance that was registered; a new lambda
     * would not match it.
     */
    private final Observer<Unit> statusObserver;

    private static final void onStatusChanged(
            ProductDetailViewModel viewModel, Unit unit) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Logout resets only an editing mode; a selected-plan mode or viewing mode is left as it
        // is.
        if (viewModel.mode.getValue() instanceof ProductDetailViewModel.ProductDetailMode
                .EditingPlanMode) {
            viewModel.setMode((ProductDetailViewModel.ProductDetailMode)ProductDetailViewModel
                    .ProductDetailMode.ViewingMode.INSTANCE);
        }
    }

    public ProductDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // This cast throws ClassCastException unless the application object is an HlApplication,
        // which supplies both repositories.
        HlApplication hl = (HlApplication)application;
        this.mutableLoadState = new MutableLiveData<>();
        this.mutableMode = new MutableLiveData<>();
        this.repository = hl.getTokenRepo();
        this.productRepository = hl.getProductService();
        // Both streams start with a value, so observers get Initial and Viewing right away and
        // getValue is not null before any call.
        this.mutableLoadState.setValue(ProductDetailViewModel.ProductLoadState.InitialState
                .INSTANCE);
        this.mutableMode.setValue(ProductDetailViewModel.ProductDetailMode.ViewingMode.INSTANCE);
        this.loadState = this.mutableLoadState;
        this.mode = this.mutableMode;
        this.selectedPlanId = null;
        this.statusObserver = unit -> onStatusChanged(this, unit);
        // observeForever has no lifecycle owner, so the registration lasts until removeObserver in
        // onCleared, and the logout event holds this ViewModel until then.
        this.repository.getLogoutEvent().observeForever(this.statusObserver);
    }

    /**
     * Static accessor that the load callback below uses to reach the private writable load state.
     */
    public static final MutableLiveData getMutableLoadState(ProductDetailViewModel viewModel) {
        return viewModel.mutableLoadState;
    }

    public final LiveData<ProductDetailViewModel.ProductLoadState> getLoadState() {
        return this.loadState;
    }

    public final LiveData<ProductDetailViewModel.ProductDetailMode> getMode() {
        return this.mode;
    }

    public final String getSelectedPlanId() {
        return this.selectedPlanId;
    }

    public final void setMode(ProductDetailViewModel.ProductDetailMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // setValue is skipped when the new mode equals the current one, so observers are not
        // notified again for ViewingMode.INSTANCE. The mode classes do not override equals, so two
        // EditingPlanMode objects with the same fields still count as different and both are
        // posted.
        if (!Intrinsics.areEqual(this.mutableMode.getValue(), mode)) {
            this.mutableMode.setValue(mode);
        }
    }

    public final void loadProduct(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Object loadState = this.loadState.getValue();
        // A second call while loading is ignored, even for a different id; from Initial, Loaded or
        // NotFound it starts a new load.
        if (!Intrinsics.areEqual(loadState,ProductDetailViewModel.ProductLoadState.LoadingState
                .INSTANCE)) {
            this.mutableLoadState.setValue(ProductDetailViewModel.ProductLoadState.LoadingState
                    .INSTANCE);
            ClaimCodeRepository productRepository = this.productRepository;
            final class ProductLoadCallback extends Lambda implements Function1 {
                ProductLoadCallback() {
                    super(1);
                }

                public final void onProductLoaded(ProductDisplay it) {
                    // A null result maps to NotFoundState; any other value is wrapped in
                    // LoadedState, whose constructor rejects null.
                    if (it == null) {
                        ProductDetailViewModel.getMutableLoadState(ProductDetailViewModel.this)
                                .setValue(ProductDetailViewModel
                                .ProductLoadState.NotFoundState
                                .INSTANCE);
                    } else {
                        ProductDetailViewModel.getMutableLoadState(ProductDetailViewModel.this)
                                .setValue(((ProductDetailViewModel
                                .ProductLoadState)(new ProductDetailViewModel
                                .ProductLoadState.LoadedState(it))));
                    }
                }

                @Override
                public Object invoke(Object value) {
                    this.onProductLoaded((ProductDisplay)value);
                    return Unit.INSTANCE;
                }
            }
            productRepository.loadProduct(id,(Function1)(new ProductLoadCallback()));
        }
    }

    public final void clearPlan() {
        ProductDetailViewModel.ProductDetailMode selectedPlanId = this.mode.getValue();
        // Acts only in editing mode: it keeps the sub type and replaces the plan with null, and
        // leaves other modes unchanged.
        if (selectedPlanId instanceof ProductDetailViewModel.ProductDetailMode
                .EditingPlanMode) {
            this.mutableMode.setValue(new ProductDetailViewModel.ProductDetailMode.EditingPlanMode
                    (((ProductDetailViewModel.ProductDetailMode.EditingPlanMode)
                            selectedPlanId).getSubType(),null));
        }
    }

    public final void selectPlan(CoveragePlan plan) {
        Intrinsics.checkNotNullParameter(plan, "plan");
        // The id is recorded before the mode check, so even in ViewingMode, where the mode stays
        // unchanged, getSelectedPlanId returns the new plan's sub name.
        this.selectedPlanId = plan.getSubName();
        ProductDetailViewModel.ProductDetailMode selectedPlanId = this.mode.getValue();
        if (!(selectedPlanId instanceof ProductDetailViewModel.ProductDetailMode
                .ViewingMode)) {
            // A PlanSelectedMode is replaced with one holding the new plan, and an EditingPlanMode
            // keeps its sub type and takes the plan. If the mode value is null, neither branch
            // matches and only the id changes.
            if (selectedPlanId instanceof ProductDetailViewModel.ProductDetailMode
                    .PlanSelectedMode) {
                this.mutableMode.setValue(new ProductDetailViewModel.ProductDetailMode
                        .PlanSelectedMode(plan));
            } else if (selectedPlanId instanceof ProductDetailViewModel.ProductDetailMode
                    .EditingPlanMode) {
                this.mutableMode.setValue(new ProductDetailViewModel.ProductDetailMode.EditingPlanMode
                        (((ProductDetailViewModel.ProductDetailMode.EditingPlanMode)
                                selectedPlanId).getSubType(),plan));
            }
        }
    }

    public final void setSelectedPlanId(String planId) {
        this.selectedPlanId = planId;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pairs with the registration in the constructor; without this call the logout event would
        // keep this ViewModel reachable and keep changing its mode.
        this.repository.getLogoutEvent().removeObserver(this.statusObserver);
    }

    public final void cancelPlanSelection() {
        // The id is cleared in every mode, but the load state and mode reset only from
        // PlanSelectedMode. Resetting to Initial drops the loaded product, so observers see no
        // LoadedState until loadProduct runs again.
        this.selectedPlanId = null;
        if (this.mutableMode.getValue() instanceof ProductDetailViewModel.ProductDetailMode
                .PlanSelectedMode) {
            this.mutableLoadState.setValue(ProductDetailViewModel.ProductLoadState.InitialState
                    .INSTANCE);
            this.mutableMode.setValue(ProductDetailViewModel.ProductDetailMode.ViewingMode.INSTANCE);
        }
    }

    /**
     * ViewingMode is a single shared instance, while EditingPlanMode and PlanSelectedMode carry a
     * plan and are created anew on each change.
     */
    public static abstract class ProductDetailMode {
        private ProductDetailMode() {
        }

        public ProductDetailMode(DefaultConstructorMarker marker) {
            this();
        }

        public static final class EditingPlanMode extends ProductDetailViewModel.ProductDetailMode {
            private final PlanType subType;
            private final CoveragePlan selectedPlan;

            /**
             * selectedPlan may be null, which clearPlan relies on. The plan sub type (single or
             * annual travel; null for other products) is not null-checked.
             */
            public EditingPlanMode(PlanType subType, CoveragePlan selectedPlan) {
                super(null);
                this.subType = subType;
                this.selectedPlan = selectedPlan;
            }

            public final CoveragePlan getSelectedPlan() {
                return this.selectedPlan;
            }

            public final PlanType getSubType() {
                return this.subType;
            }
        }

        /**
         * Unlike EditingPlanMode, this mode always holds a plan that is not null, which its
         * constructor enforces.
         */
        public static final class PlanSelectedMode extends ProductDetailViewModel.ProductDetailMode {
            private final CoveragePlan plan;

            public final CoveragePlan getPlan() {
                return this.plan;
            }

            public PlanSelectedMode(CoveragePlan plan) {
                super(null);
                Intrinsics.checkNotNullParameter(plan, "plan");
                this.plan = plan;
            }
        }

        public static final class ViewingMode extends ProductDetailViewModel.ProductDetailMode {
            public static final ProductDetailViewModel.ProductDetailMode.ViewingMode
                    INSTANCE = new ProductDetailViewModel.ProductDetailMode.ViewingMode();

            private ViewingMode() {
                super(null);
            }
        }
    }

    /**
     * InitialState, LoadingState and NotFoundState are single shared instances, so loadProduct's
     * equality check against LoadingState.INSTANCE matches by identity. Only LoadedState carries
     * data, a ProductDisplay that is not null.
     */
    public static abstract class ProductLoadState {
        private ProductLoadState() {
        }

        public ProductLoadState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class LoadedState extends ProductDetailViewModel
                .ProductLoadState {
            private final ProductDisplay productDisplay;

            public final ProductDisplay getProductDisplay() {
                return this.productDisplay;
            }

            public LoadedState(ProductDisplay productDisplay) {
                super(null);
                Intrinsics.checkNotNullParameter(productDisplay, "productDisplay");
                this.productDisplay = productDisplay;
            }
        }

        public static final class InitialState extends ProductDetailViewModel
                .ProductLoadState {
            public static final ProductDetailViewModel.ProductLoadState.InitialState
                    INSTANCE = new ProductDetailViewModel.ProductLoadState.InitialState();

            private InitialState() {
                super(null);
            }
        }

        public static final class LoadingState extends ProductDetailViewModel
                .ProductLoadState {
            public static final ProductDetailViewModel.ProductLoadState.LoadingState
                    INSTANCE = new ProductDetailViewModel.ProductLoadState.LoadingState();

            private LoadingState() {
                super(null);
            }
        }

        public static final class NotFoundState extends ProductDetailViewModel
                .ProductLoadState {
            public static final ProductDetailViewModel.ProductLoadState.NotFoundState
                    INSTANCE = new ProductDetailViewModel.ProductLoadState.NotFoundState
                    ();

            private NotFoundState() {
                super(null);
            }
        }
    }
}
