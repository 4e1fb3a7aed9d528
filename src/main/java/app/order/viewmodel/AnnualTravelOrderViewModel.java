/*
 * Runs the annual travel order wizard as an Android view model. Step 1 collects three values:
 * whether a spouse is covered, a child count from 0 to 4, and an effective date. These three
 * LiveData values feed every quote, verify and create call made on AnnualTravelOrderService, and
 * canProceed holds only once all three are set. Spouse and child forms are MutableFieldPair
 * entries gated on the member info step; the child forms are rebuilt whenever the count changes,
 * and they are validated in applicant, spouse, children order. For plans that are not T1, birth
 * dates are checked against diamondMaxAge counted to the effective date, and the resulting retry
 * messages switch back to the first T1 plan. A successful verify stores verified persons, which
 * the summary rows later match to each member by getHkid value.
 */
package app.order.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.checkout.PaymentState;
import app.event.ValueBox;
import app.filepicker.DateUtilsKt;
import app.filepicker.GatedLiveData;
import app.order.AnnualTravelOrderService;
import app.order.PaymentResult;
import app.order.validation.MemberTriple;
import app.order.validation.SectionFinder;
import app.product.CoverageCategory;
import app.product.CoveragePlan;
import app.product.Product;
import app.validation3.ValidatedField;

import calendar.DateRangeCalculator;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.order.OrderAmount;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.accident.VerifiedInsuredPersonInfo;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderInfo;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.user.UserProfile;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import domain.daterange.DateRange;

import app.form.FieldPairHandle;
import app.form.MutableFieldPair;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.state.MarketingProgramOutcome;

import app.message.ErrorMessageText;

import order.checkout.CheckoutResult;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import order.step3.ApplicantFragment;
import order.step3.ChildCountable;
import order.step3.ChildFriendInfoFragment;
import order.step3.MemberTabsFragment;
import order.step3.MemberTypeSource;
import order.step3.OrderStep3Fragment.FormItem;
import order.step3.SpouseDataHolder;

import org.threeten.bp.LocalDate;


import ui.order.rows.OrderStepAdapter.OrderRow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Serves the step fragments through MemberTypeSource, SpouseDataHolder, ChildCountable and
 * OnConfirmProvider. All of them read and write the same spouse, child and date state held in this
 * one instance.
 */
public final class AnnualTravelOrderViewModel extends OrderViewModel implements OrderUiState, MemberTypeSource, SpouseDataHolder, ChildCountable, OnConfirmProvider {

    /**
     * Age limits in years (90, 91 and 81), passed to DateRangeCalculator as Duration.Years.
     */
    private final long spouseMaxAge;
    private final long insuredMaxAge;
    private final long diamondMaxAge;
    private final AnnualTravelOrderService repository;
    private final boolean hasMarketingConsent;
    /**
     * Step 1 layout handed out by getLayoutRes; the step 1 widgets refer to view ids inside this
     * layout.
     */
    private final int layoutId;
    /**
     * Fixed order of the wizard steps returned by getSteps. Code elsewhere looks steps up by their
     * getStepIndex, so reordering this list changes which step a gate or isCurrentStep check
     * refers to.
     */
    private final List<OrderFragment.OrderStep> stepTypes;
    /**
     * Effective date chosen in step 1. It is null until the user picks one, and resetForm sets it
     * back to null. Many methods call checkNotNull on it, so they must only run after the step 1
     * button has confirmed a date is set.
     */
    private final MutableLiveData<LocalDate> mutEffectiveDate;
    /**
     * Date the picker opens on; resetForm sets it to today in Hong Kong.
     */
    private final MutableLiveData<LocalDate> effectiveDateSelection;
    /**
     * Upper bound handed to the effective date picker, computed by endDateForDays from today and
     * spouseMaxAge.
     */
    private final MutableLiveData<LocalDate> effectiveDateRange;
    /**
     * Same object as spouseSelected, exposed read-only; getEnabledLive returns it, so spouse
     * gating and spouseOrdinalLive follow every write to spouseSelected.
     */
    private final LiveData<Boolean> spouseSelectedLive;
    private final MutableLiveData<Boolean> spouseSelected;
    /**
     * Replaced as a whole, never edited in place, each time a verify succeeds. It stays empty
     * before that, so summary rows built earlier show no plan and no premium for any member.
     */
    private List<VerifiedInsuredPersonInfo> verifiedInsuredPersons;
    /**
     * Radio button index derived from the spouse flag through spouseOrdinal.
     */
    private final LiveData<Integer> spouseOrdinalLive;

    /**
     * Child count from the number picker. It is null only until the constructor's resetForm call
     * sets it to 0. quotePlan, getSummaryRows and getInsuredMemberCount require it to be non-null.
     */
    private final MutableLiveData<Integer> childrenCountData;
    private final LiveData<Integer> childrenCountLive;
    /**
     * Spouse form value paired with its validity flag; the value side is gated on the member info
     * step becoming enabled.
     */
    private final MutableFieldPair<ValueBox<ApplicantFragment.ApplicantFormState>, Boolean, ApplicantFragment.RequiredFormField> spouseData;
    private final LiveData<ValueBox<ApplicantFragment.ApplicantFormState>> spouseDataLive;

    /**
     * One entry per child, in picker order; rebuilt as a whole by updateChildrenCount, so an index
     * here is also a child tab index.
     */
    private final ArrayList<MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> childrenData;

    /**
     * Handles to the childrenData entries, kept at the same size and index as childrenData; both
     * lists are cleared and refilled together.
     */
    private final ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> childrenDataList;

    /**
     * Recomputed from the effective date every time the selected plan emits, while the mediator
     * has an active observer.
     */
    private final MediatorLiveData<LocalDate> orderInfoData;
    /**
     * Set once in the constructor and never changed afterwards; the applicant detail item receives
     * it next to orderInfoData.
     */
    private final MutableLiveData<LocalDate> orderInfoLive;

