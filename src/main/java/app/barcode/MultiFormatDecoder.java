/*
 * Decodes barcodes with a ZXing MultiFormatReader from a YUV frame and a crop rectangle. It uses
 * the same fallback order as AbstractDecoder: the crop as it is, then a clockwise quarter-turned
 * copy when the config enables rotation, then the inverted image. It keeps its own reader, applies
 * the hints at the start of each decode, and resets the reader in a finally block after every
 * call.
 */
package app.barcode;

import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import java.util.Map;

import app.config.DecodeConfig;
import log.Logger;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.GlobalHistogramBinarizer;

public class MultiFormatDecoder extends BaseDecoder {

    /**
     * Created in the DecodeConfig constructor, which every other constructor reaches.
     */
    public MultiFormatReader multiReader;

    public MultiFormatDecoder() {
        // The cast picks the DecodeConfig constructor over the Map one, because a bare null would
        // be ambiguous.
        this((DecodeConfig)null);
    }

    private Result decodeInternal(LuminanceSource source, boolean tryHarder) {
        Result rawResult = null;

        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

            // A failure with the hybrid binarizer counts only as not found. The global histogram
            // binarizer is tried only when tryHarder is set.
            rawResult = multiReader.decodeWithState(bitmap);
        } catch (Exception ignored) {
            // continue
        }

        if (tryHarder && rawResult == null) {
            try {
                BinaryBitmap bitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));

                rawResult = multiReader.decodeWithState(bitmap);
            } catch (Exception ignored) {
                // continue
            }
        }

        return rawResult;
    }

    private void createReader() {
        multiReader = new MultiFormatReader();
    }

    /**
     * 识别二维码的具体方法。
     * 使用二维码识别类库解析二维码，返回解析结果。
     */
    @Override
    @Nullable
    public Result decode(byte[] data, int dataWidth, int dataHeight,
                               int left, int top, int width, int height) {

        Result rawResult = null;

        try {
            long start = System.currentTimeMillis();

            // Hints are applied here because decodeWithState reads the state set up by setHints
            // rather than taking hints on each call.
            multiReader.setHints(hints);
            LuminanceSource source = new PlanarYUVLuminanceSource(data, dataWidth, dataHeight, left, top, width, height, false);

            rawResult = decodeInternal(source, tryHarder);
            if (rawResult == null) {
                if (config != null) {
                    // 1, 优先旋转90度
                    if (config.isRotateDecode()) {
                        // Same quarter turn as in AbstractDecoder: pixel (x, y) moves to index
                        // x*dataHeight + dataHeight-1-y. In a 4-wide, 3-high frame, (2, 1) lands
                        // at 2*3+3-1-1 = 7. Only the luminance bytes are moved.
                        byte[] rotateData = new byte[data.length];
                        for (int y = 0; y < dataHeight; y++) {
                            for (int x = 0; x < dataWidth; x++) {
                                rotateData[x * dataHeight + dataHeight - y - 1] =
                                        data[x + y * dataWidth];
                            }
                        }

                        int tmp = width;
                        width = height;
                        height = tmp;
                        // The rotated frame is dataHeight wide and dataWidth high, so the crop
                        // origin and size are swapped to follow it.
                        LuminanceSource rotateSource = new PlanarYUVLuminanceSource(rotateData, dataHeight, dataWidth, top, left,
                                width, height, false);
                        rawResult = decodeInternal(rotateSource, config.isRotateTryHarder());
                    }

                    // 2, 再尝试变换后的数据源
                    if (rawResult == null && config.isTransformDecode()) {
                        rawResult = decodeInternal(source.invert(), config.isTransformTryHarder());
                    }
                }
            }

            if (rawResult != null) {
                Logger.log("Found barcode in " + (System.currentTimeMillis() - start) + " ms");
            }

            // Returning from inside try still runs the finally block, so the reader is reset
            // before the result is handed back.
            return rawResult;
        } catch (Exception ignored) {
        } finally {
            multiReader.reset();
        }

        // Reached only after an exception, returning whatever result had been found before it.
        return rawResult;
    }

    public MultiFormatDecoder(@Nullable Map<DecodeHintType, Object> hints) {
        this(new DecodeConfig().setHints(hints));
    }

    public MultiFormatDecoder(@Nullable DecodeConfig config) {
        super(config);
        // Runs after BaseDecoder's constructor, so the reader exists before any decode call.
        createReader();
    }
}
