/*
 * Screen for looking up a flight by number and date, in arrival or departure mode, backed by an
 * activity-scoped ToolsViewModel. onViewCreated wires the FlightTrackerView's buttons. Each click
 * hides the keyboard and logs an analytics event; when the view reports a complete search, it asks
 * the view model to search and passes a callback that renders the result. Errors reach the user as
 * alert dialogs, either from the view's own checks or from the view model's error LiveData, whose
 * values are string resource ids. The tracker view is reset on every resume and every language
 * change.
 */
package app.peldanex;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DialogUtils;
import app.event.ValueBox;
import app.language.Language;
import app.tools.ToolsViewModel;
import app.ui.binding.FlightTrackerBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.tools.flighttracker.FlightTrackerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class FlightTrackerFragment extends BaseFragment<ToolsViewModel, FlightTrackerBinding> {
    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Ignores the language value. Any emission, including a current value delivered when
     * observation starts, just resets the tracker view.
     */
    private static final void reloadTracker(FlightTrackerFragment fragment, Language it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FlightTrackerView flightTrackerView = fragment.getBinding().flightTrackerView;
        flightTrackerView.reset();
    }

    /**
     * checkNotNullExpressionValue throws if the LiveData emits null; otherwise the integer is
     * shown as a string resource id.
     */
    private static final void handleErrorCode(FlightTrackerFragment fragment, Integer it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        fragment.showErrorDialog(it.intValue());
    }

    /**
     * Static entry point that the click handlers use to open the error dialog.
     */
    public static final void showError(FlightTrackerFragment fragment, int message) {
        fragment.showErrorDialog(message);
    }

    /**
     * message is a string resource id. The dialog has a fixed error title and one neutral OK
     * button that only dismisses it.
     */
    private final void showErrorDialog(int message) {
        new AlertDialog.Builder(
                FlightTrackerFragment.this.requireContext(), R.style.AppAlertDialog)
                .setTitle(R.string.error_message_header)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok,
                        (dialog, which) -> dismissDialog(dialog, which)
                )
                .show();
    }

    @Override
    public ToolsViewModel createViewModel() {
        // Scoped to requireActivity() rather than to this fragment, so the view model is shared beyond this
        // screen.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(ToolsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026olsViewModel::class.java)");
        return (ToolsViewModel) viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the tracker view whenever the screen returns to the foreground.
        FlightTrackerView flightTrackerView = getBinding().flightTrackerView;
        flightTrackerView.reset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getViewModel().checkFlightVersion();
        // Both observers use getViewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again if it is recreated.
        getViewModel().getLanguageLive().observe(getViewLifecycleOwner(), (language) -> reloadTracker(this, language));

        FlightTrackerView flightTrackerView = getBinding().flightTrackerView;
        flightTrackerView.setDateRange(14L, 14L);
        // The arrival and departure handlers run the same steps. They differ only in the flag
        // passed to searchFlights (true here, false for departure) and in the callback class.
        flightTrackerView.setOnArrivalClick(new Function0() {
            @Override
            public Object invoke() {
                String date = null;
                DialogUtils.hideFragmentKeyboard(FlightTrackerFragment.this, true);
                Bundle bundle = new Bundle();
                // The event carries one action parameter set to the flight value, under the travel
                // helper tools event name.
                bundle.putString(FlightTrackerFragment.this.getString(R.string.ga_param_action), FlightTrackerFragment.this.getString(R.string.ga_param_flight));
                Fragment fragment = FlightTrackerFragment.this;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
                    Application app = activity.getApplication();
                    HlApplication application;
                    // Analytics is sent only when the fragment is attached and its Application is
                    // an HlApplication; otherwise logging is skipped and the search still goes
                    // ahead.
                    if (app instanceof HlApplication) {
                        application = (HlApplication) app;
                    } else {
                        application = null;
                    }
                    if (application != null) {
                        Log.d("FirebaseLogEvent", fragment.getString(R.string.ga_travel_helper_tools) + " +++ " + bundle);
                        // The same event goes both to Firebase Analytics and to AnalyticsLogger.
                        application.getFirebaseAnalytics().logEvent(fragment.getString(R.string.ga_travel_helper_tools), bundle);
                        AnalyticsLogger logger = AnalyticsLogger.Companion.getInstance();
                        String eventName = fragment.getString(R.string.ga_travel_helper_tools);
                        Intrinsics.checkNotNullExpressionValue(eventName, "getString(name)");
                        logger.logEvent(eventName, bundle);
                    }
                }

                // When the view is not ready to search, the generic flight error dialog is shown
                // and no search starts.
                if (flightTrackerView.isSearchReady()) {
                    ToolsViewModel viewModel = FlightTrackerFragment.this.getViewModel();
                    ValueBox<LocalDate> flightDate = flightTrackerView.getFlightDate();
                    if (flightDate != null) {
                        LocalDate selectedDate = flightDate.getValue();
                        if (selectedDate != null) {
                            // Formatting to yyyy-MM-dd and parsing back yields a LocalDate equal
                            // to the selected one for ordinary positive years.
                            date = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        }
                    }

                    // If the view holds no date, date stays null and LocalDate.parse throws
                    // instead of searching.
                    LocalDate parsedDate = LocalDate.parse(date);
                    Intrinsics.checkNotNullExpressionValue(parsedDate, "parse(flightDate?.data?.\u2026ofPattern(\"yyyy-MM-dd\")))");
                    String flightNumber = flightTrackerView.getFlightNumber();
                    // checkNotNull throws if the view returns no flight number.
                    Intrinsics.checkNotNull(flightNumber);
                    // true selects an arrival search, and ArrivalFlightCallback renders the result
                    // when the view model invokes it.
                    viewModel.searchFlights(parsedDate, true, flightNumber, new ArrivalFlightCallback(FlightTrackerFragment.this));
                } else {
                    FlightTrackerFragment.showError(FlightTrackerFragment.this, R.string.tools_flight_error_message);
                }

                return Unit.INSTANCE;
            }
        });
        flightTrackerView.setOnDepartureClick(new Function0() {
            @Override
            public Object invoke() {
                String date = null;
                DialogUtils.hideFragmentKeyboard(FlightTrackerFragment.this, true);
                Bundle bundle = new Bundle();
                bundle.putString(FlightTrackerFragment.this.getString(R.string.ga_param_action), FlightTrackerFragment.this.getString(R.string.ga_param_flight));
                Fragment fragment = FlightTrackerFragment.this;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
                    Application app = activity.getApplication();
                    HlApplication application;
                    if (app instanceof HlApplication) {
                        application = (HlApplication) app;
                    } else {
                        application = null;
                    }
                    if (application != null) {
                        Log.d("FirebaseLogEvent", fragment.getString(R.string.ga_travel_helper_tools) + " +++ " + bundle);
                        application.getFirebaseAnalytics().logEvent(fragment.getString(R.string.ga_travel_helper_tools), bundle);
                        AnalyticsLogger logger = AnalyticsLogger.Companion.getInstance();
                        String eventName = fragment.getString(R.string.ga_travel_helper_tools);
                        Intrinsics.checkNotNullExpressionValue(eventName, "getString(name)");
                        logger.logEvent(eventName, bundle);
                    }
                }

                if (flightTrackerView.isSearchReady()) {
                    ToolsViewModel viewModel = FlightTrackerFragment.this.getViewModel();
                    ValueBox<LocalDate> flightDate = flightTrackerView.getFlightDate();
                    if (flightDate != null) {
                        LocalDate selectedDate = flightDate.getValue();
                        if (selectedDate != null) {
                            date = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        }
                    }

                    LocalDate parsedDate = LocalDate.parse(date);
                    Intrinsics.checkNotNullExpressionValue(parsedDate, "parse(flightDate?.data?.\u2026ofPattern(\"yyyy-MM-dd\")))");
                    String flightNumber = flightTrackerView.getFlightNumber();
                    Intrinsics.checkNotNull(flightNumber);
                    // false selects a departure search, and DepartureFlightCallback renders the
                    // result.
                    viewModel.searchFlights(parsedDate, false, flightNumber, new DepartureFlightCallback(FlightTrackerFragment.this));
                } else {
                    FlightTrackerFragment.showError(FlightTrackerFragment.this, R.string.tools_flight_error_message);
                }

                return Unit.INSTANCE;
            }
        });
        // The view invokes this to show the no-flight message in the standard error dialog.
        flightTrackerView.setDisplayNullMessage(new Function0() {
            @Override
            public Object invoke() {
                FlightTrackerFragment.showError(FlightTrackerFragment.this, R.string.tools_flight_no_flight_message);
                return Unit.INSTANCE;
            }
        });

        // Each error id the view model posts opens a dialog through handleErrorCode.
        getViewModel().getErrorMessageLive().observe(getViewLifecycleOwner(), (error) -> handleErrorCode(this, error));
    }

    @Override
    public FlightTrackerBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflated with attachToParent false, because the fragment system adds the returned view
        // to its container itself.
        FlightTrackerBinding binding = FlightTrackerBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }
}
