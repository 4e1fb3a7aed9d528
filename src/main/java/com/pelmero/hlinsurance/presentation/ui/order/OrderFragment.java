/*
 * Runs a multi-step insurance order inside one screen. onViewCreated gets an OrderViewModel and a
 * ProductDetailViewModel stored under the key "orderProductDetailViewModel", starts a new order if
 * none is running, loads the product and keeps only the plans that match the OrderType read from
 * the arguments. Observers keep the selected plan equal in both view models, swap the child
 * fragment for each OrderStep into step_container, and turn a merged UI state into a loading
 * indicator or error dialogs. Back presses go to the current step, to the erasure dialog or to
 * exitOrderFlow. The handlers use fields that only onViewCreated sets, so it must run first.
 */
package com.pelmero.hlinsurance.presentation.ui.order;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.ErasureInputDialogKt;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;
import com.pelmero.hlinsurance.presentation.ui.widget.ThemedAlertDialogBuilder;

import app.message.ErrorMessageText;
import androidx.activity.OnBackPressedCallback;
import order.step3.HealthStep3Fragment;
import order.step3.MemberTabsFragment;
import order.step3.OrderStep3Fragment;
import order.step3.DomesticHelperOrderStep3Fragment;
import order.step3.OverseasStudentOrderStep3Fragment;
import order.step3.HomeBuildingOrderStep3Fragment;
import order.step3.PropertyStep3Fragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import app.viewmodel.FragmentViewModels;
import app.order.confirm.OrderStep7Fragment;
import app.ui.binding.FragmentOrderBinding;
import app.order.declaration.DeclarationFragment;
import app.dialogs.ErrorDialogs;
import app.marketingconsent.MarketingConsentFragment;
import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderFragmentArgs;
import app.order.viewmodel.OrderViewModel;
import app.order.ui.OrderOptionsFragment;
import app.order.success.OrderFailedFragment;
import app.order.success.OrderFollowUpFragment;
import app.order.success.OrderSuccessFragment;
import payment.CreditCardFragment;
import payment.OtpVerificationFragment;
import payment.WalletSelectFragment;
import payment.WebPaymentFragment;
import app.product.CoverageCategory;
import app.product.CoveragePlan;
import app.product.PlanType;
import app.productdetail.ProductDetailViewModel;
import app.order.promotion.PromotionQuestionFragment;
import questionnaire.QuestionnaireFragment;
import app.order2.ProductDetailCoverageFragmentOrderStep2;
import app.dialogs.ServerErrorDialogFragment;
import app.order.step3.PriceEstimateFragment;
import app.filepicker.Logger;
import app.filepicker.MergedLiveData;
import app.viewmodel.factory.OrderViewModelFactory;
import app.voucher.VoucherFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class OrderFragment extends BaseFragment<OrderViewModel, FragmentOrderBinding> {

    public static final OrderFragmentCompanion Companion = new OrderFragmentCompanion(null);

    public static final class OrderFragmentCompanion {
        private OrderFragmentCompanion() { }

        public OrderFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final String TAG = OrderFragment.class.getSimpleName();

    /**
     * Parses the arguments into OrderFragmentArgs on the first getArgs call and keeps the result;
     * if the fragment has no arguments at that point, FragmentArgumentsSupplier throws
     * IllegalStateException.
     */
    private final NavArgsLazy<OrderFragmentArgs> args$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(OrderFragmentArgs.class), new FragmentArgumentsSupplier(this));
    /**
     * Null until onViewCreated; every observer and the back handler read the view model through
     * this field.
     */
    private OrderViewModel orderViewModel;
    private ProductDetailViewModel productDetailViewModel;
    /**
     * Built once per view in onViewCreated; its confirm action runs exitOrderFlow.
     */
    private AlertDialog erasureInputDialog;
    /**
     * A new indicator is made for each view in onViewCreated, and onDestroyView hides it.
     */
    private LoadingIndicator loadingView;
    /** Back presses inside the order flow go to the view model (previous step); off when leaving. */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Before onViewCreated has set the view model, the press is ignored.
            if (orderViewModel == null) {
                return;
            }
            OrderStep current = orderViewModel.getCurrentStep().getValue();
            // A step with no value yet (null) is handled the same way as the first step.
            if (current == null || current instanceof OrderStep.OrderInfoStep) {
                // Leaving from the first step asks before the entered data is dropped.
                showErasureInputDialog();
            } else if (current instanceof OrderStep.SuccessStep || current instanceof OrderStep.FailedStep
                    || current instanceof OrderStep.FollowUpStep) {
                // Finished, failed and follow-up orders have no earlier step to return to, so back
                // leaves the flow at once.
                exitOrderFlow();
            } else {
                // The attached step fragment gets the press first and applies its own back rule;
                // goBack is used only when the container holds no BaseOrderFragment, for example
                // while it is still empty.
                Fragment step = getChildFragmentManager().findFragmentById(R.id.step_container);
                if (step instanceof BaseOrderFragment) {
                    ((BaseOrderFragment) step).onBackPressed();
                } else {
                    orderViewModel.goBack();
                }
            }
        }
    };

    /** The order view model of the product type in the arguments, shared by the step screens. */
    @Override
    public OrderViewModel createViewModel() {
        // Passes the activity's ViewModelProvider and the OrderType from the arguments to the
        // factory; requireArguments throws IllegalStateException when the fragment has no
        // arguments.
        return OrderViewModelFactory.createOrderViewModel(new ViewModelProvider(requireActivity()),
                OrderType.Companion.fromBundle(requireArguments()));
    }

    /**
     * Navigation arguments, parsed once and cached by args$delegate.
     */
    private final OrderFragmentArgs getArgs() {
        return args$delegate.getValue();
    }

    /**
     * The tag is the step's class name, which the step observer uses to find and reuse this
     * instance; commit is asynchronous, so the swap takes place on a later main-thread pass.
     */
    private final void replaceStep(BaseOrderFragment stepFragment, String stepClassName) {
        getChildFragmentManager().beginTransaction().replace(R.id.step_container, stepFragment, stepClassName).commit();
    }

    /**
     * Leaves the order: swaps an empty Fragment into the step container so that no step stays
     * attached, lets the activity handle back, then resets the order.
     */
    private final void exitOrderFlow() {
        getChildFragmentManager().beginTransaction().replace(R.id.step_container, new Fragment()).commit();
        // Without this, the activity's onBackPressed would pass the press to this still-enabled
        // callback again, and the flow would never be left.
        backPressedCallback.setEnabled(false);
        requireActivity().onBackPressed();
        this.orderViewModel.resetOrder();
    }

    /**
     * Pushes a plan chosen in the order view model to the product detail view model. This happens
     * only while the mode is EditingPlanMode, the plan is non-null and it differs from the mode's
     * plan. Example: the mode holds plan A and the order selects B, so selectPlan(B) runs; if the
     * order selects A again, nothing happens. Together with the equality check in the mode
     * observer, this stops an equal plan from being set back and forth.
     */
    private final void selectProduct(CoveragePlan selectedPlan) {
        ProductDetailViewModel productDetailViewModel = this.productDetailViewModel;
        ProductDetailViewModel.ProductDetailMode productDetailMode = productDetailViewModel.getMode().getValue();
        if (!(productDetailMode instanceof ProductDetailViewModel.ProductDetailMode.EditingPlanMode) || selectedPlan == null || Objects.equals(((ProductDetailViewModel.ProductDetailMode.EditingPlanMode) productDetailMode).getSelectedPlan(), selectedPlan)) {
            return;
        }
        ProductDetailViewModel productDetailViewModel2 = this.productDetailViewModel;
        productDetailViewModel2.selectPlan(selectedPlan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflates with the fragment's own inflater and no parent; onViewCreated binds the same
       // root again with FragmentOrderBinding.bind.
       FragmentOrderBinding fragmentOrderBinding = FragmentOrderBinding.inflate(getLayoutInflater());
       return fragmentOrderBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Hides the indicator that onViewCreated made, so it does not stay on screen after the
        // view is gone.
        LoadingIndicator loadingIndicator = this.loadingView;
        loadingIndicator.hide();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
       super.onViewCreated(view, bundle);
       // Registered against the view lifecycle, so the callback is removed together with the view
       // and added again for each new view.
       requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

       Context context = requireContext();
       // Confirm action of the erasure dialog.
       Function0<Unit> function0 = new Function0<Unit>() {
           @Override
           public Unit invoke() {
               exitOrderFlow();
               return Unit.INSTANCE;
           }
       };
       erasureInputDialog = ErasureInputDialogKt.createErasureInputDialog(new ThemedAlertDialogBuilder(context), function0);
       // Throws when there are no arguments or no productType entry, and valueOf throws
       // IllegalArgumentException when the name is unknown.
       OrderType productType = OrderType.Companion.fromBundle(getArguments());
       ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
       OrderViewModel orderVM = OrderViewModelFactory.createOrderViewModel(viewModelProvider, productType);
       // An order that is already started is kept as it is. Only a new order resets the product
       // detail mode to ViewingMode, which the load observer below needs before it filters plans
       // and preselects one.
       if (orderVM.isOrderStarted()) {
           //do nothing
       }
       else {
           orderVM.startNewOrder();
           // The next get uses the same key on the same activity provider, so both calls return
           // one instance.
           new ViewModelProvider(requireActivity()).get("orderProductDetailViewModel", ProductDetailViewModel.class).setMode(ProductDetailViewModel.ProductDetailMode.ViewingMode.INSTANCE);
       }

       // Set on every view creation, whether or not the order was already started.
       String productId = getArgs().getProductId();
       orderVM.setProductId(productId);
       this.orderViewModel = orderVM;
       // Gets the ServerErrorDialogFragment that shows the server, maintenance and network dialogs
       // below; the saved state bundle is passed along.
       final ServerErrorDialogFragment serverDialog = (ServerErrorDialogFragment) FragmentViewModels.findOrAddFragment$default(this, Reflection.getOrCreateKotlinClass(ServerErrorDialogFragment.class), bundle, null, 4, null);
       ViewModelProvider viewModelProvider1 = new ViewModelProvider(requireActivity());
       final ProductDetailViewModel productDetailVM = viewModelProvider1.get("orderProductDetailViewModel", ProductDetailViewModel.class);
       this.productDetailViewModel = productDetailVM;
       productDetailVM.getLoadState().observe(getViewLifecycleOwner(), loadState -> {
           // Only LoadedState gets past this condition; initial and loading states are ignored
           // here.
           if (!(loadState instanceof ProductDetailViewModel.ProductLoadState.InitialState) && !(loadState instanceof ProductDetailViewModel.ProductLoadState.LoadingState) && loadState instanceof ProductDetailViewModel.ProductLoadState.LoadedState) {
               ProductDetailViewModel.ProductLoadState.LoadedState loadedState = (ProductDetailViewModel.ProductLoadState.LoadedState) loadState;
               // ViewingMode lasts only until the first loaded result after a new order, because
               // this branch switches the mode to EditingPlanMode; later loads skip the filtering
               // and only refresh the selected product.
               if (Objects.equals(this.productDetailViewModel.getMode().getValue(), ProductDetailViewModel.ProductDetailMode.ViewingMode.INSTANCE)) {
                   List<CoveragePlan> plans = loadedState.getProductDisplay().getProduct().getCoveragePlans();
                   List<CoveragePlan> echoPlans = new ArrayList<>();
                   // Keep only the plans that belong to the order's product type
                   for (CoveragePlan coveragePlan : plans) {
                       // Example: a TRAVEL product with SINGLE and ANNUAL plans and productType
                       // AnnualTravel keeps only the ANNUAL plan; fromTypes throws for a TRAVEL
                       // plan whose sub type is neither of these.
                       if (productType == OrderType.Companion.fromTypes(loadedState.getProductDisplay().getProduct().getOverview().getCategory(), coveragePlan.getSubType())) {
                           echoPlans.add(coveragePlan);
                       }
                   }
                   this.orderViewModel.setName(loadedState.getProductDisplay().getProduct().getOverview().getTitle());
                   this.orderViewModel.setPlans(echoPlans);
                   String productStyle = getArgs().getProductSubType();
                   // productSubType from the arguments becomes the mode's plan type: when it is
                   // absent the type is null, and an unknown name makes PlanType.valueOf throw.
                   PlanType planType = productStyle == null ? null : PlanType.valueOf(productStyle);
                   // A single matching plan is preselected; with zero or several plans, none is.
                   CoveragePlan selectedPlan = echoPlans.size() == 1 ? CollectionsKt.first(echoPlans) : null;
                   this.productDetailViewModel.setMode(new ProductDetailViewModel.ProductDetailMode.EditingPlanMode(planType, selectedPlan));
               }
               // Runs for every loaded state, in either mode.
               this.orderViewModel.setSelectedProduct(loadedState.getProductDisplay());
           }
       });
       ProductDetailViewModel productDetailViewModel2 = this.productDetailViewModel;
       String productId3 = getArgs().getProductId();
       // Requested on every view creation, including when the order was already running.
       productDetailViewModel2.loadProduct(productId3);
       ProductDetailViewModel productDetailViewModel3 = this.productDetailViewModel;
       productDetailViewModel3.getMode().observe(getViewLifecycleOwner(), mode -> {
           if (mode instanceof ProductDetailViewModel.ProductDetailMode.EditingPlanMode) {
               // Copies the plan held by EditingPlanMode into the order view model unless the
               // order already holds an equal, non-null plan; a null plan in the mode therefore
               // clears the order's plan.
               if (this.orderViewModel.getSelectedPlanLive().getValue() == null || !Objects.equals(this.orderViewModel.getSelectedPlanLive().getValue(), ((ProductDetailViewModel.ProductDetailMode.EditingPlanMode) mode).getSelectedPlan())) {
                   this.orderViewModel.setSelectedPlan(((ProductDetailViewModel.ProductDetailMode.EditingPlanMode) mode).getSelectedPlan());
               }
           }
       });
       OrderViewModel orderViewModel5 = this.orderViewModel;
       // The other half of the sync: changes in the order flow back through selectProduct.
       orderViewModel5.getSelectedPlanLive().observe(getViewLifecycleOwner(), plan -> {
           selectProduct(plan);
       });
       OrderViewModel orderViewModel = this.orderViewModel;
       // Show the fragment of the current order step, reusing one already attached under the same tag
       orderViewModel.getCurrentStep().observe(getViewLifecycleOwner(), step -> {
           // Steps posted while isOrderStarted is false attach no fragment.
           if (!this.orderViewModel.isOrderStarted()) {
               return;
           }
           // Each step type maps to one fragment class; every QuestionnaireStep page maps to
           // QuestionnaireFragment, and a step of any other type throws
           // NoWhenBranchMatchedException.
           BaseOrderFragment fragment;
           if (step instanceof OrderStep.OrderInfoStep) {
               fragment = new OrderOptionsFragment();
           } else if (step instanceof OrderStep.SelectPlanStep) {
               fragment = new ProductDetailCoverageFragmentOrderStep2();
           } else if (step instanceof OrderStep.ApplicantInfoStep) {
               fragment = new OrderStep3Fragment();
           } else if (step instanceof OrderStep.DomesticHelperDataStep) {
               fragment = new DomesticHelperOrderStep3Fragment();
           } else if (step instanceof OrderStep.HomeContentDataStep) {
               fragment = new PropertyStep3Fragment();
           } else if (step instanceof OrderStep.HomeAssistantStep) {
               fragment = new HealthStep3Fragment();
           } else if (step instanceof OrderStep.HomeBuildingStep) {
               fragment = new HomeBuildingOrderStep3Fragment();
           } else if (step instanceof OrderStep.OverseasStudentDataStep) {
               fragment = new OverseasStudentOrderStep3Fragment();
           } else if (step instanceof OrderStep.MemberInfoStep) {
               fragment = new MemberTabsFragment();
           } else if (step instanceof OrderStep.VoucherStep) {
               fragment = new VoucherFragment();
           } else if (step instanceof OrderStep.PromotionStep) {
               fragment = new PromotionQuestionFragment();
           } else if (step instanceof OrderStep.SummaryStep) {
               fragment = new PriceEstimateFragment();
           } else if (step instanceof OrderStep.DeclarationStep) {
               fragment = new DeclarationFragment();
           } else if (step instanceof OrderStep.MarketingConsentStep) {
               fragment = new MarketingConsentFragment();
           } else if (step instanceof OrderStep.ConfirmationStep) {
               fragment = new OrderStep7Fragment();
           } else if (step instanceof OrderStep.QuestionnaireStep) {
               fragment = new QuestionnaireFragment();
           } else if (step instanceof OrderStep.CreditCardStep) {
               fragment = new CreditCardFragment();
           } else if (step instanceof OrderStep.Step3dsStep) {
               fragment = new WebPaymentFragment();
           } else if (step instanceof OrderStep.WalletsStep) {
               fragment = new WalletSelectFragment();
           } else if (step instanceof OrderStep.VerificationStep) {
               fragment = new OtpVerificationFragment();
           } else if (step instanceof OrderStep.SuccessStep) {
               fragment = new OrderSuccessFragment();
           } else if (step instanceof OrderStep.FollowUpStep) {
               fragment = new OrderFollowUpFragment();
           } else {
               if (!(step instanceof OrderStep.FailedStep)) {
                   throw new NoWhenBranchMatchedException();
               }
               fragment = new OrderFailedFragment();
           }
           // The class name is the tag that replaceStep uses, so an instance already in the child
           // manager is reused together with its state, and the fresh one is dropped.
           String name = fragment.getClass().getName();
           Fragment existingInstance = getChildFragmentManager().findFragmentByTag(name);
           if (existingInstance instanceof BaseOrderFragment) {
               fragment = (BaseOrderFragment) existingInstance;
           }
           // Each step gets this fragment's own arguments, so every step reads the same
           // productType and productSubType entries.
           fragment.setArguments(getArguments());
           replaceStep(fragment, name);
       });

       // The dialog cannot be cancelled, so only its OK button closes it; OK clears the error and
       // then runs the retry that came with FailedState.
       Function1<Function0<Unit>, Unit> showPaymentFailedDialog = retry -> {
           AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                   .setCancelable(false)
                   .setMessage(R.string.order_error_payment);
           builder.setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
               this.orderViewModel.dismissError();
               retry.invoke();
           }).show();
           return Unit.INSTANCE;
       };
       Object companion = LoadingIndicator.Companion;
       Context context1 = requireContext();
       this.loadingView = new LoadingIndicator(context1);
       // Computes the merged state: while the product is loading, the result is LoadingState
       // whatever the order state is. Otherwise the order's current state passes through
       // unchanged, including null before it has a value.
       Function0<OrderViewModel.UiState> function02 = new Function0<OrderViewModel.UiState>() {
           @Override
           public final OrderViewModel.UiState invoke() {
               OrderViewModel.UiState loadingState;
               // While the product is loading, the whole screen is in loading state
               if (productDetailViewModel.getLoadState().getValue() instanceof ProductDetailViewModel.ProductLoadState.LoadingState) {
                   loadingState = OrderViewModel.UiState.LoadingState.INSTANCE;
               }
               else {
                   loadingState = orderViewModel.getUiStateLive().getValue();
               }
               return loadingState;
           }
       };
       // Built from function02, with both LiveData objects that it reads added as sources.
       final MergedLiveData<OrderViewModel.UiState> mergedLiveData = new MergedLiveData<>(function02);
       mergedLiveData.addSources(this.orderViewModel.getUiStateLive(), this.productDetailViewModel.getLoadState());
       final FragmentOrderBinding binding = FragmentOrderBinding.bind(view);
       mergedLiveData.observe(getViewLifecycleOwner(), (Observer<OrderViewModel.UiState>) uiState -> {
           // With no order running, the loader is hidden and the container is made INVISIBLE, so
           // it keeps its size but shows nothing, and no dialog is shown.
           if (!this.orderViewModel.isOrderStarted()) {
               this.loadingView.hide();
               binding.stepContainer.setVisibility(View.INVISIBLE);
               return;
           }
           binding.stepContainer.setVisibility(View.VISIBLE);
           // Fatal and abort states both end the flow; for the fatal state, this happens from the
           // server-down dialog's callback.
           if (uiState instanceof OrderViewModel.UiState.FatalErrorState) {
               serverDialog.showServerDownWithOk(() -> {
                   exitOrderFlow();
                   return Unit.INSTANCE;
               });
           } else if (uiState instanceof OrderViewModel.UiState.AbortState) {
               exitOrderFlow();
           }
           // The loader follows the state apart from the dialogs below, so an error state also
           // hides it.
           if (uiState instanceof OrderViewModel.UiState.LoadingState) {
               this.loadingView.show();
           } else {
               this.loadingView.hide();
           }
           // At most one of the following dialogs is shown for each state. Each callback calls
           // dismissError, and the callbacks that carry a retry run it after that.
           if (uiState instanceof OrderViewModel.UiState.FailedState) {
               showPaymentFailedDialog.invoke(((OrderViewModel.UiState.FailedState) uiState).getRetry());
           } else if (uiState instanceof OrderViewModel.UiState.ErroredState) {
               // The error texts carried by the state go to the shared error dialog builder.
               List<ErrorMessageText> list = ((OrderViewModel.UiState.ErroredState) uiState).getMessage();
               Context dialogContext = requireContext();
               ErrorDialogs.buildErrorDialog(list, dialogContext, () -> {
                   this.orderViewModel.dismissError();
                   ((OrderViewModel.UiState.ErroredState) uiState).getRetry().invoke();
                   return Unit.INSTANCE;
               }).show();
           } else if (uiState instanceof OrderViewModel.UiState.ServerUnderMaintenanceState) {
               serverDialog.showMaintenance(() -> {
                   this.orderViewModel.dismissError();
                   return Unit.INSTANCE;
               });
           } else if (uiState instanceof OrderViewModel.UiState.NetworkErrorState) {
               Logger.logError("OrderFragment: onViewCreated:345", "NetWorkError");
               // Two callbacks: the first dismisses the error and retries, the second only
               // dismisses it.
               ServerErrorDialogFragment.showServerDownOptions$default(serverDialog, () -> {
                   this.orderViewModel.dismissError();
                   ((OrderViewModel.UiState.NetworkErrorState) uiState).getRetry().invoke();
                   return Unit.INSTANCE;
               }, () -> {
                   this.orderViewModel.dismissError();
                   return Unit.INSTANCE;
               }, null, 4, null);
           } else if (uiState instanceof OrderViewModel.UiState.ServerUnavailableState) {
               serverDialog.showServerDownWithRetry(() -> {
                   this.orderViewModel.dismissError();
                   return Unit.INSTANCE;
               });
           }
       });
       // The sources belong to view models rather than to the view, so the merge is detached from
       // them when the view is destroyed; a new view builds a new merge.
       getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleObserver() {
           @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
           public final void removeSource() {
               mergedLiveData.removeSource(orderViewModel.getUiStateLive());
               mergedLiveData.removeSource(productDetailViewModel.getLoadState());
           }
       });
    }

    /**
     * Needs onViewCreated to have built the dialog; the back handler calls this on the first step.
     */
    public void showErasureInputDialog() {
        AlertDialog erasureInputDialog = this.erasureInputDialog;
        erasureInputDialog.show();
    }

    /**
     * The ordinal of each entry is the stepIndex of its OrderStep, counting from 0: Step1OrderInfo
     * is 0, Step3ApplicantInfo is 2 and StepFailed is 22. Inserting or moving an entry renumbers
     * every step after it.
     */
    public enum OrderStep2 {
        Step1OrderInfo,
        Step2SelectPlan,
        Step3ApplicantInfo,
        StepDomesticHelperData,
        StepHomeContentData,
        StepHomeAssistant,
        StepHomeBuilding,
        StepMemberInfo,
        StepOverseasStudentData,
        StepVoucher,
        StepPromotion,
        Step4Summary,
        Step5Declaration,
        StepMarketingConsent,
        StepQuestionnaire,
        Step7Confirmation,
        StepCreditCard,
        Step3ds,
        StepWallets,
        StepVerification,
        StepSuccess,
        StepFollowUp,
        StepFailed
    }

    /**
     * Steps that this fragment observes; each nested subclass fixes its stepIndex from an
     * OrderStep2 ordinal, and the observers tell steps apart with instanceof.
     */
    public abstract static class OrderStep {
        private final int stepIndex;

        private OrderStep(int stepIndex) {
            this.stepIndex = stepIndex;
        }

        /**
         * The marker is not read; the subclasses pass null.
         */
        public OrderStep(int stepIndex, DefaultConstructorMarker marker) {
            this(stepIndex);
        }

        public final int getStepIndex() {
            return stepIndex;
        }

        public static final class OrderInfoStep extends OrderStep {
            /**
             * Singleton with stepIndex 0; the back handler treats it as the start of the flow.
             */
            public static final OrderInfoStep INSTANCE = new OrderInfoStep();

            private OrderInfoStep() {
                super(OrderFragment.OrderStep2.Step1OrderInfo.ordinal(), null);
            }
        }

        public static final class SelectPlanStep extends OrderStep {
            public static final SelectPlanStep INSTANCE = new SelectPlanStep();

            private SelectPlanStep() {
                super(OrderFragment.OrderStep2.Step2SelectPlan.ordinal(), null);
            }
        }

        public static final class ApplicantInfoStep extends OrderStep {
            public static final ApplicantInfoStep INSTANCE = new ApplicantInfoStep();

            private ApplicantInfoStep() {
                super(OrderFragment.OrderStep2.Step3ApplicantInfo.ordinal(), null);
            }
        }

        public static final class DomesticHelperDataStep extends OrderStep {
            public static final DomesticHelperDataStep INSTANCE = new DomesticHelperDataStep();

            private DomesticHelperDataStep() {
                super(OrderFragment.OrderStep2.StepDomesticHelperData.ordinal(), null);
            }
        }

        public static final class HomeContentDataStep extends OrderStep {
            public static final HomeContentDataStep INSTANCE = new HomeContentDataStep();

            private HomeContentDataStep() {
                super(OrderFragment.OrderStep2.StepHomeContentData.ordinal(), null);
            }
        }

        public static final class HomeAssistantStep extends OrderStep {
            public static final HomeAssistantStep INSTANCE = new HomeAssistantStep();

            private HomeAssistantStep() {
                super(OrderFragment.OrderStep2.StepHomeAssistant.ordinal(), null);
            }
        }

        public static final class HomeBuildingStep extends OrderStep {
            public static final HomeBuildingStep INSTANCE = new HomeBuildingStep();

            private HomeBuildingStep() {
                super(OrderFragment.OrderStep2.StepHomeBuilding.ordinal(), null);
            }
        }

        public static final class OverseasStudentDataStep extends OrderStep {
            public static final OverseasStudentDataStep INSTANCE = new OverseasStudentDataStep();

            private OverseasStudentDataStep() {
                super(OrderFragment.OrderStep2.StepOverseasStudentData.ordinal(), null);
            }
        }

        public static final class MemberInfoStep extends OrderStep {
            public static final MemberInfoStep INSTANCE = new MemberInfoStep();

            private MemberInfoStep() {
                super(OrderFragment.OrderStep2.StepMemberInfo.ordinal(), null);
            }
        }

        public static final class VoucherStep extends OrderStep {
            public static final VoucherStep INSTANCE = new VoucherStep();

            private VoucherStep() {
                super(OrderFragment.OrderStep2.StepVoucher.ordinal(), null);
            }
        }

        public static final class PromotionStep extends OrderStep {
            public static final PromotionStep INSTANCE = new PromotionStep();

            private PromotionStep() {
                super(OrderFragment.OrderStep2.StepPromotion.ordinal(), null);
            }
        }

        public static final class SummaryStep extends OrderStep {
            public static final SummaryStep INSTANCE = new SummaryStep();

            private SummaryStep() {
                super(OrderFragment.OrderStep2.Step4Summary.ordinal(), null);
            }
        }

        public static final class DeclarationStep extends OrderStep {
            public static final DeclarationStep INSTANCE = new DeclarationStep();

            private DeclarationStep() {
                super(OrderFragment.OrderStep2.Step5Declaration.ordinal(), null);
            }
        }

        public static final class MarketingConsentStep extends OrderStep {
            public static final MarketingConsentStep INSTANCE = new MarketingConsentStep();

            private MarketingConsentStep() {
                super(OrderFragment.OrderStep2.StepMarketingConsent.ordinal(), null);
            }
        }

        public static final class ConfirmationStep extends OrderStep {
            public static final ConfirmationStep INSTANCE = new ConfirmationStep();

            private ConfirmationStep() {
                super(OrderFragment.OrderStep2.Step7Confirmation.ordinal(), null);
            }
        }

        /**
         * Unlike the other steps, a new instance is made for each page, and equality compares only
         * the page. QuestionnaireStep(2) equals another QuestionnaireStep(2), while every page
         * shares stepIndex 14.
         */
        public static final class QuestionnaireStep extends OrderStep {
            private final int page;

            public QuestionnaireStep(int page) {
                super(OrderFragment.OrderStep2.StepQuestionnaire.ordinal(), null);
                this.page = page;
            }

            public final int getPage() {
                return page;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof QuestionnaireStep)) {
                    return false;
                }
                QuestionnaireStep stepQuestionnaire = (QuestionnaireStep) other;
                return page == stepQuestionnaire.page;
            }

            @Override
            public int hashCode() {
                // Consistent with equals, which also uses only page.
                return Integer.hashCode(page);
            }

            @Override
            public String toString() {
                return "QuestionnaireStep(page=" + page + ")";
            }
        }

        public static final class CreditCardStep extends OrderStep {
            public static final CreditCardStep INSTANCE = new CreditCardStep();

            private CreditCardStep() {
                super(OrderFragment.OrderStep2.StepCreditCard.ordinal(), null);
            }
        }

        public static final class Step3dsStep extends OrderStep {
            public static final Step3dsStep INSTANCE = new Step3dsStep();

            private Step3dsStep() {
                super(OrderFragment.OrderStep2.Step3ds.ordinal(), null);
            }
        }

        public static final class WalletsStep extends OrderStep {
            public static final WalletsStep INSTANCE = new WalletsStep();

            private WalletsStep() {
                super(OrderFragment.OrderStep2.StepWallets.ordinal(), null);
            }
        }

        public static final class VerificationStep extends OrderStep {
            public static final VerificationStep INSTANCE = new VerificationStep();

            private VerificationStep() {
                super(OrderFragment.OrderStep2.StepVerification.ordinal(), null);
            }
        }

        /**
         * SuccessStep, FollowUpStep and FailedStep are the steps on which back exits the flow
         * directly.
         */
        public static final class SuccessStep extends OrderStep {
            public static final SuccessStep INSTANCE = new SuccessStep();

            private SuccessStep() {
                super(OrderFragment.OrderStep2.StepSuccess.ordinal(), null);
            }
        }

        public static final class FollowUpStep extends OrderStep {
            public static final FollowUpStep INSTANCE = new FollowUpStep();

            private FollowUpStep() {
                super(OrderFragment.OrderStep2.StepFollowUp.ordinal(), null);
            }
        }

        public static final class FailedStep extends OrderStep {
            public static final FailedStep INSTANCE = new FailedStep();

            private FailedStep() {
                super(OrderFragment.OrderStep2.StepFailed.ordinal(), null);
            }
        }
    }

    /**
     * fromOrdinal depends on declaration order, so inserting or moving an entry changes which type
     * an ordinal returns.
     */
    public enum OrderType {
        SingleTravel,
        AnnualTravel,
        WorkingHoliday,
        HospitalCash,
        Accident,
        DomesticHelper,
        HomeContent,
        HomeAssistant,
        HomeBuilding,
        OverseasStudent;

        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            private Companion() { }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Reads the productType and productSubType strings. A missing or unknown productType
             * fails in valueOf, and a missing sub type becomes null; the pair is then resolved by
             * fromTypes. Example: TRAVEL with SINGLE gives SingleTravel.
             */
            public final OrderType fromBundle(Bundle bundle) {
                String type = bundle.getString("productType");
                CoverageCategory category = CoverageCategory.valueOf(type);
                String subType = bundle.getString("productSubType");
                PlanType planType = subType != null ? PlanType.valueOf(subType) : null;
                return OrderType.Companion.fromTypes(category, planType);
            }

            /**
             * Scans values() in order; fromOrdinal(2) returns WorkingHoliday, and an ordinal
             * outside 0 to 9 throws NoSuchElementException.
             */
            public final OrderType fromOrdinal(int ordinal) {
                for (OrderType orderType : OrderType.values()) {
                    if (orderType.ordinal() == ordinal) {
                        return orderType;
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }

            /**
             * Only TRAVEL reads subType: SINGLE gives SingleTravel, ANNUAL gives AnnualTravel, and
             * anything else, null included, throws IllegalArgumentException. Every other listed
             * category maps to one type whatever subType is; for example, ACCIDENT gives Accident.
             * A category that is not listed reaches default and throws, and a null category makes
             * the switch throw NullPointerException.
             */
            public final OrderType fromTypes(CoverageCategory type, PlanType subType) {
                OrderType orderType;
                switch (type) {
                    case TRAVEL:
                        if (subType == PlanType.SINGLE) {
                            orderType = SingleTravel;
                            break;
                        }
                        if (subType == PlanType.ANNUAL) {
                            orderType = AnnualTravel;
                            break;
                        }
                        throw new IllegalArgumentException("ProductType is TRAVEL but sub type is null. Server error?");
                    case ACCIDENT:
                        orderType = Accident;
                        break;
                    case DOMESTIC_HELPER:
                        orderType = DomesticHelper;
                        break;
                    case HOME_ASSISTANT:
                        orderType = HomeAssistant;
                        break;
                    case HOME_BUILDING:
                        orderType = HomeBuilding;
                        break;
                    case HOME_CONTENT:
                        orderType = HomeContent;
                        break;
                    case HOSPITAL_CASH:
                        orderType = HospitalCash;
                        break;
                    case WORKING_HOLIDAY:
                        orderType = WorkingHoliday;
                        break;
                    case OVERSEAS_STUDENT:
                        orderType = OverseasStudent;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown Product Type");
                }
                return orderType;
            }
        }
    }
}
