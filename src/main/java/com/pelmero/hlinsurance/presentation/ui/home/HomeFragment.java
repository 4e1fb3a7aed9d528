/*
 * Shows the home screen as one two-column grid of sections: header, promotion banners, marquee
 * message, product header, products, follow header and social links. The sections are rebuilt from
 * the activity-shared view model each time the screen state becomes Display. onViewCreated sets
 * all click callbacks on the adapter before attaching it, then observes view-model LiveData.
 * Screen state picks which of the loading, content and no-network views is visible and consumes
 * any pending deep link, while amount text feeds the marquee. Clicks lead to product detail,
 * inbox, user account, external URLs or an alert, and several are also logged to Firebase
 * Analytics and AnalyticsLogger.
 */
package com.pelmero.hlinsurance.presentation.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.promotion.PromotionBanner;
import com.pelmero.hlinsurance.domain.promotion.PromotionBannerAction;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.product.detail.ProductDetailFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SectionHeaderView;
import com.pelmero.hlinsurance.presentation.ui.widget.autoScrollAdapter.LoopingViewPager;

import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.HomePromotionListBinding;

import app.home.HomeHeaderView;
import app.home.HomeViewModel;
import app.home.InboxNavigation;
import app.home.ProductCardView;
import app.home.SocialLinksView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.language.Language;

import main.MainNavDirections;

import promotion.banner.PromotionBannerAdapter;

import app.tutorial.TutorialDialogFragment;
import app.tutorial.TutorialScreen;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DeepLink;
import app.filepicker.Logger;
import app.filepicker.QrCodeKt;

public final class HomeFragment extends BaseFragment<HomeViewModel, FragmentHomeBinding> {
  public static final HomeFragment.Companion Companion;
  private static final String TAG;

  public HomeFragment() {
  }

  /**
   * Opens the URL with whatever app handles a VIEW intent. Any exception, such as no app handling
   * the URI, is swallowed, so the click then does nothing.
   */
  private final void openUrl(String url) {
    try {
      this.startActivity((new Intent("android.intent.action.VIEW")).setData(Uri.parse(url)));
    } catch (Exception e) {
      // Ignored: the URL cannot be opened
    }

  }

