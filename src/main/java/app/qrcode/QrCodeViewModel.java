package app.qrcode;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import java.io.File;

import app.filepicker.Logger;
import app.filepicker.QrCodeKt;
import app.filepicker.QrPayload;
import app.filepicker.QrResult;
import app.filepicker.QrSegment;
import app.qrcode2.QrCodeReader;
import app.usecase.UserProfileService;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.ScanResult;
import validation.VoucherState;

/**
 * The QR scan screen: turns a scanned or picked text into a ScanResult and redeems coupons and
 * vouchers. Kept in the activity's store, so release() clears what one visit left behind.
 */
public final class QrCodeViewModel extends BaseViewModel {
    private static final String TAG = QrCodeViewModel.class.getSimpleName();

    private final UserProfileService userService;
    /**
     * Starts as Idle and is only ever set to a ScanState instance, so observers always get a state
     * at once.
     */
    private final MutableLiveData<ScanState> scanState = new MutableLiveData<>(ScanState.Idle.INSTANCE);
    /**
     * Null means no picture has been read. decodeImage sets empty text, never null, when it finds
     * no code.
     */
    private final MutableLiveData<String> scannedCode = new MutableLiveData<>(null);
    /**
     * The last parse result. It is null after release or after a text that was not understood.
     */
    private ScanResult scanResult;

    /** The screen's state: scanning, waiting for the server, or the outcome of a redeem. */
    public abstract static class ScanState {
        private ScanState() {
        }

        public static final class Idle extends ScanState {
            public static final Idle INSTANCE = new Idle();
        }

        public static final class Loading extends ScanState {
            public static final Loading INSTANCE = new Loading();
        }

        /** The server gave no answer to use (under maintenance). */
        public static final class Empty extends ScanState {
            public static final Empty INSTANCE = new Empty();
        }

        /** The request did not reach the server. */
        public static final class Offline extends ScanState {
            public static final Offline INSTANCE = new Offline();
        }

        public static final class Success extends ScanState {
            public static final Success INSTANCE = new Success();
        }

        public static final class Failure extends ScanState {
            public static final Failure INSTANCE = new Failure();
        }
    }

    public QrCodeViewModel(Application application) {
        super(application);
        this.userService = ((HlApplication) application).getUserService();
    }

    public LiveData<ScanState> getScanState() {
        return scanState;
    }

    /** Texts read from a picked picture; the screen handles them like a camera scan. */
    public LiveData<String> getScannedCode() {
        return scannedCode;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    /**
     * Goes back to Idle after an outcome has been shown, but keeps scanResult and scannedCode.
     */
    public void resetState() {
        scanState.setValue(ScanState.Idle.INSTANCE);
    }

    /**
     * Without this, the next visit would see the previous text and state, because the view model
     * outlives one visit in the activity's store.
     */
    public void release() {
        scanResult = null;
        scannedCode.setValue(null);
        scanState.setValue(ScanState.Idle.INSTANCE);
    }

    /**
     * A link (a text with a scheme, such as https:// or the app's own links) is a Redirect. A
     * mobile QR code (seven "-"-separated fields) gives Expired past its date, Voucher for type V,
     * Coupon for a sale code (S), Accepted for claim and renewal codes (C, R) and Rejected for a
     * lost-card code (L). Any other text with exactly one "-" is a reward coupon. Returns null, and
     * keeps no result, for a text this screen does not understand.
     */
    public ScanResult parseCode(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Trimmed so surrounding spaces or a trailing newline do not break the link test or the
        // decoding. The items keep the trimmed text.
        String value = text.trim();
        ScanResult result = null;
        Uri uri = Uri.parse(value);
        // Both tests are needed. Uri.parse also finds a scheme in a text such as "S:123", so only
        // a text that contains "://" counts as a link.
        if (value.contains("://") && uri.getScheme() != null) {
            result = new ScanResult.Redirect(new ScanResult.Item(value, value, uri));
        } else {
            QrResult qrResult = QrCodeKt.decryptQrCode(value);
            if (qrResult instanceof QrResult.Invalid) {
                // Every Invalid decode is reported as Expired.
                result = ScanResult.Expired.INSTANCE;
            } else if (qrResult instanceof QrResult.WithPayload) {
                QrPayload payload = ((QrResult.WithPayload) qrResult).getPayload();
                // The item keeps the scanned text and the payload's code, with no Uri.
                ScanResult.Item item = new ScanResult.Item(value, payload.getCode(), null);
                if (qrResult instanceof QrResult.Voucher) {
                    result = new ScanResult.Voucher(item);
                } else if (qrResult instanceof QrResult.Sale) {
                    result = new ScanResult.Coupon(item);
                } else if (qrResult instanceof QrResult.Lost) {
                    result = new ScanResult.Rejected(item);
                } else {
                    // Every other payload kind, such as claim and renewal codes, is Accepted.
                    result = new ScanResult.Accepted(item);
                }
            } else {
                // Reached only for a text that is neither a link nor a decodable mobile code.
                QrSegment segment = QrCodeKt.decryptTopLevelSegment(value);
                if (segment != null) {
                    result = new ScanResult.Coupon(new ScanResult.Item(value, segment.getFirst(), null));
                }
            }
        }
        // Stored even when null, so a text that is not understood also drops the previous result.
        scanResult = result;
        return result;
    }

    /**
     * Sends the scanned text to the server. A true answer is Success, a false one or validation
     * errors Failure, a maintenance answer Empty and no answer Offline.
     */
    public void redeem(String id, String code) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.logDebug(TAG, "redeem " + code);
        // The state stays Loading until the callback sets one of the outcome states.
        scanState.setValue(ScanState.Loading.INSTANCE);
        // setValue requires the main thread, so the callback has to arrive there.
        userService.redeemReward(id, state -> {
            if (state instanceof VoucherState.Flag) {
                scanState.setValue(((VoucherState.Flag) state).getValue() ? ScanState.Success.INSTANCE : ScanState.Failure.INSTANCE);
            } else if (state instanceof VoucherState.Errors) {
                scanState.setValue(ScanState.Failure.INSTANCE);
            } else if (state instanceof VoucherState.Idle) {
                scanState.setValue(ScanState.Empty.INSTANCE);
            } else {
                // Any other state, including no answer at all, counts as Offline.
                scanState.setValue(ScanState.Offline.INSTANCE);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Reads a QR code from a picture file. The text found goes to getScannedCode; a picture
     * without a readable code shows the invalid-code message through a null parse.
     */
    public void decodeImage(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String text = "";
        // decodeFile returns null for a missing or undecodable file, and the text then stays
        // empty.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One packed ARGB int per pixel. For example, 1080 x 1920 gives 2,073,600 ints, about
            // 8 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                // RGBLuminanceSource reads the ints row by row with a stride of width, which
                // matches the getPixels call above.
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
                text = new QrCodeReader().decode(binaryBitmap).getText();
            } catch (Exception e) {
                Logger.logDebug(TAG, "no QR code in picture: " + e);
            }
        }
        // Always set, even when empty, so each picked picture gives one update. setValue needs the
        // main thread, so this method runs there.
        scannedCode.setValue(text);
    }
}
