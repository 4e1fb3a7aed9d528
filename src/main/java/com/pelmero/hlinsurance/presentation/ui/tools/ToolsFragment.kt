/*
 * Hosts the travel tools screen, with child fragments for currency exchange, flight tracking and
 * weather, all sharing one activity-scoped ToolsViewModel. A loading counter from that view model
 * drives the progress state and the no-network banner. A country click in the weather child loads
 * a widget city and navigates with it, and the city chosen there returns to the same child through
 * a parcelable callback.
 */
package com.pelmero.hlinsurance.presentation.ui.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.ToolsBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.widget.WidgetCity
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.system.NavigationParcelableCallback
import currency.exchange.CurrencyExchangeFragment
import app.peldanex.FlightTrackerFragment
import app.tools.ToolsViewModel
import app.tools.WeatherInfoDirections
import app.tutorial.TutorialDialogFragment
import app.tutorial.TutorialScreen
import app.weathercity.WeatherInfoFragment

class ToolsFragment : BaseFragment<ToolsViewModel, ToolsBinding>() {

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        ToolsBinding.inflate(layoutInflater, container, false)

    /**
     * The view model is scoped to the activity, so every fragment that asks the same activity for
     * ToolsViewModel gets this instance and its loading state.
     */
    override fun createViewModel() =
        ViewModelProvider(requireActivity()).get(ToolsViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only 1 and 0 act: 1 shows loading, and 0 hides the banner and loading. Any other count,
        // such as 2, changes nothing.
        viewModel.loadingCounterLive.observe(viewLifecycleOwner) {
            when (it) {
                1 -> viewModel.showLoading()
                0 -> hideBannerAndRefresh()
            }
        }

        findOrAddChild(this, CurrencyExchangeFragment::class, savedInstanceState, R.id.fl_currency_exchange, CurrencyExchangeFragment::class.java.name)
        findOrAddChild(this, FlightTrackerFragment::class, savedInstanceState, R.id.fl_flight_checking, FlightTrackerFragment::class.java.name)
        val weatherInfoFragment =
            findOrAddChild(this, WeatherInfoFragment::class, savedInstanceState, R.id.fl_weather_info, WeatherInfoFragment::class.java.name)
        weatherInfoFragment.setCountryClickCallback {
            // A null result ends the click quietly, without navigating.
            viewModel.loadWidgetCity { data ->
                data?.let {
                    val navController = findNavController()
                    val action = WeatherInfoDirections.actionWeatherInfo(
                        data,
                        NavigationParcelableCallback {
                            weatherInfoFragment.onCitySelected(it as WidgetCity)
                        }
                    )
                    navController.navigate(action)
                }
            }
        }
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // The tutorial appears only while the travel helper flag is off. It is shown on the parent
        // fragment manager, with the class name as tag.
        if (!viewModel.isTravelHelperEnabled()) {
            TutorialDialogFragment.Companion.newInstance(TutorialScreen.TravelHelper).show(
                parentFragmentManager, TutorialDialogFragment::class.java.name
            )
        }
    }

    private fun hideBannerAndRefresh() {
        binding.toolsNoNetwork.visibility = View.GONE
        viewModel.hideLoading()
    }
}
