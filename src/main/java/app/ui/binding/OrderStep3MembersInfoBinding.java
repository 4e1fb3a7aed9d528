/*
 * Binds the order step 3 members-info layout. It holds a FrameLayout, a pager, a tab layout and a
 * nested binding for an included product-information section. There are two inflate entry points:
 * one takes only an inflater and delegates with no parent, and the other may attach to a parent;
 * both end in bind. bind finds the four children by ID and hands the included view to the nested
 * binding's own bind, so the nested binding can also fail on its own children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.recyclerview.WrapContentViewPager;

@SuppressWarnings("ALL")
public final class OrderStep3MembersInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editButtonContainer;

  @NonNull
  public final WrapContentViewPager insuredMemberPager;

  @NonNull
  public final TabLayout insuredMemberTab;

  /**
   * A nested binding rather than a view; its root is the child found by R.id.vProductInfo.
   */
  @NonNull
  public final OrderStep3ProductInformationBinding productInfo;

  private OrderStep3MembersInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editButtonContainer, @NonNull WrapContentViewPager insuredMemberPager,
      @NonNull TabLayout insuredMemberTab, @NonNull OrderStep3ProductInformationBinding productInfo) {
    this.rootView = rootView;
    this.editButtonContainer = editButtonContainer;
    this.insuredMemberPager = insuredMemberPager;
    this.insuredMemberTab = insuredMemberTab;
    this.productInfo = productInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep3MembersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, and no attach is
    // attempted because attachToParent is false.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static OrderStep3MembersInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_step3_members_info, parent, false);
    // Reached only when attachToParent is true, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return OrderStep3MembersInfoBinding.bind(root);
  }

  @NonNull
  public static OrderStep3MembersInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.edit_button_container;
      FrameLayout editButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (editButtonContainer == null) {
        break missingId;
      }

      id = R.id.insured_member_pager;
      WrapContentViewPager insuredMemberPager = ViewBindings.findChildViewById(rootView, id);
      if (insuredMemberPager == null) {
        break missingId;
      }

      id = R.id.insured_member_tab;
      TabLayout insuredMemberTab = ViewBindings.findChildViewById(rootView, id);
      if (insuredMemberTab == null) {
        break missingId;
      }

      // The ID names the included view; the field is called productInfo because it stores the
      // binding, not the view.
      id = R.id.vProductInfo;
      View vProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (vProductInfo == null) {
        break missingId;
      }
      // Delegates to the nested bind, which does its own lookups under vProductInfo. Any exception
      // it throws passes straight out of this method rather than reaching the throw below.
      OrderStep3ProductInformationBinding productInfo = OrderStep3ProductInformationBinding.bind(vProductInfo);

      // ClassCastException results if the root is not a LinearLayout.
      return new OrderStep3MembersInfoBinding((LinearLayout) rootView, editButtonContainer,
          insuredMemberPager, insuredMemberTab, productInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
