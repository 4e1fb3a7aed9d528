/*
 * Drives a hospital-cash insurance order, from the step-1 pickers through applicant and member
 * forms to quoting, verifying, underwriting and submitting through HospitalCashService. The step-1
 * choices (age group index, spouse age group index, children count, effective date) live in
 * LiveData fields, feed quotePlan, and set the date bounds offered to the later birth-date
 * pickers. Applicant, spouse and child forms are kept as MutableFieldPairs, and hasSpouse plus the
 * childDetails list decide which members are validated, sent and listed in the summary and
 * confirmation rows. resetForm puts all of this state back to its defaults, and the constructor
 * calls it only after every field it touches exists.
 */
package app.order.viewmodel;

import order.checkout.QuoteOutcome;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.checkout.PaymentState;
import app.event.ValueBox;
import app.filepicker.ConditionalKt;
import app.filepicker.DateUtilsKt;
import app.filepicker.GatedLiveData;
import app.filepicker.Reference;
import app.filepicker.QueuedLiveData;
import app.form.FieldPairHandle;
import app.form.MutableFieldPair;
import app.message.ErrorMessageText;
import app.order.HospitalCashService;
import app.order.PaymentResult;
import app.order.validation.MemberTriple;
import app.order.validation.SectionFinder;
import app.product.CoverageCategory;
import app.product.CoveragePlan;
import app.product.Product;
import app.ui.state.MarketingProgramOutcome;
import app.validation.AdultInput;
import app.validation.AdultValidity;
import app.validation3.ValidatedField;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.Occupation;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.info.ProductOffer;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashOrderInfo;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashUnderwrite;
import com.pelmero.hlinsurance.domain.product.AgeGroup;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.user.UserProfile;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import domain.daterange.DateRange;

import org.threeten.bp.LocalDate;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import order.checkout.ApplicantMapperKt;
import order.checkout.CheckoutResult;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import order.checkout.UnderwriteResponse;

import order.step3.ChildCountable;
import order.step3.ChildFriendInfoFragment;
import order.step3.MemberTabsFragment;
import order.step3.MemberTypeSource;
import order.step3.OrderStep3Fragment;
import order.step3.SpouseDataHolder;
import order.step3.ApplicantFragment;

import questionnaire.FollowUpQuestion;
import questionnaire.QuestionData;
import questionnaire.QuestionsHolder;
import questionnaire.QuestionsProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.order.rows.OrderStepAdapter;

public final class HospitalCashOrderViewModel extends OrderViewModel implements OrderRefreshable, MemberTypeSource, SpouseDataHolder, ChildCountable, QuestionsProvider, OnConfirmProvider, OrderUiState
{
    /**
     * Only read by isFreeOrderAllowed; nothing in this class assigns it, so it keeps Java's
     * default of false.
     */
    private boolean forceUpdate;
    /**
     * Used with plusDays in resetForm, so it counts days: the latest selectable effective date is
     * today plus 30 days.
     */
    private final long offsetMonths = 30L;
    /**
     * Inclusive age bounds, in whole years, for the child eligibility flag that addMember sets;
     * ages 18 through 23 turn the flag on.
     */
    private final int minAge = 18;
    private final int maxAge = 23;
    /**
     * Passed to birthDateForAgeLimit in the same way adultMaxAge is, to get the earliest birth
     * date a child may have.
     */
    private final long maxAgeMonths = 23L;
    /**
     * Used with minusMonths: a child's latest birth date is at most six months before the
     * effective date.
     */
    private final long cutoffMonths = 6L;
    /**
     * Adult limits in years: minusYears uses adultMinAge for the latest adult birth date, and
     * adultMaxAge is passed to birthDateForAgeLimit for the earliest one.
     */
    private final long adultMinAge = 18L;
    private final long adultMaxAge = 60L;
    /**
     * Occupation code that the step-3 next button compares with the applicant's profession when
     * the selected plan is P2.
     */
    private final String studentOccupationCode = "STUD";
    private final HospitalCashService orderService;
    private final int layoutId = R.layout.fragment_order_hospital_cash_step1;
    /**
     * Eleven steps in display order; getSteps returns this same list, and the questionnaire step
     * is built with the argument 1.
     */
    private final List<OrderFragment.OrderStep> steps = CollectionsKt.listOf(new OrderFragment.OrderStep[]{OrderFragment.OrderStep.OrderInfoStep.INSTANCE, OrderFragment.OrderStep.SelectPlanStep.INSTANCE, OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE, OrderFragment.OrderStep.MemberInfoStep.INSTANCE, OrderFragment.OrderStep.PromotionStep.INSTANCE, OrderFragment.OrderStep.SummaryStep.INSTANCE, OrderFragment.OrderStep.MarketingConsentStep.INSTANCE, new OrderFragment.OrderStep.QuestionnaireStep(1), OrderFragment.OrderStep.DeclarationStep.INSTANCE, OrderFragment.OrderStep.ConfirmationStep.INSTANCE, OrderFragment.OrderStep.CreditCardStep.INSTANCE});
    /**
     * Names of the current product's age groups, recomputed whenever the product LiveData changes;
     * both age-range pickers use it as their options.
     */
    private final LiveData<Collection<String>> ageGroupOptions;
    /**
     * Selected position in the product's age-group list for the applicant; null means no age group
     * was found, which blocks step 1 and fails isFormValid.
     */
    private final GatedLiveData<Integer> ageIndex;
    /**
     * Spouse's age-group position; null means no spouse was picked, and onSpouseAgeRangeSelected
     * turns that into hasSpouse false.
     */
    private final GatedLiveData<Integer> spouseAgeIndex;
    /**
     * Policy effective date chosen in step 1; null until picked, and every birth-date range and
     * age calculation below reads it.
     */
    private final MutableLiveData<LocalDate> effectiveDate;
    /**
     * Bounds handed to the effective-date picker; resetForm sets them to tomorrow and today plus
     * offsetMonths days.
     */
    private final MutableLiveData<LocalDate> minEffectiveDate;
    private final MutableLiveData<LocalDate> maxEffectiveDate;
    /**
     * Whether a spouse is insured; TRUE adds the spouse tab, form, quote code and order data, and
     * getEnabledLive exposes it to enable the spouse form.
     */
    private final MutableLiveData<Boolean> hasSpouse;
    private final LiveData<Boolean> hasSpouseLive;
    /**
     * Number of children chosen in step 1; setChildrenCount keeps childDetails and childFields at
     * this same size.
     */
    private final MutableLiveData<Integer> childrenCount;
    private final LiveData<Integer> childrenCountLive;
    /**
     * Spouse form value paired with its validity state; its LiveData is gated on the member-info
     * step being enabled.
     */
    private final MutableFieldPair<ValueBox<ApplicantFragment.ApplicantFormState>, Boolean, ApplicantFragment.RequiredFormField> spouseDetail;
    private final LiveData<ValueBox<ApplicantFragment.ApplicantFormState>> spouseDetailLive;
    /**
     * One field pair per child, in tab order; its size drives getApplicantTypeTitleRes and the
     * child lists sent to the service.
     */
    private final ArrayList<MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> childDetails = new ArrayList<>();
    /**
     * Handles onto the same child field pairs, index for index, returned to the child forms by
     * getChildrenDataList.
     */
    private final ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> childFields = new ArrayList<>();
    /**
     * The three questionnaire answers; the first two are unboxed into HospitalCashUnderwrite when
     * underwriting and submitting the order.
     */
    private final FollowUpQuestion noOtherInsuranceAnswer = new FollowUpQuestion(true);
    private final FollowUpQuestion matchTargetInsuranceAnswer = new FollowUpQuestion(true);
    private final FollowUpQuestion acceptFollowUpAnswer = new FollowUpQuestion(false);
    private final List<FollowUpQuestion> questionnaireAnswers;
    /**
     * Holder given to the questionnaire step for any step index; it is built from the three
     * questions with the follow-up answer passed separately.
     */
    private final QuestionsHolder questionnaire;
    /**
     * Inverse of the registered flag, shown with the applicant age-range picker.
     */
    private final LiveData<Boolean> showLoginPrompt;
    /**
     * Earliest applicant birth date, recomputed from the effective date through
     * birthDateForAgeLimit with adultMaxAge each time effectiveDate emits.
     */
    private final MediatorLiveData<LocalDate> applicantMinBirthDate;
    /**
     * Latest applicant birth date, fixed at construction to today minus 18 years rather than
     * following the effective date.
     */
    private final MutableLiveData<LocalDate> applicantMaxBirthDate;

