/*
 * Backs the home screen by loading banners, products, currency rates, an announcement text, the
 * user profile and an unread count, each with its own load state. A merged live value folds those
 * states into one screen state whenever any of them changes. A two-field currency converter keeps
 * the base and quote inputs in step using the last fetched rate pair. When new rates arrive, it
 * recomputes from whichever field was edited last. The unread-count observer is registered in the
 * constructor and must be removed in onCleared.
 */
package app.home;

import app.currency.CurrencyListState;
import app.currency.CurrencyRateState;
import app.filepicker.MergedLiveData;
import app.filepicker.PreferenceStores;
import app.messages.MessageViewModel;
import app.token.TokenRepository;
import app.tutorial.TutorialScreen;
import app.usecase.UserProfileService;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.currency.Currency;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.promotion.PromotionBanner;
import com.pelmero.hlinsurance.domain.user.Profile;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import app.format.PriceFormatter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import exchange.ExchangeRepository;

import app.language.Language;

import app.settings.SettingRepository;

import repository.ClaimCodeRepository;

import validation.UserState;

import promotion.AnnouncementRepository;
import promotion.BannerRepository;

public final class HomeViewModel extends BaseViewModel {
    /** Load lifecycle of a single data source backing the home screen. */
    private enum LoadState { Idle, Loading, Display, OverlayLoading, Error }

    /** Composite screen picked from the per-source load states. */
    public enum ScreenState { Idle, Loading, Display, OverlayLoading, Error }

    /**
     * Records which converter field the user typed in last, so a rate refresh recomputes the other
     * field instead of overwriting the user's input.
     */
    private enum InputSide { Left, Right }

    /**
     * Recomputed from the load-state list each time a registered source changes, with priority
     * Loading, Error, OverlayLoading, Idle, then Display. For example, banner Display, product
     * Error and rate OverlayLoading yield Error. A source whose value is still null matches no
     * check, so it can never hold the screen back from Display.
     */
    private final MergedLiveData<ScreenState> screenState = new MergedLiveData<>(() -> {
        List<LoadState> states = new ArrayList<>();
        for (MutableLiveData<LoadState> source : this.loadStates) {
            states.add(source.getValue());
        }

        // Loading wins over everything
        if (states.stream().anyMatch(state -> state == LoadState.Loading)) {
            return ScreenState.Loading;
        }
        // Then any failed source surfaces the error screen.
        if (states.stream().anyMatch(state -> state == LoadState.Error)) {
            return ScreenState.Error;
        }
        // overlay loading
        if (states.stream().anyMatch(state -> state == LoadState.OverlayLoading)) {
            return ScreenState.OverlayLoading;
        }
        // Any source still idle keeps the screen idle.
        if (states.stream().anyMatch(state -> state == LoadState.Idle)) {
            return ScreenState.Idle;
        }

        return ScreenState.Display;
    });

    /**
     * Cart state is registered as a source but is absent from loadStates, so its changes trigger a
     * recompute without ever affecting the result.
     */
    private final MutableLiveData<LoadState> cartLoadState = new MutableLiveData<>();
    private final MutableLiveData<LoadState> bannerLoadState = new MutableLiveData<>();
    private final MutableLiveData<LoadState> productLoadState = new MutableLiveData<>();
    private final MutableLiveData<LoadState> profileLoadState = new MutableLiveData<>();
    /**
     * Rate and profile states get no starting value, so they stay null until their first load. A
     * logged-out user's profile state therefore never keeps the screen Idle.
     */
    private final MutableLiveData<LoadState> rateLoadState = new MutableLiveData<>();
    private final MutableLiveData<LoadState> announcementLoadState = new MutableLiveData<>();
    private final List<MutableLiveData<LoadState>> loadStates = CollectionsKt.listOf(
            bannerLoadState,
            productLoadState,
            rateLoadState,
            announcementLoadState,
            profileLoadState
    );


    /**
     * Start empty and are swapped whole by the load callbacks; the getters return whatever list
     * the last successful load stored.
     */
    private List<ProductOverview> products = CollectionsKt.emptyList();
    private List<PromotionBanner> banners = CollectionsKt.emptyList();
    private List<Currency> currencies = CollectionsKt.emptyList();

