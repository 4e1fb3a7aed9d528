/*
 * Drives an overseas-student insurance order: it holds the step 1 inputs (effective date,
 * destination country and an optional typed country name), the insured person and education data,
 * and three yes/no questionnaire answers in LiveData, and turns them into widgets, form items,
 * summary and confirmation rows, and the arguments for the quote, verify, underwrite and submit
 * calls on the order service. Step 1 widgets write into the fields through the inner listener
 * classes, and NextStepClicked checks them, quotes and only then moves to the next step.
 * Applicant, contact, address, voucher, marketing-code and step navigation state comes from the
 * inherited and implemented types. createOrderInfo and getChosenCountry throw unless an effective
 * date and a resolvable country id are set, so every service call and most row builders need step
 * 1 completed first. resetForm, which the constructor also runs, puts every step 1 and insured
 * field back to empty.
 */
package app.order.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.checkout.PaymentState;
import app.message.ErrorMessageText;
import app.event.ValueBox;
import app.filepicker.ConditionalKt;
import app.filepicker.DateUtilsKt;
import app.filepicker.InfoItem;
import app.filepicker.Logger;
import app.filepicker.QueuedLiveData;
import app.form.FieldPairHandle;
import app.form.MutableFieldPair;
import app.ui.state.MarketingProgramOutcome;
import app.order.OverseasStudentOrderService;
import app.order.PaymentResult;
import app.product.CoverageCategory;
import app.product.CoveragePlan;
import app.product.Product;
import app.validation3.ValidatedField;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.info.homecontent.Countries;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderInfo;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentUnderwrite;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.EducationInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.InsuredPersonInfoView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import org.threeten.bp.LocalDate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;

import order.checkout.CheckoutResult;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import order.step3.OrderStep3Fragment;

import questionnaire.FollowUpQuestion;
import questionnaire.QuestionData;
import questionnaire.QuestionsHolder;
import questionnaire.QuestionsProvider;

import ui.order.rows.OrderStepAdapter.OrderRow;

public final class OverseasStudentViewModel extends OrderViewModel implements QuestionsProvider, OrderRefreshable {
    
    /**
     * Number of days passed with today to endDateForDays in resetForm to get the latest effective
     * date the picker offers through maxEffectiveDateField.
     */
    private final long maxEffectiveDayOffset = 90;
    /**
     * Offset passed to birthDateForAgeLimit to derive the date of birth that minBirthDateField
     * publishes to the applicant detail section.
     */
    private final long ageCheckDayOffset = 99;
    /**
     * Used two ways: getAgeAdjustedDate passes it with the effective date to birthDateForAgeLimit,
     * and isEffectiveAgeValid accepts a person aged 50 or 51 today only when their age at the
     * effective date equals this value.
     */
    private final int ageLimit = 50;
    /**
     * Years taken off today in getInsuredMaxBirthDate.
     */
    private final int insuredMinAge = 11;
    
    /**
     * Handed to the optional text field widget and checked again in NextStepClicked, where a typed
     * name of 71 characters or more adds the too-long error.
     */
    private final int maxOtherCountryLength = 70;

    // Letters and spaces only
    private final Regex countryNamePattern = new Regex("^[a-zA-Z ]+$");
    
    /**
     * Taken once in the constructor from the application object, which must be an HlApplication or
     * the cast throws; every quote, verify, underwrite and submit call goes through
     * getOrderService, which returns this instance.
     */
    private final OverseasStudentOrderService orderApi;
    /**
     * Recomputed on each resetForm together with maxEffectiveDate and then copied into the picker
     * bound fields, so the window moves with the current day.
     */
    private LocalDate minEffectiveDate;
    private LocalDate maxEffectiveDate;
    
    /**
     * The chosen effective date, null until the picker sets it. canProceed only checks this value;
     * createOrderInfo, getAgeAdjustedDate and the summary and confirmation rows throw while it is
     * null, and changes here feed minBirthDateField.
     */
    private final MutableLiveData<LocalDate> effectiveDateField = new MutableLiveData<>();
    private final MutableLiveData<LocalDate> minEffectiveDateField = new MutableLiveData<>();
    private final MutableLiveData<LocalDate> maxEffectiveDateField = new MutableLiveData<>();
    /**
     * Has three states: null after reset, TRUE and FALSE. TRUE makes getInsuredPersonInfo return
     * null for both slots; the summary lists the insured person's own data only when it is exactly
     * FALSE, and otherwise lists the applicant.
     */
    private final MutableLiveData<Boolean> otherCountryFlagField = new MutableLiveData<>(null);
    /**
     * Shows the typed country field; CountryChangedForOther sets it to whether the selected
     * country's code is "OTH".
     */
    private final MutableLiveData<Boolean> otherCountryVisibleField = new MutableLiveData<>(false);
    /**
     * The id of the selected country, written by both country pickers and resolved with
     * findCountry on the order options wherever the country is needed.
     */
    private final MutableLiveData<Integer> countryIdField = new MutableLiveData<>();
    private final MutableLiveData<String> otherCountryNameField = new MutableLiveData<>();
    private final MutableLiveData<InsuredPersonInfoView.Relationship> countrySelectionField = new MutableLiveData<>(
        null);
    /**
     * Same object as otherCountryFlagField, handed out by getOtherCountryFlag typed as read-only
     * LiveData.
     */
    private LiveData<Boolean> otherCountryFlagLive = otherCountryFlagField;
    
    /**
     * Answers to the three questionnaire items. They are also gathered in consentFields, whose
     * first two entries become the OverseasStudentUnderwrite answers on underwrite and submit.
     */
    private final FollowUpQuestion applicantConsentField = new FollowUpQuestion(true);
    private final FollowUpQuestion insuredConsentField = new FollowUpQuestion(true);
    private final FollowUpQuestion applicantDetailField = new FollowUpQuestion(false);
    
    /**
     * Pairs the education data with a Boolean validity flag. The live side is a QueuedLiveData
     * built on the enabled state of the overseas data step and starts from empty data;
     * updateEducationData writes to it only while that step is current, and resetForm puts it back
     * to empty data marked TRUE.
     */
    private final MutableFieldPair<
        ValueBox<EducationInformationView.EducationInstitutionData>, Boolean,
        EducationInformationView.EducationInstitutionField>
        educationField = new MutableFieldPair<>(
            new QueuedLiveData<>(getStepEnabledLive(OrderFragment.OrderStep.OverseasStudentDataStep.INSTANCE.getStepIndex()),
                new ValueBox<>(new EducationInformationView.EducationInstitutionData(null, null, null, null, null, null, 63, null))),
            new EducationInformationView.EducationInstitutionField(new ValueBox<>(
                new EducationInformationView.EducationInstitutionData(null, null, null, null, null, null, 63, null)), true));
    
