/*
 * Holds references for a consent panel under a LinearLayout: three declaration texts and four
 * Checkbox widgets for email, mail, phone and SMS. bind finds the seven children one by one; if
 * any is absent, it stops there and throws a NullPointerException carrying that child's resource
 * name. Only a complete set reaches the private constructor. inflate builds the panel from its
 * layout, adds it to parent only when asked, and then binds it, so a layout lacking any of these
 * views fails inside the inflate call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.Checkbox;

public final class MarketingConsentViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noHopeReceiveDeclaration;

  @NonNull
  public final TextView understandingDeclaration;

  @NonNull
  public final TextView contentDeclaration;

  @NonNull
  public final Checkbox noEmailCheckbox;

  @NonNull
  public final Checkbox noMailCheckbox;

  @NonNull
  public final Checkbox noPhoneCheckbox;

  @NonNull
  public final Checkbox noSmsCheckbox;

  private MarketingConsentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noHopeReceiveDeclaration, @NonNull TextView understandingDeclaration,
      @NonNull TextView contentDeclaration, @NonNull Checkbox noEmailCheckbox,
      @NonNull Checkbox noMailCheckbox, @NonNull Checkbox noPhoneCheckbox,
      @NonNull Checkbox noSmsCheckbox) {
    this.rootView = rootView;
    this.noHopeReceiveDeclaration = noHopeReceiveDeclaration;
    this.understandingDeclaration = understandingDeclaration;
    this.contentDeclaration = contentDeclaration;
    this.noEmailCheckbox = noEmailCheckbox;
    this.noMailCheckbox = noMailCheckbox;
    this.noPhoneCheckbox = noPhoneCheckbox;
    this.noSmsCheckbox = noSmsCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingConsentViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.marketing_consent_no_hope_receive_declaration;
      TextView noHopeReceiveDeclaration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noHopeReceiveDeclaration == null) {
        break missingId;
      }

      id = R.id.marketing_consent_understanding_declaration;
      TextView understandingDeclaration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (understandingDeclaration == null) {
        break missingId;
      }

      id = R.id.marketing_content_declaration;
      TextView contentDeclaration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentDeclaration == null) {
        break missingId;
      }

      // Each of the four checkbox lookups needs the custom Checkbox type. A view of another type
      // under one of these ids throws ClassCastException at assignment.
      id = R.id.marketing_no_email_checkbox;
      Checkbox noEmailCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noEmailCheckbox == null) {
        break missingId;
      }

      id = R.id.marketing_no_mail_checkbox;
      Checkbox noMailCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noMailCheckbox == null) {
        break missingId;
      }

      id = R.id.marketing_no_phone_checkbox;
      Checkbox noPhoneCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noPhoneCheckbox == null) {
        break missingId;
      }

      id = R.id.marketing_no_sms_checkbox;
      Checkbox noSmsCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noSmsCheckbox == null) {
        break missingId;
      }

      // Reached only with all seven views found, so every @NonNull field receives a real view; the
      // LinearLayout cast rejects any other root with ClassCastException.
      return new MarketingConsentViewBinding((LinearLayout) rootView, noHopeReceiveDeclaration,
          understandingDeclaration, contentDeclaration, noEmailCheckbox, noMailCheckbox,
          noPhoneCheckbox, noSmsCheckbox);
    }
    // Example: if the layout had no phone checkbox, id holds marketing_no_phone_checkbox here. The
    // message ends with that resource's full name even if the SMS checkbox is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MarketingConsentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so the parent only supplies layout parameters. Attachment happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_marketing_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
