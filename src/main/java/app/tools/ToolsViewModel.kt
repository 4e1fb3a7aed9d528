/*
 * Backs a tools screen that combines a currency converter, flight lookup, weather forecast and
 * widget city lookup, using repositories and database DAOs taken from the application object in
 * init. Every request raises a shared loading counter and lowers it when its callback finishes, so
 * observers show loading while the counter is above zero. The converter keeps two rates from the
 * last rate fetch and two text inputs: typing on one side fills the other from the matching rate,
 * and each new rate re-runs the side edited last. loadCurrencyList must finish before the selected
 * currency getters are read, since they force non-null values that only it sets.
 */
package app.tools

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.currency.CurrencyListState
import app.currency.CurrencyRateState
import app.filepicker.Logger
import app.filepicker.PreferenceStores
import app.filepicker.StatusTextFormatter
import app.table.AirportTable
import app.table.ManifestTable
import app.tutorial.TutorialScreen
import app.weather.WeatherDisplayItem
import citywidget.CityWidgetRepository
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.currency.Currency
import com.pelmero.hlinsurance.domain.flight.FlightInfoResponse
import com.pelmero.hlinsurance.domain.flight.ListOfFlightData
import com.pelmero.hlinsurance.domain.widget.WidgetCityResponse
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel
import exchange.ExchangeRepository
import org.threeten.bp.LocalDate
import flight.dao.AirportDao
import flight.dao.ManifestDao
import flight.FlightRepository
import flightsearch.FlightSearchResult
import flightsearch.FlightSearchState
import formatting.normalized
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.Language
import app.settings.SettingRepository
import com.pelmero.hlinsurance.data.weather.WeatherRepository

class ToolsViewModel(application: Application) : BaseViewModel(application) {

    private val cityRepository: SettingRepository
    private val currencyRepository: ExchangeRepository
    private val flightRepository: FlightRepository
    private val weatherRepository: WeatherRepository
    private val cityWidgetRepository: CityWidgetRepository
    private val featureFlags: PreferenceStores
    private val airportMapper: AirportDao
    private val flightVersionStore: ManifestDao
    // Number of operations currently running; loading is shown while it is above zero
    private val loadingCounter = MutableLiveData<Int>()
    val loadingCounterLive: LiveData<Int> = loadingCounter
    var currencies: List<Currency> = emptyList()
        private set
    /**
     * Multiplier applied to the left input to get the right one; it stays zero until a rate
     * arrives, so a left entry before then converts to zero.
     */
    private var fromRate: BigDecimal = BigDecimal.ZERO
    /**
     * Multiplier applied to the right input to get the left one, filled from the inverse rate.
     */
    private var toRate: BigDecimal = BigDecimal.ZERO
    /**
     * Starts at "1" with the right side empty, so the first rate to arrive re-runs
     * setLeftInput("1") and shows one unit converted.
     */
    private val leftInput = MutableLiveData("1")
    private val rightInput = MutableLiveData("")
    private val loadState = MutableLiveData<LoadState>()
    val loadStateLive: LiveData<LoadState> = loadState
    val leftInputLive: LiveData<String> = leftInput
    val rightInputLive: LiveData<String> = rightInput
    // Side the user typed into last; it is recalculated when new rates arrive
    private var activeSide: Side = Side.Left

    /**
     * loadingCounter must start at 0 here, because showLoading reads its value with !! before
     * adding to it.
     */
    init {
        // The cast throws ClassCastException if the view model is built with any Application other
        // than HlApplication.
        val app = application as HlApplication
        cityRepository = app.settingRepo
        currencyRepository = app.currencyService
        flightRepository = app.flightService
        weatherRepository = app.weatherService
        cityWidgetRepository = app.widgetService
        featureFlags = app.sharedPreferencesService
        airportMapper = app.appDatabase.airportDao()
        flightVersionStore = app.appDatabase.manifestDao()
        loadState.setValue(LoadState.Idle)
        loadingCounter.setValue(0)
    }

    /**
     * Set only by loadCurrencyList, from the codes that the currency list response names.
     */
    private var fromCurrency: Currency? = null
    private var toCurrency: Currency? = null
    /**
     * Logs when no from currency is set, then throws NullPointerException through the !! below.
     */
    val selectedFromCurrency: Currency
        get() {
            if (fromCurrency === null) Logger.logError(
                "BiometricPromptExtensions",
                "internalFromCurrent is null, home state is currency list size is ${currencies.size}"
            )
            return fromCurrency!!
        }
    /**
     * Throws NullPointerException through the !! below when toCurrency is unset.
     */
    val selectedToCurrency: Currency
        get() {
            if (fromCurrency === null) Logger.logError(
                "BiometricPromptExtensions",
                "internalFromCurrent is null currency state is ${loadingCounterLive.value!!}, currency list size is ${currencies.size}"
            )
            return toCurrency!!
        }