    /**
     * Same shape as educationField but for the insured person; the relationship stored in it
     * decides which insured slot getInsuredPersonInfo fills.
     */
    private final MutableFieldPair<
        ValueBox<InsuredPersonInfoView.InsuredPersonData>, Boolean,
        InsuredPersonInfoView.InsuredPersonDataField>
        insuredPersonField = new MutableFieldPair<>(
        new QueuedLiveData<>(getStepEnabledLive(OrderFragment.OrderStep.OverseasStudentDataStep.INSTANCE.getStepIndex()),
                new ValueBox<>(new InsuredPersonInfoView.InsuredPersonData(null, null, null, null, null, null, 63, null))),
            new InsuredPersonInfoView.InsuredPersonDataField(new ValueBox<>(
                new InsuredPersonInfoView.InsuredPersonData(null, null, null, null, null, null, 63, null)), true));
    
    /**
     * Recalculated from effectiveDateField through the source added in the constructor, then
     * passed with maxBirthDateField to the applicant detail item in getStep3FormItems.
     */
    private final MediatorLiveData<LocalDate> minBirthDateField = new MediatorLiveData<>();

    /**
     * Set once in the constructor to today less 18 years, and never changed by resetState.
     */
    private final MutableLiveData<LocalDate> maxBirthDateField = new MutableLiveData<>();
    
