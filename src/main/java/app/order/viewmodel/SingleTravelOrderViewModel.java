/*
 * Drives the single-trip travel order flow. The step-one trip choices (destination index,
 * departure and arrival dates, cruise flag, spouse flag, child and friend counts) live in
 * LiveData, and from them this class builds the widgets, form items and summary rows that each
 * order step shows. Quote, verify, voucher and submit calls go through SingleTravelOrderService.
 * resetForm, run from the constructor, puts the trip values into their starting state and sets the
 * departure-date bounds that getStep1Widgets reads later. performVerifyOrder stores the verified
 * insured persons so getConfirmationRows can attach each member's plan and premium, and the
 * getLoadingState methods compare birth dates with the selected plan's age limit, offering a
 * switch to the first plan whose isT1() is true.
 */
package app.order.viewmodel;

import order.checkout.QuoteOutcome;
import app.checkout.PaymentState;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import order.checkout.ApplicantMapperKt;
import order.checkout.CheckoutResult;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import order.checkout.UnderwriteResponse;

import calendar.DateRangeCalculator;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.Area;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.order.OrderAmount;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.accident.VerifiedInsuredPersonInfo;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderInfo;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.user.UserProfile;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import domain.daterange.DateRange;

import app.message.ErrorMessageText;

import app.form.FieldPairHandle;
import app.form.MutableFieldPair;

import app.validation3.ValidatedField;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.ui.state.MarketingProgramOutcome;


import app.product.CoveragePlan;
import app.product.Product;
import app.product.CoverageCategory;
import product.ProductType;

import app.order.PaymentResult;
import app.order.SingleTravelOrderService;

import kotlin.jvm.internal.Lambda;

import order.step3.ApplicantFragment;
import order.step3.ChildCountable;
import order.step3.ChildFriendInfoFragment;
import order.step3.FriendCountable;
import order.step3.MemberTabsFragment;
import order.step3.MemberTypeSource;
import order.step3.OrderStep3Fragment;
import order.step3.SpouseDataHolder;

import ui.order.rows.OrderStepAdapter;

import app.filepicker.DateUtilsKt;
import app.filepicker.GatedLiveData;
import app.filepicker.Reference;
import app.filepicker.QueuedLiveData;

import app.order.validation.MemberTriple;
import app.order.validation.SectionFinder;

import app.event.ValueBox;


/**
 * Supplies the OrderViewModel hooks plus the member-step interfaces (spouse data, child and friend
 * counts, member types) for one trip. The UI reads state through the public getters and writes it
 * back through the Function handlers that the widget and form-item builders hand out.
 */
public final class SingleTravelOrderViewModel extends OrderViewModel implements OnConfirmProvider, MemberTypeSource, SpouseDataHolder, ChildCountable, FriendCountable, OrderUiState {
    /**
     * Earliest and latest selectable departure dates. They are assigned only in resetForm, which
     * the constructor runs, and getStep1Widgets throws if either is still unset when it reads
     * them.
     */
    private org.threeten.bp.LocalDate minDepartureDate;
    private org.threeten.bp.LocalDate maxDepartureDate;
    /**
     * Day counts used by resetForm and the date handler: maxDepartureDays limits how far ahead
     * departure may be, through endDateForDays(today, 90), and maxTravelDays limits the arrival
     * date, through endDateForDays(departure, 182).
     */
    private final long maxDepartureDays;
    private final long maxTravelDays;
    /**
     * insuranceDays (91) and tooOldAgeDays (81) are wrapped in DateRangeCalculator.Duration.Years
     * everywhere they are used, so they act as year counts in the birth-date limits and the age
     * check.
     */
    private final long insuranceDays;
    private final long tooOldAgeDays;
    /**
     * Comes from the HlApplication at construction, so the Application passed in must be that type
     * or the cast fails. It is returned by getOrderService.
     */
    private final SingleTravelOrderService appComponent;
    private final int layoutId;
    /**
     * Fixed order of steps returned by getSteps, built once in the constructor.
     */
    private final List<OrderFragment.OrderStep> orderSteps;

    /**
     * The spouse flag is written through _withSpouse, by setWithSpouse, resetForm and the step-one
     * radio handler, and read through withSpouse. Many methods call checkNotNull on it, which
     * passes once resetForm has set it to false.
     */
    private final MutableLiveData<Boolean> _withSpouse;
    private final LiveData<Boolean> withSpouse;
    /**
     * Spouse flag as a YesNo ordinal, shown by the step-one radio button.
     */
    private final LiveData<Integer> withSpouseOrdinal;

    /**
     * Child and friend counts. They change only through updateChildrenCount and updateFriendCount,
     * which also rebuild the matching form slots, so each count matches the size of its slot
     * lists.
     */
    private final MutableLiveData<Integer> _numChildren;
    private final LiveData<Integer> numChildrenLive;

    private final MutableLiveData<Integer> _numFriends;
    private final LiveData<Integer> numFriendsLive;

    /**
     * _departureDate and _arrivalDate stay null until the date picker handler sets them.
     * _maxReturnDate holds the latest arrival date the picker allows.
     */
    private final MutableLiveData<org.threeten.bp.LocalDate> _departureDate;
    private final MutableLiveData<org.threeten.bp.LocalDate> _arrivalDate;
    private final MutableLiveData<org.threeten.bp.LocalDate> _maxReturnDate;
    /**
     * Position of the chosen destination in the order options' area list. resetForm sets it to 0,
     * and buildTravelOrderInfo and getSelectedArea read the area at that position.
     */
    private QueuedLiveData<Integer> destinationIndex;
    /**
     * Cruise flag. It is false after resetForm, is sent with the trip info and is shown as yes or
     * no on the confirmation and summary rows.
     */
    private MutableLiveData<Boolean> cruiseVacation;

    /**
     * Spouse form field. Its value goes into verify and submit calls only when the spouse flag is
     * true, and its live value is exposed through getSpouseDataLive.
     */
    private final MutableFieldPair<ValueBox<ApplicantFragment.ApplicantFormState>, Boolean, ApplicantFragment.RequiredFormField> spouseField;
    private final LiveData<ValueBox<ApplicantFragment.ApplicantFormState>> spouseData;

    /**
     * _children and _friends hold one mutable form pair per member, and children and friends hold
     * the handle of each pair at the same position. The update methods always clear and refill a
     * pair list and its handle list together, so position n in one matches position n in the
     * other.
     */
    private final ArrayList<MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> _children;
    private final ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> children;
    private final ArrayList<MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> _friends;
    private final ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> friends;

    /**
     * Verified insured persons from the last successful performVerifyOrder. The list is empty at
     * construction and after resetForm, and getConfirmationRows matches its entries to members by
     * hkid.
     */
    private List<VerifiedInsuredPersonInfo> insuredPersons;

    /**
     * Destination radio groups and area descriptions, recomputed from the order options whenever
     * they change.
     */
    private final LiveData<List<List<String>>> groupedAreaNamesLive;
    private final LiveData<List<String>> areaDescriptionsLive;

    /**
     * Set by updateMinBirthDate from the departure date each time the selected plan changes, and
     * handed to the applicant detail item in getStep3FormItems. It is separate from
     * _maxReturnDate, which limits the trip's arrival date.
     */
    private final MediatorLiveData<org.threeten.bp.LocalDate> maxReturnDate;
    /**
     * End of an 18-year period anchored at today's Hong Kong date, computed once at construction
     * and given to the applicant detail item.
     */
    private final MutableLiveData<org.threeten.bp.LocalDate> minAgeDateLiveData;

    /**
     * Constant true, returned by isFreeOrderAllowed.
     */
    private final boolean shouldShowOccupation;

    /**
     * Order matters here. Every field resetForm touches (spouse flag, counts, slot lists, spouse
     * field, destination index, cruise flag) is created before resetForm runs, and the plan-driven
     * mediator is attached only after it.
     */
    public SingleTravelOrderViewModel(Application application) {
        super(application);
        this.maxDepartureDays = 90L;
        this.maxTravelDays = 182L;
        this.insuranceDays = 91L;
        this.tooOldAgeDays = 81L;
        // The cast requires the running Application to be an HlApplication.
        this.appComponent = ((HlApplication) application).getSingleTravelOrderService();
        this.layoutId = R.layout.fragment_order_single_travel_step1;

        // Ten steps in display order. The member info step is also kept in a local so that its
        // step index can gate the spouse form below.
        OrderFragment.OrderStep[] orderStepArr = new OrderFragment.OrderStep[10];
        orderStepArr[0] = OrderFragment.OrderStep.OrderInfoStep.INSTANCE;
        orderStepArr[1] = OrderFragment.OrderStep.SelectPlanStep.INSTANCE;
        orderStepArr[2] = OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE;
        OrderFragment.OrderStep memberInfoStep = orderStepArr[3] = OrderFragment.OrderStep.MemberInfoStep.INSTANCE;
        orderStepArr[4] = OrderFragment.OrderStep.PromotionStep.INSTANCE;
        orderStepArr[5] = OrderFragment.OrderStep.SummaryStep.INSTANCE;
        orderStepArr[6] = OrderFragment.OrderStep.MarketingConsentStep.INSTANCE;
        orderStepArr[7] = OrderFragment.OrderStep.DeclarationStep.INSTANCE;
        orderStepArr[8] = OrderFragment.OrderStep.ConfirmationStep.INSTANCE;
        orderStepArr[9] = OrderFragment.OrderStep.CreditCardStep.INSTANCE;
        this.orderSteps = kotlin.collections.CollectionsKt.listOf(orderStepArr);

        this._withSpouse = new MutableLiveData<>();
        this.withSpouse = this._withSpouse;

        // Maps the spouse flag through YesNo.Companion.from to an ordinal. getEnabledLive returns
        // withSpouse, so this follows the same flag.
        LiveData spouseOrdinal = Transformations.map(getEnabledLive(), value -> toYesNoOrdinal(value));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spouseOrdinal, "map(withSpouse) {\n      \u2026se.from(it).ordinal\n    }");
        this.withSpouseOrdinal = spouseOrdinal;

        this._numChildren = new MutableLiveData<>();
        this.numChildrenLive = this._numChildren;

        this._numFriends = new MutableLiveData<>();
        this.numFriendsLive = this._numFriends;

        this._departureDate = new MutableLiveData<>();
        this._arrivalDate = new MutableLiveData<>();
        this._maxReturnDate = new MutableLiveData<>();

        // The destination index is built on a gate LiveData that already holds true. The order
        // options are attached with AreaNotEmptyPredicate, which is true only for options whose
        // area list is not empty.
        QueuedLiveData<Integer> destination = new QueuedLiveData<>(new MutableLiveData<>(Boolean.TRUE), null);
        destination.addSource(getOrderOptions(), AreaNotEmptyPredicate.INSTANCE);
        this.destinationIndex = destination;

        this.cruiseVacation = new MutableLiveData<>();

        // The spouse value is gated by whether the member info step is enabled, with a blank form
        // state boxed as the starting accumulator.
        LiveData memberStepEnabled = getStepEnabledLive(memberInfoStep.getStepIndex());
        ApplicantFragment.ApplicantFormState accumulator = new ApplicantFragment.ApplicantFormState(null, null, null, null, null, null, null, 127, null);
        ValueBox accumulatorBox = new ValueBox<>(accumulator);
        GatedLiveData spouseGatedLiveData = new GatedLiveData<>(memberStepEnabled, accumulatorBox);
        // A second blank state is the default of the required-field wrapper, which also receives
        // Boolean.TRUE and the withSpouse LiveData.
        ApplicantFragment.ApplicantFormState defaultData = new ApplicantFragment.ApplicantFormState(null, null, null, null, null, null, null, 127, null);
        ValueBox valueBox = new ValueBox<>(defaultData);
        Boolean required = Boolean.TRUE;
        ApplicantFragment.RequiredFormField requiredFormField = new ApplicantFragment.RequiredFormField(valueBox, required, this.withSpouse);
        this.spouseField = new MutableFieldPair<>(spouseGatedLiveData, requiredFormField);
        this.spouseData = this.spouseField.getLiveValue();

