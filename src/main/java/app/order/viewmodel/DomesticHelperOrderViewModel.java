/*
 * Runs the domestic helper insurance order flow on top of OrderViewModel. Step one collects the
 * insurance period, whether duties include driving, an optional serious illness plan, the
 * outpatient waiting exemption and an effective date, all held in LiveData bound to the widgets
 * from getStep1Widgets. buildOrderInfo combines those choices into a DomesticHelperOrderInfo,
 * which quotePlan, performVerifyOrder and performCreateOrder pass to DomesticHelperOrderService
 * along with the applicant, helper and address data. Helper and address input only takes effect
 * while its own step is current, and validateForm and checkApplicantValidity decide whether the
 * user may move on. Summary and confirmation rows are rebuilt from the same state, so the order
 * options, year index and effective date must be set before those rows are read.
 */
package app.order.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import ui.order.rows.OrderStepAdapter;

import order.checkout.CheckoutResult;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.DomesticHelperDuty;
import com.pelmero.hlinsurance.domain.info.DomesticHelperYear;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.info.SDEPlan;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperOrderInfo;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.DomesticHelperInfoView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import app.form.FieldPairHandle;
import app.form.MutableFieldPair;

import order.step3.OrderStep3Fragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.state.MarketingProgramOutcome;

import app.message.ErrorMessageText;

import app.checkout.PaymentState;

import app.product.CoverageCategory;
import app.product.CoveragePlan;
import app.product.Product;

import app.order.DomesticHelperOrderService;
import app.order.PaymentResult;

import app.filepicker.QueuedLiveData;
import app.filepicker.ConditionalKt;
import app.filepicker.DateUtilsKt;
import app.filepicker.InfoItem;
import app.filepicker.QueuedLiveData;

import app.validation3.ValidatedField;

import app.event.ValueBox;

public final class DomesticHelperOrderViewModel extends OrderViewModel implements OnConfirmProvider {
   /**
    * Earliest effective date when no waiver is chosen. resetForm sets it to Hong Kong today, and
    * it becomes the picker minimum again when the exemption is unticked.
    */
   private org.threeten.bp.LocalDate minEffectiveDate;
   /**
    * Latest effective date. resetForm computes it with DateUtilsKt.endDateForDays from today and
    * maxEffectiveDateOffsetDays.
    */
   private org.threeten.bp.LocalDate maxEffectiveDate;
   /**
    * Earliest effective date once the outpatient waiting exemption is ticked. It is today plus
    * waitingPeriodWaiverDays, so a reset on day D gives D + 15.
    */
   private org.threeten.bp.LocalDate minEffectiveDateOfWaitingPeriodWaiver;
   /**
    * Day counts fixed in the constructor: 30 bounds the maximum effective date, 15 sets the waiver
    * minimum, 100 is the limit used in effectiveDateMediator, and 60 is used by
    * getWaitingPeriodEnd.
    */
   private final long maxEffectiveDateOffsetDays;
   private final long waitingPeriodWaiverDays;
   private final long effectiveDateOffsetLimitDays;
   private final long waitingPeriodLengthDays;
   /**
    * Service taken from the HlApplication at construction. getOrderService returns it for every
    * quote, verify, submit, voucher and marketing program call in this class.
    */
   private final DomesticHelperOrderService repository;
   private final int layoutResId;
   /**
    * Fixed step order, returned as is by getSteps.
    */
   private final List<OrderFragment.OrderStep> stepTypes;
   /**
    * Plan and year names are built in the same order as their options lists, so a picker position
    * is also an index into the matching options list.
    */
   private final LiveData<List<String>> planNames;
   private final LiveData<List<String>> yearNames;
   /**
    * Index into the years list of the order options. getStep1Widgets also compares it against
    * InsurancePeriod ordinals when a period is picked.
    */
   private QueuedLiveData<Integer> selectedYearIndex;
   /**
    * Enabled state of the driving checkbox, kept apart from drivingIncluded, which is its checked
    * state. getSelectedDuty reads only drivingIncluded.
    */
   private MutableLiveData<Boolean> drivingAllowed;
   private MutableLiveData<Boolean> drivingIncluded;
   /**
    * Picker index among the serious illness plans, or null when no plan is chosen. buildOrderInfo
    * passes it to findSdePlan, and getSeriousIllnessPrice matches it against SeriousIllnessPlan
    * ordinals for display prices.
    */
   private QueuedLiveData<Integer> seriousIllnessSelection;
   private MutableLiveData<Boolean> exemptedOutpatientWaiting;
   /**
    * Chosen effective date, null until the user picks one. buildOrderInfo, getWaitingPeriodEnd and
    * the row builders call requireNonNull on it, so they throw before a date is set.
    */
   private MutableLiveData<org.threeten.bp.LocalDate> effectiveDate;
   /**
    * Picker bounds as LiveData. The minimum mirrors either minEffectiveDate or the waiver minimum,
    * and the maximum mirrors maxEffectiveDate.
    */
   private MutableLiveData<org.threeten.bp.LocalDate> minimumEffectiveDate;
   private MutableLiveData<org.threeten.bp.LocalDate> maximumEffectiveDate;
   /**
    * Helper details paired with a Boolean validity flag. Only onDomesticHelperInfoChanged and
    * resetForm write it.
    */
   private final MutableFieldPair<ValueBox<DomesticHelperInfoView.DomesticHelperData>, Boolean, DomesticHelperInfoView.DomesticHelperFormState> domesticHelperInfo;
   /**
    * Whether the helper's mailing address reuses the applicant's address. Every reader in this
    * class treats null as false.
    */
   private final MutableLiveData<Boolean> mailingAddressSameAsProfile;
   /**
    * The same LiveData object as mailingAddressSameAsProfile, exposed under the read-only type by
    * getMailingAddressSameAsProfile.
    */
   private final LiveData<Boolean> mailingAddressSameAsProfileLive;
   /**
    * The helper's own mailing address, used only when mailingAddressSameAsProfile is not true.
    */
   private final MutableFieldPair<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> addressInfo;
   /**
    * Handles are taken once from the field pairs in the constructor and handed to the views
    * through their getters.
    */
   private final FieldPairHandle<ValueBox<DomesticHelperInfoView.DomesticHelperData>, Boolean, DomesticHelperInfoView.DomesticHelperFormState> domesticHelperInfoHandle;
   private final FieldPairHandle<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> addressInfoHandle;
   /**
    * Emits the date worked out in the source callback each time effectiveDate changes. It is
    * passed to the applicant detail item in step three.
    */
   private final MediatorLiveData<org.threeten.bp.LocalDate> effectiveDateMediator;
   /**
    * Passed to the applicant detail item next to effectiveDateMediator.
    */
   private final MutableLiveData<org.threeten.bp.LocalDate> minimumWaiverDate;
   /**
    * Final and set to true in the constructor, so isFreeOrderAllowed always returns true.
    */
   private final boolean canSubmitOrder;

