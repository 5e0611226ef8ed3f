/*
 * Exposes a status layout's ConstraintLayout root, two side images and a title text. Callers build
 * it through the constructor with views they have already found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView textView;

  /**
   * Three ImageView parameters come first, and only their position tells background, imageLeft and
   * imageRight apart, so passing them out of order compiles and binds the wrong image.
   */
  public StatusBinding(@NonNull ConstraintLayout root, @NonNull ImageView background,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull TextView titleView) {
    this.root = root;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