  @Override
  @SuppressLint({"ResourceType"})
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The adapter reads this fragment's view model and the callbacks set next. Setting them before
    // the list is attached matters, because the header view receives its message and account
    // callbacks only when its holder is created.
    final HomeFragment.HomeAdapter adapter = new HomeFragment.HomeAdapter(this.getViewModel());
    adapter.setOnBannerClicked((Function1)(new Function1() {
      public Object invoke(Object banner) {
        this.handleBannerClick((PromotionBanner)banner);
        return Unit.INSTANCE;
      }

      // A banner without an action does nothing. A product action opens that product's detail on
      // tab 0, tagged with the banner analytics source, and a browser action opens its raw URL.
      // Any other action type is ignored.
      public final void handleBannerClick(PromotionBanner promotionBanner) {
        Intrinsics.checkNotNullParameter(promotionBanner, "it");
        PromotionBannerAction action = promotionBanner.getAction();
        if(action != null) {
          HomeFragment fragment = HomeFragment.this;
          if (action instanceof PromotionBannerAction.ProductAction) {
            String productId = ((PromotionBannerAction.ProductAction)action).getId();
            String source = HomeFragment.this.getString(R.string.ga_param_banner);
            Intrinsics.checkNotNullExpressionValue(source, "getString(R.string.ga_param_banner)");
            fragment.goToProductDetail(productId, source, 0);
          } else if (action instanceof PromotionBannerAction.BrowserAction) {
            HomeFragment.openUrlFromFragment(fragment, ((PromotionBannerAction.BrowserAction)action).getRaw());
          }
        }
      }
    }));
    adapter.setOnSocialMediaClicked((Function1)(new Function1() {
      public Object invoke(Object socialMedia) {
        this.handleSocialMediaClick((HomeFragment.SocialMedia)socialMedia);
        return Unit.INSTANCE;
      }

      // Picks the analytics parameter and the URL for the tapped network, and logs the click only
      // when the application is HlApplication. It then opens the URL whether or not logging
      // happened.
      public final void handleSocialMediaClick(HomeFragment.SocialMedia it) {
        String url = null;
        Intrinsics.checkNotNullParameter(it, "it");
        Bundle bundle = new Bundle();
        switch (it) {
          case Facebook:
            bundle.putString(HomeFragment.this.getString(R.string.ga_param_media), HomeFragment.this.getString(R.string.ga_click_media_fb));
            url = "https://www.facebook.com/examplecompany";
            break;
          case Instagram:
            bundle.putString(HomeFragment.this.getString(R.string.ga_param_media), HomeFragment.this.getString(R.string.ga_click_media_ig));
            url = "https://www.instagram.com/examplecompany/";
            break;
          case Youtube:
            bundle.putString(HomeFragment.this.getString(R.string.ga_param_media), HomeFragment.this.getString(R.string.ga_click_media_yt));
            url = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
            break;
          // Reached only if a SocialMedia constant exists without a case here, and it throws
          // before anything is logged or opened.
          default:
            throw new NoWhenBranchMatchedException();
        }

        Fragment fragment = (Fragment)HomeFragment.this;
        Activity activity = fragment.getActivity();
        if (activity != null) {
          Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
          Application application = activity.getApplication();
          HlApplication hlApplication;
          if (application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
          } else {
            hlApplication = null;
          }

          // The same event name and bundle go to both Firebase Analytics and AnalyticsLogger, with
          // a debug log line first.
          if (hlApplication != null) {
            Log.d("FirebaseLogEvent", fragment.getString(R.string.ga_click_home_social_media) + " +++ " + bundle.toString());
            hlApplication.getFirebaseAnalytics().logEvent(fragment.getString(R.string.ga_click_home_social_media), bundle);
            AnalyticsLogger analytics = AnalyticsLogger.Companion.getInstance();
            String getName = (HomeFragment.this.getString( R.string.ga_click_home_social_media));
            analytics.logEvent(getName, bundle);
          }
        }

        // Started directly rather than through openUrl, so exceptions from startActivity are not
        // caught here.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        HomeFragment.this.startActivity(intent);
      }
    }));
    adapter.setOnMessageClicked((Function0)(new Function0() {
      public Object invoke() {
        this.openInbox();
        return Unit.INSTANCE;
      }

      public final void openInbox() {
        Fragment fragment = (Fragment)HomeFragment.this;
        Activity activity = fragment.getActivity();
        if (activity != null) {
          Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
          Application application = activity.getApplication();
          HlApplication hlApplication;
          if (application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
          } else {
            hlApplication = null;
          }

          if (hlApplication != null) {
            Log.d("FirebaseLogEvent", fragment.getString(R.string.ga_click_message_box));
            hlApplication.getFirebaseAnalytics().logEvent(fragment.getString(R.string.ga_click_message_box), new Bundle());
            AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.getInstance();
            String name = fragment.getString( R.string.ga_click_message_box);
             // Passing 2 as the Kotlin default-argument mask leaves the second parameter, the
             // bundle, at its default, so only the name is given.
             AnalyticsLogger.logEvent$default(analyticsLogger, name, null, 2, null);
          }
        }

        // Uses the controller of the host that contains this fragment. Product and account
        // navigation instead look up the activity's nav_root_fragment host.
        NavController navController = NavHostFragment.findNavController(HomeFragment.this);
        NavDirections directions = InboxNavigation.goToInboxFromHome();
        Intrinsics.checkNotNullExpressionValue(directions, "goToInboxFromHome()");
        navController.navigate(directions);
      }
    }));
    adapter.setOnUserAccountClicked((Function0)(new Function0() {
      public Object invoke() {
        this.openUserAccount();
        return Unit.INSTANCE;
      }

      public final void openUserAccount() {
        // Looks up the controller of the nav_root_fragment host in the activity rather than this
        // fragment's own host.
        NavController navController = Navigation.findNavController((AppCompatActivity)HomeFragment.this.requireActivity(), R.id.nav_root_fragment);
          NavDirections directions = MainNavDirections.goToUserAccount();
        Intrinsics.checkNotNullExpressionValue(directions, "goToUserAccount()");
        navController.navigate(directions);
      }
    }));
    adapter.setOnProductClicked((Function1)(new Function1() {
      public Object invoke(Object product) {
        this.openProductDetail((ProductOverview)product);
        return Unit.INSTANCE;
      }

      // A product card opens its detail on tab 0, tagged with the home analytics source.
      public final void openProductDetail(ProductOverview it) {
        Intrinsics.checkNotNullParameter(it, "it");
        HomeFragment fragment = HomeFragment.this;
        String productId = it.getId();
        String source = HomeFragment.this.getString( R.string.ga_param_home);
        Intrinsics.checkNotNullExpressionValue(source, "getString(R.string.ga_param_home)");
        fragment.goToProductDetail(productId, source, 0);
      }
    }));
    // Each new amount text goes through the adapter to the marquee updater. A second observer on
    // the same LiveData, registered further down, also notifies adapter position 3.
    this.getViewModel().getAmountText().observe(this.getViewLifecycleOwner(), message -> updateAdapterMessage(adapter, message));
    adapter.setOnMarqueeClicked((Function1)(new Function1() {
      public Object invoke(Object message) {
        this.showMarqueeMessage((String)message);
        return Unit.INSTANCE;
      }

      public final void showMarqueeMessage(String message) {
        // A null or empty marquee message opens no alert.
        if(message != null && message.length() > 0) {
          HomeFragment.showAlertFromFragment(HomeFragment.this, message);
        }
      }
    }));
    RecyclerView recyclerView = this.getBinding2().homeList;
    recyclerView.setAdapter((RecyclerView.Adapter)adapter);
    // Two spans. The lookup and the decoration both read the span count from this manager, so
    // column layout and margins stay in step.
    GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(), 2);
    layoutManager.setSpanSizeLookup((GridLayoutManager.SpanSizeLookup)(new HomeFragment$SpanSizeLookup(adapter, layoutManager.getSpanCount())));
    recyclerView.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
    recyclerView.addItemDecoration((RecyclerView.ItemDecoration)(new HomeFragment$ProductItemDecoration(adapter, layoutManager.getSpanCount(), this)));
    recyclerView.addOnScrollListener((RecyclerView.OnScrollListener)(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        View background = HomeFragment.this.getBinding2().homeBackground;
        // Moves the background by the opposite of each scroll delta so it tracks the list content.
        // The offset accumulates: scrolling down 30 and then 10 pixels leaves it at -40.
        background.setTranslationY(background.getTranslationY() - (float)dy);
      }
    }));
    this.getBinding2().homeNoNetwork.setOnRetry((Function0)(new Function0() {
      public Object invoke() {
        this.retryLoad();
        return Unit.INSTANCE;
      }

      public final void retryLoad() {
        // Only asks the view model to load again; the screen-state observer then shows loading,
        // content or the error view.
        HomeFragment.this.getViewModel().refresh();
      }
    }));
    // Every wallet-balance emission refreshes the view model, including the current value LiveData
    // delivers when observation starts; the value itself is ignored.
    this.getViewModel().getWalletBalance().observe(this.getViewLifecycleOwner(), language -> onRetryRequested(this, language));
    // Screen state drives view visibility, section rebuilding and deep-link handling in
    // renderViewState.
    this.getViewModel().getScreenState().observe(this.getViewLifecycleOwner(), screenState -> renderViewState(this, adapter, screenState));
    // Every amount-text change notifies adapter position 3; the message itself is not passed on.
    this.getViewModel().getAmountText().observe(this.getViewLifecycleOwner(), message -> setAdapterSection(adapter, message));
    // The tutorial dialog shows only while the view model reports the home feature as not enabled.
    // It is tagged with the dialog class name in the parent fragment manager.
    if (!this.getViewModel().isHomeFeatureEnabled()) {
      TutorialDialogFragment.Companion.newInstance(TutorialScreen.Home ).show(this.getParentFragmentManager(), TutorialDialogFragment.class.getName());
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    // Hides the activity's support action bar each time the fragment starts; nothing in this class
    // shows it again.
    ActionBar actionBar = ((AppCompatActivity)this.requireActivity()).getSupportActionBar();

      if (actionBar != null) {
        actionBar.hide();
      }

  }

  @Override
  public void onResume() {
    super.onResume();
    // On each resume, logs an event named after this class with an empty bundle, but only when the
    // application is HlApplication.
    Activity activity = this.getActivity();
    if (activity != null) {
      Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
      Application application = activity.getApplication();
      HlApplication hlApplication;
      if (application instanceof HlApplication) {
        hlApplication = (HlApplication)application;
      } else {
        hlApplication = null;
      }

      if (hlApplication != null) {
        hlApplication.getFirebaseAnalytics().logEvent(this.getClass().getName(), new Bundle());
      }
    }

  }

  /**
   * Static bridges let the anonymous listeners reach the private openUrl and showAlert.
   */
  public static final void openUrlFromFragment(HomeFragment fragment, String url) {
    fragment.openUrl(url);
  }

  public static final void showAlertFromFragment(HomeFragment fragment, String message) {
    fragment.showAlert(message);
  }

  @Override
  public FragmentHomeBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
    // Not attached to the container, because the fragment framework adds the returned root view
    // itself.
    FragmentHomeBinding binding = FragmentHomeBinding .inflate(layoutInflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
    return binding;
  }

  @Override
  public HomeViewModel createViewModel() {
     // Scoped to the activity, so every fragment in that activity asking for HomeViewModel gets
     // one shared instance, and it outlives this fragment's view.
     ViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(HomeViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…omeViewModel::class.java)");
    return (HomeViewModel)viewModel;
  }

  /**
   * Maps a flat section list to views. Each position's view type is its SectionType ordinal, and
   * products repeat once per view-model product. Click events reach the fragment through the
   * callback fields; most of these are read at click time, but the header's are read at creation.
   */
  static final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final HomeViewModel viewModel;
    /**
     * Empty until updateSections runs, so the list shows nothing before the first Display state.
     */
    private List<? extends HomeFragment.SectionType> sections;
    /**
     * Targets the most recently created marquee view. It stays null until that view exists, and
     * messages sent before then are dropped.
     */
    private Function1<? super String, Unit> marqueeUpdater;
    private Function1<? super PromotionBanner, Unit> onBannerClicked;
    private Function1<? super HomeFragment.SocialMedia, Unit> onSocialMediaClicked;
    private Function0<Unit> onMessageClicked;
    private Function0<Unit> onUserAccountClicked;
    private Function1<? super String, Unit> onMarqueeClicked;
    private Function1<? super ProductOverview, Unit> onProductClicked;
    public static final HomeFragment.HomeAdapter.Companion Companion;
    private static final String TAG;

    /**
     * The getters cast the stored wildcard-typed callbacks to concrete types so the click wrappers
     * in onCreateViewHolder can invoke them.
     */
    public final Function1<PromotionBanner, Unit> getOnBannerClicked() {
      return (Function1<PromotionBanner, Unit>) onBannerClicked;
    }

    public  final Function1<HomeFragment.SocialMedia, Unit> getOnSocialMediaClicked() {
      return (Function1<HomeFragment.SocialMedia, Unit>) onSocialMediaClicked;
    }

    public  final Function1<String, Unit> getOnMarqueeClicked() {
      return (Function1<String, Unit>) onMarqueeClicked;
    }

    public  final Function1<ProductOverview,Unit> getOnProductClicked() {
      return (Function1<ProductOverview, Unit>) onProductClicked;
    }

    /**
     * Forwards the message to the current marquee updater, if there is one. The updater sleeps one
     * second on the caller's thread before the view changes.
     */
    public  final void updateMessage(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      Logger.logDebug("HomeAdapter: setMessage:285", "setMessage");
      Function1<? super String, Unit> marquee = this.marqueeUpdater;
        if(marquee != null) {
          marquee.invoke(value);
        }

    }

    public  final void setOnBannerClicked(Function1 handler) {
      this.onBannerClicked = handler;
    }

    public  final void setOnSocialMediaClicked(Function1 handler) {
      this.onSocialMediaClicked = handler;
    }

    public  final void setOnMarqueeClicked(Function1 handler) {
      this.onMarqueeClicked = handler;
    }

    public  final void setOnMessageClicked(Function0 handler) {
      this.onMessageClicked = handler;
    }

    public final void setOnProductClicked(Function1 handler) {
      this.onProductClicked = handler;
    }

    public final void setOnUserAccountClicked(Function0 handler) {
      this.onUserAccountClicked = handler;
    }

    /**
     * Product.ordinal() is 4, which equals the number of fixed sections before the first product:
     * Header, Promotion, MarqueeMessage and ProductHeader. For example, position 6 gives product
     * index 2. Reordering the enum or those leading sections breaks this mapping.
     */
    public final int getProductIndex(int position) {
      return position - HomeFragment.SectionType.Product.ordinal();
    }

    /**
     * Rebuilds the sections from the view model's current products. Three products give nine
     * sections, with products at positions 4 to 6. The whole list is then redrawn.
     */
    public final void updateSections(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      List<HomeFragment.SectionType> sectionList = new ArrayList<>();
      sectionList.add(HomeFragment.SectionType.Header);
      sectionList.add(HomeFragment.SectionType.Promotion);
      sectionList.add(HomeFragment.SectionType.MarqueeMessage);
      sectionList.add(HomeFragment.SectionType.ProductHeader);

      // One Product section per product, in list order, so onBindViewHolder can index
      // getProducts() directly.
      for (ProductOverview product : viewModel.getProducts()) {
        sectionList.add(HomeFragment.SectionType.Product);
          // Each product's icon URL is stored under its type name, so when
          // products share a type only the last URL is kept. apply() writes asynchronously.
          SharedPreferences iconPreferenceCreator = context.getSharedPreferences("ProductIcon", Context.MODE_PRIVATE);
        String iconUrl =  product.getIconUrl();
        SharedPreferences.Editor editor = iconPreferenceCreator.edit();
          editor.putString(product.getType().name(), iconUrl).apply();
      }

      sectionList.add(HomeFragment.SectionType.FollowHeader);
      sectionList.add(HomeFragment.SectionType.SocialMedia);
      this.sections = sectionList;
      this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      return this.sections.size();
    }

    @Override
    public int getItemViewType(int position) {
      // The view type is the ordinal, so onCreateViewHolder must handle every SectionType.
      return ((HomeFragment.SectionType)this.sections.get(position)).ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Only the header, product and the two section-header types are bound here. Promotion,
      // marquee and social views are set up once, in onCreateViewHolder.
      int viewType = this.getItemViewType(position);
      if (viewType == HomeFragment.SectionType.Header.ordinal()) {
          ((HomeHeaderView)holder.itemView).setUnreadCount(this.viewModel.getCartCount());
          ((HomeHeaderView)holder.itemView).setProfile(this.viewModel.getProfile());
      } else {
        int stringResource;
        // Reads the product at this position's index, so positions must still match the product
        // list used in the last updateSections call.
        if (viewType == HomeFragment.SectionType.Product.ordinal()) {
          ((ProductCardView)holder.itemView).bindProduct(this.viewModel.getProducts().get(this.getProductIndex(position)));
        } else if (viewType == HomeFragment.SectionType.ProductHeader.ordinal()) {
          stringResource = R.string.home_product_list_section_header_title;
          ((SectionHeaderView)holder.itemView).setTitleResource(stringResource);
        } else if (viewType == HomeFragment.SectionType.FollowHeader.ordinal()) {
          stringResource = R.string.home_follow_section_header_title;
          ((SectionHeaderView)holder.itemView).setTitleResource(stringResource);
        }
      }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ViewGroup itemView;
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater.from(parent.getContext());
      if (viewType == HomeFragment.SectionType.Header.ordinal()) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        itemView = new HomeHeaderView(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
        HomeHeaderView header = (HomeHeaderView)itemView;
        // The header keeps whichever callbacks exist when it is created, so they must be set
        // before this holder is first made.
        header.setOnMessageClicked(this.onMessageClicked);
        header.setOnUserAccountClicked(this.onUserAccountClicked);
      } else if (viewType == HomeFragment.SectionType.Promotion.ordinal()) {
        // Inflated without a parent, so the pager's layout params come from the RecyclerView when
        // the view is attached.
        HomePromotionListBinding binding = HomePromotionListBinding.inflate(LayoutInflater.from(parent.getContext()));
         LoopingViewPager loopingViewpager = binding.getRoot();
        itemView = loopingViewpager;
        Intrinsics.checkNotNullExpressionValue(loopingViewpager, "inflate(LayoutInflater.from(parent.context)).root");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Banners are read once here; onBindViewHolder never updates this section afterwards.
        List<PromotionBanner> banners = this.viewModel.getBanners();
         PromotionBannerAdapter adapter = new PromotionBannerAdapter(context, banners, true);
        loopingViewpager.setAdapter(adapter);
        adapter.setOnBannerClicked((Function1)(new Function1() {
          public Object invoke(Object banner) {
            this.handleClick((PromotionBanner)banner);
            return Unit.INSTANCE;
          }

          public final void handleClick(PromotionBanner it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The fragment's handler is looked up on each click, so a handler set after creation
            // still applies.
            Function1 listener = HomeFragment.HomeAdapter.this.getOnBannerClicked();
            if (listener != null) {
              listener.invoke(it);
            }

          }
        }));
      } else {
        if (viewType == HomeFragment.SectionType.ProductHeader.ordinal() || viewType == HomeFragment.SectionType.FollowHeader.ordinal()) {
          Context context = parent.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "parent.context");
          itemView = new SectionHeaderView(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
        } else if (viewType == HomeFragment.SectionType.Product.ordinal()) {
          Context context = parent.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "parent.context");
          ProductCardView view = new ProductCardView(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
          itemView = view;
          view.setOnClicked((Function1)(new Function1() {
            public Object invoke(Object product) {
              this.handleClick((ProductOverview)product);
              return Unit.INSTANCE;
            }

            public final void handleClick(ProductOverview it) {
              Intrinsics.checkNotNullParameter(it, "it");
              Function1 listener = HomeFragment.HomeAdapter.this.getOnProductClicked();
              if (listener != null) {
                listener.invoke(it);
              }

            }
          }));
        } else if (viewType == HomeFragment.SectionType.SocialMedia.ordinal()) {
          Context context = parent.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "parent.context");
          SocialLinksView view = new SocialLinksView(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
          itemView = view;
          view.setOnFaceBookClicked((Function0)(new Function0() {
            public Object invoke() {
              this.handleClick();
              return Unit.INSTANCE;
            }

            public final void handleClick() {
              // Each of the three social buttons reports its own SocialMedia constant through the
              // same fragment handler.
              Function1 listener = HomeFragment.HomeAdapter.this.getOnSocialMediaClicked();
              if (listener != null) {
                listener.invoke(HomeFragment.SocialMedia.Facebook);
              }

            }
          }));
          view.setOnInstagramClicked((Function0)(new Function0() {
            public Object invoke() {
              this.handleClick();
              return Unit.INSTANCE;
            }

            public final void handleClick() {
              Function1 listener = HomeFragment.HomeAdapter.this.getOnSocialMediaClicked();
              if (listener != null) {
                listener.invoke(HomeFragment.SocialMedia.Instagram);
              }

            }
          }));
          view.setOnYoutubeClicked((Function0)(new Function0() {
            public Object invoke() {
              this.handleClick();
              return Unit.INSTANCE;
            }

            public final void handleClick() {
              Function1 listener = HomeFragment.HomeAdapter.this.getOnSocialMediaClicked();
              if (listener != null) {
                listener.invoke(HomeFragment.SocialMedia.Youtube);
              }

            }
          }));
        } else {
          // Any view type not handled above is rejected.
          if (viewType != HomeFragment.SectionType.MarqueeMessage.ordinal()) {
            throw new IllegalArgumentException();
          }

          Context context = parent.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "parent.context");
          HomeMarqueeView view = new HomeMarqueeView(context, (AttributeSet)null);
          itemView = view;
           // Starts hidden and shows the current amount text, which may be null if the LiveData
           // has no value yet.
           view.setVisible(false);
          view.setMessage(this.viewModel.getAmountText().getValue());
          // Replaces any earlier updater, so later messages go only to this newest marquee view.
          this.marqueeUpdater = new HomeFragment$HomeAdapter$MarqueeMessageUpdater(view);
          view.setOnClickListener((Function1)(new Function1() {
            public Object invoke(Object message) {
              this.handleClick((String)message);
              return Unit.INSTANCE;
            }

            public final void handleClick(String message) {
              Function1 listener = HomeFragment.HomeAdapter.this.getOnMarqueeClicked();
              if (listener != null) {
                listener.invoke(message);
              }

            }
          }));
        }
      }

      return new HomeFragment$HomeAdapter$HomeAdapterViewHolder(itemView);
    }

    public HomeAdapter(HomeViewModel viewModel) {
      super();
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      this.viewModel = viewModel;
      // An empty list keeps getItemCount valid before the first updateSections call.
      this.sections = CollectionsKt.emptyList();
    }

    static {
      Companion = new HomeFragment.HomeAdapter.Companion((DefaultConstructorMarker)null);
      TAG = HomeFragment.HomeAdapter.class.getSimpleName();
    }

    public static final class Companion {
      private Companion() {
      }

       public Companion(DefaultConstructorMarker marker) {
          this();
      }
    }
  }

   /**
    * Declaration order defines both the view-type numbers and the product offset used by
    * getProductIndex.
    */
   enum SectionType {
    Header,
    Promotion,
    MarqueeMessage,
    ProductHeader,
    Product,
    FollowHeader,
    SocialMedia
  }

    private enum SocialMedia {
        Facebook,
        Instagram,
        Youtube
    }

    /**
     * INVISIBLE keeps each view's layout space. Every caller in renderViewState makes exactly one
     * of these views visible right after.
     */
    private final void hideStatusViews() {
        this.getBinding2().homeContent.setVisibility(View.INVISIBLE);
        this.getBinding2().homeLoading.setVisibility(View.INVISIBLE);
        this.getBinding2().homeNoNetwork.setVisibility(View.INVISIBLE);
    }

    /**
     * tab selects the product-detail tab: deep links use 1 for Coverage and 2 for Faq, and every
     * other route uses 0. comeFromWhere is the analytics source string.
     */
    private final void goToProductDetail(String id, String comeFromWhere, int tab) {
        NavController navController = Navigation.findNavController((AppCompatActivity) this.requireActivity(), R.id.nav_root_fragment);
        MainNavDirections.GoToProductDetailFromMain directions = MainNavDirections.goToProductDetailFromMain(tab,id, comeFromWhere );
        Intrinsics.checkNotNullExpressionValue(directions, "goToProductDetailFromMain(tab, id, comeFromWhere)");
        navController.navigate(directions);
    }

    /**
     * Not cancelable, so only the OK button, which dismisses it, closes the dialog.
     */
    private final void showAlert(String message) {
        AlertDialog.Builder alertDialogBuilder = (new AlertDialog.Builder(this.requireContext(), R.style.AppAlertDialog))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissDialog(dialog, which));
        alertDialogBuilder.show();
    }
    private static final void onRetryRequested(HomeFragment fragment,  Language language) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().refresh();
    }
    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    /**
     * A null state is ignored. Idle starts a refresh, and Loading and Error show their status
     * view. Display shows the content, rebuilds the sections and handles any pending deep link.
     * OverlayLoading shows the content without rebuilding the sections.
     */
    private static final void  renderViewState(HomeFragment fragment, HomeAdapter adapter, HomeViewModel.ScreenState screenState) {
        if (screenState != null) {
          switch (screenState) {
            case Idle:
              fragment.getViewModel().refresh();
              break;

            case Loading:
              fragment.hideStatusViews();
              fragment.getBinding2().homeLoading.setVisibility(View.VISIBLE);
              break;

            case Display:
              fragment.hideStatusViews();
              fragment.getBinding2().homeContent.setVisibility(View.VISIBLE);
                  Context context = fragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  adapter.updateSections(context);
              // A pending deep link whose URL yields a product code opens that product's detail,
              // with the subpage parameter choosing the tab. For example, a subpage equal to the
              // Coverage tab's raw value opens tab 1. Missing params or an unmatched subpage give
              // tab 0.
              DeepLink deepLink = fragment.getViewModel().getSession();
              if (deepLink != null) {
                 String productCode = QrCodeKt.extractProductCode(deepLink.getUrl());
                if (productCode != null) {
                  String subpage = null;
                  Map<String, String> params = deepLink.getParams();
                  if (params != null) {
                    subpage = params.get("subpage");
                  }

                  if (Intrinsics.areEqual(subpage, ProductDetailFragment.Tab.Coverage.getRaw())) {

                    String source = fragment.getString(R.string.ga_param_home);
                    Intrinsics.checkNotNullExpressionValue(source, "getString(R.string.ga_param_home)");
                    fragment.goToProductDetail(productCode, source, 1);
                  } else if (Intrinsics.areEqual(subpage, ProductDetailFragment.Tab.Faq.getRaw())) {

                      String source = fragment.getString(R.string.ga_param_home);
                      Intrinsics.checkNotNullExpressionValue(source, "getString(R.string.ga_param_home)");
                       fragment.goToProductDetail(productCode, source, 2);
                  } else {

                    String source = fragment.getString(R.string.ga_param_home);
                    Intrinsics.checkNotNullExpressionValue(source, "getString(R.string.ga_param_home)");
                    fragment.goToProductDetail(productCode, source, 0);
                  }
                }

                // The session is cleared whether or not a product code was found.
                fragment.getViewModel().clearSession();
              }
              break;
            case Error:
              fragment.hideStatusViews();
              fragment.getBinding2().homeNoNetwork.setVisibility(View.VISIBLE);
              break;

            case OverlayLoading:
              fragment.hideStatusViews();
              fragment.getBinding2().homeContent.setVisibility(View.VISIBLE);
              break;
          }
        }
    }


    private static final void updateAdapterMessage(HomeAdapter adapter, String message) {
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        // A null amount text throws here, so this observer needs the LiveData to emit only
        // non-null values.
        Intrinsics.checkNotNull(message);
        Logger.logDebug("HomeFragment: onViewCreated:374", message);
        adapter.updateMessage(message);
    }

    private static final void setAdapterSection(HomeAdapter adapter, String message) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // Only requests a rebind of adapter position 3; the message is not used.
        adapter.notifyItemChanged(3);
    }

    static {
    Companion = new Companion((DefaultConstructorMarker)null);
    TAG = HomeFragment.class.getSimpleName();
  }

  public static final class Companion {
    private Companion() {
    }

     public Companion(DefaultConstructorMarker marker) {
        this();
    }
  }

}
