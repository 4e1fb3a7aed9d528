/*
 * Holds the state and actions of a twelve-step home building insurance order. Step 1 widgets write
 * the insured amount, mortgage choice and effective date. The step 3 form items and the home
 * building step handlers write the applicant, address, ground floor and age fields, and those
 * handlers also set two of the underwriting answers. Member step calls fill one field pair per
 * joint applicant, and setJointCount keeps that count in step with the mortgage data. Quote,
 * verify, underwrite and create-order calls all read this shared state through resolveAddress,
 * buildOrderInfo and buildUnderwrite, then hand it to HomeBuildingOrderService with a result
 * callback. Summary and confirmation rows read the same values and throw if earlier steps left
 * them null.
 */
package app.order.viewmodel;

import app.checkout.PaymentState;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.Underwrite;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderInfo;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView.AddressData;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView.AddressValidated;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView.ValidationError;
import com.pelmero.hlinsurance.presentation.ui.order.step3.MortgageInfoView.MortgageData;
import com.pelmero.hlinsurance.presentation.ui.order.step3.MortgageInfoView.MortgageDataValidator;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import app.filepicker.ConditionalKt;
import app.filepicker.DateUtilsKt;
import app.filepicker.GatedLiveData;
import app.filepicker.InfoItem;
import app.filepicker.MergedLiveData;
import app.filepicker.QueuedLiveData;

import app.event.ValueBox;
import app.order.HomeBuildingOrderService;
import app.order.PaymentResult;
import app.order.validation.MemberTriple;
import app.order.validation.SectionFinder;
import app.product.CoveragePlan;
import app.product.CoverageCategory;
import app.product.Product;
import app.validation3.Max9CharsRule;
import app.validation3.Max30CharsRule;
import app.validation3.LimitedNameField;
import app.validation3.NonNullBooleanRule;
import app.validation3.NonNullIntegerRule;
import app.validation3.ValidatedField;

import org.threeten.bp.LocalDate;

import app.form.FieldPairHandle;
import app.form.MutableFieldPair;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.state.MarketingProgramOutcome;

import app.message.ErrorMessageText;

import order.checkout.CheckoutResult;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import order.step3.ApplicantNameFragment.JointData;
import order.step3.ApplicantNameFragment.JointDataState;
import order.step3.JointCountable;
import order.step3.MemberTabsFragment;
import order.step3.MemberTypeSource;
import order.step3.OrderStep3Fragment;

import app.format.PriceFormatter;

import questionnaire.FollowUpQuestion;
import questionnaire.QuestionData;
import questionnaire.QuestionsHolder;
import questionnaire.QuestionsProvider;

import ui.order.rows.OrderStepAdapter.OrderRow;


/**
 * Supplies the home building versions of the order interfaces: the step list, the layout, the
 * questionnaire, joint member handling, summary and confirmation rows, and the service calls.
 */