   /**
    * The constructor fixes the day limits and step list, wires derived LiveData to the order
    * options and creates the helper and address field pairs. It then calls resetForm to seed
    * defaults, which must stay after every field resetForm writes has been assigned, or those
    * writes hit null references.
    */
   public DomesticHelperOrderViewModel(Application application) {
      super(application);
      this.maxEffectiveDateOffsetDays = 30L;
      this.waitingPeriodWaiverDays = 15L;
      this.effectiveDateOffsetLimitDays = 100L;
      this.waitingPeriodLengthDays = 60L;
      // The Application must be an HlApplication; any other type fails this cast at construction.
      this.repository = ((HlApplication) application).getDomesticHelperOrderService();
      this.layoutResId = R.layout.fragment_order_domestic_helper_step1;
      // Kept in a local because its step index also selects the enabled-state LiveData for the
      // helper and address inputs below.
      OrderFragment.OrderStep domesticHelperDataStep = OrderFragment.OrderStep.DomesticHelperDataStep.INSTANCE;
      this.stepTypes = Arrays.asList(new OrderFragment.OrderStep[]{
         OrderFragment.OrderStep.OrderInfoStep.INSTANCE,
         OrderFragment.OrderStep.SelectPlanStep.INSTANCE,
         OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE,
         domesticHelperDataStep,
         OrderFragment.OrderStep.PromotionStep.INSTANCE,
         OrderFragment.OrderStep.SummaryStep.INSTANCE,
         OrderFragment.OrderStep.MarketingConsentStep.INSTANCE,
         OrderFragment.OrderStep.DeclarationStep.INSTANCE,
         OrderFragment.OrderStep.ConfirmationStep.INSTANCE,
         OrderFragment.OrderStep.CreditCardStep.INSTANCE
      });
      // Both name lists are recomputed on each new order options value, so the pickers follow the
      // options most recently loaded.
      this.planNames = Transformations.map(this.getOrderOptions(), options -> toPlanNames(options));
      this.yearNames = Transformations.map(this.getOrderOptions(), options -> toYearNames(options));
      // Starts with a LiveData holding true and no initial value. The order options are added as a
      // source with HasPeriodOptionsChecker, which is true only when the options contain at least
      // one year.
      QueuedLiveData<Integer> yearIndex = new QueuedLiveData<>(new MutableLiveData<>(Boolean.TRUE), null);
      yearIndex.addSource(this.getOrderOptions(), HasPeriodOptionsChecker.INSTANCE);
      this.selectedYearIndex = yearIndex;
      this.drivingAllowed = new MutableLiveData<>();
      this.drivingIncluded = new MutableLiveData<>();
      // Same pattern for the illness picker, except the source is planNames, checked with
      // HasPlanNamesChecker, which is true for any non-empty list.
      QueuedLiveData<Integer> illnessSelection = new QueuedLiveData<>(new MutableLiveData<>(Boolean.TRUE), null);
      illnessSelection.addSource(this.planNames, HasPlanNamesChecker.INSTANCE);
      this.seriousIllnessSelection = illnessSelection;
      this.exemptedOutpatientWaiting = new MutableLiveData<>();
      this.effectiveDate = new MutableLiveData<>();
      this.minimumEffectiveDate = new MutableLiveData<>();
      this.maximumEffectiveDate = new MutableLiveData<>();
      // Helper data is tied to the enabled state of the helper data step and starts as an empty
      // DomesticHelperData box. It takes the order options with HasDutyOptionsChecker, which is
      // true when duty options exist.
      QueuedLiveData<ValueBox<DomesticHelperInfoView.DomesticHelperData>> helperData = new QueuedLiveData<>(
         this.getStepEnabledLive(domesticHelperDataStep.getStepIndex()),
         new ValueBox<>(new DomesticHelperInfoView.DomesticHelperData(null, null, null, null, null, null, 63, null))
      );
      helperData.addSource(this.getOrderOptions(), HasDutyOptionsChecker.INSTANCE);
      // The form state starts as an empty helper box marked valid, the same values resetForm
      // writes.
      this.domesticHelperInfo = new MutableFieldPair<>(
         helperData,
         new DomesticHelperInfoView.DomesticHelperFormState(
            new ValueBox<>(new DomesticHelperInfoView.DomesticHelperData(null, null, null, null, null, null, 63, null)),
            Boolean.TRUE
         )
      );
      this.mailingAddressSameAsProfile = new MutableLiveData<>();
      this.mailingAddressSameAsProfileLive = this.mailingAddressSameAsProfile;
      // Address data follows the same pattern and is checked with HasOptionalBenefitsChecker,
      // which is true when the options list any local region.
      QueuedLiveData<ValueBox<AddressInformationView.AddressData>> addressData = new QueuedLiveData<>(
         this.getStepEnabledLive(domesticHelperDataStep.getStepIndex()),
         new ValueBox<>(new AddressInformationView.AddressData(null, null, null, null, null, null, null, 127, null))
      );
      addressData.addSource(this.getOrderOptions(), HasOptionalBenefitsChecker.INSTANCE);
      this.addressInfo = new MutableFieldPair<>(
         addressData,
         new AddressInformationView.AddressValidated(
            new ValueBox<>(new AddressInformationView.AddressData(null, null, null, null, null, null, null, 127, null)),
            AddressInformationView.ValidationError.Valid
         )
      );
      // Handles are taken after both field pairs exist and before resetForm runs.
      this.domesticHelperInfoHandle = this.domesticHelperInfo.asHandle();
      this.addressInfoHandle = this.addressInfo.asHandle();
      // Seeds every selection with defaults. The mediator below is created afterwards, so its
      // first value comes from the null date that resetForm leaves.
      this.resetForm();
      MediatorLiveData<org.threeten.bp.LocalDate> mediator = new MediatorLiveData<>();
      // Falls back to today when no effective date has been chosen yet.
      mediator.addSource(this.effectiveDate, date -> {
         org.threeten.bp.LocalDate dateLimit;
         // A chosen date goes to DateUtilsKt.birthDateForAgeLimit with the 100-day limit. Today is
         // also used when that call returns null.
         if (date == null || (dateLimit = DateUtilsKt.birthDateForAgeLimit(date, this.effectiveDateOffsetLimitDays)) == null) {
            dateLimit = DateUtilsKt.getHongKongToday();
         }
         mediator.setValue(dateLimit);
      });
      this.effectiveDateMediator = mediator;
      MutableLiveData<org.threeten.bp.LocalDate> waiverDate = new MutableLiveData<>();
      // Set once to Hong Kong today minus 18 years when the view model is built; resetForm does
      // not recompute it.
      waiverDate.setValue(DateUtilsKt.getHongKongToday().minusYears(18L));
      this.minimumWaiverDate = waiverDate;
      this.canSubmitOrder = true;
   }

