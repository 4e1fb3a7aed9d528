/*
 * Builds the app's object graph once at process start and exposes each object through getters.
 * onCreate first creates the local stores: settings, token store, network monitor, database and
 * preference stores. It then builds three Retrofit clients, next the repositories and services
 * over them, and last the per-product order services. The main client's interceptor reads the
 * token store and calls AuthManager on every request, so those two objects are shared by the
 * network layer and the screens. Every getter returns a field assigned in onCreate, and several
 * objects are reachable under more than one getter name.
 */
package com.pelmero.hlinsurance;

import app.order.AccidentOrderService;
import app.order.BaseOrderService;
import app.order.AnnualTravelOrderService;
import app.order.DomesticHelperOrderService;
import app.order.HomeAssistantOrderService;
import app.order.HomeBuildingOrderService;
import app.order.HomeContentOrderService;
import app.order.HospitalCashService;
import app.order.OverseasStudentOrderService;
import app.order.RepositoryVoucherVerifier;
import app.order.SingleTravelOrderService;
import app.order.WorkingHolidayOrderService;
import com.pelmero.hlinsurance.data.order.impl.AccidentOrderRepo;
import com.pelmero.hlinsurance.data.order.impl.AnnualTravelOrderRepo;
import com.pelmero.hlinsurance.data.order.impl.DomesticHelperOrderRepo;
import com.pelmero.hlinsurance.data.order.impl.HomeAssistantOrderRepo;
import com.pelmero.hlinsurance.data.order.impl.HomeBuildingOrderRepositoryImpl;
import com.pelmero.hlinsurance.data.order.impl.HomeContentOrderRepo;
import com.pelmero.hlinsurance.data.order.impl.HospitalCashOrderRepository;
import com.pelmero.hlinsurance.data.order.impl.OverseasStudentOrderRepo;
import com.pelmero.hlinsurance.data.order.impl.SingleTravelOrderRepo;
import com.pelmero.hlinsurance.data.order.impl.WorkingHolidayOrderRepo;
import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hlinsurance.BuildConfig;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.data.alert.impl.AlertRepoImpl;
import com.pelmero.hlinsurance.data.auth.impl.AuthRepositoryImpl;
import com.pelmero.hlinsurance.data.flight.impl.FlightRepositoryImpl;
import com.pelmero.hlinsurance.data.message.impl.InboxRepositoryImpl;
import com.pelmero.hlinsurance.data.message.impl.MessageRepositoryImpl;
import com.pelmero.hlinsurance.data.order.impl.OrderRepo;
import com.pelmero.hlinsurance.data.policy.impl.PolicyRepository;
import com.pelmero.hlinsurance.data.product.impl.ProductRepositoryImpl;
import com.pelmero.hlinsurance.data.status.impl.StatusRepositoryImpl;
import com.pelmero.hlinsurance.data.user.impl.UserRepositoryImpl;
import com.pelmero.hlinsurance.data.voucher.impl.VoucherRepositoryImpl;
import com.pelmero.hlinsurance.data.weather.WeatherRepository;
import com.pelmero.hlinsurance.data.weather.WeatherRepositoryImpl;
import com.pelmero.hlinsurance.data.widget.WidgetRepository;
import com.pelmero.hlinsurance.data.widget.WidgetRepositoryImpl;
import com.pelmero.hlinsurance.system.database.AppDatabase;

import alert.AlertRepository;

import app.alerts.SharedPrefsAlertStore;
import app.auth2.AuthManager;
import app.contact.ContactRepository;
import app.event.ValueBox;
import app.filepicker.AnalyticsLogger;
import app.filepicker.PreferenceStores;
import app.insurance.api.UserService;
import app.messages.MessageViewModel;
import app.network.ConnectivityChecker;
import app.network.NetworkMonitor;
import app.session.PushSessionManager;
import app.session.SessionManager;
import app.settings.SettingRepository;
import app.settings.SharedPrefsSettings;
import app.token.AesTokenRepository;
import app.token.AuthRepository;
import app.token.Token;
import app.token.TokenRepository;
import app.usecase.PolicyDetailLoader;
import app.usecase.UserProfileService;
import app.voucher.VoucherService;

