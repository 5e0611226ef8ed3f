package encoding;

import codec.BaseEncoder;
import highlevel.Utils;

public final class AlphanumericEncoder extends BaseEncoder {

    @Override
    public void encode(EncodeContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            // pos moves forward before encoding, so the lookahead starts just after the consumed
            // character.
            context.pos++;
            encodeChar(c, buffer);
            if (buffer.length() % blockSize() == 0) {
                writeBlock(context, buffer);
                int newMode =
                        Utils.lookAheadTest(context.message, context.pos, blockSize());
                // Any mode other than this encoder's own value of 3 sets nextMode to 0 and leaves
                // the loop.
                if (newMode != blockSize()) {
                    context.nextMode = 0;
                    break;
                }
            }
        }
        finish(context, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        // Digits map to 4 to 13 and the letters A to Z map to 14 to 39, so '9' gives 13 and 'A'
        // gives 14. CR, '*', '>' and space take 0 to 3.
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - '0' + 4));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 'A' + 14));
        } else {
            switch (c) {
                case '\r':
                    sb.append((char) 0);
                    break;
                case '*':
                    sb.append((char) 1);
                    break;
                case '>':
                    sb.append((char) 2);
                    break;
                case ' ':
                    sb.append((char) 3);
                    break;
                default:
                    // Utils.illegalCharacter reports characters outside these sets. If it returns,
                    // throw null raises a NullPointerException.
                    Utils.illegalCharacter(c);
                    throw null;
            }
        }
        // Each input character appends exactly one value.
        return 1;
    }

    @Override
    public void finish(EncodeContext context, StringBuilder buffer) {
        context.updateSymbolInfo();
        int available = context.symbolInfo.dataCapacity - context.getCodewordCount();
        int count = buffer.length();
        // step back over the characters of the incomplete block
        context.pos -= count;

        // The codeword is skipped only when the remaining characters and the available capacity
        // are equal and both are at most 1.
        if (context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
            context.codewords.append('\u00fe');
        }
        if (context.nextMode < 0) {
            context.nextMode = 0;
        }
    }

    @Override
    public int blockSize() {
        return 3;
    }
}
