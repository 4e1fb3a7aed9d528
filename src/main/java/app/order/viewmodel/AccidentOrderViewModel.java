/*
 * Holds the state of an accident insurance order wizard on top of OrderViewModel: the step-1
 * choices (spouse yes/no, child count, effective date), the spouse form, one form per child, and a
 * six-question health questionnaire. Step-1 widgets and step-3 form items write into the LiveData
 * fields here. Changing a birth date, the spouse flag through its setter, or the child count
 * through setChildrenCount calls quoteOrder. The same fields are read back to build the quote,
 * verify, underwrite and submit requests on AccidentOrderService, and to build the summary and
 * confirmation rows. The constructor runs resetForm once to set the defaults.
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

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.Occupation;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.info.ProductOffer;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.Underwrite;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderInfo;
import com.pelmero.hlinsurance.domain.product.AgeGroup;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import app.message.ErrorMessageText;
import app.event.ValueBox;
import app.form.FieldPairHandle;
import app.form.MutableFieldPair;
import app.filepicker.ConditionalKt;
import app.filepicker.DateUtilsKt;
import app.filepicker.GatedLiveData;
import app.filepicker.QueuedLiveData;
import app.filepicker.Reference;
import app.order.AccidentOrderService;
import app.order.PaymentResult;
import app.order.validation.MemberTriple;
import app.order.validation.SectionFinder;
import app.product.CoverageCategory;
import app.product.CoveragePlan;
import app.product.Product;
import app.validation3.ValidatedField;

import domain.daterange.DateRange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import app.ui.state.MarketingProgramOutcome;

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

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;

import questionnaire.FollowUpQuestion;
import questionnaire.QuestionData;
import questionnaire.QuestionsHolder;
import questionnaire.QuestionsProvider;

import ui.order.rows.OrderStepAdapter.OrderRow;

/**
 * Implements several small interfaces so that one instance answers the spouse, child-count,
 * member-tab and questionnaire queries. Every override below reads the same LiveData fields, so
 * each value has one source.
 */
