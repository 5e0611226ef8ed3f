// Stands in for Firebase's TransportRegistrar (datatransport): a() is its component factory; the
// transport factory it hands out is a plain instance, as no transport backend runs here.
package com.google.firebase.datatransport;

import components.TransportContext;

public final class TransportRegistrar {
    public static Object a(TransportContext container) {
        return new TransportRegistrar();
    }
}
