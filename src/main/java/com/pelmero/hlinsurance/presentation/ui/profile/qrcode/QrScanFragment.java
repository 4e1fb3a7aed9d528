/*
 * Runs a QR scanning screen that takes codes from three sources: continuous camera decoding,
 * images picked from the gallery and handed to the view model, and codes pushed through the view
 * model's scanned-code LiveData. Each raw code goes through the view model's parseCode, and the
 * parsed ScanResult is then dispatched to a redeem call, a deep-link navigation, an analytics log
 * or an error dialog. The view model's ScanState LiveData decides which views are visible and
 * whether a success or failure dialog appears. One shared activeDialog field links the two paths:
 * the scanner is paused before a result is handled, and it is resumed from dialog dismiss handlers
 * or from onResume when no dialog is showing.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.fragment.FragmentKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.hlinsurance.R;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableComponent;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import app.ui.binding.QrCodeBinding;

import app.message.ErrorMessageText;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.qrcode.QrCodeViewModel;

import app.filepicker.FilePicker;
import app.filepicker.Logger;
import util.ScanResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class QrScanFragment
  extends BaseFragment<QrCodeViewModel, QrCodeBinding>
  implements DisposableComponent {

  /**
   * Collects subscriptions registered through addDisposable and disposes them all in onDestroy.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Registered while the fragment is being constructed, because the Activity Result API needs
   * registration before the fragment starts. A grant asks the view model to reset its state, and a
   * denial leaves the screen as it is.
   */
  private final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
    new ActivityResultContracts.RequestPermission(),
    granted -> {
      if (granted) {
        getViewModel().resetState();
      }
    }
  );
  /**
   * The dialog currently on screen, or null once a dismiss handler or a retry clears it. onResume
   * reads it so the camera is not restarted behind an open dialog.
   */
  private AlertDialog activeDialog;
  private FilePicker imagePicker;
  /**
   * Receives every decode from the continuous scan started in the Idle branch of
   * onScanStateChanged.
   */
  private final BarcodeCallback barcodeCallback = new BarcodeCallback() {
    @Override
    public void barcodeResult(final BarcodeResult result) {
      try {
        // A result with no text is ignored, and the scanner keeps running.
        if (result.getText() == null) {
          return;
        }
        // Pausing first stops the same code from being delivered again while it is handled or
        // while a dialog is up.
        pauseScanner();
        final QrCodeViewModel viewModel = getViewModel();
        String s = result.getText();
        // parseCode returns null for text it cannot interpret. Otherwise the parsed value is read
        // back through getScanResult, so the two calls must run in this order.
        if (viewModel.parseCode(s) == null) {
          showErrorDialog(R.string.qr_code_error_dialog_invalid);
        } else {
          handleScanResult(getViewModel().getScanResult());
        }
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }

    // Candidate points are not used. Only complete decodes drive this screen.
    @Override
    public void possibleResultPoints(final List<ResultPoint> resultPoints) {
    }
  };

  @Override
  public void addDisposable(final Disposable disposable) {
    disposables.add(disposable);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created before the view exists, and given its callback later in onViewCreated.
    imagePicker = new FilePicker(this);
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    inflater.inflate(R.menu.qr_code_gallery_menu, menu);
  }

  @Override
  public QrCodeBinding createBinding2(
    final LayoutInflater layoutInflater,
    final ViewGroup container
  ) {
    final QrCodeBinding binding = QrCodeBinding.inflate(layoutInflater, container, false);
    return binding;
  }

  @Override
  public void onDestroy() {
    // Subscriptions are disposed before the base teardown runs, and the view model is released
    // after it.
    disposables.dispose();
    super.onDestroy();
    getViewModel().release();
  }

  @Override
  public QrCodeViewModel createViewModel() {
    // Scoped to the activity, so this QrCodeViewModel and its LiveData outlive the fragment and
    // are shared with anything else in the activity that requests it.
    final QrCodeViewModel viewModel = new ViewModelProvider(requireActivity())
      .get(QrCodeViewModel.class);
    return viewModel;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // The gallery item opens the picker and returns true, which marks the selection as consumed.
    if (item.getItemId() == R.id.gallery) {
      openGalleryPicker();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops the camera whenever the fragment leaves the foreground.
    pauseScanner();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resume scanning only when no dialog is still on screen.
    if (activeDialog == null || (activeDialog != null && !activeDialog.isShowing())) {
      resumeScanner();
    }
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Retry on the no-network view pops this screen and resets the view model, through
    // RetryHandler.
    getBinding2().noNetworkView.setOnRetry(new RetryHandler());
    getBinding2().qrRequestPermissionView.setOnClickListener(new CameraPermissionRequest());

    // These observers are tied to the view lifecycle, so they stop when the view is destroyed
    // while the activity-scoped view model lives on.
    getViewModel()
      .getScanState()
      .observe(
        getViewLifecycleOwner(),
        state -> onScanStateChanged(this, state)
      );

    getViewModel()
      .getErrorMessages()
      .observe(
          getViewLifecycleOwner(),
        vouchers -> onVouchersLoaded(this, vouchers)
      );

    // Codes pushed into the view model from elsewhere take the same parse-and-dispatch path as
    // camera scans.
    getViewModel().getScannedCode().observe(
      getViewLifecycleOwner(),
        code -> onManualCodeEntered(this, code)
    );

    imagePicker.setCallback(new FilePicker.PickCallback() {
      @Override
      public void onPickStarted() {
        // Shows loading while the picker prepares the file, and each of the two later callbacks
        // hides it again.
        getViewModel().showLoading();
      }

      @Override
      public void onFileReady(FilePicker.SourceType type, File file) {
        getViewModel().hideLoading();
        // Logs the file size in bytes, or "null" when no file came back.
        Log.d("ImagePicker", String.valueOf(file != null ? file.length() : null));
        if (file != null) {
          getViewModel().decodeImage(file);
        }
      }

      @Override
      public void onError(FilePicker.PickError error) {
        Log.d("ImagePicker", error.toString());
        getViewModel().hideLoading();
      }
    });


    // The action bar is shown and options are enabled so that the gallery menu item is reachable.
    final ActionBar actionBar = ((AppCompatActivity) (requireActivity())).getSupportActionBar();
    if (actionBar != null) {
      actionBar.show();
    }
    setHasOptionsMenu(true);
  }

  /**
   * Dispatches a parsed result by its subtype. Coupon and Voucher results are logged under their
   * code and redeemed by id and code, and the outcome arrives later as a ScanState. Redirect
   * leaves the screen and hands a VIEW intent to MainActivity. Rejected and Accepted results are
   * only logged. Any other result shows the expiry message when it equals
   * ScanResult.Expired.INSTANCE, and the invalid-code message otherwise.
   */
  private void handleScanResult(final ScanResult scanResult) {
    if (scanResult instanceof ScanResult.Coupon) {
      logScanEvent(((ScanResult.Coupon) scanResult).item().code());
      Logger.logDebug("QrScanFragment: barcodeResult:55", "Coupon");
      getViewModel().redeem(
        ((ScanResult.Coupon) scanResult).item().id(),
        ((ScanResult.Coupon) scanResult).item().code()
      );
    } else if (scanResult instanceof ScanResult.Voucher) {
      Logger.logDebug("QrScanFragment: barcodeResult:55", "Voucher");
      logScanEvent(((ScanResult.Voucher) scanResult).item().code());
      getViewModel().redeem(
        ((ScanResult.Voucher) scanResult).item().id(),
        ((ScanResult.Voucher) scanResult).item().code()
      );
    } else if (scanResult instanceof ScanResult.Redirect) {
      logScanEvent(((ScanResult.Redirect) scanResult).item().code());

      final Uri uri = ((ScanResult.Redirect) scanResult).item().uri();
      // The back stack is popped first, so this screen is gone before the activity handles the
      // intent for the URI.
      FragmentKt.findNavController(this).popBackStack();

      ((MainActivity) (requireActivity())).handleIntent(new Intent(Intent.ACTION_VIEW, uri));
    } else if (scanResult instanceof ScanResult.Rejected) {
      logScanEvent(((ScanResult.Rejected) scanResult).item().code());
    } else if (scanResult instanceof ScanResult.Accepted) {
      logScanEvent(((ScanResult.Accepted) scanResult).item().code());
    } else {
      showErrorDialog(
        (Objects.equals(scanResult, ScanResult.Expired.INSTANCE))
          ? R.string.qr_code_error_dialog_expiry
          : R.string.qr_code_error_dialog_invalid
      );
    }
  }

  /**
   * Every branch first calls hideAllViews and then shows only what the state calls for. Empty,
   * Offline and any unmatched state all end on the no-network view.
   */
  private static void onScanStateChanged(
    final QrScanFragment scanFragment,
    final QrCodeViewModel.ScanState state
  ) {
    if (state instanceof QrCodeViewModel.ScanState.Idle) {
      scanFragment.hideAllViews();
      // With camera permission granted, the camera view is configured and decoding starts. Without
      // it, the permission view is shown instead, and tapping it launches the request.
      if (ContextCompat.checkSelfPermission(
        scanFragment.requireContext(),
        Manifest.permission.CAMERA
      ) == PackageManager.PERMISSION_GRANTED) {
        scanFragment.getBinding2().qrCodeView.setVisibility(View.VISIBLE);
        scanFragment.getBinding2().qrRequestPermissionView.setVisibility(View.GONE);
        // Restricts the decoder to QR codes, so other barcode formats are never reported.
        final List<BarcodeFormat> barcodeFormats = CollectionsKt.listOf(BarcodeFormat.QR_CODE);
        scanFragment.getBinding2().qrCodeView.getBarcodeView()
          .setDecoderFactory(new DefaultDecoderFactory(barcodeFormats));
        final Activity activity = scanFragment.getActivity();
        scanFragment.getBinding2().qrCodeView.initializeFromIntent(
          (activity != null) ? activity.getIntent() : null
        );
        // Replaces the view's status text with a blank.
        scanFragment.getBinding2().qrCodeView.setStatusText(" ");
        // decodeContinuous keeps delivering results to barcodeCallback until pauseScanner is
        // called.
        scanFragment.getBinding2().qrCodeView.decodeContinuous(scanFragment.barcodeCallback);
      } else {
        scanFragment.getBinding2().qrCodeView.setVisibility(View.GONE);

        scanFragment.getBinding2().qrRequestPermissionView.setVisibility(View.VISIBLE);
      }
    } else if (state instanceof QrCodeViewModel.ScanState.Loading) {
      scanFragment.hideAllViews();
      // hideAllViews has just hidden the loading indicator, so it is shown again here.
      scanFragment.getViewModel().showLoading();
    } else if (state instanceof QrCodeViewModel.ScanState.Empty) {
      scanFragment.hideAllViews();
      scanFragment.getBinding2().noNetworkView.setVisibility(View.VISIBLE);
    } else if (state instanceof QrCodeViewModel.ScanState.Offline) {
      scanFragment.hideAllViews();
      scanFragment.getBinding2().noNetworkView.setVisibility(View.VISIBLE);
    } else if (state instanceof QrCodeViewModel.ScanState.Success) {
      scanFragment.hideAllViews();
      // The dialog cannot be cancelled, so its OK button is the only way out. Storing it in
      // activeDialog keeps onResume from restarting the camera underneath it.
      scanFragment.activeDialog = new AlertDialog.Builder(
        scanFragment.requireContext(),
        R.style.AppAlertDialog
      )
        .setMessage(scanFragment.getString(R.string.qr_code_dialog_redeem_success))
        .setCancelable(false)
        .setNegativeButton(
          android.R.string.ok,
          (di, i) -> onRedeemSuccessClick(scanFragment, di, i)
        )
        .show();
    } else if (state instanceof QrCodeViewModel.ScanState.Failure) {
      scanFragment.hideAllViews();
      scanFragment.activeDialog = new AlertDialog.Builder(
        scanFragment.requireContext(),
        R.style.AppAlertDialog
      )
        .setMessage(scanFragment.getString(R.string.qr_code_dialog_redeem_fail))
        .setCancelable(false)
        .setNegativeButton(
          android.R.string.ok,
          (di, i) -> onRedeemFailClick(scanFragment, di, i)
        )
        .show();
    } else {
      scanFragment.hideAllViews();
      scanFragment.getBinding2().noNetworkView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Dismisses the dialog, leaves the screen and resets the view model. The reset matters because
   * the view model is activity-scoped and LiveData hands its latest value to new observers, so a
   * stale Success could otherwise be delivered again.
   */
  private static void onRedeemSuccessClick(
    final QrScanFragment scanFragment,
    final DialogInterface di,
    final int i
  ) {
    di.dismiss();
    FragmentKt.findNavController(scanFragment).popBackStack();
    scanFragment.activeDialog = null;
    scanFragment.getViewModel().resetState();
  }

  /**
   * Follows the same steps as the success handler, so a failed redemption also leaves the screen.
   */
  private static void onRedeemFailClick(
    final QrScanFragment scanFragment,
    final DialogInterface di,
    final int i
  ) {
    di.dismiss();
    FragmentKt.findNavController(scanFragment).popBackStack();
    scanFragment.activeDialog = null;
    scanFragment.getViewModel().resetState();
  }

  /**
   * A null list shows nothing. Each message is resolved against the current context, entries
   * resolved without a context become null and are dropped, and the rest are joined with newlines.
   * For example, messages resolving to "A" and "B" give the dialog text "A\nB".
   */
  private static void onVouchersLoaded(
    final QrScanFragment scanFragment,
    final List<ErrorMessageText> errorMessages
  ) {
    if (errorMessages != null) {
      final Collection<String> arrayList = new ArrayList<>(errorMessages.size());
      for (final ErrorMessageText errorMessage : errorMessages) {
        final Context context = scanFragment.getContext();
        arrayList.add(
          (context != null)
            ? errorMessage.resolve(context)
            : null
        );
      }
      scanFragment.showMessageDialog(
        TextUtils.join("\n", CollectionsKt.filterNotNull(arrayList))
      );
    }
  }

  private static void onManualCodeEntered(
    final QrScanFragment scanFragment,
    final String value
  ) {
    // A null value is ignored. Otherwise the scanner is paused and the code is parsed and
    // dispatched the same way as a camera result.
    if (value != null) {
      scanFragment.pauseScanner();
      if (scanFragment.getViewModel().parseCode(value) == null) {
        scanFragment.showErrorDialog(R.string.qr_code_error_dialog_invalid);
      } else {
        scanFragment.handleScanResult(scanFragment.getViewModel().getScanResult());
      }
    }
  }

  private void openGalleryPicker() {
    // The gallery is offered as the only source.
    this.imagePicker.selectSource(new FilePicker.SourceType[]{FilePicker.SourceType.Gallery});
  }

  private void pauseScanner() {
    getBinding2().qrCodeView.pause();
  }

  private void resumeScanner() {
    getBinding2().qrCodeView.resume();
  }

  /**
   * The dialog cannot be cancelled, so the scanner, which was paused before the error was shown,
   * resumes only through the Cancel button.
   */
  private void showErrorDialog(final int resId) {
    activeDialog = new AlertDialog.Builder(
      requireContext(),
      R.style.AppAlertDialog
    )
      .setMessage(resId)
      .setCancelable(false)
      .setNegativeButton(
        R.string.cancel,
        (dialog, which) -> onErrorDialogDismissed(QrScanFragment.this, dialog)
      )
      .show();
  }
  /**
   * Shown for joined error messages, and resumes the scanner through its Cancel button in the same
   * way as the error dialog.
   */
  private void showMessageDialog(final String message) {
    activeDialog = new AlertDialog.Builder(
      requireContext(),
      R.style.AppAlertDialog
    )
      .setMessage(message)
      .setCancelable(false)
      .setNegativeButton(
        R.string.cancel,
        (dialog, which) -> onMessageDialogDismissed(QrScanFragment.this, dialog)
      )
      .show();
  }

  /**
   * Hides every status view. The loading indicator is hidden through the view model rather than
   * the binding.
   */
  private void hideAllViews() {
    getBinding2().qrRequestPermissionView.setVisibility(View.GONE);
    getBinding2().serverUnderMaintenanceView.setVisibility(View.GONE);
    getViewModel().hideLoading();
    getBinding2().noNetworkView.setVisibility(View.GONE);
  }

  /**
   * Logs an analytics scan event with the scanned code as the channel parameter. The event and
   * parameter names come from string resources.
   */
  private void logScanEvent(final String channel) {
    final Bundle channelBundle = new Bundle();
    channelBundle.putString(
      getString(R.string.ga_param_channel),
      channel
    );
    FirebaseAnalytics.getInstance(requireContext()).logEvent(
      getString(R.string.ga_qr_code_scan),
      channelBundle
    );
  }

  /**
   * Resumes the camera that was paused before the dialog opened, and clears activeDialog so later
   * onResume calls also resume it.
   */
  private static void onMessageDialogDismissed(
    final QrScanFragment scanFragment,
    final DialogInterface dialog
  ) {
    dialog.dismiss();
    scanFragment.resumeScanner();
    scanFragment.activeDialog = null;
  }
  private static void onErrorDialogDismissed(
    final QrScanFragment scanFragment,
    final DialogInterface dialog
  ) {
    dialog.dismiss();
    scanFragment.resumeScanner();
    scanFragment.activeDialog = null;
  }

  /**
   * A Kotlin zero-argument function, with arity 0 passed to Lambda, so that it can be given to the
   * no-network view's setOnRetry.
   */
  final class RetryHandler
    extends Lambda<Unit>
    implements Function0<Unit> {
    public RetryHandler() {
      super(0);
    }

    @Override
    public Unit invoke() {
      onRetry();
      return Unit.INSTANCE;
    }

    /**
     * Leaves the screen, clears any dialog reference and resets the view model state.
     */
    public final void onRetry() {
      FragmentKt.findNavController(QrScanFragment.this).popBackStack();
      activeDialog = null;
      getViewModel().resetState();
    }
  }
  /**
   * A Kotlin zero-argument function given as the permission view's click listener. It launches the
   * camera permission request, and the result is handled by cameraPermissionLauncher.
   */
  final class CameraPermissionRequest
    extends Lambda<Unit>
    implements Function0<Unit> {
    public CameraPermissionRequest() {
      super(0);
    }

    @Override
    public Unit invoke() {
      requestCameraPermission();
      return Unit.INSTANCE;
    }

    public final void requestCameraPermission() {
      cameraPermissionLauncher.launch("android.permission.CAMERA");
    }
  }
}
