package app.config;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 默认解码参数
 */
public class DecodeDefaults {

    /**
     * QR codes only, UTF-8 text, and TRY_HARDER so each pass also tries the slower binarizer.
     * Read-only; copy it to change a hint.
     */
    public static final Map<DecodeHintType, Object> DEFAULT_HINTS;

    static {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        DEFAULT_HINTS = Collections.unmodifiableMap(hints);
    }
}
