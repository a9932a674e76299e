package app.barcode;

import androidx.annotation.Nullable;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Map;

import app.config.DecodeConfig;

/**
 * 二维码解码器基类. Keeps the config and the hints taken from it; subclasses do the decoding.
 */
public abstract class BaseDecoder {

    /**
     * May be null, in which case only the first decode pass runs.
     */
    @Nullable
    public DecodeConfig config;

    /**
     * The config's hints, or null for zxing's defaults.
     */
    @Nullable
    public Map<DecodeHintType, Object> hints;

    /**
     * True when the hints ask for TRY_HARDER; the first pass then also tries a
     * GlobalHistogramBinarizer.
     */
    public boolean tryHarder;

    public BaseDecoder(@Nullable DecodeConfig config) {
        this.config = config;
        if (config != null) {
            hints = config.getHints();
        }
        tryHarder = hints != null && Boolean.TRUE.equals(hints.get(DecodeHintType.TRY_HARDER));
    }

    /**
     * Decodes the area left, top, width, height of a Y (luminance) plane that is dataWidth by
     * dataHeight, such as the first plane of an NV21 camera frame. Returns null when nothing is
     * found.
     */
    @Nullable
    public abstract Result decode(byte[] data, int dataWidth, int dataHeight,
                                  int left, int top, int width, int height);
}
