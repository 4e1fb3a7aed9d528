/*
 * Binds the eight required views of the order voucher layout, whose FrameLayout root holds both a
 * scrolling voucher content area and a NoNetworkView. inflate produces the root from the layout
 * resource and passes it to bind. bind fetches each ID in a fixed order and either returns a
 * binding with every field set or throws on the first ID it cannot find. The fields are final, so
 * each binding refers to one inflated tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.error.NoNetworkView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * The binding class of {@code fragment_order_voucher.xml}.
 */
public final class OrderVoucherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalizedTextView enterVoucherManuallyText;

  @NonNull
  public final LinearLayout manualVoucherContainer;

  /**
   * Unlike the Localized widgets around it, this is an AppCompatEditText. The lookup result is
   * cast to this type, so the layout must declare a compatible view under
   * R.id.marketing_program_code.
   */
  @NonNull
  public final AppCompatEditText marketingProgramCode;

  @NonNull
  public final LocalizedTextView selectExistsVoucherText;

  @NonNull
  public final LinearLayout userVoucherContainer;

  @NonNull
  public final ScrollView voucherContent;

  @NonNull
  public final NoNetworkView voucherNoNetwork;

  @NonNull
  public final LocalizedButton voucherUseVouchersButton;

  /**
   * Private, so only bind can build an instance, after its null checks. Two LocalizedTextView
   * arguments and two LinearLayout arguments sit among the positional parameters, so their order
   * in bind's call must match this list.
   */
  private OrderVoucherBinding(@NonNull FrameLayout rootView,
      @NonNull LocalizedTextView enterVoucherManuallyText,
      @NonNull LinearLayout manualVoucherContainer,
      @NonNull AppCompatEditText marketingProgramCode,
      @NonNull LocalizedTextView selectExistsVoucherText,
      @NonNull LinearLayout userVoucherContainer, @NonNull ScrollView voucherContent,
      @NonNull NoNetworkView voucherNoNetwork, @NonNull LocalizedButton voucherUseVouchersButton) {
    this.rootView = rootView;
    this.enterVoucherManuallyText = enterVoucherManuallyText;
    this.manualVoucherContainer = manualVoucherContainer;
    this.marketingProgramCode = marketingProgramCode;
    this.selectExistsVoucherText = selectExistsVoucherText;
    this.userVoucherContainer = userVoucherContainer;
    this.voucherContent = voucherContent;
    this.voucherNoNetwork = voucherNoNetwork;
    this.voucherUseVouchersButton = voucherUseVouchersButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderVoucherBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the return and leaves id on the failing ID. For example, if
    // the layout had no user_voucher_container, the first four lookups pass, the fifth returns
    // null, the message names user_voucher_container, and voucher_content and the views after it
    // are not looked up.
    missingId: {
      id = R.id.enter_voucher_manually_text;
      LocalizedTextView enterVoucherManuallyText = ViewBindings.findChildViewById(rootView, id);
      if (enterVoucherManuallyText == null) {
        break missingId;
      }

      id = R.id.manual_voucher_container;
      LinearLayout manualVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualVoucherContainer == null) {
        break missingId;
      }

      id = R.id.marketing_program_code;
      AppCompatEditText marketingProgramCode = ViewBindings.findChildViewById(rootView, id);
      if (marketingProgramCode == null) {
        break missingId;
      }

      id = R.id.select_exists_voucher_text;
      LocalizedTextView selectExistsVoucherText = ViewBindings.findChildViewById(rootView, id);
      if (selectExistsVoucherText == null) {
        break missingId;
      }

      id = R.id.user_voucher_container;
      LinearLayout userVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (userVoucherContainer == null) {
        break missingId;
      }

      id = R.id.voucher_content;
      ScrollView voucherContent = ViewBindings.findChildViewById(rootView, id);
      if (voucherContent == null) {
        break missingId;
      }

      id = R.id.voucher_no_network;
      NoNetworkView voucherNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (voucherNoNetwork == null) {
        break missingId;
      }

      id = R.id.voucher_use_vouchers_button;
      LocalizedButton voucherUseVouchersButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherUseVouchersButton == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of fragment_order_voucher, or this cast throws
      // ClassCastException.
      return new OrderVoucherBinding((FrameLayout) rootView, enterVoucherManuallyText,
          manualVoucherContainer, marketingProgramCode, selectExistsVoucherText,
          userVoucherContainer, voucherContent, voucherNoNetwork, voucherUseVouchersButton);
    }
    // getResourceName gives the readable name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root to parent; parent, when not null, only
    // lends layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_order_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
