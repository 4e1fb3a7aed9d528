/*
 * Runs the working-holiday order flow on top of OrderViewModel. It holds the destination index and
 * the departure and arrival dates as LiveData, which the step-one widgets write and read. It
 * builds the step-three applicant form, the summary rows and the confirmation rows. Quote,
 * verification, voucher, marketing-program and submit calls all go to the
 * WorkingHolidayOrderService taken from the application. Anything that calls buildOrderInfo or the
 * row builders needs the order options, the country index and both dates already set, or a
 * checkNotNull throws.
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

import app.event.ValueBox;
import app.order.PaymentResult;
import app.order.WorkingHolidayOrderService;
import app.product.CoverageCategory;
import app.product.CoveragePlan;
import app.product.Product;
import app.validation3.ValidatedField;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.info.WorkingHolidayCountry;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayOrderInfo;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import app.filepicker.ConditionalKt;
import app.filepicker.DateUtilsKt;
import app.filepicker.InfoItem;

import app.form.MutableFieldPair;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.state.MarketingProgramOutcome;

import app.message.ErrorMessageText;

import order.checkout.CheckoutResult;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import order.checkout.UnderwriteResponse;

import order.step3.OrderStep3Fragment.FormItem;

import ui.order.rows.OrderStepAdapter.OrderRow;


public final class WorkingHolidayViewModel extends OrderViewModel implements app.order.viewmodel.OnConfirmProvider {

    /**
     * Returned by isFreeOrderAllowed, so this flow always reports true.
     */
    private final boolean submitEnabled = true;

    /**
     * Day count that resetForm passes to endDateForDays, counting from today, to get
     * maxDepartureDate.
     */
    private final long maxDepartureDays = 90;
    /**
     * Sole entry of restrictedCountryCodes; computeArrivalDate compares the selected country's
     * code with it.
     */
    private final String countryCode = "BRI";

    /**
     * Second argument of expiryDateForYears when the selected country's code is in
     * restrictedCountryCodes.
     */
    private final long longStayMonths = 2;
    /**
     * Second argument of expiryDateForYears for every other country; resetForm also passes it to
     * plusYears, so the initial dateRange is today plus one year.
     */
    private final long shortStayMonths = 1;
    /**
     * Passed with the departure date to birthDateForAgeLimit in updateArrivalDate.
     */
    private final long stayDays = 31;

    /**
     * Comes from the HlApplication; getOrderService returns it, so every service call in this
     * class goes through this one instance.
     */
    private final WorkingHolidayOrderService orderRepository;

    private final int layoutRes = R.layout.fragment_order_working_holiday_step1;
    /**
     * Fixed list of nine steps returned by getSteps; isCurrentStep checks in the step-three
     * listeners compare against these entries.
     */
    private final List<OrderFragment.OrderStep> occupationSteps;

    /**
     * Set by the date range picker listener; null until a range is picked and again after
     * resetForm.
     */
    private final MutableLiveData<org.threeten.bp.LocalDate> departureDate;
    /**
     * Set together with departureDate by the same listener; canProceed, buildOrderInfo and the row
     * builders need it non-null.
     */
    private final MutableLiveData<org.threeten.bp.LocalDate> arrivalDate;
    /**
     * Position in getWorkingHoliday().getCountries() of the current order options; null means no
     * destination chosen.
     */
    private final MutableLiveData<Integer> selectedCountryIndex;
    /**
     * Names in the same order as the countries list, so a picker position can be used directly as
     * selectedCountryIndex.
     */
    private final LiveData<Collection<String>> countryNames;
    /**
     * Live maximum arrival date given to the date range picker; starts at today plus one year and
     * is replaced by computeArrivalDate whenever country or dates change and that result is
     * non-null.
     */
    private final MutableLiveData<org.threeten.bp.LocalDate> dateRange;
    // Countries covered for longStayMonths instead of shortStayMonths
    private final List<String> restrictedCountryCodes = CollectionsKt.listOf(countryCode);
    /**
     * Copied into the picker data by getStep1Widgets, so widgets built earlier keep the old value
     * if resetForm runs later.
     */
    private org.threeten.bp.LocalDate minDepartureDate;
    /**
     * Today plus maxDepartureDays, set by resetForm and copied into the picker data the same way
     * as minDepartureDate.
     */
    private org.threeten.bp.LocalDate maxDepartureDate;

    /**
     * Tracks departureDate through updateArrivalDate and is handed to the applicant detail form
     * item.
     */
    private final MediatorLiveData<org.threeten.bp.LocalDate> arrivalDateMediator;

    /**
     * Holds today minus 18 years, fixed at construction, and is handed to the applicant detail
     * form item.
     */
    private final MutableLiveData<org.threeten.bp.LocalDate> marketingProgramCode2;

    /**
     * Builds all LiveData before resetForm and the mediator, because both write to or observe
     * those fields.
     */
    public WorkingHolidayViewModel(Application application) {
        super(application);

        // Throws ClassCastException unless the Application is an HlApplication.
        this.orderRepository = ((HlApplication) application).getWorkingHolidayOrderService();
        occupationSteps = CollectionsKt.listOf(new OrderFragment.OrderStep[] {
            OrderFragment.OrderStep.OrderInfoStep.INSTANCE,
            OrderFragment.OrderStep.SelectPlanStep.INSTANCE,
            OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE,
            OrderFragment.OrderStep.PromotionStep.INSTANCE,
            OrderFragment.OrderStep.SummaryStep.INSTANCE,
            OrderFragment.OrderStep.MarketingConsentStep.INSTANCE,
            OrderFragment.OrderStep.DeclarationStep.INSTANCE,
            OrderFragment.OrderStep.ConfirmationStep.INSTANCE,
            OrderFragment.OrderStep.CreditCardStep.INSTANCE
        });

        departureDate = new MutableLiveData<>();
        arrivalDate = new MutableLiveData<>();
        selectedCountryIndex = new MutableLiveData<>();
        // Recomputes the names each time the order options LiveData emits while countryNames is
        // observed.
        countryNames = Transformations.map(getOrderOptions(), options -> toCountryNames(options));
        dateRange = new MutableLiveData<>();
        // Must follow the field setup above, since resetForm writes to departureDate, arrivalDate,
        // selectedCountryIndex and dateRange.
        resetForm();

        MediatorLiveData<org.threeten.bp.LocalDate> mediator = new MediatorLiveData<>();
        // Every departureDate change recomputes the mediator's value; a null departure gives
        // today.
        mediator.addSource(departureDate, (Observer<org.threeten.bp.LocalDate>) departure -> updateArrivalDate(mediator, this, departure));

        arrivalDateMediator = mediator;

        MutableLiveData<org.threeten.bp.LocalDate> initValue = new MutableLiveData<>();
        // Set once and never updated, so it does not follow a later day change or resetForm.
        initValue.setValue(DateUtilsKt.getHongKongToday().minusYears(18L));
        marketingProgramCode2 = initValue;
    }

    /**
     * Static entry points that the local listener classes below use to reach this view model's
     * private state.
     */
    public static final org.threeten.bp.LocalDate arrivalDateOf(WorkingHolidayViewModel viewModel) {
        return viewModel.computeArrivalDate();
    }

    /**
     * Hands out the mutable arrival LiveData, so callers can write it directly.
     */
    public static final MutableLiveData getArrivalDate(WorkingHolidayViewModel viewModel) {
        return viewModel.arrivalDate;
    }

    /**
     * Hands out the mutable departure LiveData that the date range listener writes.
     */
    public static final MutableLiveData getDepartureDate(WorkingHolidayViewModel viewModel) {
        return viewModel.departureDate;
    }

    /**
     * Hands out the mutable country index that the country picker listener writes.
     */
    public static final MutableLiveData getSelectedCountryIndex(WorkingHolidayViewModel viewModel) {
        return viewModel.selectedCountryIndex;
    }

    /**
     * Hands out the live maximum arrival date that both step-one listeners refresh.
     */
    public static final MutableLiveData getDateRange(WorkingHolidayViewModel viewModel) {
        return viewModel.dateRange;
    }

    /**
     * Used by the step-three next button to decide whether to advance.
     */
    public static final boolean isReadyToSubmit(WorkingHolidayViewModel viewModel) {
        return viewModel.isFormValid();
    }

    /**
     * Maps each country to its name, keeping list order; an empty countries list gives an empty
     * collection. The ArrayList is pre-sized to the list size.
     */
    private static final Collection<String> toCountryNames(OrderOptions options) {
        List<WorkingHolidayCountry> countries = options.getWorkingHoliday().getCountries();
        Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));
        for (WorkingHolidayCountry country : countries) {
            names.add(country.getName());
        }
        return names;
    }

    /**
     * Returns null when no index is chosen; with an index set, the order options must already be
     * loaded or checkNotNull throws.
     */
    private final WorkingHolidayCountry getSelectedCountry() {
        Integer index = selectedCountryIndex.getValue();
        WorkingHolidayCountry country;
        if (index != null) {
            Object options = getOrderOptions().getValue();
            Intrinsics.checkNotNull(options);
            country = ((OrderOptions) options).getWorkingHoliday().getCountries().get(index);
        } else {
            country = null;
        }
        return country;
    }

    /**
     * Returns null until both country and departure are set. Otherwise it picks the period from
     * the country code: a departure D to a country in restrictedCountryCodes gives
     * expiryDateForYears(D, 2), and any other country gives expiryDateForYears(D, 1).
     */
    private final org.threeten.bp.LocalDate computeArrivalDate() {
        if (this.selectedCountryIndex.getValue() != null && this.departureDate.getValue() != null) {
            Object options = getOrderOptions().getValue();
            Intrinsics.checkNotNull(options);
            List<WorkingHolidayCountry> countries = ((OrderOptions) options).getWorkingHoliday().getCountries();
            Integer index = this.selectedCountryIndex.getValue();
            Intrinsics.checkNotNull(index);
            String countryCode = countries.get(index).getCode();
            org.threeten.bp.LocalDate departure = this.departureDate.getValue();
            Intrinsics.checkNotNull(departure);
            return DateUtilsKt.expiryDateForYears(departure, this.restrictedCountryCodes.contains(countryCode) ? this.longStayMonths : this.shortStayMonths);
        }
        return null;
    }

    /**
     * Reads the country code and both dates from live state without any null fallback, so callers
     * must run only after step one is complete. performCreateOrder, quotePlan and
     * performVerifyOrder all depend on this.
     */
    private final WorkingHolidayOrderInfo buildOrderInfo() {
        Object options = getOrderOptions().getValue();
        Intrinsics.checkNotNull(options);
        List<WorkingHolidayCountry> countries = ((OrderOptions) options).getWorkingHoliday().getCountries();
        Integer index = this.selectedCountryIndex.getValue();
        Intrinsics.checkNotNull(index);
        final String countryCode = countries.get(index).getCode();
        Object departure = this.departureDate.getValue();
        Intrinsics.checkNotNull(departure);
        final org.threeten.bp.LocalDate departureDate = (org.threeten.bp.LocalDate) departure;
        Object arrival = this.arrivalDate.getValue();
        Intrinsics.checkNotNull(arrival);
        final org.threeten.bp.LocalDate arrivalDate = (org.threeten.bp.LocalDate) arrival;
        return new WorkingHolidayOrderInfo(countryCode, departureDate, arrivalDate);
    }

    /**
     * Static so the constructor lambda can call it with the mediator before arrivalDateMediator is
     * assigned. Departure D yields birthDateForAgeLimit(D, 31), and today is the fallback when D
     * is null or the helper returns null.
     */
    private static final void updateArrivalDate(MediatorLiveData<org.threeten.bp.LocalDate> mediator, WorkingHolidayViewModel viewModel, final org.threeten.bp.LocalDate departure) {
        org.threeten.bp.LocalDate limit;
        if (departure == null || (limit = DateUtilsKt.birthDateForAgeLimit(departure, viewModel.stayDays)) == null) {
            limit = DateUtilsKt.getHongKongToday();
        }
        mediator.setValue(limit);
    }

    /**
     * Uses the non-short-circuit & so every field's validity getter is called. The mailing switch
     * must hold a ValueBox: when its Boolean is true, the address is skipped; when false, the
     * address field must report Valid.
     */
    private final boolean isFormValid() {
        boolean applicantDetailsValid = this.getApplicantDetailField().getValidity();
        boolean acceptedTermsValid = this.getContactInfoField().getValidity();
        Object mailingSwitch = this.getMailingSwitchField().getValue();
        Intrinsics.checkNotNull(mailingSwitch);
        return applicantDetailsValid & acceptedTermsValid
                & ((Boolean) ((ValueBox) mailingSwitch).getValue()
                || this.getAddressInformationField().getValidity() == AddressInformationView.ValidationError.Valid);
    }

    /**
     * True only when country, departure and arrival are all set; unlike the step-one next button,
     * it shows no errors.
     */
    @Override
    public boolean canProceed() {
        return this.departureDate.getValue() != null && this.arrivalDate.getValue() != null && this.selectedCountryIndex.getValue() != null;
    }

    /**
     * This flow supplies no state map, so callers receive null.
     */
    @Override
    public HashMap<String, Object> getHashMapState() {
        return null;
    }

    /**
     * The working-holiday flow never asks for an occupation.
     */
    @Override
    public OccupationMode getOccupationMode() {
        return OccupationMode.WithoutOccupation;
    }

    /**
     * Gathers the verify code, policy holder, order info, vouchers, marketing consent, payment
     * info, promotion and program code at call time; buildOrderInfo throws if step one is
     * incomplete.
     */
    @Override
    protected void performCreateOrder(Function1<? super PaymentResult, Unit> result) {
        getOrderService().submitOrder(getVerifyCode(), buildPolicyHolder(), buildOrderInfo(), getSelectedVouchers(),
                getMarketingConsentLive().getValue(), buildPaymentInfo(),
                buildMarketingPromotion(), getMarketingProgramCode().getValue(),
                result);
    }

    /**
     * The quote request carries only the destination and dates from buildOrderInfo; the plan
     * argument is not forwarded.
     */
    @Override
    protected void quotePlan(CoveragePlan plan, Function1<? super QuoteOutcome, Unit> result) {
        getOrderService().requestQuote(buildOrderInfo(), result);
    }

    /**
     * Clears all step-one choices and recomputes the date bounds from today. The initial maximum
     * arrival is today plus one year, and the latest departure is today plus 90 days through
     * endDateForDays.
     */
    @Override
    public void resetForm() {
        this.departureDate.setValue(null);
        this.arrivalDate.setValue(null);
        this.selectedCountryIndex.setValue(null);
        this.dateRange.setValue(DateUtilsKt.getHongKongToday().plusYears(this.shortStayMonths));
        this.minDepartureDate = DateUtilsKt.getHongKongToday();
        this.maxDepartureDate = DateUtilsKt.endDateForDays(DateUtilsKt.getHongKongToday(), this.maxDepartureDays);
    }

    /**
     * Fills two format arguments for the quoting text: the selected country's name, then its code.
     * Either one becomes an empty string when there is no selection or the value is null.
     */
    @Override
    public List<InfoItem> getPlanInfoItems() {
        String[] args = new String[2];
        WorkingHolidayCountry country = getSelectedCountry();
        String code = "";
        String name;
        if (country == null || (name = country.getName()) == null) {
            name = "";
        }
        args[0] = name;
        WorkingHolidayCountry selected = getSelectedCountry();
        if (selected != null) {
            String selectedCode = selected.getCode();
            if (selectedCode != null) {
                code = selectedCode;
            }
        }
        args[1] = code;
        return CollectionsKt.listOf(new InfoItem.FormattedText(R.string.working_holiday_step2_quoting_info, args));
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * Returns four widgets in a fixed order: title, country picker, date range picker and next
     * button. Each listener is a local class that writes back into this view model's LiveData.
     */
    @Override
    public WidgetData[] getStep1Widgets() {
        WidgetData[] widgets = new WidgetData[4];
        widgets[0] = new WidgetData.Step1TitleField(R.id.working_holiday_text_header_title);
        LiveData<Collection<String>> names = this.countryNames;
        MutableLiveData<Integer> countryIndex = this.selectedCountryIndex;
        final class CountryChangeListener extends Lambda implements Function1 {
            CountryChangeListener() {
                super(1);
            }

            /**
             * Stores the new index first so that computeArrivalDate sees it, then refreshes the
             * maximum arrival date. If no departure is set yet, dateRange keeps its old value.
             */
            public final void onCountryChanged(Integer country) {
                WorkingHolidayViewModel.getSelectedCountryIndex(WorkingHolidayViewModel.this).setValue(country);
                org.threeten.bp.LocalDate arrivalDate = arrivalDateOf(WorkingHolidayViewModel.this);
                if (arrivalDate != null) {
                    WorkingHolidayViewModel.getDateRange(WorkingHolidayViewModel.this).setValue(arrivalDate);
                }
            }

            @Override
            public Object invoke(Object country) {
                this.onCountryChanged((Integer) country);
                return Unit.INSTANCE;
            }
        }
        CountryChangeListener countryChangeListener = new CountryChangeListener();
        widgets[1] = new WidgetData.TitledPickerDataWithLiveOptions(R.id.working_holiday_destination_picker,
                R.string.order_step_destination,
                R.string.order_step1_please_select_country,
                R.string.order_step_destination, 0, names, countryIndex, countryChangeListener, null, null, 768, null);
        final class DateRangeChangeListener extends Lambda implements Function2 {
            DateRangeChangeListener() {
                super(2);
            }

            /**
             * Both dates are written before the recomputation because computeArrivalDate reads
             * departureDate. A null departure leaves dateRange unchanged.
             */
            public final void onDateRangeChanged(org.threeten.bp.LocalDate departure, org.threeten.bp.LocalDate arrival) {
                WorkingHolidayViewModel.getDepartureDate(WorkingHolidayViewModel.this).setValue(departure);
                WorkingHolidayViewModel.getArrivalDate(WorkingHolidayViewModel.this).setValue(arrival);
                org.threeten.bp.LocalDate arrivalDate2 = arrivalDateOf(WorkingHolidayViewModel.this);
                if (arrivalDate2 != null) {
                    WorkingHolidayViewModel.getDateRange(WorkingHolidayViewModel.this).setValue(arrivalDate2);
                }
            }

            @Override
            public Object invoke(Object departure, Object arrival) {
                this.onDateRangeChanged((org.threeten.bp.LocalDate) departure, (org.threeten.bp.LocalDate) arrival);
                return Unit.INSTANCE;
            }
        }
        DateRangeChangeListener dateRangeChangeListener = new DateRangeChangeListener();
        MutableLiveData<org.threeten.bp.LocalDate> departure = this.departureDate;
        MutableLiveData<org.threeten.bp.LocalDate> arrival = this.arrivalDate;
        // Copied as plain values here, unlike the LiveData arguments, so the picker does not see
        // later resetForm changes to these bounds.
        org.threeten.bp.LocalDate minDate = this.minDepartureDate;
        org.threeten.bp.LocalDate maxDate = this.maxDepartureDate;
        MutableLiveData<org.threeten.bp.LocalDate> maxArrivalDate = this.dateRange;
        widgets[2] = new WidgetData.TitledDateRangePickerDataWithLiveMaxDate(R.id.working_holiday_date_range_picker,
                R.string.order_step1_departure_date, R.string.order_step1_arrival_date,
                dateRangeChangeListener, departure, arrival, minDate, maxDate, maxArrivalDate);
        final class NextStepClickListener extends Lambda implements Function1 {
            NextStepClickListener() {
                super(1);
            }

            /**
             * Records the quote step on every click, before validation. The category name falls
             * back to WORKING_HOLIDAY when the product, overview or category is missing.
             */
            public final void onNextClicked(View it) {
                WorkingHolidayViewModel viewModel = WorkingHolidayViewModel.this;
                Product product = viewModel.getProduct().getValue();
                ProductOverview overview;
                CoverageCategory category;
                String categoryName;
                if (product == null || (overview = product.getOverview()) == null
                        || (category = overview.getCategory()) == null || (categoryName = category.name()) == null) {
                    categoryName = "WORKING_HOLIDAY";
                }
                viewModel.trackQuoteStep(categoryName, null);
                ArrayList errors = new ArrayList();

                // Checks run in a fixed order, so error messages appear as departure, arrival,
                // country.
                if (getDepartureDate(WorkingHolidayViewModel.this).getValue() == null) {
                    errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_departure_date));
                }

                if (getArrivalDate(WorkingHolidayViewModel.this).getValue() == null) {
                    errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_arrival_date));
                }

                if (getSelectedCountryIndex(WorkingHolidayViewModel.this).getValue() == null) {
                    errors.add(new ErrorMessageText.ResourceError(R.string.order_step1_please_select_country));
                }

                // Any missing field shows every collected error at once and stops there; only a
                // complete form requests a quote.
                if (errors.size() > 0) {
                    WorkingHolidayViewModel.this.showErrors(errors);
                } else {
                    final WorkingHolidayViewModel quotingViewModel = WorkingHolidayViewModel.this;
                    final class QuoteDoneAction extends Lambda implements Function0 {
                        QuoteDoneAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            this.proceed();
                            return Unit.INSTANCE;
                        }

                        public final void proceed() {
                            quotingViewModel.goToNextStep();
                        }
                    }
                    // The step advances only from inside the quote callback, so the user stays on
                    // step one until quoteOrder invokes it.
                    quotingViewModel.quoteOrder(new QuoteDoneAction());
                }
            }

            @Override
            public Object invoke(Object view) {
                this.onNextClicked((View) view);
                return Unit.INSTANCE;
            }
        }
        NextStepClickListener nextStepClickListener = new NextStepClickListener();
        widgets[3] = new WidgetData.ButtonData(R.id.working_holiday_next_step_button,
                R.string.order_step1_next_button_text, nextStepClickListener);
        return widgets;
    }

    @Override
    protected void underwriteOrder(Function1<? super UnderwriteResponse, Unit> result) {
        // Always fails: sneakyThrow raises the checked IllegalAccessException without a throws
        // clause, and the outer throw only satisfies the compiler.
        throw sneakyThrow(new IllegalAccessException("working holiday don't have under write order api"));
    }

    /**
     * Builds the five applicant-step items in display order: applicant detail, contact info,
     * mailing switch, address, next button.
     */
    @Override
    public FormItem[] getStep3FormItems() {
        final class ApplicantDetailsChangeListener extends Lambda implements Function1 {
            ApplicantDetailsChangeListener() {
                super(1);
            }

            /**
             * Ignores updates unless the flow is on the applicant step, so form callbacks fired
             * from other steps do not overwrite stored details.
             */
            public final void onApplicantDetailsChanged(ValueBox<OrderApplicantDetailView.ApplicantDetails> detailBox) {
                if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                    getApplicantDetailField().set(detailBox, true);
                }
            }

            @Override
            public Object invoke(Object detailBox) {
                this.onApplicantDetailsChanged((ValueBox) detailBox);
                return Unit.INSTANCE;
            }
        }

        Function1 applicantDetailsListener = new ApplicantDetailsChangeListener();
        final class ContactInfoChangeListener extends Lambda implements Function1 {
            ContactInfoChangeListener() {
                super(1);
            }

            /**
             * Uses the same current-step guard as the applicant details listener before storing
             * contact info.
             */
            public final void onContactInfoChanged(ValueBox<ContactInfo> acceptedTerms) {
                if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                    getContactInfoField().set(acceptedTerms, true);
                }
            }

            @Override
            public Object invoke(Object acceptedTerms) {
                this.onContactInfoChanged((ValueBox) acceptedTerms);
                return Unit.INSTANCE;
            }
        }

        Function1 contactInfoListener = new ContactInfoChangeListener();
        final class MailingSwitchChangeListener extends Lambda implements Function1 {
            MailingSwitchChangeListener() {
                super(1);
            }

            /**
             * Stored on every call with no step check, unlike the other form listeners.
             */
            public final void onMailingSwitchChanged(ValueBox<Boolean> confirm) {
                getMailingSwitchField().setValue(confirm);
            }

            @Override
            public Object invoke(Object confirm) {
                this.onMailingSwitchChanged((ValueBox) confirm);
                return Unit.INSTANCE;
            }
        }

        Function1 mailingSwitchListener = new MailingSwitchChangeListener();
        final class AddressChangeListener extends Lambda implements Function1 {
            AddressChangeListener() {
                super(1);
            }

            /**
             * Stores the address with a Valid status while on the applicant step; isFormValid
             * reads that status when the mailing switch is off.
             */
            public final void onAddressChanged(ValueBox<AddressInformationView.AddressData> addressData) {
                if (isCurrentStep(OrderFragment.OrderStep.ApplicantInfoStep.INSTANCE)) {
                    getAddressInformationField().set(addressData, AddressInformationView.ValidationError.Valid);
                }
            }

            @Override
            public Object invoke(Object addressData) {
                this.onAddressChanged((ValueBox) addressData);
                return Unit.INSTANCE;
            }
        }

        Function1 addressListener = new AddressChangeListener();
        final class ResetAddressValidityAction extends Lambda implements Function0 {
            ResetAddressValidityAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.resetAddressValidity();
                return Unit.INSTANCE;
            }

            /**
             * Re-stores the current address with a Valid status; the address field must already
             * hold a value or checkNotNull throws.
             */
            public final void resetAddressValidity() {
                MutableFieldPair addressField = getAddressInformationField();
                Object currentAddress = getAddressInformationField().getValue();
                Intrinsics.checkNotNull(currentAddress);
                addressField.set(currentAddress, AddressInformationView.ValidationError.Valid);
            }
        }

        final class NextButtonClickListener extends Lambda implements Function1 {
            NextButtonClickListener() {
                super(1);
            }

            /**
             * Records the applicant step on every click, then advances only when isFormValid
             * passes; a failing check leaves the step unchanged.
             */
            public final void onNextButtonClicked(View it) {
                WorkingHolidayViewModel.this.trackApplicantStep(OrderFragment.OrderType.WorkingHoliday);
                if (isReadyToSubmit(WorkingHolidayViewModel.this)) {
                    WorkingHolidayViewModel.this.goToNextStep();
                }
            }

            @Override
            public Object invoke(Object view) {
                this.onNextButtonClicked((View) view);
                return Unit.INSTANCE;
            }
        }
        Function1 nextButtonListener = new NextButtonClickListener();
        return new FormItem[]{new FormItem.ApplicantDetailItem(R.id.applicant_detail, this.getApplicantDetailField().getLiveData(), this.getGendersLive(), this.arrivalDateMediator, this.marketingProgramCode2, null, applicantDetailsListener, 32, null),
                new FormItem.ContactInfoItem(R.id.contact_info,
                this.getContactInfoField().getLiveData(), contactInfoListener), new FormItem.SecureSwitchItem(R.id.mailing_address_same_as_profile_address,
                R.string.order_mailing_address_same_as_profile_address, this.getMailingSwitchEnabled(),
                this.getMailingSwitchField(), this.getProfileAddressText(), mailingSwitchListener), new FormItem.AddressItem(R.id.address_form, this.isMailingAddressDifferent(),
                this.getAddressInformationField().handle(), this.getLocalRegionsLive(), addressListener, new ResetAddressValidityAction()), new FormItem.ButtonItem(R.id.next_step_button, nextButtonListener)};
    }

    @Override
    protected void validateMarketingProgram(Function1<? super MarketingProgramOutcome, Unit> result) {
        // Queries only when a program code exists; with a null code, the result callback is never
        // invoked.
        String code = this.getMarketingProgramCode().getValue();
        if (code != null) {
            this.getOrderService().queryMarketingProgram(code, result);
        }
    }

    @Override
    public List<OrderRow> getSummaryRows() {
        // Six rows: plan heading, destination, departure, arrival, applicant heading, applicant
        // info. The country, both dates, applicant details and contact info must all be set or
        // checkNotNull throws.
        OrderRow[] rows = new OrderRow[6];
        rows[0] = new OrderRow.SectionTitleRow(R.string.order_step4_plan_details);
        WorkingHolidayCountry country = this.getSelectedCountry();
        Intrinsics.checkNotNull(country);
        String countryName = country.getName();
        rows[1] = new OrderRow.TextRow(R.string.order_step_destination, countryName);
        Object departure = this.departureDate.getValue();
        Intrinsics.checkNotNull(departure);
        rows[2] = new OrderRow.DateRow(R.string.order_step1_departure_date, (org.threeten.bp.LocalDate) departure);
        Object arrival = this.arrivalDate.getValue();
        Intrinsics.checkNotNull(arrival);
        rows[3] = new OrderRow.DateRow(R.string.order_step1_arrival_date, (org.threeten.bp.LocalDate) arrival);
        rows[4] = new OrderRow.SectionTitleRow(R.string.order_step_applicant_details_title);
        Object applicantDetails = this.getApplicantDetailField().getValue();
        Intrinsics.checkNotNull(applicantDetails);
        Object contactInfo = this.getContactInfoField().getValue();
        Intrinsics.checkNotNull(contactInfo);
        ValueBox<String> address = this.getAddressText();
        Boolean levyReady = this.isLevyReady().getValue();
        final class SelectedPlanProvider extends Lambda<CoveragePlan> implements Function0<CoveragePlan> {
            SelectedPlanProvider() {
                super(0);
            }

            @Override
            public final CoveragePlan invoke() {
                return getSelectedPlanLive().getValue();
            }
        }
        // The plan is passed only when isLevyReady holds true; false or null gives a null plan,
        // and runIf calls the provider only in the true case.
        CoveragePlan plan = levyReady != null ? ConditionalKt.runIf(levyReady.booleanValue(), new SelectedPlanProvider()) : null;
        BigDecimal payable = this.getVerifyLevy().getValue();
        rows[5] = new OrderRow.ApplicantInfoRow((ValueBox) applicantDetails, (ValueBox) contactInfo, address, plan, payable,
                R.string.order_premium_working_holiday_summary_payable_title);
        return CollectionsKt.listOf(rows);
    }

    @Override
    protected void performVerifyOrder(Function1<? super CheckoutResult, Unit> result) {
        // Sends the same order info, policy holder and vouchers used at submit, plus the current
        // program code.
        this.getOrderService().verifyOrder(buildOrderInfo(), buildPolicyHolder(), getSelectedVouchers(), this.getMarketingProgramCode().getValue(), result);
    }

    @Override
    public List<OrderRow> getConfirmationRows() {
        // The first branch is taken only when getHasMultiplePlans holds TRUE; null or false takes
        // the second. The only difference between them is the LevyRow added before the total.
        boolean marketingVisible = Intrinsics.areEqual(this.getHasMultiplePlans().getValue(), Boolean.TRUE);
        // Shown in the marketing program row when no program code is entered.
        String code = "--";
        ArrayList<OrderRow> rows;
        OrderRow.TotalPriceRow totalRow;
        if (marketingVisible) {
            rows = new ArrayList<>();
            String name = this.getNameLive().getValue();
            // Every verify value read in this branch must already be set, so the rows are only
            // valid after verification has filled them.
            Boolean levyReady = this.isLevyReady().getValue();
            CoveragePlan plan = this.getSelectedPlanLive().getValue();
            rows.add(new OrderRow.PlanTitleRow(name, levyReady, plan));
            WorkingHolidayCountry country = this.getSelectedCountry();
            Intrinsics.checkNotNull(country);
            rows.add(new OrderRow.TextRow(R.string.order_step_destination, country.getName()));
            Object departure = this.departureDate.getValue();
            Intrinsics.checkNotNull(departure);
            rows.add(new OrderRow.DateRow(R.string.order_step1_departure_date, (org.threeten.bp.LocalDate) departure));
            Object arrival = this.arrivalDate.getValue();
            Intrinsics.checkNotNull(arrival);
            rows.add(new OrderRow.DateRow(R.string.order_step1_arrival_date, (org.threeten.bp.LocalDate) arrival));
            rows.add(new OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object totalPremium = this.getVerifyTotalPremium().getValue();
            Intrinsics.checkNotNull(totalPremium);
            rows.add(new OrderRow.PriceRow(R.string.order_premium_working_holiday_confirm_payment_gross,
                    (BigDecimal) totalPremium));
            Object discount = this.getVerifyDiscountAmount().getValue();
            Intrinsics.checkNotNull(discount);
            rows.add(new OrderRow.DiscountRow(R.string.order_step_discount, (BigDecimal) discount));
            String programCode = this.getMarketingProgramCode().getValue();
            if (programCode != null) {
                code = programCode;
            }
            rows.add(new OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, code));
            CharSequence enteredCode = (CharSequence) this.getMarketingProgramCode().getValue();
            // The promotion row appears only for a non-empty code; an empty string still shows in
            // the program row but adds no promotion row, and the promotion message must then be
            // non-null.
            if (enteredCode != null && enteredCode.length() != 0) {
                Object promotionDiscount = this.getVerifyPromotionMessage().getValue();
                Intrinsics.checkNotNull(promotionDiscount);
                rows.add(new OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, (String) promotionDiscount));
            }
            Object voucherDiscount = this.getVerifyVoucherAmount().getValue();
            Intrinsics.checkNotNull(voucherDiscount);
            rows.add(new OrderRow.DiscountRow(R.string.order_step_voucher_discount, (BigDecimal) voucherDiscount));
            Object chargeAmount = this.getVerifyTotalExcludeLevy().getValue();
            Intrinsics.checkNotNull(chargeAmount);
            Object chargeVisible = this.getHasMultiplePlans().getValue();
            Intrinsics.checkNotNull(chargeVisible);
            Object chargeLabel = this.getVerifyLevyRate().getValue();
            Intrinsics.checkNotNull(chargeLabel);
            // Built from the amount excluding levy, the multiple-plans flag and the levy rate, all
            // of which checkNotNull requires.
            rows.add(new OrderRow.LevyRow((BigDecimal) chargeAmount, (Boolean) chargeVisible, (String) chargeLabel));
            Object payable = this.getVerifyLevy().getValue();
            Intrinsics.checkNotNull(payable);
            totalRow = new OrderRow.TotalPriceRow(R.string.order_premium_working_holiday_confirm_payment_final,
                    (BigDecimal) payable);
        } else {
            rows = new ArrayList<>();
            String name = this.getNameLive().getValue();
            Boolean levyReady = this.isLevyReady().getValue();
            CoveragePlan plan = this.getSelectedPlanLive().getValue();
            rows.add(new OrderRow.PlanTitleRow(name, levyReady, plan));
            WorkingHolidayCountry country = this.getSelectedCountry();
            Intrinsics.checkNotNull(country);
            rows.add(new OrderRow.TextRow(R.string.order_step_destination, country.getName()));
            Object departure = this.departureDate.getValue();
            Intrinsics.checkNotNull(departure);
            rows.add(new OrderRow.DateRow(R.string.order_step1_departure_date, (org.threeten.bp.LocalDate) departure));
            Object arrival = this.arrivalDate.getValue();
            Intrinsics.checkNotNull(arrival);
            rows.add(new OrderRow.DateRow(R.string.order_step1_arrival_date, (org.threeten.bp.LocalDate) arrival));
            rows.add(new OrderRow.SectionTitleRow(R.string.order_step_insurance_price_detail));
            Object totalPremium = this.getVerifyTotalPremium().getValue();
            Intrinsics.checkNotNull(totalPremium);
            rows.add(new OrderRow.PriceRow(R.string.order_premium_working_holiday_confirm_payment_gross,
                    (BigDecimal) totalPremium));
            Object discount = this.getVerifyDiscountAmount().getValue();
            Intrinsics.checkNotNull(discount);
            rows.add(new OrderRow.DiscountRow(R.string.order_step_discount, (BigDecimal) discount));
            String programCode = this.getMarketingProgramCode().getValue();
            // Mirrors the first branch: the dash stays when no code is entered.
            if (programCode != null) {
                code = programCode;
            }
            rows.add(new OrderRow.MarketingProgramRow(R.string.marketing_program_code_title, code));
            CharSequence enteredCode = (CharSequence) this.getMarketingProgramCode().getValue();
            // Same rule as the first branch: only a non-empty code adds the promotion discount
            // row.
            if (enteredCode != null && enteredCode.length() != 0) {
                Object promotionDiscount = this.getVerifyPromotionMessage().getValue();
                Intrinsics.checkNotNull(promotionDiscount);
                rows.add(new OrderRow.MarketingProgramDiscountRow(R.string.order_step_promotion_discount, (String) promotionDiscount));
            }
            Object voucherDiscount = this.getVerifyVoucherAmount().getValue();
            Intrinsics.checkNotNull(voucherDiscount);
            rows.add(new OrderRow.DiscountRow(R.string.order_step_voucher_discount, (BigDecimal) voucherDiscount));
            Object payable = this.getVerifyLevy().getValue();
            Intrinsics.checkNotNull(payable);
            totalRow = new OrderRow.TotalPriceRow(R.string.order_premium_working_holiday_confirm_payment_final,
                    (BigDecimal) payable);
        }
        // The total row is always the last row, in both branches.
        rows.add(totalRow);
        return rows;
    }

    @Override
    public void quoteVouchers(List<Voucher> vouchers, Function1<? super PaymentState, Unit> result) {
        WorkingHolidayOrderService service = this.getOrderService();
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantDetailBox = (ValueBox) getApplicantDetailField().getValue();
        ValueBox hkidBox = null;
        OrderApplicantDetailView.ApplicantDetails details;
        ValidatedField dayOfBirthField;
        ValueBox dayOfBirthBox;
        if (applicantDetailBox != null && (details = applicantDetailBox.getValue()) != null
                && (dayOfBirthField = details.getDayOfBirth()) != null) {
            dayOfBirthBox = (ValueBox) dayOfBirthField.getValue();
        } else {
            dayOfBirthBox = null;
        }
        ValueBox<OrderApplicantDetailView.ApplicantDetails> applicantDetailValidator = (ValueBox) getApplicantDetailField().getValue();
        if (applicantDetailValidator != null) {
            OrderApplicantDetailView.ApplicantDetails currentDetails = applicantDetailValidator.getValue();
            if (currentDetails != null) {
                ValidatedField hkidField = currentDetails.getHkid();
                if (hkidField != null) {
                    hkidBox = (ValueBox) hkidField.getValue();
                }
            }
        }
        service.verifyVouchers(vouchers, dayOfBirthBox, hkidBox, result);
    }

    @Override
    public List<OrderFragment.OrderStep> getSteps() {
        // Always the same nine-step list, built once in the constructor.
        return this.occupationSteps;
    }

    @Override
    public boolean isFreeOrderAllowed() {
        return this.submitEnabled;
    }

    @Override
    public WorkingHolidayOrderService getOrderService() {
        // Narrows the return type to WorkingHolidayOrderService so that working-holiday-specific
        // calls such as requestQuote are available.
        return this.orderRepository;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so the cast does nothing at runtime and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
