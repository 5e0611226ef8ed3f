// Stands in for Mintegral's report event and its builder: a report of one text.
package com.mbridge.msdk.foundation.same.report;

public final class f_2 {
    public final String text;

    f_2(String text) {
        this.text = text;
    }

    public static final class a_2 {
        private final String text;

        public a_2(String text) {
            this.text = text;
        }

        public f_2 a() {
            return new f_2(text);
        }
    }
}
