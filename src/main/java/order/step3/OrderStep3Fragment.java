/*
 * Drives the applicant-information step of an order flow by wiring the step's views to LiveData
 * and callbacks from the shared order view model. onCreateView inflates and keeps the binding.
 * onViewCreated walks the view model's step-3 form items and, by item subtype, finds the view with
 * the item's id, subscribes it to the item's LiveData and hands it the item's change listener; the
 * product name, selected plan and price rows are wired in the same pass. Form views that report a
 * click or focus pass themselves to a ScrollToFocusHelper, and a proceed press runs or confirms
 * the button action, then asks the helper to scroll. onResume and onPause mark the applicant step
 * active or inactive, and the login and voucher buttons leave the step. The nested FormItem types
 * are immutable holders with field-wise equals, hashCode and toString.
 */
package order.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.domain.info.LocalRegion;
import com.pelmero.hlinsurance.domain.info.Occupation;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ContactInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ProductInfoRow;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.ScrollToFocusHelper;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureSwitchField;

import app.ui.binding.FragmentOrderStep3Binding;
import app.ui.binding.OrderStep3ProductInformationBinding;

import org.threeten.bp.LocalDate;

import app.event.ValueBox;

import app.form.FieldPairHandle;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.ConfirmDialogFragment;
import app.order.viewmodel.OrderFragmentDirections;
import app.order.viewmodel.OrderViewModel;

import app.product.CoveragePlan;

import app.viewmodel.FragmentViewModels;

public final class OrderStep3Fragment extends BaseOrderFragment {
    /**
     * Set in onCreateView and read later by the login-button observer, the proceed handler and the
     * product and price wiring in onViewCreated, so none of these may run before the view is
     * inflated.
     */
    private FragmentOrderStep3Binding binding;
    /**
     * Created once per fragment instance rather than per view, so it is not replaced when the view
     * is recreated; showError feeds it and scrollToView reads from it.
     */
    private final ScrollToFocusHelper scrollHelper = new ScrollToFocusHelper();

    /**
     * Observer for the registered flag, reaching the button through the stored binding. Example:
     * registered true gives true ^ true = false and hides the button, registered false gives true
     * and shows it.
     */
    private static final void bindLoginButtonVisibility(OrderStep3Fragment orderStep3Fragment, Boolean bool) {
        FragmentOrderStep3Binding fragmentOrderStep3Binding = orderStep3Fragment.binding;
        View buttonPrimary = fragmentOrderStep3Binding.loginToGetDiscountButton;
        // The login-for-discount button shows
        // only while the user is not registered. A null value would throw on unboxing.
        buttonPrimary.setVisibility(bool.booleanValue() ^ true ? View.VISIBLE : View.GONE);
    }

    /**
     * Pushes the whole address value box into the view each time the address field's value
     * LiveData emits.
     */
    private static final void bindAddressValidity(AddressInformationView addressInformationView, ValueBox valueBox) {
        addressInformationView.bindAddress(valueBox);
    }

    /**
     * Fed by the address field's error LiveData, separately from the value, so a new value does
     * not by itself clear a shown error.
     */
    private static final void bindAddressError(AddressInformationView addressInformationView, AddressInformationView.ValidationError validationError) {
        addressInformationView.showValidationError(validationError);
    }

    /**
     * Null and false both hide the field: Objects.equals(null, Boolean.TRUE) is false, so only an
     * explicit true makes it visible.
     */
    private static final void bindSwitchVisibility(SecureSwitchField secureSwitchField, Boolean bool) {
        boolean areEqual = Objects.equals(bool, Boolean.TRUE);
        secureSwitchField.setVisibility(areEqual ? View.VISIBLE : View.GONE);
    }

    private static final void bindSwitchExtraText(SecureSwitchField secureSwitchField, ValueBox valueBox) {
        secureSwitchField.setExtraText(valueBox);
    }

    /**
     * Sets the switch state first, then shows the extra text only while the boxed value is true.
     * The payload is cast to Boolean, so a null payload throws on unboxing and a non-Boolean
     * payload throws ClassCastException.
     */
    private static final void bindSwitchValue(SecureSwitchField secureSwitchField, ValueBox valueBox) {
        secureSwitchField.setDefaultValue(valueBox);
        secureSwitchField.setExtraTextVisible(((Boolean) valueBox.getValue()).booleanValue());
    }