import connection.ConnectionChecker;

import logging.FirebaseEventLogService;

import exchange.ExchangeRepository;
import com.pelmero.hlinsurance.data.currency.impl.CurrencyRepositoryImpl;

import version.VersionChecker;

import flight.FlightRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import promotion.AnnouncementRepository;
import promotion.BannerRepository;
import app.marketing.MarketingProgramService;

import repository.ClaimCodeRepository;
import app.claims.ClaimManager;
import com.pelmero.hlinsurance.data.claim.impl.ClaimRepository;
import repository.OrderRepository;
import repository.ProductRepository;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/**
 * Creates every repository and service once and hands them out to the screens. The three API
 * clients (main API, Hong Kong government flight API, weather API) read their base URLs from the
 * string resources api_base_url, flight_api_base_url and weather_api_base_url; a Java system
 * property of the same name overrides the resource. Main API requests carry "Authorization: Bearer ..."
 * while an access token is stored; a 401 answer to such a request ends the session
 * (TokenRepository.onTokenExpired).
 */
public final class HlApplication extends Application {

    /**
     * Not assigned in onCreate, so it stays null until setAppLocale is called.
     */
    private Locale appLocale;

    private FirebaseAnalytics firebaseAnalytics;
    private SettingRepository settingRepository;
    private TokenRepository tokenRepository;
    private NetworkMonitor networkMonitor;
    private AppDatabase appDatabase;
    private PreferenceStores preferenceStores;

    private AuthRepository authRepository;
    private AuthManager authManager;
    private UserService userRepository;
    private UserProfileService userProfileService;
    private ContactRepository contactRepository;
    private PolicyDetailLoader policyDetailLoader;
    private ClaimCodeRepository claimCodeRepository;
    private OrderRepository orderRepository;
    private VoucherService voucherService;
    private BannerRepository bannerRepository;
    private MarketingProgramService marketingProgramService;
    private AnnouncementRepository announcementRepository;
    private MessageViewModel messageViewModel;
    private FlightRepository flightRepository;
    private WeatherRepository weatherRepository;
    private WidgetRepository widgetRepository;
    private ConnectionChecker connectionChecker;
    private AlertRepository alertRepository;
    private ClaimManager claimManager;
    private SessionManager sessionManager;
    private VersionChecker versionChecker;
    private ExchangeRepository exchangeRepository;
    // Order services of the products, each over its product's order repository.
    private BaseOrderService orderService;
    private AccidentOrderService accidentOrderService;
    private AnnualTravelOrderService annualTravelOrderService;
    private SingleTravelOrderService singleTravelOrderService;
    private WorkingHolidayOrderService workingHolidayOrderService;
    private HospitalCashService hospitalCashService;
    private HomeContentOrderService homeContentOrderService;
    private HomeBuildingOrderService homeBuildingOrderService;
    private HomeAssistantOrderService homeAssistantOrderService;
    private DomesticHelperOrderService domesticHelperOrderService;
    private OverseasStudentOrderService overseasStudentOrderService;