    public AnnualTravelOrderViewModel(Application application) {
        super(application);
        spouseMaxAge = 90L;
        insuredMaxAge = 91L;
        diamondMaxAge = 81L;
        // The cast requires the Application to be HlApplication; with any other Application
        // subclass the constructor throws ClassCastException.
        repository = ((HlApplication) application).getAnnualTravelOrderService();
        // Constant true, returned by isFreeOrderAllowed.
        hasMarketingConsent = true;
        layoutId = R.layout.fragment_order_annual_travel_step1;
        stepTypes = CollectionsKt.listOf(
           OrderFragment.OrderStep.OrderInfoStep.INSTANCE,
           OrderFragment.OrderStep.SelectPlanStep.INSTANCE,
           OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE,
           OrderFragment.OrderStep.MemberInfoStep.INSTANCE,
           OrderFragment.OrderStep.PromotionStep.INSTANCE,
           OrderFragment.OrderStep.SummaryStep.INSTANCE,
           OrderFragment.OrderStep.MarketingConsentStep.INSTANCE,
           OrderFragment.OrderStep.DeclarationStep.INSTANCE,
           OrderFragment.OrderStep.ConfirmationStep.INSTANCE,
           OrderFragment.OrderStep.CreditCardStep.INSTANCE
        );
        mutEffectiveDate = new MutableLiveData<>();
        effectiveDateSelection = new MutableLiveData<>();
        effectiveDateRange = new MutableLiveData<>();
        // One MutableLiveData backs both spouseSelected and spouseSelectedLive, so there is a
        // single source of truth for the spouse flag.
        MutableLiveData<Boolean> spouseFlag = new MutableLiveData<>();
        spouseSelected = spouseFlag;
        spouseSelectedLive = spouseFlag;
        // Transformations.map computes only while the result is observed, turning the spouse flag
        // into the YesNo ordinal that the radio group displays.
        LiveData<Integer> ordinal = Transformations.map(getEnabledLive(), AnnualTravelOrderViewModel::spouseOrdinal);
        // Asserts that the Transformations.map result is non-null.
        Intrinsics.checkNotNullExpressionValue(ordinal, "map(withSpouse) {\n      …se.from(it).ordinal\n    }");
        spouseOrdinalLive = ordinal;
        MutableLiveData<Integer> childrenCount = new MutableLiveData<>();
        childrenCountData = childrenCount;
        childrenCountLive = childrenCount;
        // Gate for the spouse form: its value is exposed only once the member info step is
        // enabled. updateChildrenCount builds a separate gate of the same kind for each child.
        LiveData memberStepEnabled = getStepEnabledLive(OrderFragment.OrderStep.MemberInfoStep.INSTANCE.getStepIndex());
        // The 127 is the bit mask of defaulted constructor arguments, with all seven fields
        // left at their defaults. The same empty state is used as the gated value and as the
        // required-field seed.
        MutableFieldPair<ValueBox<ApplicantFragment.ApplicantFormState>, Boolean, ApplicantFragment.RequiredFormField> spouseField = new MutableFieldPair<>(new GatedLiveData<ValueBox<ApplicantFragment.ApplicantFormState>>(memberStepEnabled, new ValueBox<>(new ApplicantFragment.ApplicantFormState(null, null, null, null, null, null, null, 127, null))), new ApplicantFragment.RequiredFormField(new ValueBox<>(new ApplicantFragment.ApplicantFormState(null, null, null, null, null, null, null, 127, null)), Boolean.TRUE,
               getEnabledLive()));
        spouseData = spouseField;
        spouseDataLive = spouseField.getLiveData();
        // Both child lists must exist before resetForm runs below, because updateChildrenCount
        // clears and refills them.
        childrenData = new ArrayList<>();
        childrenDataList = new ArrayList<>();
        // Starts empty so the summary lookups iterate over nothing until a verify fills the list.
        verifiedInsuredPersons = CollectionsKt.emptyList();
        // Sets spouse to false and the child count to 0, resets the spouse form, and clears the
        // effective date. Because the count is still null at this point, the 0-count rebuild is
        // guaranteed to run.
        resetForm();
        MediatorLiveData<LocalDate> mediatorLiveData = new MediatorLiveData<>();
        // The plan value passed in is not used in the computation; refreshOrderInfo reads the
        // effective date itself. Any plan emission that happens while the date is still null will
        // fail its checkNotNull.
        mediatorLiveData.addSource(getSelectedPlanLive(), (Observer<CoveragePlan>) plan -> refreshOrderInfo(mediatorLiveData, AnnualTravelOrderViewModel.this, plan));
        orderInfoData = mediatorLiveData;
        MutableLiveData<LocalDate> mutableLiveData = new MutableLiveData<>();
        // Stores the end resolved for an 18-year period counted from today in Hong Kong; nothing
        // updates this value later.
        mutableLiveData.setValue(DateRangeCalculator.resolvePeriodEnd$default(
           DateRangeCalculator.INSTANCE,
           new DateRangeCalculator.CalendarPeriod(
              new DateRangeCalculator.Duration.Years(18L),
              DateUtilsKt.getHongKongToday()
           ), false, 2, null
        ));
        orderInfoLive = mutableLiveData;
    }

    /**
     * Returns the spouse as a Person only while the spouse flag is true, otherwise null.
     * performCreateOrder depends on this to leave the spouse out of the order.
     */
    private Person getSelectedSpouse() {
        Person person;
        if (Intrinsics.areEqual(getEnabledLive().getValue(), Boolean.TRUE)) {
            ValueBox value = spouseData.getValue();
            Intrinsics.checkNotNull(value);
            // The spouse form must hold a value here; checkNotNull throws if the gated value is
            // null.
            person = ((ApplicantFragment.ApplicantFormState) value.getValue()).toPerson();
        } else {
            person = null;
        }
        return person;
    }

    /**
     * Returns true when the date is allowed: when no plan is selected, when
     * the plan is T1, or when the date lies within the diamondMaxAge period ending on the
     * effective date. Callers negate it to find members who are too old.
     */
    private boolean isWithinDiamondAge(LocalDate localDate) {
        CoveragePlan coveragePlan = getSelectedPlanLive().getValue();

        boolean ex;
        if (coveragePlan == null) {
            ex = true;
        } else if (!coveragePlan.isT1()) {
            // Only plans that are not T1 reach this point, and this is where an effective date is
            // required. With diamondMaxAge 81, a birth date inside the 81-year period counted to
            // the effective date returns true.
            LocalDate effectiveDate = mutEffectiveDate.getValue();
            Intrinsics.checkNotNull(effectiveDate);
            ex = DateRangeCalculator.isDateWithinRange$default(
               DateRangeCalculator.INSTANCE, localDate, null,
               new DateRangeCalculator.CalendarPeriod(new DateRangeCalculator.Duration.Years(diamondMaxAge),
                  effectiveDate),
               false, false, 24, null
            );
        } else {
            ex = true;
        }
        return ex;
    }

    private long getInsuredMaxAge() {
        return insuredMaxAge;
    }


    /**
     * Takes the mediator as an explicit argument and ignores the plan's contents. It sets the
     * mediator to the start resolved for a period of insuredMaxAge (91) years counted to the
     * current effective date.
     */
    private static void refreshOrderInfo(MediatorLiveData thisV, AnnualTravelOrderViewModel viewModel, CoveragePlan coveragePlan) {
        LocalDate effectiveDate = viewModel.mutEffectiveDate.getValue();
        Intrinsics.checkNotNull(effectiveDate);
        thisV.setValue(DateRangeCalculator.resolvePeriodStart$default(
           DateRangeCalculator.INSTANCE,
           new DateRangeCalculator.CalendarPeriod(new DateRangeCalculator.Duration.Years(viewModel.getInsuredMaxAge()),
              effectiveDate),
           false, 2, null));
    }

    /**
     * Selects the first plan in the plans list for which isT1 is true. When the list is null or
     * contains no T1 plan, the current selection is left unchanged.
     */
    private final void selectDefaultPlan() {
        CoveragePlan coveragePlan;
        CoveragePlan plan;
        List<CoveragePlan> sortedPlans = getPlansLive().getValue();
        if (sortedPlans != null) {
            Iterator<CoveragePlan> it = sortedPlans.iterator();
            while (true) {
                if (!it.hasNext()) {
                    plan = null;
                    break;
                } else {
                    plan = it.next();
                    if (plan.isT1()) {
                        break;
                    }
                }
            }
            coveragePlan = plan;
            if (coveragePlan != null) {
                setSelectedPlan(coveragePlan);
            }
        }
    }