    /**
     * Three questions, each with a callback that only forwards the answer into its own
     * FollowUpQuestion, so the answers can be read back through consentFields.
     * applicantDetailField is also given to the holder as its second argument; getQuestionsHolder
     * returns this one holder and resetForm resets it.
     */
    private final QuestionsHolder questionList = new QuestionsHolder(CollectionsKt.listOf(new QuestionData[]{
        new QuestionData(
            R.string.order_step_questionnaire_overseas_student_no_claim_fail_before,
            applicantConsentField,
            new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean value) {
                    applicantConsentField.updateAnswer(value);
                    return Unit.INSTANCE;
                }
            }, true),
        new QuestionData(
            R.string.order_step_questionnaire_overseas_student_no_reject_before,
            insuredConsentField,
            new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean value) {
                    insuredConsentField.updateAnswer(value);
                    return Unit.INSTANCE;
                }
            }, true),
        new QuestionData(
            R.string.order_step_questionnaire_common_accept_further_follow_up,
            applicantDetailField,
            new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean value) {
                    applicantDetailField.updateAnswer(value);
                    return Unit.INSTANCE;
                }
            }, true)
    }), applicantDetailField);

    /**
     * Turns the loaded countries into their names, kept in list order, for both country pickers.
     * The list starts with the size of the country collection, so 25 countries give a starting
     * capacity of 25 and no regrowth.
     */
    private final LiveData<Collection<String>> countryNamesLive = Transformations.map(
        getCountriesLive(), it -> {
            final List<Countries> countries = it;
            Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));
            for (Countries country : countries) {
                names.add(country.getName());
            }
            return names;
        });
    
    /**
     * Order matters: performCreateOrder and underwriteOrder read index 0 as the no-claim answer
     * and index 1 as the no-reject answer, while resetForm clears all three entries.
     */
    private final List<FollowUpQuestion> consentFields = CollectionsKt.listOf(new FollowUpQuestion[]{applicantConsentField,
        insuredConsentField, applicantDetailField});
    
    /**
     * Handles handed out through getEducationValidator and getInsuredValidator; isInsuredValid and
     * isInsuredSameAsApplicant read the insured data back through insuredValidated.
     */
    private final FieldPairHandle<ValueBox<EducationInformationView.EducationInstitutionData>, Boolean,
        EducationInformationView.EducationInstitutionField>
        educationValidated = educationField.handle();
    
    private final FieldPairHandle<ValueBox<InsuredPersonInfoView.InsuredPersonData>, Boolean,
        InsuredPersonInfoView.InsuredPersonDataField> insuredValidated = insuredPersonField.handle();

    
    private final int layoutId = R.layout.fragment_order_overseas_student_step1;
    
    /**
     * Returned by isFreeOrderAllowed, so that call always gives true.
     */
    private final boolean hasFinalStep = true;
    
    /**
     * Eleven steps in display order; the questionnaire step is built with the argument 1. The
     * overseas data step follows applicant info, and updateEducationData and
     * updateInsuredPersonData only accept input while it is current.
     */
    private final List<OrderFragment.OrderStep> stepList = CollectionsKt.listOf(new OrderFragment.OrderStep[]{
        OrderFragment.OrderStep.OrderInfoStep.INSTANCE,
        OrderFragment.OrderStep.SelectPlanStep.INSTANCE,
        OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE,
        OrderFragment.OrderStep.OverseasStudentDataStep.INSTANCE,
        OrderFragment.OrderStep.PromotionStep.INSTANCE,
        OrderFragment.OrderStep.SummaryStep.INSTANCE,
        OrderFragment.OrderStep.MarketingConsentStep.INSTANCE,
        new OrderFragment.OrderStep.QuestionnaireStep(1),
        OrderFragment.OrderStep.DeclarationStep.INSTANCE,
        OrderFragment.OrderStep.ConfirmationStep.INSTANCE,
        OrderFragment.OrderStep.CreditCardStep.INSTANCE
    });

    /**
     * The mediator source is added before resetForm runs, and the field initializers that already
     * call getStepEnabledLive have run after super, so every field exists before resetForm writes
     * to it.
     */
    public OverseasStudentViewModel(final Application application) {
        super(application);
        // Cast needed because the service comes from the concrete application class; any other
        // Application type throws ClassCastException here.
        orderApi = ((HlApplication) application).getOverseasStudentOrderService();

        // Falls back to today when there is no effective date or no adjusted date
        minBirthDateField.addSource(effectiveDateField, it -> {
            // With no effective date the helper is skipped, and with no adjusted date either way
            // the field falls back to today, so it is never set to null.
            LocalDate ageAdjustedDob = it != null ? DateUtilsKt.birthDateForAgeLimit(it, ageCheckDayOffset) : null;
            minBirthDateField.setValue(ageAdjustedDob != null ? ageAdjustedDob : DateUtilsKt.getHongKongToday());
        });
        
        // Fixed at construction to today less 18 years; an applicant turning 18 today sits exactly
        // on this date.
        maxBirthDateField.setValue(DateUtilsKt.getHongKongToday().minusYears(18L));
        
        resetForm();
    }

    /**
     * Resolves countryIdField against the loaded order options. It throws NullPointerException
     * when the options have not loaded or no country matches the id, so plan info, summary,
     * verify, underwrite and submit all need a country chosen first.
     */
    private Countries getChosenCountry() {
        OrderOptions localOrderOptions = getOrderOptions().getValue();
        Countries countries = null;
        if (localOrderOptions != null) {
            countries = localOrderOptions.findCountry(countryIdField.getValue());
        }
        Objects.requireNonNull(countries);
        return countries;
    }
    
    /**
     * Wraps the effective date into the order info for quote, verify, underwrite and submit; it
     * throws while no date is chosen.
     */
    private OverseasStudentOrderInfo createOrderInfo() {
        final LocalDate effectiveDate = effectiveDateField.getValue();
        Objects.requireNonNull(effectiveDate);
        return new OverseasStudentOrderInfo(effectiveDate);
    }
    
    /**
     * Returns the insured person data for one of two slots: isFirst true is the parent slot, false
     * the guardian slot. A TRUE other-country flag, a missing relationship, any relationship
     * besides Parent or Guardian, or a relationship that belongs to the other slot gives null, so
     * for one form at most one slot is non-null. For example, Parent gives data for true and null
     * for false.
     */
    private InsuredPersonInfoView.InsuredPersonData getInsuredPersonInfo(final boolean isFirst) {
        if (Objects.equals(otherCountryFlagField.getValue(), Boolean.TRUE)) {
            return null;
        }

        InsuredPersonInfoView.Relationship relationship = null;
        // Each link of the chain may be null; any null link leaves relationship null, which
        // returns null below.
        ValueBox<InsuredPersonInfoView.InsuredPersonData> insuredPersonData = insuredPersonField.first();
        if (insuredPersonData != null) {
            InsuredPersonInfoView.InsuredPersonData value = insuredPersonData.getValue();
            if (value != null) {
                ValidatedField<ValueBox<InsuredPersonInfoView.Relationship>, Boolean> validatedField = value.getRelationship();
                if (validatedField != null) {
                    ValueBox<InsuredPersonInfoView.Relationship> relationshipValue = validatedField.getValue();
                    if (relationshipValue != null) {
                        relationship = relationshipValue.getValue();
                    }
                }
            }
        }

        if (relationship == null) {
            return null;
        }

        // A parent fills the first insured slot, a guardian the second
        switch (relationship) {
            case Parent:
                if (!isFirst) {
                    return null;
                }
                break;
            case Guardian:
                if (isFirst) {
                    return null;
                }
                break;
            // Relationships other than Parent and Guardian fill neither slot.
            default:
                return null;
        }

        // The data is read again from the field pair; if it has gone missing since the
        // relationship check, null is returned rather than throwing.
        ValueBox<InsuredPersonInfoView.InsuredPersonData> value = insuredPersonField.first();
        if (value == null) {
            return null;
        }
        return value.getValue();
    }

    /**
     * Valid when the applicant details and contact info are flagged valid and the address passes,
     * where the address passes when the mailing switch holds true or the address status is Valid.
     * applicantValidated is unboxed, so its validity flag must not be null. The plain & operators
     * evaluate all three parts even after one is false.
     */
    private boolean isFormValid() {
        final Boolean applicantValidated = getApplicantDetailField().second();
        final boolean contactInfoValidated = getContactInfoField().second();
        final boolean addressValidated =
            getMailingSwitchField().getValue().getValue() == true ||
            getAddressInformationField().second() ==
                AddressInformationView.ValidationError.Valid;
        return contactInfoValidated & addressValidated & (applicantValidated & true);
    }
    
    /**
     * Static accessors that let the inner listener classes read the private fields and form check
     * through an explicit instance argument; each returns the field itself, not a copy.
     */
    public static final MutableLiveData getCountryIdField(final OverseasStudentViewModel thisObj) {
        return thisObj.countryIdField;
    }

    public static final MutableLiveData getOtherCountryVisibleField(final OverseasStudentViewModel thisObj) {
        return thisObj.otherCountryVisibleField;
    }

    public static final MutableLiveData getOtherCountryNameField(final OverseasStudentViewModel thisObj) {
        return thisObj.otherCountryNameField;
    }

    public static final MutableLiveData getEffectiveDateField(final OverseasStudentViewModel thisObj) {
        return thisObj.effectiveDateField;
    }

    public static final int getMaxOtherCountryLength(final OverseasStudentViewModel thisObj) {
        return thisObj.maxOtherCountryLength;
    }

    public static final Regex getCountryNamePattern(final OverseasStudentViewModel thisObj) {
        return thisObj.countryNamePattern;
    }

    public static final FollowUpQuestion getApplicantDetailField(final OverseasStudentViewModel thisObj) {
        return thisObj.applicantDetailField;
    }

    public static final FollowUpQuestion getApplicantConsentField(final OverseasStudentViewModel thisObj) {
        return thisObj.applicantConsentField;
    }

    public static final boolean isValidStatic(final OverseasStudentViewModel $this) {
        return $this.isFormValid();
    }

    public static final FollowUpQuestion getInsuredConsentField(final OverseasStudentViewModel thisObj) {
        return thisObj.insuredConsentField;
    }
    
    /**
     * Only the effective date is checked here; the country and other-country name are checked when
     * the step 1 next button is pressed.
     */
    @Override
    public boolean canProceed() {
        return effectiveDateField.getValue() != null;
    }
    
    
    @Override
    public HashMap<String, Object> getHashMapState() {
        return null;
    }
    
    public final FieldPairHandle<ValueBox<EducationInformationView.EducationInstitutionData>, Boolean,
        EducationInformationView.EducationInstitutionField> getEducationValidator() {
        return educationValidated;
    }
    
    public final FieldPairHandle<ValueBox<InsuredPersonInfoView.InsuredPersonData>, Boolean,
        InsuredPersonInfoView.InsuredPersonDataField> getInsuredValidator() {
        return insuredValidated;
    }
    
    @Override
    public OverseasStudentOrderService getOrderService() {
        return orderApi;
    }
    
    
    /**
     * Today less insuredMinAge (11) years; for 1 March 2024 that gives 1 March 2013.
     */
    public final LocalDate getInsuredMaxBirthDate() {
        return DateUtilsKt.getHongKongToday().minusYears(insuredMinAge);
    }
    
    @Override
    public OrderViewModel.OccupationMode getOccupationMode() {
        return OrderViewModel.OccupationMode.WithoutOccupation;
    }
    
    /**
     * Throws while no effective date is chosen. It uses ageLimit (50), whereas minBirthDateField
     * is derived with ageCheckDayOffset.
     */
    public final LocalDate getAgeAdjustedDate() {
        LocalDate effectiveDate = this.effectiveDateField.getValue();
        Objects.requireNonNull(effectiveDate);
        
        return DateUtilsKt.birthDateForAgeLimit(effectiveDate, this.ageLimit);
    }
    
    @Override
    public QuestionsHolder getQuestionsHolder(final int usage) {
        return this.questionList;
    }
    
    public final LiveData<Boolean> getOtherCountryFlag() {
        return this.otherCountryFlagLive;
    }

    /**
     * Input arriving while another step is current is dropped. Accepted data is always flagged
     * TRUE, so validity here does not depend on what was entered.
     */
    public final void updateEducationData(ValueBox<EducationInformationView.EducationInstitutionData> data) {
        if (isCurrentStep(OrderFragment.OrderStep.OverseasStudentDataStep.INSTANCE)) {
            educationField.set(data, Boolean.TRUE);
        }
    }

    /**
     * Same step gate and TRUE flag as updateEducationData, but for the insured person data that
     * getInsuredPersonInfo and the summary read.
     */
    public final void updateInsuredPersonData(ValueBox<InsuredPersonInfoView.InsuredPersonData> data) {
        if (isCurrentStep(OrderFragment.OrderStep.OverseasStudentDataStep.INSTANCE)) {
            insuredPersonField.set(data, Boolean.TRUE);
        }
    }

    /**
     * Writes the flag that getInsuredPersonInfo and getSummaryRows branch on; the value is stored
     * as given.
     */
    public final void setOtherCountryFlag(boolean value) {
        otherCountryFlagField.setValue(value);
    }

    @Override
    protected void performCreateOrder(Function1<? super PaymentResult, Unit> result) {
        OverseasStudentOrderService service = getOrderService();
        String promoCode = getVerifyCode();
        OverseasStudentOrderInfo info = createOrderInfo();
        PolicyHolder holder = buildPolicyHolder();
        ValueBox<EducationInformationView.EducationInstitutionData> education = Objects.requireNonNull(educationField.first());
        Set<Voucher> vouchers = getSelectedVouchers();
        MarketingConsent consent = getMarketingConsentLive().getValue();
        PaymentInfo paymentInfo = Objects.requireNonNull(buildPaymentInfo());
        InsuredPersonInfoView.InsuredPersonData firstInsured = getInsuredPersonInfo(true);
        InsuredPersonInfoView.InsuredPersonData secondInsured = getInsuredPersonInfo(false);
        boolean noClaimBefore = Objects.requireNonNull(consentFields.get(0).getAnswer().getValue());
        boolean noRejectBefore = Objects.requireNonNull(consentFields.get(1).getAnswer().getValue());
        service.submitOrder(promoCode, info, holder, education, vouchers, consent, paymentInfo, firstInsured, secondInsured,
            new OverseasStudentUnderwrite(noClaimBefore, noRejectBefore), getChosenCountry(), otherCountryNameField.getValue(),
            buildMarketingPromotion(), getMarketingProgramCode().getValue(), result);
    }

    /**
     * Unboxes the education validity flag; resetForm and updateEducationData always set it to
     * TRUE.
     */
    public final boolean isEducationValid() {
        return educationField.second().booleanValue();
    }

    /**
     * Compares the insured person's HKID with the applicant's as exact strings. Each side falls
     * back to null when any link of its chain is missing, and Objects.equals treats two nulls as
     * equal, so two blank forms also count as the same person.
     */
    public final boolean isInsuredSameAsApplicant() {
        String insuredHkid = null;
        ValueBox<InsuredPersonInfoView.InsuredPersonData> insuredData = insuredValidated.first();
        if (insuredData != null) {
            InsuredPersonInfoView.InsuredPersonData data = insuredData.getValue();
            if (data != null) {
                ValidatedField<ValueBox<String>, Boolean> hkidField = data.getHkid();
                if (hkidField != null) {
                    ValueBox<String> hkid = hkidField.getValue();
                    if (hkid != null) {
                        insuredHkid = hkid.getValue();
                    }
                }
            }
        }

        String applicantHkid = null;
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantData =
            getApplicantDetailField().first();
        if (applicantData != null) {
            OrderApplicantDetailView.ApplicantDetails details = applicantData.getValue();
            if (details != null) {
                ValidatedField<ValueBox<String>, Boolean> hkidField = details.getHkid();
                if (hkidField != null) {
                    ValueBox<String> hkid = hkidField.getValue();
                    if (hkid != null) {
                        applicantHkid = hkid.getValue();
                    }
                }
            }
        }
        return Objects.equals(insuredHkid, applicantHkid);
    }

    /**
     * Unboxes the validity flag stored with the insured data, which resetForm and
     * updateInsuredPersonData both set to TRUE.
     */
    public final boolean isInsuredValid() {
        return insuredValidated.second().booleanValue();
    }

    @Override
    protected void quotePlan(CoveragePlan plan, Function1<? super QuoteOutcome, Unit> result) {
        getOrderService().fetchQuote(createOrderInfo(), result);
    }

    @Override
    public void resetForm() {
        this.minEffectiveDate = DateUtilsKt.getHongKongToday();
        this.maxEffectiveDate = DateUtilsKt.endDateForDays(DateUtilsKt.getHongKongToday(), maxEffectiveDayOffset);
        questionList.reset();
        for (FollowUpQuestion question : consentFields) {
            question.updateAnswer(null);
        }
        // Cleared before the picker bounds are republished, so the picker never holds a stale date
        // against new bounds.
        effectiveDateField.setValue(null);
        minEffectiveDateField.setValue(minEffectiveDate);
        maxEffectiveDateField.setValue(maxEffectiveDate);
        otherCountryFlagField.setValue(null);
        insuredPersonField.set(new ValueBox<>(new InsuredPersonInfoView.InsuredPersonData(null, null, null, null, null, null, 63, null)),
            Boolean.TRUE);
        educationField.set(new ValueBox<>(new EducationInformationView.EducationInstitutionData(null, null, null, null, null, null, 63, null)),
            Boolean.TRUE);
        otherCountryNameField.setValue(null);
        countryIdField.setValue(null);
        countrySelectionField.setValue(null);
    }
    
    
    /**
     * Null date of birth gives false. Ages 11 to 49 today pass outright; 50 or 51 today pass only
     * when the age at the effective date is exactly 50; every other age fails. For example, 51
     * today and 50 at the effective date passes, 51 at both fails, and 10 or 52 fails. The third
     * log line already needs an effective date whenever the date of birth is set, and throws
     * without one.
     */
    private boolean isEffectiveAgeValid(LocalDate dob) {
        String tag = "OverseasStudentViewModel";
        Logger.logDebug(tag, "checkEffectiveAgeRange: " + (dob != null ? DateUtilsKt.formatDateShortSpaced(dob) : null));
        Logger.logDebug(tag, "checkEffectiveAgeRange: " + (dob != null ? Integer.valueOf(DateUtilsKt.ageToday(dob)) : null));
        Logger.logDebug(tag, "checkEffectiveAgeRange: " + (dob != null ? Integer.valueOf(DateUtilsKt.ageAtCommencementDay(dob,
            Objects.requireNonNull(effectiveDateField.getValue()))) : null));
        
        Integer ageToday = null;
        if (dob != null) {
            ageToday = DateUtilsKt.ageToday(dob);
        }

        // IntRange includes both ends, so 11 and 49 are accepted and 10 is not.
        boolean youthCheck = ageToday != null && new IntRange(11, 49).contains(ageToday);

        if (!youthCheck) {
            // 50 and 51 only pass when the value at the effective date equals the age limit
            boolean adultCheck = (ageToday != null && ageToday == 50) || (ageToday != null && ageToday == 51);

            if (adultCheck) {
                // Only reached for ages 50 or 51, so dob is non-null here; the effective date must
                // be set or this throws.
                boolean diffTwoDates = DateUtilsKt.ageAtCommencementDay(dob,
                    Objects.requireNonNull(effectiveDateField.getValue())) == ageLimit;
                if (!diffTwoDates) {
                    String tag50 = "checkInsuredPeopleAge_50: ";
                    String message = "false";
                    Logger.logDebug(tag50, message);
                    return false;
                } else {
                    String tag50 = "checkInsuredPeopleAge_50: ";
                    String message = "true";
                    Logger.logDebug(tag50, message);
                }
            } else {
                return false;
            }
        }

        return true;
    }
    
    
    @Override
    public List<InfoItem> getPlanInfoItems() {
        String countryName;
        if (Objects.equals(getChosenCountry().getCode(), "OTH")) {
            countryName = otherCountryNameField.getValue();
            if (countryName == null) {
                countryName = "";
            }
        } else {
            countryName = getChosenCountry().getName();
        }
        return CollectionsKt.listOf(new InfoItem.FormattedText(R.string.overseas_student_quoting_info_country,
            new String[]{countryName}));
    }
    
    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }
    
    @Override
    public WidgetData[] getStep1Widgets() {
        WidgetData titleField = new WidgetData.Step1TitleField(R.id.overseas_student_text_header_title);
        WidgetData.TitledDatePickerData effectiveDatePicker = new WidgetData.TitledDatePickerData(R.id.overseas_student_insurance_effective_date_picker,
            R.string.order_step1_insurance_effective_date, new EffectiveDateChanged(), effectiveDateField, minEffectiveDateField, maxEffectiveDateField);
        WidgetData.TitledPickerDataWithLiveOptions countryPicker = new WidgetData.TitledPickerDataWithLiveOptions(R.id.overseas_student_country_picker,
            R.string.overseas_student_country_title, 0, R.string.overseas_student_country_title, 0, this.countryNamesLive, this.countryIdField,
            new CountrySelected(),
            null, null, 768, null);
        
        final WidgetData.PickerDataAndOptionalTextField countryWithOtherPicker = new WidgetData.PickerDataAndOptionalTextField(
            R.id.overseas_student_country_picker, R.string.overseas_student_country_title, R.string.overseas_student_country_no_hint, 0,
            this.countryNamesLive, this.countryIdField, new CountryChangedForOther(), null,
            R.id.overseas_student_country_text_field, R.string.overseas_student_other_country_title, this.otherCountryNameField,
            new OtherCountryChanged(), this.otherCountryVisibleField, this.maxOtherCountryLength);
        
        final WidgetData.ButtonData nextButton = new WidgetData.ButtonData(R.id.overseas_student_next_step_button, R.string.order_step1_next_button_text,
            new NextStepClicked());
        return new WidgetData[]{titleField, effectiveDatePicker, countryPicker, countryWithOtherPicker, nextButton};
    }
    
    @Override
    protected void underwriteOrder(final Function1<? super UnderwriteResponse, Unit> result) {
        this.getOrderService().submitUnderwrite(this.getVerifyCode(), this.createOrderInfo(), this.buildPolicyHolder(), Objects.requireNonNull(this.educationField.first()), this.getInsuredPersonInfo(true), this.getInsuredPersonInfo(false), this.getSelectedVouchers(), this.getMarketingConsentLive().getValue(), new OverseasStudentUnderwrite(Objects.requireNonNull(this.consentFields.get(0).getAnswer().getValue()), Objects.requireNonNull(this.consentFields.get(1).getAnswer().getValue())),
            this.getChosenCountry(), this.otherCountryNameField.getValue(), this.buildMarketingPromotion(), this.buildMarketingProgramCode(), result);
    }

    @Override
    public OrderStep3Fragment.FormItem[] getStep3FormItems() {
        return new OrderStep3Fragment.FormItem[]{
            new OrderStep3Fragment.FormItem.ApplicantDetailItem(R.id.applicant_detail, getApplicantDetailField().getLiveData(),
                getGendersLive(), minBirthDateField, maxBirthDateField, null,
                new Function1<ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit>() {
                    @Override
                    public Unit invoke(ValueBox<OrderApplicantDetailView.ApplicantDetails> it) {
                        if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                            getApplicantDetailField().set(it, Boolean.TRUE);
                        }
                        return Unit.INSTANCE;
                    }
                }, 32, null),
            new OrderStep3Fragment.FormItem.ContactInfoItem(R.id.contact_info, getContactInfoField().getLiveData(),
                new Function1<ValueBox<OrderViewModel.ContactInfo>, Unit>() {
                    @Override
                    public Unit invoke(ValueBox<OrderViewModel.ContactInfo> it) {
                        if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                            getContactInfoField().set(it, Boolean.TRUE);
                        }
                        return Unit.INSTANCE;
                    }
                }),
            new OrderStep3Fragment.FormItem.SecureSwitchItem(R.id.mailing_address_same_as_profile_address,
                R.string.order_mailing_address_same_as_profile_address, getMailingSwitchEnabled(), getMailingSwitchField(),
                getProfileAddressText(),
                new Function1<ValueBox<Boolean>, Unit>() {
                    @Override
                    public Unit invoke(ValueBox<Boolean> it) {
                        getMailingSwitchField().setValue(it);
                        return Unit.INSTANCE;
                    }
                }),
            new OrderStep3Fragment.FormItem.AddressItem(R.id.address_form, isMailingAddressDifferent(),
                getAddressInformationField().handle(), getLocalRegionsLive(),
                new Function1<ValueBox<AddressInformationView.AddressData>, Unit>() {
                    @Override
                    public Unit invoke(ValueBox<AddressInformationView.AddressData> it) {
                        if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                            getAddressInformationField().set(it, AddressInformationView.ValidationError.Valid);
                        }
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        getAddressInformationField().set(Objects.requireNonNull(getAddressInformationField().first()),
                            AddressInformationView.ValidationError.Valid);
                        return Unit.INSTANCE;
                    }
                }),
            new OrderStep3Fragment.FormItem.ButtonItem(R.id.next_step_button,
                new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        // The step is tracked on every tap, but the flow moves on only when isFormValid
                        // passes.
                        trackApplicantStep(OrderFragment.OrderType.OverseasStudent);
                        if (isValidStatic(OverseasStudentViewModel.this)) {
                            OverseasStudentViewModel.this.goToNextStep();
                        }
                        return Unit.INSTANCE;
                    }
                })
        };
    }
    
    @Override
    protected void validateMarketingProgram(Function1<? super MarketingProgramOutcome, Unit> result) {
        String currentCode = String.valueOf(getMarketingProgramCode().getValue());
        Logger.logDebug("OverseasStudentViewModel: onValidateMarketingProgramCode:538", currentCode);
        String enteredCode = getMarketingProgramCode().getValue();
        if (enteredCode != null) {
            String code = enteredCode;
            getOrderService().validateMarketingProgram(code, result);
        }
        
    }
    
    @Override
    public List<OrderRow> getSummaryRows() {
        ArrayList<OrderRow> details = new ArrayList<>();

        details.add(new OrderRow.SectionTitleRow(R.string.order_step4_plan_details));

        // Mirrors getPlanInfoItems, except that a missing typed name for "OTH" throws here instead
        // of showing an empty string.
        if (Objects.equals(getChosenCountry().getCode(), "OTH")) {
            OrderRow.TextRow countryRow = new OrderRow.TextRow(R.string.overseas_student_country_title,
                Objects.requireNonNull(otherCountryNameField.getValue()));
            details.add(countryRow);
        } else {
            OrderRow.TextRow countryRow = new OrderRow.TextRow(R.string.overseas_student_country_title, getChosenCountry().getName());
            details.add(countryRow);
        }

        LocalDate currentEffectiveDate = Objects.requireNonNull(effectiveDateField.getValue());
        // One year added, then a day taken off, so the period ends the day before; e.g. an
        // effective date of 1 March 2024 gives 28 February 2025.
        LocalDate policyEndDate = Objects.requireNonNull(effectiveDateField.getValue()).plusYears(1L).minusDays(1L);
        OrderRow.DateRangeRow periodRow = new OrderRow.DateRangeRow(R.string.overseas_student_claimable_policy_period, currentEffectiveDate, policyEndDate);
        details.add(periodRow);
        details.add(new OrderRow.SectionTitleRow(R.string.order_step_applicant_details_title));

        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantData =
            Objects.requireNonNull(getApplicantDetailField().first());
        ValueBox<OrderViewModel.ContactInfo> contactData =
            Objects.requireNonNull(getContactInfoField().first());

        ValueBox<String> addressTitleText = this.getAddressText();
        // When the multiple-plans flag is unknown the plan is null; otherwise runIf decides from
        // the flag whether the selected plan is passed on.
        Boolean showPlanName = this.getHasMultiplePlans().getValue();
        CoveragePlan plan;
        if (showPlanName != null) {
            plan = ConditionalKt.runIf(showPlanName, new Function0<CoveragePlan>() {
                @Override
                public CoveragePlan invoke() {
                    return OverseasStudentViewModel.this.getSelectedPlanLive().getValue();
                }
            });
        } else {
            plan = null;
        }
        // The verified levy value goes to the applicant row with the overseas-student premium
        // label.
        BigDecimal levyAmount = this.getVerifyLevy().getValue();

        OrderRow applicantInfoRow = new OrderRow.ApplicantInfoRow(applicantData, contactData, addressTitleText, plan, levyAmount, R.string.order_premium_overseas_student_summary);
        details.add(applicantInfoRow);

        details.add(new OrderRow.SectionTitleRow(R.string.overseas_student_insured_people_title));

        OrderRow.InsuredPersonRow insuredRow;
        // Only an explicit FALSE lists the insured person's own data with their relationship. TRUE
        // and null both list the applicant's details with no relationship, and both branches
        // attach the education data.
        if (Objects.equals(otherCountryFlagField.getValue(), Boolean.FALSE)) {
            ValueBox<InsuredPersonInfoView.Relationship> relationshipValue =
                Objects.requireNonNull(insuredPersonField.first()).getValue().getRelationship().getValue();
            InsuredPersonInfoView.Relationship relationship = relationshipValue != null ? relationshipValue.getValue() : null;

            String surname = Objects.requireNonNull(insuredPersonField.first()).getValue().getSurname().getValue().getValue();
            String givenName = Objects.requireNonNull(insuredPersonField.first()).getValue().getGivenName().getValue().getValue();
            Gender gender = Objects.requireNonNull(
                Objects.requireNonNull(insuredPersonField.first()).getValue().getGender().getValue()).getValue();
            String hkid = Objects.requireNonNull(insuredPersonField.first()).getValue().getHkid().getValue().getValue();
            LocalDate dateOfBirth = Objects.requireNonNull(
                Objects.requireNonNull(insuredPersonField.first()).getValue().getDayOfBirth().getValue()).getValue();
            ValueBox<EducationInformationView.EducationInstitutionData> educationPair = Objects.requireNonNull(this.educationField.first());

            insuredRow = new OrderRow.InsuredPersonRow(relationship, surname, givenName, gender, hkid, dateOfBirth, educationPair);
        } else {
            String mySurName = Objects.requireNonNull(
                getApplicantDetailField().first()).getValue().getSurname().getValue().getValue();
            String myGivenName = Objects.requireNonNull(
                getApplicantDetailField().first()).getValue().getGivenName().getValue().getValue();
            Gender gender = Objects.requireNonNull(Objects.requireNonNull(
                getApplicantDetailField().first()).getValue().getGender().getValue()).getValue();
            String hkid = Objects.requireNonNull(
                getApplicantDetailField().first()).getValue().getHkid().getValue().getValue();
            LocalDate dateOfBirth = Objects.requireNonNull(Objects.requireNonNull(
                getApplicantDetailField().first()).getValue().getDayOfBirth().getValue()).getValue();
            ValueBox<EducationInformationView.EducationInstitutionData> educationPair = Objects.requireNonNull(this.educationField.first());

            insuredRow = new OrderRow.InsuredPersonRow(null, mySurName, myGivenName, gender, hkid, dateOfBirth, educationPair);
        }

        details.add(insuredRow);
        return details;
    }
    
    @Override
    protected void performVerifyOrder(Function1<? super CheckoutResult, Unit> result) {
        OverseasStudentOrderService service = this.getOrderService();
        OverseasStudentOrderInfo orderInfo = this.createOrderInfo();
        ValueBox<EducationInformationView.EducationInstitutionData> education = Objects.requireNonNull(this.educationField.first());
        
        service.verifyOrder(orderInfo, education, this.buildPolicyHolder(), this.getInsuredPersonInfo(true),
            this.getInsuredPersonInfo(false), this.getSelectedVouchers(), this.getChosenCountry(), this.otherCountryNameField.getValue(), this.getMarketingProgramCode().getValue(), result);
        
    }
    
    
    @Override
    public List<OrderRow> getConfirmationRows() {
        boolean levyVisible = Objects.equals(this.getHasMultiplePlans().getValue(), Boolean.TRUE);
        String programCode = "--";
        ArrayList<OrderRow> list;
        OrderRow.TotalPriceRow totalRow;
        if (levyVisible) {
            list = new ArrayList<>();
            list.add(new OrderRow.PlanTitleRow(this.getNameLive().getValue(), this.getHasMultiplePlans().getValue(), this.getSelectedPlanLive().getValue()));
            list.add(new OrderRow.DateRow(R.string.order_step4_insurance_effective_date, Objects.requireNonNull(effectiveDateField.getValue())));
            list.add(new OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            list.add(new OrderRow.PriceRow(R.string.order_premium_oversea_student_confirm_payment_gross,
                Objects.requireNonNull(this.getVerifyTotalPremium().getValue())));
            list.add(new OrderRow.DiscountRow(R.string.order_step_discount,
                Objects.requireNonNull(this.getVerifyPayableAmount().getValue())));
            String enteredCode = this.getMarketingProgramCode().getValue();
            if (enteredCode != null) {
                programCode = enteredCode;
            }
            list.add(new OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, programCode));
            CharSequence codeText = (CharSequence)this.getMarketingProgramCode().getValue();
            if (codeText != null && codeText.length() != 0) {
                list.add(new OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount,
                    Objects.requireNonNull(this.getVerifyLevyRate().getValue())));
            }
            list.add(new OrderRow.DiscountRow(R.string.order_step_voucher_discount,
                Objects.requireNonNull(this.getTotalPremiumLive().getValue())));
            list.add(new OrderRow.LevyRow(Objects.requireNonNull(this.getVerifyTotalExcludeLevy().getValue()),
                Objects.requireNonNull(this.getHasMultiplePlans().getValue()),
                Objects.requireNonNull(this.getVerifyLevyRate().getValue())));
            totalRow = new OrderRow.TotalPriceRow(R.string.order_premium_home_assistant_confirm_payment_final,
                Objects.requireNonNull(this.getVerifyLevy().getValue()));
        } else {
            list = new ArrayList<>();
            list.add(new OrderRow.PlanTitleRow(this.getNameLive().getValue(), this.getHasMultiplePlans().getValue(), this.getSelectedPlanLive().getValue()));
            list.add(new OrderRow.DateRow(R.string.order_step4_insurance_effective_date, Objects.requireNonNull(effectiveDateField.getValue())));
            list.add(new OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            list.add(new OrderRow.PriceRow(R.string.order_premium_home_assistant_confirm_payment_gross,
                Objects.requireNonNull(this.getVerifyTotalPremium().getValue())));
            list.add(new OrderRow.DiscountRow(R.string.order_step_discount,
                Objects.requireNonNull(this.getVerifyPayableAmount().getValue())));
            String enteredCode = this.getMarketingProgramCode().getValue();
            if (enteredCode != null) {
                programCode = enteredCode;
            }
            list.add(new OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, programCode));
            CharSequence codeText = (CharSequence)this.getMarketingProgramCode().getValue();
            if (codeText != null && codeText.length() != 0) {
                list.add(new OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount,
                    Objects.requireNonNull(this.getVerifyLevyRate().getValue())));
            }
            list.add(new OrderRow.DiscountRow(R.string.order_step_voucher_discount,
                Objects.requireNonNull(this.getTotalPremiumLive().getValue())));
            totalRow = new OrderRow.TotalPriceRow(R.string.order_premium_home_assistant_confirm_payment_final,
                Objects.requireNonNull(this.getVerifyLevy().getValue()));
        }
        list.add(totalRow);
        
        return list;
    }
    
    
    @Override
    public void quoteVouchers(List<Voucher> vouchers, Function1<? super PaymentState, Unit> result) {
        OverseasStudentOrderService service = getOrderService();

        ValueBox<LocalDate> dateOfBirth = null;
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantData =
            getApplicantDetailField().first();
        if (applicantData != null && applicantData.getValue() != null && applicantData.getValue().getDayOfBirth() != null) {
            dateOfBirth = applicantData.getValue().getDayOfBirth().getValue();
        }

        ValueBox<String> hkid = null;
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantDataForHkid =
            getApplicantDetailField().first();
        if (applicantDataForHkid != null && applicantDataForHkid.getValue() != null && applicantDataForHkid.getValue().getHkid() != null) {
            hkid = applicantDataForHkid.getValue().getHkid().getValue();
        }

        service.verifyVouchers(vouchers, dateOfBirth, hkid, result);
    }
    
    @Override
    public List<OrderFragment.OrderStep> getSteps() {
        return this.stepList;
    }
    
    
    @Override
    public boolean isFreeOrderAllowed() {
        return this.hasFinalStep;
    }
    
    public final boolean isAgeValid(boolean isApplicant) {
        // Picks the applicant's or the insured person's date of birth through a null-safe chain,
        // so any missing link gives null, which isEffectiveAgeValid turns into false.
        LocalDate dateOfBirth = null;
        if (isApplicant) {
            ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantData =
                getApplicantDetailField().first();
            dateOfBirth = applicantData != null
                && applicantData.getValue() != null
                && applicantData.getValue().getDayOfBirth() != null
                && applicantData.getValue().getDayOfBirth().getValue() != null
                    ? applicantData.getValue().getDayOfBirth().getValue().getValue() : null;
        } else {
            ValueBox<InsuredPersonInfoView.InsuredPersonData> insuredData = insuredPersonField.first();
            dateOfBirth = insuredData != null
                && insuredData.getValue() != null
                && insuredData.getValue().getDayOfBirth() != null
                && insuredData.getValue().getDayOfBirth().getValue() != null
                    ? insuredData.getValue().getDayOfBirth().getValue().getValue() : null;
        }
        
        return isEffectiveAgeValid(dateOfBirth);
    }
    
    
    /**
     * Listener for the effective date picker; the new date also drives minBirthDateField.
     */
    final class EffectiveDateChanged extends Lambda<Unit> implements Function1<LocalDate, Unit> {
        EffectiveDateChanged() {
            // The argument 1 is the arity given to Kotlin's Lambda, matching the single parameter
            // of Function1.
            super(1);
        }
        
        public final void onValue(LocalDate it) {
            // Setting the date also reaches minBirthDateField through the source the constructor
            // added on effectiveDateField.
            getEffectiveDateField(OverseasStudentViewModel.this).setValue(it);
        }
        
        @Override
        public Unit invoke(LocalDate it) {
            this.onValue(it);
            return Unit.INSTANCE;
        }
    }
    
    final class CountrySelected extends Lambda<Unit> implements Function1<Integer, Unit> {
        CountrySelected() {
            super(1);
        }
        
        /**
         * Stores only the id; unlike CountryChangedForOther it leaves the visibility of the typed
         * country field alone.
         */
        public final void onValue(Integer it) {
            getCountryIdField(OverseasStudentViewModel.this).setValue(it);
        }
        
        @Override
        public Unit invoke(Integer it) {
            this.onValue(it);
            return Unit.INSTANCE;
        }
    }
    
    
    final class CountryChangedForOther extends Lambda<Unit> implements Function1<Integer, Unit> {
        CountryChangedForOther() {
            super(1);
        }
        
        /**
         * Stores the id, then shows the typed field only when the id resolves to the "OTH" code.
         * With the options not loaded or the id not found, the code stays null and the field is
         * hidden.
         */
        public final void onValue(Integer it) {
            getCountryIdField(OverseasStudentViewModel.this).setValue(it);
            OrderOptions options = OverseasStudentViewModel.this.getOrderOptions().getValue();
            String countryCode = null;
            if (options != null) {
                Countries countries = options.findCountry(it);
                if (countries != null) {
                    countryCode = countries.getCode();
                }
            }
            getOtherCountryVisibleField(OverseasStudentViewModel.this).setValue(Objects.equals(countryCode, "OTH"));
        }
        
        @Override
        public Unit invoke(Integer it) {
            this.onValue(it);
            return Unit.INSTANCE;
        }
    }
    
    
    final class OtherCountryChanged extends Lambda<Unit> implements Function1<String, Unit> {
        OtherCountryChanged() {
            super(1);
        }
        
        /**
         * Stores the text unchecked; pattern and length are checked only when the step 1 next
         * button is pressed.
         */
        public final void onValue(String it) {
            getOtherCountryNameField(OverseasStudentViewModel.this).setValue(it);
        }
        
        @Override
        public Unit invoke(String it) {
            this.onValue(it);
            return Unit.INSTANCE;
        }
    }
    
    
    final class NextStepClicked extends Lambda<Unit> implements Function1<View, Unit> {
        NextStepClicked() {
            super(1);
        }
        
        /**
         * Tracks the quote step under the product's category name, or "OVERSEAS_STUDENT" when any
         * link to it is missing, then gathers every step 1 error so they are shown together. With
         * no errors it requests a quote and moves on from the quote's completion callback.
         */
        public final void onValue(View it) {
            final OverseasStudentViewModel model = OverseasStudentViewModel.this;
            String categoryName = null;
            Product product = model.getProduct().getValue();
            if (product != null) {
                ProductOverview overview = product.getOverview();
                if (overview != null) {
                    CoverageCategory category = overview.getCategory();
                    if (category != null) {
                        categoryName = category.name();
                    }
                }
            }
            if (categoryName == null) {
                categoryName = "OVERSEAS_STUDENT";
            }
            model.trackQuoteStep(categoryName, null);

            final List<ErrorMessageText> errorList = new ArrayList<>();

            if (getEffectiveDateField(model).getValue() == null) {
                errorList.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_effective_date));
            }

            if (getCountryIdField(model).getValue() == null) {
                errorList.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_country));
            }

            // The country is looked up again here instead of using otherCountryVisibleField, so
            // the "OTH" checks follow the stored id even if visibility was not updated.
            OrderOptions ops = model.getOrderOptions().getValue();
            String countryCode = null;
            if (ops != null) {
                Countries countries = ops.findCountry((Integer) getCountryIdField(model).getValue());
                if (countries != null) {
                    countryCode = countries.getCode();
                }
            }

            // A missing name gives one error; otherwise the pattern and length checks can both add
            // errors. An empty string fails the pattern because it needs at least one letter or
            // space, and "St. Lucia" fails on the dot.
            if (Objects.equals(countryCode, "OTH")) {
                if (getOtherCountryNameField(model).getValue() == null) {
                    errorList.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_input_other_country));
                } else {
                    String value = (String) getOtherCountryNameField(model).getValue();
                    if (value != null && !getCountryNamePattern(model).matches(value)) {
                        errorList.add(new ErrorMessageText.ResourceError(R.string.overseas_student_other_country_format_not_correct));
                    }

                    String enteredName = (String) getOtherCountryNameField(model).getValue();
                    Integer valueLength = null;
                    if (enteredName != null) {
                        valueLength = enteredName.length();
                    }
                    // The name was checked for null in the branch above, so valueLength is set
                    // here; for example, a 75-letter name adds the too-long error even though it
                    // passes the pattern.
                    Objects.requireNonNull(valueLength);
                    if (valueLength > getMaxOtherCountryLength(model)) {
                        errorList.add(new ErrorMessageText.ResourceError(R.string.overseas_student_other_country_format_too_long));
                    }
                }
            }

            // Any error stops the flow before quoting, so no quote request is sent while step 1 is
            // incomplete.
            if (errorList.size() > 0) {
                model.showErrors(errorList);
            } else {
                // Moves on once the plans are quoted, so the plan step opens with current prices.
                model.quoteOrder(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        model.goToNextStep();
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        @Override
        public Unit invoke(View it) {
            this.onValue(it);
            return Unit.INSTANCE;
        }
    }
}
