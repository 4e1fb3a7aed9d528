/*
 * Binds a constraint-layout widget holding a scanner container and a text used as a button.
 * Inflate builds it from the layout and passes it to bind. Bind returns the binding or throws
 * naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class QrRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llScanner;

  @NonNull
  public final TextView tvButton;

  private QrRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llScanner, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.llScanner = llScanner;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only when attachToParent is true. Parent still supplies layout parameters
    // either way.
    View root = inflater.inflate(R.layout.widget_qr_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrRequestPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The scanner container is checked first, so if both views are missing, only llScanner is
      // reported.
      id = R.id.llScanner;
      LinearLayout scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new QrRequestPermissionBinding((ConstraintLayout) rootView, scanner, button);
    }
    // Reports the missing ID by resource name through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