   /**
    * Returns the first duty whose code matches the driving choice; for example, drivingIncluded
    * true searches getDuties() for DVR. Throws NullPointerException when drivingIncluded or the
    * order options are unset, or when no duty has that code.
    */
   private final DomesticHelperDuty getSelectedDuty() {
      // Duty code depends on whether driving is part of the helper's duties.
      String dutyCode = Objects.requireNonNull(this.drivingIncluded.getValue()) ? "DVR" : "HWK";
      OrderOptions options = Objects.requireNonNull(this.getOrderOptions().getValue());
      DomesticHelperDuty selected = null;
      for (DomesticHelperDuty duty : options.getDomesticHelperOptions().getDuties()) {
         if (Objects.equals(duty.getCode(), dutyCode)) {
            selected = duty;
            break;
         }
      }
      return Objects.requireNonNull(selected);
   }

   /**
    * Chooses the helper's address input. With the switch true it reuses the base class's
    * address-information field; otherwise it uses this class's addressInfo, which must be
    * non-null.
    */
   private final ValueBox<AddressInformationView.AddressData> resolveAddressInput() {
      return Boolean.TRUE.equals(this.mailingAddressSameAsProfile.getValue())
         ? this.getAddressInformationField().getValue()
         : Objects.requireNonNull(this.addressInfo.getValue());
   }

   /**
    * Text for the helper's mailing address in the summary. With the switch true it is the
    * applicant's address text; otherwise it is String.valueOf of the addressInfo box.
    */
   private final ValueBox<String> resolveMailingAddressText() {
      return Boolean.TRUE.equals(this.mailingAddressSameAsProfile.getValue())
         ? this.getAddressText()
         : new ValueBox<>(String.valueOf(this.addressInfo.getValue()));
   }

   /**
    * Picks the yes or no string resource; a null exemption value shows as no.
    */
   private final int getExemptedOutpatientOptionText() {
      return Boolean.TRUE.equals(this.exemptedOutpatientWaiting.getValue()) ? R.string.picker_options_yes : R.string.picker_options_no;
   }

   /**
    * Uses selectedYearIndex as a direct index into the years list. Throws when the options or
    * index are unset, and throws IndexOutOfBoundsException when the index is past the end of the
    * list.
    */
   private final DomesticHelperYear getSelectedYear() {
      OrderOptions options = Objects.requireNonNull(this.getOrderOptions().getValue());
      List<DomesticHelperYear> years = options.getDomesticHelperOptions().getYears();
      return years.get(Objects.requireNonNull(this.selectedYearIndex.getValue()));
   }

   /**
    * Gathers the step-one choices into the request used for quoting, verifying and submitting;
    * planCode stays null when findSdePlan returns null. Both flags and the effective date must be
    * set or requireNonNull throws. resetForm sets both flags to false, while the step-one next
    * button checks only the date.
    */
   private final DomesticHelperOrderInfo buildOrderInfo() {
      String yearCode = this.getSelectedYear().getCode();
      String dutyCode = this.getSelectedDuty().getCode();
      OrderOptions options = Objects.requireNonNull(this.getOrderOptions().getValue());
      SDEPlan plan = options.findSdePlan(this.seriousIllnessSelection.getValue());
      String planCode = plan != null ? plan.getCode() : null;
      boolean exempted = Objects.requireNonNull(this.exemptedOutpatientWaiting.getValue());
      org.threeten.bp.LocalDate date = Objects.requireNonNull(this.effectiveDate.getValue());
      return new DomesticHelperOrderInfo(yearCode, dutyCode, planCode, exempted, date);
   }

   /**
    * Keeps the order of getSdePlans, so a picker position maps back to the same position in the
    * plan list.
    */
   private static final List<String> toPlanNames(OrderOptions options) {
      List<String> names = new ArrayList<>();
      for (SDEPlan plan : options.getDomesticHelperOptions().getSdePlans()) {
         names.add(plan.getName());
      }
      return names;
   }

   /**
    * Step-three gate: the applicant and contact fields must be valid, and the address counts only
    * when the mailing switch box holds false. The & operator evaluates both validity getters every
    * time. The switch box must be non-null and hold a non-null Boolean, or unboxing throws.
    */
   private final boolean validateForm() {
      boolean valid = this.getApplicantDetailField().getValidity() & this.getContactInfoField().getValidity();
      ValueBox<Boolean> sameAsProfile = Objects.requireNonNull(this.getMailingSwitchField().getValue());
      return valid & (sameAsProfile.getValue()
         || this.getAddressInformationField().getValidity() == AddressInformationView.ValidationError.Valid);
   }