    public HospitalCashOrderViewModel(Application application) {
        super(application);
        // The cast requires the Application to be the app's own subclass that exposes
        // getHospitalCashService, otherwise construction throws ClassCastException.
        orderService = ((HlApplication) application).getHospitalCashService();
        // The lambda ignores the mapped product and reads getProduct() again, which holds the same
        // value at that moment.
        ageGroupOptions = Transformations.map(getProduct(), product -> collectAgeGroupLabels(this, product));
        // The age-group index is a QueuedLiveData built on a LiveData fixed at TRUE with a null
        // initial value, so it can take sources and still be exposed as a GatedLiveData.
        QueuedLiveData<Integer> ageIndexData = new QueuedLiveData<>(new MutableLiveData<>(Boolean.TRUE), null);
        // The first source on ageGroupOptions maps the labels to a non-empty flag through the
        // singleton mapper.
        ageIndexData.addSource(ageGroupOptions, AgeGroupsNotEmptyMapper.INSTANCE);
        // Any profile change recomputes the age group from the user's birth date; a null profile
        // resets the index to the first group.
        ageIndexData.addSource(getUserProfileField(), (Observer<UserProfile>) profile -> updateAgeIndex(ageIndexData, this, profile));
        // The product's age groups are a source too, so the age group follows whichever arrives last.
        ageIndexData.addSource(ageGroupOptions, (Observer<Collection<String>>) options -> updateAgeIndex(ageIndexData, this, getUserProfileField().getValue()));
        ageIndex = ageIndexData;
        // The spouse index gets only the non-empty source and no profile source, since the
        // spouse's age comes from the spouse form in setSpouseData or from the picker.
        QueuedLiveData<Integer> spouseAgeIndexData = new QueuedLiveData<>(new MutableLiveData<>(Boolean.TRUE), null);
        spouseAgeIndexData.addSource(ageGroupOptions, SpouseAgeGroupsNotEmptyMapper.INSTANCE);
        spouseAgeIndex = spouseAgeIndexData;
        effectiveDate = new MutableLiveData<>();
        minEffectiveDate = new MutableLiveData<>();
        maxEffectiveDate = new MutableLiveData<>();
        hasSpouse = new MutableLiveData<>();
        hasSpouseLive = hasSpouse;
        childrenCount = new MutableLiveData<>();
        childrenCountLive = childrenCount;
        LiveData memberStepActive = getStepEnabledLive(OrderFragment.OrderStep.MemberInfoStep.INSTANCE.getStepIndex());
        // Initial spouse form state, wrapped and gated on the member-info step being enabled, so
        // the spouse form only takes values while that step is active.
        ApplicantFragment.ApplicantFormState initialSpouse = new ApplicantFragment.ApplicantFormState(null, null, null, null, null, null, null, 127, null);
        GatedLiveData spouseLive = new GatedLiveData<>(memberStepActive, new ValueBox<>(initialSpouse));
        ApplicantFragment.ApplicantFormState defaultSpouse = new ApplicantFragment.ApplicantFormState(null, null, null, null, null, null, null, 127, null);
        // getEnabledLive() must already be assigned here, so hasSpouseLive has to be set before
        // this line.
        ApplicantFragment.RequiredFormField spouseWrapper = new ApplicantFragment.RequiredFormField(new ValueBox<>(defaultSpouse), Boolean.TRUE, getEnabledLive());
        spouseDetail = new MutableFieldPair<>(spouseLive, spouseWrapper);
        spouseDetailLive = spouseDetail.getLiveData();
        questionnaireAnswers = CollectionsKt.listOf(new FollowUpQuestion[]{noOtherInsuranceAnswer, matchTargetInsuranceAnswer, acceptFollowUpAnswer});
        // Each question writes its answer back into its FollowUpQuestion through the static
        // accessor, and the same objects are listed in questionnaireAnswers so resetForm can clear
        // them.
        QuestionData[] questions = new QuestionData[3];
        questions[0] = new QuestionData(R.string.order_step_questionnaire_hospital_no_other_insurance, noOtherInsuranceAnswer,
                (Function1<Boolean, Unit>) answer -> {
                    getNoOtherInsuranceAnswer(this).updateAnswer(answer);
                    return Unit.INSTANCE;
                }, true);
        questions[1] = new QuestionData(R.string.order_step_questionnaire_match_target_insurance, matchTargetInsuranceAnswer,
                (Function1<Boolean, Unit>) answer -> {
                    getMatchTargetAnswer(this).updateAnswer(answer);
                    return Unit.INSTANCE;
                }, true);
        questions[2] = new QuestionData(R.string.order_step_questionnaire_common_accept_further_follow_up, acceptFollowUpAnswer,
                (Function1<Boolean, Unit>) answer -> {
                    getAcceptFollowUpAnswer(this).updateAnswer(answer);
                    return Unit.INSTANCE;
                }, true);
        // acceptFollowUpAnswer appears both in the question list and as a separate argument to
        // QuestionsHolder.
        questionnaire = new QuestionsHolder(CollectionsKt.listOf(questions), acceptFollowUpAnswer);
        // resetForm must run after spouseDetail, questionnaire and questionnaireAnswers are
        // assigned, because it writes to all of them; it also builds the empty children lists,
        // since childrenCount is still null here.
        resetForm();
        // Unboxes the registered flag, so the mapped value must not be null.
        showLoginPrompt = Transformations.map(getRegisteredLive(), loggedIn -> invertBoolean(loggedIn));
        MediatorLiveData<LocalDate> minBirthDate = new MediatorLiveData<>();
        // Every new effective date moves the earliest applicant birth date with it.
        minBirthDate.addSource(effectiveDate, (Observer<LocalDate>) date -> updateExpiry(minBirthDate, this, date));
        applicantMinBirthDate = minBirthDate;
        MutableLiveData<LocalDate> maxBirthDate = new MutableLiveData<>();
        // Computed once, so it does not follow later date changes.
        maxBirthDate.setValue(DateUtilsKt.getHongKongToday().minusYears(18L));
        applicantMaxBirthDate = maxBirthDate;
    }

    /**
     * Rebuilds all child forms only when the count changes: going from 2 to 3 drops the two filled
     * forms and makes three blank ones, while picking 2 again keeps the entered data. A null
     * current count, as on the first resetForm, always rebuilds.
     */
    private final void setChildrenCount(int count, boolean recalculate) {
        Integer current = childrenCount.getValue();
        if (current == null || count != current.intValue()) {
            // Both lists are cleared and refilled together so the handle at index i always belongs
            // to the field pair at index i.
            childDetails.clear();
            getChildrenDataList().clear();
            for (int i = 0; i < count; i++) {
                // Each child's LiveData is gated on the member-info step, like the spouse form.
                LiveData stepActive = getStepEnabledLive(OrderFragment.OrderStep.MemberInfoStep.INSTANCE.getStepIndex());
                ChildFriendInfoFragment.FormData initialChild = new ChildFriendInfoFragment.FormData(null, null, null, null, null, null, null, null, null, null, 1023, null);
                ValueBox initialBox = new ValueBox<>(initialChild);
                GatedLiveData childLive = new GatedLiveData<>(stepActive, initialBox);
                ChildFriendInfoFragment.FormData defaultChild = new ChildFriendInfoFragment.FormData(null, null, null, null, null, null, null, null, null, null, 1023, null);
                ValueBox defaultBox = new ValueBox<>(defaultChild);
                ChildFriendInfoFragment.FormDataWrapper wrapper = new ChildFriendInfoFragment.FormDataWrapper(defaultBox, true);
                MutableFieldPair childField = new MutableFieldPair<>(childLive, wrapper);
                childDetails.add(childField);
                // The handle goes to getChildrenDataList so the child forms share the same pair
                // that the order methods read.
                getChildrenDataList().add(childField.handle());
            }
            // The count is published only after both lists are rebuilt, so observers of
            // childrenCount see lists that already have the new size.
            childrenCount.setValue(count);
            // The public setter passes true and requests a new quote; the step-1 picker and
            // resetForm pass false.
            if (recalculate) {
                this.quoteOrder();
            }
        }
    }

