package bb;

import com.google.zxing.oned.UPCEWriter;

import zxing.CoreWriter;

public final class r_2 extends CoreWriter {
    public r_2() {
        super(new UPCEWriter());
    }
}
