/*
 * Picks the order ViewModel class for an order type and fetches an instance from the given
 * provider. Fetching goes through ViewModelProvider, so repeated calls with the same provider and
 * type return the same instance, kept for as long as the provider's owner holds it. Ten order
 * types are mapped, each to its own class. The fetched object is checked for null, with the
 * matching expression text as the message, and then cast to OrderViewModel.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.order.viewmodel.AccidentOrderViewModel;
import app.order.viewmodel.AnnualTravelOrderViewModel;
import app.order.viewmodel.DomesticHelperOrderViewModel;
import app.order.viewmodel.HomeAssistantOrderViewModel;
import app.order.viewmodel.WorkingHolidayViewModel;
import app.order.viewmodel.HomeBuildingOrderViewModel;
import app.order.viewmodel.HomeContentOrderViewModel;
import app.order.viewmodel.HospitalCashOrderViewModel;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.OverseasStudentViewModel;
import app.order.viewmodel.SingleTravelOrderViewModel;

public final class OrderViewModelFactory {
    /**
     * Called as an extension on the provider: the receiver comes first and the order type second,
     * and both must be non-null.
     */
    public static final OrderViewModel createOrderViewModel(ViewModelProvider viewModelProvider, OrderFragment.OrderType orderType) {
        ViewModel orderViewModel;
        String expression;
        Intrinsics.checkNotNullParameter(viewModelProvider, "<this>");
        Intrinsics.checkNotNullParameter(orderType, "type");
        // Each branch sets both the ViewModel and the text used as the null-check message, so a
        // failure names the class that was fetched.
        switch (orderType) {
            case SingleTravel:
                orderViewModel = viewModelProvider.get(SingleTravelOrderViewModel.class);
                expression = "get(SingleTravelOrderViewModel::class.java)";
                break;
            case AnnualTravel:
                orderViewModel = viewModelProvider.get(AnnualTravelOrderViewModel.class);
                expression = "get(AnnualTravelOrderViewModel::class.java)";
                break;
            case Accident:
                orderViewModel = viewModelProvider.get(AccidentOrderViewModel.class);
                expression = "get(AccidentOrderViewModel::class.java)";
                break;
            case DomesticHelper:
                orderViewModel = viewModelProvider.get(DomesticHelperOrderViewModel.class);
                expression = "get(DomesticHelperOrderViewModel::class.java)";
                break;
            case HomeAssistant:
                orderViewModel = viewModelProvider.get(HomeAssistantOrderViewModel.class);
                expression = "get(HomeAssistantOrderViewModel::class.java)";
                break;
            case HomeBuilding:
                orderViewModel = viewModelProvider.get(HomeBuildingOrderViewModel.class);
                expression = "get(HomeBuildingOrderViewModel::class.java)";
                break;
            case HomeContent:
                orderViewModel = viewModelProvider.get(HomeContentOrderViewModel.class);
                expression = "get(HomeContentOrderViewModel::class.java)";
                break;
            case HospitalCash:
                orderViewModel = viewModelProvider.get(HospitalCashOrderViewModel.class);
                expression = "get(HospitalCashOrderViewModel::class.java)";
                break;
            case WorkingHoliday:
                orderViewModel = viewModelProvider.get(WorkingHolidayViewModel.class);
                expression = "get(WorkingHolidayViewModel::class.java)";
                break;
            case OverseasStudent:
                orderViewModel = viewModelProvider.get(OverseasStudentViewModel.class);
                expression = "get(OverseasStudentViewModel::class.java)";
                break;
            // Reached by any OrderType constant not listed above, such as one added to the enum
            // without a branch here. It throws rather than returning.
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(orderViewModel, expression);
        // Each mapped class must extend OrderViewModel, or this cast throws ClassCastException.
        return (OrderViewModel) orderViewModel;
    }
}
