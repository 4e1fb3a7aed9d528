/*
 * Runs the second order step: it links a coverage child fragment to the shared order view model
 * and controls the next-step button. In onViewCreated it reads the saved area and selects a lone
 * plan automatically. It then gives the child suppliers that format prices and notes from live
 * values, and asks the child to refresh its summary whenever those values change. A product-detail
 * view model held at activity scope sets the button's label and enabled state from its mode, and a
 * click advances the order either at once or after a confirmation dialog. onCreateView must run
 * first because it sets the binding, and clearSelection relies on productViewModel, which is
 * assigned in onViewCreated.
 */
package app.order2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Area;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step2.ProductDetailCoverageFragmentOrder;

import app.filepicker.InfoItem;
import app.filepicker.ListUtilsKt;

import app.format.PriceFormatter;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.ConfirmDialogFragment;
import app.order.viewmodel.OrderViewModel;

import app.viewmodel.FragmentViewModels;

import kotlin.jvm.internal.Reflection;

import app.product.CoveragePlan;

import app.ui.binding.FragmentOrderStep2Binding;

import app.productdetail.ProductDetailViewModel;

public final class ProductDetailCoverageFragmentOrderStep2 extends BaseOrderFragment {
  /**
   * Assigned in onViewCreated from the activity's ViewModelProvider under a fixed key, so any
   * fragment of the same activity asking for that key gets this same instance.
   */
  private ProductDetailViewModel productViewModel;

  /**
   * Set in onCreateView and read later by the mode observer and the click wiring to reach
   * nextStepButton.
   */
  private FragmentOrderStep2Binding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    FragmentOrderStep2Binding binding = FragmentOrderStep2Binding.inflate(inflater, container, false);
    this.binding = binding;
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The click handler below captures this dialog helper and uses it only when the proceed state
    // asks for confirmation.
    ConfirmDialogFragment proceedResultDialog = (ConfirmDialogFragment) FragmentViewModels.getOrCreate(this,
      Reflection.getOrCreateKotlinClass(ConfirmDialogFragment.class), savedInstanceState, null, 4, null);
    Fragment coverageChild = getChildFragmentManager().findFragmentById(R.id.order_step_2_coverage);
    // Null when the container holds no fragment or a fragment of another type, and then all child
    // wiring below is skipped.
    ProductDetailCoverageFragmentOrder productDetailCoverageFragmentOrder = coverageChild instanceof ProductDetailCoverageFragmentOrder ? (ProductDetailCoverageFragmentOrder)coverageChild : null;
    ProductDetailCoverageFragmentOrder it = productDetailCoverageFragmentOrder;
    HashMap<String, Object> state = getViewModel().getHashMapState();
    // A null state map, a missing "Area" entry or a value of another type all leave area null, and
    // the child receives null.
    Object storedArea = state == null ? null : state.get("Area");

    Area area = null;
    if (storedArea instanceof Area)
            area = (Area) storedArea;

