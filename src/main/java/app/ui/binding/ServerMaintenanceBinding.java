/*
 * Binds the server maintenance layout's remark text view. Instead of creating a standalone root,
 * it inflates that layout into a caller-supplied parent, so the binding's root is the parent
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ServerMaintenanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LocalizedTextView remarkText;

  private ServerMaintenanceBinding(@NonNull View rootView, @NonNull LocalizedTextView remarkText) {
    this.rootView = rootView;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException naming the parameter before inflation,
    // because the layout is added straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind then searches parent,
    // so getRoot returns parent.
    inflater.inflate(R.layout.view_server_under_maintenance, parent);
    return bind(parent);
  }

  @NonNull
  public static ServerMaintenanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.server_maintenance_remark;
      LocalizedTextView remarkText = ViewBindings.findChildViewById(rootView, R.id.server_maintenance_remark);
      if (remarkText == null) {
        break missingId;
      }

      return new ServerMaintenanceBinding(rootView, remarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