    // Picks the insurance type title from (has spouse, has children).
    private final int getApplicantTypeTitleRes() {
        // A null hasSpouse matches none of the pairs and falls through to the applicant-only
        // title, as does (false, false).
        Object hasSpouseValue = hasSpouse.getValue();
        // Children are counted from childDetails rather than childrenCount; setChildrenCount keeps
        // the two equal.
        Boolean hasChildren = !childDetails.isEmpty();
        Pair selection = new Pair<>(hasSpouseValue, hasChildren);
        Boolean yes = Boolean.TRUE;
        Boolean no = Boolean.FALSE;
        return Intrinsics.areEqual(selection, new Pair<>(yes, no)) ? R.string.order_step_applicant_and_spouse
                : Intrinsics.areEqual(selection, new Pair<>(yes, yes)) ? R.string.order_step_family
                : Intrinsics.areEqual(selection, new Pair<>(no, yes)) ? R.string.order_step_applicant_and_child
                : R.string.order_step_applicant;
    }

    /**
     * Uses the given plan's code, or the selected plan's code when the plan or its code is null;
     * the selected plan must then be non-null. The effective date is passed as it is, even if
     * null.
     */
    private final HospitalCashOrderInfo buildOrderInfo(CoveragePlan plan) {
        String planCode;
        if (plan == null || (planCode = plan.getCode()) == null) {
            Object selectedPlan = getSelectedPlanLive().getValue();
            planCode = ((CoveragePlan) selectedPlan).getCode();
        }
        Object date = effectiveDate.getValue();
        return new HospitalCashOrderInfo(planCode, (LocalDate) date);
    }

    /**
     * When bit 0 of mask is set the plan argument is replaced by null, so buildOrderInfo falls
     * back to the selected plan; every caller here passes mask 1.
     */
    static HospitalCashOrderInfo buildOrderInfo$default(HospitalCashOrderViewModel viewModel, CoveragePlan plan, int mask, Object marker) {
        return viewModel.buildOrderInfo((mask & 1) != 0 ? null : plan);
    }

    /**
     * Unboxes its argument, so a null value would throw.
     */
    private static final Boolean invertBoolean(Boolean value) {
        return !value;
    }

    /**
     * Sets the earliest applicant birth date from the current effective date and the 60-year
     * limit.
     */
    private static final void updateExpiry(MediatorLiveData target, HospitalCashOrderViewModel viewModel, LocalDate date) {
        Object effective = viewModel.effectiveDate.getValue();
        target.setValue(DateUtilsKt.birthDateForAgeLimit((LocalDate) effective, viewModel.adultMaxAge));
    }

    /**
     * With no profile the index becomes 0; with no product it becomes null; otherwise the age is
     * measured at the effective date, or today when none is set, and looked up in the product's
     * age groups.
     */
    private static final void updateAgeIndex(GatedLiveData target, HospitalCashOrderViewModel viewModel, UserProfile profile) {
        Integer index;
        if (profile == null) {
            index = 0;
        } else {
            ValueBox<LocalDate> dateOfBirth = profile.getProfile().getDayOfBirth();
            Product product = viewModel.getProduct().getValue();
            if (product != null) {
                LocalDate date = viewModel.effectiveDate.getValue();
                // Before step 1's date is picked, the age is measured on today's date, so the
                // group can change once an effective date is chosen.
                if (date == null) {
                    date = DateUtilsKt.getHongKongToday();
                }
                index = product.indexOfAgeGroup(DateUtilsKt.calculateAge(dateOfBirth, date));
            } else {
                index = null;
            }
        }
        // A null index here makes the step-1 next button report that the age is not in any age
        // group.
        target.setValue(index);
    }

    /**
     * Valid only when applicant details and contact info pass, the address passes unless the
     * mailing switch says it matches the profile address, and an age group is set.
     */
    private final boolean isFormValid() {
        Object ageIndexValue = ageIndex.getValue();
        // The age error is shown on its own, but the remaining checks still run and the result is
        // false.
        if (ageIndexValue == null) {
            showErrors(CollectionsKt.listOf(new ErrorMessageText.ResourceError(R.string.error_message_age_not_in_age_groups)));
        }
        // The non-short-circuit & evaluates both getState calls even when the first one fails.
        boolean valid = getApplicantDetailField().getState() & getContactInfoField().getState();
        Object mailingSame = getMailingSwitchField().getValue();
        // The mailing switch value is unboxed, so it must hold a non-null ValueBox with a non-null
        // Boolean.
        return valid & ((Boolean) ((ValueBox) mailingSame).getValue() || getAddressInformationField().getState() == AddressInformationView.ValidationError.Valid)
                & ageIndex.getValue() != null;
    }

    /**
     * Static accessors used by the lambdas in this class to reach private state and methods.
     */
    public static final void applyChildrenCount(HospitalCashOrderViewModel viewModel, int count, boolean recalculate) {
        viewModel.setChildrenCount(count, recalculate);
    }

    public static final GatedLiveData getAgeIndexLive(HospitalCashOrderViewModel viewModel) {
        return viewModel.ageIndex;
    }

    public static final MutableLiveData getEffectiveDateLive(HospitalCashOrderViewModel viewModel) {
        return viewModel.effectiveDate;
    }

    public static final FollowUpQuestion getAcceptFollowUpAnswer(HospitalCashOrderViewModel viewModel) {
        return viewModel.acceptFollowUpAnswer;
    }

    public static final FollowUpQuestion getMatchTargetAnswer(HospitalCashOrderViewModel viewModel) {
        return viewModel.matchTargetInsuranceAnswer;
    }

    public static final FollowUpQuestion getNoOtherInsuranceAnswer(HospitalCashOrderViewModel viewModel) {
        return viewModel.noOtherInsuranceAnswer;
    }

    public static final GatedLiveData getSpouseAgeIndexLive(HospitalCashOrderViewModel viewModel) {
        return viewModel.spouseAgeIndex;
    }

    public static final MutableFieldPair getSpouseDetailField(HospitalCashOrderViewModel viewModel) {
        return viewModel.spouseDetail;
    }

    public static final String getStudentOccupationCode(HospitalCashOrderViewModel viewModel) {
        return viewModel.studentOccupationCode;
    }

    /**
     * Lets the step-3 next button call the private isFormValid.
     */
    public static final boolean checkFormValid(HospitalCashOrderViewModel viewModel) {
        return viewModel.isFormValid();
    }

    // Labels of the current product's age groups; the mapped value itself is not used.
    private static final Collection<String> collectAgeGroupLabels(HospitalCashOrderViewModel viewModel, Product product) {
        Product current = viewModel.getProduct().getValue();
        Collection labels;
        if (current != null) {
            Iterable groups = current.getAgeGroups();
            // Presized to the group count, using 10 when the size is unknown.
            labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
            for (AgeGroup group : (Iterable<AgeGroup>) groups) {
                labels.add(group.getName());
            }
        } else {
            // With no product the labels are empty, so the non-empty mappers report false.
            labels = CollectionsKt.emptyList();
        }
        return labels;
    }

    /**
     * Step 1 needs an age group, a spouse decision and a children count; the effective date is
     * checked separately by the step-1 next button.
     */
    @Override
    public boolean canProceed() {
        return ageIndex.getValue() != null && hasSpouse.getValue() != null && childrenCount.getValue() != null;
    }

    @Override
    public HashMap<String, Object> getHashMapState() {
        return null;
    }

    @Override
    public HospitalCashService getOrderService() {
        return orderService;
    }

    @Override
    public OrderViewModel.OccupationMode getOccupationMode() {
        return OrderViewModel.OccupationMode.WithOccupation;
    }

