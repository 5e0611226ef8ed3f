package eb;

import com.google.zxing.qrcode.QRCodeWriter;

import zxing.CoreWriter;

public final class a_2 extends CoreWriter {
    public a_2() {
        super(new QRCodeWriter());
    }
}
