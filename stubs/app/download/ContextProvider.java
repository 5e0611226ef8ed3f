// Stands in for Play asset delivery's context provider.
package app.download;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