    /**
     * Holds the announcement text delivered by loadAnnouncement, exposed read-only through
     * getAmountText.
     */
    private MutableLiveData<String> amountSource = new MutableLiveData<>("");
    private final LiveData<String> amountText = amountSource;
    private final LiveData<ScreenState> screenStateLive = screenState;

    /**
     * Base starts at "1", so the first rate result fills the quote field with a one-unit
     * conversion.
     */
    private final MutableLiveData<String> baseInput = new MutableLiveData<>("1");
    private final MutableLiveData<String> quoteInput = new MutableLiveData<>("");
    private final LiveData<String> baseInputLive = baseInput;
    private final LiveData<String> quoteInputLive = quoteInput;

    /**
     * Stay zero until a Converted rate result arrives, so conversions typed before then produce
     * zero.
     */
    private BigDecimal baseRate = BigDecimal.ZERO;
    private BigDecimal quoteRate = BigDecimal.ZERO;


    private InputSide inputSide = InputSide.Left;

    private Currency baseCurrency;
    private Currency quoteCurrency;

    private int cartCount = 0;
    private Profile profile;

    private final TokenRepository session;
    private final UserProfileService userRepository;
    private final ClaimCodeRepository productRepository;
    private final BannerRepository bannerRepository;
    private final PreferenceStores featureFlags;
    private final MessageViewModel cartManager;
    private final ExchangeRepository exchangeRepository;
    private final SettingRepository walletSource;
    private final AnnouncementRepository announcementRepository;
    private final Observer<Integer> cartCountObserver;

    public final LiveData<Language> getWalletBalance() {
        return walletSource.getLanguage();
    }

    /**
     * Every service is fetched from the application, which must be an HlApplication or the cast
     * throws. The unread observer is attached with observeForever, which is not tied to a
     * lifecycle.
     */
    public HomeViewModel(Application application) {
        super(application);
        this.session = ((HlApplication) application).getTokenRepo();
        this.userRepository = ((HlApplication) application).getUserService();
        this.productRepository = ((HlApplication) application).getProductService();
        this.bannerRepository = ((HlApplication) application).getPromotionService();
        this.featureFlags = ((HlApplication) application).getSharedPreferencesService();
        this.cartManager = ((HlApplication) application).getMessageService();
        this.cartCountObserver = unreadCount -> onCartCountChanged(this, unreadCount);
        cartManager.getUnreadCount().observeForever(cartCountObserver);
        this.exchangeRepository = ((HlApplication) application).getCurrencyService();
        this.walletSource = ((HlApplication) application).getSettingRepo();
        this.announcementRepository = ((HlApplication) application).getSlideMessageService();


        // Rate and profile are not set to Idle here; see the note on their fields.
        cartLoadState.setValue(LoadState.Idle);
        bannerLoadState.setValue(LoadState.Idle);
        productLoadState.setValue(LoadState.Idle);
        announcementLoadState.setValue(LoadState.Idle);

        ((MergedLiveData<?>) screenStateLive).addSources(cartLoadState);
        ((MergedLiveData<?>) screenStateLive).addSources(bannerLoadState);
        ((MergedLiveData<?>) screenStateLive).addSources(productLoadState);
        ((MergedLiveData<?>) screenStateLive).addSources(rateLoadState);
        ((MergedLiveData<?>) screenStateLive).addSources(announcementLoadState);
        ((MergedLiveData<?>) screenStateLive).addSources(profileLoadState);

        ((MutableLiveData<ScreenState>) screenStateLive).setValue(ScreenState.Idle);
    }

    /**
     * Removing the forever-observer is needed because LiveData would otherwise keep this view
     * model referenced after it is cleared.
     */
    @Override
    protected void onCleared() {
        cartManager.getUnreadCount().removeObserver(cartCountObserver);
    }

    public final List<ProductOverview> getProducts() {
        return products;
    }

    public final List<PromotionBanner> getBanners() {
        return banners;
    }

    public final LiveData<String> getAmountText() {
        return amountText;
    }

    public final LiveData<ScreenState> getScreenState() {
        return screenStateLive;
    }

    public final int getCartCount() {
        return cartCount;
    }

    public final Profile getProfile() {
        return profile;
    }

    /**
     * Skips entirely while the composite state is Loading. Each loader also checks its own state,
     * so a source already loading is not requested twice.
     */
    public final void refresh() {
        if (screenStateLive.getValue() == ScreenState.Loading) return;

        loadCart();
        loadBanners();
        loadProducts();
        loadCurrencies();
        loadAnnouncement();
        loadProfile();
    }