public final class HomeBuildingOrderViewModel extends OrderViewModel implements OrderUiState, MemberTypeSource,
		JointCountable, QuestionsProvider, OrderRefreshable, OnConfirmProvider {

	public static final Companion Companion = new Companion(null);
	/**
	 * Taken from the application object in the constructor, and returned by getOrderService, which
	 * every quote, verify, underwrite and submit call here goes through.
	 */
	private final HomeBuildingOrderService orderRepository;
	private final int layoutId;
	/**
	 * Fixed order of the twelve steps; each field's gating LiveData is looked up by the index that
	 * a step in this list reports.
	 */
	private final List<OrderFragment.OrderStep> steps;
	/**
	 * Null until the user enters an amount, and again after resetForm; canProceed, the step 1 next
	 * check and buildOrderInfo all depend on it being non-null.
	 */
	private final MutableLiveData<BigDecimal> mutAmount;
	/**
	 * Written only by the amount callback in getStep1Widgets and reset to FALSE by resetForm; it
	 * is handed to the amount field widget.
	 */
	private final MutableLiveData<Boolean> isAmountUnder300;
	/**
	 * Cleared whenever the mortgage checkbox changes, because the default date depends on the
	 * mortgage, so the user has to pick a date again.
	 */
	private final MutableLiveData<LocalDate> effectiveDate;
	/**
	 * Upper bound for the date picker, computed once in resetForm from today's Hong Kong date.
	 */
	private final MutableLiveData<LocalDate> effectiveDateLimit;
	/**
	 * When TRUE, the property address is taken from the step 3 address information field instead
	 * of addressSource; resolveAddress, isPropertyDetailsValid and getSummaryRows all branch on
	 * it, and resetForm sets it to TRUE.
	 */
	private final MutableLiveData<Boolean> useProfileAddress;
	private final LiveData<Boolean> useProfileAddressLive;
	/**
	 * Property address from the home building step, paired with its ValidationError;
	 * onAddressChanged and resetForm always store it as Valid.
	 */
	private final MutableFieldPair<ValueBox<AddressData>, ValidationError, AddressValidated> addressInfo;
	private final MutableFieldPair<ValueBox<Boolean>, Boolean, NonNullBooleanRule> isGroundFloor;
	private final MutableFieldPair<ValueBox<Integer>, Boolean, NonNullIntegerRule> insuredAge;
	private final MutableFieldPair<ValueBox<MortgageData>, Boolean, MortgageDataValidator> mutMortgageData;
	/**
	 * Derived from the mortgage source and used as the checked state of the mortgage checkbox.
	 */
	private final LiveData<Boolean> hasMortgage;
	/**
	 * Default for the date picker; its supplier depends on whether mortgage data is set, so the
	 * mortgage source is registered with it.
	 */
	private final MergedLiveData<LocalDate> effectiveDateOrDefault;
	private final LiveData<Integer> jointApplicantCount;
	/**
	 * Each pair holds one joint applicant's data, and index i here matches index i in
	 * jointApplicantSources; setJointCount rebuilds both lists together.
	 */
	private final ArrayList<MutableFieldPair<ValueBox<JointData>, Boolean, JointDataState>> jointApplicants;
	/**
	 * Handles exposed through getJointItems; the list object is kept and changed in place, so
	 * holders of the reference see each rebuild.
	 */
	private final ArrayList<FieldPairHandle<ValueBox<JointData>, Boolean, JointDataState>> jointApplicantSources;
	private final FollowUpQuestion notUndergroundConsent;
	private final FollowUpQuestion under35Consent;
	private final FollowUpQuestion noIllegalConsent;
	private final FollowUpQuestion noClaimConsent;
	private final FollowUpQuestion noExtraTermsConsent;
	private final FollowUpQuestion followUpConsent;
	/**
	 * Order matters: buildUnderwrite reads indexes 0 to 4 by position into the Underwrite
	 * constructor, and the follow-up answer at index 5 is left out of it.
	 */
	private final List<FollowUpQuestion> consentList;
	/**
	 * True only for amounts above 5,000,000; the value is fed into the questionnaire holder as a
	 * source.
	 */
	private final LiveData<Boolean> isHighAmount;
	private final QuestionsHolder questionnaire;
	private final FieldPairHandle<ValueBox<AddressData>, ValidationError, AddressValidated> addressSource;
	private final FieldPairHandle<ValueBox<Boolean>, Boolean, NonNullBooleanRule> isGroundFloorSource;
	private final FieldPairHandle<ValueBox<Integer>, Boolean, NonNullIntegerRule> insuredAgeSource;
	private final FieldPairHandle<ValueBox<MortgageData>, Boolean, MortgageDataValidator> mortgageSource;
	/**
	 * Set to true as the constructor's last step, after resetForm, and returned by
	 * isFreeOrderAllowed.
	 */
	private final boolean isReady;
	/**
	 * The value 30 is passed to DateUtilsKt.endDateForDays in resetForm to compute the effective
	 * date limit.
	 */
	private final long refreshIntervalSeconds;

	public HomeBuildingOrderViewModel(Application application) {
		super(application);
		// Assigned before resetForm runs at the end of the constructor, because resetForm reads
		// it.
		this.refreshIntervalSeconds = 30L;
		// The application must be HlApplication; any other Application subclass makes this cast
		// throw ClassCastException.
		this.orderRepository = ((HlApplication) application).getHomeBuildingOrderService();
		this.layoutId = R.layout.fragment_order_home_building_step1;
		this.steps = CollectionsKt.listOf(new OrderFragment.OrderStep[]{
				OrderFragment.OrderStep.OrderInfoStep.INSTANCE,
				OrderFragment.OrderStep.SelectPlanStep.INSTANCE,
				OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE,
				OrderFragment.OrderStep.HomeBuildingStep.INSTANCE,
				OrderFragment.OrderStep.MemberInfoStep.INSTANCE,
				OrderFragment.OrderStep.PromotionStep.INSTANCE,
				OrderFragment.OrderStep.SummaryStep.INSTANCE,
				OrderFragment.OrderStep.MarketingConsentStep.INSTANCE,
				new OrderFragment.OrderStep.QuestionnaireStep(1),
				OrderFragment.OrderStep.DeclarationStep.INSTANCE,
				OrderFragment.OrderStep.ConfirmationStep.INSTANCE,
				OrderFragment.OrderStep.CreditCardStep.INSTANCE
		});
		this.mutAmount = new MutableLiveData<>();
		this.isAmountUnder300 = new MutableLiveData<>();
		this.effectiveDate = new MutableLiveData<>();
		this.effectiveDateLimit = new MutableLiveData<>();
		this.useProfileAddress = new MutableLiveData<>();
		this.useProfileAddressLive = useProfileAddress;
		// The address value is gated by whether the home building step is enabled, and it starts
		// from an empty AddressData box.
		LiveData addressStep = getStepEnabledLive(OrderFragment.OrderStep.HomeBuildingStep.INSTANCE.getStepIndex());
		QueuedLiveData addressLiveData = new QueuedLiveData<>(addressStep,
				new ValueBox<>(new AddressData(null, null, null, null, null, null, null, 127, null)));
		// The order options are added as a source, with InsuredOptionsNotEmpty as the condition,
		// which holds only when the options list local regions.
		addressLiveData.addSource(getOrderOptions(), InsuredOptionsNotEmpty.instance);
		// The initial validation state is Valid with an empty address, the same state resetForm
		// restores.
		this.addressInfo = new MutableFieldPair<>(addressLiveData, new AddressValidated(
				new ValueBox<>(new AddressData(null, null, null, null, null, null, null, 127, null)), ValidationError.Valid));
		LiveData groundFloorStep = getStepEnabledLive(OrderFragment.OrderStep.HomeBuildingStep.INSTANCE.getStepIndex());
		// Ground floor starts as null behind the home building step gate; NonNullBooleanRule is
		// the validity type that isPropertyDetailsValid reads.
		this.isGroundFloor = new MutableFieldPair<>(new GatedLiveData<>(groundFloorStep, null), new NonNullBooleanRule(null, Boolean.TRUE));
		LiveData ageStep = getStepEnabledLive(OrderFragment.OrderStep.HomeBuildingStep.INSTANCE.getStepIndex());
		QueuedLiveData ageLiveData = new QueuedLiveData<>(ageStep, null);
		// Order options feed the age value with LoanOptionsNotEmpty as the condition, which holds
		// only when mortgage banks are listed.
		ageLiveData.addSource(getOrderOptions(), LoanOptionsNotEmpty.instance);
		this.insuredAge = new MutableFieldPair<>(ageLiveData, new NonNullIntegerRule(null, Boolean.TRUE));
		LiveData mortgageStep = getStepEnabledLive(OrderFragment.OrderStep.HomeBuildingStep.INSTANCE.getStepIndex());
		this.mutMortgageData = new MutableFieldPair<>(new GatedLiveData<>(mortgageStep, null), new MortgageDataValidator(null, Boolean.TRUE));
		// The emitted value is ignored; hasMortgageInfo reads the field's real value, so the
		// result is true exactly when mortgage data is set.
		LiveData<Boolean> hasMortgage = Transformations.map(this.mutMortgageData.getSource(), value -> hasMortgageInfo(this, value));
		this.hasMortgage = hasMortgage;
		// Supplier for the default effective date; it reads the mortgage field each time it is
		// invoked instead of capturing a value.
		final class DefaultEffectiveDate extends Lambda<LocalDate> implements Function0<LocalDate> {
			DefaultEffectiveDate() {
				super(0);
			}

			/**
			 * Worked case: if today in Hong Kong is day D, the result is D plus one with no
			 * mortgage and D plus eight with a mortgage, so toggling the mortgage moves the
			 * default by seven days.
			 */
			@Override
			public final LocalDate invoke() {
				// A mortgaged building starts 8 days ahead, otherwise the next day
				return (ValueBox) HomeBuildingOrderViewModel.getMortgageInfoField(HomeBuildingOrderViewModel.this).getRealValue() == null
						? DateUtilsKt.nextDay(DateUtilsKt.getHongKongToday())
						: DateUtilsKt.getHongKongToday().plusDays(8L);
			}
		}
		MergedLiveData<LocalDate> defaultDate = new MergedLiveData<>(new DefaultEffectiveDate());
		defaultDate.addSources(this.mutMortgageData.getSource());
		this.effectiveDateOrDefault = defaultDate;
		// Joint count comes from the mortgage data's jointsNumber, and is 0 when the mortgage, its
		// data or the number is null.
		LiveData<Integer> joint = Transformations.map(this.mutMortgageData.getSource(), value -> jointApplicantCountOf(this, value));
		this.jointApplicantCount = joint;
		this.jointApplicants = new ArrayList<>();
		this.jointApplicantSources = new ArrayList<>();
		this.notUndergroundConsent = new FollowUpQuestion(true);
		this.under35Consent = new FollowUpQuestion(true);
		this.noIllegalConsent = new FollowUpQuestion(true);
		this.noClaimConsent = new FollowUpQuestion(true);
		this.noExtraTermsConsent = new FollowUpQuestion(true);
		this.followUpConsent = new FollowUpQuestion(false);
		// Positions 0 to 4 line up with the Underwrite constructor arguments used in
		// buildUnderwrite; keep this order if questions are added.
		this.consentList = CollectionsKt.listOf(new FollowUpQuestion[]{this.notUndergroundConsent, this.under35Consent, this.noIllegalConsent, this.noClaimConsent, this.noExtraTermsConsent, this.followUpConsent});
		// Recomputed on every amount change; a null amount maps to false.
		LiveData<Boolean> highAmount = Transformations.map(this.mutAmount, decimal -> isHighAmount(decimal));
		this.isHighAmount = highAmount;
		// Six questions in the same order as consentList; each answer lambda writes straight into
		// its FollowUpQuestion through a static accessor.
		QuestionData[] questions = new QuestionData[6];
		// Local function objects cannot reach the private fields directly, so they go through the
		// static accessors such as getNotUndergroundConsentField.
		final class NotUndergroundAnswer extends Lambda implements Function1 {
			NotUndergroundAnswer() {
				super(1);
			}

			public final void accept(Boolean answer) {
				HomeBuildingOrderViewModel.getNotUndergroundConsentField(HomeBuildingOrderViewModel.this).updateAnswer(answer);
			}

			@Override
			public Object invoke(Object value) {
				accept((Boolean) value);
				return Unit.INSTANCE;
			}
		}
		questions[0] = new QuestionData(R.string.order_step_questionnaire_home_content_not_underground, this.notUndergroundConsent,
				new NotUndergroundAnswer(), false);
		final class Under35Answer extends Lambda implements Function1 {
			Under35Answer() {
				super(1);
			}

			public final void accept(Boolean answer) {
				HomeBuildingOrderViewModel.getUnder35ConsentField(HomeBuildingOrderViewModel.this).updateAnswer(answer);
			}

			@Override
			public Object invoke(Object value) {
				accept((Boolean) value);
				return Unit.INSTANCE;
			}
		}
		questions[1] = new QuestionData(R.string.order_step_questionnaire_home_content_under_35, this.under35Consent,
				new Under35Answer(), false);
		final class NoIllegalAnswer extends Lambda implements Function1 {
			NoIllegalAnswer() {
				super(1);
			}

			public final void accept(Boolean answer) {
				HomeBuildingOrderViewModel.getNoIllegalConsentField(HomeBuildingOrderViewModel.this).updateAnswer(answer);
			}

			@Override
			public Object invoke(Object value) {
				accept((Boolean) value);
				return Unit.INSTANCE;
			}
		}
		questions[2] = new QuestionData(R.string.order_step_questionnaire_home_content_no_illegal, this.noIllegalConsent,
				new NoIllegalAnswer(), false, 8, (DefaultConstructorMarker) null);
		final class NoClaimAnswer extends Lambda implements Function1 {
			NoClaimAnswer() {
				super(1);
			}

			public final void accept(Boolean answer) {
				HomeBuildingOrderViewModel.getNoClaimConsentField(HomeBuildingOrderViewModel.this).updateAnswer(answer);
			}

			@Override
			public Object invoke(Object value) {
				accept((Boolean) value);
				return Unit.INSTANCE;
			}
		}
		questions[3] = new QuestionData(R.string.order_step_questionnaire_home_content_no_claim, this.noClaimConsent,
				new NoClaimAnswer(), false, 8, (DefaultConstructorMarker) null);
		final class NoExtraTermsAnswer extends Lambda implements Function1 {
			NoExtraTermsAnswer() {
				super(1);
			}

			public final void accept(Boolean answer) {
				HomeBuildingOrderViewModel.getNoExtraTermsConsentField(HomeBuildingOrderViewModel.this).updateAnswer(answer);
			}

			@Override
			public Object invoke(Object value) {
				accept((Boolean) value);
				return Unit.INSTANCE;
			}
		}
		questions[4] = new QuestionData(R.string.order_step_questionnaire_home_content_no_extra_terms, this.noExtraTermsConsent,
				new NoExtraTermsAnswer(), false, 8, (DefaultConstructorMarker) null);
		final class FollowUpAnswer extends Lambda implements Function1 {
			FollowUpAnswer() {
				super(1);
			}

			public final void accept(Boolean answer) {
				HomeBuildingOrderViewModel.getFollowUpConsentField(HomeBuildingOrderViewModel.this).updateAnswer(answer);
			}

			@Override
			public Object invoke(Object value) {
				accept((Boolean) value);
				return Unit.INSTANCE;
			}
		}
		questions[5] = new QuestionData(R.string.order_step_questionnaire_common_accept_further_follow_up, this.followUpConsent,
				new FollowUpAnswer(), false, 8, (DefaultConstructorMarker) null);
		// followUpConsent is passed both inside the list and on its own, and isHighAmount is added
		// as a source, which ties the holder to amounts above 5,000,000.
		QuestionsHolder questionsHolder = new QuestionsHolder(CollectionsKt.listOf(questions), this.followUpConsent);
		questionsHolder.addSource(this.isHighAmount);
		this.questionnaire = questionsHolder;
		// Handles are taken only after all four field pairs exist; the fragments read these
		// handles through the public getters.
		this.addressSource = this.addressInfo.getHandle();
		this.isGroundFloorSource = this.isGroundFloor.getHandle();
		this.insuredAgeSource = this.insuredAge.getHandle();
		this.mortgageSource = this.mutMortgageData.getHandle();
		// Must come after every field is assigned, since it writes to all of them; isReady is
		// raised only after it returns.
		this.resetForm();
		this.isReady = true;
	}

	/**
	 * With useProfileAddress TRUE, returns the step 3 address information value; otherwise,
	 * including when the flag is null, returns addressSource's real value and throws
	 * NullPointerException if that is null.
	 */
	private final ValueBox<AddressData> resolveAddress() {
		ValueBox address;
		if (Intrinsics.areEqual(this.useProfileAddress.getValue(), Boolean.TRUE)) {
			address = (ValueBox) this.getAddressInformationField().getValue();
		} else {
			Object value = this.addressSource.getRealValue();
			Intrinsics.checkNotNull(value);
			address = (ValueBox) value;
		}
		return address;
	}

	/**
	 * Needs a non-null amount and date. The amount is truncated to an int: 1234567.89 becomes
	 * 1234567. The step 1 check allows at most nine integer digits, so 999,999,999 fits within
	 * Integer.MAX_VALUE, 2,147,483,647.
	 */
	private final HomeBuildingOrderInfo buildOrderInfo() {
		BigDecimal amount = this.mutAmount.getValue();
		Intrinsics.checkNotNull(amount);
		int intValue = amount.intValue();
		LocalDate date = this.effectiveDate.getValue();
		Intrinsics.checkNotNull(date);
		return new HomeBuildingOrderInfo(intValue, date);
	}

	// Amounts above 5,000,000 require the further follow-up question
	private static final Boolean isHighAmount(BigDecimal decimal) {
		// 5000000 gives false and 5000000.01 gives true, since compareTo must be strictly
		// positive; null gives false.
		return decimal != null && decimal.compareTo(BigDecimal.valueOf(5000000L)) > 0;
	}

	/**
	 * The mapped value is ignored; only the field's real value decides, so the result is true
	 * exactly when mortgage data is set.
	 */
	private static final Boolean hasMortgageInfo(HomeBuildingOrderViewModel viewModel, ValueBox value) {
		return viewModel.mutMortgageData.getRealValue() != null;
	}

	/**
	 * Walks the null chain: no mortgage, no data or no jointsNumber gives 0; a mortgage with
	 * jointsNumber 2 gives 2.
	 */
	private static final Integer jointApplicantCountOf(HomeBuildingOrderViewModel viewModel, ValueBox value) {
		ValueBox<MortgageData> mortgage = viewModel.mutMortgageData.getRealValue();
		MortgageData data;
		ValueBox<Integer> number;
		int count;
		if (mortgage != null && (data = mortgage.getValue()) != null && (number = data.getJointsNumber()) != null) {
			count = ((Number) number.getValue()).intValue();
		} else {
			count = 0;
		}
		return count;
	}

	/**
	 * Uses & rather than && so every validity getter runs. The mailing switch value must already
	 * be set or checkNotNull throws. When the switch holds TRUE, the address validity is not
	 * consulted.
	 */
	private final boolean isFormValid() {
		boolean valid = this.getApplicantDetailField().getValidity()
				& this.getContactInfoField().getValidity();
		Object sameAsProfile = this.getMailingSwitchField().getValue();
		Intrinsics.checkNotNull(sameAsProfile);
		return valid & ((Boolean) ((ValueBox) sameAsProfile).getValue()
				|| this.getAddressInformationField().getValidity() == ValidationError.Valid);
	}

	/**
	 * Static accessors from here to checkFormValid give the local function classes access to the
	 * private fields.
	 */
	public static final MutableLiveData getInsuredAmountField(HomeBuildingOrderViewModel viewModel) {
		return viewModel.mutAmount;
	}

	public static final MutableLiveData getEffectiveDateField(HomeBuildingOrderViewModel viewModel) {
		return viewModel.effectiveDate;
	}

	public static final MutableFieldPair getMortgageInfoField(HomeBuildingOrderViewModel viewModel) {
		return viewModel.mutMortgageData;
	}

	public static final FollowUpQuestion getFollowUpConsentField(HomeBuildingOrderViewModel viewModel) {
		return viewModel.followUpConsent;
	}

	public static final FollowUpQuestion getNotUndergroundConsentField(HomeBuildingOrderViewModel viewModel) {
		return viewModel.notUndergroundConsent;
	}

	public static final FollowUpQuestion getNoExtraTermsConsentField(HomeBuildingOrderViewModel viewModel) {
		return viewModel.noExtraTermsConsent;
	}

	public static final FollowUpQuestion getNoIllegalConsentField(HomeBuildingOrderViewModel viewModel) {
		return viewModel.noIllegalConsent;
	}

	public static final FollowUpQuestion getNoClaimConsentField(HomeBuildingOrderViewModel viewModel) {
		return viewModel.noClaimConsent;
	}

	public static final FollowUpQuestion getUnder35ConsentField(HomeBuildingOrderViewModel viewModel) {
		return viewModel.under35Consent;
	}

	public static final MutableLiveData getAmountUnder300Field(HomeBuildingOrderViewModel viewModel) {
		return viewModel.isAmountUnder300;
	}

	public static final boolean checkFormValid(HomeBuildingOrderViewModel viewModel) {
		return viewModel.isFormValid();
	}

	public final FieldPairHandle<ValueBox<AddressData>, ValidationError, AddressValidated> getAddressSource() {
		return this.addressSource;
	}

	/**
	 * Only the insured amount is required to proceed; the effective date is checked separately in
	 * the step 1 next handler.
	 */
	@Override
	public boolean canProceed() {
		return this.mutAmount.getValue() != null;
	}

	@Override
	public HashMap<String, Object> getHashMapState() {
		return null;
	}

	public final FieldPairHandle<ValueBox<MortgageData>, Boolean, MortgageDataValidator> getMortgageSource() {
		return this.mortgageSource;
	}

	@Override
	public HomeBuildingOrderService getOrderService() {
		return this.orderRepository;
	}

	public final FieldPairHandle<ValueBox<Boolean>, Boolean, NonNullBooleanRule> getGroundFloorSource() {
		return this.isGroundFloorSource;
	}

	/**
	 * Home building orders never ask for an occupation.
	 */
	@Override
	public OrderViewModel.OccupationMode getOccupationMode() {
		return OrderViewModel.OccupationMode.WithoutOccupation;
	}

	public final LiveData<Boolean> getUseProfileAddressLive() {
		return this.useProfileAddressLive;
	}

	/**
	 * The position is ignored; every questionnaire position gets the same holder.
	 */
	@Override
	public QuestionsHolder getQuestionsHolder(int position) {
		return this.questionnaire;
	}

	/**
	 * Ignored unless the home building step is current. A null age counts as under 35: an age of
	 * 35 answers true and 36 answers false. The consent answer is set before the age field is
	 * stored.
	 */
	public final void onInsuredAgeChanged(ValueBox<Integer> age) {
		if (this.isCurrentStep(OrderFragment.OrderStep.HomeBuildingStep.INSTANCE)) {
			boolean under35 = age == null || ((Number) age.getValue()).intValue() <= 35;
			this.under35Consent.updateAnswer(under35);
			this.insuredAge.update(age, Boolean.TRUE);
		}
	}

	/**
	 * Ignored outside the home building step; the address is always stored as Valid.
	 */
	public final void onAddressChanged(ValueBox<AddressData> address) {
		if (this.isCurrentStep(OrderFragment.OrderStep.HomeBuildingStep.INSTANCE)) {
			this.addressInfo.update(address, ValidationError.Valid);
		}
	}

	/**
	 * The box and its value must be non-null. A ground floor answer of true sets the
	 * not-underground consent to false, and false sets it to true.
	 */
	public final void onGroundFloorChanged(ValueBox<Boolean> isGroundFloor) {
		if (this.isCurrentStep(OrderFragment.OrderStep.HomeBuildingStep.INSTANCE)) {
			this.notUndergroundConsent.updateAnswer(!isGroundFloor.getValue().booleanValue());
			this.isGroundFloor.update(isGroundFloor, Boolean.TRUE);
		}
	}

	@Override
	protected void performCreateOrder(Function1<? super PaymentResult, Unit> result) {
		HomeBuildingOrderService orderService = this.getOrderService();
		String promoCode = this.getVerifyCode();
		PolicyHolder holder = this.buildPolicyHolder();
		ValueBox<AddressData> address = this.resolveAddress();
		Object age = this.insuredAge.getRealValue();
		Intrinsics.checkNotNull(age);
		ValueBox ageBox = (ValueBox) age;
		Object groundFloor = this.isGroundFloor.getRealValue();
		Intrinsics.checkNotNull(groundFloor);
		ValueBox groundFloorBox = (ValueBox) groundFloor;
		ValueBox<MortgageData> mortgage = this.mutMortgageData.getRealValue();
		// The list is sized to the number of joint applicants, and their values are added in list
		// order.
		ArrayList<ValueBox<JointData>> joints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.jointApplicants, 10));
		for (MutableFieldPair<ValueBox<JointData>, Boolean, JointDataState> applicant : this.jointApplicants) {
			ValueBox<JointData> value = applicant.getRealValue();
			Intrinsics.checkNotNull(value);
			joints.add(value);
		}
		HomeBuildingOrderInfo info = this.buildOrderInfo();
		Set<Voucher> vouchers = this.getSelectedVouchers();
		MarketingConsent consent = this.getMarketingConsentLive().getValue();
		Underwrite underwrite = this.buildUnderwrite();
		orderService.submitOrder(promoCode, holder, address, ageBox, groundFloorBox, mortgage, joints, info, vouchers, consent,
				underwrite, this.buildPaymentInfo(), this.buildMarketingPromotion(),
				this.getMarketingProgramCode().getValue(), result);
	}

	/**
	 * Reads the first five answers by position; each must be non-null. resetForm clears them all,
	 * so the questionnaire and the home building handlers have to fill them before this is called.
	 */
	private Underwrite buildUnderwrite() {
		Object notUnderground = this.consentList.get(0).getAnswer().getValue();
		Intrinsics.checkNotNull(notUnderground);
		boolean answer0 = (Boolean) notUnderground;
		Object under35 = this.consentList.get(1).getAnswer().getValue();
		Intrinsics.checkNotNull(under35);
		boolean answer1 = (Boolean) under35;
		Object noIllegal = this.consentList.get(2).getAnswer().getValue();
		Intrinsics.checkNotNull(noIllegal);
		boolean answer2 = (Boolean) noIllegal;
		Object noClaim = this.consentList.get(3).getAnswer().getValue();
		Intrinsics.checkNotNull(noClaim);
		boolean answer3 = (Boolean) noClaim;
		Object noExtraTerms = this.consentList.get(4).getAnswer().getValue();
		Intrinsics.checkNotNull(noExtraTerms);
		boolean answer4 = (Boolean) noExtraTerms;
		return new Underwrite(answer0, answer1, answer2, answer3, answer4);
	}

	/**
	 * Only changes which address resolveAddress, isPropertyDetailsValid and getSummaryRows use;
	 * both address fields keep their values.
	 */
	public final void setUseProfileAddress(boolean value) {
		this.useProfileAddress.setValue(value);
	}

	/**
	 * Accepted on the order info step, where the step 1 checkbox calls it, and on the home
	 * building step. A mortgage with jointsNumber 2 rebuilds two empty joint applicants; a null
	 * mortgage or number rebuilds none.
	 */
	public final void onMortgageChanged(ValueBox<MortgageData> mortgage) {
		if (this.isCurrentStep(OrderFragment.OrderStep.HomeBuildingStep.INSTANCE) || this.isCurrentStep(OrderFragment.OrderStep.OrderInfoStep.INSTANCE)) {
			this.mutMortgageData.update(mortgage, Boolean.TRUE);
			MortgageData data;
			ValueBox<Integer> number;
			int count;
			if (mortgage != null && (data = mortgage.getValue()) != null && (number = data.getJointsNumber()) != null) {
				count = ((Number) number.getValue()).intValue();
			} else {
				count = 0;
			}
			this.setJointCount(count);
		}
	}

	/**
	 * Requires mortgage data with a non-null jointsNumber; a count of 3 returns three Joint
	 * entries.
	 */
	@Override
	public List<MemberTabsFragment.MemberType> getItems() {
		ArrayList<MemberTabsFragment.MemberType> types = new ArrayList<>();
		Object mortgage = this.mutMortgageData.getRealValue();
		Intrinsics.checkNotNull(mortgage);
		int count = ((Number) ((MortgageData) ((ValueBox) mortgage).getValue()).getJointsNumber().getValue()).intValue();
		for (int i = 0; i < count; i++) {
			types.add(MemberTabsFragment.MemberType.Joint);
		}
		return types;
	}

	/**
	 * All four checks always run because & is used; a profile address TRUE skips only the address
	 * validity, so age, ground floor and mortgage must still be valid.
	 */
	public final boolean isPropertyDetailsValid() {
		return (Intrinsics.areEqual(this.useProfileAddress.getValue(), Boolean.TRUE) || this.addressInfo.getValidity() == ValidationError.Valid)
				& this.insuredAge.getValidity().booleanValue()
				& this.isGroundFloor.getValidity().booleanValue()
				& this.mutMortgageData.getValidity().booleanValue();
	}

	/**
	 * The chosen plan is not sent; the quote is built from the amount and effective date alone.
	 */
	@Override
	protected void quotePlan(CoveragePlan plan, Function1<? super QuoteOutcome, Unit> result) {
		this.getOrderService().requestQuote(this.buildOrderInfo(), result);
	}

	/**
	 * Clears the mortgage before setting the joint count to 0, so setJointCount finds no mortgage
	 * to write back into. The default date is set to the next day whatever the mortgage state.
	 */
	@Override
	public void resetForm() {
		this.effectiveDate.setValue(null);
		this.effectiveDateOrDefault.setValue(DateUtilsKt.nextDay(DateUtilsKt.getHongKongToday()));
		// The date picker's upper limit comes from today's Hong Kong date and
		// refreshIntervalSeconds, which is 30.
		this.effectiveDateLimit.setValue(DateUtilsKt.endDateForDays(DateUtilsKt.getHongKongToday(), this.refreshIntervalSeconds));
		this.mutAmount.setValue(null);
		this.isAmountUnder300.setValue(Boolean.FALSE);
		this.addressInfo.update(new ValueBox<>(new AddressData(null, null, null, null, null, null, null, 127, null)), ValidationError.Valid);
		this.isGroundFloor.update(null, Boolean.TRUE);
		this.insuredAge.update(null, Boolean.TRUE);
		this.mutMortgageData.update(null, Boolean.TRUE);
		this.setJointCount(0);
		// The holder is reset first, then each of the six answers is set to null, so
		// buildUnderwrite will throw until they are answered again.
		this.questionnaire.reset();
		Iterator<FollowUpQuestion> iterator = this.consentList.iterator();

		while (iterator.hasNext()) {
			iterator.next().updateAnswer(null);
		}

		this.useProfileAddress.setValue(Boolean.TRUE);
	}

	/**
	 * Existing joint data is discarded even when the count does not change. Each new pair is gated
	 * by whether the member info step is enabled. The count is then written back into the current
	 * mortgage data and stored again, so jointsNumber matches the list size.
	 */
	@Override
	public void setJointCount(int count) {
		this.jointApplicants.clear();
		this.getJointItems().clear();

		for (int index = 0; index < count; ++index) {
			MutableFieldPair pair = new MutableFieldPair<>(new GatedLiveData<>(getStepEnabledLive(OrderFragment.OrderStep.MemberInfoStep.INSTANCE.getStepIndex()),
					new ValueBox<>(new JointData(null, null, null, 7, null))),
					new JointDataState(new ValueBox<>(new JointData(null, null, null, 7, null)), Boolean.TRUE));
			this.jointApplicants.add(pair);
			this.getJointItems().add(pair.handle());
		}

		// With no mortgage, for example after resetForm, nothing is written back.
		ValueBox<MortgageData> mortgage = this.mutMortgageData.getRealValue();
		if (mortgage != null) {
			mortgage.getValue().setJointsNumber(new ValueBox<>(count));
			this.mutMortgageData.update(mortgage, Boolean.TRUE);
		}
	}

	/**
	 * A null amount, or a formatter result of null, gives an empty string in the plan text.
	 */
	@Override
	public List<InfoItem> getPlanInfoItems() {
		String[] args = new String[1];
		BigDecimal amount = this.mutAmount.getValue();
		String formatted;
		if (amount == null || (formatted = PriceFormatter.format(amount)) == null) {
			formatted = "";
		}
		args[0] = formatted;
		return CollectionsKt.listOf(new InfoItem.FormattedText(R.string.order_step2_home_building_mortgage_or_insured, args));
	}

	@Override
	public int getLayoutRes() {
		return this.layoutId;
	}

	/**
	 * Returns the same list object that setJointCount clears and refills.
	 */
	@Override
	public ArrayList<FieldPairHandle<ValueBox<JointData>, Boolean, JointDataState>> getJointItems() {
		return this.jointApplicantSources;
	}

	/**
	 * Builds the step 1 widgets in display order: title, amount, mortgage checkbox, date picker
	 * and next button, each bound to this view model's LiveData and callbacks.
	 */
	@Override
	public WidgetData[] getStep1Widgets() {
		// 299.99 sets the under-300 flag to true, while 300 and null set it to false; the amount
		// itself is stored first.
		final class AmountChanged extends Lambda implements Function1 {
			AmountChanged() {
				super(1);
			}

			public final void accept(BigDecimal value) {
				HomeBuildingOrderViewModel.getInsuredAmountField(HomeBuildingOrderViewModel.this).setValue(value);
				HomeBuildingOrderViewModel.getAmountUnder300Field(HomeBuildingOrderViewModel.this).setValue(value != null && value.compareTo(new BigDecimal("300")) == -1);
			}

			@Override
			public Object invoke(Object value) {
				accept((BigDecimal) value);
				return Unit.INSTANCE;
			}
		}
		// Checking the box stores a fresh empty MortgageData, whose null jointsNumber rebuilds
		// zero joint applicants; unchecking stores null. Either way the chosen date is cleared.
		final class MortgageToggled extends Lambda implements Function1 {
			MortgageToggled() {
				super(1);
			}

			public final void accept(boolean value) {
				HomeBuildingOrderViewModel.this.onMortgageChanged(value ? new ValueBox<>(new MortgageData(null, null, null, 7, null)) : null);
				HomeBuildingOrderViewModel.getEffectiveDateField(HomeBuildingOrderViewModel.this).setValue(null);
			}

			@Override
			public Object invoke(Object value) {
				accept((Boolean) value);
				return Unit.INSTANCE;
			}
		}
		final class EffectiveDateChanged extends Lambda implements Function1 {
			EffectiveDateChanged() {
				super(1);
			}

			public final void accept(LocalDate it) {
				HomeBuildingOrderViewModel.getEffectiveDateField(HomeBuildingOrderViewModel.this).setValue(it);
			}

			@Override
			public Object invoke(Object value) {
				accept((LocalDate) value);
				return Unit.INSTANCE;
			}
		}
		// Tracking uses the product's category name, falling back to HOME_BUILDING when any link
		// in the chain is null. All failing checks are collected and shown together; the quote is
		// requested only when none fail.
		final class NextStepClicked extends Lambda implements Function1 {
			NextStepClicked() {
				super(1);
			}

			public final void accept(View it) {
				OrderViewModel viewModel = HomeBuildingOrderViewModel.this;
				Product product = viewModel.getProduct().getValue();
				ProductOverview overview;
				CoverageCategory category;
				String categoryName;
				if (product == null || (overview = product.getOverview()) == null || (category = overview.getCategory()) == null
						|| (categoryName = category.name()) == null) {
					categoryName = "HOME_BUILDING";
				}
				viewModel.trackQuoteStep(categoryName, null);
				ArrayList errors = new ArrayList<>();
				// A missing amount and a missing date each add their own message, so both can
				// appear at once.
				if (HomeBuildingOrderViewModel.getInsuredAmountField(HomeBuildingOrderViewModel.this).getValue() == null) {
					errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_fill_out_form_message));
				}
				BigDecimal amount = (BigDecimal) HomeBuildingOrderViewModel.getInsuredAmountField(HomeBuildingOrderViewModel.this).getValue();
				// More than nine integer digits is rejected here, which keeps buildOrderInfo's
				// intValue within int range.
				if (amount != null && PriceFormatter.integerDigits(amount) > 9) {
					errors.add(new ErrorMessageText.ResourceError(R.string.home_building_insured_amount_too_large));
				}
				if (HomeBuildingOrderViewModel.getEffectiveDateField(HomeBuildingOrderViewModel.this).getValue() == null) {
					errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_effective_date));
				}
				if (errors.size() > 0) {
					HomeBuildingOrderViewModel.this.showErrors(errors);
				} else {
					HomeBuildingOrderViewModel owner = HomeBuildingOrderViewModel.this;
					owner.quoteOrder(new HomeBuildingNextStepAction(owner));
				}
			}

			@Override
			public Object invoke(Object value) {
				accept((View) value);
				return Unit.INSTANCE;
			}
		}
		return new WidgetData[]{
				new WidgetData.Step1TitleField(R.id.home_building_text_header_title),
				new WidgetData.NumberFieldData(
						R.id.home_building_number_field,
						R.string.home_building_loan_insured_amount,
						R.string.order_step1_home_building_insured_amount_remark,
						this.mutAmount,
						this.isAmountUnder300,
						9,
						1,
						new AmountChanged()),
				new WidgetData.CheckboxData(
						R.id.home_building_is_mortgage,
						R.string.home_building_is_mortgage_title,
						R.string.home_building_is_mortgage_description,
						this.hasMortgage,
						new MortgageToggled()),
				new WidgetData.TitledDatePickerData(
						R.id.home_building_insurance_effective_date_picker,
						R.string.order_step1_insurance_effective_date,
						new EffectiveDateChanged(),
						this.effectiveDate,
						this.effectiveDateOrDefault,
						this.effectiveDateLimit),
				new WidgetData.ButtonData(
						R.id.home_building_next_step_button,
						R.string.order_step1_next_button_text,
						new NextStepClicked())
		};
	}

	/**
	 * Same inputs as performCreateOrder, but without payment info, and the programme code comes
	 * from buildMarketingProgramCode instead of the raw LiveData value.
	 */
	@Override
	protected void underwriteOrder(Function1<? super UnderwriteResponse, Unit> result) {
		HomeBuildingOrderService orderService = this.getOrderService();
		String promoCode = this.getVerifyCode();
		PolicyHolder holder = this.buildPolicyHolder();
		ValueBox<AddressData> address = this.resolveAddress();
		Object age = this.insuredAge.getRealValue();
		Intrinsics.checkNotNull(age);
		ValueBox ageBox = (ValueBox) age;
		Object groundFloor = this.isGroundFloor.getRealValue();
		Intrinsics.checkNotNull(groundFloor);
		ValueBox groundFloorBox = (ValueBox) groundFloor;
		ValueBox<MortgageData> mortgage = this.mutMortgageData.getRealValue();
		ArrayList<ValueBox<JointData>> joints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.jointApplicants, 10));
		for (MutableFieldPair<ValueBox<JointData>, Boolean, JointDataState> applicant : this.jointApplicants) {
			ValueBox<JointData> value = applicant.getRealValue();
			Intrinsics.checkNotNull(value);
			joints.add(value);
		}
		HomeBuildingOrderInfo info = this.buildOrderInfo();
		Set<Voucher> vouchers = this.getSelectedVouchers();
		MarketingConsent consent = this.getMarketingConsentLive().getValue();
		Underwrite underwrite = this.buildUnderwrite();
		orderService.underwriteOrder(promoCode, holder, address, ageBox, groundFloorBox, mortgage, joints, info, vouchers, consent,
				underwrite, this.buildMarketingPromotion(), this.buildMarketingProgramCode(), result);
	}

	// Index of the first section to show again, or null when all sections pass
	@Override
	public Integer validateMembers() {
		LinkedHashSet errors = new LinkedHashSet<>();
		ArrayList sections = new ArrayList<>();
		sections.add(this.getApplicantDetailField());
		sections.addAll(this.jointApplicants);
		SectionFinder finder = SectionFinder.INSTANCE;
		Integer index = finder.indexOfFirstInvalid(sections);
		if (index == null) {
			Pair<Integer, MemberTriple> duplicate = finder.findDuplicateCertificate(sections);
			if (duplicate != null) {
				int duplicateIndex = ((Number) duplicate.component1()).intValue();
				MemberTriple member = duplicate.component2();
				index = duplicateIndex;
				errors.add(new ErrorMessageText.ResourceError(R.string.error_message_certificate_no_duplication,
						member.getFirst().getValue(), member.getSecond().getValue()));
			}
		}

		if (!errors.isEmpty()) {
			this.showErrors(CollectionsKt.toList(errors));
		}

		// A null index means no section failed and no duplicate was found.
		return index != null ? Integer.valueOf(index.intValue() - 1) : null;
	}

	/**
	 * Builds the step 3 form: applicant details, contact info, mailing switch, mailing address and
	 * the next button. The detail, contact and address callbacks are ignored outside the applicant
	 * info step.
	 */
	@Override
	public OrderStep3Fragment.FormItem[] getStep3FormItems() {
		final class ApplicantDetailChanged extends Lambda implements Function1 {
			ApplicantDetailChanged() {
				super(1);
			}

			public final void accept(ValueBox<OrderApplicantDetailView.ApplicantDetails> it) {
				if (HomeBuildingOrderViewModel.this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
					HomeBuildingOrderViewModel.this.getApplicantDetailField().update(it, Boolean.TRUE);
				}
			}

			@Override
			public Object invoke(Object value) {
				accept((ValueBox) value);
				return Unit.INSTANCE;
			}
		}
		final class ContactInfoChanged extends Lambda implements Function1 {
			ContactInfoChanged() {
				super(1);
			}

			public final void accept(ValueBox<OrderViewModel.ContactInfo> it) {
				if (HomeBuildingOrderViewModel.this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
					HomeBuildingOrderViewModel.this.getContactInfoField().update(it, Boolean.TRUE);
				}
			}

			@Override
			public Object invoke(Object value) {
				accept((ValueBox) value);
				return Unit.INSTANCE;
			}
		}
		// Unlike the other callbacks, the switch value is stored on any step.
		final class MailingSwitchChanged extends Lambda implements Function1 {
			MailingSwitchChanged() {
				super(1);
			}

			public final void accept(ValueBox<Boolean> it) {
				HomeBuildingOrderViewModel.this.getMailingSwitchField().setValue(it);
			}

			@Override
			public Object invoke(Object value) {
				accept((ValueBox) value);
				return Unit.INSTANCE;
			}
		}
		final class AddressChanged extends Lambda implements Function1 {
			AddressChanged() {
				super(1);
			}

			public final void accept(ValueBox<AddressData> it) {
				if (HomeBuildingOrderViewModel.this.isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
					HomeBuildingOrderViewModel.this.getAddressInformationField().update(it, ValidationError.Valid);
				}
			}

			@Override
			public Object invoke(Object value) {
				accept((ValueBox) value);
				return Unit.INSTANCE;
			}
		}
		// Stores the current address again as Valid; the field must already hold a value or
		// checkNotNull throws.
		final class AddressRevalidate extends Lambda implements Function0 {
			AddressRevalidate() {
				super(0);
			}

			@Override
			public Object invoke() {
				c();
				return Unit.INSTANCE;
			}

			public final void c() {
				MutableFieldPair field = HomeBuildingOrderViewModel.this.getAddressInformationField();
				Object address = HomeBuildingOrderViewModel.this.getAddressInformationField().getRealValue();
				Intrinsics.checkNotNull(address);
				field.update(address, ValidationError.Valid);
			}
		}
		// The step is tracked on every tap, but the flow advances only when isFormValid passes.
		final class NextClicked extends Lambda implements Function1 {
			NextClicked() {
				super(1);
			}

			public final void accept(View it) {
				HomeBuildingOrderViewModel.this.trackApplicantStep(OrderFragment.OrderType.HomeBuilding);
				if (HomeBuildingOrderViewModel.checkFormValid(HomeBuildingOrderViewModel.this)) {
					HomeBuildingOrderViewModel.this.goToNextStep();
				}
			}

			@Override
			public Object invoke(Object value) {
				accept((View) value);
				return Unit.INSTANCE;
			}
		}
		return new OrderStep3Fragment.FormItem[]{
				new OrderStep3Fragment.FormItem.ApplicantDetailItem(R.id.applicant_detail, this.getApplicantDetailField().getSource(), this.getGendersLive(),
						null, null, null, new ApplicantDetailChanged(), 56, null),
				new OrderStep3Fragment.FormItem.ContactInfoItem(R.id.contact_info, this.getContactInfoField().getSource(), new ContactInfoChanged()),
				new OrderStep3Fragment.FormItem.SecureSwitchItem(R.id.mailing_address_same_as_profile_address, R.string.order_mailing_address_same_as_profile_address,
						this.getMailingSwitchEnabled(), this.getMailingSwitchField(), this.getProfileAddressText(), new MailingSwitchChanged()),
				new OrderStep3Fragment.FormItem.AddressItem(R.id.address_form, this.isMailingAddressDifferent(), this.getAddressInformationField().handle(), this.getLocalRegionsLive(),
						new AddressChanged(), new AddressRevalidate()),
				new OrderStep3Fragment.FormItem.ButtonItem(R.id.next_step_button, new NextClicked())
		};
	}

	/**
	 * With no programme code, the service is not called and the result callback is never invoked.
	 */
	@Override
	protected void validateMarketingProgram(Function1<? super MarketingProgramOutcome, Unit> result) {
		String code = this.getMarketingProgramCode().getValue();
		if (code != null) {
			this.getOrderService().fetchMarketingProgram(code, result);
		}
	}

	/**
	 * Needs the amount, date, applicant, contact, ground floor and age to be set, or checkNotNull
	 * throws. When the profile address is not used, the address text is String.valueOf of the
	 * property address, which is "null" if it was never set.
	 */
	@Override
	public List<OrderRow> getSummaryRows() {
		ValueBox address;
		if (Intrinsics.areEqual(this.useProfileAddress.getValue(), Boolean.TRUE)) {
			address = this.getAddressText();
		} else {
			String text = String.valueOf(this.addressSource.getRealValue());
			address = new ValueBox<>(text);
		}
		// Seven fixed rows: plan title, amount, date, applicant title, applicant info, address
		// title and insurance address; the joint rows follow.
		OrderRow[] rows = new OrderRow[7];
		rows[0] = new OrderRow.SectionTitleRow(R.string.order_step4_plan_details);
		BigDecimal amount = this.mutAmount.getValue();
		Intrinsics.checkNotNull(amount);
		rows[1] = new OrderRow.PriceRow(R.string.order_step4_insurance_amount, amount);
		LocalDate date = this.effectiveDate.getValue();
		Intrinsics.checkNotNull(date);
		rows[2] = new OrderRow.DateRow(R.string.order_step4_insurance_effective_date, date);
		rows[3] = new OrderRow.SectionTitleRow(R.string.order_step_applicant_details_title);
		Object applicant = this.getApplicantDetailField().getRealValue();
		Intrinsics.checkNotNull(applicant);
		ValueBox applicantBox = (ValueBox) applicant;
		Object contact = this.getContactInfoField().getRealValue();
		Intrinsics.checkNotNull(contact);
		ValueBox contactBox = (ValueBox) contact;
		ValueBox<String> profileAddress = this.getAddressText();
		Boolean levyReady = this.isLevyReady().getValue();
		final class SelectedPlan extends Lambda<CoveragePlan> implements Function0<CoveragePlan> {
			SelectedPlan() {
				super(0);
			}

			@Override
			public final CoveragePlan invoke() {
				return HomeBuildingOrderViewModel.this.getSelectedPlanLive().getValue();
			}
		}
		// The plan is null when the levy flag is null; otherwise runIf decides from the flag
		// whether the selected plan is read.
		CoveragePlan plan = levyReady != null ? ConditionalKt.runIf(levyReady.booleanValue(), new SelectedPlan()) : null;
		BigDecimal payable = this.getVerifyLevy().getValue();
		rows[4] = new OrderRow.ApplicantInfoRow(applicantBox, contactBox, profileAddress, plan, payable,
				R.string.order_premium_home_building_summary_payable_title);
		rows[5] = new OrderRow.SectionTitleRow(R.string.order_step4_insurance_address);
		Object groundFloor = this.isGroundFloor.getRealValue();
		Intrinsics.checkNotNull(groundFloor);
		ValueBox groundFloorBox = (ValueBox) groundFloor;
		Object age = this.insuredAge.getRealValue();
		Intrinsics.checkNotNull(age);
		ValueBox ageBox = (ValueBox) age;
		ValueBox<MortgageData> mortgage = this.mutMortgageData.getRealValue();
		rows[6] = new OrderRow.InsuranceAddressRow(address, groundFloorBox, ageBox, mortgage);
		ArrayList list = CollectionsKt.arrayListOf(rows);
		// With any joint applicants, the main applicant is listed first as a JointInfoRow built
		// from its surname, given name and hkid, followed by one row per joint applicant in list
		// order.
		if (!this.jointApplicants.isEmpty()) {
			list.add(new OrderRow.SectionTitleRow(R.string.order_step4_joint_info));
			Object hkidValue = this.getApplicantDetailField().getRealValue();
			Intrinsics.checkNotNull(hkidValue);
			Max9CharsRule hkid = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) hkidValue).getValue()).getHkid();
			Object surnameValue = this.getApplicantDetailField().getRealValue();
			Intrinsics.checkNotNull(surnameValue);
			Max30CharsRule surname = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) surnameValue).getValue()).getSurname();
			Object givenNameValue = this.getApplicantDetailField().getRealValue();
			Intrinsics.checkNotNull(givenNameValue);
			LimitedNameField givenName = ((OrderApplicantDetailView.ApplicantDetails) ((ValueBox) givenNameValue).getValue()).getGivenName();
			JointData primary = new JointData(surname, givenName, hkid);
			list.add(new OrderRow.JointInfoRow(new ValueBox<>(primary)));
			Collection jointRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.jointApplicants, 10));
			for (MutableFieldPair<ValueBox<JointData>, Boolean, JointDataState> joint : this.jointApplicants) {
				ValueBox<JointData> value = joint.getRealValue();
				Intrinsics.checkNotNull(value);
				jointRows.add(new OrderRow.JointInfoRow(value));
			}
			list.addAll(jointRows);
		}
		return list;
	}

	/**
	 * Sends the order info first and has no promo code or underwrite answers; the address, age,
	 * ground floor and joint checks match performCreateOrder.
	 */
	@Override
	protected void performVerifyOrder(Function1<? super CheckoutResult, Unit> result) {
		HomeBuildingOrderService orderService = this.getOrderService();
		HomeBuildingOrderInfo info = this.buildOrderInfo();
		PolicyHolder holder = this.buildPolicyHolder();
		ValueBox<AddressData> address = this.resolveAddress();
		Object age = this.insuredAge.getRealValue();
		Intrinsics.checkNotNull(age);
		ValueBox ageBox = (ValueBox) age;
		Object groundFloor = this.isGroundFloor.getRealValue();
		Intrinsics.checkNotNull(groundFloor);
		ValueBox groundFloorBox = (ValueBox) groundFloor;
		ValueBox<MortgageData> mortgage = this.mutMortgageData.getRealValue();
		ArrayList<ValueBox<JointData>> joints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.jointApplicants, 10));
		for (MutableFieldPair<ValueBox<JointData>, Boolean, JointDataState> applicant : this.jointApplicants) {
			ValueBox<JointData> value = applicant.getRealValue();
			Intrinsics.checkNotNull(value);
			joints.add(value);
		}
		orderService.verifyOrder(info, holder, address, ageBox, groundFloorBox, mortgage, joints, this.getSelectedVouchers(),
				this.getMarketingProgramCode().getValue(), result);
	}

	/**
	 * The only member type offered for home building is Joint.
	 */
	@Override
	public List<MemberTabsFragment.MemberType> getMemberTypes() {
		return CollectionsKt.listOf(MemberTabsFragment.MemberType.Joint);
	}

	/**
	 * The two branches differ only in the LevyRow, which is added when getHasMultiplePlans is
	 * TRUE. The programme row shows "--" without a code. The promotion discount row appears only
	 * for a non-empty code, and the total row is always added last.
	 */
	@Override
	public List<OrderRow> getConfirmationRows() {
		boolean marketingVisible = Intrinsics.areEqual(this.getHasMultiplePlans().getValue(), Boolean.TRUE);
		String programCode = "--";
		ArrayList<OrderRow> rows;
		OrderRow.TotalPriceRow totalRow;
		if (marketingVisible) {
			rows = new ArrayList<>();
			String label = this.getNameLive().getValue();
			Boolean levyReady = this.isLevyReady().getValue();
			CoveragePlan plan = this.getSelectedPlanLive().getValue();
			rows.add(new OrderRow.PlanTitleRow(label, levyReady, plan));
			BigDecimal amount = this.mutAmount.getValue();
			Intrinsics.checkNotNull(amount);
			rows.add(new OrderRow.PriceRow(R.string.order_step4_insurance_amount, amount));
			LocalDate date = this.effectiveDate.getValue();
			Intrinsics.checkNotNull(date);
			rows.add(new OrderRow.DateRow(R.string.order_step4_insurance_effective_date, date));
			rows.add(new OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
			// Each price value read below must already be set by verification, or checkNotNull
			// throws.
			Object gross = this.getVerifyTotalPremium().getValue();
			Intrinsics.checkNotNull(gross);
			rows.add(new OrderRow.PriceRow(R.string.order_premium_home_building_confirm_payment_gross, (BigDecimal) gross));
			Object discount = this.getVerifyPayableAmount().getValue();
			Intrinsics.checkNotNull(discount);
			rows.add(new OrderRow.DiscountRow(R.string.order_step_discount, (BigDecimal) discount));
			String code = this.getMarketingProgramCode().getValue();
			if (code != null) {
				programCode = code;
			}
			rows.add(new OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, programCode));
			CharSequence codeText = (CharSequence) this.getMarketingProgramCode().getValue();
			if (codeText != null && codeText.length() != 0) {
				Object promotion = this.getMarketingProgramCode().getValue();
				Intrinsics.checkNotNull(promotion);
				rows.add(new OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, (String) promotion));
			}
			Object voucherDiscount = this.getTotalPremiumLive().getValue();
			Intrinsics.checkNotNull(voucherDiscount);
			rows.add(new OrderRow.DiscountRow(R.string.order_step_voucher_discount, (BigDecimal) voucherDiscount));
			Object excludeLevy = this.getVerifyTotalExcludeLevy().getValue();
			Intrinsics.checkNotNull(excludeLevy);
			Object levyVisible = this.getHasMultiplePlans().getValue();
			Intrinsics.checkNotNull(levyVisible);
			Object levyText = this.getVerifyLevyRate().getValue();
			Intrinsics.checkNotNull(levyText);
			rows.add(new OrderRow.LevyRow((BigDecimal) excludeLevy, (Boolean) levyVisible, (String) levyText));
			Object total = this.getVerifyLevy().getValue();
			Intrinsics.checkNotNull(total);
			totalRow = new OrderRow.TotalPriceRow(R.string.order_premium_home_building_confirm_payment_final, (BigDecimal) total);
		} else {
			rows = new ArrayList<>();
			String label = this.getNameLive().getValue();
			Boolean levyReady = this.isLevyReady().getValue();
			CoveragePlan plan = this.getSelectedPlanLive().getValue();
			rows.add(new OrderRow.PlanTitleRow(label, levyReady, plan));
			BigDecimal amount = this.mutAmount.getValue();
			Intrinsics.checkNotNull(amount);
			rows.add(new OrderRow.PriceRow(R.string.order_step4_insurance_amount, amount));
			LocalDate date = this.effectiveDate.getValue();
			Intrinsics.checkNotNull(date);
			rows.add(new OrderRow.DateRow(R.string.order_step4_insurance_effective_date, date));
			rows.add(new OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
			Object gross = this.getVerifyTotalPremium().getValue();
			Intrinsics.checkNotNull(gross);
			rows.add(new OrderRow.PriceRow(R.string.order_premium_home_building_confirm_payment_gross, (BigDecimal) gross));
			Object discount = this.getVerifyPayableAmount().getValue();
			Intrinsics.checkNotNull(discount);
			rows.add(new OrderRow.DiscountRow(R.string.order_step_discount, (BigDecimal) discount));
			String code = this.getMarketingProgramCode().getValue();
			if (code != null) {
				programCode = code;
			}
			rows.add(new OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, programCode));
			CharSequence codeText = (CharSequence) this.getMarketingProgramCode().getValue();
			if (codeText != null && codeText.length() != 0) {
				Object promotion = this.getMarketingProgramCode().getValue();
				Intrinsics.checkNotNull(promotion);
				rows.add(new OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, (String) promotion));
			}
			Object voucherDiscount = this.getTotalPremiumLive().getValue();
			Intrinsics.checkNotNull(voucherDiscount);
			rows.add(new OrderRow.DiscountRow(R.string.order_step_voucher_discount, (BigDecimal) voucherDiscount));
			Object total = this.getVerifyLevy().getValue();
			Intrinsics.checkNotNull(total);
			totalRow = new OrderRow.TotalPriceRow(R.string.order_premium_home_building_confirm_payment_final, (BigDecimal) total);
		}

		rows.add(totalRow);
		return rows;
	}

	/**
	 * Sends the main applicant's day-of-birth value and given-name value, and each is null if the
	 * applicant, its details or that field is missing.
	 */
	@Override
	public void quoteVouchers(List<Voucher> vouchers, Function1<? super PaymentState, Unit> result) {
		HomeBuildingOrderService orderService = this.getOrderService();
		ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantDetails = (ValueBox) this.getApplicantDetailField().getRealValue();
		ValueBox givenName = null;
		OrderApplicantDetailView.ApplicantDetails details;
		ValidatedField contactField;
		ValueBox contact;
		if (applicantDetails != null && (details = applicantDetails.getValue()) != null && (contactField = details.getDayOfBirth()) != null) {
			contact = (ValueBox) contactField.getValue();
		} else {
			contact = null;
		}
		ValueBox<OrderApplicantDetailView.ApplicantDetails> applicant = (ValueBox) this.getApplicantDetailField().getRealValue();
		if (applicant != null) {
			OrderApplicantDetailView.ApplicantDetails applicantData = applicant.getValue();
			if (applicantData != null) {
				ValidatedField givenNameField = applicantData.getGivenName();
				if (givenNameField != null) {
					givenName = (ValueBox) givenNameField.getValue();
				}
			}
		}
		orderService.verifyVouchers(vouchers, contact, givenName, result);
	}

	@Override
	public List<OrderFragment.OrderStep> getSteps() {
		return this.steps;
	}

	@Override
	public LiveData<Integer> getJointCountLiveData() {
		return this.jointApplicantCount;
	}

	/**
	 * Always true once the constructor has finished.
	 */
	@Override
	public boolean isFreeOrderAllowed() {
		return this.isReady;
	}

	/**
	 * Updates are accepted on the member info step, or on any step when isInitial is true. The
	 * position must be within the list that setJointCount last built.
	 */
	@Override
	public void setJointData(int position, ValueBox<JointData> data, boolean isInitial) {
		if (this.isCurrentStep(OrderFragment.OrderStep.MemberInfoStep.INSTANCE) || isInitial) {
			this.jointApplicants.get(position).update(data, Boolean.TRUE);
		}
	}

	@Override
	public OrderViewModel.UiMessage getState() {
		return OrderUiState.StateDefaults.defaultState(this);
	}

	public final FieldPairHandle<ValueBox<Integer>, Boolean, NonNullIntegerRule> getAgeSource() {
		return this.insuredAgeSource;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
