/*
 * Pairs a billing response code with a debug message. toString maps the code to its ResponseCode
 * through ResponseCode.byValue and prints both values.
 */
package billing;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzx;

import codes.ResponseCode;

public final class BillingResult {

    public int responseCode;
    public String debugMessage;

    @Override
    @NonNull
    public String toString() {
        int responseCode1 = this.responseCode;
        int libraryConstant = zzb.a;
        zzx codesByValue = ResponseCode.byValue;
        Integer boxedCode = responseCode1;
        // Codes missing from byValue print as RESPONSE_CODE_UNSPECIFIED rather than failing.
        String message = (!codesByValue.containsKey(boxedCode)
                ? ResponseCode.RESPONSE_CODE_UNSPECIFIED
                : (ResponseCode) codesByValue.get(boxedCode)).toString();
        // String.valueOf turns a null debugMessage into "null", so the length computed below never
        // throws.
        String valueOf = String.valueOf(this.debugMessage);

        // The initial capacity is only a size hint; the builder grows as the appends need.
        StringBuilder sb = new StringBuilder(message.length() + 21 + valueOf.length());
        sb.append("Response Code: ");
        sb.append(message);
        sb.append(", Debug Message: ");
        sb.append(valueOf);
        return sb.toString();
    }
}
