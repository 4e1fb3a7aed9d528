/*
 * Runs an insurance order through eleven fixed steps, holding the step-one inputs (area type,
 * area, helper count, effective date) in LiveData that the step-one widgets both observe and
 * update through small callback classes. buildOrderInfo combines three things: a plan code, the
 * floor-area band that matches the truncated area, and the effective date. The quote, verify,
 * underwrite and submit calls all rely on it. Step-three applicant items, the gated address,
 * ground-floor and under-35 forms, and six questionnaire toggles feed those same calls and the
 * summary and confirmation rows. Step one must pass its checks before anything that needs a band
 * and a date can run.
 */
package app.order.viewmodel;

import app.checkout.PaymentState;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.event.ValueBox;
import app.filepicker.ConditionalKt;
import app.filepicker.DateUtilsKt;
import app.filepicker.GatedLiveData;
import app.filepicker.InfoItem;
import app.filepicker.QueuedLiveData;
import app.order.HomeContentOrderService;
import app.order.PaymentResult;
import app.product.CoverageCategory;
import app.product.CoveragePlan;
import app.product.Product;
import app.validation3.NonNullBooleanRule;
import app.validation3.NonNullIntegerRule;
import app.validation3.ValidatedField;

import com.pelmero.hlinsurance.domain.info.homecontent.FloorAreaType;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.info.ProductOffer;
import com.pelmero.hlinsurance.domain.info.homecontent.FloorArea;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.Underwrite;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentOrderInfo;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import app.message.ErrorMessageText;

import app.form.FieldPairHandle;
import app.form.MutableFieldPair;

import app.format.PriceFormatter;

import kotlin.Unit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.ui.state.MarketingProgramOutcome;

import order.checkout.CheckoutResult;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import order.step3.OrderStep3Fragment;

import questionnaire.FollowUpQuestion;
import questionnaire.QuestionData;
import questionnaire.QuestionsHolder;
import questionnaire.QuestionsProvider;

import kotlin.jvm.internal.Lambda;

import ui.order.rows.OrderStepAdapter;


/**
 * Supplies the base order flow with this product's fixed step list, step-one widgets, step-three
 * form items, summary and confirmation rows, and the service calls for quote, verify, underwrite,
 * voucher check and order creation. Because the class is final, its own overrides such as
 * resetForm can be called from the constructor without a subclass overriding them.
 */
public final class HomeContentOrderViewModel extends OrderViewModel implements QuestionsProvider, OrderRefreshable, OnConfirmProvider {

    /**
     * Radio-button positions map to these constants by ordinal: position 0 is Gross and 1 is
     * Saleable. getAreaType, getAreaTypeLabel and AreaTypeSelection compare the stored Integer
     * with these ordinals or with 0, so reordering the constants would swap the meaning of stored
     * selections and hints.
     */
    public enum AreaType {
        Gross(FloorAreaType.GROSS),
        Saleable(FloorAreaType.SALEABLE)
        ;

        /**
         * Compared by identity with FloorArea.getType() when a floor-area band is looked up, both
         * in findFloorArea and in the step-one check.
         */
        private final FloorAreaType code;

        AreaType(FloorAreaType code) {
            this.code = code;
        }

        public final FloorAreaType getCode() {
            return code;
        }
    }

    /**
     * The entered area, which stays null until the user types one. Most readers treat null as
     * zero, but canProceed only asks whether it is non-null. Band lookups use its int value, so
     * 650.9 is matched as 650.
     */
    private final MutableLiveData<BigDecimal> buildingArea;
    /**
     * Index into the AreaType ordinals; resetForm sets it to 0 (Gross). Any value other than 0 or
     * 1, or null, makes getAreaType and getAreaTypeLabel throw.
     */
    private final MutableLiveData<Integer> areaType;
    /**
     * Optional count; null is sent and shown as 0 by buildOrderInfo and getSummaryRows.
     */
    private final MutableLiveData<Integer> domesticHelperCount;
    /**
     * Chosen start of cover, cleared to null by resetForm. The next-step check reports an error
     * while it is null, and buildOrderInfo and the row builders throw on null, so they need step
     * one passed first. Each change also recomputes effectiveDateMediator.
     */
    private final MutableLiveData<org.threeten.bp.LocalDate> effectiveDate;
    /**
     * Given to the step-one date picker as its range value; resetForm sets it to the day after
     * today.
     */
    private final MutableLiveData<org.threeten.bp.LocalDate> effectiveDateRange;
    /**
     * Default date offered by the picker; resetForm sets it to today plus startOffsetDays, which
     * is 30 days ahead.
     */
    private final MutableLiveData<org.threeten.bp.LocalDate> defaultEffectiveDate;

    public static final Companion Companion = new Companion(null);
    /**
     * True after resetForm. When true, the profile address replaces the separate address form in
     * resolveAddress, isFormComplete and getSummaryRows. The LiveData field below is this same
     * object, exposed read-only.
     */
    private final MutableLiveData<Boolean> mailingSameAsProfile;
    private final LiveData<Boolean> mailingSameAsProfileData;
    private final HomeContentOrderService orderService;
    /**
     * Eleven steps in fixed order, returned by getSteps; the questionnaire step is built with
     * argument 1, while every other entry is a shared instance.
     */
    private final List<OrderFragment.OrderStep> orderStages;

    /**
     * Owns the six questions; getQuestionsHolder returns this same holder for any product id.
     */
    private final QuestionsHolder questionnaire;
    /**
     * The follow-up acceptance toggle, distinct from the others in three ways. It is the only one
     * built with false, the only one also handed to QuestionsHolder on its own, and the only
     * answer left out of Underwrite.
     */
    private final FollowUpQuestion followUpToggle;
    private final FollowUpQuestion notUndergroundToggle;
    private final FollowUpQuestion under35Toggle;
    private final FollowUpQuestion noIllegalToggle;
    private final FollowUpQuestion noClaimToggle;
    private final FollowUpQuestion noExtraTermsToggle;
    /**
     * Order matters here. performCreateOrder and underwriteOrder read indices 0 to 4 by position
     * into the Underwrite arguments, and resetForm clears every entry.
     */
    private final List<FollowUpQuestion> questionToggles;

    /**
     * Hint string resource observed by the area field. AreaTypeSelection switches it along with
     * the area type, and resetForm restores the gross-area hint.
     */
    private MutableLiveData<Integer> areaHintRes;

    /**
     * Separate mailing address plus its validation state; its value source is gated on the
     * home-content data step being enabled.
     */
    private final MutableFieldPair<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> addressForm;

    /**
     * Ground-floor and under-35 answers for the home-content data step, each gated on that step
     * being enabled. resetForm sets each to a null value with state TRUE, so neither blocks
     * isFormComplete until it is changed.
     */
    private final MutableFieldPair<ValueBox<Boolean>, Boolean, NonNullBooleanRule> groundFloorForm;
    private final MutableFieldPair<ValueBox<Integer>, Boolean, NonNullIntegerRule> under35Form;