        this._children = new ArrayList<>();
        this.children = new ArrayList<>();
        this._friends = new ArrayList<>();
        this.friends = new ArrayList<>();

        // Stays empty until a verify call succeeds.
        this.insuredPersons = kotlin.collections.CollectionsKt.emptyList();

        // Area names grouped by groupedAreaNames feed the destination radio stack. The
        // descriptions below are mapped from the same options.
        LiveData areaNames = Transformations.map(getOrderOptions(), options -> groupedAreaNames(options));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(areaNames, "map(orderOptions) { opti\u2026 }.map { it.name })\n    }");
        this.groupedAreaNamesLive = areaNames;

        LiveData descriptions = Transformations.map(getOrderOptions(), options -> areaDescriptions(options));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptions, "map(orderOptions) { opti\u2026 { it.description }\n    }");
        this.areaDescriptionsLive = descriptions;
        // Sets the starting trip state. It must follow the field assignments above, and it must
        // run before getStep1Widgets, which reads the departure bounds assigned here.
        resetForm();

        // Recomputes on each selected-plan emission. The departure date must already be set when
        // the plan changes, because updateMinBirthDate calls checkNotNull on it.
        MediatorLiveData mediator = new MediatorLiveData<>();
        SingleTravelOrderViewModel viewModel = this;
        mediator.addSource(getSelectedPlanLive(), (Observer<CoveragePlan>) plan -> updateMinBirthDate(mediator, viewModel, plan));
        this.maxReturnDate = mediator;

        // Computed only here, so the date reflects the day the ViewModel was created and is not
        // moved later.
        MutableLiveData<org.threeten.bp.LocalDate> minAgeDate = new MutableLiveData<>();
        DateRangeCalculator calculator = DateRangeCalculator.INSTANCE;
        DateRangeCalculator.Duration.Years adultAge = new DateRangeCalculator.Duration.Years(18L);
        org.threeten.bp.LocalDate today = DateUtilsKt.getHongKongToday();
        minAgeDate.setValue(DateRangeCalculator.resolvePeriodEnd$default(calculator, new DateRangeCalculator.CalendarPeriod(adultAge, today), false, 2, null));
        this.minAgeDateLiveData = minAgeDate;
        this.shouldShowOccupation = true;
    }

    /**
     * Static bridge that lets NextStepHandler in getStep3FormItems call the private isSubmittable.
     */
    public static final boolean access$isSubmittable(SingleTravelOrderViewModel viewModel) {
        return viewModel.isSubmittable();
    }

    /**
     * Collects each area's description in area-list order. An empty area list gives an empty list.
     */
    private static final List areaDescriptions(OrderOptions options) {
        Iterable areas = options.getAreas();
        ArrayList descriptions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(areas, 10));
        for (Area area : (Iterable<Area>) areas) {
            descriptions.add(area.getDescription());
        }
        return descriptions;
    }

    // Area names split into regular areas and special-group areas.
    private static final List groupedAreaNames(OrderOptions options) {
        // Index 0 gets the names of areas whose isChina() is false and index 1 the names of areas
        // where it is true, each in area-list order. For areas A (false), B (true) and C (false)
        // the result is [[A, C], [B]].
        List[] groups = new List[2];
        Iterable areas = options.getAreas();
        ArrayList regularAreas = new ArrayList<>();
        for (Object area : areas) {
            if (!((Area) area).isChina()) {
                regularAreas.add(area);
            }
        }
        ArrayList regularNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(regularAreas, 10));
        Iterator iterator = regularAreas.iterator();
        while (iterator.hasNext()) {
            regularNames.add(((Area) iterator.next()).getName());
        }
        groups[0] = regularNames;
        // The list is scanned a second time with the opposite test, so every area lands in exactly
        // one of the two groups.
        Iterable areas2 = options.getAreas();
        ArrayList specialAreas = new ArrayList<>();
        for (Object area : areas2) {
            if (((Area) area).isChina()) {
                specialAreas.add(area);
            }
        }
        ArrayList specialNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(specialAreas, 10));
        Iterator iterator2 = specialAreas.iterator();
        while (iterator2.hasNext()) {
            specialNames.add(((Area) iterator2.next()).getName());
        }
        groups[1] = specialNames;
        return kotlin.collections.CollectionsKt.listOf(groups);
    }

    /**
     * Rebuilds the child slots only when the count differs from the stored one or none is stored
     * yet. A rebuild discards every earlier child entry: going from 2 to 3 children gives three
     * blank forms, not two kept plus one new, and 0 empties both lists. With refresh true, a new
     * quote is requested after the count is stored.
     */
    private final void updateChildrenCount(int count, boolean refresh) {
        Integer current = this._numChildren.getValue();
        if (current == null || count != current.intValue()) {
            this._children.clear();
            getChildrenDataList().clear();
            for (int i = 0; i < count; i++) {
                // Each slot's value is gated by the member info step's enabled state, like the
                // spouse field.
                LiveData enabled = getStepEnabledLive(OrderFragment.OrderStep.MemberInfoStep.INSTANCE.getStepIndex());
                ChildFriendInfoFragment.FormData accumulator = new ChildFriendInfoFragment.FormData(null, null, null, null, null, null, null, null, null, null, 1023, null);
                ValueBox accumulatorBox = new ValueBox<>(accumulator);
                GatedLiveData gated = new GatedLiveData<>(enabled, accumulatorBox);
                ChildFriendInfoFragment.FormData defaultData = new ChildFriendInfoFragment.FormData(null, null, null, null, null, null, null, null, null, null, 1023, null);
                ValueBox defaultBox = new ValueBox<>(defaultData);
                ChildFriendInfoFragment.FormDataWrapper wrapper = new ChildFriendInfoFragment.FormDataWrapper(defaultBox, true);
                MutableFieldPair pair = new MutableFieldPair<>(gated, wrapper);
                this._children.add(pair);
                // The handle goes into getChildrenDataList at the same position as its pair in
                // _children, which addMember relies on when it writes by position.
                getChildrenDataList().add(pair.handle());
            }
            // The count is stored only after the slots exist, so observers of numChildrenLive see
            // lists already sized to it.
            this._numChildren.setValue(count);
            if (refresh) {
                this.quoteOrder();
            }
        }
    }

    /**
     * Same rebuild rule for the friend slots: a different or unset count clears and recreates
     * every friend form, discarding earlier entries, and refresh true requests a new quote.
     */
    private final void updateFriendCount(int count, boolean refresh) {
        Integer current = this._numFriends.getValue();
        if (current == null || count != current.intValue()) {
            this._friends.clear();
            getFriendDataList().clear();
            for (int i = 0; i < count; i++) {
                LiveData enabled = getStepEnabledLive(OrderFragment.OrderStep.MemberInfoStep.INSTANCE.getStepIndex());
                ChildFriendInfoFragment.FormData accumulator = new ChildFriendInfoFragment.FormData(null, null, null, null, null, null, null, null, null, null, 1023, null);
                ValueBox accumulatorBox = new ValueBox<>(accumulator);
                GatedLiveData gated = new GatedLiveData<>(enabled, accumulatorBox);
                ChildFriendInfoFragment.FormData defaultData = new ChildFriendInfoFragment.FormData(null, null, null, null, null, null, null, null, null, null, 1023, null);
                ValueBox defaultBox = new ValueBox<>(defaultData);
                ChildFriendInfoFragment.FormDataWrapper wrapper = new ChildFriendInfoFragment.FormDataWrapper(defaultBox, true);
                MutableFieldPair pair = new MutableFieldPair<>(gated, wrapper);
                this._friends.add(pair);
                getFriendDataList().add(pair.handle());
            }
            this._numFriends.setValue(count);
            if (refresh) {
                this.quoteOrder();
            }
        }
    }

    private final String formatMemberName(ChildFriendInfoFragment.FormData formData) {
        // Builds "surname given-name - hkid" for the too-old member list. For surname "A", given
        // name "B" and hkid "X1" it returns "A B - X1".
        String text = String.format("%s - %s", Arrays.copyOf(new Object[]{formData.getSurname().getValue().getValue() + " " + formData.getGivenName().getValue().getValue(), ((ValueBox) formData.getHkid().getValue()).getValue()}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        return text;
    }

    /**
     * Counts the applicant (always 1), the spouse if chosen, and every child and friend. With a
     * spouse, 2 children and 1 friend it returns 1 + 1 + 2 + 1 = 5. All three values must be set,
     * as they are after resetForm, or checkNotNull throws.
     */
    private final int insuredMembersCount() {
        Object withSpouseValue = this._withSpouse.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(withSpouseValue);
        int spouseCount = ((Boolean) withSpouseValue).booleanValue() ? 1 : 0;
        Object childCount = this._numChildren.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(childCount);
        int numChildren = ((Number) childCount).intValue();
        Object friendCount = this._numFriends.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(friendCount);
        return spouseCount + 1 + numChildren + ((Number) friendCount).intValue();
    }

    /**
     * Returns, in input order, the members whose birth date is present and fails isAgeEligible. A
     * member with no birth date yet is never reported, so an unfinished form does not trigger the
     * warning.
     */
    private final List<ValueBox<ChildFriendInfoFragment.FormData>> filterTooOld(List<ValueBox<ChildFriendInfoFragment.FormData>> members) {
        ArrayList tooOld = new ArrayList<>();
        Iterator<ValueBox<ChildFriendInfoFragment.FormData>> iterator = members.iterator();
        while (iterator.hasNext()) {
            ValueBox<ChildFriendInfoFragment.FormData> member = iterator.next();
            ValueBox<org.threeten.bp.LocalDate> dobBox = (ValueBox) member.getValue().getDayOfBirth().getValue();
            org.threeten.bp.LocalDate dob;
            boolean isTooOld;
            if (dobBox != null && (dob = dobBox.getValue()) != null) {
                isTooOld = !isAgeEligible(dob);
            } else {
                isTooOld = false;
            }
            if (isTooOld) {
                tooOld.add(member);
            }
        }
        return tooOld;
    }

    /**
     * Assembles the trip sent to the service. The plan code comes from the argument, falling back
     * to the selected plan when the argument or its code is null. The area code is read at
     * destinationIndex in the order options. The options, the index, both dates and the cruise
     * flag must all be set, or checkNotNull throws.
     */
    private final SingleTravelOrderInfo buildTravelOrderInfo(CoveragePlan plan) {
        String planCode;
        if (plan == null || (planCode = plan.getCode()) == null) {
            Object selectedPlan = getSelectedPlanLive().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(selectedPlan);
            planCode = ((CoveragePlan) selectedPlan).getCode();
        }
        Object options = getOrderOptions().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(options);
        List<Area> areas = ((OrderOptions) options).getAreas();
        Object index = this.destinationIndex.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(index);
        // An index outside the area list throws here, so destinationIndex must refer to the
        // current options.
        String areaCode = areas.get(((Number) index).intValue()).getCode();
        Object departure = this._departureDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
        org.threeten.bp.LocalDate departureDate = (org.threeten.bp.LocalDate) departure;
        Object arrival = this._arrivalDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrival);
        org.threeten.bp.LocalDate arrivalDate = (org.threeten.bp.LocalDate) arrival;
        Object cruise = this.cruiseVacation.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(cruise);
        boolean isCruise = (Boolean) cruise;
        return new SingleTravelOrderInfo(planCode, areaCode, departureDate, arrivalDate, isCruise);
    }

    /**
     * Default-argument bridge. When bit 0 of mask is set, the plan is replaced by null and
     * buildTravelOrderInfo falls back to the selected plan. Every caller here passes mask 1.
     */
    static SingleTravelOrderInfo buildTravelOrderInfo$default(SingleTravelOrderViewModel viewModel, CoveragePlan plan, int mask, Object marker) {
        return viewModel.buildTravelOrderInfo((mask & 1) != 0 ? null : plan);
    }

    // True when the date of birth is within the age limit of the selected plan.
    private final boolean isAgeEligible(org.threeten.bp.LocalDate dateOfBirth) {
        // With no selected plan, or a plan whose isT1() or isT3() is true, every birth date
        // passes.
        CoveragePlan plan = getSelectedPlanLive().getValue();
        if (plan == null) {
            return true;
        }
        if (!plan.isT1() && !plan.isT3()) {
            // Otherwise the date goes to isDateWithinRange with a period of tooOldAgeDays years
            // anchored at the departure date. The departure date must be set, or checkNotNull
            // throws.
            DateRangeCalculator calculator = DateRangeCalculator.INSTANCE;
            long maxAge = this.tooOldAgeDays;
            DateRangeCalculator.Duration.Years years = new DateRangeCalculator.Duration.Years(maxAge);
            Object departure = this._departureDate.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
            org.threeten.bp.LocalDate departureDate = (org.threeten.bp.LocalDate) departure;
            return DateRangeCalculator.isDateWithinRange$default(calculator, dateOfBirth, null, new DateRangeCalculator.CalendarPeriod(years, departureDate), false, false, 24, null);
        }
        return true;
    }

    /**
     * Gives the static updateMinBirthDate and the birth-date range builders access to
     * insuranceDays.
     */
    private final long getInsuranceDays() {
        return this.insuranceDays;
    }

    /**
     * Mediator callback for each selected-plan change. It ignores the plan itself and stores
     * resolvePeriodStart of a period of insuranceDays years anchored at the departure date, which
     * must already be set.
     */
    private static final void updateMinBirthDate(MediatorLiveData mediator, SingleTravelOrderViewModel viewModel, CoveragePlan plan) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "$this_apply");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        DateRangeCalculator calculator = DateRangeCalculator.INSTANCE;
        long maxAge = viewModel.getInsuranceDays();
        DateRangeCalculator.Duration.Years years = new DateRangeCalculator.Duration.Years(maxAge);
        Object departure = viewModel._departureDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
        org.threeten.bp.LocalDate departureDate = (org.threeten.bp.LocalDate) departure;
        mediator.setValue(DateRangeCalculator.resolvePeriodStart$default(calculator, new DateRangeCalculator.CalendarPeriod(years, departureDate), false, 2, null));
    }

    /**
     * Selects the first plan in the plans list whose isT1() is true. Nothing changes when the list
     * is null or no plan matches. It is the retry action of the age warnings.
     */
    private final void pickMainPlan() {
        Iterable plans = (List) getPlansLive().getValue();
        if (plans != null) {
            Iterator iterator = plans.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((CoveragePlan) found).isT1());
            CoveragePlan mainPlan = (CoveragePlan) found;
            if (mainPlan != null) {
                setSelectedPlan(mainPlan);
            }
        }
    }

    private final boolean isSubmittable() {
        // The non-short-circuit & calls both validity getters even when the first one fails.
        boolean valid = getApplicantDetailField().getValidity() & getContactInfoField().getValidity();
        Object sameAsProfile = getMailingSwitchField().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(sameAsProfile);
        // The applicant step passes when the detail and contact fields are both valid and either
        // the mailing switch value is true or the address field is Valid. The switch must hold a
        // value, or checkNotNull throws.
        return valid & ((Boolean) ((ValueBox) sameAsProfile).getValue() || getAddressInformationField().getValidity() == AddressInformationView.ValidationError.Valid);
    }

    /**
     * Converts the spouse flag to the YesNo ordinal used by the step-one radio button. A null flag
     * fails the not-null check.
     */
    private static final Integer toYesNoOrdinal(Boolean value) {
        OrderViewModel.YesNo.Companion companion = OrderViewModel.YesNo.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
        return companion.from(value).ordinal();
    }

    /**
     * These static bridges give the local handler classes in getStep1Widgets, the getLoadingState
     * methods and performVerifyOrder access to private members.
     */
    public static final void access$updateChildrenCount(SingleTravelOrderViewModel viewModel, int count, boolean refresh) {
        viewModel.updateChildrenCount(count, refresh);
    }

    public static final void access$updateFriendCount(SingleTravelOrderViewModel viewModel, int count, boolean refresh) {
        viewModel.updateFriendCount(count, refresh);
    }

    public static final long access$getMaxTravelDays$p(SingleTravelOrderViewModel viewModel) {
        return viewModel.maxTravelDays;
    }

    public static final MutableLiveData access$get_arrivalDate$p(SingleTravelOrderViewModel viewModel) {
        return viewModel._arrivalDate;
    }

    public static final MutableLiveData access$get_departureDate$p(SingleTravelOrderViewModel viewModel) {
        return viewModel._departureDate;
    }

    public static final QueuedLiveData access$getDestinationIndex$p(SingleTravelOrderViewModel viewModel) {
        return viewModel.destinationIndex;
    }

    public static final MutableLiveData access$getCruiseVacation$p(SingleTravelOrderViewModel viewModel) {
        return viewModel.cruiseVacation;
    }

    public static final MutableLiveData access$get_maxReturnDate$p(SingleTravelOrderViewModel viewModel) {
        return viewModel._maxReturnDate;
    }

    public static final MutableLiveData access$get_withSpouse$p(SingleTravelOrderViewModel viewModel) {
        return viewModel._withSpouse;
    }

    public static final void access$pickMainPlan(SingleTravelOrderViewModel viewModel) {
        viewModel.pickMainPlan();
    }

    public static final void access$setInsuredPersons$p(SingleTravelOrderViewModel viewModel, List insuredPersons) {
        viewModel.insuredPersons = insuredPersons;
    }

    /**
     * Step one may proceed only when every trip value is set. After resetForm only the two dates
     * are still null, so in practice this waits for the date picker.
     */
    @Override
    public boolean canProceed() {
        return this.destinationIndex.getValue() != null && this._departureDate.getValue() != null && this._arrivalDate.getValue() != null
                && this.cruiseVacation.getValue() != null && this._withSpouse.getValue() != null && this._numChildren.getValue() != null
                && this._numFriends.getValue() != null;
    }

    /**
     * Returns a one-entry map holding the selected area under "Area", or null when no area can be
     * resolved.
     */
    @Override
    public HashMap<String, Object> getHashMapState() {
        Area selected = getSelectedArea();
        HashMap<String, Object> result;
        if (selected != null) {
            result = new HashMap<>();
            result.put("Area", selected);
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> getFriendDataList() {
        return this.friends;
    }

    /**
     * Single-trip orders never ask for an occupation.
     */
    @Override
    public OrderViewModel.OccupationMode getOccupationMode() {
        return OrderViewModel.OccupationMode.WithoutOccupation;
    }

    /**
     * Looks up the area at destinationIndex in the current order options, returning null when the
     * index, the options or the area list is missing. The index is not range-checked, so it must
     * refer to the current list.
     */
    public final Area getSelectedArea() {
        Integer index = this.destinationIndex.getValue();
        Area selectedArea = null;
        if (index != null) {
            OrderOptions options = getOrderOptions().getValue();
            if (options != null) {
                List<Area> areas = options.getAreas();
                if (areas != null) {
                    selectedArea = areas.get(index);
                }
            }
        }
        return selectedArea;
    }

    @Override
    public LiveData<Integer> getFriendCountLiveData() {
        return this.numFriendsLive;
    }

    /**
     * Checks the applicant's age before a user profile exists. It applies only to a selected plan
     * with neither isT1() nor isT3() and only when the profile field is empty; the birth date is
     * then read from the applicant detail form.
     */
    @Override
    public OrderViewModel.UiMessage getLoadingState() {
        CoveragePlan plan = getSelectedPlanLive().getValue();
        if (plan != null && !plan.isT1()) {
            CoveragePlan plan2 = getSelectedPlanLive().getValue();
            if (plan2 != null && !plan2.isT3()) {
                if (getUserProfileField().getValue() == null) {
                    ValueBox<OrderApplicantDetailView.ApplicantDetails> applicant = (ValueBox) getApplicantDetailField().getLiveValue().getValue();
                    OrderApplicantDetailView.ApplicantDetails details;
                    ValidatedField dobField;
                    ValueBox dobBox;
                    org.threeten.bp.LocalDate dob;
                    // Starts true and is cleared when any link of the chain is null or the date
                    // passes, so only a present, failing birth date keeps it set.
                    boolean isTooOld = true;
                    if (applicant == null || (details = applicant.getValue()) == null || (dobField = details.getDayOfBirth()) == null
                            || (dobBox = (ValueBox) dobField.getValue()) == null || (dob = (org.threeten.bp.LocalDate) dobBox.getValue()) == null || isAgeEligible(dob)) {
                        isTooOld = false;
                    }
                    if (isTooOld) {
                        // Retry action that switches to the first isT1() plan through the static
                        // bridge.
                        final class PickMainPlanAction extends Lambda implements kotlin.jvm.functions.Function0 {
                            PickMainPlanAction() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                run();
                                return kotlin.Unit.INSTANCE;
                            }

                            public final void run() {
                                SingleTravelOrderViewModel.access$pickMainPlan(SingleTravelOrderViewModel.this);
                            }
                        }
                        // Offers the plan switch alongside the too-old text.
                        return new OrderViewModel.UiMessage.RetryMessage(kotlin.collections.CollectionsKt.listOf(new OrderViewModel.UiMessage.UiMessageContent.ResourceText(R.string.order_step3_travel_too_old_for_diamond)),
                                new PickMainPlanAction());
                    }
                }
                // Reached when a user profile is present or the applicant's date passes;
                // getLoadingStateSecond covers the profile case.
                return OrderViewModel.UiMessage.DismissMessage.INSTANCE;
            }
        }
        return OrderViewModel.UiMessage.DismissMessage.INSTANCE;
    }

    /**
     * Same age check as getLoadingState, but on the stored user profile's birth date. A profile
     * whose date fails isAgeEligible gets a RetryMessage offering the switch to the first isT1()
     * plan; a missing profile or a passing date gets DismissMessage.
     */
    @Override
    public OrderViewModel.UiMessage getLoadingStateSecond() {
        CoveragePlan plan = getSelectedPlanLive().getValue();
        if (plan != null && !plan.isT1()) {
            CoveragePlan plan2 = getSelectedPlanLive().getValue();
            if (plan2 != null && !plan2.isT3()) {
                UserProfile profile = getUserProfileField().getValue();
                final class PickMainPlanAction extends Lambda implements kotlin.jvm.functions.Function0 {
                    PickMainPlanAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void run() {
                        SingleTravelOrderViewModel.access$pickMainPlan(SingleTravelOrderViewModel.this);
                    }
                }
                // A missing profile counts as not too old.
                boolean isTooOld = profile != null && !isAgeEligible(profile.getProfile().getDayOfBirth().getValue());
                return !isTooOld ? OrderViewModel.UiMessage.DismissMessage.INSTANCE
                        : new OrderViewModel.UiMessage.RetryMessage(kotlin.collections.CollectionsKt.listOf(new OrderViewModel.UiMessage.UiMessageContent.ResourceText(R.string.order_step2_travel_too_old_for_diamond)),
                        new PickMainPlanAction());
            }
        }
        return OrderViewModel.UiMessage.DismissMessage.INSTANCE;
    }

    /**
     * Stores the spouse flag and requests a new quote, since quotePlan sends this flag to
     * fetchQuote.
     */
    @Override
    public void setWithSpouse(boolean withSpouse) {
        this._withSpouse.setValue(withSpouse);
        this.quoteOrder();
    }

    @Override
    public SingleTravelOrderService getOrderService() {
        return this.appComponent;
    }

    /**
     * Stores a child's form, but only while the member info step is current or when force is true;
     * other calls are ignored.
     */
    @Override
    public void addMember(int position, ValueBox<ChildFriendInfoFragment.FormData> data, boolean force) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        if (isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || force) {
            // When a birth date box is present, isRequiredMobileAndEmail becomes whether the
            // child's age at departure, from calculateAge, is 18 or more. An age of 18 sets true
            // and 17 sets false. The departure date must be set.
            ValueBox<org.threeten.bp.LocalDate> dob = (ValueBox) data.getValue().getDayOfBirth().getValue();
            if (dob != null) {
                Reference<Boolean> isAdult = data.getValue().isRequiredMobileAndEmail();
                Object departure = this._departureDate.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
                isAdult.setValue(DateUtilsKt.calculateAge(dob, (org.threeten.bp.LocalDate) departure) >= 18L);
            }
            // position must be a valid index into the current child slots.
            this._children.get(position).update(data, Boolean.TRUE);
        }
    }

    /**
     * Submits the order. Spouse data is sent only when the spouse flag is true, otherwise null.
     * The trip info falls back to the selected plan, and vouchers, consent, payment info and the
     * marketing code come from the shared order state. result receives the payment outcome.
     */
    @Override
    protected void performCreateOrder(kotlin.jvm.functions.Function1<? super PaymentResult, kotlin.Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        SingleTravelOrderService singleTravelOrderService = getOrderService();
        String verifyCode = getVerifyCode();
        PolicyHolder policyHolder = buildPolicyHolder();
        MarketingPromotion marketingPromotion = buildMarketingPromotion();
        Person person;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this._withSpouse.getValue(), Boolean.TRUE)) {
            Object spouse = this.spouseField.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(spouse);
            person = ApplicantMapperKt.toPerson((ValueBox) spouse);
        } else {
            person = null;
        }
        // Children and friends are unwrapped in slot order; every slot must hold a value, or
        // checkNotNull throws.
        Iterable children = this._children;
        ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> childValues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
        for (MutableFieldPair pair : (Iterable<MutableFieldPair>) children) {
            Object value = pair.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            childValues.add((ValueBox) value);
        }
        Iterable friends = this._friends;
        ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> friendValues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(friends, 10));
        for (MutableFieldPair pair : (Iterable<MutableFieldPair>) friends) {
            Object value = pair.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            friendValues.add((ValueBox) value);
        }
        singleTravelOrderService.submitOrder(verifyCode, policyHolder, marketingPromotion, person, childValues, friendValues,
                buildTravelOrderInfo$default(this, null, 1, null), getSelectedVouchers(),
                getMarketingConsentLive().getValue(), buildPaymentInfo(), getMarketingProgramCode().getValue(), result);
    }

    /**
     * Member tabs in a fixed order: the spouse when the flag is true, then one entry per child,
     * then one per friend, with unset counts read as zero. Spouse on, 2 children and 1 friend give
     * [Spouse, Children, Children, Friend]. An empty list makes the applicant step skip the member
     * step.
     */
    @Override
    public List<MemberTabsFragment.MemberType> getItems() {
        ArrayList<MemberTabsFragment.MemberType> result = new ArrayList<>();
        if (kotlin.jvm.internal.Intrinsics.areEqual(this._withSpouse.getValue(), Boolean.TRUE)) {
            result.add(MemberTabsFragment.MemberType.Spouse);
        }
        Number numChildren = this._numChildren.getValue();
        int i2 = 0;
        int childCount = (numChildren == null ? Integer.valueOf(0) : numChildren).intValue();
        for (int i = 0; i < childCount; i++) {
            result.add(MemberTabsFragment.MemberType.Children);
        }
        Number numFriends = this._numFriends.getValue();
        int friendCount = (numFriends == null ? Integer.valueOf(0) : numFriends).intValue();
        for (; i2 < friendCount; i2++) {
            result.add(MemberTabsFragment.MemberType.Friend);
        }
        return result;
    }

    /**
     * Public count setter. Unlike the step-one picker handler, it requests a new quote after
     * rebuilding the slots.
     */
    @Override
    public void setChildrenCount(int count) {
        updateChildrenCount(count, true);
    }

    /**
     * Quotes one plan for the current trip, using the given plan's code and falling back to the
     * selected plan when that code is null. The spouse flag and both counts must be set.
     */
    @Override
    protected void quotePlan(CoveragePlan plan, kotlin.jvm.functions.Function1<? super QuoteOutcome, kotlin.Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plan, "plan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        SingleTravelOrderService service = getOrderService();
        SingleTravelOrderInfo info = buildTravelOrderInfo(plan);
        Object spouseValue = this._withSpouse.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(spouseValue);
        boolean withSpouseValue = (Boolean) spouseValue;
        Object childCount = this._numChildren.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(childCount);
        int numChildren = ((Number) childCount).intValue();
        Object friendCount = this._numFriends.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(friendCount);
        service.fetchQuote(info, withSpouseValue, numChildren, ((Number) friendCount).intValue(), result);
    }

    @Override
    public LiveData<ValueBox<ApplicantFragment.ApplicantFormState>> getSpouseDataLive() {
        return this.spouseData;
    }

    /**
     * Returns the trip to its starting state: spouse off, no children or friends, no verified
     * persons, a blank spouse form, no dates, the first destination and no cruise. The applicant
     * and contact fields are not touched here.
     */
    @Override
    public void resetForm() {
        MutableLiveData<Boolean> withSpouseValue = this._withSpouse;
        Boolean no = Boolean.FALSE;
        withSpouseValue.setValue(no);
        // The counts go through the update methods with refresh false, so no quote is sent while
        // the form is cleared. On first use the unset counts still force both slot lists to be
        // built empty.
        updateChildrenCount(0, false);
        updateFriendCount(0, false);
        this.insuredPersons = kotlin.collections.CollectionsKt.emptyList();
        this.spouseField.update(new ValueBox<>(new ApplicantFragment.ApplicantFormState(null, null, null, null, null, null, null, 127, null)), Boolean.TRUE);
        org.threeten.bp.LocalDate returnBase = null;
        this._departureDate.setValue(null);
        // Departure may fall between today's Hong Kong date and endDateForDays(today,
        // maxDepartureDays). Both bounds are set before the arrival limit, which is derived from
        // minDepartureDate.
        this.minDepartureDate = DateUtilsKt.getHongKongToday();
        this.maxDepartureDate = DateUtilsKt.endDateForDays(DateUtilsKt.getHongKongToday(), this.maxDepartureDays);
        this._arrivalDate.setValue(null);
        org.threeten.bp.LocalDate minDeparture = this.minDepartureDate;
        if (minDeparture == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("minDepartureDate");
        } else {
            returnBase = minDeparture;
        }
        // Starting arrival limit is endDateForDays(minDepartureDate, maxTravelDays); the date
        // handler recomputes it from the chosen departure.
        this._maxReturnDate.setValue(DateUtilsKt.endDateForDays(returnBase, this.maxTravelDays));
        // Index 0 picks the first area of the order options.
        this.destinationIndex.setValue(0);
        this.cruiseVacation.setValue(no);
    }

    /**
     * Returns the read-only spouse flag; the spouse ordinal in the constructor is mapped from it
     * too.
     */
    @Override
    public LiveData<Boolean> getEnabledLive() {
        return this.withSpouse;
    }

    /**
     * Public friend count setter. It requests a new quote after rebuilding the slots.
     */
    @Override
    public void setFriendCount(int count) {
        updateFriendCount(count, true);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    /**
     * Builds the ten step-one widgets in display order: title, age note, area text, spouse radio,
     * child picker, friend picker, date range picker, destination radio stack, cruise checkbox and
     * next button. Each gets the LiveData it shows and a handler that writes back here.
     * minDepartureDate and maxDepartureDate must already be set, or this throws.
     */
    @Override
    public WidgetData[] getStep1Widgets() {
        // Area display names, one per line, become the area text. With no options or no areas the
        // text is empty.
        OrderOptions options = getOrderOptions().getValue();
        String areaDescriptions;
        if (options != null) {
            Iterable areas = options.getAreas();
            if (areas != null) {
                Collection details = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(areas, 10));
                for (Area area : (Iterable<Area>) areas) {
                    details.add(area.getDisplayName());
                }
                // A limit of -1 keeps every name, so the "..." marker is never added.
                areaDescriptions = kotlin.collections.CollectionsKt.joinToString(details, "\n", "", "", -1, "...", null);
                if (areaDescriptions == null) {
                    areaDescriptions = "";
                }
            } else {
                areaDescriptions = "";
            }
        } else {
            areaDescriptions = "";
        }
        WidgetData[] widgetDataArr = new WidgetData[10];
        widgetDataArr[0] = new WidgetData.Step1TitleField(R.id.single_travel_text_header_title);
        widgetDataArr[1] = new WidgetData.DescriptionTextView(R.id.single_travel_text_application_age_description,
                R.string.travel_application_age_description);
        widgetDataArr[2] = new WidgetData.DescriptionDataTextView(R.id.single_travel_text_area_description, areaDescriptions);
        LiveData<Integer> spouseOrdinal = this.withSpouseOrdinal;
        // Maps the chosen radio ordinal back to the spouse flag; only the YesNo.Yes ordinal sets
        // true. It writes the flag directly and, unlike setWithSpouse, does not request a quote.
        final class SpouseChoiceHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            SpouseChoiceHandler() {
                super(1);
            }

            public final void invoke(int ordinal) {
                SingleTravelOrderViewModel.access$get_withSpouse$p(SingleTravelOrderViewModel.this).setValue(ordinal == OrderViewModel.YesNo.Yes.ordinal());
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        SpouseChoiceHandler spouseChoiceHandler = new SpouseChoiceHandler();
        widgetDataArr[3] = new WidgetData.TitledRadioButtonData(R.id.single_travel_radio_button_no_of_application,
                R.string.travel_no_of_applicant, R.array.order_travel_no_of_applicant, spouseOrdinal, spouseChoiceHandler);
        // The picker handlers rebuild the slots with refresh false. No quote is requested until
        // the next button calls quoteOrder.
        final class ChildrenCountHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            ChildrenCountHandler() {
                super(1);
            }

            public final void invoke(int count) {
                SingleTravelOrderViewModel.access$updateChildrenCount(SingleTravelOrderViewModel.this, count, false);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        ChildrenCountHandler childrenCountHandler = new ChildrenCountHandler();
        LiveData<Integer> childCountLiveData = getChildCountLiveData();
        // Children may be chosen from 0 to 4.
        Integer minChildren = 0;
        Integer maxChildren = 4;
        widgetDataArr[4] = new WidgetData.TitledNumberPickerData(R.id.single_travel_number_picker_no_of_children,
                R.string.order_step1_no_of_children, childrenCountHandler, childCountLiveData, minChildren, maxChildren);
        final class FriendCountHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            FriendCountHandler() {
                super(1);
            }

            public final void invoke(int count) {
                SingleTravelOrderViewModel.access$updateFriendCount(SingleTravelOrderViewModel.this, count, false);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        FriendCountHandler friendCountHandler = new FriendCountHandler();
        LiveData<Integer> friendCountLiveData = getFriendCountLiveData();
        // Relatives and friends may be chosen from 0 to 6.
        Integer minFriends = 0;
        Integer maxFriends = 6;
        widgetDataArr[5] = new WidgetData.TitledNumberPickerData(R.id.single_travel_number_picker_no_of_relatives_and_friends,
                R.string.travel_no_of_relatives_and_friends, friendCountHandler, friendCountLiveData, minFriends, maxFriends);
        // Stores both chosen dates and moves the arrival limit to endDateForDays(departure,
        // maxTravelDays), where maxTravelDays is 182. Clearing the departure also clears that
        // limit.
        final class TravelDatesHandler extends Lambda implements kotlin.jvm.functions.Function2 {
            TravelDatesHandler() {
                super(2);
            }

            public final void invoke(org.threeten.bp.LocalDate departure, org.threeten.bp.LocalDate arrival) {
                SingleTravelOrderViewModel.access$get_departureDate$p(SingleTravelOrderViewModel.this).setValue(departure);
                SingleTravelOrderViewModel.access$get_arrivalDate$p(SingleTravelOrderViewModel.this).setValue(arrival);
                SingleTravelOrderViewModel.access$get_maxReturnDate$p(SingleTravelOrderViewModel.this).setValue(departure != null
                        ? DateUtilsKt.endDateForDays(departure, SingleTravelOrderViewModel.access$getMaxTravelDays$p(SingleTravelOrderViewModel.this)) : null);
            }

            @Override
            public Object invoke(Object first, Object second) {
                invoke((org.threeten.bp.LocalDate) first, (org.threeten.bp.LocalDate) second);
                return kotlin.Unit.INSTANCE;
            }
        }
        TravelDatesHandler travelDatesHandler = new TravelDatesHandler();
        MutableLiveData<org.threeten.bp.LocalDate> departureDate = this._departureDate;
        MutableLiveData<org.threeten.bp.LocalDate> arrivalDate = this._arrivalDate;
        // Departure bounds come from resetForm; the throw fires only if they were never assigned.
        org.threeten.bp.LocalDate localDate = this.minDepartureDate;
        if (localDate == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("minDepartureDate");
            localDate = null;
        }
        org.threeten.bp.LocalDate localDate2 = this.maxDepartureDate;
        if (localDate2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("maxDepartureDate");
            localDate2 = null;
        }
        MutableLiveData<org.threeten.bp.LocalDate> returnLimit = this._maxReturnDate;
        widgetDataArr[6] = new WidgetData.TitledDateRangePickerDataWithLiveMaxDate(R.id.single_travel_date_range_picker,
                R.string.order_step1_departure_date, R.string.order_step1_arrival_date,
                travelDatesHandler, departureDate, arrivalDate, localDate, localDate2, returnLimit);
        LiveData<List<List<String>>> areaNames = this.groupedAreaNamesLive;
        QueuedLiveData<Integer> destination = this.destinationIndex;
        // Writes the chosen index straight into destinationIndex. getSelectedArea and
        // buildTravelOrderInfo then read the area at that index in the order options' area list.
        final class DestinationHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            DestinationHandler() {
                super(1);
            }

            public final void invoke(int index) {
                SingleTravelOrderViewModel.access$getDestinationIndex$p(SingleTravelOrderViewModel.this).setValue(index);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        DestinationHandler destinationHandler = new DestinationHandler();
        widgetDataArr[7] = new WidgetData.TitledRadioStackButtonDataWithLiveOptions(R.id.single_travel_radio_button_destination,
                R.string.order_step_destination, areaNames, destination, destinationHandler);
        MutableLiveData<Boolean> cruise = this.cruiseVacation;
        // Stores the checkbox state as the cruise flag.
        final class CruiseHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            CruiseHandler() {
                super(1);
            }

            public final void invoke(boolean checked) {
                SingleTravelOrderViewModel.access$getCruiseVacation$p(SingleTravelOrderViewModel.this).setValue(checked);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Boolean) value).booleanValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        CruiseHandler cruiseHandler = new CruiseHandler();
        widgetDataArr[8] = new WidgetData.CheckboxData(R.id.single_travel_checkbox_cruise_vacation,
                R.string.single_travel_cruise_vacation, 0, cruise, cruiseHandler);
        // Next button. It first tracks the quote step with the product's category name, or
        // "TRAVEL" when any link of that chain is null, and "SINGLE".
        final class NextButtonHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            NextButtonHandler() {
                super(1);
            }

            public final void invoke(View it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                OrderViewModel orderViewModel = SingleTravelOrderViewModel.this;
                Product productDetail = orderViewModel.getProduct().getValue();
                ProductOverview overview;
                CoverageCategory type;
                String productName;
                if (productDetail == null || (overview = productDetail.getOverview()) == null || (type = overview.getCategory()) == null
                        || (productName = type.name()) == null) {
                    productName = "TRAVEL";
                }
                orderViewModel.trackQuoteStep(productName, "SINGLE");
                // A missing departure or arrival date each adds an error and stops here. With both
                // dates set, it requests a quote whose completion is handled by
                // SingleTravelNextStepAction.
                ArrayList errors = new ArrayList<>();
                if (SingleTravelOrderViewModel.access$get_departureDate$p(SingleTravelOrderViewModel.this).getValue() == null) {
                    errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_departure_date));
                }
                if (SingleTravelOrderViewModel.access$get_arrivalDate$p(SingleTravelOrderViewModel.this).getValue() == null) {
                    errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_arrival_date));
                }
                if (errors.size() > 0) {
                    SingleTravelOrderViewModel.this.showErrors(errors);
                } else {
                    SingleTravelOrderViewModel viewModel = SingleTravelOrderViewModel.this;
                    viewModel.quoteOrder(new SingleTravelNextStepAction(viewModel));
                }
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        NextButtonHandler nextButtonHandler = new NextButtonHandler();
        widgetDataArr[9] = new WidgetData.ButtonData(R.id.single_travel_next_step_button,
                R.string.order_step1_next_button_text, nextButtonHandler);
        return widgetDataArr;
    }

    /**
     * Single-trip orders have no underwrite call. This always throws IllegalAccessException
     * through sneakyThrow, and result is never called.
     */
    @Override
    protected void underwriteOrder(kotlin.jvm.functions.Function1<? super UnderwriteResponse, kotlin.Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        throw sneakyThrow(new IllegalAccessException("single travel don't have under write order api"));
    }

    /**
     * Checks the applicant, the spouse when chosen, then each child and each friend, in that
     * order, and returns the failing position minus one, so the applicant maps to -1 and the rest
     * line up with getItems. Example: with the spouse on and the first child invalid, the position
     * in fields is 2 and the return is 1, the first Children tab. null means no problem was found.
     */
    @Override
    public Integer validateMembers() {
        // A set, so the duplicate message is added at most once before it is shown.
        LinkedHashSet errors = new LinkedHashSet<>();
        ArrayList fields = new ArrayList<>();
        fields.add(getApplicantDetailField());
        if (kotlin.jvm.internal.Intrinsics.areEqual(this._withSpouse.getValue(), Boolean.TRUE)) {
            fields.add(this.spouseField);
        }
        fields.addAll(this._children);
        fields.addAll(this._friends);
        SectionFinder finder = SectionFinder.INSTANCE;
        Integer index = finder.indexOfFirstInvalid(fields);
        if (index == null) {
            // The duplicate certificate check runs only when every field is valid. Its message
            // names the two clashing values and points the returned index at the duplicate's
            // position.
            kotlin.Pair<Integer, MemberTriple> duplicate = finder.findDuplicateCertificate(fields);
            if (duplicate != null) {
                int duplicateIndex = ((Number) duplicate.getFirst()).intValue();
                MemberTriple content = duplicate.getSecond();
                index = duplicateIndex;
                errors.add(new ErrorMessageText.ResourceError(R.string.error_message_certificate_no_duplication,
                        content.getFirst().getValue(), content.getSecond().getValue()));
            }
        }
        if (!errors.isEmpty()) {
            showErrors(kotlin.collections.CollectionsKt.toList(errors));
        }
        return index != null ? Integer.valueOf(index.intValue() - 1) : null;
    }

    /**
     * Builds the five applicant-step items: detail form, contact form, mailing-address switch,
     * address form and next button. The detail, contact and address handlers apply input only
     * while the applicant info step is current; input arriving during another step is ignored. The
     * mailing switch handler always applies.
     */
    @Override
    public OrderStep3Fragment.FormItem[] getStep3FormItems() {
        final class ApplicantUpdate extends Lambda implements kotlin.jvm.functions.Function1 {
            ApplicantUpdate() {
                super(1);
            }

            public final void invoke(ValueBox<OrderApplicantDetailView.ApplicantDetails> it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (SingleTravelOrderViewModel.this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                    SingleTravelOrderViewModel.this.getApplicantDetailField().update(it, Boolean.TRUE);
                }
            }

            @Override
            public Object invoke(Object value) {
                invoke((ValueBox) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        final class ContactUpdate extends Lambda implements kotlin.jvm.functions.Function1 {
            ContactUpdate() {
                super(1);
            }

            public final void invoke(ValueBox<OrderViewModel.ContactInfo> it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (SingleTravelOrderViewModel.this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                    SingleTravelOrderViewModel.this.getContactInfoField().update(it, Boolean.TRUE);
                }
            }

            @Override
            public Object invoke(Object value) {
                invoke((ValueBox) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        final class MailingSwitchUpdate extends Lambda implements kotlin.jvm.functions.Function1 {
            MailingSwitchUpdate() {
                super(1);
            }

            public final void invoke(ValueBox<Boolean> it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                SingleTravelOrderViewModel.this.getMailingSwitchField().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                invoke((ValueBox) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Address updates are stored with ValidationError.Valid whatever their content.
        final class AddressUpdate extends Lambda implements kotlin.jvm.functions.Function1 {
            AddressUpdate() {
                super(1);
            }

            public final void invoke(ValueBox<AddressInformationView.AddressData> it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (SingleTravelOrderViewModel.this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                    SingleTravelOrderViewModel.this.getAddressInformationField().update(it, AddressInformationView.ValidationError.Valid);
                }
            }

            @Override
            public Object invoke(Object value) {
                invoke((ValueBox) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Re-applies the current address value with Valid. The address field must already hold a
        // value, or checkNotNull throws.
        final class AddressRevalidate extends Lambda implements kotlin.jvm.functions.Function0 {
            AddressRevalidate() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return kotlin.Unit.INSTANCE;
            }

            public final void run() {
                MutableFieldPair field = SingleTravelOrderViewModel.this.getAddressInformationField();
                Object value = SingleTravelOrderViewModel.this.getAddressInformationField().getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                field.update(value, AddressInformationView.ValidationError.Valid);
            }
        }
        // Tracks the applicant step and moves on only when isSubmittable passes. With no spouse,
        // children or friends the member step is skipped; otherwise the next step opens. A failing
        // check does nothing here.
        final class NextStepHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            NextStepHandler() {
                super(1);
            }

            public final void invoke(View it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                SingleTravelOrderViewModel.this.trackApplicantStep(OrderFragment.OrderType.SingleTravel);
                if (SingleTravelOrderViewModel.access$isSubmittable(SingleTravelOrderViewModel.this)) {
                    if (SingleTravelOrderViewModel.this.getItems().isEmpty()) {
                        SingleTravelOrderViewModel.this.skipMemberStep(false);
                    } else {
                        SingleTravelOrderViewModel.this.goToNextStep();
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        // The applicant detail item receives the plan-driven date from maxReturnDate and the fixed
        // 18-year date from minAgeDateLiveData.
        return new OrderStep3Fragment.FormItem[]{
                new OrderStep3Fragment.FormItem.ApplicantDetailItem(R.id.applicant_detail, getApplicantDetailField().getLiveValue(),
                        getGendersLive(), this.maxReturnDate, this.minAgeDateLiveData, null, new ApplicantUpdate(), 32, null),
                new OrderStep3Fragment.FormItem.ContactInfoItem(R.id.contact_info, getContactInfoField().getLiveValue(), new ContactUpdate()),
                new OrderStep3Fragment.FormItem.SecureSwitchItem(R.id.mailing_address_same_as_profile_address,
                        R.string.order_mailing_address_same_as_profile_address, getMailingSwitchEnabled(), getMailingSwitchField(),
                        getProfileAddressText(), new MailingSwitchUpdate()),
                new OrderStep3Fragment.FormItem.AddressItem(R.id.address_form, isMailingAddressDifferent(), getAddressInformationField().handle(),
                        getLocalRegionsLive(), new AddressUpdate(), new AddressRevalidate()),
                new OrderStep3Fragment.FormItem.ButtonItem(R.id.next_step_button, new NextStepHandler())};
    }

    /**
     * Looks up the marketing program only when a code is entered. With a null code, result is
     * never invoked.
     */
    @Override
    protected void validateMarketingProgram(kotlin.jvm.functions.Function1<? super MarketingProgramOutcome, kotlin.Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        String code = getMarketingProgramCode().getValue();
        if (code != null) {
            getOrderService().queryMarketingProgram(code, result);
        }
    }

    /**
     * Uses the children's birth-date range.
     */
    @Override
    public DateRange getDateRange() {
        return getChildrenBirthDateRange();
    }

    /**
     * Builds ten confirmation rows: plan details (dates, insured count, destination, cruise), then
     * one expandable row each for the applicant, spouse, children and friends. Dates, the spouse
     * flag, both counts and the applicant and contact values must be set, or checkNotNull throws.
     */
    @Override
    public List<OrderStepAdapter.OrderRow> getConfirmationRows() {
        Object withSpouseValue = this._withSpouse.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(withSpouseValue);
        int spouseCount = ((Boolean) withSpouseValue).booleanValue() ? 1 : 0;
        Object childCount = this._numChildren.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(childCount);
        int numChildren = ((Number) childCount).intValue();
        Object friendCount = this._numFriends.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(friendCount);
        int numFriends = ((Number) friendCount).intValue();
        Area selectedArea = getSelectedArea();
        String desc;
        String dest;
        // When the selected area has a subCode and the selected plan's isT3() is true, the area's
        // own name fills both the heading and the expanded text.
        resolveDestination: {
            if ((selectedArea != null ? selectedArea.getSubCode() : null) != null) {
                CoveragePlan plan = getSelectedPlanLive().getValue();
                if (plan != null && plan.isT3()) {
                    desc = selectedArea.getName();
                    dest = selectedArea.getName();
                    break resolveDestination;
                }
            }
            // Otherwise the first area with the selected code and no subCode gives its name as the
            // heading and its description as the expanded text. Both fall back to empty strings
            // when no such area exists.
            OrderOptions orderOptions = getOrderOptions().getValue();
            Iterable areas;
            Area baseArea;
            if (orderOptions != null && (areas = orderOptions.getAreas()) != null) {
                Iterator iterator = areas.iterator();
                Object found;
                Area candidate;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    candidate = (Area) found;
                } while (!(kotlin.jvm.internal.Intrinsics.areEqual(candidate.getCode(), selectedArea != null ? selectedArea.getCode() : null) && candidate.getSubCode() == null));
                baseArea = (Area) found;
            } else {
                baseArea = null;
            }
            dest = "";
            if (baseArea == null || (desc = baseArea.getName()) == null) {
                desc = "";
            }
            if (baseArea != null) {
                String description = baseArea.getDescription();
                if (description != null) {
                    dest = description;
                }
            }
        }
        OrderStepAdapter.OrderRow[] rows = new OrderStepAdapter.OrderRow[10];
        rows[0] = new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step4_plan_details);
        Object departure = this._departureDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
        org.threeten.bp.LocalDate departureDate = (org.threeten.bp.LocalDate) departure;
        Object arrival = this._arrivalDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrival);
        org.threeten.bp.LocalDate arrivalDate = (org.threeten.bp.LocalDate) arrival;
        rows[1] = new OrderStepAdapter.OrderRow.DateRangeRow(R.string.order_step_travel_date, departureDate, arrivalDate);
        // The insured count includes the applicant; see insuredMembersCount.
        String memberCount = String.valueOf(insuredMembersCount());
        rows[2] = new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_insured_member_count, memberCount);
        List destinationRows = kotlin.collections.CollectionsKt.listOf(new OrderStepAdapter.OrderRow.TextRow(0, dest));
        rows[3] = new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step_destination, desc, destinationRows);
        int cruiseText = kotlin.jvm.internal.Intrinsics.areEqual(this.cruiseVacation.getValue(), Boolean.TRUE) ? R.string.picker_options_yes
                : R.string.picker_options_no;
        rows[4] = new OrderStepAdapter.OrderRow.RowWithTextIdRow(R.string.order_step4_cruise_vacation, cruiseText);
        rows[5] = new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_applicant_details_title);
        // The applicant row always counts one person.
        String applicantCount = String.valueOf(1);
        Object applicantValue = getApplicantDetailField().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(applicantValue);
        String applicantId = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) applicantValue).getValue()).getHkid().getValue().getValue();
        // Finds the verified record whose hkid equals the applicant's. insuredPersons is filled
        // only after a successful verify, so before that the plan and premium stay null.
        Iterator<VerifiedInsuredPersonInfo> personIterator = this.insuredPersons.iterator();
        Object foundPerson;
        do {
            if (!personIterator.hasNext()) {
                foundPerson = null;
                break;
            }
            foundPerson = personIterator.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(((VerifiedInsuredPersonInfo) foundPerson).getHkid(), applicantId));
        VerifiedInsuredPersonInfo applicantInfo = (VerifiedInsuredPersonInfo) foundPerson;
        Object applicantBox = getApplicantDetailField().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(applicantBox);
        ValueBox applicant = (ValueBox) applicantBox;
        Object contactBox = getContactInfoField().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(contactBox);
        ValueBox contact = (ValueBox) contactBox;
        ValueBox<String> contactValue = getAddressText();
        String planCode;
        Iterable plans;
        CoveragePlan applicantPlan;
        // The record's plan code is resolved against the current plans list. A code with no
        // matching plan, or a null list, also gives null.
        if (applicantInfo != null && (planCode = applicantInfo.getProductPlan()) != null && (plans = (List) getPlansLive().getValue()) != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(plans, "value");
            Iterator planIterator = plans.iterator();
            Object foundPlan;
            do {
                if (!planIterator.hasNext()) {
                    foundPlan = null;
                    break;
                }
                foundPlan = planIterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((CoveragePlan) foundPlan).getCode(), planCode));
            applicantPlan = (CoveragePlan) foundPlan;
        } else {
            applicantPlan = null;
        }
        OrderAmount amount;
        BigDecimal premium;
        if (applicantInfo != null && (amount = applicantInfo.getTotalPremium()) != null) {
            premium = amount.getAmount();
        } else {
            premium = null;
        }
        List applicantRows = kotlin.collections.CollectionsKt.listOf(new OrderStepAdapter.OrderRow.ApplicantInfoRow(applicant, contact, contactValue, applicantPlan, premium,
                R.string.order_premium_single_travel_summary_payable_title));
        rows[6] = new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_applicant, applicantCount, applicantRows);
        // The spouse row shows 0 or 1, and it expands to the spouse's form only when the flag is
        // true.
        String spouseText = String.valueOf(spouseCount);
        Object withSpouseNow = this._withSpouse.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(withSpouseNow);
        List spouseRows;
        if ((Boolean) withSpouseNow) {
            Object spouse = this.spouseField.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(spouse);
            ValueBox spouseBox = (ValueBox) spouse;
            spouseRows = kotlin.collections.CollectionsKt.listOf(new OrderStepAdapter.OrderRow.SpouseInfoRow(spouseBox));
        } else {
            spouseRows = kotlin.collections.CollectionsKt.emptyList();
        }
        rows[7] = new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_spouse, spouseText, spouseRows);
        String childrenText = String.valueOf(numChildren);
        // Each child row repeats the applicant lookup: hkid match in insuredPersons, then plan
        // code to plan, then total premium amount. Every child slot must hold a value.
        Iterable childPairs = this._children;
        ArrayList childRows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(childPairs, 10));
        Iterator childIterator = childPairs.iterator();
        while (childIterator.hasNext()) {
            MutableFieldPair handle = (MutableFieldPair) childIterator.next();
            Object value = handle.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            String idNumber = ((ChildFriendInfoFragment.FormData) ((ValueBox) value).getValue()).getHkid().getValue().getValue();
            Iterator<VerifiedInsuredPersonInfo> iterator2 = this.insuredPersons.iterator();
            Object found;
            do {
                if (!iterator2.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator2.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((VerifiedInsuredPersonInfo) found).getHkid(), idNumber));
            VerifiedInsuredPersonInfo personInfo = (VerifiedInsuredPersonInfo) found;
            Object memberValue = handle.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(memberValue);
            ValueBox memberBox = (ValueBox) memberValue;
            String memberPlanCode;
            Iterable memberPlans;
            CoveragePlan memberPlan;
            if (personInfo != null && (memberPlanCode = personInfo.getProductPlan()) != null && (memberPlans = (List) getPlansLive().getValue()) != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(memberPlans, "value");
                Iterator iterator3 = memberPlans.iterator();
                Object foundPlan;
                do {
                    if (!iterator3.hasNext()) {
                        foundPlan = null;
                        break;
                    }
                    foundPlan = iterator3.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((CoveragePlan) foundPlan).getCode(), memberPlanCode));
                memberPlan = (CoveragePlan) foundPlan;
            } else {
                memberPlan = null;
            }
            OrderAmount memberAmount;
            BigDecimal memberPremium;
            if (personInfo != null && (memberAmount = personInfo.getTotalPremium()) != null) {
                memberPremium = memberAmount.getAmount();
            } else {
                memberPremium = null;
            }
            Integer payableTitle = R.string.order_premium_single_travel_summary_payable_title;
            childRows.add(new OrderStepAdapter.OrderRow.ChildFriendInfoRow(memberBox, memberPlan, memberPremium, payableTitle));
        }
        rows[8] = new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_children, childrenText, childRows);
        String friendsText = String.valueOf(numFriends);
        // Friend rows use the same lookup as the child rows.
        Iterable friendPairs = this._friends;
        ArrayList friendRows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(friendPairs, 10));
        Iterator friendIterator = friendPairs.iterator();
        while (friendIterator.hasNext()) {
            MutableFieldPair handle = (MutableFieldPair) friendIterator.next();
            Object value = handle.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            String idNumber = ((ChildFriendInfoFragment.FormData) ((ValueBox) value).getValue()).getHkid().getValue().getValue();
            Iterator<VerifiedInsuredPersonInfo> iterator3 = this.insuredPersons.iterator();
            Object found;
            do {
                if (!iterator3.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator3.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((VerifiedInsuredPersonInfo) found).getHkid(), idNumber));
            VerifiedInsuredPersonInfo personInfo = (VerifiedInsuredPersonInfo) found;
            Object memberValue = handle.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(memberValue);
            ValueBox memberBox = (ValueBox) memberValue;
            String memberPlanCode;
            Iterable memberPlans;
            CoveragePlan memberPlan;
            if (personInfo != null && (memberPlanCode = personInfo.getProductPlan()) != null && (memberPlans = (List) getPlansLive().getValue()) != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(memberPlans, "value");
                Iterator iterator4 = memberPlans.iterator();
                Object foundPlan;
                do {
                    if (!iterator4.hasNext()) {
                        foundPlan = null;
                        break;
                    }
                    foundPlan = iterator4.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((CoveragePlan) foundPlan).getCode(), memberPlanCode));
                memberPlan = (CoveragePlan) foundPlan;
            } else {
                memberPlan = null;
            }
            OrderAmount memberAmount;
            BigDecimal memberPremium;
            if (personInfo != null && (memberAmount = personInfo.getTotalPremium()) != null) {
                memberPremium = memberAmount.getAmount();
            } else {
                memberPremium = null;
            }
            Integer payableTitle = R.string.order_premium_single_travel_summary_payable_title;
            friendRows.add(new OrderStepAdapter.OrderRow.ChildFriendInfoRow(memberBox, memberPlan, memberPremium, payableTitle));
        }
        rows[9] = new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_friends, friendsText, friendRows);
        return kotlin.collections.CollectionsKt.listOf(rows);
    }

    /**
     * Sends the current trip, applicant, spouse (only when chosen), children, friends, vouchers
     * and marketing code for verification. The trip info falls back to the selected plan.
     */
    @Override
    protected void performVerifyOrder(kotlin.jvm.functions.Function1<? super CheckoutResult, kotlin.Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        SingleTravelOrderService service = getOrderService();
        ValueBox spouse = null;
        SingleTravelOrderInfo orderInfo = buildTravelOrderInfo$default(this, null, 1, null);
        PolicyHolder policyHolder = buildPolicyHolder();
        if (kotlin.jvm.internal.Intrinsics.areEqual(this._withSpouse.getValue(), Boolean.TRUE)) {
            Object spouseValue = this.spouseField.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(spouseValue);
            spouse = (ValueBox) spouseValue;
        }
        Iterable children = this._children;
        ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> childValues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
        for (MutableFieldPair pair : (Iterable<MutableFieldPair>) children) {
            Object value = pair.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            childValues.add((ValueBox) value);
        }
        Iterable friends = this._friends;
        ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> friendValues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(friends, 10));
        for (MutableFieldPair pair : (Iterable<MutableFieldPair>) friends) {
            Object value = pair.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            friendValues.add((ValueBox) value);
        }
        final class CheckoutResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            CheckoutResultHandler() {
                super(1);
            }

            public final void invoke(CheckoutResult checkoutResult) {
                // On success the verified persons are stored, or an empty list when the response
                // has none, before result is called. Confirmation rows built from the callback
                // therefore see them. Other outcomes leave the stored list unchanged.
                if (checkoutResult instanceof CheckoutResult.Success) {
                    SingleTravelOrderViewModel viewModel = SingleTravelOrderViewModel.this;
                    List<VerifiedInsuredPersonInfo> persons = ((CheckoutResult.Success) checkoutResult).getResponse().getVerifiedPersons();
                    SingleTravelOrderViewModel.access$setInsuredPersons$p(viewModel, persons == null ? kotlin.collections.CollectionsKt.emptyList() : persons);
                }
                result.invoke(checkoutResult);
            }

            @Override
            public Object invoke(Object value) {
                invoke((CheckoutResult) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        service.verifyOrder(orderInfo, policyHolder, spouse, childValues, friendValues, getSelectedVouchers(), getMarketingProgramCode().getValue(),
                new CheckoutResultHandler());
    }

    /**
     * Fixed member types in order: spouse, children, friends.
     */
    @Override
    public List<MemberTabsFragment.MemberType> getMemberTypes() {
        return kotlin.collections.CollectionsKt.listOf(new MemberTabsFragment.MemberType[]{MemberTabsFragment.MemberType.Spouse, MemberTabsFragment.MemberType.Children,
                MemberTabsFragment.MemberType.Friend});
    }

    /**
     * Builds the summary rows: plan title, trip details, then the price breakdown from the verify
     * results and the total. The two branches give the same rows, except that the levy row is
     * added only when the verify levy-ready flag is true. Every verify amount read must be
     * non-null, and the dates must be set.
     */
    @Override
    public List<OrderStepAdapter.OrderRow> getSummaryRows() {
        Area selectedArea = getSelectedArea();
        Area baseArea = null;
        Object found = null;
        String desc;
        String memberDesc;
        // Same destination rule as getConfirmationRows: a subCode area under an isT3() plan names
        // itself; otherwise the base area with that code and no subCode supplies name and
        // description, or empty strings.
        resolveDestination: {
            if ((selectedArea != null ? selectedArea.getSubCode() : null) != null) {
                CoveragePlan plan = getSelectedPlanLive().getValue();
                if (plan != null && plan.isT3()) {
                    desc = selectedArea.getName();
                    memberDesc = selectedArea.getName();
                    break resolveDestination;
                }
            }
            OrderOptions orderOptions = getOrderOptions().getValue();
            if (orderOptions != null) {
                Iterable areas = orderOptions.getAreas();
                if (areas != null) {
                    for (Object candidateObject : areas) {
                        Area candidate = (Area) candidateObject;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getCode(), selectedArea != null ? selectedArea.getCode() : null) && candidate.getSubCode() == null) {
                            found = candidateObject;
                            break;
                        }
                    }
                    baseArea = (Area) found;
                    found = baseArea;
                }
            }
            memberDesc = "";
            if (found == null || (desc = baseArea.getName()) == null) {
                desc = "";
            }
            if (found != null) {
                String description = baseArea.getDescription();
                if (description != null) {
                    memberDesc = description;
                }
            }
        }
        Object levyVisible = getVerifyIsLevyReady().getValue();
        Boolean yes = Boolean.TRUE;
        boolean showLevy = kotlin.jvm.internal.Intrinsics.areEqual(levyVisible, yes);
        // Shown when no marketing program code is set.
        String marketingProgramCodeString = "--";
        ArrayList<OrderStepAdapter.OrderRow> summaryRows;
        OrderStepAdapter.OrderRow.TotalPriceRow totalRow;
        if (showLevy) {
            summaryRows = new ArrayList<>();
            String planName = getNameLive().getValue();
            Boolean planFlag = getHasMultiplePlans().getValue();
            CoveragePlan plan = getSelectedPlanLive().getValue();
            summaryRows.add(new OrderStepAdapter.OrderRow.PlanTitleRow(planName, planFlag, plan));
            Object departure = this._departureDate.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
            org.threeten.bp.LocalDate departureDate = (org.threeten.bp.LocalDate) departure;
            Object arrival = this._arrivalDate.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(arrival);
            org.threeten.bp.LocalDate arrivalDate = (org.threeten.bp.LocalDate) arrival;
            summaryRows.add(new OrderStepAdapter.OrderRow.DateRangeRow(R.string.order_step_travel_date, departureDate, arrivalDate));
            String memberCount = String.valueOf(insuredMembersCount());
            summaryRows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_insured_member_count, memberCount));
            List destinationRows = kotlin.collections.CollectionsKt.listOf(new OrderStepAdapter.OrderRow.TextRow(0, memberDesc));
            summaryRows.add(new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step_destination, desc, destinationRows));
            int cruiseText = kotlin.jvm.internal.Intrinsics.areEqual(this.cruiseVacation.getValue(), yes) ? R.string.picker_options_yes
                    : R.string.picker_options_no;
            summaryRows.add(new OrderStepAdapter.OrderRow.RowWithTextIdRow(R.string.order_step4_cruise_vacation, cruiseText));
            summaryRows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object gross = getVerifyGrossPremium().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(gross);
            summaryRows.add(new OrderStepAdapter.OrderRow.PriceRow(R.string.order_premium_single_travel_confirm_payment_gross,
                    (BigDecimal) gross));
            Object discount = getVerifyDiscountAmount().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(discount);
            summaryRows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_discount, (BigDecimal) discount));
            String code = getMarketingProgramCode().getValue();
            if (code != null) {
                marketingProgramCodeString = code;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marketingProgramCodeString, "marketingProgramCode.value ?: \"--\"");
            summaryRows.add(new OrderStepAdapter.OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, marketingProgramCodeString));
            CharSequence codeText = getMarketingProgramCode().getValue();
            // The promotion discount row appears only for a non-empty code. An empty string still
            // shows the code row, but with no discount row.
            if (codeText != null && codeText.length() != 0) {
                Object promotionDiscount = getVerifyPromotionMessage().getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(promotionDiscount);
                summaryRows.add(new OrderStepAdapter.OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount,
                        (String) promotionDiscount));
            }
            Object voucherDiscount = getVerifyVoucherAmount().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(voucherDiscount);
            summaryRows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_voucher_discount, (BigDecimal) voucherDiscount));
            Object levyAmount = getVerifyLevy().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(levyAmount);
            BigDecimal levy = (BigDecimal) levyAmount;
            Object levyShown = getVerifyIsLevyReady().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(levyShown);
            boolean isLevyShown = (Boolean) levyShown;
            Object levyRate = getVerifyLevyRate().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(levyRate);
            // The levy row gets the amount, the ready flag (true in this branch) and the rate
            // text.
            summaryRows.add(new OrderStepAdapter.OrderRow.LevyRow(levy, isLevyShown, (String) levyRate));
            Object total = getVerifyTotalPremium().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(total);
            totalRow = new OrderStepAdapter.OrderRow.TotalPriceRow(R.string.order_premium_single_travel_confirm_payment_final,
                    (BigDecimal) total);
        } else {
            summaryRows = new ArrayList<>();
            String planName = getNameLive().getValue();
            Boolean planFlag = getHasMultiplePlans().getValue();
            CoveragePlan plan = getSelectedPlanLive().getValue();
            summaryRows.add(new OrderStepAdapter.OrderRow.PlanTitleRow(planName, planFlag, plan));
            Object departure = this._departureDate.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
            org.threeten.bp.LocalDate departureDate = (org.threeten.bp.LocalDate) departure;
            Object arrival = this._arrivalDate.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(arrival);
            org.threeten.bp.LocalDate arrivalDate = (org.threeten.bp.LocalDate) arrival;
            summaryRows.add(new OrderStepAdapter.OrderRow.DateRangeRow(R.string.order_step_travel_date, departureDate, arrivalDate));
            String memberCount = String.valueOf(insuredMembersCount());
            summaryRows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_insured_member_count, memberCount));
            List destinationRows = kotlin.collections.CollectionsKt.listOf(new OrderStepAdapter.OrderRow.TextRow(0, memberDesc));
            summaryRows.add(new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step_destination, desc, destinationRows));
            int cruiseText = kotlin.jvm.internal.Intrinsics.areEqual(this.cruiseVacation.getValue(), yes) ? R.string.picker_options_yes
                    : R.string.picker_options_no;
            summaryRows.add(new OrderStepAdapter.OrderRow.RowWithTextIdRow(R.string.order_step4_cruise_vacation, cruiseText));
            summaryRows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object gross = getVerifyGrossPremium().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(gross);
            summaryRows.add(new OrderStepAdapter.OrderRow.PriceRow(R.string.order_premium_single_travel_confirm_payment_gross,
                    (BigDecimal) gross));
            Object discount = getVerifyDiscountAmount().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(discount);
            summaryRows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_discount, (BigDecimal) discount));
            String code = getMarketingProgramCode().getValue();
            if (code != null) {
                marketingProgramCodeString = code;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marketingProgramCodeString, "marketingProgramCode.value ?: \"--\"");
            summaryRows.add(new OrderStepAdapter.OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, marketingProgramCodeString));
            CharSequence codeText = getMarketingProgramCode().getValue();
            if (codeText != null && codeText.length() != 0) {
                Object promotionDiscount = getVerifyPromotionMessage().getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(promotionDiscount);
                summaryRows.add(new OrderStepAdapter.OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount,
                        (String) promotionDiscount));
            }
            Object voucherDiscount = getVerifyVoucherAmount().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(voucherDiscount);
            summaryRows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_voucher_discount, (BigDecimal) voucherDiscount));
            Object total = getVerifyTotalPremium().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(total);
            totalRow = new OrderStepAdapter.OrderRow.TotalPriceRow(R.string.order_premium_single_travel_confirm_payment_final,
                    (BigDecimal) total);
        }
        // The total row comes last in both branches.
        summaryRows.add(totalRow);
        return summaryRows;
    }

    /**
     * Verifies vouchers with the applicant's birth-date box and hkid box. Each is null when the
     * applicant form or that field is missing.
     */
    @Override
    public void quoteVouchers(List<Voucher> vouchers, kotlin.jvm.functions.Function1<? super PaymentState, kotlin.Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        SingleTravelOrderService service = getOrderService();
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicant = (ValueBox) getApplicantDetailField().getValue();
        ValueBox idNumber = null;
        OrderApplicantDetailView.ApplicantDetails details;
        ValidatedField dobField;
        ValueBox dateOfBirth;
        if (applicant != null && (details = applicant.getValue()) != null && (dobField = details.getDayOfBirth()) != null) {
            dateOfBirth = (ValueBox) dobField.getValue();
        } else {
            dateOfBirth = null;
        }
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicant2 = (ValueBox) getApplicantDetailField().getValue();
        if (applicant2 != null) {
            OrderApplicantDetailView.ApplicantDetails details2 = applicant2.getValue();
            if (details2 != null) {
                ValidatedField idField = details2.getHkid();
                if (idField != null) {
                    idNumber = (ValueBox) idField.getValue();
                }
            }
        }
        service.verifyVouchers(vouchers, dateOfBirth, idNumber, result);
    }

    @Override
    public List<OrderFragment.OrderStep> getSteps() {
        return this.orderSteps;
    }

    /**
     * Range between a period of one day anchored at today's Hong Kong date and a period of
     * insuranceDays years anchored at the departure date, built by
     * DateRangeCalculator.buildDateRange. The departure date must be set.
     */
    @Override
    public DateRange getChildrenBirthDateRange() {
        DateRangeCalculator calculator = DateRangeCalculator.INSTANCE;
        DateRangeCalculator.Duration.Days minAge = new DateRangeCalculator.Duration.Days(1L);
        org.threeten.bp.LocalDate today = DateUtilsKt.getHongKongToday();
        DateRangeCalculator.CalendarPeriod periodFromToday = new DateRangeCalculator.CalendarPeriod(minAge, today);
        long maxAge = getInsuranceDays();
        DateRangeCalculator.Duration.Years maxAgeYears = new DateRangeCalculator.Duration.Years(maxAge);
        Object departure = this._departureDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
        org.threeten.bp.LocalDate departureDate = (org.threeten.bp.LocalDate) departure;
        return DateRangeCalculator.buildDateRange$default(calculator, periodFromToday, new DateRangeCalculator.CalendarPeriod(maxAgeYears, departureDate),
                false, false, 12, null);
    }

    /**
     * Friend version of addMember. It applies only on the member info step or when forced, sets
     * isRequiredMobileAndEmail from an age of 18 or more at departure when a birth date box is
     * present, and writes into the friend slot at position.
     */
    @Override
    public void addFriend(int position, ValueBox<ChildFriendInfoFragment.FormData> data, boolean force) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        if (isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || force) {
            ValueBox<org.threeten.bp.LocalDate> dob = (ValueBox) data.getValue().getDayOfBirth().getValue();
            if (dob != null) {
                Reference<Boolean> isAdult = data.getValue().isRequiredMobileAndEmail();
                Object departure = this._departureDate.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
                isAdult.setValue(DateUtilsKt.calculateAge(dob, (org.threeten.bp.LocalDate) departure) >= 18L);
            }
            this._friends.get(position).update(data, Boolean.TRUE);
        }
    }

    @Override
    public ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> getChildrenDataList() {
        return this.children;
    }

    /**
     * Friend birth dates range between a period of 18 years and a period of insuranceDays years,
     * both anchored at the departure date, which must be set.
     */
    @Override
    public DateRange getFriendBirthDateRange() {
        DateRangeCalculator calculator = DateRangeCalculator.INSTANCE;
        DateRangeCalculator.Duration.Years adultAge = new DateRangeCalculator.Duration.Years(18L);
        Object departure = this._departureDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(departure);
        org.threeten.bp.LocalDate departureDate = (org.threeten.bp.LocalDate) departure;
        DateRangeCalculator.CalendarPeriod userAgeRange = new DateRangeCalculator.CalendarPeriod(adultAge, departureDate);
        long maxAge = getInsuranceDays();
        DateRangeCalculator.Duration.Years maxAgeYears = new DateRangeCalculator.Duration.Years(maxAge);
        Object departure2 = this._departureDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(departure2);
        org.threeten.bp.LocalDate departureDate2 = (org.threeten.bp.LocalDate) departure2;
        return DateRangeCalculator.buildDateRange$default(calculator, userAgeRange, new DateRangeCalculator.CalendarPeriod(maxAgeYears, departureDate2),
                false, false, 12, null);
    }

    /**
     * Stores spouse form data only on the member info step or when forced; other calls are
     * ignored.
     */
    @Override
    public void setSpouseData(ValueBox<ApplicantFragment.ApplicantFormState> spouseData, boolean force) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spouseData, "spouseData");
        if (isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || force) {
            this.spouseField.update(spouseData, Boolean.TRUE);
        }
    }

    @Override
    public LiveData<Integer> getChildCountLiveData() {
        return this.numChildrenLive;
    }

    /**
     * Returns the constant true held in shouldShowOccupation.
     */
    @Override
    public boolean isFreeOrderAllowed() {
        return this.shouldShowOccupation;
    }

    /**
     * Member age check for plans with neither isT1() nor isT3(). The spouse is checked first: a
     * chosen spouse with a present, failing birth date gets a RetryMessage offering the switch to
     * the first isT1() plan.
     */
    @Override
    public OrderViewModel.UiMessage getLoadingStateThird() {
        CoveragePlan plan = getSelectedPlanLive().getValue();
        boolean isTooOld = false;
        if (plan != null && !plan.isT1()) {
            CoveragePlan plan2 = getSelectedPlanLive().getValue();
            if (plan2 != null && !plan2.isT3()) {
                ValueBox<ApplicantFragment.ApplicantFormState> spouse = this.spouseField.getValue();
                if (spouse != null && kotlin.jvm.internal.Intrinsics.areEqual(this._withSpouse.getValue(), Boolean.TRUE)) {
                    ApplicantFragment.ApplicantFormState state = spouse.getValue();
                    if (state != null) {
                        ValidatedField dobField = state.getDayOfBirth();
                        if (dobField != null) {
                            ValueBox dobBox = (ValueBox) dobField.getValue();
                            if (dobBox != null) {
                                org.threeten.bp.LocalDate dob = (org.threeten.bp.LocalDate) dobBox.getValue();
                                if (dob != null && !isAgeEligible(dob)) {
                                    isTooOld = true;
                                }
                            }
                        }
                    }
                }
                if (isTooOld) {
                    final class PickMainPlanAction extends Lambda implements kotlin.jvm.functions.Function0 {
                        PickMainPlanAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return kotlin.Unit.INSTANCE;
                        }

                        public final void run() {
                            SingleTravelOrderViewModel.access$pickMainPlan(SingleTravelOrderViewModel.this);
                        }
                    }
                    return new OrderViewModel.UiMessage.RetryMessage(kotlin.collections.CollectionsKt.listOf(new OrderViewModel.UiMessage.UiMessageContent.ResourceText(R.string.order_step3_travel_too_old_for_diamond)),
                            new PickMainPlanAction());
                }
                // Otherwise friends and then children with failing birth dates are collected.
                // Every slot must hold a value, or checkNotNull throws.
                Iterable friendPairs = this._friends;
                ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> friendBoxes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(friendPairs, 10));
                for (MutableFieldPair pair : (Iterable<MutableFieldPair>) friendPairs) {
                    Object value = pair.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                    friendBoxes.add((ValueBox) value);
                }
                List<ValueBox<ChildFriendInfoFragment.FormData>> tooOldFriends = filterTooOld(friendBoxes);
                Iterable childPairs = this._children;
                ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> childBoxes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(childPairs, 10));
                for (MutableFieldPair pair : (Iterable<MutableFieldPair>) childPairs) {
                    Object value = pair.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                    childBoxes.add((ValueBox) value);
                }
                List<ValueBox<ChildFriendInfoFragment.FormData>> tooOldChildren = filterTooOld(childBoxes);
                ArrayList tooOldMembers = new ArrayList<>();
                tooOldMembers.addAll(tooOldFriends);
                tooOldMembers.addAll(tooOldChildren);
                // The message starts with the warning text, followed by one line per too-old
                // member from formatMemberName. This RetryMessage carries no plan-switch action;
                // with no one too old, DismissMessage is returned.
                if (!tooOldMembers.isEmpty()) {
                    ArrayList contentAll = new ArrayList<>();
                    contentAll.add(new OrderViewModel.UiMessage.UiMessageContent.ResourceText(R.string.order_step3_travel_children_friend_too_old_for_diamond));
                    Collection memberNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tooOldMembers, 10));
                    for (ValueBox member : (ArrayList<ValueBox>) tooOldMembers) {
                        memberNames.add(new OrderViewModel.UiMessage.UiMessageContent.StringText(formatMemberName((ChildFriendInfoFragment.FormData) member.getValue())));
                    }
                    contentAll.addAll(memberNames);
                    return new OrderViewModel.UiMessage.RetryMessage(contentAll);
                }
                return OrderViewModel.UiMessage.DismissMessage.INSTANCE;
            }
        }
        return OrderViewModel.UiMessage.DismissMessage.INSTANCE;
    }

    // Rethrows a checked exception from a method that cannot declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without being declared. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), because
        // this method never returns normally.
        throw (T) thrown;
    }
}
