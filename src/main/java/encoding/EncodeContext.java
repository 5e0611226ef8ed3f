package encoding;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * State of one Data Matrix encodation: the message, the read position, the codewords written so far
 * and the smallest symbol that holds them.
 */
public final class EncodeContext {
    public final String message;
    public final StringBuilder codewords;
    public int pos;
    // mode to switch to after the current encoder returns; -1 while none is asked
    public int nextMode = -1;
    public Symbol symbolInfo;

    public EncodeContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public char getCurrentChar() {
        // Call only while hasMoreCharacters() holds, or charAt throws.
        return message.charAt(pos);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public int getRemainingCharacters() {
        return message.length() - pos;
    }

    public void updateSymbolInfo() {
        int count = getCodewordCount();
        // The symbol only grows, once the codewords outgrow it, and never shrinks. A null
        // symbolInfo means none is chosen yet.
        if (symbolInfo == null || count > symbolInfo.dataCapacity) {
            // zxing's lookup gives the smallest symbol holding count data codewords and throws if
            // none fits.
            symbolInfo = new Symbol(SymbolInfo.lookup(count).getDataCapacity());
        }
    }

    /** Capacity of the chosen symbol, from zxing's symbol table. */
    public static final class Symbol {
        public final int dataCapacity;

        Symbol(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }
}