    /**
     * Typing in the base field derives the quote as value times baseRate, rounded half-up to four
     * decimals and then normalized. For example, "2" with rate 1.23456 gives 2.46912, which rounds
     * to 2.4691. Non-numeric text other than the listed cases makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public final void setBaseInput(String value) {
        inputSide = InputSide.Left;

        List<String> pair = null;

        switch (value) {
            case ""  : pair = CollectionsKt.listOf("", "");     break;
            case "0" : pair = CollectionsKt.listOf("0", "0");   break;
            // A lone "." is shown as "0." so the decimal point stays visible while the user keeps
            // typing.
            case "." : pair = CollectionsKt.listOf("0.", "0");  break;
        }

        if (pair == null) {
            String scaledQuote = new BigDecimal(value)
                    .multiply(baseRate)
                    .setScale(4, RoundingMode.HALF_UP).toPlainString();

            String formattedQuote = PriceFormatter.normalize(new BigDecimal(scaledQuote))
                    .toPlainString();

            pair = CollectionsKt.listOf(value, formattedQuote);
        }

        String left  = pair.get(0);
        String right = pair.get(1);

        baseInput.setValue(left);
        quoteInput.setValue(right);
    }

    /**
     * Mirror of setBaseInput, multiplying by quoteRate (the inverse rate) to derive the base
     * field. The lone "." becomes "0." on the quote side.
     */
    public final void setQuoteInput(String value) {
        inputSide = InputSide.Right;

        List<String> pair = null;
        switch (value) {
            case ""  : pair = CollectionsKt.listOf("", "");     break;
            case "0" : pair = CollectionsKt.listOf("0", "0");   break;
            case "." : pair = CollectionsKt.listOf("0", "0."); break;
        }

        if (pair == null) {
            String scaledBase = new BigDecimal(value)
                    .multiply(quoteRate)
                    .setScale(4, RoundingMode.HALF_UP)
                                                        .toPlainString();

            String baseFormatted = PriceFormatter.normalize(new BigDecimal(scaledBase)).toPlainString();
            pair = CollectionsKt.listOf(baseFormatted, value);
        }

        String left  = pair.get(0);
        String right = pair.get(1);

        baseInput.setValue(left);
        quoteInput.setValue(right);
    }

    /**
     * Only marks the load as started; the result comes back through cartCountObserver and
     * onCartCountChanged, which set the final state.
     */
    private void loadCart() {
        if (cartLoadState.getValue() == LoadState.Loading) {
            return;
        }

        cartLoadState.setValue(LoadState.Loading);
        cartManager.loadUnreadCount();
    }

    private void loadBanners() {
        if (bannerLoadState.getValue() == LoadState.Loading) return;

        bannerLoadState.setValue(LoadState.Loading);

        // The callback parameter shadows the field, hence the explicit this.banners. A null result
        // means failure and keeps the previous list.
        bannerRepository.fetchBanners(banners -> {
            if (banners == null) {
                bannerLoadState.setValue(LoadState.Error);
            } else {
                 this.banners = banners;
                 bannerLoadState.setValue(LoadState.Display);
            }
            return Unit.INSTANCE;
        });
    }

