package cb;

import com.google.zxing.pdf417.PDF417Writer;

import zxing.CoreWriter;

public final class a_2 extends CoreWriter {
    public a_2() {
        super(new PDF417Writer());
    }
}
