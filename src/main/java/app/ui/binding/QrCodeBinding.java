/*
 * Binds a QR scanning screen whose ConstraintLayout root holds a barcode scanner view and three
 * state views: one for no network, one for a permission request and one for server maintenance.
 * inflate creates the root and attaches it only when asked, then calls bind. bind requires all
 * four children, so a layout lacking any of them fails with NullPointerException naming the
 * missing id. This class does not start, pause or show or hide any of these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pelmero.hlinsurance.presentation.ui.error.NoNetworkView;
import com.pelmero.hlinsurance.presentation.ui.widget.QRRequestPermissionsView;
import com.pelmero.hlinsurance.presentation.ui.widget.ServerUnderMaintenanceView;

public final class QrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id profile_no_network, which differs from the field name.
   */
  @NonNull
  public final NoNetworkView noNetworkView;

  @NonNull
  public final DecoratedBarcodeView qrCodeView;

  @NonNull
  public final QRRequestPermissionsView qrRequestPermissionView;

  @NonNull
  public final ServerUnderMaintenanceView serverUnderMaintenanceView;

  private QrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull NoNetworkView noNetworkView,
      @NonNull DecoratedBarcodeView qrCodeView,
      @NonNull QRRequestPermissionsView qrRequestPermissionView,
      @NonNull ServerUnderMaintenanceView serverUnderMaintenanceView) {
    this.rootView = rootView;
    this.noNetworkView = noNetworkView;
    this.qrCodeView = qrCodeView;
    this.qrRequestPermissionView = qrRequestPermissionView;
    this.serverUnderMaintenanceView = serverUnderMaintenanceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If the no-network view is found but the scanner is absent, id is R.id.qr_code_view when
      // the block is left. The permission and maintenance lookups are then skipped.
      id = R.id.profile_no_network;
      NoNetworkView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      // DecoratedBarcodeView comes from the imported barcode scanner library. It is only
      // referenced here; this binding never starts or pauses it.
      id = R.id.qr_code_view;
      DecoratedBarcodeView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.qr_request_permission_view;
      QRRequestPermissionsView qrRequestPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (qrRequestPermissionView == null) {
        break missingId;
      }

      id = R.id.server_under_maintenance_view;
      ServerUnderMaintenanceView serverUnderMaintenanceView = ViewBindings.findChildViewById(rootView, id);
      if (serverUnderMaintenanceView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all four lookups succeed.
      return new QrCodeBinding((ConstraintLayout) rootView, noNetworkView, qrCodeView,
          qrRequestPermissionView, serverUnderMaintenanceView);
    }
    // The message reports the resource name of the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
