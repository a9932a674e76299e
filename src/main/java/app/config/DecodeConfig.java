package app.config;

import androidx.annotation.Nullable;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * 解码配置. The hints go to the zxing reader. When the first pass finds nothing, the decoders
 * try the frame rotated by 90° (for 1D barcodes held upright; QR codes read at any angle) and
 * then the inverted frame (light code on a dark background), as the flags below say.
 */
public class DecodeConfig {

    @Nullable
    public Map<DecodeHintType, Object> hints;

    /**
     * Off: the decoders here only read QR codes, which zxing finds at any rotation.
     */
    public boolean rotateDecode = false;
    public boolean rotateTryHarder = false;

    /**
     * On, so inverted (light on dark) codes are read too.
     */
    public boolean transformDecode = true;
    public boolean transformTryHarder = false;

    /**
     * Returns this config, so it can be chained after the constructor.
     */
    public DecodeConfig setHints(@Nullable Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    @Nullable
    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public boolean isRotateDecode() {
        return rotateDecode;
    }

    public boolean isRotateTryHarder() {
        return rotateTryHarder;
    }

    public boolean isTransformDecode() {
        return transformDecode;
    }

    public boolean isTransformTryHarder() {
        return transformTryHarder;
    }
}