    /**
     * Read-only handles onto the three forms above, handed to the UI through the matching getters.
     */
    private final FieldPairHandle<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> addressFormView;
    private final FieldPairHandle<ValueBox<Boolean>, Boolean, NonNullBooleanRule> groundFloorFormView;
    private final FieldPairHandle<ValueBox<Integer>, Boolean, NonNullIntegerRule> under35FormView;

    private final int layoutId;
    /**
     * Days from today to the default effective date.
     */
    private final long startOffsetDays;
    /**
     * Passed along with each effective date to DateUtilsKt.birthDateForAgeLimit in applyDateLimit.
     */
    private final long maxEffectiveDays;
    /**
     * Derived from effectiveDate by applyDateLimit and passed, together with effectiveDateLimit,
     * to the applicant detail item in step three.
     */
    private final MediatorLiveData<org.threeten.bp.LocalDate> effectiveDateMediator;
    private final MutableLiveData<org.threeten.bp.LocalDate> effectiveDateLimit;

    private boolean inProgress;

    /**
     * Builds every LiveData field, form and question before calling resetForm, because resetForm
     * writes to all of them. The application must be the HlApplication subclass, or the cast
     * throws ClassCastException.
     */
    public HomeContentOrderViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.startOffsetDays = 30L;
        this.maxEffectiveDays = 100L;
        HlApplication hlApplication = (HlApplication) application;
        this.orderService = hlApplication.getHomeContentOrderService();
        this.layoutId = R.layout.fragment_order_home_content_step1;
        this.orderStages = kotlin.collections.CollectionsKt.listOf(new OrderFragment.OrderStep[]{OrderFragment.OrderStep.OrderInfoStep.INSTANCE, OrderFragment.OrderStep.SelectPlanStep.INSTANCE, OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE, OrderFragment.OrderStep.HomeContentDataStep.INSTANCE, OrderFragment.OrderStep.PromotionStep.INSTANCE, OrderFragment.OrderStep.SummaryStep.INSTANCE, OrderFragment.OrderStep.MarketingConsentStep.INSTANCE, new OrderFragment.OrderStep.QuestionnaireStep(1), OrderFragment.OrderStep.DeclarationStep.INSTANCE, OrderFragment.OrderStep.ConfirmationStep.INSTANCE, OrderFragment.OrderStep.CreditCardStep.INSTANCE});
        this.areaType = new MutableLiveData<Integer>();
        this.effectiveDate = new MutableLiveData<org.threeten.bp.LocalDate>();
        this.effectiveDateRange = new MutableLiveData<org.threeten.bp.LocalDate>();
        this.defaultEffectiveDate = new MutableLiveData<org.threeten.bp.LocalDate>();
        this.buildingArea = new MutableLiveData<BigDecimal>();
        this.domesticHelperCount = new MutableLiveData<Integer>();

        MutableLiveData<Boolean> sameAsProfile = new MutableLiveData<Boolean>();
        this.mailingSameAsProfile = sameAsProfile;
        this.mailingSameAsProfileData = sameAsProfile;

        this.areaHintRes = new MutableLiveData<Integer>();

        // Queued source that starts with an empty AddressData box and is gated on the home-content
        // data step being enabled. Order options are added as a second source with
        // NonEmptyOptionsFilter, which answers true only when the options list at least one local
        // region.
        QueuedLiveData rememberedAddress = new QueuedLiveData<>(getStepEnabledLive(OrderFragment.OrderStep.HomeContentDataStep.INSTANCE.getStepIndex()), new ValueBox<>(new AddressInformationView.AddressData(null, null, null, null, null, null, null, 127, null)));
        rememberedAddress.addSource(getOrderOptions(), NonEmptyOptionsFilter.instance);
        // The initial validated value is the same empty address marked Valid, so a fresh form does
        // not block isFormComplete.
        this.addressForm = new MutableFieldPair<>(rememberedAddress, new AddressInformationView.AddressValidated(new ValueBox<>(new AddressInformationView.AddressData(null, null, null, null, null, null, null, 127, null)), AddressInformationView.ValidationError.Valid));

        this.groundFloorForm = new MutableFieldPair<>(new GatedLiveData<>(getStepEnabledLive(OrderFragment.OrderStep.HomeContentDataStep.INSTANCE.getStepIndex()), null), new NonNullBooleanRule(null, Boolean.TRUE));
        this.under35Form = new MutableFieldPair<>(new GatedLiveData<>(getStepEnabledLive(OrderFragment.OrderStep.HomeContentDataStep.INSTANCE.getStepIndex()), null), new NonNullIntegerRule(null, Boolean.TRUE));

        // Five underwriting toggles are built with true and the follow-up toggle with false. The
        // same toggle objects go into questionToggles and into the QuestionData list, so an answer
        // written through either path is the one read back.
        this.notUndergroundToggle = new FollowUpQuestion(true);
        this.under35Toggle = new FollowUpQuestion(true);
        this.noIllegalToggle = new FollowUpQuestion(true);
        this.noClaimToggle = new FollowUpQuestion(true);
        this.noExtraTermsToggle = new FollowUpQuestion(true);
        this.followUpToggle = new FollowUpQuestion(false);
        this.questionToggles = kotlin.collections.CollectionsKt.listOf(new FollowUpQuestion[]{notUndergroundToggle, under35Toggle, noIllegalToggle, noClaimToggle, noExtraTermsToggle, followUpToggle});

        // Each of the six local callbacks below forwards a Boolean answer from the questionnaire
        // to one toggle. invoke casts its argument to Boolean and returns Unit, as a Kotlin
        // one-argument function must.
        final class NotUndergroundAnswer extends Lambda implements kotlin.jvm.functions.Function1 {
            NotUndergroundAnswer() {
                super(1);
            }

            /**
             * onGroundFloorChanged also writes this toggle, so whichever write comes last decides
             * the answer that is sent.
             */
            public final void update(Boolean answer) {
                notUndergroundToggle.updateAnswer(answer);
            }

