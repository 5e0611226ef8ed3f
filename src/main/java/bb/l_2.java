package bb;

import com.google.zxing.oned.ITFWriter;

import zxing.CoreWriter;

public final class l_2 extends CoreWriter {
    public l_2() {
        super(new ITFWriter());
    }
}