   /**
    * Keeps the order of getYears, so selectedYearIndex indexes both lists alike.
    */
   private static final List<String> toYearNames(OrderOptions options) {
      List<String> names = new ArrayList<>();
      for (DomesticHelperYear year : options.getDomesticHelperOptions().getYears()) {
         names.add(year.getName());
      }
      return names;
   }

   /**
    * Maps the picker index to a display price by SeriousIllnessPlan ordinal: 0 gives 100000 and 1
    * gives 200000. Null or any other index, such as a third plan at 2, gives null, which the row
    * builders show as no.
    */
   private final BigDecimal getSeriousIllnessPrice() {
      Integer selection = this.seriousIllnessSelection.getValue();
      BigDecimal price;
      if (selection != null && selection == SeriousIllnessPlan.HK100000.ordinal()) {
         price = SeriousIllnessPlan.HK100000.getPrice();
      } else if (selection != null && selection == SeriousIllnessPlan.HK200000.ordinal()) {
         price = SeriousIllnessPlan.HK200000.getPrice();
      } else {
         price = null;
      }

      return price;
   }

   /**
    * Passes the chosen effective date and the 60-day length to DateUtilsKt.birthDateForAgeLimit;
    * throws when no date has been chosen.
    */
   public final org.threeten.bp.LocalDate getWaitingPeriodEnd() {
      return DateUtilsKt.birthDateForAgeLimit(Objects.requireNonNull(this.effectiveDate.getValue()), this.waitingPeriodLengthDays);
   }

   @Override
   public boolean canProceed() {
      return this.drivingIncluded.getValue() != null && this.exemptedOutpatientWaiting.getValue() != null;
   }

   @Override
   public HashMap<String, Object> getHashMapState() {
      return null;
   }

   public final FieldPairHandle<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> getAddressInfoHandle() {
      return this.addressInfoHandle;
   }

   @Override
   public OrderViewModel.OccupationMode getOccupationMode() {
      return OrderViewModel.OccupationMode.WithoutOccupation;
   }

   @Override
   public DomesticHelperOrderService getOrderService() {
      return this.repository;
   }

   public final LiveData<Boolean> getMailingAddressSameAsProfile() {
      return this.mailingAddressSameAsProfileLive;
   }

   /**
    * Applies helper input, marked valid, only while the helper data step is current; calls from
    * any other step are ignored.
    */
   public final void onDomesticHelperInfoChanged(ValueBox<DomesticHelperInfoView.DomesticHelperData> data) {
      if (this.isCurrentStep(OrderFragment.OrderStep.DomesticHelperDataStep.INSTANCE)) {
         this.domesticHelperInfo.update(data, Boolean.TRUE);
      }
   }

   @Override
   protected void performCreateOrder(Function1<? super PaymentResult, Unit> result) {
      this.getOrderService().submitOrder(
         this.getVerifyCode(),
         this.buildPolicyHolder(),
         Objects.requireNonNull(this.domesticHelperInfo.getValue()),
         this.resolveAddressInput(),
         this.buildOrderInfo(),
         this.getSelectedVouchers(),
         this.getMarketingConsentLive().getValue(),
         this.buildPaymentInfo(),
         this.buildMarketingPromotion(),
         this.getMarketingProgramCode().getValue(),
         result
      );
   }

   /**
    * Same step gating as onDomesticHelperInfoChanged; each accepted change is recorded as Valid.
    */
   public final void onAddressChanged(ValueBox<AddressInformationView.AddressData> address) {
      if (this.isCurrentStep(OrderFragment.OrderStep.DomesticHelperDataStep.INSTANCE)) {
         this.addressInfo.update(address, AddressInformationView.ValidationError.Valid);
      }
   }

   public final void setMailingAddressSameAsProfile(boolean sameAsProfile) {
      this.mailingAddressSameAsProfile.setValue(sameAsProfile);
   }

   /**
    * Combines form validity with the certificate check. The duplicate error is shown whenever the
    * numbers match, even if the form is otherwise invalid, and the method returns true only when
    * the form is valid and no duplicate was found.
    */
   public final boolean checkApplicantValidity() {
      // getValidity must be non-null here, or unboxing throws.
      boolean helperValid = this.domesticHelperInfo.getValidity().booleanValue();
      boolean sameAsProfile = Boolean.TRUE.equals(this.mailingAddressSameAsProfile.getValue());
      // A true switch skips the helper's own address validity. Null counts as false, so
      // addressInfo must then be Valid.
      boolean formValid = helperValid & (sameAsProfile || this.addressInfo.getValidity() == AddressInformationView.ValidationError.Valid);

      ValueBox<DomesticHelperInfoView.DomesticHelperData> helperBox = this.domesticHelperInfo.getValue();
      DomesticHelperInfoView.DomesticHelperData helper;
      ValidatedField typeField;
      ValueBox certificateType;
      // Walks the box, data and field one level at a time, so any missing level yields null
      // instead of throwing.
      if (helperBox != null && (helper = helperBox.getValue()) != null && (typeField = helper.getCertificateType()) != null) {
         certificateType = (ValueBox) typeField.getValue();
      } else {
         certificateType = null;
      }

      ValueBox<DomesticHelperInfoView.DomesticHelperData> numberBox = this.domesticHelperInfo.getValue();
      DomesticHelperInfoView.DomesticHelperData numberHelper;
      ValidatedField numberField;
      ValueBox certificateNumber;
      if (numberBox != null && (numberHelper = numberBox.getValue()) != null && (numberField = numberHelper.getCertificateNumber()) != null) {
         certificateNumber = (ValueBox) numberField.getValue();
      } else {
         certificateNumber = null;
      }

      // A helper with an HKID must not share the applicant's id number.
      boolean duplicated;
      // Only the HKID certificate type is compared; any other type, or a missing one, leaves
      // duplicated false.
      if ((certificateType != null ? (DomesticHelperInfoView.CertificateType) certificateType.getValue() : null) == DomesticHelperInfoView.CertificateType.HKID) {
         String helperNumber = certificateNumber != null ? (String) certificateNumber.getValue() : null;
         ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantBox = (ValueBox) this.getApplicantDetailField().getValue();
         OrderApplicantDetailView.ApplicantDetails applicant;
         ValidatedField idField;
         ValueBox idNumber;
         String applicantNumber;
         if (applicantBox != null && (applicant = applicantBox.getValue()) != null && (idField = applicant.getHkid()) != null
            && (idNumber = (ValueBox) idField.getValue()) != null) {
            applicantNumber = (String) idNumber.getValue();
         } else {
            applicantNumber = null;
         }
         // Exact string comparison, so numbers that differ only in case or spacing are not treated
         // as duplicates.
         duplicated = Objects.equals(helperNumber, applicantNumber);
      } else {
         duplicated = false;
      }

      if (duplicated) {
         ValueBox<DomesticHelperInfoView.DomesticHelperData> dataBox = this.domesticHelperInfo.getValue();
         DomesticHelperInfoView.DomesticHelperData data;
         List<ValueBox> values;
         // Name and number become the arguments of the error message; each missing piece becomes
         // an empty string.
         if (dataBox == null || (data = dataBox.getValue()) == null) {
            values = Arrays.asList(null, null);
         } else {
            values = Arrays.asList(new ValueBox[]{(ValueBox) data.getName().getValue(), (ValueBox) data.getCertificateNumber().getValue()});
         }
         ValueBox nameValue = values.get(0);
         ValueBox numberValue = values.get(1);
         String[] args = new String[2];
         String name;
         if (nameValue == null || (name = (String) nameValue.getValue()) == null) {
            name = "";
         }
         args[0] = name;
         String number = "";
         if (numberValue != null) {
            String value = (String) numberValue.getValue();
            if (value != null) {
               number = value;
            }
         }
         args[1] = number;
         this.showErrors(Collections.singletonList(new ErrorMessageText.ResourceError(R.string.error_message_certificate_no_duplication, args)));
      }

      return formValid && !duplicated;
   }