    @Override
    public void onCreate() {
        super.onCreate();
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Attaches the application context and a Firebase-backed event log service to the logger
        // singleton before any repository is built.
        AnalyticsLogger.getInstance().attach(this, new FirebaseEventLogService());
        this.settingRepository = new SharedPrefsSettings(this);
        // Must exist before the first main-API request, because the interceptor reads the access
        // token from this store each time a request runs.
        this.tokenRepository = new AesTokenRepository(this);
        this.networkMonitor = new ConnectivityChecker(this);
        this.appDatabase = AppDatabase.Companion.getDatabase(this);
        this.preferenceStores = new PreferenceStores(this);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // A null holder or a null inner value both mean no token, and then the request
                    // is sent without an Authorization header.
                    ValueBox<Token> accessToken = this.tokenRepository.getAccessToken().getValue();
                    Token token = accessToken != null ? accessToken.getValue() : null;
                    // Stay signed in: a token near expiry is refreshed (and the refresh token extended) first.
                    String path = request.url().encodedPath();
                    // The refresh and extend endpoints are skipped because AuthManager's own calls
                    // go through this same client, and they would otherwise try to refresh again.
                    // For example, a request to /policies with a stored token first calls
                    // refreshTokenIfNeeded, while a request to /auth/refresh goes straight
                    // through.
                    if (token != null && !path.endsWith("/auth/refresh") && !path.endsWith("/auth/extend")) {
                        // Called synchronously inside the interceptor, so the outgoing request
                        // waits for any refresh to finish.
                        AuthManager.TokenResult fresh = this.authManager.refreshTokenIfNeeded();
                        // Success swaps in the new token, and Failed drops the token so the
                        // request goes out unauthenticated. Any other result keeps the stored
                        // token.
                        token = fresh instanceof AuthManager.TokenResult.Success ? ((AuthManager.TokenResult.Success) fresh).getToken()
                                : fresh instanceof AuthManager.TokenResult.Failed ? null : token;
                    }
                    if (token != null) {
                        // OkHttp's header() replaces an Authorization value the caller may already
                        // have set instead of adding a second one.
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    okhttp3.Response response = chain.proceed(request);
                    // The server refusing the stored token (401) ends the session: the logout event
                    // makes MainActivity open the login screen marked as a forced logout.
                    if (token != null && response.code() == 401) {
                        this.tokenRepository.onTokenExpired();
                    }
                    return response;
                })
                .build();
        // Only the main API uses the intercepting client, so the flight and weather APIs never get
        // the Bearer header, the refresh step or the 401 handling.
        Retrofit retrofit = buildRetrofit(client, baseUrl(this, "api_base_url", R.string.api_base_url));
        OkHttpClient outsideClient = new OkHttpClient();
        // The flight and weather clients share one plain OkHttpClient and therefore its connection
        // pool.
        Retrofit flightRetrofit = buildRetrofit(outsideClient, baseUrl(this, "flight_api_base_url", R.string.flight_api_base_url));
        Retrofit weatherRetrofit = buildRetrofit(outsideClient, baseUrl(this, "weather_api_base_url", R.string.weather_api_base_url));

