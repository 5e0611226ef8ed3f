package app.binding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a popup's content, as PopupHost hands it to listeners.
 */
public interface PopupBinding extends ViewBinding {
}
