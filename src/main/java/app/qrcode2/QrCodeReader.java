/*
 * Decodes one QR code from a binarized image and hands the module matrix to a single shared
 * Decoder. A pure, axis-aligned code is sampled directly from the pixels; otherwise the detector
 * first locates the code and supplies its corner points. The decoded text, raw bytes and points
 * become a Result, and byte segments, error correction level and structured-append data are added
 * as metadata only when present. extractPureBits relies on computeModuleSize, which measures
 * pixels per module from the top-left finder pattern, before it samples each module.
 */
package app.qrcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

import java.util.List;
import java.util.Map;

import com.google.zxing.FormatException;

/**
 * 定義二維碼解碼介面
 */

public class QrCodeReader implements Reader {

    /**
     * Shared empty point array for pure-barcode decoding, where no corner positions are located.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    private final Decoder decoder = new Decoder();

    /**
     * 解碼影像中的二維碼
     *
     * @param image 要解碼的圖片
     * @return 解碼結果
     */
    @Override
    public Result decode(BinaryBitmap image)
            throws FormatException, NotFoundException, ChecksumException {
        // Passing null hints means the detector path below is always taken.
        return decode(image, null);
    }

    /**
     * 解碼二維碼。提示中含 PURE_BARCODE 時直接讀取純條碼影像，
     * 否則先偵測條碼的位置。
     *
     * @param image 要解碼的圖片
     * @param hints 解碼提示，可為 null
     * @return 解碼結果
     */

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws FormatException, NotFoundException, ChecksumException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters, not the value mapped to it.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = decoder.decode(bits, hints);
            points = NO_POINTS;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }

        // Correct the points for mirrored codes
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }

        // The result is tagged QR_CODE. Each metadata entry below is attached only when the
        // decoder produced it, so readers must treat all of them as optional.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.hasStructuredAppend()) {
            // The sequence number and parity are only meaningful together, so both are set under
            // the same check.
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }
        return result;
    }

    /**
     * No per-call state is kept in fields here, so there is nothing to clear between images.
     */
    @Override
    public void reset() {
        // do nothing
    }

    /**
     * 從只含一個條碼的純黑白影像中直接讀出模組矩陣
     *
     * @param image 影象
     * @return 條碼的模組矩陣
     * @throws NotFoundException 無法讀出方形條碼時
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
        // These are the first and last dark pixels. A blank image yields null for both and is
        // reported as not found.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The module size is measured before the box is squared up below, from the unmodified
        // top-left corner.
        float moduleSize = computeModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];
        // A box of one pixel or less in either direction cannot hold a code.
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (bottom - top != right - left) {
            // Assume it's a square, so use height as the width
            right = left + (bottom - top);
            if (right >= image.getWidth()) {
                // Abort if that would not fit in this image
                throw NotFoundException.getNotFoundInstance();
            }
        }

        // For example, left 0, right 209 and a module size of 10 give round(210 / 10) = 21 modules
        // across.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        // A module size more than twice the box size rounds the count to zero.
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (matrixHeight != matrixWidth) {
            // Only possibly decode square regions
            throw NotFoundException.getNotFoundInstance();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module.
        int nudge = (int) (moduleSize / 2.0f);
        top += nudge;
        left += nudge;

        // But careful that this does not sample off the edge
        int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
        // Example: left 0, module size 10, nudge 5 and 21 modules put the last sample at 5 + 200 =
        // 205, which is inside right 209, so no shift is needed. A shortfall larger than the nudge
        // cannot be absorbed.
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {
                // Neither way fits; abort
                throw NotFoundException.getNotFoundInstance();
            }
            left -= nudgedTooFarRight;
        }
        int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {
                // Neither way fits; abort
                throw NotFoundException.getNotFoundInstance();
            }
            top -= nudgedTooFarDown;
        }

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        // Reads one pixel per module at the truncated offset x or y times the module size, and
        // sets the bit when that pixel is dark.
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + (int) (x * moduleSize), iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * 從左上角沿對角線數到第五次黑白轉換，以其長度的七分之一作為模組大小
     */
    private static float computeModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        // The walk starts on dark at the first dark pixel. The finder pattern's 1:1:3:1:1
        // dark-light-dark-light-dark run spans 7 modules, so the fifth color change lands just
        // past it.
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.get(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching the right or bottom edge before the fifth change means no complete finder
        // pattern was crossed.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Example: a fifth change 70 pixels along the diagonal gives 10 pixels per module.
        return (x - leftTopBlack[0]) / 7.0f;
    }
}
