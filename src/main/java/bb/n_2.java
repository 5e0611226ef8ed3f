package bb;

import com.google.zxing.oned.UPCAWriter;

import zxing.CoreWriter;

public final class n_2 extends CoreWriter {
    public n_2() {
        super(new UPCAWriter());
    }
}
