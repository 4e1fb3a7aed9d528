/*
 * Gives typed references to a verification code screen with a LinearLayout root. It holds a code
 * row with prefix, secure input field and error text, a confirmation prompt, an image, an SMS send
 * button and an SMS-sent notice. bind resolves the children in order and throws with the name of
 * the first one missing. The container field is not looked up: it is set to the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout codeLayout;

  @NonNull public final LocalizedTextView codeError;

  /**
   * SecureTextField is a custom input view; this class only keeps a reference to it.
   */
  @NonNull public final SecureTextField codeInputField;

  @NonNull public final TextView codePrefix;

  /**
   * Always the same object as rootView, so changes made through container also apply to getRoot().
   */
  @NonNull public final LinearLayout container;

  @NonNull public final LocalizedTextView enterCodeToConfirm;

  @NonNull public final ImageView image;

  @NonNull public final LocalizedButton sendSmsButton;

  @NonNull public final LocalizedTextView smsHasSent;

  /**
   * Takes rootView and container as separate parameters even though bind passes the same view for
   * both.
   */
  private FragmentVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codeLayout, @NonNull LocalizedTextView codeError,
      @NonNull SecureTextField codeInputField, @NonNull TextView codePrefix,
      @NonNull LinearLayout container, @NonNull LocalizedTextView enterCodeToConfirm,
      @NonNull ImageView image, @NonNull LocalizedButton sendSmsButton,
      @NonNull LocalizedTextView smsHasSent) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.codeError = codeError;
    this.codeInputField = codeInputField;
    this.codePrefix = codePrefix;
    this.container = container;
    this.enterCodeToConfirm = enterCodeToConfirm;
    this.image = image;
    this.sendSmsButton = sendSmsButton;
    this.smsHasSent = smsHasSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root, which bind needs; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each search, so breaking out leaves id naming the failed lookup. Example: a
    // layout without verification_code_image passes the first four lookups and the root cast, then
    // reports verification_code_image.
    missingId: {
      id = R.id.verification_code_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, R.id.verification_code_code);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.verification_code_code_error;
      LocalizedTextView codeError = ViewBindings.findChildViewById(rootView, R.id.verification_code_code_error);
      if (codeError == null) {
        break missingId;
      }

      id = R.id.verification_code_code_input_field;
      SecureTextField codeInputField = ViewBindings.findChildViewById(rootView, R.id.verification_code_code_input_field);
      if (codeInputField == null) {
        break missingId;
      }

      id = R.id.verification_code_code_prefix;
      TextView codePrefix = ViewBindings.findChildViewById(rootView, R.id.verification_code_code_prefix);
      if (codePrefix == null) {
        break missingId;
      }

      // The root layout itself doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      // The container step sets no id, but id is overwritten here before the next search, so a
      // failure still reports the right view.
      id = R.id.verification_code_enter_code_to_confirm;
      LocalizedTextView enterCodeToConfirm = ViewBindings.findChildViewById(rootView, R.id.verification_code_enter_code_to_confirm);
      if (enterCodeToConfirm == null) {
        break missingId;
      }

      id = R.id.verification_code_image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.verification_code_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.verification_code_send_sms_button;
      LocalizedButton sendSmsButton = ViewBindings.findChildViewById(rootView, R.id.verification_code_send_sms_button);
      if (sendSmsButton == null) {
        break missingId;
      }

      id = R.id.verification_code_sms_has_sent;
      LocalizedTextView smsHasSent = ViewBindings.findChildViewById(rootView, R.id.verification_code_sms_has_sent);
      if (smsHasSent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new FragmentVerificationCodeBinding((LinearLayout) rootView, codeLayout, codeError,
          codeInputField, codePrefix, container, enterCodeToConfirm, image, sendSmsButton,
          smsHasSent);
    }
    // Turns the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
