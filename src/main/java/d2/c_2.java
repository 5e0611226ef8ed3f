package d2;

import com.google.zxing.datamatrix.DataMatrixWriter;

import zxing.CoreWriter;

public final class c_2 extends CoreWriter {
    public c_2() {
        super(new DataMatrixWriter());
    }
}
