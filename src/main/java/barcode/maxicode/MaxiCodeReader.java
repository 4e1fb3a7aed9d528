package barcode.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

/**
 * This implementation can detect and decode MaxiCodes in an image.
 */
public final class MaxiCodeReader implements Reader {

  /**
   * MaxiCode results carry no location points, so one shared empty array serves every result.
   */
  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded result
   * @throws NotFoundException   if a MaxiCode cannot be found
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException,
      ChecksumException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    DecoderResult decoderResult;
    BitMatrix bits = sampleGrid(image.getBlackMatrix());
    decoderResult = decoder.decode(bits, hints);

    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
        NO_POINTS, BarcodeFormat.MAXICODE);

    // The level is attached as metadata only when the decoder reports one.
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }

  /**
   * The reader keeps no per-image state, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

  /**
   * This method detects a manually cropped Maxicode (just a square bitmap which
   * contains a Maxicode symbol)
   *
   * @param image The bitmap which should contain a Maxicode symbol
   * @throws NotFoundException   if no enclosing rectangle is found in the image
   */
  private static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {

    int sampleDimension = 30;

    // The whole set-pixel bounding box is taken as the symbol, so any stray dark pixel outside it
    // skews every sample point.
    int[] enclosingRectangle = image.getEnclosingRectangle();
    // An image with no set pixel has no rectangle; report not-found instead of sampling nothing.
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Result grid is 30 columns by 33 rows, the fixed sample size the decoder expects.
    BitMatrix bits = new BitMatrix(sampleDimension, 33);

    // We're going to scan through the cropped image (image) and pull out the bits which are used in the maxicode
    // symbol itself. There are a total of 33 rows of data in the symbol and each row has a maximum of 30 bits.

    for (int y = 0; y < 33; y++) {
      // Samples the vertical centre of each of the 33 rows: with height 330, row 0 reads at 5 +
      // top and row 32 at 325 + top.
      int yoff = (y * height + height / 2) / 33 + top;
      for (int x = 0; x < 30; x++) {
        // Odd rows are shifted right by half a module, so the grid follows the staggered hexagonal
        // layout; with width 300, row 0 starts at 5 + left and row 1 at 10 + left.
        int xoff = (x * width + width / 2 + (y & 0x01) * width / 2) / 30 + left;
        if (image.get(xoff, yoff)) {
          bits.set(x, y);
        }
      }
    }

    return bits;

  }
}