   @Override
   protected void quotePlan(CoveragePlan plan, Function1<? super QuoteOutcome, Unit> result) {
      this.getOrderService().requestQuote(this.buildOrderInfo(), result);
   }

   @Override
   public void resetForm() {
      this.selectedYearIndex.setValue(0);
      this.drivingAllowed.setValue(Boolean.TRUE);
      this.drivingIncluded.setValue(Boolean.FALSE);
      this.seriousIllnessSelection.setValue(null);
      this.exemptedOutpatientWaiting.setValue(Boolean.FALSE);
      // The three bounds are recomputed from today on each reset, so a reset on a later day moves
      // them forward.
      this.minEffectiveDate = DateUtilsKt.getHongKongToday();
      this.maxEffectiveDate = DateUtilsKt.endDateForDays(DateUtilsKt.getHongKongToday(), this.maxEffectiveDateOffsetDays);
      this.minEffectiveDateOfWaitingPeriodWaiver = DateUtilsKt.getHongKongToday().plusDays(this.waitingPeriodWaiverDays);
      // The date is cleared before the new bounds are published, so no earlier choice outside the
      // new range remains selected.
      this.effectiveDate.setValue(null);
      this.minimumEffectiveDate.setValue(this.minEffectiveDate);
      this.maximumEffectiveDate.setValue(this.maxEffectiveDate);
      this.mailingAddressSameAsProfile.setValue(Boolean.TRUE);
      this.addressInfo.update(
         new ValueBox<>(new AddressInformationView.AddressData(null, null, null, null, null, null, null, 127, null)),
         AddressInformationView.ValidationError.Valid
      );
      this.domesticHelperInfo.update(
         new ValueBox<>(new DomesticHelperInfoView.DomesticHelperData(null, null, null, null, null, null, 63, null)),
         Boolean.TRUE
      );
   }

   @Override
   public List<InfoItem> getPlanInfoItems() {
      return Arrays.asList(new InfoItem[]{
         new InfoItem.StringText(this.getSelectedYear().getName()),
         new InfoItem.StringText(this.getSelectedDuty().getName())
      });
   }

   @Override
   public int getLayoutRes() {
      return this.layoutResId;
   }

