/*
 * Gives callers typed, non-null handles to the first claim-flow screen: a LinearLayout root and
 * eighteen child views found by id. Callers either call inflate, which builds the layout and
 * passes it to bind, or call bind on a view tree they already hold. bind looks up every id in a
 * fixed order and constructs the object only once all of them are present, so a returned binding
 * never holds a null field. The first absent id instead ends in a NullPointerException naming that
 * id. All references are final, so a binding stays tied to the one view tree it was built from.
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

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlAddressInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlReceiveWayView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleView;

public final class ClaimFlowStep1Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the given root to LinearLayout, so the
   * layout's top element must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bpsLayout;

  @NonNull
  public final HlAddressInputView addressInput;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final HlSingleLineInputView emailInput;

  @NonNull
  public final HlDatePickerView endDatePicker;

  @NonNull
  public final HlSingleLineInputView firstNameInput;

  @NonNull
  public final HlTitleView extraDocumentTitle;

  @NonNull
  public final HlSingleLineInputView lastNameInput;

  @NonNull
  public final HlScrollView scrollView;

  @NonNull
  public final HlSingleLineInputView phoneInput;

  @NonNull
  public final FrameLayout itnLayout;

  @NonNull
  public final HlDatePickerView startDatePicker;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlReceiveWayView receiveWay;

  @NonNull
  public final HlTitleView receiveWayTitle;

  @NonNull
  public final FrameLayout stcLayout;

  @NonNull
  public final FrameLayout stvLayout;

  @NonNull
  public final FrameLayout wkvLayout;

  /**
   * The parameter order is not the field declaration order: extraDocumentTitle and scrollView come
   * after startDatePicker here. Several parameters also share a type (four HlSingleLineInputView,
   * five FrameLayout, two HlDatePickerView, two HlTitleView), so swapping two arguments in bind
   * still compiles and silently puts the wrong view in a field.
   */
  private ClaimFlowStep1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout bpsLayout,
      @NonNull HlAddressInputView addressInput, @NonNull LinearLayout dateLayout,
      @NonNull HlSingleLineInputView emailInput, @NonNull HlDatePickerView endDatePicker,
      @NonNull HlSingleLineInputView firstNameInput, @NonNull HlSingleLineInputView lastNameInput,
      @NonNull HlSingleLineInputView phoneInput, @NonNull HlDatePickerView startDatePicker,
      @NonNull HlTitleView extraDocumentTitle, @NonNull HlScrollView scrollView,
      @NonNull FrameLayout itnLayout, @NonNull LocalizedButton nextButton,
      @NonNull HlReceiveWayView receiveWay, @NonNull HlTitleView receiveWayTitle,
      @NonNull FrameLayout stcLayout, @NonNull FrameLayout stvLayout,
      @NonNull FrameLayout wkvLayout) {
    this.rootView = rootView;
    this.bpsLayout = bpsLayout;
    this.addressInput = addressInput;
    this.dateLayout = dateLayout;
    this.emailInput = emailInput;
    this.endDatePicker = endDatePicker;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.startDatePicker = startDatePicker;
    this.extraDocumentTitle = extraDocumentTitle;
    this.scrollView = scrollView;
    this.itnLayout = itnLayout;
    this.nextButton = nextButton;
    this.receiveWay = receiveWay;
    this.receiveWayTitle = receiveWayTitle;
    this.stcLayout = stcLayout;
    this.stvLayout = stvLayout;
    this.wkvLayout = wkvLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimFlowStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when attachToParent is true, so the parent only
    // supplies layout params. Attaching is done by the explicit addView below, which appends the
    // root as the parent's last child; attaching in both places would add the same view twice.
    View root = inflater.inflate(R.layout.fragment_claim_flow_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // On both paths the tree goes through bind, so a layout missing any required id fails at
    // inflation time rather than at the first field access.
    return bind(root);
  }

  @NonNull
  public static ClaimFlowStep1Binding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // In this labelled block, each failed lookup breaks out with id still set to the id just tried
    // and skips the return. The method can only return normally by reaching the constructor call
    // at the end of the block.
    missingId: {
      id = R.id.bpsLayout;
      // findChildViewById searches below the root rather than the root itself, so each of these
      // ids must belong to a descendant of the top element.
      FrameLayout bpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpsLayout == null) {
        break missingId;
      }

      // Field names do not have to match ids. Here addressInput comes from claim_flow_address,
      // dateLayout from claimFlowDateLayout and scrollView from hlScrollView, so searching the
      // layout by field name will not find them.
      id = R.id.claim_flow_address;
      HlAddressInputView addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.claimFlowDateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.claim_flow_email;
      HlSingleLineInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.claim_flow_end_date;
      HlDatePickerView endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.claim_flow_first_name;
      HlSingleLineInputView firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.claim_flow_last_name;
      HlSingleLineInputView lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.claim_flow_phone;
      HlSingleLineInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.claim_flow_start_date;
      HlDatePickerView startDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.extraDocumentTitle;
      HlTitleView extraDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraDocumentTitle == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.itnLayout;
      FrameLayout itnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itnLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.receive_way;
      HlReceiveWayView receiveWay = ViewBindings.findChildViewById(rootView, id);
      if (receiveWay == null) {
        break missingId;
      }

      id = R.id.receive_way_title;
      HlTitleView receiveWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiveWayTitle == null) {
        break missingId;
      }

      id = R.id.stcLayout;
      FrameLayout stcLayout = ViewBindings.findChildViewById(rootView, id);
      if (stcLayout == null) {
        break missingId;
      }

      id = R.id.stvLayout;
      FrameLayout stvLayout = ViewBindings.findChildViewById(rootView, id);
      if (stvLayout == null) {
        break missingId;
      }

      id = R.id.wkvLayout;
      FrameLayout wkvLayout = ViewBindings.findChildViewById(rootView, id);
      if (wkvLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The arguments follow the
      // constructor's parameter order, which is also the order of the lookups above.
      return new ClaimFlowStep1Binding((LinearLayout) rootView, bpsLayout, addressInput,
          dateLayout, emailInput, endDatePicker, firstNameInput, lastNameInput, phoneInput,
          startDatePicker, extraDocumentTitle, scrollView, itnLayout, nextButton, receiveWay,
          receiveWayTitle, stcLayout, stvLayout, wkvLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // wkvLayout is reported as "Missing required view with ID: <package>:id/wkvLayout". Only the
    // first missing id in lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
