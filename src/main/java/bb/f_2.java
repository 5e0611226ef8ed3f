package bb;

import com.google.zxing.oned.Code39Writer;

import zxing.CoreWriter;

public final class f_2 extends CoreWriter {
    public f_2() {
        super(new Code39Writer());
    }
}