   @Override
   public WidgetData[] getStep1Widgets() {
      // The index is compared to InsurancePeriod.TwoYear.ordinal(), which is 1, so the years list
      // must keep that period at position 1. Picking 1 unticks and disables driving; picking 0
      // enables the checkbox again but leaves it unticked until the user ticks it.
      Function1<Integer, Unit> onPeriodSelected = index -> {
         this.selectedYearIndex.setValue(index);
         // Driving duties are not available for the two-year period.
         if (index == InsurancePeriod.TwoYear.ordinal()) {
            this.drivingIncluded.setValue(Boolean.FALSE);
            this.drivingAllowed.setValue(Boolean.FALSE);
         } else {
            this.drivingAllowed.setValue(Boolean.TRUE);
         }
         return Unit.INSTANCE;
      };
      Function1<Boolean, Unit> onDrivingChanged = driving -> {
         this.drivingIncluded.setValue(driving);
         return Unit.INSTANCE;
      };
      Function1<Integer, Unit> onSeriousIllnessSelected = index -> {
         this.seriousIllnessSelection.setValue(index);
         return Unit.INSTANCE;
      };
      // Ticking the exemption clears any chosen date, since that date may lie before the raised
      // minimum of today plus 15 days. Unticking lowers the minimum back to today and keeps the
      // date, which still lies inside the wider range.
      Function1<Boolean, Unit> onExemptedChanged = exempted -> {
         this.exemptedOutpatientWaiting.setValue(exempted);
         if (exempted) {
            this.effectiveDate.setValue(null);
            this.minimumEffectiveDate.setValue(this.minEffectiveDateOfWaitingPeriodWaiver);
         } else {
            this.minimumEffectiveDate.setValue(this.minEffectiveDate);
         }
         return Unit.INSTANCE;
      };
      Function1<org.threeten.bp.LocalDate, Unit> onDateSelected = date -> {
         this.effectiveDate.setValue(date);
         return Unit.INSTANCE;
      };
      // Only a missing effective date blocks this step. Otherwise the product category name is
      // tracked and the quote runs.
      Function1<View, Unit> onNextClicked = view -> {
         List<ErrorMessageText> errors = new ArrayList<>();
         if (this.effectiveDate.getValue() == null) {
            errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_effective_date));
         }
         if (errors.size() > 0) {
            this.showErrors(errors);
         } else {
            Product product = this.getProduct().getValue();
            ProductOverview overview;
            CoverageCategory category;
            String categoryName;
            // Falls back to DOMESTIC_HELPER when the product, overview or category is missing.
            if (product == null || (overview = product.getOverview()) == null || (category = overview.getCategory()) == null
               || (categoryName = category.name()) == null) {
               categoryName = "DOMESTIC_HELPER";
            }
            this.trackQuoteStep(categoryName, null);
            // Moving on goes through quoteOrder rather than directly, so the base class can gate
            // the step change.
            this.quoteOrder(new ProceedToNextStepTask(this));
         }
         return Unit.INSTANCE;
      };
      return new WidgetData[]{
         new WidgetData.Step1TitleField(R.id.domestic_helper_text_header_title),
         new WidgetData.TitledRadioButtonDataWithLiveOptions(R.id.domestic_helper_period_radio_button,
            R.string.domestic_helper_insurance_period, this.yearNames, this.selectedYearIndex, onPeriodSelected),
         new WidgetData.CheckboxDataWithLiveEnabled(R.id.domestic_helper_job_include_driving_checkbox,
            R.string.domestic_helper_duties_include_driving, this.drivingAllowed, this.drivingIncluded, onDrivingChanged),
         new WidgetData.OptionalPickerDataWithLiveOptions(R.id.domestic_helper_serious_illness_picker,
            R.string.domestic_helper_serious_illness, R.string.domestic_helper_serious_illness, this.planNames,
            this.seriousIllnessSelection, onSeriousIllnessSelected, null, 64, null),
         new WidgetData.CheckboxData(R.id.domestic_helper_exempted_outpatient_waiting_checkbox,
            R.string.domestic_helper_exempted_outpatient_waiting, 0, this.exemptedOutpatientWaiting, onExemptedChanged),
         new WidgetData.TitledDatePickerData(R.id.domestic_helper_insurance_effective_date_picker,
            R.string.order_step1_insurance_effective_date, onDateSelected, this.effectiveDate, this.minimumEffectiveDate,
            this.maximumEffectiveDate),
         new WidgetData.ButtonData(R.id.domestic_helper_next_step_button, R.string.order_step1_next_button_text, onNextClicked)
      };
   }

   @Override
   protected void underwriteOrder(Function1<? super UnderwriteResponse, Unit> result) {
      // This product has no underwriting call. The checked IllegalAccessException reaches the
      // caller unwrapped through sneakyThrow, and the throw keyword only tells the compiler the
      // method ends here.
      throw sneakyThrow(new IllegalAccessException("domestic helper don't have under write order api"));
   }

   @Override
   public OrderStep3Fragment.FormItem[] getStep3FormItems() {
      Function1<ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> onApplicantChanged = it -> {
         if (this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
            this.getApplicantDetailField().update(it, Boolean.TRUE);
         }
         return Unit.INSTANCE;
      };
      Function1<ValueBox<OrderViewModel.ContactInfo>, Unit> onContactChanged = it -> {
         if (this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
            this.getContactInfoField().update(it, Boolean.TRUE);
         }
         return Unit.INSTANCE;
      };
      Function1<ValueBox<Boolean>, Unit> onSameAsProfileChanged = it -> {
         // The switch value is stored whatever the current step, unlike the other callbacks.
         this.getMailingSwitchField().setValue(it);
         return Unit.INSTANCE;
      };
      Function1<ValueBox<AddressInformationView.AddressData>, Unit> onMailingAddressChanged = it -> {
         if (this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
            this.getAddressInformationField().update(it, AddressInformationView.ValidationError.Valid);
         }
         return Unit.INSTANCE;
      };
      // Re-applies the current address value marked Valid; that value must be non-null.
      Function0<Unit> resetAddress = () -> {
         this.getAddressInformationField().update(Objects.requireNonNull(this.getAddressInformationField().getValue()),
            AddressInformationView.ValidationError.Valid);
         return Unit.INSTANCE;
      };
      Function1<View, Unit> onNextClicked = view -> {
         // Tracking runs before validation, so an attempt that fails validation is tracked as
         // well.
         this.trackApplicantStep(OrderFragment.OrderType.DomesticHelper);
         if (this.validateForm()) {
            this.goToNextStep();
         }
         return Unit.INSTANCE;
      };
      return new OrderStep3Fragment.FormItem[]{
         new OrderStep3Fragment.FormItem.ApplicantDetailItem(R.id.applicant_detail, this.getApplicantDetailField().getLiveData(),
            this.getGendersLive(), this.effectiveDateMediator, this.minimumWaiverDate, null, onApplicantChanged, 32, null),
         new OrderStep3Fragment.FormItem.ContactInfoItem(R.id.contact_info, this.getContactInfoField().getLiveData(), onContactChanged),
         new OrderStep3Fragment.FormItem.SecureSwitchItem(R.id.mailing_address_same_as_profile_address,
            R.string.order_mailing_address_same_as_profile_address, this.getMailingSwitchEnabled(), this.getMailingSwitchField(),
            this.getProfileAddressText(), onSameAsProfileChanged),
         new OrderStep3Fragment.FormItem.AddressItem(R.id.address_form, this.isMailingAddressDifferent(), this.getAddressInformationField().handle(),
            this.getLocalRegionsLive(), onMailingAddressChanged, resetAddress),
         new OrderStep3Fragment.FormItem.ButtonItem(R.id.next_step_button, onNextClicked)
      };
   }

   @Override
   protected void validateMarketingProgram(Function1<? super MarketingProgramOutcome, Unit> result) {
      String code = this.getMarketingProgramCode().getValue();
      if (code != null) {
         this.getOrderService().fetchMarketingProgram(code, result);
      }
   }

   @Override
   public List<OrderStepAdapter.OrderRow> getSummaryRows() {
      // The driving flag is read up front but checked for null only when the helper row is built.
      Boolean drivingType = this.drivingIncluded.getValue();
      List<OrderStepAdapter.OrderRow> rows = new ArrayList<>();
      rows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step4_plan_details));
      String year = this.getSelectedYear().getName();
      rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_insured_period, year));
      org.threeten.bp.LocalDate date = Objects.requireNonNull(this.effectiveDate.getValue());
      rows.add(new OrderStepAdapter.OrderRow.DateRow(R.string.order_step4_insurance_effective_date, date));
      // Heading row for optional benefits with empty value text; the two indented benefit rows
      // follow it.
      rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step4_optional_benefit, ""));
      BigDecimal price = this.getSeriousIllnessPrice();
      OrderStepAdapter.OrderRow illnessRow;
      if (price == null) {
         illnessRow = new OrderStepAdapter.OrderRow.IndentRowWithTextId(R.string.domestic_helper_serious_illness, R.string.picker_options_no);
      } else {
         illnessRow = new OrderStepAdapter.OrderRow.IndentPriceRow(R.string.domestic_helper_serious_illness, price);
      }
      rows.add(illnessRow);
      rows.add(new OrderStepAdapter.OrderRow.IndentRowWithTextId(R.string.domestic_helper_exempted_outpatient_waiting,
         this.getExemptedOutpatientOptionText()));
      rows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_applicant_details_title));
      ValueBox applicant = (ValueBox) Objects.requireNonNull(this.getApplicantDetailField().getValue());
      ValueBox contact = (ValueBox) Objects.requireNonNull(this.getContactInfoField().getValue());
      ValueBox<String> addressText = this.getAddressText();
      // A plan is attached only when hasMultiplePlans is non-null, and then through
      // ConditionalKt.runIf with that flag.
      Boolean planVisible = this.getHasMultiplePlans().getValue();
      CoveragePlan plan;
      if (planVisible != null) {
         plan = ConditionalKt.runIf(planVisible, (Function0<CoveragePlan>) () -> this.getSelectedPlanLive().getValue());
      } else {
         plan = null;
      }
      BigDecimal levyAmount = this.getVerifyLevy().getValue();
      rows.add(new OrderStepAdapter.OrderRow.ApplicantInfoRow(applicant, contact, addressText, plan, levyAmount,
         R.string.order_premium_domestic_helper_summary_payable_title));
      rows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step4_domestic_helper_info));
      ValueBox helper = Objects.requireNonNull(this.domesticHelperInfo.getValue());
      // The mailing address text follows the helper's mailing switch, not the applicant's.
      ValueBox<String> mailingAddressText = this.resolveMailingAddressText();
      boolean driving = Objects.requireNonNull(drivingType);
      rows.add(new OrderStepAdapter.OrderRow.DomesticHelperInfoRow(helper, mailingAddressText, driving));
      return rows;
   }

   @Override
   protected void performVerifyOrder(Function1<? super CheckoutResult, Unit> result) {
      this.getOrderService()
         .verifyOrder(
            this.buildOrderInfo(),
            this.buildPolicyHolder(),
            Objects.requireNonNull(this.domesticHelperInfo.getValue()),
            this.resolveAddressInput(),
            this.getSelectedVouchers(),
            this.getMarketingProgramCode().getValue(),
            result
         );
   }

   @Override
   public List<OrderStepAdapter.OrderRow> getConfirmationRows() {
      boolean marketingVisible = Boolean.TRUE.equals(this.getHasMultiplePlans().getValue());
      // Shown when no program code is set. An empty code is shown as empty text, not as --.
      String programCode = "--";
      List<OrderStepAdapter.OrderRow> rows;
      OrderStepAdapter.OrderRow.TotalPriceRow totalRow;
      if (marketingVisible) {
         rows = new ArrayList<>();
         String name = this.getNameLive().getValue();
         Boolean planVisible = this.getHasMultiplePlans().getValue();
         CoveragePlan plan = this.getSelectedPlanLive().getValue();
         rows.add(new OrderStepAdapter.OrderRow.PlanTitleRow(name, planVisible, plan));
         String year = this.getSelectedYear().getName();
         rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_insured_period, year));
         org.threeten.bp.LocalDate date = Objects.requireNonNull(this.effectiveDate.getValue());
         rows.add(new OrderStepAdapter.OrderRow.DateRow(R.string.order_step4_insurance_effective_date, date));
         rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step4_optional_benefit, ""));
         BigDecimal price = this.getSeriousIllnessPrice();
         OrderStepAdapter.OrderRow illnessRow;
         if (price == null) {
            illnessRow = new OrderStepAdapter.OrderRow.IndentRowWithTextId(R.string.domestic_helper_serious_illness, R.string.picker_options_no);
         } else {
            illnessRow = new OrderStepAdapter.OrderRow.IndentPriceRow(R.string.domestic_helper_serious_illness, price);
         }
         rows.add(illnessRow);
         rows.add(new OrderStepAdapter.OrderRow.IndentRowWithTextId(R.string.domestic_helper_exempted_outpatient_waiting,
            this.getExemptedOutpatientOptionText()));
         rows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
         BigDecimal grossPremium = Objects.requireNonNull(this.getVerifyTotalPremium().getValue());
         rows.add(new OrderStepAdapter.OrderRow.PriceRow(R.string.order_premium_domestic_helper_confirm_payment_gross, grossPremium));
         BigDecimal discount = Objects.requireNonNull(this.getVerifyPayableAmount().getValue());
         rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_discount, discount));
         String code = this.getMarketingProgramCode().getValue();
         if (code != null) {
            programCode = code;
         }
         rows.add(new OrderStepAdapter.OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, programCode));
         CharSequence codeText = (CharSequence) this.getMarketingProgramCode().getValue();
         // The promotion discount row appears only for a non-empty code. For example, an empty
         // code still gets the program code row but no discount row.
         if (codeText != null && codeText.length() != 0) {
            String promotionDiscount = Objects.requireNonNull(this.getVerifyLevyRate().getValue());
            rows.add(new OrderStepAdapter.OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, promotionDiscount));
         }
         BigDecimal voucherDiscount = Objects.requireNonNull(this.getTotalPremiumLive().getValue());
         rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_voucher_discount, voucherDiscount));
         BigDecimal totalExcludeLevy = Objects.requireNonNull(this.getVerifyTotalExcludeLevy().getValue());
         boolean visible = Objects.requireNonNull(this.getHasMultiplePlans().getValue());
         String subtitle = Objects.requireNonNull(this.getVerifyLevyRate().getValue());
         rows.add(new OrderStepAdapter.OrderRow.LevyRow(totalExcludeLevy, visible, subtitle));
         BigDecimal total = Objects.requireNonNull(this.getVerifyLevy().getValue());
         totalRow = new OrderStepAdapter.OrderRow.TotalPriceRow(R.string.order_premium_domestic_helper_confirm_payment_final, total);
      } else {
         rows = new ArrayList<>();
         String name = this.getNameLive().getValue();
         Boolean planVisible = this.getHasMultiplePlans().getValue();
         CoveragePlan plan = this.getSelectedPlanLive().getValue();
         rows.add(new OrderStepAdapter.OrderRow.PlanTitleRow(name, planVisible, plan));
         String year = this.getSelectedYear().getName();
         rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_insured_period, year));
         org.threeten.bp.LocalDate date = Objects.requireNonNull(this.effectiveDate.getValue());
         rows.add(new OrderStepAdapter.OrderRow.DateRow(R.string.order_step4_insurance_effective_date, date));
         rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step4_optional_benefit, ""));
         BigDecimal price = this.getSeriousIllnessPrice();
         OrderStepAdapter.OrderRow illnessRow;
         if (price == null) {
            illnessRow = new OrderStepAdapter.OrderRow.IndentRowWithTextId(R.string.domestic_helper_serious_illness, R.string.picker_options_no);
         } else {
            illnessRow = new OrderStepAdapter.OrderRow.IndentPriceRow(R.string.domestic_helper_serious_illness, price);
         }
         rows.add(illnessRow);
         rows.add(new OrderStepAdapter.OrderRow.IndentRowWithTextId(R.string.domestic_helper_exempted_outpatient_waiting,
            this.getExemptedOutpatientOptionText()));
         rows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
         BigDecimal grossPremium = Objects.requireNonNull(this.getVerifyTotalPremium().getValue());
         rows.add(new OrderStepAdapter.OrderRow.PriceRow(R.string.order_premium_domestic_helper_confirm_payment_gross, grossPremium));
         BigDecimal discount = Objects.requireNonNull(this.getVerifyPayableAmount().getValue());
         rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_discount, discount));
         String code = this.getMarketingProgramCode().getValue();
         if (code != null) {
            programCode = code;
         }
         rows.add(new OrderStepAdapter.OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, programCode));
         CharSequence codeText = (CharSequence) this.getMarketingProgramCode().getValue();
         if (codeText != null && codeText.length() != 0) {
            String promotionDiscount = Objects.requireNonNull(this.getVerifyLevyRate().getValue());
            rows.add(new OrderStepAdapter.OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, promotionDiscount));
         }
         BigDecimal voucherDiscount = Objects.requireNonNull(this.getTotalPremiumLive().getValue());
         rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_voucher_discount, voucherDiscount));
         BigDecimal total = Objects.requireNonNull(this.getVerifyLevy().getValue());
         totalRow = new OrderStepAdapter.OrderRow.TotalPriceRow(R.string.order_premium_domestic_helper_confirm_payment_final, total);
      }

      // The total row is added last, after whichever branch ran.
      rows.add(totalRow);
      return rows;
   }

   @Override
   public void quoteVouchers(List<Voucher> vouchers, Function1<? super PaymentState, Unit> result) {
      DomesticHelperOrderService service = this.getOrderService();
      ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantBox = (ValueBox) this.getApplicantDetailField().getValue();
      ValueBox idNumber = null;
      OrderApplicantDetailView.ApplicantDetails applicant;
      ValidatedField idTypeField;
      ValueBox idType;
      if (applicantBox != null && (applicant = applicantBox.getValue()) != null && (idTypeField = applicant.getDayOfBirth()) != null) {
         idType = (ValueBox) idTypeField.getValue();
      } else {
         idType = null;
      }

      ValueBox<OrderApplicantDetailView.ApplicantDetails> detailsBox = (ValueBox) this.getApplicantDetailField().getValue();
      if (detailsBox != null) {
         OrderApplicantDetailView.ApplicantDetails details = detailsBox.getValue();
         if (details != null) {
            ValidatedField idNumberField = details.getHkid();
            if (idNumberField != null) {
               idNumber = (ValueBox) idNumberField.getValue();
            }
         }
      }

      service.verifyVouchers(vouchers, idType, idNumber, result);
   }

   @Override
   public List<OrderFragment.OrderStep> getSteps() {
      return this.stepTypes;
   }

   @Override
   public boolean isFreeOrderAllowed() {
      return this.canSubmitOrder;
   }

   public final FieldPairHandle<ValueBox<DomesticHelperInfoView.DomesticHelperData>, Boolean, DomesticHelperInfoView.DomesticHelperFormState> getDomesticHelperInfoHandle() {
      return this.domesticHelperInfoHandle;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
      // cast is unchecked after erasure, so the original throwable is thrown unchanged.
      throw (T) thrown;
   }

   /**
    * getStep1Widgets compares these ordinals with the selected year index, so OneYear is 0 and
    * TwoYear is 1.
    */
   public enum InsurancePeriod {
      OneYear,
      TwoYear
   }

   /**
    * Ordinals match serious illness picker indices in getSeriousIllnessPrice, and the price is the
    * amount shown in the summary and confirmation rows.
    */
   public enum SeriousIllnessPlan {
      HK100000(new BigDecimal(100000)),
      HK200000(new BigDecimal(200000));

      private final BigDecimal price;

      SeriousIllnessPlan(BigDecimal price) {
         this.price = price;
      }

      public final BigDecimal getPrice() {
         return this.price;
      }
   }
}