            @Override
            public Object invoke(Object value) {
                update((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        // Writes the same toggle that onUnder35Changed sets from the entered age, so the later of
        // the two writes decides the sent answer.
        final class Under35Answer extends Lambda implements kotlin.jvm.functions.Function1 {
            Under35Answer() {
                super(1);
            }

            public final void update(Boolean answer) {
                under35Toggle.updateAnswer(answer);
            }

            @Override
            public Object invoke(Object value) {
                update((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        final class NoIllegalAnswer extends Lambda implements kotlin.jvm.functions.Function1 {
            NoIllegalAnswer() {
                super(1);
            }

            public final void update(Boolean answer) {
                noIllegalToggle.updateAnswer(answer);
            }

            @Override
            public Object invoke(Object value) {
                update((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        final class NoClaimAnswer extends Lambda implements kotlin.jvm.functions.Function1 {
            NoClaimAnswer() {
                super(1);
            }

            public final void update(Boolean answer) {
                noClaimToggle.updateAnswer(answer);
            }

            @Override
            public Object invoke(Object value) {
                update((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        final class NoExtraTermsAnswer extends Lambda implements kotlin.jvm.functions.Function1 {
            NoExtraTermsAnswer() {
                super(1);
            }

            public final void update(Boolean answer) {
                noExtraTermsToggle.updateAnswer(answer);
            }

            @Override
            public Object invoke(Object value) {
                update((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        final class FollowUpAnswer extends Lambda implements kotlin.jvm.functions.Function1 {
            FollowUpAnswer() {
                super(1);
            }

            public final void update(Boolean answer) {
                followUpToggle.updateAnswer(answer);
            }

            @Override
            public Object invoke(Object value) {
                update((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        // Six questions in the same order as questionToggles, each with its text resource. The
        // trailing flag is false for the first two questions and true for the last four.
        List questions = kotlin.collections.CollectionsKt.listOf(new QuestionData[]{
                new QuestionData(R.string.order_step_questionnaire_home_content_not_underground, notUndergroundToggle, new NotUndergroundAnswer(), false),
                new QuestionData(R.string.order_step_questionnaire_home_content_under_35, under35Toggle, new Under35Answer(), false),
                new QuestionData(R.string.order_step_questionnaire_home_content_no_illegal, noIllegalToggle, new NoIllegalAnswer(), true),
                new QuestionData(R.string.order_step_questionnaire_home_content_no_claim, noClaimToggle, new NoClaimAnswer(), true),
                new QuestionData(R.string.order_step_questionnaire_home_content_no_extra_terms, noExtraTermsToggle, new NoExtraTermsAnswer(), true),
                new QuestionData(R.string.order_step_questionnaire_common_accept_further_follow_up, followUpToggle, new FollowUpAnswer(), true)
        });
        // The follow-up toggle is passed separately as well as inside the list.
        this.questionnaire = new QuestionsHolder(questions, followUpToggle);
        this.addressFormView = this.addressForm.asHandle();
        this.groundFloorFormView = this.groundFloorForm.asHandle();
        this.under35FormView = this.under35Form.asHandle();
        // Must stay after every field assignment above; calling it earlier would write to fields
        // that are still null.
        resetForm();

        // While the mediator is observed, each effectiveDate change runs applyDateLimit and
        // replaces the mediator's value. This includes the null that resetForm sets.
        final MediatorLiveData<org.threeten.bp.LocalDate> mediator = new MediatorLiveData<>();
        mediator.addSource(this.effectiveDate, (Observer<org.threeten.bp.LocalDate>) date -> applyDateLimit(mediator, this, date));
        this.effectiveDateMediator = mediator;

        MutableLiveData<org.threeten.bp.LocalDate> limit = new MutableLiveData<org.threeten.bp.LocalDate>();
        // Initial limit is today less 18 years; the mediator above replaces its own value on each
        // effective-date change but this field keeps the initial value.
        limit.setValue(DateUtilsKt.getHongKongToday().minusYears(18L));
        this.effectiveDateLimit = limit;
    }

    /**
     * Scans the bands in order and returns the first one that matches all three: plan code equal
     * to plan, type equal to the area type's code, and an inclusive min..max range holding area.
     * It returns null if none matches. Order options must already be loaded, or checkNotNull
     * throws NullPointerException. Example: with bands 0–500 and 501–800 for the plan, 500 gives
     * the first band, 501 the second, and 801 gives null.
     */
    private final FloorArea findFloorArea(int area, String plan, AreaType type) {
        Object options = getOrderOptions().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(options);
        Iterator<FloorArea> iterator = ((OrderOptions) options).getHomeContent().getFloorAreas().iterator();

        while (iterator.hasNext()) {
            FloorArea floorArea = iterator.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(floorArea.getPlanCode(), plan) && floorArea.getType() == type.getCode() && floorArea.getMin() <= area && floorArea.getMax() >= area) {
                return floorArea;
            }
        }

        return null;
    }

    /**
     * When the mailing address equals the profile, returns the step-three address information
     * value. Otherwise returns the address form's real value, which must be non-null or
     * checkNotNull throws.
     */
    private final ValueBox<AddressInformationView.AddressData> resolveAddress() {
        ValueBox address;
        if (kotlin.jvm.internal.Intrinsics.areEqual(mailingSameAsProfile.getValue(), Boolean.TRUE)) {
            address = (ValueBox) getAddressInformationField().getValue();
        } else {
            Object value = this.addressFormView.getRealValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            address = (ValueBox) value;
        }

        return address;
    }

    /**
     * Shared by quote, verify, underwrite and submit. A plan with a code takes precedence;
     * otherwise a selected plan must exist. A null area becomes 0 and is truncated to an int, and
     * null helpers become 0. The band for plan, area and type must exist and the effective date
     * must be set, or NullPointerException is thrown. Example: area 650.7, gross, 2 helpers looks
     * up the band at 650 and yields (plan code, 2, band code, date).
     */
    private final HomeContentOrderInfo buildOrderInfo(CoveragePlan plan) {
        BigDecimal area = buildingArea.getValue();
        if (area == null) {
            area = BigDecimal.ZERO;
        }

        String planCode;
        if (plan == null || (planCode = plan.getCode()) == null) {
            Object selected = getSelectedPlanLive().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(selected);
            planCode = ((CoveragePlan) selected).getCode();
        }

        int intValue = area.intValue();
        Number helperCount = domesticHelperCount.getValue();
        int helpers = (helperCount == null ? Integer.valueOf(0) : helperCount).intValue();
        FloorArea floorArea = findFloorArea(intValue, planCode, getAreaType());
        kotlin.jvm.internal.Intrinsics.checkNotNull(floorArea);
        String areaCode = floorArea.getCode();
        Object date = effectiveDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(date);
        return new HomeContentOrderInfo(planCode, helpers, areaCode, (org.threeten.bp.LocalDate) date);
    }

    /**
     * Computes the mediator's next value from an effective date by calling
     * DateUtilsKt.birthDateForAgeLimit with maxEffectiveDays (100). It falls back to today when
     * the date is null or that helper returns null.
     */
    private static final void applyDateLimit(MediatorLiveData mediator, HomeContentOrderViewModel viewModel, org.threeten.bp.LocalDate it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "$this_apply");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");

        org.threeten.bp.LocalDate limit;
        if (it == null || (limit = DateUtilsKt.birthDateForAgeLimit(it, viewModel.maxEffectiveDays)) == null) {
            limit = DateUtilsKt.getHongKongToday();
        }
        mediator.setValue(limit);
    }

    /**
     * Gate for step three. Applicant details and contact info must both report true, and either
     * the mailing switch box holds true or the address information field is Valid. The & evaluates
     * both states every time, while the || skips the address state when the switch is on. The
     * switch field's box must be non-null.
     */
    private final boolean isStepValid() {
        boolean valid = getApplicantDetailField().getState() & getContactInfoField().getState();
        Object mailingSwitch = getMailingSwitchField().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(mailingSwitch);
        return valid & ((Boolean) ((ValueBox) mailingSwitch).getValue() || getAddressInformationField().getState() == AddressInformationView.ValidationError.Valid);
    }

    /**
     * Maps the area type index to its label resource: 0 gives the building-area label and 1 the
     * actual-area label. Other values throw IllegalArgumentException, and null throws from
     * checkNotNull.
     */
    private final int getAreaTypeLabel() {
        Object selected = areaType.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(selected);

        int index = ((Number) selected).intValue();
        int label;
        if (index == AreaType.Gross.ordinal()) {
            label = R.string.home_content_building_area;
        } else {

            if (index != AreaType.Saleable.ordinal()) {
                throw new IllegalArgumentException();
            }

            label = R.string.home_content_actual_area;
        }

        return label;
    }

    /**
     * Same mapping as getAreaTypeLabel, but to the enum constant; used for band lookups and for
     * choosing the plan info label.
     */
    private final AreaType getAreaType() {
        Object selected = areaType.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(selected);

        int index = ((Number) selected).intValue();
        AreaType type = AreaType.Gross;
        if (index != type.ordinal()) {
            type = AreaType.Saleable;
            if (index != type.ordinal()) {
                throw new IllegalArgumentException();
            }
        }

        return type;
    }

    public final FieldPairHandle<ValueBox<Integer>, Boolean, NonNullIntegerRule> getUnder35FormView() {
        return this.under35FormView;
    }

    /**
     * Only checks that an area exists; zero, negative and oversized areas are rejected by the
     * next-step click instead.
     */
    @Override
    public boolean canProceed() {
        return buildingArea.getValue() != null;
    }

    @Override
    public HashMap<String, Object> getHashMapState() {
        return null;
    }

    public final FieldPairHandle<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> getAddressFormView() {
        return this.addressFormView;
    }

    @Override
    public OrderViewModel.OccupationMode getOccupationMode() {
        return OrderViewModel.OccupationMode.WithoutOccupation;
    }

    @Override
    public HomeContentOrderService getOrderService() {
        return this.orderService;
    }

    /**
     * productId is ignored.
     */
    @Override
    public QuestionsHolder getQuestionsHolder(int productId) {
        return questionnaire;
    }

    public final FieldPairHandle<ValueBox<Boolean>, Boolean, NonNullBooleanRule> getGroundFloorFormView() {
        return this.groundFloorFormView;
    }

    public final LiveData<Boolean> getMailingSameAsProfile() {
        return mailingSameAsProfileData;
    }

    /**
     * Does nothing unless the home-content data step is current. A null box counts as within the
     * limit; otherwise the toggle is true for 35 or less, so 35 gives true and 36 gives false. A
     * non-null box must hold a non-null number. The box is then stored with state TRUE.
     */
    public final void onUnder35Changed(ValueBox<Integer> age) {
        if (isCurrentStep(OrderFragment.OrderStep.HomeContentDataStep.INSTANCE)) {
            boolean answer = age == null || ((Number) age.getValue()).intValue() <= 35;
            under35Toggle.updateAnswer(answer);
            under35Form.set(age, Boolean.TRUE);
        }
    }

    /**
     * Outside the home-content data step the change is dropped; inside it, the address is stored
     * and always marked Valid.
     */
    public final void onAddressChanged(ValueBox<AddressInformationView.AddressData> address) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "address");
        if (isCurrentStep(OrderFragment.OrderStep.HomeContentDataStep.INSTANCE)) {
            addressForm.set(address, AddressInformationView.ValidationError.Valid);
        }
    }

    /**
     * Acts only during the home-content data step. The not-underground toggle receives the
     * negation of the box value (true gives false, false gives true), and the box is stored with
     * state TRUE. The box's value must be non-null.
     */
    public final void onGroundFloorChanged(ValueBox<Boolean> isGroundFloor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isGroundFloor, "isGroundFloor");

        if (isCurrentStep(OrderFragment.OrderStep.HomeContentDataStep.INSTANCE)) {
            notUndergroundToggle.updateAnswer(!isGroundFloor.getValue().booleanValue());
            groundFloorForm.set(isGroundFloor, Boolean.TRUE);
        }
    }

    /**
     * Collects every input and submits the order. Several inputs must be present first: both data
     * forms must hold non-null boxes, the first five toggles must be answered, and a plan and
     * matching band must exist. The effective date must be set, and buildPaymentInfo must return
     * non-null. Any null among these throws before submitOrder is called.
     */
    @Override
    protected void performCreateOrder(kotlin.jvm.functions.Function1<? super PaymentResult, Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

        HomeContentOrderService service = getOrderService();
        String reference = getVerifyCode();
        PolicyHolder holder = buildPolicyHolder();
        ValueBox<AddressInformationView.AddressData> address = resolveAddress();
        Object under35 = under35Form.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(under35);
        ValueBox under35Value = (ValueBox) under35;
        Object groundFloor = groundFloorForm.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(groundFloor);
        ValueBox groundFloorValue = (ValueBox) groundFloor;
        HomeContentOrderInfo info = buildOrderInfo(null);
        Set<Voucher> vouchers = getSelectedVouchers();
        MarketingConsent consent = getMarketingConsentLive().getValue();
        // Indices 0 to 4 are not underground, under 35, no illegal, no claim and no extra terms,
        // matching the Underwrite argument order. Index 5, the follow-up answer, is not sent.
        Object answer = questionToggles.get(0).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean notUnderground = (Boolean) answer;
        answer = questionToggles.get(1).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean under35Answer = (Boolean) answer;
        answer = questionToggles.get(2).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean noIllegal = (Boolean) answer;
        answer = questionToggles.get(3).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean noClaim = (Boolean) answer;
        answer = questionToggles.get(4).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean noExtraTerms = (Boolean) answer;
        Underwrite underwrite = new Underwrite(notUnderground, under35Answer, noIllegal, noClaim, noExtraTerms);
        PaymentInfo paymentInfo = buildPaymentInfo();
        kotlin.jvm.internal.Intrinsics.checkNotNull(paymentInfo);
        // The marketing program code is passed as its raw LiveData value, which may be null.
        service.submitOrder(reference, holder, address, under35Value, groundFloorValue, info, vouchers, consent, underwrite, paymentInfo, buildMarketingPromotion(), getMarketingProgramCode().getValue(), result);
    }

    public final void setMailingSameAsProfile(boolean sameAsProfile) {
        this.mailingSameAsProfile.setValue(sameAsProfile);
    }

    /**
     * Both & operators evaluate every operand. Right after resetForm the result is true, because
     * mailing is TRUE and both data forms carry state TRUE. Switching mailing off makes the
     * address form's state decide.
     */
    public final boolean isFormComplete() {
        return (kotlin.jvm.internal.Intrinsics.areEqual(mailingSameAsProfile.getValue(), Boolean.TRUE) || addressForm.getState() == AddressInformationView.ValidationError.Valid) & under35Form.getState().booleanValue()
                & groundFloorForm.getState().booleanValue();
    }

    /**
     * Quotes the given plan rather than the selected one. A plan with no band for the current area
     * and type throws inside buildOrderInfo.
     */
    @Override
    protected void quotePlan(CoveragePlan plan, kotlin.jvm.functions.Function1<? super QuoteOutcome, Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plan, "plan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

        getOrderService().fetchQuote(buildOrderInfo(plan), result);
    }

    /**
     * Restores the step-one and data-step inputs to their starting values. Area type becomes 0
     * (Gross), the effective date is cleared, the picker range starts tomorrow, and the default
     * date is today plus 30 days. Area and helpers are cleared, mailing is set to same as profile,
     * and the address is emptied and marked Valid. Ground-floor and under-35 get null values with
     * state TRUE. The questionnaire is reset, every toggle answer is cleared, and the gross-area
     * hint is restored.
     */
    @Override
    public void resetForm() {
        areaType.setValue(0);
        effectiveDate.setValue(null);
        effectiveDateRange.setValue(DateUtilsKt.nextDay(DateUtilsKt.getHongKongToday()));
        defaultEffectiveDate.setValue(DateUtilsKt.getHongKongToday().plusDays(startOffsetDays));
        buildingArea.setValue(null);
        domesticHelperCount.setValue(null);
        Boolean valid = Boolean.TRUE;
        mailingSameAsProfile.setValue(valid);
        addressForm.set(new ValueBox<>(new AddressInformationView.AddressData(null, null, null, null, null, null, null, 127, null)), AddressInformationView.ValidationError.Valid);
        groundFloorForm.set(null, valid);
        under35Form.set(null, valid);
        questionnaire.reset();
        Iterator<FollowUpQuestion> iterator = questionToggles.iterator();

        while (iterator.hasNext()) {
            iterator.next().updateAnswer(null);
        }

        areaHintRes.setValue(R.string.home_content_input_building_gross_area_hint);
    }

    /**
     * Returns one formatted item: a label chosen by area type, plus the band's min and max as
     * strings. With no matching band, both values become the text "null", because String.valueOf
     * is given a null reference.
     */
    @Override
    public List<InfoItem> getPlanInfoItems() {
        BigDecimal area = buildingArea.getValue();
        BigDecimal internalArea = area == null ? BigDecimal.ZERO : area;
        Object plan = getSelectedPlanLive().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(plan);

        String planCode = ((CoveragePlan) plan).getCode();
        FloorArea floorArea = findFloorArea(internalArea.intValue(), planCode, this.getAreaType());
        AreaType type = this.getAreaType();
        int label;
        switch (type) {
            case Gross:
                label = R.string.order_step2_home_content_gross_floor_area;
                break;
            case Saleable:
                label = R.string.order_step2_home_content_saleable_floor_area;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return kotlin.collections.CollectionsKt.listOf(new InfoItem.FormattedText(label, String.valueOf(floorArea != null ? Integer.valueOf(floorArea.getMin()) : null),
                String.valueOf(floorArea != null ? Integer.valueOf(floorArea.getMax()) : null)));
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    /**
     * Returns six widgets in screen order: header title, area type radio group, area number field,
     * helper picker, effective date picker and next button. Each input widget gets the LiveData it
     * shows and a callback that writes back to that same field.
     */
    @Override
    public WidgetData[] getStep1Widgets() {
        // Stores the chosen index, then picks the hint from it: 0 gives the gross-area hint, and
        // any other value gives the saleable-area hint.
        final class AreaTypeSelection extends Lambda implements kotlin.jvm.functions.Function1 {
            AreaTypeSelection() {
                super(1);
            }

            public final void update(int it) {
                areaType.setValue(it);
                Integer selected = areaType.getValue();
                areaHintRes.setValue(selected == null || selected.intValue() != 0
                        ? R.string.home_content_input_building_saleable_area_hint
                        : R.string.home_content_input_building_gross_area_hint);
            }

            @Override
            public Object invoke(Object value) {
                update(((Number) value).intValue());
                return Unit.INSTANCE;
            }
        }
        final class BuildingAreaInput extends Lambda implements kotlin.jvm.functions.Function1 {
            BuildingAreaInput() {
                super(1);
            }

            /**
             * Null is stored as is; readers substitute zero where they need a number.
             */
            public final void update(BigDecimal it) {
                buildingArea.setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                update((BigDecimal) value);
                return Unit.INSTANCE;
            }
        }
        final class HelperCountInput extends Lambda implements kotlin.jvm.functions.Function1 {
            HelperCountInput() {
                super(1);
            }

            public final void update(Integer it) {
                domesticHelperCount.setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                update((Integer) value);
                return Unit.INSTANCE;
            }
        }
        final class EffectiveDateInput extends Lambda implements kotlin.jvm.functions.Function1 {
            EffectiveDateInput() {
                super(1);
            }

            /**
             * A null date is rejected by checkNotNullParameter; storing a date also recomputes
             * effectiveDateMediator.
             */
            public final void update(org.threeten.bp.LocalDate it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                effectiveDate.setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                update((org.threeten.bp.LocalDate) value);
                return Unit.INSTANCE;
            }
        }
        // Validates step one and then requests a quote. Tracking runs first, using the product's
        // category name, or "HOME_CONTENT" when any link in that chain is null. Every check adds
        // to one list, so all errors are shown together.
        final class NextStepClick extends Lambda implements kotlin.jvm.functions.Function1 {
            NextStepClick() {
                super(1);
            }

            public final void update(View it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                OrderViewModel viewModel = HomeContentOrderViewModel.this;
                Product product = viewModel.getProduct().getValue();
                ProductOverview overview;
                CoverageCategory category;
                String productType;
                if (product == null || (overview = product.getOverview()) == null || (category = overview.getCategory()) == null || (productType = category.name()) == null) {
                    productType = "HOME_CONTENT";
                }
                viewModel.trackQuoteStep(productType, null);
                ArrayList errors = new ArrayList<>();
                BigDecimal area = buildingArea.getValue();
                if (area == null) {
                    area = BigDecimal.ZERO;
                }
                // Null has already become zero, so an empty field fails here; for example, 0 or -5
                // adds the please-input error.
                if (area.compareTo(BigDecimal.ZERO) <= 0) {
                    errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_input_apartment_area));
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(area, "area");
                if (PriceFormatter.countIntegerDigits(area) > 4) {
                    errors.add(new ErrorMessageText.ResourceError(R.string.home_content_apartment_area_too_large));
                }
                // The band check truncates the area the same way buildOrderInfo does, so 800.9 is
                // tested as 800.
                int intValue = area.intValue();
                Object options = getOrderOptions().getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(options);
                Iterable floorAreas = ((OrderOptions) options).getHomeContent().getFloorAreas();
                ArrayList matchingAreas = new ArrayList<>();
                for (Object item : floorAreas) {
                    FloorArea floorArea = (FloorArea) item;
                    // Bands of the chosen area type are counted across all plans; no match for
                    // the truncated area means no code can be found, and is reported as an error.
                    if (floorArea.getType() == getAreaType().getCode() && floorArea.getMin() <= intValue && floorArea.getMax() >= intValue) {
                        matchingAreas.add(item);
                    }
                }
                if (matchingAreas.size() < 1) {
                    errors.add(new ErrorMessageText.ResourceError(R.string.home_content_apartment_area_code_not_found));
                }
                if (effectiveDate.getValue() == null) {
                    errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_effective_date));
                }
                // Any error stops the step. Otherwise quoteOrder receives a NextStepCallback,
                // which calls goToNextStep when invoked.
                if (errors.size() > 0) {
                    showErrors(errors);
                } else {
                    HomeContentOrderViewModel self = HomeContentOrderViewModel.this;
                    self.quoteOrder(new NextStepCallback(self));
                }
            }

            @Override
            public Object invoke(Object value) {
                update((View) value);
                return Unit.INSTANCE;
            }
        }
        return new WidgetData[]{new WidgetData.Step1TitleField(R.id.home_content_text_header_title),
                new WidgetData.TitledRadioButtonData(R.id.home_content_apartment_area_radio_button, R.string.home_content_apartment_area,
                        R.array.home_content_apartment_area_options, areaType, new AreaTypeSelection()),
                new WidgetData.NumberFieldObserveHintData(R.id.home_content_area, areaHintRes, 0, buildingArea, null, Integer.valueOf(4), null,
                        new BuildingAreaInput(), 64, null),
                new WidgetData.OptionalNumberPickerData(R.id.home_content_domestic_helper_number_picker, R.string.home_content_domestic_helper,
                        new HelperCountInput(), domesticHelperCount, 1, 5),
                new WidgetData.TitledDatePickerData(R.id.home_content_effective_date_picker, R.string.order_step1_insurance_effective_date,
                        new EffectiveDateInput(), effectiveDate, effectiveDateRange, defaultEffectiveDate),
                new WidgetData.ButtonData(R.id.home_content_next_step_button, R.string.order_step1_next_button_text, new NextStepClick())};
    }

    /**
     * Uses the same inputs and preconditions as performCreateOrder, minus payment info. The
     * marketing program code comes from buildMarketingProgramCode rather than the raw LiveData
     * value.
     */
    @Override
    protected void underwriteOrder(kotlin.jvm.functions.Function1<? super UnderwriteResponse, Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

        HomeContentOrderService service = getOrderService();
        String reference = getVerifyCode();
        PolicyHolder holder = buildPolicyHolder();
        ValueBox<AddressInformationView.AddressData> address = resolveAddress();
        Object under35 = under35Form.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(under35);
        ValueBox under35Value = (ValueBox) under35;
        Object groundFloor = groundFloorForm.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(groundFloor);
        ValueBox groundFloorValue = (ValueBox) groundFloor;
        HomeContentOrderInfo info = buildOrderInfo(null);
        Set<Voucher> vouchers = getSelectedVouchers();
        MarketingConsent consent = getMarketingConsentLive().getValue();
        Object answer = questionToggles.get(0).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean notUnderground = (Boolean) answer;
        answer = questionToggles.get(1).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean under35Answer = (Boolean) answer;
        answer = questionToggles.get(2).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean noIllegal = (Boolean) answer;
        answer = questionToggles.get(3).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean noClaim = (Boolean) answer;
        answer = questionToggles.get(4).getAnswer().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(answer);
        boolean noExtraTerms = (Boolean) answer;
        service.submitUnderwrite(reference, holder, address, under35Value, groundFloorValue, info, vouchers, consent,
                new Underwrite(notUnderground, under35Answer, noIllegal, noClaim, noExtraTerms), buildMarketingPromotion(), buildMarketingProgramCode(),
                result);
    }

    /**
     * Returns five step-three items in screen order: applicant details, contact info, mailing
     * switch, address form and next button. The applicant, contact and address callbacks store
     * input only while the applicant info step is current; the mailing switch callback stores it
     * at any time.
     */
    @Override
    public OrderStep3Fragment.FormItem[] getStep3FormItems() {
        final class ApplicantDetailInput extends Lambda implements kotlin.jvm.functions.Function1 {
            ApplicantDetailInput() {
                super(1);
            }

            public final void update(ValueBox<OrderApplicantDetailView.ApplicantDetails> it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Stored with state TRUE whatever the content.
                if (HomeContentOrderViewModel.this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                    HomeContentOrderViewModel.this.getApplicantDetailField().set(it, Boolean.TRUE);
                }
            }

            @Override
            public Object invoke(Object value) {
                update((ValueBox) value);
                return Unit.INSTANCE;
            }
        }
        final class ContactInfoInput extends Lambda implements kotlin.jvm.functions.Function1 {
            ContactInfoInput() {
                super(1);
            }

            public final void update(ValueBox<OrderViewModel.ContactInfo> it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (HomeContentOrderViewModel.this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                    HomeContentOrderViewModel.this.getContactInfoField().set(it, Boolean.TRUE);
                }
            }

            @Override
            public Object invoke(Object value) {
                update((ValueBox) value);
                return Unit.INSTANCE;
            }
        }
        final class MailingSwitchInput extends Lambda implements kotlin.jvm.functions.Function1 {
            MailingSwitchInput() {
                super(1);
            }

            public final void update(ValueBox<Boolean> it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                HomeContentOrderViewModel.this.getMailingSwitchField().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                update((ValueBox) value);
                return Unit.INSTANCE;
            }
        }
        final class AddressInput extends Lambda implements kotlin.jvm.functions.Function1 {
            AddressInput() {
                super(1);
            }

            public final void update(ValueBox<AddressInformationView.AddressData> it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (HomeContentOrderViewModel.this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                    HomeContentOrderViewModel.this.getAddressInformationField().set(it, AddressInformationView.ValidationError.Valid);
                }
            }

            @Override
            public Object invoke(Object value) {
                update((ValueBox) value);
                return Unit.INSTANCE;
            }
        }
        // Re-sets the current address information value with state Valid, leaving the value itself
        // unchanged. The value must be non-null.
        final class AddressReset extends Lambda implements kotlin.jvm.functions.Function0 {
            AddressReset() {
                super(0);
            }

            @Override
            public Object invoke() {
                resetAddressValidity();
                return Unit.INSTANCE;
            }

            public final void resetAddressValidity() {
                MutableFieldPair field = HomeContentOrderViewModel.this.getAddressInformationField();
                Object value = HomeContentOrderViewModel.this.getAddressInformationField().getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                field.set(value, AddressInformationView.ValidationError.Valid);
            }
        }
        // Tracks the applicant step on every click, then advances only when isStepValid holds. A
        // failing check leaves the current step unchanged and shows nothing from here.
        final class ApplicantNextClick extends Lambda implements kotlin.jvm.functions.Function1 {
            ApplicantNextClick() {
                super(1);
            }

            public final void update(View it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                HomeContentOrderViewModel.this.trackApplicantStep(OrderFragment.OrderType.HomeContent);
                if (HomeContentOrderViewModel.this.isStepValid()) {
                    HomeContentOrderViewModel.this.goToNextStep();
                }
            }

            @Override
            public Object invoke(Object value) {
                update((View) value);
                return Unit.INSTANCE;
            }
        }
        return new OrderStep3Fragment.FormItem[]{new OrderStep3Fragment.FormItem.ApplicantDetailItem(R.id.applicant_detail, getApplicantDetailField().getLiveData(), getGendersLive(),
                effectiveDateMediator, effectiveDateLimit, null, new ApplicantDetailInput(), 32, null),
                new OrderStep3Fragment.FormItem.ContactInfoItem(R.id.contact_info, getContactInfoField().getLiveData(), new ContactInfoInput()),
                new OrderStep3Fragment.FormItem.SecureSwitchItem(R.id.mailing_address_same_as_profile_address,
                        R.string.order_mailing_address_same_as_profile_address, getMailingSwitchEnabled(), getMailingSwitchField(), getProfileAddressText(), new MailingSwitchInput()),
                new OrderStep3Fragment.FormItem.AddressItem(R.id.address_form, isMailingAddressDifferent(), getAddressInformationField().handle(), getLocalRegionsLive(), new AddressInput(), new AddressReset()),
                new OrderStep3Fragment.FormItem.ButtonItem(R.id.next_step_button, new ApplicantNextClick())};
    }

    /**
     * With no program code, the service is not called and result is never invoked.
     */
    @Override
    protected void validateMarketingProgram(kotlin.jvm.functions.Function1<? super MarketingProgramOutcome, Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        String code = getMarketingProgramCode().getValue();
        if (code != null) {
            getOrderService().fetchMarketingProgram(code, result);
        }
    }

    /**
     * Builds exactly eight rows at fixed positions: plan details title, area type, area range,
     * effective date, applicant title, applicant info, data title and home-content info. It needs
     * a selected plan, an effective date, and applicant, contact, ground-floor and under-35
     * values, or checkNotNull throws.
     */
    @Override
    public List<OrderStepAdapter.OrderRow> getSummaryRows() {
        ValueBox address;
        // Uses the profile address text when mailing is the same; otherwise uses the address
        // form's value converted to text with String.valueOf.
        if (kotlin.jvm.internal.Intrinsics.areEqual(mailingSameAsProfile.getValue(), Boolean.TRUE)) {
            address = getAddressText();
        } else {
            String addressText = String.valueOf(addressForm.getValue());
            address = new ValueBox<>(addressText);
        }

        BigDecimal area = buildingArea.getValue();
        BigDecimal internalArea = area == null ? BigDecimal.ZERO : area;
        Object plan = getSelectedPlanLive().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(plan);
        String planCode = ((CoveragePlan) plan).getCode();
        FloorArea floorArea = findFloorArea(internalArea.intValue(), planCode, this.getAreaType());
        OrderStepAdapter.OrderRow[] rows = new OrderStepAdapter.OrderRow[8];
        rows[0] = new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step4_plan_details);
        int areaLabel = this.getAreaTypeLabel();
        rows[1] = new OrderStepAdapter.OrderRow.RowWithTextIdRow(R.string.order_step_area_type, areaLabel);
        Object[] range = new Object[2];
        range[0] = floorArea != null ? Integer.valueOf(floorArea.getMin()) : null;
        range[1] = floorArea != null ? Integer.valueOf(floorArea.getMax()) : null;
        // Produces range text such as "501 - 800" for a band from 501 to 800. With no band, both
        // %s slots print "null".
        String areaRange = String.format("%s - %s", Arrays.copyOf(range, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(areaRange, "format(this, *args)");
        rows[2] = new OrderStepAdapter.OrderRow.TextRow(R.string.order_step4_home_content_building_area, areaRange);
        Object date = effectiveDate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(date);
        rows[3] = new OrderStepAdapter.OrderRow.DateRow(R.string.order_step4_insurance_effective_date, (org.threeten.bp.LocalDate) date);
        rows[4] = new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_applicant_details_title);
        Object applicant = getApplicantDetailField().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(applicant);
        Object contact = getContactInfoField().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(contact);
        ValueBox<String> addressText = getAddressText();
        // Null when the switch field or its box is missing.
        Boolean switchValue = (getMailingSwitchField().getValue() != null ? getMailingSwitchField().getValue().getValue() : null);
        final class SelectedPlan extends Lambda<CoveragePlan> implements kotlin.jvm.functions.Function0<CoveragePlan> {
            SelectedPlan() {
                super(0);
            }

            @Override
            public final CoveragePlan invoke() {
                return HomeContentOrderViewModel.this.getSelectedPlanLive().getValue();
            }
        }
        // A null switch value shows no plan. Otherwise ConditionalKt.runIf decides from the switch
        // value whether SelectedPlan supplies the plan.
        CoveragePlan shownPlan = switchValue != null ? ConditionalKt.runIf(switchValue.booleanValue(), new SelectedPlan()) : null;
        BigDecimal levy = getVerifyLevy().getValue();
        // Uses the profile address text, while row 7 uses the address chosen above.
        rows[5] = new OrderStepAdapter.OrderRow.ApplicantInfoRow((ValueBox) applicant, (ValueBox) contact, addressText, shownPlan, levy,
                R.string.order_premium_home_content_summary_payable_title);
        rows[6] = new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step3_home_content_data_title);
        Object groundFloor = groundFloorForm.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(groundFloor);
        Object under35 = under35Form.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(under35);
        Number helperCount = domesticHelperCount.getValue();
        int helpers = (helperCount == null ? Integer.valueOf(0) : helperCount).intValue();
        rows[7] = new OrderStepAdapter.OrderRow.HomeContentInfoRow(address, (ValueBox) groundFloor, (ValueBox) under35, helpers);
        return kotlin.collections.CollectionsKt.listOf(rows);
    }

    /**
     * Builds the order info first, so a missing band or effective date fails before the other
     * inputs are read. Unlike submit and underwrite, it sends no questionnaire answers and no
     * consent.
     */
    @Override
    protected void performVerifyOrder(kotlin.jvm.functions.Function1<? super CheckoutResult, Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

        HomeContentOrderService service = getOrderService();
        HomeContentOrderInfo info = buildOrderInfo(null);
        PolicyHolder holder = buildPolicyHolder();
        ValueBox<AddressInformationView.AddressData> address = resolveAddress();
        Object under35 = under35Form.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(under35);
        ValueBox under35Value = (ValueBox) under35;
        Object groundFloor = groundFloorForm.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(groundFloor);
        service.verifyOrder(info, holder, address, under35Value, (ValueBox) groundFloor, getSelectedVouchers(), getMarketingProgramCode().getValue(), result);
    }

    /**
     * Both branches add the same rows; only the multiple-plans branch adds a LevyRow before the
     * total. The order is: plan title, area type, area text, effective date, price title, gross
     * premium, discount, program code, the optional promotion discount, voucher value, exclusive
     * offer, then the total first premium.
     */
    @Override
    public List<OrderStepAdapter.OrderRow> getConfirmationRows() {
        boolean marketingVisible = kotlin.jvm.internal.Intrinsics.areEqual(getHasMultiplePlans().getValue(), Boolean.TRUE);
        // Stays empty when no offer matches getOfferKey or the matching offer has no name.
        String offerText = "";
        // Shown in the program code row when no code is set.
        String programCode = "--";
        ArrayList<OrderStepAdapter.OrderRow> rows;
        OrderStepAdapter.OrderRow.TotalPriceRow totalRow;
        if (marketingVisible) {
            rows = new ArrayList<>();

            String name = getNameLive().getValue();
            Boolean switchValue = (getMailingSwitchField().getValue() != null ? getMailingSwitchField().getValue().getValue() : null);
            CoveragePlan plan = getSelectedPlanLive().getValue();
            rows.add(new OrderStepAdapter.OrderRow.PlanTitleRow(name, switchValue, plan));
            int areaLabel = this.getAreaTypeLabel();
            rows.add(new OrderStepAdapter.OrderRow.RowWithTextIdRow(R.string.order_step_area_type, areaLabel));
            // Raw area text; a null area prints "null" here, unlike the band lookups, which treat
            // it as zero.
            String areaText = String.valueOf(buildingArea.getValue());
            rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step4_home_content_building_area, areaText));
            Object date = effectiveDate.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(date);
            rows.add(new OrderStepAdapter.OrderRow.DateRow(R.string.order_step4_insurance_effective_date, (org.threeten.bp.LocalDate) date));

            rows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object grossPremium = getVerifyTotalPremium().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(grossPremium);
            rows.add(new OrderStepAdapter.OrderRow.PriceRow(R.string.order_premium_home_content_confirm_payment_gross, (BigDecimal) grossPremium));
            Object discount = getVerifyPayableAmount().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(discount);
            rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_discount, (BigDecimal) discount));

            String code = getMarketingProgramCode().getValue();
            if (code != null) {
                programCode = code;
            }

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(programCode, "marketingProgramCode.value ?: \"--\"");
            rows.add(new OrderStepAdapter.OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, programCode));

            CharSequence codeText = (CharSequence) getMarketingProgramCode().getValue();
            // The promotion row needs a non-empty code. An empty string still appears in the
            // program code row but adds no promotion row. A null code shows "--" and also adds
            // none.
            if (codeText != null && codeText.length() != 0) {
                Object promotion = getVerifyLevyRate().getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(promotion);
                rows.add(new OrderStepAdapter.OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, (String) promotion));
            }

            Object voucherValue = getTotalExcludeLevyLive().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(voucherValue);
            rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step7_voucher_value_month, (BigDecimal) voucherValue));

            Object options = getOrderOptions().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(options);
            ProductOffer offer = ((OrderOptions) options).findProductOffer(getOfferKey());
            if (offer != null) {
                String description = offer.getName();
                if (description != null) {
                    offerText = description;
                }
            }

            rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_exclusive_offer, offerText));

            // Levy row arguments are the verified total excluding levy, the multiple-plans flag
            // (true in this branch) and the levy rate text; all three must be non-null.
            Object premium = getVerifyTotalExcludeLevy().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(premium);
            Object visible = getHasMultiplePlans().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(visible);
            boolean visibleValue = (Boolean) visible;
            Object remark = getVerifyLevyRate().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(remark);
            rows.add(new OrderStepAdapter.OrderRow.LevyRow((BigDecimal) premium, visibleValue, (String) remark));

            Object firstPremium = getVerifyLevy().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(firstPremium);
            totalRow = new OrderStepAdapter.OrderRow.TotalPriceRow(R.string.order_step7_first_premium, (BigDecimal) firstPremium);
        } else {
            rows = new ArrayList<>();

            String name = getNameLive().getValue();
            Boolean switchValue = (getMailingSwitchField().getValue() != null ? getMailingSwitchField().getValue().getValue() : null);
            CoveragePlan plan = getSelectedPlanLive().getValue();
            rows.add(new OrderStepAdapter.OrderRow.PlanTitleRow(name, switchValue, plan));

            int areaLabel = this.getAreaTypeLabel();
            rows.add(new OrderStepAdapter.OrderRow.RowWithTextIdRow(R.string.order_step_area_type, areaLabel));
            String areaText = String.valueOf(buildingArea.getValue());
            rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step4_home_content_building_area, areaText));
            Object date = effectiveDate.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(date);
            rows.add(new OrderStepAdapter.OrderRow.DateRow(R.string.order_step4_insurance_effective_date, (org.threeten.bp.LocalDate) date));

            rows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object grossPremium = getVerifyTotalPremium().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(grossPremium);
            rows.add(new OrderStepAdapter.OrderRow.PriceRow(R.string.order_premium_home_content_confirm_payment_gross, (BigDecimal) grossPremium));
            Object discount = getVerifyPayableAmount().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(discount);
            rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_discount, (BigDecimal) discount));

            String code = getMarketingProgramCode().getValue();
            if (code != null) {
                programCode = code;
            }

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(programCode, "marketingProgramCode.value ?: \"--\"");
            rows.add(new OrderStepAdapter.OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, programCode));

            CharSequence codeText = (CharSequence) getMarketingProgramCode().getValue();
            if (codeText != null && codeText.length() != 0) {
                Object promotion = getVerifyLevyRate().getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(promotion);
                rows.add(new OrderStepAdapter.OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, (String) promotion));
            }

            Object voucherValue = getTotalExcludeLevyLive().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(voucherValue);
            rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step7_voucher_value_month, (BigDecimal) voucherValue));

