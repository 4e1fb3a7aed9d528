/*
 * Drives a currency converter screen by connecting an activity-scoped ToolsViewModel to a
 * CurrencyExchangeView. In onViewCreated it observes four live values. A language change reloads
 * the currency list, and left and right input strings are pushed into the view. Reaching the
 * Display load state fills the view with currencies, selections and inputs, then attaches
 * callbacks. Those callbacks send user edits and currency picks back to the view model, whose live
 * inputs then return through the observers to the view.
 */
package currency.exchange;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filepicker.AnalyticsLogger;
import app.language.Language;
import app.tools.ToolsViewModel;
import app.ui.binding.FragmentCurrencyExchangeBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.currency.Currency;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.currency.CurrencyExchangeView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyExchangeFragment extends BaseFragment<ToolsViewModel, FragmentCurrencyExchangeBinding> {
   @Override
   public FragmentCurrencyExchangeBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      // Passing false inflates the layout without adding it to container, leaving attachment to
      // whoever calls this method.
      FragmentCurrencyExchangeBinding binding = FragmentCurrencyExchangeBinding.inflate(layoutInflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
      return binding;
   }

   @Override
   public ToolsViewModel createViewModel() {
      // The view model is scoped to the activity rather than to this fragment, so its
      // inputs and selected currencies are shared with whatever else uses that scope.
      ViewModel viewModel = (new ViewModelProvider(this.requireActivity())).get(ToolsViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…olsViewModel::class.java)");
      return (ToolsViewModel)viewModel;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Observers use the view lifecycle owner, so they stop when the fragment's view is destroyed
      // and are registered afresh on each onViewCreated instead of piling up.
      this.getViewModel().getLanguageLive().observe(this.getViewLifecycleOwner(), language -> onLanguageChanged(this, language));
      this.getViewModel().getLeftInputLive().observe(this.getViewLifecycleOwner(), it -> onLeftExchangeUpdated(this, it));
      this.getViewModel().getRightInputLive().observe(this.getViewLifecycleOwner(), (s) -> onRightExchangeUpdated(this, s));
      this.getViewModel().getLoadStateLive().observe(this.getViewLifecycleOwner(), (s) -> onDisplayStateChanged(this, s));
   }

   /**
    * The emitted language is not read; any emission, including the current value delivered when
    * observation starts, triggers loadCurrencyList.
    */
   private static final void onLanguageChanged(CurrencyExchangeFragment fragment, Language language) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getViewModel().loadCurrencyList();
   }

   /**
    * Relays a new left input string to the view; the null-check throws if the live value emits
    * null.
    */
   private static final void onLeftExchangeUpdated(CurrencyExchangeFragment fragment, String it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      fragment.updateLeftExchange(it);
   }

   private static final void onRightExchangeUpdated(CurrencyExchangeFragment fragment, String it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      fragment.updateRightExchange(it);
   }

   /**
    * Only Display causes binding; every other state leaves the view as it is, and each Display
    * emission binds again, replacing all four callbacks.
    */
   private static final void onDisplayStateChanged(CurrencyExchangeFragment fragment, ToolsViewModel.LoadState loadState) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (loadState == ToolsViewModel.LoadState.Display) {
         fragment.bindCurrencyView();
      }

   }

   /**
    * Values are set before any listener is attached here, so these setter calls run while this
    * method has registered no callback yet.
    */
   private final void bindCurrencyView() {
      CurrencyExchangeView currencyView = this.getBinding().currencyExchangeView;
      currencyView.setCurrencies(this.getViewModel().getCurrencies());
      currencyView.setLeftCurrency(this.getViewModel().getSelectedFromCurrency());
      currencyView.setRightCurrency(this.getViewModel().getSelectedToCurrency());
      // Both inputs must already hold values when Display is reached; Intrinsics.checkNotNull throws if
      // either live value is still null.
      Object input = this.getViewModel().getLeftInputLive().getValue();
      Intrinsics.checkNotNull(input);
      currencyView.setLeftExchange((String)input);
      input = this.getViewModel().getRightInputLive().getValue();
      Intrinsics.checkNotNull(input);
      currencyView.setRightExchange((String)input);
      // Whenever either side's currency changes, both currencies are passed together so the view
      // model can recompute the conversion.
      currencyView.setOnCurrencyChanged( new Function2() {
         public final void invoke(Currency left, Currency right) {
            Intrinsics.checkNotNullParameter(left, "left");
            Intrinsics.checkNotNullParameter(right, "right");
            CurrencyExchangeFragment.this.getViewModel().convertCurrencies(left, right);
         }

         // Kotlin calls the erased Object form of the function interface; it casts the arguments
         // to the typed overload and returns Unit to satisfy the interface.
         @Override
         public Object invoke(Object left, Object right) {
            invoke((Currency)left, (Currency)right);
            return Unit.INSTANCE;
         }
      });
      // A left-side edit goes to setLeftInput; if that updates getLeftInputLive, the observer
      // sends the string back to the view through updateLeftExchange.
      currencyView.setOnLeftExchangeChanged( new Function1() {
         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            CurrencyExchangeFragment.this.getViewModel().setLeftInput(it);
         }

         @Override
         public Object invoke(Object it) {
            invoke((String)it);
            return Unit.INSTANCE;
         }
      });
      // Mirrors the left-side path: edits go to setRightInput, and the right input observer relays
      // the stored value to the view.
      currencyView.setOnRightExchangeChanged(new Function1() {
         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            CurrencyExchangeFragment.this.getViewModel().setRightInput(it);
         }

         @Override
         public Object invoke(Object it) {
            invoke((String)it);
            return Unit.INSTANCE;
         }
      });
      // The tapped Side is never read, so both sides log the same event with an action parameter
      // set to the currency string resource.
      currencyView.setOnClickWhichSide(new Function1() {
         public final void invoke( CurrencyExchangeView.Side it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Bundle bundle = new Bundle();
            bundle.putString(CurrencyExchangeFragment.this.getString(R.string.ga_param_action), CurrencyExchangeFragment.this.getString(R.string.ga_param_currency));
            CurrencyExchangeFragment fragment = CurrencyExchangeFragment.this;
            Activity currentActivity = fragment.getActivity();
            // If the fragment is detached, getActivity returns null and the tap logs nothing.
            if (currentActivity != null) {
               Activity activity = currentActivity;
               Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
               Application application = activity.getApplication();
               HlApplication hlApplication;
               // Logging needs the application to be an HlApplication; for any other Application
               // type the tap is silently ignored.
               if (application instanceof HlApplication) {
                  hlApplication = (HlApplication)application;
               } else {
                  hlApplication = null;
               }

               if (hlApplication != null) {
                  HlApplication app = hlApplication;
                  Log.d("FirebaseLogEvent", fragment.getString(R.string.ga_travel_helper_tools) + " +++ " + bundle);
                  // The same event name and bundle are sent both to Firebase Analytics and to the
                  // AnalyticsLogger singleton.
                  app.getFirebaseAnalytics().logEvent(fragment.getString(R.string.ga_travel_helper_tools), bundle);
                  AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.getInstance();
                  String eventName = fragment.getString(R.string.ga_travel_helper_tools);
                  Intrinsics.checkNotNullExpressionValue(eventName, "getString(name)");
                  analyticsLogger.logEvent(eventName, bundle);
               }
            }

         }

         @Override
         public Object invoke(Object it) {
            invoke((CurrencyExchangeView.Side)it);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Called only from the left input observer; it writes straight to the bound view without
    * touching the view model.
    */
   private final void updateLeftExchange(String it) {
      this.getBinding().currencyExchangeView.setLeftExchange(it);
   }

   /**
    * Right-side counterpart of updateLeftExchange, fed by the right input observer.
    */
   private final void updateRightExchange(String it) {
      this.getBinding().currencyExchangeView.setRightExchange(it);
   }
}
