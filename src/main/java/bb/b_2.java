package bb;

import com.google.zxing.oned.CodaBarWriter;

import zxing.CoreWriter;

public final class b_2 extends CoreWriter {
    public b_2() {
        super(new CodaBarWriter());
    }
}
