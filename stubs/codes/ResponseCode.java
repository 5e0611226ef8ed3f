// Stand-in for Play billing's response code names (BillingClient.BillingResponseCode), with the
// table by value.
package codes;

import com.google.android.gms.internal.play_billing.zzx;

public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999), SERVICE_TIMEOUT(-3), FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1), OK(0), USER_CANCELED(1), SERVICE_UNAVAILABLE(2), BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4), DEVELOPER_ERROR(5), ERROR(6), ITEM_ALREADY_OWNED(7), ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    public static final zzx<Integer, ResponseCode> byValue = new zzx<>();

    static {
        for (ResponseCode code : values()) {
            byValue.put(code.value, code);
        }
    }

    private final int value;

    ResponseCode(int value) {
        this.value = value;
    }
}
