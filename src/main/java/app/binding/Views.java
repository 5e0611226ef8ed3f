package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view a binding needs; a missing one is reported by its resource name.
 */
final class Views {
  static <T extends View> T req(View root, int id) {
    // T is inferred from the caller's field; a view of another type throws ClassCastException
    // there.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