    if (area == null) {
      area = null;
    }
    // A null list or a list with several plans leaves the selection unchanged. For example, one
    // plan becomes selected, while three plans select nothing.
    List<CoveragePlan> plans = getViewModel().getPlansLive().getValue();
    // A single available plan is selected automatically
    if (plans != null && plans.size() == 1) {
      List<CoveragePlan> currentPlans = getViewModel().getPlansLive().getValue();
      getViewModel().setSelectedPlan(currentPlans != null ? CollectionsKt.firstOrNull(currentPlans) : null);
    }
    if (it != null) {
      ProductDetailCoverageFragmentOrder productDetailCoverageFragmentOrder1 = it;
      it.setArea(area);
      // These product types show no gross premium
      it.setPrimaryGrossPrice(() -> {
        String string = null;
        OrderFragment.OrderType orderType = getProductType();
        switch (orderType) {
          case HospitalCash:
          case Accident:
          case HomeContent:
          case HomeBuilding:
            break;
          default: {
            // Every other product type shows the gross premium in the shared price pattern, and a
            // null premium makes the supplier return null.
            BigDecimal bigDecimal = getViewModel().getGrossPremiumLive().getValue();
            if (bigDecimal != null) {
              String pattern = productDetailCoverageFragmentOrder1.getString(R.string.order_steps_price_format);
              Object[] objects = { PriceFormatter.formatPrice(bigDecimal) };
              string = String.format(pattern, Arrays.copyOf(objects, 1));
            }
            break;
          }
        }
        return string;
      });
      // Returns quoting text for exactly the four types that skip the gross price above and null
      // for the rest, so the two suppliers complement each other.
      it.setOptionalPrice(() -> {
        OrderFragment.OrderType orderType = getProductType();
        switch (orderType) {
          case HospitalCash:
            return productDetailCoverageFragmentOrder1.getString(R.string.order_premium_hospital_cash_quoting_info);
          case Accident:
            return productDetailCoverageFragmentOrder1.getString(R.string.order_premium_accident_quoting_info);
          case HomeContent:
            return productDetailCoverageFragmentOrder1.getString(R.string.order_premium_home_content_quoting_info);
          case HomeBuilding:
            return productDetailCoverageFragmentOrder1.getString(R.string.order_premium_home_building_quoting_info);
          default:
            return null;
        }
      });
      // Unlike the gross price, the pattern is formatted even when the total is null, with a null
      // argument instead of a null result.
      it.setTotalPrice(() -> {
        String pattern = productDetailCoverageFragmentOrder1.getString(R.string.order_steps_price_format);
        Object[] objects = new Object[1];
        BigDecimal bigDecimal = getViewModel().getTotalPremiumLive().getValue();
        objects[0] = bigDecimal != null ? PriceFormatter.formatPrice(bigDecimal) : null;
        return String.format(pattern, Arrays.copyOf(objects, 1));
      });
      // The levy price is taken from the amount payable, and a null amount is handled the same way
      // as a null total.
      it.setLevyPrice(() -> {
        BigDecimal bigDecimal = getViewModel().getAmountPayableLive().getValue();
        String pattern = productDetailCoverageFragmentOrder1.getString(R.string.order_steps_price_format);
        Object[] objects = new Object[1];
        String formatted;
        if (bigDecimal != null) {
          formatted = PriceFormatter.formatPrice(bigDecimal);
        } else {
          formatted = null;
        }
        objects[0] = formatted;
        return String.format(pattern, Arrays.copyOf(objects, 1));
      });
      // Both suppliers pass the live values through unchanged, so they can be null before the
      // first emission.
      it.setPriceVisible(() -> getViewModel().isLevyReady().getValue());
      it.setLevyRate(() -> getViewModel().getLevyRateLive().getValue());
      // Joins the resolved labels of the info items, or null when there are none
      it.setSecondaryGrossPrice(() -> {
        List<InfoItem> infoItems = getViewModel().getPlanInfoItems();
        if (infoItems != null) {
          Iterable<InfoItem> nonEmptyItems = ListUtilsKt.nullIfEmpty(infoItems);
          if (nonEmptyItems != null) {
            // The capacity comes from the item count when the items form a Collection, and is 10
            // otherwise.
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonEmptyItems, 10));
            for (InfoItem item : nonEmptyItems) {
              Context context = productDetailCoverageFragmentOrder1.requireContext();
              collection.add(item.resolve(context));
            }
            // A negative limit means no truncation, so every label is joined and the "..." marker
            // is never added.
            return CollectionsKt.joinToString(collection, ", ", "", "", -1, "...", null);
          }
        }
        return null;
      });
      // Each change asks the child to refresh, which evaluates the suppliers again. The observers
      // follow the child's view lifecycle, so they stop when that view is destroyed.
      getViewModel().getGrossPremiumLive().observe(productDetailCoverageFragmentOrder1.getViewLifecycleOwner(), decimal -> productDetailCoverageFragmentOrder1.refreshSummary());
      getViewModel().getAmountPayableLive().observe(productDetailCoverageFragmentOrder1.getViewLifecycleOwner(), decimal -> productDetailCoverageFragmentOrder1.refreshSummary());
      getViewModel().getAmountPayableLive().observe(productDetailCoverageFragmentOrder1.getViewLifecycleOwner(), decimal -> productDetailCoverageFragmentOrder1.refreshSummary());
      getViewModel().isLevyReady().observe(productDetailCoverageFragmentOrder1.getViewLifecycleOwner(), levyReady -> productDetailCoverageFragmentOrder1.refreshSummary());
      getViewModel().getLevyRateLive().observe(productDetailCoverageFragmentOrder1.getViewLifecycleOwner(), levyRate -> productDetailCoverageFragmentOrder1.refreshSummary());
    }
    // Activity scope plus the key "orderProductDetailViewModel" selects the shared instance
    // described at the field.
    ViewModel viewModel = new ViewModelProvider(requireActivity()).get("orderProductDetailViewModel",
      ProductDetailViewModel.class);
    this.productViewModel = (ProductDetailViewModel)viewModel;
    ProductDetailViewModel productViewModel = this.productViewModel;
    productViewModel.getMode().observe(getViewLifecycleOwner(), mode -> {
      // Any mode other than EditingPlanMode throws on that emission, so this screen expects only
      // the editing mode.
      if (!(mode instanceof ProductDetailViewModel.ProductDetailMode.EditingPlanMode)) throw new IllegalArgumentException();
      FragmentOrderStep2Binding fragmentOrderStep2Binding = this.binding;
      Button button = fragmentOrderStep2Binding.nextStepButton;
      CoveragePlan plan = ((ProductDetailViewModel.ProductDetailMode.EditingPlanMode)mode).getSelectedPlan();
      String title;
      // Without a plan, or with a plan that has no select title, the generic label is used. The
      // button is enabled only when a plan exists.
      if (plan == null || (title = plan.getSelectTitle()) == null) {
        title = getString(R.string.order_step_2_select_plan);
      }
      button.setText(title);
      button.setEnabled(plan != null);
    });
    FragmentOrderStep2Binding fragmentOrderStep2Binding = this.binding;
    Button nextStepButton = fragmentOrderStep2Binding.nextStepButton;
    nextStepButton.setOnClickListener(view1 -> {
      // The order type is set before promotion data is fetched and before the proceed state is
      // read, so both calls see the current product type.
      getViewModel().setOrderType(getProductType());
      // the chosen plan's promotion questions, ready by the promotion step
      getViewModel().fetchPromotionData();
      OrderViewModel.ProceedState proceedState = getViewModel().getProceedState();
      // Ready advances at once. Any state other than Ready or NeedsConfirmation does nothing on
      // the click.
      if (proceedState instanceof OrderViewModel.ProceedState.Ready) {
        getViewModel().goToNextStep();
      } else if (proceedState instanceof OrderViewModel.ProceedState.NeedsConfirmation) {
        // Proceed only after the user confirms the dialog
        proceedResultDialog.showConfirmDialog(((OrderViewModel.ProceedState.NeedsConfirmation) proceedState).getMessage(), () -> {
          getViewModel().goToNextStep();
          return Unit.INSTANCE;
        });
      }
    });
  }

  /**
   * Clears the plan in the shared product view model and then asks the order view model for a new
   * quote. It must not be called before onViewCreated has assigned productViewModel.
   */
  public void clearSelection() {
    ProductDetailViewModel productViewModel = this.productViewModel;
    productViewModel.clearPlan();
    getViewModel().quoteOrder();
  }
}
