// Stands in for Google's measurement bundle receiver: gets the service's answer (key "r").
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzbz {
    void o(Bundle result);
}