    /**
     * Every target step gets the same holder.
     */
    @Override
    public QuestionsHolder getQuestionsHolder(int targetStep) {
        return questionnaire;
    }

    /**
     * Only updates the flag; the spouse form data and spouseAgeIndex stay as they are.
     */
    @Override
    public void setWithSpouse(boolean value) {
        hasSpouse.setValue(value);
    }

    /**
     * Stores a child's form at index, which must be below the current count. When a birth date is
     * present it first sets the child's eligibility flag from the age in whole years at the
     * effective date.
     */
    @Override
    public void addMember(int index, ValueBox<ChildFriendInfoFragment.FormData> data, boolean force) {
        // Outside the member-info step the data is only stored when force is true.
        if (isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || force) {
            ValueBox<LocalDate> dateOfBirth = (ValueBox) data.getValue().getDayOfBirth().getValue();
            if (dateOfBirth != null) {
                LocalDate effective = effectiveDate.getValue();
                org.threeten.bp.Period period;
                int years;
                // The period runs from the effective date back to the birth date, so its years are
                // negative; with no effective date the age counts as 0 and the flag becomes false.
                if (effective != null && (period = effective.until(dateOfBirth.getValue())) != null) {
                    years = period.getYears();
                } else {
                    years = 0;
                }
                Reference<Boolean> ageEligible = data.getValue().getShowIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment();
                int lower = minAge;
                int upper = this.maxAge;
                // Example: a child born 20 years and 4 months before the effective date gives -20,
                // abs 20, which lies within 18..23, so the flag is true; 17 or 24 gives false.
                int age = Math.abs(years);
                ageEligible.setValue(lower <= age && age <= upper);
            }
            // Stored with a TRUE state, so validity is not recalculated here.
            childDetails.get(index).setValue(data, Boolean.TRUE);
        }
    }