        // The interceptor reads this.authManager only when a request runs. Building it after the
        // client works as long as no main-API request starts before the next line.
        this.authRepository = new AuthRepositoryImpl(retrofit);
        this.authManager = new AuthManager(this.tokenRepository, this.authRepository);
        this.userRepository = new UserRepositoryImpl(retrofit);
        this.userProfileService = new UserProfileService(this.userRepository);
        this.contactRepository = new ContactRepository(retrofit, this.settingRepository);
        ProductRepository productRepository = new ProductRepositoryImpl(retrofit);
        // productRepository is shared by the policy loader, the claim code repository and the
        // claim manager. PolicyRepository, by contrast, is built separately here and again for
        // claimManager, so the two hold distinct instances over the same Retrofit.
        this.policyDetailLoader = new PolicyDetailLoader(new PolicyRepository(retrofit), productRepository, this.settingRepository);
        this.claimCodeRepository = new ClaimCodeRepository(productRepository, this.settingRepository);
        this.claimManager = new ClaimManager(productRepository, this.settingRepository, new PolicyRepository(retrofit), new ClaimRepository(retrofit));
        this.orderRepository = new OrderRepo(retrofit);
        this.voucherService = new VoucherRepositoryImpl(retrofit);
        this.bannerRepository = new BannerRepository(retrofit, this.settingRepository);
        this.marketingProgramService = new MarketingProgramService(retrofit, this.settingRepository);
        this.announcementRepository = new AnnouncementRepository(retrofit, this.settingRepository);
        this.messageViewModel = new MessageViewModel(this.tokenRepository, new MessageRepositoryImpl(retrofit),
                new InboxRepositoryImpl(retrofit), this.settingRepository);
        // Receives both the flight Retrofit and the main Retrofit, so it can call both base URLs.
        this.flightRepository = new FlightRepositoryImpl(flightRetrofit, retrofit);
        this.weatherRepository = new WeatherRepositoryImpl(weatherRetrofit);
        this.widgetRepository = new WidgetRepositoryImpl(retrofit);
        this.connectionChecker = new ConnectionChecker(new StatusRepositoryImpl(retrofit));
        this.alertRepository = new AlertRepository(new AlertRepoImpl(retrofit), new SharedPrefsAlertStore(this),
                this.settingRepository);
        this.sessionManager = new PushSessionManager(retrofit, this.settingRepository);
        this.exchangeRepository = new ExchangeRepository(new CurrencyRepositoryImpl(retrofit), this.settingRepository);
        // Given the installed build's version code and the flight preference store from
        // preferenceStores.
        this.versionChecker = new VersionChecker(retrofit, BuildConfig.VERSION_CODE, this.preferenceStores.getFlightPrefs());
        // Runs last because the order services take settingRepository, orderRepository and
        // tokenRepository, which must already be assigned.
        createOrderServices(retrofit);
    }

    /** Each product's order service: its own order repository, and its voucher-amount call. */
    private void createOrderServices(Retrofit retrofit) {
        // Every service shares settingRepository, the single orderRepository and tokenRepository.
        // Each product also gets its own repository instance and a RepositoryVoucherVerifier built
        // from that repository's voucher method.
        this.orderService = new BaseOrderService(this.settingRepository, this.orderRepository, this.tokenRepository);
        // Each product repository is used twice: once through the method reference inside the
        // verifier and once as the service's repository. Both paths therefore reach the same
        // instance.
        AccidentOrderRepo accident = new AccidentOrderRepo(retrofit);
        this.accidentOrderService = new AccidentOrderService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(accident::verifyVouchers), accident, this.tokenRepository);
        AnnualTravelOrderRepo annualTravel = new AnnualTravelOrderRepo(retrofit);
        this.annualTravelOrderService = new AnnualTravelOrderService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(annualTravel::verifyAnnualTravelVouchers), annualTravel, this.tokenRepository);
        SingleTravelOrderRepo singleTravel = new SingleTravelOrderRepo(retrofit);
        this.singleTravelOrderService = new SingleTravelOrderService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(singleTravel::verifyVouchers), singleTravel, this.tokenRepository);
        WorkingHolidayOrderRepo workingHoliday = new WorkingHolidayOrderRepo(retrofit);
        this.workingHolidayOrderService = new WorkingHolidayOrderService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(workingHoliday::verifyWorkingHolidayVouchers), workingHoliday, this.tokenRepository);
        HospitalCashOrderRepository hospitalCash = new HospitalCashOrderRepository(retrofit);
        this.hospitalCashService = new HospitalCashService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(hospitalCash::verifyVouchers), hospitalCash, this.tokenRepository);
        HomeContentOrderRepo homeContent = new HomeContentOrderRepo(retrofit);
        this.homeContentOrderService = new HomeContentOrderService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(homeContent::verifyHomeContentVouchers), homeContent, this.tokenRepository);
        HomeBuildingOrderRepositoryImpl homeBuilding = new HomeBuildingOrderRepositoryImpl(retrofit);
        this.homeBuildingOrderService = new HomeBuildingOrderService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(homeBuilding::verifyVoucher), homeBuilding, this.tokenRepository);
        HomeAssistantOrderRepo homeAssistant = new HomeAssistantOrderRepo(retrofit);
        this.homeAssistantOrderService = new HomeAssistantOrderService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(homeAssistant::verifyHomeAssistantVouchers), homeAssistant, this.tokenRepository);
        DomesticHelperOrderRepo domesticHelper = new DomesticHelperOrderRepo(retrofit);
        this.domesticHelperOrderService = new DomesticHelperOrderService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(domesticHelper::verifyVouchers), domesticHelper, this.tokenRepository);
        OverseasStudentOrderRepo overseasStudent = new OverseasStudentOrderRepo(retrofit);
        this.overseasStudentOrderService = new OverseasStudentOrderService(this.settingRepository, this.orderRepository,
                new RepositoryVoucherVerifier(overseasStudent::verifyVouchers), overseasStudent, this.tokenRepository);
    }

    private static String baseUrl(Context context, String name, int resId) {
        // For example, when the system property api_base_url is set to a non-empty value, that
        // value is used. A missing or zero-length property falls back to the string resource.
        String override = System.getProperty(name);
        return override != null && override.length() != 0 ? override : context.getString(resId);
    }

    // JSON fields the app does not know are skipped, so a newer server reply still parses.
    private static Retrofit buildRetrofit(OkHttpClient client, String baseUrl) {
        // Each buildRetrofit call creates its own Json configuration, starting from Json.Default's
        // settings and changing only ignoreUnknownKeys.
        Json json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        // Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL whose path does not
        // end in '/'. A property override must therefore keep the trailing slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(KotlinSerializationConverterFactory.create(json, MediaType.get("application/json")))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * Returns null until setAppLocale has been called.
     */
    public final Locale getAppLocale() {
        return this.appLocale;
    }

    public final void setAppLocale(Locale appLocale) {
        this.appLocale = appLocale;
    }

    /**
     * This getter and the four below all return the same FirebaseAnalytics instance.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        return this.firebaseAnalytics;
    }

    public final FirebaseAnalytics getAnalytics() {
        return this.firebaseAnalytics;
    }

    public final FirebaseAnalytics getAnalyticsLogger() {
        return this.firebaseAnalytics;
    }

    public final FirebaseAnalytics getFirebaseLogger() {
        return this.firebaseAnalytics;
    }

    public final FirebaseAnalytics getEventTracker() {
        return this.firebaseAnalytics;
    }

    /**
     * Returns the same settings store as getSettings. It is the store passed to most repositories
     * and services built in onCreate.
     */
    public final SettingRepository getSettingRepo() {
        return this.settingRepository;
    }

    public final SettingRepository getSettings() {
        return this.settingRepository;
    }

    /**
     * Returns the same store as getTokenRepository, and it is also the store the main client's
     * interceptor reads and expires on a 401.
     */
    public final TokenRepository getTokenRepo() {
        return this.tokenRepository;
    }

    public final TokenRepository getTokenRepository() {
        return this.tokenRepository;
    }

    public final NetworkMonitor getNetworkAvailabilityService() {
        return this.networkMonitor;
    }

    /**
     * Returns the same database instance as getAppDatabase.
     */
    public final AppDatabase getDatabase() {
        return this.appDatabase;
    }

    public final AppDatabase getAppDatabase() {
        return this.appDatabase;
    }

    public final PreferenceStores getSharedPreferencesService() {
        return this.preferenceStores;
    }

    /**
     * This repository sits on the intercepting client and is also held by AuthManager for its
     * refresh calls.
     */
    public final AuthRepository getAuthRepo() {
        return this.authRepository;
    }

    /**
     * Returns the AuthManager instance that the interceptor calls before each authenticated
     * request.
     */
    public final AuthManager getAuthService() {
        return this.authManager;
    }

    public final UserService getUserRepo() {
        return this.userRepository;
    }

    /**
     * Wraps the object returned by getUserRepo.
     */
    public final UserProfileService getUserService() {
        return this.userProfileService;
    }

    public final ContactRepository getInfoService() {
        return this.contactRepository;
    }

    public final PolicyDetailLoader getPolicyDetailLoader() {
        return this.policyDetailLoader;
    }

    public final PolicyDetailLoader getPolicyService() {
        return this.policyDetailLoader;
    }

    /**
     * Returns the claim code repository, the same object that getClaimCodeRepository returns.
     */
    public final ClaimCodeRepository getProductService() {
        return this.claimCodeRepository;
    }

    public final ClaimCodeRepository getClaimCodeRepository() {
        return this.claimCodeRepository;
    }

    /**
     * The shared order repository, which is also passed to every product order service.
     */
    public final OrderRepository getOrderRepo() {
        return this.orderRepository;
    }

    public final VoucherService getVoucherService() {
        return this.voucherService;
    }

    public final BannerRepository getPromotionService() {
        return this.bannerRepository;
    }

    public final MarketingProgramService getMarketingProgramService() {
        return this.marketingProgramService;
    }

    public final AnnouncementRepository getSlideMessageService() {
        return this.announcementRepository;
    }

    /**
     * Created once in onCreate and held by the Application, so every caller shares one instance
     * for the life of the process.
     */
    public final MessageViewModel getMessageService() {
        return this.messageViewModel;
    }

    /**
     * Backed by both the flight Retrofit and the main Retrofit.
     */
    public final FlightRepository getFlightService() {
        return this.flightRepository;
    }

    public final WeatherRepository getWeatherService() {
        return this.weatherRepository;
    }

    public final WidgetRepository getWidgetService() {
        return this.widgetRepository;
    }

    /**
     * Checks status through a StatusRepositoryImpl on the main Retrofit.
     */
    public final ConnectionChecker getCheckStatusService() {
        return this.connectionChecker;
    }

    public final AlertRepository getAlertService() {
        return this.alertRepository;
    }

    /**
     * Returns the same object as getClaimService.
     */
    public final ClaimManager getClaimManager() {
        return this.claimManager;
    }

    public final ClaimManager getClaimService() {
        return this.claimManager;
    }

    /** The session's push registration; the same object under the names its callers use. */
    public final SessionManager getPushService() {
        return this.sessionManager;
    }

    public final SessionManager getAppRepo() {
        return this.sessionManager;
    }

    public final SessionManager getSessionManager() {
        return this.sessionManager;
    }

    /**
     * Built with the installed version code and the flight preference store.
     */
    public final VersionChecker getCheckUpToDateService() {
        return this.versionChecker;
    }

    /**
     * Backed by the currency repository on the main Retrofit and by the settings store.
     */
    public final ExchangeRepository getCurrencyService() {
        return this.exchangeRepository;
    }

    /** The order calls that no product owns (order options, order status). */
    public final BaseOrderService getOrderService() {
        return this.orderService;
    }

    /**
     * This getter and the product order-service getters below return instances built in
     * createOrderServices at the end of onCreate.
     */
    public final AccidentOrderService getAccidentOrderService() {
        return this.accidentOrderService;
    }

    public final AnnualTravelOrderService getAnnualTravelOrderService() {
        return this.annualTravelOrderService;
    }

    public final SingleTravelOrderService getSingleTravelOrderService() {
        return this.singleTravelOrderService;
    }

    public final WorkingHolidayOrderService getWorkingHolidayOrderService() {
        return this.workingHolidayOrderService;
    }

    /**
     * Its voucher check goes through HospitalCashOrderRepository.verifyVouchers.
     */
    public final HospitalCashService getHospitalCashService() {
        return this.hospitalCashService;
    }

    public final HomeContentOrderService getHomeContentOrderService() {
        return this.homeContentOrderService;
    }

    /**
     * Its voucher check goes through the repository's verifyVoucher method.
     */
    public final HomeBuildingOrderService getHomeBuildingOrderService() {
        return this.homeBuildingOrderService;
    }

    public final HomeAssistantOrderService getHomeAssistantOrderService() {
        return this.homeAssistantOrderService;
    }

    public final DomesticHelperOrderService getDomesticHelperOrderService() {
        return this.domesticHelperOrderService;
    }

    /**
     * Its voucher check goes through OverseasStudentOrderRepo.verifyVouchers on the same
     * repository instance the service holds.
     */
    public final OverseasStudentOrderService getOverseasStudentOrderService() {
        return this.overseasStudentOrderService;
    }
}
