// Stands in for the Facebook SDK's RemoteServiceWrapper: hands app events to the Facebook app's
// ReceiverService, when that app is installed.
package app.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.appevents.d_2;

import java.util.List;

import app.sdk.SdkConfig;

public final class EventSender {
    public static Boolean serviceAvailable;

    public static Intent findService(Context context) {
        Intent intent = new Intent("ReceiverService").setPackage("com.facebook.katana");
        return context.getPackageManager().resolveService(intent, 0) != null ? intent : null;
    }

    /**
     * Returns nothing and starts the service, where the SDK binds to it and returns a result.
     */
    public static void sendEvents(int type, String appId, List<d_2> events) {
        Context context = SdkConfig.applicationContext;
        Intent service = findService(context);
        Bundle request = EventRequestFactory.buildRequestBundle(type, appId, events);
        if (service != null && request != null) {
            context.startService(service.putExtras(request));
        }
    }
}
