/*
 * Checks AlphanumericEncoder on an EncodeContext: each three characters become one value, 1600*a +
 * 40*b + c + 1, written as two codewords with the high byte first. codes() lists the codewords as
 * decimal numbers joined by commas, for comparison as one string.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AlphanumericEncoderTest {
    private static String codes(EncodeContext context) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < context.codewords.length(); i++) {
            sb.append(sb.length() == 0 ? "" : ",").append((int) context.codewords.charAt(i));
        }
        return sb.toString();
    }

    @Test
    public void triplesBecomeTwoCodewordsAndLowerCaseHandsBack() {
        // A,B,C = 14,15,16: 1600*14 + 40*15 + 16 + 1 = 23017 = 89*256 + 233
        EncodeContext context = new EncodeContext("ABCabc");
        new AlphanumericEncoder().encode(context);
        assertEquals("89,233,254", codes(context));
        // Lower case stops the run after the first triple, so pos 3 marks the first character left
        // unencoded.
        assertEquals(3, context.pos);
        assertEquals(0, context.nextMode);
    }

    @Test
    public void unfinishedBlockIsLeftForTheNextMode() {
        // "*> 1" ends with a partial block "1": the position steps back over it, and with one
        // character for the one free codeword of the symbol no unlatch is written
        EncodeContext context = new EncodeContext("*> 1");
        new AlphanumericEncoder().encode(context);
        // '*','>',' ' = 1,2,3: 1600 + 80 + 3 + 1 = 1684 = 6*256 + 148
        assertEquals("6,148", codes(context));
        // The partial block is not written, so only the one triple's two codewords appear and pos
        // stays at 3.
        assertEquals(3, context.pos);
    }

    @Test
    public void characterOutsideX12IsRefused() {
        assertThrows(IllegalArgumentException.class,
                () -> new AlphanumericEncoder().encodeChar('a', new StringBuilder()));
    }
}
