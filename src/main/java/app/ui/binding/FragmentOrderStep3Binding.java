/*
 * Binds the third order step. It exposes an address form, applicant details, contact information
 * and product information views, a ScrollView, a switch bound from
 * mailing_address_same_as_profile_address, and a login-for-discount button, all under a
 * LinearLayout root. inflate creates the layout and delegates to bind, which resolves the seven
 * child views by id one after another. The binding is built only if every view is present; a
 * missing view ends the lookup chain with a NullPointerException naming that view's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.OrderProductInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ContactInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureSwitchField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressInformationView addressForm;

  @NonNull
  public final OrderApplicantDetailView applicantDetailView;

  @NonNull
  public final ContactInformationView contactInfoView;

  /**
   * Bound from the layout id mailing_address_same_as_profile_address, whose name differs from this
   * field's name.
   */
  @NonNull
  public final SecureSwitchField mailingSameAsProfileSwitch;

  @NonNull
  public final LocalizedButton loginToGetDiscountButton;

  /**
   * A plain android ScrollView, bound from order_step3_scrollview.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final OrderProductInformationView productInfoView;

  private FragmentOrderStep3Binding(@NonNull LinearLayout rootView,
      @NonNull AddressInformationView addressForm,
      @NonNull OrderApplicantDetailView applicantDetailView,
      @NonNull ContactInformationView contactInfoView,
      @NonNull SecureSwitchField mailingSameAsProfileSwitch,
      @NonNull LocalizedButton loginToGetDiscountButton, @NonNull ScrollView scrollView,
      @NonNull OrderProductInformationView productInfoView) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.applicantDetailView = applicantDetailView;
    this.contactInfoView = contactInfoView;
    this.mailingSameAsProfileSwitch = mailingSameAsProfileSwitch;
    this.loginToGetDiscountButton = loginToGetDiscountButton;
    this.scrollView = scrollView;
    this.productInfoView = productInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent then requires a non-null parent for
    // addView.
    View view = inflater.inflate(R.layout.fragment_order_step3, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentOrderStep3Binding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each of the seven lookups, so a break leaves it pointing at the
    // absent view. Any lookups after that one are skipped.
    missingId: {
      id = R.id.address_form;
      AddressInformationView addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.applicant_detail;
      OrderApplicantDetailView applicantDetailView = ViewBindings.findChildViewById(rootView, id);
      if (applicantDetailView == null) {
        break missingId;
      }

      id = R.id.contact_info;
      ContactInformationView contactInfoView = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoView == null) {
        break missingId;
      }

      id = R.id.mailing_address_same_as_profile_address;
      SecureSwitchField mailingSameAsProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mailingSameAsProfileSwitch == null) {
        break missingId;
      }

      id = R.id.order_step3_login_to_get_discount_button;
      LocalizedButton loginToGetDiscountButton = ViewBindings.findChildViewById(rootView, id);
      if (loginToGetDiscountButton == null) {
        break missingId;
      }

      id = R.id.order_step3_scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Product info is looked up last. If every earlier view is present but vProductInfo is
      // missing, the error names vProductInfo.
      id = R.id.vProductInfo;
      OrderProductInformationView productInfoView = ViewBindings.findChildViewById(rootView, id);
      if (productInfoView == null) {
        break missingId;
      }

      // All seven views were found at this point; the root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentOrderStep3Binding((LinearLayout) rootView, addressForm, applicantDetailView,
          contactInfoView, mailingSameAsProfileSwitch, loginToGetDiscountButton, scrollView,
          productInfoView);
    }
    // Only a break reaches here. getResourceName expands id into the resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
