/*
 * Shows the settings screen as a list of rows and connects each row's tap or toggle to navigation,
 * analytics or the shared SettingViewModel. In onViewCreated the fragment observes two things from
 * the view model: its state, which drives the loading indicator, the server or network error
 * dialogs and the redirect home, and its item list, which goes to SettingAdapter. The same method
 * registers a callback that runs when contacts are fetched; it replays a pending deep link by
 * invoking the click action of the matching row and skips any action that is still null.
 * SettingAdapter maps each SettingItem subclass to a view type through the SettingType ordinal.
 * onDestroyView swaps the callback out so it stops holding the discarded adapter.
 */
package com.pelmero.hlinsurance.presentation.ui.setting;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentSettingBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DeepLink;

import app.dialogs.ServerErrorDialogFragment;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.setting.SettingFragmentDirections;
import app.setting.SettingViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.FragmentViewModels;

/**
 * createViewModel gets the view model from the activity's ViewModelProvider, so its state, items
 * and deep-link session outlive this fragment's view and are seen again when the view is
 * recreated.
 */
public final class SettingFragment extends BaseFragment<SettingViewModel, FragmentSettingBinding> {

  public static final Companion Companion = new Companion(null);

  private static final String TAG = SettingFragment.class.getSimpleName();

  /**
   * Called for every value the state LiveData emits while the view is alive, and turns each state
   * into a loading change, an error dialog or navigation. A null state is ignored, and the switch
   * below is never reached with it.
   */
  private static void handleSettingState(SettingFragment fragment, ServerErrorDialogFragment errorFragment, SettingViewModel.ViewState state) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(errorFragment, "$errorFragment");
    if (state == null) {
      return;
    }
    switch (state) {
      // Both error dialogs offer the same two choices: the first function logs out and the second
      // clears the error through dismissError. The trailing arguments leave the third option at
      // its default. Loading is hidden first so the indicator does not stay up behind the dialog.
      case ServerUnavailable: {
        fragment.getViewModel().hideLoading();
        ServerErrorDialogFragment.showServerDownOptions$default(errorFragment, () -> {
          fragment.getViewModel().logout();
          return Unit.INSTANCE;
        }, () -> {
          fragment.getViewModel().dismissError();
          return Unit.INSTANCE;
        }, null, 4, null);

        break;
      }
      case NoNetwork: {
        fragment.getViewModel().hideLoading();
        ServerErrorDialogFragment.showNoNetworkOptions$default(errorFragment, () -> {
          fragment.getViewModel().logout();
          return Unit.INSTANCE;
        }, () -> {
          fragment.getViewModel().dismissError();
          return Unit.INSTANCE;
        }, null, 4, null);

        break;
      }
      // Logging out and fetching contacts share the loading indicator. A later Idle, error or
      // RedirectToHome state hides it again.
      case LoggingOut:
      case FetchingContact:
        fragment.getViewModel().showLoading();
        break;
      case Idle:
        fragment.getViewModel().hideLoading();
        break;
      case RedirectToHome:
        fragment.getViewModel().hideLoading();

				// The redirect uses this fragment's own NavController, while the row actions below
				// look one up on the activity by R.id.main_fragment_nav_root.
				NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(fragment);
				NavDirections navDirections = SettingFragmentDirections.actionHome();
				Intrinsics.checkNotNullExpressionValue(navDirections, "goToHomeFromSetting()");
				navController.navigate(navDirections);

				// LiveData hands its latest value to each new observer, so a state left at
				// RedirectToHome would navigate home again when the view is recreated. Reporting
				// the redirect as finished after navigating lets the view model move on.
				fragment.getViewModel().finishRedirect();

        break;
      // Any other state leaves the screen as it is.
      default:
    }
  }

  /**
   * The adapter copies the elements into its own list, so later changes to the list passed in do
   * not reach the screen until it is submitted again.
   */
  private static void submitSettingItems(SettingAdapter adapter, List list) {
    Intrinsics.checkNotNullParameter(adapter, "$adapter");
    Intrinsics.checkNotNullExpressionValue(list, "it");
    adapter.submitItems(list);
  }

  /**
   * Sends a screen event named after this fragment's class each time the fragment starts. Nothing
   * is sent when the fragment has no activity or the application is not an HlApplication.
   */
  @Override
  public void onStart() {
    super.onStart();

    Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");

    Application application = activity.getApplication();
    HlApplication hlApplication = null;
    if (application instanceof HlApplication)
      hlApplication = (HlApplication) application;
    if (hlApplication == null)
      return;
    hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
  }

  /**
   * Setup runs in this order: the state and item observers, the deep-link callback, the contact
   * fetch and item build, the row actions, and last the list view. The adapter and error dialog
   * are local, so each new view gets fresh ones.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    super.onViewCreated(view, savedInstanceState);
    // The error dialog is looked up once per view with this fragment and its saved state. The
    // state observer below captures it.
    ServerErrorDialogFragment errorFragment = (ServerErrorDialogFragment) FragmentViewModels.lookup(this, Reflection.getOrCreateKotlinClass(ServerErrorDialogFragment.class), savedInstanceState, null, 4, null);
    SettingAdapter adapter = new SettingAdapter();

    // Observing with the view lifecycle owner removes these observers when the view is destroyed.
    // Because of that, a recreated view does not end up with duplicate observers.
    getViewModel().getState().observe(this.getViewLifecycleOwner(), (state) -> {
      handleSettingState(SettingFragment.this, errorFragment, state);
    });

    getViewModel().getSettingItems().observe(this.getViewLifecycleOwner(), (items) -> {
      submitSettingItems(adapter, (List)items);
    });

		// Once contacts are fetched, open the setting page a pending deep link points to
		getViewModel().setOnContactFetched(() -> {
			// The session describes a pending deep link. Without one there is nothing to open and
			// nothing to clear.
			var session = getViewModel().getSession();
			if (session == null) {
				return Unit.INSTANCE;
			}

			// Only links in the Setting group open a page, but clearSession runs for every group,
			// so a later contact fetch does not act on the same link again.
			if (session.getGroup() == DeepLink.DeepLinkGroup.Setting) {
				Function0<Unit> action;
				// Each deep-link type runs the same function as tapping its row, analytics event
				// included. For example, type Policy invokes personalDataPolicyClicked, which
				// opens the web view with getInfoUrl. An action whose setter has not yet run is
				// null, and then nothing opens.
				switch (session.getType()) {
					case Condition:
						action = adapter.getDisclaimerClicked();
						if (action != null) {
							action.invoke();
						}
						break;
					case Policy:
						action = adapter.getPersonalDataPolicyClicked();
						if (action != null) {
							action.invoke();
						}
						break;
					case AboutHLIA:
						action = adapter.getAboutHlClicked();
						if (action != null) {
							action.invoke();
						}
						break;
					case Security:
						action = adapter.getSecurityClicked();
						if (action != null) {
							action.invoke();
						}
						break;
					case ContactUs:
						action = adapter.getContactUsClicked();
						if (action != null) {
							action.invoke();
						}
						break;
					// Any other type opens nothing, but the session is still cleared below.
					default:
						break;
				}
			}

			getViewModel().clearSession();

			return Unit.INSTANCE;
		});

		// Contacts are fetched and items rebuilt on every view creation. The items arrive through
		// the getSettingItems observer registered above.
		getViewModel().fetchContacts();
		getViewModel().buildSettingItems();

    // All row actions are set here, before the adapter is attached at the end of this method.
    // onCreateViewHolder copies whichever function a field holds into each row when that row is
    // created, so a setter called after rows exist does not reach them.
    adapter.setPushNotificationChanged((enabled) -> {
      getViewModel().setPushNotificationEnabled((boolean)enabled);
      return Unit.INSTANCE;
    });
    adapter.setLanguageClicked(() -> {
			SettingFragment.this.trackClick(R.string.ga_click_setting_language);

			// requireActivity throws if the fragment is detached. Row navigation uses the
			// activity's host R.id.main_fragment_nav_root rather than this fragment's controller.
			NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity) requireActivity(), R.id.main_fragment_nav_root);
			NavDirections navDirections = SettingFragmentDirections.actionChangeLanguage();
			Intrinsics.checkNotNullExpressionValue(navDirections, "goToChangeLanguageFromSetting()");
			navController.navigate(navDirections);
      return Unit.INSTANCE;
    });

    adapter.setAboutHlClicked(() -> {
			SettingFragment.this.trackClick(R.string.ga_click_setting_abouthl);

			NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity) requireActivity(), R.id.main_fragment_nav_root);
			// Each web-view row passes one view-model string and a title resource to
			// actionWebView, and a null string becomes "". This row uses getInfoTitle with the
			// About title.
			String url = getViewModel().getInfoTitle();
			SettingFragmentDirections.GoToWebViewFromSetting webViewAction = SettingFragmentDirections.actionWebView(url == null ? "" : url, R.string.setting_about_hl_title);
			Intrinsics.checkNotNullExpressionValue(webViewAction, "goToWebViewFromSetting(\n\u2026g.setting_about_hl_title)");
			navController.navigate(webViewAction);

      return Unit.INSTANCE;
    });
    adapter.setPersonalDataPolicyClicked(() -> {
			SettingFragment.this.trackClick(R.string.ga_click_setting_personal_data);

			NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity) requireActivity(), R.id.main_fragment_nav_root);
			// Same web-view route, with getInfoUrl and the policy title.
			String url = getViewModel().getInfoUrl();
			SettingFragmentDirections.GoToWebViewFromSetting webViewAction = SettingFragmentDirections.actionWebView(url == null ? "" : url, R.string.setting_policy_title);
			Intrinsics.checkNotNullExpressionValue(webViewAction, "goToWebViewFromSetting(\n\u2026tle\n                    )");
			navController.navigate(webViewAction);

      return Unit.INSTANCE;
    });
    adapter.setDisclaimerClicked(() -> {
			SettingFragment.this.trackClick(R.string.ga_click_setting_term_of_use);

			NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity) requireActivity(), R.id.main_fragment_nav_root);
			// Same web-view route, with getInfoSubtitle and the disclaimer title.
			String url = getViewModel().getInfoSubtitle();
			SettingFragmentDirections.GoToWebViewFromSetting webViewAction = SettingFragmentDirections.actionWebView(url == null ? "" : url, R.string.setting_disclaimer_title);
			Intrinsics.checkNotNullExpressionValue(webViewAction, "goToWebViewFromSetting(\n\u2026tle\n                    )");
			navController.navigate(webViewAction);

      return Unit.INSTANCE;
    });
    adapter.setSecurityClicked(() -> {
			SettingFragment.this.trackClick(R.string.ga_click_setting_privacy);

			NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity) requireActivity(), R.id.main_fragment_nav_root);
			// Same web-view route, with getInfoLink and the security title.
			String url = getViewModel().getInfoLink();
			SettingFragmentDirections.GoToWebViewFromSetting webViewAction = SettingFragmentDirections.actionWebView(url == null ? "" : url, R.string.setting_security_title);
			Intrinsics.checkNotNullExpressionValue(webViewAction, "goToWebViewFromSetting(\n\u2026tle\n                    )");
			navController.navigate(webViewAction);

      return Unit.INSTANCE;
    });
		adapter.setContactUsClicked(() -> {
			// Contact us opens its own destination instead of the web view.
			SettingFragment.this.trackClick(R.string.ga_click_setting_contact_us);

			NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity) requireActivity(), R.id.main_fragment_nav_root);
			NavDirections navDirections = SettingFragmentDirections.actionContactUs();
			Intrinsics.checkNotNullExpressionValue(navDirections, "goToContactUsFromSetting()");
			navController.navigate(navDirections);

			return Unit.INSTANCE;
		});
    // Logout makes the same view-model call as the error dialogs. Unlike the other tappable rows,
    // it sends no analytics event.
    adapter.setLogoutClicked(() -> {
      getViewModel().logout();
      return Unit.INSTANCE;
    });

    // The list is the layout's recyclerView (the root itself or a child of it).
    RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
    recyclerView.setAdapter(adapter);
    Context context = this.requireContext();
    // A default LinearLayoutManager stacks the rows in a single vertical list.
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
  }

  @Override
  public void onDestroyView() {
    // Drops the deep-link callback that holds this view's adapter; onViewCreated registers it again.
    getViewModel().setOnContactFetched(() -> Unit.INSTANCE);
    super.onDestroyView();
  }

  /**
   * The container is not passed to inflate, so the binding's root is created unattached and its
   * parent layout params are not applied.
   */
  @Override
  public FragmentSettingBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
    FragmentSettingBinding binding = FragmentSettingBinding.inflate(layoutInflater);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");

    return binding;
  }

  /**
   * Because the provider is scoped to the activity, every fragment of that activity that asks this
   * way gets the same SettingViewModel instance.
   */
  @Override
  public SettingViewModel createViewModel() {
    Object viewModel = (new ViewModelProvider(this.requireActivity())).get(SettingViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ingViewModel::class.java)");

    return (SettingViewModel)viewModel;
  }

	/**
	 * Sends a ga_click_setting event whose page parameter is the text of the string resource id
	 * passed in. The event goes both to the application's Firebase analytics and to
	 * AnalyticsLogger. If the application is not an HlApplication, neither of them receives it.
	 */
	private void trackClick(int name) {

		Bundle bundle = new Bundle();
		bundle.putString(getString(R.string.ga_param_page), getString(name));

		Activity activity = getActivity();
		if (activity == null) {
			return;
		}

		Application application = activity.getApplication();
		if (!(application instanceof HlApplication)) {
			return;
		}

		Log.d("FirebaseLogEvent", getString(R.string.ga_click_setting) + " +++ " + bundle);

		HlApplication app = (HlApplication)application;
		app.getFirebaseAnalytics().logEvent(getString(R.string.ga_click_setting), bundle);
		AnalyticsLogger.Companion.getInstance().logEvent(getString(R.string.ga_click_setting), bundle);
	}

  /**
   * Holds the current rows and one callback per tappable kind of row. Callbacks are read when a
   * row view is created, not when it is bound. Views are built per SettingType and filled per
   * SettingItem subclass.
   */
  static final class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * submitItems replaces its contents as a whole, and adapter positions index straight into it.
     */
    private final ArrayList<SettingItem> items = new ArrayList<>();

    /**
     * Gets the new checked state of the push-notification row. There is no getter, so deep links
     * cannot toggle it.
     */
    private Function1<? super Boolean, Unit> pushNotificationChanged;

		private Function0<Unit> aboutHlClicked;

    private Function0<Unit> languageClicked;

		private Function0<Unit> contactUsClicked;

    private Function0<Unit> disclaimerClicked;

    private Function0<Unit> securityClicked;

    private Function0<Unit> personalDataPolicyClicked;

    private Function0<Unit> logoutClicked;

    /**
     * These getters let the deep-link callback run a row's action without a tap. Each returns null
     * until its setter has run.
     */
    public final Function0<Unit> getAboutHlClicked() {
      return aboutHlClicked;
    }

    public final Function0<Unit> getContactUsClicked() {
      return contactUsClicked;
    }

    public final Function0<Unit> getDisclaimerClicked() {
      return disclaimerClicked;
    }

    public final Function0<Unit> getPersonalDataPolicyClicked() {
      return personalDataPolicyClicked;
    }

    public final Function0<Unit> getSecurityClicked() {
      return securityClicked;
    }

    public final void setAboutHlClicked(Function0<Unit> aboutHlClicked) {
      this.aboutHlClicked = aboutHlClicked;
    }

    public final void setContactUsClicked(Function0<Unit> contactUsClicked) {
      this.contactUsClicked = contactUsClicked;
    }

    public final void setDisclaimerClicked(Function0<Unit> disclaimerClicked) {
      this.disclaimerClicked = disclaimerClicked;
    }

    public final void setLanguageClicked(Function0<Unit> languageClicked) {
      this.languageClicked = languageClicked;
    }

    public final void setLogoutClicked(Function0<Unit> logoutClicked) {
      this.logoutClicked = logoutClicked;
    }

    public final void setPersonalDataPolicyClicked(Function0<Unit> personalDataPolicyClicked) {
      this.personalDataPolicyClicked = personalDataPolicyClicked;
    }

    public final void setPushNotificationChanged(Function1<? super Boolean, Unit> pushNotificationChanged) {
      this.pushNotificationChanged = pushNotificationChanged;
    }

    public final void setSecurityClicked(Function0<Unit> securityClicked) {
      this.securityClicked = securityClicked;
    }

    /**
     * Replaces every item and redraws all rows without diffing. Clearing first keeps no old rows,
     * and an empty list leaves the screen empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void submitItems(List<? extends SettingItem> views) {
      Intrinsics.checkNotNullParameter(views, "views");

      this.items.clear();
      this.items.addAll(views);

      this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      return this.items.size();
    }

    /**
     * The view type is the ordinal of the matching SettingType, so reordering SettingType shifts
     * every view type; onCreateViewHolder must decode with the same enum. An item of a subclass not listed here
     * throws.
     */
    @Override
    public int getItemViewType(int position) {
      Object item = this.items.get(position);
      SettingType type;
      if (item instanceof SettingItem.PushNotificationItem) {
        type = SettingType.PushNotification;
      } else if (item instanceof SettingItem.AboutHLItem) {
        type = SettingType.AboutHL;
      } else if (item instanceof SettingItem.LanguageItem) {
        type = SettingType.Language;
      } else if (item instanceof SettingItem.SecurityItem) {
        type = SettingType.Security;
      } else if (item instanceof SettingItem.DisclaimerItem) {
        type = SettingType.Disclaimer;
      } else if (item instanceof SettingItem.PersonalDataPolicyItem) {
        type = SettingType.PersonalDataPolicy;
      } else if (item instanceof SettingItem.ContactUsItem) {
        type = SettingType.ContactUs;
      } else if (item instanceof SettingItem.LogoutItem) {
        type = SettingType.Logout;
      } else {
        if (!(item instanceof SettingItem.AppVersionItem)) {
          throw new NoWhenBranchMatchedException();
        }
        type = SettingType.AppVersion;
      }
      // For example, a LanguageItem maps to Language and returns 2, and an AppVersionItem returns
      // 8.
      return type.ordinal();
    }

    /**
     * Binds by item class, and each SettingItem subclass has its own bind method on the row view.
     * The casts rely on onCreateViewHolder having built the view type that getItemViewType chose
     * for this position: an AppVersionView for AppVersionItem and a SettingItemView otherwise.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "viewType[position]");
      SettingItem setting = (SettingItem)item;

      if (setting instanceof SettingItem.PushNotificationItem) {
        ((SettingItemView)holder.itemView).bindCheckableRow((SettingItem.PushNotificationItem)setting);
      } else if (setting instanceof SettingItem.AboutHLItem) {
        ((SettingItemView)holder.itemView).bindPlainRow((SettingItem.AboutHLItem)setting);
      } else if (setting instanceof SettingItem.LanguageItem) {
        ((SettingItemView)holder.itemView).bindDetailRow((SettingItem.LanguageItem)setting);
      } else if (setting instanceof SettingItem.SecurityItem) {
        ((SettingItemView)holder.itemView).bindInfoRow((SettingItem.SecurityItem)setting);
      } else if (setting instanceof SettingItem.DisclaimerItem) {
        ((SettingItemView)holder.itemView).bindLinkRow((SettingItem.DisclaimerItem)setting);
      } else if (setting instanceof SettingItem.PersonalDataPolicyItem) {
        ((SettingItemView)holder.itemView).bindActionRow((SettingItem.PersonalDataPolicyItem)setting);
      } else if (setting instanceof SettingItem.ContactUsItem) {
        ((SettingItemView)holder.itemView).bindSwitchRow((SettingItem.ContactUsItem)setting);
      } else if (setting instanceof SettingItem.LogoutItem) {
        ((SettingItemView)holder.itemView).bindValueRow((SettingItem.LogoutItem)setting);
      } else if (setting instanceof SettingItem.AppVersionItem) {
        ((AppVersionView)holder.itemView).bindRow((SettingItem.AppVersionItem)setting);
      }
    }

    /**
     * Builds a SettingItemView for every type except AppVersion and attaches the matching callback
     * as the field holds it at that moment, null included. Rows that RecyclerView recycles keep
     * the callback they were created with.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater.from(parent.getContext());

      Function0<Unit> action;
      View view;
      if (viewType == SettingType.PushNotification.ordinal()) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        SettingItemView settingItemView = new SettingItemView(context, null, 0, 0, 14, null);
        // The toggle callback is captured here, so a row created before setPushNotificationChanged
        // keeps the old value.
        settingItemView.setOnCheckedChanged(this.pushNotificationChanged);
        // The push notification row reacts to toggles only, it gets no click listener
        return new SettingViewHolder(settingItemView);

      } else if (viewType == SettingType.AboutHL.ordinal()) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        SettingItemView settingItemView = new SettingItemView(context, null, 0, 0, 14, null);
        action = this.aboutHlClicked;
        view = settingItemView;

      } else if (viewType == SettingType.Language.ordinal()) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        SettingItemView settingItemView = new SettingItemView(context, null, 0, 0, 14, null);
        action = this.languageClicked;
        view = settingItemView;

      } else if (viewType == SettingType.Security.ordinal()) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        SettingItemView settingItemView = new SettingItemView(context, null, 0, 0, 14, null);
        action = this.securityClicked;
        view = settingItemView;
      } else if (viewType == SettingType.Disclaimer.ordinal()) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        SettingItemView settingItemView = new SettingItemView(context, null, 0, 0, 14, null);
        action = this.disclaimerClicked;
        view = settingItemView;

      } else if (viewType == SettingType.PersonalDataPolicy.ordinal()) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        SettingItemView settingItemView = new SettingItemView(context, null, 0, 0, 14, null);
        action = this.personalDataPolicyClicked;
        view = settingItemView;

      } else if (viewType == SettingType.ContactUs.ordinal()) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        SettingItemView settingItemView = new SettingItemView(context, null, 0, 0, 14, null);
        action = this.contactUsClicked;
        view = settingItemView;

      } else if (viewType == SettingType.Logout.ordinal()) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        SettingItemView settingItemView = new SettingItemView(context, null, 0, 0, 14, null);
        action = this.logoutClicked;
        view = settingItemView;

      } else {
       // Any view type not produced by getItemViewType is rejected here, so getItemViewType and this method must cover the
       // same set of SettingType values.
       if (viewType != SettingType.AppVersion.ordinal()) {
         throw new IllegalArgumentException();
       }

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        // The app-version row is an AppVersionView. It is returned before the click wiring below,
        // so it gets no action.
        view = new AppVersionView(context);
        return new SettingViewHolder(view);
      }

      ((SettingItemView)view).setOnClicked(action);
      // Every branch that reaches this point built a SettingItemView, which is why the cast above
      // holds.
      return new SettingViewHolder(view);
    }
  }

  /**
   * Rows of the settings list. Each subclass maps to one SettingType in SettingAdapter.getItemViewType, and
   * equality compares all of an item's fields.
   */
  public abstract static class SettingItem {
    private SettingItem() {
    }

    public SettingItem(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Carries only an icon id and a title id. Because equality compares them, two rows built from
     * the same ids are equal.
     */
    public static final class AboutHLItem extends SettingItem {
      private final int icon;

      private final int titleId;

      public AboutHLItem(int icon, int titleId) {
        super(null);
        this.icon = icon;
        this.titleId = titleId;
      }

      public final int getIcon() {
        return this.icon;
      }

      public final int getTitleId() {
        return this.titleId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof AboutHLItem)) {
          return false;
        } else {
          AboutHLItem item = (AboutHLItem)other;
          if (this.icon != item.icon) {
            return false;
          } else {
            return this.titleId == item.titleId;
          }
        }
      }

      @Override
      public int hashCode() {
        // Integer.hashCode returns the value itself, so for icon 1 and titleId 2 the hash is 1 *
        // 31 + 2 = 33.
        return Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.titleId);
      }

      @Override
      public String toString() {
        return "AboutHL(icon=" + this.icon + ", titleId=" + this.titleId + ")";
      }
    }

    public static final class ContactUsItem extends SettingItem {
      private final int icon;

      private final int titleId;

      public ContactUsItem(int icon, int titleId) {
        super(null);
        this.icon = icon;
        this.titleId = titleId;
      }

      public final int getIcon() {
        return this.icon;
      }

      public final int getTitleId() {
        return this.titleId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof ContactUsItem)) {
          return false;
        } else {
          ContactUsItem item = (ContactUsItem)other;
          if (this.icon != item.icon) {
            return false;
          } else {
            return this.titleId == item.titleId;
          }
        }
      }

      @Override
      public int hashCode() {
        // Same scheme as AboutHLItem: icon 1 and titleId 2 give 33.
        return Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.titleId);
      }

      @Override
      public String toString() {
        return "ContactUs(icon=" + this.icon + ", titleId=" + this.titleId + ")";
      }
    }

    public static final class PersonalDataPolicyItem extends SettingItem {
      private final int icon;

      private final int titleId;

      public PersonalDataPolicyItem(int icon, int titleId) {
        super(null);
        this.icon = icon;
        this.titleId = titleId;
      }

      public final int getIcon() {
        return this.icon;
      }

      public final int getTitleId() {
        return this.titleId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof PersonalDataPolicyItem)) {
          return false;
        } else {
          PersonalDataPolicyItem item = (PersonalDataPolicyItem)other;
          if (this.icon != item.icon) {
            return false;
          } else {
            return this.titleId == item.titleId;
          }
        }
      }

      @Override
      public int hashCode() {
        // Same scheme: icon 1 and titleId 2 give 33, so the hash alone does not tell the item
        // kinds apart; equals also checks the class.
        return Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.titleId);
      }

      @Override
      public String toString() {
        return "PersonalDataPolicy(icon=" + this.icon + ", titleId=" + this.titleId + ")";
      }
    }

    public static final class DisclaimerItem extends SettingItem {
      private final int icon;

      private final int titleId;

      public DisclaimerItem(int icon, int titleId) {
        super(null);
        this.icon = icon;
        this.titleId = titleId;
      }

      public final int getIcon() {
        return this.icon;
      }

      public final int getTitleId() {
        return this.titleId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof DisclaimerItem)) {
          return false;
        } else {
          DisclaimerItem item = (DisclaimerItem)other;
          if (this.icon != item.icon) {
            return false;
          } else {
            return this.titleId == item.titleId;
          }
        }
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.titleId);
      }

      @Override
      public String toString() {
        return "Disclaimer(icon=" + this.icon + ", titleId=" + this.titleId + ")";
      }
    }

    public static final class SecurityItem extends SettingItem {
      private final int icon;

      private final int titleId;

      public SecurityItem(int icon, int titleId) {
        super(null);
        this.icon = icon;
        this.titleId = titleId;
      }

      public final int getIcon() {
        return this.icon;
      }

      public final int getTitleId() {
        return this.titleId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof SecurityItem)) {
          return false;
        } else {
          SecurityItem item = (SecurityItem)other;
          if (this.icon != item.icon) {
            return false;
          } else {
            return this.titleId == item.titleId;
          }
        }
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.titleId);
      }

      @Override
      public String toString() {
        return "Security(icon=" + this.icon + ", titleId=" + this.titleId + ")";
      }
    }

    public static final class LanguageItem extends SettingItem {
      private final int icon;

      private final String label;

      private final int titleId;

      /**
       * The label is the one text field shown next to the title, and it must not be null.
       */
      public LanguageItem(int icon, int titleId, String label) {
        super(null);
        // A null label throws here, before any field is set.
        Intrinsics.checkNotNullParameter(label, "label");
        this.icon = icon;
        this.titleId = titleId;
        this.label = label;
      }

      public final int getIcon() {
        return this.icon;
      }

      public final String getLabel() {
        return this.label;
      }

      public final int getTitleId() {
        return this.titleId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof LanguageItem)) {
          return false;
        } else {
          LanguageItem item = (LanguageItem)other;
          if (this.icon != item.icon) {
            return false;
          } else if (this.titleId != item.titleId) {
            return false;
          } else {
            return Intrinsics.areEqual(this.label, item.label);
          }
        }
      }

      @Override
      public int hashCode() {
        // For icon 1, titleId 2 and label "a", whose hash is 97, the result is (31 + 2) * 31 + 97
        // = 1120.
        return (Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.titleId)) * 31 + this.label.hashCode();
      }

      @Override
      public String toString() {
        return "Language(icon=" + this.icon + ", titleId=" + this.titleId + ", label=" + this.label + ")";
      }
    }

    public static final class LogoutItem extends SettingItem {
      private final int icon;

      private final int titleId;

      public LogoutItem(int icon, int titleId) {
        super(null);
        this.icon = icon;
        this.titleId = titleId;
      }

      public final int getIcon() {
        return this.icon;
      }

      public final int getTitleId() {
        return this.titleId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof LogoutItem)) {
          return false;
        } else {
          LogoutItem item = (LogoutItem)other;
          if (this.icon != item.icon) {
            return false;
          } else {
            return this.titleId == item.titleId;
          }
        }
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.titleId);
      }

      @Override
      public String toString() {
        return "Logout(icon=" + this.icon + ", titleId=" + this.titleId + ")";
      }
    }

    public static final class PushNotificationItem extends SettingItem {
      private final int icon;

      private final boolean enabled;

      private final int titleId;

      /**
       * isEnabled is the checked state the row shows. A toggle reports its new value through
       * pushNotificationChanged rather than by changing this item.
       */
      public PushNotificationItem(int icon, int titleId, boolean isEnabled) {
        super(null);
        this.icon = icon;
        this.titleId = titleId;
        this.enabled = isEnabled;
      }

      public final int getIcon() {
        return this.icon;
      }

      public final int getTitleId() {
        return this.titleId;
      }

      public final boolean isEnabled() {
        return this.enabled;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof PushNotificationItem)) {
          return false;
        } else {
          PushNotificationItem item = (PushNotificationItem)other;
          if (this.icon != item.icon) {
            return false;
          } else if (this.titleId != item.titleId) {
            return false;
          } else {
            return this.enabled == item.enabled;
          }
        }
      }

      @Override
      public int hashCode() {
        int result = (Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.titleId)) * 31;
        int enabledHash = this.enabled ? 1 : 0;
        // An enabled item adds 1 and a disabled one adds 0. For icon 1, titleId 2 and enabled
        // true, the hash is 33 * 31 + 1 = 1024.
        return result + (enabledHash != 0 ? 1 : enabledHash);
      }

      @Override
      public String toString() {
        return "PushNotification(icon=" + this.icon + ", titleId=" + this.titleId + ", isEnabled=" + this.enabled + ")";
      }
    }

    public static final class AppVersionItem extends SettingItem {
      private final int titleId;

      private final int version;

      private final String versionName;

      /**
       * Holds a numeric version and a version name next to the title id, and has no icon.
       */
      public AppVersionItem(int titleId, int version, String versionName) {
        super(null);
        // A null versionName throws here, before any field is set.
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.titleId = titleId;
        this.version = version;
        this.versionName = versionName;
      }

      public final int getTitleId() {
        return this.titleId;
      }

      public final int getVersion() {
        return this.version;
      }

      public final String getVersionName() {
        return this.versionName;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof AppVersionItem)) {
          return false;
        } else {
          AppVersionItem item = (AppVersionItem)other;
          if (this.titleId != item.titleId) {
            return false;
          } else if (this.version != item.version) {
            return false;
          } else {
            return Intrinsics.areEqual(this.versionName, item.versionName);
          }
        }
      }

      @Override
      public int hashCode() {
        // For titleId 1, version 2 and versionName "a", the result is (31 + 2) * 31 + 97 = 1120.
        return (Integer.hashCode(this.titleId) * 31 + Integer.hashCode(this.version)) * 31 + this.versionName.hashCode();
      }

      @Override
      public String toString() {
        return "AppVersion(titleId=" + this.titleId + ", version=" + this.version + ", versionName=" + this.versionName + ")";
      }
    }
  }

  /**
   * Declaration order sets the ordinals used as view types: PushNotification is 0 and AppVersion
   * is 8. A new kind of row needs a value here, a SettingItem subclass and matching branches in
   * getItemViewType, onBindViewHolder and onCreateViewHolder.
   */
  public enum SettingType {
    PushNotification,
    AboutHL,
    Language,
    Security,
    Disclaimer,
    PersonalDataPolicy,
		ContactUs,
    Logout,
    AppVersion
  }

  /**
   * Holds no members. Only the single static instance on SettingFragment is created.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
