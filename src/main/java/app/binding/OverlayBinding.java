/*
 * Exposes an overlay layout's ConstraintLayout root, an overlay target view, an icon image and a
 * title text. Only a constructor is provided, so callers pass views they have already found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Parameters are stored under new names: overlayTarget becomes overlayView, iconView becomes
   * imageView and titleView becomes textView.
   */
  public OverlayBinding(@NonNull ConstraintLayout root, @NonNull View overlayTarget,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.root = root;
    this.overlayView = overlayTarget;
    this.imageView = iconView;
    this.textView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
