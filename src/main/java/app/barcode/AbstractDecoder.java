/*
 * Decodes barcodes from a camera frame, given as YUV bytes plus a crop rectangle, using one ZXing
 * Reader that the subclass supplies through createReader. decode first tries the crop as it is.
 * When the config allows, it then tries a copy of the frame turned a quarter turn, and then the
 * inverted image. Each attempt goes through decodeInternal, which uses a hybrid binarizer and,
 * optionally, a global histogram one. The reader is reset after every decode call, and exceptions
 * are swallowed, so the caller gets the result or null.
 */
package app.barcode;

import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;

import java.util.Map;

import app.config.DecodeConfig;
import log.Logger;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.GlobalHistogramBinarizer;

/**
 * AbstractDecoder 是一个专门用于二维码识别的抽象类。
 * 该类的设计目的是作为不同二维码识别处理器的基类，提供识别二维码的基本功能。
 */
public abstract class AbstractDecoder extends BaseDecoder {

    /**
     * Created by initReader in the constructor and reused by every decode call on this instance.
     */
    public Reader reader;

    /**
     * 构造一个 AbstractDecoder 实例，允许传入解码相关的提示信息。
     *
     * @param hints 解码时使用的提示信息，用于指导解码器的工作方式。
     */
    public AbstractDecoder(@Nullable Map<DecodeHintType, Object> hints) {
        // Wraps the hints in a new DecodeConfig so that both constructors follow the same path.
        this(new DecodeConfig().setHints(hints));
    }

    public AbstractDecoder(@Nullable DecodeConfig config) {
        super(config);
        // Runs after the base constructor, so hints and config are already set. Subclass field
        // initialisers have not run yet when createReader is called.
        initReader();
    }

    @Override
    @Nullable
    public Result decode(byte[] data, int dataWidth, int dataHeight,
                                        int left, int top, int width, int height) {
        Result rawResult = null;
        // Without a reader no attempt is made and null is returned.
        if (reader != null) {
            try {
                long start = System.currentTimeMillis();
                // The final false means the crop is not mirrored horizontally.
                LuminanceSource source = new PlanarYUVLuminanceSource(data, dataWidth, dataHeight, left, top, width, height, false);

                rawResult = decodeInternal(source, tryHarder);
                if (rawResult == null) {
                    if (config != null) {
                        // 1, 优先旋转90度
                        if (config.isRotateDecode()) {
                            // Only the first dataWidth*dataHeight bytes, the luminance plane, are
                            // rotated; the rest of the copy stays zero. Pixel (x, y) moves to row
                            // x, column dataHeight-1-y, in a frame dataHeight wide, which is a
                            // clockwise quarter turn. In a 4-wide, 3-high frame, (1, 0) lands at
                            // 1*3+3-0-1 = 5, which is row 1, column 2.
                            byte[] rotateData = new byte[data.length];
                            for (int y = 0; y < dataHeight; y++) {
                                for (int x = 0; x < dataWidth; x++) {
                                    rotateData[x * dataHeight + dataHeight - y - 1] =
                                            data[x + y * dataWidth];
                                }
                            }

                            // The crop size is swapped, and its origin is passed as (top, left),
                            // to match the rotated frame, which is dataHeight wide and dataWidth
                            // high.
                            int tmp = width;
                            width = height;
                            height = tmp;
                            LuminanceSource rotateSource = new PlanarYUVLuminanceSource(rotateData, dataHeight, dataWidth, top, left,
                                    width, height, false);
                            rawResult = decodeInternal(rotateSource, config.isRotateTryHarder());
                        }

                        // 2, 再尝试变换后的数据源
                        if (rawResult == null && config.isTransformDecode()) {
                            // Inversion is applied to the unrotated source, which suits light
                            // codes on dark backgrounds.
                            rawResult = decodeInternal(source.invert(), config.isTransformTryHarder());
                        }
                    }
                }

                if (rawResult != null) {
                    Logger.log("Found barcode in " + (System.currentTimeMillis() - start) + " ms");
                }
            } catch (Exception ignored) {
            } finally {
                // Being in finally, the reset runs after a success, a failure or an exception
                // alike.
                reader.reset();
            }
        }
        return rawResult;
    }

    /**
     * Tries a HybridBinarizer bitmap first. Only when tryHarder is set and that fails does it try
     * again with a GlobalHistogramBinarizer over the same source. Decode exceptions mean "not found" and
     * come back as null.
     */
    public final Result decodeInternal(LuminanceSource source, boolean tryHarder) {
        Result rawResult = null;

        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            rawResult = reader.decode(bitmap, hints);
        } catch (Exception ignored) {
            // continue
        }

        if (tryHarder && rawResult == null) {
            try {
                BinaryBitmap bitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                rawResult = reader.decode(bitmap, hints);
            } catch (Exception ignored) {
                // continue
            }
        }

        return rawResult;
    }

    /**
     * 初始化二维码阅读器。
     * 该方法由子类实现，返回特定类型的二维码阅读器。
     *
     * @return 用于识别二维码的阅读器。
     */
    public abstract Reader createReader();

    /**
     * Called from the constructor; calling it later replaces the reader used by the decodes that
     * follow.
     */
    public final void initReader() {
        reader = createReader();
    }

}