public final class AccidentOrderViewModel extends OrderViewModel
        implements OrderUiState, MemberTypeSource, SpouseDataHolder, ChildCountable, QuestionsProvider,
        OrderRefreshable, OnConfirmProvider {
    private boolean cardPayment;
    /**
     * Inclusive age bounds, in whole years, for which addMember turns on a child's full-time
     * student check. Ages 22 and 23 both qualify.
     */
    private final int studentCheckMinAge;
    private final int studentCheckMaxAge;
    /**
     * childMaxAge is passed to birthDateForAgeLimit as a year limit. childMinAge is subtracted
     * with minusMonths in getChildrenBirthDateRange, so it counts months.
     */
    private final long childMaxAge;
    private final long childMinAge;
    /**
     * resetForm uses this to set the latest selectable effective date to Hong Kong today plus this
     * many days. The earliest is the next day.
     */
    private final long maxEffectiveDays;
    /**
     * Passed with effectiveDate to birthDateForAgeLimit to derive applicantMinBirthDate.
     */
    private final long applicantMaxAge;
    private final AccidentOrderService orderService;
    private final int layoutRes;
    /**
     * The positions in stepArray are the wizard order. Member-step gating looks the index up with
     * getStepIndex instead of assuming position 3.
     */
    private final List<OrderFragment.OrderStep> steps;
    /**
     * Null until the user picks a date, and resetForm clears it again. Most request and row
     * builders call requireNonNull on it, so they may only run after step 1 has a date.
     */
    private final MutableLiveData<LocalDate> effectiveDate;
    private final MutableLiveData<LocalDate> minEffectiveDate;
    private final MutableLiveData<LocalDate> maxEffectiveDate;
    /**
     * withSpouseData is the writable source. withSpouse, and likewise childCount for
     * childCountData, is the same object exposed as read-only LiveData.
     */
    private final MutableLiveData<Boolean> withSpouseData;
    private final LiveData<Boolean> withSpouse;
    /**
     * Radio-button index derived from withSpouse through toYesNoOrdinal, so the step-1 radio
     * follows the stored flag.
     */
    private final LiveData<Integer> withSpouseOrdinal;
    private final MutableLiveData<Integer> childCountData;
    private final LiveData<Integer> childCount;
    /**
     * Pairs the spouse form value with a Boolean validity and a RequiredFormField holder. Its
     * LiveData is gated on the member-info step being enabled and on the order options offering
     * occupations.
     */
    private final MutableFieldPair<ValueBox<ApplicantFragment.ApplicantFormState>, Boolean, ApplicantFragment.RequiredFormField> spouseField;
    private final LiveData<ValueBox<ApplicantFragment.ApplicantFormState>> spouseData;
    /**
     * childFields and childEditors are parallel lists: resetChildren fills both in the same loop,
     * so the handle at index i in childEditors belongs to the field at index i here, which
     * addMember and the request builders read.
     */
    private final ArrayList<MutableFieldPair<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> childFields;
    private final ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> childEditors;
    private final FollowUpQuestion healthyAnswer;
    private final FollowUpQuestion scheduledOpAnswer;
    private final FollowUpQuestion noClaimAnswer;
    private final FollowUpQuestion noOtherInsuranceAnswer;
    private final FollowUpQuestion noExtraTermsAnswer;
    private final FollowUpQuestion followUpAnswer;
    /**
     * Order matters: performCreateOrder and underwriteOrder read positions 0 to 4 for the
     * Underwrite flags. The follow-up answer at position 5 is not sent.
     */
    private final List<FollowUpQuestion> questionAnswers;
    private final QuestionsHolder questionnaire;
    /**
     * Oldest allowed applicant birth date, recomputed each time effectiveDate emits.
     * applicantMaxBirthDate is fixed at construction to 18 years before Hong Kong today.
     */
    private final MediatorLiveData<LocalDate> applicantMinBirthDate;
    private final MutableLiveData<LocalDate> applicantMaxBirthDate;

    /**
     * Initialisation order matters. withSpouse must be assigned before getEnabledLive() is mapped,
     * and every field that resetForm touches (childFields, childEditors, spouseField,
     * questionnaire, questionAnswers) must exist before resetForm runs.
     */
    public AccidentOrderViewModel(Application application) {
        super(application);
        studentCheckMinAge = 22;
        studentCheckMaxAge = 23;
        childMaxAge = 23L;
        childMinAge = 6L;
        maxEffectiveDays = 30L;
        applicantMaxAge = 60L;
        // The Application must be an HlApplication, or this cast throws ClassCastException.
        orderService = ((HlApplication) application).getAccidentOrderService();
        layoutRes = R.layout.fragment_order_accident_step1;
        OrderFragment.OrderStep[] stepArray = new OrderFragment.OrderStep[11];
        stepArray[0] = OrderFragment.OrderStep.OrderInfoStep.INSTANCE;
        stepArray[1] = OrderFragment.OrderStep.SelectPlanStep.INSTANCE;
        stepArray[2] = OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE;
        OrderFragment.OrderStep memberInfoStep = stepArray[3] = OrderFragment.OrderStep.MemberInfoStep.INSTANCE;
        stepArray[4] = OrderFragment.OrderStep.PromotionStep.INSTANCE;
        stepArray[5] = OrderFragment.OrderStep.SummaryStep.INSTANCE;
        stepArray[6] = OrderFragment.OrderStep.MarketingConsentStep.INSTANCE;
        stepArray[7] = new OrderFragment.OrderStep.QuestionnaireStep(1);
        stepArray[8] = OrderFragment.OrderStep.DeclarationStep.INSTANCE;
        stepArray[9] = OrderFragment.OrderStep.ConfirmationStep.INSTANCE;
        stepArray[10] = OrderFragment.OrderStep.CreditCardStep.INSTANCE;
        steps = CollectionsKt.listOf(stepArray);
        effectiveDate = new MutableLiveData<>();
        minEffectiveDate = new MutableLiveData<>();
        maxEffectiveDate = new MutableLiveData<>();
        withSpouseData = new MutableLiveData<>();
        withSpouse = withSpouseData;
        // getEnabledLive() returns withSpouse, assigned on the line above. Mapping it to the YesNo
        // ordinal gives the radio button its selected index.
        LiveData<Integer> ordinal = Transformations.map(getEnabledLive(), value -> toYesNoOrdinal(value));
        withSpouseOrdinal = ordinal;
        childCountData = new MutableLiveData<>();
        childCount = childCountData;
        // The spouse form, and each child form built in resetChildren, only passes values through
        // while the member-info step is enabled.
        LiveData memberStepLive = getStepEnabledLive(memberInfoStep.getStepIndex());
        Boolean enabled = Boolean.TRUE;
        Reference reference = new Reference<>(enabled);
        ApplicantFragment.ApplicantFormState initialData = new ApplicantFragment.ApplicantFormState(null, null, null, null, null,
                reference, null, 95, null);
        ValueBox initialBox = new ValueBox<>(initialData);
        // The spouse value starts as an empty form whose Reference holds TRUE, and it is queued
        // behind the member-step enabled flag.
        QueuedLiveData queued = new QueuedLiveData<>(memberStepLive, initialBox);
        // The spouse form only becomes available once the order options offer it
        queued.addSource(getOrderOptions(), HasSpouseOptionsPredicate.INSTANCE);
        ApplicantFragment.ApplicantFormState emptyData = new ApplicantFragment.ApplicantFormState(null, null, null, null, null, null,
                null, 127, null);
        ValueBox emptyBox = new ValueBox<>(emptyData);
        // The field's second half starts with validity TRUE and carries withSpouse into the
        // RequiredFormField beside an empty form.
        ApplicantFragment.RequiredFormField initialState = new ApplicantFragment.RequiredFormField(emptyBox, enabled, withSpouse);
        spouseField = new MutableFieldPair<>(queued, initialState);
        spouseData = spouseField.getLiveData();
        childFields = new ArrayList<>();
        childEditors = new ArrayList<>();
        // The first five questions are built with true and the follow-up consent with false.
        // resetForm then clears every answer to null regardless.
        healthyAnswer = new FollowUpQuestion(true);
        scheduledOpAnswer = new FollowUpQuestion(true);
        noClaimAnswer = new FollowUpQuestion(true);
        noOtherInsuranceAnswer = new FollowUpQuestion(true);
        noExtraTermsAnswer = new FollowUpQuestion(true);
        followUpAnswer = new FollowUpQuestion(false);
        questionAnswers = CollectionsKt.listOf(new FollowUpQuestion[]{healthyAnswer, scheduledOpAnswer, noClaimAnswer,
                noOtherInsuranceAnswer, noExtraTermsAnswer, followUpAnswer});
        QuestionData[] questions = new QuestionData[6];
        // Each QuestionData pairs a string resource with its answer holder and a callback that
        // stores the user's Boolean back into that same holder.
        questions[0] = new QuestionData(R.string.order_step_questionnaire_accident_healthy, healthyAnswer,
                (Boolean answer) -> {
                    healthyAnswer.updateAnswer(answer);
                    return Unit.INSTANCE;
                }, true);
        questions[1] = new QuestionData(
                R.string.order_step_questionnaire_accident_no_scheduled_operation_and_medicine, scheduledOpAnswer,
                (Boolean answer) -> {
                    scheduledOpAnswer.updateAnswer(answer);
                    return Unit.INSTANCE;
                }, true);
        questions[2] = new QuestionData(R.string.order_step_questionnaire_accident_no_claim, noClaimAnswer,
                (Boolean answer) -> {
                    noClaimAnswer.updateAnswer(answer);
                    return Unit.INSTANCE;
                }, true);
        questions[3] = new QuestionData(R.string.order_step_questionnaire_accident_no_other_insurance,
                noOtherInsuranceAnswer, (Boolean answer) -> {
                    noOtherInsuranceAnswer.updateAnswer(answer);
                    return Unit.INSTANCE;
                }, true);
        questions[4] = new QuestionData(R.string.order_step_questionnaire_accident_no_extra_terms, noExtraTermsAnswer,
                (Boolean answer) -> {
                    noExtraTermsAnswer.updateAnswer(answer);
                    return Unit.INSTANCE;
                }, true);
        questions[5] = new QuestionData(R.string.order_step_questionnaire_common_accept_further_follow_up,
                followUpAnswer, (Boolean answer) -> {
                    followUpAnswer.updateAnswer(answer);
                    return Unit.INSTANCE;
                }, true);
        List<QuestionData> questionList = CollectionsKt.listOf(questions);
        // followUpAnswer is passed to the holder a second time, as its own argument, besides
        // appearing in the question list.
        questionnaire = new QuestionsHolder(questionList, followUpAnswer);
        // Runs before applicantMinBirthDate is created. That is possible because resetForm never
        // touches that field.
        resetForm();
        MediatorLiveData<LocalDate> mediator = new MediatorLiveData<>();
        AccidentOrderViewModel viewModel = this;
        // The observer ignores the emitted value and re-reads effectiveDate, which must be
        // non-null whenever it fires.
        mediator.addSource(effectiveDate,
                (Observer<LocalDate>) date -> updateApplicantMinBirthDate(mediator, viewModel, date));
        applicantMinBirthDate = mediator;
        MutableLiveData<LocalDate> maxBirthDate = new MutableLiveData<>();
        // Computed once from Hong Kong today, so it does not move with effectiveDate.
        maxBirthDate.setValue(DateUtilsKt.getHongKongToday().minusYears(18L));
        applicantMaxBirthDate = maxBirthDate;
    }

    /**
     * Sets target to birthDateForAgeLimit(effectiveDate, applicantMaxAge), reading the date from
     * the view model rather than from the emitted value. A null effectiveDate throws
     * NullPointerException.
     */
    private static void updateApplicantMinBirthDate(MediatorLiveData<LocalDate> target,
            AccidentOrderViewModel viewModel, LocalDate date) {
        Object effective = viewModel.effectiveDate.getValue();
        Objects.requireNonNull(effective);
        target.setValue(DateUtilsKt.birthDateForAgeLimit((LocalDate) effective, viewModel.applicantMaxAge));
    }

    /**
     * The non-short-circuit & evaluates both the applicant-detail and the contact validity getters
     * on every call. The address form counts only when the mailing switch value is false; when it
     * is true, the address validity is not consulted. The switch value must be non-null.
     */
    private boolean isApplicantStepValid() {
        boolean valid = getApplicantDetailField().getValidity() & getContactInfoField().getValidity();
        Object sameAsProfile = getMailingSwitchField().getValue();
        Objects.requireNonNull(sameAsProfile);
        return valid & ((Boolean) ((ValueBox) sameAsProfile).getValue()
                || getAddressInformationField().getValidity() == AddressInformationView.ValidationError.Valid);
    }

    /**
     * Converts the spouse flag to a YesNo ordinal through YesNo.Companion.from. The step-1 radio
     * lambda reverses it by comparing the chosen index with YesNo.Yes.ordinal().
     */
    private static Integer toYesNoOrdinal(Boolean value) {
        OrderViewModel.YesNo.Companion companion = OrderViewModel.YesNo.Companion;
        return companion.from(value).ordinal();
    }

    /**
     * Rebuilds the child forms only when count differs from the stored count or no count is stored
     * yet, so passing the same count keeps any entered child data. Example: with 2 stored, count 2
     * does nothing, while count 3 discards both filled forms and creates three empty ones.
     */
    private void resetChildren(int count, boolean refresh) {
        Integer current = childCountData.getValue();
        if (current == null || count != current.intValue()) {
            // Both lists are cleared and refilled together, so index i in childFields and in
            // childEditors refers to the same child.
            childFields.clear();
            getChildrenDataList().clear();
            for (int i = 0; i < count; i++) {
                LiveData stepLive = getStepEnabledLive(OrderFragment.OrderStep.MemberInfoStep.INSTANCE.getStepIndex());
                ChildFriendInfoFragment.FormData data = new ChildFriendInfoFragment.FormData(null, null, null, null,
                        null, null, null, null, null, null, 1023, null);
                ValueBox box = new ValueBox<>(data);
                GatedLiveData gated = new GatedLiveData<>(stepLive, box);
                ChildFriendInfoFragment.FormData emptyData = new ChildFriendInfoFragment.FormData(null, null, null,
                        null, null, null, null, null, null, null, 1023, null);
                ValueBox emptyBox = new ValueBox<>(emptyData);
                ChildFriendInfoFragment.FormDataWrapper wrapper = new ChildFriendInfoFragment.FormDataWrapper(emptyBox,
                        true);
                MutableFieldPair field = new MutableFieldPair<>(gated, wrapper);
                childFields.add(field);
                getChildrenDataList().add(field.handle());
            }
            // The count is published only after the fields exist, so an observer that reacts by
            // reading getChildrenDataList already sees the new forms.
            childCountData.setValue(count);
            // The step-1 picker passes false and setChildrenCount passes true, so only the latter
            // calls quoteOrder.
            if (refresh) {
                this.quoteOrder();
            }
        }
    }

    /**
     * Chooses the insurance-type label from the pair (spouse flag, has children), where children
     * come from childFields being non-empty. (true, false) gives applicant and spouse, (true,
     * true) gives family, (false, true) gives applicant and child, and (false, false) gives
     * applicant only. A null spouse flag throws.
     */
    private int getInsuranceTypeRes() {
        Object spouse = withSpouseData.getValue();
        Objects.requireNonNull(spouse);
        Boolean hasChildren = !childFields.isEmpty();
        Pair pair = new Pair<>(spouse, hasChildren);
        Boolean yes = Boolean.TRUE;
        Boolean no = Boolean.FALSE;
        return Objects.equals(pair, new Pair<>(yes, no)) ? R.string.order_step_applicant_and_spouse
                : Objects.equals(pair, new Pair<>(yes, yes)) ? R.string.order_step_family
                : Objects.equals(pair, new Pair<>(no, yes)) ? R.string.order_step_applicant_and_child
                : R.string.order_step_applicant;
    }

    /**
     * Uses the given plan's code and falls back to the selected plan when the plan or its code is
     * null. quotePlan passes a candidate plan, while verify, underwrite and submit pass null. The
     * selected plan, when it is needed, and effectiveDate must both be set.
     */
    private AccidentOrderInfo buildOrderInfo(CoveragePlan plan) {
        String code;
        if (plan == null || (code = plan.getCode()) == null) {
            Object selected = getSelectedPlanLive().getValue();
            Objects.requireNonNull(selected);
            code = ((CoveragePlan) selected).getCode();
        }
        Object date = effectiveDate.getValue();
        Objects.requireNonNull(date);
        LocalDate startDate = (LocalDate) date;
        return new AccidentOrderInfo(code, startDate);
    }

    /**
     * resetForm sets the spouse flag to false and, on its first run, the child count to 0, so both
     * are set from construction on.
     */
    @Override
    public boolean canProceed() {
        return withSpouseData.getValue() != null && childCountData.getValue() != null;
    }

    @Override
    public HashMap<String, Object> getHashMapState() {
        return null;
    }

    @Override
    public AccidentOrderService getOrderService() {
        return orderService;
    }

    @Override
    public OrderViewModel.OccupationMode getOccupationMode() {
        return OrderViewModel.OccupationMode.WithOccupation;
    }

    /**
     * Every index gets the same holder, and steps contains only one questionnaire step.
     */
    @Override
    public QuestionsHolder getQuestionsHolder(int index) {
        return questionnaire;
    }

    /**
     * Unlike the step-1 radio lambda, which only stores the flag, this setter also calls
     * quoteOrder.
     */
    @Override
    public void setWithSpouse(boolean value) {
        withSpouseData.setValue(value);
        this.quoteOrder();
    }

    /**
     * Ignored unless the member-info step is current or force is true. index must be a valid
     * position in childFields, which resetChildren sized from the child count.
     */
    @Override
    public void addMember(int index, ValueBox<ChildFriendInfoFragment.FormData> data, boolean force) {
        if (isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || force) {
            ValueBox<LocalDate> dateOfBirth = (ValueBox) data.getValue().getDayOfBirth().getValue();
            if (dateOfBirth != null) {
                LocalDate date = effectiveDate.getValue();
                Period age;
                int years;
                // date.until(birthDate) runs from the effective date back to the birth date, so
                // the years come out negative. A missing effective date gives 0.
                if (date != null && (age = date.until(dateOfBirth.getValue())) != null) {
                    years = age.getYears();
                } else {
                    years = 0;
                }
                // Children in this age range must confirm full-time student status
                Reference<Boolean> studentCheck = data.getValue().getShowIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment();
                int minAge = studentCheckMinAge;
                int maxAge = studentCheckMaxAge;
                // Example: a child born 22 years and 5 months before the effective date gives -22,
                // abs 22, which lies within 22..23, so the student check is shown. Ages 21 or 24
                // hide it.
                int abs = Math.abs(years);
                studentCheck.setValue(minAge <= abs && abs <= maxAge);
            }
            // Stored with validity TRUE even when no birth date was given.
            childFields.get(index).update(data, Boolean.TRUE);
        }
    }

    /**
     * Gathers the applicant, the optional spouse, the children, both occupation codes, the plan
     * info, vouchers, consent, the five underwrite answers and the payment info, then hands
     * everything to submitOrder with result as the callback. requireNonNull throws before the
     * service is called if any of these is null: a child form, the applicant occupation, the
     * spouse form or spouse occupation when withSpouse is true, the effective date, or one of the
     * five answers.
     */
    @Override
    protected void performCreateOrder(Function1<? super PaymentResult, Unit> result) {
        AccidentOrderService service = getOrderService();
        String orderId = getVerifyCode();
        PolicyHolder holder = buildPolicyHolder();
        Person person;
        // The spouse is sent only when the flag is exactly TRUE; a null flag counts as no spouse.
        if (Objects.equals(withSpouseData.getValue(), Boolean.TRUE)) {
            Object spouse = spouseField.getValue();
            Objects.requireNonNull(spouse);
            person = ApplicantMapperKt.toPerson((ValueBox) spouse);
        } else {
            person = null;
        }
        // Children keep the order they have in childFields.
        ArrayList<ChildFriendInfoFragment.FormData> children = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(childFields, 10));
        for (MutableFieldPair field : childFields) {
            Object child = field.getValue();
            Objects.requireNonNull(child);
            children.add((ChildFriendInfoFragment.FormData) ((ValueBox) child).getValue());
        }
        Object applicant = getApplicantDetailField().getValue();
        Objects.requireNonNull(applicant);
        Object applicantOccupation = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) applicant).getValue())
                .getProfession().getValue();
        Objects.requireNonNull(applicantOccupation);
        String applicantOccupationCode = ((Occupation) ((ValueBox) applicantOccupation).getValue()).getCode();
        String spouseOccupationCode;
        if (Objects.equals(withSpouseData.getValue(), Boolean.TRUE)) {
            Object spouse = spouseField.getValue();
            Objects.requireNonNull(spouse);
            Object spouseOccupation = ((ApplicantFragment.ApplicantFormState) ((ValueBox) spouse).getValue()).getOccupation()
                    .getValue();
            Objects.requireNonNull(spouseOccupation);
            spouseOccupationCode = ((Occupation) ((ValueBox) spouseOccupation).getValue()).getCode();
        } else {
            spouseOccupationCode = null;
        }
        AccidentOrderInfo info = buildOrderInfo(null);
        Set<Voucher> vouchers = getSelectedVouchers();
        MarketingConsent consent = getMarketingConsentLive().getValue();
        // Indexes 0 to 4 follow questionAnswers: healthy, no scheduled operation, no claim, no
        // other insurance, no extra terms. The follow-up consent at index 5 is not part of
        // Underwrite.
        Object answer0 = questionAnswers.get(0).getAnswer().getValue();
        Objects.requireNonNull(answer0);
        boolean healthy = (Boolean) answer0;
        Object answer1 = questionAnswers.get(1).getAnswer().getValue();
        Objects.requireNonNull(answer1);
        boolean noScheduledOperation = (Boolean) answer1;
        Object answer2 = questionAnswers.get(2).getAnswer().getValue();
        Objects.requireNonNull(answer2);
        boolean noClaim = (Boolean) answer2;
        Object answer3 = questionAnswers.get(3).getAnswer().getValue();
        Objects.requireNonNull(answer3);
        boolean noOtherInsurance = (Boolean) answer3;
        Object answer4 = questionAnswers.get(4).getAnswer().getValue();
        Objects.requireNonNull(answer4);
        boolean noExtraTerms = (Boolean) answer4;
        Underwrite underwrite = new Underwrite(healthy, noScheduledOperation, noClaim, noOtherInsurance, noExtraTerms);
        // Payment details are required here, whereas underwriteOrder sends none.
        PaymentInfo paymentInfo = buildPaymentInfo();
        Objects.requireNonNull(paymentInfo);
        service.submitOrder(orderId, holder, person, children, applicantOccupationCode, spouseOccupationCode, info,
                vouchers, consent, underwrite, paymentInfo, buildMarketingPromotion(),
                getMarketingProgramCode().getValue(), result);
    }

    /**
     * Lists the member tabs in order: Spouse when the flag is TRUE, then one Children entry per
     * child, with a null count taken as 0. Example: a spouse and two children give [Spouse,
     * Children, Children]. No spouse and no children give an empty list, and the step-3 next
     * button then skips the member step.
     */
    @Override
    public List<MemberTabsFragment.MemberType> getItems() {
        ArrayList<MemberTabsFragment.MemberType> list = new ArrayList<>();
        if (Objects.equals(withSpouseData.getValue(), Boolean.TRUE)) {
            list.add(MemberTabsFragment.MemberType.Spouse);
        }
        Number number = childCountData.getValue();
        int count = (number == null ? Integer.valueOf(0) : number).intValue();
        for (int i = 0; i < count; i++) {
            list.add(MemberTabsFragment.MemberType.Children);
        }
        return list;
    }

    @Override
    public void setChildrenCount(int count) {
        resetChildren(count, true);
    }

    /**
     * Quotes one specific plan using its code, the effective date, the spouse flag and the child
     * count. The spouse flag and the child count must both be set.
     */
    @Override
    protected void quotePlan(CoveragePlan plan, Function1<? super QuoteOutcome, Unit> result) {
        AccidentOrderService service = getOrderService();
        AccidentOrderInfo info = buildOrderInfo(plan);
        Object spouse = withSpouseData.getValue();
        Objects.requireNonNull(spouse);
        boolean hasSpouse = (Boolean) spouse;
        Object children = childCountData.getValue();
        Objects.requireNonNull(children);
        service.fetchQuote(info, hasSpouse, ((Number) children).intValue(), result);
    }

    @Override
    public LiveData<ValueBox<ApplicantFragment.ApplicantFormState>> getSpouseDataLive() {
        return spouseData;
    }

    /**
     * Restores the defaults: zero children, an empty spouse form stored as valid, no spouse, no
     * effective date, an effective-date window from tomorrow to today plus maxEffectiveDays in
     * Hong Kong time, and all six answers cleared to null.
     */
    @Override
    public void resetForm() {
        // Only rebuilds the child forms when the stored count is not already 0, and never calls
        // quoteOrder from here.
        resetChildren(0, false);
        Boolean enabled;
        spouseField.update(new ValueBox<>(new ApplicantFragment.ApplicantFormState(null, null, null, null, null,
                new Reference(enabled = Boolean.TRUE), null, 95, null)), enabled);
        withSpouseData.setValue(Boolean.FALSE);
        // Once the date is cleared, every builder that requires it throws until step 1 sets a new
        // one.
        effectiveDate.setValue(null);
        minEffectiveDate.setValue(DateUtilsKt.nextDay(DateUtilsKt.getHongKongToday()));
        maxEffectiveDate.setValue(DateUtilsKt.getHongKongToday().plusDays(maxEffectiveDays));
        questionnaire.reset();
        Iterator<FollowUpQuestion> iterator = questionAnswers.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateAnswer(null);
        }
    }

    @Override
    public LiveData<Boolean> getEnabledLive() {
        return withSpouse;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * Builds the step-1 widgets: the spouse radio, the child-count picker (given 0 and 4), the
     * effective-date picker and the next button. Each is bound to the LiveData fields above and
     * writes back through its lambda.
     */
    @Override
    public WidgetData[] getStep1Widgets() {
        return new WidgetData[]{new WidgetData.Step1TitleField(R.id.accident_text_header_title),
                new WidgetData.TitledRadioButtonData(R.id.accident_radio_button_no_of_application,
                        R.string.travel_no_of_applicant, R.array.order_travel_no_of_applicant,
                        withSpouseOrdinal, (Integer index) -> {
                            // An index equal to YesNo.Yes.ordinal() means with spouse, and any
                            // other index stores false. No quote is requested here.
                            withSpouseData.setValue(index == OrderViewModel.YesNo.Yes.ordinal());
                            return Unit.INSTANCE;
                        }),
                new WidgetData.TitledNumberPickerData(R.id.accident_no_of_children_picker,
                        R.string.order_step1_no_of_children, (Integer count) -> {
                            // Uses refresh false, so changing the picker does not call quoteOrder.
                            resetChildren(count, false);
                            return Unit.INSTANCE;
                        }, childCountData, 0, 4),
                new WidgetData.TitledDatePickerData(R.id.accident_effective_date_picker,
                        R.string.order_step1_insurance_effective_date, (LocalDate it) -> {
                            effectiveDate.setValue(it);
                            return Unit.INSTANCE;
                        }, effectiveDate, minEffectiveDate, maxEffectiveDate),
                new WidgetData.ButtonData(R.id.accident_next_step_button,
                        R.string.order_step1_next_button_text, (View it) -> {
                            // The tracking label falls back to ACCIDENT when the product, its
                            // overview, its category or the category name is missing.
                            Product product = getProduct().getValue();
                            ProductOverview overview;
                            CoverageCategory category;
                            String name;
                            if (product == null || (overview = product.getOverview()) == null
                                    || (category = overview.getCategory()) == null
                                    || (name = category.name()) == null) {
                                name = "ACCIDENT";
                            }
                            trackQuoteStep(name, null);
                            ArrayList list = new ArrayList<>();
                            // The only step-1 check is that an effective date was chosen; the
                            // spouse flag and child count already have values from resetForm.
                            if (effectiveDate.getValue() == null) {
                                list.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_effective_date));
                            }
                            if (list.size() > 0) {
                                showErrors(list);
                            } else {
                                // Moving on is wrapped in NextStepAction and passed to quoteOrder
                                // instead of being called directly.
                                quoteOrder(new NextStepAction(this));
                            }
                            return Unit.INSTANCE;
                        })};
    }

    /**
     * Gathers the same data as performCreateOrder except payment info, and sends
     * buildMarketingProgramCode() instead of the raw program-code LiveData value.
     */
    @Override
    protected void underwriteOrder(Function1<? super UnderwriteResponse, Unit> result) {
        AccidentOrderService service = getOrderService();
        String orderId = getVerifyCode();
        PolicyHolder holder = buildPolicyHolder();
        Person person;
        if (Objects.equals(withSpouseData.getValue(), Boolean.TRUE)) {
            Object spouse = spouseField.getValue();
            Objects.requireNonNull(spouse);
            person = ApplicantMapperKt.toPerson((ValueBox) spouse);
        } else {
            person = null;
        }
        ArrayList<ChildFriendInfoFragment.FormData> children = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(childFields, 10));
        for (MutableFieldPair field : childFields) {
            Object child = field.getValue();
            Objects.requireNonNull(child);
            children.add((ChildFriendInfoFragment.FormData) ((ValueBox) child).getValue());
        }
        Object applicant = getApplicantDetailField().getValue();
        Objects.requireNonNull(applicant);
        Object applicantOccupation = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) applicant).getValue())
                .getProfession().getValue();
        Objects.requireNonNull(applicantOccupation);
        String applicantOccupationCode = ((Occupation) ((ValueBox) applicantOccupation).getValue()).getCode();
        String spouseOccupationCode;
        if (Objects.equals(withSpouseData.getValue(), Boolean.TRUE)) {
            Object spouse = spouseField.getValue();
            Objects.requireNonNull(spouse);
            Object spouseOccupation = ((ApplicantFragment.ApplicantFormState) ((ValueBox) spouse).getValue()).getOccupation()
                    .getValue();
            Objects.requireNonNull(spouseOccupation);
            spouseOccupationCode = ((Occupation) ((ValueBox) spouseOccupation).getValue()).getCode();
        } else {
            spouseOccupationCode = null;
        }
        AccidentOrderInfo info = buildOrderInfo(null);
        Set<Voucher> vouchers = getSelectedVouchers();
        MarketingConsent consent = getMarketingConsentLive().getValue();
        Object answer0 = questionAnswers.get(0).getAnswer().getValue();
        Objects.requireNonNull(answer0);
        boolean healthy = (Boolean) answer0;
        Object answer1 = questionAnswers.get(1).getAnswer().getValue();
        Objects.requireNonNull(answer1);
        boolean noScheduledOperation = (Boolean) answer1;
        Object answer2 = questionAnswers.get(2).getAnswer().getValue();
        Objects.requireNonNull(answer2);
        boolean noClaim = (Boolean) answer2;
        Object answer3 = questionAnswers.get(3).getAnswer().getValue();
        Objects.requireNonNull(answer3);
        boolean noOtherInsurance = (Boolean) answer3;
        Object answer4 = questionAnswers.get(4).getAnswer().getValue();
        Objects.requireNonNull(answer4);
        boolean noExtraTerms = (Boolean) answer4;
        service.submitUnderwrite(orderId, holder, person, children, applicantOccupationCode, spouseOccupationCode, info,
                vouchers, consent,
                new Underwrite(healthy, noScheduledOperation, noClaim, noOtherInsurance, noExtraTerms),
                buildMarketingPromotion(), buildMarketingProgramCode(), result);
    }

    /**
     * Builds the targets as [applicant, spouse when TRUE, children...] and looks for a position to
     * jump to. A student-status violation adds an error, and its index is used only when no
     * invalid form was found first. Duplicate certificate numbers are checked only while no
     * position has been found. The LinkedHashSet keeps the errors in order and drops equal
     * messages.
     */
    @Override
    public Integer validateMembers() {
        LinkedHashSet errors = new LinkedHashSet<>();
        ArrayList targets = new ArrayList<>();
        targets.add(getApplicantDetailField());
        if (Objects.equals(withSpouseData.getValue(), Boolean.TRUE)) {
            targets.add(spouseField);
        }
        targets.addAll(childFields);
        SectionFinder finder = SectionFinder.INSTANCE;
        Integer index = finder.indexOfFirstInvalid(targets);
        Pair<Integer, MemberTriple> invalidChild = finder.findStudentViolation(targets);
        if (invalidChild != null) {
            int childIndex = ((Number) invalidChild.getFirst()).intValue();
            MemberTriple member = invalidChild.getSecond();
            if (index == null) {
                index = childIndex;
            }
            errors.add(new ErrorMessageText.ResourceError(
                    R.string.error_message_child_must_be_full_time_student_unmarried_and_is_not_under_full_time_employment,
                    member.getSecond().getValue()));
        }
        if (index == null) {
            Pair<Integer, MemberTriple> duplicate = finder.findDuplicateCertificate(targets);
            if (duplicate != null) {
                int duplicateIndex = ((Number) duplicate.getFirst()).intValue();
                MemberTriple member = duplicate.getSecond();
                index = duplicateIndex;
                errors.add(new ErrorMessageText.ResourceError(R.string.error_message_certificate_no_duplication,
                        member.getFirst().getValue(), member.getSecond().getValue()));
            }
        }
        if (!errors.isEmpty()) {
            showErrors(CollectionsKt.toList(errors));
        }
        // Subtracts 1 because the applicant is at position 0 of targets but has no member tab, so
        // the result lines up with getItems. Example: a spouse and two children with the second
        // child invalid gives targets index 3 and returns 2, the third tab. An invalid applicant
        // gives -1, and no problem gives null.
        return index != null ? Integer.valueOf(index.intValue() - 1) : null;
    }

    /**
     * Builds the step-3 form items: applicant details, contact info, the mailing-address switch,
     * the address form and the next button.
     */
    @Override
    public OrderStep3Fragment.FormItem[] getStep3FormItems() {
        return new OrderStep3Fragment.FormItem[]{new OrderStep3Fragment.FormItem.ApplicantDetailItem(R.id.applicant_detail,
                getApplicantDetailField().getLiveData(), getGendersLive(), applicantMinBirthDate, applicantMaxBirthDate,
                getOccupationsLive(), (ValueBox<OrderApplicantDetailView.ApplicantDetails> it) -> {
                    // Applicant edits are stored only while the applicant step is current.
                    if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                        boolean dateChanged = false;
                        ValueBox<LocalDate> newDate = (ValueBox) it.getValue().getDayOfBirth().getValue();
                        if (newDate != null) {
                            Object date = newDate.getValue();
                            ValueBox<OrderApplicantDetailView.ApplicantDetails> current = (ValueBox) getApplicantDetailField()
                                    .getValue();
                            OrderApplicantDetailView.ApplicantDetails currentData;
                            ValidatedField dateField;
                            ValueBox currentDate;
                            LocalDate currentValue;
                            if (current != null && (currentData = current.getValue()) != null
                                    && (dateField = currentData.getDayOfBirth()) != null
                                    && (currentDate = (ValueBox) dateField.getValue()) != null) {
                                currentValue = (LocalDate) currentDate.getValue();
                            } else {
                                currentValue = null;
                            }
                            // The comparison must run before the update below; afterwards the
                            // stored date would equal the new one and quoteOrder would never be
                            // called. A null new date leaves dateChanged false.
                            dateChanged = !Objects.equals(date, currentValue);
                        }
                        getApplicantDetailField().update(it, Boolean.TRUE);
                        if (dateChanged) {
                            this.quoteOrder();
                        }
                    }
                    return Unit.INSTANCE;
                }), new OrderStep3Fragment.FormItem.ContactInfoItem(R.id.contact_info, getContactInfoField().getLiveData(),
                (ValueBox<OrderViewModel.ContactInfo> it) -> {
                    if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                        getContactInfoField().update(it, Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }),
                new OrderStep3Fragment.FormItem.SecureSwitchItem(R.id.mailing_address_same_as_profile_address,
                        R.string.order_mailing_address_same_as_profile_address, getMailingSwitchEnabled(),
                        getMailingSwitchField(), getProfileAddressText(), (ValueBox<Boolean> it) -> {
                            // The switch writes straight to its field, with no step check.
                            getMailingSwitchField().setValue(it);
                            return Unit.INSTANCE;
                        }),
                new OrderStep3Fragment.FormItem.AddressItem(R.id.address_form, isMailingAddressDifferent(),
                        getAddressInformationField().handle(), getLocalRegionsLive(), (ValueBox<AddressInformationView.AddressData> it) -> {
                            if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                                // Any address edit is stored as Valid. The second lambda stores
                                // the current address again as Valid and requires an address to
                                // exist.
                                getAddressInformationField().update(it, AddressInformationView.ValidationError.Valid);
                            }
                            return Unit.INSTANCE;
                        }, () -> {
                            MutableFieldPair address = getAddressInformationField();
                            Object value = getAddressInformationField().getValue();
                            Objects.requireNonNull(value);
                            address.update(value, AddressInformationView.ValidationError.Valid);
                            return Unit.INSTANCE;
                        }),
                new OrderStep3Fragment.FormItem.ButtonItem(R.id.next_step_button, (View it) -> {
                    trackApplicantStep(OrderFragment.OrderType.Accident);
                    // Invalid input leaves the user on this step. With no spouse and no children,
                    // the member step is skipped instead of entered.
                    if (isApplicantStepValid()) {
                        if (getItems().isEmpty()) {
                            skipMemberStep(false);
                        } else {
                            this.goToNextStep();
                        }
                    }
                    return Unit.INSTANCE;
                })};
    }

    /**
     * With no program code the service is not called and result is never invoked.
     */
    @Override
    protected void validateMarketingProgram(Function1<? super MarketingProgramOutcome, Unit> result) {
        String code = getMarketingProgramCode().getValue();
        if (code != null) {
            getOrderService().fetchMarketingProgram(code, result);
        }
    }

    /**
     * Returns six fixed rows: section title, insurance type, effective date, applicant (count
     * always 1), spouse (count 0 or 1) and children. The spouse flag, child count, effective date,
     * applicant and contact values must all be non-null.
     */
    @Override
    public List<OrderRow> getSummaryRows() {
        Object spouse = withSpouseData.getValue();
        Objects.requireNonNull(spouse);
        int spouseCount = ((Boolean) spouse).booleanValue() ? 1 : 0;
        Object children = childCountData.getValue();
        Objects.requireNonNull(children);
        int childTotal = ((Number) children).intValue();
        OrderRow[] rows = new OrderRow[6];
        rows[0] = new OrderRow.SectionTitleRow(R.string.order_step4_plan_details);
        int insuranceType = getInsuranceTypeRes();
        rows[1] = new OrderRow.RowWithTextIdRow(R.string.order_step4_insurance_type, insuranceType);
        Object date = effectiveDate.getValue();
        Objects.requireNonNull(date);
        LocalDate startDate = (LocalDate) date;
        rows[2] = new OrderRow.DateRow(R.string.order_step4_insurance_effective_date, startDate);
        String applicantCount = String.valueOf(1);
        Object applicant = getApplicantDetailField().getValue();
        Objects.requireNonNull(applicant);
        ValueBox applicantBox = (ValueBox) applicant;
        Object contact = getContactInfoField().getValue();
        Objects.requireNonNull(contact);
        ValueBox contactBox = (ValueBox) contact;
        ValueBox<String> address = getAddressText();
        Boolean planSelected = getPlanSelected().getValue();
        // The plan is attached only when planSelected is true; false or null leaves it null.
        CoveragePlan plan = planSelected != null
                ? ConditionalKt.runIf(planSelected.booleanValue(), () -> getSelectedPlanLive().getValue())
                : null;
        BigDecimal firstPremium = getVerifyTotalPremium().getValue();
        List applicantRows = CollectionsKt.listOf(new OrderRow.ApplicantInfoRow(applicantBox, contactBox, address, plan,
                firstPremium, R.string.order_premium_accident_summary_payable_title));
        rows[3] = new OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_applicant, applicantCount,
                applicantRows);
        String spouseText = String.valueOf(spouseCount);
        Object hasSpouse = withSpouseData.getValue();
        Objects.requireNonNull(hasSpouse);
        List spouseRows;
        if ((Boolean) hasSpouse) {
            Object spouseValue = spouseField.getValue();
            Objects.requireNonNull(spouseValue);
            ValueBox spouseBox = (ValueBox) spouseValue;
            spouseRows = CollectionsKt.listOf(new OrderRow.SpouseInfoRow(spouseBox));
        } else {
            spouseRows = CollectionsKt.emptyList();
        }
        rows[4] = new OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_spouse, spouseText, spouseRows);
        String childText = String.valueOf(childTotal);
        // The child rows come from childFields while the count text comes from childCountData, and
        // resetChildren keeps the two equal.
        ArrayList childRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childFields, 10));
        for (MutableFieldPair field : childFields) {
            Object child = field.getValue();
            Objects.requireNonNull(child);
            ValueBox childBox = (ValueBox) child;
            childRows.add(new OrderRow.ChildFriendInfoRow(childBox, null, null, null, 14, null));
        }
        rows[5] = new OrderRow.ExpandRow.ExpandRowWithText(R.string.order_step4_children, childText, childRows);
        return CollectionsKt.listOf(rows);
    }

    /**
     * Unlike submit and underwrite, verification passes the raw spouse and child ValueBoxes and
     * only the applicant's occupation code.
     */
    @Override
    protected void performVerifyOrder(Function1<? super CheckoutResult, Unit> result) {
        AccidentOrderService service = getOrderService();
        AccidentOrderInfo info = buildOrderInfo(null);
        PolicyHolder holder = buildPolicyHolder();
        Object applicant = getApplicantDetailField().getValue();
        Objects.requireNonNull(applicant);
        Object occupation = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) applicant).getValue()).getProfession()
                .getValue();
        Objects.requireNonNull(occupation);
        String occupationCode = ((Occupation) ((ValueBox) occupation).getValue()).getCode();
        ValueBox spouse = Objects.equals(withSpouseData.getValue(), Boolean.TRUE) ? spouseField.getValue() : null;
        ArrayList<ValueBox<ChildFriendInfoFragment.FormData>> children = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(childFields, 10));
        for (MutableFieldPair field : childFields) {
            Object child = field.getValue();
            Objects.requireNonNull(child);
            children.add((ValueBox) child);
        }
        service.verifyOrder(info, holder, occupationCode, spouse, children, getSelectedVouchers(),
                getMarketingProgramCode().getValue(), result);
    }

    @Override
    public List<MemberTabsFragment.MemberType> getMemberTypes() {
        return CollectionsKt.listOf(new MemberTabsFragment.MemberType[]{MemberTabsFragment.MemberType.Spouse,
                MemberTabsFragment.MemberType.Children});
    }

    /**
     * Both branches build the same rows, except that the levy row is added only when the verify
     * levy-ready value is exactly TRUE. A missing program code shows as "--", and a missing offer
     * or offer name shows as empty text. The promotion row appears only for a non-empty code, and
     * every verify amount read here must be non-null.
     */
    @Override
    public List<OrderRow> getConfirmationRows() {
        boolean hasLevy = Objects.equals(getVerifyIsLevyReady().getValue(), Boolean.TRUE);
        String offerText = "";
        String programCode = "--";
        ArrayList<OrderRow> list;
        OrderRow.TotalPriceRow totalRow;
        if (hasLevy) {
            list = new ArrayList<>();
            String productName = getNameLive().getValue();
            Boolean planSelected = getPlanSelected().getValue();
            CoveragePlan plan = getSelectedPlanLive().getValue();
            list.add(new OrderRow.PlanTitleRow(productName, planSelected, plan));
            int insuranceType = getInsuranceTypeRes();
            list.add(new OrderRow.RowWithTextIdRow(R.string.order_step4_insurance_type, insuranceType));
            Object date = effectiveDate.getValue();
            Objects.requireNonNull(date);
            LocalDate startDate = (LocalDate) date;
            list.add(new OrderRow.DateRow(R.string.order_step4_insurance_effective_date, startDate));
            list.add(new OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object gross = getVerifyGrossPremium().getValue();
            Objects.requireNonNull(gross);
            BigDecimal grossPremium = (BigDecimal) gross;
            list.add(new OrderRow.PriceRow(R.string.order_premium_accident_confirm_payment_gross, grossPremium));
            Object discountValue = getVerifyDiscountAmount().getValue();
            Objects.requireNonNull(discountValue);
            BigDecimal discount = (BigDecimal) discountValue;
            list.add(new OrderRow.DiscountRow(R.string.order_step_discount, discount));
            String code = getMarketingProgramCode().getValue();
            if (code != null) {
                programCode = code;
            }
            list.add(new OrderRow.TextRow(R.string.marketing_program_code_title, programCode));
            CharSequence codeText = (CharSequence) getMarketingProgramCode().getValue();
            if (codeText != null && codeText.length() != 0) {
                Object promotion = getVerifyPromotionMessage().getValue();
                Objects.requireNonNull(promotion);
                String promotionText = (String) promotion;
                list.add(new OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, promotionText));
            }
            Object voucherValue = getVerifyVoucherAmount().getValue();
            Objects.requireNonNull(voucherValue);
            BigDecimal voucherAmount = (BigDecimal) voucherValue;
            list.add(new OrderRow.DiscountRow(R.string.order_step7_voucher_value_month, voucherAmount));
            Object options = getOrderOptions().getValue();
            Objects.requireNonNull(options);
            ProductOffer offer = ((OrderOptions) options).findProductOffer(getOfferKey());
            if (offer != null) {
                String description = offer.getName();
                if (description != null) {
                    offerText = description;
                }
            }
            list.add(new OrderRow.TextRow(R.string.order_step_exclusive_offer, offerText));
            Object levyValue = getVerifyLevy().getValue();
            Objects.requireNonNull(levyValue);
            BigDecimal levyAmount = (BigDecimal) levyValue;
            Object levyFlag = getVerifyIsLevyReady().getValue();
            Objects.requireNonNull(levyFlag);
            boolean levy = (Boolean) levyFlag;
            Object levyTextValue = getVerifyLevyRate().getValue();
            Objects.requireNonNull(levyTextValue);
            String levyText = (String) levyTextValue;
            list.add(new OrderRow.LevyRow(levyAmount, levy, levyText));
            Object premium = getVerifyTotalPremium().getValue();
            Objects.requireNonNull(premium);
            BigDecimal firstPremium = (BigDecimal) premium;
            totalRow = new OrderRow.TotalPriceRow(R.string.order_step7_first_premium, firstPremium);
        } else {
            list = new ArrayList<>();
            String productName = getNameLive().getValue();
            Boolean planSelected = getPlanSelected().getValue();
            CoveragePlan plan = getSelectedPlanLive().getValue();
            list.add(new OrderRow.PlanTitleRow(productName, planSelected, plan));
            int insuranceType = getInsuranceTypeRes();
            list.add(new OrderRow.RowWithTextIdRow(R.string.order_step4_insurance_type, insuranceType));
            Object date = effectiveDate.getValue();
            Objects.requireNonNull(date);
            LocalDate startDate = (LocalDate) date;
            list.add(new OrderRow.DateRow(R.string.order_step4_insurance_effective_date, startDate));
            list.add(new OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object gross = getVerifyGrossPremium().getValue();
            Objects.requireNonNull(gross);
            BigDecimal grossPremium = (BigDecimal) gross;
            list.add(new OrderRow.PriceRow(R.string.order_premium_accident_confirm_payment_gross, grossPremium));
            Object discountValue = getVerifyDiscountAmount().getValue();
            Objects.requireNonNull(discountValue);
            BigDecimal discount = (BigDecimal) discountValue;
            list.add(new OrderRow.DiscountRow(R.string.order_step_discount, discount));
            String code = getMarketingProgramCode().getValue();
            if (code != null) {
                programCode = code;
            }
            list.add(new OrderRow.TextRow(R.string.marketing_program_code_title, programCode));
            CharSequence codeText = (CharSequence) getMarketingProgramCode().getValue();
            if (codeText != null && codeText.length() != 0) {
                Object promotion = getVerifyPromotionMessage().getValue();
                Objects.requireNonNull(promotion);
                String promotionText = (String) promotion;
                list.add(new OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, promotionText));
            }
            Object voucherValue = getVerifyVoucherAmount().getValue();
            Objects.requireNonNull(voucherValue);
            BigDecimal voucherAmount = (BigDecimal) voucherValue;
            list.add(new OrderRow.DiscountRow(R.string.order_step7_voucher_value_month, voucherAmount));
            Object options = getOrderOptions().getValue();
            Objects.requireNonNull(options);
            ProductOffer offer = ((OrderOptions) options).findProductOffer(getOfferKey());
            if (offer != null) {
                String description = offer.getName();
                if (description != null) {
                    offerText = description;
                }
            }
            list.add(new OrderRow.TextRow(R.string.order_step_exclusive_offer, offerText));
            Object premium = getVerifyTotalPremium().getValue();
            Objects.requireNonNull(premium);
            BigDecimal firstPremium = (BigDecimal) premium;
            totalRow = new OrderRow.TotalPriceRow(R.string.order_step7_first_premium, firstPremium);
        }
        // The total row always ends the list.
        list.add(totalRow);
        return list;
    }

    /**
     * Birth date and gender are read through null-safe chains, so either is passed as null when
     * the applicant form is incomplete.
     */
    @Override
    public void quoteVouchers(List<Voucher> vouchers, Function1<? super PaymentState, Unit> result) {
        AccidentOrderService service = getOrderService();
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicant = (ValueBox) getApplicantDetailField().getValue();
        ValueBox gender = null;
        OrderApplicantDetailView.ApplicantDetails applicantData;
        ValidatedField dateField;
        ValueBox dateOfBirth;
        if (applicant != null && (applicantData = applicant.getValue()) != null
                && (dateField = applicantData.getDayOfBirth()) != null) {
            dateOfBirth = (ValueBox) dateField.getValue();
        } else {
            dateOfBirth = null;
        }
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantAgain = (ValueBox) getApplicantDetailField().getValue();
        if (applicantAgain != null) {
            OrderApplicantDetailView.ApplicantDetails data = applicantAgain.getValue();
            if (data != null) {
                ValidatedField genderField = data.getGender();
                if (genderField != null) {
                    gender = (ValueBox) genderField.getValue();
                }
            }
        }
        service.verifyVouchers(vouchers, dateOfBirth, gender, result);
    }

    @Override
    public List<OrderFragment.OrderStep> getSteps() {
        return steps;
    }

    /**
     * The latest allowed birth date is the earlier of effectiveDate minus childMinAge months and
     * yesterday in Hong Kong. The earliest is birthDateForAgeLimit(effectiveDate, childMaxAge).
     * Example: with childMinAge 6, a child must be born at least six months before the effective
     * date and also before today.
     */
    @Override
    public DateRange getChildrenBirthDateRange() {
        Object date = effectiveDate.getValue();
        Objects.requireNonNull(date);
        LocalDate latest = RangesKt.coerceAtMost(((LocalDate) date).minusMonths(childMinAge),
                DateUtilsKt.previousDay(DateUtilsKt.getHongKongToday()));
        Object dateAgain = effectiveDate.getValue();
        Objects.requireNonNull(dateAgain);
        LocalDate earliest = DateUtilsKt.birthDateForAgeLimit((LocalDate) dateAgain, childMaxAge);
        return new DateRange(earliest, latest);
    }

    /**
     * Returns the field itself, which resetChildren clears and refills in place.
     */
    @Override
    public ArrayList<FieldPairHandle<ValueBox<ChildFriendInfoFragment.FormData>, Boolean, ChildFriendInfoFragment.FormDataWrapper>> getChildrenDataList() {
        return childEditors;
    }

    /**
     * Derives the applicant birth range from the product's age groups, using the smallest min and
     * the largest max. Example: groups 18–40 and 41–65 give latest = effectiveDate minus 18 years
     * and earliest = birthDateForAgeLimit(effectiveDate, 65). With no age groups both values are
     * null and requireNonNull throws; the product and effectiveDate must also be set.
     */
    @Override
    public DateRange getDateRange() {
        Object product = getProduct().getValue();
        Objects.requireNonNull(product);
        Iterable groups = ((Product) product).getAgeGroups();
        int size = CollectionsKt.collectionSizeOrDefault(groups, 10);
        List<Integer> minAges = new ArrayList<>(size);
        for (AgeGroup group : (Iterable<AgeGroup>) groups) {
            minAges.add(group.getMin());
        }
        Integer minAge = CollectionsKt.minOrNull((Iterable<Integer>) minAges);
        Object productAgain = getProduct().getValue();
        Objects.requireNonNull(productAgain);
        Iterable groupsAgain = ((Product) productAgain).getAgeGroups();
        int sizeAgain = CollectionsKt.collectionSizeOrDefault(groupsAgain, 10);
        List<Integer> maxAges = new ArrayList<>(sizeAgain);
        for (AgeGroup group : (Iterable<AgeGroup>) groupsAgain) {
            maxAges.add(group.getMax());
        }
        Integer maxAge = CollectionsKt.maxOrNull((Iterable<Integer>) maxAges);
        Object date = effectiveDate.getValue();
        Objects.requireNonNull(date);
        LocalDate startDate = (LocalDate) date;
        Objects.requireNonNull(maxAge);
        LocalDate earliest = DateUtilsKt.birthDateForAgeLimit(startDate, maxAge.intValue());
        Object dateAgain = effectiveDate.getValue();
        Objects.requireNonNull(dateAgain);
        LocalDate startDateAgain = (LocalDate) dateAgain;
        Objects.requireNonNull(minAge);
        LocalDate latest = startDateAgain.minusYears(minAge.intValue());
        return new DateRange(earliest, latest);
    }

    /**
     * Uses the same step gate as addMember. Compares the new spouse birth date with the stored one
     * before the update, replaces the form's Reference with a fresh TRUE one, stores the form as
     * valid, and calls quoteOrder only when the birth date changed.
     */
    @Override
    public void setSpouseData(ValueBox<ApplicantFragment.ApplicantFormState> spouseData, boolean force) {
        if (isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || force) {
            boolean dateChanged = false;
            ValueBox<LocalDate> newDate = (ValueBox) spouseData.getValue().getDayOfBirth().getValue();
            if (newDate != null) {
                Object date = newDate.getValue();
                ValueBox<ApplicantFragment.ApplicantFormState> current = spouseField.getValue();
                ValueBox<LocalDate> currentDate = current != null
                        ? (ValueBox) current.getValue().getDayOfBirth().getValue() : null;
                dateChanged = !Objects.equals(date, currentDate != null ? currentDate.getValue() : null);
            }
            Boolean enabled;
            spouseField.update(spouseData.with(ApplicantFragment.ApplicantFormState.copy$default(spouseData.getValue(), null,
                    null, null, null, null, new Reference<>(enabled = Boolean.TRUE), null, 95, null)), enabled);
            if (dateChanged) {
                this.quoteOrder();
            }
        }
    }

    @Override
    public LiveData<Integer> getChildCountLiveData() {
        return childCount;
    }

    @Override
    public boolean isFreeOrderAllowed() {
        return cardPayment;
    }

}
