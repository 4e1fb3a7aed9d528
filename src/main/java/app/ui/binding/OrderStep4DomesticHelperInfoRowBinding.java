/*
 * Binds the view_order_step4_domestic_helper_info_row layout to its LinearLayout root, one
 * LocalizedTextView and five OrderUserInfoRow views. inflate creates the tree and passes it to
 * bind, which can also be called on an existing tree. bind looks up the six ids in a fixed order
 * and builds the binding only when all are found, so every field is non-null. The class name drops
 * the layout's view_ prefix, so a search by one name will not find the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class OrderStep4DomesticHelperInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five of the six bound views share the class OrderUserInfoRow; only domesticHelperTitle is a
   * LocalizedTextView.
   */
  @NonNull
  public final OrderUserInfoRow domesticHelperAddress;

  @NonNull
  public final OrderUserInfoRow domesticHelperCertificateNumber;

  @NonNull
  public final OrderUserInfoRow domesticHelperDayOfBirth;

  @NonNull
  public final OrderUserInfoRow domesticHelperNationality;

  @NonNull
  public final LocalizedTextView domesticHelperTitle;

  @NonNull
  public final OrderUserInfoRow domesticHelperWorkType;

  /**
   * Private, so bind is the only caller, and it passes arguments only after checking each one for
   * null.
   */
  private OrderStep4DomesticHelperInfoRowBinding(@NonNull LinearLayout rootView,
      @NonNull OrderUserInfoRow domesticHelperAddress,
      @NonNull OrderUserInfoRow domesticHelperCertificateNumber,
      @NonNull OrderUserInfoRow domesticHelperDayOfBirth,
      @NonNull OrderUserInfoRow domesticHelperNationality,
      @NonNull LocalizedTextView domesticHelperTitle,
      @NonNull OrderUserInfoRow domesticHelperWorkType) {
    this.rootView = rootView;
    this.domesticHelperAddress = domesticHelperAddress;
    this.domesticHelperCertificateNumber = domesticHelperCertificateNumber;
    this.domesticHelperDayOfBirth = domesticHelperDayOfBirth;
    this.domesticHelperNationality = domesticHelperNationality;
    this.domesticHelperTitle = domesticHelperTitle;
    this.domesticHelperWorkType = domesticHelperWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep4DomesticHelperInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params suited to the
    // parent. With true, inflate would return the parent itself, and bind would look up ids in,
    // and cast, the wrong view.
    View root = inflater.inflate(R.layout.view_order_step4_domestic_helper_info_row, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a local of a fixed class, so an id bound to another view class in
   * the layout throws ClassCastException there instead of reaching the message below.
   */
  @NonNull
  public static OrderStep4DomesticHelperInfoRowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.domestic_helper_address;
      OrderUserInfoRow domesticHelperAddress = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperAddress == null) {
        break missingId;
      }

      id = R.id.domestic_helper_certificate_number;
      OrderUserInfoRow domesticHelperCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperCertificateNumber == null) {
        break missingId;
      }

      id = R.id.domestic_helper_day_of_birth;
      OrderUserInfoRow domesticHelperDayOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperDayOfBirth == null) {
        break missingId;
      }

      id = R.id.domestic_helper_nationality;
      OrderUserInfoRow domesticHelperNationality = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperNationality == null) {
        break missingId;
      }

      // The title is looked up fifth, between nationality and work type, because the lookups
      // follow the field order, which is alphabetical.
      id = R.id.domestic_helper_title;
      LocalizedTextView domesticHelperTitle = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperTitle == null) {
        break missingId;
      }

      id = R.id.domestic_helper_work_type;
      OrderUserInfoRow domesticHelperWorkType = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperWorkType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new OrderStep4DomesticHelperInfoRowBinding((LinearLayout) rootView,
          domesticHelperAddress, domesticHelperCertificateNumber, domesticHelperDayOfBirth,
          domesticHelperNationality, domesticHelperTitle, domesticHelperWorkType);
    }
    // If, say, domestic_helper_nationality is absent, id holds that id when the block is left and
    // the message ends in its full resource name, even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
