package zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

/**
 * Base of the format writers: hands the encode on to the matching writer of zxing core.
 */
public abstract class CoreWriter implements Writer {
    private final com.google.zxing.Writer delegate;

    protected CoreWriter(com.google.zxing.Writer delegate) {
        this.delegate = delegate;
    }

    @Override
    public ya.b_2 encode(String contents, a_2 format, int width, int height, Map<c_2, ?> hints) throws h_2 {
        Map<EncodeHintType, Object> coreHints = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<c_2, ?> hint : hints.entrySet()) {
                coreHints.put(EncodeHintType.valueOf(hint.getKey().name()), hint.getValue());
            }
        }
        try {
            return new ya.b_2(delegate.encode(contents, BarcodeFormat.valueOf(format.name()), width, height, coreHints));
        } catch (WriterException e) {
            throw new h_2(e);
        }
    }
}