    private void loadProducts() {
        if (productLoadState.getValue() == LoadState.Loading) return;
        productLoadState.setValue(LoadState.Loading);

        productRepository.fetchProducts(response -> {
            if (response == null) {
                productLoadState.setValue(LoadState.Error);
            } else {
                this.products = response;
                productLoadState.setValue(LoadState.Display);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Has no in-progress guard and sets no Loading state, so the rate state changes only when the
     * callback runs.
     */
    private void loadCurrencies() {

        exchangeRepository.fetchCurrencies(currencyResult -> {

            if (currencyResult instanceof CurrencyListState.Loaded) {
                currencies = ((CurrencyListState.Loaded) currencyResult).getResponse().getCurrencies();

                // Each currency is picked as the first list entry whose code matches the
                // response's code, or null if none matches.
                baseCurrency = currencies.stream().filter(c -> Objects.equals(c.getCode(), ((CurrencyListState.Loaded) currencyResult).getResponse().getBaseCurrencyCode())).findFirst().orElse(null);
                quoteCurrency = currencies.stream().filter(c -> Objects.equals(c.getCode(), ((CurrencyListState.Loaded) currencyResult).getResponse().getQuoteCurrencyCode())).findFirst().orElse(null);

                if (Arrays.stream(new Currency[]{baseCurrency, quoteCurrency}).allMatch(Objects::nonNull)) {
                    fetchRates(baseCurrency, quoteCurrency);
                } else {
                    // If either code is missing from the list, no rates are fetched and the
                    // converter keeps its current rates (zero before any success), yet the rate
                    // source still counts as Display.
                    rateLoadState.setValue(LoadState.Display);
                }
            } else {
                rateLoadState.setValue(LoadState.Error);
            }
            return Unit.INSTANCE;
        });
    }

    private void fetchRates(Currency base, Currency quote) {
        // OverlayLoading ranks below Loading and Error, so the overlay appears only when no other
        // source is loading or failed.
        rateLoadState.setValue(LoadState.OverlayLoading);

        exchangeRepository.fetchRates(base, quote, rateState -> {

            if (rateState instanceof CurrencyRateState.Converted) {
                rateLoadState.setValue(LoadState.Display);

                // Rate converts base to quote and inverse converts quote to base, matching the
                // multipliers used by setBaseInput and setQuoteInput.
                baseRate = ((CurrencyRateState.Converted) rateState).getRate().getValue();
                quoteRate = ((CurrencyRateState.Converted) rateState).getInverseRate().getValue();

                // Recompute the opposite field from whichever side was edited last.
                switch (inputSide) {
                    case Left :
                        String input = baseInput.getValue();
                        // Re-entering the current text through the setter redoes the conversion
                        // with the new rate. A null value is treated as empty.
                        this.setBaseInput(input == null ? "" : input);
                        break;

                    case Right:
                        String output = quoteInput.getValue();
                         this.setQuoteInput(output == null ? "" : output);
                        break;
                }
            } else if (rateState instanceof CurrencyRateState.Rejected) {
                rateLoadState.setValue(LoadState.Error);
            } else {
                // A failed request (null) keeps the last rates on show.
                rateLoadState.setValue(LoadState.Display);
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * The announcement text is published through amountSource only on success; a null result
     * leaves the previous text and marks Error.
     */
    private void loadAnnouncement() {
        if (announcementLoadState.getValue() == LoadState.Loading) {
            return;
        }

        announcementLoadState.setValue(LoadState.Loading);
        announcementRepository.fetchAnnouncement(result -> {
            if (result == null) {
                announcementLoadState.setValue(LoadState.Error);
            } else {
                amountSource.setValue(result);
                announcementLoadState.setValue(LoadState.Display);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Without an access token the profile is cleared and the profile state keeps whatever value it
     * had, so no request is made for a logged-out session.
     */
    private void loadProfile() {
        if (session.getAccessToken().getValue() == null) {
            profile = null;
            return;
        }

        if (profileLoadState.getValue() == LoadState.Loading) return;


        profileLoadState.setValue(LoadState.Loading);

        userRepository.fetchUserSettings(userState -> {
            // Any state other than LoggedIn clears the profile and marks the source as Error.
            if (userState instanceof UserState.LoggedIn) {
                profile = ((UserState.LoggedIn) userState).getUser().getProfile();
                profileLoadState.setValue(LoadState.Display);
            } else {
                profile = null;
                profileLoadState.setValue(LoadState.Error);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Reports whether the Home tutorial was already shown, as recorded in the app preferences.
     */
    public final boolean isHomeFeatureEnabled() {
        return featureFlags.getAppPrefs().wasTutorialShown(TutorialScreen.Home);
    }

    /**
     * A null count means the load failed if one was in progress; otherwise the state returns to
     * Idle. A non-null count is stored and shown. This can also run during construction, since
     * observing a LiveData that already holds a value delivers it at once.
     */
    private static void onCartCountChanged(HomeViewModel viewModel, Integer unreadCount) {
        if (unreadCount == null) {
            viewModel.cartLoadState.setValue(viewModel.cartLoadState.getValue() == LoadState.Loading ? LoadState.Error : LoadState.Idle);
            return;
        }

        viewModel.cartCount = unreadCount;
        viewModel.cartLoadState.setValue(LoadState.Display);
    }
}