    /**
     * Click handler that onViewCreated installs only for ButtonItem entries, which is why the
     * casts to ButtonItem hold. The view model's loading state picks the path: DismissMessage runs
     * the item's listener at once, RetryMessage defers it until the confirm dialog calls back, and
     * any other state, including null, runs no action. A null listener is skipped on both paths.
     */
    private static final void onProceedClicked(OrderStep3Fragment orderStep3Fragment, FormItem formItem, ConfirmDialogFragment confirmDialogFragment, View view) {
        OrderViewModel.UiMessage value = orderStep3Fragment.getViewModel().getLoadingState();
        if (value instanceof OrderViewModel.UiMessage.DismissMessage) {
            Function1<View, Unit> onClickListener = ((FormItem.ButtonItem) formItem).getOnClickListener();
            if (onClickListener != null) {
                onClickListener.invoke(view);
            }
        } else if (value instanceof OrderViewModel.UiMessage.RetryMessage) {
            // Run the button's action once the user confirms the retry dialog
            confirmDialogFragment.showConfirmDialog((OrderViewModel.UiMessage.RetryMessage) value, () -> {
                Function1<View, Unit> retryClickListener = ((FormItem.ButtonItem) formItem).getOnClickListener();
                if (retryClickListener != null) {
                    retryClickListener.invoke(view);
                }
                return Unit.INSTANCE;
            });
        }
        // Runs on every path, even when no action ran, asking the helper to scroll the step's
        // scroll view to whatever view was last handed to showError.
        FragmentOrderStep3Binding fragmentOrderStep3Binding = orderStep3Fragment.binding;
        orderStep3Fragment.scrollToView(fragmentOrderStep3Binding.scrollView);
    }

    private static final void bindProfessions(OrderApplicantDetailView orderApplicantDetailView, List list) {
        orderApplicantDetailView.setProfessions(list);
    }

    /**
     * Fed from the item's optional minimum birth-date source; it is only observed when that source
     * is non-null.
     */
    private static final void bindMinimumBirthDate(OrderApplicantDetailView orderApplicantDetailView, LocalDate calendarDate) {
        orderApplicantDetailView.setMinimumBirthDate(calendarDate);
    }

    private static final void bindMaximumBirthDate(OrderApplicantDetailView orderApplicantDetailView, LocalDate calendarDate) {
        orderApplicantDetailView.setMaximumBirthDate(calendarDate);
    }

    /**
     * Receives each emitted gender list; the gender source is always observed, so every
     * ApplicantDetailItem must carry one.
     */
    private static final void bindGenders(OrderApplicantDetailView orderApplicantDetailView, List list) {
        orderApplicantDetailView.setGenders(list);
    }

    private static final void bindApplicantDetailError(OrderApplicantDetailView orderApplicantDetailView, ValueBox valueBox) {
        orderApplicantDetailView.setProfile(valueBox);
    }

    private static final void bindContactInfoError(ContactInformationView contactInformationView, ValueBox valueBox) {
        contactInformationView.setContactInfo(valueBox);
    }

    /**
     * Same rule as bindSwitchVisibility: null or false hides the address block, only true shows
     * it.
     */
    private static final void bindAddressVisibility(AddressInformationView addressInformationView, Boolean bool) {
        boolean areEqual = Objects.equals(bool, Boolean.TRUE);
        addressInformationView.setVisibility(areEqual ? View.VISIBLE : View.GONE);
    }

    private static final void bindLocalRegions(AddressInformationView addressInformationView, List list) {
        addressInformationView.setLocalRegions(list);
    }

    /**
     * Updates the product row each time the selected plan changes, unlike the product name, which
     * is read only once.
     */
    private static final void bindPlan(ProductInfoRow productInfoRow, CoveragePlan coveragePlan) {
        productInfoRow.setPlan(coveragePlan);
    }

    /**
     * Unlike the visibility helpers, this passes the Boolean through unconverted, so a null value
     * reaches setPlanVisible as is.
     */
    private static final void bindProductEnabled(ProductInfoRow productInfoRow, Boolean bool) {
        productInfoRow.setPlanVisible(bool);
    }

    /**
     * Fed by the gross premium LiveData for every product type.
     */
    private static final void bindGrossPrice(PriceEstimateRow priceEstimateRow, BigDecimal bigDecimal) {
        priceEstimateRow.setGrossPrice(bigDecimal);
    }

    /**
     * Fed by either the total premium or the amount payable, as chosen by the switch in
     * onViewCreated.
     */
    private static final void bindTotalPrice(PriceEstimateRow priceEstimateRow, BigDecimal bigDecimal) {
        priceEstimateRow.setTotalPrice(bigDecimal);
    }

    private static final void bindEstimateWithVoucher(PriceEstimateRow priceEstimateRow, OrderStep3Fragment orderStep3Fragment, BigDecimal bigDecimal) {
        // Both live values must already be set when an amount-payable value arrives.
        // requireNonNull throws otherwise, so the view model has to fill the levy-ready flag and levy rate
        // before emitting amounts.
        Boolean value = orderStep3Fragment.getViewModel().isLevyReady().getValue();
        Objects.requireNonNull(value);
        boolean booleanValue = value.booleanValue();
        String value2 = orderStep3Fragment.getViewModel().getLevyRateLive().getValue();
        Objects.requireNonNull(value2);
        // Hands over the emitted amount with the flag and rate as read now; a change to the levy
        // flag or rate alone does not refresh the levy line, since neither is observed here.
        priceEstimateRow.setLevyPrice(bigDecimal, booleanValue, value2);
    }