    /**
     * Submits the order with the policy holder, the spouse when hasSpouse is TRUE, every child
     * form in tab order, the applicant's occupation code, the plan and date, vouchers, consent,
     * both questionnaire answers, payment info and marketing data.
     */
    @Override
    protected void performCreateOrder(Function1<? super PaymentResult, Unit> result) {
        HospitalCashService service = getOrderService();
        String promoCode = getVerifyCode();
        PolicyHolder holder = buildPolicyHolder();
        Person spouse;
        // A null hasSpouse counts as no spouse.
        if (Intrinsics.areEqual(hasSpouse.getValue(), Boolean.TRUE)) {
            Object spouseValue = spouseDetail.getValue();
            spouse = ApplicantMapperKt.toPerson((ValueBox) spouseValue);
        } else {
            spouse = null;
        }
        Iterable details = this.childDetails;
        int size = CollectionsKt.collectionSizeOrDefault(details, 10);
        ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> children = new ArrayList<>(size);
        for (MutableFieldPair childField : (Iterable<MutableFieldPair>) details) {
            Object child = childField.getValue();
            children.add((ValueBox) child);
        }
        Object applicant = getApplicantDetailField().getValue();
        // The applicant's profession box and its occupation must be non-null, or the casts and
        // getCode throw.
        Object occupation = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) applicant).getValue()).getProfession().getValue();
        String occupationCode = ((Occupation) ((ValueBox) occupation).getValue()).getCode();
        HospitalCashOrderInfo info = buildOrderInfo$default(this, null, 1, null);
        Set<Voucher> vouchers = getSelectedVouchers();
        MarketingConsent consent = getMarketingConsentLive().getValue();
        // Both answers are cast and unboxed, so they must hold non-null values at this point.
        Object noOtherInsurance = noOtherInsuranceAnswer.getAnswer().getValue();
        boolean noOtherInsuranceValue = (Boolean) noOtherInsurance;
        Object matchTarget = matchTargetInsuranceAnswer.getAnswer().getValue();
        boolean matchTargetValue = (Boolean) matchTarget;
        HospitalCashUnderwrite underwrite = new HospitalCashUnderwrite(noOtherInsuranceValue, matchTargetValue);
        PaymentInfo paymentInfo = buildPaymentInfo();
        service.submitOrder(promoCode, holder, spouse, children, occupationCode, info, vouchers, consent, underwrite, paymentInfo, buildMarketingPromotion(), getMarketingProgramCode().getValue(), result);
    }

    /**
     * Builds the member tabs: a spouse tab when hasSpouse is TRUE, then one tab per child. Spouse
     * plus 2 children gives [Spouse, Children, Children], and an empty list makes step 3 skip the
     * member step.
     */
    @Override
    public List<MemberTabsFragment.MemberType> getItems() {
        ArrayList<MemberTabsFragment.MemberType> items = new ArrayList<>();
        if (Intrinsics.areEqual(hasSpouse.getValue(), Boolean.TRUE)) {
            items.add(MemberTabsFragment.MemberType.Spouse);
        }
        Number count = childrenCount.getValue();
        // A null count gives zero child tabs.
        int childCount = (count == null ? Integer.valueOf(0) : count).intValue();
        for (int i = 0; i < childCount; i++) {
            items.add(MemberTabsFragment.MemberType.Children);
        }
        return items;
    }

    /**
     * Used from outside this class; it rebuilds the children and then requests a new quote.
     */
    @Override
    public void setChildrenCount(int count) {
        setChildrenCount(count, true);
    }

    /**
     * Quotes a plan from the applicant's age-group code, the spouse's code when hasSpouse is TRUE,
     * and the child count; the product and childrenCount must be non-null.
     */
    @Override
    protected void quotePlan(CoveragePlan plan, Function1<? super QuoteOutcome, Unit> result) {
        Object product = getProduct().getValue();
        AgeGroup ageGroup = ((Product) product).ageGroupAt(ageIndex.getValue());
        String ageGroupCode;
        // If ageGroupAt gives no group for the index, for example a null index, or the group has
        // no code, the last age group's code is used.
        if (ageGroup == null || (ageGroupCode = ageGroup.getCode()) == null) {
            Object fallbackProduct = getProduct().getValue();
            ageGroupCode = CollectionsKt.last(((Product) fallbackProduct).getAgeGroups()).getCode();
        }
        Object spouseProduct = getProduct().getValue();
        AgeGroup spouseAgeGroup = ((Product) spouseProduct).ageGroupAt(spouseAgeIndex.getValue());
        String spouseAgeGroupCode = spouseAgeGroup != null ? spouseAgeGroup.getCode() : null;
        HospitalCashService service = getOrderService();
        HospitalCashOrderInfo info = buildOrderInfo(plan);
        // Any spouse index is ignored unless hasSpouse is TRUE.
        String spouseCode = Intrinsics.areEqual(hasSpouse.getValue(), Boolean.TRUE) ? spouseAgeGroupCode : null;
        Object count = childrenCount.getValue();
        service.requestQuote(info, ageGroupCode, spouseCode, ((Number) count).intValue(), result);
    }

    @Override
    public LiveData<ValueBox<ApplicantFragment.ApplicantFormState>> getSpouseDataLive() {
        return spouseDetailLive;
    }

    /**
     * Restores the defaults: the first age group, no spouse, no children, a blank spouse form, no
     * effective date, an effective-date range from tomorrow to today plus 30 days, and a cleared
     * questionnaire.
     */
    @Override
    public void resetForm() {
        ageIndex.setValue(0);
        // A null spouse index matches the no-spouse default set on the next line.
        spouseAgeIndex.setValue(null);
        hasSpouse.setValue(Boolean.FALSE);
        // Passes false so that resetting does not request a quote.
        setChildrenCount(0, false);
        spouseDetail.setValue(new ValueBox<>(new ApplicantFragment.ApplicantFormState(null, null, null, null, null, null, null, 127, null)), Boolean.TRUE);
        // Tomorrow is the earliest effective date, so today cannot be picked.
        minEffectiveDate.setValue(DateUtilsKt.nextDay(DateUtilsKt.getHongKongToday()));
        effectiveDate.setValue(null);
        maxEffectiveDate.setValue(DateUtilsKt.getHongKongToday().plusDays(offsetMonths));
        questionnaire.reset();
        Iterator<FollowUpQuestion> iterator = questionnaireAnswers.iterator();
        while (iterator.hasNext()) {
            // Each answer is cleared through updateAnswer, the same call the question callbacks
            // use.
            iterator.next().updateAnswer(null);
        }
    }

    /**
     * The spouse form is enabled exactly when hasSpouse is true.
     */
    @Override
    public LiveData<Boolean> getEnabledLive() {
        return hasSpouseLive;
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    /**
     * Wires the step-1 pickers and the next button to this view model; the applicant age picker
     * also shows the login prompt flag, and the spouse picker shares the same age-group options.
     */
    @Override
    public WidgetData[] getStep1Widgets() {
        // After setting the index it rebuilds the stored applicant details through
        // copyWithDefaults with a new AdultInput marked Valid and saves them with a TRUE state.
        Function1<Integer, Unit> onAgeRangeSelected = index -> {
            getAgeIndexLive(this).setValue(index);
            ValueBox<OrderApplicantDetailView.ApplicantDetails> applicant = (ValueBox) getApplicantDetailField().getValue();
            if (applicant != null) {
                getApplicantDetailField()
                        .setValue(applicant.with(OrderApplicantDetailView.ApplicantDetails.copyWithDefaults(applicant.getValue(), null, null, null,
                        new AdultInput(null, AdultValidity.Valid), null, null, false, false, 247, null)), Boolean.TRUE);
            }
            return Unit.INSTANCE;
        };
        // Picking a spouse age group also sets hasSpouse: a null index means no spouse, any index
        // means with spouse.
        Function1<Integer, Unit> onSpouseAgeRangeSelected = index -> {
            getSpouseAgeIndexLive(this).setValue(index);
            ValueBox spouse = (ValueBox) getSpouseDetailField(this).getValue();
            if (spouse != null) {
                getSpouseDetailField(this)
                        .setValue(spouse.with(ApplicantFragment.ApplicantFormState.copy$default((ApplicantFragment.ApplicantFormState) spouse.getValue(), null, null, null,
                        new AdultInput(null, AdultValidity.Valid), null, null, null, 119, null)), Boolean.TRUE);
            }
            setWithSpouse(index != null);
            return Unit.INSTANCE;
        };
        // Goes through applyChildrenCount with false, so changing the count does not request a
        // quote.
        Function1<Integer, Unit> onChildrenCountSelected = count -> {
            applyChildrenCount(this, count, false);
            return Unit.INSTANCE;
        };
        Function1<LocalDate, Unit> onEffectiveDateSelected = date -> {
            getEffectiveDateLive(this).setValue(date);
            return Unit.INSTANCE;
        };
        // Tracks the quote step, collects every missing-input error so both show at once, and only
        // when there are none requests a quote with ProceedToNextStep as its callback.
        Function1<View, Unit> onNextStepClick = view -> {
            Product product = getProduct().getValue();
            ProductOverview overview;
            CoverageCategory category;
            String categoryName;
            // Falls back to the category name "HOSPITAL_CASH" when the product, overview or
            // category is missing.
            if (product == null || (overview = product.getOverview()) == null || (category = overview.getCategory()) == null || (categoryName = category.name()) == null) {
                categoryName = "HOSPITAL_CASH";
            }
            trackQuoteStep(categoryName, null);
            ArrayList errors = new ArrayList<>();
            if (getEffectiveDateLive(this).getValue() == null) {
                errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_effective_date));
            }
            if (getAgeIndexLive(this).getValue() == null) {
                errors.add(new ErrorMessageText.ResourceError(R.string.error_message_age_not_in_age_groups));
            }
            if (errors.size() > 0) {
                showErrors(errors);
            } else {
                quoteOrder(new ProceedToNextStep(this));
            }
            return Unit.INSTANCE;
        };
        return new WidgetData[]{new WidgetData.Step1TitleField(R.id.hospital_cash_text_header_title),
                new WidgetData.TitledPickerDataWithLiveOptions(R.id.hospital_cash_age_range_picker,
                R.string.order_step1_age_range, 0, R.string.order_step1_age_range, 0,
                ageGroupOptions, ageIndex, onAgeRangeSelected, showLoginPrompt, null, 512, null),
                new WidgetData.TitledPickerDataWithLiveOptions(R.id.hospital_cash_spouse_age_range_picker,
                R.string.order_step1_spouse_age_range, 0,
                R.string.order_step1_spouse_age_range,
                R.string.order_step1_age_range_select_age, ageGroupOptions, spouseAgeIndex, onSpouseAgeRangeSelected, null, null, 768, null),
                new WidgetData.TitledNumberPickerData(R.id.hospital_cash_no_of_children_number_picker,
                R.string.order_step1_no_of_children, onChildrenCountSelected, childrenCount, 0, 4),
                new WidgetData.TitledDatePickerData(R.id.hospital_cash_effective_date_picker,
                R.string.order_step1_insurance_effective_date, onEffectiveDateSelected, effectiveDate, minEffectiveDate, maxEffectiveDate),
                new WidgetData.ButtonData(R.id.hospital_cash_next_step_button,
                R.string.order_step1_next_button_text, onNextStepClick)};
    }

    /**
     * Same inputs as performCreateOrder except payment info, with the marketing program code taken
     * from buildMarketingProgramCode.
     */
    @Override
    protected void underwriteOrder(Function1<? super UnderwriteResponse, Unit> result) {
        HospitalCashService service = getOrderService();
        String promoCode = getVerifyCode();
        PolicyHolder holder = buildPolicyHolder();
        Person spouse;
        if (Intrinsics.areEqual(hasSpouse.getValue(), Boolean.TRUE)) {
            Object spouseValue = spouseDetail.getValue();
            spouse = ApplicantMapperKt.toPerson((ValueBox) spouseValue);
        } else {
            spouse = null;
        }
        Iterable details = this.childDetails;
        int size = CollectionsKt.collectionSizeOrDefault(details, 10);
        ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> children = new ArrayList<>(size);
        for (MutableFieldPair childField : (Iterable<MutableFieldPair>) details) {
            Object child = childField.getValue();
            children.add((ValueBox) child);
        }
        Object applicant = getApplicantDetailField().getValue();
        Object occupation = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) applicant).getValue()).getProfession().getValue();
        String occupationCode = ((Occupation) ((ValueBox) occupation).getValue()).getCode();
        HospitalCashOrderInfo info = buildOrderInfo$default(this, null, 1, null);
        Set<Voucher> vouchers = getSelectedVouchers();
        MarketingConsent consent = getMarketingConsentLive().getValue();
        Object noOtherInsurance = noOtherInsuranceAnswer.getAnswer().getValue();
        boolean noOtherInsuranceValue = (Boolean) noOtherInsurance;
        Object matchTarget = matchTargetInsuranceAnswer.getAnswer().getValue();
        boolean matchTargetValue = (Boolean) matchTarget;
        service.underwriteOrder(promoCode, holder, spouse, children, occupationCode, info, vouchers, consent, new HospitalCashUnderwrite(noOtherInsuranceValue, matchTargetValue),
                buildMarketingPromotion(), buildMarketingProgramCode(), result);
    }

    // Returns the position of the first member section to focus, shifted by one, and shows the errors found.
    @Override
    public Integer validateMembers() {
        // The LinkedHashSet drops repeated errors and keeps the order in which they were added.
        LinkedHashSet errors = new LinkedHashSet<>();
        ArrayList sections = new ArrayList<>();
        // Section order is applicant, spouse when hasSpouse is TRUE, then children, which matches
        // the tab order from getItems after the applicant.
        sections.add(getApplicantDetailField());
        if (Intrinsics.areEqual(hasSpouse.getValue(), Boolean.TRUE)) {
            sections.add(spouseDetail);
        }
        sections.addAll(childDetails);
        SectionFinder sectionFinder = SectionFinder.INSTANCE;
        // The first invalid section takes precedence; a student-rule violation is only focused
        // when nothing earlier is invalid, but its error is shown in either case.
        Integer indexToFocus = sectionFinder.indexOfFirstInvalid(sections);
        Pair<Integer, MemberTriple> studentIssue = sectionFinder.findStudentViolation(sections);
        if (studentIssue != null) {
            int sectionIndex = ((Number) studentIssue.getFirst()).intValue();
            MemberTriple member = studentIssue.getSecond();
            if (indexToFocus == null) {
                indexToFocus = sectionIndex;
            }
            errors.add(new ErrorMessageText.ResourceError(R.string.error_message_child_must_be_full_time_student_unmarried_and_is_not_under_full_time_employment,
                    member.getSecond().getValue()));
        }
        // Duplicate certificate numbers are only checked when no other problem was found.
        if (indexToFocus == null) {
            Pair<Integer, MemberTriple> duplicate = sectionFinder.findDuplicateCertificate(sections);
            if (duplicate != null) {
                int sectionIndex = ((Number) duplicate.getFirst()).intValue();
                MemberTriple member = duplicate.getSecond();
                indexToFocus = sectionIndex;
                errors.add(new ErrorMessageText.ResourceError(R.string.error_message_certificate_no_duplication,
                        member.getFirst().getValue(), member.getSecond().getValue()));
            }
        }
        if (!errors.isEmpty()) {
            showErrors(CollectionsKt.toList(errors));
        }
        // The applicant at 0 becomes -1, and with a spouse an invalid first child at section 2
        // becomes 1, the second member tab.
        return indexToFocus != null ? Integer.valueOf(indexToFocus.intValue() - 1) : null;
    }

    /**
     * Builds the applicant-step form items; each change callback only stores data while the
     * applicant-info step is current, except the mailing switch, which is always stored.
     */
    @Override
    public OrderStep3Fragment.FormItem[] getStep3FormItems() {
        Function1<ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> onApplicantChanged = it -> {
            if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                ValueBox<LocalDate> dateOfBirth = (ValueBox) it.getValue().getDayOfBirth().getValue();
                if (dateOfBirth != null) {
                    Object productValue = getProduct().getValue();
                    Product product = (Product) productValue;
                    List<AgeGroup> groups = product.getAgeGroups();
                    Object date = getEffectiveDateLive(this).getValue();
                    // The applicant's age at the effective date picks the age group; if its
                    // position differs from ageIndex, the index is updated and a new quote is
                    // requested.
                    int index = CollectionsKt.indexOf(groups, product.findAgeGroup(DateUtilsKt.calculateAge(dateOfBirth, (LocalDate) date)));
                    Integer current = (Integer) getAgeIndexLive(this).getValue();
                    if (current == null || current.intValue() != index) {
                        getAgeIndexLive(this).setValue(index);
                        this.quoteOrder();
                    }
                }
                // Stored with a TRUE state even when the age group did not change.
                getApplicantDetailField().setValue(it, Boolean.TRUE);
            }
            return Unit.INSTANCE;
        };
        Function1<ValueBox<OrderViewModel.ContactInfo>, Unit> onContactInfoChanged = it -> {
            if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                getContactInfoField().setValue(it, Boolean.TRUE);
            }
            return Unit.INSTANCE;
        };
        Function1<ValueBox<Boolean>, Unit> onMailingSwitchChanged = it -> {
            getMailingSwitchField().setValue(it);
            return Unit.INSTANCE;
        };
        Function1<ValueBox<AddressInformationView.AddressData>, Unit> onAddressChanged = it -> {
            if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                // Address edits are stored as Valid; validation happens later through isFormValid.
                getAddressInformationField().setValue(it, AddressInformationView.ValidationError.Valid);
            }
            return Unit.INSTANCE;
        };
        // Re-stores the current address with a Valid state.
        Function0<Unit> onAddressReset = () -> {
            MutableFieldPair addressField = getAddressInformationField();
            Object address = getAddressInformationField().getValue();
            addressField.setValue(address, AddressInformationView.ValidationError.Valid);
            return Unit.INSTANCE;
        };
        // If the form passes, P2 plans reject applicants whose occupation code is the student
        // code, reporting the surname and Hkid (empty when missing); otherwise it skips the member
        // step when there are no spouse or children, or moves to it.
        Function1<View, Unit> onNextStepClick = view -> {
            trackApplicantStep(OrderFragment.OrderType.HospitalCash);
            if (checkFormValid(this)) {
                Object plan = getSelectedPlanLive().getValue();
                // The selected plan must be non-null for the cast and isP2 call.
                if (((CoveragePlan) plan).isP2()) {
                    ValueBox<OrderApplicantDetailView.ApplicantDetails> applicant = (ValueBox) getApplicantDetailField().getValue();
                    OrderApplicantDetailView.ApplicantDetails details;
                    ValidatedField occupationField;
                    ValueBox occupationBox;
                    Occupation occupation;
                    String occupationCode;
                    if (applicant != null && (details = applicant.getValue()) != null && (occupationField = details.getProfession()) != null
                            && (occupationBox = (ValueBox) occupationField.getValue()) != null && (occupation = (Occupation) occupationBox.getValue()) != null) {
                        occupationCode = occupation.getCode();
                    } else {
                        occupationCode = null;
                    }
                    if (Intrinsics.areEqual(occupationCode, getStudentOccupationCode(this))) {
                        String[] args = new String[2];
                        ValueBox<OrderApplicantDetailView.ApplicantDetails> nameSource = (ValueBox) getApplicantDetailField().getValue();
                        String idNumber = "";
                        OrderApplicantDetailView.ApplicantDetails nameDetails;
                        ValidatedField nameField;
                        ValueBox nameBox;
                        String name;
                        if (nameSource == null || (nameDetails = nameSource.getValue()) == null || (nameField = nameDetails.getSurname()) == null
                                || (nameBox = (ValueBox) nameField.getValue()) == null || (name = (String) nameBox.getValue()) == null) {
                            name = "";
                        }
                        args[0] = name;
                        ValueBox<OrderApplicantDetailView.ApplicantDetails> idSource = (ValueBox) getApplicantDetailField().getValue();
                        if (idSource != null) {
                            OrderApplicantDetailView.ApplicantDetails idDetails = idSource.getValue();
                            if (idDetails != null) {
                                ValidatedField idField = idDetails.getHkid();
                                if (idField != null) {
                                    ValueBox idBox = (ValueBox) idField.getValue();
                                    if (idBox != null) {
                                        String idValue = (String) idBox.getValue();
                                        if (idValue != null) {
                                            idNumber = idValue;
                                        }
                                    }
                                }
                            }
                        }
                        args[1] = idNumber;
                        showErrors(CollectionsKt.listOf(new ErrorMessageText.ResourceError(R.string.hospital_plan_2_not_applicable_to_student,
                                args)));
                        return Unit.INSTANCE;
                    }
                }
                // With no members, skipMemberStep(false) is used instead of goToNextStep.
                if (getItems().isEmpty()) {
                    skipMemberStep(false);
                } else {
                    this.goToNextStep();
                }
            }
            return Unit.INSTANCE;
        };
        return new OrderStep3Fragment.FormItem[]{new OrderStep3Fragment.FormItem.ApplicantDetailItem(R.id.applicant_detail, getApplicantDetailField().getLiveData(), getGendersLive(), applicantMinBirthDate, applicantMaxBirthDate, getOccupationsLive(),
                onApplicantChanged), new OrderStep3Fragment.FormItem.ContactInfoItem(R.id.contact_info, getContactInfoField().getLiveData(), onContactInfoChanged),
                new OrderStep3Fragment.FormItem.SecureSwitchItem(R.id.mailing_address_same_as_profile_address,
                R.string.order_mailing_address_same_as_profile_address, getMailingSwitchEnabled(), getMailingSwitchField(), getProfileAddressText(), onMailingSwitchChanged),
                new OrderStep3Fragment.FormItem.AddressItem(R.id.address_form, isMailingAddressDifferent(), getAddressInformationField().handle(), getLocalRegionsLive(), onAddressChanged, onAddressReset),
                new OrderStep3Fragment.FormItem.ButtonItem(R.id.next_step_button, onNextStepClick)};
    }

    /**
     * Queries only when a program code is set; with no code, result is never called.
     */
    @Override
    protected void validateMarketingProgram(Function1<? super MarketingProgramOutcome, Unit> result) {
        String marketingProgramCode = getMarketingProgramCode().getValue();
        if (marketingProgramCode != null) {
            getOrderService().queryMarketingProgram(marketingProgramCode, result);
        }
    }

    /**
     * Six rows: plan details title, insurance type, effective date, the applicant, the spouse and
     * the children. hasSpouse and childrenCount must be non-null because both are unboxed.
     */
    @Override
    public List<OrderStepAdapter.OrderRow> getSummaryRows() {
        Object hasSpouseValue = hasSpouse.getValue();
        int spouseCount = ((Boolean) hasSpouseValue).booleanValue() ? 1 : 0;
        Object countValue = childrenCount.getValue();
        int childCount = ((Number) countValue).intValue();
        OrderStepAdapter.OrderRow[] rows = new OrderStepAdapter.OrderRow[6];
        rows[0] = new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step4_plan_details);
        int typeTitleRes = getApplicantTypeTitleRes();
        rows[1] = new OrderStepAdapter.OrderRow.RowWithTextIdRow(R.string.order_step4_insurance_type, typeTitleRes);
        Object dateValue = effectiveDate.getValue();
        LocalDate date = (LocalDate) dateValue;
        rows[2] = new OrderStepAdapter.OrderRow.DateRow(R.string.order_step4_insurance_effective_date, date);
        // The applicant count is always shown as 1.
        String applicantCount = String.valueOf(1);
        Object applicantValue = getApplicantDetailField().getValue();
        ValueBox applicant = (ValueBox) applicantValue;
        Object contactValue = getContactInfoField().getValue();
        ValueBox contactInfo = (ValueBox) contactValue;
        ValueBox<String> addressText = getAddressText();
        Boolean showPlan = getHasMultiplePlans().getValue();
        // The plan goes into the applicant row only when there are several plans; otherwise, or
        // when the flag is null, it is null.
        CoveragePlan plan = showPlan != null ? ConditionalKt.runIf(showPlan.booleanValue(), (Function0<CoveragePlan>) () -> getSelectedPlanLive().getValue()) : null;
        BigDecimal firstPremium = getVerifyTotalPremium().getValue();
        List applicantRows = CollectionsKt.listOf(new OrderStepAdapter.OrderRow.ApplicantInfoRow(applicant, contactInfo, addressText, plan, firstPremium,
                R.string.order_premium_hospital_cash_summary_payable_title));
        rows[3] = new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_applicant, applicantCount, applicantRows);
        String spouseCountText = String.valueOf(spouseCount);
        Object hasSpouseAgain = hasSpouse.getValue();
        List spouseRows;
        // Without a spouse the spouse section still appears, with count 0 and no rows.
        if ((Boolean) hasSpouseAgain) {
            Object spouseValue = spouseDetail.getValue();
            ValueBox spouse = (ValueBox) spouseValue;
            spouseRows = CollectionsKt.listOf(new OrderStepAdapter.OrderRow.SpouseInfoRow(spouse));
        } else {
            spouseRows = CollectionsKt.emptyList();
        }
        rows[4] = new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_spouse, spouseCountText, spouseRows);
        String childCountText = String.valueOf(childCount);
        Iterable details = this.childDetails;
        int size = CollectionsKt.collectionSizeOrDefault(details, 10);
        ArrayList childRows = new ArrayList<>(size);
        for (MutableFieldPair childField : (Iterable<MutableFieldPair>) details) {
            Object childValue = childField.getValue();
            ValueBox child = (ValueBox) childValue;
            // One row per child form, in tab order.
            childRows.add(new OrderStepAdapter.OrderRow.ChildFriendInfoRow(child, null, null, null));
        }
        rows[5] = new OrderStepAdapter.OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_children, childCountText, childRows);
        return CollectionsKt.listOf(rows);
    }

    /**
     * Verifies pricing with plan info, policy holder, occupation code, the raw spouse form box
     * (not a Person) when hasSpouse is TRUE, the child forms, vouchers and program code.
     */
    @Override
    protected void performVerifyOrder(Function1<? super CheckoutResult, Unit> result) {
        HospitalCashService service = getOrderService();
        HospitalCashOrderInfo info = buildOrderInfo$default(this, null, 1, null);
        PolicyHolder holder = buildPolicyHolder();
        Object applicant = getApplicantDetailField().getValue();
        Object occupation = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) applicant).getValue()).getProfession().getValue();
        String occupationCode = ((Occupation) ((ValueBox) occupation).getValue()).getCode();
        ValueBox spouse = Intrinsics.areEqual(hasSpouse.getValue(), Boolean.TRUE) ? spouseDetail.getValue() : null;
        Iterable details = this.childDetails;
        ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> children = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(details, 10));
        for (MutableFieldPair childField : (Iterable<MutableFieldPair>) details) {
            Object child = childField.getValue();
            children.add((ValueBox) child);
        }
        service.verifyOrder(info, holder, occupationCode, spouse, children, getSelectedVouchers(), getMarketingProgramCode().getValue(), result);
    }

    /**
     * Fixed list of both member types, unlike getItems, which depends on the current choices.
     */
    @Override
    public List<MemberTabsFragment.MemberType> getMemberTypes() {
        return CollectionsKt.listOf(new MemberTabsFragment.MemberType[]{MemberTabsFragment.MemberType.Spouse, MemberTabsFragment.MemberType.Children});
    }

    /**
     * Builds the price breakdown; both branches add the same rows in the same order, and only the
     * levy branch adds a LevyRow before the first-premium total row at the end.
     */
    @Override
    public List<OrderStepAdapter.OrderRow> getConfirmationRows() {
        // The levy row appears only when the levy-ready value is exactly TRUE; null counts as
        // false.
        boolean hasLevy = Intrinsics.areEqual(getVerifyIsLevyReady().getValue(), Boolean.TRUE);
        String offerDescription = "";
        // Shown when no program code is set.
        String programCode = "--";
        ArrayList<OrderStepAdapter.OrderRow> rows;
        OrderStepAdapter.OrderRow.TotalPriceRow totalRow;
        if (hasLevy) {
            rows = new ArrayList<>();
            String planName = getNameLive().getValue();
            Boolean showPlan = getHasMultiplePlans().getValue();
            CoveragePlan plan = getSelectedPlanLive().getValue();
            rows.add(new OrderStepAdapter.OrderRow.PlanTitleRow(planName, showPlan, plan));
            int typeTitleRes = getApplicantTypeTitleRes();
            rows.add(new OrderStepAdapter.OrderRow.RowWithTextIdRow(R.string.order_step4_insurance_type, typeTitleRes));
            Object dateValue = effectiveDate.getValue();
            LocalDate date = (LocalDate) dateValue;
            rows.add(new OrderStepAdapter.OrderRow.DateRow(R.string.order_step4_insurance_effective_date, date));
            rows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object grossValue = getVerifyGrossPremium().getValue();
            BigDecimal gross = (BigDecimal) grossValue;
            rows.add(new OrderStepAdapter.OrderRow.PriceRow(R.string.order_premium_hospital_cash_confirm_payment_gross,
                    gross));
            Object discountValue = getVerifyDiscountAmount().getValue();
            BigDecimal discount = (BigDecimal) discountValue;
            rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_discount, discount));
            String marketingProgramCode = getMarketingProgramCode().getValue();
            if (marketingProgramCode != null) {
                programCode = marketingProgramCode;
            }
            rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.marketing_program_code_title, programCode));
            CharSequence codeText = (CharSequence) getMarketingProgramCode().getValue();
            // The promotion row appears only for a non-empty code, while the code row always
            // appears.
            if (codeText != null && codeText.length() != 0) {
                Object promotionValue = getVerifyPromotionMessage().getValue();
                String promotion = (String) promotionValue;
                rows.add(new OrderStepAdapter.OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, promotion));
            }
            Object voucherValue = getVerifyVoucherAmount().getValue();
            BigDecimal voucher = (BigDecimal) voucherValue;
            rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step7_voucher_value_month, voucher));
            Object options = getOrderOptions().getValue();
            ProductOffer offer = ((OrderOptions) options).findProductOffer(getOfferKey());
            if (offer != null) {
                String description = offer.getName();
                if (description != null) {
                    offerDescription = description;
                }
            }
            rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_exclusive_offer, offerDescription));
            Object levyValue = getVerifyLevy().getValue();
            BigDecimal levy = (BigDecimal) levyValue;
            Object hasLevyValue = getVerifyIsLevyReady().getValue();
            boolean levyApplied = (Boolean) hasLevyValue;
            Object levyNoteValue = getVerifyLevyRate().getValue();
            String levyNote = (String) levyNoteValue;
            // The levy-ready value is unboxed again here; it is known to be TRUE in this branch.
            rows.add(new OrderStepAdapter.OrderRow.LevyRow(levy, levyApplied, levyNote));
            Object firstPremiumValue = getVerifyTotalPremium().getValue();
            BigDecimal firstPremium = (BigDecimal) firstPremiumValue;
            totalRow = new OrderStepAdapter.OrderRow.TotalPriceRow(R.string.order_step7_first_premium, firstPremium);
        } else {
            rows = new ArrayList<>();
            String planName = getNameLive().getValue();
            Boolean showPlan = getHasMultiplePlans().getValue();
            CoveragePlan plan = getSelectedPlanLive().getValue();
            rows.add(new OrderStepAdapter.OrderRow.PlanTitleRow(planName, showPlan, plan));
            int typeTitleRes = getApplicantTypeTitleRes();
            rows.add(new OrderStepAdapter.OrderRow.RowWithTextIdRow(R.string.order_step4_insurance_type, typeTitleRes));
            Object dateValue = effectiveDate.getValue();
            LocalDate date = (LocalDate) dateValue;
            rows.add(new OrderStepAdapter.OrderRow.DateRow(R.string.order_step4_insurance_effective_date, date));
            rows.add(new OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object grossValue = getVerifyGrossPremium().getValue();
            BigDecimal gross = (BigDecimal) grossValue;
            rows.add(new OrderStepAdapter.OrderRow.PriceRow(R.string.order_premium_hospital_cash_confirm_payment_gross,
                    gross));
            Object discountValue = getVerifyDiscountAmount().getValue();
            BigDecimal discount = (BigDecimal) discountValue;
            rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step_discount, discount));
            String marketingProgramCode = getMarketingProgramCode().getValue();
            if (marketingProgramCode != null) {
                programCode = marketingProgramCode;
            }
            rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.marketing_program_code_title, programCode));
            CharSequence codeText = (CharSequence) getMarketingProgramCode().getValue();
            if (codeText != null && codeText.length() != 0) {
                Object promotionValue = getVerifyPromotionMessage().getValue();
                String promotion = (String) promotionValue;
                rows.add(new OrderStepAdapter.OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, promotion));
            }
            Object voucherValue = getVerifyVoucherAmount().getValue();
            BigDecimal voucher = (BigDecimal) voucherValue;
            rows.add(new OrderStepAdapter.OrderRow.DiscountRow(R.string.order_step7_voucher_value_month, voucher));
            Object options = getOrderOptions().getValue();
            ProductOffer offer = ((OrderOptions) options).findProductOffer(getOfferKey());
            if (offer != null) {
                String description = offer.getName();
                if (description != null) {
                    offerDescription = description;
                }
            }
            rows.add(new OrderStepAdapter.OrderRow.TextRow(R.string.order_step_exclusive_offer, offerDescription));
            Object firstPremiumValue = getVerifyTotalPremium().getValue();
            BigDecimal firstPremium = (BigDecimal) firstPremiumValue;
            totalRow = new OrderStepAdapter.OrderRow.TotalPriceRow(R.string.order_step7_first_premium, firstPremium);
        }
        rows.add(totalRow);
        return rows;
    }

    /**
     * Sends the applicant's birth-date box and Hkid box to voucher verification; either is null
     * when the details or that field are missing.
     */
    @Override
    public void quoteVouchers(List<Voucher> vouchers, Function1<? super PaymentState, Unit> result) {
        HospitalCashService service = getOrderService();
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicant = (ValueBox) getApplicantDetailField().getValue();
        ValueBox idNumber = null;
        OrderApplicantDetailView.ApplicantDetails details;
        ValidatedField dateOfBirthField;
        ValueBox dateOfBirth;
        if (applicant != null && (details = applicant.getValue()) != null && (dateOfBirthField = details.getDayOfBirth()) != null) {
            dateOfBirth = (ValueBox) dateOfBirthField.getValue();
        } else {
            dateOfBirth = null;
        }
        ValueBox<OrderApplicantDetailView.ApplicantDetails> idSource = (ValueBox) getApplicantDetailField().getValue();
        if (idSource != null) {
            OrderApplicantDetailView.ApplicantDetails idDetails = idSource.getValue();
            if (idDetails != null) {
                ValidatedField idField = idDetails.getHkid();
                if (idField != null) {
                    idNumber = (ValueBox) idField.getValue();
                }
            }
        }
        service.verifyVouchers(vouchers, dateOfBirth, idNumber, result);
    }

    @Override
    public List<OrderFragment.OrderStep> getSteps() {
        return steps;
    }

    /**
     * Child birth dates run from the birthDateForAgeLimit bound to the earlier of six months
     * before the effective date and yesterday; effectiveDate must be non-null.
     */
    @Override
    public DateRange getChildrenBirthDateRange() {
        Object dateValue = effectiveDate.getValue();
        // With an effective date between tomorrow and today plus 30 days, six months earlier is
        // always before yesterday, so that term decides.
        LocalDate latest = kotlin.ranges.RangesKt.coerceAtMost(((LocalDate) dateValue).minusMonths(cutoffMonths), DateUtilsKt.previousDay(DateUtilsKt.getHongKongToday()));
        Object startValue = effectiveDate.getValue();
        LocalDate earliest = DateUtilsKt.birthDateForAgeLimit((LocalDate) startValue, maxAgeMonths);
        return new DateRange(earliest, latest);
    }

    @Override
    public ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> getChildrenDataList() {
        return childFields;
    }

    /**
     * Adult birth-date range measured at the effective date: from the 60 limit through 18 years
     * before that date; effectiveDate must be non-null.
     */
    @Override
    public DateRange getDateRange() {
        Object dateValue = effectiveDate.getValue();
        LocalDate earliest = DateUtilsKt.birthDateForAgeLimit((LocalDate) dateValue, adultMaxAge);
        Object endValue = effectiveDate.getValue();
        LocalDate latest = ((LocalDate) endValue).minusYears(adultMinAge);
        return new DateRange(earliest, latest);
    }

    /**
     * Stores the spouse form while the member-info step is current or when force is true, then
     * realigns spouseAgeIndex with the spouse's age.
     */
    @Override
    public void setSpouseData(ValueBox<ApplicantFragment.ApplicantFormState> spouseData, boolean force) {
        if (isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || force) {
            // Stored before the age check, so the form keeps the value even if the product lookup
            // below throws.
            spouseDetail.setValue(spouseData, Boolean.TRUE);
            ValueBox<LocalDate> dateOfBirth = (ValueBox) spouseData.getValue().getDayOfBirth().getValue();
            if (dateOfBirth != null) {
                Object productValue = getProduct().getValue();
                Product product = (Product) productValue;
                List<AgeGroup> groups = product.getAgeGroups();
                Object dateValue = effectiveDate.getValue();
                // Same lookup as for the applicant; the product must be non-null.
                int index = CollectionsKt.indexOf(groups, product.findAgeGroup(DateUtilsKt.calculateAge(dateOfBirth, (LocalDate) dateValue)));
                Integer current = spouseAgeIndex.getValue();
                // Unlike the applicant callback, a changed spouse group does not request a new
                // quote here.
                if (current == null || current.intValue() != index) {
                    spouseAgeIndex.setValue(index);
                }
            }
        }
    }

    @Override
    public LiveData<Integer> getChildCountLiveData() {
        return childrenCountLive;
    }

    @Override
    public boolean isFreeOrderAllowed() {
        return forceUpdate;
    }

}