            Object options = getOrderOptions().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(options);
            ProductOffer offer = ((OrderOptions) options).findProductOffer(getOfferKey());
            if (offer != null) {
                String description = offer.getName();
                if (description != null) {
                    offerText = description;
                }
            }

            rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_exclusive_offer, offerText));

            Object firstPremium = getVerifyLevy().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(firstPremium);
            totalRow = new OrderStepAdapter.OrderRow.TotalPriceRow(R.string.order_step7_first_premium, (BigDecimal) firstPremium);
        }

        rows.add(totalRow);
        return rows;
    }

    /**
     * Sends the applicant's getHkid and getDayOfBirth boxes when the applicant field, its details
     * and the relevant field all exist. Whichever is missing is sent as null.
     */
    @Override
    public void quoteVouchers(List<Voucher> vouchers, kotlin.jvm.functions.Function1<? super PaymentState, Unit> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

        HomeContentOrderService service = getOrderService();
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicant = (ValueBox) getApplicantDetailField().getValue();
        ValueBox birthDate = null;
        OrderApplicantDetailView.ApplicantDetails data;
        ValidatedField field;
        ValueBox idNumber;
        if (applicant != null && (data = applicant.getValue()) != null && (field = data.getHkid()) != null) {
            idNumber = (ValueBox) field.getValue();
        } else {
            idNumber = null;
        }
        ValueBox<OrderApplicantDetailView.ApplicantDetails> currentApplicant = (ValueBox) getApplicantDetailField().getValue();
        if (currentApplicant != null) {
            OrderApplicantDetailView.ApplicantDetails currentData = currentApplicant.getValue();
            if (currentData != null) {
                ValidatedField birthDateField = currentData.getDayOfBirth();
                if (birthDateField != null) {
                    birthDate = (ValueBox) birthDateField.getValue();
                }
            }
        }

        service.verifyVouchers(vouchers, idNumber, birthDate, result);
    }

    @Override
    public List<OrderFragment.OrderStep> getSteps() {
        return orderStages;
    }

    @Override
    public boolean isFreeOrderAllowed() {
        return inProgress;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
