/*
 * Decodes only QR codes by handing a QRCodeReader to AbstractDecoder. The no-argument constructor
 * starts from DecodeDefaults.DEFAULT_HINTS.
 */
package app.barcode;

import androidx.annotation.Nullable;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;

import java.util.Map;

import app.config.DecodeConfig;
import app.config.DecodeDefaults;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * AbstractDecoder whose reader is a QRCodeReader.
 */
public class DefaultDecoder extends AbstractDecoder {

    public DefaultDecoder() {
        this(new DecodeConfig().setHints(DecodeDefaults.DEFAULT_HINTS));
    }

    @Override
    public Reader createReader() {
        // Called from the superclass constructor, before this class's constructor body runs.
        return new QRCodeReader();
    }

    public DefaultDecoder(@Nullable Map<DecodeHintType, Object> hints) {
        this(new DecodeConfig().setHints(hints));
    }

    public DefaultDecoder(@Nullable DecodeConfig config) {
        super(config);
    }

}
