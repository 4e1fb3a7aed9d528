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
 * Binding for view_hl_fast_trans; typeHolderView is the root itself, not a separate child.
 */
public final class ViewHlFastTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView emailView;

  @NonNull
  public final HlSingleLineInputView idView;

  @NonNull
  public final HlPhoneView phoneView;

  @NonNull
  public final LinearLayout typeHolderView;

  @NonNull
  public final HlSingleLineDropDownView typeDropDownView;

  private ViewHlFastTransBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView emailView, @NonNull HlSingleLineInputView idView,
      @NonNull HlPhoneView phoneView, @NonNull LinearLayout typeHolderView,
      @NonNull HlSingleLineDropDownView typeDropDownView) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.idView = idView;
    this.phoneView = phoneView;
    this.typeHolderView = typeHolderView;
    this.typeDropDownView = typeDropDownView;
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
      HlSingleLineInputView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      HlPhoneView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // No lookup here: typeHolderView is the root cast directly, so it can never be reported missing
      // and getRoot returns the same object.
      LinearLayout typeHolderView = (LinearLayout) rootView;

      // typeDropDownView is looked up last, so it is reported only when every earlier view exists.
      id = R.id.typeDropDown;
      HlSingleLineDropDownView typeDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (typeDropDownView == null) {
        break missingId;
      }

      // rootView and typeHolderView hold the same LinearLayout instance.
      return new ViewHlFastTransBinding((LinearLayout) rootView, emailView, idView, phoneView,
          typeHolderView, typeDropDownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