    private final boolean isFormValid() {
        // The non-short-circuit & always evaluates both validity getters; the applicant detail and
        // contact fields must both be valid.
        boolean fieldsValid = getApplicantDetailField().getValidity() & getContactInfoField().getValidity();
        Object mailingSwitch = getMailingSwitchField().getValue();
        Intrinsics.checkNotNull(mailingSwitch);
        // A true mailing switch means the profile address is used, so the address form's validity
        // is skipped. Only a false switch requires the address field to be Valid. The switch field
        // must hold a value, or checkNotNull throws.
        return fieldsValid
               & ((Boolean) ((ValueBox) mailingSwitch).getValue()
                  || getAddressInformationField().getValidity() == AddressInformationView.ValidationError.Valid);
    }

    /**
     * Maps the spouse flag to the ordinal of the matching YesNo value. The radio callback in
     * getStep1Widgets does the reverse by comparing against YesNo.Yes.ordinal().
     */
    private static final Integer spouseOrdinal(Boolean withSpouse) {
        return YesNo.Companion.from(withSpouse).ordinal();
    }

    /**
     * Static bridge for the number picker lambda; the picker passes false, so changing the count
     * there does not requote.
     */
    public static final void setChildrenCountFrom(AnnualTravelOrderViewModel viewModel, int prevCount, boolean isOKBtnPressed) {
        viewModel.updateChildrenCount(prevCount, isOKBtnPressed);
    }

    /**
     * Static accessor that lets the step 1 button lambda read the effective date.
     */
    public static final MutableLiveData getEffectiveDateData(AnnualTravelOrderViewModel viewModel) {
        return viewModel.mutEffectiveDate;
    }

    /**
     * Static accessor for the spouse flag's mutable LiveData.
     */
    public static final MutableLiveData getSpouseSelectedData(AnnualTravelOrderViewModel viewModel) {
        return viewModel.spouseSelected;
    }

    /**
     * Resets the plan to the default T1 plan; it is
     * the retry action of the too-old messages.
     */
    public static final void resetToDefaultPlan(AnnualTravelOrderViewModel viewModel) {
        viewModel.selectDefaultPlan();
    }

    /**
     * Static setter used by the verify callback to store the returned list.
     */
    public static final void setVerifiedInsuredPersons(AnnualTravelOrderViewModel viewModel, List<VerifiedInsuredPersonInfo> list) {
        viewModel.verifiedInsuredPersons = list;
    }

    /**
     * Static bridge to isFormValid, used by the step 3 next button.
     */
    public static final boolean isAddressStepValid(AnnualTravelOrderViewModel viewModel) {
        return viewModel.isFormValid();
    }

    /**
     * Rebuilds the child forms for a new count and optionally requotes. For example, going from 2
     * to 3 discards both existing child forms and creates 3 empty ones, so the data already
     * entered is lost.
     */
    private final void updateChildrenCount(int prevCount, boolean isOKBtnPressed) {
        Integer count = childrenCountData.getValue();
        // When the count is unchanged, nothing happens: the entered child data is kept and no
        // quote is made. A null count, as on the first call, never matches, so the lists are
        // built.
        if (count != null && prevCount == count) return;

        // Both lists are cleared together so that childrenData and childrenDataList keep the same
        // size and order.
        childrenData.clear();
        getChildrenDataList().clear();
        // Each child gets its own gate on the member info step. The mask 1023 defaults all
        // ten FormData fields.
        for (int i = 0; i < prevCount; i++) {
            LiveData gatedLive = getStepEnabledLive(
               OrderFragment.OrderStep.MemberInfoStep.INSTANCE.getStepIndex()
            );
            MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper> childField = new MutableFieldPair<>(
               new GatedLiveData<ValueBox<ChildFriendInfoFragment.FormData>>(
               gatedLive, new ValueBox<>(
                  new ChildFriendInfoFragment.FormData(
                     null, null, null, null, null, null, null, null, null, null,
                     1023, null))),
               new ChildFriendInfoFragment.FormDataWrapper(new ValueBox<>(new ChildFriendInfoFragment.FormData(
                  null, null, null, null, null, null, null, null, null, null,
                  1023, null)), true));

            childrenData.add(childField);
            getChildrenDataList().add(childField.handle());
        }
        // The count is published only after the lists are rebuilt, so observers that read the
        // child forms see lists of the new size.
        childrenCountData.setValue(prevCount);
        // Only the OK-button path requotes, because the quote depends on the child count.
        if (isOKBtnPressed) this.quoteOrder();
    }