    private static final void bindEstimateWithoutVoucher(PriceEstimateRow priceEstimateRow, OrderStep3Fragment orderStep3Fragment, BigDecimal bigDecimal) {
        // Same precondition as the estimate with voucher: the levy-ready flag must be non-null before this
        // observer fires.
        Boolean value = orderStep3Fragment.getViewModel().isLevyReady().getValue();
        Objects.requireNonNull(value);
        // Unlike the estimate with voucher, no levy rate is read or passed here, so only the
        // levy-ready flag has to be set.
        priceEstimateRow.setExcludeLevyPrice(bigDecimal, value);
    }

    /**
     * Records the login step for the current product type before navigating, then looks up the
     * controller of the activity's root navigation host rather than one belonging to this
     * fragment.
     */
    private static final void onLoginClicked(OrderStep3Fragment orderStep3Fragment, View view) {
        orderStep3Fragment.getViewModel().trackLoginStep(orderStep3Fragment.getProductType());
        NavController findNavController = Navigation.findNavController((AppCompatActivity) orderStep3Fragment.requireActivity(), R.id.nav_root_fragment);
        // The tab and the entry point travel as enum ordinals, so reordering the AuthTab or
        // EntryPoint constants changes what the login screen receives; the redirect travels as the
        // ReturnTarget name, so renaming Order changes it.
        OrderFragmentDirections.GoToSignUpLoginFromOrder goToSignUpLoginFromOrder = OrderFragmentDirections.toSignUpLoginFromOrder(SignupAndLoginFragment.AuthTab.Login.ordinal(), SignupAndLoginFragment.EntryPoint.Apply.ordinal())
                .setRedirect(SignupAndLoginFragment.ReturnTarget.Order.name());
        findNavController.navigate(goToSignUpLoginFromOrder);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        FragmentOrderStep3Binding inflate = FragmentOrderStep3Binding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        // Clears the active mark before super.onPause, mirroring onResume, which sets it before
        // super.onResume.
        getViewModel().setStepActive(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE, false);
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        getViewModel().setStepActive(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE, true);
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Gets the confirm-dialog helper through FragmentViewModels by its Kotlin class, passing
        // the saved-state bundle; each button's click handler below captures this one instance.
        ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) FragmentViewModels.getOrCreate$default(this, Reflection.getOrCreateKotlinClass(ConfirmDialogFragment.class), bundle, null, 4, null);
        getViewModel().getRegisteredLive().observe(getViewLifecycleOwner(), bool -> bindLoginButtonVisibility(this, bool));
        OrderViewModel viewModel = getViewModel();
        // Kotlin default-argument call: the first argument uses its default
        viewModel.loadData();
        // Each item is bound to the view whose id it carries, so the layout must hold a view of
        // the cast type at that id; a missing id leaves a null view that throws on first use, and
        // a wrong type throws ClassCastException. Items of other subtypes are skipped.
        for (FormItem formItem : getViewModel().getStep3FormItems()) {
            if (formItem instanceof FormItem.ApplicantDetailItem) {
                FormItem.ApplicantDetailItem applicantDetailItem = (FormItem.ApplicantDetailItem) formItem;
                OrderApplicantDetailView orderApplicantDetailView = (OrderApplicantDetailView) view.findViewById(applicantDetailItem.getId());
                // Without a profession options source the policy is set to null and no profession
                // list is observed.
                if (applicantDetailItem.getProfessionOptions() == null) {
                    orderApplicantDetailView.setProfessionPolicy(null);
                } else {
                    applicantDetailItem.getProfessionOptions().observe(getViewLifecycleOwner(), list -> bindProfessions(orderApplicantDetailView, list));
                    // The selected plan is read once at bind time, so a later plan change does not
                    // update the profession policy here.
                    orderApplicantDetailView.setProfessionPolicy(getViewModel().getSelectedPlanLive().getValue());
                }
                // Birth-date bounds are optional; for a null source nothing is observed and no
                // bound is pushed to the view.
                LiveData<LocalDate> minimumBirthDate = applicantDetailItem.getMinimumBirthDate();
                if (minimumBirthDate != null) {
                    minimumBirthDate.observe(getViewLifecycleOwner(), calendarDate -> bindMinimumBirthDate(orderApplicantDetailView, calendarDate));
                }
                LiveData<LocalDate> maximumBirthDate = applicantDetailItem.getMaximumBirthDate();
                if (maximumBirthDate != null) {
                    maximumBirthDate.observe(getViewLifecycleOwner(), calendarDate -> bindMaximumBirthDate(orderApplicantDetailView, calendarDate));
                }
                // Genders and details are observed unconditionally, so both sources must be
                // non-null, as the item's hashCode also requires.
                applicantDetailItem.getGenders().observe(getViewLifecycleOwner(), list -> bindGenders(orderApplicantDetailView, list));
                applicantDetailItem.getDetails().observe(getViewLifecycleOwner(), valueBox -> bindApplicantDetailError(orderApplicantDetailView, valueBox));
                orderApplicantDetailView.setOnProfileChangedListener(applicantDetailItem.getOnDetailsChangedListener());
                // A click on the detail view passes it to showError, so the next proceed press can
                // scroll back to it.
                orderApplicantDetailView.setOnViewClickListener((Function1<View, Unit>) errorView -> {
                    showError(errorView);
                    return Unit.INSTANCE;
                });
            } else if (formItem instanceof FormItem.ContactInfoItem) {
                FormItem.ContactInfoItem contactInfoItem = (FormItem.ContactInfoItem) formItem;
                ContactInformationView contactInformationView = (ContactInformationView) view.findViewById(contactInfoItem.getId());
                // Each contact info emission replaces the view's contact info box.
                contactInfoItem.getInfo().observe(getViewLifecycleOwner(), valueBox -> bindContactInfoError(contactInformationView, valueBox));
                contactInformationView.setOnInfoChangedListener(contactInfoItem.getOnInfoChangedListener());
                // Contact info reports through a focus listener, not a click listener, before
                // handing the view to showError.
                contactInformationView.setOnViewFocusListener((Function1<View, Unit>) errorView -> {
                    showError(errorView);
                    return Unit.INSTANCE;
                });
            } else if (formItem instanceof FormItem.AddressItem) {
                FormItem.AddressItem addressItem = (FormItem.AddressItem) formItem;
                AddressInformationView addressInformationView = (AddressInformationView) view.findViewById(addressItem.getId());
                // The title is always the mailing-address string, whatever the item holds.
                addressInformationView.setTitle(R.string.order_step3_contact_mailing_address);
                addressItem.getVisible().observe(getViewLifecycleOwner(), bool -> bindAddressVisibility(addressInformationView, bool));
                addressItem.getLocalRegions().observe(getViewLifecycleOwner(), list -> bindLocalRegions(addressInformationView, list));
                // Value and error come from separate LiveData of the same field handle, so each
                // can change without the other.
                addressItem.getAddress().getValueLive().observe(getViewLifecycleOwner(), valueBox -> bindAddressValidity(addressInformationView, valueBox));
                addressItem.getAddress().getErrorLive().observe(getViewLifecycleOwner(), validationError -> bindAddressError(addressInformationView, validationError));
                addressInformationView.setOnAddressChangedListener(addressItem.getOnAddressChangedListener());
                // Address views also report to showError, feeding the same helper as the other
                // form views.
                addressInformationView.setViewListener((Function1<View, Unit>) errorView -> {
                    showError(errorView);
                    return Unit.INSTANCE;
                });
            } else if (formItem instanceof FormItem.SecureSwitchItem) {
                FormItem.SecureSwitchItem secureSwitchItem = (FormItem.SecureSwitchItem) formItem;
                SecureSwitchField secureSwitchField = (SecureSwitchField) view.findViewById(secureSwitchItem.getId());
                // The label is a resource int from the item and is set once, not observed.
                secureSwitchField.setLabel(secureSwitchItem.getLabel());
                secureSwitchItem.getVisible().observe(getViewLifecycleOwner(), bool -> bindSwitchVisibility(secureSwitchField, bool));
                secureSwitchItem.getExtraText().observe(getViewLifecycleOwner(), valueBox -> bindSwitchExtraText(secureSwitchField, valueBox));
                // Each emission resets the switch state and, through bindSwitchValue, the extra
                // text visibility.
                secureSwitchItem.getValue().observe(getViewLifecycleOwner(), valueBox -> bindSwitchValue(secureSwitchField, valueBox));
                secureSwitchField.setOnCheckedChangedListener(secureSwitchItem.getOnCheckedChangedListener());
            } else if (formItem instanceof FormItem.ButtonItem) {
                ((LocalizedButton) view.findViewById(((FormItem.ButtonItem) formItem).getId()))
                        .setOnClickListener(clickedView -> onProceedClicked(this, formItem, confirmDialogFragment, clickedView));
            }
        }
        // The product name is read once, not observed, so the row shows whatever the name LiveData
        // held at this point, null included.
        final ProductInfoRow productInfoRow = this.binding.productInfoView.getBinding1().productInfoRow;
        productInfoRow.setProductName(getViewModel().getNameLive().getValue());
        getViewModel().getSelectedPlanLive().observe(getViewLifecycleOwner(), coveragePlan -> bindPlan(productInfoRow, coveragePlan));
        // Whether the plan is shown follows the view model's multiple-plans flag as it changes.
        getViewModel().getHasMultiplePlans().observe(getViewLifecycleOwner(), bool -> bindProductEnabled(productInfoRow, bool));
        final PriceEstimateRow priceEstimateRow = this.binding.productInfoView.getBinding1().priceEstimateRow;
        // Marks the price row as sitting in the applicant-info step for this fragment's product
        // type.
        priceEstimateRow.setOrderType(getProductType(), PriceEstimateRow.InfoStep.ApplicantInfo);
        getViewModel().getGrossPremiumLive().observe(getViewLifecycleOwner(), bigDecimal -> bindGrossPrice(priceEstimateRow, bigDecimal));
        // The total price row follows a different source depending on the product type
        LiveData<BigDecimal> liveData;
        // Example: a HomeContent order shows the total premium in this row; a type not listed
        // shows the amount payable, so that LiveData then feeds both this row and the levy line
        // observer below.
        switch (getProductType()) {
            case HospitalCash:
            case Accident:
            case HomeContent:
                liveData = getViewModel().getTotalPremiumLive();
                break;
            default:
                liveData = getViewModel().getAmountPayableLive();
                break;
        }
        liveData.observe(getViewLifecycleOwner(), bigDecimal -> bindTotalPrice(priceEstimateRow, bigDecimal));
        // Amount-payable values drive the levy line, using the current levy-ready flag and levy
        // rate at the moment each value arrives.
        getViewModel().getAmountPayableLive().observe(getViewLifecycleOwner(), bigDecimal -> bindEstimateWithVoucher(priceEstimateRow, this, bigDecimal));
        // Every total-excluding-levy emission updates the row again, reading the levy-ready flag
        // at that moment.
        getViewModel().getTotalExcludeLevyLive().observe(getViewLifecycleOwner(), bigDecimal -> bindEstimateWithoutVoucher(priceEstimateRow, this, bigDecimal));
        // The use-voucher button is enabled unconditionally at this step.
        priceEstimateRow.setButtonEnable(true);
        priceEstimateRow.setOnClickUseVoucherListener(() -> {
            // Tracks the voucher step for the product type before the shared order flow moves to
            // the voucher step.
            getViewModel().trackVoucherStep(getProductType());
            // Kotlin default-argument call: the second argument uses its default
            getViewModel().goToStep(OrderFragment.OrderStep.VoucherStep.INSTANCE);
            return Unit.INSTANCE;
        });
        // Opens sign-up or login; the button itself is only visible while the user is not
        // registered.
        this.binding.loginToGetDiscountButton.setOnClickListener(clickedView -> onLoginClicked(this, clickedView));
    }

    @Override // app.order.viewmodel.BaseOrderFragment
    public void onBackPressed() {
        // Hands back navigation to the view model's goBack without calling a super implementation.
        getViewModel().goBack();
    }

    /**
     * Called from the form views' click and focus callbacks; each call passes the view to
     * rememberTopmostView, whose result scrollToView later uses.
     */
    public void showError(View view) {
        this.scrollHelper.rememberTopmostView(view);
    }

    /**
     * Called after every proceed press with the step's scroll view.
     */
    public void scrollToView(ScrollView scrollView) {
        this.scrollHelper.scrollToFocusedView(scrollView);
    }

    /**
     * Base of the step's form item kinds. Every nested subtype calls super(null), which resolves
     * to the one-argument marker constructor, and that forwards to the private no-argument one.
     */
    public static abstract class FormItem {

        /**
         * Describes the mailing-address block: its view id, a visibility source, the field handle
         * carrying value and error LiveData, the region list and the change callbacks.
         */
        public static final class AddressItem extends FormItem {
            private final FieldPairHandle<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> address;
            private final int id;
            private final LiveData<List<LocalRegion>> localRegions;
            private final LiveData<Boolean> isVisible;
            private final Function1<ValueBox<AddressInformationView.AddressData>, Unit> onAddressChangedListener;
            private final Function0<Unit> onResetAddressValidity;

            /**
             * Stores the arguments as given. The listener parameter takes a wildcard type and is
             * cast to the exact field type; with erased generics this cast has no runtime effect.
             */
            public AddressItem(int id, LiveData<Boolean> isVisible, FieldPairHandle<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> address, LiveData<List<LocalRegion>> localRegions, Function1<? super ValueBox<AddressInformationView.AddressData>, Unit> onAddressChangedListener, Function0<Unit> onResetAddressValidity) {
                super(null);
                this.id = id;
                this.isVisible = isVisible;
                this.address = address;
                this.localRegions = localRegions;
                this.onAddressChangedListener = (Function1<ValueBox<AddressInformationView.AddressData>, Unit>) (Function1) onAddressChangedListener;
                this.onResetAddressValidity = onResetAddressValidity;
            }

            /**
             * Compares all six fields in declaration order, each non-int field through
             * Objects.equals, so two items match only when their LiveData objects and callbacks
             * compare equal by their own equals.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AddressItem)) {
                    return false;
                }
                AddressItem addressItem = (AddressItem) obj;
                if (this.id != addressItem.id) {
                    return false;
                }
                if (!Objects.equals(this.isVisible, addressItem.isVisible)) {
                    return false;
                }
                if (!Objects.equals(this.address, addressItem.address)) {
                    return false;
                }
                if (!Objects.equals(this.localRegions, addressItem.localRegions)) {
                    return false;
                }
                if (!Objects.equals(this.onAddressChangedListener, addressItem.onAddressChangedListener)) {
                    return false;
                }
                // The reset callback has no getter but still takes part in equality, hashing and
                // toString.
                if (!Objects.equals(this.onResetAddressValidity, addressItem.onResetAddressValidity)) {
                    return false;
                }
                return true;
            }

            public final FieldPairHandle<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> getAddress() {
                return this.address;
            }

            public final int getId() {
                return this.id;
            }

            public final LiveData<List<LocalRegion>> getLocalRegions() {
                return this.localRegions;
            }

            public final Function1<ValueBox<AddressInformationView.AddressData>, Unit> getOnAddressChangedListener() {
                return this.onAddressChangedListener;
            }

            public final LiveData<Boolean> getVisible() {
                return this.isVisible;
            }

            @Override
            public int hashCode() {
                // Folds the fields with the usual multiply-by-31 scheme. isVisible, address and
                // localRegions are dereferenced, so they must be non-null; the two callbacks may
                // be null and then add 0. Example: id 7 with every other hash 0 gives 7 times 31
                // to the fifth, which is 200404057.
                int hashCode = ((((((Integer.hashCode(this.id) * 31) + this.isVisible.hashCode()) * 31) + this.address.hashCode()) * 31) + this.localRegions.hashCode()) * 31;
                Function1<ValueBox<AddressInformationView.AddressData>, Unit> function1 = this.onAddressChangedListener;
                int i = 0;
                int hashCode2 = (hashCode + (function1 == null ? 0 : function1.hashCode())) * 31;
                Function0<Unit> function0 = this.onResetAddressValidity;
                if (function0 != null) {
                    i = function0.hashCode();
                }
                return hashCode2 + i;
            }

            @Override
            public String toString() {
                // Lists every field, callbacks included, under the label in the string.
                return "AddressInfoViewData(id=" + this.id + ", isVisible=" + this.isVisible + ", address=" + this.address + ", localRegions=" + this.localRegions + ", onAddressChangedListener=" + this.onAddressChangedListener + ", onResetAddressValidity=" + this.onResetAddressValidity + ')';
            }
        }

        /**
         * Describes the applicant-detail block: its view id, details and gender sources, optional
         * birth-date bounds and profession options, and the details-changed callback.
         */
        public static final class ApplicantDetailItem extends FormItem {
            private final int id;
            private final LiveData<ValueBox<OrderApplicantDetailView.ApplicantDetails>> details;
            private final LiveData<List<Gender>> genders;
            private final LiveData<LocalDate> maximumBirthDate;
            private final LiveData<LocalDate> minimumBirthDate;
            private final LiveData<List<Occupation>> professionOptions;
            private final Function1<ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> onDetailsChangedListener;

            public ApplicantDetailItem(int id, LiveData<ValueBox<OrderApplicantDetailView.ApplicantDetails>> details, LiveData<List<Gender>> genders, LiveData<LocalDate> minimumBirthDate, LiveData<LocalDate> maximumBirthDate, LiveData<List<Occupation>> professionOptions, Function1<? super ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> onDetailsChangedListener) {
                super(null);
                this.id = id;
                this.details = details;
                this.genders = genders;
                this.minimumBirthDate = minimumBirthDate;
                this.maximumBirthDate = maximumBirthDate;
                this.professionOptions = professionOptions;
                this.onDetailsChangedListener = (Function1<ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit>) (Function1) onDetailsChangedListener;
            }

            // Kotlin default-argument constructor: masked birth dates and profession options become null
            public ApplicantDetailItem(int id, LiveData details, LiveData genders, LiveData minimumBirthDate, LiveData maximumBirthDate, LiveData professionOptions, Function1 onDetailsChangedListener, int mask, DefaultConstructorMarker marker) {
                // Example: mask 0x18 sets bits 8 and 0x10, so both birth dates become null while
                // professionOptions is kept; id, details, genders and the listener always pass
                // through, whatever the other mask bits are.
                this(id, details, genders, (mask & 8) != 0 ? null : minimumBirthDate, (mask & 0x10) != 0 ? null : maximumBirthDate,
                        (mask & 0x20) != 0 ? null : professionOptions, onDetailsChangedListener);
            }

            /**
             * Field-wise equality in declaration order; the three optional sources compare equal
             * when both are null.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ApplicantDetailItem)) {
                    return false;
                }
                ApplicantDetailItem applicantDetailItem = (ApplicantDetailItem) obj;
                if (this.id != applicantDetailItem.id) {
                    return false;
                }
                if (!Objects.equals(this.details, applicantDetailItem.details)) {
                    return false;
                }
                if (!Objects.equals(this.genders, applicantDetailItem.genders)) {
                    return false;
                }
                if (!Objects.equals(this.minimumBirthDate, applicantDetailItem.minimumBirthDate)) {
                    return false;
                }
                if (!Objects.equals(this.maximumBirthDate, applicantDetailItem.maximumBirthDate)) {
                    return false;
                }
                if (!Objects.equals(this.professionOptions, applicantDetailItem.professionOptions)) {
                    return false;
                }
                if (!Objects.equals(this.onDetailsChangedListener, applicantDetailItem.onDetailsChangedListener)) {
                    return false;
                }
                return true;
            }

            public final LiveData<ValueBox<OrderApplicantDetailView.ApplicantDetails>> getDetails() {
                return this.details;
            }

            public final LiveData<List<Gender>> getGenders() {
                return this.genders;
            }

            public final int getId() {
                return this.id;
            }

            public final LiveData<LocalDate> getMaximumBirthDate() {
                return this.maximumBirthDate;
            }

            public final LiveData<LocalDate> getMinimumBirthDate() {
                return this.minimumBirthDate;
            }

            public final Function1<ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> getOnDetailsChangedListener() {
                return this.onDetailsChangedListener;
            }

            public final LiveData<List<Occupation>> getProfessionOptions() {
                return this.professionOptions;
            }

            @Override
            public int hashCode() {
                // id, details and genders are hashed directly and must be non-null; the two
                // birth-date sources, the profession options and the listener may each be null and
                // then contribute 0 before the next multiply by 31.
                int hashCode = ((((Integer.hashCode(this.id) * 31) + this.details.hashCode()) * 31) + this.genders.hashCode()) * 31;
                LiveData<LocalDate> liveData = this.minimumBirthDate;
                int i = 0;
                int hashCode2 = (hashCode + (liveData == null ? 0 : liveData.hashCode())) * 31;
                LiveData<LocalDate> liveData2 = this.maximumBirthDate;
                int hashCode3 = (hashCode2 + (liveData2 == null ? 0 : liveData2.hashCode())) * 31;
                LiveData<List<Occupation>> liveData3 = this.professionOptions;
                int hashCode4 = (hashCode3 + (liveData3 == null ? 0 : liveData3.hashCode())) * 31;
                Function1<ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> function1 = this.onDetailsChangedListener;
                if (function1 != null) {
                    i = function1.hashCode();
                }
                return hashCode4 + i;
            }

            @Override
            public String toString() {
                return "ApplicantDetailViewData(id=" + this.id + ", details=" + this.details + ", genders=" + this.genders + ", minimumBirthDate=" + this.minimumBirthDate + ", maximumBirthDate=" + this.maximumBirthDate + ", professionOptions=" + this.professionOptions + ", onDetailsChangedListener=" + this.onDetailsChangedListener + ')';
            }
        }

        /**
         * Pairs a button view id with the action onProceedClicked runs; the action may be null, in
         * which case a press only scrolls.
         */
        public static final class ButtonItem extends FormItem {
            private final int id;
            private final Function1<View, Unit> onClickListener;

            public ButtonItem(int id, Function1<? super View, Unit> onClickListener) {
                super(null);
                this.id = id;
                this.onClickListener = (Function1<View, Unit>) onClickListener;
            }

            /**
             * Equal only when the ids match and both listeners are null or compare equal.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ButtonItem)) {
                    return false;
                }
                ButtonItem buttonItem = (ButtonItem) obj;
                if (this.id != buttonItem.id) {
                    return false;
                }
                if (!Objects.equals(this.onClickListener, buttonItem.onClickListener)) {
                    return false;
                }
                return true;
            }

            public final int getId() {
                return this.id;
            }

            public final Function1<View, Unit> getOnClickListener() {
                return this.onClickListener;
            }

            @Override
            public int hashCode() {
                // Example: id 3 with a null listener hashes to 3 times 31, which is 93.
                int hashCode = Integer.hashCode(this.id) * 31;
                Function1<View, Unit> function1 = this.onClickListener;
                return hashCode + (function1 == null ? 0 : function1.hashCode());
            }

            @Override
            public String toString() {
                return "Step3ButtonData(id=" + this.id + ", onClickListener=" + this.onClickListener + ')';
            }
        }

        /**
         * Describes the contact block: its view id, the contact info source and the callback the
         * view calls when the info changes.
         */
        public static final class ContactInfoItem extends FormItem {
            private final int id;
            private final LiveData<ValueBox<OrderViewModel.ContactInfo>> info;
            private final Function1<ValueBox<OrderViewModel.ContactInfo>, Unit> onInfoChangedListener;

            /**
             * The wildcard-typed listener is cast to the exact field type; with erased generics
             * this cast has no runtime effect.
             */
            public ContactInfoItem(int id, LiveData<ValueBox<OrderViewModel.ContactInfo>> info, Function1<? super ValueBox<OrderViewModel.ContactInfo>, Unit> onInfoChangedListener) {
                super(null);
                this.id = id;
                this.info = info;
                this.onInfoChangedListener = (Function1<ValueBox<OrderViewModel.ContactInfo>, Unit>) (Function1) onInfoChangedListener;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ContactInfoItem)) {
                    return false;
                }
                ContactInfoItem contactInfoItem = (ContactInfoItem) obj;
                if (this.id != contactInfoItem.id) {
                    return false;
                }
                if (!Objects.equals(this.info, contactInfoItem.info)) {
                    return false;
                }
                if (!Objects.equals(this.onInfoChangedListener, contactInfoItem.onInfoChangedListener)) {
                    return false;
                }
                return true;
            }

            public final int getId() {
                return this.id;
            }

            public final LiveData<ValueBox<OrderViewModel.ContactInfo>> getInfo() {
                return this.info;
            }

            public final Function1<ValueBox<OrderViewModel.ContactInfo>, Unit> getOnInfoChangedListener() {
                return this.onInfoChangedListener;
            }

            @Override
            public int hashCode() {
                // info is dereferenced and must be non-null; a null listener adds 0.
                int hashCode = ((Integer.hashCode(this.id) * 31) + this.info.hashCode()) * 31;
                Function1<ValueBox<OrderViewModel.ContactInfo>, Unit> function1 = this.onInfoChangedListener;
                return hashCode + (function1 == null ? 0 : function1.hashCode());
            }

            @Override
            public String toString() {
                return "ContactInfoViewData(id=" + this.id + ", info=" + this.info + ", onInfoChangedListener=" + this.onInfoChangedListener + ')';
            }
        }

        /**
         * Describes a switch row: its view id, a label resource, visibility, value and extra-text
         * sources, and the checked-change callback.
         */
        public static final class SecureSwitchItem extends FormItem {
            private final int id;
            private final LiveData<ValueBox<String>> extraText;
            private final Function1<ValueBox<Boolean>, Unit> onCheckedChangedListener;
            private final int label;
            private final LiveData<Boolean> isVisible;
            private final LiveData<ValueBox<Boolean>> value;

            /**
             * Note the argument order: label comes second, then the visibility, value and
             * extra-text sources, then the callback.
             */
            public SecureSwitchItem(int id, int label, LiveData<Boolean> isVisible, LiveData<ValueBox<Boolean>> value, LiveData<ValueBox<String>> extraText, Function1<? super ValueBox<Boolean>, Unit> onCheckedChangedListener) {
                super(null);
                this.id = id;
                this.label = label;
                this.isVisible = isVisible;
                this.value = value;
                this.extraText = extraText;
                this.onCheckedChangedListener = (Function1<ValueBox<Boolean>, Unit>) (Function1) onCheckedChangedListener;
            }

            /**
             * Compares both ints first, then the four object fields through Objects.equals.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SecureSwitchItem)) {
                    return false;
                }
                SecureSwitchItem secureSwitchItem = (SecureSwitchItem) obj;
                if (this.id != secureSwitchItem.id) {
                    return false;
                }
                if (this.label != secureSwitchItem.label) {
                    return false;
                }
                if (!Objects.equals(this.isVisible, secureSwitchItem.isVisible)) {
                    return false;
                }
                if (!Objects.equals(this.value, secureSwitchItem.value)) {
                    return false;
                }
                if (!Objects.equals(this.extraText, secureSwitchItem.extraText)) {
                    return false;
                }
                if (!Objects.equals(this.onCheckedChangedListener, secureSwitchItem.onCheckedChangedListener)) {
                    return false;
                }
                return true;
            }

            public final LiveData<ValueBox<String>> getExtraText() {
                return this.extraText;
            }

            public final int getId() {
                return this.id;
            }

            public final int getLabel() {
                return this.label;
            }

            public final Function1<ValueBox<Boolean>, Unit> getOnCheckedChangedListener() {
                return this.onCheckedChangedListener;
            }

            public final LiveData<ValueBox<Boolean>> getValue() {
                return this.value;
            }

            public final LiveData<Boolean> getVisible() {
                return this.isVisible;
            }

            @Override
            public int hashCode() {
                // The label joins the hash as an int; isVisible, value and extraText are
                // dereferenced and must be non-null, and a null listener adds 0.
                int hashCode = ((((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.label)) * 31) + this.isVisible.hashCode()) * 31) + this.value.hashCode()) * 31) + this.extraText.hashCode()) * 31;
                Function1<ValueBox<Boolean>, Unit> function1 = this.onCheckedChangedListener;
                return hashCode + (function1 == null ? 0 : function1.hashCode());
            }

            @Override
            public String toString() {
                // Lists every field, label and listener included, under the label in the string.
                return "SecureSwitchFieldData(id=" + this.id + ", label=" + this.label + ", isVisible=" + this.isVisible + ", value=" + this.value + ", extraText=" + this.extraText + ", onCheckedChangedListener=" + this.onCheckedChangedListener + ')';
            }
        }

        /**
         * Private, so outside code can only reach it through the marker constructor.
         */
        private FormItem() {
        }

        /**
         * The marker argument is ignored; it only gives the nested types a public constructor to
         * call with super(null).
         */
        public FormItem(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
