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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlPhoneView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * Binding for view_hl_fast_trans; container is the root itself, not a separate child.
 */
public final class ViewHlFastTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView emailView;

  @NonNull
  public final HlSingleLineInputView fastIdView;

  @NonNull
  public final HlPhoneView phoneView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HlSingleLineDropDownView typeDropDown;

  private ViewHlFastTransBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView emailView, @NonNull HlSingleLineInputView fastIdView,
      @NonNull HlPhoneView phoneView, @NonNull LinearLayout container,
      @NonNull HlSingleLineDropDownView typeDropDown) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.fastIdView = fastIdView;
    this.phoneView = phoneView;
    this.container = container;
    this.typeDropDown = typeDropDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHlFastTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the view is added afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.view_hl_fast_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHlFastTransBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming that view; later views are not searched.
    missingId: {
      id = R.id.emailView;
      HlSingleLineInputView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.fastIdView;
      HlSingleLineInputView fastIdView = ViewBindings.findChildViewById(rootView, id);
      if (fastIdView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      HlPhoneView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // No lookup here: container is the root cast directly, so it can never be reported missing
      // and getRoot returns the same object.
      LinearLayout container = (LinearLayout) rootView;

      // typeDropDown is looked up last, so it is reported only when every earlier view exists.
      id = R.id.typeDropDown;
      HlSingleLineDropDownView typeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (typeDropDown == null) {
        break missingId;
      }

      // rootView and container hold the same LinearLayout instance.
      return new ViewHlFastTransBinding((LinearLayout) rootView, emailView, fastIdView, phoneView,
          container, typeDropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
