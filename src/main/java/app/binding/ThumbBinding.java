/*
 * Holds a thumbnail layout's ConstraintLayout root and its single ImageView, built through the
 * constructor from views the caller supplies.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThumbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  public ThumbBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