    /**
     * Read from the setting repository on every access instead of being cached here.
     */
    val languageLive: LiveData<Language>
        get() = cityRepository.getLanguage()

    /**
     * Holds a string resource id; it is set only when a flight search reports a network error.
     */
    private val errorMessage = MutableLiveData<Int?>()
    val errorMessageLive: LiveData<Int?> = errorMessage

    // Reloads the airport table when the stored flight data version is out of date
    fun checkFlightVersion() {
        showLoading(true);
        // Runs on IO because it reads preferences and the manifest from the database.
        viewModelScope.launch(Dispatchers.IO) {
            val localVersion = featureFlags.flightPrefs.flightVersion
            val remoteVersion = flightVersionStore.manifest
            if (localVersion != remoteVersion.flightAirportVersion) {
                Logger.logDebug("ToolsViewModel: checkFlightVersion:257", "here")
                // A null response skips the insert, but the counter is still lowered, so loading
                // ends either way.
                flightRepository.fetchAirports() {
                    it?.run {
                        airportMapper.insertAirports(it.airports.map { airport ->
                            AirportTable(
                                0,
                                airport.code,
                                airport.name,
                                airport.city,
                                airport.country,
                                airport.countryCode
                            )
                        })
                        // The manifest row takes the version the server announced (kept in the
                        // preference), so the next check compares equal.
                        flightVersionStore.insertManifest(ManifestTable(remoteVersion.id, localVersion))
                    }
                    showLoading(false)
                }
            } else {
                showLoading(false)
            }
        }
    }

    private val weatherInfo = MutableLiveData<WeatherDisplayItem?>()
    val weatherInfoLive: LiveData<WeatherDisplayItem?> = weatherInfo
    /**
     * The counter is raised and lowered around the check only; fetchWeather keeps its own pair
     * while the request runs.
     */
    fun loadWeatherIfMissing(q: String, days: String) {
        showLoading(true)
        if (weatherInfo.value == null) {
            fetchWeather(q, days)
        }
        showLoading(false)
    }

    /**
     * The flight number is uppercased with the root locale before stripSpaces, so "tk 123" becomes
     * "TK 123" first; matching uses the same stripSpaces on each flight's number.
     */
    fun searchFlights(
        date: LocalDate,
        includeStops: Boolean,
        flightNumber: String,
        result: (FlightSearchResult?) -> Unit
    ) {
        showLoading(true)
        flightRepository.searchFlights(date, includeStops) {
            // On Success the counter is lowered by filterFlightInfo, not here.
            when (it) {
                is FlightSearchState.Success -> filterFlightInfo(it.responses, StatusTextFormatter.stripSpaces(flightNumber.uppercase(Locale.ROOT)), result)
                FlightSearchState.NetworkError -> {
                    errorMessage.setValue(R.string.error_dialog_no_network_message)
                    showLoading(false)
                }
            }
        }
    }

    fun fetchWeather(q: String, days: String) {
        showLoading(true)
        weatherRepository.fetchForecast("YOUR_WEATHER_API_KEY", q, days) {
            // A failed fetch clears any held forecast, so the next loadWeatherIfMissing call
            // fetches again.
            if (it === null)
                this.weatherInfo.setValue(null)
            else {
                this.weatherInfo.setValue(
                    WeatherDisplayItem(
                        it.location.name,
                        it.current.condition.text,
                        it.location.country,
                        it.current.temperature,
                        it.current.timestamp,
                        it.forecast.days
                    )
                )
            }
            showLoading(false)
        }
    }


    // Keeps the entries that contain the flight number and remembers the response they came from
    private fun filterFlightInfo(
        data: List<FlightInfoResponse>,
        flightNo: String,
        resultCallback: (FlightSearchResult?) -> Unit
    ) {
        var listOfFlightData = emptyList<ListOfFlightData>()
        var flightInfo: FlightInfoResponse? = null
        // The first response with any match is kept; listOfFlightData and flightInfo both come
        // from that response.
        data.forEach { response ->
            if (listOfFlightData.isNotEmpty()) return@forEach
            // Keeps the flightList entries in which any flight number, after stripSpaces, equals
            // flightNo. For responses A with no match and B with one, both results come from B.
            listOfFlightData = response.flightList.filter {
                it.flights.any {
                    StatusTextFormatter.stripSpaces(it.number) == flightNo
                }.also { matched -> if (matched) flightInfo = response }
            }
        }
        if (listOfFlightData.isNotEmpty()) {
            // Switches to IO because the airport and airline lookups query the database.
            viewModelScope.launch(Dispatchers.IO) {
                // Only the first matching entry is turned into a result.
                listOfFlightData.first().toSearchResult(
                    flightInfo!!.date,
                    flightInfo!!.isArrival,
                    flightInfo!!.isCargo,
                    if (flightInfo!!.isArrival) {
                        airportMapper.getAirport(listOfFlightData.first().origins?.last()!!)
                    } else {
                        airportMapper.getAirport(listOfFlightData.first().destinations?.last()!!)
                    },
                    airportMapper.getAirline(listOfFlightData.first().flights.last().airline)
                ).also {
                    // The callback is posted to the main thread because this block runs on IO.
                    viewModelScope.launch(Dispatchers.Main) {
                        resultCallback(it)
                    }
                    showLoading(false)
                }
            }
        } else {
            // No response matched, so the caller gets null on the calling thread.
            resultCallback(null)
            showLoading(false)
        }
    }

