/*
 * Holds a photo layout's ConstraintLayout root with its image and caption text. It is built only
 * through the constructor, where the titleView parameter is stored as textView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public PhotoBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull TextView titleView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