    private final String formatChildSummary(ChildFriendInfoFragment.FormData data) {
        // Produces "SURNAME GIVEN - ID" from the surname, given name and getHkid values. Each
        // nested value must be present, since there are no null checks on the way.
        Object[] objArr = {data.getSurname().getValue().getValue() + " " + data.getGivenName().getValue().getValue(), ((ValueBox) data.getHkid().getValue()).getValue()};
        String format2 = String.format("%s - %s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        return format2;
    }

    /**
     * Converts each child form, in list order, to a Person for order creation. Every child field
     * must hold a value, otherwise checkNotNull throws.
     */
    private final List<Person> getChildPersons() {
        List<Person> persons;
        if (childrenData.size() == 0) persons = CollectionsKt.emptyList();
        else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(childrenData, 10));
            Iterator<MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> it =
            childrenData.iterator();
            while (it.hasNext()) {
                MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper> childField = it.next();
                ValueBox value = childField.getValue();
                Intrinsics.checkNotNull(value);

                Person person = ((ChildFriendInfoFragment.FormData) value.getValue()).toPerson();

                arrayList.add(person);
            }
            persons = arrayList;
        }
        return persons;
    }

    /**
     * Counts the applicant plus an optional spouse plus the children. For example, a spouse and 2
     * children give 1 + 1 + 2 = 4. Both the spouse flag and the count must be non-null.
     */
    private final int getInsuredMemberCount() {
        Boolean withSpouse = spouseSelected.getValue();
        Intrinsics.checkNotNull(withSpouse);
        Integer childrenCount = childrenCountData.getValue();
        Intrinsics.checkNotNull(childrenCount);
        return (withSpouse.booleanValue() ? 1 : 0) + 1 + childrenCount.intValue();
    }

    /**
     * Keeps the children who are too old for the selected plan. A child
     * whose birth date is missing is left out.
     */
    private final List<ValueBox<ChildFriendInfoFragment.FormData>> filterTooOldChildren(List<ValueBox<ChildFriendInfoFragment.FormData>> list) {
        ArrayList arrayList = new ArrayList();
        Iterator<ValueBox<ChildFriendInfoFragment.FormData>> it = list.iterator();
        while (it.hasNext()) {
            ValueBox<ChildFriendInfoFragment.FormData> child = it.next();
            ValueBox value = (ValueBox) child.getValue().getDayOfBirth().getValue();

            LocalDate day;
            boolean tooOld;
            if (value != null && (day = (LocalDate) value.getValue()) != null) {
                // isWithinDiamondAge returns true for allowed dates, so the negation flags a child
                // who is too old.
                tooOld = !isWithinDiamondAge(day);
            } else {
                tooOld = false;
            }
            if (tooOld) {
                arrayList.add(child);
            }
        }
        return arrayList;
    }

    /**
     * Uses the given plan's code, or falls back to the selected plan's code when the plan or its
     * code is null. The fallback requires a selected plan. In either case the effective date must
     * already be set.
     */
    private final AnnualTravelOrderInfo buildOrderInfo(CoveragePlan coveragePlan) {
        String coveragePlanCode;
        if (coveragePlan == null || (coveragePlanCode = coveragePlan.getCode()) == null) {
            coveragePlan = getSelectedPlanLive().getValue();
            Intrinsics.checkNotNull(coveragePlan);
            coveragePlanCode = coveragePlan.getCode();
        }
        LocalDate effectiveDate = mutEffectiveDate.getValue();
        Intrinsics.checkNotNull(effectiveDate);
        return new AnnualTravelOrderInfo(coveragePlanCode, effectiveDate);
    }

    @Override
    public AnnualTravelOrderService getOrderService() {
        return repository;
    }

    @Override
    public boolean canProceed() {
        return mutEffectiveDate.getValue() != null && spouseSelected.getValue() != null && childrenCountData.getValue() != null;
    }

    @Override
    public HashMap<String, Object> getHashMapState() {
        return null;
    }

    @Override
    public OccupationMode getOccupationMode() {
        return OrderViewModel.OccupationMode.WithoutOccupation;
    }

    @Override
    public UiMessage getLoadingState() {
        CoveragePlan coveragePlan = getSelectedPlanLive().getValue();
        if (!(coveragePlan == null || coveragePlan.isT1())) {
            if (getUserProfileField().getValue() == null) {
                ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantBox = (ValueBox) getApplicantDetailField().getLiveData().getValue();

                boolean tooOldForDiamond = true;
                OrderApplicantDetailView.ApplicantDetails applicantDetails;
                ValidatedField dateOfBirthField;
                ValueBox dateOfBirthBox;
                LocalDate dateOfBirth;
                // Any missing link, from the form box down to the birth date, means no message is
                // shown. A birth date inside the diamond age range also means no message.
                if (applicantBox == null || (applicantDetails = applicantBox.getValue()) == null
                        || (dateOfBirthField = applicantDetails.getDayOfBirth()) == null
                        || (dateOfBirthBox = (ValueBox) dateOfBirthField.getValue()) == null
                        || (dateOfBirth = (LocalDate) dateOfBirthBox.getValue()) == null
                        || isWithinDiamondAge(dateOfBirth)) {
                    tooOldForDiamond = false;
                }
                if (tooOldForDiamond) {
                    // The retry action calls resetToDefaultPlan, which switches back to the first
                    // T1 plan, where no age limit applies.
                    return new UiMessage.RetryMessage(
                       CollectionsKt.listOf(
                          new UiMessage.UiMessageContent.ResourceText(R.string.order_step3_travel_too_old_for_diamond)
                       ),
                       () -> {
                           AnnualTravelOrderViewModel.resetToDefaultPlan(this);
                           return Unit.INSTANCE;
                       }
                    );
                }
            }
        }
        return UiMessage.DismissMessage.INSTANCE;
    }

    /**
     * Same check for the signed-in case, using the profile's birth date. A profile with a null
     * birth date is passed to isWithinDiamondAge as is.
     */
    @Override
    public UiMessage getLoadingStateSecond() {
        CoveragePlan coveragePlan = getSelectedPlanLive().getValue();
        if (!(coveragePlan == null || coveragePlan.isT1())) {
            UserProfile userProfile = getUserProfileField().getValue();

            // Uses the step 2 wording of the message, unlike the step 3 checks in getLoadingState
            // and getState.
            if (userProfile != null && !isWithinDiamondAge(userProfile.getProfile().getDayOfBirth().getValue())) {
                return new UiMessage.RetryMessage(
                   CollectionsKt.listOf(new UiMessage.UiMessageContent.ResourceText(R.string.order_step2_travel_too_old_for_diamond)),
                   () -> {
                       AnnualTravelOrderViewModel.resetToDefaultPlan(this);
                       return Unit.INSTANCE;
                   }
                );
            }
        }
        return UiMessage.DismissMessage.INSTANCE;
    }

    @Override
    public void setWithSpouse(boolean info) {
        spouseSelected.setValue(info);
        this.quoteOrder();
    }

    @Override
    public void addMember(int index, ValueBox<ChildFriendInfoFragment.FormData> data, boolean alwaysUpdate) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || alwaysUpdate) {
            MutableFieldPair _currentBox = childrenData.get(index);
            _currentBox.update(data, Boolean.TRUE);
        }
    }

    @Override
    protected void performCreateOrder(Function1<? super PaymentResult, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        getOrderService().submitOrder(getVerifyCode(),
           buildPolicyHolder(),
           buildMarketingPromotion(),
           getSelectedSpouse(),
           getChildPersons(),
           buildOrderInfo(null),
           getSelectedVouchers(),
           getMarketingConsentLive().getValue(),
           buildPaymentInfo(),
           getMarketingProgramCode().getValue(),
           result);
    }

    @Override
    public List<MemberTabsFragment.MemberType> getItems() {
        ArrayList<MemberTabsFragment.MemberType> arrayList = new ArrayList<>();
        if (Intrinsics.areEqual(spouseSelected.getValue(), Boolean.TRUE)) {
            arrayList.add(MemberTabsFragment.MemberType.Spouse);
        }
        Integer count = childrenCountData.getValue();
        // A null count is treated as 0, so this method does not throw before the count is set.
        int t = (count == null ? Integer.valueOf(0) : count).intValue();

        for (int i = 0; i < t; i++) {
            arrayList.add(MemberTabsFragment.MemberType.Children);
        }
        return arrayList;
    }

    @Override
    public void setChildrenCount(int prevCount) {
        updateChildrenCount(prevCount, true);
    }

    @Override
    protected void quotePlan(CoveragePlan plan, Function1<? super QuoteOutcome, Unit> result) {
        Intrinsics.checkNotNullParameter(plan, "plan");
        Intrinsics.checkNotNullParameter(result, "result");
        AnnualTravelOrderService repository = getOrderService();
        AnnualTravelOrderInfo buildOrderInfo = buildOrderInfo(plan);
        Object spouseValue = spouseSelected.getValue();
        Intrinsics.checkNotNull(spouseValue);
        boolean withSpouse = ((Boolean) spouseValue).booleanValue();
        Object childCountValue = childrenCountData.getValue();
        Intrinsics.checkNotNull(childCountValue);
        int childCount = ((Number) childCountValue).intValue();
        repository.fetchQuote(buildOrderInfo, withSpouse, childCount, result);
    }

    @Override
    public LiveData<ValueBox<ApplicantFragment.ApplicantFormState>> getSpouseDataLive() {
        return spouseDataLive;
    }

    @Override
    public void resetForm() {
        spouseSelected.setValue(Boolean.FALSE);
        updateChildrenCount(0, false);
        // The spouse form is replaced with an empty state and marked valid (TRUE), the same
        // pairing the constructor uses.
        spouseData.update(new ValueBox<>(new ApplicantFragment.ApplicantFormState(null, null, null,
           null, null, null, null, 127, null)), Boolean.TRUE);
        MutableLiveData<LocalDate> mutableLiveData = effectiveDateSelection;
        mutableLiveData.setValue(DateUtilsKt.getHongKongToday());
        mutEffectiveDate.setValue(null);
        // The picker's upper bound is recomputed from today, so it moves forward when the form is
        // reset on a later day.
        effectiveDateRange.setValue(DateUtilsKt.endDateForDays(DateUtilsKt.getHongKongToday(), spouseMaxAge));
    }

    @Override
    public LiveData<Boolean> getEnabledLive() {
        return spouseSelectedLive;
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    @Override
    public WidgetData[] getStep1Widgets() {
        return new WidgetData[]{
           new WidgetData.Step1TitleField(R.id.annual_travel_text_header_title),
           new WidgetData.TitledRadioButtonData(
              R.id.annual_travel_radio_button_no_of_application,
              R.string.travel_no_of_applicant,
              R.array.order_travel_no_of_applicant,
              spouseOrdinalLive,
              viewId -> {
                  // The radio group reports the checked option's ordinal; only the Yes ordinal
                  // sets the spouse flag to true.
                  spouseSelected.setValue(viewId == YesNo.Yes.ordinal());
                  return Unit.INSTANCE;
              }),
           new WidgetData.TitledNumberPickerData(
              R.id.annual_travel_number_picker_no_of_children,
              R.string.order_step1_no_of_children,
              newVal -> {
                  // The picker limits the count to the range 0 to 4 and changes it without
                  // requoting.
                  AnnualTravelOrderViewModel.setChildrenCountFrom(this, newVal, false);
                  return Unit.INSTANCE;
              }, childrenCountData, 0, 4),
           new WidgetData.TitledDatePickerData(
              R.id.annual_travel_date_picker_insurance_effective_date,
              R.string.order_step1_insurance_effective_date,
              changed -> {
                  LocalDate day = changed;
                  Intrinsics.checkNotNullParameter(day, "it");
                  // The effective date is stored as chosen; the picker's selection and range
                  // LiveData are passed alongside so it can show its bounds.
                  mutEffectiveDate.setValue(day);
                  return Unit.INSTANCE;
              },
              mutEffectiveDate,
              effectiveDateSelection, effectiveDateRange),
           new WidgetData.ButtonData(R.id.annual_travel_next_step_button,
              R.string.order_step1_next_button_text,
              viewId -> {
                  Intrinsics.checkNotNullParameter(viewId, "it");
                  String category = null;
                  Product product = getProduct().getValue();
                  if (product != null) {
                      ProductOverview productOverview = product.getOverview();
                      if (productOverview != null) {
                          CoverageCategory coverageCategory = productOverview.getCategory();

                          if (coverageCategory != null) {
                              category = coverageCategory.name();
                          }
                      }
                  }
                  // When the product, its overview or its category is missing, the tracking
                  // category defaults to "TRAVEL".
                  if (category == null) category = "TRAVEL";
                  trackQuoteStep(category, "ANNUAL");
                  ArrayList errors = new ArrayList();
                  // The effective date is the only field checked here; the spouse flag and child
                  // count always hold values after resetForm.
                  if (AnnualTravelOrderViewModel.getEffectiveDateData(this).getValue() == null) {
                      errors.add(new ErrorMessageText.ResourceError(
                         R.string.order_step1_please_select_effective_date
                      ));
                  }
                  if (errors.size() > 0) {
                      showErrors(errors);
                  } else {
                      // With no errors, the order is quoted and AnnualTravelNextStepAction runs as
                      // the follow-up.
                      quoteOrder(new AnnualTravelNextStepAction(this));
                  }
                  return Unit.INSTANCE;
              }
           )
        };
    }

    @Override
    protected void underwriteOrder(Function1<? super UnderwriteResponse, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        throw sneakyThrow(new IllegalAccessException("annual travel don't have under write order api"));
    }

    @Override
    public Integer validateMembers() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList fieldValues = new ArrayList();
        fieldValues.add(getApplicantDetailField());
        if (Intrinsics.areEqual(spouseSelected.getValue(), Boolean.TRUE)) {
            fieldValues.add(spouseData);
        }
        fieldValues.addAll(childrenData);

        SectionFinder personalInfoValidation = SectionFinder.INSTANCE;
        // An invalid field takes priority: the duplicate certificate check runs only when every
        // form is valid.
        Integer personalInfoFormItemsFirstError = personalInfoValidation.indexOfFirstInvalid(fieldValues);
        if (personalInfoFormItemsFirstError == null) {
            // A duplicate yields the index of the offending form and a message naming the two
            // members involved.
            Pair<Integer, MemberTriple> certificateNo = personalInfoValidation.findDuplicateCertificate(fieldValues);
            if (certificateNo != null) {
                int index = ((Number) certificateNo.component1()).intValue();
                MemberTriple memberTriple = certificateNo.component2();

                personalInfoFormItemsFirstError = index;
                linkedHashSet.add(new ErrorMessageText.ResourceError(
                   R.string.error_message_certificate_no_duplication,
                   memberTriple.getFirst().getValue(),
                   memberTriple.getSecond().getValue()
                ));
            }
        }

        if (!linkedHashSet.isEmpty()) {
            showErrors(CollectionsKt.toList(linkedHashSet));
        }

        // Subtracting 1 skips the applicant at index 0. For example, with a spouse and two
        // children, a duplicate found in the second child (index 3) returns tab 2, while an
        // applicant error returns -1.
        Integer valueOf = personalInfoFormItemsFirstError != null ? Integer.valueOf(
           personalInfoFormItemsFirstError - 1) : null;
        return valueOf;
    }

    @Override
    public FormItem[] getStep3FormItems() {
        return new FormItem[]{
           new FormItem.ApplicantDetailItem(
              R.id.applicant_detail,
              getApplicantDetailField().getLiveData(),
              getGendersLive(),
              orderInfoData,
              orderInfoLive,
              null,
              applicantItemValue -> {
                  ValueBox formData = (ValueBox) applicantItemValue;
                  Intrinsics.checkNotNullParameter(formData, "it");
                  // Emissions that arrive while another step is current are dropped, so redraws of
                  // hidden views do not overwrite stored data.
                  if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                      getApplicantDetailField().update(formData, Boolean.TRUE);
                  }
                  return Unit.INSTANCE;
              },
              32,
              null
           ),
           new FormItem.ContactInfoItem(
              R.id.contact_info,
              getContactInfoField().getLiveData(),
              contactItemValue -> {
                  ValueBox formData = (ValueBox) contactItemValue;
                  Intrinsics.checkNotNullParameter(formData, "it");
                  if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                      getContactInfoField().update(formData, Boolean.TRUE);
                  }
                  return Unit.INSTANCE;
              }
           ),
           new FormItem.SecureSwitchItem(
              R.id.mailing_address_same_as_profile_address,
              R.string.order_mailing_address_same_as_profile_address,
              getMailingSwitchEnabled(),
              getMailingSwitchField(),
              getProfileAddressText(),
              button -> {
                  ValueBox formData = (ValueBox) button;
                  Intrinsics.checkNotNullParameter(formData, "it");
                  // The switch value is stored without a step check, unlike the other items on
                  // this step.
                  getMailingSwitchField().setValue(formData);
                  return Unit.INSTANCE;
              }
           ),
           new FormItem.AddressItem(
              R.id.address_form, isMailingAddressDifferent(),
              getAddressInformationField().handle(), getLocalRegionsLive(),
              addressItemValue -> {
                  ValueBox formData = (ValueBox) addressItemValue;
                  Intrinsics.checkNotNullParameter(formData, "it");
                  if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                      // Address edits are stored as Valid, so isFormValid accepts the address
                      // until another validity value is written.
                      getAddressInformationField().update(formData, AddressInformationView.ValidationError.Valid);
                  }
                  return Unit.INSTANCE;
              },
              () -> {
                  // Reapplies the stored address with Valid. The field must already hold a value,
                  // otherwise checkNotNull throws.
                  MutableFieldPair field = getAddressInformationField();
                  MutableFieldPair mutableField = getAddressInformationField();
                  Object formData = mutableField.getValue();
                  Intrinsics.checkNotNull(formData);
                  field.update(formData, AddressInformationView.ValidationError.Valid);
                  return Unit.INSTANCE;
              }),
           new FormItem.ButtonItem(R.id.next_step_button, button -> {
               Intrinsics.checkNotNullParameter(button, "it");
               this.trackApplicantStep(OrderFragment.OrderType.AnnualTravel);
               // The step advances only when the applicant, contact and, where needed, address
               // fields are valid.
               if (AnnualTravelOrderViewModel.isAddressStepValid(this)) {
                   // With no spouse and no children there are no member tabs, so the member info
                   // step is skipped.
                   if (getItems().isEmpty()) this.skipMemberStep(false);
                   else AnnualTravelOrderViewModel.this.goToNextStep();
               }
               return Unit.INSTANCE;
           })
        };
    }

    @Override
    protected void validateMarketingProgram(Function1<? super MarketingProgramOutcome, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        String programCode = getMarketingProgramCode().getValue();
        if (programCode != null) {
            getOrderService().validateMarketingProgram(programCode, result);
        }
    }

    @Override
    public List<OrderRow> getSummaryRows() {
        Object spouseValue = spouseSelected.getValue();
        Intrinsics.checkNotNull(spouseValue);
        int withSpouse = ((Boolean) spouseValue).booleanValue() ? 1 : 0;
        Object childCountValue = childrenCountData.getValue();
        Intrinsics.checkNotNull(childCountValue);
        int numberOfChild = ((Number) childCountValue).intValue();
        OrderRow[] result = new OrderRow[7];
        result[0] = new OrderRow.SectionTitleRow(R.string.order_step4_plan_details);
        LocalDate effectiveDateData = this.mutEffectiveDate.getValue();
        Intrinsics.checkNotNull(effectiveDateData);
        LocalDate lastDate = this.mutEffectiveDate.getValue();
        Intrinsics.checkNotNull(lastDate);
        // The cover ends one day before the anniversary of the effective date, so it spans exactly
        // one year including both ends.
        LocalDate endDate = lastDate.plusYears(1L).minusDays(1L);
        Intrinsics.checkNotNullExpressionValue(endDate, "mutEffectiveDate.value!!.plusYears(1).minusDays(1)");
        result[1] = new OrderRow.DateRangeRow(R.string.order_step_travel_date, effectiveDateData, endDate);
        result[2] = new OrderRow.TextRow(
           R.string.order_step_insured_member_count,
           String.valueOf(getInsuredMemberCount()));
        result[3] = new OrderRow.SectionTitleRow(R.string.order_step_applicant_details_title);

        // Always "1", since there is exactly one applicant.
        String applicantNumber = String.valueOf(1);
        ValueBox valueBox = (ValueBox) getApplicantDetailField().getValue();
        Intrinsics.checkNotNull(valueBox);
        String applicantHkid = (String) ((ValueBox) ((OrderApplicantDetailView.ApplicantDetails) valueBox.getValue()).getHkid().getValue()).getValue();

        // the verified person whose id matches the applicant's certificate number
        Iterator<VerifiedInsuredPersonInfo> it = verifiedInsuredPersons.iterator();
        VerifiedInsuredPersonInfo person;
        do {
            if (!it.hasNext()) {
                person = null;
                break;
            }
            person = it.next();
        } while (!Intrinsics.areEqual(person.getHkid(), applicantHkid));
        VerifiedInsuredPersonInfo verifiedPerson = person;
        ValueBox applicantBox = (ValueBox) getApplicantDetailField().getValue();
        Intrinsics.checkNotNull(applicantBox);
        ValueBox contactBox = (ValueBox) getContactInfoField().getValue();
        Intrinsics.checkNotNull(contactBox);
        ValueBox<String> addressText = getAddressText();

        String planCode;
        List<CoveragePlan> sortedPlans;
        CoveragePlan sortedPlan;
        // The verified person's plan code is looked up in the plans list. The plan stays null if
        // there is no person, no code, no list or no match.
        if (verifiedPerson != null && (planCode = verifiedPerson.getProductPlan()) != null && (sortedPlans = getPlansLive().getValue()) != null) {
            Intrinsics.checkNotNullExpressionValue(sortedPlans, "value");
            Iterator<CoveragePlan> planIterator = sortedPlans.iterator();
            CoveragePlan found;
            do {
                if (!planIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = planIterator.next();
            } while (!Intrinsics.areEqual(found.getCode(), planCode));
            sortedPlan = found;
        } else {
            sortedPlan = null;
        }
        OrderAmount premium;
        BigDecimal amount;
        // The premium amount is null whenever there is no verified person or the person has no
        // total premium.
        if (verifiedPerson != null && (premium = verifiedPerson.getTotalPremium()) != null) {
            amount = premium.getAmount();
        } else {
            amount = null;
        }
        List applicantRows = CollectionsKt.listOf(new OrderRow.ApplicantInfoRow(applicantBox,
           contactBox, addressText, sortedPlan, amount,
           R.string.order_premium_annual_travel_summary_payable_title));
        result[4] = new OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_applicant, applicantNumber, applicantRows);

        // The spouse count text is "1" or "0", taken from the flag.
        String string = String.valueOf(withSpouse);
        Boolean bool = this.spouseSelected.getValue();
        Intrinsics.checkNotNull(bool);

        List spouseRows;
        if (bool.booleanValue()) {
            ValueBox valueBox2 = (ValueBox) this.spouseData.getValue();
            Intrinsics.checkNotNull(valueBox2);
            spouseRows = CollectionsKt.listOf(new OrderRow.SpouseInfoRow(valueBox2));
        } else {
            spouseRows = CollectionsKt.emptyList();
        }
        result[5] = new OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_spouse, string, spouseRows);

        String childCountText = String.valueOf(numberOfChild);
        // One child row per child form, in form order, each matched to its verified person in the
        // same way as the applicant.
        ArrayList childRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.childrenData, 10));
        Iterator<MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> it2 = this.childrenData.iterator();
        while (it2.hasNext()) {
            MutableFieldPair child = it2.next();
            ValueBox value2 = (ValueBox) child.getValue();
            Intrinsics.checkNotNull(value2);
            String value3 = (String) ((ValueBox) ((ChildFriendInfoFragment.FormData) value2.getValue()).getHkid().getValue()).getValue();
            Iterator<VerifiedInsuredPersonInfo> it3 = verifiedInsuredPersons.iterator();
            VerifiedInsuredPersonInfo childInfo;
            do {
                if (!it3.hasNext()) {
                    childInfo = null;
                    break;
                }
                childInfo = it3.next();
            } while (!Intrinsics.areEqual(childInfo.getHkid(), value3));
            VerifiedInsuredPersonInfo vn2 = childInfo;
            ValueBox childBox = (ValueBox) child.getValue();
            Intrinsics.checkNotNull(childBox);

            String planCode2;
            List<CoveragePlan> sortedPlans2;
            CoveragePlan sortedPlan2;
            // The child's plan is resolved from the verified plan code by the same lookup used for
            // the applicant.
            if (vn2 != null && (planCode2 = vn2.getProductPlan()) != null && (sortedPlans2 = getPlansLive().getValue()) != null) {
                Intrinsics.checkNotNullExpressionValue(sortedPlans2, "value");
                Iterator<CoveragePlan> planIterator2 = sortedPlans2.iterator();
                CoveragePlan found2;
                do {
                    if (!planIterator2.hasNext()) {
                        found2 = null;
                        break;
                    }
                    found2 = planIterator2.next();
                } while (!Intrinsics.areEqual(found2.getCode(), planCode2));
                sortedPlan2 = found2;
            } else {
                sortedPlan2 = null;
            }
            OrderAmount premium2;
            BigDecimal amount2;
            if (vn2 != null && (premium2 = vn2.getTotalPremium()) != null) {
                amount2 = premium2.getAmount();
            } else {
                amount2 = null;
            }
            Integer titleRes = R.string.order_premium_annual_travel_summary_payable_title;
            childRows.add(new OrderRow.ChildFriendInfoRow(childBox, sortedPlan2, amount2, titleRes));
        }
        result[6] = new OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_children, childCountText, childRows);
        return CollectionsKt.listOf(result);
    }

    @Override
    protected void performVerifyOrder(Function1<? super CheckoutResult, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        AnnualTravelOrderService orderService = getOrderService();
        ValueBox memberInfo = null;
        AnnualTravelOrderInfo buildOrderInfo = buildOrderInfo(null);
        PolicyHolder buildPolicyHolder = buildPolicyHolder();
        if (Intrinsics.areEqual(spouseSelected.getValue(), Boolean.TRUE)) {
            Object spouse = spouseData.getValue();
            Intrinsics.checkNotNull(spouse);
            memberInfo = (ValueBox) spouse;
        }
        ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> tArr = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childrenData, 10));
        Iterator<MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> it = childrenData.iterator();
        while (it.hasNext()) {
            MutableFieldPair item = it.next();
            Object value = item.getValue();
            Intrinsics.checkNotNull(value);
            tArr.add((ValueBox) value);
        }
        orderService.verifyOrder(buildOrderInfo,
           buildPolicyHolder,
           memberInfo,
           tArr,
           getSelectedVouchers(),
           getMarketingProgramCode().getValue(),
           info -> {
               // The verified persons are stored before result is invoked, so summary rows built
               // in the callback already see them. A null list is stored as an empty list.
               if (info instanceof CheckoutResult.Success) {
                   List<VerifiedInsuredPersonInfo> persons = ((CheckoutResult.Success) info).getResponse().getVerifiedPersons();
                   setVerifiedInsuredPersons(AnnualTravelOrderViewModel.this,
                      persons == null ? CollectionsKt.emptyList() : persons);
               }
               result.invoke(info);
               return Unit.INSTANCE;
           });
    }

    @Override
    public List<MemberTabsFragment.MemberType> getMemberTypes() {
        return CollectionsKt.listOf(
           new MemberTabsFragment.MemberType[]{MemberTabsFragment.MemberType.Spouse, MemberTabsFragment.MemberType.Children});
    }

    @Override
    public List<OrderRow> getConfirmationRows() {
        // The levy row is added only when getHasMultiplePlans holds true.
        boolean withLevy = Intrinsics.areEqual(getHasMultiplePlans().getValue(), Boolean.TRUE);
        String text = "--";
        ArrayList<OrderRow> result = new ArrayList<>();

        result.add(
           new OrderRow.PlanTitleRow(getNameLive().getValue(),
              getHasMultiplePlans().getValue(), getSelectedPlanLive().getValue()));
        LocalDate effectiveDateData = this.mutEffectiveDate.getValue();
        Intrinsics.checkNotNull(effectiveDateData);
        LocalDate lastDate = this.mutEffectiveDate.getValue();
        Intrinsics.checkNotNull(lastDate);
        LocalDate endDate = lastDate.plusYears(1L).minusDays(1L);
        Intrinsics.checkNotNullExpressionValue(endDate, "mutEffectiveDate.value!!.plusYears(1).minusDays(1)");
        result.add(new OrderRow.DateRangeRow(
              R.string.order_step_travel_date, effectiveDateData, endDate));
        result.add(new OrderRow.TextRow(R.string.order_step_insured_member_count,
              String.valueOf(getInsuredMemberCount())));
        result.add(new OrderRow.SectionTitleRow(
           R.string.order_step_insurance_price_detail));

        BigDecimal value = getVerifyTotalPremium().getValue();
        Intrinsics.checkNotNull(value);
        result.add(new OrderRow.PriceRow(
           R.string.order_premium_annual_travel_confirm_payment_gross,
           value));
        value = getVerifyPayableAmount().getValue();
        Intrinsics.checkNotNull(value);
        result.add(new OrderRow.DiscountRow(R.string.order_step_discount, value));

        String programCode = getMarketingProgramCode().getValue();
        // A missing program code is shown as "--".
        if (programCode != null) text = programCode;
        Intrinsics.checkNotNullExpressionValue(text, "marketingProgramCode.value ?: \"--\"");
        result.add(new OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, text));

        CharSequence code = (CharSequence) getMarketingProgramCode().getValue();
        // The promotion discount row appears only for a non-empty program code, so an empty string
        // is treated as no code.
        if (code != null && code.length() != 0) {
            String discountText = getVerifyLevyRate().getValue();
            Intrinsics.checkNotNull(discountText);
            result.add(new OrderRow.MarketingProgramDiscountRow(
               R.string.order_step_promotion_discount, discountText));
        }
        BigDecimal totalCoveragePremiumInit = getTotalPremiumLive().getValue();
        Intrinsics.checkNotNull(totalCoveragePremiumInit);
        result.add(new OrderRow.DiscountRow(
           R.string.order_step_voucher_discount,
           totalCoveragePremiumInit));
        if (withLevy) {
            BigDecimal totalExcludeLevy = getVerifyTotalExcludeLevy().getValue();
            Intrinsics.checkNotNull(totalExcludeLevy);
            Boolean marketingVisible = getHasMultiplePlans().getValue();
            Intrinsics.checkNotNull(marketingVisible);
            String subtitle = getVerifyLevyRate().getValue();
            Intrinsics.checkNotNull(subtitle);
            result.add(new OrderRow.LevyRow(totalExcludeLevy, marketingVisible.booleanValue(), subtitle));
        }
        // The final total row reads getVerifyLevy, which must be set.
        BigDecimal levyAmount = getVerifyLevy().getValue();
        Intrinsics.checkNotNull(levyAmount);
        result.add(new OrderRow.TotalPriceRow(
           R.string.order_premium_annual_travel_confirm_payment_final,
           levyAmount));
        return result;
    }

    @Override
    public void quoteVouchers(List<Voucher> vouchers, Function1<? super PaymentState, Unit> result) {
        Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        Intrinsics.checkNotNullParameter(result, "result");
        AnnualTravelOrderService orderService = getOrderService();
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantBox = (ValueBox) getApplicantDetailField().getValue();
        ValueBox hkidBox = null;
        OrderApplicantDetailView.ApplicantDetails applicantDetails;
        ValidatedField dateOfBirthField;
        ValueBox dateOfBirthBox;
        if (applicantBox != null && (applicantDetails = applicantBox.getValue()) != null && (dateOfBirthField = applicantDetails.getDayOfBirth()) != null) {
            dateOfBirthBox = (ValueBox) dateOfBirthField.getValue();
        } else {
            dateOfBirthBox = null;
        }
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantBox2 = (ValueBox) getApplicantDetailField().getValue();
        if (applicantBox2 != null) {
            OrderApplicantDetailView.ApplicantDetails applicantDetails2 = applicantBox2.getValue();
            if (applicantDetails2 != null) {
                ValidatedField hkidField = applicantDetails2.getHkid();
                if (hkidField != null) {
                    hkidBox = (ValueBox) hkidField.getValue();
                }
            }
        }
        orderService.verifyVouchers(vouchers, dateOfBirthBox, hkidBox, result);
    }

    @Override
    public List<OrderFragment.OrderStep> getSteps() {
        return stepTypes;
    }

    /**
     * Birth date range for the children picker: from a one-year period ending today to an
     * 18-year period ending on the effective date.
     */
    @Override
    public DateRange getChildrenBirthDateRange() {
        DateRangeCalculator instance = DateRangeCalculator.INSTANCE;
        DateRangeCalculator.CalendarPeriod calendarPeriod =
           new DateRangeCalculator.CalendarPeriod(new DateRangeCalculator.Duration.Years(1L),
              DateUtilsKt.getHongKongToday());
        LocalDate effectiveDate = mutEffectiveDate.getValue();
        Intrinsics.checkNotNull(effectiveDate);
        DateRangeCalculator.CalendarPeriod maxAgeRangeRequired =
           new DateRangeCalculator.CalendarPeriod(new DateRangeCalculator.Duration.Years(18L),
              effectiveDate);
        return DateRangeCalculator.buildDateRange$default(instance, calendarPeriod, maxAgeRangeRequired, false, false, 12, null);
    }

    @Override
    public ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> getChildrenDataList() {
        return childrenDataList;
    }

    /**
     * Birth date range for adults: bounded by the 18-year and insuredMaxAge periods counted from
     * the effective date.
     */
    @Override
    public DateRange getDateRange() {
        DateRangeCalculator instance = DateRangeCalculator.INSTANCE;
        LocalDate effectiveDate = mutEffectiveDate.getValue();
        Intrinsics.checkNotNull(effectiveDate);
        DateRangeCalculator.CalendarPeriod calendarPeriod =
           new DateRangeCalculator.CalendarPeriod(new DateRangeCalculator.Duration.Years(18L),
              effectiveDate);
        long insuredMaxAge = getInsuredMaxAge();
        LocalDate effectiveDate2 = mutEffectiveDate.getValue();
        Intrinsics.checkNotNull(effectiveDate2);
        DateRangeCalculator.CalendarPeriod maxAgeRangeRequired =
           new DateRangeCalculator.CalendarPeriod(new DateRangeCalculator.Duration.Years(insuredMaxAge),
              effectiveDate2);
        return DateRangeCalculator.buildDateRange$default(instance, calendarPeriod, maxAgeRangeRequired, false, false, 12, null);
    }

    @Override
    public void setSpouseData(ValueBox<ApplicantFragment.ApplicantFormState> spouseData, boolean alwaysUpdate) {
        Intrinsics.checkNotNullParameter(spouseData, "spouseData");
        if (isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || alwaysUpdate) {
            MutableFieldPair mutable = this.spouseData;
            Object status = Boolean.TRUE;
            mutable.update(spouseData, status);
        }
    }

    @Override
    public LiveData<Integer> getChildCountLiveData() {
        return childrenCountLive;
    }

    @Override
    public boolean isFreeOrderAllowed() {
        return hasMarketingConsent;
    }

    @Override
    public UiMessage getState() {
        CoveragePlan coveragePlan = getSelectedPlanLive().getValue();
        if (!(coveragePlan == null || coveragePlan.isT1())) {

            boolean spouseTooOld = false;
            ValueBox<ApplicantFragment.ApplicantFormState> applicantBox = spouseData.getValue();
            if (applicantBox != null) {
                ApplicantFragment.ApplicantFormState applicantFormState = applicantBox.getValue();
                if (applicantFormState != null) {
                    ValidatedField dateOfBirthField = applicantFormState.getDayOfBirth();
                    if (dateOfBirthField != null) {
                        ValueBox dateOfBirthBox = (ValueBox) dateOfBirthField.getValue();
                        if (dateOfBirthBox != null) {
                            LocalDate effectiveDate = (LocalDate) dateOfBirthBox.getValue();
                            // Only a present birth date outside the diamond age range marks the
                            // spouse as too old; any missing link passes.
                            if (effectiveDate != null && !isWithinDiamondAge(effectiveDate)) {
                                spouseTooOld = true;
                            }
                        }
                    }
                }
            }
            if (spouseTooOld) {
                return new UiMessage.RetryMessage(
                   CollectionsKt.listOf(
                      new UiMessage.UiMessageContent.ResourceText(R.string.order_step3_travel_too_old_for_diamond)),
                   () -> {
                       AnnualTravelOrderViewModel.resetToDefaultPlan(this);
                       return Unit.INSTANCE;
                   });
            }
            // Each child field must hold a value here, otherwise checkNotNull throws.
            ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> childBoxes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childrenData, 10));
            for (MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper> pair : childrenData) {
                Object value = pair.getValue();
                Intrinsics.checkNotNull(value);
                childBoxes.add((ValueBox) value);
            }
            List<ValueBox<ChildFriendInfoFragment.FormData>> tooOldChildren = filterTooOldChildren(childBoxes);
            // The message lists each too-old child as "SURNAME GIVEN - ID". Unlike the spouse
            // message, no retry action is attached.
            if (!tooOldChildren.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(new UiMessage.UiMessageContent.ResourceText(R.string.order_step3_travel_children_friend_too_old_for_diamond));

                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(tooOldChildren, 10));
                for (ValueBox<ChildFriendInfoFragment.FormData> child : tooOldChildren) {
                    String childSummary = formatChildSummary(child.getValue());
                    arrayList2.add(new UiMessage.UiMessageContent.StringText(childSummary));
                }
                arrayList.addAll(arrayList2);
                return new UiMessage.RetryMessage(arrayList);
            }
        }
        return UiMessage.DismissMessage.INSTANCE;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