    /**
     * The receiver is the currency converted from; the fetched rate multiplies left inputs and the
     * inverse rate multiplies right inputs.
     */
    private fun Currency.fetchCurrencyRate(toCurrency: Currency) {
        showLoading(true)
        currencyRepository.fetchRates(this, toCurrency) {
            when (it) {
                is CurrencyRateState.Rejected -> {
                    showLoading(false)
                }
                is CurrencyRateState.Converted -> {
                    Logger.logDebug("CurrencyExchangeViewModel: fetchCurrencyRate:104", "Success")
                    fromRate = it.rate.value
                    toRate = it.inverseRate.value
                    // Recomputes from the side edited last: with left "1" and rate 0.9, the right
                    // side becomes 0.9000 before normalized.
                    when (activeSide) {
                        Side.Left -> setLeftInput(leftInput.value ?: "")
                        Side.Right -> setRightInput(rightInput.value ?: "")
                    }
                    showLoading(false)
                }
            }
        }
    }

    fun loadWidgetCity(result: (WidgetCityResponse?) -> Unit) {
        showLoading(true)
        cityWidgetRepository.fetchWidgetCity {
            // The counter is lowered before the caller receives the city, including a null one.
            showLoading(false)
            result(it)
        }
    }

    fun convertCurrencies(left: Currency, right: Currency) {
        // Left is the from currency, so its rate converts left inputs into the right currency.
        left.fetchCurrencyRate(right)
    }

    fun loadCurrencyList() {
        showLoading(true);
        loadState.setValue(LoadState.Loading)
        currencyRepository.fetchCurrencies {
            when (it) {
                is CurrencyListState.Loaded -> {
                    // Both lookups throw if the list lacks the response's from or to code.
                    currencies = it.response.currencies
                    fromCurrency = it.response.currencies.find { currency ->
                        currency.code == it.response.fromCode
                    }!!
                    toCurrency = it.response.currencies.find { currency -> currency.code == it.response.toCode }!!
                    // Fetches the rate for the default pair so the inputs fill in without user
                    // action.
                    fromCurrency!!.fetchCurrencyRate(toCurrency!!)
                    loadState.setValue(LoadState.Display)
                }
            }
            // Lowered for every list state, but loadState stays Loading unless the list loaded.
            showLoading(false)
        }
    }

    fun setLeftInput(value: String) {
        activeSide = Side.Left
        // "", "." and "0" are handled before BigDecimal, which cannot parse the first two; "."
        // shows "0." on this side and "0" on the other.
        val (convertedLeft, convertedRight) = when (value) {
            "" -> Pair("", "")
            "." -> Pair("0.", "0")
            "0" -> Pair("0", "0")
            else -> {
                // With input "2.5" and fromRate 0.9 the product 2.25 is scaled to 2.2500, then
                // normalized for display.
                val decimal = (BigDecimal(value) * fromRate).setScale(4, RoundingMode.HALF_UP)
                Pair(value, decimal.normalized().toPlainString())
            }
        }
        leftInput.setValue(convertedLeft)
        rightInput.setValue(convertedRight)
    }

    fun setRightInput(value: String) {
        activeSide = Side.Right
        val (convertedLeft, convertedRight) = when (value) {
            "" -> Pair("", "")
            "." -> Pair("0", "0.")
            "0" -> Pair("0", "0")
            else -> {
                // Mirrors setLeftInput but multiplies by toRate and writes the result to the left
                // side.
                val decimal = (BigDecimal(value) * toRate).setScale(4, RoundingMode.HALF_UP)
                Pair(decimal.normalized().toPlainString(), value)
            }
        }
        leftInput.setValue(convertedLeft)
        rightInput.setValue(convertedRight)
    }

    /**
     * Updates run on Main so that calls from IO threads change the counter one at a time; each
     * raise must be matched by exactly one lowering or loading never ends.
     */
    private fun showLoading(show: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            loadingCounter.setValue(
                loadingCounter.value!!
                    .plus(if (show) 1 else -1)
            )
        }
    }

    /**
     * Idle after init, Loading while the currency list is requested, Display once it has loaded.
     */
    enum class LoadState { Loading, Display, Idle }

    private enum class Side { Left, Right }

    /**
     * Returns whether the TravelHelper tutorial has already been shown, read from the app
     * preferences.
     */
    fun isTravelHelperEnabled(): Boolean {
        return featureFlags.appPrefs.wasTutorialShown(TutorialScreen.TravelHelper)
    }

    companion object
}
